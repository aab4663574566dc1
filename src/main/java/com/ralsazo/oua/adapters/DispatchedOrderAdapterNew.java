/*
 * Shows dispatched orders in a RecyclerView, one card per order with up to four retailer slots,
 * status, rating, ePOD and tracking controls, plus an optional progress row at the end for paging.
 * Two lists share the work. retailerLists is what the view shows, and binds, clicks and getItem
 * all index it. retailerListFiletered holds the full set that the search filter reads, and add,
 * updateOriginalList and removeLoadingFooter keep it in step. Hosts fill the adapter with
 * setDataSets, then page with addLoadingFooter, addAll and removeLoadingFooter, and filtering
 * swaps the shown list. Row taps go to DispatchedListener or open a detail fragment through
 * ContainerActivity.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.OrderListTabsFragment;
import com.ralsazo.oua.views.SelectedOrderDetailFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderListTabsFragmentV2New;

import java.util.ArrayList;
import java.util.List;

public class DispatchedOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final String TAGG = DispatchedOrderAdapterNew.class.getName();
    /**
     * The list the RecyclerView shows; positions passed to bind, click handlers and getItem index
     * it. Filtering replaces it with the matched subset. It stays null until setDataSets or
     * setRetailerLists gives it a value, so getItemCount returns 0 until then.
     */
    private List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists;
    /**
     * Despite its name, this is the unfiltered master list that performFiltering searches.
     * setDataSets makes it the same object as retailerLists. After a filter publishes, the two are
     * separate lists, which is why add and removeLoadingFooter compare references before touching
     * it.
     */
    private List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerListFiletered;
    private Activity context;
    private DispatchedListener listener;
    private AppSharedPreferences preferences;
    private OrderListTabsFragment orderListTabsFragment;
    private OrderListTabsFragmentV2New orderListTabsFragmentv2New;
    /**
     * True while a progress footer sits at the end of retailerLists; getItemViewType reads it to
     * choose the LOADING layout for the last row.
     */
    private boolean isLoadingAdded = false;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Used when hosted by OrderListTabsFragment, so orderListTabsFragmentv2New stays null. The
     * preferences built here are read on every bind to pick role-based views.
     */
    public DispatchedOrderAdapterNew(Activity context, DispatchedListener listener, OrderListTabsFragment orderListTabsFragment) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.listener = listener;
        this.orderListTabsFragment = orderListTabsFragment;
    }

    /**
     * Used when hosted by OrderListTabsFragmentV2New, so orderListTabsFragment stays null.
     */
    public DispatchedOrderAdapterNew(Activity context, DispatchedListener listener, OrderListTabsFragmentV2New orderListTabsFragmentv2New) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.listener = listener;
        this.orderListTabsFragmentv2New = orderListTabsFragmentv2New;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;
        // Each view type inflates its own layout; the footer holder has no views to look up.
        switch (viewType) {
            case ITEM: {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_order_list_dispatched_new, viewGroup, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            }
            case LOADING:
                View selectOrderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress, viewGroup, false);
                viewHolder = new LoadingVH(selectOrderView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer only while isLoadingAdded is set and that row is not the sole
        // row. Example: four orders plus the footer give size 5, so position 4 is LOADING and 0 to
        // 3 are ITEM; with the flag cleared, all five would be ITEM.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ITEM rows are bound; the LOADING footer shows its inflated progress layout as it
        // is. Holders are recycled, so any view left untouched below keeps the state from the
        // order it showed before.
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

                // Delivery (role_del) and role_bpd users get the rating, ePOD and iTrack areas and
                // lose the vehicle-tracking strip; retailers (role_ret) get the opposite. For any
                // other role neither branch runs and these views keep their previous state. The
                // iTrack text hidden here is shown again further down when GPS tracking is
                // available.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_bpd))) {
                    itemViewHolder.relRateService.setVisibility(View.VISIBLE);
                    itemViewHolder.layout_epod.setVisibility(View.VISIBLE);
                    itemViewHolder.layout_itrack.setVisibility(View.VISIBLE);
                    itemViewHolder.textView_dispatched_track.setVisibility(View.GONE);
                    itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    itemViewHolder.lnrTrackVehicle.setVisibility(View.GONE);


                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    itemViewHolder.relRateService.setVisibility(View.GONE);
                    itemViewHolder.layout_epod.setVisibility(View.GONE);
                    itemViewHolder.layout_itrack.setVisibility(View.GONE);
                    itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    itemViewHolder.lnrTrackVehicle.setVisibility(View.VISIBLE);

                }

                /*Order Number*/
                if (retailerLists.get(position).orderIdSAP() != null) {
                    // The SAP order id is shown with a leading #; when it is null the text keeps
                    // whatever the recycled holder had.
                    itemViewHolder.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
                }


                /*Order Date Time*/
                if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    // orderPlacedDate is split at T. The part before it is reformatted as dd MMM
                    // yy, and the part after it is cut at the first dot to drop fractional seconds
                    // before AppConstants.convertTime formats it. The value must contain a T for
                    // parts[1] to exist. The result reads as TIME | DATE with the time
                    // upper-cased.
                    String[] parts = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
                    String orderDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", parts[0]);
                    String[] fullTime = parts[1].split("\\.");
                    String time = AppConstants.convertTime(fullTime[0]);
                    itemViewHolder.textView_order_date_time.setText(time.toUpperCase() + " | " + orderDate);
                }

                // The same order is looked up by position throughout this method; list is a local
                // alias used for the invoice, vehicle, plant and status fields.
                GetDispatchedOrdersByUserIdNewQuery.OrderVoList list = retailerLists.get(position);

                if (list != null) {
                    // An empty invoice date hides the field (GONE) instead of leaving an old
                    // value; a present one is split into date and time the same way as the order
                    // date.
                    if (!TextUtils.isEmpty(list.invoiceDate())) {
                        itemViewHolder.textView_invoice_date_time.setVisibility(View.VISIBLE);
                        String[] invoicedate = list.invoiceDate().split("T");
                        String InvoidceDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", invoicedate[0]);
                        String[] invoiceTime = invoicedate[1].split("\\.");
                        String time = AppConstants.convertTime(invoiceTime[0]);
                        itemViewHolder.textView_invoice_date_time.setText(time.toUpperCase() + " | " + InvoidceDate);
                    } else {
                        itemViewHolder.textView_invoice_date_time.setVisibility(View.GONE);
                    }

                    /*Invoice number*/
                    if (!TextUtils.isEmpty(list.invoiceNumber())) {
                        // An empty invoice number leaves the view's current text from the recycled
                        // holder.
                        itemViewHolder.textView_order_Invoice_number.setText(list.invoiceNumber());
                    }

                    /*vehicle number*/
                    if (list.vehicleDetail() != null && list.vehicleDetail().vehicleNumber() != null) {
                        itemViewHolder.textView_vehicle.setText(retailerLists.get(position).vehicleDetail().vehicleNumber());
                    }


                    /*inco term and dispatch source*/
                    StringBuilder invoicePlaceRaisedBy = new StringBuilder();
                    // Joins incoTerm and dispatchSource with " / ", adding the separator only when
                    // both are present. Example: incoTerm X and source Y give "X / Y", a missing
                    // incoTerm gives just "Y", and both empty leave the label unchanged.
                    if (!TextUtils.isEmpty(list.incoTerm())) {
                        invoicePlaceRaisedBy.append(list.incoTerm());
                    }

                    if (!TextUtils.isEmpty(list.dispatchSource())) {
                        if (!TextUtils.isEmpty(invoicePlaceRaisedBy.toString())) {
                            invoicePlaceRaisedBy.append(" / ");
                            invoicePlaceRaisedBy.append(list.dispatchSource());
                        } else {
                            invoicePlaceRaisedBy.append(list.dispatchSource());
                        }
                    }

                    if (!TextUtils.isEmpty(invoicePlaceRaisedBy.toString())) {
                        itemViewHolder.textView_label_plant.setText(invoicePlaceRaisedBy.toString());
                    }
                    // Delivered takes precedence over deferred, and deferred over the default EOD
                    // label. The first two disable the label and clear its background; the default
                    // only sets the text and an orange border. Any exception from the flag lookups
                    // is printed and the label keeps its last state.
                    try {
                        if (list.delivered() != null && list.delivered()) {
                            itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.delivery_confirmed));
                            itemViewHolder.textView_status_assigned.setClickable(false);
                            itemViewHolder.textView_status_assigned.setEnabled(false);
                            itemViewHolder.textView_status_assigned.setBackground(null);
                        } else {
                            if (list.isDefer() != null && list.isDefer()) {
                                itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.label_defer));
                                itemViewHolder.textView_status_assigned.setClickable(false);
                                itemViewHolder.textView_status_assigned.setEnabled(false);
                                itemViewHolder.textView_status_assigned.setBackground(null);
                            } else {
                                itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.label_eod));
                                itemViewHolder.textView_status_assigned.setBackground(ContextCompat.getDrawable(context, R.drawable.border_button_orange));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // All retailer slots and both layer containers are hidden first, so a recycled
                // card that showed four retailers does not keep stale slots for an order with
                // fewer.
                itemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                itemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_four.setVisibility(View.GONE);

                /*order detail information*/
                if (retailerLists.get(position).orderDetails() != null) {
                    // The first layer holds slots one and two and shows for one or more details;
                    // the second holds slots three and four and shows only for more than two.
                    if (retailerLists.get(position).orderDetails().size() > 0) {
                        itemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                    }

                    if (retailerLists.get(position).orderDetails().size() > 2) {
                        itemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                    }

                    // view_retailer_one sits between slots one and two, and view_retailer_three
                    // between slots three and four. Each is shown only when the second slot of its
                    // layer is filled.
                    itemViewHolder.view_retailer_one.setVisibility(View.GONE);
                    itemViewHolder.view_retailer_three.setVisibility(View.GONE);

                    // Slots are chosen by list index. Details beyond the fourth are not shown, and
                    // a null detail leaves its slot hidden without shifting later ones. Example:
                    // three details fill slots one to three, show both layers and the first
                    // divider, and keep slot four and the second divider hidden.
                    for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {
                        GetDispatchedOrdersByUserIdNewQuery.OrderDetail detail = retailerLists.get(position).orderDetails().get(i);
                        if (detail != null) {
                            if (i == 0) {
                                fillRetailersList(position, detail, itemViewHolder.layout_retailer_one, itemViewHolder.textView_retailer_one_id, itemViewHolder.textView_retailer_one_name, itemViewHolder.tvOrderLocation_one, itemViewHolder.textView_retailer_one_quantity);
                            } else if (i == 1) {
                                itemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                                fillRetailersList(position, detail, itemViewHolder.layout_retailer_two, itemViewHolder.textView_retailer_two_id, itemViewHolder.textView_retailer_two_name, itemViewHolder.tvOrderLocation_two, itemViewHolder.textView_retailer_two_quantity);
                            } else if (i == 2) {
                                fillRetailersList(position, detail, itemViewHolder.layout_retailer_three, itemViewHolder.textView_retailer_three_id, itemViewHolder.textView_retailer_three_name, itemViewHolder.tvOrderLocation_three, itemViewHolder.textView_retailer_three_quantity);
                            } else if (i == 3) {
                                itemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                                fillRetailersList(position, detail, itemViewHolder.layout_retailer_four, itemViewHolder.textView_retailer_four_id, itemViewHolder.textView_retailer_four_name, itemViewHolder.tvOrderLocation_four, itemViewHolder.textView_retailer_four_quantity);
                            }
                        }
                    }
                }

                // The dispatched quantity is followed by the MT unit label; with no quantity the
                // text view keeps its previous value.
                StringBuilder productname_qty = new StringBuilder();
                if (retailerLists.get(position).dispatcheQTY() != null) {
                    productname_qty.append(retailerLists.get(position).dispatcheQTY()).append(" ").append(context.getResources().getString(R.string.label_mt_value));
                }
                String productName = "";
                // productAlias falls back to the not_available string, so this field is
                // overwritten on every bind.
                if (retailerLists.get(position).productAlias() != null) {
                    productName = retailerLists.get(position).productAlias();

                } else {
                    productName = context.getResources().getString(R.string.not_available);
                }
                itemViewHolder.product_name.setText(productName);

                if (!TextUtils.isEmpty(productname_qty.toString())) {
                    itemViewHolder.textView_invoice_qty_product_name.setText(productname_qty.toString());
                }

                // rating stays 0 when no feedback exists, which both clears the bar and leaves it
                // editable below.
                int rating = 0;
                if (retailerLists.get(position).feedbackDetail() != null) {
                    rating = retailerLists.get(position).feedbackDetail().rating();
                    MyLog.showLogE(TAGG, "Adpter rating=" + retailerLists.get(position).feedbackDetail().rating());
                }
                MyLog.showLogE(TAGG, "Adpter Postion=" + position);
                MyLog.showLogE(TAGG, "Adpter rating=" + rating);

                itemViewHolder.dispatchRating.setRating(rating);

                try {
                    // A stored rating above zero turns the bar into a read-only indicator so the
                    // user cannot rate again; zero makes it interactive. onRatingChanged repeats
                    // the same check before posting.
                    if (rating > 0) {
                        itemViewHolder.dispatchRating.setClickable(false);
                        itemViewHolder.dispatchRating.setEnabled(false);
                        itemViewHolder.dispatchRating.setFocusable(false);
                        itemViewHolder.dispatchRating.setPressed(false);
                        itemViewHolder.dispatchRating.setIndicator(true);
                    } else {
                        itemViewHolder.dispatchRating.setClickable(true);
                        itemViewHolder.dispatchRating.setEnabled(true);
                        itemViewHolder.dispatchRating.setFocusable(true);
                        itemViewHolder.dispatchRating.setPressed(true);
                        itemViewHolder.dispatchRating.setIndicator(false);

                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

                // AD-role orders hide ePOD and rating for users who are not AD dealers. INVISIBLE
                // keeps their space so the row layout does not shift. Retailers keep ePOD hidden.
                if (retailerLists.get(position) != null && !preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    // An empty order role leaves the ePOD and rating visibility as set by the role
                    // branch at the top.
                    if (!TextUtils.isEmpty(retailerLists.get(position).role())) {
                        if (retailerLists.get(position).role().equalsIgnoreCase("AD")) {
                            if (!preferences.getisADDealer()) {
                                itemViewHolder.layout_epod.setVisibility(View.INVISIBLE);
                                itemViewHolder.relRateService.setVisibility(View.INVISIBLE);
                            } else {
                                itemViewHolder.layout_epod.setVisibility(View.VISIBLE);
                            }
                        } else {
                            itemViewHolder.layout_epod.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // Tracking is offered only when deliveryDetails exists, gpsenabled is true and
                // diNo is non-null. Every other case hides the iTrack text and makes the iTrack
                // views non-clickable, the same as the null-deliveryDetails branch below.
                if (retailerLists.get(position).deliveryDetails() != null) {
                    if (retailerLists.get(position).deliveryDetails().gpsenabled() != null && retailerLists.get(position).deliveryDetails().gpsenabled() && retailerLists.get(position).deliveryDetails().diNo() != null) {
                        itemViewHolder.textView_dispatched_track.setVisibility(View.VISIBLE);
                        MyLog.showLogE(TAGG, "itrack position" + position);
                        MyLog.showLogE(TAGG, "itrack position" + retailerLists.get(position).deliveryDetails().gpsenabled());
                        itemViewHolder.textView_dispatched_track.setText(context.getResources().getString(R.string.label_iTrack));
                        itemViewHolder.layout_itrack.setClickable(true);
                        itemViewHolder.textView_dispatched_track.setClickable(true);
                        itemViewHolder.textView_dispatched_track.setEnabled(true);
                        itemViewHolder.lnrTrackVehicle.setClickable(true);

                    } else {
                        itemViewHolder.textView_dispatched_track.setVisibility(View.GONE);
                        MyLog.showLogE(TAGG, "gps false else " + position);
                        itemViewHolder.layout_itrack.setClickable(false);
                        itemViewHolder.textView_dispatched_track.setClickable(false);
                        itemViewHolder.textView_dispatched_track.setEnabled(false);
                        itemViewHolder.lnrTrackVehicle.setClickable(false);

                    }


                    /*ETA date*/
                    if (retailerLists.get(position).deliveryDetails().eta() != null) {
                        // The ETA uses the same date and time split as the order date and is
                        // prefixed with the ETA label. A null eta leaves the previous text.
                        String[] parts = retailerLists.get(position).deliveryDetails().eta().split("T");
                        String orderDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", parts[0]);
                        String[] fullTime = parts[1].split("\\.");
                        String time = AppConstants.convertTime(fullTime[0]);


                        itemViewHolder.textView_eta_date_time.setText(context.getResources().getString(R.string.label_eta) + " " + time.toUpperCase() + " | " + orderDate);
                    }

                } else {
                    MyLog.showLogE(TAGG, "delivery detail null " + position);
                    itemViewHolder.textView_dispatched_track.setVisibility(View.GONE);
                    itemViewHolder.layout_itrack.setClickable(false);
                    itemViewHolder.textView_dispatched_track.setClickable(false);
                    itemViewHolder.textView_dispatched_track.setEnabled(false);
                    itemViewHolder.lnrTrackVehicle.setClickable(false);

                }
                break;
        }
    }

    /**
     * Fills one retailer slot from an order detail and makes its area open the order detail
     * screen. A self order shows the self label, except an AD order seen by a non-AD-dealer, which
     * shows the delivery address's customer code and company name. Other orders show the retailer
     * id and name. Location comes from the order, not the detail, so every slot of one order shows
     * the same location.
     */
    private void fillRetailersList(final int position, GetDispatchedOrdersByUserIdNewQuery.OrderDetail detail, ConstraintLayout layout_retailer, TextView textView_retailer_id, TextView textView_retailer_name, TextView textView_retailer_location, TextView textView_retailer_quantity) {
        layout_retailer.setVisibility(View.VISIBLE);
        // Id and name start INVISIBLE and become visible again only for the fields that get a
        // value below.
        if (detail.selfOrder()) {
            textView_retailer_id.setVisibility(View.INVISIBLE);
            textView_retailer_name.setVisibility(View.INVISIBLE);
            // This GONE is undone by the VISIBLE after the if/else, so self orders still show the
            // location.
            textView_retailer_location.setVisibility(View.GONE);
            // Set once an AD delivery address is used, which skips the self label below. In that
            // case the id and name show only if their address fields are non-empty.
            boolean shouldcallForADTask = false;
            if (retailerLists.get(position) != null) {

                if (!TextUtils.isEmpty(retailerLists.get(position).role())) {

                    if (retailerLists.get(position).role().equalsIgnoreCase("AD")) {

                        if (!preferences.getisADDealer()) {

                            if (retailerLists.get(position).deliveryDetails() != null) {
                                if (retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {
                                    shouldcallForADTask = true;
                                    if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode())) {
                                        textView_retailer_id.setVisibility(View.VISIBLE);
                                        textView_retailer_id.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode());
                                    }

                                    if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName())) {
                                        textView_retailer_name.setVisibility(View.VISIBLE);
                                        textView_retailer_name.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!shouldcallForADTask) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(context.getResources().getString(R.string.label_self));
            }
        } else {
            // A null id or name leaves that view with its previous visibility and text from the
            // recycled holder.
            if (detail.retailerId() != null) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                String retailperId = context.getResources().getString(R.string.not_available);
                if (detail.retailerId() != null) {
                    retailperId = detail.retailerId();
                }
                textView_retailer_id.setText(retailperId);
            }

            if (detail.retailerName() != null) {
                textView_retailer_name.setVisibility(View.VISIBLE);
                String retailerName = context.getResources().getString(R.string.not_available);
                if (detail.retailerName() != null) {
                    retailerName = detail.retailerName();
                }
                textView_retailer_name.setText(retailerName);
                // The first bind stores the view's original ColorStateList in its tag; every later
                // bind restores from that tag before the delivered check runs.
                if (textView_retailer_name.getTag() == null) {
                    textView_retailer_name.setTag(textView_retailer_name.getTextColors());
                }
                textView_retailer_name.setTextColor((ColorStateList) textView_retailer_name.getTag());
                // Only delivery and role_bpd users see the delivered colour, and deliverd must be
                // true, not null.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_bpd))) {
                    if (detail.deliverd() != null && detail.deliverd()) {
                        // Green marks a delivered retailer; a recycled view gets its own colour
                        // back above.
                        textView_retailer_name.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }
            }
        }

        // Forces the location visible for both self and retailer orders; a null
        // shippingLocationValue shows not_available.
        textView_retailer_location.setVisibility(View.VISIBLE);
        if (retailerLists.get(position).shippingLocationValue() != null) {
            textView_retailer_location.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            textView_retailer_location.setText(context.getResources().getString(R.string.not_available));
        }

        // AppConstants.getFormattedQty formats the detail's quantity, which is followed by the MT
        // label; a null quantity shows not_available.
        if (detail.quantity() != null) {
            Double retailerQty = detail.quantity();
            textView_retailer_quantity.setText(AppConstants.getFormattedQty(retailerQty) + " " + context.getResources().getString(R.string.label_mt_value));
        } else {
            textView_retailer_quantity.setText(context.getResources().getString(R.string.not_available));
        }

        // The order is captured when the row is bound; the listener looks up its current position
        // at tap time.
        final GetDispatchedOrdersByUserIdNewQuery.OrderVoList boundOrder = retailerLists.get(position);
        // Each bind sets a new listener on the slot, replacing the one from the holder's previous
        // order.
        layout_retailer.setOnClickListener(v -> {
            final int currentPosition = retailerLists.indexOf(boundOrder);
            // A negative index means the order is no longer in the shown list, for example after a
            // filter or removal, so the tap does nothing.
            if (currentPosition < 0) {
                return;
            }
            // The detail screen opens only when a fragment is found under this tag. It is added
            // through that fragment's parent manager into frameOrderContainer.
            Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            if (fragment != null) {
                try {
                    // Before opening, ContainerActivity receives this adapter, the shown list and
                    // the tapped position, and its defer, ePOD, rating and data-changed markers
                    // are reset so the detail screen can report changes back for this row. The
                    // context must be a ContainerActivity for these casts to succeed.
                    if (context != null) {
                        ((ContainerActivity) context).setDispatchedOrderAdapter(DispatchedOrderAdapterNew.this);
                        ((ContainerActivity) context).setDispatchedOrderVOList(getRetailerLists());
                        ((ContainerActivity) context).setOrderDetailDataChangedPosition(currentPosition);
                        ((ContainerActivity) context).setOrderDetailDeffer(false);
                        ((ContainerActivity) context).setOrderDetailEpod(false);
                        ((ContainerActivity) context).setOrderRating(0);
                        ((ContainerActivity) context).setOrderDetailDataChanged(false);
                    }
                    // The order is passed to the detail fragment as Gson JSON along with the
                    // "dispatched" source value. Any exception in this block is printed and the
                    // screen is not opened.
                    SelectedOrderDetailFragment selectedOrderDetailFragment = (SelectedOrderDetailFragment) SelectedOrderDetailFragment.getInstance("dispatched", new Gson().toJson(retailerLists.get(currentPosition)));
                    AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, selectedOrderDetailFragment, "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing until data is set.
        if (retailerLists != null) {
            return retailerLists.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list becomes the result: either the master list itself or a new
                // ArrayList of matches. The master list is never replaced here. The listener then
                // receives the match count, with the fixed value 11 as its second argument.
                retailerLists = (ArrayList<GetDispatchedOrdersByUserIdNewQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (listener != null && filterResults != null) {
                    listener.dataPass(filterResults.count, 11);
                }

            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> tempFilteredList = new ArrayList<>();

                // When there is no master list yet, a copy of the shown list becomes the master,
                // so later filters search the full set and not a previous result.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }

                // A null or empty query restores the whole master list.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = retailerListFiletered.size();
                    results.values = retailerListFiletered;
                } else {
                    // An order matches if any field checked below contains the query. Retailer
                    // name and product alias compare case-insensitively; the detail SAP id,
                    // vehicle number and invoice number compare case-sensitively as substrings.
                    // Example: query "ab" matches retailer name "ABC" but not vehicle number
                    // "AB1".
                    String constraint = charSequence.toString();
                    if (retailerListFiletered != null) {
                        for (int i = 0; i < retailerListFiletered.size(); i++) {
                            boolean filterStatus = false;
                            if (retailerListFiletered.get(i).orderDetails() != null) {
                                for (int j = 0; j < retailerListFiletered.get(i).orderDetails().size(); j++) {
                                    // A null detail is skipped, and matching continues over the
                                    // remaining details of that order.
                                    if (retailerListFiletered.get(i).orderDetails().get(j) == null) {
                                        continue;
                                    }
                                    if (retailerListFiletered.get(i).orderDetails().get(j).retailerName() != null) {
                                        if (retailerListFiletered.get(i).orderDetails().get(j).retailerName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                            filterStatus = true;
                                        }
                                    }

                                    if (retailerListFiletered.get(i).orderDetails().get(j).orderIdSAP() != null) {
                                        if (String.valueOf(retailerListFiletered.get(i).orderDetails().get(j).orderIdSAP()).contains(constraint.toString())) {
                                            filterStatus = true;
                                        }
                                    }
                                }
                            }


                            if (retailerListFiletered.get(i).productAlias() != null) {
                                if (retailerListFiletered.get(i).productAlias().toLowerCase().contains(constraint.toString().toLowerCase())) {

                                    filterStatus = true;
                                }
                            }


                            // Quantity is compared only when the query is all digits.
                            // Utility.compareFloatNum checks the quantity against the query parsed
                            // as a Double, so the query "12" is tested against the quantity while
                            // "12a" never is.
                            if (retailerListFiletered.get(i).dispatcheQTY() != null) {
                                if (Utility.isDigitsOnly(constraint.toString())) {
                                    if (Utility.compareFloatNum(retailerListFiletered.get(i).dispatcheQTY(), Double.valueOf(constraint.toString()))) {
                                        filterStatus = true;
                                    }
                                }
                            }



                            /*Vehicle Number*/

                            if (retailerListFiletered.get(i).vehicleDetail() != null) {
                                if (retailerListFiletered.get(i).vehicleDetail().vehicleNumber() != null) {
                                    if (retailerListFiletered.get(i).vehicleDetail().vehicleNumber().contains(constraint.toString())) {
                                        filterStatus = true;
                                    }
                                }
                            }


                            /*Invoice Number*/
                            if (retailerListFiletered.get(i).invoiceNumber() != null) {
                                if (retailerListFiletered.get(i).invoiceNumber().contains(constraint.toString())) {
                                    filterStatus = true;
                                }
                            }

                            // Each matching order is added once, in master-list order, however
                            // many of its fields matched.
                            if (filterStatus) {
                                tempFilteredList.add(retailerListFiletered.get(i));
                            }

                        }
                    }
                    results.count = tempFilteredList.size();
                    results.values = tempFilteredList;
                }
                return results;
            }
        };
    }

    /**
     * Appends to the shown list and also to the master when the master is a separate list, as it
     * is after a filter. When both fields are the same object, the second add is skipped so the
     * order is not added twice.
     */
    public void add(GetDispatchedOrdersByUserIdNewQuery.OrderVoList mc) {
        retailerLists.add(mc);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(mc);
        }
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Holds the caller's list as both the shown and the master list. Until the next filter,
     * changes made through add or remove affect both.
     */
    public void setDataSets(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
        this.retailerListFiletered = retailerLists;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list and, in the master list, swaps in detail for the first order whose
     * SAP id matches it case-insensitively, so a later filter shows the updated order. Orders with
     * an empty SAP id are never matched; a null detail or empty master list only replaces the
     * shown list.
     */
    public void updateOriginalList(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists, GetDispatchedOrdersByUserIdNewQuery.OrderVoList detail) {
        this.retailerLists = retailerLists;
        if (retailerListFiletered != null && retailerListFiletered.size() > 0) {
            if (detail != null) {
                for (int i = 0; i < retailerListFiletered.size(); i++) {
                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoList = retailerListFiletered.get(i);
                    if (orderVoList != null) {
                        if (!TextUtils.isEmpty(orderVoList.orderIdSAP()) && !TextUtils.isEmpty(detail.orderIdSAP())) {
                            if (orderVoList.orderIdSAP().equalsIgnoreCase(detail.orderIdSAP())) {
                                retailerListFiletered.set(i, detail);
                                MyLog.showLogE(TAGG, "Match found");
                                break;
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the shown list itself, which the click handler hands to ContainerActivity.
     */
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> getRetailerLists() {
        return retailerLists;
    }

    /**
     * Replaces only the shown list and calls no notify method, so the caller must refresh the
     * view.
     */
    public void setRetailerLists(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
    }

    /**
     * Adds orders one at a time through add, so each gets its own insert notification and also
     * reaches a separate master list.
     */
    public void addAll(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> moveResults) {
        for (GetDispatchedOrdersByUserIdNewQuery.OrderVoList result : moveResults) {
            add(result);
        }
    }

    /**
     * Removes the first equal order from the shown list only; a separate master list keeps it.
     */
    public void remove(GetDispatchedOrdersByUserIdNewQuery.OrderVoList city) {
        int position = retailerLists.indexOf(city);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first, then removes row 0 until the list is empty, with one removal
     * notification each. A separate master list is left as it is.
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
     * The flag is set before the add so that the row inserted last is treated as LOADING when
     * bound. The placeholder order carries empty strings, false flags, zero quantities and nulls.
     * It also enters the master list when that is a separate list.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetDispatchedOrdersByUserIdNewQuery.OrderVoList("", "", "", "", "", "", "", "", "", false, false, "", "", "", null, null, null, null, null, null, "", "", "", 0.00, "", 0.0,
                false, false, "", 0.0, 0.0, "", "", "", "", ""));
    }

    /**
     * Must be called only while the footer is the last row: it drops the last entry from the shown
     * list and, when separate, from the master list. With an empty shown list, getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetDispatchedOrdersByUserIdNewQuery.OrderVoList result = getItem(position);
        if (result != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }


    /**
     * Reads the shown list, so positions are those after any filtering.
     */
    public GetDispatchedOrdersByUserIdNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    /**
     * Item ids are just the positions passed in.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Holds one order card's views. Click and rating listeners are attached once here, and each
     * handler reads the order at getAdapterPosition when the event happens, not when the row was
     * bound.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleRatingBar.OnRatingBarChangeListener {

        ConstraintLayout relRateService, lnrTrackVehicle;
        private TextView textView_eta_date_time;

        private TextView textView_label_order;
        private TextView textView_order_number;
        private TextView textView_order_date_time;
        private TextView textView_dispatched_track;
        private TextView textView_status_assigned;

        private TextView textView_vehicle;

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


        TextView textView_order_Invoice_number;
        TextView textView_invoice_date_time;
        TextView textView_invoice_qty_product_name;

        TextView product_name;

        ConstraintLayout layout_epod;
        ConstraintLayout layout_itrack;

        TextView textView_label_plant;

        ConstraintLayout layout_retailers_first_layer;
        ConstraintLayout layout_retailers_second_layer;
        ConstraintLayout layout_share;

        private LinearLayout lnrOrderHolder;
        private CardView cardView_dispatched_order;
        private RelativeLayout relativeLayout_iTrack;
        private RelativeLayout vertical_bar;
        private RelativeLayout vertical_bar_2;
        private RelativeLayout delivery_layout;
        private ImageView imageView_track_arrow;

        View view_retailer_one;
        View view_retailer_three;
        private SimpleRatingBar dispatchRating;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_eta_date_time = itemView.findViewById(R.id.textView_eta_date_time);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            relRateService = itemView.findViewById(R.id.relRateService);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);
            textView_dispatched_track = itemView.findViewById(R.id.textView_dispatched_track);
            textView_dispatched_track.setOnClickListener(this);
            textView_vehicle = itemView.findViewById(R.id.textView_vehicle);
            dispatchRating = itemView.findViewById(R.id.dispatchRating);
            // The rating listener is attached only for delivery and role_bpd users, decided when
            // the holder is created; holders built for other roles never report rating changes.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_bpd))) {
                dispatchRating.setOnRatingBarChangeListener(this);
            }
            lnrTrackVehicle = itemView.findViewById(R.id.lnrTrackVehicle);
            lnrTrackVehicle.setOnClickListener(this);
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

            textView_order_Invoice_number = itemView.findViewById(R.id.textView_order_Invoice_number);
            textView_invoice_date_time = itemView.findViewById(R.id.textView_invoice_date_time);
            textView_invoice_qty_product_name = itemView.findViewById(R.id.textView_invoice_qty);
            product_name = itemView.findViewById(R.id.product_name);
            layout_epod = itemView.findViewById(R.id.layout_epod);
            layout_epod.setOnClickListener(this);
            layout_itrack = itemView.findViewById(R.id.layout_itrack);
            layout_itrack.setOnClickListener(this);
            textView_label_plant = itemView.findViewById(R.id.textView_label_plant);


            layout_retailers_first_layer = itemView.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = itemView.findViewById(R.id.layout_retailers_second_layer);
            layout_share = itemView.findViewById(R.id.layout_share);
            layout_share.setOnClickListener(this);


            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            view_retailer_three = itemView.findViewById(R.id.view_retailer_three);
        }

        @Override
        public void onClick(View v) {
            // The iTrack text, the iTrack area and the retailer vehicle strip all call
            // onItrackClick; whether they respond depends on the clickable state set in
            // onBindViewHolder.
            switch (v.getId()) {
                case R.id.textView_dispatched_track:
                case R.id.layout_itrack:
                    listener.onItrackClick(getAdapterPosition());
                    break;
                case R.id.layout_epod:
                    // ePOD opens only for an undelivered order whose defer flag is explicitly
                    // false. A null delivered flag counts as not delivered.
                    if (!Boolean.TRUE.equals(retailerLists.get(getAdapterPosition()).delivered())) {
                        if (retailerLists.get(getAdapterPosition()).isDefer() != null) {
                            if (!retailerLists.get(getAdapterPosition()).isDefer()) {
                                listener.onDeliveryConfirmed(getAdapterPosition(), true);
                            }
                        }
                    }
                    break;
                case R.id.layout_share:
                    if (listener != null) {
                        listener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // isShown ignores changes on buttons that are not on screen.
            if (compoundButton.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), b);
            }

        }


        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            // Posts a rating only if the user set it and the order has no stored rating above
            // zero. If the lookup fails, canCallPostRating stays true and the rating is still posted.
            if (fromUser && simpleRatingBar.isShown()) {
                boolean canCallPostRating = true;
                try {
                    if (retailerLists.get(getAdapterPosition()).feedbackDetail() != null) {
                        if (retailerLists.get(getAdapterPosition()).feedbackDetail().rating() > 0) {
                            canCallPostRating = false;
                        }
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
                if (canCallPostRating) {
                    listener.onDispatchedRatingChanged(getAdapterPosition(), rating);
                }
            }

        }
    }

    /**
     * Holder for the progress footer row; it keeps no view references because nothing in it is
     * bound.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks the hosting screen implements; each position argument is an adapter position into
     * the shown list.
     */
    public interface DispatchedListener {
        void onFavouriteDispatched(int position, boolean isChecked);

        /**
         * Receives the row count after a filter; this adapter always passes 11 as currentTab.
         */
        void dataPass(int count, int currentTab);

        /**
         * Called from the ePOD area with true, only when the order is undelivered and not
         * deferred.
         */
        void onDeliveryConfirmed(int position, boolean isConfirmed);

        void onItrackClick(int position);

        void onDispatchedRatingChanged(int position, float rating);

        void onShareClick(int position, boolean isConfirmed);
    }
}
