/*
 * Binds ongoing-order records into RecyclerView cards and lets a text query narrow them. The
 * constructor keeps the caller's list as dataList and a copy as filteredDataList. getItemCount and
 * onBindViewHolder both read the copy, and the Filter replaces it when results are published. Each
 * bind fills the order header, delivery date and time, totals and up to two per-customer summary
 * sections, and wires listeners that pass the row's record to the two callback interfaces. Several
 * adapter fields are scratch values that each bind overwrites, so they describe only the most
 * recently bound row.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class RetailerOngoingAdapterNew extends RecyclerView.Adapter<RetailerOngoingAdapterNew.ViewHolder>
        implements Filterable {

    private Context context;
    /**
     * Kept by reference, not copied, so the filter always searches the caller's current list.
     */
    private List<DraftDataList> dataList;
    private List<DraftDataList> filteredDataList; // Filtered dataList

    private LinearLayout retailerQtyOuter2;
    private LinearLayout retailerCostOuterlayout1;
    private LinearLayout retailerCostOuterlayout2;
    private LinearLayout retailerQtyOuter1;
    private LinearLayout draft_Retailer_Outerlabel2;
    OngoingItemClickListner ongoingItemClickListner;
    private FavoriteOrderCallback favoriteOrderCallback;
    /**
     * Set by setCardOneBelowData and setCardTwoBelowData and shared by all rows, so they hold the
     * name and SAP code of whichever row was bound last.
     */
    private String customerNameOne;
    private String customerNameTwo;
    private String customerCodeOne;
    private String customerCodeTwo;

    /**
     * Overwritten on every bind: the counts take the last card count seen, isOrderFavIcon takes
     * the row's favourite flag and orderRef takes its request id.
     */
    int personnaOneCount = 0;
    int personnaTwoCount = 0;
    boolean isOrderFavIcon = false;
    private String orderRef;

    /**
     * Leaves context and both lists null. getItemCount, binding and filtering all need the
     * four-argument constructor.
     */
    public RetailerOngoingAdapterNew() {
    }

    /**
     * Both callbacks are called from click listeners without a null check, so they must be
     * non-null whenever rows can be tapped.
     */
    public RetailerOngoingAdapterNew(Context context, List<DraftDataList> dataList,
                                  OngoingItemClickListner ongoingItemClickListner, FavoriteOrderCallback favoriteOrderCallback) {
        this.context = context;
        this.dataList = dataList;
        this.ongoingItemClickListner = ongoingItemClickListner;
        this.favoriteOrderCallback = favoriteOrderCallback;
        // The list is copied so that filtering can replace it while dataList keeps the
        // full set. Later changes to the caller's list show up in the filter but not in what is
        // displayed until the next filter run.
        filteredDataList = new ArrayList<>(dataList); // Initialize filtered list with the complete list
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_ongoing_list_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Indexes the filtered list so that positions agree with getItemCount.
        DraftDataList data = filteredDataList.get(position);
        Log.d("DataCheck2", "Data: " + data.toString());

        holder.ongoingRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText(data.getShipToName());
        holder.bundleNameTextView.setText(data.getBundleName());
        holder.orderIdNumber.setText(data.getOrderNo());
        orderRef = data.getRequestId();

        // Tint the fav icon orange for favourites, grey otherwise
        isOrderFavIcon = data.getIsFav();
        if (isOrderFavIcon) {
            int color = ContextCompat.getColor(context, R.color.orange);
            holder.favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            int color = ContextCompat.getColor(context, R.color.grey_dark);
            holder.favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }


        // String for the reference formatted date
        String originalDate = data.getDeliveryDate();

        // A value containing "T" is treated as a timestamp and reformatted to the dd/MM/yyyy
        // pattern by AppConstants. Any other non-null value is shown unchanged, and null shows
        // "N/A".
        if (originalDate != null) {

            if(originalDate.contains("T")){

                String formattedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", originalDate);
                holder.deliveryDateTextView.setText(formattedDate);

            } else {
                String formattedDate = originalDate;
                holder.deliveryDateTextView.setText(formattedDate);
            }
        } else {
            // Handle the null case if deliveryDate is null
            holder.deliveryDateTextView.setText("N/A");
        }



        // A null slot shows "N/A". Any other value is shown as it is.
        String originalTime = data.getDeliveryTimeSlot();

        if (originalTime != null) {

            holder.deliveryTimeSlot.setText(String.valueOf(originalTime));

        } else {
            // Handle the null case if deliveryTimeSlot is null
            holder.deliveryTimeSlot.setText("N/A");
        }



        // getOrderDetails() must be non-null for every row. The zero branch gives the same "0"
        // that String.valueOf would give, and 12 shows as "12".
        int itemCount = data.getOrderDetails().getTotalItemCount();
        if(itemCount != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(itemCount));
        }else{
            holder.bundle_itemTextview.setText("0");
        }

        // Integer litres get a unit suffix, so 40 shows "40 Ltrs" and 0 shows "0 Ltrs".
        int liquidCount = data.getOrderDetails().getTotalLiquid();
        if(liquidCount != 0) {
            holder.bundle_liquid_TextView.setText(String.valueOf(liquidCount) + " Ltrs");
        }else{
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }

        // Dry weight is a double, so 2.5 shows "2.5 MT" and zero shows "0.0 MT".
        double totDryCount = data.getOrderDetails().getTotalDry();
        if(totDryCount != 0) {
            holder.bundle_Dry_TextView.setText(String.valueOf(totDryCount) + " MT");
        }else{
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }

        // Blocks are held as a double, so 3 shows "3.0" while zero takes the else branch and shows
        // "0".
        double totBlockCount = data.getOrderDetails().getTotalBlocks();
        if(totBlockCount != 0) {
            holder.bundle_block_TextView.setText(String.valueOf(totBlockCount));
        }else{
            holder.bundle_block_TextView.setText("0");
        }


        // Get the list of OrderSummaryDetail objects for the current order
        List<OrderSummaryDetail> orderSummaryDetails = data.getOrderDetails().getOrderSummaryDetail();
        // With two or more summary entries, only the first two are shown and any extra entries are
        // ignored. A card with no entry is cleared, so a recycled holder shows nothing of the
        // order it showed before.
        if (orderSummaryDetails != null && orderSummaryDetails.size() >= 2) {
            // If the list exists and has at least two elements, fetch the data from the first (index 0) and second (index 1) objects to card 1 and card 2 respectively
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            setCardTwoBelowData(data.getOrderDetails().getOrderSummaryDetail().get(1), holder);

            // Show the first card's quantity and cost layouts
            holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout1).setVisibility(View.VISIBLE);
        } else if (orderSummaryDetails != null && orderSummaryDetails.size() == 1) {
            // If the list has only one element, fetch data from the first object to card 1
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            clearCardTwoBelowData(holder);
        } else {
            clearCardOneBelowData(holder);
            clearCardTwoBelowData(holder);
        }

        // data is captured per bind, so a tap sends the record shown in this row at the time of
        // the tap.
        holder.orderIdNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ongoingItemClickListner.click(data);

            }
        });

        //fav icon click listener
        final boolean[] rowFav = {data.getIsFav()};
        // A tap only ever marks a favourite. The first tap on a non-favourite sets the flag and
        // calls onMarkFavorite with the request id, and later taps only re-tint the icon orange.
        // The record's own isFav field is not changed here.
        holder.favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int color;

                //check if the order is in fav list already or not

                if(rowFav[0]){
                    //already a favourite - keep the icon orange
                    color = ContextCompat.getColor(context, R.color.orange);
                }else{
                    //add this ongoing order to fav

                    rowFav[0] = true;
                    color = ContextCompat.getColor(context, R.color.orange);
                    favoriteOrderCallback.onMarkFavorite(data.getRequestId());
                }


                // Use the setColorFilter method to tint the drawable
                holder.favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search the count shrinks to the matches.
        return filteredDataList.size();
    }

    /**
     * A non-static inner class, so its constructor can write the adapter's layout fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ongoingRequestid, orderIdNumber, createdDateTextView, vehicleTypeTextView, addressTextView;
        TextView shipToTextView, bundleNameTextView, deliveryDateTextView, distributorCostTextView, deliveryTimeTextView, vehicleTextView;
        CardView cardView;
        ImageView editDraftButton, deleteDraftButton;
        TextView bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView;
        TextView retLabel1, retailerTwoTextView, retailerOneTextView, retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, blockTextView1;
        TextView retLabel2, retCostTextView2, totItemTextView2, dryqtyTextView2, liquidqtyTextView2, blockTextView2, deliveryTimeSlot;
        ImageView favourite_icon;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            favourite_icon = itemView.findViewById(R.id.favourite_icon);
            cardView = itemView.findViewById(R.id.cardView);
            ongoingRequestid = itemView.findViewById(R.id.ongoingRequestidNumber);
            orderIdNumber = itemView.findViewById(R.id.orderIdNumber);
            createdDateTextView = itemView.findViewById(R.id.createdDateTextView);
            vehicleTypeTextView = itemView.findViewById(R.id.vehicleTypeTextView);
            addressTextView = itemView.findViewById(R.id.addressTextView);
            shipToTextView = itemView.findViewById(R.id.shipToTextView);
            bundleNameTextView = itemView.findViewById(R.id.bundenameTextView);
            deliveryDateTextView = itemView.findViewById(R.id.deliverydateTextView);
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

            // Layouts are kept on the adapter, so they refer to the most recently created holder
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);

            deliveryTimeSlot = itemView.findViewById(R.id.deliveryTimeSlot);
        }
    }

    // Method to update the filtered data list based on search query
    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so the list swap and notify happen where views may be touched.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lowercased and trimmed, so " ABC " searches for "abc". The match
                // helper lowercases each field before calling contains.
                String searchQuery = constraint.toString().toLowerCase().trim();
                // A new list is built and filled. Passing an empty or blank query
                // fills it with every entry of dataList in the original order.
                List<DraftDataList> newList = new ArrayList<>();

                if (TextUtils.isEmpty(searchQuery)) {
                    newList.addAll(dataList); // No search query, show all data
                } else {
                    // Matches keep their order in dataList.
                    for (DraftDataList data : dataList) {

                        if (dataMatchesSearchQuery(data, searchQuery)) {
                            newList.add(data);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = newList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list by reference. notifyDataSetChanged then rebinds
                // every row, because there is no per-item diff.
                filteredDataList = (List<DraftDataList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    // Helper method to check if the data object matches the search query
    private boolean dataMatchesSearchQuery(DraftDataList data, String searchQuery) {
        // Check if any property of the data object contains the search query
        return data != null &&
                searchQuery != null &&
                ((data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchQuery)) ||
                        (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(searchQuery)) ||
                        (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(searchQuery)) ||
                        (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(searchQuery)) ||
                        (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(searchQuery)) ||
                        (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(searchQuery)) ||
                        (data.getVehicleType() != null && data.getVehicleType().toLowerCase().contains(searchQuery)) ||
                        (data.getOrderNo() != null && data.getOrderNo().toLowerCase().contains(searchQuery)) ||
                        (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchQuery))
                );
    }

    /**
     * Fills card one from a summary entry. The name and code are written only when both are
     * non-null, otherwise the holder keeps its previous text. The statements after the
     * null-checked block still call the entry directly, so callers must pass a non-null entry.
     */
    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        // Process the order summary detail for card 1
        if (orderSummaryDetail != null) {

            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();
            String sapCodeOne = orderSummaryDetail.getSapCode();
            if (sapCodeOne != null && customerNameOne != null) {
                holder.retailerOneTextView.setText(sapCodeOne);
                holder.retLabel1.setText(customerNameOne);
            }

            // A null or zero cost shows the placeholder "₹ 00.00". Unlike card two, the cost view
            // is never hidden.
            Double costOne = orderSummaryDetail.getCost();
            // A null or zero cost shows a placeholder, and any other value is shown as
            // Double.toString, for example "₹1250.0".
            if (costOne != null && costOne != 0) {
                holder.retCostTextView1.setText("₹" + costOne);
            } else {
                holder.retCostTextView1.setText("₹" + " " + "00.00");
            }

        }

        // Stores the count only when present. The adapter field then holds the last card-one count
        // bound.
        if (orderSummaryDetail.getCount() != null) {
            personnaOneCount = orderSummaryDetail.getCount();
        }


        // Set the values to the TextViews inside the card
        holder.totItemTextView1.setText(String.valueOf(orderSummaryDetail.getCount()));
        // Each quantity is written only when non-null, so a null leaves text from a row this
        // holder showed earlier. For example, dry 1.5 shows "1.5 MT".
        if (orderSummaryDetail.getDry() != null) {
            holder.dryqtyTextView1.setText(orderSummaryDetail.getDry() + " MT");
        }
        if (orderSummaryDetail.getLiquid() != null) {
            holder.liquidqtyTextView1.setText(orderSummaryDetail.getLiquid() + " Ltrs");
        }
        if (orderSummaryDetail.getBlocks() != null) {
            holder.blockTextView1.setText(String.valueOf(orderSummaryDetail.getBlocks()));
        }

    }

    /**
     * Fills card two. Name and code are shown once the SAP code is non-null, even when the name is
     * null, and retLabel2 is made visible in that case.
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        // Process the order summary detail for card 2
        if (orderSummaryDetail != null) {


            customerNameTwo = orderSummaryDetail.getCustomerName();
            customerCodeTwo = orderSummaryDetail.getSapCode();
            String sapCodeTwo = orderSummaryDetail.getSapCode();
            if (sapCodeTwo != null) {
                holder.retailerTwoTextView.setText(sapCodeTwo);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }

            Double costTwo = orderSummaryDetail.getCost();
            // A zero cost hides the card two cost view. A non-zero cost makes it visible again for a
            // later row that reuses this holder.
            if (costTwo != null && costTwo != 0) {
                holder.retCostTextView2.setText("₹" + costTwo);
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.retCostTextView2.setText("₹" + " " + "00.00");
                holder.retCostTextView2.setVisibility(View.GONE);
            }

            // The count text is updated only when the count is non-null, so a null keeps the
            // holder's earlier text.
            if (orderSummaryDetail.getCount() != null) {
                personnaTwoCount = orderSummaryDetail.getCount();

                holder.totItemTextView2.setText(String.valueOf(orderSummaryDetail.getCount()));
            }


            // Set the values to the TextViews inside the card
            if (orderSummaryDetail.getDry() != null) {
                holder.dryqtyTextView2.setText(orderSummaryDetail.getDry() + " MT");
            }
            if (orderSummaryDetail.getLiquid() != null) {
                holder.liquidqtyTextView2.setText(orderSummaryDetail.getLiquid() + " Ltrs");
            }
            if (orderSummaryDetail.getBlocks() != null) {
                holder.blockTextView2.setText(String.valueOf(orderSummaryDetail.getBlocks()));
            }
        }

    }

    /**
     * Empties the card-one texts only. Visibility and colours stay as an earlier bind left them.
     */
    private void clearCardOneBelowData(ViewHolder holder) {
        holder.retailerOneTextView.setText("");
        holder.retLabel1.setText("");
        holder.retCostTextView1.setText("");
        holder.totItemTextView1.setText("");
        holder.dryqtyTextView1.setText("");
        holder.liquidqtyTextView1.setText("");
        holder.blockTextView1.setText("");
    }

    /**
     * Empties the card-two texts only, so a cost view hidden by a zero cost stays GONE.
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
     * Called with the tapped row's record when its order number is clicked.
     */
    public interface OngoingItemClickListner {
        void click(DraftDataList data);
    }

    /**
     * Receives the request id of an order tapped as a new favourite. It is called only on the
     * first tap of a row that is not yet a favourite.
     */
    public interface FavoriteOrderCallback {
        public void onMarkFavorite(String orderRef);
    }

}
