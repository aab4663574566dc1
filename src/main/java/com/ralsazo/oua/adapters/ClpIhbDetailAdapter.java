/*
 * A spinner adapter over ClpIhbDetail items. Both the closed view and the drop-down rows are built
 * by getCustomView, which shows each item's IHB name, or not_available when the item or the name
 * is null.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpIhbDetail;

import java.util.List;

public class ClpIhbDetailAdapter extends ArrayAdapter {


    private List<ClpIhbDetail> clpIhbDetailList;
    private LayoutInflater inflater;
    private Context context;

    public ClpIhbDetailAdapter(Context context, int resourceId,
                                   List<ClpIhbDetail> items) {
        super(context, resourceId, items);
        this.context = context;
        this.clpIhbDetailList = items;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in convertView is ignored, so no text
        // from an earlier position remains.
        convertView = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);

        TextView tvPurposeOptions = convertView.findViewById(R.id.tvPurposeOptions);
        // The null check on the entry comes before getIhbName is called, so a null list slot shows
        // not_available instead of throwing.
        tvPurposeOptions.setText(clpIhbDetailList.get(position) != null && clpIhbDetailList.get(position).getIhbName()!=null ? clpIhbDetailList.get(position).getIhbName() : context.getResources().getString(R.string.not_available));

        return convertView;
    }
}
