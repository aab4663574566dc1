/*
 * Shows draft orders as cards in a RecyclerView and supports text search over them. dataList holds
 * every draft, while filteredDataList holds what is displayed. Positions, counts and binding all
 * index filteredDataList, and the Filter rebuilds it from dataList. onBindViewHolder formats
 * dates, times, the vehicle code, totals and the per-retailer summary entries onto each card. It
 * wires the edit icon to the fragment's showClearCartPopUp and the delete icon to
 * ItemDeleteCallback, each receiving the bound draft.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsRetailerFragmentV2New;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RetailerDraftAdaper extends RecyclerView.Adapter<RetailerDraftAdaper.ViewHolder> implements Filterable  {

    private Context context;
    /**
     * Full, unfiltered source of drafts. After construction, only the filter and the delete-button
     * log read it.
     */
    private List<DraftDataList> dataList;
    /**
     * The drafts currently shown. This list is replaced wholesale when filter results are
     * published.
     */
    private List<DraftDataList> filteredDataList;
    private ItemDeleteCallback deleteCallback;
    private OrderListTabsRetailerFragmentV2New fragment;
    private TextView retLabel1;
    /**
     * These layout fields are assigned inside each ViewHolder constructor, so they hold the views
     * of the most recently created holder rather than those of any particular row.
     */
    private LinearLayout retailerQtyOuter1, retailerQtyOuter2;
    private LinearLayout retailerCostOuterlayout1, retailerCostOuterlayout2;
    private LinearLayout draft_Retailer_Outerlabel2;
    /**
     * Set by setCardOneBelowData and setCardTwoBelowData from the summary entries of the last
     * bound row, and shared across all rows.
     */
    private String customerNameOne,customerNameTwo;
    private String customerCodeOne,customerCodeTwo;

    /**
     * personnaTwoCount is overwritten with the second summary entry's count on each bind that has
     * one.
     */
    int personnaOneCount = 0;
    int personnaTwoCount = 0;




    public RetailerDraftAdaper(Context context, List<DraftDataList> dataList, ItemDeleteCallback deleteCallback,OrderListTabsRetailerFragmentV2New fragment) {
        this.context = context;
        this.dataList = dataList;
        this.deleteCallback = deleteCallback;
        // Copies the input into a separate list so that filtering can replace the displayed list
        // without touching the source. Until a filter runs, all drafts are shown.
        this.filteredDataList = new ArrayList<>(dataList);
        this.fragment = fragment;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draftsection_retailer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Indexes filteredDataList, matching getItemCount, so positions refer to the filtered
        // view.
        DraftDataList data = filteredDataList.get(position);


        holder.draftRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText(data.getShipToName());
        holder.bundleNameTextView.setText(data.getBundleName());


        String deliveryDate = data.getDeliveryDate();
        if (deliveryDate != null) {
            // Only values containing a 'T' separator are converted to dd/MM/yyyy through
            // AppConstants. Other values are shown as received, and null shows N/A.
            if (deliveryDate.contains("T")) {
                String requiredDeliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
                holder.deliveryDateTextView.setText(requiredDeliveryDate);

            } else {

                holder.deliveryDateTextView.setText(deliveryDate);
            }
        } else {

            holder.deliveryDateTextView.setText("N/A");
        }
        String createdDate = data.getCreatedDate();

        if (createdDate != null) {
            if (createdDate.contains("T")) {
                // Splitting on T must give exactly two parts. A value with a second T, or one
                // ending in T (split drops the trailing empty part), falls through to N/A.
                String[] parts = createdDate.split("T");

                // Ensure the split resulted in two parts (date and time)
                if (parts.length == 2) {
                    String dateString = parts[0];
                    String timeString = parts[1];

                    // The date part is formatted from the full string, while the time part is
                    // parsed separately below.
                    String requiredCreatedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createdDate);


                    // Convert time from 24-hour format to AM/PM format
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                    // The time is read as 24-hour and written as 12-hour with an AM/PM marker in
                    // the default locale, so 14:30:00 becomes 02:30 PM. parse ignores any trailing
                    // text after the seconds.
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        Date dateObj = inputFormat.parse(timeString);
                        String requiredDeliveryTime = outputFormat.format(dateObj);
                        String date_time = requiredCreatedDate  + " | " + requiredDeliveryTime;

                        holder.deliveryTimeTextView.setText(date_time);

                    } catch (ParseException e) {
                        // Handle parsing exception if any
                        holder.deliveryTimeTextView.setText("N/A");
                    }


                } else {

                    // Each failing path (null, no T, wrong part count or an unparsable time) shows
                    // N/A, so a recycled card never keeps an earlier draft's time.
                    holder.deliveryTimeTextView.setText("N/A");
                }
            } else {
                holder.deliveryTimeTextView.setText("N/A");
            }
        } else {
            holder.deliveryTimeTextView.setText("N/A");
        }


        // Set vehicle type with null check
        String vehicleType = data.getVehicleType();
        if (vehicleType != null) {
            // Vehicle type is a string code. '1' and '2' map to fixed labels, and any other value
            // or null shows N/A.
            if (vehicleType.equals("1")) {
                holder.vehicleTextView.setText("Self Vehicle");
            } else if (vehicleType.equals("2")) {
                holder.vehicleTextView.setText("Ultratech Vehicle");
            } else {
                holder.vehicleTextView.setText("N/A");
            }
        } else {

            holder.vehicleTextView.setText("N/A");
        }


        // Set distributor cost
        double totalCost = data.getOrderDetails().getTotalCost();
        // getOrderDetails is dereferenced here and below without a null check, so every draft must
        // carry order details. A nonzero cost is printed via String.valueOf, so 1500.0 appears as
        // ₹1500.0, while zero appears as ₹ 0.00.
        if (totalCost != 0.0) {
            holder.distributorCostTextView.setText("₹" + String.valueOf(totalCost));
        } else {
            holder.distributorCostTextView.setText("₹ 0.00");
        }


        int totalItemCount = data.getOrderDetails().getTotalItemCount();
        if (totalItemCount != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(totalItemCount));

        } else {
            holder.bundle_itemTextview.setText("0");
        }


        // The liquid total is an int, so 40 shows as 40 Ltrs. The dry total is a double, so 2.5
        // shows as 2.5 MT.
        int totalLiquidQt = data.getOrderDetails().getTotalLiquid();
        if (totalLiquidQt != 0) {
            holder.bundle_liquid_TextView.setText(String.valueOf(totalLiquidQt) + " Ltrs");

        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }

        double totalDryQt = data.getOrderDetails().getTotalDry();
        if (totalDryQt != 0.0) {
            holder.bundle_Dry_TextView.setText(String.valueOf(totalDryQt) + " MT");

        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }

        // Blocks are shown without a unit. A double such as 12.0 shows as 12.0, while zero shows
        // as 0.
        double totalBlockQt = data.getOrderDetails().getTotalBlocks();
        if (totalBlockQt != 0.0) {
            holder.bundle_block_TextView.setText(String.valueOf(totalBlockQt));

        } else {
            holder.bundle_block_TextView.setText("0");
        }


        holder.editDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit hands the bound draft to the fragment's popup. Nothing happens if no
                // fragment was supplied.
                if (fragment != null) {
                    fragment.showClearCartPopUp(data);
                }
            }
        });

        holder.deleteDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("deleteDraftButton", "onClick: " + String.valueOf(dataList.get(position)));

                // The listener captures the draft bound at this moment, so the callback receives
                // that object even if the list is filtered later.
                deleteCallback.deleteDraftOrder(data);
            }
        });

        List<OrderSummaryDetail> orderSummaryDetail = data.getOrderDetails().getOrderSummaryDetail();
        // Two or more summary entries fill both cards from the first two entries and reveal the
        // first retailer quantity and cost layouts; any extra entries are not shown. With one
        // entry or none, card two's text is blanked so that a recycled row does not show an
        // earlier draft's second retailer.
        if (orderSummaryDetail != null && orderSummaryDetail.size() >= 2) {
            // Handle both cards
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            // Set up Card Two
            setCardTwoBelowData(data.getOrderDetails().getOrderSummaryDetail().get(1), holder);
            // Make cost and retailer quantity layouts visible
            holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout1).setVisibility(View.VISIBLE);

        } else if (orderSummaryDetail != null && orderSummaryDetail.size() == 1) {
            // Handle only one card
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            clearCardTwoBelowData(holder);
        } else {
            clearCardTwoBelowData(holder);
        }


    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, which is never null because the constructor and the filter
        // each supply a new list.
        return filteredDataList.size();
    }



    /**
     * A non-static inner class, so its constructor can write the adapter's shared layout fields.
     * It holds the card's header, totals and per-retailer views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView draftRequestid,shipToTextView, bundleNameTextView, deliveryDateTextView, vehicleTextView,
                distributorCostTextView, deliveryTimeTextView;

        ImageView editDraftButton, deleteDraftButton;

        TextView bundle_itemTextview, bundle_Dry_TextView,bundle_liquid_TextView,bundle_block_TextView;
        //card one
        TextView retLabel1,retailerTwoTextView,retailerOneTextView;
        TextView retCostTextView1, totItemTextView1, dryqtyTextView1,liquidqtyTextView1,blockTextView1;

        //card two
        TextView retLabel2,retCostTextView2, totItemTextView2, dryqtyTextView2,liquidqtyTextView2,blockTextView2;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            draftRequestid = itemView.findViewById(R.id.draftRequestid);
            shipToTextView = itemView.findViewById(R.id.shipToTextView);
            bundleNameTextView = itemView.findViewById(R.id.bundenameTextView);
            deliveryDateTextView = itemView.findViewById(R.id.deliverydateTextView);
            vehicleTextView = itemView.findViewById(R.id.vehicletypeTextView);
            distributorCostTextView = itemView.findViewById(R.id.distributorCostTextView);
            deliveryTimeTextView = itemView.findViewById(R.id.deliveryTimeTextView);
            editDraftButton = itemView.findViewById(R.id.editDraftButton);
            deleteDraftButton = itemView.findViewById(R.id.deleteDraftButton);
            bundle_itemTextview = itemView.findViewById(R.id.bundle_itemTextview);
            bundle_Dry_TextView = itemView.findViewById(R.id.bundle_Dry_TextView);
            bundle_liquid_TextView = itemView.findViewById(R.id.bundle_liquid_TextView);
            bundle_block_TextView = itemView.findViewById(R.id.bundle_block_TextView);

            //card one below views
            retLabel1  =itemView.findViewById(R.id.retLabel1);
            retailerTwoTextView = itemView.findViewById(R.id.retailerTwoTextView);
            retailerOneTextView = itemView.findViewById(R.id.retailerOneTextView);
            retCostTextView1 = itemView.findViewById(R.id.retCostTextView1);
            totItemTextView1 = itemView.findViewById(R.id.totItemTextView1);
            dryqtyTextView1 = itemView.findViewById(R.id.dryqtyTextView1);
            liquidqtyTextView1 = itemView.findViewById(R.id.liquidqtyTextView1);
            blockTextView1 = itemView.findViewById(R.id.blockTextView1);

            //card two below views
            retLabel2  =itemView.findViewById(R.id.retLabel2);
            retCostTextView2 = itemView.findViewById(R.id.retCostTextView2);
            totItemTextView2 = itemView.findViewById(R.id.totItemTextView2);
            dryqtyTextView2 = itemView.findViewById(R.id.dryqtyTextView2);
            liquidqtyTextView2 = itemView.findViewById(R.id.liquidqtyTextView2);
            blockTextView2 = itemView.findViewById(R.id.blockTextView2);


            // These lines write to the outer adapter's fields, not to holder fields.
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);



        }
    }

    /**
     * Implemented by the owner to delete a draft. It is invoked with the draft bound to the tapped
     * card.
     */
    public interface ItemDeleteCallback{
        void deleteDraftOrder(DraftDataList order);
    }



    /**
     * Records the first summary entry's customer name and code in adapter fields. It writes no
     * views, so card one's views keep their layout values.
     */
    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        if (orderSummaryDetail != null) {
            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();
            String customerCodeZero = orderSummaryDetail.getSapCode();

        }
    }


    /**
     * Fills card two from one summary entry. The getSapCode value and the customer name appear
     * only when a code exists. Count, dry, liquid and blocks are each written only when non-null,
     * otherwise the previous text stays.
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        if (orderSummaryDetail != null) {
            customerNameTwo = orderSummaryDetail.getCustomerName();
            customerCodeTwo = orderSummaryDetail.getSapCode();
            String retailerOneLabel = orderSummaryDetail.getSapCode();
            if (retailerOneLabel != null){
                holder.retailerTwoTextView.setText(retailerOneLabel);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }
            //Cost Set
            Double cost = orderSummaryDetail.getCost();
            // getCost() returns a boxed Double; a null cost is treated like zero.
            if (cost != null && cost != 0.0) {
                // A nonzero cost is printed via String.valueOf, so 250.0 shows as ₹250.0.
                holder.retCostTextView2.setText("₹" + String.valueOf(cost));
                holder.retCostTextView2.setVisibility(View.VISIBLE);

            } else {
                holder.retCostTextView2.setText("₹" + " 00.00");
                // Hidden when zero; a nonzero cost makes it visible again.
                holder.retCostTextView2.setVisibility(View.GONE);

            }
            if(orderSummaryDetail.getCount()!=null){
                // Also stored in personnaTwoCount, which each bind overwrites.
                personnaTwoCount = orderSummaryDetail.getCount();
                holder.totItemTextView2.setText(String.valueOf(orderSummaryDetail.getCount()));
            }
            if(orderSummaryDetail.getDry() !=null){
                holder.dryqtyTextView2.setText(orderSummaryDetail.getDry() + " MT");
            }
            if (orderSummaryDetail.getLiquid()!=null){
                holder.liquidqtyTextView2.setText(orderSummaryDetail.getLiquid() + " Ltrs");
            }
            if (orderSummaryDetail.getBlocks()!= null){
                holder.blockTextView2.setText(String.valueOf(orderSummaryDetail.getBlocks()));
            }
        }
    }

    /**
     * Blanks every card-two text field. Used when a draft has fewer than two summary entries.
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
        // Returns a new Filter on each call. performFiltering runs on the Filter's worker thread,
        // and publishResults runs on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and trimmed once, so whitespace-only input counts as
                // empty and restores the full list.
                String searchString = charSequence.toString().toLowerCase().trim();
                // Builds a new list on the filter worker thread; the displayed list is replaced
                // only when results are published.
                List<DraftDataList> filtered = new ArrayList<>();
                if (TextUtils.isEmpty(searchString)) {
                    filtered.addAll(dataList);
                } else {
                    // Keeps the source order, testing each draft with dataMatchesSearchQuery.
                    for (DraftDataList data : dataList) {
                        if (dataMatchesSearchQuery(data, searchString)) {
                            filtered.add(data);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                // A new list instance, which publishResults assigns to filteredDataList.
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the new list and redraws everything. The unchecked cast holds because
                // performFiltering always stores a List of drafts.
                filteredDataList = (List<DraftDataList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Performs a case-insensitive substring match over the request id, ship-to, bundle, source
     * name, the raw delivery and created date strings, and the raw vehicle code. Because raw
     * values are searched, typing a shown label such as N/A or a dd/MM/yyyy date may not match.
     * For example, query ab matches request id XAB12.
     */
    private boolean dataMatchesSearchQuery(DraftDataList data, String searchQuery) {
        boolean matchesQuery = false;

        if (data != null && searchQuery != null) {

            if ((data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchQuery)) ||
                    (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(searchQuery)) ||
                    (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(searchQuery)) ||
                    (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(searchQuery)) ||
                    (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(searchQuery)) ||
                    (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(searchQuery)) ||
                    (data.getVehicleType() != null && data.getVehicleType().toLowerCase().contains(searchQuery))||
                    (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchQuery))){
                matchesQuery = true;
            }

            // Logs one line for each draft tested, with its id and the match result.
            Log.d("DataFiltere43", "Data: " + data.getRequestId() + " Matches: " + matchesQuery);
        }

        return matchesQuery;
    }

}
