/*
 * Supplies suggestions for an autocomplete field by matching typed text against a fixed list of
 * strings. The filter scans mItemsAll on its worker thread. publishResults then rewrites mItems on
 * the UI thread, and getCount, getItem and getView read from mItems.
 */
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
 * Autocomplete adapter: mItemsAll keeps the full copy, and mItems holds what is shown
 * now; both are copies of the list passed in.
 */
public class MobileNumberAutoCompleteAdapter extends ArrayAdapter<String> {

    private final List<String> mItems;
    private final List<String> mItemsAll;
    private final Context mContext;
    private final int mLayoutResourceId;

    public MobileNumberAutoCompleteAdapter(Context context, int resource, List <String> items) {
        // The superclass receives the list passed in, but the count and item overrides make mItems
        // the only list the view sees.
        super(context, resource, items);
        this.mContext = context;
        this.mLayoutResourceId = resource;
        this.mItems = new ArrayList<>(items);
        this.mItemsAll = new ArrayList<> (items);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while inflating or binding is printed, and the row view is returned as it
        // stood; that may be null if inflation failed.
        try {

            if (convertView == null) {
                LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
                convertView = inflater.inflate(mLayoutResourceId, parent, false);
            }

            String item = this.getItem(position);
            TextView label = convertView.findViewById(R.id.textView_spinner_label);
            label.setText(item);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public String convertResultToString(Object resultValue) {
                // Returning the string unchanged makes the chosen suggestion the exact text placed
                // in the field.
                return (String) resultValue;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<String> suggestions = new ArrayList<>();
                // This is a case-insensitive substring match. For example, with items 9876543 and
                // 5550100, typing 87 keeps only 9876543. A null constraint yields results with
                // count 0 and null values.
                if (constraint != null) {
                    for (String item : mItemsAll) {
                        if (item.toLowerCase().contains(constraint.toString().toLowerCase()))
                            suggestions.add(item);
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // mItems is cleared on every publish, so a non-null constraint with no matches
                // leaves the list empty and sends no notification.
                mItems.clear();
                if (results != null && results.count > 0) {
                    for (Object item : (List<?>) results.values) {
                        if (item instanceof String) {
                            mItems.add((String) item);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    mItems.addAll(mItemsAll);
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
