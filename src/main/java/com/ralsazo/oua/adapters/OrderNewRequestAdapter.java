/*
 * Shows new order requests as cards in a RecyclerView, with an optional progress row at the end
 * for paging, and lets the user pick orders to merge. Binding reads the fragment's static isMerge
 * flag and selectedOrderList. In merge mode the action rows are disabled and a checkbox appears,
 * checked when the order's id is already selected. Checkbox changes go through onCheckedChanged,
 * which checks the pick, reports it to ClickListener and then rebinds every row, so the checkboxes
 * follow the fragment's list again. Tapping a row either opens the order's tab screen by replacing
 * a fragment or passes the position to the listener to complete or reject the order.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.OrderNewRequestFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderNewRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Receives selection changes and complete/reject taps; it is called without null checks, so it
     * must be non-null.
     */
    public ClickListener clickListener;
    /**
     * Held by reference, not copied: add, remove and the footer methods change the caller's list
     * too.
     */
    private List<GetOrderRequestsNewQuery.OrderVoList> retailerLists;
    private Activity context;
    /**
     * True while onBindViewHolder runs. A recycled checkbox still has this adapter as its
     * listener, so the setChecked calls made during binding would otherwise run the selection
     * logic in onCheckedChanged.
     */
    private boolean onBind;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True between addLoadingFooter and removeLoadingFooter or clear; while true, the last row is
     * drawn as a progress row.
     */
    private boolean isLoadingAdded = false;

    public OrderNewRequestAdapter(Activity context, List<GetOrderRequestsNewQuery.OrderVoList> retailerLists, ClickListener clickListener, boolean isMerge) {
        this.context = context;
        this.retailerLists = retailerLists;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference and redraws every row; isLoadingAdded is left as it was.
     */
    public void setDataSets(List<GetOrderRequestsNewQuery.OrderVoList> retailerLists) {
        this.retailerLists = retailerLists;
        notifyDataSetChanged();
    }

    public List<GetOrderRequestsNewQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: five elements with a footer added gives LOADING at position 4 and ITEM at 0–3.
        // Position 0 is never LOADING, even when it is the only element.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than ITEM or LOADING, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_new_request, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBind = true;

        switch (getItemViewType(position)) {
            case ITEM:

                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // In merge mode the checkbox is first reset to unchecked, because holders are
                // recycled; the selectedOrderList scan further down checks it again if this order
                // is selected.
                if (OrderNewRequestFragment.isMerge) {
                    itemHolder.checkbox_item.setChecked(false);
                    itemHolder.checkbox_item.setVisibility(View.VISIBLE);
                    itemHolder.tblrRequestPlaceOrder.setEnabled(false);
                    itemHolder.tblrNewRequestMarkCompleted.setEnabled(false);
                    itemHolder.tblrNewRequestMarkReject.setEnabled(false);
                    itemHolder.tvNewRequestPlaceOrder.setTextColor(Color.GRAY);
                    itemHolder.imgProceed.setImageResource(R.drawable.icon_move_next_gray);
                    itemHolder.imgMark.setImageResource(R.drawable.icon_circular_check);
                    itemHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel);
                } else {
                    itemHolder.tblrRequestPlaceOrder.setEnabled(true);
                    itemHolder.tblrNewRequestMarkCompleted.setEnabled(true);
                    itemHolder.tblrNewRequestMarkReject.setEnabled(true);
                    itemHolder.checkbox_item.setVisibility(View.GONE);
                    itemHolder.imgProceed.setImageResource(R.drawable.icon_move_next);
                    // Orange text that goes with the orange icons used when actions are enabled.
                    itemHolder.tvNewRequestPlaceOrder.setTextColor(Color.rgb(241, 119, 0));
                    itemHolder.imgMark.setImageResource(R.drawable.icon_circular_check_orange);
                    itemHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel_orange);
                }

                // The value must contain a "T". The part before it is formatted with "dd MMM yy",
                // and the part after it (date[1]) goes through convertTimeZone. The row shows the
                // time in upper case, then " | ", then the date.
                if (retailerLists.get(position).orderStatusDetails() != null && retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                    String[] date = (retailerLists.get(position).orderStatusDetails().orderPlacedDate()).split("T");
                    String dateTime;
                    dateTime = AppConstants.getCurrentMonthWithYear("dd MMM yy", date[0]);
                    date[1].split("\\.");
                    String createdTime = AppConstants.convertTimeZone(date[1]);
                    itemHolder.tvNewRequestDateTime.setText(createdTime.toUpperCase() + " | " + dateTime);
                }

                if (retailerLists.get(position).orderDetails() != null) {
                    // Each detail writes to the same views, so with several details the last one's
                    // retailer name and quantity are shown. Product and destination come from the
                    // order itself, not from the detail.
                    for (GetOrderRequestsNewQuery.OrderDetail data : retailerLists.get(position).orderDetails()) {
                        itemHolder.tvNewRequestTraderName.setText((data.retailerName() != null) ? data.retailerName() : context.getResources().getString(R.string.not_available));
                        itemHolder.tvNewRequestProduct.setText((retailerLists.get(position).productAlias() != null) ? retailerLists.get(position).productAlias() : context.getResources().getString(R.string.not_available));
                        itemHolder.tvNewRequestDestination.setText((retailerLists.get(position).shippingLocationValue() != null) ? retailerLists.get(position).shippingLocationValue() : context.getResources().getString(R.string.not_available));

                        if (data.quantity() != null) {
                            // Shown through Double's string form, so a quantity of 12 appears as
                            // "12.0 ".
                            Double value = data.quantity().doubleValue();
                            itemHolder.tvNewRequestQuantity.setText(value + " ");
                        }
                    }
                }

                // Missing delivery details, null remarks and empty remarks all show "--".
                if (retailerLists.get(position).deliveryDetails() != null && retailerLists.get(position).deliveryDetails().deliveryRemarks() != null && !retailerLists.get(position).deliveryDetails().deliveryRemarks().equals("")) {
                    itemHolder.tvSpecialInstructions.setText(retailerLists.get(position).deliveryDetails().deliveryRemarks());
                } else {
                    itemHolder.tvSpecialInstructions.setText("--");
                }

                // setMargins takes pixels: 35 on the left, top and right and 10 at the bottom;
                // requestLayout applies the change.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemHolder.crdOrderNewRequest.getLayoutParams();
                params.setMargins(35, 35, 35, 10);
                itemHolder.crdOrderNewRequest.requestLayout();

                // The tag holds the adapter position, which onCheckedChanged uses to find the
                // order.
                itemHolder.checkbox_item.setTag(position);
                if (OrderNewRequestFragment.selectedOrderList != null && OrderNewRequestFragment.selectedOrderList.size() > 0) {
                    for (int j = 0; j < OrderNewRequestFragment.selectedOrderList.size(); j++) {
                        // Order ids are compared ignoring case; the first match checks the box and
                        // ends the scan.
                        if (retailerLists.get(position).orderId().equalsIgnoreCase(OrderNewRequestFragment.selectedOrderList.get(j).orderId())) {
                            itemHolder.checkbox_item.setChecked(true);
                            break;
                        }
                    }
                }
                // The listener is attached after the checked state is restored. onBind is still
                // true here, which covers holders that already had this listener.
                itemHolder.checkbox_item.setOnCheckedChangeListener(this);

                // onBind is reset at the end of both the ITEM and LOADING branches.
                onBind = false;
                break;
            case LOADING:
//                Do nothing
                onBind = false;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            if (!onBind) {
                // The position comes from the tag set when the row was bound.
                int position = (Integer) compoundButton.getTag();
                if (isChecked) {

                    // False exactly when three orders are already selected, so at most three can
                    // be picked; a null list counts as having room.
                    boolean isSelected = (OrderNewRequestFragment.selectedOrderList == null || OrderNewRequestFragment.selectedOrderList.size() != 3);
                    int isRetailerSame = 1;
                    boolean isproducttypesame = true;
                    if (isSelected) {
                        if (OrderNewRequestFragment.selectedOrderList != null && OrderNewRequestFragment.selectedOrderList.size() > 0) {
                            // The new order must match the first selected order in productType and
                            // shippingLocation, ignoring case. Every earlier pick passed this same
                            // test, so matching the first one means matching them all.
                            isproducttypesame = OrderNewRequestFragment.selectedOrderList.get(0).productType().equalsIgnoreCase(retailerLists.get(position).productType()) && OrderNewRequestFragment.selectedOrderList.get(0).shippingLocation().equalsIgnoreCase(retailerLists.get(position).shippingLocation());
                            if (isproducttypesame) {
                                isRetailerSame = 1;
                                // Only the first orderDetail of each order is compared. Example:
                                // the selected orders have retailers A and B. A new order with
                                // retailer B sets -1 and is rejected with the
                                // label_retailer_not_same toast; retailer C keeps 1 and is
                                // accepted.
                                for (int i = 0; i < OrderNewRequestFragment.selectedOrderList.size(); i++) {
                                    if (retailerLists.get(position).orderDetails().get(0).retailerId().equalsIgnoreCase(OrderNewRequestFragment.selectedOrderList.get(i).orderDetails().get(0).retailerId())) {
                                        isRetailerSame = -1;
                                        break;
                                    } else {
                                        isRetailerSame = 1;
                                    }
                                }
                            } else {
                                isproducttypesame = false;
                            }
                        }

                        if (isRetailerSame == 1 && isproducttypesame) {
                            // The listener is told first. The box is already checked, so
                            // setChecked(true) changes nothing and triggers no further callback.
                            clickListener.onItemsSelected(retailerLists.get(position).orderId(), isChecked);
                            compoundButton.setChecked(true);
                        } else {
                            // This uncheck changes the state, so CompoundButton calls this method
                            // again with isChecked false. That call takes the deselect branch and
                            // reports the order id with false to the listener.
                            compoundButton.setChecked(false);
                            if (!isproducttypesame) {
                                // A product type or shipping location mismatch takes priority over
                                // the retailer message.
                                Toast.makeText(context, context.getString(R.string.lable_producttype_code_same), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, context.getString(R.string.label_retailer_not_same), Toast.LENGTH_LONG).show();
                            }
                        }

                    } else {
                        compoundButton.setChecked(false);
                        Toast.makeText(context, context.getString(R.string.lable_message_maxorder), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A deselection is always passed on, with no checks.
                    clickListener.onItemsSelected(retailerLists.get(position).orderId(), isChecked);
                }
                // Rebinds every row so each visible checkbox shows selectedOrderList as the
                // listener has updated it.
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed; the checkbox keeps whatever state it had
            // reached.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * onItemsSelected receives an order id and its new checked state; the other two methods
     * receive an adapter position.
     */
    public interface ClickListener {
        void onItemsSelected(String itemId, boolean isChecked);

        void onMarkCompleted(int position);

        void onMarkRejected(int position);
    }

    /**
     * Caches the row's views; the three action rows send their taps to onClick.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvNewRequestTraderName, tvNewRequestDateTime, tvNewRequestProduct, tvNewRequestQuantity, tvNewRequestDestination;
        private TextView tvNewRequestPlaceOrder, tvNewRequestMarkCompleted, tvNewRequestMarkReject;
        private ImageView imgNewRequestIcon, imgProceed, imgReject, imgMark;
        private TableRow tblrRequestPlaceOrder, tblrNewRequestMarkCompleted, tblrNewRequestMarkReject;
        private CardView crdOrderNewRequest;
        private CheckBox checkbox_item;
        private TextView tvSpecialInstructions;

        public ItemViewHolder(View itemView) {
            super(itemView);

            crdOrderNewRequest = itemView.findViewById(R.id.crdOrderNewRequest);
            imgNewRequestIcon = itemView.findViewById(R.id.imgNewRequestIcon);
            imgProceed = itemView.findViewById(R.id.imgProceed);
            tvNewRequestTraderName = itemView.findViewById(R.id.tvNewRequestTraderName);
            tvNewRequestDateTime = itemView.findViewById(R.id.tvNewRequestDateTime);
            tvNewRequestProduct = itemView.findViewById(R.id.tvNewRequestProduct);
            tvNewRequestQuantity = itemView.findViewById(R.id.tvNewRequestQuantity);
            tvNewRequestDestination = itemView.findViewById(R.id.tvNewRequestDestination);
            tvNewRequestPlaceOrder = itemView.findViewById(R.id.tvNewRequestPlaceOrder);
            tvNewRequestMarkCompleted = itemView.findViewById(R.id.tvNewRequestMarkCompleted);
            tvNewRequestMarkReject = itemView.findViewById(R.id.tvNewRequestMarkReject);
            checkbox_item = itemView.findViewById(R.id.checkbox_item);
            tvSpecialInstructions = itemView.findViewById(R.id.tvSpecialInstructions);
            imgReject = itemView.findViewById(R.id.imgReject);
            imgMark = itemView.findViewById(R.id.imgMark);

            tblrRequestPlaceOrder = itemView.findViewById(R.id.tblrRequestPlaceOrder);
            tblrNewRequestMarkCompleted = itemView.findViewById(R.id.tblrNewRequestMarkCompleted);
            tblrNewRequestMarkReject = itemView.findViewById(R.id.tblrNewRequestMarkReject);

            tblrRequestPlaceOrder.setOnClickListener(this);
            tblrNewRequestMarkCompleted.setOnClickListener(this);
            tblrNewRequestMarkReject.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tblrRequestPlaceOrder:
                    // Builds a new list of OrderDetail objects with the same field values as the
                    // order's details.
                    List<GetOrderRequestsNewQuery.OrderDetail> orderDetailList = new ArrayList();
                    for (GetOrderRequestsNewQuery.OrderDetail od : retailerLists.get(getAdapterPosition()).orderDetails()) {
                        orderDetailList.add(new GetOrderRequestsNewQuery.OrderDetail(od.__typename(), od.responseMessage(), od.orderIdSAP(), od.selfOrder(), od.retailerId(), od.retailerName(), od.quantity(), od.deliverd()));
                    }

                    try {
                        // The static address list is replaced with a new list on every tap. It
                        // holds this order's delivery address, or stays empty when there are no
                        // delivery details or no address.
                        AppConstants.newRequestAddressList = new ArrayList();
                        if (retailerLists.get(getAdapterPosition()).deliveryDetails() != null && retailerLists.get(getAdapterPosition()).deliveryDetails().deliveryAddress() != null)
                            AppConstants.newRequestAddressList.add(retailerLists.get(getAdapterPosition()).deliveryDetails().deliveryAddress());
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }

                    // A copy of the order with the new detail list, "" after dispatchSource and
                    // two false flags; only its orderId is used below.
                    GetOrderRequestsNewQuery.OrderVoList itemData = new GetOrderRequestsNewQuery.OrderVoList(retailerLists.get(getAdapterPosition()).__typename(), retailerLists.get(getAdapterPosition()).responseMessage(),
                            retailerLists.get(getAdapterPosition()).orderId(), retailerLists.get(getAdapterPosition()).orderIdSAP(), retailerLists.get(getAdapterPosition()).productType(), retailerLists.get(getAdapterPosition()).productAlias(),
                            retailerLists.get(getAdapterPosition()).productUnit(), retailerLists.get(getAdapterPosition()).shippingLocation(), retailerLists.get(getAdapterPosition()).shippingLocationValue(), retailerLists.get(getAdapterPosition()).delivered(),
                            retailerLists.get(getAdapterPosition()).favourite(), retailerLists.get(getAdapterPosition()).invoiceNumber(), retailerLists.get(getAdapterPosition()).orderStatus(), retailerLists.get(getAdapterPosition()).userId(),
                            retailerLists.get(getAdapterPosition()).orderStatusDetails(), orderDetailList, retailerLists.get(getAdapterPosition()).documents(), retailerLists.get(getAdapterPosition()).feedbackDetail(),
                            retailerLists.get(getAdapterPosition()).vehicleDetail(), retailerLists.get(getAdapterPosition()).deliveryDetails(), retailerLists.get(getAdapterPosition()).dispatchSource(), "",
                            retailerLists.get(getAdapterPosition()).role(),
                            retailerLists.get(getAdapterPosition()).dispatcheQTY(),
                            retailerLists.get(getAdapterPosition()).invoiceDate(),
                            retailerLists.get(getAdapterPosition()).totalCount(),
                            false, false, retailerLists.get(getAdapterPosition()).shipFromName(),
                            retailerLists.get(getAdapterPosition()).totalOrderQuantity(),
                            retailerLists.get(getAdapterPosition()).pendingQuantity(),
                            retailerLists.get(getAdapterPosition()).gpsStatus(),
                            retailerLists.get(getAdapterPosition()).detentionTime(),
                            retailerLists.get(getAdapterPosition()).pickupCode(),
                            retailerLists.get(getAdapterPosition()).sloc(),
                            retailerLists.get(getAdapterPosition()).stoNumber());

                    // context must be a ContainerActivity, or the cast throws. If no fragment has
                    // the tag FRAGMENT_ORDER_TABS, the tap does nothing. Otherwise the content of
                    // frameOrderContainer is replaced with a new OrderFragmentTab for "newRequest"
                    // and this order's id, under the same tag.
                    Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragment != null) {
                        FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();
                        ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("newRequest", itemData.orderId()), "FRAGMENT_ORDER_TABS");
                        ft.commit();
                    }

                    break;
                case R.id.tblrNewRequestMarkCompleted:
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout is
                    // pending; the value is passed on unchanged.
                    clickListener.onMarkCompleted(getAdapterPosition());
                    break;
                case R.id.tblrNewRequestMarkReject:
                    clickListener.onMarkRejected(getAdapterPosition());
                    break;
            }
        }
    }

    public void add(GetOrderRequestsNewQuery.OrderVoList mc) {
        // Appends to the shared list and reports only that one insertion.
        retailerLists.add(mc);
        notifyItemInserted(retailerLists.size() - 1);
    }

    public void addAll(List<GetOrderRequestsNewQuery.OrderVoList> mcList) {
        // Sends one insertion notice per element, in list order.
        for (GetOrderRequestsNewQuery.OrderVoList mc : mcList) {
            add(mc);
        }
    }

    public void remove(GetOrderRequestsNewQuery.OrderVoList city) {
        // indexOf matches by equals; an element not in the list is ignored.
        int position = retailerLists.indexOf(city);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first. Items are then removed from the front one at a time, so each
        // removal is reported separately.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // A placeholder filled with empty strings, zeros, false and nulls. Only its position
        // matters: while the flag is set, getItemViewType draws it as LOADING.
        add(new GetOrderRequestsNewQuery.OrderVoList("", "", "",
                "", "", "", "", "",
                "", false, false, "", "",
                "", null, null,
                null, null, null,
                null, "",
                "",
                "", 0.0, "",
                0.0, false, false,
                "", 0.0, 0.0, "", "", "", "", ""));
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Expects the footer to be the last element. The list must not be empty, since getItem on
        // an empty list throws.
        int position = retailerLists.size() - 1;
        GetOrderRequestsNewQuery.OrderVoList item = getItem(position);

        if (item != null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GetOrderRequestsNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    /**
     * Holds the item_progress view; binding leaves it as inflated.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
