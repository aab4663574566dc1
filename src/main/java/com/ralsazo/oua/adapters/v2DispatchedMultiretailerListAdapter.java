/*
 * Shows dispatched orders as RecyclerView rows: ship-to, product, quantity, vehicle, transporter,
 * inco and ship-from text, an ePOD status button, a star rating and a nested horizontal list of
 * order details. Two lists drive it: setDataSets loads both the full list that searches run over
 * and the display list that getItemCount and onBindViewHolder read, and getFilter swaps the
 * display list for the matches. Row actions go out through DispatchedListener; rating and ePOD
 * actions first look the order up in the full list with indexOf, so the listener gets a full-list
 * index even while a search result is shown. The nested order-details adapter calls back into
 * passOrderId, which fills the row's self-retailer list. addLoadingFooter and removeLoadingFooter
 * append and drop a placeholder order that getItemViewType renders with the progress layout.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.OrderListTabsFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderListTabsFragmentV2New;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for dispatched-order rows. It also acts as the order-details callback that
 * v2DispatchedOrderListAdapter receives in onBindViewHolder, together with the row's holder and
 * position.
 */
public class v2DispatchedMultiretailerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, v2DispatchedOrderListAdapter.OnClickOfOrderIdInterface {

    /**
     * orderUserDetails is set only through updateOriginalList or setRetailerLists. getItem reads
     * it, so it has to be set before that is called.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> orderUserDetails,orderListFiletered;
    /**
     * Display list: what getItemCount, getItemViewType and onBindViewHolder read. add, clear, the
     * footer methods and publishResults all change or replace it.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> getDispatchedDealerOrdersBySapcodeQueryList = new ArrayList<>();
    /**
     * Full, unfiltered list. performFiltering searches it, and row callbacks use indexOf on it to
     * turn a display position into a full-list index. After setDataSets it refers to the same list
     * object as the display list.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> getDispatchedDealerOrdersBySapcodeQueryFilterList = new ArrayList<>();
    /**
     * Order-detail list handed to the loading-footer placeholder as its order details. remove also
     * looks items up in it.
     */
    private List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderList = new ArrayList<>();
 private   List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderSelfRetailerDetail = new ArrayList<>();

    /**
     * Activity used for layout managers, string and colour resources, and the nested adapters.
     */
    private Activity context;
    private OrderListTabsFragment orderListTabsFragment;

    /**
     * Passed unchanged to every nested v2DispatchedOrderListAdapter created in onBindViewHolder.
     */
    private v2DispatchedOrderListAdapter.DispatchedListener v2DispatchedOrderListListener;
    /**
     * Passed unchanged to every v2DispatchedMultiSelfRetailerAdapter created in
     * updateSelfRetailerData.
     */
    private v2DispatchedMultiSelfRetailerAdapter.DispatchedListener v2DispatchedMultiSelfRetailerListener;

    /**
     * The id equals the position, so a row's id changes whenever rows shift, for example after a
     * filter or a footer removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Called by the nested order-details adapter. When clear is true, nothing happens and the
     * row's self-retailer list keeps whatever it showed before. realPosition must be a valid index
     * into the full list, because updateSelfRetailerData reads that list at it.
     */
    @Override
    public void passOrderId(int position,List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderSelfRetailerDetail, ItemViewHolder holder,boolean clear, String saporderId, int realPosition) {
        if(!clear){
            updateSelfRetailerData(holder,position ,orderSelfRetailerDetail, saporderId, realPosition);
        }
    }


    /**
     * Holder for the progress-footer row; it binds no data.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder  {
        public LoadingVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one dispatched-order row. The horizontal layout manager for the order-details list is
     * set once per holder, while the self-retailer list gets a new vertical one each time
     * updateSelfRetailerData runs.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        public TextView tvShipTo, tvProduct, tvTotalQty, tvVehicleNo,tvForDump,tvTransporter;
        public RecyclerView recyclerView_orderList;
        public RecyclerView selfRetailer;
        public Button button_ePOD;
        public Button epodStatus;
        public SimpleRatingBar dispatchRating;
        public LinearLayout linearLayoutRatingEpodHolder;

        public Button button_itrack;


        public ItemViewHolder(View itemView) {
            super(itemView);

            tvShipTo = itemView.findViewById(R.id.tvShipTo);
            tvProduct = itemView.findViewById(R.id.tvProduct);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            tvVehicleNo = itemView.findViewById(R.id.tvVehicleNo);
            tvForDump = itemView.findViewById(R.id.tvForDump);
            tvTransporter = itemView.findViewById(R.id.tvTransporter);
            recyclerView_orderList = itemView.findViewById(R.id.recyclerView_orderList);
            recyclerView_orderList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            selfRetailer = itemView.findViewById(R.id.selfRetailer);
            button_ePOD = itemView.findViewById(R.id.button_ePOD);
            epodStatus = itemView.findViewById(R.id.epodStatus);
            dispatchRating = itemView.findViewById(R.id.dispatchRatingAdapter);
            linearLayoutRatingEpodHolder = itemView.findViewById(R.id.linearLayoutRatingEpodHolder);
            button_itrack = itemView.findViewById(R.id.button_itrack);
            // Only the iTrack button is registered with this holder as click listener here. The
            // other ids in onClick are handled if the holder is set on those views.
            button_itrack.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each case reports the holder's current adapter position, an index in the display
            // list rather than the full list.
            switch (v.getId()){
                case R.id.button_itrack:

                    listener.onItrackClick(getAdapterPosition());

                    break;
                case R.id.layout_share:
                    if (listener != null) {
                        listener.onShareClick(getAdapterPosition(), true); // Pass position and true
                    }
                    break;
                case R.id.lnrTrackVehicle:
                    listener.onItrackClick(getAdapterPosition());
                    break;


            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reports favourite changes only while the button and its ancestors are visible.
            if(buttonView.isShown()){
                listener.onFavouriteDispatched(getAdapterPosition(), isChecked);
            }
        }
    }

    private DispatchedListener listener;
    private OrderListTabsFragmentV2New orderListTabsFragmentV2New;



    /**
     * Both list fields keep their initial empty ArrayLists until setDataSets is called.
     * Preferences are read on every bind to decide role-specific behaviour.
     */
    public v2DispatchedMultiretailerListAdapter(Activity context, DispatchedListener listener, OrderListTabsFragmentV2New orderListTabsFragmentV2New) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.getDispatchedDealerOrdersBySapcodeQueryList = getDispatchedDealerOrdersBySapcodeQueryList;
        this.getDispatchedDealerOrdersBySapcodeQueryFilterList = getDispatchedDealerOrdersBySapcodeQueryFilterList;
        this.listener = listener;
        this.orderListTabsFragmentV2New=orderListTabsFragmentV2New;

    }


    /**
     * Feedback detail handed to the loading-footer placeholder.
     */
    private GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail feedbackDetails;

    /**
     * True while a loading footer is appended. getItemViewType uses it to render the last row with
     * the progress layout.
     */
    private boolean isLoadingAdded = false;
    private AppSharedPreferences preferences;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int LOADING = 1;
    private static final int ITEM = 0;
    private static final String TAGG = v2DispatchedMultiretailerListAdapter.class.getCanonicalName();


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ITEM and LOADING are produced by getItemViewType; any other type would return a
        // null holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM:
                 View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.v2_multiretailer_dispatched_adapter_design_new, parent, false);
                holder = new ItemViewHolder(itemView);
                break;
            case LOADING:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress, parent, false);
                holder = new LoadingVH(itemView);

                break;
        }
        return holder;
   }
    @Override
    public int getItemViewType(int position) {
        // The last row is the footer only while isLoadingAdded is set and the list has more than
        // one row. With 5 orders plus a footer (size 6), position 5 is LOADING. A footer added to
        // an empty list sits at position 0 and is bound as an ITEM.
        return (position == getDispatchedDealerOrdersBySapcodeQueryList.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress rows skip all binding. Every field below is set on both branches because
        // holders are recycled, and a branch that set nothing would leave the previous order's
        // state on screen.
        MyLog.showLogE("ABC","dispatchedNewAbcStart");
        if (getItemViewType(position) == ITEM) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            MyLog.showLogE("ABC","dispatchedNewAbc");
            // Text fields, the iTrack button, ePOD status, the nested list and the rating listener
            // are bound only for role_del and role_marketing users, compared case-insensitively.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                MyLog.showLogE("ABC","dispatchedNewAbc2");


                MyLog.showLogE("dispatchedSize","dispatchedSizeOnbindView"+getDispatchedDealerOrdersBySapcodeQueryList.size());
                MyLog.showLogE("dispatchedSize","dispatchedSizeOnbindView"+getDispatchedDealerOrdersBySapcodeQueryList.size());



                // A null order at this position leaves the text fields unset, but the rating
                // listener below is still attached.
                final GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder orderListHolder = getDispatchedDealerOrdersBySapcodeQueryList.get(position);
                if (orderListHolder != null) {
                    // shipToName and productAlias fall back to not_available when null or empty.
                    // Vehicle number, transporter and quantity fall back only when null, so an
                    // empty string is shown as blank.
                    if (!TextUtils.isEmpty(orderListHolder.shipToName())) {
                        itemViewHolder.tvShipTo.setText(orderListHolder.shipToName());
                    } else itemViewHolder.tvShipTo.setText(context.getResources().getString(R.string.not_available));

                    if (!TextUtils.isEmpty(orderListHolder.productAlias())) {
                        itemViewHolder.tvProduct.setText(orderListHolder.productAlias());
                    } else itemViewHolder.tvProduct.setText(context.getResources().getString(R.string.not_available));

                    if (orderListHolder.vehicleNumber() != null) {
                        itemViewHolder.tvVehicleNo.setText(orderListHolder.vehicleNumber());
                    } else itemViewHolder.tvVehicleNo.setText(context.getResources().getString(R.string.not_available));
                    if (orderListHolder.transporterName() != null) {
                        itemViewHolder.tvTransporter.setText(orderListHolder.transporterName());
                    } else itemViewHolder.tvTransporter.setText(context.getResources().getString(R.string.not_available));

                    if (orderListHolder.totalOrderQuantity() != null) {
                        // The quantity string is shown with a tonne suffix; for example "12.5"
                        // becomes "12.5 MT".
                        itemViewHolder.tvTotalQty.setText(orderListHolder.totalOrderQuantity() + " MT");
                    } else itemViewHolder.tvTotalQty.setText(context.getResources().getString(R.string.not_available));

                    // Any non-null gpsStatus shows and enables the iTrack button; the value itself
                    // is not inspected.
                    if (orderListHolder.gpsStatus()!=null) {
                        {
                            itemViewHolder.button_itrack.setVisibility(View.VISIBLE);
                            MyLog.showLogE(TAGG,"itrack position"+position);
                            MyLog.showLogE(TAGG,"itrack position"+orderListHolder.gpsStatus());
                            itemViewHolder.button_itrack.setClickable(true);
                            itemViewHolder.button_itrack.setClickable(true);
                            itemViewHolder.button_itrack.setEnabled(true);
                            itemViewHolder.button_itrack.setClickable(true);
                        }
                    }else {
                        itemViewHolder.button_itrack.setVisibility(View.GONE);
                        MyLog.showLogE(TAGG,"gps false else "+position);
                        itemViewHolder.button_itrack.setClickable(false);
                        itemViewHolder.button_itrack.setClickable(false);
                        itemViewHolder.button_itrack.setEnabled(false);
                        itemViewHolder.button_itrack.setClickable(false);
                    }

                    // Builds "incoTerm | shipFromName". With incoTerm "A" and shipFromName "B" it
                    // gives "A | B"; with only one of them it gives that one alone; with both null
                    // it gives not_available. If incoTerm is "" and shipFromName is null, the text
                    // is empty and tvForDump keeps its previous text.
                    StringBuilder incoStringBuilder = new StringBuilder();
                    if (orderListHolder.incoTerm() != null || orderListHolder.shipFromName() != null) {

                        if (orderListHolder.incoTerm() != null) {
                            incoStringBuilder.append(orderListHolder.incoTerm());
                        }

                        if (orderListHolder.incoTerm() != null && orderListHolder.shipFromName() != null) {
                            incoStringBuilder.append(" | ");
                        }
                        if (orderListHolder.shipFromName() != null) {
                            incoStringBuilder.append(orderListHolder.shipFromName());
                        }
                    }else {
                        incoStringBuilder.append(context.getResources().getString(R.string.not_available));
                    }

                    if(!TextUtils.isEmpty(incoStringBuilder.toString())){
                        itemViewHolder.tvForDump.setText(incoStringBuilder.toString());
                    }

                    // ePOD status is chosen in priority order: delivered, then defer, then
                    // salesReturn. Each of these disables the button on a white background, green
                    // for delivered and orange otherwise. Any other order gets an enabled black
                    // button with white text. If an exception is thrown partway, the button keeps
                    // whatever was already set.
                    try {
                        if (orderListHolder.delivered() != null && orderListHolder.delivered()) {
                            itemViewHolder.button_ePOD.setText(context.getResources().getString(R.string.delivery_confirmed));
                            itemViewHolder.button_ePOD.setClickable(false);
                            itemViewHolder.button_ePOD.setEnabled(false);
                            itemViewHolder.button_ePOD.setBackground(null);
                            itemViewHolder.button_ePOD.setTextColor(context.getColor(R.color.green));
                            itemViewHolder.button_ePOD.setBackground(ContextCompat.getDrawable(context, R.color.white));
                        } else if (orderListHolder.defer() != null && orderListHolder.defer()) {
                            itemViewHolder.button_ePOD.setText(context.getResources().getString(R.string.label_defer));
                            itemViewHolder.button_ePOD.setClickable(false);
                            itemViewHolder.button_ePOD.setEnabled(false);
                            itemViewHolder.button_ePOD.setBackground(null);
                            itemViewHolder.button_ePOD.setTextColor(context.getColor(R.color.orange));
                            itemViewHolder.button_ePOD.setBackground(ContextCompat.getDrawable(context, R.color.white));
                        } else if (orderListHolder.salesReturn() != null && orderListHolder.salesReturn()) {
                            itemViewHolder.button_ePOD.setText(context.getResources().getString(R.string.label_sales_return));
                            itemViewHolder.button_ePOD.setClickable(false);
                            itemViewHolder.button_ePOD.setEnabled(false);
                            itemViewHolder.button_ePOD.setBackground(null);
                            itemViewHolder.button_ePOD.setTextColor(context.getColor(R.color.orange));
                            itemViewHolder.button_ePOD.setBackground(ContextCompat.getDrawable(context, R.color.white));
                        } else {
                            itemViewHolder.button_ePOD.setClickable(true);
                            itemViewHolder.button_ePOD.setEnabled(true);
                            itemViewHolder.button_ePOD.setText(context.getResources().getString(R.string.label_eod));
                            itemViewHolder.button_ePOD.setBackground(ContextCompat.getDrawable(context, R.color.black));
                            itemViewHolder.button_ePOD.setBackground(ContextCompat.getDrawable(context, R.color.black));
                            itemViewHolder.button_ePOD.setTextColor(context.getColor(R.color.white));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemViewHolder.recyclerView_orderList.setVisibility(View.VISIBLE);
                    // A new nested adapter is created on every bind. It gets this row's order
                    // details, this adapter as the order-id callback, the holder and the display
                    // position, which it passes back through passOrderId.
                    final v2DispatchedOrderListAdapter v2_dispatched_order_list_adapter = new v2DispatchedOrderListAdapter(context,getDispatchedDealerOrdersBySapcodeQueryList.get(position).orderDetails(),v2DispatchedOrderListListener, v2DispatchedMultiretailerListAdapter.this,itemViewHolder,position);
                    itemViewHolder.recyclerView_orderList.setAdapter(v2_dispatched_order_list_adapter);
                    List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderSelfRetailerDetail = new ArrayList<>();

                    // The rating is the order's feedbackDetail rating, or 0 when there is no
                    // feedback detail. A rating above 0 locks the bar as a read-only indicator; 0
                    // leaves it editable. For example, a rating of 4 shows four stars and cannot
                    // be changed.
                    int rating = 0;
                    if(getDispatchedDealerOrdersBySapcodeQueryList.get(position).feedbackDetail()!=null){
                        rating = getDispatchedDealerOrdersBySapcodeQueryList.get(position).feedbackDetail().rating();
                        MyLog.showLogE(TAGG, "Adpter rating=" + getDispatchedDealerOrdersBySapcodeQueryList.get(position).feedbackDetail().rating());
                    }

                    MyLog.showLogE(TAGG, "Adpter Postion=" + position);
                    MyLog.showLogE(TAGG, "Adpter rating=" + rating);

                    itemViewHolder.dispatchRating.setRating(rating);
                    try{
                        if(rating>0){
                            itemViewHolder.dispatchRating.setClickable(false);
                            itemViewHolder.dispatchRating.setEnabled(false);
                            itemViewHolder.dispatchRating.setFocusable(false);
                            itemViewHolder.dispatchRating.setPressed(false);
                            itemViewHolder.dispatchRating.setIndicator(true);
                        }else{
                            itemViewHolder.dispatchRating.setClickable(true);
                            itemViewHolder.dispatchRating.setEnabled(true);
                            itemViewHolder.dispatchRating.setFocusable(true);
                            itemViewHolder.dispatchRating.setPressed(true);
                            itemViewHolder.dispatchRating.setIndicator(false);

                        }
                    }catch(Exception e){
                        MyLog.showLogE("error", e.getMessage());
                    }
                }

                // The listener captures this bind's position. It maps the order to its full-list
                // index and reports only user changes on a visible bar for an order not yet rated
                // in the full list.
                itemViewHolder.dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                        MyLog.showLogE(TAGG, "onDispatchedRatingChangedAdapter: " + rating);
                        // Handle rating change here
                        if (position >= 0 && position < getDispatchedDealerOrdersBySapcodeQueryList.size()) {
                            // When the order is not in the full list, positionReal is -1. value
                            // starts false, get(-1) throws and is caught, and nothing is reported.
                            final int positionReal = getDispatchedDealerOrdersBySapcodeQueryFilterList.indexOf(getDispatchedDealerOrdersBySapcodeQueryList.get(position));
                            // Only a rating the user sets is reported, not one set on bind.
                            if (fromUser && simpleRatingBar.isShown()) {
                                boolean value = positionReal >= 0;
                                try {
                                    if ((getDispatchedDealerOrdersBySapcodeQueryFilterList.get(positionReal).feedbackDetail() != null &&
                                            getDispatchedDealerOrdersBySapcodeQueryFilterList.get(positionReal).feedbackDetail().rating() > 0)) {
                                        value = false;
                                    }else {
                                        value = true;
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                                // Only trigger listener if the order has not been rated yet
                                if (value == true) {
                                    // After a positive rating is reported, the bar is locked at
                                    // once so further taps cannot send another rating. A rating of
                                    // 0 is reported but leaves the bar editable.
                                    if (rating > 0) {
                                        itemViewHolder.dispatchRating.setClickable(false);
                                        itemViewHolder.dispatchRating.setEnabled(false);
                                        itemViewHolder.dispatchRating.setFocusable(false);
                                        itemViewHolder.dispatchRating.setPressed(false);
                                        itemViewHolder.dispatchRating.setIndicator(true);
                                    }

                                    listener.onDispatchedRatingChanged(positionReal, rating, "dispatchRating");
                                } else {
                                    MyLog.showLogE(TAGG,"Already rated for positionReal: " + positionReal);
                                }
                            } else {
                                MyLog.showLogE(TAGG,"Rating bar is not shown.");
                            }
                        } else {
                            MyLog.showLogE(TAGG,"Invalid position: " + position);
                        }
                    }
                });
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            }

            // For non-marketing roles, the rating and ePOD holder is hidden when the order's role
            // is "AD" and the user is not an AD dealer, and shown otherwise. If the order is null
            // or has an empty role, visibility is left as it was. Marketing users never see the
            // holder.
            if (!preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                if (getDispatchedDealerOrdersBySapcodeQueryList.get(position) != null && !TextUtils.isEmpty(getDispatchedDealerOrdersBySapcodeQueryList.get(position).role())) {
                    if (getDispatchedDealerOrdersBySapcodeQueryList.get(position).role().equalsIgnoreCase("AD") && !preferences.getisADDealer()) {
                        // If role is AD and user is not an AD dealer, hide the rating/ePOD holder
                        itemViewHolder.linearLayoutRatingEpodHolder.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.linearLayoutRatingEpodHolder.setVisibility(View.VISIBLE);
                    }
                }
            } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                itemViewHolder.linearLayoutRatingEpodHolder.setVisibility(View.GONE);
            }

            MyLog.showLogE("newDispatched", "getDispatched" + getDispatchedDealerOrdersBySapcodeQueryList.get(position));
            // This runs for every role, not only those bound above.
            itemViewHolder.button_ePOD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The display position captured at bind is turned into a full-list index; it
                    // is -1 if the order is not in the full list. The holder is passed along so
                    // the listener can act on this row's button.
                    final int positionReal = getDispatchedDealerOrdersBySapcodeQueryFilterList.indexOf(getDispatchedDealerOrdersBySapcodeQueryList.get(position));
                    listener.onDeliveryConfirmed(positionReal, true,itemViewHolder
                    );
                }
            });
           }
    }



    @Override
    public int getItemCount() {
        return getDispatchedDealerOrdersBySapcodeQueryList != null ? getDispatchedDealerOrdersBySapcodeQueryList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint1, FilterResults results) {
                // The display list becomes the result list. For an empty constraint this is the
                // full list object itself. dataPass then reports the match count.
                getDispatchedDealerOrdersBySapcodeQueryList = (ArrayList<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder>) results.values;
                notifyDataSetChanged();
                if (listener != null && results != null) {
                    listener.dataPass(results.count, 11);
                }

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                boolean ifFound = false;
                ArrayList<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> FilteredArrayNames = new ArrayList<>();
                if (getDispatchedDealerOrdersBySapcodeQueryFilterList == null) {
                    if (getDispatchedDealerOrdersBySapcodeQueryFilterList != null) {
                        getDispatchedDealerOrdersBySapcodeQueryFilterList = new ArrayList<>(getDispatchedDealerOrdersBySapcodeQueryList);
                    }
                }
                // A null or empty constraint returns the whole full list, unfiltered.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = getDispatchedDealerOrdersBySapcodeQueryFilterList.size();
                    filterResults.values = getDispatchedDealerOrdersBySapcodeQueryFilterList;

                } else {
                    String searchChr = constraint.toString();

                    if (getDispatchedDealerOrdersBySapcodeQueryFilterList != null) {
                        // An order matches if any of several fields contains the constraint. At
                        // order-detail level: sapOrderId (case-sensitive). At order-user-detail
                        // level: customer, invoice, DI, retailer and transporter fields, with
                        // nulls treated as "" (case-insensitive). At order level: productAlias,
                        // shipToName, customerName, customerId and transporterName
                        // (case-insensitive); vehicleNumber, totalOrderQuantity and customerId
                        // again (case-sensitive); and quantity compared as a number.
                        for (int i = 0; i < getDispatchedDealerOrdersBySapcodeQueryFilterList.size(); i++) {
                            ifFound = false;
                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails() != null) {
                                for (int j = 0; j < getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().size(); j++) {
                                    if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).sapOrderId() != null && String.valueOf(getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).sapOrderId()).contains(searchChr.toString())) {
                                        ifFound = true;
                                    }
                                    if(getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails()!=null){
                                        for (int k = 0; k < getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().size(); k++) {

                                            String customerName = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).customerName();
                                            String customerId = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).customerId();
                                            String invoiceNumber = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).invoiceNumber();
                                            String invoiceDate = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).invoiceDate();
                                            String diNo = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).diNo();
                                            String retailerName = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).retailerName();
                                            String retailerCode=getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).retailerCode();
                                            String retailerQuantity = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).retailer1Quantity();
                                            String transporterName = getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).orderDetails().get(j).orderUserDetails().get(k).transporterName();

                                            if (customerName == null) customerName = "";
                                            if (customerId == null) customerId = "";
                                            if (invoiceNumber == null) invoiceNumber = "";
                                            if (invoiceDate == null) invoiceDate = "";
                                            if (diNo == null) diNo = "";
                                            if (retailerName == null) retailerName = "";
                                            if (retailerCode == null) retailerCode = "";
                                            if (retailerQuantity == null) retailerQuantity = "";
                                            if (transporterName == null) transporterName = "";

                                            // Case-insensitive match: the constraint "ab" matches
                                            // a customerName of "Gabriel".
                                            if (customerName.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    customerId.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    invoiceNumber.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    retailerName.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    invoiceDate.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    diNo.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    retailerQuantity.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    retailerCode.toLowerCase().contains(constraint.toString().toLowerCase())||
                                                    transporterName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                                ifFound = true;
                                            }
                                        }
                                    }
                                }
                            }
                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).productAlias() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).productAlias().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                ifFound = true;
                            }

                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).shipToName() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).shipToName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                ifFound = true;
                            }

                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).customerName() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).customerName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                ifFound = true;
                            }

                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).customerId() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).customerId().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                ifFound = true;
                            }

                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).transporterName() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).transporterName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                ifFound = true;
                            }
                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).totalOrderQuantity() != null) {
                                // A constraint made only of digits is also compared numerically
                                // with the order quantity through Utility.compareFloatNum. Both
                                // strings are parsed with Double.valueOf first.
                                if (Utility.isDigitsOnly(constraint.toString()) && Utility.compareFloatNum(Double.valueOf(getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).totalOrderQuantity()), Double.valueOf(constraint.toString()))) {
                                    ifFound = true;
                                }
                            }
                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).vehicleNumber() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).vehicleNumber() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).vehicleNumber().contains(constraint.toString())) {
                                ifFound = true;
                            }

                            // Plain substring match on the quantity string, so "20" also matches
                            // "120".
                            if (getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).totalOrderQuantity() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).totalOrderQuantity() != null && getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).totalOrderQuantity().contains(constraint.toString())) {
                                ifFound = true;
                            }
                            if((getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).customerId()!=null&&getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i).customerId().contains(constraint.toString()))
                            ){
                                ifFound = true;
                            }
                            // An order is added at most once, however many of its fields match.
                            if (ifFound) {
                                FilteredArrayNames.add(getDispatchedDealerOrdersBySapcodeQueryFilterList.get(i));
                            }
                        }
                    }

                    filterResults.count = FilteredArrayNames.size();
                    filterResults.values = FilteredArrayNames;
                }
                return filterResults;
            }
        };
    }


    /**
     * Appends to the display list and announces one insertion at the new last index. After
     * setDataSets the display list is the full list too, so the full list also gains the item.
     */
    public void add(GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder order) {
        getDispatchedDealerOrdersBySapcodeQueryList.add(order);
        // The inserted index is the last index of the display list the item was appended to.
        notifyItemInserted(getDispatchedDealerOrdersBySapcodeQueryList.size() - 1);
    }

    /**
     * Both fields are set to the same list object, so later in-place changes through either field
     * show in both until a filter result or clear replaces the display list.
     */
    public void setDataSets(List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> getDispatchedDealerOrdersBySapcodeQueryList) {

        this.getDispatchedDealerOrdersBySapcodeQueryList = getDispatchedDealerOrdersBySapcodeQueryList;
        this.getDispatchedDealerOrdersBySapcodeQueryFilterList = getDispatchedDealerOrdersBySapcodeQueryList;
        MyLog.showLogE("dispatchedSize","dispatchedSize"+this.getDispatchedDealerOrdersBySapcodeQueryList.size());
        MyLog.showLogE("dispatchedSize","dispatchedSize"+this.getDispatchedDealerOrdersBySapcodeQueryFilterList.size());

        notifyDataSetChanged();
    }


    /**
     * The list argument is only checked for being non-empty before the search; it is kept as
     * orderUserDetails for getItem and getRetailerLists.
     */
    public void updateOriginalList( List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> getDispatchedDealerOrdersBySapcodeQueryList,GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder order){
        // Replaces the item in orderListFiletered, the display list (a search's result while one
        // is shown), whose order details equal those of order. The loop stops at the first match.
        // It runs only when the new list is non-empty and order is non-null.
        this.orderUserDetails = getDispatchedDealerOrdersBySapcodeQueryList;
        orderListFiletered = this.getDispatchedDealerOrdersBySapcodeQueryList;
        if (orderListFiletered != null && getDispatchedDealerOrdersBySapcodeQueryList.size() > 0  && order != null) {
            for (int i=0; i< orderListFiletered.size();i++) {
                   GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder  orderListFiletered1 = orderListFiletered.get(i);
                // order.orderDetails() is dereferenced for each non-null row, so order must carry
                // order details. The comparison uses List.equals on the detail lists.
                if (orderListFiletered1 != null && order.orderDetails().equals(orderListFiletered1.orderDetails())) {


                    orderListFiletered.set(i, order); // update with the new item
                    MyLog.showLogE(TAGG, "Match found");
                    break;
                }
            }
        }
        // The whole list is redrawn even when no match was found.
        notifyDataSetChanged();
    }
    /**
     * Returns whatever updateOriginalList or setRetailerLists last stored, which may be null.
     */
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> getRetailerLists() {
        return orderUserDetails;
    }
    public void setRetailerLists(List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> orderUserDetails) {
        this.orderUserDetails = orderUserDetails;
    }


    /**
     * Adds one order at a time, so each order gets its own insertion notification.
     */
    public void addAll(List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> orderLists) {
        for (GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder order : orderLists) {
            add(order);
        }
    }
    /**
     * Looks order up in orderList and, if found, removes it there and notifies removal at that
     * index; otherwise nothing changes.
     */
    public void remove(GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail order) {
        int position = orderList.indexOf(order);
        if (position > -1) {
            orderList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Only the display list is replaced with a new empty list. The full list keeps its contents,
     * so an empty search afterwards brings the orders back. The loading flag is reset even when
     * the list is already empty.
     */
    public void clear() {
        isLoadingAdded = false;
        if (getItemCount() > 0) {
            getDispatchedDealerOrdersBySapcodeQueryList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The placeholder order has empty strings, false flags, the feedbackDetails field and
     * orderList. It is appended like a real order, so getItemCount includes it.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, false, false, "", feedbackDetails, orderList));
    }

    public void removeLoadingFooter() {
        // The flag is cleared before removal, so getItemViewType no longer maps the last row to
        // LOADING.
        isLoadingAdded = false;

        // The footer is taken to be the last element of the display list. It is removed only when
        // a non-null order is at that index.
        int position = getDispatchedDealerOrdersBySapcodeQueryList.size() - 1;
        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder order = position >= 0 ? getDispatchedDealerOrdersBySapcodeQueryList.get(position) : null;

        if (order != null) {
            getDispatchedDealerOrdersBySapcodeQueryList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads orderUserDetails, not the display list; positions from the RecyclerView index the
     * display list, so the two may differ.
     */
    public GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder getItem(int position) {
        return orderUserDetails.get(position);
    }



    /**
     * Callbacks for row actions. onDeliveryConfirmed and onDispatchedRatingChanged receive
     * full-list indexes from indexOf, which can be -1 for ePOD. onItrackClick, onShareClick and
     * onFavouriteDispatched receive display-list adapter positions. dataPass receives the filter's
     * match count.
     */
    public interface DispatchedListener {
        void onItrackClick(int position);
        void onDeliveryConfirmed(int position, boolean flag,ItemViewHolder itemViewHolder);
        void dataPass(int count, int flag);
        void onDispatchedRatingChanged(int position, float rating, String from);
        void onFavouriteDispatched(int position, boolean isFavourite);
        void onShareClick(int position, boolean b);
    }



    /**
     * Shows the row's self-retailer list with a new vertical layout manager and a new adapter each
     * call. The adapter is built from the given user details, the full-list order at realPosition
     * and sapOrderId. position is not used in building the list.
     */
    public void updateSelfRetailerData(ItemViewHolder itemViewHolder,int position,List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderUserDetail, String sapOrderId, int realPosition)
    {
        itemViewHolder.selfRetailer.setVisibility(View.VISIBLE);
        itemViewHolder.selfRetailer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
       final v2DispatchedMultiSelfRetailerAdapter v2_dispatched_multiSelfRetailerAdapter = new v2DispatchedMultiSelfRetailerAdapter(context, orderUserDetail, v2DispatchedMultiSelfRetailerListener, this.getDispatchedDealerOrdersBySapcodeQueryFilterList.get(realPosition),sapOrderId);
        itemViewHolder.selfRetailer.setAdapter(v2_dispatched_multiSelfRetailerAdapter);
    }

}
