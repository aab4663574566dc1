/*
 * Fills a pin code spinner from the delivery-details query results, drawing the closed spinner and
 * its drop-down rows with the same method and layout. Position 0 shows the select_pin_code prompt
 * instead of its entry, so index 0 of the list acts as a placeholder. Every other row shows the
 * pin code description and the pin code separated by two spaces.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class PinCodeBpdAdapter extends ArrayAdapter {

    private Activity context;
    private List<GetBpdDeliveryDetailsdataQuery.PincodeDetail> pinCodeVOLists;
    private LayoutInflater inflater;
    private GetBpdDeliveryDetailsdataQuery.PincodeDetail toDetailsList;

    public PinCodeBpdAdapter(Activity context, int textViewResourceId, List<GetBpdDeliveryDetailsdataQuery.PincodeDetail> pinCodeVOLists) {
        super(context, textViewResourceId, pinCodeVOLists);
        this.context = context;
        this.pinCodeVOLists = pinCodeVOLists;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.layout_spinner_row, parent, false);
        // The item is fetched even for position 0, so the list must hold an entry there although
        // its data is never shown.
        toDetailsList = pinCodeVOLists.get(position);

        TextView label = row.findViewById(R.id.textView_spinner_label);
        if (position == 0) {
            label.setText(context.getResources().getString(R.string.select_pin_code));
        } else {
            // Logs the description, with the description also appended to the log tag.
            MyLog.showLogE("pincode adapter"+toDetailsList.pincodeDesc(),toDetailsList.pincodeDesc());
            // For example, description "Main Road" with pin "560001" is shown as "Main Road
            // 560001".
            label.setText(toDetailsList.pincodeDesc() + "  " + toDetailsList.pincode());
        }
        return row;
    }

}
