/*
 * Binds a list of dispatched order records into RecyclerView rows and lets a text query narrow
 * which rows are shown. The constructor copies the supplied list into filteredDataList, and
 * onBindViewHolder reads that copy by position. For each row it formats status, vehicle type,
 * dates and totals, then fills up to two per-retailer summary panels through setCardOneBelowData
 * and setCardTwoBelowData, or clears them. getFilter rebuilds the visible list from the full
 * dataList by case-insensitive substring match and swaps it in when results are published. Clicks
 * on the order number and the favourite icon go out through the two callbacks given to the
 * constructor, while several adapter-wide fields keep values from the most recently bound row.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.util.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so a caller can run getFilter().filter(query) and have the rows change to
 * the matching subset.
 */
public class RetailerDispatchedAdapterNew extends RecyclerView.Adapter<RetailerDispatchedAdapterNew.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Full unfiltered list, held by the reference passed in; the filter only reads it, and each
     * query is matched against it, never against the already-filtered rows.
     */
    private List<DraftDataList> dataList;
    /**
     * List the RecyclerView actually shows: getItemCount and onBindViewHolder both index into it,
     * so an adapter position refers to this list, not to dataList.
     */
    private  List<DraftDataList> filteredDataList;
    /**
     * Shared by all rows and overwritten on every bind, so it only reflects the row bound or
     * clicked most recently.
     */
    boolean isOrderFavIcon=false;
    private  String orderRef;
    private   String customerNameOne;
    private   String customerNameTwo;
    private   String customerCodeOne;
    private  String customerCodeTwo;
    /**
     * Set from the summary counts as rows are bound; each bind may overwrite them, so they hold
     * the latest row's values, not a total.
     */
    int personnaOneCount = 0;
    int personnaTwoCount = 0;
    /**
     * Adapter-level layout references: both the ViewHolder constructor and onBindViewHolder
     * reassign them, so they point at whichever row touched them last, and each bind looks them up
     * again before changing visibility.
     */
    private   LinearLayout retailerQtyOuter1;
    private    LinearLayout retailerQtyOuter2;
    private  LinearLayout retailerCostOuterlayout1;
    private  LinearLayout retailerCostOuterlayout2;
    private  LinearLayout draft_Retailer_Outerlabel2;
    /**
     * Receives the row's record when its order number is tapped.
     */
    DispatchedItemClickListner dispatchedItemClickListner;
    /**
     * Told the request id when a row is newly marked favourite.
     */
    private FavoriteOrderCallbackdispatched favoriteOrderCallback;

    public RetailerDispatchedAdapterNew(Context context, List<DraftDataList> dataList, DispatchedItemClickListner dispatchedItemClickListner, FavoriteOrderCallbackdispatched favoriteOrderCallback) {
        this.context = context;
        this.dataList = dataList;
        this.dispatchedItemClickListner = dispatchedItemClickListner;
        this.favoriteOrderCallback = favoriteOrderCallback;
        // The visible list is a separate copy. Filtering replaces it with a newly built list
        // without touching the caller's list. dataList must be non-null here.
        this.filteredDataList = new ArrayList<>(dataList);
    }

    @NonNull
    @Override
    public RetailerDispatchedAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_dispatched_list_item, parent, false);
        return new RetailerDispatchedAdapterNew.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position indexes the filtered list, so after a search position 0 is the first matching
        // record, not the first record in dataList.
        DraftDataList data = filteredDataList.get(position);

        holder.dispatchedRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText(data.getShipToName());
        holder.invoice_noTextview.setText(data.getInvoiceNo());
        holder.bundleNameTextView.setText(data.getBundleName());
        holder.orderIdNumber.setText(data.getOrderNo());

        String deliveryDate= data.getDeliveryDate();
        orderRef=data.getRequestId();
        isOrderFavIcon = data.getIsFav();
        // A one-element array lets the anonymous click listener below change this row's flag,
        // which a plain local boolean could not. Each bind makes a new array, so the flag restarts
        // from data.getIsFav() whenever the row is rebound.
        final boolean[] rowFav = {isOrderFavIcon};

        // Both branches set a tint, so a recycled icon never keeps the colour of the order it
        // showed before.
        if(isOrderFavIcon){
            int desiredColor = ContextCompat.getColor(context, R.color.orange);
            holder.favourite_icon.setColorFilter(desiredColor, PorterDuff.Mode.SRC_IN);
        }else {
            int desiredColor = ContextCompat.getColor(context, R.color.grey_dark);
            holder.favourite_icon.setColorFilter(desiredColor, PorterDuff.Mode.SRC_IN);
       }

        TextView statusTextview=holder.statusTextview;

        // Full ePOD is checked first, so a record with both flags set shows "ePOD Done" in green;
        // partial shows only when full is false.
        if(data.isEpodDone()){
            statusTextview.setText("ePOD Done");
            statusTextview.setTextColor(ContextCompat.getColor(context,R.color.green));
        }else {
            if(data.isPartialEpodDone()){
                statusTextview.setText("Partial ePOD Done");
                statusTextview.setTextColor(ContextCompat.getColor(context,R.color.orange));
            }else {
                statusTextview.setText("ePOD Pending");
                statusTextview.setTextColor(ContextCompat.getColor(context,R.color.red));
            }
        }

        String vehicleType = data.getVehicleType();

        // Only the codes "1" and "2" get a label; any other code, or none, shows "N/A".
        if (vehicleType != null) {
            if (vehicleType.equals("1")) {
                holder.vehicleTypeTextView.setText("Self Vehicle");

            } else if (vehicleType.equals("2")) {
                holder.vehicleTypeTextView.setText("Ultratech Vehicle");

            } else {
                holder.vehicleTypeTextView.setText("N/A");
            }
        } else {
            holder.vehicleTypeTextView.setText("N/A");
        }

        String createdDate= data.getCreatedDate();

        if (createdDate != null) {
            // Date and time are expected to be separated by 'T'

            if (createdDate.contains("T")) {
                // The value must contain exactly one 'T'; more than one gives a split of length
                // above 2 and the row shows "N/A".
                String[] dateTimeParts = createdDate.split("T");
                if (dateTimeParts.length == 2) {
                    String dateString = dateTimeParts[0];
                    String timeString = dateTimeParts[1];

                    // The whole createdDate string is passed for the date part, so the conversion
                    // helper is what drops the time portion.
                    String finalformatedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createdDate);

                    // Both formats use the default locale; the time is read as a 24-hour clock and
                    // written as a 12-hour clock with a marker.
                    SimpleDateFormat inputCreatedTimeFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat outputCreatedTimeFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        // Worked case: a time part of 14:05:00 parses with HH:mm:ss and formats as
                        // "02:05 PM" in an English locale. parse reads from the start of the text
                        // and may stop before its end, so anything after the seconds is ignored; a
                        // start that does not fit the pattern throws and shows "N/A".
                        String formattedTime = outputCreatedTimeFormat.format(inputCreatedTimeFormat.parse(timeString));
                        String finalDateTime = finalformatedDate + " | " + formattedTime;
                        holder.createdDateTextView.setText(finalDateTime);
                    } catch (ParseException x) {
                        // Handle parsing error for the time format
                        holder.createdDateTextView.setText("N/A");
                    }
                } else {
                    // Invalid date format
                    holder.createdDateTextView.setText("N/A");
                }
            } else {
                // Invalid date format
                holder.createdDateTextView.setText("N/A");
            }
        } else {
            // Date is null
            holder.createdDateTextView.setText("N/A");
        }

        if (deliveryDate != null) {

            // Only values containing 'T' are reformatted; any other non-null value reaches the
            // setText below unchanged and is shown as received.
            if (deliveryDate.contains("T")) {
                deliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
                holder.deliveryDateTextView.setText(deliveryDate);
            }
            holder.deliveryDateTextView.setText(deliveryDate);
        }else {
            holder.deliveryDateTextView.setText("N/A");
        }

        String deliveryTimeSlot= data.getDeliveryTimeSlot();
        if (deliveryTimeSlot != null) {
            // deliveryTimeSlot is already a String, so String.valueOf returns it as is.
            holder.deliveryTimeSlot.setText(String.valueOf(deliveryTimeSlot));
        }else {
            holder.deliveryTimeSlot.setText("N/A");
        }

        // An item with no order details shows zero totals and no summary entries.
        int totalItemCount= data.getOrderDetails() != null ? data.getOrderDetails().getTotalItemCount() : 0;
        // A missing order-details object and a zero count both end up displaying "0".
        if(totalItemCount!=0){

            holder.bundle_itemTextview.setText(String.valueOf(totalItemCount));
        }else {
            holder.bundle_itemTextview.setText("0");
        }


        int totalLiquidQty= data.getOrderDetails() != null ? data.getOrderDetails().getTotalLiquid() : 0;
        if(totalLiquidQty!=0){

            // Liquid is an int, so e.g. 40 shows as "40 Ltrs" with no decimal part.
            holder.bundle_liquid_TextView.setText(String.valueOf(totalLiquidQty)+" Ltrs");
        }else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }

        double totalDryQty= data.getOrderDetails() != null ? data.getOrderDetails().getTotalDry() : 0;
        if(totalDryQty!=0){
            // String.valueOf on a double always prints a decimal part: 3 shows as "3.0 MT", which
            // is why the zero case is written "0.0 MT".
            holder.bundle_Dry_TextView.setText(String.valueOf(totalDryQty)+" MT");
        }else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }

        double totalBlocksQty= data.getOrderDetails() != null ? data.getOrderDetails().getTotalBlocks() : 0;
        if(totalBlocksQty!=0){

            // Blocks are held as a double, so a non-zero value prints like "4.0", while zero takes
            // the other branch and prints "0".
            holder.bundle_block_TextView.setText(String.valueOf(totalBlocksQty));
        }else {
            holder.bundle_block_TextView.setText("0");
        }

        List<OrderSummaryDetail> filtereddata = data.getOrderDetails() != null ? data.getOrderDetails().getOrderSummaryDetail() : null;

        // At most the first two summary entries are shown, and any extra entries are ignored. With
        // two entries, the second retailer's quantity and cost layouts are made visible again.
        // With one entry, they are hidden. A null or empty list changes no visibility. A card with
        // no entry is cleared, so a recycled holder shows nothing of the order it showed before.
        retailerQtyOuter1 = holder.itemView.findViewById(R.id.retailerQtyOuter1);
        // Looked up from this holder's itemView right before use, so the visibility changes below
        // hit this row's layouts, not another row's.
        retailerQtyOuter2 = holder.itemView.findViewById(R.id.retailerQtyOuter2);
        retailerCostOuterlayout1 = holder.itemView.findViewById(R.id.retailerCostOuterlayout1);
        retailerCostOuterlayout2 = holder.itemView.findViewById(R.id.retailerCostOuterlayout2);
        draft_Retailer_Outerlabel2 = holder.itemView.findViewById(R.id.draft_Retailer_Outerlabel2);
        if (filtereddata != null && filtereddata.size() >= 2) {
            OrderSummaryDetail firstItemOfList= data.getOrderDetails().getOrderSummaryDetail().get(0);
            setCardOneBelowData(firstItemOfList, holder);

            OrderSummaryDetail secondItemOfList= data.getOrderDetails().getOrderSummaryDetail().get(1);
            setCardTwoBelowData(secondItemOfList, holder);
            // Visibility is turned back on here because the single-entry branch hides these
            // layouts and the holder may be reused for a two-entry order.
            draft_Retailer_Outerlabel2.setVisibility(View.VISIBLE);
            retailerQtyOuter1.setVisibility(View.VISIBLE);
            retailerQtyOuter2.setVisibility(View.VISIBLE);
            retailerCostOuterlayout1.setVisibility(View.VISIBLE);
            retailerCostOuterlayout2.setVisibility(View.VISIBLE);
        } else if (filtereddata != null && filtereddata.size() == 1) { // One item in the list
            OrderSummaryDetail firstItem= data.getOrderDetails().getOrderSummaryDetail().get(0);
            setCardOneBelowData(firstItem, holder);

            // Hide the second retailer's layouts
            retailerQtyOuter2.setVisibility(View.GONE);
            draft_Retailer_Outerlabel2.setVisibility(View.GONE);
            retailerCostOuterlayout2.setVisibility(View.GONE);
            clearCardTwoBelowData(holder);
        } else {
            clearCardOneBelowData(holder);
            clearCardTwoBelowData(holder);
        }

        // Set anew on every bind so the captured data is this row's record; a recycled view never
        // reports the order it showed before.
        holder.orderIdNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchedItemClickListner.click(data);
            }
        });

        // The tap can only mark a favourite: if the row is already a favourite it is just
        // repainted orange and no callback is made. The change lives only in rowFav and
        // isOrderFavIcon, so a later rebind reads getIsFav again.
        holder.favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 int desiredColor;
                if (rowFav[0]) {
                    desiredColor = ContextCompat.getColor(context, R.color.orange);
                } else {
                    rowFav[0] = true;
                    isOrderFavIcon = true;
                    desiredColor = ContextCompat.getColor(context, R.color.orange);

                    // Notify the listener that this order was marked favourite
                    if (data.getRequestId() != null) {
                        String id = data.getRequestId();
                        favoriteOrderCallback.onMarkFavorite(id);
                    }

                }
                holder.favourite_icon.setColorFilter(desiredColor, PorterDuff.Mode.SRC_IN);

            }
        });



    }

    @Override
    public int getItemCount() {
        // The constructor and publishResults both assign a list built in this class, and the null
        // check returns 0 rather than throwing if the field is ever null.
        return filteredDataList == null ? 0 : filteredDataList.size();
    }

     /**
      * Looks up each child view once when a row is inflated, so binding does not search the view
      * tree for these views again.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {

         ImageView favourite_icon;
         CardView cardView;
         TextView dispatchedRequestid;
         TextView orderIdNumber;
         TextView createdDateTextView;
         TextView vehicleTypeTextView;
         TextView addressTextView;
         TextView shipToTextView;
         TextView bundleNameTextView;
         TextView deliveryDateTextView,vehicleTextView,distributorCostTextView,deliveryTimeTextView;
         ImageView editDraftButton,deleteDraftButton;
         TextView bundle_itemTextview,bundle_Dry_TextView,bundle_liquid_TextView,bundle_block_TextView;
         TextView retLabel1;
         TextView retailerTwoTextView;
         TextView retailerOneTextView;
         TextView retCostTextView1;
         TextView totItemTextView1;
         TextView dryqtyTextView1;
         TextView liquidqtyTextView1;
         TextView blockTextView1;
         TextView retLabel2;
         TextView retCostTextView2;
         TextView totItemTextView2;
         TextView dryqtyTextView2;
         TextView liquidqtyTextView2;
         TextView blockTextView2;
         TextView deliveryTimeSlot;
         TextView invoice_noTextview;
        TextView statusTextview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            favourite_icon=itemView.findViewById(R.id.favourite_icon);
            cardView = itemView.findViewById(R.id.cardView);
            dispatchedRequestid = itemView.findViewById(R.id.dispatchedRequestidNumber);
            orderIdNumber = itemView.findViewById(R.id.orderIdNumber);
            createdDateTextView = itemView.findViewById(R.id.createdDateTextView);
            vehicleTypeTextView = itemView.findViewById(R.id.vehicleTypeTextView);
            addressTextView = itemView.findViewById(R.id.addressTextView);
            shipToTextView = itemView.findViewById(R.id.shipToTextView);
            bundleNameTextView = itemView.findViewById(R.id.bundenameTextView);
            deliveryDateTextView= itemView.findViewById(R.id.deliverydateTextView);
            vehicleTextView =itemView.findViewById(R.id.vehicletypeTextView);
            distributorCostTextView=itemView.findViewById(R.id.distributorCostTextView);
            deliveryTimeTextView=itemView.findViewById(R.id.deliveryTimeTextView);
            editDraftButton=itemView.findViewById(R.id.editDraftButton);
            deleteDraftButton=itemView.findViewById(R.id.deleteDraftButton);
            bundle_itemTextview=itemView.findViewById(R.id.bundle_itemTextview);
            bundle_Dry_TextView=itemView.findViewById(R.id.bundle_Dry_TextView);
            bundle_liquid_TextView=itemView.findViewById(R.id.bundle_liquid_TextView);
            bundle_block_TextView=itemView.findViewById(R.id.bundle_block_TextView);
            retLabel1 = itemView.findViewById(R.id.retLabel1);
            retailerTwoTextView = itemView.findViewById(R.id.retailerTwoTextView);
            retailerOneTextView = itemView.findViewById(R.id.retailerOneTextView);
            retCostTextView1 = itemView.findViewById(R.id.retCostTextView1);
            totItemTextView1 = itemView.findViewById(R.id.totItemTextView1);
            dryqtyTextView1 = itemView.findViewById(R.id.dryqtyTextView1);
            liquidqtyTextView1 = itemView.findViewById(R.id.liquidqtyTextView1);
            blockTextView1 = itemView.findViewById(R.id.blockTextView1);
            retLabel2 = itemView.findViewById(R.id.retLabel2);
            retCostTextView2 = itemView.findViewById(R.id.retCostTextView2);
            totItemTextView2 = itemView.findViewById(R.id.totItemTextView2);
            dryqtyTextView2 = itemView.findViewById(R.id.dryqtyTextView2);
            liquidqtyTextView2 = itemView.findViewById(R.id.liquidqtyTextView2);
            blockTextView2 = itemView.findViewById(R.id.blockTextView2);

            // The ViewHolder is an inner class with no fields of these names, so these lines write
            // the adapter's shared layout fields, not holder fields.
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);
            deliveryTimeSlot=itemView.findViewById(R.id.deliveryTimeSlot);
            invoice_noTextview=itemView.findViewById(R.id.invoice_noTextview);
            statusTextview=itemView.findViewById(R.id.statusTextview);
        }
    }

     public interface DispatchedItemClickListner {

        /**
         * Passes the whole record of the tapped row, not just its id.
         */
        public void click(DraftDataList draftDataList);

    }

    /**
     * Fills the first retailer's panel. A non-null, non-zero cost is shown as the rupee sign plus
     * Double's text, e.g. 1250.5 shows "₹1250.5"; null or 0 shows "₹ 00.00".
     */
    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {

        if(orderSummaryDetail!=null){
            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();

            Double cost=orderSummaryDetail.getCost();
            if(cost!=null && cost!=0){
                holder.retCostTextView1.setText("₹"+cost);
            }else {
                String costAsString = "₹ 00.00";
                holder.retCostTextView1.setText(costAsString);
            }

        }

        // The count is stored in the adapter field only when present; the text view below is set
        // with whatever getCount returns.
        if(orderSummaryDetail.getCount()!=null){
            personnaOneCount = orderSummaryDetail.getCount();
        }

        holder.totItemTextView1.setText(String.valueOf(orderSummaryDetail.getCount()));

        // Dry, liquid and block texts are written only when the value is non-null; a null leaves
        // whatever text the view already had.
        if (orderSummaryDetail.getDry() != null) {
            holder.dryqtyTextView1.setText(orderSummaryDetail.getDry() + " MT");
        }
        if (orderSummaryDetail.getLiquid() != null) {
            holder.liquidqtyTextView1.setText(orderSummaryDetail.getLiquid() + " Ltrs");
        }
        if(orderSummaryDetail.getBlocks()!= null){
            holder.blockTextView1.setText(String.valueOf(orderSummaryDetail.getBlocks()));
        }
    }

    /**
     * Fills the second retailer's panel, and every step here runs only for a non-null summary.
     * Unlike the first panel, a zero or null cost hides the cost view instead of showing "₹
     * 00.00".
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {

        if(orderSummaryDetail!=null){
            customerNameTwo = orderSummaryDetail.getCustomerName();
            customerCodeTwo = orderSummaryDetail.getSapCode();
            String sapcode = orderSummaryDetail.getSapCode();
            // The retailer code and customer name label are set and shown together, only when a
            // code is present.
            if (sapcode!=null) {
                holder.retailerTwoTextView.setText(sapcode);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }
            Double cost=orderSummaryDetail.getCost();
            if(cost!=null && cost!=0 ){
                holder.retCostTextView2.setText("₹"+cost);
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            }else {
                String costAsString = "₹ 00.00";
                holder.retCostTextView2.setText(costAsString);
                holder.retCostTextView2.setVisibility(View.GONE);
            }


            // Count text is written only when present, so a null count keeps the previous text.
            if(orderSummaryDetail.getCount()!=null){
                personnaTwoCount = orderSummaryDetail.getCount();
                holder.totItemTextView2.setText(String.valueOf(orderSummaryDetail.getCount()));
            }

            if (orderSummaryDetail.getDry() != null) {
                holder.dryqtyTextView2.setText(orderSummaryDetail.getDry() + " MT");
            }
            if (orderSummaryDetail.getLiquid() != null) {
                holder.liquidqtyTextView2.setText(orderSummaryDetail.getLiquid() + " Ltrs");
            }
            if(orderSummaryDetail.getBlocks()!= null){
                holder.blockTextView2.setText(String.valueOf(orderSummaryDetail.getBlocks()));
            }

        }

    }

    /**
     * Empties the first panel's cost and quantity texts; visibility is left untouched.
     */
    private void clearCardOneBelowData(ViewHolder holder) {
        holder.retCostTextView1.setText("");
        holder.totItemTextView1.setText("");
        holder.dryqtyTextView1.setText("");
        holder.liquidqtyTextView1.setText("");
        holder.blockTextView1.setText("");
    }

    /**
     * Also clears the second retailer's code and name label, which the first panel's clear has no
     * counterpart for.
     */
    private void clearCardTwoBelowData(ViewHolder holder) {
        holder.retailerTwoTextView.setText("");
        holder.retLabel2.setText("");
        holder.retCostTextView2.setText("");
        holder.totItemTextView2.setText("");
        holder.dryqtyTextView2.setText("");
        holder.liquidqtyTextView2.setText("");
        holder.blockTextView2.setText("");
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it keeps no state of its own and reads the adapter's
        // lists directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lower-cased and trimmed, so "  ABC " searches for "abc" and a query
                // of only spaces counts as empty.
                String filterPattern = constraint.toString().toLowerCase().trim();
                List<DraftDataList> filteredList = new ArrayList<>();

                // An empty query copies every item, which restores the full list after a search is
                // cleared.
                if (TextUtils.isEmpty(filterPattern)) {
                    // If the filter pattern is empty, show all items (unfiltered)
                    filteredList.addAll(dataList);
                } else {
                    // Filter the data based on the search query
                    for (DraftDataList draftItem : dataList) {
                        if (dataMatchesSearchQuery(draftItem, filterPattern)) {
                            filteredList.add(draftItem);
                        }
                    }
                }

                // Only values is filled in; publishResults reads nothing else from the results.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is the new list that performFiltering just built.
                // notifyDataSetChanged redraws every row because no per-item change set is
                // computed.
                filteredDataList = (List<DraftDataList>) results.values;
                // Runs after performFiltering has built the new list, which replaces the visible
                // one wholesale.
                notifyDataSetChanged();
            }
        };
    }

    // Checks whether any of the item's text fields contains the search query
    private boolean dataMatchesSearchQuery(DraftDataList dataItem, String searchQuery) {

        // A null item or query never matches, so such items are left out of the results.
        if (dataItem == null || searchQuery == null) {
            return false;
        }
        // Each field is lower-cased before the contains test, matching the already lower-cased
        // query, so "req" matches "REQ-12". Dates and vehicle type are compared as stored, not as
        // shown in the row, so searching "Self Vehicle" matches nothing while "1" does. Source
        // name is searched even though the row never displays it.
        return (
                (dataItem.getRequestId() != null && dataItem.getRequestId().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getShipToName() != null && dataItem.getShipToName().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getOrderNo() != null && dataItem.getOrderNo().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getBundleName() != null && dataItem.getBundleName().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getSourceName() != null && dataItem.getSourceName().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getDeliveryDate() != null && dataItem.getDeliveryDate().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getCreatedDate() != null && dataItem.getCreatedDate().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getVehicleType() != null && dataItem.getVehicleType().toLowerCase().contains(searchQuery)) ||
                        (dataItem.getRequestId() != null && dataItem.getRequestId().toLowerCase().contains(searchQuery))
        );
    }

    /**
     * Called with the request id of a row the user has just marked favourite; no call is made for
     * an already-favourite row.
     */
    public interface FavoriteOrderCallbackdispatched {
        void onMarkFavorite(String reqNo );
    }
}
