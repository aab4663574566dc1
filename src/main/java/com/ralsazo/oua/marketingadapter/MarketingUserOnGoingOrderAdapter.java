/*
 * Binds a list of ongoing orders into RecyclerView cards, one card per order, with one nested row
 * inflated inside each card for every order detail. The role string passed in decides whether the
 * favourite toggle is shown and wired. For "role_del", each holder listens to its toggle and
 * reports the position and new state through ClickListener; for "role_ret", the toggle is hidden.
 * Tapping any nested row serialises the whole order to JSON with Gson. It then opens the
 * selected-order detail fragment from the fragment found under the "FRAGMENT_ORDER_TABS" tag.
 */
package com.ralsazo.oua.marketingadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserSelectedOrderDetailFragment;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class MarketingUserOnGoingOrderAdapter extends RecyclerView.Adapter<MarketingUserOnGoingOrderAdapter.ItemViewHolder> {

    private Activity context;
    /**
     * Orders to show, one card each. When this is null, getItemCount reports zero.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists;
    /**
     * Compared case-insensitively with "role_del" and "role_ret", both in bind and in holder
     * creation. Any other value leaves the toggle and the order label as the layout inflates them.
     */
    private String role_type;
    /**
     * Called only from holders created while role_type is "role_del".
     */
    public ClickListener clickListener;


    public MarketingUserOnGoingOrderAdapter(Activity context, List<GetOngoingOrdersByUserIdQuery.OrderVoList> getOrdersByUserIdQueries, ClickListener clickListener, String role_type) {
        this.context = context;
        this.retailerLists = getOrdersByUserIdQueries;
        this.role_type = role_type;
        this.clickListener = clickListener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_ongoing, null);
        return new ItemViewHolder(rowView);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (role_type.equalsIgnoreCase("role_del")) {
            holder.toggle_ongoing_favourite_check.setVisibility(View.VISIBLE);
            holder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
            // The toggle must be set on every bind because holders are recycled. Calling
            // setChecked here runs onCheckedChanged, which can report a favourite change that the
            // user never tapped.
            if (retailerLists.get(position).favourite()) {
                holder.toggle_ongoing_favourite_check.setChecked(true);
            } else {
                holder.toggle_ongoing_favourite_check.setChecked(false);
            }
        } else if (role_type.equalsIgnoreCase("role_ret")) {
            holder.toggle_ongoing_favourite_check.setVisibility(View.GONE);
            holder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
        }


        // A missing SAP id clears the text, so a recycled card does not keep the previous order's
        // number.
        if (retailerLists.get(position).orderIdSAP() != null)
            holder.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
        else
            holder.textView_order_number.setText("");

        // Expects a timestamp shaped like YYYY-MM-DDThh:mm:ss.sssZ. Splitting on "T" gives the
        // date, and splitting the rest on a literal dot (the regex needs the escape) drops the
        // fraction and zone, leaving hh:mm:ss. The date is formatted as "dd MMM yy", the time goes
        // through convertTime and is upper-cased, and the two are shown as "TIME | DATE".
        if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
            String dateTime = retailerLists.get(position).orderStatusDetails().orderPlacedDate();
            String[] parts = dateTime.split("T");
            String date = parts[0];
            String timeWithZ = parts[1];
            String[] timeParts = timeWithZ.split("\\.");
            String time = timeParts[0];
            String dateA = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
            String timeA = AppConstants.convertTime(time);
            holder.textView_order_date_time.setText(timeA.toUpperCase() + " | " + dateA);
        } else {
            holder.textView_order_date_time.setText("");
        }

        // Recycled holders still hold the nested rows of their last order, so the container is
        // emptied before this order's rows are added.
        holder.lnrOrderHolder.removeAllViews();

        if (retailerLists.get(position).orderDetails() != null) {

            for (GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail: retailerLists.get(position).orderDetails()) {

                // Each detail gets a freshly inflated row. Views this loop leaves untouched, such
                // as quantity when it is null, therefore show the layout defaults rather than
                // stale values.
                LinearLayout rowView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order, null);

                ImageView profileIconImageView = rowView.findViewById(R.id.imgOrderProfileIcon);
                TextView tvSeparator = rowView.findViewById(R.id.textView_separator);
                TextView tvOrderReferenceNo = rowView.findViewById(R.id.tvOrderReferenceNo);
                TextView tvTraderName = rowView.findViewById(R.id.tvTraderName);
                TextView tvOrderLocation = rowView.findViewById(R.id.tvOrderLocation);
                TextView tvOrderQuantity = rowView.findViewById(R.id.tvOrderQuantity);
                TextView tvProductType = rowView.findViewById(R.id.tvProductType);


                boolean isSelfOrder = orderDetail.selfOrder();

                // Location comes from the order, not from the detail, so every nested row of one
                // order shows the same location. It is hidden further down for self orders.
                if (retailerLists.get(position).shippingLocationValue() != null) {
                    tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
                }

                // Self orders hide the reference and location and show the self label where a
                // retailer name would go. For other orders, the reference and separator are made
                // visible only when a retailer id or name is present.
                if (isSelfOrder) {
                    tvOrderReferenceNo.setVisibility(View.INVISIBLE);
                    tvSeparator.setVisibility(View.GONE);
                    tvTraderName.setText(context.getResources().getString(R.string.label_self));
                    tvOrderLocation.setVisibility(View.GONE);
                } else {
                    if (orderDetail.retailerId() != null) {
                        tvOrderReferenceNo.setVisibility(View.VISIBLE);
                        String retailerCodeStr = orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available);
                        tvOrderReferenceNo.setText(retailerCodeStr);
                    }

                    if (orderDetail.retailerName() != null) {
                        tvSeparator.setVisibility(View.VISIBLE);
                        String retailerNameStr = orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available);
                        tvTraderName.setText(retailerNameStr);
                    }
                    tvOrderLocation.setVisibility(View.VISIBLE);
                }

                // Set Order quantity
                if (orderDetail.quantity() != null) {
                    // The quantity is converted to a double for getFormattedQty and followed by
                    // the MT label.
                    Double order_quantity = orderDetail.quantity().doubleValue();
                    tvOrderQuantity.setText(AppConstants.getFormattedQty(order_quantity) + " " + context.getResources().getString(R.string.label_mt_value));
                }

                // Set Product type
                if (retailerLists.get(position).productAlias() != null) {
                    tvProductType.setText(retailerLists.get(position).productAlias());
                } else {
                    tvProductType.setText(context.getResources().getString(R.string.not_available));
                }

                // Click event
                rowView.setOnClickListener(view -> {
                    // Needs the adapter's activity to be a MarketingUserContainerActivity. If no
                    // fragment is tagged FRAGMENT_ORDER_TABS, the tap does nothing.
                    Fragment orderTabsFragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (orderTabsFragment != null) {
                        Gson gson = new Gson();
                        String jsonObject = gson.toJson(retailerLists.get(position));

                        Fragment marketingUserSelectedOrderDetailFragment = MarketingUserSelectedOrderDetailFragment.getInstance("ongoing", jsonObject);
                        // Goes through the tabs fragment's parent manager, so the detail fragment
                        // replaces content in frameOrderContainer at the level that holds the
                        // tabs.
                        AppConstants.replaceNestedChildFragment(orderTabsFragment.getParentFragmentManager(), R.id.frameOrderContainer, marketingUserSelectedOrderDetailFragment,
                                "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                });

                holder.lnrOrderHolder.addView(rowView);
            }
        }

        if (retailerLists.get(position).orderStatus() != null) {
            holder.textView_status_assigned.setText(retailerLists.get(position).orderStatus());
        } else {
            holder.textView_status_assigned.setText("");
        }

        // setMargins takes raw pixels: 25 on the left and right, 10 on the top and bottom. They
        // are reapplied on each bind, and requestLayout makes them take effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.cardView_retailer.getLayoutParams();
        layoutParams.setMargins(25, 10, 25, 10);
        holder.cardView_retailer.requestLayout();
    }

    @Override
    public int getItemCount() {
        return retailerLists != null ? retailerLists.size() : 0;
    }

    /**
     * Holds the card's views. For the "role_del" role it is also the toggle's listener, registered
     * once at creation because the role is the same for every item.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        private TextView textView_order_number;
        private TextView textView_order_date_time;
        private TextView textView_status_assigned;
        private ToggleButton toggle_ongoing_favourite_check;
        private LinearLayout lnrOrderHolder;
        private TextView textView_label_order;
        private CardView cardView_retailer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);
            toggle_ongoing_favourite_check = itemView.findViewById(R.id.toggle_ongoing_favourite_check);
            if (role_type.equalsIgnoreCase("role_del")) {
                toggle_ongoing_favourite_check.setOnCheckedChangeListener(this);
            }
            lnrOrderHolder = itemView.findViewById(R.id.lnrOrderHolder);
            cardView_retailer = itemView.findViewById(R.id.cardView_retailer);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            // The isShown check skips changes made while the toggle is not on screen. Checking
            // and unchecking are both reported.
            if (compoundButton.isShown()) {
                // The position is read when the change happens, so it reflects the holder's
                // current place in the adapter rather than the place it was bound at. It can be
                // RecyclerView.NO_POSITION while the holder is being removed.
                clickListener.onFavouriteOngoing(getAdapterPosition(), isChecked);
            }
        }
    }


    /**
     * Receives favourite toggles: position is the adapter position and isChecked is the toggle's
     * new state.
     */
    public interface ClickListener {
        void onFavouriteOngoing(int position, boolean isChecked);
    }


}
