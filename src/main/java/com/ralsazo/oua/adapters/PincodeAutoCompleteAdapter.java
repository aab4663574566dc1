/*
 * Supplies suggestions to an auto-complete text field from a list of strings, matching the typed
 * text anywhere in an item regardless of case. The adapter keeps two private copies of the items.
 * mItemsAll is the fixed set the filter searches, and mItems is the subset on show, which
 * getCount, getItem and getView all read. The filter builds the suggestions and publishResults
 * refills mItems with them.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralsazo.oua.R;

import java.util.ArrayList;
import java.util.List;

public class PincodeAutoCompleteAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final int mLayoutResourceId;
    private final List<String> mItems;
    private final List<String> mItemsAll;


    public PincodeAutoCompleteAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        mContext = context;
        mLayoutResourceId = resource;
        // Both lists are copies, so filtering never changes the caller's list, and mItemsAll
        // stays the full set to search.
        mItems = new ArrayList<>(items);
        mItemsAll = new ArrayList<>(items);
    }


    /**
     * Overridden so the count follows mItems rather than the list held by the ArrayAdapter
     * superclass.
     */
    @Override
    public int getCount() {
        return mItems.size();
    }


    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }


    /**
     * The position doubles as the id, so after a new filter the same id can refer to a different
     * item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // The inflate casts mContext to Activity. Any exception while inflating or binding is
        // printed, and convertView is returned as it stands.
        try {
            if (convertView == null) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(mLayoutResourceId,
                        parent, false);
            }
            String item = getItem(position);
            TextView name = (TextView) convertView.findViewById(R.id.textView_spinner_label);
            name.setText(item);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {

            // Returns the chosen string unchanged, so it is written into the text field as shown.
            @Override
            public String convertResultToString(Object resultValue) {
                return (String) resultValue;
            }


            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<String> suggestions = new ArrayList<>();
                // A null constraint leaves values unset and count at 0, and publishResults then
                // restores the full list.
                if (charSequence != null) {
                    for (String item : mItemsAll) {
                        // For example, typing "400" matches both "400053" and "Mumbai 400001".
                        if (item.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            suggestions.add(item);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // mItems is cleared first, so a query with no matches leaves the suggestion list
                // empty.
                mItems.clear();
                if (results != null && results.count > 0) {
                    List<?> result = (List<?>) results.values;
                    // Copies only String entries from the results into mItems.
                    for (Object object : result) {
                        if (object instanceof String) {
                            mItems.add((String) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    mItems.addAll(mItemsAll);
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
