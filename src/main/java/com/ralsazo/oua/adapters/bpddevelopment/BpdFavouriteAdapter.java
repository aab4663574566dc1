/*
 * Shows favourite draft orders as cards in a RecyclerView and lets the user search them. The
 * constructor keeps the full list and starts a separate display list copied from it. Binding, item
 * count and positions all read the display list, and the Filter rebuilds it from the full list and
 * refreshes the view. Each bind fills the order header, formats dates, totals and vehicle type,
 * then passes the first one or two order summaries to the two card helpers and shows or hides the
 * retailer sections to match. Edit taps go to the fragment and delete taps to the callback, and
 * the adapter changes neither list except by replacing the display list when filtering.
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
 * Filterable lets a search box call getFilter. The rows shown always come from filteredDataList,
 * so every position RecyclerView hands in refers to that list, not the full one.
 */
public class BpdFavouriteAdapter extends RecyclerView.Adapter<BpdFavouriteAdapter.ViewHolder> implements Filterable {

    private List<DraftDataList> dataList; // Original data list
    private List<DraftDataList> filteredDataList; // Filtered data list
    private Context context;

    /**
     * Receives the row's item when its delete icon is tapped. It is called without a null check,
     * so it must be set before any row's delete icon is tapped.
     */
    private ItemDeleteCallbackFav deleteCallback;
    /**
     * May be null, in which case tapping edit does nothing.
     */
    private OrderListTabsBPDFragmentV2New fragment;

    private TextView retLabel1;
    /**
     * The card helpers set these on every bind, so they hold the names and codes of whichever row
     * was bound last, not of any particular row.
     */
    private String customerNameOne,customerNameTwo,customerCodeOne,customerCodeTwo;


    /**
     * The ViewHolder constructor assigns these, so they point at the most recently created
     * holder's views. Binding looks the layouts up in each holder's item view instead.
     */
    private LinearLayout retailerQtyOuter1,retailerQtyOuter2,retailerCostOuterlayout1,retailerCostOuterlayout2;
    private LinearLayout draft_Retailer_Outerlabel2;

    /**
     * Overwritten with the first summary's count on each bind where that count is non-null, and
     * shared by all rows like the name fields.
     */
    int personnaOneCount=0;
    /**
     * Overwritten with the second summary's count on each two-summary bind where that count is
     * non-null.
     */
    int personnaTwoCount=0;


    /**
     * Implemented by the owner to delete a favourite. The adapter only passes the tapped item and
     * leaves removing it from the lists, and refreshing, to the implementer.
     */
    public interface ItemDeleteCallbackFav {
        void deleteFavOrder(DraftDataList dataList);
    }


    /**
     * dataList must be non-null, since copying it into the display list throws otherwise. It is
     * kept by reference, so later changes to it appear only after the next filter run rebuilds the
     * display list.
     */
    public BpdFavouriteAdapter(Context context, List<DraftDataList> dataList, ItemDeleteCallbackFav deleteCallback,
                            OrderListTabsBPDFragmentV2New fragment) {
        this.context = context;
        this.dataList = dataList; // Initialize original data list
        this.deleteCallback = deleteCallback;
        this.filteredDataList = new ArrayList<>(dataList); // Initialize filtered data list with original data
        this.fragment = fragment; // Initialize the fragment instance

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draftsection_bpd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // position indexes the filtered list, which is also what getItemCount reports.
        final DraftDataList data = filteredDataList.get(position);
        holder.draftRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText( data.getShipToName());
        holder.bundleNameTextView.setText( data.getBundleName());

        String deliveryDate = data.getDeliveryDate();
        if (deliveryDate != null) {
            String formattedDeliveryDate;
            // A value containing T is reformatted to day/month/year by the shared helper. Any
            // other value is shown exactly as stored.
            if (deliveryDate.contains("T")) {
                formattedDeliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate );
            } else {
                formattedDeliveryDate = deliveryDate;
            }
            holder.deliveryDateTextView.setText(formattedDeliveryDate);
        } else {
            holder.deliveryDateTextView.setText("N/A");
        }

        String createddate = data.getCreatedDate();
        String timeFormeted;

        if (createddate != null) {
            if (createddate.contains("T")) {
                // The created value must split into exactly two parts on T. A missing or repeated
                // T falls through to N/A.
                String[] createddateFormat = createddate.split("T");
                if (createddateFormat.length == 2) {
                    String datePart = createddateFormat[0];
                    String timePart = createddateFormat[1];

                    String dateFormate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createddate);
                    // The time part is parsed from its start as 24-hour time, so text after
                    // HH:mm:ss is ignored. For 14:05:00 the output is 02:05 PM, with the AM/PM
                    // marker from the default locale, and it is joined to the date as date | time.
                    SimpleDateFormat sdfTime24Hr = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat sdfTime12Hr = new SimpleDateFormat("hh:mm a");

                    try {
                        Date time = sdfTime24Hr.parse(timePart);
                        timeFormeted = sdfTime12Hr.format(time);
                        timeFormeted = dateFormate + " | " + timeFormeted;
                        holder.deliveryTimeTextView.setText(timeFormeted);
                    } catch (ParseException e) {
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

        String vehicleType = data.getVehicleType();
        if (vehicleType != null) {
            // Only the codes 1 and 2 have labels, and any other code shows N/A.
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

        // getOrderDetails must be non-null for every item, since it is read here without a check.
        // A non-zero cost prints the raw double after the currency sign, so 1250.5 shows with one
        // decimal, while zero gets the fixed 0.00 text.
        double distributorCost = data.getOrderDetails().getTotalCost();
        if (distributorCost != 0) {
            holder.distributorCostTextView.setText("\u20B9" + String.valueOf(distributorCost));
        } else {
            holder.distributorCostTextView.setText("\u20B9 0.00");
        }
        int totalItem = data.getOrderDetails().getTotalItemCount();
        if (totalItem != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(totalItem));
        } else {
            holder.bundle_itemTextview.setText("0");
        }



        int totalliquid = data.getOrderDetails().getTotalLiquid();
        if (totalliquid != 0) {
            holder.bundle_liquid_TextView.setText(String.valueOf(totalliquid)+" Ltrs");
        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }

        // A double prints with at least one decimal, so 12.5 gives 12.5 MT, and the fixed text for
        // zero follows the same style.
        double totaldryQuantity = data.getOrderDetails().getTotalDry();
        if (totaldryQuantity !=0) {
            holder.bundle_Dry_TextView.setText(String.valueOf(totaldryQuantity)+" MT");
        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }

        // Blocks are a double here, so 3 blocks show as 3.0, while zero shows as a plain 0.
        double totalblock = data.getOrderDetails().getTotalBlocks();
        if (totalblock !=0) {
            holder.bundle_block_TextView.setText(String.valueOf(totalblock));
        } else {
            holder.bundle_block_TextView.setText("0");
        }


        // Each bind installs new listeners that capture this row's item, so a recycled holder acts
        // on its current item.
        holder.editDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.showClearCartPopUpforfav(data);
                }
            }
        });

        // Nothing is removed here and no notify call is made, so the callback must update the
        // lists and refresh the view.
        holder.deleteDraftButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Log the data before deleting
                Log.d("deleteDraftButton", "onClick: " + String.valueOf(dataList.get(position)));

                // Call deleteFavOrder of the ItemDeleteCallbackFav
                deleteCallback.deleteFavOrder(data);
            }
        });

        List<OrderSummaryDetail> orderSummaryDetailList = data.getOrderDetails().getOrderSummaryDetail();
        // With two or more summaries, only the first two are shown. With one, the second card's
        // parts are hidden. With null or an empty list, every retailer section is hidden.
        if (orderSummaryDetailList != null && orderSummaryDetailList.size() >= 2) {

            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0),holder);
            setCardTwoBelowData(data.getOrderDetails().getOrderSummaryDetail().get(1),holder);

            // These layouts are looked up from the bound holder's item view, so each card changes
            // only its own sections.
            holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerQtyOuter2).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout2).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.draft_Retailer_Outerlabel2).setVisibility(View.VISIBLE);

        } else if(orderSummaryDetailList != null && orderSummaryDetailList.size() == 1) {
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0),holder);

            holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.retailerQtyOuter2).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.draft_Retailer_Outerlabel2).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout2).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout1).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.retailerQtyOuter2).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.draft_Retailer_Outerlabel2).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.retailerCostOuterlayout2).setVisibility(View.GONE);
            // Only card one's text is cleared. Card two's views keep their last text but stay
            // hidden.
            holder.retailerOneTextView.setText("");
            holder.retLabel1.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return filteredDataList.size(); // Use filtered data list size
    }

    // Method to set data for the first card
    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        // The code and name are shown only when both are non-null, whereas card two needs only the
        // code.
        if (orderSummaryDetail != null) {
            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();
            String sapCode = orderSummaryDetail.getSapCode();
            if ((sapCode != null) && customerNameOne != null) {
                holder.retailerOneTextView.setText(sapCode);
                holder.retLabel1.setText(customerNameOne);
            }
            Double retailerOneCost = orderSummaryDetail.getCost();
            // A null cost is shown as zero.
            if (retailerOneCost != null && retailerOneCost != 0) {
                holder.retCostTextView1.setText("\u20B9" + retailerOneCost);
            } else {
                // Unlike card two, a zero or null cost stays visible as a zero amount.
                holder.retCostTextView1.setText("\u20B9 00.00");
            }
        }

        // The count and quantities are read outside the null check above, so this method expects a
        // non-null summary. Both callers pass list elements directly.
        if(orderSummaryDetail.getCount() != null) {
            personnaOneCount = orderSummaryDetail.getCount();
        }

        holder.totItemTextView1.setText(String.valueOf(orderSummaryDetail.getCount()));
        // Each quantity is written only when present, with its unit appended, so a dry value of
        // 2.5 shows as 2.5 MT.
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


    // Method to set data for the second card
    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        // Unlike card one, a null summary is skipped here entirely.
        if (orderSummaryDetail != null) {
            customerNameTwo = orderSummaryDetail.getCustomerName();
            customerCodeTwo = orderSummaryDetail.getSapCode();
            String sapCode = orderSummaryDetail.getSapCode();
            // Only the code has to be present. A null name leaves the label empty but still makes
            // it visible.
            if (sapCode != null) {
                holder.retailerTwoTextView.setText(sapCode);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }

            Double retailerOneCost = orderSummaryDetail.getCost();
            // A null cost is shown as zero.
            if (retailerOneCost != null && retailerOneCost != 0) {
                holder.retCostTextView2.setText("\u20B9" + retailerOneCost);
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.retCostTextView2.setText("\u20B9 00.00");
                // A zero cost hides this view. The non-zero branch shows it again.
                holder.retCostTextView2.setVisibility(View.GONE);
            }

            // The total-items text is set only when a count is present, so otherwise the view is
            // left untouched.
            if(orderSummaryDetail.getCount() != null) {
                personnaTwoCount = orderSummaryDetail.getCount();
                holder.totItemTextView2.setText(String.valueOf(orderSummaryDetail.getCount()));
            }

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

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the UI thread, so only publishResults touches the displayed list and
        // notifies the view.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lower-cased and trimmed once here, so " AB " becomes ab. A query
                // that is empty after trimming keeps every item.
                String searchQuery = constraint.toString().toLowerCase().trim();
                // This fills a new list object that FilterResults hands back, so the bound list
                // is only replaced in publishResults.
                List<DraftDataList> filteredList = new ArrayList<>(); // Build a new filtered data list
                // Kept items stay in the same order as in the full list.
                for (DraftDataList data : dataList) {
                    // Check if any field in the data matches the search query
                    if (TextUtils.isEmpty(searchQuery)) {
                        // If search query is empty, show all data
                        filteredList.add(data);
                    } else if (dataMatchesSearchQuery(data, searchQuery)) {
                        // If any field matches the search query, add it to the filtered list
                        filteredList.add(data);
                    }
                }


                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores a list of DraftDataList in
                // values. notifyDataSetChanged redraws every row, since any position may have
                // moved.
                filteredDataList = (List<DraftDataList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    // Helper method to check if the data object matches the search query
    private boolean dataMatchesSearchQuery(DraftDataList data, String searchQuery) {
        // Returns false for a null item or a null query.
        boolean matches = false;
        if (data != null && searchQuery != null) {
            // An item matches when the query is a case-insensitive substring of any listed field.
            // The raw stored values are searched, not the text shown on the card, so ab matches a
            // request id XAB12 but self does not match a vehicle type stored as 1.
            if ((data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchQuery))
                    || (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(searchQuery))
                    || (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(searchQuery))
                    || (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(searchQuery))
                    || (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(searchQuery))
                    || (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(searchQuery))
                    || (data.getVehicleType() != null && data.getVehicleType().toLowerCase().contains(searchQuery))
                    || (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchQuery))) {
                matches = true;
            }

            // Log whether the data matches the search query
            Log.d("DataFiltere43", "Data: " + data.getRequestId() + " Matches: " + matches);
        }
        return matches;
    }
    // ViewHolder class to hold the views
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView draftRequestid, shipToTextView, bundleNameTextView, deliveryDateTextView, vehicleTextView, distributorCostTextView,deliveryTimeTextView;
        ImageView editDraftButton, deleteDraftButton;
        TextView bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView;
        TextView retLabel1;
        TextView retailerTwoTextView, retailerOneTextView;
        TextView retCostTextView1,totItemTextView1;
        TextView dryqtyTextView1, liquidqtyTextView1, blockTextView1;
        TextView retLabel2;
        TextView retCostTextView2,totItemTextView2;
        TextView dryqtyTextView2, liquidqtyTextView2, blockTextView2;

        /**
         * Views are looked up once per holder, so each bind reuses these references instead of
         * searching the layout again.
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
            retailerTwoTextView=itemView.findViewById(R.id.retailerTwoTextView);
            retailerOneTextView=itemView.findViewById(R.id.retailerOneTextView);
            retCostTextView1 = itemView.findViewById(R.id.retCostTextView1);
            totItemTextView1 = itemView.findViewById(R.id.totItemTextView1);
            dryqtyTextView1 = itemView.findViewById(R.id.dryqtyTextView1);
            liquidqtyTextView1 = itemView.findViewById(R.id.liquidqtyTextView1);
            blockTextView1 = itemView.findViewById(R.id.blockTextView1);
            // For Card two
            retLabel2=itemView.findViewById(R.id.retLabel2);
            retCostTextView2 = itemView.findViewById(R.id.retCostTextView2);
            totItemTextView2 = itemView.findViewById(R.id.totItemTextView2);
            dryqtyTextView2 = itemView.findViewById(R.id.dryqtyTextView2);
            liquidqtyTextView2 = itemView.findViewById(R.id.liquidqtyTextView2);
            blockTextView2 = itemView.findViewById(R.id.blockTextView2);

            // These assign the adapter's fields, not the holder's, so each new holder replaces the
            // previous holder's references.
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);

        }
    }


}
