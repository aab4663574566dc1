/*
 * Backs a RecyclerView of favourite orders: each row shows the order number, the product alias, a
 * favourite toggle and up to four retailer slots, and an optional placeholder row at the end
 * renders as a progress footer. The methods share two lists. retailerLists is what is displayed
 * and counted, while retailerListFiletered is the source the filter searches; setDataSets makes
 * them the same list, and a non-empty search replaces retailerLists with a new list of matches.
 * Paging callers add rows with add or addAll and bracket each load with addLoadingFooter and
 * removeLoadingFooter. Taps on the place-order area open an order tab fragment with the row
 * serialized to JSON, and filter counts and un-favourite toggles are reported through
 * FavouritesOrderListener.
 */
package com.ralsazo.oua.marketingadapter;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;
import com.ralsazo.oua.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MarketingUserFavouritesOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Used for string resources and, in onClick, cast to MarketingUserContainerActivity, so the
     * adapter must be built with that activity wherever place-order taps can happen.
     */
    private Activity context;
    /**
     * Receives filter counts from publishResults and un-favourite events from the row toggle.
     */
    public FavouritesOrderListener adapterListener;
    /**
     * Rows currently displayed; counting, binding, clicks and removals all index into this list.
     * While it is null the item count is zero.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> retailerLists;
    /**
     * Source list the filter searches. It is the same object as retailerLists after setDataSets,
     * or a copy of retailerLists made by the first filter run if still null; add and
     * removeLoadingFooter change it separately only when the two lists differ.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> retailerListFiletered;
    /**
     * True while the last row of retailerLists is the placeholder added by addLoadingFooter;
     * getItemViewType and the filter's footer handling both rely on that.
     */
    private boolean isLoadingAdded = false;

    public MarketingUserFavouritesOrderAdapterNew(Activity context, FavouritesOrderListener listener) {
        this.context = context;
        this.adapterListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last row can be a footer, and only when the flag is set and it is not position
        // 0. Example: five rows with the flag on give LOADING at position 4 and ITEM at 0 to 3,
        // while a single row with the flag on is bound as an ordinary item.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                View holder1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_marketing_favourites_new, parent, false);
                viewHolder = new FavouritesItemViewHolder(holder1);
                break;
            case LOADING:
                View holder2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(holder2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so the cast
        // below relies on getItemViewType giving the same answer as when this holder was created.
        switch (getItemViewType(position)) {
            case ITEM:
                FavouritesItemViewHolder itemViewHolder = (FavouritesItemViewHolder) holder;
                // Set both ways because holders are recycled and would otherwise keep the previous
                // order's state.
                if (retailerLists.get(position).favourite()) {
                    itemViewHolder.toggle_favourite_check.setChecked(true);
                } else {
                    itemViewHolder.toggle_favourite_check.setChecked(false);
                }
                // Set Order ID
                if (retailerLists.get(position).orderIdSAP() != null) {
                    // Example: an orderIdSAP of 4500123 is shown as #4500123.
                    itemViewHolder.tvOrderNo.setText("#" + retailerLists.get(position).orderIdSAP());
                } else {
                    itemViewHolder.tvOrderNo.setText("");
                }

                if (retailerLists.get(position).orderDetails() != null) {
                    // Every layer, slot and divider is hidden first, then only those this order
                    // needs are shown again, so a recycled row never keeps slots from a longer
                    // order.
                    itemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                    itemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                    itemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                    itemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                    itemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                    itemViewHolder.layout_retailer_four.setVisibility(View.GONE);
                    // Each layer holds two slots: one or two details show only the first layer,
                    // three or four show both. Example: three details make both layers visible,
                    // fill slots one to three and leave slot four gone.
                    if (retailerLists.get(position).orderDetails().size() > 0) {
                        itemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                    }
                    if (retailerLists.get(position).orderDetails().size() > 2) {
                        itemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                    }
                    // The dividers after slots one and three appear only when slots two and four
                    // are filled.
                    itemViewHolder.view_retailer_one.setVisibility(View.GONE);
                    itemViewHolder.view_retailer_three.setVisibility(View.GONE);
                    // Only indexes 0 to 3 have slots, so details past the fourth are not shown,
                    // and a null detail leaves its slot hidden.
                    for (int j = 0; j < retailerLists.get(position).orderDetails().size(); j++) {
                        GetFavouritesOrdersByUserIdNewQuery.OrderDetail orderDetail = retailerLists.get(position).orderDetails().get(j);
                        if (orderDetail != null) {
                            if (j == 0) {
                                fillRetailersList(position, orderDetail, itemViewHolder.layout_retailer_one, itemViewHolder.textView_retailer_one_id, itemViewHolder.textView_retailer_one_name, itemViewHolder.tvOrderLocation_one, itemViewHolder.textView_retailer_one_quantity);
                            } else if (j == 1) {
                                itemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                                fillRetailersList(position, orderDetail, itemViewHolder.layout_retailer_two, itemViewHolder.textView_retailer_two_id, itemViewHolder.textView_retailer_two_name, itemViewHolder.tvOrderLocation_two, itemViewHolder.textView_retailer_two_quantity);
                            } else if (j == 2) {
                                fillRetailersList(position, orderDetail, itemViewHolder.layout_retailer_three, itemViewHolder.textView_retailer_three_id, itemViewHolder.textView_retailer_three_name, itemViewHolder.tvOrderLocation_three, itemViewHolder.textView_retailer_three_quantity);
                            } else if (j == 3) {
                                itemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                                fillRetailersList(position, orderDetail, itemViewHolder.layout_retailer_four, itemViewHolder.textView_retailer_four_id, itemViewHolder.textView_retailer_four_name, itemViewHolder.tvOrderLocation_four, itemViewHolder.textView_retailer_four_quantity);
                            }
                        }
                    }
                }

                // Set Product Name
                if (retailerLists.get(position).productAlias() != null) {
                    itemViewHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
                } else {
                    itemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
                }

                itemViewHolder.itemView.setTag(retailerLists.get(position));
                break;

            case LOADING:
                // The progress row has nothing to bind.
                break;
        }

    }

    /**
     * Fills one retailer slot of the row at position from one order detail. The location and
     * product unit come from the parent order, so every slot in a row shows the same location and
     * unit.
     */
    private void fillRetailersList(int position, GetFavouritesOrdersByUserIdNewQuery.OrderDetail
            orderDetail, ConstraintLayout retailerLayout,
                                   TextView textViewRetailerId, TextView textViewRetailerName,
                                   TextView tvOrderLocation, TextView quantity) {
        retailerLayout.setVisibility(View.VISIBLE);
        // Self orders hide the name and location and reuse the id view for the self label. The
        // name stays INVISIBLE and so keeps its space, while the location is GONE and collapses.
        if (orderDetail.selfOrder()) {
            textViewRetailerId.setVisibility(View.INVISIBLE);
            textViewRetailerName.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);
            textViewRetailerId.setVisibility(View.VISIBLE);
            textViewRetailerId.setText(context.getResources().getString(R.string.label_self));
        } else {
            tvOrderLocation.setVisibility(View.VISIBLE);
            // A null retailer id or name shows the not-available text.
            if (orderDetail.retailerId() != null) {
                textViewRetailerId.setVisibility(View.VISIBLE);
                textViewRetailerId.setText((orderDetail.retailerId() != null) ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
            } else {
                textViewRetailerId.setVisibility(View.VISIBLE);
                textViewRetailerId.setText(context.getResources().getString(R.string.not_available));
            }
            if (orderDetail.retailerName() != null) {
                textViewRetailerName.setVisibility(View.VISIBLE);
                textViewRetailerName.setText((orderDetail.retailerName() != null) ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
            } else {
                textViewRetailerName.setVisibility(View.VISIBLE);
                textViewRetailerName.setText(context.getResources().getString(R.string.not_available));
            }
        }
        // The location text is set even for self orders, whose location view was just made GONE.
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
        }
        if (orderDetail.quantity() != null) {
            // Example: a unit of kg appends " kg" after the formatted quantity, while an empty or
            // null unit leaves only a trailing space.
            String unit = "";
            if (!TextUtils.isEmpty(retailerLists.get(position).productUnit())) {
                unit = retailerLists.get(position).productUnit();
            }
            quantity.setText(AppConstants.getFormattedQty(orderDetail.quantity()) + " " + unit);
        } else {
            quantity.setText(context.getResources().getString(R.string.not_available));
        }
    }


    @Override
    public int getItemCount() {
        // Null-safe, so the list renders empty before any data is set.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a different order after filtering or
        // removal shifts the rows.
        return position;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over the adapter's shared lists. Android runs
        // performFiltering on a worker thread and publishResults on the UI thread.
        return new Filter() {
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> filteredList = new ArrayList<>();
                // On the first search without setDataSets, a copy of the displayed rows becomes
                // the source, so later searches start from the full list and not from the previous
                // result.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList>(retailerLists);
                }
                // An empty query returns the source list itself, footer included, and counts all
                // of its rows.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = retailerListFiletered.size();
                    filterResults.values = retailerListFiletered;
                } else {
                    String searchChr = charSequence.toString();
                    boolean isSearch = false;
                    // An order matches if a retailer name or the product alias contains the query
                    // ignoring case, or if the text of a detail quantity or of the order id
                    // contains it exactly. Example: query ACME matches retailer Acme Ltd, and
                    // query 12 matches order id 4500123.
                    for (int i = 0; i < retailerListFiletered.size(); i++) {
                        // Reset for each order so a match does not carry over to the next one.
                        isSearch = false;
                        if (retailerListFiletered.get(i).orderDetails() != null) {
                            for (int j = 0; j < retailerListFiletered.get(i).orderDetails().size(); j++) {
                                if (retailerListFiletered.get(i).orderDetails().get(j) == null) {
                                    continue;
                                }
                                if (retailerListFiletered.get(i).orderDetails().get(j).retailerName() != null && retailerListFiletered.get(i).orderDetails().get(j).retailerName().toLowerCase().contains(searchChr.toString().toLowerCase())) {
                                    isSearch = true;
                                }
                                if (retailerListFiletered.get(i).orderDetails().get(j).quantity() != null && String.valueOf(retailerListFiletered.get(i).orderDetails().get(j).quantity()).contains(searchChr.toString())) {
                                    isSearch = true;
                                }
                            }
                        }
                        if (retailerListFiletered.get(i).productAlias() != null && retailerListFiletered.get(i).productAlias().toLowerCase().contains(searchChr.toString().toLowerCase())) {
                            isSearch = true;
                        }
                        if (retailerListFiletered.get(i).orderIdSAP() != null && String.valueOf(retailerListFiletered.get(i).orderIdSAP()).contains(searchChr.toString())) {
                            isSearch = true;
                        }
                        if (isSearch) {
                            filteredList.add(retailerListFiletered.get(i));
                        }
                    }
                    // The loading footer, when present, stays the last row of a non-empty result so
                    // that the footer flag keeps pointing at it; it is not counted as a match.
                    GetFavouritesOrdersByUserIdNewQuery.OrderVoList footer = null;
                    // Example: source [A, B, footer] where only A matches gives count 1 and values
                    // [A, footer], while no matches give an empty result with the footer dropped.
                    // The list's remove uses equals, so it drops the first row equal to the
                    // footer.
                    if (isLoadingAdded && !retailerListFiletered.isEmpty()) {
                        footer = retailerListFiletered.get(retailerListFiletered.size() - 1);
                        filteredList.remove(footer);
                    }
                    filterResults.count = filteredList.size();
                    if (footer != null && !filteredList.isEmpty()) {
                        filteredList.add(footer);
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The displayed list is replaced outright. After a non-empty search it is a new
                // list apart from the source, which is why add and removeLoadingFooter then update
                // both lists.
                retailerLists = (ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                // The listener gets the match count, which leaves out the footer for non-empty
                // queries, with from set to 1.
                if (adapterListener != null && filterResults != null)
                    adapterListener.dataPass(filterResults.count, 1);
            }
        };
    }


    /**
     * Appends to the displayed list and, when the source is a separate list, to the source too, so
     * a page loaded during a search lands in both. The identity check stops a double add when both
     * fields hold the same list. Only the new last position is notified, and the displayed list
     * must already be set.
     */
    public void add(GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderItem) {
        retailerLists.add(orderItem);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(orderItem);
        }
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Keeps the caller's list as both the displayed and the source list without copying it, so
     * later add, remove and clear calls change the caller's list as well.
     */
    public void setDataSets(List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> orderItems) {
        this.retailerLists = orderItems;
        this.retailerListFiletered = orderItems;
        notifyDataSetChanged();
    }

    /**
     * Returns the live displayed list, which after a search holds only the matches.
     */
    public List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }

    /**
     * Each item goes through add, which sends one insert notification per row.
     */
    public void addAll(List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> moveResults) {
        for (GetFavouritesOrdersByUserIdNewQuery.OrderVoList result : moveResults) {
            add(result);
        }
    }

    /**
     * Removes the first row equal to the given one from the displayed list only; the source keeps
     * it unless both fields hold the same list. A row that is not found changes nothing.
     */
    public void remove(GetFavouritesOrdersByUserIdNewQuery.OrderVoList moveLists) {
        int position = retailerLists.indexOf(moveLists);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first so no row is treated as a footer while emptying, then removes
     * from the front one row at a time, each with its own removal notification.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Based on the displayed list, so it is true after a search with no matches.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Sets the flag before adding so that the appended row is already last when getItemViewType is
     * asked. The placeholder is an order built from empty strings, nulls, zeros and false, and
     * because it goes through add it also lands in a separate source list.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetFavouritesOrdersByUserIdNewQuery.OrderVoList("", "", "",
                "", "", "", "",
                "", "",
                false, false, "",
                "", "",
                null, null, null,
                null, null, null, "",
                "", "", 0.0, "", 0.0,
                false, false, "", 0.0, 0.0,
                "", "", "", "", ""));
    }

    /**
     * Removes whatever row is last, taking it to be the footer, and also the last row of a
     * separate source list. The flag is cleared first.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetFavouritesOrdersByUserIdNewQuery.OrderVoList item = getItem(position);
        if (item != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * A plain index into the displayed list, so an out-of-range position throws from List.get.
     */
    public GetFavouritesOrdersByUserIdNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }


    /**
     * Holder for one favourite order row; it handles its own place-order clicks and toggle changes
     * through the adapter's list and listener.
     */
    class FavouritesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public LinearLayout lnrOrderHolder;
        private CardView crdFavouriteOrders;
        private ToggleButton toggle_favourite_check;
        public TextView tvOrderNo;
        TextView textView_retailer_one_name;
        TextView textView_retailer_one_id;
        TextView tvOrderLocation_one;
        TextView textView_retailer_one_quantity;
        ConstraintLayout layout_retailer_one;
        TextView textView_retailer_two_name;
        TextView textView_retailer_two_id;
        TextView tvOrderLocation_two;
        TextView textView_retailer_two_quantity;
        ConstraintLayout layout_retailer_two;
        TextView textView_retailer_three_name;
        TextView textView_retailer_three_id;
        TextView tvOrderLocation_three;
        TextView textView_retailer_three_quantity;
        ConstraintLayout layout_retailer_three;
        TextView textView_retailer_four_name;
        TextView textView_retailer_four_id;
        TextView tvOrderLocation_four;
        TextView textView_retailer_four_quantity;
        ConstraintLayout layout_retailer_four;
        TextView textView_product_name;
        ConstraintLayout layout_retailers_first_layer;
        ConstraintLayout layout_retailers_second_layer;
        View view_retailer_one;
        View view_retailer_three;
        ConstraintLayout layout_itrack;
        ConstraintLayout layout_epod;
        ConstraintLayout lnrTrackVehicle;
        ConstraintLayout relRateService;
        public TextView tvPlaceOrder;
        ConstraintLayout lnrFavouritesPlaceOrder;
        public ImageView imgIsFavourite;

        public FavouritesItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Listeners are attached once here and not in onBindViewHolder, so they read the
            // holder's current position when the event happens.
            toggle_favourite_check = (ToggleButton) itemView.findViewById(R.id.toggle_favourite_check);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tvOrderNo);
            lnrFavouritesPlaceOrder = (ConstraintLayout) itemView.findViewById(R.id.lnrFavouritesPlaceOrder);
            tvPlaceOrder = (TextView) itemView.findViewById(R.id.tvPlaceOrder);
            lnrFavouritesPlaceOrder.setOnClickListener(this);
            toggle_favourite_check.setOnCheckedChangeListener(this);

            textView_retailer_one_id = (TextView) itemView.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = (TextView) itemView.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = (TextView) itemView.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity = (TextView) itemView.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one = (ConstraintLayout) itemView.findViewById(R.id.layout_retailer_one);

            textView_retailer_two_id = (TextView) itemView.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name = (TextView) itemView.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two = (TextView) itemView.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity = (TextView) itemView.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two = (ConstraintLayout) itemView.findViewById(R.id.layout_retailer_two);

            textView_retailer_three_id = (TextView) itemView.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name = (TextView) itemView.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three = (TextView) itemView.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity = (TextView) itemView.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three = (ConstraintLayout) itemView.findViewById(R.id.layout_retailer_three);

            textView_retailer_four_id = (TextView) itemView.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = (TextView) itemView.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = (TextView) itemView.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = (TextView) itemView.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four = (ConstraintLayout) itemView.findViewById(R.id.layout_retailer_four);
            textView_product_name = (TextView) itemView.findViewById(R.id.textView_product_name);
            layout_retailers_first_layer = (ConstraintLayout) itemView.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = (ConstraintLayout) itemView.findViewById(R.id.layout_retailers_second_layer);

            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            view_retailer_three = itemView.findViewById(R.id.view_retailer_three);
        }

        @Override
        public void onClick(View view) {
            int viewID = view.getId();
            if (viewID == R.id.lnrFavouritesPlaceOrder) {
                // The order tabs fragment is looked up by tag, and if it is not present the tap
                // does nothing.
                Fragment orderTabs = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (orderTabs != null) {
                    // getAdapterPosition can be NO_POSITION (-1) during a layout change; such a
                    // click is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads from the displayed list, so after a search the position refers to the
                    // filtered rows.
                    GetFavouritesOrdersByUserIdNewQuery.OrderVoList data = retailerLists.get(adapterPosition);
                    // The whole row is handed to the new fragment as Gson JSON, with favourite as
                    // the first argument.
                    Gson gson = new Gson();
                    FragmentTransaction ft = orderTabs.getParentFragmentManager().beginTransaction();
                    // The new fragment is registered under the same tag, so the next tap finds it
                    // and replaces it in turn.
                    ft.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("favourite", gson.toJson(data)), "FRAGMENT_ORDER_TABS");
                    ft.commit();
                }
            }
        }

        public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckd) {
            // isShown is false while the row is not attached to a visible window, so a setChecked
            // made while binding a detached holder is not reported. Only unchecking is passed on,
            // always with false as the flag.
            if (compoundButton.isShown()) {
                if (!isCheckd) {
                    adapterListener.onFavouriteFavourites(getAdapterPosition(), isCheckd);
                }
            }
        }
    }

    /**
     * Holder for the progress row; it has no views to bind.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks to the screen: dataPass receives filter result counts, and onFavouriteFavourites
     * receives the adapter position of a row whose favourite toggle the user turned off.
     */
    public interface FavouritesOrderListener {
        void dataPass(int size, int from);

        void onFavouriteFavourites(int position, boolean type);
    }
}
