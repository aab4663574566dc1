/*
 * Lists draft orders in a RecyclerView that can be narrowed by a text search. The constructor
 * copies the full list into a filtered list, getItemCount and onBindViewHolder read only the
 * filtered list, and the Filter rebuilds that list from the full one. Each bind formats the
 * delivery and created dates, maps the vehicle code to a label, and shows the order totals. It
 * also fills up to two retailer cards from the order summary details and hides the parts of any
 * missing card. Edit taps go to the fragment's clear-cart popup and delete taps go to the
 * ItemDeleteCallback, both with the bound draft.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.annotation.SuppressLint;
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
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsBPDFragmentV2New;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Filterable so a search input can narrow the drafts through getFilter.
 */
public class BpdDraftAdaper extends RecyclerView.Adapter<BpdDraftAdaper.ViewHolder> implements Filterable {
    /**
     * Holds the count from the first summary of whichever row was bound last. Each
     * setCardOneBelowData call with a non-null count overwrites it.
     */
    int personnaOneCount = 0;
    /**
     * Holds the count from the second summary of whichever row was bound last, overwritten by
     * setCardTwoBelowData when the count is non-null.
     */
    int personnaTwoCount = 0;
    private Context context;
    private ItemDeleteCallback deleteCallback;
    private List<DraftDataList> dataList;
    private List<DraftDataList> filteredDataList; // Separate list for filtered data
    /**
     * These adapter fields are not used for binding; each ViewHolder keeps its own layouts so
     * onBindViewHolder changes the views of the row being bound.
     */
    private LinearLayout retailerQtyOuter1, retailerQtyOuter2, retailerCostOuterlayout1, retailerCostOuterlayout2,draft_Retailer_Outerlabel2;
    private TextView retLabel1;
    private OrderListTabsBPDFragmentV2New fragment;
    /**
     * Code and name of the first and second retailer from the row whose cards were bound last.
     * They are not tied to any particular row.
     */
    private String customerCodeOne,customerCodeTwo,customerNameOne,customerNameTwo;


    /**
     * dataList is kept as given and acts as the full source for every filter run. The filtered
     * list starts out holding every draft.
     */
    public BpdDraftAdaper(Context context, List<DraftDataList> dataList, ItemDeleteCallback deleteCallback, OrderListTabsBPDFragmentV2New fragment) {
        this.context = context;
        this.dataList = dataList;
        this.deleteCallback = deleteCallback;
        // A copy, so filtering can replace it without changing dataList.
        this.filteredDataList =  new ArrayList<>(dataList); // Initialize the filtered list
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout. Cards and retailer parts are shown or hidden during bind
        // instead of through view types.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draftsection_bpd, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Positions index the filtered list, which holds every draft until a filter has run.
        DraftDataList currentItem = filteredDataList.get(position);
        holder.draftRequestid.setText(currentItem.getRequestId());
        holder.shipToTextView.setText(currentItem.getShipToName());
        holder.bundleNameTextView.setText(currentItem.getBundleName());

        // Convert delivery date from timestamp format
        String deliveryDate = currentItem.getDeliveryDate();
        // Only a value containing "T" goes through the date conversion. Any other non-null value
        // is shown exactly as stored.
        if (deliveryDate != null) {
            if (deliveryDate.contains("T")) {
                deliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            }
            holder.deliveryDateTextView.setText(deliveryDate);
        } else {
            holder.deliveryDateTextView.setText("N/A");
        }

        String createdDate = currentItem.getCreatedDate();
        if (createdDate != null) {
            if (createdDate.contains("T")) {
                // The split must give exactly two parts, date and time. A value with a second "T",
                // or with nothing after the "T", falls through to N/A.
                String[] dateTimeParts = createdDate.split("T");
                if (dateTimeParts.length == 2) {
                    String datePart = dateTimeParts[0];
                    String timePart = dateTimeParts[1];
                    // Format date as "dd/MM/yyyy"
                    String formattedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createdDate);

                    // Convert time from "HH:mm:ss" to "hh:mm a"
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        Date date = inputFormat.parse(timePart);
                        String formattedTime = outputFormat.format(date);
                        holder.deliveryTimeTextView.setText(formattedDate + " | " + formattedTime);
                    } catch (ParseException e) {
                        // Handle parsing error if needed
                        holder.deliveryTimeTextView.setText("N/A");
                    }
                } else {
                    holder.deliveryTimeTextView.setText("N/A");
                }
            } else {
                holder.deliveryTimeTextView.setText("N/A");
            }
        } else {
            holder.deliveryTimeTextView.setText("N/A");
        }

        // Codes "1" and "2" map to two fixed labels. Any other code, or null, shows N/A.
        String vehicleType = currentItem.getVehicleType();
        if (vehicleType != null) {
            if (vehicleType.equals("1")) {
                holder.vehicleTextView.setText("Self Vehicle");
            } else if (vehicleType.equals("2")) {
                holder.vehicleTextView.setText("Acme Vehicle");
            } else {
                holder.vehicleTextView.setText("N/A"); // or any other default value
            }
        } else {
            holder.vehicleTextView.setText("N/A"); // or any other default value
        }

        // getOrderDetails() is used here and below without a null check, so each draft must carry
        // order details. A nonzero cost goes through String.valueOf, so 1250.5 shows as the rupee
        // sign followed by 1250.5 with no fixed decimals. Only zero gets the two-decimal text.
        double totalCost = currentItem.getOrderDetails().getTotalCost();
        if (totalCost != 0.0) {
            holder.distributorCostTextView.setText("\u20B9"+String.valueOf(totalCost));
        } else {
            holder.distributorCostTextView.setText("\u20B9 0.00");
        }

        int totalItemCount=currentItem.getOrderDetails().getTotalItemCount();
        if (totalItemCount != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(totalItemCount));
        } else {
            holder.bundle_itemTextview.setText("0");
        }
        int totalLiquid=currentItem.getOrderDetails().getTotalLiquid();
        if (totalLiquid != 0) {
            holder.bundle_liquid_TextView.setText(String.valueOf(totalLiquid)+" Ltrs");
        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }
        // Dry is a double, so 2.5 shows as "2.5 MT".
        double totalDry=currentItem.getOrderDetails().getTotalDry();
        if (totalDry != 0.0) {
            holder.bundle_Dry_TextView.setText(String.valueOf(totalDry)+" MT");
        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }
        // Blocks are a double, so a value of 3 shows as "3.0", while zero shows "0".
        double totalBlocks=currentItem.getOrderDetails().getTotalBlocks();
        if (totalBlocks != 0.0) {
            holder.bundle_block_TextView.setText(String.valueOf(totalBlocks));
        } else {
            holder.bundle_block_TextView.setText("0");
        }


        // Listeners are set again on every bind so each one captures this row's draft. A recycled
        // holder would otherwise act on the draft it showed before.
        holder.editDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // Does nothing when the adapter was built without a fragment.
                    fragment.showClearCartPopUp(currentItem);
                }
            }
        });

        // The callback receives the draft object, not its position. This adapter does not remove
        // the draft from either list itself.
        holder.deleteDraftButton.setOnClickListener(v -> {
            // Call the delete callback interface method
            Log.d("deleteDraftButton", "onClick: "+dataList.get(position));
            deleteCallback.deleteDraftOrder(currentItem);


        });

        List<OrderSummaryDetail> orderSummaryDetails = currentItem.getOrderDetails().getOrderSummaryDetail();
        // Two or more summaries fill both cards and any beyond the second are ignored. One summary
        // hides the second card's parts; an empty or null list hides the parts of both cards.
        if (orderSummaryDetails != null && orderSummaryDetails.size() >= 2) {
            // When there are two or more OrderSummaryDetail objects
            setCardOneBelowData(currentItem.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            setCardTwoBelowData(currentItem.getOrderDetails().getOrderSummaryDetail().get(1), holder);
            // Every branch sets visibility in both directions because a recycled holder may still
            // have parts hidden from an earlier row.
            holder.retailerQtyOuter1.setVisibility(View.VISIBLE);
            holder.retailerQtyOuter2.setVisibility(View.VISIBLE);
            holder.retailerCostOuterlayout1.setVisibility(View.VISIBLE);
            holder.retailerCostOuterlayout2.setVisibility(View.VISIBLE);
            holder.draft_Retailer_Outerlabel2.setVisibility(View.VISIBLE);


        } else if (orderSummaryDetails != null && orderSummaryDetails.size() == 1) {
            // When there is only one OrderSummaryDetail object
            setCardOneBelowData(currentItem.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            holder.retailerQtyOuter1.setVisibility(View.VISIBLE);
            holder.retailerCostOuterlayout1.setVisibility(View.VISIBLE);
            holder.retailerQtyOuter2.setVisibility(View.GONE);
            holder.draft_Retailer_Outerlabel2.setVisibility(View.GONE);
            holder.retailerCostOuterlayout2.setVisibility(View.GONE);

        } else {
            holder.retailerQtyOuter1.setVisibility(View.GONE);
            holder.retailerCostOuterlayout1.setVisibility(View.GONE);
            holder.retailerQtyOuter2.setVisibility(View.GONE);
            holder.draft_Retailer_Outerlabel2.setVisibility(View.GONE);
            holder.retailerCostOuterlayout2.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search shrinks the visible rows without changing
        // dataList.
        return filteredDataList.size();
    }

    /**
     * Fills the first retailer card of a row. A null or zero cost shows the rupee sign with 00.00.
     * Dry, liquid and blocks are each set only when non-null, for example a dry value of 2.5 shows
     * as "2.5 MT". The customer name and code are also stored in adapter fields.
     */
    public void setCardOneBelowData(OrderSummaryDetail data, ViewHolder holder) {
        if (data != null) {
            customerNameOne=data.getCustomerName();
            customerCodeOne=data.getSapCode();
            String sapCode = data.getSapCode();
            // The code and the name must both be present before either is shown.
            if (sapCode != null  && customerNameOne != null ) {
                holder.retailerOneTextView.setText(String.valueOf(sapCode));
                holder.retLabel1.setText(customerNameOne);

            }

            Double cost = data.getCost();
            // getCost() returns a Double; a null cost is shown as zero.
            if (cost != null && cost != 0.0) {
                holder.retCostTextView1.setText("\u20B9"+String.valueOf(cost));
            } else {
                holder.retCostTextView1.setText("\u20B9 00.00");
            }
        }

        if(data.getCount() != null){
            personnaOneCount = data.getCount();
        }
        holder.totItemTextView1.setText(String.valueOf(data.getCount()));

        if (data.getDry() != null) {
            holder.dryqtyTextView1.setText(data.getDry()+" MT");
        }

        if (data.getLiquid() != null) {
            holder.liquidqtyTextView1.setText(data.getLiquid()+" Ltrs");
        }

        if (data.getBlocks() != null) {
            holder.blockTextView1.setText(String.valueOf(data.getBlocks()));
        }
    }


    /**
     * Fills the second retailer card in the same way as the first, with three differences. Only
     * the code must be non-null, and it also makes the name label visible. A zero or null cost
     * hides the cost view. The count text is set only when the count is non-null. A null field
     * leaves that view's text as it was.
     */
    public void setCardTwoBelowData(OrderSummaryDetail data, ViewHolder holder) {
        if (data != null) {
            customerNameTwo=data.getCustomerName();
            customerCodeTwo=data.getSapCode();
            String sapCode = data.getSapCode();
            if (sapCode != null) {
                holder.retailerTwoTextView.setText(String.valueOf(sapCode));
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }

            Double cost = data.getCost();
            if (cost != null && cost != 0.0) {
                holder.retCostTextView2.setText("\u20B9"+String.valueOf(cost));
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.retCostTextView2.setText("\u20B9 00.00");
                // A zero or missing cost hides this view; a nonzero cost shows it again.
                holder.retCostTextView2.setVisibility(View.GONE);
            }
            if(data.getCount() != null){
                Integer count = data.getCount();
                personnaTwoCount =count;
                holder.totItemTextView2.setText(String.valueOf(count));
            }

            if (data.getDry() != null) {
                holder.dryqtyTextView2.setText(data.getDry()+" MT");
            }

            if (data.getLiquid() != null) {
                holder.liquidqtyTextView2.setText(data.getLiquid()+" Ltrs");
            }

            if (data.getBlocks() != null) {
                holder.blockTextView2.setText(String.valueOf(data.getBlocks()));
            }
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The pattern is lowercased and trimmed, so "  REQ7 " searches for "req7". Each
                // field is lowercased as well, so matching ignores case.
                String filterPattern = constraint.toString().toLowerCase().trim();
                // performFiltering runs on a worker thread while the UI may still read the shown
                // list, so results go into a new list.
                List<DraftDataList> filtered = new ArrayList<>();

                // A blank pattern, including one of only spaces, brings back every draft.
                if (TextUtils.isEmpty(filterPattern)) {
                    filtered.addAll(dataList);
                } else {
                    // Always starts from dataList, the full list, so narrowing a search and then
                    // widening it brings rows back.
                    for (DraftDataList item : dataList) {
                        if (dataMatchesSearchQuery(item, filterPattern)) {
                            filtered.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                // publishResults assigns the new list to filteredDataList and then refreshes all
                // rows.
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The list is replaced and every row rebound, because rows
                // may have been added or removed anywhere.
                filteredDataList = (List<DraftDataList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns true when any of the request id, ship-to name, bundle name, source name, stored
     * delivery date, stored created date or vehicle code contains the query as a substring. Null
     * fields are skipped. Dates and the vehicle are matched as stored, not as shown, so the
     * vehicle matches by its code and not by the label in the row.
     */
    private boolean dataMatchesSearchQuery(DraftDataList item, String searchQuery) {
        boolean matches = false;

        if (item != null && searchQuery != null) {
            if (
                    (item.getRequestId() != null && item.getRequestId().toLowerCase().contains(searchQuery)) ||
                            (item.getShipToName() != null && item.getShipToName().toLowerCase().contains(searchQuery)) ||
                            (item.getBundleName() != null && item.getBundleName().toLowerCase().contains(searchQuery)) ||
                            (item.getSourceName() != null && item.getSourceName().toLowerCase().contains(searchQuery)) ||
                            (item.getDeliveryDate() != null && item.getDeliveryDate().toLowerCase().contains(searchQuery)) ||
                            (item.getCreatedDate() != null && item.getCreatedDate().toLowerCase().contains(searchQuery)) ||
                            (item.getVehicleType() != null && item.getVehicleType().toLowerCase().contains(searchQuery)) ||
                            (item.getRequestId() != null && item.getRequestId().toLowerCase().contains(searchQuery))
            ) {
                matches = true;
            }

            // Logs once for each item checked in each filter run.
            Log.d("DataFiltere43", "Data: " + item.getRequestId() + " Matches: " + matches);
        }

        return matches;
    }



    /**
     * Non-static inner class; the constructor assigns the holder's own layout fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView draftRequestid, deliveryDateTextView, shipToTextView, bundleNameTextView, vehicleTextView,
                distributorCostTextView, deliveryTimeTextView, retLabel1;
        TextView retailerTwoTextView, retailerOneTextView;
        ImageView editDraftButton, deleteDraftButton;
        TextView retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, blockTextView1;
        TextView retLabel2, retCostTextView2, totItemTextView2, dryqtyTextView2, liquidqtyTextView2, blockTextView2,
                bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView;
        LinearLayout retailerQtyOuter1, retailerQtyOuter2, retailerCostOuterlayout1, retailerCostOuterlayout2, draft_Retailer_Outerlabel2;


        /**
         * Each holder finds its views once. onBindViewHolder and the card methods only change
         * their text and visibility.
         */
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

            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);


        }
    }

    /**
     * Receives the draft whose delete button was tapped, as captured when its row was bound.
     */
    public interface ItemDeleteCallback {
        void deleteDraftOrder(DraftDataList item);
    }
}
