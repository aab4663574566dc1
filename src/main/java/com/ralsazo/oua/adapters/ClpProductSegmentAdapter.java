/*
 * A spinner adapter over ClpProductMemberCodesListItem entries. The first entry shows its member
 * type, and every later entry shows a title built from its type and SAP code fields. Both the
 * closed view and the drop-down rows are built by getCustomView. A fresh row is inflated on each
 * call.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpProductMemberCodesListItem;

import java.util.List;

public class ClpProductSegmentAdapter extends ArrayAdapter {


    private List<ClpProductMemberCodesListItem> clpCementPurposeList;
    private LayoutInflater inflater;
    private Context context;

    public ClpProductSegmentAdapter(Context context, int resourceId,
                               List<ClpProductMemberCodesListItem> items) {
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
        convertView = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);

        TextView tvPurposeOptions = convertView.findViewById(R.id.tvPurposeOptions);

        // the first entry shows only the member type
        if (position == 0) {
            // When the member type is empty, the row keeps the layout's default text.
            if (!TextUtils.isEmpty(clpCementPurposeList.get(position).getMemberType()))
                tvPurposeOptions.setText(clpCementPurposeList.get(position).getMemberType());
        } else {

            String title = "";

            // With only a type, the title is the type. With only a trade SAP id, it is that id.
            // With both, the type is joined to the member SAP code: type "Dealer", trade id "T1"
            // and member code "M9" give "Dealer - M9". A non-empty type with an empty trade id
            // stays as the type alone.
            if (clpCementPurposeList != null) {
                if (!TextUtils.isEmpty(clpCementPurposeList.get(position).getType())) {
                    title = clpCementPurposeList.get(position).getType();
                }

                if (!TextUtils.isEmpty(clpCementPurposeList.get(position).getTradeSapId())) {
                    if (TextUtils.isEmpty(title)) {
                        title = clpCementPurposeList.get(position).getTradeSapId();
                    } else {
                        title = title + " - " + clpCementPurposeList.get(position).getMemberSapcode();
                    }
                }
            }
            // An empty title leaves the layout's default text in place.
            if (!TextUtils.isEmpty(title))
                tvPurposeOptions.setText(title);
        }

        return convertView;
    }
}
