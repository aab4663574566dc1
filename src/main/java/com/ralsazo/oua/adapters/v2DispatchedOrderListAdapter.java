/*
 * Shows one selectable tab per dispatched order, with its SAP order id and placed date and time,
 * inside a row of the parent multiretailer list, and can add a paging footer row after the orders.
 * For users whose role is role_del or role_marketing, binding fills the tab and highlights the
 * selected position. It hands the order's user details to OnClickOfOrderIdInterface when position
 * 0 is bound and whenever a tab is tapped. setDataSets and updateOriginalList swap in a new list,
 * while add, addAll, remove and clear change the held list with per-item notifications.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderListTabsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the order id tabs of a dispatched order row.
 */
public class v2DispatchedOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Drives item count, view type and binding; it holds the caller's list by reference, so add,
     * remove and clear change that same list.
     */
    private List<OrderDetail> orderList = new ArrayList<>();
    /**
     * After setDataSets or updateOriginalList this points at the same list object as orderList, so
     * writes through either field show in both.
     */
    private List<OrderDetail> orderListFiletered = new ArrayList<>();
    private Activity context;
    private DispatchedListener listener;
    private static final String TAGG = v2DispatchedOrderListAdapter.class.getName();
    private v2DispatchedMultiretailerListAdapter multiretailerListAdapter;
    private AppSharedPreferences preferences;
    private OnClickOfOrderIdInterface onClickOfOrderIdInterface;
    private v2DispatchedMultiretailerListAdapter.ItemViewHolder itemViewHolderDispatchedMultiListAdapter;
    private List<OrderDetail> orderUserDetails;
    private OrderListTabsFragment orderListTabsFragment;
    /**
     * Tab drawn with the selected background; starts at 0, so the first tab is highlighted before
     * any tap.
     */
    int selected = 0;
    /**
     * Previous selection, kept only so its row can be redrawn without the highlight.
     */
    int lastSelected = -1;
    /**
     * False until position 0 first calls passOrderId on bind, then true, so the receiver can tell
     * the first automatic push from later rebinds.
     */
    boolean isDataSet = false;

    /**
     * Index of the enclosing row in the parent adapter, forwarded unchanged with every passOrderId
     * call.
     */
    private int parentPosition = 0;

    // flag for footer ProgressBar (i.e. last page)
    private boolean isLoadingAdded = false;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    public v2DispatchedOrderListAdapter(Activity context, List<OrderDetail> orderList, DispatchedListener listener, OnClickOfOrderIdInterface onClickOfOrderIdInterface, v2DispatchedMultiretailerListAdapter.ItemViewHolder itemViewHolderDispatchedMultiListAdapter, int parentPosition) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.orderList = orderList;
        this.orderListFiletered = orderListFiletered;
        this.listener = listener;
        this.multiretailerListAdapter = multiretailerListAdapter;
        this.onClickOfOrderIdInterface = onClickOfOrderIdInterface;
        this.itemViewHolderDispatchedMultiListAdapter = itemViewHolderDispatchedMultiListAdapter;
        this.parentPosition = parentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than ITEM or LOADING, but getItemViewType only yields
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_multiretailer_order_id_layout, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
            case LOADING:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // While the footer flag is set, the loading footer is an extra row after the last order.
        return (position == orderList.size() && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyLog.showLogE("ABC", "dispatchedNewAbcStart");

        if (getItemViewType(position) == ITEM) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


            MyLog.showLogE("ABC", "dispatchedNewAbc");

            // Rows are filled only for these two roles; for any other role the holder is left as
            // inflated or as last bound.
            if (preferences.getUserRole().equalsIgnoreCase("role_del")
                    || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {

                MyLog.showLogE("ABC", "dispatchedNewAbc2");
                MyLog.showLogE("dispatchedSize", "dispatchedSizeOnbindView" + orderList.size());
                MyLog.showLogE("dispatchedSize", "dispatchedSizeOnbindView" + orderListFiletered.size());
                // Rows are read from orderList, which also decides the view type. setDataSets
                // points both fields at the same list, so their indices line up after it runs.
                OrderDetail orderVoListItem = orderList.get(position);
                if (orderVoListItem != null) {

                    if (!TextUtils.isEmpty(orderVoListItem.orderPlacedDate())) {

                        itemViewHolder.tvOrderDateTime1.setVisibility(View.VISIBLE);
                        // Expects a timestamp of the form date, "T", time, optional "." and
                        // fraction: arr[0] is the date reformatted to "dd MMM yy", and arr1[0] is
                        // the time with the fraction cut off before AppConstants.convertTime.
                        String[] arr = orderVoListItem.orderPlacedDate().split("T");
                        String date1 = AppConstants.getCurrentMonthWithYear("dd MMM yy", arr[0]);
                        String[] arr1 = arr[1].split("\\.");
                        String time = AppConstants.convertTime(arr1[0]);
                        itemViewHolder.tvOrderDateTime1.setText(date1 + " | " + time.toUpperCase());

                    } else {
                        itemViewHolder.tvOrderDateTime1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(orderVoListItem.sapOrderId())) {
                        // Prefixes the SAP id with "#", so an id of 123 shows as "#123".
                        String order = String.valueOf(new StringBuilder().append("#").append(orderVoListItem.sapOrderId()));
                        itemViewHolder.tv_OrderId_no1.setText(order);
                    } else {
                        itemViewHolder.tv_OrderId_no1.setText(context.getResources().getString(R.string.not_available));
                    }
                }

                // Compares the holder's current adapter position with selected to pick the
                // highlighted or plain background.
                int isselect = itemViewHolder.getAdapterPosition() == selected ? R.drawable.selected_rectange_shadow_white : R.drawable.rectangle_back_shadow;

                itemViewHolder.lnrDispatchedOrderIdTabs.setBackground(ContextCompat.getDrawable(context, isselect));

                // Binding position 0 pushes its order details without a tap, so the first tab's
                // data appears as soon as the list shows; isDataSet goes out false the first time
                // and true on every later bind.
                if (itemViewHolder.getAdapterPosition() == 0) {
                    onClickOfOrderIdInterface.passOrderId(itemViewHolder.getAdapterPosition(), orderVoListItem.orderUserDetails(), itemViewHolderDispatchedMultiListAdapter, isDataSet, orderVoListItem.sapOrderId(), parentPosition);
                    isDataSet = true;
                }
                // A tap pushes the tapped order with isDataSet false, then moves the selection and
                // redraws the old and new rows so their backgrounds swap. notifyDataSetChanged
                // then rebinds the visible rows, including position 0, whose bind calls
                // passOrderId again with isDataSet now true.
                itemViewHolder.lnrDispatchedOrderIdTabs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onClickOfOrderIdInterface.passOrderId(itemViewHolder.getAdapterPosition(), orderVoListItem.orderUserDetails(), itemViewHolderDispatchedMultiListAdapter, false, orderVoListItem.sapOrderId(), parentPosition);
                        lastSelected = selected;
                        selected = itemViewHolder.getAdapterPosition();
                        notifyItemChanged(lastSelected);
                        notifyItemChanged(selected);

                        notifyDataSetChanged();
                        notifyItemChanged(itemViewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Number of orders plus one while the loading footer flag is set; a null list counts as
        // zero rows.
        return orderList != null ? orderList.size() + (isLoadingAdded ? 1 : 0) : 0;
    }

    /**
     * Appends to the held list and announces the insert at its new last index.
     */
    public void add(OrderDetail mc) {
        orderList.add(mc);
        notifyItemInserted(orderList.size() - 1);
    }

    /**
     * Both fields take the same list object, so indices read from orderList match
     * orderListFiletered until the next replacement.
     */
    public void setDataSets(List<OrderDetail> dataItems) {
        this.orderList = dataItems;
        this.orderListFiletered = dataItems;

        MyLog.showLogE("dispatchedSize", "order" + orderList.size());
        MyLog.showLogE("dispatchedSize", "order" + orderListFiletered.size());
        notifyDataSetChanged();

    }

    /**
     * Adopts the new list, then replaces the first entry whose SAP id equals orderDetail's,
     * ignoring case, with orderDetail. Both fields share that list, so the change shows in
     * orderList too. Entries with empty ids never match, and a null orderDetail or empty list only
     * triggers a refresh.
     */
    public void updateOriginalList(List<OrderDetail> dataItems, OrderDetail orderDetail) {

        this.orderList = dataItems;
        this.orderListFiletered = dataItems;

        if (orderList != null && orderList.size() > 0 && orderDetail != null) {
            OrderDetail orderDetail1;
            for (int i = 0; i < orderList.size(); i++) {
                orderDetail1 = orderListFiletered.get(i);
                if (orderDetail1 != null && !TextUtils.isEmpty(orderDetail1.sapOrderId()) && !TextUtils.isEmpty(orderDetail.sapOrderId()) && orderDetail1.sapOrderId().equalsIgnoreCase(orderDetail.sapOrderId())) {
                    orderListFiletered.set(i, orderDetail);
                    MyLog.showLogE(TAGG, "Match found");
                    break;
                }
            }
        }

        notifyDataSetChanged();

    }

    /**
     * Stored and returned only; binding never reads this list.
     */
    public List<OrderDetail> getRetailerLists() {
        return orderUserDetails;
    }

    public void setRetailerLists(List<OrderDetail> orderUserDetails) {
        this.orderUserDetails = orderUserDetails;
    }

    /**
     * Adds each item one at a time, so each item gets its own insert notification.
     */
    public void addAll(List<OrderDetail> mcList) {
        for (OrderDetail mc : mcList) {
            add(mc);
        }
    }

    public void remove(OrderUserDetail mc) {
        // Uses equals through indexOf; when nothing matches, the position is -1 and neither the
        // list nor the view changes.
        int position = orderList.indexOf(mc);
        if (position > -1) {
            orderList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first so getItemCount counts only orders, then removes from the front
     * one row at a time, notifying each removal.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            orderList.remove(0);
            notifyItemRemoved(0);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows shift.
        return position;
    }

    /**
     * Sets the flag and notifies the footer row that follows the last order.
     */
    public void addLoadingFooter() {
        // The guard keeps a second call from announcing another footer; the footer sits at index
        // orderList.size(), just after the last order.
        if (!isLoadingAdded) {
            isLoadingAdded = true;
            notifyItemInserted(orderList.size());
        }
    }

    /**
     * Removes the footer row that follows the last order; the orders are left as they are.
     */
    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;

            // The footer's index is the order count, because it always follows the last order.
            int position = orderList.size();
            notifyItemRemoved(position);
        }
    }

    /**
     * Position must be an order index below orderList.size(); the footer index has no OrderDetail.
     */
    public OrderDetail getItem(int position) {
        return orderList.get(position);
    }


    /**
     * Holds one tab's id text, date text and clickable container, and forwards click, check and
     * rating events to DispatchedListener with its current adapter position.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleRatingBar.OnRatingBarChangeListener {
        private TextView tv_OrderId_no1;
        private TextView tvOrderDateTime1;
        LinearLayout lnrDispatchedOrderIdTabs;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_OrderId_no1 = (itemView.findViewById(R.id.tv_OrderId_no1));
            tvOrderDateTime1 = (itemView.findViewById(R.id.tvOrderDateTime1));
            lnrDispatchedOrderIdTabs = itemView.findViewById(R.id.lnrDispatchedOrderIdTabs);
        }

        @Override
        public void onClick(View v) {
            // Tracking views go to onItrackClick; share and ePOD views go to onShareClick with
            // true.
            switch (v.getId()) {
                case R.id.layout_itrack:
                case R.id.textView_dispatched_track:
                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;
                case R.id.layout_share:
                case R.id.layout_epod:
                    if (listener != null) {
                        listener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
            }
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isShown is true only while the button and all its ancestors are visible in an
            // attached window, so changes on hidden views are not reported.
            if (buttonView.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            // Same visibility gate as the check handler, applied to rating changes.
            if (simpleRatingBar.isShown()) {
                listener.onDispatchedRatingChanged(getAdapterPosition(), rating);
            }
        }
    }

    /**
     * Callbacks for row actions, each keyed by the position passed in by the caller.
     */
    public interface DispatchedListener {
        void onFavouriteDispatched(int parentPosition, boolean fav);

        void onItrackClick(int parentPosition);

        void onDispatchedRatingChanged(int parentPosition, float rating);

        void onDeliveryConfirmed(int parentPosition, boolean isDeliveryCon);

        void onShareClick(int parentPosition, boolean isShare);

        void dataPass(int parentPosition, int position);
    }


    /**
     * Footer row for the LOADING view type; it inflates the progress layout and binds no data.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tab's position, the order's user details, the parent row's holder, the
     * isDataSet flag, the SAP order id and the parent row position.
     */
    public interface OnClickOfOrderIdInterface {
        void passOrderId(int position, List<OrderUserDetail> orderUserDetails,
                         v2DispatchedMultiretailerListAdapter.ItemViewHolder itemViewHolderDispatchedMultiListAdapter, boolean isDataSet, String sapOrderId, int parentPosition);
    }

}
