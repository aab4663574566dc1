/*
 * Shows a dealer's ongoing orders as a RecyclerView list. Every count, bind, click and list edit
 * works on orderList, which points at the list the caller passes in rather than a copy. Rows are
 * filled only for two stored user roles. Tapping a row finds the order-tabs fragment in the host
 * activity and opens an order detail fragment built from that row's identifiers. A loading footer
 * is driven by a flag plus a null last entry, and updateOriginalList swaps one order in place by
 * customer id.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrdersBySapcodeQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderListTabsFragment;
import com.ralsazo.oua.views.v2MultiretailerSelectedOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class v2OngoingSelfRetailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference, so add, remove and updateOriginalList change that same
     * list in place.
     */
    private List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderList = new ArrayList<>();
    /**
     * Only getItemViewType reads this list. After setDataSets it points at the same list as
     * orderList.
     */
    private List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderListFiletered = new ArrayList<>();
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> ongoingOrders = new ArrayList<>();
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear. A row binds as the
     * footer only while this is true.
     */
    private boolean isLoadingAdded = false;
    private Activity context;
    private AppSharedPreferences preferences;
    private OrderListTabsFragment orderListTabsFragment;
    private v2DispatchedMultiretailerListAdapter multiretailerListAdapter;
    /**
     * The same orderId goes to the detail fragment whatever row is tapped.
     */
    private String orderId;
    /**
     * View type ids. ITEM (0) is the default, and LOADING (1) is returned only for an empty last
     * row while the footer flag is set.
     */
    private static final int LOADING = 1;
    private static final int ITEM = 0;
    private static final String TAGG = v2DispatchedOrderListAdapter.class.getName();
    private List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderUserDetails;
    private DispatchedListener listener;

    /**
     * Builds the preferences helper from the activity once; binding reads the user role from it.
     * Until setDataSets runs, orderListFiletered is the empty list from its initializer, so size()
     * - 1 is -1 and no position can match it: every row binds as ITEM.
     */
    public v2OngoingSelfRetailerAdapter(Activity context, List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderlist, DispatchedListener listener, String idd,
                                        List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> ongoingOrdersInfo) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.orderList = orderlist;
        this.orderListFiletered = this.orderListFiletered;
        this.listener = listener;
        this.multiretailerListAdapter = multiretailerListAdapter;
        this.orderId = idd;
        this.ongoingOrders=ongoingOrdersInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than LOADING and ITEM, but getItemViewType only
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case LOADING:
                // The footer inflates item_progress and binds no data.
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(loadingView);
                break;
            case ITEM:
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_ongoing_retailer_self_adapter, parent, false);
                viewHolder = new ItemViewHolder(rowView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is the loading footer only when it is the last index of orderListFiletered, the
        // footer flag is set, it is not position 0 and it holds no order. A single-row list
        // therefore always binds as an item.
        if (position == orderListFiletered.size() - 1 && isLoadingAdded && position != 0 && getItem(position) == null)
            return LOADING;
        else
            return ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyLog.showLogE("ABC", "dispatchedNewAbcStart");
        switch (getItemViewType(position)) {
            case LOADING:
                break;
            case ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                MyLog.showLogE("ABC", "dispatchedNewAbc");
                MyLog.showLogE("orderListSelfO2", "orderListSelf " + itemViewHolder.getAdapterPosition() + " " + orderId);

                // Rows are filled only for roles "role_del" or "role_marketing", compared ignoring
                // case. For any other role the holder keeps what its layout or a previous bind
                // left.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                    MyLog.showLogE("ABC", "dispatchedNewAbc2");

                    MyLog.showLogE("dispatchedSize", "dispatchedSizeOnbindView" + orderList.size());
                    MyLog.showLogE("dispatchedSize", "dispatchedSizeOnbindView" + orderListFiletered.size());
                    // Reads from orderList by position. A null entry leaves the row unbound.
                    GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList rowItem = this.orderList.get(position);
                    if (rowItem != null) {

                        // A true selfOrder shows "Self" at size 12 with the customer id. A null or
                        // false selfOrder takes the retailer/customer branch.
                        if (rowItem.selfOrder() != null && rowItem.selfOrder()) {
                            itemViewHolder.textView_customer.setText("Self");
                            itemViewHolder.textView_customer.setTextSize(12);
                            itemViewHolder.textView_invoice.setText(rowItem.customerId());
                        } else {
                            // Prefers the retailer name and code when the name is non-empty.
                            // Otherwise it shows the customer name and id.
                            if (rowItem.retailerName() != null && !rowItem.retailerName().equals("")) {
                                itemViewHolder.textView_customer.setText(rowItem.retailerName());
                                itemViewHolder.textView_invoice.setText(rowItem.retailerCode());
                            } else {
                                itemViewHolder.textView_customer.setText(rowItem.customerName());
                                itemViewHolder.textView_invoice.setText(rowItem.customerId());
                            }
                        }

                        // Delivered rows (true epodStatus) turn green. Other rows get back the
                        // colors captured when the holder was built, since a recycled holder may
                        // still be green from an earlier row.
                        if (rowItem.epodStatus() != null && rowItem.epodStatus()) {
                            itemViewHolder.textView_customer.setTextColor(context.getResources().getColor(R.color.green));
                            itemViewHolder.textView_invoice.setTextColor(context.getResources().getColor(R.color.green));

                        } else {
                            itemViewHolder.textView_customer.setTextColor(itemViewHolder.defaultCustomerColor);
                            itemViewHolder.textView_invoice.setTextColor(itemViewHolder.defaultInvoiceColor);
                        }
                        // The address is built only when shipToAddress1 is present. For example,
                        // "A", "B", null and pin "123" give "A, B - 123". A pin equal to the text
                        // "null" is left off.
                        if (rowItem.shipToAddress1() != null) {
                            if (rowItem.shipToAddress1() != null) {

                                StringBuilder address = new StringBuilder();
                                if (rowItem.shipToAddress1() != null)
                                    address.append(rowItem.shipToAddress1());
                                if (rowItem.shipToAddress2() != null)
                                    address.append(", " + rowItem.shipToAddress2());
                                if (rowItem.shipToAddress3() != null)
                                    address.append(", " + rowItem.shipToAddress3());
                                if (rowItem.pinCode() != null && !rowItem.pinCode().equalsIgnoreCase("null"))
                                    address.append(" - " + rowItem.pinCode());

                                itemViewHolder.textView_address.setText(address);
                            }
                        } else {
                            // With no first address line, the row shows the not_available string.
                            itemViewHolder.textView_address.setText(context.getResources().getString(R.string.not_available));
                        }

                        // The quantity shows with an " MT" suffix, e.g. 25 gives "25 MT". When it
                        // is null the text view is not set.
                        if (rowItem.totalOrderQuantity() != null) {
                            itemViewHolder.textView_quantity.setText(rowItem.totalOrderQuantity() + " MT");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null orderList counts as zero rows.
        return orderList != null ? orderList.size() : 0;
    }

    /**
     * Caches the row's views and their default text colors, and handles taps on the first-layer
     * layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_customer, textView_invoice, textView_quantity,textView_address;
        private ColorStateList defaultCustomerColor, defaultInvoiceColor;
        private View layout_retailers_first_layer;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.textView_customer = itemView.findViewById(R.id.textView_customer);
            this.textView_address = itemView.findViewById(R.id.textView_address);
            this.textView_invoice = itemView.findViewById(R.id.textView_invoice);
            this.textView_quantity = itemView.findViewById(R.id.textView_quantity);
            // Captured before any bind changes the colors, so onBindViewHolder can undo the green
            // tint.
            this.defaultCustomerColor = this.textView_customer.getTextColors();
            this.defaultInvoiceColor = this.textView_invoice.getTextColors();
            this.layout_retailers_first_layer = itemView.findViewById(R.id.layout_retailers_first_layer);
            this.layout_retailers_first_layer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.layout_retailers_first_layer) {
                Fragment fragment = null;
                // The host fragment is looked up by the "FRAGMENT_ORDER_TABS" tag. Only these two
                // activity types are checked, so in any other activity fragment stays null and the
                // tap does nothing.
                if (context instanceof ContainerActivity) {
                    fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                }else if (context instanceof MarketingUserContainerActivity) {
                    fragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                }

                try {
                    MyLog.showLogE("", "diNOOO1" + "diNOOO1");
                    if (fragment != null) {
                        if (context != null) {
                            MyLog.showLogE("", "diNOOO2" + "diNOOO2");
                        }

                        // Each field comes from orderList at the holder's current adapter
                        // position. If RecyclerView reports no position (-1), get throws and the
                        // catch below prints it.
                        String diNo = orderList.get(getAdapterPosition()).diNo();
                        String invNo = orderList.get(getAdapterPosition()).invoiceNumber();
                        String custId = orderList.get(getAdapterPosition()).customerId();
                        String retailerCode = orderList.get(getAdapterPosition()).retailerCode();
                        // A null selfOrder is treated like false, as in the row binding.
                        boolean selfOrder = Boolean.TRUE.equals(orderList.get(getAdapterPosition()).selfOrder());
                        MyLog.showLogE("", "diNOOO" + orderList.get(getAdapterPosition()).invoiceNumber());
                        // The detail fragment gets the "ongoing" mode, the adapter-wide orderId
                        // and the row's identifiers. It is added into frameOrderContainer through
                        // the tabs fragment's parent fragment manager, with the same string used
                        // twice as tag and back-stack name.
                        v2MultiretailerSelectedOrderDetailFragment fragDetail = (v2MultiretailerSelectedOrderDetailFragment) v2MultiretailerSelectedOrderDetailFragment.getInstance("ongoing", orderId, diNo, invNo, custId, retailerCode, selfOrder);
                        AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, fragDetail, "FRAGMENT_SELECTED_ORDER_DETAIL"
                                , "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                } catch (Exception ex) {
                    // Any failure while opening the detail is only printed; the tap then has no
                    // effect.
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Holder for the footer row; it keeps no views or data.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Appends to the shared list and notifies only the new last index.
     */
    public void add(GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList r) {
        orderList.add(r);
        notifyItemInserted(orderList.size() - 1);
    }

    /**
     * Points both fields at the same list, so footer checks and binding see one data set, then
     * redraws every row.
     */
    public void setDataSets(List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderListFiltered) {
        this.orderList = orderListFiltered;
        this.orderListFiletered = orderListFiltered;
        MyLog.showLogE("dispatchedSize", "order" + orderList.size());
        MyLog.showLogE("dispatchedSize", "order" + orderListFiletered.size());
        notifyDataSetChanged();
    }

    /**
     * Replaces the order in the filtered list whose customer id matches the given order.
     * @param orderListFiltered
     * @param resDetails
     */
    public void updateOriginalList(List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderListFiltered, GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList resDetails)
    {
        // orderList takes the passed list, and the replacement happens in that list.
        // The loop runs over the size of the passed list.
        this.orderList = orderListFiltered;
        // With a null or empty list only the refresh below runs. A null list also sets orderList
        // to null, so getItemCount returns 0.
        if(orderListFiltered != null && orderListFiltered.size() > 0)
        {
            for (int j = 0; j < orderListFiltered.size(); j++)
            {
                if(resDetails != null)
                {
                    GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList updatedDetails = orderListFiltered.get(j);
                    if(updatedDetails != null && !TextUtils.isEmpty(updatedDetails.customerId()) && !TextUtils.isEmpty(resDetails.customerId())) {
                        //Match the order with the customer
                        if (updatedDetails.customerId().equalsIgnoreCase(resDetails.customerId())) {
                            // Only the first case-insensitive match is replaced, because of the
                            // break. Rows with an empty customer id never match. For example, ids
                            // ["c1", "C2", "c2"] and resDetails "c2" replace index 1.
                            orderListFiltered.set(j, resDetails);
                            MyLog.showLogE(TAGG, "Match found");
                            break;
                        }
                    }
                }
            }
        }
        // Redraws the whole list even when nothing matched.
        notifyDataSetChanged();
    }


    /**
     * Returns whatever setRetailerLists last stored, or null before any call.
     */
    public List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> getRetailerLists() {
        return orderUserDetails;
    }

    public void setRetailerLists(List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> orderUserDetails) {
        this.orderUserDetails = orderUserDetails;
    }

    /**
     * Adds items one by one, so each gets its own insert notification.
     */
    public void addAll(List<GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList> mcList) {
        for (GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList mc : mcList) {
            add(mc);
        }
    }

    public void remove(GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList r) {
        // indexOf uses equals, so only the first equal entry is removed. An entry that is not
        // found is ignored.
        int position = orderList.indexOf(r);
        if (position > -1) {
            orderList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the front until empty, with one remove notification per row. The footer flag is
     * reset first.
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

    public void addLoadingFooter() {
        // This only sets the flag and does not notify the view. The footer appears on the next
        // bind of the last row, if that row holds no order.
        isLoadingAdded = true;
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // The last element of orderList is removed only if it is an empty footer entry; real
        // orders stay. An empty list has nothing to remove.
        int position = orderList.size() - 1;
        // The position check avoids getItem(-1), which would throw on an empty list.
        GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList item = position >= 0 ? getItem(position) : null;

        if (position >= 0 && item == null) {
            orderList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * No bounds check: the list's get throws IndexOutOfBoundsException outside 0..size-1.
     */
    public GetOngoingDealerOrdersBySapcodeQuery.OrderDetailsList getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    /**
     * Callbacks a host passes to the constructor; each one that names a row takes its position.
     */
    public interface DispatchedListener {
        void dataPass(int first, int second);

        void onShareClick(int position, boolean share);

        void onFavouriteDispatched(int position, boolean favourite);

        void onItrackClick(int position);

        void onDispatchedRatingChanged(int position, float rating);

        void onDeliveryConfirmed(int position, boolean allDelivered);
    }

}
