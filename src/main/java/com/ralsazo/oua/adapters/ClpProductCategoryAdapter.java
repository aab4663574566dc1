/*
 * A spinner adapter over ClpProductCategoryItem entries, held in the field clpCementPurposeList.
 * Both the closed view and the drop-down rows come from getCustomView, which shows each entry's
 * category segment name, or not_available when the entry or the name is null.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpProductCategoryItem;

import java.util.List;

public class ClpProductCategoryAdapter extends ArrayAdapter {


    private List<ClpProductCategoryItem> clpCementPurposeList;
    private LayoutInflater inflater;
    private Context context;

    public ClpProductCategoryAdapter(Context context, int resourceId,
                               List<ClpProductCategoryItem> items) {
        super(context, resourceId, items);
        this.context = context;
        this.clpCementPurposeList = items;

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
        // A new row is inflated on every call and the passed-in convertView is ignored, so each
        // position starts from the layout's default text.
        convertView = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);

        TextView tvPurposeOptions = convertView.findViewById(R.id.tvPurposeOptions);
        // The entry is checked for null before its segment name is read, so a null slot shows
        // not_available instead of throwing.
        tvPurposeOptions.setText(clpCementPurposeList.get(position) != null && clpCementPurposeList.get(position).getCategorySegmentName() !=null ? clpCementPurposeList.get(position).getCategorySegmentName(): context.getResources().getString(R.string.not_available));

        return convertView;
    }

}
