/*
 * Fills a pin code spinner, drawing the closed spinner and its drop-down rows through the same
 * method. Position 0 always shows the select_pin_code prompt instead of its entry, so index 0 of
 * the list acts as a placeholder. Every other row shows the location name and the pin code
 * separated by two spaces.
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

import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.ralsazo.oua.R;

import java.util.List;

public class PinCodeAdapter extends ArrayAdapter {

    private Activity context;
    private List<GetPinCodesForShipToCodeQuery.PincodeVOList> pinCodeVOLists;
    private LayoutInflater inflater;
    private GetPinCodesForShipToCodeQuery.PincodeVOList toDetailsList;

    public PinCodeAdapter(Activity context, int textViewResourceId, List<GetPinCodesForShipToCodeQuery.PincodeVOList> pinCodeVOLists) {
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
        // toDetailsList holds the item of the row drawn last and is reassigned on every call. The
        // get also runs for position 0, so the list needs an entry there.
        toDetailsList = pinCodeVOLists.get(position);


        TextView label = row.findViewById(R.id.textView_spinner_label);
        if (position == 0) {
            label.setText(context.getResources().getString(R.string.select_pin_code));
        } else {
            // For example, location "Andheri" with pin "400053" is shown as "Andheri  400053".
            label.setText(toDetailsList.locationName() + "  " + toDetailsList.pincode());
        }
        return row;
    }

}
