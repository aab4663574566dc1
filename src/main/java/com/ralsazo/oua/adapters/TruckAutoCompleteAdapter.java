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

/**
 * Auto-complete adapter that matches truck strings by case-insensitive substring and keeps a full
 * copy for restoring the list.
 */
public class TruckAutoCompleteAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final int mLayoutResourceId;
    private final List<String> mDepartments;
    private final List<String> mDepartmentsAll;
    
    public TruckAutoCompleteAdapter(Context context, int resource, List<String> departments) {
        super(context, resource, departments);
        mContext = context;
        mLayoutResourceId = resource;
        // Both lists are copies, so later changes to the caller's list are not seen; mDepartments
        // is the filtered view and mDepartmentsAll is the source.
        mDepartments = new ArrayList<>(departments);
        mDepartmentsAll = new ArrayList<>(departments);
    }
    
    @Override
    public int getCount() {
        return mDepartments.size();
    }
    
    @Override
    public String getItem(int position) {
        return mDepartments.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try
        {
            if (convertView == null)
            {
                // The context must be an Activity, since it is cast to get its inflater.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(mLayoutResourceId, parent, false);
            }
            String department = getItem(position);
    	/*Set data to the adapter*/
            TextView departmentName = (TextView) convertView.findViewById(R.id.textView_spinner_label);
            departmentName.setText(department);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return convertView;
    }
    
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                return ((String)resultValue);
            }
            
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves the results empty, and publishResults then restores the
                // full list.
                if (constraint != null)
                {
                    List<String> suggestions = new ArrayList<>();
                    for (String string : mDepartmentsAll)
                    {
                        // Substring match ignoring case, for example "ab" matches "MH12AB1234".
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
                // The visible list is always cleared first; if nothing matches and the constraint
                // is not null, it stays empty and no change is notified.
                mDepartments.clear();
                if (results != null && results.count > 0)
                {
                    List<?> resultList = (List<?>) results.values;
                    for (Object object : resultList)
                    {
                        if (object instanceof String)
                        {
                            mDepartments.add((String) object);
                        }
                    }
                    notifyDataSetChanged();
                }
                else if (constraint == null)
                {
                    mDepartments.addAll(mDepartmentsAll);
                    notifyDataSetInvalidated();
                }
            }
            
        };
    }
}
