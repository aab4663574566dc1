/*
 * Shows ship-to records from the order master-data query in a spinner, with the first position
 * reserved for a prompt row. getView and getDropDownView both render through getCustomView, which
 * inflates a new row on every call instead of reusing convertView. The list is kept by reference
 * and also handed to the superclass, which supplies the count.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.ralsazo.oua.R;

import java.util.List;

public class ShipToCodeAdapter extends ArrayAdapter {
    private Activity context;
    private GetOrderMasterdataQuery.ShipToDetatilsList toDetailsList;
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;

    private LayoutInflater inflater;
    public ShipToCodeAdapter(Activity context, int resource, List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists) {
        super(context, resource, shipToDetailsLists);
        this.context = context;
        this.shipToDetailsLists = shipToDetailsLists;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        View mySpinner = inflater.inflate(R.layout.layout_spinner_row, parent, false);
        toDetailsList = shipToDetailsLists.get(position);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.textView_spinner_label);
        // Element 0 is fetched but never shown: its row displays the select_ship_to_code string,
        // so callers must put a placeholder record first.
        if (position == 0) {
            main_text.setText(context.getResources().getString(R.string.select_ship_to_code));
        } else {
            main_text.setText(toDetailsList.shipToName());
        }


        return mySpinner;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling position 0 stops the prompt row from being picked.
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }

}
