/*
 * Supplies spinner rows for a list of dealer or retailer records, using one layout for both the
 * closed spinner and its drop-down entries. getView and getDropDownView both hand off to
 * getCustomView, which builds the row and shows the record's name or a "not available" string.
 */
package com.ralsazo.oua.influenceradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpDealerRetailerInfo;

import java.util.List;

public class ClpDealerRetailerAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private List<ClpDealerRetailerInfo> clpDealerRetailerInfoList;
    private Context context;

    public ClpDealerRetailerAdapter(Context context, int textViewResourceId, List<ClpDealerRetailerInfo> clpDealerRetailerInfoList) {

        super(context, textViewResourceId, clpDealerRetailerInfoList);
        this.context = context;
        this.clpDealerRetailerInfoList = clpDealerRetailerInfoList;
        // The inflater is fetched once here and reused by getCustomView for every row it builds.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * convertView is ignored, so each call inflates a new row. Both names are trimmed and joined
     * with one space, e.g. " Ana " and "Ruiz " give "Ana Ruiz". A null last name shows only the
     * trimmed first name. "not available" appears only when the record itself or its first name is
     * null.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);
        TextView tvPurposeOptions = row.findViewById(R.id.tvPurposeOptions);
        if (clpDealerRetailerInfoList.get(position) != null){
            if(clpDealerRetailerInfoList.get(position).getFirstName()!=null) {
                if(clpDealerRetailerInfoList.get(position).getLastName()!=null) {
                    tvPurposeOptions.setText(clpDealerRetailerInfoList.get(position).getFirstName().trim()+" "+clpDealerRetailerInfoList.get(position).getLastName().trim());
                }else{
                    tvPurposeOptions.setText(clpDealerRetailerInfoList.get(position).getFirstName().trim());
                }
            }else{
                tvPurposeOptions.setText(context.getResources().getString(R.string.not_available));
            }
        }else{
            tvPurposeOptions.setText(context.getResources().getString(R.string.not_available));
        }

        return row;
    }
}
