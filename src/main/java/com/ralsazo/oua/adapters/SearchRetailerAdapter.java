/*
 * Shows retailers from a GraphQL retailer list in a RecyclerView with a name-and-code text search.
 * It returns a tapped retailer's name and code to the calling Activity unless that code is already
 * in the given selected list. Each row shows the trimmed name in black followed by the city in
 * grey, rendered as HTML, plus the code. The Filter searches a snapshot of the full list taken on
 * its first run and replaces the displayed list in publishResults. Taps look up the displayed
 * list, so they resolve against the filtered results.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Retailer;

import java.util.ArrayList;
import java.util.List;

public class SearchRetailerAdapter extends RecyclerView.Adapter<SearchRetailerAdapter.ItemViewHolder> implements Filterable {

    private Activity context;
    private List<GetRetailerListQuery.RetailerList> retailerLists;
    /**
     * Full-list snapshot, null until the first filter run. Every later search reads from it, so
     * clearing or shortening the query can bring back items an earlier search hid.
     */
    private List<GetRetailerListQuery.RetailerList> mOriginalValues;
    /**
     * Retailers already chosen elsewhere. It is used only to block picking the same code twice and
     * may be null or empty.
     */
    private List<Retailer> selectedretailerList;

    public SearchRetailerAdapter(Activity context, List<GetRetailerListQuery.RetailerList> retailerList, List<Retailer> selectedretailerList) {
        this.context = context;
        this.retailerLists = retailerList;
        this.selectedretailerList=selectedretailerList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_retailer, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        String city;

        // The city is prefixed with ", " so it reads after the name. For example, "Acme Stores"
        // and "Springfield" display as "Acme Stores, Springfield" with the city part grey; a
        // missing city adds nothing.
        city = (retailerLists.get(position).city() != null ? ", " + retailerLists.get(position).city() : "");

        String html_text="<font color=#000000>" + (retailerLists.get(position).fullName() != null ? retailerLists.get(position).fullName().trim() : "") + "</font> <font color=#949494>" + city + "</font>";
        if(!html_text.equalsIgnoreCase("")){
            holder.textView_search_retailer_name.setText(Html.fromHtml(html_text));
        }else {
            holder.textView_search_retailer_name.setText(context.getResources().getString(R.string.not_available));
        }

        // A null code leaves the code text view untouched for this bind.
        if (retailerLists.get(position).sapCode() != null) {
            holder.textView_search_retailer_code.setText(retailerLists.get(position).sapCode());
        }
    }

    @Override
    public int getItemCount() {
        if (retailerLists != null) {
            // Unlike the row count capped elsewhere, every filtered retailer is shown.
            return retailerLists.size();
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relativeLayout_retailer_search_card;
        private TextView textView_search_retailer_name;
        private TextView textView_search_retailer_code;

        public ItemViewHolder(View view) {
            super(view);
            relativeLayout_retailer_search_card = (RelativeLayout) view.findViewById(R.id.relativeLayout_retailer_search_card);
            // The whole card is the click target.
            relativeLayout_retailer_search_card.setOnClickListener(this);
            textView_search_retailer_name = view.findViewById(R.id.textView_search_retailer_name);
            textView_search_retailer_code = view.findViewById(R.id.textView_search_retailer_code);
        }
        @Override
        public void onClick(View view) {

            boolean isAlreadySelected = false;

            // Codes are compared case-insensitively, so "ab12" counts as already selected when
            // "AB12" is in the list. A tapped retailer with a null code never matches and is
            // always returned.
            if (selectedretailerList != null && selectedretailerList.size() > 0) {
                for (int i = 0; i < selectedretailerList.size(); i++) {
                    if (retailerLists.get(getAdapterPosition()).sapCode() != null
                            && retailerLists.get(getAdapterPosition()).sapCode().equalsIgnoreCase(selectedretailerList.get(i).getRetailer_code())) {
                        isAlreadySelected = true;
                        break;
                    }
                }
            }

            if (!isAlreadySelected) {
                // Returns the raw name and code (not the trimmed display text), then finishes so
                // the caller gets RESULT_OK.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("retailer_name", retailerLists.get(getAdapterPosition()).fullName());
                returnIntent.putExtra("retailer_code", retailerLists.get(getAdapterPosition()).sapCode());
                context.setResult(Activity.RESULT_OK, returnIntent);
                context.finish();
            } else {
                // On a duplicate the Activity stays open and only a short toast is shown.
                Toast.makeText(context, context.getResources().getString(R.string.retailer_already_select), Toast.LENGTH_SHORT).show();
            }
        }
    }

    //for search
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults oReturn = new FilterResults();
                final List filteredArrList = new ArrayList<GetRetailerListQuery.RetailerList>();
                // Taken once, from whatever list is displayed when the first search runs.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(retailerLists); // saves the original data in mOriginalValues
                }
                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                 *  else does the Filtering and returns filteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {
                    // A null or empty query publishes the whole snapshot again.
                    oReturn.count = mOriginalValues.size();
                    oReturn.values = mOriginalValues;
                } else {
                    // Lowercasing both the query and each field makes the match a case-insensitive
                    // substring test. For example, "acm" matches "ACME Stores", and "b12" matches
                    // code "AB12".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String fullName = mOriginalValues.get(i).fullName();
                        String sapCode = mOriginalValues.get(i).sapCode();

                        fullName = fullName != null ? fullName : "";
                        sapCode = sapCode != null ? sapCode : "";

                        if (fullName.toLowerCase().contains(constraint.toString()) || sapCode.toLowerCase().contains(constraint.toString())) {
                            // Matches are rebuilt as new RetailerList objects from the same seven
                            // field values, rather than reusing the snapshot's objects.
                            filteredArrList.add(new GetRetailerListQuery.RetailerList(mOriginalValues.get(i).__typename(), mOriginalValues.get(i).responseMessage(), mOriginalValues.get(i).fullName(), mOriginalValues.get(i).photoSnap(), mOriginalValues.get(i).sapCode(), mOriginalValues.get(i).clpId(), mOriginalValues.get(i).city()));
                        }
                    }

                    // set the Filtered result to return
                    oReturn.count = filteredArrList.size();
                    oReturn.values = filteredArrList;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering. Replacing the list and calling
                // notifyDataSetChanged makes both the rows and later taps use the filtered items.
                retailerLists = (List<GetRetailerListQuery.RetailerList>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
