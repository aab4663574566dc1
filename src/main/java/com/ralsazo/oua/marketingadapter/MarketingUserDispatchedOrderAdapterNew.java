/*
 * Turns the dispatched orders returned by the GetDispatchedOrdersByUserIdNew GraphQL query into
 * RecyclerView cards, and lets that list be searched through a Filter. Each card shows the order
 * number, the placed, invoice and ETA times, the plant text, the status, up to four order-detail
 * slots, the product, the quantity and a rating bar, and the user role stored in
 * AppSharedPreferences decides which sections appear. Two list fields share state: rows are bound
 * from retailerLists, while searches start from retailerListFiletered. setDataSets makes both
 * fields one list, and publishResults replaces retailerLists with the filter output. Paging
 * appends rows through add and addAll, plus a blank footer item that is drawn as a progress row.
 * Row clicks go out through DispatchedListener, and a tap on a detail slot opens the detail
 * fragment directly.
 */
package com.ralsazo.oua.marketingadapter;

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
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserSelectedOrderDetailFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class MarketingUserDispatchedOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAGG = MarketingUserDispatchedOrderAdapterNew.class.getName();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder: ITEM inflates the order card and LOADING inflates the progress row.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; while it is true,
     * getItemViewType draws the last position as the progress row instead of an order card.
     */
    private boolean isLoadingAdded = false;
    /**
     * The detail-slot click listener casts this to MarketingUserContainerActivity, so a tap only
     * opens the detail screen when the adapter was built with that activity; otherwise the cast
     * exception is caught and printed.
     */
    private Activity context;
    private DispatchedListener listener;
    /**
     * Despite the name, this holds the full list that searches start from. setDataSets sets it,
     * and performFiltering copies it from retailerLists on first use when it is still null.
     */
    private List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerListFiletered;
    private AppSharedPreferences preferences;
    /**
     * The list that rows are counted and bound from. After setDataSets it can be the same object
     * as retailerListFiletered, and after a search it is the filter output. getItemCount treats
     * null as empty.
     */
    private List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists;


    /**
     * No list is set here; add, remove and the footer methods call retailerLists directly, so
     * setDataSets or setRetailerLists has to run first.
     */
    public MarketingUserDispatchedOrderAdapterNew( Activity context, DispatchedListener listener) {
        this.context = context;
        // Read on every bind for the user role and the AD-dealer flag, and also in
        // ItemViewHolder's constructor.
        preferences = new AppSharedPreferences(context);
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (i) {
            case ITEM:
                View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_list_marketing_dispatched_new, viewGroup, false);
                viewHolder = new ItemViewHolder(viewItem);
                break;

            case LOADING:
                View viewLoading = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress, viewGroup, false);
                viewHolder = new LoadingVH(viewLoading);
                break;
        }

        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with five items and the footer flag set, position 4 is LOADING and positions 0
        // to 3 are ITEM. Position 0 is never LOADING, so a footer that is the only item is bound
        // as an order card built from its blank fields.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // LOADING rows fall through the switch because the progress row has nothing to bind.
        switch (getItemViewType(position)) {
            case ITEM:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

                // The role decides the rate, epod, itrack and track-vehicle sections. For any role
                // other than "role_del" or "role_ret", these views keep the state they had after
                // inflation or after the row's previous bind.
                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    itemViewHolder.relRateService.setVisibility(View.VISIBLE);
                    itemViewHolder.layout_epod.setVisibility(View.GONE);
                    itemViewHolder.layout_itrack.setVisibility(View.VISIBLE);
                    itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    itemViewHolder.lnrTrackVehicle.setVisibility(View.GONE);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    itemViewHolder.relRateService.setVisibility(View.GONE);
                    itemViewHolder.layout_epod.setVisibility(View.GONE);
                    itemViewHolder.layout_itrack.setVisibility(View.GONE);
                    itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    itemViewHolder.lnrTrackVehicle.setVisibility(View.VISIBLE);
                }


                // Example: an orderIdSAP of "12345" shows as "#12345"; a null id clears the text
                // so a recycled row does not show the old number.
                if (retailerLists.get(position).orderIdSAP() != null) {
                    itemViewHolder.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
                } else {
                    itemViewHolder.textView_order_number.setText("");
                }
                // The timestamp is split at "T". The date part goes to getCurrentMonthWithYear
                // with the pattern "dd MMM yy", and the time part is cut at its first "." to drop
                // fractional seconds before convertTime. The text shown is the time in upper case,
                // " | ", then the date.
                if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    String orderPlacedDates[] = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
                    String dTime = AppConstants.getCurrentMonthWithYear("dd MMM yy", orderPlacedDates[0]);
                    String dTime1 = AppConstants.convertTime(orderPlacedDates[1].split("\\.")[0]);
                    itemViewHolder.textView_order_date_time.setText(dTime1.toUpperCase() + " | " + dTime);
                } else {
                    itemViewHolder.textView_order_date_time.setText("");
                }

                StringBuilder qty_mt = new StringBuilder();
                StringBuilder product_name;

                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoListItem = retailerLists.get(position);
                // This null check covers the invoice, vehicle, plant and status fields only; the
                // sections after it fetch the order from retailerLists again.
                if (orderVoListItem != null) {

                    // An empty invoice date hides the view, and a present one uses the same "T"
                    // and "." split as the placed date.
                    if (!TextUtils.isEmpty(orderVoListItem.invoiceDate())) {
                        itemViewHolder.textView_invoice_date_time.setVisibility(View.VISIBLE);
                        String dTimes[] = orderVoListItem.invoiceDate().split("T");
                        String dTimeCurr = AppConstants.getCurrentMonthWithYear("dd MMM yy", dTimes[0]);
                        String dTimeC = AppConstants.convertTime(dTimes[1].split("\\.")[0]);
                        itemViewHolder.textView_invoice_date_time.setText(dTimeC.toUpperCase() + " | " + dTimeCurr);
                    } else {
                        itemViewHolder.textView_invoice_date_time.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(orderVoListItem.invoiceNumber())) {
                        itemViewHolder.textView_order_Invoice_number.setText(orderVoListItem.invoiceNumber());
                    } else {
                        itemViewHolder.textView_order_Invoice_number.setText("");
                    }
                    if(orderVoListItem.vehicleDetail()!=null && orderVoListItem.vehicleDetail().vehicleNumber()!=null)
                    {
                        itemViewHolder.textView_vehicle.setText(retailerLists.get(position).vehicleDetail().vehicleNumber());
                    } else {
                        itemViewHolder.textView_vehicle.setText("");
                    }

                    // Joins incoTerm and dispatchSource with " / " only when both are present.
                    // Example: "A" and "B" give "A / B"; only "B" gives "B"; neither gives "".
                    StringBuilder built_plant = new StringBuilder();
                    if (!TextUtils.isEmpty(orderVoListItem.incoTerm())) {
                        built_plant.append(orderVoListItem.incoTerm());
                    }

                    if (!TextUtils.isEmpty(orderVoListItem.dispatchSource())) {
                        if (TextUtils.isEmpty(built_plant.toString())) {
                            built_plant.append(orderVoListItem.dispatchSource());
                        } else {
                            built_plant.append(" / ");
                            built_plant.append(orderVoListItem.dispatchSource());
                        }
                    }

                    if (!TextUtils.isEmpty(built_plant.toString()))
                        itemViewHolder.textView_label_plant.setText(built_plant.toString());
                    else
                        itemViewHolder.textView_label_plant.setText("");

                    // Delivered takes precedence over deferred. Both states show plain, disabled
                    // text, and any other order gets the label_eod text on an orange border. Any
                    // exception here, such as from unboxing a null flag, is printed, and the
                    // status view stays as it was.
                    try {
                        if (orderVoListItem.delivered()) {
                            itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.delivery_confirmed));
                            itemViewHolder.textView_status_assigned.setClickable(false);
                            itemViewHolder.textView_status_assigned.setEnabled(false);
                            itemViewHolder.textView_status_assigned.setBackground(null);
                        } else if (orderVoListItem.isDefer() != null && orderVoListItem.isDefer()) {
                            itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.label_defer));
                            itemViewHolder.textView_status_assigned.setClickable(false);
                            itemViewHolder.textView_status_assigned.setEnabled(false);
                            itemViewHolder.textView_status_assigned.setBackground(null);
                        } else {
                            itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.label_eod));
                            itemViewHolder.textView_status_assigned.setBackground(ContextCompat.getDrawable(context, R.drawable.border_button_orange));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                // Every slot and both layers are hidden first because ViewHolders are recycled;
                // without this, a card for a two-detail order could still show slots three and
                // four from an earlier order.
                itemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                itemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                itemViewHolder.layout_retailer_four.setVisibility(View.GONE);


                if (retailerLists.get(position).orderDetails() != null) {

                    // One or more details show the first layer (slots one and two), and three or
                    // more also show the second layer (slots three and four). Example: two details
                    // show only the first layer.
                    if (retailerLists.get(position).orderDetails().size() > 0) {
                        itemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                    }

                    if (retailerLists.get(position).orderDetails().size() > 2) {
                        itemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                    }

                    // The dividers start hidden and are shown when slot two (i == 1) or slot four
                    // (i == 3) is filled, so four details show both dividers.
                    itemViewHolder.view_retailer_one.setVisibility(View.GONE);
                    itemViewHolder.view_retailer_three.setVisibility(View.GONE);


                    // Details after the fourth are looped over but placed in no slot. A null
                    // detail leaves its slot hidden.
                    for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {

                        GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail = retailerLists.get(position).orderDetails().get(i);
                        if (orderDetail != null) {
                            if (i == 0) {
                                fillRetailersList(position, orderDetail,
                                        itemViewHolder.layout_retailer_one,
                                        itemViewHolder.textView_retailer_one_id,
                                        itemViewHolder.textView_retailer_one_name,
                                        itemViewHolder.tvOrderLocation_one,
                                        itemViewHolder.textView_retailer_one_quantity);
                            }
                            if (i == 1) {
                                itemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                                fillRetailersList(position, orderDetail,
                                        itemViewHolder.layout_retailer_two,
                                        itemViewHolder.textView_retailer_two_id,
                                        itemViewHolder.textView_retailer_two_name,
                                        itemViewHolder.tvOrderLocation_two,
                                        itemViewHolder.textView_retailer_two_quantity);
                            }
                            if (i == 2) {
                                fillRetailersList(position, orderDetail,
                                        itemViewHolder.layout_retailer_three,
                                        itemViewHolder.textView_retailer_three_id,
                                        itemViewHolder.textView_retailer_three_name,
                                        itemViewHolder.tvOrderLocation_three,
                                        itemViewHolder.textView_retailer_three_quantity);
                            }
                            if (i == 3) {
                                itemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                                fillRetailersList(position, orderDetail,
                                        itemViewHolder.layout_retailer_four,
                                        itemViewHolder.textView_retailer_four_id,
                                        itemViewHolder.textView_retailer_four_name,
                                        itemViewHolder.tvOrderLocation_four,
                                        itemViewHolder.textView_retailer_four_quantity);
                            }
                        }
                    }
                }

                // Example: a dispatcheQTY of 12.5 gives "12.5", a space, then the label_mt_value
                // string. A null quantity leaves the builder empty, so the quantity view is
                // cleared below.
                if (retailerLists.get(position).dispatcheQTY() != null) {

                    qty_mt.append(retailerLists.get(position).dispatcheQTY());
                    qty_mt.append(" ");
                    qty_mt.append(context.getResources().getString(R.string.label_mt_value));
                }

                // Falls back to the not_available string when the order has no product alias.
                if (retailerLists.get(position).productAlias() != null) {
                    product_name = new StringBuilder(retailerLists.get(position).productAlias());
                } else {
                    product_name = new StringBuilder(context.getResources().getString(R.string.not_available));
                }

                itemViewHolder.product_name.setText(product_name);


                if (!TextUtils.isEmpty(qty_mt.toString())) {
                    itemViewHolder.textView_invoice_qty_product_name.setText(qty_mt.toString());
                } else {
                    itemViewHolder.textView_invoice_qty_product_name.setText("");
                }


                // The bar is reset to an editable zero first so a recycled row does not keep the
                // previous order's stars or locked state. A stored rating above 0 then fills the
                // bar and locks it as a read-only indicator.
                itemViewHolder.dispatchRating.setIndicator(false);
                itemViewHolder.dispatchRating.setEnabled(true);
                itemViewHolder.dispatchRating.setRating(0);
                if (retailerLists.get(position).feedbackDetail() != null) {
                    int userRating = retailerLists.get(position).feedbackDetail().rating();
                    itemViewHolder.dispatchRating.setRating(userRating);

                    if (userRating > 0) {
                        try {
                            itemViewHolder.dispatchRating.setClickable(false);
                            itemViewHolder.dispatchRating.setEnabled(false);
                            itemViewHolder.dispatchRating.setFocusable(false);
                            itemViewHolder.dispatchRating.setPressed(false);
                            itemViewHolder.dispatchRating.setIndicator(true);
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }


                // For an order whose role is "AD", when this user is not an AD dealer, the epod
                // and rate sections become INVISIBLE, so they keep their space. Any other
                // non-empty role hides epod. Both cases override the role-based visibility set at
                // the top, and an empty role leaves that visibility as it was.
                if (retailerLists.get(position) != null) {
                    if (!TextUtils.isEmpty(retailerLists.get(position).role())) {
                        if (retailerLists.get(position).role().equalsIgnoreCase("AD") && !preferences.getisADDealer()) {
                            itemViewHolder.layout_epod.setVisibility(View.INVISIBLE);
                            itemViewHolder.relRateService.setVisibility(View.INVISIBLE);
                        } else {
                            itemViewHolder.layout_epod.setVisibility(View.GONE);
                        }
                    }
                }


                // Cleared before the delivery details are read so a recycled row shows no ETA when
                // the order has none.
                itemViewHolder.textView_eta_date_time.setText("");
                if (retailerLists.get(position).deliveryDetails() != null) {
                    // Tracking is clickable only when GPS is enabled and a diNo is present. Every
                    // other case hides the track text and makes the track views non-clickable.
                    if (retailerLists.get(position).deliveryDetails().gpsenabled()) {
                        if (retailerLists.get(position).deliveryDetails().diNo() != null) {
                            itemViewHolder.textView_dispatched_track.setText(context.getResources().getString(R.string.label_iTrack));
                            itemViewHolder.layout_itrack.setClickable(true);
                            itemViewHolder.textView_dispatched_track.setClickable(true);
                            itemViewHolder.textView_dispatched_track.setEnabled(true);
                            itemViewHolder.lnrTrackVehicle.setClickable(true);
                        } else {
                            itemViewHolder.textView_dispatched_track.setVisibility(View.GONE);
                            itemViewHolder.layout_itrack.setClickable(false);
                            itemViewHolder.textView_dispatched_track.setClickable(false);
                            itemViewHolder.textView_dispatched_track.setEnabled(false);
                            itemViewHolder.lnrTrackVehicle.setClickable(false);
                        }

                    } else {
                        itemViewHolder.textView_dispatched_track.setVisibility(View.GONE);
                        itemViewHolder.layout_itrack.setClickable(false);
                        itemViewHolder.textView_dispatched_track.setClickable(false);
                        itemViewHolder.textView_dispatched_track.setEnabled(false);
                        itemViewHolder.lnrTrackVehicle.setClickable(false);
                    }

                    // ETA text is label_eta, a space, the upper-cased time, " | " and the date,
                    // using the same "T" and "." split as the other timestamps.
                    if (retailerLists.get(position).deliveryDetails().eta() != null) {
                        String etaDateReceived[] = retailerLists.get(position).deliveryDetails().eta().split("T");
                        String etaDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", etaDateReceived[0]);
                        String eta = AppConstants.convertTime(etaDateReceived[1].split("\\.")[0]);
                        itemViewHolder.textView_eta_date_time.setText(context.getResources().getString(R.string.label_eta) + " " + eta.toUpperCase() + " | " + etaDate);
                    }
                }
        }
    }

    /**
     * Fills one detail slot and makes it visible. orderDetail supplies the per-detail id, name,
     * delivered flag and quantity. position looks up the order in retailerLists for the
     * order-level fields: role, delivery address, shipping location, and the object sent to the
     * detail screen.
     */
    private void fillRetailersList(int position, GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail, ConstraintLayout layout_retailer, TextView textView_retailer_id, TextView textView_retailer_name, TextView tvOrderLocation, TextView textView_retailer_quantity) {
        layout_retailer.setVisibility(View.VISIBLE);

        if (orderDetail.selfOrder()) {
            // self order: show the dealer's delivery address details for AD transactions
            textView_retailer_id.setVisibility(View.INVISIBLE);
            textView_retailer_name.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);
            // Set only when the order's role is "AD", the user is not an AD dealer and a delivery
            // address exists. In that case the address's customer code and company name fill the
            // slot, each only when non-empty; otherwise the id view shows the label_self string.
            boolean isADTransaction = false;
            if (retailerLists.get(position) != null && !TextUtils.isEmpty(retailerLists.get(position).role())
                    && retailerLists.get(position).role().equalsIgnoreCase("AD")
                    && !preferences.getisADDealer() && retailerLists.get(position).deliveryDetails() != null
                    && retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {
                isADTransaction = true;

                if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode())) {
                    textView_retailer_id.setVisibility(View.VISIBLE);
                    textView_retailer_id.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode());
                }
                if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName())) {
                    textView_retailer_name.setVisibility(View.VISIBLE);
                    textView_retailer_name.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName());
                }

            }

            if(!isADTransaction){
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(context.getResources().getString(R.string.label_self));
            }

        } else {
            // The id and name views become visible only when their value is non-null; a null value
            // leaves the view with the visibility and text from its last bind.
            if (orderDetail.retailerId() != null) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
            }
            if (orderDetail.retailerName() != null) {
                textView_retailer_name.setVisibility(View.VISIBLE);
                textView_retailer_name.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));

                // retailer orders already delivered are shown in green
                if (textView_retailer_name.getTag() == null) {
                    // On the first bind of this view, its original text colours are saved in its
                    // tag so the else branch below can restore them after the row has been
                    // coloured green.
                    textView_retailer_name.setTag(textView_retailer_name.getTextColors());
                }
                // Green only for the "role_del" role when deliverd is true; a null deliverd counts
                // as not delivered.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") && (orderDetail.deliverd() != null && orderDetail.deliverd())) {
                    textView_retailer_name.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    textView_retailer_name.setTextColor((ColorStateList) textView_retailer_name.getTag());
                }
            }
        }
        // This runs for both branches, so it overrides the GONE set in the self-order branch. The
        // location is order-level, so every slot of one order shows the same text.
        tvOrderLocation.setVisibility(View.VISIBLE);
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
        }

        // Formats the quantity with AppConstants.getFormattedQty and appends the label_mt_value
        // string; a null quantity shows not_available.
        if (orderDetail.quantity() != null) {
            Double cQty=orderDetail.quantity();
            textView_retailer_quantity.setText(AppConstants.getFormattedQty(cQty) + " " + context.getResources().getString(R.string.label_mt_value));
        } else {
            textView_retailer_quantity.setText(context.getResources().getString(R.string.not_available));
        }


        // The click opens the detail screen with the whole order serialized as JSON; the order is
        // captured at bind time, so it is the order the row shows.
        final GetDispatchedOrdersByUserIdNewQuery.OrderVoList boundOrder = retailerLists.get(position);
        layout_retailer.setOnClickListener(v -> {

            try {
                // The detail fragment is added to the parent manager of the fragment tagged
                // "FRAGMENT_ORDER_TABS", into frameOrderContainer, with the "dispatched" source
                // and the JSON. If that fragment is not found, the tap does nothing.
                Fragment fragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragment != null) {
                    Gson gson = new Gson();
                    String data = gson.toJson(boundOrder);
                    AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer,
                            MarketingUserSelectedOrderDetailFragment.getInstance("dispatched", data), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    @Override
    public int getItemCount() {
        // The count includes the blank footer item while it is present, and a list that was never
        // set counts as zero.
        int size = 0;
        if (retailerLists != null) {
            size = retailerLists.size();
        }
        return size;
    }


    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread;
        // each call returns a new Filter object.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> tempList = new ArrayList<>();

                // Copies the current rows as the search source the first time a search runs
                // without setDataSets. Every later search starts from this same source, so typing
                // more letters narrows the full list rather than an earlier result.
                if (retailerListFiletered == null && retailerLists != null)
                    retailerListFiletered = new ArrayList<>(retailerLists);

                // An empty query publishes the source list object itself, which then becomes
                // retailerLists as well.
                if (constraint == null || constraint.length() == 0) {
                    // no filter applied, original data should be published
                    filterResults.count = retailerListFiletered.size();
                    filterResults.values = retailerListFiletered;

                } else {
                    //filter string exists, the original data should be filtered
                    String filterString = constraint.toString();
                    // An order matches when any single test passes: a detail's retailerName
                    // contains the query ignoring case; a detail's orderIdSAP contains it with
                    // case respected; the vehicle number contains it with case respected;
                    // productAlias contains it ignoring case; or, for a numeric query,
                    // dispatcheQTY compares true through Utility.compareFloatNum. Example: "ab"
                    // matches an order whose product alias is "XABY".
                    for (int i_ori = 0; i_ori < retailerListFiletered.size(); i_ori++) {
                        boolean isPresentInList = false;
                        List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> retailerListFiletereds=retailerListFiletered.get(i_ori).orderDetails();
                        if(retailerListFiletereds!=null) {
                            // Null details are skipped, so a partly null detail list can still
                            // match on its other details.
                            for (int i = 0; i < retailerListFiletered.get(i_ori).orderDetails().size(); i++) {
                                if (retailerListFiletered.get(i_ori).orderDetails().get(i) == null) {
                                    continue;
                                }
                                if (retailerListFiletered.get(i_ori).orderDetails().get(i).retailerName() != null) {
                                    if (retailerListFiletered.get(i_ori).orderDetails().get(i).retailerName().toLowerCase().contains(filterString.toString().toLowerCase())) {
                                        isPresentInList = true;
                                    }
                                }
                                if (retailerListFiletered.get(i_ori).orderDetails().get(i).orderIdSAP() != null) {
                                    if (String.valueOf(retailerListFiletered.get(i_ori).orderDetails().get(i).orderIdSAP()).contains(filterString.toString())) {
                                        isPresentInList = true;
                                    }
                                }

                            }
                        }

                        if(retailerListFiletered.get(i_ori).dispatcheQTY() != null) {
                            // The quantity test runs only when Utility.isDigitsOnly accepts the
                            // query, which guards the Double.valueOf parse from text such as "ab".
                            if(Utility.isDigitsOnly(filterString)) {
                                if (Utility.compareFloatNum(retailerListFiletered.get(i_ori).dispatcheQTY() , Double.valueOf(filterString))) {
                                    isPresentInList = true;
                                }
                            }
                        }

                        if(retailerListFiletered.get(i_ori).vehicleDetail()!=null){
                            if(retailerListFiletered.get(i_ori).vehicleDetail().vehicleNumber()!=null){
                                if (retailerListFiletered.get(i_ori).vehicleDetail().vehicleNumber().contains(filterString.toString())) {
                                    isPresentInList = true;
                                }
                            }

                        }
                        if(retailerListFiletered.get(i_ori).productAlias() != null) {
                            if (retailerListFiletered.get(i_ori).productAlias().toLowerCase().contains(filterString.toString().toLowerCase())) {
                                isPresentInList = true;
                            }
                        }

                        // Matches are added in source order, so filtered rows keep their original
                        // order.
                        if (isPresentInList) {
                            tempList.add(retailerListFiletered.get(i_ori));
                        }

                    }

                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published list becomes retailerLists itself, so later add, remove and footer
                // calls change the filtered result; add and the footer calls change the retained
                // full list as well.
                retailerLists = (ArrayList) results.values;
                notifyDataSetChanged();

                // Tells the listener how many rows matched, with section id 1.
                if (listener != null && results != null)
                    listener.dataPass(results.count, 1);
            }
        };
    }


    /**
     * Callbacks from the rows and the filter. Row callbacks pass getAdapterPosition, an index into
     * the list currently shown, which can be the filtered one.
     */
    public interface DispatchedListener {
        void onShareClick(int position, boolean isFromOne);

        void onFavouriteDispatched(int position, boolean isFavourite);

        void onDeliveryConfirmed(int position, boolean isFromOne);

        void onItrackClick(int position);

        void dataPass(int count, int sectionID);

        void onDispatchedRatingChanged(int position, float value);

    }


    /**
     * Appends to the displayed list, and also to the search source when that is a separate object,
     * so later searches include the new row. When both fields hold the same list, the identity
     * check stops the row being added twice. Example: after an add that brings the list to size
     * 10, the insert is reported at index 9.
     */
    public void add(GetDispatchedOrdersByUserIdNewQuery.OrderVoList r) {
        retailerLists.add(r);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(r);
        }
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Both fields hold the caller's list object, not a copy, so later add and remove calls change
     * that list.
     */
    public void setDataSets(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> moveResults) {
        this.retailerLists = moveResults;
        retailerListFiletered = moveResults;
        notifyDataSetChanged();
    }

    /**
     * Replaces the displayed list. In the search source, it swaps in item for the first entry
     * whose orderIdSAP matches item's, ignoring case. Entries with an empty id never match, and
     * with no match or a null item the source stays unchanged.
     */
    public void updateOriginalList(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> moveResults, GetDispatchedOrdersByUserIdNewQuery.OrderVoList item) {
        this.retailerLists = moveResults;

        int i = 0;
        if (retailerListFiletered != null && retailerListFiletered.size() > 0 && item!=null) {
            if (retailerListFiletered != null) {
                while (i < retailerListFiletered.size()) {
                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoListItem = retailerListFiletered.get(i);
                    if (orderVoListItem != null && !TextUtils.isEmpty(orderVoListItem.orderIdSAP()) && !TextUtils.isEmpty(item.orderIdSAP())) {
                        if (orderVoListItem.orderIdSAP().equalsIgnoreCase(item.orderIdSAP())) {
                            retailerListFiletered.set(i, item);
                            MyLog.showLogE(TAGG, "Match found");
                            break;
                        }

                    }

                    i++;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter binds from, so changes made through it bypass the insert
     * and remove notifications.
     */
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> getRetailerLists() {
        return retailerLists;
    }

    /**
     * Only replaces the displayed list; it neither touches the search source nor notifies the
     * RecyclerView.
     */
    public void setRetailerLists(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
    }

    /**
     * Each item goes through add, so every item gets its own insert notification and the
     * search-source update.
     */
    public void addAll(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> moveResults) {
        for (GetDispatchedOrdersByUserIdNewQuery.OrderVoList result : moveResults) {
            add(result);
        }
    }

    /**
     * Removes the first equal item from the displayed list only; a separate search source keeps
     * it. An item that is not found causes no change.
     */
    public void remove(GetDispatchedOrdersByUserIdNewQuery.OrderVoList r) {
        int position = retailerLists.indexOf(r);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag, then removes the head row one at a time until the count is zero,
     * sending a remove notification for each row.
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
     * The flag is set before the add so getItemViewType already draws the new last row as LOADING.
     * The placeholder has empty strings, nulls, zeros and false values, and add also puts it in a
     * separate search source.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetDispatchedOrdersByUserIdNewQuery.OrderVoList("", "",
                "", "", "", "", "", "",
                "", false, false, "", "",
                "", null, null,
                null, null, null,
                null, "", "", "",
                0.0, "", 0.0,
                false, false, "",
                0.0, 0.0, "", "",
                "", "", ""));
    }

    /**
     * Removes the last row of the displayed list, and the last row of a separate search source, so
     * the footer is expected to still be last in both, as it is when nothing was added after it.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetDispatchedOrdersByUserIdNewQuery.OrderVoList item = getItem(position);
        if (item != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }


    public GetDispatchedOrdersByUserIdNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }


    /**
     * Holds the inflated progress row; nothing is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(@NonNull View itemView) {
            super(itemView);
        }
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id; RecyclerView only reads this when stable ids are turned on.
        return position;
    }


    /**
     * Caches the card's views and acts as their click, checked-change and rating listener,
     * forwarding events through the adapter's DispatchedListener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleRatingBar.OnRatingBarChangeListener {

        private RelativeLayout vertical_bar, delivery_layout, vertical_bar_2, relativeLayout_iTrack;
        private TextView textView_order_number, textView_order_date_time,
                textView_vehicle,
                textView_eta_date_time;
        private TextView textView_dispatched_track;
        private CardView cardView_dispatched_order;
        private ImageView imageView_track_arrow;
        private TextView textView_status_assigned, textView_label_order;
        ConstraintLayout relRateService;
        private SimpleRatingBar dispatchRating;
        ConstraintLayout lnrTrackVehicle;
        private LinearLayout lnrOrderHolder;
        private View view_retailer_one, view_retailer_three;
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
        ConstraintLayout layout_epod, layout_itrack;
        TextView textView_label_plant;
        ConstraintLayout layout_retailers_first_layer, layout_retailers_second_layer, layout_share;


        /**
         * Listeners are attached once per created holder. The rating listener is attached only
         * when the role read here is "role_del", so for other roles rating changes never reach the
         * DispatchedListener.
         */
        public ItemViewHolder(@NonNull View itemView) {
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
            if(preferences.getUserRole().equalsIgnoreCase("role_del")){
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
            // Epod starts hidden here, and each bind then decides its visibility.
            layout_epod.setVisibility(View.GONE);
            layout_epod.setOnClickListener(this);
            layout_itrack = itemView.findViewById(R.id.layout_itrack);
            layout_itrack.setOnClickListener(this);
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
            switch (v.getId()) {

                case R.id.layout_epod:
                    // Delivery confirmation is sent only for an order that is not delivered and
                    // whose isDefer is explicitly false; a null isDefer sends nothing.
                    if (!retailerLists.get(getAdapterPosition()).delivered() && retailerLists.get(getAdapterPosition()).isDefer() != null && !retailerLists.get(getAdapterPosition()).isDefer()) {
                        listener.onDeliveryConfirmed(getAdapterPosition(), true);
                    }
                    break;

                case R.id.layout_itrack:
                // Both itrack views and the track-vehicle layout send the same onItrackClick with
                // the row's position.
                case R.id.textView_dispatched_track:
                    listener.onItrackClick(getAdapterPosition());
                    break;

                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;

                case R.id.layout_share:
                    if (listener != null) {
                        listener.onShareClick(getAdapterPosition(), true);
                    }
                    break;

            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The isShown check ignores checked changes made while the button is not visible on
            // screen.
            if (buttonView.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            // Stays true unless the order already has a stored rating above 0. If reading the
            // stored rating throws, the error is logged and the new rating is still forwarded.
            // fromUser is not consulted, so isShown and the stored rating are the only checks.
            boolean rateServiceB = true;
            if (simpleRatingBar.isShown()) {


                try {
                    if (retailerLists.get(getAdapterPosition()).feedbackDetail() != null && retailerLists.get(getAdapterPosition()).feedbackDetail().rating() > 0) {
                        rateServiceB = false;
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

                if (rateServiceB) {
                    listener.onDispatchedRatingChanged(getAdapterPosition(), rating);
                }
            }
        }


    }
}
