/*
 * A string adapter whose rows can be narrowed by a case-insensitive substring filter, as an
 * auto-complete or spinner list does. The filter always searches mItemsAll and then rewrites
 * mItems. getCount, getItem and getView all read mItems, so every list view sees the filtered
 * result. Android runs performFiltering off the main thread and then delivers its result to
 * publishResults on the main thread. Only publishResults changes mItems.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ralsazo.oua.R;

import java.util.ArrayList;
import java.util.List;

public class BpdShipToAdapter extends ArrayAdapter<String> {

    private final Context mContext;
    private final List<String> mItems;
    private final int mLayoutResourceId;
    private final List<String> mItemsAll;

    public BpdShipToAdapter(Context context, int layoutResourceId, List<String> items) {
        super(context, layoutResourceId, items);

        this.mContext = context;
        this.mLayoutResourceId = layoutResourceId;
        // Two separate copies: mItems is what the adapter shows and the filter rewrites,
        // mItemsAll keeps every entry so each new filter starts from the full set.
        this.mItems = new ArrayList<>(items);
        this.mItemsAll = new ArrayList<>(items);
    }

    /**
     * Count and items come from mItems, not from the list handed to super, so the filtered
     * view is what callers see.
     */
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
        // The id is the current position, so the same string can get a different id after
        // filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // A row is inflated only when no recycled view is passed in. The context is cast
                // to Activity to reach its layout inflater.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(mLayoutResourceId, parent, false);
            }

            String item = getItem(position);

            TextView product_name = (TextView) convertView.findViewById(R.id.textView_spinner_label);
            product_name.setText(item);
        }catch (Exception e){
            // Any failure while binding is printed, and whatever convertView holds at that point
            // is returned.
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {

                // The chosen suggestion's own string is what gets written back as the selected
                // text.
                return (String) resultValue;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<String> suggestions = new ArrayList<>();
                // A null constraint leaves the results empty, with count 0 and values null;
                // publishResults reads that as a request to restore the full list. With "ab", both
                // "Cabin" and "ABC" match because both sides are lowercased.
                if (constraint != null) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // mItems is cleared first. When a non-null constraint matches nothing, the list
                // stays empty rather than falling back to all items.
                mItems.clear();
                if (results != null && results.count > 0) {
                    // Only String entries are copied back; any other object in the results is
                    // skipped.
                    for (Object object : (List<?>) results.values) {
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
