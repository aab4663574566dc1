/*
 * Shows retailers as rows with name, city and SAP code, narrows them by typed search text, and
 * reports a tapped retailer unless it has already been chosen. onBindViewHolder styles name and
 * city as two-colour HTML text, and the Filter from getFilter replaces retailerLists with matching
 * rows, so click positions index into that current list. The first search copies the full list
 * into mOriginalValues, and later searches run against that copy. Before calling PassRetailerData,
 * a tap compares the row's SAP code with the codes in selectedRetailerList and shows a toast on a
 * match instead.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;

import java.util.ArrayList;
import java.util.List;

/*
 * Custom adapter that displays the name, sap code of the retailer list
 * It also has search/filtering code also when the user types what needs to be search
 * the respective word that the user typed will appear after search
 */
public class SearchRetailerAdapterV2 extends RecyclerView.Adapter<SearchRetailerAdapterV2.ItemViewHolder> implements Filterable {

    /**
     * Used for the toast in onClick and for string resources in onBindViewHolder.
     */
    private Activity context;
    /**
     * Rows currently shown; replaced by each filter result, so its size is the item count and
     * click positions index into it.
     */
    private List<GetRetailerListQuery.RetailerList> retailerLists;
    /**
     * Filled only on the first filter call and never reassigned afterwards, so later searches
     * ignore rows added to the caller's list after that.
     */
    private List<GetRetailerListQuery.RetailerList> mOriginalValues;  // Original Values
    private PassRetailerData passRetailerData;
    /**
     * Holds the caller's list object itself, so retailers the caller adds to it after construction
     * are also treated as already chosen when a row is tapped.
     */
    List<V2AddRetailerModel> selectedRetailerList;

    int viewType = 0;

    /*
    @Param activity: for resources and toast messages
    @Param retailerLists: data list from respective activity
    @Param selectedRetaielrList: already selected retailers
    @Param : viewType: 0 - view with radio holder, otherwise simple search view
    @Param : passRetailerData: onClickListener interface from the respective activity
    */
    public SearchRetailerAdapterV2(Activity activity, List<GetRetailerListQuery.RetailerList> retailerLists, List<V2AddRetailerModel> selectedRetaielrList, int viewType, PassRetailerData passRetailerData) {
        this.context = activity;
        this.selectedRetailerList = new ArrayList<>();
        this.retailerLists = retailerLists;
        // This replaces the empty list made above, so the field is null when the caller passes
        // null; onClick checks for that before looping.
        this.selectedRetailerList = selectedRetaielrList;
        this.viewType = viewType;
        this.passRetailerData = passRetailerData;
    }


    /**
     * Receives the object at the tapped position in the current list; after a search that is a
     * rebuilt object with the same field values.
     */
    public interface PassRetailerData {
        void chosenRetailer(GetRetailerListQuery.RetailerList retailerList);
    }

    //custom view holder of the textview
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textSearch;
        private TextView textSearchCode;
        private TextView textName;
        private TextView textCode;
        private RadioButton radioButtonSearch;
        private LinearLayout linearLayoutSearch, layoutRadioHolder, simpleSearchLinear;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textSearch = (TextView) itemView.findViewById(R.id.text_search);
            textSearchCode = (TextView) itemView.findViewById(R.id.textSearchCode);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textCode = (TextView) itemView.findViewById(R.id.textCode);
            radioButtonSearch = (RadioButton) itemView.findViewById(R.id.radio_button_search);
            linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.linearLayoutSearch);

            layoutRadioHolder = (LinearLayout) itemView.findViewById(R.id.layoutRadioHolder);

            this.simpleSearchLinear = (LinearLayout) itemView.findViewById(R.id.simpleSearchLinear);

            // Only the row container takes clicks; the method reference sends them to this
            // holder's onClick.
            linearLayoutSearch.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // Set when the tapped row's SAP code equals a selected retailer's code ignoring case,
            // so a selected code "abc12" blocks a row whose code is "ABC12".
            boolean found = false;
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            /*
            In this loop it checks through all the already selected data matches with the displayed data
             */
            if (selectedRetailerList != null && selectedRetailerList.size() > 0) {
                // Scans the selected list on every tap and stops at the first match.
                for (int j = 0; j < selectedRetailerList.size(); j++) {
                    // A position of -1 means the row is leaving the list, so the comparison is
                    // skipped; such a click has already returned above.
                    if (getAdapterPosition() >= 0) {
                        // A null SAP code on the displayed retailer never matches.
                        if (retailerLists.get(getAdapterPosition()).sapCode() != null && retailerLists.get(getAdapterPosition()).sapCode().equalsIgnoreCase(selectedRetailerList.get(j).getCode())) {
                            found = true;
                            break;
                        }
                    }
                }
            }
            //if already not in the list it goes to if, else -- displays toast msg
            if (!found) {
                radioButtonSearch.setSelected(true);
                //sending the data to the respective activity when the particular item is selected
                passRetailerData.chosenRetailer(retailerLists.get(getAdapterPosition()));
            } else {
                // A retailer already in the selected list is not passed to the caller; only the
                // toast is shown.
                Toast.makeText(context, context.getResources().getString(R.string.retailer_already_select), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Inflating with a null parent means the row layout's own layout width and height
        // attributes are not turned into layout params, so the layout manager's defaults are used.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_custom_search_layout, null);
        return new ItemViewHolder(view);
    }

    //bind the data from the respective textview
    @Override
    public void onBindViewHolder(@NonNull SearchRetailerAdapterV2.ItemViewHolder holder, int position) {
        // The city becomes a ", City" suffix; a null city leaves the suffix out.
        String address = "";

        if (retailerLists.get(position).city() != null)
            address = ", " + retailerLists.get(position).city();
        else
            address = "";

        // A null name becomes an empty string, and surrounding spaces are trimmed.
        String retailer = (retailerLists.get(position).fullName() != null ? retailerLists.get(position).fullName() : "").trim();
        // For fullName " Shop " and city "Town" this gives "<font color=#000000>Shop</font> <font
        // color=#949494>, Town</font>", which Html.fromHtml shows as "Shop , Town" with the city
        // part in grey.
        String displayRetailer = "<font color=#000000>" + retailer +
                "</font>" + " " +
                "<font color=#949494>" + address + "</font>";

        // Radio mode writes the name into textName and the code into textCode; the other mode uses
        // textSearch and textSearchCode and makes the code view visible.
        if (viewType == 0) {
            holder.simpleSearchLinear.setVisibility(View.GONE);
            holder.layoutRadioHolder.setVisibility(View.VISIBLE);

            if (!displayRetailer.equalsIgnoreCase("")) {
                holder.textName.setText(Html.fromHtml(displayRetailer));
            } else {
                holder.textName.setText(context.getResources().getString(R.string.not_available));
            }

            // The SAP code is written only when the row has one.
            if (retailerLists.get(position).sapCode() != null)
                holder.textCode.setText(retailerLists.get(position).sapCode());

        } else {
            holder.simpleSearchLinear.setVisibility(View.VISIBLE);
            holder.textSearchCode.setVisibility(View.VISIBLE);
            holder.layoutRadioHolder.setVisibility(View.GONE);

            if (!displayRetailer.equalsIgnoreCase("")) {
                holder.textSearch.setText(Html.fromHtml(displayRetailer));
            } else {
                holder.textSearch.setText(context.getResources().getString(R.string.not_available));
            }

            if (retailerLists.get(position).sapCode() != null)
                holder.textSearchCode.setText(retailerLists.get(position).sapCode());

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (retailerLists != null)
            return retailerLists.size();
        else
            return 0;
    }

    //this method defines the filter by which the data will be filtered/searched
    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, but all of them share mOriginalValues and write
        // retailerLists, so every search acts on the same adapter state.
        return new Filter() {

            //filter the data from the filter logic
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                final List<GetRetailerListQuery.RetailerList> results = new ArrayList<GetRetailerListQuery.RetailerList>();
                // performFiltering runs on a worker thread; the full copy is taken here on the
                // first search, from whatever retailerLists holds at that moment.
                if (mOriginalValues == null)
                    mOriginalValues = new ArrayList<GetRetailerListQuery.RetailerList>(retailerLists);
                if (constraint != null && constraint.length() != 0) {
                    // The constraint is lowercased once and each field is lowercased before
                    // contains, so matching ignores case; for example "ab" matches a SAP code
                    // "XAB9".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String retailerName = mOriginalValues.get(i).fullName();
                        String sapCode = mOriginalValues.get(i).sapCode();
                        String city = mOriginalValues.get(i).city();
                        String clpId = mOriginalValues.get(i).clpId();

                        // Missing fields become empty strings so contains can be called on them;
                        // an empty field never matches a non-empty constraint.
                        if (retailerName == null)
                            retailerName = "";

                        if (sapCode == null)
                            sapCode = "";

                        if (city == null)
                            city = "";

                        // A row matches when the text occurs anywhere in the name, SAP code or
                        // city.
                        if (retailerName.toLowerCase().contains(constraint.toString()) || sapCode.toLowerCase().contains(constraint.toString()) || city.toLowerCase().contains(constraint.toString())) {
                            // Each match is rebuilt as a new RetailerList from its fields, so the
                            // filtered list holds new objects with the same values.
                            GetRetailerListQuery.RetailerList model = new GetRetailerListQuery.RetailerList(
                                    mOriginalValues.get(i).__typename(),
                                    mOriginalValues.get(i).responseMessage(),
                                    mOriginalValues.get(i).fullName(),
                                    mOriginalValues.get(i).photoSnap(),
                                    mOriginalValues.get(i).sapCode(),
                                    mOriginalValues.get(i).clpId(),
                                    mOriginalValues.get(i).city());
                            results.add(model);
                        }
                    }
                    oReturn.count = results.size();
                    oReturn.values = results;
                } else {
                    oReturn.count = mOriginalValues.size();
                    // An empty or null constraint publishes the full copy itself, which brings
                    // back every row it holds.
                    oReturn.values = mOriginalValues;
                }
                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so the list is replaced here and
                // notifyDataSetChanged redraws every row; taps after this index into the filtered
                // list.
                retailerLists = (List<GetRetailerListQuery.RetailerList>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
