/*
 * Serves a list of strings through a filterable ArrayAdapter and shows each string in a row label.
 * getCount and getItem read mItems rather than the superclass's storage. The Filter builds matches
 * from mItemsAll in performFiltering, which the platform Filter contract runs off the UI thread,
 * and writes them into mItems in publishResults on the UI thread.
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

public class ShipToAdapter extends ArrayAdapter<String> {
    private final List<String> mItems;
    private final List<String> mItemsAll;
    private final Context mContext;

    private final int mLayoutResourceId;

    public ShipToAdapter(Context context, int layoutResourceId, List<String> items) {

        super(context, layoutResourceId, items);

        mContext = context;

        mLayoutResourceId = layoutResourceId;
        // Both lists are copies, so later changes to the caller's list are not seen; mItems
        // is the filtered view and mItemsAll the source.
        mItems = new ArrayList<>(items);
        mItemsAll = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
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
                // The inflater comes from casting mContext to Activity, so the adapter expects an
                // Activity context; any exception in this block is only printed, and the view as
                // it stands is returned.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                view = inflater.inflate(mLayoutResourceId, parent, false);
            }

            String item = getItem(position);
            // The row layout must contain textView_spinner_label.
            TextView name = view.findViewById(R.id.textView_spinner_label);
            name.setText(item);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public String convertResultToString(Object resultValue) {
                // The chosen suggestion is the string itself, so it goes into the text field
                // unchanged.
                return (String) resultValue;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<String> suggestions = new ArrayList<>();

                // Matching is a case-insensitive substring test over the full list; for example,
                // constraint "pu" keeps "Pune Depot" and drops "Mumbai". A null constraint leaves
                // values null and count 0.
                if (constraint != null){
                    for (String item : mItemsAll) {
                        if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(item);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // mItems is cleared first. Matches then replace it and trigger a refresh, and a
                // null constraint restores the full list and invalidates. A non-null constraint
                // with no matches leaves the list empty.
                mItems.clear();
                if (results != null && results.count > 0) {
                    List<?> result = (List<?>) results.values;
                    for (Object object : result) {
                        if (object instanceof String) {
                            mItems.add((String) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (contraint == null) {
                    mItems.addAll(mItemsAll);
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
