package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ralsazo.oua.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Ship-to suggestions for STO orders: the names typed into the destination field are matched,
 * case-insensitively and anywhere in the name, against the full list given at construction.
 */
public class stoShipToAutoCompleteAdapter extends ArrayAdapter<String> {
    private final List<String> mShipToNames;
    private final List<String> mShipToNamesAll;
    private final Context mContext;
    private final int mLayoutResourceId;

    public stoShipToAutoCompleteAdapter(Context context, int layoutResourceId, List<String> shipToNames) {
        // The list also goes to the super class, but getCount and getItem are overridden. What
        // shows comes only from the two copies below.
        super(context, layoutResourceId, shipToNames);
        mContext = context;
        mLayoutResourceId = layoutResourceId;
        // Both lists are copies: mShipToNames is what is shown now, mShipToNamesAll what is
        // searched.
        mShipToNames = new ArrayList<>(shipToNames);
        mShipToNamesAll = new ArrayList<>(shipToNames);
    }

    @Override
    public int getCount() {
        return mShipToNames.size();
    }

    @Override
    public String getItem(int position) {
        return mShipToNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (convertView == null) {
                // mContext must be an Activity here to reach its inflater.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                view = inflater.inflate(mLayoutResourceId, parent, false);
            }
            TextView name = view.findViewById(R.id.textView_spinner_label);
            name.setText(getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public String convertResultToString(Object resultValue) {
                // Picking a suggestion puts the name itself into the text field.
                return (String) resultValue;
            }

            // Runs on a worker thread. It only reads mShipToNamesAll, which is never changed after
            // construction; mShipToNames is changed only in publishResults on the UI thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<String> suggestions = new ArrayList<>();
                // A null constraint leaves the results empty, which publishResults takes as the
                // request to show the full list again.
                if (constraint != null) {
                    for (String shipToName : mShipToNamesAll) {
                        // Example: "ban" matches both "Urban Store" and "BANK ROAD".
                        if (shipToName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(shipToName);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is cleared first, so every branch below starts from empty.
                mShipToNames.clear();
                if (results != null && results.count > 0) {
                    for (Object object : (List<?>) results.values) {
                        if (object instanceof String) {
                            mShipToNames.add((String) object);
                        }
                    }
                    // Matches fill the shown list in place, so getCount and getItem see them at
                    // once.
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    mShipToNames.addAll(mShipToNamesAll);
                    notifyDataSetInvalidated();
                } else {
                    // A constraint with no match leaves the list empty, so nothing is suggested.
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
