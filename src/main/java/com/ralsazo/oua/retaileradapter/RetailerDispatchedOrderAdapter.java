/*
 * Binds dispatched orders from the GetRetailerDispatchedQuery result to reusable card rows. Each
 * row shows invoice, vehicle, order date, status, tracking and ETA text, plus one nested row per
 * order detail. The Activity passed in supplies resources and inflation, and it is cast to
 * ContainerActivity to reach the fragment manager when a nested row is tapped. The holder sends
 * taps on the tracking area and the status text to a DispatchedListener by adapter position. Both
 * binding and clicks index the constructor's list directly, so its order must match the positions
 * the RecyclerView reports.
 */
package com.ralsazo.oua.retaileradapter;

import android.app.Activity;
import android.view.Gravity;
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

import com.amazonaws.amplify.generated.graphql.GetRetailerDispatchedQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.SelectedOrderDetailFragment;

import java.util.List;

public class RetailerDispatchedOrderAdapter extends RecyclerView.Adapter<RetailerDispatchedOrderAdapter.ItemViewHolder> {

    private Activity context;
    /**
     * Holds the caller's list by reference rather than a copy. getItemCount treats null as empty,
     * but binding and clicks call get on it directly.
     */
    private List<GetRetailerDispatchedQuery.OrderVoList> retailerLists;
    private AppSharedPreferences preferences;
    /**
     * Receives iTrack and delivery-confirmation taps from every holder. It is called without a
     * null check, so it must be non-null whenever those views can be clicked.
     */
    private DispatchedListener listener;


    public RetailerDispatchedOrderAdapter(Activity context, List<GetRetailerDispatchedQuery.OrderVoList> retailerLists, DispatchedListener listener) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.retailerLists = retailerLists;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout params from the row's
        // root, so its width and height come from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_retailer_order_list_dispatched, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Every branch must set or hide its views itself, because holders are reused. Where a branch
     * leaves a view alone (dispatch source, order number, status), the view keeps the text of
     * the last row bound to it.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // For dispatched rows the favourite toggle is always hidden and the dealer controls are
        // always shown. Both are reset on each bind because the holder may have shown another row
        // before.
        holder.toggle_dispatched_favourite_check.setVisibility(View.GONE);
        holder.lnrDealerDispacthedControls.setVisibility(View.VISIBLE);
        // Every row uses the request caption, whatever the order's state.
        holder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
        // The product label and value are shown or hidden together, so a missing alias leaves no
        // empty caption behind.
        if (retailerLists.get(position).productAlias() != null) {
            holder.textView_label_product.setVisibility(View.VISIBLE);
            holder.textView_product.setVisibility(View.VISIBLE);
            holder.textView_product.setText(retailerLists.get(position).productAlias());
        } else {
            holder.textView_label_product.setVisibility(View.GONE);
            holder.textView_product.setVisibility(View.GONE);
        }
        // The invoice number decides whether the whole invoice block is visible. Inside that
        // block, only the date and time line is hidden when the invoice date alone is missing.
        if (retailerLists.get(position).invoiceNumber() != null) {
            holder.textView_invoice_label.setVisibility(View.VISIBLE);
            holder.textView_invoice_number.setVisibility(View.VISIBLE);
            holder.textView_invoice_date_time.setVisibility(View.VISIBLE);

            holder.textView_invoice_number.setText(retailerLists.get(position).invoiceNumber());
            if (retailerLists.get(position).invoiceDate() != null) {
                String orderPlacedDate = retailerLists.get(position).invoiceDate();
                // The timestamp is split at "T": the part before it is the date and the part after
                // it is the time. The date goes to getCurrentMonthWithYear with the "dd MMM yy"
                // pattern, and the trimmed time goes to convertTime.
                String timeForm[] = orderPlacedDate.split("T");
                String time = timeForm[1];
                String date = timeForm[0];
                String dateFormatted = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
                // split takes a regex, so the dot is escaped. For example, "14:30:00.123" becomes
                // "14:30:00", and a time with no dot passes through unchanged.
                time = time.split("\\.")[0];
                time = AppConstants.convertTime(time);
                // The text reads as the upper-cased converted time, then " | ", then the formatted
                // date.
                holder.textView_invoice_date_time.setText(time.toUpperCase() + " | " + dateFormatted);
            } else {
                holder.textView_invoice_date_time.setVisibility(View.GONE);
            }
        } else {
            holder.textView_invoice_label.setVisibility(View.GONE);
            holder.textView_invoice_number.setVisibility(View.GONE);
            holder.textView_invoice_date_time.setVisibility(View.GONE);
        }

        if (retailerLists.get(position).dispatchSource() != null) {
            String value = retailerLists.get(position).dispatchSource();
            // When an inco term exists it is appended as "source - term", for example "Plant -
            // FOB". Without a term only the source is shown.
            if (retailerLists.get(position).incoTerm() != null) {
                value = retailerLists.get(position).dispatchSource() + " - " + retailerLists.get(position).incoTerm();
            }
            holder.dispatchSource.setText(value);
        }

        // Both the vehicle detail and its number are checked before use. Otherwise the text is
        // cleared, so a reused holder shows no vehicle from an earlier row.
        if (retailerLists.get(position).vehicleDetail() != null && retailerLists.get(position).vehicleDetail().vehicleNumber() != null) {
            holder.textView_vehicle.setText(retailerLists.get(position).vehicleDetail().vehicleNumber());
        } else {
            holder.textView_vehicle.setText("");
        }

        if (retailerLists.get(position).orderIdSAP() != null) {
            // The SAP order id is shown with a leading "#", for example "#12345".
            holder.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
        }

        if (retailerLists.get(position).orderStatusDetails() != null) {
            // Uses the same split-and-convert steps as the invoice date. When the placed date is
            // missing, the not-available string is shown instead.
            if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                String orderPlacedDate = retailerLists.get(position).orderStatusDetails().orderPlacedDate();
                String timeForm[] = orderPlacedDate.split("T");
                String time = timeForm[1];
                String date = timeForm[0];
                String dateFormatted = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
                time = time.split("\\.")[0];
                time = AppConstants.convertTime(time);
                holder.textView_order_date_time.setText(time.toUpperCase() + " | " + dateFormatted);
            } else {
                holder.textView_order_date_time.setText(context.getResources().getString(R.string.not_available));
            }
        }

        // Clears nested rows left from a previous bind before adding one row per detail.
        holder.lnrOrderHolder.removeAllViews();
        if (retailerLists.get(position).orderDetails() != null) {
            for (GetRetailerDispatchedQuery.OrderDetail orderDetail : retailerLists.get(position).orderDetails()) {
                // Each detail gets a freshly inflated nested row. Only the removeAllViews call
                // above keeps rows from piling up across binds.
                LinearLayout orderParent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order_v2, null);
                ImageView imgOrderProfileIcon = orderParent.findViewById(R.id.imgOrderProfileIcon);
                TextView tvReferenceId = orderParent.findViewById(R.id.tvOrderReferenceNo);
                TextView tvSeparator = orderParent.findViewById(R.id.textView_separator);
                TextView tvRetailerName = orderParent.findViewById(R.id.tvTraderName);
                TextView tvShippingLocation = orderParent.findViewById(R.id.tvOrderLocation);
                TextView tvQuantity = orderParent.findViewById(R.id.tvOrderQuantity);
                TextView tvProductType = orderParent.findViewById(R.id.tvProductType);
                TextView tvDeliveryAddress = orderParent.findViewById(R.id.tvDeliveryAddress);

                // The self flag chooses between the self label and the retailer id and name
                // further down.
                boolean isSelf = orderDetail.selfOrder();
                try {
                    if (retailerLists.get(position).deliveryDetails() != null &&
                            retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {
                        tvDeliveryAddress.setVisibility(View.VISIBLE);
                        StringBuilder deliveryAddress = new StringBuilder();
                        String address1 = retailerLists.get(position).deliveryDetails().deliveryAddress().deliveryAddressLine1();
                        String address2 = retailerLists.get(position).deliveryDetails().deliveryAddress().deliveryAddressLine2();
                        String address3 = retailerLists.get(position).deliveryDetails().deliveryAddress().deliveryAddressLine3();

                        if (address1 != null)
                            deliveryAddress.append(address1);
                        if (address2 != null)
                            deliveryAddress.append(address2);
                        if (address3 != null)
                            deliveryAddress.append(address3);

                        if (deliveryAddress.toString() != null && !deliveryAddress.toString().equals(""))
                            tvDeliveryAddress.setText("" + deliveryAddress.toString());
                        else
                            tvDeliveryAddress.setText("" + context.getResources().getString(R.string.not_available));
                    } else {
                        tvDeliveryAddress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while building the address hides the address view instead of
                    // failing the whole bind.
                    e.printStackTrace();
                    tvDeliveryAddress.setVisibility(View.GONE);
                }

                // A self order hides the reference id and separator and shows the self label where
                // the trader name goes. Otherwise the id and the name are each set only when
                // present, and the separator is hidden whenever either one is present.
                if (isSelf) {
                    tvReferenceId.setVisibility(View.GONE);
                    tvSeparator.setVisibility(View.GONE);
                    tvRetailerName.setText(context.getResources().getString(R.string.label_self));
                } else {
                    if (orderDetail.retailerId() != null) {
                        tvReferenceId.setVisibility(View.VISIBLE);
                        tvReferenceId.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
                        tvSeparator.setVisibility(View.GONE);
                    }
                    if (orderDetail.retailerName() != null) {
                        tvSeparator.setVisibility(View.GONE);
                        tvRetailerName.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
                    }
                }
                // The shipping location is taken from the order level and falls back to the
                // not-available string.
                if (retailerLists.get(position).shippingLocationValue() != null) {
                    tvShippingLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvShippingLocation.setText(context.getResources().getString(R.string.not_available));
                }

                if (orderDetail.quantity() != null) {
                    // The quantity's string form is followed by a space and the label_mt_value
                    // string. Unlike the drafts list, no number formatting is applied here.
                    tvQuantity.setText(orderDetail.quantity() + " " + context.getResources().getString(R.string.label_mt_value));
                } else {
                    tvQuantity.setText(context.getResources().getString(R.string.not_available));
                }

                // The nested product type repeats the order's product alias, so all nested rows of
                // an order match.
                if (retailerLists.get(position).productAlias() != null) {
                    tvProductType.setText(retailerLists.get(position).productAlias());
                } else {
                    tvProductType.setText(context.getResources().getString(R.string.not_available));
                }

                // A tap opens the detail screen for the whole order, not for the single detail.
                // The order is serialised with Gson and passed with the "dispatched" mode. The
                // screen is added as a nested child of the manager that owns the fragment tagged
                // "FRAGMENT_ORDER_TABS", inside frameOrderContainer. If that tag is not found,
                // nothing happens.
                orderParent.setOnClickListener((v) -> {
                    Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragment != null) {
                        AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, SelectedOrderDetailFragment.getInstance("dispatched", new Gson().toJson(retailerLists.get(position))),
                                "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                });

                holder.lnrOrderHolder.addView(orderParent);
            }
        }

        // A true flag shows the delivery-confirmed text in green. A false flag shows the
        // material-received text in black, stretched to full width with a 35 px right margin, 5 px
        // vertical padding and centred text. The cast requires the status view to sit in a
        // RelativeLayout.
        if (retailerLists.get(position).delivered() != null) {
            if (retailerLists.get(position).delivered()) {
                holder.textView_status_assigned.setText(context.getResources().getString(R.string.delivery_confirmed));
                holder.textView_status_assigned.setTextColor(context.getColor(R.color.green));
            } else {
                holder.textView_status_assigned.setText(context.getResources().getString(R.string.label_material_received));
                TextView textView = holder.textView_status_assigned;
                holder.textView_status_assigned.setTextColor(context.getColor(R.color.black));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.rightMargin = 35;
                textView.setPadding(0, 5, 0, 5);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
            }
        }

        // The tracking area and ETA are cleared first, so a reused holder shows neither when the
        // order has no delivery details.
        holder.relativeLayout_iTrack.setVisibility(View.GONE);
        holder.textView_dispatched_eta.setText("");
        if (retailerLists.get(position).deliveryDetails() != null) {
            // The iTrack area and its caption appear only when delivery details report GPS as
            // enabled.
            if (retailerLists.get(position).deliveryDetails().gpsenabled()) {
                holder.textView_dispatched_track.setText(context.getResources().getString(R.string.label_iTrack));
                holder.relativeLayout_iTrack.setVisibility(View.VISIBLE);
            } else {
                holder.relativeLayout_iTrack.setVisibility(View.GONE);
            }

            //assign eta
            if (retailerLists.get(position).deliveryDetails().eta() != null && retailerLists.get(position).deliveryDetails().eta().contains("T")) {
                String eta = retailerLists.get(position).deliveryDetails().eta();
                // The ETA is parsed the same way as the dates above; one without a "T" is left out.
                String timeForm[] = eta.split("T");
                String time = timeForm[1];
                String date = timeForm[0];
                String dateFormatted = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
                time = time.split("\\.")[0];
                time = AppConstants.convertTime(time);
                // The ETA line puts the label_eta string before the same "TIME | date" form used
                // for the other timestamps.
                holder.textView_dispatched_eta.setText(context.getResources().getString(R.string.label_eta) + " " + time.toUpperCase() + " | " + dateFormatted);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (retailerLists != null) {
            return retailerLists.size();
        }
        return 0;
    }

    /**
     * Looks up each row view once per holder and acts as the click listener for the iTrack area,
     * the track text and the status text. The other views are only written during binding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView cardView_dispatched_order;
        private ToggleButton toggle_dispatched_favourite_check;
        private TextView textView_label_order, textView_order_number, textView_order_date_time,
                textView_status_assigned, textView_dispatched_track, textView_dispatched_eta, textView_invoice_number,
                textView_invoice_date_time, textView_invoice_label, textView_label_product, textView_product,
                dispatchSource, textView_vehicle;
        private ImageView imageView_track_arrow;
        private LinearLayout lnrDealerDispacthedControls, lnrOrderHolder;
        private RelativeLayout relativeLayout_iTrack;

        public ItemViewHolder(View itemView) {
            super(itemView);
            toggle_dispatched_favourite_check = itemView.findViewById(R.id.toggle_dispatched_favourite_check);
            textView_dispatched_eta = itemView.findViewById(R.id.textView_dispatched_eta);
            lnrDealerDispacthedControls = itemView.findViewById(R.id.lnrDealerDispacthedControls);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);
            textView_status_assigned.setOnClickListener(this);
            textView_dispatched_track = itemView.findViewById(R.id.textView_dispatched_track);
            textView_dispatched_track.setOnClickListener(this);
            relativeLayout_iTrack = itemView.findViewById(R.id.relativeLayout_iTrack);
            relativeLayout_iTrack.setOnClickListener(this);
            lnrOrderHolder = itemView.findViewById(R.id.lnrOrderHolder);
            cardView_dispatched_order = itemView.findViewById(R.id.cardView_dispatched_order);
            imageView_track_arrow = itemView.findViewById(R.id.imageView_track_arrow);
            textView_invoice_date_time = itemView.findViewById(R.id.textView_invoice_date_time);
            textView_invoice_number = itemView.findViewById(R.id.textView_invoice_number);
            textView_invoice_label = itemView.findViewById(R.id.textView_invoice_label);
            textView_label_product = itemView.findViewById(R.id.textView_label_product);
            textView_product = itemView.findViewById(R.id.textView_product);
            dispatchSource = itemView.findViewById(R.id.dispatchSource);
            textView_vehicle = itemView.findViewById(R.id.textView_vehicle);
        }

        @Override
        public void onClick(View v) {
            // The iTrack area and its text both send the holder's current adapter position to the
            // same onItrackClick callback.
            switch (v.getId()) {
                case R.id.relativeLayout_iTrack:
                case R.id.textView_dispatched_track:
                    listener.onItrackClick(getAdapterPosition());
                    break;
                case R.id.textView_status_assigned:
                    // The callback fires only for an order that is known to be not yet delivered,
                    // and always passes true.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && Boolean.FALSE.equals(retailerLists.get(position).delivered()))
                        listener.onDeliveryConfirmed(position, true);
                    break;
            }
        }
    }

    /**
     * The host implements these callbacks. Positions are adapter positions into the list given to
     * the constructor, and the host uses them to find the order.
     */
    public interface DispatchedListener {
        void onItrackClick(int position);

        void onDeliveryConfirmed(int position, boolean isConfirmed);
    }
}
