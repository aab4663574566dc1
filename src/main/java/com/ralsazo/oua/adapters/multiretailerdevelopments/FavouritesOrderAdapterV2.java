/*
 * Shows favourite orders from a GraphQL query result in a RecyclerView, one card per order with
 * its number, product, a favourite toggle and up to four address details. setDataSets must come
 * first, because add, remove, getItem and the footer methods use the shown list without a null
 * check. A search Filter matches against a snapshot list, publishes the matches as the shown list
 * and reports the match count to the listener. Paging callers append rows and set a loading flag,
 * and a spinner row appears only when the last element is null. Tapping place-order opens the
 * order tabs with the row as JSON, and unchecking the toggle is reported by position.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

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

import com.amazonaws.amplify.generated.graphql.GetFavoriteOrdersBySapcodeNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.ArrayList;
import java.util.List;

public class FavouritesOrderAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; no other
     * values are produced.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Receives filter counts and un-favourite taps; publishResults skips its call when this is
     * null.
     */
    public FavouritesOrderListener adapterListener;
    /**
     * The list the RecyclerView shows and binds by position; after a non-empty search it is the
     * filter's result list rather than the snapshot.
     */
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> retailerCategoryVHs;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; on its own it adds no
     * row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Used for string resources while binding and to reach a fragment manager when place-order is
     * tapped.
     */
    private Activity context;
    /**
     * Snapshot the filter searches; setDataSets makes it the same object as the shown list, and
     * performFiltering copies the shown list into it when it is still null.
     */
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> retailerListFiletered;

    /**
     * No list is set here, so getItemCount returns 0 until setDataSets supplies one.
     */
    public FavouritesOrderAdapterV2(Activity context, FavouritesOrderListener listnr) {
        this.context = context;
        this.adapterListener = listnr;
    }

    /**
     * Example: three elements [A, B, null] with the flag set give ITEM, ITEM, LOADING; with the
     * flag cleared, position 2 is reported as ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // The last row becomes the progress footer only while the footer flag is set and it is a
        // placeholder (null), so a real favourite is never hidden behind the spinner. Position 0
        // is never treated as the footer. No extra slot is added.
        return (position == retailerCategoryVHs.size() - 1 && isLoadingAdded && position != 0 && retailerCategoryVHs.get(position) == null) ? LOADING : ITEM;
    }

    /**
     * Each code maps to its own layout and holder; an unknown code would return null, but
     * getItemViewType yields only the two handled codes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View listItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_favourites_new, parent, false);
                viewHolder = new FavouritesItemViewHolder(listItemLayout);
                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }

        return viewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows bind nothing; the spinner layout needs no data.
        if (getItemViewType(position) == ITEM) {
            FavouritesItemViewHolder favouritesItemViewHolder = (FavouritesItemViewHolder) holder;


            // The check state is set on every bind because holders are recycled and keep the
            // previous row's state; setChecked can fire the listener set in the holder
            // constructor, which only reports unchecks made while the toggle is shown.
            if (retailerCategoryVHs.get(position).favourite()) {
                favouritesItemViewHolder.toggle_favourite_check.setChecked(true);
            } else {
                favouritesItemViewHolder.toggle_favourite_check.setChecked(false);
            }

            // Example: an order id of 4501 shows as "#4501".
            if (retailerCategoryVHs.get(position).orderIdSAP() != null) {
                favouritesItemViewHolder.tvOrderNo.setText("#" + retailerCategoryVHs.get(position).orderIdSAP());
            }

            if (retailerCategoryVHs.get(position).orderAddressDetails() != null) {

                //Common
                favouritesItemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);

                favouritesItemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                favouritesItemViewHolder.layout_retailer_four.setVisibility(View.GONE);

                // The first layer opens for one or more details and the second for three or more,
                // counted by list size, so a null entry still counts even though its slot stays
                // hidden.
                if (retailerCategoryVHs.get(position).orderAddressDetails().size() > 0) {
                    favouritesItemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                }
                if (retailerCategoryVHs.get(position).orderAddressDetails().size() > 2) {
                    favouritesItemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                }

                // Dividers stay hidden unless slot two or slot four is filled, so one detail shows
                // no divider and three details show only the first.
                favouritesItemViewHolder.view_retailer_one.setVisibility(View.GONE);
                favouritesItemViewHolder.view_retailer_three.setVisibility(View.GONE);


                // Only indexes 0 to 3 have slots, so a fifth or later detail is skipped; null
                // entries leave their slot hidden.
                for (int i = 0; i < retailerCategoryVHs.get(position).orderAddressDetails().size(); i++) {
                    GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail orderAddressDetail = retailerCategoryVHs.get(position).orderAddressDetails().get(i);

                    if (orderAddressDetail != null) {
                        if (i == 0) {
                            fillRetailersList(position, orderAddressDetail,
                                    favouritesItemViewHolder.layout_retailer_one,
                                    favouritesItemViewHolder.textView_retailer_one_id,
                                    favouritesItemViewHolder.textView_retailer_one_name,
                                    favouritesItemViewHolder.tvOrderLocation_one,
                                    favouritesItemViewHolder.textView_retailer_one_quantity
                            );
                        } else if (i == 1) {
                            favouritesItemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderAddressDetail,
                                    favouritesItemViewHolder.layout_retailer_two,
                                    favouritesItemViewHolder.textView_retailer_two_id,
                                    favouritesItemViewHolder.textView_retailer_two_name,
                                    favouritesItemViewHolder.tvOrderLocation_two,
                                    favouritesItemViewHolder.textView_retailer_two_quantity
                            );
                        } else if (i == 2) {
                            fillRetailersList(position, orderAddressDetail,
                                    favouritesItemViewHolder.layout_retailer_three,
                                    favouritesItemViewHolder.textView_retailer_three_id,
                                    favouritesItemViewHolder.textView_retailer_three_name,
                                    favouritesItemViewHolder.tvOrderLocation_three,
                                    favouritesItemViewHolder.textView_retailer_three_quantity
                            );
                        } else if (i == 3) {
                            favouritesItemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderAddressDetail,
                                    favouritesItemViewHolder.layout_retailer_four,
                                    favouritesItemViewHolder.textView_retailer_four_id,
                                    favouritesItemViewHolder.textView_retailer_four_name,
                                    favouritesItemViewHolder.tvOrderLocation_four,
                                    favouritesItemViewHolder.textView_retailer_four_quantity
                            );
                        }
                    }

                }

            }

            // A missing alias shows the not-available text, so the product line is never left with
            // a recycled value.
            if (retailerCategoryVHs.get(position).productAlias() != null) {
                favouritesItemViewHolder.textView_product_name.setText((retailerCategoryVHs.get(position).productAlias()));
            } else {
                favouritesItemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
            }


            // The row's data object is stored on the card; onClick reads the list by adapter
            // position instead of this tag.
            favouritesItemViewHolder.itemView.setTag(retailerCategoryVHs.get(position));
        }
    }

    /**
     * Fills one address slot from a detail, but the location and unit come from the order at the
     * given position, so every slot of one card shows the same location and unit.
     */
    private void fillRetailersList(int position, GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail
            orderAddressDetail, ConstraintLayout layout_retailer, TextView textView_retailer, TextView textView_retailer_name, TextView tvOrderLocation, TextView textView_retailer_quantity) {

        // The slot is opened here because onBindViewHolder hid all four before filling.
        layout_retailer.setVisibility(View.VISIBLE);

        // For a self order the id view ends visible with the self label, the name stays invisible
        // so it keeps its space, and the location is removed from layout.
        if(orderAddressDetail.selfOrder()){
            textView_retailer.setVisibility(View.INVISIBLE);
            textView_retailer_name.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);
            textView_retailer.setVisibility(View.VISIBLE);
            textView_retailer.setText(context.getResources().getString(R.string.label_self));
        }else {
            // Location is shown again here because a recycled self-order slot left it gone.
            tvOrderLocation.setVisibility(View.VISIBLE);
            // When the code or name is null, that view shows the not-available text. The
            // not-available fallback inside this check is never used.
            if (orderAddressDetail.customerCode() != null) {
                textView_retailer.setVisibility(View.VISIBLE);
                textView_retailer.setText(orderAddressDetail.customerCode() != null ? orderAddressDetail.customerCode() : context.getResources().getString(R.string.not_available));
            } else {
                textView_retailer.setVisibility(View.VISIBLE);
                textView_retailer.setText(context.getResources().getString(R.string.not_available));
            }
            if (orderAddressDetail.customerName() != null) {
                textView_retailer_name.setVisibility(View.VISIBLE);
                textView_retailer_name.setText(orderAddressDetail.customerName() != null ? orderAddressDetail.customerName() : context.getResources().getString(R.string.not_available));
            } else {
                textView_retailer_name.setVisibility(View.VISIBLE);
                textView_retailer_name.setText(context.getResources().getString(R.string.not_available));
            }
        }

        // The location text is set for self orders too, where it stays hidden.
        if (retailerCategoryVHs.get(position).shippingLocationValue() != null) {
            tvOrderLocation.setText(retailerCategoryVHs.get(position).shippingLocationValue());
        } else {
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
        }
        // Example: quantity 5 with unit "kg" shows "5 kg"; with an empty or null unit it shows "5
        // " with the trailing space kept.
        if (orderAddressDetail.orderQuantity() != null) {

            String unit = orderAddressDetail.orderQuantity() + " ";
            if (!TextUtils.isEmpty(retailerCategoryVHs.get(position).productUnit())) {
                unit = unit + retailerCategoryVHs.get(position).productUnit();
            }
            textView_retailer_quantity.setText(unit);
        } else {
            textView_retailer_quantity.setText(context.getResources().getString(R.string.not_available));
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which is the state before setDataSets.
        return (retailerCategoryVHs != null) ? retailerCategoryVHs.size() : 0;
    }


    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // The shown list is replaced by the result list; for an empty query that is the
                // snapshot itself, so shown list and snapshot become one object again.
                retailerCategoryVHs = (ArrayList<GetFavoriteOrdersBySapcodeNewQuery.List>)
                        results.values;
                notifyDataSetChanged();
                // The listener gets the number of matches together with the fixed value 13 as its
                // item type.
                if (adapterListener != null && results != null) {
                    adapterListener.dataPass(results.count
                            , 13);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                List<GetFavoriteOrdersBySapcodeNewQuery.List> filteredRetailerCategory = new ArrayList<>();
                // The snapshot is taken once, from whatever is shown at the first search, and
                // later searches reuse it.
                if (retailerListFiletered == null && retailerCategoryVHs != null) {
                    retailerListFiletered = new ArrayList<>(retailerCategoryVHs);
                }

                // A null or empty query returns the whole snapshot unchanged.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = retailerListFiletered.size();
                    filterResults.values = retailerListFiletered;
                } else {
                    String searchStr = constraint.toString();
                    // An order matches if any single test passes, and matches keep their snapshot
                    // order. Names and product alias are compared case-insensitively; quantity and
                    // order id are compared as text, case-sensitively. Example: "12" selects an
                    // order with quantity 120 or with id 4512.
                    for (int i = 0; i < retailerListFiletered.size(); i++) {
                        boolean isSelected = false;

                        if (retailerListFiletered.get(i).orderAddressDetails() != null) {
                            for (int j = 0; j < retailerListFiletered.get(i).orderAddressDetails().size(); j++) {
                                if (retailerListFiletered.get(i).orderAddressDetails().get(j).customerName() != null
                                        && retailerListFiletered.get(i).orderAddressDetails().get(j).customerName().toLowerCase().contains(searchStr.toString().toLowerCase())) {
                                    isSelected = true;
                                }
                                if (retailerListFiletered.get(i).orderAddressDetails().get(j).orderQuantity() != null
                                        && String.valueOf(retailerListFiletered.get(i).orderAddressDetails().get(j).orderQuantity()).contains(searchStr.toString())) {
                                    isSelected = true;
                                }
                            }
                        }

                        if (retailerListFiletered.get(i).productAlias() != null
                                && retailerListFiletered.get(i).productAlias().toLowerCase().contains(searchStr.toString().toLowerCase())) {
                            isSelected = true;
                        }
                        if (retailerListFiletered.get(i).orderIdSAP() != null &&
                                String.valueOf(retailerListFiletered.get(i).orderIdSAP()).contains(searchStr.toString())) {
                            isSelected = true;
                        }

                        if (isSelected) {
                            filteredRetailerCategory.add(retailerListFiletered.get(i));
                        }
                    }

                    filterResults.count = filteredRetailerCategory.size();
                    filterResults.values = filteredRetailerCategory;
                }
                return filterResults;
            }

        };
    }


    /**
     * Appends to the shown list and notifies an insert at the new last index: a list of 3 becomes
     * 4 and position 3 is inserted.
     */
    public void add(GetFavoriteOrdersBySapcodeNewQuery.List r) {
        retailerCategoryVHs.add(r);
        // While a search shows its own list, the order also goes into the snapshot, so clearing
        // the search keeps it.
        if (retailerListFiletered != null && retailerListFiletered != retailerCategoryVHs) {
            retailerListFiletered.add(r);
        }
        notifyItemInserted(retailerCategoryVHs.size() - 1);
    }


    /**
     * Both fields point to the caller's list, so later adds and removes change that list itself.
     */
    public void setDataSets(List<GetFavoriteOrdersBySapcodeNewQuery.List> retailerCategoryVH) {
        this.retailerCategoryVHs = retailerCategoryVH;
        this.retailerListFiletered = retailerCategoryVH;
        notifyDataSetChanged();

    }

    /**
     * Returns the live shown list, which after a search is the filtered result, not the full
     * snapshot.
     */
    public List<GetFavoriteOrdersBySapcodeNewQuery.List> getDataSet() {
        return (retailerCategoryVHs);
    }

    /**
     * Each order goes through add, so every insert is notified on its own and the snapshot rule
     * there applies to each.
     */
    public void addAll(List<GetFavoriteOrdersBySapcodeNewQuery.List> results) {
        for (GetFavoriteOrdersBySapcodeNewQuery.List result : results) {
            add(result);
        }
    }

    /**
     * Removes the first element equal to the given one from the shown list only; an absent element
     * changes nothing.
     */
    public void remove(GetFavoriteOrdersBySapcodeNewQuery.List r) {
        int position = retailerCategoryVHs.indexOf(r);
        if (position > -1) {
            retailerCategoryVHs.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list one element at a time from the front, notifying a removal at position 0
     * each time; while the shown list and snapshot are one object, the snapshot empties too.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * True both for an empty list and before any list is set.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * Only raises the flag; a spinner row appears once the caller also appends a null element,
     * because getItemViewType requires the last element to be null.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;

    }

    /**
     * Clears the flag and drops the last element only when it is a placeholder (null); real
     * favourites stay. An empty list has nothing to remove.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = retailerCategoryVHs.size() - 1;
        // The index check comes first because an empty list gives -1, which getItem cannot take.
        GetFavoriteOrdersBySapcodeNewQuery.List home = position >= 0 ? getItem(position) : null;

        if (position >= 0 && home == null) {
            retailerCategoryVHs.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Reads the shown list; an index outside it throws as any List get does.
     */
    public GetFavoriteOrdersBySapcodeNewQuery.List getItem(int position) {
        return retailerCategoryVHs.get(position);
    }

    /**
     * The position is the id, so ids shift whenever rows are inserted or removed above.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for one order card; it acts as the click listener for the place-order area and as the
     * toggle's change listener.
     */
    class FavouritesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private CardView crdFavouriteOrders;
        public TextView tvPlaceOrder;
        public TextView tvOrderNo;

        public ImageView imgIsFavourite;
        private ToggleButton toggle_favourite_check;
        public LinearLayout lnrOrderHolder;
        ConstraintLayout lnrFavouritesPlaceOrder;
        ConstraintLayout relRateService;
        ConstraintLayout lnrTrackVehicle;
        ConstraintLayout layout_itrack;
        ConstraintLayout layout_epod;

        /**
         * Four groups of slot views, one per detail index 0 to 3, each handed to fillRetailersList
         * as a set.
         */
        TextView textView_retailer_one_id;
        TextView textView_retailer_one_name;
        TextView tvOrderLocation_one;
        TextView textView_retailer_one_quantity;
        ConstraintLayout layout_retailer_one;

        TextView textView_retailer_two_id;
        TextView textView_retailer_two_name;
        TextView tvOrderLocation_two;
        TextView textView_retailer_two_quantity;
        ConstraintLayout layout_retailer_two;

        TextView textView_retailer_three_id;
        TextView textView_retailer_three_name;
        TextView tvOrderLocation_three;
        TextView textView_retailer_three_quantity;
        ConstraintLayout layout_retailer_three;

        TextView textView_retailer_four_id;
        TextView textView_retailer_four_name;
        TextView tvOrderLocation_four;
        TextView textView_retailer_four_quantity;
        ConstraintLayout layout_retailer_four;

        TextView textView_product_name;
        ConstraintLayout layout_retailers_first_layer;
        ConstraintLayout layout_retailers_second_layer;
        /**
         * Dividers opened only when slot two or slot four is filled.
         */
        View view_retailer_one;
        View view_retailer_three;


        /**
         * Each view is looked up once here and reused across binds; only the place-order area and
         * the toggle get listeners.
         */
        public FavouritesItemViewHolder(View itemView) {
            super(itemView);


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

        /**
         * The switch reacts only to the place-order area, the single view given this listener.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.lnrFavouritesPlaceOrder:
                    Fragment orderFragment = null;
                    // The order tabs fragment is looked up by tag in either container activity;
                    // any other host leaves it null and the tap does nothing.
                    if (context instanceof ContainerActivity) {
                        orderFragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    } else if (context instanceof MarketingUserContainerActivity) {
                        orderFragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    }

                    if (orderFragment != null) {
                        int adapterPosition = getAdapterPosition();
                        // NO_POSITION comes back when the holder has no current adapter position,
                        // and reading the list with -1 would throw, so the tap is dropped.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            break;
                        }
                        // The row is read from the shown list, so after a search the tapped
                        // filtered order is the one sent on.
                        GetFavoriteOrdersBySapcodeNewQuery.List favData = retailerCategoryVHs.get(adapterPosition);
                        MyLog.showLogE("favData", "" + new Gson().toJson(favData));
                        // The tabs fragment is replaced within its parent manager by a new
                        // instance given the favourite mode and the order as JSON, under the same
                        // tag so later taps find it again.
                        FragmentTransaction ft = orderFragment.getParentFragmentManager().beginTransaction();
                        ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("favourite", new Gson().toJson(favData)), "FRAGMENT_ORDER_TABS");
                        ft.commit();
                    }
                    break;

            }

        }

        /**
         * Only an uncheck made while the toggle is shown reaches the listener, with the row
         * position and false; checking does nothing here. isShown is false unless the toggle and
         * all its ancestors are visible and attached to a window.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.isShown() && !b) {
                adapterListener.onFavouriteFavourites(getAdapterPosition(), b);
            }
        }
    }

    /**
     * Holder for the spinner row, which binds no data.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * Callbacks to the host: dataPass gets the search match count and an item type, and
     * onFavouriteFavourites gets the holder's adapter position with the new check state.
     */
    public interface FavouritesOrderListener {
        void dataPass(int count, int itemType);

        void onFavouriteFavourites(int favPosition, boolean isFavourite);

    }

}
