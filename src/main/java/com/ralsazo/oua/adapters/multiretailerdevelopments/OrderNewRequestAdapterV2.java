/*
 * Shows order requests as cards in a RecyclerView, with an optional trailing progress row used
 * while more pages load. When the static OrderNewRequestFragmentV2.isMerge flag is set, each card
 * shows a checkbox and greys out its action rows. Checking a box is allowed only while fewer than
 * 4 orders are selected, the order matches the first selected one on product type and shipping
 * location, and its first customer code differs from every selected order's. The selection lives
 * in the fragment's static selectedOrderList; this adapter reads it when binding and reports
 * changes through ClickListener.onItemsSelected. The card's action rows pass the adapter position
 * to the listener, or open the order tabs with the row serialized to JSON.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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

import com.amazonaws.amplify.generated.graphql.GetRequestsBySapcodeQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

import java.util.List;

/**
 * Also acts as the checkbox listener for every row, so one onCheckedChanged handles all rows and
 * finds the row through the checkbox tag.
 */
public class OrderNewRequestAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Receives the mark-completed, mark-rejected and selection callbacks; all three are called
     * without a null check.
     */
    public ClickListener clickListener;
    /**
     * Stored by reference, not copied, so add, remove and clear change the caller's list too.
     */
    private List<GetRequestsBySapcodeQuery.List> retailerLists;
    private Activity context;
    /**
     * True while the last element of retailerLists is the placeholder added by addLoadingFooter.
     */
    private boolean isLoadingAdded = false;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while onBindViewHolder runs, so setChecked calls made during binding, including on a
     * recycled checkbox that still has this listener, are not handled as user taps.
     */
    private boolean onBind = false;

    /**
     * Keeps the given list and listener without copying; showCheckbox is not stored.
     */
    public OrderNewRequestAdapterV2(Activity context, List<GetRequestsBySapcodeQuery.List> retailerLists,
                                    ClickListener clickListener, boolean showCheckbox) {
        this.context = context;

        this.retailerLists = retailerLists;
        this.clickListener = clickListener;
    }

    /**
     * Swaps in a new list reference and redraws every row.
     */
    public void setDataSets(List<GetRequestsBySapcodeQuery.List> retailerLists) {
        this.retailerLists = retailerLists;
        notifyDataSetChanged();
    }

    public List<GetRequestsBySapcodeQuery.List> getDataSet() {
        return retailerLists;
    }

    /**
     * Only the last position can be the footer, and only while isLoadingAdded is set; position 0
     * is always ITEM. Example: 5 items with the footer added gives LOADING at 4 and ITEM at 0 to
     * 3.
     */
    @Override
    public int getItemViewType(int position) {

        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    /**
     * Returns null for any viewType other than ITEM or LOADING, but getItemViewType only produces
     * those two.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_new_request, parent, false);
                viewHolder = new ItemViewHolder(viewItem);
                break;
            case LOADING:
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Set before the merge branch calls setChecked(false), because this row's checkbox may
        // still carry the listener from an earlier bind.
        onBind = true;
        switch (getItemViewType(position)) {
            case ITEM:

                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                String dateTime = null;
                // In merge mode the checkbox starts unchecked on every bind; its checked state is
                // restored further down from selectedOrderList.
                if (OrderNewRequestFragmentV2.isMerge) {

                    itemViewHolder.checkbox_item.setChecked(false);
                    itemViewHolder.checkbox_item.setVisibility(View.VISIBLE);

                    itemViewHolder.tblrRequestPlaceOrder.setEnabled(false);
                    itemViewHolder.tblrNewRequestMarkCompleted.setEnabled(false);
                    itemViewHolder.tblrNewRequestMarkReject.setEnabled(false);

                    itemViewHolder.tvNewRequestPlaceOrder.setTextColor(Color.GRAY);
                    itemViewHolder.imgProceed.setImageResource(R.drawable.icon_move_next_gray);
                    itemViewHolder.imgMark.setImageResource(R.drawable.icon_circular_check);
                    itemViewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel);
                } else {

                    itemViewHolder.tblrRequestPlaceOrder.setEnabled(true);
                    itemViewHolder.tblrNewRequestMarkCompleted.setEnabled(true);
                    itemViewHolder.tblrNewRequestMarkReject.setEnabled(true);

                    itemViewHolder.checkbox_item.setVisibility(View.GONE);
                    itemViewHolder.imgProceed.setImageResource(R.drawable.icon_move_next);
                    itemViewHolder.tvNewRequestPlaceOrder.setTextColor(Color.rgb(241, 119, 0));
                    itemViewHolder.imgMark.setImageResource(R.drawable.icon_circular_check_orange);
                    itemViewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel_orange);
                }
                // orderPlacedDate must contain a "T": the part before it is formatted as "dd MMM
                // yy" and the part after it goes through convertTimeZone, giving "TIME | date".
                // Without a "T", dateArray[1] throws. When the date is null, the text view keeps
                // whatever it last showed.
                if (retailerLists.get(position).orderPlacedDate() != null) {
                    if (retailerLists.get(position).orderPlacedDate() != null) {

                        String[] dateArray = retailerLists.get(position).orderPlacedDate().split("T");
                        dateTime =
                                AppConstants.getCurrentMonthWithYear(
                                        "dd MMM yy",
                                        dateArray[0]);
                        String[] time = dateArray[1].split("\\.");
                        String time24hrs =
                                AppConstants.convertTimeZone(dateArray[1]);
                        itemViewHolder.tvNewRequestDateTime.setText(time24hrs.toUpperCase() + " | " + dateTime);
                    }
                }
                // Every address detail overwrites the same views, so the last detail's customer
                // name and quantity are what remains; product and destination come from the order,
                // not the detail.
                if (retailerLists.get(position).orderAddressDetails() != null) {
                    for (GetRequestsBySapcodeQuery.OrderAddressDetail addressDetail : retailerLists.get(position).orderAddressDetails()) {
                        itemViewHolder.tvNewRequestTraderName.setText
                                ((addressDetail.customerName() != null) ?
                                        addressDetail.customerName() : context.getResources().getString(R.string.not_available));

                        itemViewHolder.tvNewRequestProduct.setText((retailerLists.get(position).productAlias()) != null ?
                                retailerLists.get(position).productAlias() : context.getResources().getString(R.string.not_available));

                        itemViewHolder.tvNewRequestDestination.setText((retailerLists.get(position).shippingLocationValue()) != null ?
                                retailerLists.get(position).shippingLocationValue() : context.getResources().getString(R.string.not_available));
                        if (addressDetail.orderQuantity() != null) {
                            // The quantity is shown as a double plus a space, so an orderQuantity
                            // of 10 shows as "10.0 ".
                            Double mQuantity = addressDetail.orderQuantity().doubleValue();
                            itemViewHolder.tvNewRequestQuantity.setText(mQuantity + " ");
                        }

                    }
                }
                // TextUtils.isEmpty covers both null and "", so either shows "--".
                if (!TextUtils.isEmpty(retailerLists.get(position).specialInstructions())) {
                    itemViewHolder.tvSpecialInstructions.setText(retailerLists.get(position).specialInstructions());
                } else {
                    itemViewHolder.tvSpecialInstructions.setText("--");
                }

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemViewHolder.crdOrderNewRequest.getLayoutParams();
                // Margins are raw pixel values, set on every bind; requestLayout makes the change
                // take effect.
                layoutParams.setMargins(35, 35, 35, 10);
                itemViewHolder.crdOrderNewRequest.requestLayout();

                // onCheckedChanged reads this tag to find the row, so it holds the position at
                // bind time.
                itemViewHolder.checkbox_item.setTag(position);

                // A row is shown checked when its orderId matches any selected order's orderId,
                // ignoring case.
                if (OrderNewRequestFragmentV2.selectedOrderList != null &&
                        OrderNewRequestFragmentV2.selectedOrderList.size() > 0) {
                    for (int i = 0; i < OrderNewRequestFragmentV2.selectedOrderList.size(); i++) {
                        if (retailerLists.get(position).orderId().
                                equalsIgnoreCase(OrderNewRequestFragmentV2.selectedOrderList.get(i).orderId())) {

                            itemViewHolder.checkbox_item.setChecked(true);
                            break;
                        }
                    }
                }

                // Attached after the checked state is restored, and onBind is still true here, so
                // restoring the state triggers no selection callback.
                itemViewHolder.checkbox_item.setOnCheckedChangeListener(this);

                onBind = false;

                break;

            case LOADING:
                // The footer shows only its progress layout, so it needs no data.
                onBind = false;


                break;
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty; the footer placeholder counts as an item.
        if (retailerLists != null)
            return retailerLists.size();
        else
            return 0;
    }

    /**
     * Example: with 2 selected orders of product type P and location L, a new P/L order whose
     * first customer code differs is reported as selected. With 4 already selected, the box is
     * unchecked and the max-order toast is shown. A different product type or location shows the
     * first toast. A customer code that matches selected order 1 sets position to 1 and shows the
     * second toast.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        try {
            // Ignores callbacks caused by setChecked during binding.
            if (!onBind) {
                // The tag is an Integer set in onBindViewHolder; a missing tag fails here and is
                // caught below.
                int pos = (int) buttonView.getTag();


                if (isChecked) {

                    boolean isEligible = true;

                    // The 4-order cap is checked before any matching rule.
                    if (OrderNewRequestFragmentV2.selectedOrderList != null &&
                            OrderNewRequestFragmentV2.selectedOrderList.size() == 4) {
                        isEligible = false;
                    }

                    if (isEligible) {

                        isEligible = true;
                        // stays -1 unless an already selected order has the same retailer
                        int position = -1;

                        if (OrderNewRequestFragmentV2.selectedOrderList != null &&
                                OrderNewRequestFragmentV2.selectedOrderList.size() > 0) {

                            // Only the first selected order is compared, ignoring case; the rest
                            // are assumed to match it already.
                            if (OrderNewRequestFragmentV2.selectedOrderList.get(0).productType().
                                    equalsIgnoreCase(retailerLists.get(pos).productType()) &&
                                    OrderNewRequestFragmentV2.selectedOrderList.get(0).shippingLocation().
                                            equalsIgnoreCase(retailerLists.get(pos).shippingLocation())) {

                                isEligible = true;
                                for (int i = 0; i < OrderNewRequestFragmentV2.selectedOrderList.size(); i++) {
                                    // Compares only the first address detail of each order, so
                                    // each order needs at least one detail.
                                    if (retailerLists.get(pos).orderAddressDetails().get(0).customerCode().
                                            equalsIgnoreCase(OrderNewRequestFragmentV2.selectedOrderList.get(i).
                                                    orderAddressDetails().get(0).customerCode())) {

                                        isEligible = false;
                                        position = i;
                                        break;
                                    }
                                }

                            } else {
                                isEligible = false;
                            }
                        }


                        if (isEligible) {
                            // The listener is expected to add this orderId to selectedOrderList;
                            // setChecked(true) on an already checked box fires no callback.
                            clickListener.onItemsSelected(retailerLists.get(pos).orderId(), isChecked);
                            buttonView.setChecked(true);
                        } else {
                            // Unchecking here fires onCheckedChanged again with isChecked false,
                            // so the listener also receives onItemsSelected(orderId, false) for
                            // this order.
                            buttonView.setChecked(false);
                            if (position == -1) {
                                Toast.makeText(context, context.getString(R.string.lable_producttype_code_same), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, context.getString(R.string.label_retailer_not_same), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        buttonView.setChecked(false);
                        Toast.makeText(context, context.getString(R.string.lable_message_maxorder_multiretailer),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Unchecking by the user needs no checks; it is always reported.
                    clickListener.onItemsSelected(retailerLists.get(pos).orderId(), isChecked);
                }

                // Redraws every row, so each row's checked state is read again from the updated
                // selection list.
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure, such as a null product type or location, is only logged, and the
            // checkbox keeps the state the user gave it.
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Appends to the shared list and notifies just the new last position.
     */
    public void add(GetRequestsBySapcodeQuery.List item) {
        retailerLists.add(item);
        notifyItemInserted(retailerLists.size() - 1);
    }

    public void addAll(List<GetRequestsBySapcodeQuery.List> lists) {
        // Sends one insert notification per item instead of one range notification.
        for (GetRequestsBySapcodeQuery.List item : lists) {
            add(item);
        }
    }

    public void remove(GetRequestsBySapcodeQuery.List item) {
        // Finds the item with equals; an item that is not present is ignored.
        int position = retailerLists.indexOf(item);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first, then items are removed from the front one at a time, each with
        // its own remove notification, which empties the caller's list as well.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Counts the footer placeholder, so a list that holds only the footer is not empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before the add, so getItemViewType already sees the footer when the
        // inserted row is bound.
        isLoadingAdded = true;
        // Placeholder row filled with empty strings, nulls, false and 0.0; it is recognised only
        // by its position and the flag.
        add(new GetRequestsBySapcodeQuery.List("", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", null, null, "",
                null, false, false, false, false, false,
                false, false, "", "", "", "", "", 0.0));
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes the last element whatever it is, so this must follow a matching
        // addLoadingFooter; on an empty list, getItem(-1) throws.
        int position = retailerLists.size() - 1;
        GetRequestsBySapcodeQuery.List item = getItem(position);

        if (item != null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    public GetRequestsBySapcodeQuery.List getItem(int position) {
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items are inserted or removed before it.
        return position;
    }

    /**
     * Holds no view references; the footer layout is only displayed.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the row's views once; the three action rows share this holder as their click
     * listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView crdOrderNewRequest;
        private ImageView imgNewRequestIcon, imgProceed;
        private TextView tvNewRequestTraderName, tvNewRequestDateTime, tvNewRequestProduct, tvNewRequestQuantity,
                tvNewRequestDestination, tvNewRequestPlaceOrder, tvNewRequestMarkCompleted, tvNewRequestMarkReject,
                tvSpecialInstructions;
        private CheckBox checkbox_item;
        private ImageView imgReject, imgMark;
        private TableRow tblrRequestPlaceOrder, tblrNewRequestMarkCompleted, tblrNewRequestMarkReject;


        public ItemViewHolder(@NonNull View itemView) {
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

            Fragment frg = null;

            if (v.getId() == R.id.tblrNewRequestMarkCompleted) {
                clickListener.onMarkCompleted(getAdapterPosition());
            } else if (v.getId() == R.id.tblrNewRequestMarkReject) {
                clickListener.onMarkRejected(getAdapterPosition());
            } else if (v.getId() == R.id.tblrRequestPlaceOrder) {


                // Copies every field of the clicked order into a new object, in constructor order,
                // so it can be serialized with Gson below.
                GetRequestsBySapcodeQuery.List mListInfo =
                        new GetRequestsBySapcodeQuery.List(
                                retailerLists.get(getAdapterPosition()).__typename(),
                                retailerLists.get(getAdapterPosition()).orderId(),
                                retailerLists.get(getAdapterPosition()).orderIdSAP(),
                                retailerLists.get(getAdapterPosition()).dealerSapcode(),
                                retailerLists.get(getAdapterPosition()).dealerMobileNumber(),
                                retailerLists.get(getAdapterPosition()).productType(),
                                retailerLists.get(getAdapterPosition()).productAlias(),
                                retailerLists.get(getAdapterPosition()).productUnit(),
                                retailerLists.get(getAdapterPosition()).shippingLocation(),
                                retailerLists.get(getAdapterPosition()).shippingLocationValue(),
                                retailerLists.get(getAdapterPosition()).deliveryDate(),
                                retailerLists.get(getAdapterPosition()).deliveryTimeSlot(),
                                retailerLists.get(getAdapterPosition()).deliveryTimeSlotId(),
                                retailerLists.get(getAdapterPosition()).deliveryVehicleType(),
                                retailerLists.get(getAdapterPosition()).orderPlacedDate(),
                                retailerLists.get(getAdapterPosition()).orderAddressDetails(),
                                retailerLists.get(getAdapterPosition()).vehicleDetails(),
                                retailerLists.get(getAdapterPosition()).specialInstructions(),
                                retailerLists.get(getAdapterPosition()).endUserOfMaterial(),
                                retailerLists.get(getAdapterPosition()).parchiConsent(),
                                retailerLists.get(getAdapterPosition()).scpi(),
                                retailerLists.get(getAdapterPosition()).parchi(),
                                retailerLists.get(getAdapterPosition()).revParchi(),
                                retailerLists.get(getAdapterPosition()).sto(),
                                retailerLists.get(getAdapterPosition()).favourite(),
                                retailerLists.get(getAdapterPosition()).drafts(),
                                retailerLists.get(getAdapterPosition()).device(),
                                retailerLists.get(getAdapterPosition()).stoNumber(),
                                retailerLists.get(getAdapterPosition()).userType(),
                                retailerLists.get(getAdapterPosition()).retailerCode(),
                                retailerLists.get(getAdapterPosition()).diNo(),
                                retailerLists.get(getAdapterPosition()).totalCount()
                        );

                // The order tabs fragment is looked up under the same tag in either host activity;
                // with any other host, frg stays null and the click does nothing.
                if (context instanceof ContainerActivity) {
                    frg = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                } else if (context instanceof MarketingUserContainerActivity) {
                    frg = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                }
                if (frg != null) {
                    // Replaces the tabs fragment within its parent manager under the same tag, so
                    // later lookups find the new instance opened with "newRequest" and the JSON
                    // order.
                    FragmentTransaction ft = frg.getParentFragmentManager().beginTransaction();
                    ft.replace(R.id.frameOrderContainer,
                            OrderFragmentTab.getInstance("newRequest", new Gson().toJson(mListInfo)),
                            "FRAGMENT_ORDER_TABS");
                    ft.commit();
                }
            }

        }
    }

    /**
     * Implemented by the host screen: the first two callbacks get the adapter position, the third
     * the order id and the new checked state.
     */
    public interface ClickListener {
        void onMarkCompleted(int position);

        void onMarkRejected(int position);

        void onItemsSelected(String orderId, boolean isSelected);
    }
}
