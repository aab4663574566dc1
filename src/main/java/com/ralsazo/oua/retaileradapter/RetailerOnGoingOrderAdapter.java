/*
 * Binds ongoing retailer orders to cards in a RecyclerView, one card per order in the list given
 * to the constructor. Each card shows the order number, placed time and date, status and product.
 * onBindViewHolder also fills a container inside the card with one nested row per order detail,
 * repeating the order-level delivery address, location and product on each row. Tapping a nested
 * row converts the whole order to JSON and opens the selected-order detail screen inside the order
 * tabs, which requires the context to be a ContainerActivity. Tapping the card's share area
 * reports the position through ClickListener.
 */
package com.ralsazo.oua.retaileradapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerOngoingQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.SelectedOrderDetailFragment;

import java.util.List;

/**
 * The Class RetailerOnGoingOrderAdapter.
 */
public class RetailerOnGoingOrderAdapter extends RecyclerView.Adapter<RetailerOnGoingOrderAdapter.ItemViewHolder> {

    //Context
    private Activity context;
    /**
     * Held as passed in, not copied; a null list yields zero rows from getItemCount.
     */
    private List<GetRetailerOngoingQuery.OrderVoList> retailerLists;
    /**
     * Receives share taps forwarded by ItemViewHolder.onClick; when it is null those taps are
     * ignored.
     */
    public ClickListener clickListener;

    public RetailerOnGoingOrderAdapter(Activity context, ClickListener clickListener, List<GetRetailerOngoingQuery.OrderVoList> retailerLists) {
        this.context = context;
        this.retailerLists = retailerLists;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Inflating the layout
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_order_list_ongoing_v2, null);

        return new ItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The favourite toggle is hidden on every card in this list, and the label always shows
        // the request caption, so both are set on each bind whatever the order holds.
        holder.toggle_ongoing_favourite_check.setVisibility(View.GONE);

        holder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));

        // The order number is the SAP order id prefixed with '#'; when the id is null this text
        // view is left untouched.
        if (retailerLists.get(position).orderIdSAP() != null) {
            holder.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
        }

        // The placed timestamp is split at 'T'. The part before it is reformatted with the 'dd MMM
        // yy' pattern, and the part after it is cut at the first '.' to drop fractional seconds
        // before AppConstants.convertTime turns it into display time. The value must contain a
        // 'T', because date[1] is read unconditionally, and orderStatusDetails() must be non-null.
        // The card shows the uppercased time, then ' | ', then the date.
        if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {

            String[] date = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
            String monthDisplayDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", date[0]);


            String[] time = date[1].split("\\.");
            String displayTime = AppConstants.convertTime(time[0]);
            holder.textView_order_date_time.setText(displayTime.toUpperCase() + " | " + monthDisplayDate);
        }

        // Cards are recycled, so nested rows added for the order previously bound to this holder
        // must be removed first; otherwise rows from several orders would pile up in one card.
        holder.lnrOrderHolder.removeAllViews();

        if (retailerLists.get(position).orderDetails() != null) {
            for (GetRetailerOngoingQuery.OrderDetail orderDetail : retailerLists.get(position).orderDetails()) {

                // A fresh nested row is inflated for each order detail, so its views start from
                // the layout's defaults rather than from any earlier binding.
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order_v2, null);

                ImageView imgOrderProfileIcon = view.findViewById(R.id.imgOrderProfileIcon);
                TextView textView_separator = view.findViewById(R.id.textView_separator);
                TextView tvOrderReferenceNo = view.findViewById(R.id.tvOrderReferenceNo);
                TextView tvTraderName = view.findViewById(R.id.tvTraderName);
                TextView tvOrderLocation = view.findViewById(R.id.tvOrderLocation);
                TextView tvOrderQuantity = view.findViewById(R.id.tvOrderQuantity);
                TextView tvProductType = view.findViewById(R.id.tvProductType);
                TextView tvDeliveryAddress = view.findViewById(R.id.tvDeliveryAddress);

                boolean isSelfOrder = orderDetail.selfOrder();

                try {

                    if (retailerLists.get(position).deliveryDetails() != null &&
                            retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {

                        tvDeliveryAddress.setVisibility(View.VISIBLE);

                        StringBuilder deliveryAddre = new StringBuilder();
                        String address1 = "", address2 = "", address3 = "", address4 = "";

                        address1 = retailerLists.get(position).deliveryDetails().deliveryAddress().deliveryAddressLine1() + ",";
                        address2 = retailerLists.get(position).deliveryDetails().deliveryAddress().deliveryAddressLine2() + ", ";
                        address3 = retailerLists.get(position).deliveryDetails().deliveryAddress().deliveryAddressLine3() + " ";

                        if (retailerLists.get(position).deliveryDetails().deliveryAddress().pincode() != null &&
                                !retailerLists.get(position).deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("null")) {

                            address4 = " - " + retailerLists.get(position).deliveryDetails().deliveryAddress().pincode();
                        }

                        if (address1 != null)
                            deliveryAddre.append(address1);

                        if (address2 != null)
                            deliveryAddre.append(address2);

                        if (address3 != null)
                            deliveryAddre.append(address3);

                        if (address4 != null)
                            deliveryAddre.append(address4);

                        if (deliveryAddre.toString() != null && !deliveryAddre.toString().equals("")) {
                            tvDeliveryAddress.setText(" " + deliveryAddre.toString());
                        } else {
                            tvDeliveryAddress.setText("" + context.getResources().getString(R.string.not_available));
                        }

                    } else {
                        tvDeliveryAddress.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any exception while reading the address fields hides the address view for
                    // this row instead of stopping the bind.
                    e.printStackTrace();
                    tvDeliveryAddress.setVisibility(View.GONE);
                }

                // Self orders hide the reference number while keeping its space (INVISIBLE) and
                // hide the separator. They show the self label in place of a trader name.
                if (isSelfOrder) {
                    tvOrderReferenceNo.setVisibility(View.INVISIBLE);
                    textView_separator.setVisibility(View.GONE);
                    tvTraderName.setText(context.getResources().getString(R.string.label_self));
                } else {

                    // For other orders the retailer id and name are shown only when present; a
                    // null value leaves that view as the freshly inflated layout set it.
                    if (orderDetail.retailerId() != null) {
                        textView_separator.setVisibility(View.GONE);
                        tvOrderReferenceNo.setVisibility(View.VISIBLE);
                        tvOrderReferenceNo.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
                    }

                    if (orderDetail.retailerName() != null) {
                        textView_separator.setVisibility(View.GONE);
                        tvTraderName.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
                    }
                }

                // Location falls back to the not-available string when the order has no shipping
                // location value.
                if (retailerLists.get(position).shippingLocationValue() != null) {
                    tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
                }

                if (orderDetail.quantity() != null) {

                    Double quantity = Double.valueOf(orderDetail.quantity().doubleValue());

                    // The quantity is shown as its raw value followed by the label_mt_value string
                    // on a light grey background; with no quantity the view keeps its layout
                    // defaults.
                    tvOrderQuantity.setBackgroundColor(Color.parseColor("#d3d3d3"));
                    tvOrderQuantity.setText(orderDetail.quantity() + " " + context.getResources().getString(R.string.label_mt_value));
                }
                if (retailerLists.get(position).productAlias() != null) {
                    tvProductType.setText(retailerLists.get(position).productAlias());
                }

                // A row tap looks up the order tabs fragment by its tag; if that fragment is not
                // found the tap does nothing. Otherwise the whole order at this position, not only
                // the tapped detail, is converted to JSON with Gson. It is passed with 'ongoing'
                // to SelectedOrderDetailFragment, which replaces the content of
                // frameOrderContainer through the tabs fragment's parent manager.
                view.setOnClickListener(v -> {
                    Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragment != null) {
                        String listData = new Gson().toJson(retailerLists.get(position));
                        AppConstants.replaceNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, SelectedOrderDetailFragment.getInstance("ongoing", listData), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                });
                holder.lnrOrderHolder.addView(view);

            }
        }

        // Status and product are order-level fields on the card itself. A null product shows the
        // not-available string, while a null status leaves the text view unchanged.
        if (retailerLists.get(position).orderStatus() != null) {
            holder.textView_status_assigned.setText(retailerLists.get(position).orderStatus());
        }

        if (retailerLists.get(position).productAlias() != null) {
            holder.textView_product.setText(retailerLists.get(position).productAlias());
        } else {
            holder.textView_product.setText(context.getResources().getString(R.string.not_available));
        }
    }

    @Override
    public int getItemCount() {
        return retailerLists != null ? retailerLists.size() : 0;
    }

    /**
     * Callback for share taps; ItemViewHolder always passes isShare as true.
     */
    public interface ClickListener {
        void onShareClick(int position, boolean isShare);
    }

    /*
     *  Item viewholder to hold the root layout
     * */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView_label_order;
        private TextView textView_order_number;
        private TextView textView_order_date_time;
        private TextView textView_status_assigned;
        private ToggleButton toggle_ongoing_favourite_check;
        private LinearLayout lnrOrderHolder;
        private CardView cardView_retailer;
        private RelativeLayout share_layout;
        private TextView textView_product;

        /**
         * Instantiates a new item view holder.
         *
         * @param view the view
         */
        public ItemViewHolder(View view) {
            super(view);

            textView_label_order = view.findViewById(R.id.textView_label_order);
            textView_order_number = view.findViewById(R.id.textView_order_number);
            textView_order_date_time = view.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = view.findViewById(R.id.textView_status_assigned);
            toggle_ongoing_favourite_check = view.findViewById(R.id.toggle_ongoing_favourite_check);
            lnrOrderHolder = view.findViewById(R.id.lnrOrderHolder);
            cardView_retailer = view.findViewById(R.id.cardView_retailer);
            share_layout = view.findViewById(R.id.share_layout);
            textView_product = view.findViewById(R.id.textView_product);

            // Only the share area is wired to this holder's onClick.
            share_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Forwards the holder's adapter position as read at tap time, not the position
            // captured at bind time.
            if (v.getId() == R.id.share_layout) {
                if (RetailerOnGoingOrderAdapter.this.clickListener != null)
                    RetailerOnGoingOrderAdapter.this.clickListener.onShareClick(getAdapterPosition(), true);
            }

        }


    }

}
