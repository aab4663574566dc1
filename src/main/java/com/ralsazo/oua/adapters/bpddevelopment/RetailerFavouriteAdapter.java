/*
 * Shows a list of favourite orders in a RecyclerView and narrows it by a search text. The adapter
 * keeps the caller's full list and a separate shown list. onBindViewHolder and getItemCount read
 * only the shown list, while the Filter scans the full list on a worker thread and publishResults
 * swaps in the new shown list on the main thread. Each bound row formats the order's dates,
 * vehicle type and totals and fills a second retailer block from the order's summary entries. Edit
 * hands the row's item to the enclosing fragment and delete hands it to the delete callback.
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
import java.util.List;

public class RetailerFavouriteAdapter extends RecyclerView.Adapter<RetailerFavouriteAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The full list passed in by the caller, held by reference and never changed here. Every
     * filter pass starts from it, so a shorter query can widen the result again.
     */
    private List<DraftDataList> dataList;
    /**
     * The list that rows are bound from. Positions given to onBindViewHolder index this list, not
     * dataList.
     */
    private List<DraftDataList> filteredDataList;

    /**
     * Written by the card setters during binding. These are adapter-wide, so after a scroll they
     * hold the values of whichever row was bound last.
     */
    private String customerNameOne;
    private String customerNameTwo;
    private String customerCodeOne;
    private String customerCodeTwo;

    /**
     * Only personnaTwoCount is written in this adapter, from the second summary entry's count.
     */
    int personnaOneCount = 0;
    int personnaTwoCount = 0;

    private TextView retLabel1;
    /**
     * These layout fields are assigned in the ViewHolder constructor, so each newly created holder
     * overwrites them with its own views.
     */
    private LinearLayout retailerQtyOuter1;
    private LinearLayout retailerQtyOuter2;
    private LinearLayout retailerCostOuterlayout1;
    private LinearLayout retailerCostOuterlayout2;
    private LinearLayout draft_Retailer_Outerlabel2;
    /**
     * Receives the row's item when its delete icon is tapped.
     */
    private ItemDeleteCallbackFav deleteCallback;
    /**
     * Gets the edit tap for a row. A null fragment makes the edit icon do nothing.
     */
    private OrderListTabsRetailerFragmentV2New fragment;

     /**
      * Implemented by the caller so that removing a favourite order is handled outside the
      * adapter.
      */
     public interface ItemDeleteCallbackFav {
        void deleteFavOrder(DraftDataList draftDataList);

    }
    public RetailerFavouriteAdapter(Context context, List<DraftDataList> dataList, ItemDeleteCallbackFav deleteFavorder, OrderListTabsRetailerFragmentV2New fragment) {
        this.context = context;
        this.dataList = dataList;
        this.deleteCallback = deleteFavorder;
        // The shown list starts as a copy holding every item, so all rows appear before any
        // filtering. The caller's list must not be null, since the copy reads it.
        this.filteredDataList = new ArrayList<>(dataList);
        this.fragment = fragment;
    }

    /**
     * Every row uses the same layout. It is inflated without attaching to the parent because
     * RecyclerView attaches the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.draftsection_retailer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills every view of a recycled holder from the item at this position in the shown list. Each
     * branch sets its text in both cases, so no value from the holder's previous item is left
     * behind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DraftDataList data = filteredDataList.get(position);
        holder.draftRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText(data.getShipToName());
        holder.bundleNameTextView.setText(data.getBundleName());
        String deliveryDate = data.getDeliveryDate();
        if (deliveryDate != null) {
            // Convert to dd/MM/yyyy when the value carries a time part
            String formattedDate = deliveryDate.contains("T") ? AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate) : deliveryDate;
            holder.deliveryDateTextView.setText(formattedDate);
        } else {
            // Handle the case where deliveryDate is null
            holder.deliveryDateTextView.setText("N/A");
        }

        // The created date supplies both the date and the time shown in the time view, joined as
        // date then a bar then the time.
        String deliverytime = data.getCreatedDate();

        if (deliverytime != null) {
            // Check if the string contains "T"
            if (deliverytime.contains("T")) {
                // Split the string into date and time parts
                String[] parts = deliverytime.split("T");
                // Splitting on "T" must give exactly two parts. A value with a second "T", or one
                // ending in "T" where the empty tail is dropped, falls to N/A.
                if (parts.length == 2) {
                    String date_part = parts[0];
                    String time_part = parts[1];

                    // Convert date to dd/MM/yyyy format
                    String formattedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliverytime);

                    // Parse and convert time to AM/PM format
                    SimpleDateFormat time24HourFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat time12HourFormat = new SimpleDateFormat("hh:mm a");
                    // DateFormat.parse(String) needs only a leading match, so a time part such as
                    // 14:05:00.000 still parses, and the 12-hour format turns it into 02:05 PM.
                    try {
                        String formattedTime = time12HourFormat.format(time24HourFormat.parse(time_part));
                        String timeString = formattedDate + " | " + formattedTime;
                        holder.deliveryTimeTextView.setText(timeString);
                    } catch (ParseException e) {
                        // Handle parsing error
                        holder.deliveryTimeTextView.setText("N/A");
                    }
                } else {
                    // Handle invalid format
                    holder.deliveryTimeTextView.setText("N/A");
                }
            } else {
                // Handle case where "T" is not found
                holder.deliveryTimeTextView.setText("N/A");
            }
        } else {
            // Handle case where deliveryTime is null
            holder.deliveryTimeTextView.setText("N/A");
        }
        String vehicleType = data.getVehicleType();

        if (vehicleType != null) {
            // Only the codes "1" and "2" have labels. Any other code, including an empty one,
            // shows N/A.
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
        // String.valueOf on the double gives its shortest form, so a total of 1250.5 is shown as
        // ₹1250.5, while zero gets the fixed two-decimal text.
        double totalCost = data.getOrderDetails().getTotalCost();
        if (totalCost != 0) {
            String distributorCost = String.valueOf(totalCost);
            holder.distributorCostTextView.setText("₹" + distributorCost);
        } else {
            holder.distributorCostTextView.setText("₹ 0.00");
        }

        // A zero count produces the same "0" that String.valueOf would give. The branch only makes
        // the zero case explicit.
        int totalItemCount = data.getOrderDetails().getTotalItemCount();
        if (totalItemCount != 0) {
            String bundleItemCount = String.valueOf(totalItemCount);
            holder.bundle_itemTextview.setText(bundleItemCount);
        } else {
            holder.bundle_itemTextview.setText("0");
        }


        int totalLiquid = data.getOrderDetails().getTotalLiquid();
        if (totalLiquid != 0) {
            String liquidCount =  String.valueOf(totalLiquid)+" Ltrs";
            holder.bundle_liquid_TextView.setText(liquidCount);
        } else {
            String liquidCount = "0 Ltrs".toString();
            holder.bundle_liquid_TextView.setText(liquidCount);
        }

        // A dry total of 2.5 is shown as 2.5 MT. The zero text 0.0 MT matches what String.valueOf
        // gives for zero.
        double totalDry = data.getOrderDetails().getTotalDry();
        if (totalDry != 0) {
            String dryCount =  String.valueOf(totalDry)+" MT";
            holder.bundle_Dry_TextView.setText(dryCount);
        } else {
            String dryCount = "0.0 MT";
            holder.bundle_Dry_TextView.setText(dryCount);
        }
        // Blocks is a double, so a total of 3 is shown as 3.0, while a zero total is shown as 0
        // without a decimal.
        double totalBlocks = data.getOrderDetails().getTotalBlocks();
        if (totalBlocks != 0) {
            String blockCount =  String.valueOf(totalBlocks);
            holder.bundle_block_TextView.setText(blockCount);
        } else {
            String blockCount = "0";
            holder.bundle_block_TextView.setText(blockCount);
        }
        // Listeners are set again on each bind and capture this row's item, so a recycled holder
        // never acts on the item it showed before.
        holder.editDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    fragment.showClearCartPopUpforfav(data);
                }
            }
        });
        // The callback receives the item captured at bind time. The log line reads the full list
        // at the bound position.
        holder.deleteDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("deleteDraftButton", "onClick: "+ dataList.get(position));
                deleteCallback.deleteFavOrder(data);
            }
        });


        // The summary entries decide what the second retailer block shows. A null list and an
        // empty list are handled alike by clearing that block.
        List<OrderSummaryDetail> orderSummaryDetail = data.getOrderDetails().getOrderSummaryDetail();

        if (orderSummaryDetail != null) {

            // Only the first two summary entries are used and any further entries are ignored. A
            // card two with no entry is cleared, so a recycled holder shows nothing of the order it
            // showed before.
            if (orderSummaryDetail.size() >= 2) {
                // With two or more entries, entry 0 goes to the first card and entry 1 to the
                // second card.
                OrderSummaryDetail orderSummaryOne = data.getOrderDetails().getOrderSummaryDetail().get(0);
                OrderSummaryDetail orderSummaryTwo = data.getOrderDetails().getOrderSummaryDetail().get(1);
                setCardOneBelowData(orderSummaryOne,holder);
                setCardTwoBelowData(orderSummaryTwo,holder);
                // These layouts are looked up on the bound holder's own item view, so the card
                // being bound is the one changed.
                holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.retailerCostOuterlayout1).setVisibility(View.VISIBLE);
            } else if (orderSummaryDetail.size() == 1) {
                OrderSummaryDetail orderSummaryOne = data.getOrderDetails().getOrderSummaryDetail().get(0);
                setCardOneBelowData(orderSummaryOne,holder);
                clearCardTwoBelowData(holder);
            } else {
                clearCardTwoBelowData(holder);
            }
        } else {
            clearCardTwoBelowData(holder);
        }
    }
    /**
     * Counts the shown list, so after a filter pass RecyclerView sees only the matching rows.
     */
    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }
    /**
     * Stores the first entry's name and code in adapter fields and touches no view. A null entry
     * leaves the values from an earlier bind.
     */
    public void setCardOneBelowData(OrderSummaryDetail orderOne ,ViewHolder holder) {
        if (orderOne != null) {
            customerNameOne = orderOne.getCustomerName();
            customerCodeOne = orderOne.getSapCode();
        }
    }

    /**
     * Writes the second entry into the holder's second-card views field by field. A null field
     * leaves its view as it was, so only non-null values replace older text.
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderTwo, ViewHolder holder) {
        if (orderTwo != null) {
            customerNameTwo = orderTwo.getCustomerName();
            customerCodeTwo = orderTwo.getSapCode();

            String customerCode =orderTwo.getSapCode();
            // The name label is shown only together with a non-null code. With a null code, both
            // the code and the label keep their earlier text and visibility.
            if(customerCode != null) {
                holder.retailerTwoTextView.setText(customerCode);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }


            // A null cost is shown as zero.
            Double cost = orderTwo.getCost();
            // A cost of 450.0 is shown as ₹450.0 and made visible. A null or zero cost takes the
            // hidden branch.
            double distributorCost = cost != null ? cost.doubleValue() : 0;
            if (distributorCost != 0) {
                String c =  cost.toString();
                holder.retCostTextView2.setText("₹" + c);
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            } else {
                // A zero cost hides the cost view. The non-zero branch sets it visible again.
                holder.retCostTextView2.setText("₹ 00.00");
                holder.retCostTextView2.setVisibility(View.GONE);
            }

            // The count is also kept in personnaTwoCount, which is shared across all rows like the
            // other card fields.
            if(orderTwo.getCount() != null) {
                personnaTwoCount = orderTwo.getCount();
                int itemCount = orderTwo.getCount();
                String totItemCount = String.valueOf(itemCount);
                holder.totItemTextView2.setText(totItemCount);

            }

            // Dry and liquid values get their unit appended, for example 1.5 MT or 20 Ltrs. Blocks
            // are shown as a bare number.
            if(orderTwo.getDry() != null) {
                String dryquantity = String.valueOf(orderTwo.getDry());
                dryquantity = dryquantity+" MT";
                holder.dryqtyTextView2.setText(dryquantity);

            }

            if(orderTwo.getLiquid() !=null) {
                String liquidquantity = String.valueOf(orderTwo.getLiquid());
                liquidquantity = liquidquantity+" Ltrs";
                holder.liquidqtyTextView2.setText(liquidquantity);
            }

            if(orderTwo.getBlocks() != null) {
                String blockqantity = String.valueOf(orderTwo.getBlocks());
                holder.blockTextView2.setText(blockqantity);
            }


        }
    }

    /**
     * Empties only the text of the second card's views and leaves their visibility unchanged. A
     * cost view hidden by an earlier zero cost stays hidden until a non-zero cost is bound.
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




    /**
     * A new Filter is created on every call, so callers should keep and reuse one instance if they
     * need to share its state.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and trimmed before matching, so " AB " and "ab" give the
                // same result. A query made only of spaces becomes empty and restores every item.
                String query = charSequence.toString().toLowerCase().trim();
                // A new list is built here, and that list object becomes the result.
                List<DraftDataList> filteredList = new ArrayList<>();
                if (TextUtils.isEmpty(query)) {
                    filteredList.addAll(dataList);
                } else {
                    // Every pass scans the full list rather than the current result, so results
                    // never depend on an earlier query.
                    for (DraftDataList data : dataList) {
                        if (dataMatchesSearchQuery(data, query)) {
                            filteredList.add(data);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result assigned here is the new list performFiltering built, so the shown
                // list changes only on the main thread.
                filteredDataList = (List<DraftDataList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Case-insensitive substring match over the listed text fields. A null field is skipped, and
     * the item matches if any field contains the query. For example, the query "ab" matches a
     * bundle name "Abc".
     */
    private boolean dataMatchesSearchQuery(DraftDataList data, String query) {
        // Check if the search query matches any relevant fields in the data
        boolean matches = false;
        if (data != null && query != null) {
            if ((data.getRequestId() != null && data.getRequestId().toLowerCase().contains(query)) ||
                    (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(query)) ||
                    (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(query)) ||
                    (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(query)) ||
                    (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(query)) ||
                    (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(query)) ||
                    (data.getVehicleType() != null && data.getVehicleType().toLowerCase().contains(query)) ||
                    (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(query))) {
                matches = true;
            }

            // Log additional information for debugging
            Log.d("DataFiltere43", "Data: " + data.getRequestId() + " Matches: " + matches);
        }
        return matches;
    }

    /**
     * An inner, non-static holder, so its constructor can also write the adapter's layout fields.
     * Each view is looked up once when the row is inflated, and then reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView draftRequestid;
        TextView shipToTextView;
        TextView bundleNameTextView;
        TextView deliveryDateTextView;
        TextView vehicleTextView;
        TextView distributorCostTextView;

        TextView deliveryTimeTextView;

        ImageView editDraftButton;
        ImageView deleteDraftButton;

        TextView bundle_itemTextview;
        TextView bundle_Dry_TextView;
        TextView bundle_liquid_TextView;
        TextView bundle_block_TextView;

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


        /**
         * Fields declared on this holder, such as retLabel1, shadow the adapter fields of the same
         * name. Only the outer-layout fields below reach the adapter.
         */
        public ViewHolder(View itemView) {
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
            retCostTextView2 =itemView.findViewById(R.id.retCostTextView2);
            totItemTextView2 = itemView.findViewById(R.id.totItemTextView2);
            dryqtyTextView2 = itemView.findViewById(R.id.dryqtyTextView2);
            liquidqtyTextView2 = itemView.findViewById(R.id.liquidqtyTextView2);
            blockTextView2 = itemView.findViewById(R.id.blockTextView2);


            // These assignments go to adapter fields, not holder fields, so they always point at
            // the views of the holder created most recently.
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);

        }
    }
}
