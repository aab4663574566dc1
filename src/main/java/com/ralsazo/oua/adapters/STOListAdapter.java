/*
 * Shows a list of stock-transfer orders in a RecyclerView, with text search, a track button and a
 * place-order button on each row. Binding, counting and the add/remove helpers all work on the
 * displayed list responseStoFleets, while getFilter searches a second base list,
 * responseStoFleetsFiltered, and swaps its matches into the displayed list. Binding copies each
 * order's values onto its ItemViewHolder. A place-order click then builds a
 * GetDraftsOrdersByUserIdNewQuery.OrderVoList from those cached values, converts it to JSON with
 * Gson and swaps in the order tab fragment of the host activity. Track clicks and filter results
 * both go back to the owner through STOAdapterListener.dataPass.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;
import com.ralsazo.oua.models.ResponseStoFleet;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.stoOrderList;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so the owning screen can call getFilter().filter(text) and get the match
 * count back through the listener.
 */
public class STOListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Action codes sent as the type argument of dataPass. They share the values 0 and 1 with the
     * view-type constants ITEM and LOADING but are a separate set.
     */
    public static final int TYPE_ITRACK = 0;
    public static final int TYPE_PLACE_ORDER = 1;
    /**
     * RecyclerView view types, though getItemViewType returns ITEM for every position, so every
     * row is bound with the item layout.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final String TAGG = STOListAdapter.class.getName();
    /**
     * The displayed list, which drives getItemCount, binding and the add, remove and footer
     * helpers. It may be null until data is set, and those helpers need it non-null.
     */
    private List<stoOrderList> responseStoFleets;
    /**
     * The list that the filter searches. setDataSets points it at the same object as the displayed
     * list; otherwise the first filter run fills it with a copy of the displayed list.
     */
    private List<stoOrderList> responseStoFleetsFiltered;
    /**
     * Set by addLoadingFooter and reset by removeLoadingFooter and clear, to record whether the
     * placeholder footer row has been appended.
     */
    private boolean isLoadingAdded = false;
    private STOAdapterListener listener;
    /**
     * Kept as an Activity because binding reads string resources from it and the place-order click
     * checks which container activity it is, to reach its fragment manager.
     */
    private Activity context;
    private AppSharedPreferences preferences;

    public STOListAdapter(Activity context, STOAdapterListener listener) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.listener = listener;
    }

    /**
     * Returns the live displayed list, not a copy, so after a search it holds only the matching
     * orders.
     */
    public List<stoOrderList> getDataSet() {
        return responseStoFleets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows inflate layout_sto_listitem and the LOADING type inflates item_progress; no
        // other view type has a layout.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sto_listitem, parent, false);
                viewHolder = new ItemViewHolder(holderView);
                break;
            case LOADING:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(footerView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOne, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder holder = (ItemViewHolder) holderOne;
                String text = null;
                // Skips binding when the list is missing or has shrunk below this position, which
                // leaves the holder's previous values in place.
                if (responseStoFleets != null && responseStoFleets.size() > position) {
                    stoOrderList stoOrder = responseStoFleets.get(position);
                    if (stoOrder != null) {
                        // Each empty field clears both its TextView and its cached holder value,
                        // so a recycled holder can't carry another row's value into a later click.
                        if (!TextUtils.isEmpty(stoOrder.getOrderIdSAP())) {
                            holder.textView_document_no.setText(stoOrder.getOrderIdSAP());
                            holder.orderIdSap = stoOrder.getOrderIdSAP();
                            MyLog.showLogE(TAGG, "sto orderIdSap" + holder.orderIdSap);
                        } else {
                            holder.textView_document_no.setText("");
                            holder.orderIdSap = null;
                        }
                        if (!TextUtils.isEmpty(stoOrder.getVehicleNumber())) {
                            holder.textView_vehicle_no.setText(stoOrder.getVehicleNumber());
                        } else {
                            holder.textView_vehicle_no.setText("");
                        }
                        if (!TextUtils.isEmpty(stoOrder.getDeliveryDate())) {
                            holder.deliveryDate = stoOrder.getDeliveryDate();
                            MyLog.showLogE(TAGG, "sto delivery date adapter" + holder.deliveryDate);
                        } else {
                            holder.deliveryDate = null;
                        }
                        // The product line joins alias, quantity and unit label. For example,
                        // alias "OPC" with quantity 12.5 shows "OPC | 12.5" followed by the
                        // label_mt_value string, and a null quantity prints as "null".
                        if (stoOrder.getProductAlias() != null) {
                            holder.productAlias = stoOrder.getProductAlias();
                            text = stoOrder.getProductAlias() + " | " + stoOrder.getDispatchedQuantity() + context.getResources().getString(R.string.label_mt_value);
                            holder.textView_product_name.setText(text);
                        } else {
                            holder.productAlias = null;
                            holder.textView_product_name.setText(context.getString(R.string.not_available));
                        }
                        if (!TextUtils.isEmpty(stoOrder.getDispatchSource())) {
                            holder.textView_plant.setText(stoOrder.getDispatchSource());
                        } else {
                            holder.textView_plant.setText("");
                        }
                        if (!TextUtils.isEmpty(stoOrder.getShipToName())) {
                            holder.textView_shipto.setText(stoOrder.getShipToName());
                        } else {
                            holder.textView_shipto.setText("");
                        }
                        if (stoOrder.getSloc() != null) {
                            holder.sloc = stoOrder.getSloc();
                        } else {
                            holder.sloc = null;
                        }
                        // The track button is hidden only when the GPS status is exactly "N", in
                        // any letter case. Any other value, including null, shows it.
                        if ("N".equalsIgnoreCase(stoOrder.getGpsStatus())) {
                            holder.button_itrack.setVisibility(View.GONE);
                        } else {
                            holder.button_itrack.setVisibility(View.VISIBLE);
                        }

                        // The ETA must contain a "T" followed by a time part; if it has none,
                        // indexing element 1 throws.
                        if (stoOrder.getEta() != null) {
                            // ETA arrives as "<date>T<time>.<fraction>"
                            String[] etaDatewithTime=stoOrder.getEta().split("T");
                            // The date half is reformatted through AppConstants with the pattern
                            // "dd MMM yy", and the fractional seconds are cut off before the time
                            // half goes to convertTime.
                            String etaDate=AppConstants.getCurrentMonthWithYear("dd MMM yy",etaDatewithTime[0]);
                            String etaTime= AppConstants.convertTime(etaDatewithTime[1].split("\\.")[0]);

                            // The row shows the upper-cased time, then " | ", then the formatted
                            // date, with a leading space.
                            holder.textView_eta_date_time.setText(" " + etaTime.toUpperCase() + " | " + etaDate);
                            if (etaDate != null) {
                                holder.stoEtaDate = etaDate;
                                MyLog.showLogE(TAGG, "eta date" + holder.stoEtaDate);
                            }
                            if (etaTime != null) {
                                holder.stoTimeSlot = etaTime;
                            }
                            // The raw ETA string is cached twice, because the place-order click
                            // passes it into DeliveryDetails in two separate argument slots.
                            holder.stoEtaDateRecived = stoOrder.getEta();
                            holder.etaTime=stoOrder.getEta();

                        } else {
                            holder.textView_eta_date_time.setText("");
                            holder.stoEtaDate = null;
                            holder.stoTimeSlot = null;
                            holder.stoEtaDateRecived = null;
                            holder.etaTime = null;
                        }
                        if(stoOrder.getDispatchedQuantity()!=null) {
                            holder.stoProductQuantity = stoOrder.getDispatchedQuantity();
                        }
                        if(stoOrder.getOrderId()!=null)
                        {
                            holder.orderId=stoOrder.getOrderId();

                        }
                        if(stoOrder.getProductType()!=null)
                        {
                            holder.productType=stoOrder.getProductType();

                        }


                    }



                }
                break;
            case LOADING:
//                Do nothing
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return responseStoFleets != null ? responseStoFleets.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread and replaces the displayed list. With an
                // empty query, the result is the base list object itself, so the two fields point
                // at the same list again.
                responseStoFleets = (ArrayList<stoOrderList>) results.values;
                notifyDataSetChanged();
                if (listener != null && results != null) {
                    // Sends the match count, not a row position, through dataPass, tagged with
                    // type 11 so the owner can tell it apart from a track click.
                    listener.dataPass(results.count, 11);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs performFiltering on a worker thread, and this method only reads the
                // lists; it doesn't change the displayed list.
                FilterResults results = new FilterResults();
                ArrayList<stoOrderList> FilteredArrList = new ArrayList<stoOrderList>();
                // Fills the base list once if nothing has set it, for example when data arrived
                // through setBpdOrderVoLists or updateOriginalList only.
                if (responseStoFleetsFiltered == null && responseStoFleets != null) {
                    responseStoFleetsFiltered = new ArrayList<>(responseStoFleets);
                }
                // An empty or null query returns the whole base list, with its size as the count.
                if (constraint == null || constraint.length() == 0) {
                    results.count = responseStoFleetsFiltered != null ? responseStoFleetsFiltered.size() : 0;
                    results.values = responseStoFleetsFiltered;
                } else {
                    // Matching is a case-sensitive substring test. Query "45" matches an order id
                    // of 12345, because String.valueOf gives "12345", and also matches a dispatch
                    // source of "Plant45", but not "plant4".
                    String searchedString = constraint.toString();
                    if (responseStoFleetsFiltered != null) {
                        for (int i = 0; i < responseStoFleetsFiltered.size(); i++) {
                            stoOrderList dataNames = responseStoFleetsFiltered.get(i);
                            boolean addSTO = false;
                            if (dataNames != null) {
                                // An exception while reading one order leaves that order unmatched
                                // and lets the loop go on to the next.
                                try {
                                    // match on order id, invoice number or dispatch source
                                    if (dataNames.getOrderId() != null && String.valueOf(dataNames.getOrderId()).contains(searchedString)) {
                                        addSTO = true;
                                    }
                                    if (dataNames.getInvoiceNumber() != null && String.valueOf(dataNames.getInvoiceNumber()).contains(searchedString)) {
                                        addSTO = true;
                                    }
                                    if (dataNames.getDispatchSource() != null && String.valueOf(dataNames.getDispatchSource()).contains(searchedString)) {
                                        addSTO = true;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (addSTO) {
                                FilteredArrList.add(responseStoFleetsFiltered.get(i));
                            }
                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }

    /**
     * Needs a non-null displayed list, and notifies only the one new position at the end.
     */
    public void add(stoOrderList r) {
        responseStoFleets.add(r);
        notifyItemInserted(responseStoFleets.size() - 1);
    }

    /**
     * Both fields get the same list object, so add and remove calls also change what later
     * searches see, until a filtered result replaces the displayed list.
     */
    public void setDataSets(List<stoOrderList> data) {
        this.responseStoFleets = data;
        this.responseStoFleetsFiltered = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the displayed list; the filter base keeps its earlier contents, so the next
     * search still runs over the old data.
     */
    public void updateOriginalList(List<stoOrderList> data, ResponseStoFleet trackerData) {
        this.responseStoFleets = data;
        if (this.responseStoFleetsFiltered != null && this.responseStoFleetsFiltered.size() > 0) {
            if (trackerData != null) {
                for (int i = 0; i < this.responseStoFleetsFiltered.size(); i++) {
                    stoOrderList responseStoFleet = this.responseStoFleetsFiltered.get(i);


                }
            }
        }
        notifyDataSetChanged();
    }

    public List<stoOrderList> getBpdOrderVoLists() {
        return this.responseStoFleets;
    }

    /**
     * Changes the displayed list without notifying RecyclerView, so the caller has to trigger a
     * refresh itself.
     */
    public void setBpdOrderVoLists(List<stoOrderList> data) {
        this.responseStoFleets = data;
    }

    /**
     * Appends the items one at a time, each with its own insertion notice; a null argument throws.
     */
    public void addAll(List<stoOrderList> moveResults) {
        for (stoOrderList result : moveResults) {
            add(result);
        }
    }

    /**
     * indexOf uses equals and finds the first match only, and a missing item is ignored.
     */
    public void remove(stoOrderList r) {
        int position = responseStoFleets.indexOf(r);
        if (position > -1) {
            responseStoFleets.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first row until none are left, sending one removal notice per row instead of one
     * data-set change.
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
     * Appends an empty stoOrderList as the footer row. Since the view type is always ITEM, it
     * binds as an item row whose fields are all blank.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new stoOrderList());
    }

    /**
     * Removes whatever is last, footer or not, so it has to follow addLoadingFooter. On an empty
     * list, position -1 makes getItem throw.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = responseStoFleets.size() - 1;
        stoOrderList result = getItem(position);

        if (result != null) {
            responseStoFleets.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Index into the displayed list; an out-of-range position throws.
     */
    public stoOrderList getItem(int position) {
        return responseStoFleets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed above.
        return position;
    }

    /**
     * Besides the row views, holds the values cached during binding, which onClick reads to build
     * the order.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_document_no;
        private TextView textView_vehicle_no;
        private TextView textView_product_name;
        TextView textView_plant;
        TextView textView_shipto;
        TextView textView_eta_date_time;
        Button button_itrack;
        Button button_place_order;
        Integer orderId;
        String orderIdSap;
        String productType;
        String productAlias;
        Double stoProductQuantity;
        String stoEtaDate;
        String stoTimeSlot;
        String stoEtaDateRecived;
        String sloc;
        String deliveryDate;
        String etaTime;
        String flag = "sto";


        TextView textView_retailer_one_name;
        TextView textView_retailer_one_id;
        TextView tvOrderLocation_one;



        /**
         * Both buttons share this holder's onClick, which tells them apart by view id.
         */
        public ItemViewHolder(View view) {
            super(view);
            textView_document_no = (TextView) view.findViewById(R.id.textView_document_no);
            textView_vehicle_no = (TextView) view.findViewById(R.id.textView_vehicle_no);
            textView_product_name = (TextView) view.findViewById(R.id.textView_product_name);
            textView_plant = (TextView) view.findViewById(R.id.textView_plant);
            textView_shipto = (TextView) view.findViewById(R.id.textView_shipto);
            textView_eta_date_time = (TextView) view.findViewById(R.id.textView_eta_date_time);

            button_itrack = (Button) view.findViewById(R.id.button_itrack);
            button_itrack.setOnClickListener(this);
            button_place_order = (Button) view.findViewById(R.id.button_place_order);
            button_place_order.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.button_itrack) {
                if (listener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during a pending
                    // layout update, and that value is passed on unchanged.
                    listener.dataPass(getAdapterPosition(), TYPE_ITRACK);
                }
            } else if (i == R.id.button_place_order) {

                // The order pieces are written to adapter-level fields that all holders share, so
                // each click overwrites what the last click built.
                orderDetailList = new ArrayList<>();
                // The first detail entry carries this row's cached product quantity.
                orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail(
                        "OrderDetail",
                        "OrderDetail",
                        "",
                        true,
                        null,
                        null,
                        stoProductQuantity,
                        false
                );

                orderDetailList.add(orderDetail);
                // Adds one blank detail entry with zero quantity for each entry in retailerList,
                // when that list has any.
                if (retailerList != null && retailerList.size() > 0) {
                    for (int i1 = 0; i1 < retailerList.size(); i1++) {


                        orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail(
                                "OrderDetail",
                                "OrderDetail",
                                null,
                                false,
                                "",
                                "",
                                0.0,
                                false
                        );

                        orderDetailList.add(orderDetail);
                    }



                }
                // The delivery address is sent with every field blank.
                deliveryAddresss = new GetDraftsOrdersByUserIdNewQuery.DeliveryAddress(
                        "DeliveryAddress",
                        "DeliveryAddress",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        "",
                        "",
                        "",
                        "",
                        false
                );

                // The delivery details carry the raw ETA, the converted time slot and the raw ETA
                // again as etaTime, together with the blank address built above.
                deliveryDetails = new GetDraftsOrdersByUserIdNewQuery.DeliveryDetails(
                        "DeliveryDetails",
                        "DeliveryDetails",
                        null,
                        "",
                        stoEtaDateRecived,
                        stoTimeSlot,
                        "",
                        "2",
                        false,
                        null,
                        etaTime,
                        deliveryAddresss
                );


                // The order id is turned into a string, so a holder with no cached id sends the
                // text "null" in that field.
                orderVoList = new GetDraftsOrdersByUserIdNewQuery.OrderVoList(
                        "OrderList",
                        "OrderList",
                        String.valueOf(orderId),
                        orderIdSap,
                        productType,
                        productAlias,
                        "",
                        "",
                        "",
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        orderDetailList,
                        null,
                        null,
                        null,
                        deliveryDetails,
                        "incoTerm",
                        null,
                        "role",
                        0.0,
                        "",
                        0.0,
                        false,
                        false,
                        "",
                        0.0,
                        0.0,
                        "",
                        "",
                        "",
                        sloc,
                        ""
                );

                // Only these two host activity types are handled; any other host makes the click
                // do nothing.
                if (context instanceof ContainerActivity) {
                    Fragment frag = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");

                    // If no fragment is tagged FRAGMENT_ORDER_TABS, nothing is replaced.
                    if (frag != null) {
                        FragmentTransaction trasection = frag.getParentFragmentManager().beginTransaction();
                        // Opens the order tab in STO mode with the order as JSON, reusing the same
                        // tag so the next click can find the fragment again.
                        trasection.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("STO", new Gson().toJson(orderVoList)), "FRAGMENT_ORDER_TABS");
                        trasection.commit();
                    }
                } else if (context instanceof MarketingUserContainerActivity) {
                    Fragment frag = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");

                    if (frag != null) {
                        FragmentTransaction trasection = frag.getParentFragmentManager().beginTransaction();
                        trasection.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("STO", new Gson().toJson(orderVoList)), "FRAGMENT_ORDER_TABS");
                        trasection.commit();
                    }
                }


            }
        }

    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * dataPass is used for both track clicks (adapter position with TYPE_ITRACK) and filter
     * results (match count with type 11), so implementers must branch on type.
     */
    public interface STOAdapterListener {
        void dataPass(int position, int type);

        void onShareClick(int position, boolean isImageUrl);
    }

    /**
     * Working fields for the place-order click, shared across all rows and rebuilt on each click.
     */
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetDraftsOrdersByUserIdNewQuery.VehicleDetail vehicleDetail;
    private GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList;
    private List<Retailer> retailerList;


}
