/*
 * Lists dealers by name and SAP code on a search screen and filters them by prefix as the user
 * types. The first filter call copies the full list into mOriginalValues, and every later filter
 * searches that copy, so clearing the query brings back all dealers. Tapping a row ends the
 * hosting activity with RESULT_OK and returns the dealer's name and code as intent extras. The
 * dealer's ship-to codes go into the static AppConstants.sapCodeList as JSON.
 */
package com.ralsazo.oua.retaileradapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailersDealerListQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SearchDealerAdapter.
 */
public class SearchDealerAdapter extends RecyclerView.Adapter<SearchDealerAdapter.ItemViewHolder> implements Filterable {

    /**
     * Context of the current screen.
     */
    private Activity context;
    /**
     * The list currently shown. publishResults replaces it with each filter result, so holder
     * positions refer to the filtered list.
     */
    private List<GetRetailersDealerListQuery.RetailerList> retailerLists;
    /**
     * Snapshot of the unfiltered dealers, taken on the first filter call and null until then.
     */
    private List<GetRetailersDealerListQuery.RetailerList> mOriginalValues;

    public SearchDealerAdapter(Activity context, List<GetRetailersDealerListQuery.RetailerList> retailerLists) {
        this.context = context;
        this.retailerLists = retailerLists;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Inflating the layout
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_search_retailer, null);

        return new ItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Name and code are set only when non-null.
        if (retailerLists.get(position).fullName() != null) {
            holder.textView_search_retailer_name.setText(retailerLists.get(position).fullName());
        }
        if (retailerLists.get(position).sapCode() != null) {
            holder.textView_search_retailer_code.setText(retailerLists.get(position).sapCode());
        }

    }

    @Override
    public int getItemCount() {
        return retailerLists != null ? retailerLists.size() : 0;
    }

    /*
     *  Item viewholder to hold the root layout
     * */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relativeLayout_retailer_search_card;
        private TextView textView_search_retailer_name;
        private TextView textView_search_retailer_code;

        /**
         * Instantiates a new item view holder.
         *
         * @param view the view
         */
        public ItemViewHolder(View view) {
            super(view);

            relativeLayout_retailer_search_card = view.findViewById(R.id.relativeLayout_retailer_search_card);
            // The whole card is the tap target.
            relativeLayout_retailer_search_card.setOnClickListener(this);

            textView_search_retailer_name = view.findViewById(R.id.textView_search_retailer_name);
            textView_search_retailer_code = view.findViewById(R.id.textView_search_retailer_code);


        }

        @Override
        public void onClick(View v) {

            // The tapped row is looked up in the current, possibly filtered, list at tap time.
            Intent intent = new Intent();
            intent.putExtra("retailer_name", retailerLists.get(getAdapterPosition()).fullName());
            intent.putExtra("retailer_code", retailerLists.get(getAdapterPosition()).sapCode());

            AppConstants.sapCodeList = "";
            // The ship-to codes are not put in the intent; they are stored as JSON in a static
            // field, where they remain after this activity finishes.
            AppConstants.sapCodeList = new Gson().toJson(retailerLists.get(getAdapterPosition()).shipToCode());

            // Finishing the activity delivers RESULT_OK and the intent to the activity that
            // started it for a result.
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();


        }
    }


    @Override
    public Filter getFilter() {
        // Under Filter's contract, performFiltering runs on a worker thread and publishResults on
        // the main thread, so the shown list is swapped and redrawn only on the main thread.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is replaced, not updated in place, by whichever list filtering
                // returned; after an empty query that is mOriginalValues itself.
                retailerLists = (List<GetRetailersDealerListQuery.RetailerList>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                List<GetRetailersDealerListQuery.RetailerList> FilteredArrList = new ArrayList<>();

                // The snapshot is taken only once, while retailerLists still holds the full list
                // given to the constructor. Later calls keep it, so a shorter query can widen the
                // results again.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(retailerLists); // saves the original data in mOriginalValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                 *  else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Matching is a case-insensitive prefix test on either the name or the SAP
                    // code; for example "ra" matches a name starting with "Ram". A null name or
                    // code never matches. toLowerCase() uses the default locale.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String fullName = mOriginalValues.get(i).fullName();
                        String sapCode = mOriginalValues.get(i).sapCode();
                        if ((fullName != null && fullName.toLowerCase().startsWith(constraint.toString())) || (sapCode != null && sapCode.toLowerCase().startsWith(constraint.toString()))) {
                            // Each match is copied into a new RetailerList carrying the same eight
                            // fields, so the filtered list holds new objects rather than the
                            // snapshot's items.
                            FilteredArrList.add(new GetRetailersDealerListQuery.RetailerList(
                                    mOriginalValues.get(i).__typename(),
                                    mOriginalValues.get(i).fullName(),
                                    mOriginalValues.get(i).photoSnap(),
                                    mOriginalValues.get(i).sapCode(),
                                    mOriginalValues.get(i).clpId(),
                                    mOriginalValues.get(i).city(),
                                    mOriginalValues.get(i).userType(),
                                    mOriginalValues.get(i).shipToCode()));
                        }
                    }

                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
        return filter;
    }
}
