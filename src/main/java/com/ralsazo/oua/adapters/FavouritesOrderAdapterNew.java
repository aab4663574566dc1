/*
 * Shows a user's favourite orders in a RecyclerView. Each row lists up to four order details
 * (retailer id, retailer name, shipping location, quantity) plus the product alias, and a progress
 * row can sit at the end while paging. The host loads data with setDataSets and appends pages with
 * addAll. It brackets each load with addLoadingFooter and removeLoadingFooter, so a placeholder
 * OrderVoList is the last element while isLoadingAdded is true. getFilter searches
 * retailerListFiletered and writes its result into retailerLists, which is what the rows show.
 * Place-order taps open an order screen, while unchecking the favourite toggle and every filter
 * result count are reported through FavouritesOrderListener.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.ArrayList;
import java.util.List;

public class FavouritesOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View type for a normal order row.
     */
    private static final int ITEM = 0;
    /**
     * View type for the progress row at the end of the list.
     */
    private static final int LOADING = 1;
    /**
     * Rows currently shown; publishResults replaces it with each filter result.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> retailerLists;
    /**
     * Full set the filter searches. setDataSets makes it the same object as retailerLists, and
     * performFiltering copies retailerLists into it only when it is still null.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> retailerListFiletered;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; tells getItemViewType and the
     * filter that the last element is the placeholder.
     */
    private boolean isLoadingAdded = false;
    private Activity context;
    public FavouritesOrderListener adapterListener;

    public FavouritesOrderAdapterNew(Activity context, FavouritesOrderListener listener) {
        this.context = context;
        this.adapterListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the progress row only while a footer was added and it is not
        // position 0. For example, with size 5 and a footer, position 4 is LOADING and positions
        // 0–3 are ITEM; with size 1, position 0 stays ITEM and is bound as an order row.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM or LOADING.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_favourites_new, parent, false);
                viewHolder = new FavouritesItemViewHolder(viewItem);
                break;
            case LOADING:
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder; LOADING rows
        // get no binding.
        int type = getItemViewType(position);
        if (type == ITEM) {
            FavouritesOrderAdapterNew.FavouritesItemViewHolder favouritesItemViewHolder = (FavouritesOrderAdapterNew.FavouritesItemViewHolder) holder;
            if (retailerLists.get(position).favourite()) {
                favouritesItemViewHolder.toggle_favourite_check.setChecked(true);
            } else {
                favouritesItemViewHolder.toggle_favourite_check.setChecked(false);
            }

            if (retailerLists.get(position).orderIdSAP() != null) {
                favouritesItemViewHolder.tvOrderNo.setText("#" + retailerLists.get(position).orderIdSAP());
            }
            if (retailerLists.get(position).orderDetails() != null) {
                // Holders are recycled, so every slot and both layers are hidden first, and only
                // slots for existing details are shown again. When orderDetails is null this block
                // is skipped and the slots keep their last state.
                favouritesItemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_four.setVisibility(View.GONE);

                // Each layer holds two slots: the first layer has details 0–1 and the second has
                // details 2–3. For example, with 3 details both layers show, slots one to three
                // are filled and slot four stays GONE.
                if (retailerLists.get(position).orderDetails().size() > 0) {
                    favouritesItemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                }
                if (retailerLists.get(position).orderDetails().size() > 2) {
                    favouritesItemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                }

                // These two views are shown only when the second slot of their layer (index 1 or
                // 3) is filled.
                favouritesItemViewHolder.view_retailer_one.setVisibility(View.GONE);
                favouritesItemViewHolder.view_retailer_three.setVisibility(View.GONE);
                // Details past index 3 are not shown; a null entry leaves its slot hidden.
                for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {
                    GetFavouritesOrdersByUserIdNewQuery.OrderDetail orderDetail = retailerLists.get(position).orderDetails().get(i);
                    if (orderDetail != null) {
                        if (i == 0) {
                            fillRetailersList(position, orderDetail, favouritesItemViewHolder.layout_retailer_one, favouritesItemViewHolder.textView_retailer_one_id, favouritesItemViewHolder.textView_retailer_one_name, favouritesItemViewHolder.tvOrderLocation_one, favouritesItemViewHolder.textView_retailer_one_quantity);
                        } else if (i == 1) {
                            favouritesItemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderDetail, favouritesItemViewHolder.layout_retailer_two, favouritesItemViewHolder.textView_retailer_two_id, favouritesItemViewHolder.textView_retailer_two_name, favouritesItemViewHolder.tvOrderLocation_two, favouritesItemViewHolder.textView_retailer_two_quantity);
                        } else if (i == 2) {
                            fillRetailersList(position, orderDetail, favouritesItemViewHolder.layout_retailer_three, favouritesItemViewHolder.textView_retailer_three_id, favouritesItemViewHolder.textView_retailer_three_name, favouritesItemViewHolder.tvOrderLocation_three, favouritesItemViewHolder.textView_retailer_three_quantity);
                        } else if (i == 3) {
                            favouritesItemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderDetail, favouritesItemViewHolder.layout_retailer_four, favouritesItemViewHolder.textView_retailer_four_id, favouritesItemViewHolder.textView_retailer_four_name, favouritesItemViewHolder.tvOrderLocation_four, favouritesItemViewHolder.textView_retailer_four_quantity);
                        }
                    }
                }
            }
            if (retailerLists.get(position).productAlias() != null) {
                favouritesItemViewHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
            } else {
                favouritesItemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
            }
            // The tag carries the bound order for any code that reads itemView.getTag.
            favouritesItemViewHolder.itemView.setTag(retailerLists.get(position));
        }
    }

    /**
     * Fills one slot from an order detail. The location and the unit come from the parent order at
     * position, so every slot in a row shows the same location and unit. A self order shows only
     * the self label in the id field. Otherwise, the id and name are made visible and set only
     * when non-null, so a null value leaves that view as the recycled holder had it.
     */
    private void fillRetailersList(int position, GetFavouritesOrdersByUserIdNewQuery.OrderDetail orderdetail, ConstraintLayout layout, TextView id, TextView name, TextView locationName, TextView orderQty) {
        layout.setVisibility(View.VISIBLE);
        if (orderdetail.selfOrder()) {
            id.setVisibility(View.INVISIBLE);
            name.setVisibility(View.INVISIBLE);
            locationName.setVisibility(View.GONE);
            id.setVisibility(View.VISIBLE);
            id.setText(context.getResources().getString(R.string.label_self));
        } else {
            locationName.setVisibility(View.VISIBLE);
            if (orderdetail.retailerId() != null) {
                id.setVisibility(View.VISIBLE);
                id.setText(orderdetail.retailerId() != null ? orderdetail.retailerId() : context.getResources().getString(R.string.not_available));
            }
            if (orderdetail.retailerName() != null) {
                name.setVisibility(View.VISIBLE);
                name.setText(orderdetail.retailerName() != null ? orderdetail.retailerName() : context.getResources().getString(R.string.not_available));
            }
        }
        if (retailerLists.get(position).shippingLocationValue() != null) {
            locationName.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            locationName.setText(context.getResources().getString(R.string.not_available));
        }
        // The text is the quantity formatted by AppConstants.getFormattedQty, a space, then the
        // product unit. An empty or null unit leaves only the trailing space.
        if (orderdetail.quantity() != null) {
            String placehldr = "";
            if (!TextUtils.isEmpty(retailerLists.get(position).productUnit())) {
                placehldr = retailerLists.get(position).productUnit();
            }
            orderQty.setText(AppConstants.getFormattedQty(orderdetail.quantity()) + " " + placehldr);
        }
    }

    @Override
    public int getItemCount() {
        // A list not yet set by setDataSets counts as zero rows.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over the shared fields. Android's Filter runs
        // performFiltering on a worker thread and publishResults on the main thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // For an empty query the result is the retailerListFiletered object itself, so
                // afterwards both fields point at the same list again.
                retailerLists = (ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (adapterListener != null && filterResults != null) {
                    // Passes the result count, together with a fixed second argument of 13.
                    adapterListener.dataPass(filterResults.count, 13);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> filteredList = new ArrayList<>();
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }
                // An empty query returns the whole source, and the count includes any footer
                // element.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = retailerListFiletered.size();
                    filterResults.values = retailerListFiletered;
                } else {
                    // Retailer names and productAlias match by case-insensitive substring.
                    // Quantity and orderIdSAP match by case-sensitive substring of their
                    // String.valueOf form. For example, query "ab" matches a retailer named
                    // "Kabir", and a quantity whose string is "120" matches "12". A row is kept if
                    // any one field matches.
                    String filterPattern = charSequence.toString();
                    for (int position = 0; position < retailerListFiletered.size(); position++) {
                        boolean isContains = false;
                        if (retailerListFiletered.get(position).orderDetails() != null) {
                            for (int i = 0; i < retailerListFiletered.get(position).orderDetails().size(); i++) {
                                if (retailerListFiletered.get(position).orderDetails().get(i) == null) {
                                    continue;
                                }
                                if (retailerListFiletered.get(position).orderDetails().get(i).retailerName() != null && retailerListFiletered.get(position).orderDetails().get(i).retailerName().toLowerCase().contains(filterPattern.toString().toLowerCase())) {
                                    isContains = true;
                                }
                                if (retailerListFiletered.get(position).orderDetails().get(i).quantity() != null && String.valueOf(retailerListFiletered.get(position).orderDetails().get(i).quantity()).contains(filterPattern)) {
                                    isContains = true;
                                }
                            }
                        }
                        if (retailerListFiletered.get(position).productAlias() != null && retailerListFiletered.get(position).productAlias().toLowerCase().contains(filterPattern.toString().toLowerCase())) {
                            isContains = true;
                        }
                        if (retailerListFiletered.get(position).orderIdSAP() != null && String.valueOf(retailerListFiletered.get(position).orderIdSAP()).contains(filterPattern)) {
                            isContains = true;
                        }
                        if (isContains) {
                            filteredList.add(retailerListFiletered.get(position));
                        }
                    }
                    // The loading footer, when present, stays the last row of a non-empty result so
                    // that the footer flag keeps pointing at it; it is not counted as a match.
                    GetFavouritesOrdersByUserIdNewQuery.OrderVoList footer = null;
                    // The placeholder is the last source element; it is removed from the matches
                    // whether or not it matched.
                    if (isLoadingAdded && !retailerListFiletered.isEmpty()) {
                        footer = retailerListFiletered.get(retailerListFiletered.size() - 1);
                        filteredList.remove(footer);
                    }
                    filterResults.count = filteredList.size();
                    // The footer is appended again only when real rows matched, so an empty result
                    // shows no progress row.
                    if (footer != null && !filteredList.isEmpty()) {
                        filteredList.add(footer);
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }
        };
    }

    //region: to change data set when something is added or removed
    public void add(GetFavouritesOrdersByUserIdNewQuery.OrderVoList mc) {
        // Appends to the shown list, and also to the source when the two are separate objects;
        // when they are the same list, one add covers both.
        retailerLists.add(mc);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(mc);
        }
        // Notifies only the new last position, so existing rows are not rebound.
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Both fields reference the caller's list, so later add, remove and footer calls change that
     * list directly; this also resets the filter source to the new data.
     */
    public void setDataSets(List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> dataList) {
        retailerLists = dataList;
        retailerListFiletered = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live shown list, which may be a filter result rather than the full set.
     */
    public List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }

    public void addAll(List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> mcList) {
        // Issues one insertion notice per element.
        for (GetFavouritesOrdersByUserIdNewQuery.OrderVoList mc : mcList) {
            add(mc);
        }
    }

    public void remove(GetFavouritesOrdersByUserIdNewQuery.OrderVoList city) {
        // Removes the first equal element from the shown list only; a missing element (indexOf
        // returns -1) is ignored. A separate filter source keeps the element.
        int position = retailerLists.indexOf(city);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first, so the footer element is removed like any other row; rows are
        // then removed from index 0 one at a time, each with its own removal notice.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before add, so the new last position is bound as LOADING. The
        // placeholder's field values are not drawn in that case; the constructor arguments must
        // follow the generated class's parameter order.
        isLoadingAdded = true;
        add(new GetFavouritesOrdersByUserIdNewQuery.OrderVoList("", "", "", "", "", "", "", "", "", false, false, "",
                "", "", null, null, null, null, null, null, "", "", "",
                0.0, "", 0.0, false, false, "", 0.0, 0.0, "", "", "", "", ""));
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // Expects the footer to be the last element: whatever is last is removed without checking,
        // and on an empty list getItem(-1) throws.
        int position = retailerLists.size() - 1;
        GetFavouritesOrdersByUserIdNewQuery.OrderVoList item = getItem(position);
        if (item != null) {
            retailerLists.remove(position);
            // Keeps a separate filter source in step by dropping its last element as well.
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    public GetFavouritesOrdersByUserIdNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }
    //endregion

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they change whenever rows shift.
        return position;
    }

    /**
     * Holds the views of one order row, opens the order screen from the place-order area, and
     * reports unchecking of the favourite toggle.
     */
    class FavouritesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private CardView crdFavouriteOrders;
        private ToggleButton toggle_favourite_check;
        public TextView tvOrderNo, tvPlaceOrder;
        public ImageView imgIsFavourite;
        public LinearLayout lnrOrderHolder;
        ConstraintLayout lnrTrackVehicle, layout_itrack, layout_epod, relRateService, lnrFavouritesPlaceOrder;
        TextView textView_product_name, textView_retailer_one_id, textView_retailer_two_id, textView_retailer_three_id, textView_retailer_four_id;
        TextView textView_retailer_one_name, textView_retailer_two_name, textView_retailer_three_name, textView_retailer_four_name;
        TextView textView_retailer_one_quantity, textView_retailer_two_quantity, textView_retailer_three_quantity, textView_retailer_four_quantity;
        TextView tvOrderLocation_one, tvOrderLocation_two, tvOrderLocation_three, tvOrderLocation_four;
        ConstraintLayout layout_retailer_one, layout_retailer_two, layout_retailer_three, layout_retailer_four, layout_retailers_first_layer, layout_retailers_second_layer;

        View view_retailer_one, view_retailer_three;

        public FavouritesItemViewHolder(View v) {
            super(v);
            toggle_favourite_check = (ToggleButton) v.findViewById(R.id.toggle_favourite_check);
            tvOrderNo = (TextView) v.findViewById(R.id.tvOrderNo);
            lnrFavouritesPlaceOrder = (ConstraintLayout) v.findViewById(R.id.lnrFavouritesPlaceOrder);
            tvPlaceOrder = (TextView) v.findViewById(R.id.tvPlaceOrder);
            // Of this row's views, only the place-order area is given this click listener.
            lnrFavouritesPlaceOrder.setOnClickListener(this);

            // The listener is set once, so setChecked calls in onBindViewHolder also reach
            // onCheckedChanged, which then depends on isShown.
            toggle_favourite_check.setOnCheckedChangeListener(this);

            textView_retailer_one_id = (TextView) v.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = (TextView) v.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = (TextView) v.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity = (TextView) v.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one = (ConstraintLayout) v.findViewById(R.id.layout_retailer_one);

            textView_retailer_two_id = (TextView) v.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name = (TextView) v.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two = (TextView) v.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity = (TextView) v.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two = (ConstraintLayout) v.findViewById(R.id.layout_retailer_two);

            textView_retailer_three_id = (TextView) v.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name = (TextView) v.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three = (TextView) v.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity = (TextView) v.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three = (ConstraintLayout) v.findViewById(R.id.layout_retailer_three);

            textView_retailer_four_id = (TextView) v.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = (TextView) v.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = (TextView) v.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = (TextView) v.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four = (ConstraintLayout) v.findViewById(R.id.layout_retailer_four);

            textView_product_name = (TextView) v.findViewById(R.id.textView_product_name);

            layout_retailers_first_layer = (ConstraintLayout) v.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = (ConstraintLayout) v.findViewById(R.id.layout_retailers_second_layer);

            view_retailer_one = v.findViewById(R.id.view_retailer_one);
            view_retailer_three = v.findViewById(R.id.view_retailer_three);
        }

        @Override
        public void onClick(View v) {
            // Replaces the fragment tagged FRAGMENT_ORDER_TABS in frameOrderContainer with a new
            // OrderFragmentTab, built from "favourite" and this order serialized by Gson. It
            // reuses the same tag so later taps find it again. The context must be a
            // ContainerActivity or the cast throws; if no fragment has that tag, the tap does
            // nothing.
            int id = v.getId();
            if (id == R.id.lnrFavouritesPlaceOrder) {
                Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragment != null) {
                    GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVo = retailerLists.get(getAdapterPosition());
                    FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();
                    OrderFragmentTab orderFragmentTab = OrderFragmentTab.getInstance("favourite", new Gson().toJson(orderVo));
                    ft.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                    ft.commit();
                }
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only unchecking is reported, and only while the button is on screen; checking again
            // is not passed on. adapterListener must be non-null by then.
            if (buttonView.isShown()) {
                if (!isChecked) {
                    adapterListener.onFavouriteFavourites(getAdapterPosition(), isChecked);
                }
            }
        }
    }

    /**
     * Holder for the progress row; no data is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * onFavouriteFavourites receives the adapter position and false; dataPass receives the filter
     * result count and 13.
     */
    public interface FavouritesOrderListener {
        void onFavouriteFavourites(int position, boolean isChecked);

        void dataPass(int count, int position);
    }
}
