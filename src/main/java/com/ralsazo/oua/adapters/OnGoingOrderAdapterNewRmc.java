/*
 * Feeds a RecyclerView with ongoing RMC orders, binding each order into a card row and appending a
 * spinner row while a further page loads. Two lists hold the state: retailerLists is what every
 * row reads from, and retailerListFiletered keeps the full set that search runs against.
 * setDataSets points both at one list, and a filter run swaps retailerLists for its result. The
 * add and footer helpers keep both lists in step when they are distinct objects, while remove and
 * clear touch only the displayed one. Taps on a card open an order-detail fragment built from the
 * order serialized to JSON, and share taps and filter counts go out through ClickListener.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.SelectedOrderDetailRmcFragment;

import java.util.ArrayList;
import java.util.List;

public class OnGoingOrderAdapterNewRmc extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * View-type codes returned by getItemViewType: ordinary order rows use ITEM, and the trailing
     * spinner row uses LOADING.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * retailerLists backs every position the RecyclerView asks about, and retailerListFiletered is
     * the source the filter searches and the list an empty query restores. After setDataSets both
     * fields name the same object, so an item added through one is seen through the other.
     */
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists, retailerListFiletered;

    private Activity context;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; while it is true, the
     * last element of retailerLists is a placeholder drawn as the spinner.
     */
    private boolean isLoadingAdded = false;
    /**
     * Read only by fillRetailersList, where getisADDealer decides whether an AD self-order shows
     * the delivery customer's code and name.
     */
    private AppSharedPreferences preferences;
    private String role_type;
    /**
     * Receives share taps, favourite toggles and the post-filter match count. It is public, so it
     * may be replaced after construction, and the share and filter paths check it for null first.
     */
    public ClickListener clickListener;
    private static final String TAGG = OnGoingOrderAdapterNewRmc.class.getName();

    /**
     * The context must be a ContainerActivity, because both card click handlers cast it to reach
     * its support fragment manager. It also supplies the preferences and the not-available and
     * unit strings.
     */
    public OnGoingOrderAdapterNewRmc(Activity context, ClickListener itemClickListener,
                                     String role_type) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.role_type = role_type;
        this.clickListener = itemClickListener;
    }

    /**
     * Returns the displayed list itself rather than a copy, so after a search it holds only the
     * matching orders.
     */
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }

    /**
     * Replaces both lists with the same reference, which drops any active search result and makes
     * later adds land once in the shared list. A null list gives an empty adapter through
     * getItemCount.
     */
    public void setDataSets(List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
        this.retailerListFiletered = retailerLists;
        notifyDataSetChanged();
    }

    /**
     * Takes a new displayed list and, in the unfiltered backup, swaps in updatedOrder for the
     * first entry whose SAP order id matches it ignoring case. Null entries and empty ids are
     * skipped. For example, backup ids A1, b2, C3 and an update with id B2 replace the second
     * entry only.
     */
    public void updateOriginalList(List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists,
                                   GetRmcOrdersByUserIdQuery.OrderVoList updatedOrder) {
        this.retailerLists = retailerLists;
        if (retailerListFiletered != null && retailerListFiletered.size() > 0) {
            // The label sits on the if statement, so break search leaves the whole block after the
            // first match, not only the for loop.
            search:
            if (updatedOrder != null) {
                for (int i = 0; i < retailerListFiletered.size(); i++) {
                    if (retailerListFiletered.get(i) != null) {
                        if (!TextUtils.isEmpty(retailerListFiletered.get(i).orderIdSAP())) {
                            if (!TextUtils.isEmpty(updatedOrder.orderIdSAP())) {
                                if (retailerListFiletered.get(i).orderIdSAP().equalsIgnoreCase(updatedOrder.orderIdSAP())) {
                                    // Only the backup is patched here; the displayed list is
                                    // whatever the caller passed in.
                                    retailerListFiletered.set(i, updatedOrder);
                                    MyLog.showLogE(TAGG, "Match found");
                                    break search;
                                }
                            }
                        }
                    }
                }
            }

        }
        // Notifies for every row because the displayed list may be a different object from the one
        // it replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is the loading footer only when it is the last row and a footer has been added.
        // A list holding nothing but the footer shows the spinner alone.
        return (position == retailerLists.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each view type inflates its own layout, and the holder class has to match the type
        // because onBindViewHolder casts using the same getItemViewType result.
        switch (viewType) {
            case ITEM:
                View viewPic = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_ongoing_new_rmc, parent, false);
                viewHolder = new OnGoingOrderAdapterNewRmc.ItemViewHolder(viewPic);
                break;
            case LOADING:
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new OnGoingOrderAdapterNewRmc.LoadingVH(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The view type is recomputed from the position rather than read from the holder. It
        // matches the holder made for that position only while isLoadingAdded has not changed in
        // between.
        switch (getItemViewType(position)) {
            case ITEM:
                final ItemViewHolder holderHistory = (ItemViewHolder) holder;
                // The favourite toggle is hidden for every ongoing order row.
                holderHistory.toggle_ongoing_favourite_check.setVisibility(View.GONE);

                // The number is shown with a leading hash, so orderId 1045 gives #1045.
                if (retailerLists.get(position).orderId() != null)
                    holderHistory.textView_order_number.setText("#" + retailerLists.get(position).orderId());

                // orderStatusDetails is read without a check, so it must be non-null. The placed
                // date must hold a 'T' between its date and time parts. The date part is
                // reformatted with the dd MMM yy pattern, and the time part is cut at its first
                // dot to drop fractional seconds, converted and upper-cased, giving text of the
                // form TIME | DATE. Without a 'T', split[1] is out of range and binding throws.
                if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    String[] split = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
                    String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", split[0]);
                    String[] time = split[1].split("\\.");
                    String newTime = AppConstants.convertTime(time[0]);
                    holderHistory.textView_order_date_time.setText(newTime.toUpperCase() + " | " + date);
                }

                // Only the first retailer slot is used here. The second layer and slots two to
                // four are hidden on every bind, so a recycled view shows none of them.
                holderHistory.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                holderHistory.layout_retailers_second_layer.setVisibility(View.GONE);
                holderHistory.layout_retailer_one.setVisibility(View.VISIBLE);
                holderHistory.layout_retailer_two.setVisibility(View.GONE);
                holderHistory.layout_retailer_three.setVisibility(View.GONE);
                holderHistory.layout_retailer_four.setVisibility(View.GONE);

                // The lambda captures the position at bind time, so the order opened is whatever
                // sits at that index of retailerLists when the tap happens.
                holderHistory.layout_retailer_one.setOnClickListener(v -> {
                    Fragment fragmentByTag = ((ContainerActivity) context).
                            getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    // If no fragment carries the FRAGMENT_ORDER_TABS tag, the tap does nothing.
                    // Otherwise the detail fragment is added on top, not replaced, in
                    // frameOrderContainer through the tabs fragment's parent manager, with the
                    // order passed as a Gson JSON string and the mode string ongoing.
                    if (fragmentByTag != null) {
                        Gson gson = new Gson();
                        String myJson = gson.toJson(retailerLists.get(position));
                        AppConstants.addNestedChildFragment(fragmentByTag.getParentFragmentManager(),
                                R.id.frameOrderContainer, SelectedOrderDetailRmcFragment.getInstance
                                        ("ongoing", myJson), "FRAGMENT_SELECTED_ORDER_DETAIL",
                                "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                });

                GetRmcOrdersByUserIdQuery.OrderVoList orderDetail_one = retailerLists.get(position);

                // Shipping location id and value each have their own view, set to GONE when empty
                // so the card takes no space for them.
                if (!TextUtils.isEmpty(orderDetail_one.shippingLocation())) {
                    holderHistory.textView_retailer_one_id.setVisibility(View.VISIBLE);
                    holderHistory.textView_retailer_one_id.setText(orderDetail_one.shippingLocation());
                } else {
                    holderHistory.textView_retailer_one_id.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderDetail_one.shippingLocationValue())) {
                    holderHistory.textView_retailer_one_name.setVisibility(View.VISIBLE);
                    holderHistory.textView_retailer_one_name.setText(orderDetail_one.shippingLocationValue());
                } else {
                    holderHistory.textView_retailer_one_name.setVisibility(View.GONE);
                }

                // Falls back to the not-available string when the delivery details, the address or
                // its third line is missing, so the location line always gets some text.
                if (orderDetail_one.deliveryDetails() != null) {
                    GetRmcOrdersByUserIdQuery.DeliveryAddress deliveryAddress =
                            orderDetail_one.deliveryDetails().deliveryAddress();
                    if (deliveryAddress != null) {
                        if (!TextUtils.isEmpty(deliveryAddress.deliveryAddressLine3())) {
                            holderHistory.tvOrderLocation_one.setText(deliveryAddress.deliveryAddressLine3());
                        } else {
                            holderHistory.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                        }
                    } else {
                        holderHistory.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                    }
                } else {
                    holderHistory.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                }

                //Set Product Name
                if (retailerLists.get(position).productAlias() != null)
                    holderHistory.textView_product_name.setText(retailerLists.get(position).productAlias());
                else
                    holderHistory.textView_product_name.setText(context.getResources().getString(R.string.not_available));

                //Set Order Quantity
                if (retailerLists.get(position).totalOrderQuantity() != null) {
                    // Each quantity is printed with String.valueOf, then a space and the cum_unit
                    // string, so a total of 12.5 reads as 12.5 followed by the unit. Dispatched
                    // and pending below follow the same pattern.
                    holderHistory.textView_order_quantity.setText(String.valueOf(retailerLists.get(position).
                            totalOrderQuantity()).concat(" ").concat(context.getResources().getString(R.string.cum_unit)));
                } else
                    holderHistory.textView_order_quantity.setText(context.getResources().getString(R.string.not_available));

                //Set Dispatched
                if (retailerLists.get(position).dispatcheQTY() != null) {
                    holderHistory.textView_dispatched.setText(String.valueOf(retailerLists.get(position)
                            .dispatcheQTY()).concat(" ").concat(context.getResources().getString(R.string.cum_unit)));
                } else
                    holderHistory.textView_dispatched.setText(context.getResources().getString(R.string.not_available));

                //Set Pending
                if (retailerLists.get(position).pendingQuantity() != null) {
                    holderHistory.textView_pending.setText(String.valueOf(retailerLists.get(position)
                            .pendingQuantity()).concat(" ").concat(context.getResources().getString(R.string.cum_unit)));
                } else
                    holderHistory.textView_pending.setText(context.getResources().getString(R.string.not_available));
                break;
            case LOADING:
                break;
        }
    }

    /**
     * Fills one retailer slot of the card from an OrderDetail. For a self order it hides the
     * retailer fields and shows either the AD delivery customer or the self label; otherwise it
     * shows the retailer id and name. It then writes the quantity and makes the slot open the
     * order's detail screen. The location text comes from the parent order's
     * shippingLocationValue, not from orderDetail.
     */
    private void fillRetailersList(int position, GetRmcOrdersByUserIdQuery.OrderDetail orderDetail,
                                   ConstraintLayout layout_retailer, TextView textView_retailer_id,
                                   TextView textView_retailer_name, TextView textView_order_location_retailer,
                                   TextView textView_retailer_quantity) {
        layout_retailer.setVisibility(View.VISIBLE);
        boolean self_order = orderDetail.selfOrder();

        if (retailerLists.get(position).shippingLocationValue() != null) {
            textView_order_location_retailer.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            textView_order_location_retailer.setText(context.getResources().getString(R.string.not_available));
        }

        if (self_order) {
            textView_retailer_id.setVisibility(View.INVISIBLE);
            textView_retailer_name.setVisibility(View.INVISIBLE);
            textView_order_location_retailer.setVisibility(View.GONE);

            // isADLogin records whether the AD branch below took over the id and name. When it did
            // not, the slot falls back to the self label.
            boolean isADLogin = false;
            // The AD customer is shown only when the order's role is AD in any letter case, the
            // signed-in user is not flagged as an AD dealer in preferences, and the order has a
            // delivery address. An empty customerCode or companyName leaves its view invisible.
            if (retailerLists.get(position) != null) {
                if (!TextUtils.isEmpty(retailerLists.get(position).role())) {
                    if (retailerLists.get(position).role().equalsIgnoreCase("AD")) {
                        if (!preferences.getisADDealer()) {
                            if (retailerLists.get(position).deliveryDetails() != null) {
                                GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = retailerLists.get(position);
                                if (orderVoList != null) {
                                    if (orderVoList.deliveryDetails() != null) {
                                        if (orderVoList.deliveryDetails().deliveryAddress() != null) {
                                            isADLogin = true;
                                            if (!TextUtils.isEmpty(orderVoList.deliveryDetails().deliveryAddress().customerCode())) {
                                                textView_retailer_id.setVisibility(View.VISIBLE);
                                                textView_retailer_id.
                                                        setText(orderVoList.deliveryDetails().deliveryAddress().customerCode());
                                            }
                                            if (!TextUtils.isEmpty(orderVoList.deliveryDetails().deliveryAddress().companyName())) {
                                                textView_retailer_name.setVisibility(View.VISIBLE);
                                                textView_retailer_name.setText(orderVoList.deliveryDetails().deliveryAddress().companyName());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!isADLogin) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(context.getResources().getString(R.string.label_self));
            }
        } else {
            // Each retailer field is made visible only when present; a null value leaves that
            // view's visibility and text unchanged.
            if (orderDetail.retailerId() != null) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(orderDetail.retailerId() == null ? context.getResources().getString(R.string.not_available) : orderDetail.retailerId());
            }
            if (orderDetail.retailerName() != null) {
                textView_retailer_name.setVisibility(View.VISIBLE);
                textView_retailer_name.setText(orderDetail.retailerName() == null ? context.getResources().getString(R.string.not_available) : orderDetail.retailerName());
            }
            textView_order_location_retailer.setVisibility(View.VISIBLE);
        }

        // The quantity goes through AppConstants.getFormattedQty and gets the label_mt_value
        // suffix; with no quantity, the previous text stays.
        if (orderDetail.quantity() != null) {
            Double aDouble = orderDetail.quantity().doubleValue();
            textView_retailer_quantity.setText(AppConstants.getFormattedQty(aDouble) + " " + context.getResources().getString(R.string.label_mt_value));
        }

        // Unlike the card tap in onBindViewHolder, this tap replaces the container's fragment
        // instead of adding on top of it.
        layout_retailer.setOnClickListener(v -> {
            Fragment fragmentByTag = ((ContainerActivity) context).
                    getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            if (fragmentByTag != null) {
                Gson gson = new Gson();
                String myJson = gson.toJson(retailerLists.get(position));
                AppConstants.replaceNestedChildFragment(fragmentByTag.getParentFragmentManager(),
                        R.id.frameOrderContainer, SelectedOrderDetailRmcFragment.getInstance
                                ("ongoing", myJson), "FRAGMENT_SELECTED_ORDER_DETAIL",
                        "FRAGMENT_SELECTED_ORDER_DETAIL");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDataSets is called, counts as zero rows.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so the displayed list is swapped and the RecyclerView notified only on the main
        // thread.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result list becomes the displayed list by reference. For an empty query that
                // is retailerListFiletered itself, so both fields again name one object.
                retailerLists = (ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (clickListener != null && filterResults != null) {
                    // Reports the match count to the listener together with the fixed value 10.
                    clickListener.dataPass(filterResults.count, 10);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                //Create a new array list that will hold our filtered results.
                ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList> FilteredArrList = new ArrayList<>();

                // The first search copies the displayed list when no backup exists yet. After
                // setDataSets the backup already exists and is the same object.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists); // saves the original data in retailerListFiletered
                }

                // An empty or null query matches everything in the backup, and the count is zero
                // if there is no backup.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = retailerListFiletered == null ? 0 : retailerListFiletered.size();
                    results.values = retailerListFiletered;
                } else {
                    // The query is turned into a String so that the (String) casts below succeed.
                    charSequence = charSequence.toString();

                    // This loop collects the orders matching the search text.
                    for (int i = 0; i < retailerListFiletered.size(); i++) {
                        GetRmcOrdersByUserIdQuery.OrderVoList data = retailerListFiletered.get(i);
                        // An order is kept if any one test below matches. The tests are not
                        // exclusive, and a later test can only set the flag, never clear it.
                        boolean canAddInList = false;
                        try {
                            if (data != null) {
                                // The SAP id test is case-sensitive, while the text tests that
                                // follow lower-case both sides. A query ab matches a product alias
                                // Slab-AB, but matches an SAP id only if the id contains ab
                                // exactly.
                                if ((data.orderIdSAP()) != null && String.valueOf(data.orderIdSAP()).contains(charSequence.toString())) {
                                    canAddInList = true;
                                }

                                if (data.productAlias() != null && data.productAlias().toLowerCase()
                                        .contains(((String) charSequence).toLowerCase())) {
                                    canAddInList = true;
                                }

                                if (!TextUtils.isEmpty(data.shippingLocation()) && data.shippingLocation()
                                        .toLowerCase().contains(((String) charSequence).toLowerCase())) {
                                    canAddInList = true;
                                }

                                if (!TextUtils.isEmpty(data.shippingLocationValue()) && data.shippingLocationValue()
                                        .toLowerCase().contains(((String) charSequence).toLowerCase())) {
                                    canAddInList = true;
                                }

                                if (data.deliveryDetails() != null) {
                                    GetRmcOrdersByUserIdQuery.DeliveryAddress deliveryAddress =
                                            data.deliveryDetails().deliveryAddress();
                                    if (deliveryAddress != null) {
                                        if (!TextUtils.isEmpty(deliveryAddress.deliveryAddressLine3())) {
                                            if (data.deliveryDetails().deliveryAddress().deliveryAddressLine3()
                                                    .toLowerCase().contains(((String) charSequence).toLowerCase())) {
                                                canAddInList = true;
                                            }
                                        }
                                    }
                                }

                                // The quantity tests run only when the query is all digits and
                                // compare numbers through Utility.compareFloatNum. A query of 12
                                // can therefore match a total order or dispatched quantity of 12
                                // even when no text field contains it.
                                if (data.totalOrderQuantity() != null) {
                                    if (Utility.isDigitsOnly(charSequence.toString())) {
                                        MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly found=");
                                        if (Utility.compareFloatNum(data.totalOrderQuantity(),
                                                Double.valueOf(charSequence.toString()))) {
                                            canAddInList = true;
                                        }
                                    } else {
                                        MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly Not found=");
                                    }
                                }

                                if (data.dispatcheQTY() != null) {
                                    if (Utility.isDigitsOnly(charSequence.toString())) {
                                        MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly found=");
                                        if (Utility.compareFloatNum(data.dispatcheQTY(),
                                                Double.valueOf(charSequence.toString()))) {
                                            canAddInList = true;
                                        }
                                    } else {
                                        MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly Not found=");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (canAddInList) {
                            FilteredArrList.add(retailerListFiletered.get(i));
                        }
                    }

                    // The count is the number of matches, which publishResults passes on to the
                    // listener.
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }

    /*
    Helpers
    _________________________________________________________________________________________________
     */
    public void add(GetRmcOrdersByUserIdQuery.OrderVoList mc) {
        // The item is appended to the list currently on screen and, after a filter has run, to
        // the unfiltered list too.
        retailerLists.add(mc);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(mc);
        }
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Appends one item at a time through add, so each item gets its own insert notification and
     * also reaches a separate backup list.
     */
    public void addAll(List<GetRmcOrdersByUserIdQuery.OrderVoList> mcList) {
        for (GetRmcOrdersByUserIdQuery.OrderVoList mc : mcList) {
            add(mc);
        }
    }

    /**
     * Removes the first element equal to the given one from the displayed list only, and does
     * nothing if it is absent. A backup that is a different object keeps the item.
     */
    public void remove(GetRmcOrdersByUserIdQuery.OrderVoList city) {
        int position = retailerLists.indexOf(city);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag, then empties the displayed list from the front with one removal
     * notification per row. A backup that is a separate list keeps its items.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * The footer placeholder counts as a row, so a list holding only the spinner is not empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Sets the flag before adding, so by the time the insert is bound, getItemViewType already
     * reports the new last row as LOADING. The placeholder order goes through add, so it also
     * lands in a separate backup list.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetRmcOrdersByUserIdQuery.OrderVoList(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                false,
                "",
                "",
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                "",
                "",
                "",
                0.0,
                "",
                0.0,
                false,
                false,
                "",
                0.0,
                0.0,
                "",
                "",
                "",
                "",
                "")
        );
    }

    /**
     * Drops the last element of the displayed list, and the last element of the backup when that
     * is a separate object, mirroring addLoadingFooter. It expects the footer to still be last,
     * and the list must be non-empty, since otherwise the position would be -1. A null last entry
     * is left in place, though the flag is still cleared.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetRmcOrdersByUserIdQuery.OrderVoList retailerList = getItem(position);
        if (retailerList != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * Indexes straight into the displayed list, so out-of-range positions throw.
     */
    public GetRmcOrdersByUserIdQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    /**
     * Ids are plain positions, so they shift whenever rows are inserted, removed or filtered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
    ViewHolders
    _________________________________________________________________________________________________
     */

    protected class LoadingVH extends RecyclerView.ViewHolder {
        /**
         * The spinner row has no bound views, so onBindViewHolder does nothing for it.
         */
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the card's views once per inflated row so binding does no lookups. Only layout_share
     * gets a click listener, and its taps go to onClick.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements
            CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        private CardView cardView_retailer;
        private ToggleButton toggle_ongoing_favourite_check;
        private TextView textView_order_number, textView_order_date_time,
                textView_status_assigned;
        TextView textView_retailer_one_id,
                textView_retailer_one_name, textView_retailer_one_quantity,
                textView_retailer_two_id, textView_retailer_two_name,
                textView_retailer_three_id, textView_retailer_three_name,
                textView_retailer_four_id, textView_retailer_four_name,
                textView_retailer_two_quantity, textView_retailer_three_quantity,
                textView_retailer_four_quantity;
        public TextView textView_product_name, textView_order_quantity, textView_dispatched,
                textView_pending;
        private LinearLayout lnrOrderHolder;
        private TextView textView_label_order;
        TextView textView_label_product_name;
        ConstraintLayout lnrTrackVehicle;
        ConstraintLayout layout_retailers_first_layer;
        ConstraintLayout layout_retailers_second_layer;
        ConstraintLayout layout_retailer_one;
        ConstraintLayout layout_retailer_two;
        ConstraintLayout layout_retailer_three;
        ConstraintLayout layout_retailer_four;
        ConstraintLayout layout_epod;
        ConstraintLayout layout_itrack;
        ConstraintLayout relRateService;
        TextView tvOrderLocation_one;
        TextView tvOrderLocation_two;
        TextView tvOrderLocation_three;
        TextView tvOrderLocation_four;
        View view_retailer_one;
        View view_retailer_three;
        ConstraintLayout layout_share;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);

            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);
            toggle_ongoing_favourite_check = itemView.findViewById(R.id.toggle_ongoing_favourite_check);
            textView_retailer_one_id = itemView.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = itemView.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = itemView.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity = itemView.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one = itemView.findViewById(R.id.layout_retailer_one);

            textView_retailer_two_id = itemView.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name = itemView.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two = itemView.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity = itemView.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two = itemView.findViewById(R.id.layout_retailer_two);

            textView_retailer_three_id = itemView.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name = itemView.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three = itemView.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity = itemView.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three = itemView.findViewById(R.id.layout_retailer_three);

            textView_retailer_four_id = itemView.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = itemView.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = itemView.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = itemView.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four = itemView.findViewById(R.id.layout_retailer_four);

            textView_product_name = itemView.findViewById(R.id.textView_product_name);
            textView_order_quantity = itemView.findViewById(R.id.textView_order_quantity);
            textView_dispatched = itemView.findViewById(R.id.textView_dispatched);
            textView_pending = itemView.findViewById(R.id.textView_pending);
            layout_retailers_first_layer = itemView.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = itemView.findViewById(R.id.layout_retailers_second_layer);
            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            view_retailer_three = itemView.findViewById(R.id.view_retailer_three);
            layout_share = itemView.findViewById(R.id.layout_share);
            // The holder itself is the listener, so a share tap resolves its position through
            // getAdapterPosition when the tap happens, not at bind time.
            layout_share.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isShown is false while the view or any of its ancestors is not visible, so a hidden
            // toggle sends nothing to the listener.
            if (buttonView.isShown()) {
                clickListener.onFavouriteOngoing(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_share) {
                if (clickListener != null) {
                    // The listener may receive RecyclerView.NO_POSITION while the row's position
                    // is pending, and the flag argument is always true from here.
                    clickListener.onShareClick(getAdapterPosition(), true);
                }
            }
        }
    }


    /**
     * Callbacks the hosting screen supplies: favourite toggles, the filter's match count, and
     * share taps.
     */
    public interface ClickListener {
        void onFavouriteOngoing(int position, boolean isChecked);

        /**
         * Called after each filter run with the number of matching orders and the constant 10.
         */
        void dataPass(int count, int pageFrom);

        void onShareClick(int position, boolean isChecked);
    }
}
