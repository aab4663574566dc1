/*
 * Supplies a filterable list of strings for a dropdown, using a case-insensitive substring filter.
 * The constructor copies the caller's items into a full source list and a working list. getCount,
 * getItem and getView read only the working list, and the filter rebuilds it from the full list on
 * each query. Rows are inflated from the caller's layout and must contain a TextView with the id
 * textView_spinner_label.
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

public class TruckAutoCompleteAdapter extends ArrayAdapter<String> {
    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    private final Context mContext;
    /**
     * Row layout inflated for every new dropdown entry.
     */
    private final int mLayoutResourceId;
    private final List<String> mItems;
    private final List<String> mItemsAll;
    
    public TruckAutoCompleteAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        mContext = context;
        mLayoutResourceId = resource;
        // Both lists are copies, so later changes to the caller's list are not seen; mItems
        // is the filtered view and mItemsAll is the source.
        mItems = new ArrayList<>(items);
        mItemsAll = new ArrayList<>(items);
    }
    
    @Override
    public int getCount() {
        // Counts the filtered working list, not the items given to the superclass.
        return mItems.size();
    }
    
    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is just the position in the current filtered list, so it changes whenever the
        // filter changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try
        {
            if (convertView == null)
            {
                // Inflates only when there is no recycled view, and reuses convertView otherwise.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(mLayoutResourceId, parent, false);
            }
            String item = getItem(position);
    	/*Set data to the adapter*/
            TextView name = (TextView) convertView.findViewById(R.id.textView_spinner_label);
            name.setText(item);
        }
        catch (Exception ex)
        {
            // A failure here is printed and the view is returned as is, which may still be null if
            // inflation itself failed.
            ex.printStackTrace();
        }
        return convertView;
    }
    
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // The selected suggestion is written into the text field unchanged.
                return ((String)resultValue);
            }
            
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves the results empty with count zero, and publishResults
                // reads that as a request to restore the full list.
                if (constraint != null)
                {
                    List<String> suggestions = new ArrayList<>();
                    for (String string : mItemsAll)
                    {
                        // Matches anywhere in the string, ignoring case; for example, the query
                        // "ab" selects "xAB12". The search always runs over mItemsAll, so
                        // narrowing and widening a query both work.
                        if (string.toLowerCase().contains(constraint.toString().toLowerCase()))
                        {
                            suggestions.add(string);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }
            
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first means a non-null query with no matches leaves the dropdown empty.
                mItems.clear();
                if (results != null && results.count > 0)
                {
                    List<?> resultList = (List<?>) results.values;
                    for (Object object : resultList)
                    {
                        // Only String entries are copied back from the results.
                        if (object instanceof String)
                        {
                            mItems.add((String) object);
                        }
                    }
                    // A non-empty result notifies observers so the dropdown redraws with the
                    // matches.
                    notifyDataSetChanged();
                }
                else if (constraint == null)
                {
                    // A null constraint refills the working list with every item and invalidates
                    // the data set.
                    mItems.addAll(mItemsAll);
                    notifyDataSetInvalidated();
                }
            }
            
        };
    }
}
