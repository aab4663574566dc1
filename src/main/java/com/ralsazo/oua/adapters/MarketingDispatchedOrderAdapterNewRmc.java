/*
 * Binds order records from a GetRmcOrdersByUserIdQuery result to RecyclerView rows, with a text
 * search filter and an optional loading footer row. Two lists are kept: retailerLists is what the
 * rows show, and retailerListFiletered is the full set that the filter searches, so a search
 * narrows the rows without dropping orders. Which row controls are shown depends on the user role
 * stored in AppSharedPreferences. Taps either open detail or ePOD fragments through the host
 * MarketingUserContainerActivity or are passed on to a DispatchedListener. setDataSets, or add and
 * addAll on a list already set, must fill retailerLists before binding, because most methods read
 * it without a null check.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.EpodFragment;
import com.ralsazo.oua.views.MarketingOrderListTabsRmcFragment;
import com.ralsazo.oua.views.SelectedOrderDetailRmcFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two view types share one adapter: ordinary order rows and a progress footer drawn for a
 * placeholder entry at the end of the list.
 */
public class MarketingDispatchedOrderAdapterNewRmc extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {
    /**
     * View type codes returned by getItemViewType. ITEM inflates the order row and LOADING
     * inflates item_progress.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final String TAGG = MarketingDispatchedOrderAdapterNewRmc.class.getName();
    /**
     * Gets track, share and rating taps, and the match count after each filter run.
     */
    private DispatchedListener listener;
    /**
     * Cast to MarketingUserContainerActivity when a row, block or ePOD area is tapped, so tap
     * handling needs that activity as the host.
     */
    private Activity context;
    /**
     * retailerLists is read by position for every row. retailerListFiletered is the full set
     * searched by the filter. setDataSets points both names at one list. A filter with text gives
     * retailerLists its own new list, and an empty query makes both names the same list again.
     */
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists, retailerListFiletered;
    private final MarketingOrderListTabsRmcFragment orderListTabsRmcFragment;
    /**
     * True while the last entry of retailerLists is the placeholder added by addLoadingFooter;
     * getItemViewType reads it to choose the progress row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Supplies the user role, which is read on every bind and once in each holder's constructor.
     */
    private AppSharedPreferences preferences;

    /**
     * No list is set here, so getItemCount reports 0 until setDataSets runs.
     */
    public MarketingDispatchedOrderAdapterNewRmc(Activity context, DispatchedListener dispatchedListener, MarketingOrderListTabsRmcFragment orderListTabsRmcFragment) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.listener = dispatchedListener;
        this.orderListTabsRmcFragment = orderListTabsRmcFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM or LOADING, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {
            case ITEM:
                // Passing false lets RecyclerView attach the row itself while the parent's layout
                // params still size it.
                itemView = inflater.inflate(R.layout.row_order_list_dispatched_new_rmc_marketing, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            case LOADING:
                View v3 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v3);
                break;
        }
        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while isLoadingAdded is set and that position is
        // not 0. With 5 entries and a footer, position 4 is LOADING and 0 to 3 are ITEM. When the
        // placeholder is the only entry, position 0 is still bound as ITEM.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ITEM rows get data; a LOADING row has nothing to fill.
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder holder1 = (ItemViewHolder) holder;
                // role_del shows rating and ePOD and hides iTrack. role_ret shows only the
                // vehicle-track area. role_marketing shows rating and ePOD disabled at half alpha,
                // plus iTrack. Any other role leaves these views as the holder's last bind left
                // them. The iTrack visibility set here can be replaced further down when
                // deliveryDetails is present.
                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    holder1.relRateService.setVisibility(View.VISIBLE);
                    holder1.layout_epod.setVisibility(View.VISIBLE);
                    holder1.layout_itrack.setVisibility(View.GONE);
                    holder1.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    holder1.lnrTrackVehicle.setVisibility(View.GONE);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    holder1.relRateService.setVisibility(View.GONE);
                    holder1.layout_epod.setVisibility(View.GONE);
                    holder1.layout_itrack.setVisibility(View.GONE);
                    holder1.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    holder1.lnrTrackVehicle.setVisibility(View.VISIBLE);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                    holder1.relRateService.setVisibility(View.VISIBLE);
                    holder1.layout_epod.setVisibility(View.VISIBLE);
                    holder1.relRateService.setEnabled(false);
                    holder1.relRateService.setAlpha(0.5f);
                    holder1.layout_epod.setEnabled(false);
                    holder1.layout_epod.setAlpha(0.5f);
                    holder1.layout_itrack.setVisibility(View.VISIBLE);
                    holder1.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    holder1.lnrTrackVehicle.setVisibility(View.GONE);
                }

                if (retailerLists.get(position).orderId() != null) {
                    // orderId 1234 shows as "#1234". A null orderId leaves the text from the
                    // holder's previous bind.
                    holder1.textView_order_number.setText(new StringBuilder().append("#").append(retailerLists.get(position).orderId()));
                }
                if (retailerLists.get(position).orderStatusDetails() != null && retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    // The timestamp is split at "T". The time part is then cut at the first "."
                    // before conversion, so "<date>T10:15:30.5" passes "10:15:30". A value without
                    // "T" makes date[1] throw, and nothing in the bind catches that.
                    String date[] = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
                    String date2 = AppConstants.getCurrentMonthWithYear("dd MMM yy", date[0]);
                    String time = AppConstants.convertTime(date[1].split("\\.")[0]);
                    // Shown as the upper-cased converted time, " | ", then the date formatted with
                    // pattern dd MMM yy.
                    holder1.textView_order_date_time.setText(new StringBuilder().append(time.toUpperCase()).append(" | ").append(date2));
                }
                // orderVoList is the same entry as retailerLists.get(position), and the code below
                // reads the order through both names.
                final GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = retailerLists.get(position);
                if (orderVoList != null) {
                    // The dispatched time row is hidden when no date exists, so a reused holder
                    // does not keep another order's time. Splitting follows the same "T" and "."
                    // rule as the placed date.
                    if (orderVoList.orderStatusDetails() != null && !TextUtils.isEmpty(orderVoList.orderStatusDetails().dispatchedDate())) {
                        holder1.textView_invoice_date_time.setVisibility(View.VISIBLE);
                        String dispatched[] = orderVoList.orderStatusDetails().dispatchedDate().split("T");
                        String currentDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", dispatched[0]);
                        String time = AppConstants.convertTime(dispatched[1].split("\\.")[0]);
                        holder1.textView_invoice_date_time.setText(new StringBuilder().append(time.toUpperCase()).append(" | ").append(currentDate));

                    } else {
                        holder1.textView_invoice_date_time.setVisibility(View.GONE);
                    }

                    // The invoice number is cleared when empty, so a recycled row does not show a
                    // stale number.
                    if (!TextUtils.isEmpty(orderVoList.invoiceNumber())) {
                        holder1.textView_order_Invoice_number.setText(new StringBuilder().append("#").append(orderVoList.invoiceNumber()));
                    } else {
                        holder1.textView_order_Invoice_number.setText("");
                    }

                    // With no vehicle number, the text is left as it was.
                    if (orderVoList.vehicleDetail() != null && orderVoList.vehicleDetail().vehicleNumber() != null) {
                        holder1.textView_vehicle.setText(retailerLists.get(position).vehicleDetail().vehicleNumber());
                    }
                    try {
                        // Delivered takes priority over deferred. Either one turns the label into
                        // disabled plain text with no background. Otherwise the label shows the
                        // EOD text on the orange border drawable. A null Boolean counts as false.
                        // Any exception here is printed, and binding goes on.
                        if (orderVoList.delivered() != null && orderVoList.delivered()) {
                            holder1.textView_status_assigned.setText(context.getResources().getString(R.string.delivery_confirmed));
                            holder1.textView_status_assigned.setClickable(false);
                            holder1.textView_status_assigned.setEnabled(false);

                            holder1.textView_status_assigned.setBackground(null);
                        } else if (orderVoList.isDefer() != null && orderVoList.isDefer()) {
                            holder1.textView_status_assigned.setText(context.getResources().getString(R.string.label_defer));
                            holder1.textView_status_assigned.setClickable(false);
                            holder1.textView_status_assigned.setEnabled(false);

                            holder1.textView_status_assigned.setBackground(null);
                        } else {
                            holder1.textView_status_assigned.setText(context.getResources().getString(R.string.label_eod));
                            Drawable dr = ContextCompat.getDrawable(context, R.drawable.border_button_orange);
                            holder1.textView_status_assigned.setBackground(dr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Only the first retailer block is used: the second layer and blocks two to four
                // are hidden on every bind.
                holder1.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                holder1.layout_retailers_second_layer.setVisibility(View.GONE);
                holder1.layout_retailer_one.setVisibility(View.VISIBLE);
                holder1.layout_retailer_two.setVisibility(View.GONE);
                holder1.layout_retailer_three.setVisibility(View.GONE);
                holder1.layout_retailer_four.setVisibility(View.GONE);

                // The position is read from the holder when the row is tapped. Before the detail page opens,
                // the click hands the host this adapter, the shown list and that position, and
                // clears its deferred, ePOD, rating and data-changed flags. The host activity must
                // be a MarketingUserContainerActivity.
                holder1.layout_retailer_one.setOnClickListener(v -> {
                    int adapterPosition = holder1.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an entry, for example
                    // during a removal, so the tap is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    FragmentManager fm = ((MarketingUserContainerActivity) context).getSupportFragmentManager();
                    // The detail page is only added when the tabs fragment tagged
                    // FRAGMENT_ORDER_TABS exists; otherwise the tap does nothing.
                    Fragment fragment1 = (fm.findFragmentByTag("FRAGMENT_ORDER_TABS"));
                    if (fragment1 != null) {
                        try {
                            if (context != null) {
                                ((MarketingUserContainerActivity) context).setDispatchedOrderAdapterRmc(this);
                                ((MarketingUserContainerActivity) context).setDispatchedOrderVOListRMC(getRetailerLists());
                                ((MarketingUserContainerActivity) context).setOrderDetailDataChangedPosition(adapterPosition);
                                ((MarketingUserContainerActivity) context).setOrderDetailDeffer(false);
                                ((MarketingUserContainerActivity) context).setOrderDetailEpod(false);
                                ((MarketingUserContainerActivity) context).setOrderRating(0);
                                ((MarketingUserContainerActivity) context).setOrderDetailDataChanged(false);
                            }
                            // Gson turns the order into a JSON string, so the detail page gets a
                            // copy taken at tap time, not a reference to the list entry.
                            SelectedOrderDetailRmcFragment selectedOrderDetailFragment =
                                    (SelectedOrderDetailRmcFragment) SelectedOrderDetailRmcFragment.getInstance("dispatched", new Gson().toJson(retailerLists.get(adapterPosition)));

                            // Added through the tabs fragment's parent manager into
                            // frameOrderContainer, with FRAGMENT_SELECTED_ORDER_DETAIL passed for
                            // both name arguments.
                            AppConstants.addNestedChildFragment(fragment1.getParentFragmentManager(),
                                    R.id.frameOrderContainer, selectedOrderDetailFragment,
                                    "FRAGMENT_SELECTED_ORDER_DETAIL",
                                    "FRAGMENT_SELECTED_ORDER_DETAIL");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // shippingLocation fills the id line and is hidden when empty.
                // shippingLocationValue fills the name line below.
                if (!TextUtils.isEmpty(orderVoList.shippingLocation())) {
                    holder1.textView_retailer_one_id.setVisibility(View.VISIBLE);
                    holder1.textView_retailer_one_id.setText(orderVoList.shippingLocation());
                } else {
                    holder1.textView_retailer_one_id.setVisibility(View.GONE);
                }
                if (orderVoList.totalOrderQuantity() != null) {
                    Double qty = orderVoList.totalOrderQuantity();
                    // The Double is appended as Java prints it, so a quantity of 12 shows as
                    // "12.0" followed by the cum_unit string.
                    holder1.textView_retailer_one_quantity.setText(new StringBuilder().append(qty).append(" ").
                            append(context.getResources().getString(R.string.cum_unit)));
                } else {
                    holder1.textView_retailer_one_quantity.setText(context.getResources().getString(R.string.not_available));
                }
                if (!TextUtils.isEmpty(orderVoList.shippingLocationValue())) {
                    holder1.textView_retailer_one_name.setVisibility(View.VISIBLE);
                    holder1.textView_retailer_one_name.setText(orderVoList.shippingLocationValue());
                } else {
                    holder1.textView_retailer_one_name.setVisibility(View.GONE);
                }
                if (orderVoList.deliveryDetails() != null && orderVoList.deliveryDetails().deliveryAddress() != null &&
                        !TextUtils.isEmpty(orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3())) {
                    holder1.tvOrderLocation_one.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3());
                } else {
                    holder1.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                }


                // invoiceQty stays empty when dispatcheQTY is null, and the text view then keeps
                // its previous content. A value of 7.5 gives "7.5 " plus cum_unit.
                final StringBuilder invoiceQty = new StringBuilder();
                if (retailerLists.get(position).dispatcheQTY() != null) {
                    invoiceQty.append(retailerLists.get(position).dispatcheQTY());
                    invoiceQty.append(" ");
                    invoiceQty.append(context.getResources().getString(R.string.cum_unit));
                }
                if (!TextUtils.isEmpty(invoiceQty.toString())) {
                    holder1.textView_invoice_qty_product_name.setText(invoiceQty.toString());
                }

                // Falls back to the not_available string when the alias is null.
                String productAlis = retailerLists.get(position).productAlias() != null ? (retailerLists.get(position).productAlias())
                        : (context.getResources().getString(R.string.not_available));
                holder1.product_name.setText(productAlis);

                // Defaults to 0 stars when the order has no feedbackDetail.
                int stars = 0;

                if (retailerLists.get(position).feedbackDetail() != null) {
                    stars = retailerLists.get(position).feedbackDetail().rating();
                    MyLog.showLogE(TAGG, "Adpter rating=" + retailerLists.get(position).feedbackDetail().rating());
                }
                MyLog.showLogE(TAGG, "Adpter Postion=" + position);
                MyLog.showLogE(TAGG, "Adpter rating=" + stars);
                holder1.dispatchRating.setRating(stars);
                try {
                    // A saved rating above 0 puts the bar into indicator mode and disables it, so
                    // it cannot be rated again. With 0 it stays editable. Only holders created
                    // under role_del listen for changes.
                    if (stars > 0) {
                        holder1.dispatchRating.setClickable(false);
                        holder1.dispatchRating.setEnabled(false);
                        holder1.dispatchRating.setFocusable(false);
                        holder1.dispatchRating.setPressed(false);
                        holder1.dispatchRating.setIndicator(true);
                    } else {
                        holder1.dispatchRating.setClickable(true);
                        holder1.dispatchRating.setEnabled(true);
                        holder1.dispatchRating.setFocusable(true);
                        holder1.dispatchRating.setPressed(true);
                        holder1.dispatchRating.setIndicator(false);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }


                if (retailerLists.get(position).deliveryDetails() != null) {
                    // iTrack shows only when GPS is enabled and a diNo exists, and this replaces
                    // the role-based visibility set above. With deliveryDetails null, the role
                    // setting stands.
                    if (retailerLists.get(position).deliveryDetails().gpsenabled() && retailerLists.get(position).deliveryDetails().diNo() != null) {
                        holder1.layout_itrack.setVisibility(View.VISIBLE);
                        holder1.textView_dispatched_track.setText(context.getResources().getString(R.string.label_iTrack));
                    } else {
                        holder1.layout_itrack.setVisibility(View.GONE);
                    }


                    // ETA is split like the other timestamps and shown after the label_eta string.
                    // A null ETA leaves the previous text.
                    if (retailerLists.get(position).deliveryDetails().eta() != null) {
                        String eta_date[] = retailerLists.get(position).deliveryDetails().eta().split("T");
                        String eta_current_date = AppConstants.getCurrentMonthWithYear("dd MMM yy", eta_date[0]);
                        String eta_time = AppConstants.convertTime(eta_date[1].split("\\.")[0]);
                        holder1.textView_eta_date_time.setText(new StringBuilder().append(context.getResources().getString(R.string.label_eta)).
                                append(" ").append(eta_time.toUpperCase()).append(" | ").append(eta_current_date));
                    }

                }

        }
    }

    /**
     * Fills one extra retailer block from an OrderDetail. For a self order, the id shows
     * label_self, unless the order role is "AD", the stored dealer flag is false and a delivery
     * address exists. In that case the customer code and company name show when non-empty, and
     * remain INVISIBLE when empty.
     */
    private void fillRetailersList(final int position, GetRmcOrdersByUserIdQuery.OrderDetail retailerDetail, ConstraintLayout layoutRetailerTwo, TextView textViewRetailerTwoId, TextView textViewRetailerTwoName, TextView tvOrderLocation, TextView textViewRetailerTwoQuantity) {
        layoutRetailerTwo.setVisibility(View.VISIBLE);
        if (retailerDetail.selfOrder()) {
            textViewRetailerTwoId.setVisibility(View.INVISIBLE);
            textViewRetailerTwoName.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);

            boolean isVisible = true;
            if (retailerLists.get(position) != null && !TextUtils.isEmpty(retailerLists.get(position).role()) &&
                    retailerLists.get(position).role().equalsIgnoreCase("AD") && !preferences.getisADDealer() &&
                    retailerLists.get(position).deliveryDetails() != null && retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {
                isVisible = false;
                if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode())) {
                    textViewRetailerTwoId.setVisibility(View.VISIBLE);
                    textViewRetailerTwoId.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode());
                }
                if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName())) {
                    textViewRetailerTwoName.setVisibility(View.VISIBLE);
                    textViewRetailerTwoName.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName());
                }
            }
            if (isVisible) {
                textViewRetailerTwoId.setVisibility(View.VISIBLE);
                textViewRetailerTwoId.setText(context.getResources().getString(R.string.label_self));
            }
        } else {
            // The null checks inside setText repeat the outer checks, so those fallbacks are never
            // shown. A null id or name leaves the view's previous visibility and text.
            if (retailerDetail.retailerId() != null) {
                textViewRetailerTwoId.setVisibility(View.VISIBLE);
                textViewRetailerTwoId.setText(retailerDetail.retailerId() != null ? retailerDetail.retailerId() : context.getResources().getString(R.string.not_available));
            }
            if (retailerDetail.retailerName() != null) {
                textViewRetailerTwoName.setVisibility(View.VISIBLE);
                textViewRetailerTwoName.setText(retailerDetail.retailerName() != null ? retailerDetail.retailerName() : context.getResources().getString(R.string.not_available));

                // Only the dealer role colours a delivered retailer name green; other rows get
                // the name's own colour back.
                if (textViewRetailerTwoName.getTag() == null) {
                    // The first colours seen are stored in the view's tag and become the reset
                    // value on every later bind of that view.
                    textViewRetailerTwoName.setTag(textViewRetailerTwoName.getTextColors());
                }
                textViewRetailerTwoName.setTextColor((ColorStateList) textViewRetailerTwoName.getTag());
                if (preferences.getUserRole().equalsIgnoreCase("role_del"))
                {
                    if (retailerDetail.deliverd() != null && retailerDetail.deliverd())
                    {
                        textViewRetailerTwoName.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }
            }
        }

        // The location is made visible again after the self-order branch hid it, so every filled
        // block shows shippingLocationValue or not_available.
        tvOrderLocation.setVisibility(View.VISIBLE);
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
        }
        if (retailerDetail.quantity() != null) {
            Double qty = retailerDetail.quantity();
            // Quantity goes through AppConstants.getFormattedQty and is followed by the
            // label_mt_value string.
            textViewRetailerTwoQuantity.setText(new StringBuilder().append(AppConstants.getFormattedQty(qty)).append(" ").append(context.getResources().getString(R.string.label_mt_value)));
        } else {
            textViewRetailerTwoQuantity.setText(context.getResources().getString(R.string.not_available));
        }
        // Unlike block one, this tap uses the position captured when the block was filled, not the
        // holder's current adapter position. The host state is set up the same way before the
        // detail page opens.
        layoutRetailerTwo.setOnClickListener(v -> {
            FragmentManager fm = ((MarketingUserContainerActivity) context).getSupportFragmentManager();
            Fragment fragment1 = (fm.findFragmentByTag("FRAGMENT_ORDER_TABS"));
            if (fragment1 != null) {
                try {
                    if (context != null) {
                        ((MarketingUserContainerActivity) context).setDispatchedOrderAdapterRmc(this);
                        ((MarketingUserContainerActivity) context).setDispatchedOrderVOListRMC(getRetailerLists());
                        ((MarketingUserContainerActivity) context).setOrderDetailDataChangedPosition(position);
                        ((MarketingUserContainerActivity) context).setOrderDetailDeffer(false);
                        ((MarketingUserContainerActivity) context).setOrderDetailEpod(false);
                        ((MarketingUserContainerActivity) context).setOrderRating(0);
                        ((MarketingUserContainerActivity) context).setOrderDetailDataChanged(false);
                    }
                    SelectedOrderDetailRmcFragment selectedOrderDetailFragment =
                            (SelectedOrderDetailRmcFragment) SelectedOrderDetailRmcFragment.getInstance("dispatched", new Gson().toJson(retailerLists.get(position)));

                    AppConstants.addNestedChildFragment(fragment1.getParentFragmentManager(),
                            R.id.frameOrderContainer, selectedOrderDetailFragment,
                            "FRAGMENT_SELECTED_ORDER_DETAIL",
                            "FRAGMENT_SELECTED_ORDER_DETAIL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the view draws nothing before setDataSets.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so performFiltering reads the shared lists off the main thread.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(final CharSequence constraint) {
                final Filter.FilterResults results = new Filter.FilterResults();
                final List<GetRmcOrdersByUserIdQuery.OrderVoList> filteredResults = new ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList>();

                // The first search, before any full set exists, copies the shown list into it.
                // Later searches then start from all orders rather than from an already narrowed
                // list.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }
                // An empty or null query returns the full set itself, not a copy, and
                // publishResults makes it the shown list again.
                if (constraint == null || constraint.length() == 0) {
                    results.count = retailerListFiletered.size();
                    results.values = retailerListFiletered;
                } else {
                    CharSequence charSequence = constraint.toString();
                    if(retailerListFiletered != null) {
                        for (int i = 0; i < retailerListFiletered.size(); i++) {
                            GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = retailerListFiletered.get(i);
                            boolean isAdded = false;
                            if (orderVoList != null) {
                                // An exception while checking one order only skips the checks
                                // after it for that order. A match found before the throw still
                                // counts.
                                try {
                                    if ((orderVoList.orderIdSAP() != null && String.valueOf(orderVoList.orderIdSAP()).contains(charSequence.toString())))
                                        isAdded = true;
                                    if (orderVoList.productAlias() != null && orderVoList.productAlias().toLowerCase().contains(charSequence.toString().toLowerCase()))
                                        isAdded = true;

                                    if (!TextUtils.isEmpty(orderVoList.shippingLocation()) &&
                                            orderVoList.shippingLocation().toLowerCase().contains(charSequence.toString().toLowerCase()))
                                        isAdded = true;
                                    if (!TextUtils.isEmpty(orderVoList.shippingLocationValue()) &&
                                            orderVoList.shippingLocationValue().toLowerCase().contains(charSequence.toString().toLowerCase()))
                                        isAdded = true;

                                    if (orderVoList.deliveryDetails() != null && orderVoList.deliveryDetails().deliveryAddress() != null &&
                                            !TextUtils.isEmpty(orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3()) &&
                                            orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3().toLowerCase().contains(charSequence.toString().toLowerCase()))
                                        isAdded = true;

                                    // A quantity is compared only when Utility.isDigitsOnly
                                    // accepts the query. The query is parsed with Double.valueOf,
                                    // so "12" is compared with 12.0 through
                                    // Utility.compareFloatNum.
                                    if (orderVoList.totalOrderQuantity() != null) {
                                        if (Utility.isDigitsOnly(charSequence.toString())) {
                                            MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly found=");
                                            if (Utility.compareFloatNum(orderVoList.totalOrderQuantity(), Double.valueOf(charSequence.toString())))
                                                isAdded = true;
                                        } else {
                                            MyLog.showLogE(TAGG, "totalOrderQuantity isDigitsOnly Not found=");
                                        }
                                    }

                                    if (orderVoList.dispatcheQTY() != null) {
                                        if (Utility.isDigitsOnly(charSequence.toString())) {
                                            MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly found=");
                                            if (Utility.compareFloatNum(orderVoList.dispatcheQTY(), Double.valueOf(charSequence.toString())))
                                                isAdded = true;
                                        } else {
                                            MyLog.showLogE(TAGG, "dispatcheQTY isDigitsOnly Not found=");
                                        }
                                    }

                                    if (orderVoList.vehicleDetail() != null && orderVoList.vehicleDetail().vehicleNumber() != null && orderVoList.vehicleDetail().vehicleNumber().contains(charSequence.toString()))
                                        isAdded = true;

                                    if (orderVoList.invoiceNumber() != null && orderVoList.invoiceNumber().contains(charSequence.toString()))
                                        isAdded = true;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Each order is added at most once, however many fields match, and the
                            // full set's order is kept.
                            if (isAdded) {
                                filteredResults.add(retailerListFiletered.get(i));
                            }
                        }
                    }

                    results.count = filteredResults.size();
                    results.values = filteredResults;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The shown list is replaced and every row is redrawn. dataPass then reports the
                // match count with type code 11.
                retailerLists = (ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (listener != null && filterResults != null) {
                    listener.dataPass(filterResults.count, 11);
                }
            }
        };
    }

    /**
     * Appends to the shown list, and also to the full set when the two are separate lists. This
     * way a page loaded while a search is active is still there when the search is cleared. When
     * both names point to one list, a single add covers both.
     */
    public void add(GetRmcOrdersByUserIdQuery.OrderVoList r) {
        retailerLists.add(r);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(r);
        }
        // The new entry is always last, so only that index is announced.
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Both names refer to the passed list itself, so later add and remove calls change the
     * caller's list as well.
     */
    public void setDataSets(List<GetRmcOrdersByUserIdQuery.OrderVoList> dataSets) {
        retailerLists = dataSets;
        retailerListFiletered = dataSets;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the shown list. Then, in the full set, it swaps in the updated order whose
     * orderIdSAP matches ignoring case. Only the first match is replaced. Nothing is swapped when
     * either id is empty or updatedOrder is null.
     */
    public void updateOriginalList(List<GetRmcOrdersByUserIdQuery.OrderVoList> list,
                                   GetRmcOrdersByUserIdQuery.OrderVoList updatedOrder) {
        // Only the shown list is replaced. When retailerListFiletered is the same object as the
        // new list, the swap below also changes what the rows show.
        retailerLists = list;
        if (retailerListFiletered != null && retailerListFiletered.size() > 0 && updatedOrder != null) {
            for (int i = 0; i < retailerListFiletered.size(); i++) {
                GetRmcOrdersByUserIdQuery.OrderVoList orderVO = retailerListFiletered.get(i);
                if (orderVO != null &&
                        !TextUtils.isEmpty(orderVO.orderIdSAP()) &&
                        !TextUtils.isEmpty(updatedOrder.orderIdSAP()) &&
                        orderVO.orderIdSAP().equalsIgnoreCase(updatedOrder.orderIdSAP())) {
                    retailerListFiletered.set(i, updatedOrder);
                    MyLog.showLogE(TAGG, "Match found");
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> getRetailerLists() {
        return retailerLists;
    }

    /**
     * Sets only the shown list; the full set is untouched and the view is not notified, so the
     * caller must trigger a redraw.
     */
    public void setRetailerLists(List<GetRmcOrdersByUserIdQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
    }


    /**
     * Each item goes through add, so each gets its own insert notification and full-set append. A
     * null list throws.
     */
    public void addAll(List<GetRmcOrdersByUserIdQuery.OrderVoList> moveResults) {
        for (GetRmcOrdersByUserIdQuery.OrderVoList result : moveResults) {
            add(result);
        }
    }

    /**
     * Removes the first equal entry from the shown list, and the full set only when both are the
     * same list. An entry that is not found changes nothing.
     */
    public void remove(GetRmcOrdersByUserIdQuery.OrderVoList r) {
        int position = retailerLists.indexOf(r);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes entries one at a time from index 0, each with its own removal notice, until
     * getItemCount is 0. The footer flag is cleared first, so no row is treated as loading
     * meanwhile.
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
     * The placeholder order is built from empty strings, zeros, false and nulls, and
     * getItemViewType draws it as the progress row. Because it goes through add, it is also
     * appended to a separate full set.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetRmcOrdersByUserIdQuery.OrderVoList("",
                "", "", "", "", "", "", "",
                "", false, false, "", "",
                "", null, null, null,
                null, null, null, "", "", "",
                0.0, "", 0.0, false, false,
                "", 0.0, 0.0, "", "", "", "", ""));
    }

    /**
     * Takes the footer to be the last entry and removes the last item of each list. On an empty
     * list, getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetRmcOrdersByUserIdQuery.OrderVoList item = getItem(position);
        if (item != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads the shown list, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public GetRmcOrdersByUserIdQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Callbacks to the host. The holder's taps report track, share and rating events, and
     * publishResults reports the filter count through dataPass with type 11.
     */
    public interface DispatchedListener {
        void onFavouriteDispatched(int position, boolean value);

        void onItrackClick(int position);

        void onDeliveryConfirmed(int position, boolean value);

        void onDispatchedRatingChanged(int position, float value);

        void dataPass(int resultCount, int type);

        void onShareClick(int position, boolean value);
    }

    /**
     * Finds the row views once and registers itself as the click listener for the iTrack,
     * vehicle-track, ePOD and share areas. Being an inner class, it reads the adapter's current
     * retailerLists and listener on each event.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener,
            SimpleRatingBar.OnRatingBarChangeListener {

        /**
         * Views for up to four retailer blocks, though each bind only fills and shows block one.
         */
        TextView textView_retailer_one_id, textView_retailer_one_name;
        TextView textView_retailer_one_quantity;
        TextView textView_retailer_two_id, textView_retailer_two_name, tvOrderLocation_two;
        TextView textView_retailer_two_quantity;
        TextView textView_retailer_three_id, textView_retailer_three_name;
        TextView tvOrderLocation_one;
        TextView tvOrderLocation_three;
        TextView textView_retailer_three_quantity;
        TextView textView_retailer_four_id, textView_retailer_four_name;
        TextView tvOrderLocation_four;
        TextView textView_retailer_four_quantity;
        private CardView cardView_dispatched_order;
        ConstraintLayout layout_retailer_one,
                layout_retailer_two,
                layout_retailer_three,
                layout_retailer_four, layout_epod, layout_share;
        ConstraintLayout layout_retailers_first_layer, layout_retailers_second_layer;
        private TextView textView_eta_date_time, textView_order_date_time,  textView_order_number;
        private TextView textView_label_order;
        private TextView textView_invoice_date_time;
        private TextView textView_status_assigned;
        private TextView textView_order_Invoice_number;
        TextView textView_invoice_qty_product_name;
        TextView product_name;
        View view_retailer_one, view_retailer_three;
        private ImageView imageView_track_arrow;
        private LinearLayout lnrOrderHolder;
        TextView  textView_vehicle, textView_label_plant, textView_dispatched_track;
        private SimpleRatingBar dispatchRating;
        private RelativeLayout delivery_layout;
        private RelativeLayout relativeLayout_iTrack;
        private RelativeLayout vertical_bar, vertical_bar_2;
        ConstraintLayout layout_itrack, lnrTrackVehicle, relRateService;

        public ItemViewHolder(View itemView) {
            super(itemView);

            textView_eta_date_time = (TextView) itemView.findViewById(R.id.textView_eta_date_time);
            textView_label_order = (TextView) itemView.findViewById(R.id.textView_label_order);
            textView_order_number = (TextView) itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = (TextView) itemView.findViewById(R.id.textView_order_date_time);
            relRateService = itemView.findViewById(R.id.relRateService);
            textView_status_assigned = (TextView) itemView.findViewById(R.id.textView_status_assigned);
            textView_dispatched_track = (TextView) itemView.findViewById(R.id.textView_dispatched_track);
            layout_itrack = (ConstraintLayout) itemView.findViewById(R.id.layout_itrack);
            layout_itrack.setOnClickListener(this);
            textView_vehicle = (TextView) itemView.findViewById(R.id.textView_vehicle);
            dispatchRating = (SimpleRatingBar) itemView.findViewById(R.id.dispatchRating);
            // The role is read once per holder, so rating changes are reported only by holders
            // created while the role was role_del.
            if(preferences.getUserRole().equalsIgnoreCase("role_del"))
                dispatchRating.setOnRatingBarChangeListener(this);
            lnrTrackVehicle = itemView.findViewById(R.id.lnrTrackVehicle);
            lnrTrackVehicle.setOnClickListener(this);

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


            textView_order_Invoice_number = (TextView) itemView.findViewById(R.id.textView_order_Invoice_number);
            textView_invoice_date_time = (TextView) itemView.findViewById(R.id.textView_invoice_date_time);
            textView_invoice_qty_product_name = (TextView) itemView.findViewById(R.id.textView_invoice_qty);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            layout_epod = (ConstraintLayout) itemView.findViewById(R.id.layout_epod);
            layout_epod.setOnClickListener(this);
            textView_label_plant = (TextView) itemView.findViewById(R.id.textView_label_plant);
            layout_retailers_first_layer = (ConstraintLayout) itemView.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = (ConstraintLayout) itemView.findViewById(R.id.layout_retailers_second_layer);
            layout_share = (ConstraintLayout) itemView.findViewById(R.id.layout_share);
            layout_share.setOnClickListener(this);

            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            view_retailer_three = itemView.findViewById(R.id.view_retailer_three);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The vehicle-track and iTrack areas both end in onItrackClick with the holder's
                // current position.
                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;
                case R.id.layout_epod:
                    // ePOD opens only for orders that are neither delivered nor deferred, with a
                    // null flag counted as false. The order is passed to EpodFragment as a Gson
                    // JSON string. If the tabs fragment is missing, the failure is caught and
                    // printed.
                    boolean mIsDeliveryConfirmed = retailerLists.get(getAdapterPosition()).delivered() == null ? false : retailerLists.get(getAdapterPosition()).delivered();
                    boolean mIsDeffered = retailerLists.get(getAdapterPosition()).isDefer() != null ? retailerLists.get(getAdapterPosition()).isDefer() : false;
                    if (mIsDeliveryConfirmed == false && mIsDeffered == false) {
                        try {
                            FragmentManager fm = ((MarketingUserContainerActivity) context).getSupportFragmentManager();
                            Fragment fragment1 = (fm.findFragmentByTag("FRAGMENT_ORDER_TABS"));

                            Gson gson = new Gson();
                            String data = gson.toJson(retailerLists.get(getAdapterPosition()));

                            AppConstants.addNestedChildFragment(fragment1.getParentFragmentManager(),
                                    R.id.frameOrderContainer, EpodFragment.getInstance("epod", data),
                                    "FRAGMENT_EPOD", "FRAGMENT_EPOD");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.layout_itrack:
                    if (listener != null)
                        listener.onItrackClick(getAdapterPosition());
                    MyLog.showLogE(TAGG, "layout_itrack onClick");

                    break;
                case R.id.layout_share:
                    if (listener != null)
                        listener.onShareClick(getAdapterPosition(),true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The change is reported only while the button is shown on screen.
            if (buttonView.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            // Calls to setRating during a bind can reach here. An order whose saved rating is
            // above 0 is not reported, so only a first rating gets to the listener. If the lookup
            // throws, for example at position -1, isRatingChanged stays true and the change is
            // still reported.
            if (simpleRatingBar.isShown()) {
                boolean isRatingChanged = true;
                try {
                    if (retailerLists.get(getAdapterPosition()).feedbackDetail() != null && retailerLists.get(getAdapterPosition()).feedbackDetail().rating() > 0) {
                        isRatingChanged = false;
                    } else {
                        isRatingChanged = true;
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

                if (isRatingChanged) {
                    listener.onDispatchedRatingChanged(getAdapterPosition(), rating);
                }
            }
        }


    }

    /**
     * Holds the item_progress view; nothing is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
