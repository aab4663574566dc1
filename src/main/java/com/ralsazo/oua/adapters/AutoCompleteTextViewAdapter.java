/*
 * Supplies suggestions to an AutoCompleteTextView from a fixed list of strings, matching typed
 * text anywhere in an item without regard to case. The constructor makes two copies of the
 * caller's list. mItemsAll stays unchanged as the source for every search. mItems holds the
 * current matches and, through the overridden getCount and getItem, is all the view shows.
 * performFiltering builds the match list, and publishResults copies it into mItems and refreshes
 * the view.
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

import androidx.annotation.NonNull;

import com.ralsazo.oua.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text suggestions for an AutoCompleteTextView; the full list is kept apart from the filtered view.
 */
public class AutoCompleteTextViewAdapter extends ArrayAdapter<String> {

    /**
     * Current suggestions. publishResults refills it in place, so it stays the same list object
     * that getCount and getItem read.
     */
    private final List<String> mItems;
    private final List<String> mItemsAll;
    private final Context mContext;
    private final int mLayoutResourceId;

    public AutoCompleteTextViewAdapter (Context context,int resource, List<String> items) {
        super(context, resource, items);
        this.mContext = context;
        this.mLayoutResourceId = resource;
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

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try {
            if (view == null) {
                // Needs mContext to be an Activity to get its inflater, and the row layout must
                // contain textView_spinner_label.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                view = inflater.inflate(mLayoutResourceId, parent, false);
            }

            String item = getItem(position);



            TextView name = (TextView) view.findViewById(R.id.textView_spinner_label);
            name.setText(item);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // The superclass getItem and getCount are overridden, so only mItems drives what
        // shows.
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // The chosen suggestion goes into the text field as the string itself.
                return (String) resultValue;
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                List<String> suggestion = new ArrayList<>();


                // With a null constraint the results stay empty. An empty string matches every
                // item, since any string contains it. For example, "an" matches "Banana" and "ANT"
                // but not "Pear".
                if (constraint != null) {
                    // Retrieve the autocomplete results.
                    for (String item : mItemsAll) {
                        if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestion.add(item);
                        }
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = suggestion;
                    filterResults.count = suggestion.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Emptied first, so mItems only ever holds the latest results.
                mItems.clear();
                if (results != null && results.count > 0) {
                    // avoids unchecked cast warning when using mItems.addAll((ArrayList<String>) results.values);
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
    @Override
    public long getItemId(int position) {
        // Ids are plain positions in mItems, so they change whenever the filter changes the list.
        return position;
    }


}
