/*
 * Shows feedback options in a spinner, with position 0 shown as a prompt that reads the
 * select_shortage_reason string. getView and getDropDownView both go through getCustomView, which
 * inflates a fresh row on each call without reusing convertView. The list is held by reference and
 * handed to the superclass, which supplies the count.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.FeedbackRmcOptionList;

import java.util.List;

public class ShortageReasonEpodAdapter extends ArrayAdapter {
    private Activity context;
    private FeedbackRmcOptionList toDetailsList;
    private List<FeedbackRmcOptionList> pinCodeVOLists;

    private LayoutInflater inflater;
    public ShortageReasonEpodAdapter(Activity context, int resource, List<FeedbackRmcOptionList> shipToDetailsLists) {
        super(context, resource, shipToDetailsLists);
        this.context = context;
        this.pinCodeVOLists = shipToDetailsLists;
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
        toDetailsList = pinCodeVOLists.get(position);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.textView_spinner_label);
        // Element 0 is fetched but not displayed, so the list needs a placeholder option first;
        // with no isEnabled override, the prompt row can still be selected.
        if (position == 0) {
            main_text.setText(context.getResources().getString(R.string.select_shortage_reason));
        } else {
            main_text.setText(toDetailsList.getOptionValue());
        }


        return mySpinner;
    }
}
