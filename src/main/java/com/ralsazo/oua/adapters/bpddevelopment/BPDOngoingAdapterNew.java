/*
 * Shows a searchable list of ongoing orders in a RecyclerView, one card per DraftDataList entry.
 * The adapter keeps the caller's list for searching, plus a second list, filteredDataList, that
 * backs every position, count and bind. getFilter rebuilds that second list on the filter's worker
 * thread and swaps it in before a full refresh. onBindViewHolder fills the header, date, totals
 * and favourite views, then passes up to two OrderSummaryDetail entries to setCardOneBelowData and
 * setCardTwoBelowData and shows or hides the matching retailer blocks. Taps on the order number,
 * and on a favourite icon whose row is not yet marked, go out through the two callback interfaces.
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
 * Several fields here are shared by all rows and overwritten on each bind: the retailer layouts,
 * customer codes and names, persona counts, isOrderFavIcon and orderRef. After binding they
 * describe the most recently bound row rather than any particular one.
 */
public class BPDOngoingAdapterNew extends RecyclerView.Adapter<BPDOngoingAdapterNew.ViewHolder> implements Filterable {
    /**
     * The list the caller passed in, kept by reference; every search starts from it, so entries
     * the caller adds or removes show up on the next filter pass.
     */
    private List<DraftDataList> dataList;
    /**
     * Backs every adapter position; it starts as a copy of dataList and is replaced by a fresh
     * list each time a search is published.
     */
    private List<DraftDataList> filteredDataList; // Filtered list for search results
    /**
     * Used here only to resolve the colour resources for the favourite icon tint.
     */
    private Context context;
    private LinearLayout retailerQtyOuter1, retailerQtyOuter2, retailerCostOuterlayout1, retailerCostOuterlayout2;
    private String customerCodeOne, customerCodeTwo, customerNameOne, customerNameTwo;
    /**
     * Counts from the first and second summary entries of the last bound row, written by
     * setCardOneBelowData and setCardTwoBelowData.
     */
    int personnaOneCount = 0;
    int personnaTwoCount = 0;
    /**
     * Favourite flag of the last bound row, also set to true by a favourite tap; each row's own
     * flag lives in the rowFav array captured by its listener.
     */
    boolean isOrderFavIcon = false;
    private String orderRef;
    OngoingItemClickListner ongoingItemClickListner;
    private FavoriteOrderCallback favoriteOrderCallback;
    private LinearLayout draft_Retailer_Outerlabel2;

    /**
     * Leaves the lists, context and callbacks unset; binding, counting and filtering all read
     * them, so the four-argument constructor is the one that prepares the adapter.
     */
    public BPDOngoingAdapterNew() {
    }

    /**
     * Keeps the caller's list and both callbacks by reference; the listeners are called from bound
     * views without null checks, so both must be supplied.
     */
    public BPDOngoingAdapterNew(Context context, List<DraftDataList> dataList, OngoingItemClickListner ongoingItemClickListner, FavoriteOrderCallback favoriteOrderCallback) {
        this.context = context;
        this.dataList = dataList;
        this.ongoingItemClickListner = ongoingItemClickListner;
        this.favoriteOrderCallback = favoriteOrderCallback; // Set the callback

        // A copy is taken so that replacing it during a search never empties the
        // caller's dataList. The original is what a blank query restores.
        filteredDataList = new ArrayList<>(dataList); // Initialize the filtered list with the original dataList
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself; every row
        // uses the same layout and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bpd_ongoing_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index filteredDataList, matching getItemCount, so after a search position 0 is
        // the first match rather than the caller's first entry.
        final DraftDataList data = filteredDataList.get(position);

        holder.ongoingRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText(data.getShipToName());
        holder.bundleNameTextView.setText(data.getBundleName());
        holder.orderIdNumber.setText(data.getOrderNo());
        // Overwritten on every bind, so it holds the request id of whichever row was bound last.
        orderRef = data.getRequestId();

        isOrderFavIcon = data.getIsFav();
        // Both branches set a colour filter so a recycled icon never keeps the tint of the row it
        // showed before.
        if (isOrderFavIcon) {
            int newColor = ContextCompat.getColor(context, R.color.orange);
            holder.favourite_icon.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
        }else {
            int newColor = ContextCompat.getColor(context, R.color.grey_dark);
            holder.favourite_icon.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
        }


        String deliveryDate=data.getDeliveryDate();
        String vehicleType=data.getVehicleType();

        // Vehicle type is a code: "1" and "2" map to two fixed labels, and null or any other value
        // shows N/A.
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

        // The parts are joined as they are, so a missing address part appears as the text null
        // between the separators.
        holder.addressTextView.setText(data.getShipToAddr1()+", "+data.getShipToAddr2()+", "+data.getShipToAddr3()+" - "+data.getZipCode());


        String createDatestr = data.getCreatedDate();

        // Check if createDatestr is not null
        if (createDatestr != null) {
            // The created date must split on T into exactly two parts; with no T, or with more
            // than one, the view shows N/A. AppConstants reformats the date from the whole string,
            // and SimpleDateFormat handles the time half.
            if (createDatestr.contains("T")) {
                String[] parts = createDatestr.split("T");

                if (parts.length == 2) {
                    String datePart = parts[0];
                    String timePart = parts[1];

                    // Convert date format using a custom function
                    String formattedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createDatestr);

                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

                        // Converts 24-hour to 12-hour time: a time part of 14:30:00 becomes 02:30
                        // PM, with the AM/PM marker from the default locale. DateFormat.parse
                        // reads from the start and can leave trailing text unread, such as
                        // fractional seconds.
                        String time = outputFormat.format(inputFormat.parse(timePart));
                        createDatestr = formattedDate + " | " + time;
                        holder.createdDateTextView.setText(createDatestr);
                    } catch (ParseException e) {
                        // Handle parsing error
                        holder.createdDateTextView.setText("N/A");
                    }
                } else {
                    holder.createdDateTextView.setText("N/A");
                }
            } else {
                holder.createdDateTextView.setText("N/A");
            }
        } else {
            holder.createdDateTextView.setText("N/A");
        }

        if (deliveryDate!=null){
            // Only strings containing T go through AppConstants; any other delivery date is shown
            // exactly as received.
            if (deliveryDate.contains("T")){
                String formattedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy",deliveryDate);
                deliveryDate = formattedDate;
                holder.deliveryDateTextView.setText(deliveryDate);
            }else {
                holder.deliveryDateTextView.setText(deliveryDate);
            }
        }else {
            holder.deliveryDateTextView.setText("N/A");
        }
        String deliverySlot = data.getDeliveryTimeSlot();
        if(deliverySlot!=null){
            holder.deliveryTimeSlot.setText(String.valueOf(deliverySlot));
        }else {
            holder.deliveryTimeSlot.setText("N/A");
        }


        // getOrderDetails() is dereferenced for each total, so every row is expected to carry
        // order details. The zero branches print what String.valueOf would print anyway.
        int total_bundle_item = data.getOrderDetails().getTotalItemCount();
        if (total_bundle_item != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(total_bundle_item));
        } else {
            holder.bundle_itemTextview.setText("0");
        }
        int total_bundle_liquid = data.getOrderDetails().getTotalLiquid();
        if (total_bundle_liquid != 0) {
            // Liquid is an int and dry a double, so 12 litres shows as 12 Ltrs while a dry total
            // of 2.5 shows as 2.5 MT.
            holder.bundle_liquid_TextView.setText(String.valueOf(total_bundle_liquid) + " Ltrs");
        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }
        double total_bundle_dry = data.getOrderDetails().getTotalDry();
        if (total_bundle_dry != 0) {
            holder.bundle_Dry_TextView.setText(String.valueOf(total_bundle_dry) + " MT");
        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }
        // Blocks are a double, so a total of 3.0 shows as 3.0, while zero takes the other branch
        // and shows as 0.
        double total_bundle_block = data.getOrderDetails().getTotalBlocks();
        if (total_bundle_block != 0) {
            holder.bundle_block_TextView.setText(String.valueOf(total_bundle_block));
        } else {
            holder.bundle_block_TextView.setText("0");
        }

        // Only the first two summary entries are used; a list of three or more is shown as two
        // retailers.
        List<OrderSummaryDetail> orderSummary = data.getOrderDetails().getOrderSummaryDetail();
        retailerQtyOuter1 = (LinearLayout) holder.itemView.findViewById(R.id.retailerQtyOuter1);
        retailerQtyOuter2 = (LinearLayout) holder.itemView.findViewById(R.id.retailerQtyOuter2);
        retailerCostOuterlayout1 = (LinearLayout) holder.itemView.findViewById(R.id.retailerCostOuterlayout1);
        retailerCostOuterlayout2 = (LinearLayout) holder.itemView.findViewById(R.id.retailerCostOuterlayout2);
        draft_Retailer_Outerlabel2 = (LinearLayout) holder.itemView.findViewById(R.id.draft_Retailer_Outerlabel2);

        if (orderSummary != null && orderSummary.size() >= 2) {
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            setCardTwoBelowData(data.getOrderDetails().getOrderSummaryDetail().get(1), holder);
            // These layout fields are adapter fields, not holder fields. They are looked up again
            // from the holder being bound just above, so the visibility changes land on this row.
            retailerQtyOuter1.setVisibility(View.VISIBLE);
            retailerQtyOuter2.setVisibility(View.VISIBLE);
            retailerCostOuterlayout1.setVisibility(View.VISIBLE);
            retailerCostOuterlayout2.setVisibility(View.VISIBLE);
            draft_Retailer_Outerlabel2.setVisibility(View.VISIBLE);
        } else if (orderSummary != null && orderSummary.size() == 1) {
            setCardOneBelowData(data.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            retailerQtyOuter1.setVisibility(View.VISIBLE);
            retailerCostOuterlayout1.setVisibility(View.VISIBLE);

            // With exactly one summary entry, the second retailer's blocks are hidden. A recycled
            // holder keeps the state it had before, so views hidden here stay GONE unless a later
            // bind sets them again. When the summary is null or empty, the retailer blocks are
            // hidden and the first retailer's labels are cleared.
            retailerQtyOuter2.setVisibility(View.GONE);
            draft_Retailer_Outerlabel2.setVisibility(View.GONE);
            retailerCostOuterlayout2.setVisibility(View.GONE);
        } else {
            holder.retailerOneTextView.setText("");
            holder.retLabel1.setText("");
            retailerQtyOuter1.setVisibility(View.GONE);
            retailerQtyOuter2.setVisibility(View.GONE);
            retailerCostOuterlayout1.setVisibility(View.GONE);
            retailerCostOuterlayout2.setVisibility(View.GONE);
            draft_Retailer_Outerlabel2.setVisibility(View.GONE);
        }

        // The listener captures this bind's data, so a recycled holder always reports the row it
        // currently shows, not the one it first held.
        holder.orderIdNumber.setOnClickListener(v -> ongoingItemClickListner.click(data));
        // A one-element array lets the lambda change the flag while staying effectively final. It
        // is rebuilt from data on every bind, so each row starts from its own getIsFav value.
        final boolean[] rowFav = {data.getIsFav()};
        holder.favourite_icon.setOnClickListener(view -> {
            int newColor;
            // This reads this row's own favourite flag. When it is false, the row is marked
            // favourite and the callback fires. Tapping an icon for a row that is already a
            // favourite does nothing more, so there is no way to unfavourite from here.
            if (rowFav[0]){
                  newColor = ContextCompat.getColor(context, R.color.orange);

            }else {
                rowFav[0] = true;
                isOrderFavIcon = true;
                newColor = ContextCompat.getColor(context, R.color.orange);
                // Passes only the request id; this code does not change data's favourite flag, so
                // the next bind tints the icon from whatever getIsFav then returns.
                favoriteOrderCallback.onMarkFavorite(data.getRequestId());
            }
            // Both branches choose orange, so the icon always appears marked after a tap.
            holder.favourite_icon.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);

        });
    }


    @Override
    public int getItemCount() {

        // Counts the filtered list, so while a search is active only the matches are laid out.
        return filteredDataList.size();


    }
    /**
     * Fills the first retailer's code, name, cost and quantity views on the given holder and
     * records that retailer's code, name and count in the shared fields. Code and name are written
     * only when both are present. A cost of 1250.5 shows as ₹1250.5, while null or zero shows ₹
     * 00.00.
     */
    public void setCardOneBelowData(OrderSummaryDetail response, ViewHolder holder) {

        // BUNDLE CARD 1 DATA
        if (response != null) {

            customerNameOne = response.getCustomerName();
            customerCodeOne = response.getSapCode();
            String shipTo = response.getSapCode();
            if ( shipTo != null && customerNameOne != null) {
                holder.retailerOneTextView.setText(shipTo);
                holder.retLabel1.setText(customerNameOne);
            }
            Double cardOne_bundle_cost_100 = response.getCost();
            // getCost() returns a boxed Double; a null cost is shown as zero.
            if (cardOne_bundle_cost_100 != null && cardOne_bundle_cost_100 != 0){

                holder.retCostTextView1.setText("₹"+cardOne_bundle_cost_100);
            } else {
                holder.retCostTextView1.setText("₹ 00.00");
            }

        }

        // BUNDLE CARD 1 DATA SUMMARY

        if ((response.getCount())!= null) {
            personnaOneCount = response.getCount();
        }
        holder.totItemTextView1.setText(String.valueOf(response.getCount()));

        // A missing dry, liquid or block value leaves that view's current text unchanged.
        if ((response.getDry()) != null) {
            holder.dryqtyTextView1.setText(response.getDry()+ " MT");
        }
        if ((response.getLiquid()) != null) {
            holder.liquidqtyTextView1.setText(response.getLiquid() + " Ltrs");
        }
        if ((response.getBlocks()) != null) {
            holder.blockTextView1.setText(String.valueOf(response.getBlocks()));
        }

    }

    /**
     * Works like setCardOneBelowData for the second retailer, but all of it sits inside the null
     * check. The code alone is enough to fill and show the name label, and the cost view is hidden
     * instead of showing zero.
     */
    public void setCardTwoBelowData(OrderSummaryDetail response, ViewHolder holder) {

        // BUNDLE CARD 2 DATA
        if (response != null) {
            customerNameTwo = response.getCustomerName();
            customerCodeTwo = response.getSapCode();
            String shipTo = response.getSapCode();
            if (shipTo != null) {
                holder.retailerTwoTextView.setText(shipTo);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }
            Double cardTwo_bundle_cost_100 = response.getCost();
            // The second card hides its cost view when the cost is zero, and a later non-zero bind
            // makes it visible again.
            if (cardTwo_bundle_cost_100 != null && cardTwo_bundle_cost_100 != 0){
                holder.retCostTextView2.setText("₹"+cardTwo_bundle_cost_100);
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.retCostTextView2.setText("₹ 00.00");
                holder.retCostTextView2.setVisibility(View.GONE);
            }

            // BUNDLE CARD 2 DATA SUMMARY
            if (response.getCount() != null) {
                personnaTwoCount = response.getCount();
                holder.totItemTextView2.setText(String.valueOf(response.getCount()));
            }
            if ((response.getDry()) != null) {
                holder.dryqtyTextView2.setText(response.getDry()+ " MT");
            }
            if ((response.getLiquid()) != null) {
                holder.liquidqtyTextView2.setText(response.getLiquid() + " Ltrs");
            }
            if ((response.getBlocks()) != null) {
                holder.blockTextView2.setText(String.valueOf(response.getBlocks()));
            }

        }
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lower-casing with the default locale and trimming make " REQ12 " search as
                // req12. A blank or all-space query gives a copy of all of dataList.
                String searchText = charSequence.toString().toLowerCase().trim();
                // A new list is built here, on the filter's worker thread, and only replaces the
                // list backing the visible rows in publishResults.
                List<DraftDataList> filtered = new ArrayList<>();
                if (TextUtils.isEmpty(searchText)) {
                    filtered.addAll(dataList);
                } else {
                    // Walks dataList in order, so matches keep the caller's ordering.
                    for (DraftDataList data : dataList) {
                        if (dataMatchesSearchQuery(data, searchText)) {
                            filtered.add(data);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The results hold the new list that performFiltering built, which replaces
                // filteredDataList here on the UI thread.
                filteredDataList = (List<DraftDataList>) filterResults.values;
                // The new list can differ in any way from the old one, so the whole list is
                // refreshed instead of sending item-level notifications.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * True when any listed field, lower-cased, contains the already lower-cased query; null fields
     * are skipped instead of failing. For example, query 12 matches request id REQ120 or order
     * number 4512. Dates and vehicle type are matched on their raw strings, so a date is found by
     * its stored form, not the dd/MM/yyyy text on the card, and a vehicle by its code, not its
     * label.
     */
    private boolean dataMatchesSearchQuery(DraftDataList data, String searchText) {
        // Check for null values before using them
        if (data == null || searchText == null) {
            return false;
        }

        // Check for null values and perform comparison
        if ((data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchText)) ||
                (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(searchText)) ||
                (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(searchText)) ||
                (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(searchText)) ||
                (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(searchText)) ||
                (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(searchText)) ||
                (data.getVehicleType() != null && data.getVehicleType().toLowerCase().contains(searchText)) ||
                (data.getOrderNo() != null && data.getOrderNo().toLowerCase().contains(searchText)) ||
                (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchText))) {
            return true;
        }

        return false;
    }

    /**
     * Looks up each child view once per inflated row, so every later bind reuses the same
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ongoingRequestid, orderIdNumber, createdDateTextView, shipToTextView, bundleNameTextView, deliveryDateTextView, vehicleTextView, distributorCostTextView, deliveryTimeTextView
                , bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView, retLabel1, retailerTwoTextView, retailerOneTextView,
                retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, blockTextView1, retLabel2, retCostTextView2, totItemTextView2,
                dryqtyTextView2, liquidqtyTextView2, blockTextView2, deliveryTimeSlot;
        TextView vehicleTypeTextView, addressTextView;
        CardView cardView;

        ImageView editDraftButton, deleteDraftButton, favourite_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            favourite_icon = itemView.findViewById(R.id.favourite_icon);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            ongoingRequestid = (TextView) itemView.findViewById(R.id.ongoingRequestidNumber);
            orderIdNumber = (TextView) itemView.findViewById(R.id.orderIdNumber);
            createdDateTextView = (TextView) itemView.findViewById(R.id.createdDateTextView);
            vehicleTypeTextView=(TextView) itemView.findViewById(R.id.vehicleTypeTextView);
            addressTextView=(TextView) itemView.findViewById(R.id.addressTextView);
            shipToTextView = (TextView) itemView.findViewById(R.id.shipToTextView);
            bundleNameTextView = (TextView) itemView.findViewById(R.id.bundenameTextView);
            deliveryDateTextView = (TextView) itemView.findViewById(R.id.deliverydateTextView);
            vehicleTextView = (TextView) itemView.findViewById(R.id.vehicletypeTextView);
            distributorCostTextView = (TextView) itemView.findViewById(R.id.distributorCostTextView);
            deliveryTimeTextView = (TextView) itemView.findViewById(R.id.deliveryTimeTextView);
            editDraftButton = (ImageView) itemView.findViewById(R.id.editDraftButton);
            deleteDraftButton = (ImageView) itemView.findViewById(R.id.deleteDraftButton);


            bundle_itemTextview = (TextView) itemView.findViewById(R.id.bundle_itemTextview);
            bundle_Dry_TextView = (TextView) itemView.findViewById(R.id.bundle_Dry_TextView);
            bundle_liquid_TextView = (TextView) itemView.findViewById(R.id.bundle_liquid_TextView);
            bundle_block_TextView = (TextView) itemView.findViewById(R.id.bundle_block_TextView);

            retLabel1 = (TextView) itemView.findViewById(R.id.retLabel1);
            retailerTwoTextView = (TextView) itemView.findViewById(R.id.retailerTwoTextView);
            retailerOneTextView = (TextView) itemView.findViewById(R.id.retailerOneTextView);
            retCostTextView1 = (TextView) itemView.findViewById(R.id.retCostTextView1);
            totItemTextView1 = (TextView) itemView.findViewById(R.id.totItemTextView1);
            dryqtyTextView1 = (TextView) itemView.findViewById(R.id.dryqtyTextView1);
            liquidqtyTextView1 = (TextView) itemView.findViewById(R.id.liquidqtyTextView1);
            blockTextView1 = (TextView) itemView.findViewById(R.id.blockTextView1);
            retLabel2 = (TextView) itemView.findViewById(R.id.retLabel2);
            retCostTextView2 = (TextView) itemView.findViewById(R.id.retCostTextView2);
            totItemTextView2 = (TextView) itemView.findViewById(R.id.totItemTextView2);
            dryqtyTextView2 = (TextView) itemView.findViewById(R.id.dryqtyTextView2);
            liquidqtyTextView2 = (TextView) itemView.findViewById(R.id.liquidqtyTextView2);
            blockTextView2 = (TextView) itemView.findViewById(R.id.blockTextView2);
            // These names resolve to the enclosing adapter's fields, so each newly created holder
            // overwrites the shared layout references.
            retailerQtyOuter1 = (LinearLayout) itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = (LinearLayout) itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = (LinearLayout) itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = (LinearLayout) itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = (LinearLayout) itemView.findViewById(R.id.draft_Retailer_Outerlabel2);
            deliveryTimeSlot = itemView.findViewById(R.id.deliveryTimeSlot);

        }


    }
    /**
     * Receives the whole row object when that row's order number is tapped.
     */
    public interface OngoingItemClickListner {
        void click(DraftDataList draftItem);
    }

    /**
     * Receives a row's request id when its favourite icon is tapped while that row's captured flag
     * is still false, so at most once per bind.
     */
    public interface FavoriteOrderCallback {
        void onMarkFavorite(String requestId);
    }
}
