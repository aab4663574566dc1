package com.ralsazo.oua.adapters;

import com.ralsazo.oua.models.MemberCodeListItem;

/**
 * A member code row of SelectableAdapter: a copy of the member code with a selected flag.
 */
public class SelectableItem extends MemberCodeListItem {

    private boolean isSelected = false;

    public SelectableItem(MemberCodeListItem item, boolean isSelected) {
        super(item.getMemberSapcode(), item.getTradeSapId(), item.getMemberType(), item.getType(), item.getStatus());
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
