/*
 * A spinner adapter over ClpCementPurpose items. Both the closed spinner and its drop-down rows
 * are built by getCustomView, which shows each item's purchase reason, or not_available when the
 * item or its reason is null.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpCementPurpose;

import java.util.List;

public class ClpCementPurposeAdapter extends ArrayAdapter {


    private List<ClpCementPurpose> clpCementPurposeList;
    private LayoutInflater inflater;
    private Context context;

    public ClpCementPurposeAdapter(Context context, int resourceId,
                                   List<ClpCementPurpose> items) {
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
        // A new row is inflated on every call and the passed-in convertView is ignored, so no
        // state from an earlier row can carry over.
        convertView = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);

        TextView tvPurposeOptions = convertView.findViewById(R.id.tvPurposeOptions);
        // Both a null list entry and a null reason fall back to not_available; the entry is
        // checked first.
        tvPurposeOptions.setText(clpCementPurposeList.get(position) != null && clpCementPurposeList.get(position).getPurchReason()!=null ? clpCementPurposeList.get(position).getPurchReason() : context.getResources().getString(R.string.not_available));

        return convertView;
    }
}
