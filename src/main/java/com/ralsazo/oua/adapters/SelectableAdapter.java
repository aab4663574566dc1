/*
 * Shows a list of SelectableItem rows as checkable text rows, with single or multi-selection fixed
 * when the adapter is built. Each view holder reports its clicks to this adapter through
 * onItemSelected, which in single mode clears the other selected items and rebinds every row
 * before forwarding the click to the outer listener. Selection lives in the items' own flags
 * inside mValues, so getSelectedItems and getCurrentItems read the same state the rows show.
 * setDataSet has to run before the first layout pass, because mValues starts null.
 */
package com.ralsazo.oua.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectableAdapter extends RecyclerView.Adapter implements SelectableViewHolder.OnItemSelectedListener {
    private List<SelectableItem> mValues;
    SelectableViewHolder.OnItemSelectedListener listener;
    private boolean isMultiSelectionEnabled = false;

    public SelectableAdapter(SelectableViewHolder.OnItemSelectedListener listener, boolean isMultiSelectionEnabled) {
        this.listener = listener;
        this.isMultiSelectionEnabled = isMultiSelectionEnabled;
    }

    /**
     * Keeps the caller's list by reference and does not call notifyDataSetChanged, so selection
     * flags set on these items are visible to the caller.
     */
    public void setDataSet(List<SelectableItem> myDataset) {
        mValues = myDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checked_item, parent, false);

        // Passing the adapter as the holder's listener sends every row click through
        // onItemSelected below before it reaches the outer listener.
        return new SelectableViewHolder(v, this);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder vh = (SelectableViewHolder) holder;
        SelectableItem newItem = mValues.get(position);
        newItem.getType();
        // label is derived from the member type code
        String memberType = "BPD";
        // The type comparison ignores case, and any code other than ZGTR or ZUMN falls back to
        // BPD; for example, type "zumn" with SAP code 4711 shows "RMC  4711", with two spaces
        // between.
        if (newItem.getMemberType().equalsIgnoreCase("ZGTR"))
            memberType = "Trade";
        else if (newItem.getMemberType().equalsIgnoreCase("ZUMN"))
            memberType = "RMC";
        String displayText = memberType + "  " + newItem.getMemberSapcode();
        vh.textView.setText(displayText);

        // In multi-selection mode the check mark is the theme's platform multiple-choice
        // indicator, and otherwise its single-choice indicator; it is resolved again on every
        // bind.
        if (isMultiSelectionEnabled) {
            final TypedValue value = new TypedValue();
            vh.textView.getContext().getTheme().resolveAttribute(
                    android.R.attr.listChoiceIndicatorMultiple, value, true);
            int id = value.resourceId;
            vh.textView.setCheckMarkDrawable(id);
        } else {
            final TypedValue value = new TypedValue();
            vh.textView.getContext().getTheme().resolveAttribute(
                    android.R.attr.listChoiceIndicatorSingle, value, true);
            int id = value.resourceId;
            vh.textView.setCheckMarkDrawable(id);
        }
        vh.mItem = newItem;
        // The checked state is restored from the item on each bind because holders are recycled
        // across positions.
        vh.setChecked(vh.mItem.isSelected());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Returns the selected items
     */
    public List<MemberCodeListItem> getSelectedItems() {
        List<MemberCodeListItem> selectedModeList = new ArrayList<MemberCodeListItem>();
        for (SelectableItem item : mValues) {
            if (item.isSelected()) {
                // This add compiles only because SelectableItem is a MemberCodeListItem subtype,
                // so the returned entries are the same objects held in mValues.
                selectedModeList.add(item);
            }
        }
        return selectedModeList;
    }

    public List<SelectableItem> getCurrentItems() {
        return mValues;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so both values inflate the same checked_item
        // layout.
        int i = 1;   // i.e. single-selection mode is enabled
        if (isMultiSelectionEnabled)
            i = 2;   // i.e. multi-selection mode is enabled
        return i;
    }

    @Override
    public void onItemSelected(SelectableItem selectableItem) {
        // check single selection condition
        if (!isMultiSelectionEnabled) {
            // uncheck any other item if is selected
            for (SelectableItem item : mValues) {
                // Each other item that is selected is cleared; the else-if only sets true on an
                // item that is already true, so the clicked item keeps whatever flag the holder
                // gave it.
                if (!item.equals(selectableItem) && item.isSelected()) {
                    item.setSelected(false);
                } else if (item.equals(selectableItem) && selectableItem.isSelected()) {
                    item.setSelected(true);
                }
            }
            // Rebinds all rows so the cleared check marks disappear from the screen.
            notifyDataSetChanged();
        }
        // propagate item selection in any case
        listener.onItemSelected(selectableItem);
    }


}
