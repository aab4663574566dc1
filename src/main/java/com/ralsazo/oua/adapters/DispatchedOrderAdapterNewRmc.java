/*
 * Shows a list of dispatched orders in a RecyclerView, with one row per order and an optional
 * progress footer at the end for paging. Each bind reads the order at that position from
 * retailerLists, fills dates, numbers, quantities, status and rating, and shows or hides parts
 * based on the stored user role. Taps either go to the DispatchedListener or open a detail or
 * EpodFragment inside the fragment tagged "FRAGMENT_ORDER_TABS", after first handing this adapter,
 * its list and the position to the ContainerActivity. Searching keeps the full list in
 * retailerListFiletered and swaps retailerLists for the matching orders, so the two fields share
 * one list until a filter with a non-empty query runs.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.EpodFragment;
import com.ralsazo.oua.views.OrderListTabsRmcFragment;
import com.ralsazo.oua.views.SelectedOrderDetailRmcFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that also implements Filterable. Rows are bound from retailerLists, and the
 * Filter searches retailerListFiletered. The context passed in is cast to ContainerActivity in
 * every row tap handler, so it must be one.
 */
public class DispatchedOrderAdapterNewRmc extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Log tag passed to MyLog.showLogE throughout this class.
     */
    private final static String TAGG = DispatchedOrderAdapterNewRmc.class.getName();

    /**
     * Full list used as the search source. setDataSets makes it the same object as retailerLists.
     * After a non-empty search the two differ, and this one still holds every order.
     */
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerListFiletered;
    /**
     * List that is actually shown and that every position refers to. After a search it holds only
     * the matches, so positions passed to the listener or the ContainerActivity index into this
     * list.
     */
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists;
    /**
     * Receives row taps, rating changes and the match count after filtering. Several call sites
     * check it for null first.
     */
    private DispatchedListener listener;
    private Activity context;


    /**
     * Read on every bind and in each view holder constructor to get the user role and the AD
     * dealer flag.
     */
    private AppSharedPreferences preferences;
    private final OrderListTabsRmcFragment orderListTabsRmcFragment;
    /**
     * View type for a normal order row, inflated from row_order_list_dispatched_new_rmc.
     */
    private static final int ITEM = 0;
    /**
     * View type for the progress footer row, inflated from item_progress.
     */
    private static final int LOADING = 1;
    /**
     * True while a footer placeholder is the last entry. getItemViewType reads it, and clear and
     * removeLoadingFooter reset it.
     */
    private boolean isLoadingAdded = false;

    /**
     * Callbacks raised by the rows and by the filter. dataPass receives the filtered count with
     * request code 11. The view holder calls onShareClick, onItrackClick, onFavouriteDispatched
     * and onDispatchedRatingChanged with the adapter position.
     */
    public interface DispatchedListener {
        void dataPass(int count, int requestCode);

        void onDeliveryConfirmed(int position, boolean checked);

        void onShareClick(int position, boolean mTrue);

        void onFavouriteDispatched(int position, boolean checked);

        void onDispatchedRatingChanged(int position, float rating);

        void onItrackClick(int adapterPosition);
    }

    /**
     * The lists stay null until setDataSets or setRetailerLists is called. Until then getItemCount
     * returns 0, but add would fail.
     */
    public DispatchedOrderAdapterNewRmc(Activity context, DispatchedListener listener, OrderListTabsRmcFragment OrderListTabsRmcFragment) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.listener = listener;
        orderListTabsRmcFragment = OrderListTabsRmcFragment;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case ITEM:
                View itemView;
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_order_list_dispatched_new_rmc, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            case LOADING:
                View viewLoader = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(viewLoader);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while isLoadingAdded is set and the
        // list has more than one entry. With 5 entries and a footer added, position 4 is LOADING
        // and positions 0 to 3 are ITEM. With a single entry, position 0 stays ITEM.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0 ? LOADING : ITEM);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding is driven entirely by the current retailerLists entry at this position. Views
        // are recycled, so each field that is set in one branch needs a value or visibility in the
        // other branch too, or it keeps what an earlier row set.
        switch (getItemViewType(position)) {
            case ITEM:
                // Set the data to the views here
                final ItemViewHolder mItemView = (ItemViewHolder) holder;
                // The role is read again on every bind. "role_del" shows the rating area and hides
                // the vehicle tracking link. "role_ret" does the reverse. Any other role leaves
                // these views as the layout or an earlier binding set them.
                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    mItemView.relRateService.setVisibility(View.VISIBLE);
                    mItemView.layout_epod.setVisibility(View.GONE);
                    mItemView.layout_itrack.setVisibility(View.GONE);
                    mItemView.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    mItemView.lnrTrackVehicle.setVisibility(View.GONE);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    mItemView.relRateService.setVisibility(View.GONE);
                    mItemView.layout_epod.setVisibility(View.GONE);
                    mItemView.layout_itrack.setVisibility(View.GONE);
                    mItemView.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    mItemView.lnrTrackVehicle.setVisibility(View.VISIBLE);
                }

                // Null order ids leave the previous text in place. Otherwise the id is shown with
                // a leading "#".
                if (retailerLists.get(position).orderId() != null) {
                    mItemView.textView_order_number.setText("#" + retailerLists.get(position).orderId());
                }
                // Timestamps are split on "T" into a date and a time part. The time is then cut at
                // the first "." so fractional seconds are dropped. For example,
                // "<date>T<hh:mm:ss>.<fraction>" gives "<date>" for getCurrentMonthWithYear and
                // "<hh:mm:ss>" for convertTime. A value without "T" would have no index 1.
                if (retailerLists.get(position).orderStatusDetails() != null && retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    String[] splitDateTime = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
                    String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDateTime[0]);
                    String[] splitTime = splitDateTime[1].split("\\.");
                    String time = AppConstants.convertTime(splitTime[0]);
                    mItemView.textView_order_date_time.setText(time.toUpperCase() + " | " + date);
                }
                // The same order object is used below. The earlier lines read it through
                // retailerLists.get(position) repeatedly.
                GetRmcOrdersByUserIdQuery.OrderVoList orderVoDetails = retailerLists.get(position);
                if (orderVoDetails != null) {
                    /*Visibility of date and time and invoice Number*/
                    if (orderVoDetails.orderStatusDetails() != null && !TextUtils.isEmpty(orderVoDetails.orderStatusDetails().dispatchedDate())) {
                        // The dispatched time uses the same split and format as the placed time,
                        // and is hidden when the value is null or empty.
                        mItemView.textView_invoice_date_time.setVisibility(View.VISIBLE);
                        String[] splitDateTime = orderVoDetails.orderStatusDetails().dispatchedDate().split("T");
                        String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDateTime[0]);
                        String[] splitTime = splitDateTime[1].split("\\.");
                        String time = AppConstants.convertTime(splitTime[0]);
                        mItemView.textView_invoice_date_time.setText(time.toUpperCase() + " | " + date);
                    } else {
                        mItemView.textView_invoice_date_time.setVisibility(View.GONE);
                    }

                    // TextUtils.isEmpty treats null and "" alike, so an order without an invoice
                    // number leaves the previous text.
                    if (!TextUtils.isEmpty(orderVoDetails.invoiceNumber())) {
                        mItemView.textView_order_Invoice_number.setText("#" + orderVoDetails.invoiceNumber());
                    }

                    /*Check for vehicle Number*/
                    if (orderVoDetails.vehicleDetail() != null && orderVoDetails.vehicleDetail().vehicleNumber() != null) {
                        // The vehicle number is shown only when present, and otherwise keeps the
                        // recycled text.
                        mItemView.textView_vehicle.setText(retailerLists.get(position).vehicleDetail().vehicleNumber());
                    }

                    // Status priority is delivered, then deferred, then the label_eod action with
                    // an orange border. A null Boolean counts as false in each test, and any
                    // exception is only printed.
                    try {
                        if (orderVoDetails.delivered() != null && orderVoDetails.delivered()) {
                            mItemView.textView_status_assigned.setText(context.getResources().getString(R.string.delivery_confirmed));
                            mItemView.textView_status_assigned.setClickable(false);
                            mItemView.textView_status_assigned.setEnabled(false);
                            // Clearing the background removes the orange border used for the
                            // label_eod state.
                            mItemView.textView_status_assigned.setBackground(null);
                        } else if (orderVoDetails.isDefer() != null && orderVoDetails.isDefer()) {
                            mItemView.textView_status_assigned.setText(context.getResources().getString(R.string.label_defer));
                            mItemView.textView_status_assigned.setClickable(false);
                            mItemView.textView_status_assigned.setEnabled(false);
                            mItemView.textView_status_assigned.setBackground(null);
                        } else {
                            mItemView.textView_status_assigned.setText(context.getResources().getString(R.string.label_eod));
                            mItemView.textView_status_assigned.setBackground(ContextCompat.getDrawable(context, R.drawable.border_button_orange));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The first retailer layer and slot one are always shown, and the second layer and
                // slots two to four are always hidden. Only slot one is filled, and it is filled
                // from order-level fields.
                mItemView.layout_retailers_first_layer.setVisibility(View.VISIBLE);

                mItemView.layout_retailers_second_layer.setVisibility(View.GONE);
                mItemView.layout_retailer_one.setVisibility(View.VISIBLE);
                mItemView.layout_retailer_two.setVisibility(View.GONE);
                mItemView.layout_retailer_three.setVisibility(View.GONE);
                mItemView.layout_retailer_four.setVisibility(View.GONE);

                // The listener captures the bind-time position. It publishes this adapter, the
                // current shown list and that position to ContainerActivity, and resets its defer,
                // epod, rating and changed flags. Then it serialises the order with Gson and opens
                // SelectedOrderDetailRmcFragment in frameOrderContainer under the tag
                // "FRAGMENT_SELECTED_ORDER_DETAIL".
                mItemView.layout_retailer_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens when the order tabs fragment is not in the activity's
                        // fragment manager, because the detail screen is added through its parent
                        // fragment manager.
                        Fragment orderTabsFragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        if (orderTabsFragment != null) {
                            try {
                                if (context != null) {
                                    ((ContainerActivity) context).setDispatchedOrderAdapterRmc(DispatchedOrderAdapterNewRmc.this);
                                    ((ContainerActivity) context).setDispatchedOrderVOListRMC(getRetailerLists());
                                    ((ContainerActivity) context).setOrderDetailDataChangedPosition(position);
                                    ((ContainerActivity) context).setOrderDetailDeffer(false);
                                    ((ContainerActivity) context).setOrderDetailEpod(false);
                                    ((ContainerActivity) context).setOrderRating(0);
                                    ((ContainerActivity) context).setOrderDetailDataChanged(false);
                                }
                                // The order goes to the detail fragment as a JSON string together
                                // with the mode "dispatched".
                                Gson gson = new Gson();
                                GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = retailerLists.get(position);
                                String retailerDataNew = gson.toJson(orderVoList);
                                SelectedOrderDetailRmcFragment selectedOrderDetailFragment = (SelectedOrderDetailRmcFragment) SelectedOrderDetailRmcFragment
                                        .getInstance("dispatched", retailerDataNew);
                                AppConstants.addNestedChildFragment(orderTabsFragment.getParentFragmentManager(), R.id.frameOrderContainer,
                                        selectedOrderDetailFragment, "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // Slot one shows the shipping location code and name, and hides each one when it
                // is empty.
                if (!TextUtils.isEmpty(orderVoDetails.shippingLocation())) {
                    mItemView.textView_retailer_one_id.setVisibility(View.VISIBLE);
                    mItemView.textView_retailer_one_id.setText(orderVoDetails.shippingLocation());
                } else {
                    mItemView.textView_retailer_one_id.setVisibility(View.GONE);
                }

                // The quantity is concatenated as a Double, so 12.0 becomes "12.0 " followed by
                // the cum_unit string. A null quantity shows not_available.
                if (orderVoDetails.totalOrderQuantity() != null) {
                    Double quantity = orderVoDetails.totalOrderQuantity();
                    mItemView.textView_retailer_one_quantity.setText(quantity + " " + context.getResources().getString(R.string.cum_unit));
                } else {
                    mItemView.textView_retailer_one_quantity.setText(context.getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(orderVoDetails.shippingLocationValue())) {
                    mItemView.textView_retailer_one_name.setVisibility(View.VISIBLE);
                    mItemView.textView_retailer_one_name.setText(orderVoDetails.shippingLocationValue());
                } else {
                    mItemView.textView_retailer_one_name.setVisibility(View.GONE);
                }

                if (orderVoDetails.deliveryDetails() != null) {
                    if (orderVoDetails.deliveryDetails().deliveryAddress() != null) {
                        if (!TextUtils.isEmpty(orderVoDetails.deliveryDetails().deliveryAddress().deliveryAddressLine3())) {
                            mItemView.tvOrderLocation_one.setText(orderVoDetails.deliveryDetails().deliveryAddress().deliveryAddressLine3());
                        } else {
                            mItemView.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                        }
                    } else {
                        mItemView.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                    }
                } else {
                    mItemView.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                }


                // The builder stays empty when dispatcheQTY is null. In that case the invoice
                // quantity view keeps its previous text instead of being cleared.
                StringBuilder invoiceQTYProductName = new StringBuilder();
                if (retailerLists.get(position).dispatcheQTY() != null) {
                    invoiceQTYProductName.append(retailerLists.get(position).dispatcheQTY());
                    invoiceQTYProductName.append(" ");
                    invoiceQTYProductName.append(context.getResources().getString(R.string.cum_unit));
                }

                if (!TextUtils.isEmpty(invoiceQTYProductName.toString())) {
                    mItemView.textView_invoice_qty_product_name.setText(invoiceQTYProductName.toString());
                }

                // A null product alias shows not_available. An empty alias is shown as is.
                String productName = "";
                if (retailerLists.get(position).productAlias() != null) {
                    productName = retailerLists.get(position).productAlias();
                } else {
                    productName = context.getResources().getString(R.string.not_available);
                }
                mItemView.product_name.setText(productName);

                // A missing feedbackDetail means rating 0. This number decides below whether the
                // bar can still be edited.
                int rating = 0;
                if (retailerLists.get(position).feedbackDetail() != null) {
                    rating = retailerLists.get(position).feedbackDetail().rating();
                    MyLog.showLogE(TAGG, "Adpter rating=" + retailerLists.get(position).feedbackDetail().rating());
                }
                MyLog.showLogE(TAGG, "Adpter Postion=" + position);
                MyLog.showLogE(TAGG, "Adpter rating=" + rating);

                // The rating is set before the enabled state changes. The view holder listener
                // ignores events that are not from the user, so this call is never reported as a
                // new rating.
                mItemView.dispatchRating.setRating(rating);

                try {
                    // A rating above 0 turns the bar into a read-only indicator. A rating of 0
                    // makes it clickable so a rating can be given. For example, a stored rating of
                    // 4 locks the bar at 4 stars.
                    if (rating > 0) {
                        mItemView.dispatchRating.setClickable(false);
                        mItemView.dispatchRating.setEnabled(false);
                        mItemView.dispatchRating.setFocusable(false);
                        mItemView.dispatchRating.setPressed(false);
                        mItemView.dispatchRating.setIndicator(true);
                    } else {
                        mItemView.dispatchRating.setClickable(true);
                        mItemView.dispatchRating.setEnabled(true);
                        mItemView.dispatchRating.setFocusable(true);
                        mItemView.dispatchRating.setPressed(true);
                        mItemView.dispatchRating.setIndicator(false);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

                // Tracking is shown only when gpsenabled is true and a diNo is present. This runs
                // after the role block, so for a "role_ret" user it can reshow layout_itrack that
                // the role block hid.
                if (retailerLists.get(position).deliveryDetails() != null) {
                    if (retailerLists.get(position).deliveryDetails().gpsenabled() &&
                            retailerLists.get(position).deliveryDetails().diNo() != null) {
                        mItemView.layout_itrack.setVisibility(View.VISIBLE);
                        mItemView.textView_dispatched_track.setText(context.getResources().getString(R.string.label_iTrack));

                    } else {
                        mItemView.layout_itrack.setVisibility(View.GONE);
                    }

                    // The ETA uses the same split and format as the other timestamps, prefixed
                    // with label_eta. With no ETA the view keeps its previous text.
                    if (retailerLists.get(position).deliveryDetails().eta() != null) {
                        String[] splitDateTime = retailerLists.get(position).deliveryDetails().eta().split("T");
                        String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDateTime[0]);
                        String[] splitTime = splitDateTime[1].split("\\.");
                        String time = AppConstants.convertTime(splitTime[0]);
                        mItemView.textView_eta_date_time.setText(context.getResources().getString(R.string.label_eta) + " " + time.toUpperCase() + " | " + date);
                    }


                }

                break;

            // The footer row needs no data binding.
            case LOADING:
                // The loading footer needs no binding
                break;
        }

    }

    /**
     * Fills one retailer slot from an OrderDetail and makes the slot open the same detail screen
     * as the row. pos indexes retailerLists for order-level fields such as role, delivery address
     * and shipping location.
     */
    private void fillRetailersList(int pos, GetRmcOrdersByUserIdQuery.OrderDetail orderDetail, ConstraintLayout layout_retailer, TextView textView_retailer_id,
                                   TextView textView_retailer_name, TextView tvOrderLocation, TextView textView_retailer_quantity) {

        layout_retailer.setVisibility(View.VISIBLE);
        // For self orders the id and name start hidden. They are shown again either with the
        // delivery address's customer code and company name, or with the label_self text.
        if (orderDetail.selfOrder()) {
            textView_retailer_id.setVisibility(View.INVISIBLE);
            textView_retailer_name.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);
            boolean aD = false;

            // The address branch applies only when the order role is "AD" (ignoring case), the
            // stored preference says the user is not an AD dealer, and a delivery address exists.
            // aD records that this branch ran, even if both address fields turn out empty.
            if (retailerLists.get(pos) != null && !TextUtils.isEmpty(retailerLists.get(pos).role()) && retailerLists.get(pos).role().equalsIgnoreCase("AD") && !preferences.getisADDealer()) {
                if (retailerLists.get(pos).deliveryDetails() != null && retailerLists.get(pos).deliveryDetails().deliveryAddress() != null) {
                    aD = true;
                    if (!TextUtils.isEmpty(retailerLists.get(pos).deliveryDetails().deliveryAddress().customerCode())) {
                        textView_retailer_id.setVisibility(View.VISIBLE);
                        textView_retailer_id.setText(retailerLists.get(pos).deliveryDetails().deliveryAddress().customerCode());
                    }

                    if (!TextUtils.isEmpty(retailerLists.get(pos).deliveryDetails().deliveryAddress().companyName())) {
                        textView_retailer_name.setVisibility(View.VISIBLE);
                        textView_retailer_name.setText(retailerLists.get(pos).deliveryDetails().deliveryAddress().companyName());
                    }
                }
            }

            // When the address branch did not run, the id view shows label_self and the name stays
            // invisible.
            if (!aD) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(context.getResources().getString(R.string.label_self));
            }

        } else {
            // The outer null checks already hold, so the not_available fallbacks in the ternaries
            // never apply here.
            if (orderDetail.retailerId() != null) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
            }

            if (orderDetail.retailerName() != null) {
                textView_retailer_name.setVisibility(View.VISIBLE);
                textView_retailer_name.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));

                // The first time this view is bound, its original text colors are kept in the tag.
                // Later binds of a recycled view can then restore them after a green highlight.
                if (textView_retailer_name.getTag() == null) {
                    textView_retailer_name.setTag(textView_retailer_name.getTextColors());
                }
                // The name turns green only for "role_del" users and only when deliverd is true.
                // Otherwise the saved colors from the tag are restored.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") && orderDetail.deliverd() != null && orderDetail.deliverd()) {
                    textView_retailer_name.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    textView_retailer_name.setTextColor((ColorStateList) textView_retailer_name.getTag());
                }
            }
        }
        // The location is shown in every case and comes from the order's shippingLocationValue,
        // not from the detail, so all slots of one order show the same location.
        tvOrderLocation.setVisibility(View.VISIBLE);
        if (retailerLists.get(pos).shippingLocationValue() != null) {
            tvOrderLocation.setText(retailerLists.get(pos).shippingLocationValue());
        } else {
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
        }

        // The detail quantity is formatted by AppConstants.getFormattedQty and followed by
        // label_mt_value, unlike the cum_unit text used in the row.
        if (orderDetail.quantity() != null) {
            Double quantity = orderDetail.quantity();
            textView_retailer_quantity.setText(AppConstants.getFormattedQty(quantity) + " " + context.getResources().getString(R.string.label_mt_value));
        } else {
            textView_retailer_quantity.setText(context.getResources().getString(R.string.not_available));
        }

        // Same steps as the row tap: publish the adapter, list and position to ContainerActivity,
        // reset its flags, then open the detail fragment for retailerLists.get(pos).
        layout_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment orderTabsFragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (orderTabsFragment != null) {
                    try {
                        if (context != null) {
                            ((ContainerActivity) context).setDispatchedOrderAdapterRmc(DispatchedOrderAdapterNewRmc.this);
                            ((ContainerActivity) context).setDispatchedOrderVOListRMC(getRetailerLists());
                            ((ContainerActivity) context).setOrderDetailDataChangedPosition(pos);
                            ((ContainerActivity) context).setOrderDetailDeffer(false);
                            ((ContainerActivity) context).setOrderDetailEpod(false);
                            ((ContainerActivity) context).setOrderRating(0);
                            ((ContainerActivity) context).setOrderDetailDataChanged(false);
                        }
                        Gson gson = new Gson();
                        String retailerDataNew = gson.toJson(retailerLists.get(pos));
                        SelectedOrderDetailRmcFragment selectedOrderDetailFragment = (SelectedOrderDetailRmcFragment) SelectedOrderDetailRmcFragment
                                .getInstance("dispatched", retailerDataNew);
                        AppConstants.addNestedChildFragment(orderTabsFragment.getParentFragmentManager(),
                                R.id.frameOrderContainer,
                                selectedOrderDetailFragment,
                                "FRAGMENT_SELECTED_ORDER_DETAIL",
                                "FRAGMENT_SELECTED_ORDER_DETAIL");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can attach before any data arrives.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move whenever entries are inserted, removed or
        // filtered.
        return position;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread. The search reads retailerListFiletered and the result replaces retailerLists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList> FilteredArrayNames = new ArrayList<>();

                // If no full list has been kept yet, the current shown list is copied once. Later
                // searches then run against that snapshot rather than against earlier match lists.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }

                // A null or empty query returns the full list object itself, so after publishing,
                // retailerLists and retailerListFiletered point to the same list again.
                if (charSequence == null || charSequence.length() == 0) {
                    // set the Original result to return
                    results.count = retailerListFiletered.size();
                    results.values = retailerListFiletered;
                } else {
                    charSequence = charSequence.toString();
                    // An order matches when any one field matches. The flag is reset for each
                    // order and set by each test that succeeds.
                    boolean isVisibleGone = false;
                    if (retailerListFiletered != null) {
                        for (int i = 0; i < retailerListFiletered.size(); i++) {
                            GetRmcOrdersByUserIdQuery.OrderVoList dataNames = retailerListFiletered.get(i);
                            isVisibleGone = false;
                            if (dataNames != null) {
                                try {
                                    if (dataNames.orderIdSAP() != null) {
                                        if (String.valueOf(dataNames.orderIdSAP()).contains(charSequence.toString())) {
                                            isVisibleGone = true;
                                        }
                                    }

                                    if (dataNames.productAlias() != null) {
                                        if (dataNames.productAlias().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                            isVisibleGone = true;
                                        }
                                    }

                                    if (!TextUtils.isEmpty(dataNames.shippingLocation())) {
                                        if (dataNames.shippingLocation().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                            isVisibleGone = true;
                                        }
                                    }

                                    if (!TextUtils.isEmpty(dataNames.shippingLocationValue())) {
                                        if (dataNames.shippingLocationValue().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                            isVisibleGone = true;
                                        }
                                    }

                                    if (dataNames.deliveryDetails() != null) {
                                        if (dataNames.deliveryDetails().deliveryAddress() != null) {
                                            if (!TextUtils.isEmpty(dataNames.deliveryDetails().deliveryAddress().deliveryAddressLine3())) {
                                                if (dataNames.deliveryDetails().deliveryAddress().deliveryAddressLine3().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                                    isVisibleGone = true;
                                                }
                                            }
                                        }

                                    }

                                    // The quantity fields are compared only when
                                    // Utility.isDigitsOnly accepts the query. The query is parsed
                                    // with Double.valueOf, so "12" is compared as 12.0 through
                                    // Utility.compareFloatNum.
                                    if (dataNames.totalOrderQuantity() != null) {
                                        if (Utility.isDigitsOnly(charSequence.toString())) {
                                            MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly found=");

                                            if (Utility.compareFloatNum(dataNames.totalOrderQuantity(), Double.valueOf(charSequence.toString()))) {
                                                isVisibleGone = true;
                                            }
                                        } else {
                                            MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly Not found=");
                                        }

                                    }

                                    if (dataNames.dispatcheQTY() != null) {
                                        if (Utility.isDigitsOnly(charSequence.toString())) {
                                            MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly found=");

                                            if (Utility.compareFloatNum(dataNames.dispatcheQTY(), Double.valueOf(charSequence.toString()))) {
                                                isVisibleGone = true;
                                            }
                                        } else {
                                            MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly Not found=");
                                        }
                                    }

                                    if (dataNames.vehicleDetail() != null) {
                                        if (dataNames.vehicleDetail().vehicleNumber() != null) {
                                            if (dataNames.vehicleDetail().vehicleNumber().contains(charSequence.toString())) {
                                                isVisibleGone = true;
                                            }
                                        }
                                    }

                                    if (dataNames.invoiceNumber() != null) {
                                        if (dataNames.invoiceNumber().contains(charSequence.toString())) {
                                            isVisibleGone = true;
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (isVisibleGone) {
                                FilteredArrayNames.add(retailerListFiletered.get(i));
                            }
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped before notifyDataSetChanged, so the rebind and any
                // later positions use the match list.
                retailerLists = (ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (listener != null && filterResults != null) {
                    // Reports the number of matches to the listener, tagged with request code 11.
                    listener.dataPass(filterResults.count, 11);
                }
            }
        };
    }


    /**
     * Appends to the shown list. It also appends to the full list only when that is a different
     * object, because when both fields share one list a second add would duplicate the order.
     */
    public void add(GetRmcOrdersByUserIdQuery.OrderVoList retailerItem) {
        retailerLists.add(retailerItem);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(retailerItem);
        }
        // The new row is always at the end of the shown list, so its index is size minus one.
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Makes both fields point to the same list the caller passed in. Later add calls therefore
     * write into the caller's list.
     */
    public void setDataSets(List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerList) {
        this.retailerLists = retailerList;
        this.retailerListFiletered = retailerLists;
        notifyDataSetChanged();
    }

    /**
     * Takes the caller's list as the shown list. The first entry in the full list whose orderIdSAP
     * equals the updated order's (ignoring case) is replaced, and the loop stops there. Entries
     * with an empty SAP id never match.
     */
    public void updateOriginalList(List<GetRmcOrdersByUserIdQuery.OrderVoList> updatedRetailList, GetRmcOrdersByUserIdQuery.OrderVoList updatedOrder) {
        this.retailerLists = updatedRetailList;
        if (retailerListFiletered != null && retailerListFiletered.size() > 0) {
            if (updatedOrder != null) {
                for (int i = 0; i < retailerListFiletered.size(); i++) {
                    GetRmcOrdersByUserIdQuery.OrderVoList orderVO = retailerListFiletered.get(i);
                    if (orderVO != null && !TextUtils.isEmpty(orderVO.orderIdSAP()) && !TextUtils.isEmpty(updatedOrder.orderIdSAP()) &&
                            orderVO.orderIdSAP().equalsIgnoreCase(updatedOrder.orderIdSAP())) {
                        retailerListFiletered.set(i, updatedOrder);
                        MyLog.showLogE(TAGG, "Match found");
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the shown list, which is the match list while a search is active. The row tap
     * handlers pass this list to ContainerActivity.
     */
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> getRetailerLists() {
        return retailerLists;
    }

    /**
     * Only replaces the shown list. The caller has to notify the adapter for the rows to change.
     */
    public void setRetailerLists(List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
    }

    /**
     * Goes through add for each order, so each one is mirrored into the full list when needed and
     * announced as a separate insert.
     */
    public void addAll(List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerItem) {
        for (GetRmcOrdersByUserIdQuery.OrderVoList result : retailerItem) {
            add(result);
        }
    }

    /**
     * Removes only the first equal entry, and only from the shown list. An order not found leaves
     * everything unchanged.
     */
    public void remove(GetRmcOrdersByUserIdQuery.OrderVoList retailerItem) {
        int position = retailerLists.indexOf(retailerItem);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the footer flag first, then removes row 0 until the count is 0, sending one removal
     * notice per entry.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * True when the shown list is null or has no entries.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The flag must be set before add, so that when the insert is announced, getItemViewType
     * already reports the new last row as LOADING. The placeholder order has empty strings, false
     * flags, zero numbers and null objects, and is never bound as a row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetRmcOrdersByUserIdQuery.OrderVoList("", "", "", "",
                "", "", "", "", "", false, false,
                "", "", "",
                null, null, null, null, null,
                null, "", "", "", 0.0,
                "", 0.0, false,
                false, "", 0.0, 0.0, "", "", "", "", ""));
    }

    /**
     * Expects the footer to be the last entry of the shown list, and, if the full list is a
     * separate object, of that list as well. Both last entries are removed and one removal is
     * announced.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetRmcOrdersByUserIdQuery.OrderVoList result = getItem(position);
        if (result != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * Indexes the shown list, so positions after a search refer to the match list.
     */
    public GetRmcOrdersByUserIdQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    /**
     * Holds the views of one order row and handles taps on tracking, share, EpodFragment and
     * vehicle tracking, plus rating changes. Each handler reads the current adapter position
     * rather than a bound value.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleRatingBar.OnRatingBarChangeListener {

        private CardView cardView_dispatched_order;
        private TextView textView_label_order, textView_order_number, textView_order_date_time, textView_vehicle,
                textView_dispatched_track, textView_eta_date_time;
        /**
         * Rating area. onBindViewHolder shows it only for "role_del" users.
         */
        ConstraintLayout relRateService;
        private TextView textView_status_assigned;
        /**
         * Tracking link. The bind shows it when GPS tracking data is present.
         */
        ConstraintLayout layout_itrack;
        private SimpleRatingBar dispatchRating;
        private RelativeLayout relativeLayout_iTrack, vertical_bar, vertical_bar_2;
        /**
         * Vehicle tracking link. The bind shows it only for "role_ret" users, and it raises the
         * same callback as layout_itrack.
         */
        ConstraintLayout lnrTrackVehicle;

        private RelativeLayout delivery_layout;
        private LinearLayout lnrOrderHolder;
        private ImageView imageView_track_arrow;
        TextView textView_invoice_date_time;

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

        /**
         * Invoice number field. The epod click handler checks it before it opens EpodFragment.
         */
        TextView textView_order_Invoice_number;
        TextView textView_invoice_qty_product_name;
        TextView product_name;

        /**
         * Link that opens EpodFragment. The bind hides it for both known roles.
         */
        ConstraintLayout layout_epod;
        private TextView textView_label_plant;
        /**
         * Container for retailer slot one. The bind always shows it.
         */
        ConstraintLayout layout_retailers_first_layer;
        /**
         * Container for the second group of retailer slots. The bind always hides it.
         */
        ConstraintLayout layout_retailers_second_layer;
        View view_retailer_one;
        View view_retailer_three;
        ConstraintLayout layout_share;

        /**
         * Looks up every view once, when the holder is created, and registers this holder as the
         * click listener for layout_itrack, lnrTrackVehicle, layout_epod and layout_share.
         */
        public ItemViewHolder(View view) {
            super(view);
            textView_eta_date_time = view.findViewById(R.id.textView_eta_date_time);
            textView_label_order = view.findViewById(R.id.textView_label_order);
            textView_order_number = view.findViewById(R.id.textView_order_number);
            textView_order_date_time = view.findViewById(R.id.textView_order_date_time);
            relRateService = view.findViewById(R.id.relRateService);
            textView_status_assigned = view.findViewById(R.id.textView_status_assigned);
            textView_dispatched_track = view.findViewById(R.id.textView_dispatched_track);

            layout_itrack = view.findViewById(R.id.layout_itrack);
            layout_itrack.setOnClickListener(this);
            textView_vehicle = view.findViewById(R.id.textView_vehicle);
            dispatchRating = view.findViewById(R.id.dispatchRating);
            // The rating listener is registered only when the holder is created by a "role_del"
            // user. A role change later does not add or remove it on existing holders.
            if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                dispatchRating.setOnRatingBarChangeListener(this);
            }
            lnrTrackVehicle = view.findViewById(R.id.lnrTrackVehicle);
            lnrTrackVehicle.setOnClickListener(this);


            textView_retailer_one_id = view.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = view.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = view.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity = view.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one = view.findViewById(R.id.layout_retailer_one);

            textView_retailer_two_id = view.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name = view.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two = view.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity = view.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two = view.findViewById(R.id.layout_retailer_two);

            textView_retailer_three_id = view.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name = view.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three = view.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity = view.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three = view.findViewById(R.id.layout_retailer_three);

            textView_retailer_four_id = view.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = view.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = view.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = view.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four = view.findViewById(R.id.layout_retailer_four);

            textView_order_Invoice_number = view.findViewById(R.id.textView_order_Invoice_number);
            textView_invoice_date_time = view.findViewById(R.id.textView_invoice_date_time);
            textView_invoice_qty_product_name = view.findViewById(R.id.textView_invoice_qty);
            product_name = view.findViewById(R.id.product_name);
            layout_epod = view.findViewById(R.id.layout_epod);
            layout_epod.setOnClickListener(this);

            textView_label_plant = view.findViewById(R.id.textView_label_plant);
            layout_retailers_first_layer = view.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = view.findViewById(R.id.layout_retailers_second_layer);
            layout_share = view.findViewById(R.id.layout_share);
            layout_share.setOnClickListener(this);
            view_retailer_one = view.findViewById(R.id.view_retailer_one);
            view_retailer_three = view.findViewById(R.id.view_retailer_three);
        }


        /**
         * Dispatches on the clicked view's id. Each case passes getAdapterPosition, so the
         * position reflects inserts and removals made after binding.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Tracking is handled by the listener, which gets the row position. It is skipped
                // when no listener is set.
                case R.id.layout_itrack:
                    /*Track*/
                    if (listener != null) {
                        listener.onItrackClick(getAdapterPosition());
                    }
                    MyLog.showLogE(TAGG, "layout_itrack onClick");
                    break;
                // Share taps always pass true as the second argument.
                case R.id.layout_share:
                    if (listener != null) {
                        listener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
                case R.id.layout_epod:
                    // The EpodFragment screen opens only when the invoice view exists. Otherwise a
                    // toast asks to check the invoice first.
                    boolean isInvoiceFound = false;
                    if (textView_order_Invoice_number != null) {
                        isInvoiceFound = true;
                    }

                    if (isInvoiceFound) {
                        // A null delivered or isDefer value counts as false. The screen then opens
                        // only for an order that is neither delivered nor deferred, and taps on
                        // other orders do nothing.
                        boolean isDelivered = retailerLists.get(getAdapterPosition()).delivered() == null ? false : retailerLists.get(getAdapterPosition()).delivered();
                        boolean deferChecked = retailerLists.get(getAdapterPosition()).isDefer() != null ? retailerLists.get(getAdapterPosition()).isDefer() : false;
                        if (!isDelivered && !deferChecked) {

                            try {
                                Fragment orderTabsFragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                                Gson gson = new Gson();
                                // As with the detail screen, the order is sent to EpodFragment as
                                // Gson JSON with mode "epod", and added to frameOrderContainer
                                // under the tag "FRAGMENT_EPOD".
                                String retailerDataNew = gson.toJson(retailerLists.get(getAdapterPosition()));
                                EpodFragment epodFragment = EpodFragment.getInstance("epod", retailerDataNew);
                                AppConstants.addNestedChildFragment(orderTabsFragment.getParentFragmentManager(),
                                        R.id.frameOrderContainer,
                                        epodFragment,
                                        "FRAGMENT_EPOD",
                                        "FRAGMENT_EPOD");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.check_invoice_before_epod), Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.lnrTrackVehicle:
                    // Uses the same callback as layout_itrack, but without a null check on the
                    // listener.
                    listener.onItrackClick(getAdapterPosition());
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {

            // Only user events from a visible bar are handled. The current data is checked again, so an
            // order that already has a rating is never reported twice.
            if (fromUser && simpleRatingBar.isShown()) {
                // Only report a rating when the order has not been rated yet
                boolean isNotVisible = true;
                // The stored rating is read again at event time, so a bar locked during an earlier
                // bind cannot report a second rating. If the read fails, the error is logged and
                // the rating is still reported.
                try {
                    if (retailerLists.get(getAdapterPosition()).feedbackDetail() != null) {
                        if (retailerLists.get(getAdapterPosition()).feedbackDetail().rating() > 0) {
                            isNotVisible = false;
                        }
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

                if (isNotVisible) {
                    listener.onDispatchedRatingChanged(getAdapterPosition(), rating);
                }
            }
        }

    }


    /**
     * Holder for the progress footer row. It keeps no views, and onBindViewHolder does nothing for
     * it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
