/*
 * Shows a list of ongoing orders as cards in a RecyclerView, with one nested list per card for
 * that order's detail rows, plus an optional progress row at the end for paging. Data comes in
 * through setDataSets, which points both the displayed list and the search source at the same
 * list; add, remove and the footer methods then change the displayed list in place and post
 * per-row notifications. Searching through getFilter scans the search source and swaps the
 * displayed list for the matches. Row taps and favourite toggles are passed back through
 * ClickListener with the adapter position.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrdersBySapcodeQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class v2OngoingMultiretailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAGG = OnGoingOrderAdapterNew.class.getName();
    /**
     * View type for a normal order card; getItemViewType returns this for every row except a
     * trailing loading footer.
     */
    private static final int ITEM = 0;
    /**
     * View type for the progress row that addLoadingFooter appends; it binds nothing.
     */
    private static final int LOADING = 1;
    public ClickListener clickListener;
    private List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderDetailsLists;
    /**
     * List that the RecyclerView currently shows and that every bind, count and add or remove
     * works on; publishResults replaces it with the filter output.
     */
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> retailerLists;
    /**
     * Source list that the filter searches; setDataSets makes it the same object as retailerLists,
     * and updateOriginalList edits its entries in place.
     */
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> retailerListFiletered;
    private Activity context;
    private AppSharedPreferences preferences;
    /**
     * True between addLoadingFooter and removeLoadingFooter or clear, and tells getItemViewType
     * that the last row is the footer.
     */
    private boolean isLoadingAdded = false;
    /**
     * Role string fixed at construction; it decides whether the favourite toggle is shown and
     * wired, and which caption the order label uses.
     */
    private String role_type;
    private v2OngoingSelfRetailerAdapter.DispatchedListener v2OngoingMultiSelfRetailerListener;

    /**
     * Keeps the role and listener for the life of the adapter, since each ItemViewHolder reads
     * role_type when it is created.
     */
    public v2OngoingMultiretailerAdapter(Activity context, ClickListener clickListener, String role_type) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.role_type = role_type;
        this.clickListener = clickListener;
    }

    public List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> getDataSet() {
        return retailerLists;
    }

    /**
     * Assigns one list to both the displayed and the search-source fields, so until a filter
     * publishes a new list, add or remove through retailerLists also changes what the filter
     * searches.
     */
    public void setDataSets(List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> retailerLists) {
        this.retailerLists = retailerLists;
        this.retailerListFiletered = retailerLists;
        notifyDataSetChanged();
    }

    /**
     * Makes dataSet the displayed list, then finds the first order in the search source whose
     * orderId equals value's orderId ignoring case, replaces it with value and stops, so a changed
     * order shows up in later searches too. Entries with an empty id on either side are skipped,
     * and no match leaves the source unchanged; the whole list is redrawn in every case.
     */
    public void updateOriginalList(List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> dataSet, GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder value) {
        this.retailerLists = dataSet;
        if (retailerListFiletered != null && retailerListFiletered.size() > 0 && value != null) {
            for (int i = 0; i < retailerListFiletered.size(); i++) {
                GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder data = retailerListFiletered.get(i);
                if (data != null) {
                    if (!TextUtils.isEmpty(data.orderId()) && !TextUtils.isEmpty(value.orderId())) {
                        String order_id1 = data.orderId();
                        String order_id2 = value.orderId();
                        if (order_id1.equalsIgnoreCase(order_id2)) {
                            retailerListFiletered.set(i, value);
                            MyLog.showLogE(TAGG, "Match found");
                            break;
                        }
                    }
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Marks the last row as LOADING only while a footer is present and the row is not at position
     * 0. For example, 5 orders plus a footer give size 6, so position 5 is LOADING; a footer that
     * is the only row binds as a normal card.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    /**
     * Inflates the card layout or the progress layout to match the type from getItemViewType; an
     * unknown type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_ongoing_adapter_design, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Fills one card from the order at this position in the displayed list; LOADING rows are left
     * as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder holder = (ItemViewHolder) viewHolder;

                Log.d("workingFloww", "workigi");

                // Delivery and marketing roles see the favourite toggle set from the order's
                // favourite flag; the retail role hides it and gets the request caption. Other
                // role values change neither the toggle nor the label.
                if (role_type.equalsIgnoreCase("role_del") || role_type.equalsIgnoreCase("role_marketing")) {
                    holder.toggle_ongoing_favourite_check.setVisibility(View.VISIBLE);
                    holder.textView_label_order.setText(context.getResources().getString(R.string.label_order));

                    if (retailerLists.get(position).favourite()) {
                        holder.toggle_ongoing_favourite_check.setChecked(true);
                    } else {
                        holder.toggle_ongoing_favourite_check.setChecked(false);

                    }
                } else if (role_type.equalsIgnoreCase("role_ret")) {
                    holder.toggle_ongoing_favourite_check.setVisibility(View.GONE);
                    holder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
                }


                // When the id is null the view keeps whatever text the recycled row last had;
                // otherwise it shows the id with a leading "#".
                if (retailerLists.get(position).orderId() != null) {
                    holder.textView_order_number.setText(new StringBuilder().append("#").append(retailerLists.get(position).orderId()));
                }
                // The pickup-code block is shown only when the order carries a code and is hidden
                // otherwise, so a recycled row never keeps another order's code visible.
                if (retailerLists.get(position).pickupCode() != null) {
                    holder.lnrUniquePickupCode.setVisibility(View.VISIBLE);
                    holder.textView_unique_pickup_code.setText(retailerLists.get(position).pickupCode());
                } else {
                    holder.lnrUniquePickupCode.setVisibility(View.GONE);
                }
                if (retailerLists.get(position).shipToName() != null) {
                    holder.textView_ship_to.setText(retailerLists.get(position).shipToName());
                } else {
                    holder.textView_ship_to.setText(context.getResources().getString(R.string.not_available));
                }
                // Splits the ISO-style timestamp on "T": the left part is reformatted as "dd MMM
                // yy", and the right part is cut at the first "." before convertTime, so
                // "10:20:30.000" is passed as "10:20:30". The line reads as date, " | ", then the
                // upper-cased time. Input without a "T" has no second element to read.
                if (!TextUtils.isEmpty(retailerLists.get(position).orderPlacedDate())) {
                    String requestDateAndTimeArray[] = retailerLists.get(position).orderPlacedDate().split("T");
                    String created_date = requestDateAndTimeArray[0];
                    String created_time = requestDateAndTimeArray[1];
                    String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", created_date);
                    String strTime_formatted = created_time.split("\\.")[0];
                    String strTime_formatted1 = AppConstants.convertTime(strTime_formatted);
                    holder.textView_order_date_time.setText(new StringBuilder().append(date).append(" | ").append(strTime_formatted1.toUpperCase()));
                }
                // Builds the product line as alias, a space, then " | " and the quantity with "
                // MT". Since the space is appended first, the builder is not empty at the check
                // below, so alias "PPC" and quantity "25" give "PPC  | 25 MT". A null quantity
                // shows the not-available string in its place.
                StringBuilder productNameBuilder = new StringBuilder();
                productNameBuilder.append(retailerLists.get(position).productAlias()).append(" ");
                String orderQuantity = "";
                if (retailerLists.get(position).totalOrderQuantity() != null) {
                    orderQuantity = retailerLists.get(position).totalOrderQuantity();
                } else {
                    orderQuantity = context.getResources().getString(R.string.not_available);
                }
                if (TextUtils.isEmpty(productNameBuilder.toString())) {
                    productNameBuilder.append(orderQuantity);
                } else {
                    productNameBuilder.append(" | ").append(orderQuantity).append(" MT");
                }

                if (!TextUtils.isEmpty(productNameBuilder.toString())) {
                    holder.textView_product.setText(productNameBuilder.toString());
                }
                if (retailerLists.get(position).orderStatus() != null) {
                    holder.textView_status_assigned.setText(retailerLists.get(position).orderStatus());
                }
                // from source
                StringBuilder from_source = new StringBuilder();
                // Joins dispatch source and ship-from name with "-" only when both exist, so "D1"
                // and "Plant" give "D1-Plant", one alone gives just that value, and neither gives
                // the not-available string.
                if (retailerLists.get(position).dispatchSource() == null && retailerLists.get(position).shipFromName() == null) {
                    from_source.append(context.getResources().getString(R.string.not_available));
                } else {
                    if (retailerLists.get(position).dispatchSource() != null) {
                        from_source.append(retailerLists.get(position).dispatchSource());
                    }
                    if (retailerLists.get(position).dispatchSource() != null && retailerLists.get(position).shipFromName() != null) {
                        from_source.append("-");
                    }
                    if (retailerLists.get(position).shipFromName() != null) {
                        from_source.append(retailerLists.get(position).shipFromName());
                    }

                }
                holder.textView_source_value.setText("" + from_source.toString());

                // Each bind makes a new nested adapter for this order's detail rows, passing the
                // order id and a fresh empty list, so nothing from a recycled row's nested list
                // carries over.
                ArrayList<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> ongoingSelfRetailerLists = new ArrayList<>();
                holder.selfRetailer.setVisibility(View.VISIBLE);
                // set layout properties
                holder.selfRetailer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                v2OngoingSelfRetailerAdapter selfRetailerAdapter = new v2OngoingSelfRetailerAdapter(context, retailerLists.get(position).orderDetailsList(), v2OngoingMultiSelfRetailerListener, retailerLists.get(position).orderId(), ongoingSelfRetailerLists);
                holder.selfRetailer.setAdapter(selfRetailerAdapter);
                break;

            case LOADING:
                // Do nothing
                break;
        }
    }

    /**
     * Returns 0 while no list has been set, which keeps isEmpty and clear working before the first
     * setDataSets.
     */
    @Override
    public int getItemCount() {
        return retailerLists != null ? retailerLists.size() : 0;
    }


    /**
     * Returns a new Filter on each call; matching runs in performFiltering and the displayed list
     * is swapped in publishResults.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> filteredList = new ArrayList<>();
                // Copies the displayed list into the search source only when no source exists yet,
                // so the first search after add calls without setDataSets still has data to scan.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }
                // A null or empty query returns the whole search source, which undoes an earlier
                // search.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = retailerListFiletered != null ? retailerListFiletered.size() : 0;
                    filterResults.values = retailerListFiletered;
                } else {
                    // An order is kept if the query appears anywhere in any of its fields. Order
                    // id and driver mobile number use a case-sensitive contains; all other fields,
                    // including each nested detail row, are compared in lower case. For example,
                    // "abc" keeps an order whose detail row has retailer name "ABC Traders".
                    for (int i = 0; i < retailerListFiletered.size(); i++) {
                        boolean matchFound = false;
                        if (retailerListFiletered.get(i).orderId() != null) {
                            if (String.valueOf(retailerListFiletered.get(i).orderId()).contains(charSequence.toString())) {
                                matchFound = true;
                            }
                        }
                        if (retailerListFiletered.get(i).productAlias() != null) {
                            String productAlias = retailerListFiletered.get(i).productAlias().toLowerCase();
                            if (productAlias.contains(charSequence.toString().toLowerCase())) {
                                matchFound = true;
                            }
                        }
                        if (retailerListFiletered.get(i).driverMobileNo() != null) {
                            if (String.valueOf(retailerListFiletered.get(i).driverMobileNo()).contains(charSequence.toString())) {
                                matchFound = true;
                            }
                        }
                        if (retailerListFiletered.get(i).orderStatus() != null) {
                            String orderStatus = retailerListFiletered.get(i).orderStatus().toLowerCase();
                            if (orderStatus.contains(charSequence.toString().toLowerCase())) {
                                matchFound = true;
                            }
                        }

                        if (retailerListFiletered.get(i).shipToName() != null) {
                            String shipToName = retailerListFiletered.get(i).shipToName().toLowerCase();
                            if (shipToName.contains(charSequence.toString().toLowerCase())) {
                                matchFound = true;
                            }
                        }
                        // Null text fields are turned into empty strings so the contains checks
                        // below need no separate null guards; an empty string matches only the
                        // empty query, which takes the branch above.
                        String transporterName = retailerListFiletered.get(i).transporterName();

                        String shipFroName = retailerListFiletered.get(i).shipFromName();
                        String dispatchName = retailerListFiletered.get(i).dispatchSource();
                        String totalOrderQuantity = retailerListFiletered.get(i).totalOrderQuantity();
                        if (transporterName == null)
                            transporterName = "";
                        if (shipFroName == null)
                            shipFroName = "";
                        if (dispatchName == null)
                            dispatchName = "";
                        if (totalOrderQuantity == null)
                            totalOrderQuantity = "";
                        String lowerQuery = charSequence.toString().toLowerCase();
                        if (transporterName.toLowerCase().contains(lowerQuery) || shipFroName.toLowerCase().contains(lowerQuery) || dispatchName.toLowerCase().contains(lowerQuery) || totalOrderQuantity.toLowerCase().contains(lowerQuery)) {
                            matchFound = true;
                        }
                        // Scans every detail row of the order and sets the match flag if any one
                        // row has a matching field, so one matching retailer keeps the whole
                        // order.
                        if (retailerListFiletered.get(i).orderDetailsList() != null) {
                            for (int j = 0; j < retailerListFiletered.get(i).orderDetailsList().size(); j++) {
                                String customer_name = retailerListFiletered.get(i).orderDetailsList().get(j).customerName();
                                String customer_id = retailerListFiletered.get(i).orderDetailsList().get(j).customerId();
                                String invoice_number = retailerListFiletered.get(i).orderDetailsList().get(j).invoiceNumber();
                                String invoice_date = retailerListFiletered.get(i).orderDetailsList().get(j).invoiceDate();
                                String dino = retailerListFiletered.get(i).orderDetailsList().get(j).diNo();
                                String Retailer_name = retailerListFiletered.get(i).orderDetailsList().get(j).retailerName();
                                String Retailer_code = retailerListFiletered.get(i).orderDetailsList().get(j).retailerCode();
                                String retailer_quantity = retailerListFiletered.get(i).orderDetailsList().get(j).retailer1Quantity();
                                if (customer_name == null)
                                    customer_name = "";
                                if (customer_id == null)
                                    customer_id = "";
                                if (invoice_number == null)
                                    invoice_number = "";
                                if (invoice_date == null)
                                    invoice_date = "";
                                if (dino == null)
                                    dino = "";
                                if (Retailer_name == null)
                                    Retailer_name = "";
                                if (Retailer_code == null)
                                    Retailer_code = "";
                                if (retailer_quantity == null)
                                    retailer_quantity = "";

                                if (customer_name.toLowerCase().contains(lowerQuery) || customer_id.toLowerCase().contains(lowerQuery) || invoice_number.toLowerCase().contains(lowerQuery) || Retailer_name.toLowerCase().contains(lowerQuery) || invoice_date.toLowerCase().contains(lowerQuery) || dino.toLowerCase().contains(lowerQuery) || retailer_quantity.toLowerCase().contains(lowerQuery) || Retailer_code.toLowerCase().contains(lowerQuery)) {
                                    matchFound = true;

                                }
                            }
                        }

                        if (matchFound) {
                            filteredList.add(retailerListFiletered.get(i));
                        }
                    }
                    filterResults.count = filteredList.size();
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            // Shows the filter output as the new displayed list and reports its size to the
            // listener along with the fixed value 10. The search source is left as it was, so the
            // next query still scans the full set.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                retailerLists = (List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder>) filterResults.values;
                notifyDataSetChanged();
                if (clickListener != null && filterResults != null) {
                    clickListener.dataPass(filterResults.count, 10);
                }
            }
        };
    }

    /**
     * Appends to the displayed list and notifies only the new last position. It needs a list to
     * have been set first.
     */
    public void add(GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder data) {
        retailerLists.add(data);
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Adds items one by one, so each one posts its own insert notification rather than a single
     * range change.
     */
    public void addAll(List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> dataList) {
        for (GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder data : dataList) {
            add(data);
        }
    }

    /**
     * Removes the first element equal to the given one and posts a removal at that index; an item
     * not in the list is ignored.
     */
    public void remove(GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder city) {
        int position = retailerLists.indexOf(city);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first so that no remaining row is typed as LOADING while rows are
     * removed, then removes from the front one at a time, posting one removal per row.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * Sets the flag before appending so that the new last row is already typed LOADING when it is
     * bound. The placeholder order has empty strings, a false favourite and the current
     * orderDetailsLists value, and is never shown as a card.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "", orderDetailsLists));
    }

    /**
     * Drops whatever element is last once the flag is cleared; callers must call it only while the
     * footer is the last row, or a real order is removed.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = retailerLists.size() - 1;
        GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder item = getItem(position);

        if (item != null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder getItem(int position) {
        return retailerLists.get(position);
    }

    /**
     * Uses the position as the item id, so an id follows the slot rather than the order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for the progress footer; it keeps no view references because nothing is bound into
     * it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the card's views once and routes the favourite toggle and both share controls to
     * the adapter's ClickListener, using the adapter position at the moment of the event.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        TextView tvOrderLocation_one, tvOrderLocation_four, tvOrderLocation_two, tvOrderLocation_three;
        ConstraintLayout lnrTrackVehicle, layout_retailer_one, layout_retailer_two, layout_retailer_three, layout_retailer_four, layout_epod, layout_itrack, layout_retailers_first_layer;
        private TextView textView_order_number, textView_status_assigned, textView_label_order, textView_order_date_time;
        TextView textView_ship_to;
        public TextView textView_product_name;

        TextView textView_product_quantity_name, textView_retailer_one_quantity, textView_retailer_two_quantity, textView_retailer_three_quantity, textView_retailer_four_quantity;
        TextView textView_label_product_name, textView_retailer_one_name, textView_retailer_one_id, textView_retailer_two_id, textView_retailer_three_id, textView_retailer_four_id;
        TextView textView_unique_pickup_code;
        private ToggleButton toggle_ongoing_favourite_check;
        ConstraintLayout layout_retailers_second_layer;
        private View lnrUniquePickupCode;
        TextView textView_retailer_two_name, textView_retailer_three_name, textView_retailer_four_name;
        private TextView textView_source_value;
        ConstraintLayout relRateService;
        private ImageView img_share_unique;
        private CardView cardView_retailer;
        private RecyclerView selfRetailer;
        ConstraintLayout layout_share;
        private LinearLayout lnrOrderHolder;

        View view_retailer_one, view_retailer_three;
        TextView textView_product, textView_quantity;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);
            toggle_ongoing_favourite_check = itemView.findViewById(R.id.toggle_ongoing_favourite_check);

            textView_ship_to = itemView.findViewById(R.id.textView_ship_to);
            selfRetailer = itemView.findViewById(R.id.selfRetailer);
            lnrUniquePickupCode = itemView.findViewById(R.id.lnrUniquePickupCode);
            img_share_unique = itemView.findViewById(R.id.img_share_unique);

            img_share_unique.setOnClickListener(this);
            // The checked-change listener is attached only for the roles that show the toggle, so
            // for the retail role toggle changes never reach the listener.
            if (role_type.equalsIgnoreCase("role_del") || role_type.equalsIgnoreCase("role_marketing")) {
                toggle_ongoing_favourite_check.setOnCheckedChangeListener(this);
            }
            textView_product_name = itemView.findViewById(R.id.textView_product_name);
            layout_retailers_second_layer = itemView.findViewById(R.id.layout_retailers_second_layer);

            textView_unique_pickup_code = itemView.findViewById(R.id.textView_unique_pickup_code);
            textView_source_value = itemView.findViewById(R.id.textView_source_value);
            layout_share = itemView.findViewById(R.id.layout_share);
            layout_share.setOnClickListener(this);
            textView_product = itemView.findViewById(R.id.textView_product);
            textView_quantity = itemView.findViewById(R.id.textView_quantity);


        }

        /**
         * Reports a change only while the toggle is shown on screen, so a setChecked call on a
         * view that is not displayed does not count as a user change. It calls clickListener
         * without a null check.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (compoundButton.isShown()) {
                clickListener.onFavouriteOngoing(getAdapterPosition(), isChecked);
            }
        }

        /**
         * The share icon and the share layout send the same share callback with the clicked flag
         * set to true.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_share_unique:
                    if (clickListener != null) {
                        clickListener.onShareClick(getAdapterPosition(), true);
                    }
                    break;

                case R.id.layout_share:
                    if (clickListener != null) {
                        clickListener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
            }
        }

    }

    /**
     * Callbacks the host supplies: favourite changes and share taps report adapter positions, and
     * dataPass receives the filtered count after each search.
     */
    public interface ClickListener {
        void onFavouriteOngoing(int position, boolean isChecked);

        void dataPass(int value, int totalCount);

        void onShareClick(int adapterPosition, boolean clicked);
    }

}
