/*
 * Shows retailers from a GetRetailerListQuery result, each with a checkbox, and narrows them by
 * name or code through the Filterable contract. mOriginalValues holds the full list and
 * retailerLists the rows now shown; each filter pass searches the full list and publishResults
 * swaps in the result. A row is checked when its sapCode matches, ignoring case, the trader code
 * of an entry in selectedRetailerList, and each user toggle goes to the PassRetailerData callback,
 * which is left to change that selection. Rows are bound only when viewType is 0.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.AddRetailer_entersale;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SaleEntryDealer;

import java.util.ArrayList;
import java.util.List;

public class SearchAddRetailerAdapter extends RecyclerView.Adapter<SearchAddRetailerAdapter.ItemViewHolder> implements Filterable
{
    private Activity context;
    /**
     * Rows currently shown; starts as the same list object as mOriginalValues and is replaced by
     * each filter result.
     */
    private List<GetRetailerListQuery.RetailerList> retailerLists;
    /**
     * Full list that every filter pass searches; it is set only in the constructor.
     */
    private List<GetRetailerListQuery.RetailerList> mOriginalValues;
    /**
     * The caller's selection list, read on every bind, so its changes show after the next bind.
     */
    List<AddRetailer_entersale> selectedRetailerList = new ArrayList<>();
    /**
     * Fixed for the whole adapter at construction; the per-item viewType passed to
     * onCreateViewHolder is not used.
     */
    int viewType;
    PassRetailerData passRetailerData;
    public SearchAddRetailerAdapter(Activity context, List<GetRetailerListQuery.RetailerList> retailerLists, ArrayList<AddRetailer_entersale> selectedRetailerList, int viewType, PassRetailerData passRetailerData)
    {
        this.context = context;
        this.retailerLists = retailerLists;
        this.mOriginalValues = retailerLists;
        this.selectedRetailerList = selectedRetailerList;
        this.viewType = viewType;
        this.passRetailerData = passRetailerData;
    }
    @Override
    public SearchAddRetailerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflated with a null parent, so the layout_ attributes on the row layout's root are not
        // applied and RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v2_custom_search_layout_adretailer, null);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position)
    {
        GetRetailerListQuery.RetailerList model = retailerLists.get(position);
        // A null city gives an empty suffix, so only the name is shown.
        String s2 = ((model.city() != null) ?
                ", " + model.city() : "");
        // Name and city suffix are wrapped in two font tags so Html.fromHtml renders them in
        // different colors; a null name becomes an empty string before trim.
        String s1 = "<font color=#000000>"  + (model.fullName() != null ?
                model.fullName() : "").trim() +
                "</font> <font color=#949494>" +
                s2 +
                "</font>";


        // With any other viewType nothing is bound, so the row keeps the state of the inflated
        // layout or of its last bind.
        if (viewType == 0)
        {
            itemViewHolder.simpleSearchLinear.setVisibility(View.GONE);
            itemViewHolder.layoutRadioHolder.setVisibility(View.VISIBLE);

            if (!s1.equalsIgnoreCase(""))
            {
                itemViewHolder.textName.setText(Html.fromHtml(s1));
            }
            else
            {
                itemViewHolder.textName.setText(context.getResources().getString(R.string.not_available));
            }

            // An empty code is shown when sapCode is null, so a recycled row does not keep the
            // previous code.
            if (model.sapCode() != null)
            {
                itemViewHolder.textCode.setText(model.sapCode());
            }
            else
            {
                itemViewHolder.textCode.setText("");
            }

            // The checkbox starts unchecked, so with an empty selection it does not keep the
            // checked state of the view's previous row.
            itemViewHolder.checkboxButtonSearch.setOnCheckedChangeListener(null);
            itemViewHolder.checkboxButtonSearch.setChecked(false);
            // Scans the selection until one trader code matches; for example, with selection codes
            // "A1" and "B2" and row code "b2", the first entry fails, the second matches and the
            // box stays checked.
            for(int i =0; i<selectedRetailerList.size(); i++) {
                // A null sapCode never matches, so such a row always stays unchecked.
                if (model.sapCode() != null && model.sapCode().equalsIgnoreCase(this.selectedRetailerList.get(i).getTradertext_code())) {
                    itemViewHolder.checkboxButtonSearch.setChecked(true);
                    break;
                } else {
                    itemViewHolder.checkboxButtonSearch.setChecked(false);
                }
            }

            // The listener is attached only after the checked state is set, so the setChecked
            // calls above do not reach the callback.
            itemViewHolder.checkboxButtonSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // The holder is passed along with the model and new state;
                                    // isStatus is always true from this adapter.
                                    passRetailerData.chosenRetailer(model, isChecked, true, itemViewHolder);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {

        // A null list counts as zero rows.
        return retailerLists != null ? retailerLists.size() : 0;
    }


    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {


                List<GetRetailerListQuery.RetailerList> filtered;
                // A blank or all-space query restores the full list object itself, not a copy.
                if (constraint.toString().trim().isEmpty()) {
                    filtered = mOriginalValues;
                } else {
                    // The query is lowercased but not trimmed, so spaces around it are part of the
                    // match.
                    String filterPattern = constraint.toString().toLowerCase();

                    List<GetRetailerListQuery.RetailerList> retailerLists1 = new ArrayList<>();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String name = (mOriginalValues.get(i).fullName() != null ?
                                mOriginalValues.get(i).fullName() : "");
                        String code = (mOriginalValues.get(i).sapCode() != null ?
                                mOriginalValues.get(i).sapCode() : "");

                        // Case-insensitive substring match on name or code; for example, the query
                        // "12" keeps a retailer whose code is "R1234" whatever its name.
                        if (name.toLowerCase().contains(filterPattern.toString()) || code.toLowerCase().contains(filterPattern.toString())) {

                            // Each match is rebuilt as a new RetailerList from the same seven
                            // fields rather than reusing the original object.
                            retailerLists1.add(new GetRetailerListQuery.RetailerList(
                                    mOriginalValues.get(i).__typename(),
                                    mOriginalValues.get(i).responseMessage(),
                                    mOriginalValues.get(i).fullName(),
                                    mOriginalValues.get(i).photoSnap(),
                                    mOriginalValues.get(i).sapCode(),
                                    mOriginalValues.get(i).clpId(),
                                    mOriginalValues.get(i).city()));
                        }
                    }

                    filtered = retailerLists1;
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // retailerLists is only reassigned here, on the main thread.
                retailerLists = (List<GetRetailerListQuery.RetailerList>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        // Detaching the listener before reuse keeps checkbox changes made while the view is
        // rebound from reaching the callback for its old retailer.
        holder.checkboxButtonSearch.setOnCheckedChangeListener(null);
        super.onViewRecycled(holder);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView textSearch,textSearchCode, textName, textCode;
        public CheckBox checkboxButtonSearch;
        private LinearLayout linearLayoutSearch,layoutRadioHolder,simpleSearchLinear;
        public ItemViewHolder(View itemView)
        {
            super(itemView);
            textSearch = (TextView) itemView.findViewById(R.id.text_search);
            textSearchCode = itemView.findViewById(R.id.textSearchCode);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textCode = (TextView) itemView.findViewById(R.id.textCode);
            checkboxButtonSearch = (CheckBox) itemView.findViewById(R.id.checkbox_button_search);
            linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.linearLayoutSearch);
            layoutRadioHolder = itemView.findViewById(R.id.layoutRadioHolder);
            simpleSearchLinear = itemView.findViewById(R.id.simpleSearchLinear);

        }
        @Override
        public void onClick(View v)
        {
        }
    }

    private int validationCheckForTotalRetailer(SaleEntryDealer model) {
        int actual = 6 - model.getSalesEntryRetailer().size();

        if (model.getSelfQty() != 0) {
            int temp = (int) (model.getSelfQty() / 2.5);
            if (temp < actual) {
                actual = temp;
            }
        }
        return actual;
    }
    /**
     * Implemented by the screen to receive each checkbox toggle made by the user.
     */
    public interface PassRetailerData {
        public void chosenRetailer(GetRetailerListQuery.RetailerList model, boolean isChecked,boolean isStatus,
                                   SearchAddRetailerAdapter.ItemViewHolder itemViewHolder);
    }
}
