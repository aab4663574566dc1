/*
 * Feeds a RecyclerView with new order requests, binding each order's date, retailer, product,
 * destination and quantity into a card, and appending a progress row while paging. A static merge
 * flag and a static selection list on MarketingUserOrderNewRequestFragment decide whether each
 * card shows a checkbox and whether its action rows respond. Checkbox changes are validated here
 * and reported through ClickListener.onItemsSelected. Row taps report mark-completed and
 * mark-rejected by position, while place-order copies the order, stores its delivery address in
 * AppConstants and opens an order tab fragment carrying the copy as JSON. The onBind flag must
 * stay raised while binding so that programmatic checkbox changes are not taken as user
 * selections.
 */
package com.ralsazo.oua.marketingadapter;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;
import com.ralsazo.oua.marketinguser.MarketingUserOrderNewRequestFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the checkbox listener itself, so one instance serves every row; rows are told apart
 * by the position stored in each checkbox's tag.
 */
public class MarketingUserOrderNewRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Used for string lookups and toasts, and cast to MarketingUserContainerActivity on a
     * place-order tap, so it must be that activity for that tap to work.
     */
    private Activity context;

    /**
     * Held by reference rather than copied: add, remove and the footer methods change whatever
     * list the caller passed in or set.
     */
    private List<GetOrderRequestsNewQuery.OrderVoList> retailerLists;

    private static final int ITEM = 0;

    private static final int LOADING = 1;

    /**
     * True while a placeholder footer sits at the end of the list; getItemViewType reads it to
     * render that last slot as a progress row.
     */
    private boolean isLoadingAdded = false;

    public ClickListener clickListener;

    /**
     * Raised during binding so checkbox changes made there are ignored, since a recycled checkbox
     * still holds this listener and fires onCheckedChanged when its state is reset.
     */
    private boolean onBind;


    /**
     * Stores the list and listener as given; no items are copied.
     */
    public MarketingUserOrderNewRequestAdapter(Activity context, List<GetOrderRequestsNewQuery.OrderVoList> retailerLists, ClickListener clickListener, boolean checkAll) {
        this.context = context;
        this.retailerLists = retailerLists;
        this.clickListener = clickListener;


    }

    /**
     * Replaces the list reference and redraws every row; the loading flag is left as it was.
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
        // Only the last slot can be a progress row, and only when a footer was added and that slot
        // is not position 0; with five items and a footer, position 4 is LOADING and 0 to 3 are
        // ITEM, while a lone footer at position 0 binds as an ITEM.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_marketing_order_new_request, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            case LOADING:
                View menuItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(menuItem);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind = true;
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;

                // In merge mode the checkbox is cleared first and re-checked below only if the
                // order is in the shared selection, because a recycled view keeps the previous
                // row's state.
                if (MarketingUserOrderNewRequestFragment.isMerge){
                    viewHolder.checkbox_item.setChecked(false);
                    viewHolder.checkbox_item.setVisibility(View.VISIBLE);
                    viewHolder.tblrRequestPlaceOrder.setEnabled(false);
                    viewHolder.tblrNewRequestMarkCompleted.setEnabled(false);
                    viewHolder.tblrNewRequestMarkReject.setEnabled(false);
                    viewHolder.tvNewRequestPlaceOrder.setTextColor(Color.GRAY);
                    viewHolder.imgProceed.setImageResource(R.drawable.icon_move_next_gray);
                    viewHolder.imgMark.setImageResource(R.drawable.icon_circular_check);
                    viewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel);

                }else {
                    // Outside merge mode the checkbox is hidden but keeps its listener; the action
                    // rows are re-enabled and the orange text and icons restored.
                    viewHolder.tblrRequestPlaceOrder.setEnabled(true);
                    viewHolder.tblrNewRequestMarkCompleted.setEnabled(true);
                    viewHolder.tblrNewRequestMarkReject.setEnabled(true);
                    viewHolder.checkbox_item.setVisibility(View.GONE);
                    viewHolder.imgProceed.setImageResource(R.drawable.icon_move_next);
                    viewHolder.tvNewRequestPlaceOrder.setTextColor(Color.rgb(241,119,0));
                    viewHolder.imgMark.setImageResource(R.drawable.icon_circular_check_orange);
                    viewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel_orange);
                }

                // Time text is set only when the status details and placed date exist; otherwise a
                // recycled view keeps whatever text it showed before.
                if (retailerLists.get(position).orderStatusDetails() != null) {
                    if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                        String date = retailerLists.get(position).orderStatusDetails().orderPlacedDate();
                        // The timestamp is split on T: the part before goes to the day-month-year
                        // formatter and the part after to the time zone conversion; input without
                        // a T makes str[1] throw.
                        String[] str = date.split("T");
                        String orderDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", str[0]);
                        str[1].split("\\.");
                        String timeZoneName = AppConstants.convertTimeZone(str[1]);
                        viewHolder.tvNewRequestDateTime.setText(timeZoneName.toUpperCase() + " | " + orderDate);
                    }
                }

                if (retailerLists.get(position).orderDetails() != null) {
                    List<GetOrderRequestsNewQuery.OrderDetail> list = retailerLists.get(position).orderDetails();

                    // Every detail rewrites the same views, so with several details the last
                    // retailer name is the one left shown; product and destination come from the
                    // order itself and are the same on each pass.
                    for (GetOrderRequestsNewQuery.OrderDetail detail : list) {
                        viewHolder.tvNewRequestTraderName.setText(detail.retailerName() != null ? detail.retailerName() :
                                context.getResources().getString(R.string.not_available));
                        viewHolder.tvNewRequestProduct.setText(retailerLists.get(position).productAlias() != null ? retailerLists.get(position).productAlias() : context.getResources().getString(R.string.not_available));
                        viewHolder.tvNewRequestDestination.setText(retailerLists.get(position).shippingLocationValue() != null ? retailerLists.get(position).shippingLocationValue() :
                                context.getResources().getString(R.string.not_available));

                        if (detail.quantity() != null) {
                            // A quantity of 12 displays as "12.0 " because the Double is turned
                            // into text followed by a space.
                            Double quntity = detail.quantity().doubleValue();
                            viewHolder.tvNewRequestQuantity.setText(quntity + " ");

                        }
                    }
                }

                // setMargins takes pixels, so the card gets 35 pixels on the left, top and right
                // and 10 at the bottom whatever the screen density.
                ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) viewHolder.crdOrderNewRequest.getLayoutParams();
                cardViewMarginParams.setMargins(35, 35, 35, 10);
                viewHolder.crdOrderNewRequest.requestLayout();

                // The tag is the bind position, which onCheckedChanged unboxes to look the order
                // up in retailerLists.
                viewHolder.checkbox_item.setTag(position);

                // Checks the box when this order's id matches any selected id, ignoring case; with
                // a null or empty selection the checkbox is left as set earlier in this method or
                // by its previous row.
                if (MarketingUserOrderNewRequestFragment.selectedOrderList != null && MarketingUserOrderNewRequestFragment.selectedOrderList.size() > 0) {
                    for (int i = 0; i < MarketingUserOrderNewRequestFragment.selectedOrderList.size(); i++) {
                        if (retailerLists.get(position).orderId().equalsIgnoreCase(MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).orderId())) {

                            viewHolder.checkbox_item.setChecked(true);
                            break;
                        }
                    }
                }

                // The listener is attached only after the checked state is final, and onBind is
                // cleared right after, so the next user tap is the first change handled.
                viewHolder.checkbox_item.setOnCheckedChangeListener(this);
                onBind = false;
                break;
            case LOADING:
                // The progress row needs no data; only the flag is lowered.
                onBind = false;

                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    /**
     * Acts only on user changes. A new check is refused with a toast when the shared selection
     * already holds three orders, when its first order differs in product type or shipping
     * location (ignoring case), or when this order's first retailer id equals that of any selected
     * order; otherwise the listener is told and the box stays checked. Unchecking reports the
     * deselection. Any exception, such as from a null field, is logged and the redraw skipped.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            if (!onBind) {
                // The tag holds the Integer position set at bind; a missing tag throws on unboxing
                // and lands in the catch.
                int index = (int) buttonView.getTag();
                // find starts true and is cleared by either rejection; isDifferent becomes 1 only
                // for a product type or location mismatch, which picks the toast shown.
                boolean find = true;
                int isDifferent = -1;
                if (isChecked) {
                    boolean isProductType = true;
                    if (MarketingUserOrderNewRequestFragment.selectedOrderList != null && MarketingUserOrderNewRequestFragment.selectedOrderList.size() == 3) {
                        isProductType = false;

                    }
                    if (isProductType) {

                        if (MarketingUserOrderNewRequestFragment.selectedOrderList != null && MarketingUserOrderNewRequestFragment.selectedOrderList.size() > 0) {

                            // Only the first selected order's product type and shipping location
                            // are compared.
                            if (MarketingUserOrderNewRequestFragment.selectedOrderList.get(0).productType().equalsIgnoreCase(retailerLists.get(index).productType())
                                    && MarketingUserOrderNewRequestFragment.selectedOrderList.get(0).shippingLocation().equalsIgnoreCase(retailerLists.get(index).shippingLocation())) {

                                for (int i = 0; i < MarketingUserOrderNewRequestFragment.selectedOrderList.size(); i++) {
                                    // With two selected orders from retailers A and B, a new order
                                    // from B sets find to false and is refused, while one from C
                                    // passes.
                                    if (retailerLists.get(index).orderDetails().get(0).retailerId().equalsIgnoreCase(MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).orderDetails().get(0).retailerId())) {
                                        find = false;
                                        break;
                                    }
                                }

                            } else {
                                find = false;
                                isDifferent = 1;
                            }
                        }
                        if (find) {
                            clickListener.onItemsSelected(retailerLists.get(index).orderId(), isChecked);
                            // setChecked(true) on a box that is already checked fires no further
                            // change.
                            buttonView.setChecked(true);
                        } else {
                            // Unchecking a box the user just checked fires this listener again
                            // with isChecked false, which reports a deselection of the same order
                            // through onItemsSelected.
                            buttonView.setChecked(false);

                            if (isDifferent == -1) {
                                Toast.makeText(context, context.getString(R.string.label_retailer_not_same), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, context.getString(R.string.lable_producttype_code_same), Toast.LENGTH_LONG).show();
                            }

                        }
                    } else {
                        buttonView.setChecked(false);
                        Toast.makeText(context, context.getString(R.string.lable_message_maxorder), Toast.LENGTH_LONG).show();
                    }
                } else {
                    clickListener.onItemsSelected(retailerLists.get(index).orderId(), isChecked);
                }
                // Redraws all rows so every card rebinds against the updated shared selection.
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so a failure leaves the box as the user set it
            // with nothing reported.
            MyLog.showLogE("error", e.getMessage());
        }


    }

    /**
     * Appends to the backing list and notifies just the new last position.
     */
    public void add(GetOrderRequestsNewQuery.OrderVoList item) {

        retailerLists.add(item);
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Adds one at a time, so each item gets its own insert notification.
     */
    public void addAll(List<GetOrderRequestsNewQuery.OrderVoList> items) {

        for (GetOrderRequestsNewQuery.OrderVoList item : items) {

            add(item);
        }
    }

    /**
     * Looks the item up by equals; an item not in the list is ignored.
     */
    public void remove(GetOrderRequestsNewQuery.OrderVoList item) {
        int position = retailerLists.indexOf(item);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the footer flag first, then removes from the front until empty, notifying each
     * removal; a footer placeholder is removed along with the rest.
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
     * Sets the flag before adding so the new last slot is already reported as LOADING when it
     * binds.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        // Empty placeholder item that is shown as the loading row
        add(new GetOrderRequestsNewQuery.OrderVoList("", "", "", "", "", "",
                "", "", "", false, false,
                "", "", "", null, null,
                null, null, null, null,
                "", "", "", 0.0,
                "", 0.0, false, false,
                "", 0.0, 0.0, "", "",
                "", "", ""));
    }

    /**
     * Drops the last item whatever it is, taking it to be the footer; on an empty list getItem
     * throws IndexOutOfBoundsException instead of returning null, so the null check guards only a
     * null element.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = retailerLists.size() - 1;
        GetOrderRequestsNewQuery.OrderVoList item = getItem(position);

        if (item != null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws for positions outside the list.
     */
    public GetOrderRequestsNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an order's id changes whenever items before it are added or
        // removed.
        return position;
    }


    /**
     * Receives checkbox selections as order id and state, and mark actions as the tapped row's
     * adapter position.
     */
    public interface ClickListener {
        void onItemsSelected(String id, boolean isChecked);

        void onMarkCompleted(int position);

        void onMarkRejected(int position);
    }

    /**
     * Holds the progress layout; binding does nothing to it beyond lowering onBind.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds every row view once and routes taps on the three action rows to onClick; binding
     * disables those rows in merge mode.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvNewRequestTraderName,tvNewRequestQuantity,tvNewRequestPlaceOrder,tvNewRequestDateTime,tvNewRequestMarkReject,tvNewRequestProduct,tvNewRequestDestination,tvNewRequestMarkCompleted;
        private ImageView imgNewRequestIcon,imgProceed,imgReject,imgMark;
        private CheckBox checkbox_item;
        private CardView crdOrderNewRequest;
        private TableRow tblrRequestPlaceOrder;
        private TableRow tblrNewRequestMarkCompleted;
        private TableRow tblrNewRequestMarkReject;

        public ItemViewHolder(View view) {
            super(view);
            crdOrderNewRequest = view.findViewById(R.id.crdOrderNewRequest);
            imgNewRequestIcon = view.findViewById(R.id.imgNewRequestIcon);
            imgProceed = view.findViewById(R.id.imgProceed);
            tvNewRequestTraderName = view.findViewById(R.id.tvNewRequestTraderName);
            tvNewRequestDateTime = view.findViewById(R.id.tvNewRequestDateTime);
            tvNewRequestProduct = view.findViewById(R.id.tvNewRequestProduct);
            tvNewRequestQuantity = view.findViewById(R.id.tvNewRequestQuantity);
            tvNewRequestDestination = view.findViewById(R.id.tvNewRequestDestination);
            tvNewRequestPlaceOrder = view.findViewById(R.id.tvNewRequestPlaceOrder);
            tvNewRequestMarkCompleted = view.findViewById(R.id.tvNewRequestMarkCompleted);
            tvNewRequestMarkReject = view.findViewById(R.id.tvNewRequestMarkReject);
            checkbox_item = view.findViewById(R.id.checkbox_item);
            imgReject = view.findViewById(R.id.imgReject);
            imgMark = view.findViewById(R.id.imgMark);
            tblrRequestPlaceOrder = view.findViewById(R.id.tblrRequestPlaceOrder);
            tblrNewRequestMarkCompleted = view.findViewById(R.id.tblrNewRequestMarkCompleted);
            tblrNewRequestMarkReject = view.findViewById(R.id.tblrNewRequestMarkReject);

            tblrRequestPlaceOrder.setOnClickListener(this);
            tblrNewRequestMarkCompleted.setOnClickListener(this);
            tblrNewRequestMarkReject.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so the action matches the row's current
            // position after inserts or removals.
            switch (v.getId()) {

                case R.id.tblrNewRequestMarkCompleted:
                    clickListener.onMarkCompleted(getAdapterPosition());
                    break;

                case R.id.tblrNewRequestMarkReject:
                    clickListener.onMarkRejected(getAdapterPosition());
                    break;

                case R.id.tblrRequestPlaceOrder:

                    // Rebuilds each order detail field by field into a new list, which goes into
                    // the copied order below.
                    List<GetOrderRequestsNewQuery.OrderDetail> list = new ArrayList<>();
                    for (GetOrderRequestsNewQuery.OrderDetail detail : retailerLists.get(getAdapterPosition()).orderDetails()){

                        list.add(new GetOrderRequestsNewQuery.OrderDetail(
                                detail.__typename(),
                                detail.responseMessage(),
                                detail.orderIdSAP()  ,
                                detail.selfOrder(),
                                detail.retailerId(),
                                detail.retailerName(),
                                detail.quantity(),
                                detail.deliverd()
                        ));
                    }
                    try {
                         // Replaces the shared static address list on each place-order tap, so it
                         // ends up holding this order's delivery address or nothing when there is
                         // none.
                         AppConstants.newRequestAddressList = new ArrayList<>();

                        if (retailerLists.get(getAdapterPosition()).deliveryDetails() != null &&
                                retailerLists.get(getAdapterPosition()).deliveryDetails().deliveryAddress() != null
                        ){
                            AppConstants.newRequestAddressList.add(retailerLists.get(getAdapterPosition()).deliveryDetails().deliveryAddress());
                        }

                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }

                    // Copies the order field by field into a new instance; one string slot is
                    // filled with an empty string and two boolean slots with false instead of the
                    // order's own values.
                    GetOrderRequestsNewQuery.OrderVoList data = new GetOrderRequestsNewQuery.OrderVoList(retailerLists.get(getAdapterPosition()).__typename(),
                            retailerLists.get(getAdapterPosition()).responseMessage(),
                             retailerLists.get(getAdapterPosition()).orderId(),
                             retailerLists.get(getAdapterPosition()).orderIdSAP(),
                             retailerLists.get(getAdapterPosition()).productType(),
                             retailerLists.get(getAdapterPosition()).productAlias(),
                             retailerLists.get(getAdapterPosition()).productUnit(),
                             retailerLists.get(getAdapterPosition()).shippingLocation(),
                             retailerLists.get(getAdapterPosition()).shippingLocationValue(),
                             retailerLists.get(getAdapterPosition()).delivered(),
                             retailerLists.get(getAdapterPosition()).favourite(),
                             retailerLists.get(getAdapterPosition()).invoiceNumber(),
                             retailerLists.get(getAdapterPosition()).orderStatus(),
                             retailerLists.get(getAdapterPosition()).userId(),
                             retailerLists.get(getAdapterPosition()).orderStatusDetails(),
                             list,
                             retailerLists.get(getAdapterPosition()).documents(),
                             retailerLists.get(getAdapterPosition()).feedbackDetail(),
                             retailerLists.get(getAdapterPosition()).vehicleDetail(),
                             retailerLists.get(getAdapterPosition()).deliveryDetails(),
                             retailerLists.get(getAdapterPosition()).dispatchSource(),
                             "",
                             retailerLists.get(getAdapterPosition()).role(),
                             retailerLists.get(getAdapterPosition()).dispatcheQTY(),
                             retailerLists.get(getAdapterPosition()).invoiceDate(),
                             retailerLists.get(getAdapterPosition()).totalCount(),
                             false,
                             false,
                             retailerLists.get(getAdapterPosition()).shipFromName(),
                             retailerLists.get(getAdapterPosition()).totalOrderQuantity(),
                             retailerLists.get(getAdapterPosition()).pendingQuantity(),
                             retailerLists.get(getAdapterPosition()).gpsStatus(),
                             retailerLists.get(getAdapterPosition()).detentionTime(),
                             retailerLists.get(getAdapterPosition()).stoNumber(),
                             retailerLists.get(getAdapterPosition()).sloc(),
                             retailerLists.get(getAdapterPosition()).pickupCode());

                    // Finds the tab fragment by its tag and, when present, replaces it through its
                    // parent's fragment manager with a new tab in newRequest mode carrying the
                    // copied order as Gson JSON; reusing the tag lets a later tap find the new
                    // instance, and with no such fragment nothing happens.
                    Fragment fragment = ((MarketingUserContainerActivity)context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragment != null) {
                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("newRequest", new Gson().toJson(data)), "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                    }
                    break;
            }
        }
    }
}
