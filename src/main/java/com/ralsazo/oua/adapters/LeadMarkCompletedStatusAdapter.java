/*
 * Shows a list of plain strings as checkboxes that can be ticked freely, several at once. Each
 * row's ticked state lives in checkedItems, keyed by list position, rather than in the recycled
 * row view. Every change is reported to the onButtonClick listener with code 105, the row's
 * string, and 1 for ticked or 0 for cleared.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class LeadMarkCompletedStatusAdapter extends ArrayAdapter<String> {

    private Activity context;
    private List<String> dataSet;
    private int layout;
    private int id;
    private onButtonClick clickListener;
    /**
     * Maps list position to ticked state. Positions never put here read as false, so every row
     * starts unticked until the user changes it.
     */
    private SparseBooleanArray checkedItems = new SparseBooleanArray();

    public LeadMarkCompletedStatusAdapter(Activity context, List<String> data, int resource,
                                          onButtonClick onFetchTaskCompletedListener) {
        super(context, resource, data);
        this.context = context;
        this.dataSet = data;
        this.layout = resource;
        this.clickListener = onFetchTaskCompletedListener;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public String getItem(int i) {
        return dataSet.get(i);
    }

    /**
     * Rows are recycled, so the checked state is restored here from the state recorded for each
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(layout, parent, false);
            holder.chkOrderStatus = (CheckBox) convertView.findViewById(R.id.chkOrderStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String singleItem = getItem(position);
        holder.chkOrderStatus.setText(singleItem);
        // The old listener is removed before setChecked. Otherwise restoring the state on a
        // recycled view would fire the listener of the row it last showed and report a change the
        // user never made.
        holder.chkOrderStatus.setOnCheckedChangeListener(null);
        holder.chkOrderStatus.setChecked(checkedItems.get(position));

        holder.chkOrderStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is recorded before the callback, so a later rebind of this position
                // shows what the user chose even after the view was recycled.
                checkedItems.put(position, isChecked);
                if (isChecked) {
                    clickListener.onButtonClick(105, getItem(position), 1);
                } else {
                    clickListener.onButtonClick(105, getItem(position), 0);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        CheckBox chkOrderStatus;
    }
}
