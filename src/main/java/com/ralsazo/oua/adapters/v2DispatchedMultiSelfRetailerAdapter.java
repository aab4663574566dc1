/*
 * Shows the retailer and self orders of one dispatch as RecyclerView rows, with room for a
 * progress footer row. Rows come from orderList, which setDataSets, updateOriginalList, add and
 * addAll fill; orderListFiletered is pointed at the same list by the first two and is used only
 * for footer detection and matched replacement. onBindViewHolder fills a row only when the stored
 * user role is role_del or role_marketing. Tapping the card or its button turns the row and the
 * shared dispatchOrder into Gson JSON and nests a detail fragment under the fragment tagged
 * FRAGMENT_ORDER_TABS. Favourite, rating, tracking and share events go to DispatchedListener by
 * adapter position.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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

public class v2DispatchedMultiSelfRetailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs getItemCount, getItem, binding and the click handlers. add, remove and clear change it
     * in place, so the caller's list object changes with it.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderList=new ArrayList<>();
    /**
     * Read only by getItemViewType and updateOriginalList. It starts as an empty list and the
     * constructor leaves it that way, so until setDataSets or updateOriginalList runs, its size
     * minus one is -1 and no position can match the footer test.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderListFiletered=new ArrayList<>();
    private Activity context;
    private AppSharedPreferences preferences;
    /**
     * Only stored and returned through setRetailerLists and getRetailerLists; binding and clicks
     * never read it.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderUserDetails;
    private DispatchedListener listener;
    private v2DispatchedMultiretailerListAdapter multiretailerListAdapter;
    /**
     * Shared by every row: each detail click serialises this whole object with Gson, alongside the
     * single tapped row.
     */
    private GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder;
    /**
     * Log tag for the "Match found" message in updateOriginalList.
     */
    private static final String TAGG = v2DispatchedOrderListAdapter.class.getName();
    private OrderListTabsFragment orderListTabsFragment;

    // View Types
    private static final int ITEM = 0;
    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them to pick the row
     * layout.
     */
    private static final int LOADING = 1;

    /**
     * Set only by addLoadingFooter and cleared by removeLoadingFooter and clear. getItemViewType
     * is its only reader.
     */
    private boolean isLoadingAdded = false;

    /**
     * Keeps the given list as orderList by reference, so later calls such as add change the
     * caller's list too. sapOrderId is handed unchanged to every detail fragment opened from a
     * bound row.
     */
    public v2DispatchedMultiSelfRetailerAdapter(Activity context,
                                                List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderList,
                                               DispatchedListener listener1,
                                               GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder,
                                               String sapOrderId) {
        this.context = context;
        // Built once from the activity. It is read on every bind to check the user role.
        this.preferences = new AppSharedPreferences(context);
        this.orderList = orderList;
        this.orderListFiletered=orderListFiletered;
        this.listener = listener1;
        this.multiretailerListAdapter = multiretailerListAdapter;
        this.dispatchOrder=dispatchOrder;
        this.sapOrderId = sapOrderId;
    }
    /**
     * Package-private and declared after the constructor. The constructor fills it before any bind
     * can use it.
     */
    String sapOrderId;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type other than ITEM or LOADING. getItemViewType never
        // returns such a value.
        RecyclerView.ViewHolder viewHolder2 = null;

        switch (viewType) {
            case ITEM:
                // Inflates with the parent's context and attachToRoot false, because RecyclerView
                // attaches the row view itself.
                View viewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.v2_dispatched_self__retailer_adapter_view_new, parent, false);
                viewHolder2 = new ItemViewHolder(viewItem);
                break;

            case LOADING:
                View viewLoading = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress, parent, false);
                viewHolder2 = new LoadingVH(viewLoading);
                break;
        }

        return viewHolder2;
    }
    @Override
    public int getItemViewType(int position) {
        // Only the last row of orderListFiletered can be the loading footer, and only while
        // addLoadingFooter is in effect and that row holds no order. Position 0 is always an ITEM, so a one-row list never
        // shows just a spinner. The row count comes from orderList, so both lists must have the
        // same length for this to match.
        return (position == orderListFiletered.size() - 1 && isLoadingAdded&&position!=0&&getItem(position)==null) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyLog.showLogE("ABC","dispatchedNewAbcStart");

        // LOADING rows get no binding; the progress layout is shown as inflated.
        if (getItemViewType(position) == ITEM) {
            ItemViewHolder viewHolder=(ItemViewHolder) holder;
            MyLog.showLogE("ABC","dispatchedNewAbc");
            // For any other role nothing is set, so a recycled holder keeps the texts, colours and
            // click listeners of the row it showed before.
            if (preferences.getUserRole().equalsIgnoreCase("role_del")||preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                MyLog.showLogE("ABC","dispatchedNewAbc2");
                MyLog.showLogE("dispatchedSize","dispatchedSizeOnbindView"+orderList.size());
                MyLog.showLogE("dispatchedSize","dispatchedSizeOnbindView"+orderListFiletered.size());
                // Reads orderList, not orderListFiletered. A null entry skips all text binding but
                // still gets the two click listeners below.
                GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail orderUserDetail=orderList.get(position);

                if (orderUserDetail!=null) {
                    // Expects a date part, a "T", then a time that may carry fractional seconds
                    // after a ".". The date goes through getCurrentMonthWithYear with "dd MMM yy"
                    // and the time before the first "." through convertTime. The two are joined as
                    // "date | TIME" in upper case. A non-empty value without a "T" makes
                    // createdAt[1] throw ArrayIndexOutOfBoundsException.
                    if (!TextUtils.isEmpty(orderUserDetail.invoiceDate())) {
                        viewHolder.invoiceDateTime.setVisibility(View.VISIBLE);
                        String[] createdAt = orderUserDetail.invoiceDate().split("T");
                        String date1 = AppConstants.getCurrentMonthWithYear("dd MMM yy", createdAt[0]);

                        String tempTime = createdAt[1];
                        String[] timeArray = tempTime.split("\\.");
                        String currentTime =AppConstants.convertTime(timeArray[0]);
                        viewHolder.invoiceDateTime.setText(date1 + " | " + currentTime.toUpperCase());
                    } else {
                        viewHolder.invoiceDateTime.setVisibility(View.GONE);
                    }
                    // A null selfOrder takes the else branch. A self order is labelled "Self" and
                    // shows the customer id.
                    if (orderUserDetail.selfOrder()!=null&&orderUserDetail.selfOrder()) {
                        viewHolder.textView_self_retailer_name.setText("Self");
                        viewHolder.tvCustomerId.setText(orderUserDetail.customerName());
                        viewHolder. tvCustomerId.setText(orderUserDetail.customerId());
                    }else {
                        // A non-empty retailer name shows that name with its retailer code.
                        // Otherwise the customer name and customer id are shown.
                        if (orderUserDetail.retailerName()!=null&&!orderUserDetail.retailerName().equals("")) {
                            viewHolder.textView_self_retailer_name.setText(orderUserDetail.retailerName());
                            viewHolder.tvCustomerId.setText(orderUserDetail.retailerCode());
                        } else {
                            viewHolder.textView_self_retailer_name.setText(orderUserDetail.customerName());
                            viewHolder.tvCustomerId.setText(orderUserDetail.customerId());
                        }
                    }

                    // A true status shows green. A null or false status puts back the layout's
                    // text colours.
                    if (Boolean.TRUE.equals(orderUserDetail.epodStatus())) {
                        if (orderUserDetail.epodStatus()) {
                            viewHolder.textView_self_retailer_name.setTextColor(context.getResources().getColor(R.color.green));
                            viewHolder.tvCustomerId.setTextColor(context.getResources().getColor(R.color.green));
                        }
                    } else {
                        viewHolder.textView_self_retailer_name.setTextColor(viewHolder.nameTextColors);
                        viewHolder.tvCustomerId.setTextColor(viewHolder.idTextColors);
                    }
                    // Joins the address parts with ", " and adds the pin after " - " unless it is
                    // null or the literal text "null". For example, address1 "A", address2 null,
                    // address3 "C" and pin "123" give "A, C - 123". When address1 is null, "not
                    // available" is shown even if the other parts exist.
                    if (orderUserDetail.shipToAddress1() != null) {
                        if (orderUserDetail.shipToAddress1()!= null) {
                            StringBuilder address = new StringBuilder();
                            if (orderUserDetail.shipToAddress1() != null) {
                                address.append(orderUserDetail.shipToAddress1());
                            }
                            if (orderUserDetail.shipToAddress2() != null) {
                                address.append(", ").append(orderUserDetail.shipToAddress2());
                            }
                            if (orderUserDetail.shipToAddress3() != null) {
                                address.append(", ").append(orderUserDetail.shipToAddress3());
                            }
                            if (orderUserDetail.pinCode() != null && !orderUserDetail.pinCode().equalsIgnoreCase("null")) {
                                address.append(" - ").append(orderUserDetail.pinCode());
                            }
                            viewHolder.textView_address.setText(address);
                        }
                    }else {
                        viewHolder.textView_address.setText(context.getResources().getString(R.string.not_available));
                    }
                    // No else branch: when the quantity is null, a recycled row keeps its earlier
                    // quantity text.
                    if(orderUserDetail.dispatchedQuantity() != null) {
                        viewHolder.textView_quantity.setText(orderUserDetail.dispatchedQuantity() + " MT");
                    }

                    // Uses the same "T" and "." parsing and output format as the invoice date, and
                    // the same failure when the "T" is missing.
                    if (!TextUtils.isEmpty(orderUserDetail.eta())) {
                        viewHolder.tvDateTime.setVisibility(View.VISIBLE);
                        String[] createdAt = orderUserDetail.eta().split("T");
                        String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", createdAt[0]);

                        String tempTime = createdAt[1];
                        String[] timeArray = tempTime.split("\\.");
                        String currentTime = AppConstants.convertTime(timeArray[0]);
                        viewHolder.tvDateTime.setText(date + " | " + currentTime.toUpperCase());
                    } else {
                        viewHolder.tvDateTime.setVisibility(View.GONE);
                    }

                    // Prefixes the number with "#", so "4711" shows as "#4711"; an empty or null
                    // number shows "not available".
                    if(!TextUtils.isEmpty(orderUserDetail.invoiceNumber())){
                        StringBuilder sb=new StringBuilder("#");
                        sb.append(orderUserDetail.invoiceNumber());
                        viewHolder.tvInvoiceNo.setText(String.valueOf(sb));
                    }else {
                        viewHolder.tvInvoiceNo.setText(context.getResources().getString(R.string.not_available));
                    }
                }
                // Replaces the holder's own listener from its constructor and is set again on
                // every bind. The position is read with getAdapterPosition at tap time, not the
                // bound position, so rows moved by later inserts or removals open the right order.
                viewHolder.crdUltraTechLeads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Fragment fragment=null;
                        // Only these two host activities are searched. Under any other activity,
                        // or when no fragment has that tag, the tap does nothing.
                        if (context instanceof ContainerActivity){
                            fragment=((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        }else if (context instanceof MarketingUserContainerActivity){
                            fragment=((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        }
                        if (fragment!=null) {
                            try {
                                // The row and the dispatch are passed to getInstance as JSON
                                // strings; the ids are read from the same row as plain strings.
                                String selectedOrder = new Gson().toJson(orderList.get(viewHolder.getAdapterPosition()));
                                String dispatchOrder = new Gson().toJson(v2DispatchedMultiSelfRetailerAdapter.this.dispatchOrder);
                                String diNo = orderList.get(viewHolder.getAdapterPosition()).diNo();
                                String invoiceNumber = orderList.get(viewHolder.getAdapterPosition()).invoiceNumber();
                                String customerId = orderList.get(viewHolder.getAdapterPosition()).customerId();
                                String retailerId = orderList.get(viewHolder.getAdapterPosition()).retailerCode();
                                // A null selfOrder is treated as not self, as in the row binding.
                                boolean self = Boolean.TRUE.equals(orderList.get(viewHolder.getAdapterPosition()).selfOrder());

                                v2MultiretailerSelectedOrderDetailFragment dashboardLatestFragment = (v2MultiretailerSelectedOrderDetailFragment) v2MultiretailerSelectedOrderDetailFragment.getInstance("dispatched", selectedOrder, dispatchOrder, sapOrderId, diNo, invoiceNumber, customerId, retailerId, self);
                                // The detail fragment goes into frameOrderContainer through the
                                // tabs fragment's parent manager, with
                                // FRAGMENT_SELECTED_ORDER_DETAIL as both of the last two
                                // arguments.
                                AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, dashboardLatestFragment, "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                });


                // Opens the same detail screen as the card tap, with the same arguments and the
                // same null handling for selfOrder.
                viewHolder.order_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Fragment fragment=null;
                        if (context instanceof ContainerActivity){
                            fragment=((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        }else if (context instanceof MarketingUserContainerActivity){
                            fragment=((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        }
                        if (fragment!=null) {
                            try {
                                String selectedOrder = new Gson().toJson(orderList.get(viewHolder.getAdapterPosition()));
                                String dispatchOrder = new Gson().toJson(v2DispatchedMultiSelfRetailerAdapter.this.dispatchOrder);
                                String diNo = orderList.get(viewHolder.getAdapterPosition()).diNo();
                                String invoiceNumber = orderList.get(viewHolder.getAdapterPosition()).invoiceNumber();
                                String customerId = orderList.get(viewHolder.getAdapterPosition()).customerId();
                                String retailerId = orderList.get(viewHolder.getAdapterPosition()).retailerCode();
                                boolean self = Boolean.TRUE.equals(orderList.get(viewHolder.getAdapterPosition()).selfOrder());

                                v2MultiretailerSelectedOrderDetailFragment dashboardLatestFragment = (v2MultiretailerSelectedOrderDetailFragment) v2MultiretailerSelectedOrderDetailFragment.getInstance("dispatched", selectedOrder, dispatchOrder, sapOrderId, diNo, invoiceNumber, customerId, retailerId, self);
                                AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, dashboardLatestFragment, "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        }
    }
    /**
     * Finds the row's views once per holder and registers itself as click listener on the card and
     * button. The checked-change and rating callbacks forward to DispatchedListener only when the
     * widget is shown.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleRatingBar.OnRatingBarChangeListener {
        private TextView tvInvoiceNo;
        private TextView tvDateTimeGeo;
        private TextView tvCustomerId;
        private TextView textView_address;
        private TextView textView_quantity;
        private TextView invoiceDateTime;
        private TextView tvDateTime;
        private TextView textView_self_retailer_name;
        public View crdUltraTechLeads;
        Button order_details;
        private ColorStateList nameTextColors;
        private ColorStateList idTextColors;
        private String sapOrderId;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_self_retailer_name = (TextView) itemView.findViewById(R.id.textView_self_retailer_name);
            textView_address = (TextView) itemView.findViewById(R.id.textView_address);
            tvInvoiceNo = (TextView) itemView.findViewById(R.id.tvInvoiceNo);
            invoiceDateTime = itemView.findViewById(R.id.invoiceDateTime);
            tvDateTimeGeo = (TextView) itemView.findViewById(R.id.tvDateTimeGeo);
            tvCustomerId = (TextView) itemView.findViewById(R.id.tvCustomerId);
            textView_quantity = (TextView) itemView.findViewById(R.id.textView_quantity);
            tvDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
            crdUltraTechLeads = itemView.findViewById(R.id.crdUltraTechLeads);
            order_details = (Button) itemView.findViewById(R.id.order_details);
            // Captured before any bind changes the colours, so they hold the layout's defaults.
            // onBindViewHolder restores these when a row is not green.
            nameTextColors = textView_self_retailer_name.getTextColors();
            idTextColors = tvCustomerId.getTextColors();

            // Bound rows for role_del or role_marketing replace these listeners in
            // onBindViewHolder. onClick below therefore runs only for rows bound under other
            // roles.
            crdUltraTechLeads.setOnClickListener(this);
            order_details.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. The card id crdUltraTechLeads matches no case,
            // so a card tap reaching this method does nothing.
            switch (v.getId()) {
                case R.id.order_details:
                    Fragment fragment=null;
                    if (context instanceof ContainerActivity){
                        fragment=((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    }else if (context instanceof MarketingUserContainerActivity){
                        fragment=((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    }
                    if (fragment!=null) {
                        String selectedOrder = new Gson().toJson(orderList.get(getAdapterPosition()));
                        String dispatchOrder = new Gson().toJson(v2DispatchedMultiSelfRetailerAdapter.this.dispatchOrder);
                        String diNo = orderList.get(getAdapterPosition()).diNo();
                        String invoiceNumber = orderList.get(getAdapterPosition()).invoiceNumber();
                        String customerId = orderList.get(getAdapterPosition()).customerId();
                        String retailerId = orderList.get(getAdapterPosition()).retailerCode();
                        // Unboxes selfOrder directly, so a null value throws NullPointerException
                        // here. No catch surrounds this branch.
                        boolean self = orderList.get(getAdapterPosition()).selfOrder();

                        v2MultiretailerSelectedOrderDetailFragment dashboardLatestFragment = (v2MultiretailerSelectedOrderDetailFragment) v2MultiretailerSelectedOrderDetailFragment.getInstance("dispatched", selectedOrder, dispatchOrder, sapOrderId, diNo, invoiceNumber, customerId, retailerId, self);
                        AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, dashboardLatestFragment, "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                    break;
                case R.id.button_itrack:
                    // Passes only the position; the listener has to look up the row itself.
                    listener.onItrackClick(getAdapterPosition());
                    break;
                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;

                case R.id.layout_share:
                    // Share is the only case here that checks the listener for null.
                    if (listener != null) {
                        listener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isShown is false when the widget or an ancestor is not visible or it is detached,
            // and such changes are not reported.
            if (buttonView.isShown()) {
                listener.onFavouriteDispatched(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            // Reports the rating only for a shown bar; fromUser is ignored, so changes made in
            // code are forwarded as well.
            if (simpleRatingBar.isShown()) {
                listener.onDispatchedRatingChanged(getAdapterPosition(), rating);
            }
        }


    }
    @Override
    public int getItemCount() {
        // A null orderList counts as zero rows rather than throwing.
        return orderList != null ? orderList.size() : 0;
    }

    /**
     * Appends to orderList, the list the rows actually show, and announces the new last row.
     */
    public void add(GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail userDetail) {
        orderList.add(userDetail);
        notifyItemInserted(orderList.size() - 1);
    }

    /**
     * Both fields are set to the same list object, so later add or remove calls change both and
     * keep the equal lengths that getItemViewType relies on. A null argument throws at the size
     * log before notifyDataSetChanged runs.
     */
    public void setDataSets(List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> dataSets) {

        this.orderList = dataSets;
        this.orderListFiletered = dataSets;
        MyLog.showLogE("dispatchedSize","order"+this.orderList.size());
        MyLog.showLogE("dispatchedSize","order"+this.orderListFiletered.size());
        notifyDataSetChanged();
    }
    /**
     * Puts in the new list, then replaces the first entry in orderListFiletered whose customerId
     * matches, ignoring case. Entries with an empty id never match. orderListFiletered is set to
     * the new list too, so the loop indexes the same list it runs over.
     */
    public void updateOriginalList(List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderUserDetails, GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail orderUserDetail) {
        this.orderList = orderUserDetails;
        this.orderListFiletered = orderUserDetails;
        if (orderUserDetails != null && orderUserDetails.size() > 0) {
            if (orderUserDetail != null) {
                for (int i = 0; i < orderUserDetails.size(); i++) {
                    GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail userDetail = orderListFiletered.get(i);
                    // For example, with ids "a", "B", "c" and an incoming id "b", index 1 is
                    // replaced and the loop stops. Because orderList is the same list, the visible
                    // row changes too.
                    if (userDetail != null && !TextUtils.isEmpty(userDetail.customerId()) && !TextUtils.isEmpty(orderUserDetail.customerId()) && userDetail.customerId().equalsIgnoreCase(orderUserDetail.customerId())) {
                        orderListFiletered.set(i, orderUserDetail);
                        MyLog.showLogE(TAGG, "Match found");
                        break;
                    }
                }
            }
        }
        // Runs even when nothing matched or the list is null or empty.
        notifyDataSetChanged();
    }
    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> getRetailerLists() {
        return orderUserDetails;
    }

    public void setRetailerLists(List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderUserDetails) {
        this.orderUserDetails = orderUserDetails;
    }

    /**
     * Each element goes through add, so there is one notifyItemInserted per element. A null
     * argument throws NullPointerException in the loop.
     */
    public void addAll(List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> userDetails) {
        for (GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail userDetail : userDetails) {
            add(userDetail);
        }
    }

    /**
     * indexOf uses equals and removes only the first equal entry. An entry that is not found is
     * ignored without a notification.
     */
    public void remove(GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail city) {
        int position = orderList.indexOf(city);
        if (position > -1) {
            orderList.remove(position);
            notifyItemRemoved(position);
        }
    }
    /**
     * Clears the footer flag, then removes row 0 until no rows are left. With three rows that
     * makes three notifyItemRemoved(0) calls. A null row 0 is found by indexOf(null) too, so the
     * loop always ends.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }
    /**
     * Uses getItemCount, so a null orderList also counts as empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Only sets the flag, without inserting a row or notifying. A spinner appears only once the
     * last entry is null, for example after add(null), and the lists meet getItemViewType's
     * conditions.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
    }
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // The last entry of orderList is removed only if it is an empty placeholder; real orders
        // stay. An empty list has nothing to remove.
        int position = orderList.size() - 1;
        // For example, [o1, o2, null] gives position 2 with a null item, so that entry is removed
        // and notifyItemRemoved(2) is sent; [o1, o2] is left unchanged.
        GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail item = position >= 0 ? getItem(position) : null;

        if (position >= 0 && item == null) {
            orderList.remove(position);
            notifyItemRemoved(position);
        }
    }
    /**
     * Holds the inflated item_progress view; it is never bound, so it keeps no per-row state.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }

    }
    /**
     * Calls orderList.get directly, so a position out of range throws IndexOutOfBoundsException,
     * and a null placeholder comes back as null.
     */
    public GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail getItem(int position) {
        return orderList.get(position);
    }
    /**
     * Positions come from getAdapterPosition when the event happens and can be
     * RecyclerView.NO_POSITION if the holder's row is no longer laid out.
     */
    public interface DispatchedListener {
        public void onFavouriteDispatched(int position, boolean isFavourite);

        public void onDispatchedRatingChanged(int position, float rating);

        public void onItrackClick(int position);

        public void onShareClick(int position, boolean isSelected);
        public void dataPass(int position, int id);

        public void onDeliveryConfirmed(int position, boolean isItem);
    }
    /**
     * The id is the position itself, so a row's id changes when rows above it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }
}
