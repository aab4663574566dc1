/*
 * Lists MemberCodeListItem entries as checkboxes, each labelled with the member's sapcode. Checked
 * state is kept in a position-keyed map rather than in the recycled row views. getView restores it
 * each time a row is shown, and onCheckedChanged records each change before passing it to the
 * supplied listener. When status is "closed", ignoring case, the checkboxes are made
 * non-clickable.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;

import java.util.List;

public class AddStaffMemberCodeAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private LayoutInflater inflater;
    private Activity context;
    private List<MemberCodeListItem> productsList;
    private CheckboxAdapterListener checkboxAdapterListener;
    private String status;
    /**
     * Positions never toggled read back as false. Keys are list positions, so if the list is
     * reordered a state stays with its position, not with its item.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public AddStaffMemberCodeAdapter(Activity context, List<MemberCodeListItem> products,
                                     String status, CheckboxAdapterListener checkboxAdapterListener) {
        this.context = context;
        this.productsList = products;
        this.checkboxAdapterListener = checkboxAdapterListener;
        this.status = status;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (productsList != null) {
            return productsList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return productsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.row_checkbox_item, null);
        }
        final CheckBox checkbox =  rowView.findViewById(R.id.checkBox_item);
        checkbox.setText(productsList.get(i).getMemberSapcode());
        // The listener is detached while the row's own checked state is restored, so
        // setChecked here does not call it.
        checkbox.setOnCheckedChangeListener(null);
        // Stores the row's position on the checkbox itself, keyed by the checkbox's id, so
        // onCheckedChanged can tell which row changed even after the view is reused.
        checkbox.setTag(R.id.checkBox_item, i);
        checkbox.setChecked(checkedStates.get(i));
        checkbox.setOnCheckedChangeListener(this);
        // closed entries can no longer be toggled
        if(status.equalsIgnoreCase("closed")) {
            checkbox.setClickable(false);
        }
        return rowView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Without a tag no state is stored, but the listener is still told of the change.
        Object position = compoundButton.getTag(R.id.checkBox_item);
        if (position != null) {
            checkedStates.put((Integer) position, b);
        }
        // Because getView detaches this listener while restoring state, only changes made after
        // binding, such as user taps, reach here.
        checkboxAdapterListener.onCheckBoxChecked(compoundButton, b);
    }

    public interface CheckboxAdapterListener {
        void onCheckBoxChecked(CompoundButton compoundButton, boolean b);

    }
}
