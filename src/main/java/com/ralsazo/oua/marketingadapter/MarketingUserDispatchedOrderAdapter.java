/*
 * Binds a list of dispatched orders from a GraphQL query into card rows and forwards user actions
 * on them to a DispatchedListener. Each card holds one nested row per order detail. The stored
 * user role shapes each card: "role_del" shows the favourite toggle, dealer controls and vehicle
 * number, and the holder registers toggle and rating listeners; "role_ret" shows the track-vehicle
 * section instead. onBindViewHolder fills in the order number, placed time, nested rows, rating,
 * delivery status and tracking label. Tapping a nested row serializes the whole order with Gson
 * and opens a detail fragment, while the other taps and changes report the holder's adapter
 * position to the listener.
 */
package com.ralsazo.oua.marketingadapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserSelectedOrderDetailFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.List;

public class MarketingUserDispatchedOrderAdapter extends RecyclerView.Adapter<MarketingUserDispatchedOrderAdapter.ItemViewHolder> {
    /**
     * Held by reference and indexed by adapter position; getItemCount treats a null list as empty.
     */
    private List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists;
    private DispatchedListener listener;
    private Activity context;
    private AppSharedPreferences preferences;

    /**
     * The context must be a MarketingUserContainerActivity by the time a nested row is tapped,
     * because the click handler casts it to that type.
     */
    public MarketingUserDispatchedOrderAdapter(Activity context, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> retailerLists, DispatchedListener listener) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.retailerLists = retailerLists;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_list_dispatched, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // Roles other than role_del and role_ret leave the toggle, dealer controls, label and
        // track section as inflated, or as a previous bind left them on a recycled holder.
        if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
            itemViewHolder.toggle_dispatched_favourite_check.setVisibility(View.VISIBLE);
            itemViewHolder.lnrDealerDispacthedControls.setVisibility(View.VISIBLE);
            itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
            itemViewHolder.lnrTrackVehicle.setVisibility(View.GONE);

            // Both states are set explicitly because holders are recycled. setChecked can fire the
            // holder's onCheckedChanged, which forwards only while the toggle is shown.
            if (retailerLists.get(position).favourite()) {
                itemViewHolder.toggle_dispatched_favourite_check.setChecked(true);
            } else {
                itemViewHolder.toggle_dispatched_favourite_check.setChecked(false);
            }

            // When the vehicle number is null, the vehicle text keeps whatever it showed before.
            if (retailerLists.get(position).vehicleDetail().vehicleNumber() != null) {
                itemViewHolder.textView_vehicle.setText(retailerLists.get(position).vehicleDetail().vehicleNumber());
            }
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            itemViewHolder.toggle_dispatched_favourite_check.setVisibility(View.GONE);
            itemViewHolder.lnrDealerDispacthedControls.setVisibility(View.GONE);
            itemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
            itemViewHolder.lnrTrackVehicle.setVisibility(View.VISIBLE);

        }

        // An SAP id of "123" shows as "#123"; a null id clears the field so a recycled holder does
        // not keep an old number.
        if (retailerLists.get(position).orderIdSAP() != null)
            itemViewHolder.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
        else
            itemViewHolder.textView_order_number.setText("");

        // The placed date is split at "T". The first part is formatted with the "dd MMM yy"
        // pattern, and the second is cut at the first dot to drop fractional seconds before
        // convertTime. The result shows as the upper-cased time, " | ", then the date, so the
        // value must contain a "T".
        if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null){
            String dateString = retailerLists.get(position).orderStatusDetails().orderPlacedDate();
            String[] dateAfterSplit = dateString.split("T");
            String dateToBeParse = AppConstants.getCurrentMonthWithYear("dd MMM yy",dateAfterSplit[0]);
            String timeSplit[] = dateAfterSplit[1].split("\\.");
            String convertedTime = AppConstants.convertTime(timeSplit[0]);

            itemViewHolder.textView_order_date_time.setText(convertedTime.toUpperCase() + " | " + dateToBeParse);
        } else {
            itemViewHolder.textView_order_date_time.setText("");
        }

        // Clearing the container first stops a recycled card from keeping the previous order's
        // rows and adding the new ones after them.
        itemViewHolder.lnrOrderHolder.removeAllViews();

        if (retailerLists.get(position).orderDetails() != null) {
            for (GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail : retailerLists.get(position).orderDetails()) {

                final LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order, null);

                ImageView imageView_profile_image = itemView.findViewById(R.id.imgOrderProfileIcon);
                TextView textView_reference_no = itemView.findViewById(R.id.tvOrderReferenceNo);
                TextView textView_separator = itemView.findViewById(R.id.textView_separator);
                TextView textView_status_name = itemView.findViewById(R.id.tvTraderName);
                TextView textView_delivery_location = itemView.findViewById(R.id.tvOrderLocation);
                TextView textView_quantity_unit = itemView.findViewById(R.id.tvOrderQuantity);
                TextView textView_material_name = itemView.findViewById(R.id.tvProductType);

                // Self orders hide the reference with INVISIBLE, which keeps its space, remove the
                // separator and show the self label. For other orders, a null retailer id or name
                // leaves that view as it was inflated.
                if (orderDetail.selfOrder()) {
                    textView_reference_no.setVisibility(View.INVISIBLE);
                    textView_separator.setVisibility(View.GONE);
                    textView_status_name.setText(context.getResources().getString(R.string.label_self));
                } else {
                    if (orderDetail.retailerId() != null) {
                        textView_reference_no.setVisibility(View.VISIBLE);
                        textView_reference_no.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
                    }
                    if (orderDetail.retailerName() != null) {
                        textView_separator.setVisibility(View.VISIBLE);
                        textView_status_name.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
                    }
                }

                // Shipping location and product alias belong to the whole order, so every nested
                // row repeats them; a null value falls back to the not-available text.
                if (retailerLists.get(position).shippingLocationValue() != null)
                    textView_delivery_location.setText(retailerLists.get(position).shippingLocationValue());
                else
                    textView_delivery_location.setText(context.getResources().getString(R.string.not_available));

                // The quantity is converted to a double, formatted by AppConstants.getFormattedQty
                // and followed by the unit label.
                if (orderDetail.quantity() != null){
                    Double value = orderDetail.quantity().doubleValue();
                    textView_quantity_unit.setText(AppConstants.getFormattedQty(value)+" "+context.getResources().getString(R.string.label_mt_value));

                }else
                    textView_quantity_unit.setText(context.getResources().getString(R.string.not_available));

                if (retailerLists.get(position).productAlias() != null)
                    textView_material_name.setText(retailerLists.get(position).productAlias());
                else
                    textView_material_name.setText(context.getResources().getString(R.string.not_available));



                // Runs once per nested row with the same order-level rating, so an order with no
                // detail rows leaves the rating bar unchanged.
                if (retailerLists.get(position).feedbackDetail() != null) {
                    int rating= retailerLists.get(position).feedbackDetail().rating();
                    itemViewHolder.dispatchRating.setRating(rating);
                }

                // The lambda keeps the position from this bind. On a tap it finds the fragment
                // tagged "FRAGMENT_ORDER_TABS", does nothing if none is found, and otherwise adds
                // the detail fragment to frameOrderContainer through that fragment's parent
                // manager. The detail fragment receives the order serialized to JSON.
                itemView.setOnClickListener(view ->  {
                    FragmentManager fm = (((MarketingUserContainerActivity) context).getSupportFragmentManager());
                    Fragment frg = fm.findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (frg != null) {
                        Gson gson = new Gson();
                        String jsonObject = gson.toJson(retailerLists.get(position));
                        AppConstants.addNestedChildFragment(frg.getParentFragmentManager(), R.id.frameOrderContainer, MarketingUserSelectedOrderDetailFragment.getInstance("dispatched", jsonObject), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                });
                itemViewHolder.lnrOrderHolder.addView(itemView);
            }
        }
        // A null delivered flag leaves the status view untouched. Either value disables the view
        // so it cannot be tapped.
        if (retailerLists.get(position).delivered() != null) {
            boolean isDeliveryConfirmed = retailerLists.get(position).delivered();

            itemViewHolder.textView_status_assigned.setClickable(false);
            itemViewHolder.textView_status_assigned.setEnabled(false);

            if (isDeliveryConfirmed) {
                itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.delivery_confirmed));
            } else {
                // The not-yet-confirmed style stretches the label to full width with a 35 px right
                // margin, centred text, padding and a border. These settings are not undone when a
                // recycled holder is later bound to a confirmed order.
                itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.label_received));
                // The cast requires the label's parent to be a RelativeLayout. The edited params
                // are passed back through setLayoutParams so the new size takes effect.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemViewHolder.textView_status_assigned.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.rightMargin = 35;
                itemViewHolder.textView_status_assigned.setPadding(0, 5, 0, 5);
                itemViewHolder.textView_status_assigned.setGravity(Gravity.CENTER);
                itemViewHolder.textView_status_assigned.setBackground(context.getResources().getDrawable(R.drawable.rectangle_non_curved_border));
                itemViewHolder.textView_status_assigned.setLayoutParams(params);
            }
        }

        if (retailerLists.get(position).deliveryDetails() != null) {
            // GPS-enabled deliveries show the iTrack label with its arrow; others show the ETA
            // label with the arrow hidden.
            if (retailerLists.get(position).deliveryDetails().gpsenabled()) {
                itemViewHolder.textView_dispatched_track.setText(context.getResources().getString(R.string.label_iTrack));
                itemViewHolder.imageView_track_arrow.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.textView_dispatched_track.setText(context.getResources().getString(R.string.label_eta));
                itemViewHolder.imageView_track_arrow.setVisibility(View.GONE);
            }
        }

        // Margins are raw pixel values; requestLayout makes the card apply them.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemViewHolder.cardView_dispatched_order.getLayoutParams();
        p.setMargins(25, 10, 25, 10);

        itemViewHolder.cardView_dispatched_order.requestLayout();
    }

    @Override
    public int getItemCount() {
        return retailerLists != null ? retailerLists.size() : 0;
    }

    /**
     * One holder instance listens for clicks, toggle changes and rating changes. Which listeners
     * it registers depends on the role stored when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleRatingBar.OnRatingBarChangeListener {
        private ToggleButton toggle_dispatched_favourite_check;
        private TextView textView_label_order;
        private LinearLayout lnrDealerDispacthedControls;
        private TextView textView_order_number;
        private TextView textView_order_date_time;
        private TextView textView_status_assigned;
        private TextView textView_dispatched_track;
        private TextView textView_vehicle;
        private RelativeLayout relativeLayout_iTrack;
        private SimpleRatingBar dispatchRating;
        private LinearLayout lnrOrderHolder;
        private CardView cardView_dispatched_order;
        private ImageView imageView_track_arrow;
        private LinearLayout lnrTrackVehicle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            toggle_dispatched_favourite_check = (ToggleButton) itemView.findViewById(R.id.toggle_dispatched_favourite_check);
            // Only dealers get the favourite and rating listeners, so only they report those
            // changes.
            if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                toggle_dispatched_favourite_check.setOnCheckedChangeListener(this);
            }
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            lnrDealerDispacthedControls = itemView.findViewById(R.id.lnrDealerDispacthedControls);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);
            textView_status_assigned.setOnClickListener(this);
            textView_dispatched_track = itemView.findViewById(R.id.textView_dispatched_track);
            textView_dispatched_track.setOnClickListener(this);
            textView_vehicle = itemView.findViewById(R.id.textView_vehicle);
            relativeLayout_iTrack = itemView.findViewById(R.id.relativeLayout_iTrack);
            relativeLayout_iTrack.setOnClickListener(this);
            dispatchRating = itemView.findViewById(R.id.dispatchRating);
            if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                dispatchRating.setOnRatingBarChangeListener(this);
            }
            lnrOrderHolder = itemView.findViewById(R.id.lnrOrderHolder);
            cardView_dispatched_order = itemView.findViewById(R.id.cardView_dispatched_order);
            imageView_track_arrow = itemView.findViewById(R.id.imageView_track_arrow);
            lnrTrackVehicle = itemView.findViewById(R.id.lnrTrackVehicle);
            lnrTrackVehicle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The track container, track label and track-vehicle section all call onItrackClick.
            // The status label also has this listener but matches no case, so its taps do nothing.
            switch (v.getId()) {
                case R.id.relativeLayout_iTrack:
                case R.id.textView_dispatched_track:
                    listener.onItrackClick(getAdapterPosition());
                    break;
                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Forwards only while the toggle and its ancestors are visible. Outside a bound state
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1.
            if (compoundButton.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), b);
            }
        }

        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {

            // As with the toggle, only the bar's shown state decides whether the new rating is
            // passed on.
            if (simpleRatingBar.isShown()) {
                listener.onDispatchedRatingChanged(getAdapterPosition(), v);
            }
        }
    }

    /**
     * Every callback receives an adapter position into the list this adapter was built with.
     */
    public interface DispatchedListener {
        void onItrackClick(int position);

        void onFavouriteDispatched(int position, boolean isFavourite);

        void onDispatchedRatingChanged(int position, float rating);

        void onDeliveryConfirmed(int position, boolean status);
    }
}
