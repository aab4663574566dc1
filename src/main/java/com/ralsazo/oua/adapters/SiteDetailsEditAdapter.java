/*
 * Shows a list of stages as checkable rows and reports each tick or untick to a click callback.
 * The checked state is kept per position in a sparse array, so recycled rows show the right state.
 * The stage list passed in is read directly by getCount, getItem and getView, and the ArrayAdapter
 * base is given no items of its own.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.util.SparseBooleanArray;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.StageModel;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class SiteDetailsEditAdapter extends ArrayAdapter<StageModel> {
    private Activity context;
    public List<StageModel> stageList;
    private int layout;
    private onButtonClick clickListener;
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * The objects list is kept and read in place, not handed to super, so the base ArrayAdapter's
     * own list stays empty and only the overridden getCount and getItem see the stages.
     */
    public SiteDetailsEditAdapter(Context context, int textViewResourceId, List<StageModel> objects, onButtonClick clickListener) {
        super(context, textViewResourceId);
        this.stageList = objects;
        this.layout = textViewResourceId;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return stageList.size();
    }

    @Override
    public StageModel getItem(int position) {
        return stageList.get(position);
    }

    public onButtonClick getClickListener() {
        return clickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            holder.chkOrderStatus = (CheckBox) convertView.findViewById(R.id.chkOrderStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The checked state is restored per position, so a recycled row does not keep the state it
        // last had.
        holder.chkOrderStatus.setText(stageList.get(position).getStage());
        // The old listener is removed before setChecked; otherwise restoring the state would fire
        // the listener bound for the row's previous position and send a spurious 102 or 103 call.
        holder.chkOrderStatus.setOnCheckedChangeListener(null);
        // A position that was never toggled reads as false, the SparseBooleanArray default, so new
        // rows start unchecked.
        holder.chkOrderStatus.setChecked(checkedStates.get(position));
        holder.chkOrderStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put(position, isChecked);
                // 102 = stage checked, 103 = stage unchecked
                if (isChecked) {
                    clickListener.onButtonClick(102, getItem(position), position);
                } else {
                    // The unchecked call passes the Boolean isChecked (always false here) rather
                    // than the stage, so the receiver gets a different argument type for 102 and
                    // 103.
                    clickListener.onButtonClick(103, isChecked, position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        CheckBox chkOrderStatus;
    }

}
