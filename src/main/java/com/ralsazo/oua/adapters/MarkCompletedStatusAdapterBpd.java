/*
 * Lists mark-completed options from the GraphQL query result as single-choice checkboxes. The
 * selection is read from the static selectedID of BpdOrderNewRequestFragment on every bind, not
 * stored in the adapter. A click sends code 101, the option object and its position to the
 * onButtonClick listener, which is left to change that selection.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.amazonaws.amplify.generated.graphql.GetMarkCompletedOptionsQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.bpddevelopments.BpdOrderNewRequestFragment;

import java.util.List;

public class MarkCompletedStatusAdapterBpd extends ArrayAdapter<GetMarkCompletedOptionsQuery.RequestOptionsList> {

    private Activity context;
    private List<GetMarkCompletedOptionsQuery.RequestOptionsList> dataSet;
    private int layout;
    private int id;
    private onButtonClick clickListener;

    public MarkCompletedStatusAdapterBpd(Activity context, List<GetMarkCompletedOptionsQuery.RequestOptionsList> data, int resource,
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
    public GetMarkCompletedOptionsQuery.RequestOptionsList getItem(int i) {
        return dataSet.get(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(layout, parent, false);
            holder.chkOrderStatus = (CheckBox) convertView.findViewById(R.id.chkOrderStatus);
            holder.chkOrderStatus.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetMarkCompletedOptionsQuery.RequestOptionsList singleItem = getItem(position);

        // When the option value is null, the text is left as the recycled row had it.
        if (singleItem.optionValue() != null) {
            holder.chkOrderStatus.setText(singleItem.optionValue());
        }

        // The tick is always recomputed, since a reused view may hold another position's state.
        // For example, selectedID 0 ticks the first row and clears every other bound row.
        if (BpdOrderNewRequestFragment.selectedID == position) {
            holder.chkOrderStatus.setChecked(true);
        } else {
            holder.chkOrderStatus.setChecked(false);
        }

        holder.chkOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position captured at bind time is used to look up the item from the current
                // list when the click happens.
                clickListener.onButtonClick(101, getItem(position), position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        CheckBox chkOrderStatus;
    }
}
