/*
 * Feeds a spinner with sub-category rows, showing each sub-category's MaterialGpName1 in both the
 * closed spinner and its drop-down through one shared row builder.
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
import com.ralsazo.oua.models.BPDProductSubCategory;

import java.util.List;

public class BPDProductSubCatgoryAdapter extends ArrayAdapter {
    private Context context;
    private List<BPDProductSubCategory> bpdProductSubCategoryList;
    private LayoutInflater inflater;

    /**
     * The same list object goes to ArrayAdapter and into the field, so getCustomView indexes the
     * list whose size the adapter reports as its count.
     */
    public BPDProductSubCatgoryAdapter(Context context, int resource, List<BPDProductSubCategory> bpdProductSubCategoryList) {
        super(context, resource, bpdProductSubCategoryList);
        this.context = context;
        this.bpdProductSubCategoryList = bpdProductSubCategoryList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // It gets a View that displays in the drop down popup the data at the specified position
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // It gets a View that displays the data at the specified position
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView. An empty name
        // leaves the layout's default label text in place.
        View row = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tvPurposeOptions);
        if (!TextUtils.isEmpty(bpdProductSubCategoryList.get(position).getMaterialGpName1())){
            label.setText(bpdProductSubCategoryList.get(position).getMaterialGpName1());
        }
        return row;
    }

}
