/*
 * Shows a user's ongoing orders in a RecyclerView, one card per order, with an optional progress
 * row at the end for paging, and narrows the list by a text search. The displayed rows come from
 * retailerLists and the search reads from retailerListFiletered. setDataSets points both fields at
 * the same list object. The filter publishes a new displayed list built from the source, while
 * add, remove and the loading-footer helpers change whatever list is currently displayed. Binding
 * reads the order at each row position to fill the order number, placed date and status, and share
 * taps and filter match counts go out through the ClickListener given to the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.SelectedOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class v2MultiretailerOngoingOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final String TAGG = OnGoingOrderAdapterNew.class.getName();
    /**
     * View type for a normal order card; LOADING marks the progress row that addLoadingFooter
     * appends.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Receives share taps, favourite changes and the match count after each filter pass; onClick
     * and publishResults check it for null before calling it.
     */
    public ClickListener clickListener;

    /**
     * List the rows are bound from and that add, remove and clear change; publishResults replaces
     * it with the filter output.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists;
    /**
     * Source list that performFiltering searches and that updateOriginalList patches; despite its
     * name it holds the unfiltered orders unless a caller passes a filtered list in.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerListFiletered;
    private Activity context;

    /**
     * Role string from the constructor; onBindViewHolder calls equalsIgnoreCase on it, so it must
     * not be null.
     */
    private String role_type;
    /**
     * Read in fillRetailersList to learn whether the current user is an AD dealer.
     */
    private AppSharedPreferences preferences;
    /**
     * Set while the last row of retailerLists is the placeholder added by addLoadingFooter, so
     * getItemViewType renders that row as the progress view.
     */
    private boolean isLoadingAdded = false;

    public v2MultiretailerOngoingOrderAdapterNew(Activity context, ClickListener clickListener, String name) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.role_type = name;
        this.clickListener = clickListener;

    }

    //- Returns the global data set that can be manipulated by the Activity  ------------------------
    public List<GetOngoingOrdersByUserIdQuery.OrderVoList> getDataSet() {
        // Returns the live list, not a copy, so changes the caller makes show up in the adapter
        // without a notify call.
        return retailerLists;
    }

    //- Feeds the data set to use in the adapter and updates the adapter  ---------------------------
    public void setDataSets(List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists) {
        // Both fields get the same list object, so later add or remove calls on the displayed list
        // also change the search source until a filter pass publishes a new list.
        this.retailerLists = retailerLists;
        this.retailerListFiletered = retailerLists;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new displayed list and, in the search source, replaces the order whose orderIdSAP
     * matches the updated one. For example, if the source holds order A12 at index 3 and the
     * response carries a12, index 3 becomes the response because the match ignores case.
     */
    public void updateOriginalList(List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists, GetOngoingOrdersByUserIdQuery.OrderVoList orderListResponse) {
        this.retailerLists = retailerLists;

        // The source is patched only when it has entries and an updated order was given; the
        // displayed list is replaced and refreshed in every case.
        if (retailerListFiletered != null && retailerListFiletered.size() > 0 && orderListResponse != null) {
            for (int i = 0; i < retailerListFiletered.size(); i++) {
                //IF ORDER FOUND IN FILTERED LIST, SET UPDATED ITEM AT SAME INDEX
                GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList = retailerListFiletered.get(i);
                // Orders with an empty or null SAP id on either side never match, and the break
                // stops at the first match, so any duplicates after it keep their old data.
                if (orderVoList != null && !TextUtils.isEmpty(orderVoList.orderIdSAP()) && !TextUtils.isEmpty(orderListResponse.orderIdSAP()) && orderVoList.orderIdSAP().equalsIgnoreCase(orderListResponse.orderIdSAP())) {
                    retailerListFiletered.set(i, orderListResponse);
                    MyLog.showLogE(TAGG, "Match found");
                    break;
                }
            }
        }

        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the progress row, and only while the footer flag is set and the
        // list has more than one row. With five rows and the flag set, position 4 is LOADING; with
        // one row, position 0 stays ITEM.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // Returns null for any view type other than the two that getItemViewType can produce.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewtype) {
            case ITEM:
                View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_ongoing_new, parent, false);
                viewHolder = new ItemViewHolder(view_item);
                break;
            case LOADING:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type rule as creation, so the cast to ItemViewHolder below only happens
        // for holders built from the order card layout.
        switch (getItemViewType(position)) {
            case ITEM:
                v2MultiretailerOngoingOrderAdapterNew.ItemViewHolder itemViewHolder = (v2MultiretailerOngoingOrderAdapterNew.ItemViewHolder) holder;

                // A role_del user gets the label_order string; a role_ret user and any other role
                // keep the label set in the layout.
                if (role_type.equalsIgnoreCase("role_del")) {
                    itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                } else if (role_type.equalsIgnoreCase("role_ret")) {
                    // retailers keep the default order label
                }

                if (retailerLists.get(position).orderIdSAP() != null) {
                    // Shows the SAP order id with a leading hash; when the id is null the text
                    // keeps whatever a recycled row last showed.
                    itemViewHolder.textView_order_number.setText(new StringBuilder().append("#").append(retailerLists.get(position).orderIdSAP()));
                }
                if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    // The placed date is split at T into a date part and a time part, so the value
                    // must contain a T or indexing date[1] throws.
                    String date[] = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");

                    // The date part is reformatted with the pattern dd MMM yy, which gives a
                    // two-digit day, short month name and two-digit year.
                    String date_utcl = AppConstants.getCurrentMonthWithYear("dd MMM yy", date[0]);
                    String temp = date[1];
                    // Cutting at the first dot drops fractional seconds before the time is
                    // converted. The label reads the upper-cased time, a bar, then the date.
                    String[] time = temp.split("\\.");
                    String time_utcl = AppConstants.convertTime(time[0]);
                    itemViewHolder.textView_order_date_time.setText(time_utcl.toUpperCase() + " | " + date_utcl);
                }
                // Rows are recycled, so the retailer sections are hidden first and shown again
                // only when this order has details.
                itemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_two.setVisibility(View.GONE);

                if (retailerLists.get(position).orderDetails() != null) {
                    if (retailerLists.get(position).orderDetails().size() > 0) {
                        // The first retailer layer becomes visible as soon as the order has at
                        // least one detail row.
                        itemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                    }

                    GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail = null;
                    itemViewHolder.view_retailer_one.setVisibility(View.GONE);
                    for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {
                        orderDetail = retailerLists.get(position).orderDetails().get(i);
                    }
                }

                //- Status TextView Layout assignment  --------------------------
                if (retailerLists.get(position).orderStatus() != null) {

                    // Whatever the status value is, a non-null status sets the fixed text pending.
                    itemViewHolder.textView_status_assigned.setText("pending");
                }

                break;
            case LOADING:
                //Do nothing
                break;

        }

    }

    /**
     * Fills one retailer block of a card from a detail row, using the order at position for role
     * and delivery-address checks, and makes the block open the order detail screen when tapped.
     */
    private void fillRetailersList(int position, GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail, ConstraintLayout layout_retailer_one, TextView textView_retailer_one_id, TextView textView_retailer_one_name,TextView tvOrderLocation_one, TextView textView_retailer_one_quantity) {
        layout_retailer_one.setVisibility(View.VISIBLE);
        // For a self order the id label stays invisible until one of the branches below sets its
        // text.
        if (orderDetail.selfOrder()) {
            textView_retailer_one_id.setVisibility(View.INVISIBLE);
            // AD orders placed by someone other than the AD dealer show the customer code instead of the Self label
            boolean isDeliveryAddressAvailable = false;
            // The customer code replaces the Self label only for an order whose role is AD when
            // the current user is not an AD dealer.
            if (retailerLists.get(position) != null && !TextUtils.isEmpty(retailerLists.get(position).role())
                    && retailerLists.get(position).role().equalsIgnoreCase("AD") && !preferences.getisADDealer()) {

                if (retailerLists.get(position).deliveryDetails() != null && retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {
                    if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode())) {
                        textView_retailer_one_id.setVisibility(View.VISIBLE);
                        textView_retailer_one_id.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode());
                    }

                    if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName())) {
                    }
                    // The flag is set whenever a delivery address object exists, even with an
                    // empty customer code, and in that case the id label stays invisible.
                    isDeliveryAddressAvailable = true;
                }
            }
            // Every other self order shows the label_self text.
            if (!isDeliveryAddressAvailable) {
                textView_retailer_one_id.setVisibility(View.VISIBLE);
                textView_retailer_one_id.setText(context.getResources().getString(R.string.label_self));
            }

        } else if (orderDetail.retailerId() != null) {
            textView_retailer_one_id.setVisibility(View.VISIBLE);
            // This branch only runs for a non-null retailerId, so the not_available fallback is
            // never taken here.
            textView_retailer_one_id.setText((orderDetail.retailerId() != null) ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
        }

        if (orderDetail.quantity() != null) {
            Double quantity = orderDetail.quantity();

            // The quantity is formatted by AppConstants.getFormattedQty and followed by the
            // label_mt_value unit text.
            String qty_fmt = AppConstants.getFormattedQty(quantity);
            textView_retailer_one_quantity.setText(qty_fmt + " " + context.getResources().getString(R.string.label_mt_value));
        }

        // The listener captures position at bind time. If rows shift without a rebind, a tap opens
        // the order that was at that position when the row was bound.
        layout_retailer_one.setOnClickListener(view -> {
            // The cast requires the adapter's Activity to be a ContainerActivity, otherwise a tap
            // throws ClassCastException. Nothing happens when no fragment carries the
            // FRAGMENT_ORDER_TABS tag.
            Fragment orderTabs = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            if (orderTabs != null) {

                // The whole order is serialized to JSON with Gson and passed as a string to
                // SelectedOrderDetailFragment in ongoing mode.
                String retailerList = new Gson().toJson(retailerLists.get(position));
                AppConstants.replaceNestedChildFragment(orderTabs.getParentFragmentManager(), R.id.frameOrderContainer, SelectedOrderDetailFragment.getInstance("ongoing", retailerList), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDataSets is
        // called.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    // Listener for share, favourite and filter result events
    public interface ClickListener {
        /**
         * Called from ItemViewHolder.onClick with the adapter position and true when the share
         * area is tapped.
         */
        void onShareClick(int pos, boolean isApproved);

        /**
         * ItemViewHolder.onCheckedChanged forwards the row position and new checked state here.
         */
        void onFavouriteOngoing(int position, boolean isChecked);

        /**
         * Receives the number of filter matches; publishResults always passes 10 as the list type.
         */
        void dataPass(int data, int listType);
    }

    //- Filter Strategy  ----------------------------------------------------------------------------
    @Override
    public Filter getFilter() {

        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so only publishResults touches the displayed list and notifies the view.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast assumes an ArrayList. A non-empty search always produces one, while an
                // empty search hands back the source list object itself.
                retailerLists = (ArrayList<GetOngoingOrdersByUserIdQuery.OrderVoList>) results.values;
                notifyDataSetChanged();
                if (clickListener != null && results != null) {
                    clickListener.dataPass(results.count, 10);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Builds the match set from the source list and never changes the source's
                // contents.
                FilterResults results = new FilterResults();

                ArrayList<GetOngoingOrdersByUserIdQuery.OrderVoList> filteredArrayNames = new ArrayList<>();

                // If no source exists yet, one is copied from the displayed list so later searches
                // have something to read.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }

                // An empty or null query restores the full source list, with a count of zero when
                // there is no source.
                if (constraint == null || constraint.length() == 0) {

                    results.count = (retailerListFiletered == null ? 0 : retailerListFiletered.size());
                    results.values = retailerListFiletered;

                } else {

                    constraint = constraint.toString();
                    boolean conditionsMeets;

                    List<GetOngoingOrdersByUserIdQuery.OrderDetail> list;

                    // An order matches when any one of the five checks succeeds, so the tests are
                    // combined with OR below.
                    for (int i = 0; i < retailerListFiletered.size(); i++) {
                        boolean isMeetsInProductName = false;
                        boolean isMeetsInOrderQuantity = false;
                        boolean isMeetsInRetailerName = false;
                        boolean isMeetsInOrderId = false;
                        boolean isMeetsInStatus = false;

                        list = retailerListFiletered.get(i).orderDetails();
                        if (list != null) {
                            // Retailer name
                            for (int k = 0; k < retailerListFiletered.get(i).orderDetails().size(); k++) {
                                // Retailer names match as a case-insensitive substring.
                                if ((retailerListFiletered.get(i).orderDetails().get(k).retailerName() != null
                                        && retailerListFiletered.get(i).orderDetails().get(k).retailerName().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                                    isMeetsInRetailerName = true;
                                }
                                // Order quantity
                                if ((retailerListFiletered.get(i).orderDetails().get(k).quantity() != null)
                                        && Utility.isDigitsOnly(constraint.toString())) {
                                    // The quantity check runs only when the query is all digits,
                                    // so 25 is compared with each detail quantity through
                                    // Utility.compareFloatNum, while 25.5 skips this check.
                                    if (Utility.compareFloatNum(retailerListFiletered.get(i).orderDetails().get(k).quantity(), Double.valueOf(constraint.toString()))) {
                                        isMeetsInOrderQuantity = true;
                                    }
                                }
                                // Order id
                                if ((retailerListFiletered.get(i).orderDetails().get(k).orderIdSAP() != null
                                        && String.valueOf(retailerListFiletered.get(i).orderDetails().get(k).orderIdSAP()).contains(constraint.toString()))) {
                                    isMeetsInOrderId = true;
                                }
                            }

                        }
                        // Product name
                        if (retailerListFiletered.get(i).productAlias() != null &&
                                retailerListFiletered.get(i).productAlias().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            isMeetsInProductName = true;
                        }
                        // Status
                        if (retailerListFiletered.get(i).orderStatus() != null &&
                                retailerListFiletered.get(i).orderStatus().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            isMeetsInStatus = true;
                        }


                        conditionsMeets = isMeetsInProductName || isMeetsInOrderQuantity || isMeetsInRetailerName || isMeetsInOrderId || isMeetsInStatus;

                        if (conditionsMeets) {

                            //add item to Filtered array
                            filteredArrayNames.add(retailerListFiletered.get(i));
                        }
                    }

                    results.count = filteredArrayNames.size();
                    results.values = filteredArrayNames;
                }
                return results;
            }
        };
    }

    /*
    Helpers
    _________________________________________________________________________________________________
     */

    public void add(GetOngoingOrdersByUserIdQuery.OrderVoList r) {
        // Appends to the displayed list and notifies a single insert at the end; the list must
        // already exist, since a null list throws here.
        retailerLists.add(r);
        notifyItemInserted(retailerLists.size() - 1);
    }

    public void addAll(List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists) {
        // Each element goes through add, so the view gets one insert notification per order.
        for (GetOngoingOrdersByUserIdQuery.OrderVoList result : retailerLists) {
            add(result);
        }
    }

    public void remove(GetOngoingOrdersByUserIdQuery.OrderVoList r) {
        // The row is found with indexOf, so only the first equal order is removed, and an order
        // that is not present is ignored.
        int position = retailerLists.indexOf(r);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The footer flag is reset before removal, so no row is treated as the progress row while
        // the list drains.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            // Removes the head row until none remain, and each removal sends its own notification.
            remove(getItem(0));

        }

    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before the placeholder is appended, so that when the insert notification
        // binds the new last row, it is already classed as LOADING.
        isLoadingAdded = true;
        // The placeholder order has empty, zero, false or null fields. It takes up a row only so
        // the progress view has a position.
        add(new GetOngoingOrdersByUserIdQuery.OrderVoList("", "", "", "", "", "", "", "", "", false, false, "", "", "", null, null, null, null, null, null, "", "", "", 0.0, "", 0.0, false, false, "", 0.0, 0.0, "", "", "", "", ""));
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Assumes the footer is the last row. On an empty list this index is -1 and getItem
        // throws.
        int position = retailerLists.size() - 1;
        GetOngoingOrdersByUserIdQuery.OrderVoList result = getItem(position);

        if (result != null) {
            // The last row is removed whatever it holds, so calling this without a footer drops a
            // real order.
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GetOngoingOrdersByUserIdQuery.OrderVoList getItem(int position) {
        // Reads the displayed list, so after a search the positions refer to the filtered rows.
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever rows are inserted or removed above a
        // row.
        return position;
    }

    /*
    ViewHolder Items
    _________________________________________________________________________________________________
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        /*View holder Items*/
        private TextView textView_order_number;
        public TextView textView_product_name;
        private TextView textView_order_date_time;
        private TextView textView_status_assigned;
        private ToggleButton toggle_ongoing_favourite_check;
        private CardView cardView_retailer;
        TextView textView_pickup_code;

        private LinearLayout lnrOrderHolder;
        ConstraintLayout lnrTrackVehicle;
        ConstraintLayout layout_epod, layout_itrack, layout_share, relRateService, layout_pickup_code;

        private TextView textView_label_order;
        TextView textView_label_product_name;
        ConstraintLayout layout_retailer_one, layout_retailer_two, layout_retailer_three, layout_retailer_four, layout_retailers_first_layer, layout_retailers_second_layer;
        View view_retailer_one, view_retailer_three;

        TextView textView_retailer_one_id;
        TextView textView_retailer_one_name;
        TextView tvOrderLocation_one;
        TextView textView_retailer_one_quantity;
        TextView textView_retailer_two_id;
        TextView textView_retailer_two_name;
        TextView tvOrderLocation_two;
        TextView textView_retailer_two_quantity;
        TextView textView_retailer_three_id;
        TextView textView_retailer_three_name;
        TextView tvOrderLocation_three;
        TextView textView_retailer_three_quantity;
        TextView textView_retailer_four_id;
        TextView textView_retailer_four_name;
        TextView tvOrderLocation_four;
        TextView textView_retailer_four_quantity;


        /**
         * Looks up the card's views once per holder, so binding does not repeat findViewById for
         * each row.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            /*Instantiate View holder items*/

            textView_label_order = (TextView) itemView.findViewById(R.id.textView_label_order);

            textView_order_number = (TextView) itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = (TextView) itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = (TextView) itemView.findViewById(R.id.textView_status_assigned);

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

            textView_retailer_four_id = (TextView) itemView.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = (TextView) itemView.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = (TextView) itemView.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = (TextView) itemView.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailers_first_layer = (ConstraintLayout) itemView.findViewById(R.id.layout_retailers_first_layer);
            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            textView_pickup_code = (TextView) itemView.findViewById(R.id.textView_pickup_code);
            layout_share = (ConstraintLayout) itemView.findViewById(R.id.layout_share);

            // Only the share area is wired to this holder's click handler.
            layout_share.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The check forwards a change only while the button is shown on screen.
            if (compoundButton.isShown()) {
                // The adapter position can be NO_POSITION while the row is being removed;
                // listeners get whatever value it has at that moment.
                clickListener.onFavouriteOngoing(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.layout_share && clickListener != null) {
                // The share event always reports approved as true.
                clickListener.onShareClick(getAdapterPosition(), true);
            }
        }

    }

    /**
     * Loading View Type
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
