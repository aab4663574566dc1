/*
 * Shows dispatched orders as cards in a RecyclerView, lets the user search them and mark them as
 * favourites. The constructor keeps the caller's list and makes a working copy. onBindViewHolder
 * reads each row from that copy and fills the card: status, vehicle, dates, address, totals and up
 * to two summary cards, through the card helpers. The Filter built by getFilter rebuilds the copy
 * from the caller's list and refreshes the whole adapter. Taps on the order number and on the
 * favourite icon go out through the two callback interfaces.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.annotation.SuppressLint;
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
import java.util.Date;
import java.util.List;

/**
 * Two lists back the adapter. dataList is the caller's own list, kept by reference.
 * filteredDataList holds the rows on screen, and every position and the item count refer to it.
 */
public class BPDDispatchedAdapterNew extends RecyclerView.Adapter<BPDDispatchedAdapterNew.ViewHolder> implements Filterable {

    boolean isOrderFavIcon = false;
    private List<DraftDataList> filteredDataList;

    /**
     * Called straight from the order number's tap handler with no null check, so it must be
     * non-null before any row is tapped.
     */
    DispatchedItemClickListner dispatchedItemClickListner;

    private LinearLayout retailerQtyOuter1;
    private LinearLayout retailerQtyOuter2;
    private LinearLayout retailerCostOuterlayout1;
    private LinearLayout retailerCostOuterlayout2;

    private LinearLayout draft_Retailer_Outerlabel2;

    private Context context;
    private List<DraftDataList> dataList;
    private String orderRef;
    int personnaOneCount = 0;
    int personnaTwoCount = 0;
    private String customerNameOne;
    private String customerCodeOne;
    private String customerNameTwo;
    private String customerCodeTwo;
    /**
     * Called when an icon is tapped on a row that is not yet marked and has a request id. It must
     * be non-null by then.
     */
    private FavoriteOrderCallbackdispatched favoriteOrderCallback;
    /**
     * Receives only the request id. The shown adapter code never changes the row's isFav, so a row
     * shows as a favourite on later binds only if getIsFav then returns true.
     */
    public interface FavoriteOrderCallbackdispatched {
        void onMarkFavorite(String orderRef);
    }


    /**
     * No argument is checked. dataList must be non-null because the copy constructor below reads
     * it. The listener and callback are only used when a row is tapped.
     */
    public BPDDispatchedAdapterNew(Context context, List<DraftDataList> dataList, DispatchedItemClickListner dispatchedItemClickListner, FavoriteOrderCallbackdispatched favoriteOrderCallback) {
        this.context = context;
        this.dataList = dataList;
        this.dispatchedItemClickListner = dispatchedItemClickListner;
        this.favoriteOrderCallback = favoriteOrderCallback;
        // The filtered list is a separate copy. Filtering replaces only this copy and reads from
        // dataList, so dataList must stay non-null and be the source of truth for searches.
        this.filteredDataList = new ArrayList<>(dataList);
    }

    @NonNull
    @Override
    public BPDDispatchedAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item take layout params from the
        // RecyclerView, which then attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bpd_dispatched_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The position counts into the current search result, not into dataList, so the same
        // position can mean a different order after a filter runs.
        DraftDataList draftDataList = filteredDataList.get(position);

        // Set data to views in the ViewHolder
        holder.dispatchedRequestid.setText(draftDataList.getRequestId());
        holder.shipToTextView.setText(draftDataList.getShipToName());
        holder.invoice_noTextview.setText(draftDataList.getInvoiceNo());
        holder.bundleNameTextView.setText(draftDataList.getBundleName());
        holder.orderIdNumber.setText(draftDataList.getOrderNo());


        String deliveryDate = draftDataList.getDeliveryDate();
        // Overwritten on every bind, so it holds the request id of whichever row was bound most
        // recently, not of any particular row.
        orderRef = draftDataList.getRequestId();

        boolean isFav = draftDataList.getIsFav();
        // This flag lives on the adapter and is shared by all rows. Each bind overwrites it with
        // the current row's value; the click handler reads the holder's own copy instead.
        isOrderFavIcon = isFav;
        holder.isFavMarked = isFav;

        // Both branches set a tint, so a recycled icon never keeps the previous row's colour.
        if(isOrderFavIcon){
            int color = ContextCompat.getColor(context, R.color.orange);
            holder.favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        }else{
            int color = ContextCompat.getColor(context, R.color.grey_dark);
            holder.favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        TextView textView = holder.statusTextview;
        boolean ePODDone = draftDataList.isEpodDone();
        boolean isPartialEpodDone = draftDataList.isPartialEpodDone();

        // The full-done flag is checked first, so a row with both flags true shows as done in
        // green.
        if (ePODDone) {
            textView.setText("ePOD Done");
            int color = ContextCompat.getColor(context, R.color.green);
            textView.setTextColor(color);
        } else if (isPartialEpodDone) {
            textView.setText("Partial ePOD Done");
            int color = ContextCompat.getColor(context, R.color.orange);
            textView.setTextColor(color);
        } else {
            textView.setText("ePOD Pending");
            int color = ContextCompat.getColor(context, R.color.red);
            textView.setTextColor(color);
        }

        String vehicleType = draftDataList.getVehicleType();
        if (vehicleType != null) {
            // Only the exact codes "1" and "2" get a label. Any other string, including an empty
            // one, falls through to N/A, as null does below.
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


        // Parts are joined with fixed separators. For example "A", "B", "C" and zip "123" show as
        // "A, B, C - 123".
        holder.addressTextView.setText(draftDataList.getShipToAddr1() + ", " + draftDataList.getShipToAddr2() + ", " + draftDataList.getShipToAddr3() + " - " + draftDataList.getZipCode());

        String inputDate = draftDataList.getCreatedDate();
        if (inputDate != null) {
            // Only a value with a "T" separator gets shown. A value without one, even if it is a
            // valid date, shows N/A.
            if (inputDate.contains("T")) {
                // Split the input into date and time components
                String[] dateTimeParts = inputDate.split("T");
                // Two parts means exactly one "T" with text after it. split drops trailing empty
                // strings, so a value ending in "T" gives one part and lands in N/A.
                if (dateTimeParts.length == 2) {
                    String datePart = dateTimeParts[0];
                    String timePart = dateTimeParts[1];

                    // The whole original string is passed here, not datePart, and the result
                    // becomes the text before the " | " separator.
                    inputDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", inputDate);

                    // Parse the original time format
                    SimpleDateFormat originalTimeFormat = new SimpleDateFormat("HH:mm:ss");

                    // Define the desired time format
                    SimpleDateFormat desiredTimeFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        // Parse the original time
                        Date parsedTime = originalTimeFormat.parse(timePart);

                        // Format the time in the desired format
                        String formattedTime = desiredTimeFormat.format(parsedTime);

                        // Create the full date-time string
                        String fullDateTime = inputDate + " | " + formattedTime;

                        // Set the formatted date-time to the TextView
                        holder.createdDateTextView.setText(fullDateTime);
                    } catch (ParseException e) {
                        // Fall back when the time can't be parsed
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

        // Only a value containing "T" is reformatted. Any other value, including an empty string,
        // is shown exactly as received.
        if (deliveryDate != null) {
            // Check if the date contains "T"
            if (deliveryDate.contains("T")) {
                // Format the date
                deliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            }

            // Use the formatted or original date
            holder.deliveryDateTextView.setText(deliveryDate);
        } else {
            // If delivery date is null, set "N/A"
            holder.deliveryDateTextView.setText("N/A");
        }


        String deliveryTimeSlot = draftDataList.getDeliveryTimeSlot();
        if (deliveryTimeSlot != null) {
            // The slot text is shown as received. Only null is replaced.
            holder.deliveryTimeSlot.setText(String.valueOf(deliveryTimeSlot));
        } else {
            holder.deliveryTimeSlot.setText("N/A");
        }

        // A row with no order details shows zero totals and no summary entries. The zero branches
        // print the same digit the non-zero branch would, except for the dry total.
        int totalItemCount = draftDataList.getOrderDetails() != null ? draftDataList.getOrderDetails().getTotalItemCount() : 0;
        if (totalItemCount != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(totalItemCount));
        } else {
            holder.bundle_itemTextview.setText("0");
        }

        int liqValue = draftDataList.getOrderDetails() != null ? draftDataList.getOrderDetails().getTotalLiquid() : 0;
        if (liqValue != 0) {
            holder.bundle_liquid_TextView.setText(String.valueOf(liqValue) + " Ltrs");
        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }

        // getTotalDry is widened to double, so a non-zero total prints with a decimal point. For
        // example, 2.5 shows as "2.5 MT".
        double quantityValue = draftDataList.getOrderDetails() != null ? draftDataList.getOrderDetails().getTotalDry() : 0;
        if (quantityValue != 0) {
            holder.bundle_Dry_TextView.setText(String.valueOf(quantityValue) + " MT");
        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }

        // The block total is also a double. A non-zero 4 shows as "4.0", while the zero branch
        // writes "0" with no decimal.
        double totalBlkValue = draftDataList.getOrderDetails() != null ? draftDataList.getOrderDetails().getTotalBlocks() : 0;
        if (totalBlkValue != 0) {
            holder.bundle_block_TextView.setText(String.valueOf(totalBlkValue));
        } else {
            holder.bundle_block_TextView.setText("0");
        }

        // Missing order details give a null list here, which takes the last branch below.
        List<OrderSummaryDetail> orderSummaryDetail = draftDataList.getOrderDetails() != null ? draftDataList.getOrderDetails().getOrderSummaryDetail() : null;

        // Only the first two summary entries are shown. A third or later entry is ignored. A card
        // with no entry is cleared, so a recycled holder shows nothing of the order it showed before.
        if (orderSummaryDetail != null && orderSummaryDetail.size() >= 2) {
            setCardOneBelowData(draftDataList.getOrderDetails().getOrderSummaryDetail().get(0), holder);
            setCardTwoBelowData(draftDataList.getOrderDetails().getOrderSummaryDetail().get(1), holder);

            // These visibility changes go to this holder's layout fields, so they act on the
            // row being bound. When the list has fewer than one entry,
            // nothing is set and whatever visibility was left from earlier stays.
            holder.retailerQtyOuter1.setVisibility(View.VISIBLE);
            holder.retailerQtyOuter2.setVisibility(View.VISIBLE);
            holder.retailerCostOuterlayout1.setVisibility(View.VISIBLE);
            holder.retailerCostOuterlayout2.setVisibility(View.VISIBLE);
            holder.draft_Retailer_Outerlabel2.setVisibility(View.VISIBLE);

        } else if (orderSummaryDetail != null && orderSummaryDetail.size() == 1) {
            setCardOneBelowData(draftDataList.getOrderDetails().getOrderSummaryDetail().get(0), holder);

            holder.retailerQtyOuter2.setVisibility(View.GONE);
            holder.draft_Retailer_Outerlabel2.setVisibility(View.GONE);
            holder.retailerCostOuterlayout2.setVisibility(View.GONE);
            clearCardTwoBelowData(holder);
        } else {
            clearCardOneBelowData(holder);
            clearCardTwoBelowData(holder);
        }

        // The lambda captures this bind's row object. The listener is replaced on every bind, so a
        // recycled holder always reports the row it currently shows.
        holder.orderIdNumber.setOnClickListener(view -> {
            // Call the callback method with the clicked item
            dispatchedItemClickListner.click(draftDataList);
        });

        // The icon only ever turns orange on click. If the row's flag is false, it becomes true
        // and the callback fires once with this row's request id. If the flag is already true, the
        // click only repaints the icon and no callback is made.
        holder.favourite_icon.setOnClickListener(view -> {
            int color = ContextCompat.getColor(context, R.color.orange);
            // Every branch assigns orange, so this test only decides whether to set the flag and
            // notify, never which colour is used.
            if(holder.isFavMarked){
                color = ContextCompat.getColor(context, R.color.orange);
            }else{
                holder.isFavMarked = true;
                color = ContextCompat.getColor(context, R.color.orange);
                // A row with no request id is still flagged and turned orange but sends no
                // callback. Because the flag is now true, a second tap will not try again, until
                // the next bind resets the flag from getIsFav.
                if (draftDataList.getRequestId() != null) {

                    favoriteOrderCallback.onMarkFavorite(draftDataList.getRequestId());

                }
            }

            holder.favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        });

    }

    @Override
    public int getItemCount() {
        // Guards a null filtered list. The constructor and publishResults always set a list.
        return filteredDataList == null ? 0 : filteredDataList.size();
    }

    /**
     * Fills the first summary card from one entry. The SAP code and the name are written together,
     * and only when both are non-null. The name and code are also stored in adapter fields that
     * every row shares, so they end up holding whichever card was bound last.
     */
    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail, BPDDispatchedAdapterNew.ViewHolder holder) {
        if (orderSummaryDetail != null) {
            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();
            if (orderSummaryDetail.getSapCode() != null) {
                String sapCode = orderSummaryDetail.getSapCode();
                if (sapCode != null && customerNameOne != null) {
                    holder.retailerOneTextView.setText(sapCode);
                    holder.retLabel1.setText(customerNameOne);
                }
            }

            Double cost = orderSummaryDetail.getCost();
            // A null cost is shown as zero. A non-zero cost is printed with Double's own
            // formatting, so 150 shows as "₹150.0".
            if (cost != null && cost.doubleValue() != 0.0) {
                holder.retCostTextView1.setText("₹" + cost);
            } else {
                holder.retCostTextView1.setText("₹ 00.00");
            }
        }

        // The count goes into an adapter-wide field that each bind of a first card overwrites.
        if (orderSummaryDetail.getCount() != null) {
            personnaOneCount = orderSummaryDetail.getCount();
        }

        holder.totItemTextView1.setText(String.valueOf(orderSummaryDetail.getCount()));

        // Each quantity is written only when present, using the value's own string form plus a
        // unit suffix.
        if (orderSummaryDetail.getDry() != null) {
            holder.dryqtyTextView1.setText((new StringBuilder()).append(orderSummaryDetail.getDry()).append(" MT").toString());
        }

        if (orderSummaryDetail.getLiquid() != null) {
            holder.liquidqtyTextView1.setText((new StringBuilder()).append(orderSummaryDetail.getLiquid()).append(" Ltrs").toString());
        }

        if (orderSummaryDetail.getBlocks() != null) {
            holder.blockTextView1.setText(String.valueOf(orderSummaryDetail.getBlocks()));
        }
    }

    /**
     * Differs from the first-card helper: the label is written even when the name is null, the
     * label and cost views are made visible, a zero cost hides the cost view, and every write
     * stays inside the null check.
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail, BPDDispatchedAdapterNew.ViewHolder holder) {
        if (orderSummaryDetail != null) {
            customerNameTwo = orderSummaryDetail.getCustomerName();
            customerCodeTwo = orderSummaryDetail.getSapCode();
            if (orderSummaryDetail.getSapCode() != null) {
                String sapCode = orderSummaryDetail.getSapCode();
                if (sapCode != null) {
                    holder.retailerTwoTextView.setText(sapCode);
                    holder.retLabel2.setText(customerNameTwo);
                    // The label is set visible here. No shown code hides it, so once shown on a
                    // holder it stays visible.
                    holder.retLabel2.setVisibility(View.VISIBLE);
                }
            }

            Double cost = orderSummaryDetail.getCost();
            if (cost != null && cost.doubleValue() != 0.0) {
                holder.retCostTextView2.setText("₹" + cost);
                holder.retCostTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.retCostTextView2.setText("₹ 00.00");
                // A zero cost on the second card hides the cost view. The non-zero branch shows
                // it again, so a recycled holder shows it for later rows with a cost.
                holder.retCostTextView2.setVisibility(View.GONE);
            }

            // Writes the second count into another shared adapter field, and writes the count view
            // only when a count exists.
            if (orderSummaryDetail.getCount() != null) {
                personnaTwoCount = orderSummaryDetail.getCount();
                holder.totItemTextView2.setText(String.valueOf(orderSummaryDetail.getCount()));
            }

            if (orderSummaryDetail.getDry() != null) {
                holder.dryqtyTextView2.setText((new StringBuilder()).append(orderSummaryDetail.getDry()).append(" MT").toString());
            }

            if (orderSummaryDetail.getLiquid() != null) {
                holder.liquidqtyTextView2.setText((new StringBuilder()).append(orderSummaryDetail.getLiquid()).append(" Ltrs").toString());
            }

            if (orderSummaryDetail.getBlocks() != null) {
                holder.blockTextView2.setText(String.valueOf(orderSummaryDetail.getBlocks()));
            }
        }
    }

    /**
     * Only blanks the text. Visibility of the card's views and layouts is left unchanged.
     */
    private void clearCardOneBelowData(BPDDispatchedAdapterNew.ViewHolder holder) {
        holder.retailerOneTextView.setText("");
        holder.retLabel1.setText("");
        holder.retCostTextView1.setText("");
        holder.totItemTextView1.setText("");
        holder.dryqtyTextView1.setText("");
        holder.liquidqtyTextView1.setText("");
        holder.blockTextView1.setText("");
    }

    /**
     * Blanks the second card's text. Hiding its layouts is done by the caller in the one-entry
     * branch.
     */
    private void clearCardTwoBelowData(BPDDispatchedAdapterNew.ViewHolder holder) {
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
        // Each call builds a new Filter. Android's Filter runs performFiltering on a worker thread
        // and publishResults on the UI thread, so dataList is read off the UI thread while the
        // filter runs.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lower-cases with the default locale and trims. For example, " ABC " becomes
                // "abc", and a query of only spaces becomes empty.
                String searchString = charSequence.toString().toLowerCase().trim();
                // This fills a new list, leaving the one the adapter reads in onBindViewHolder and
                // getItemCount untouched. Results are handed back as the new instance, and
                // publishResults assigns it to the field on the UI thread.
                List<DraftDataList> newList = new ArrayList<>();

                // An empty query copies all of dataList. This makes a fresh snapshot of the
                // caller's list, including any rows it added since construction.
                if (TextUtils.isEmpty(searchString)) {
                    newList.addAll(dataList);
                } else {
                    for (DraftDataList data : dataList) {
                        if (dataMatchesSearchQuery(data, searchString)) {
                            newList.add(data);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = newList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // An unchecked cast. performFiltering always stores an ArrayList of rows in
                // values.
                filteredDataList = (List<DraftDataList>) filterResults.values;
                // The whole list may have changed, so every row is rebound rather than updated one
                // by one.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A row matches if any of eight fields contains the query as a substring, ignoring case. A
     * null row never matches, and null fields are skipped. The search runs on raw values, not on
     * displayed text: dates are matched in their received form and the vehicle type by its code,
     * so "2" matches but the shown label does not. Request id is tested twice, which does not
     * change the result.
     */
    private boolean dataMatchesSearchQuery(DraftDataList data, String searchString) {
        return data != null && searchString != null &&
                ((data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchString)) ||
                        (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(searchString)) ||
                        (data.getOrderNo() != null && data.getOrderNo().toLowerCase().contains(searchString)) ||
                        (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(searchString)) ||
                        (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(searchString)) ||
                        (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(searchString)) ||
                        (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(searchString)) ||
                        (data.getVehicleType() != null && data.getVehicleType().toLowerCase().contains(searchString)) ||
                        (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchString)));
    }



    /**
     * Looks up every child view once per inflated row, so binding only sets values. Each holder
     * also carries its own favourite flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView favourite_icon;
        CardView cardView;
        TextView dispatchedRequestid;
        TextView orderIdNumber;
        TextView statusTextview;
        TextView vehicleTypeTextView;
        TextView createdDateTextView;
        TextView addressTextView;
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

        TextView deliveryTimeSlot;

        TextView invoice_noTextview;

        LinearLayout retailerQtyOuter1;
        LinearLayout retailerQtyOuter2;
        LinearLayout retailerCostOuterlayout1;
        LinearLayout retailerCostOuterlayout2;
        LinearLayout draft_Retailer_Outerlabel2;

        /**
         * Set from the row's isFav on every bind, and set to true by a tap. It decides whether a
         * tap sends the favourite callback.
         */
        boolean isFavMarked;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // findViewById returns null for an id missing from the inflated layout. Every view
            // that onBindViewHolder writes to must exist in that layout, or binding fails on the
            // first write.
            favourite_icon = itemView.findViewById(R.id.favourite_icon);
            cardView = itemView.findViewById(R.id.cardView);
            dispatchedRequestid = itemView.findViewById(R.id.dispatchedRequestidNumber);
            orderIdNumber = itemView.findViewById(R.id.orderIdNumber);
            statusTextview = itemView.findViewById(R.id.statusTextview);
            vehicleTypeTextView = itemView.findViewById(R.id.vehicleTypeTextView);
            createdDateTextView = itemView.findViewById(R.id.createdDateTextView);
            addressTextView = itemView.findViewById(R.id.addressTextView);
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

            // These four layouts and the label below are stored on this holder, so they point
            // into this holder's own row.
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);
            deliveryTimeSlot = itemView.findViewById(R.id.deliveryTimeSlot);
            invoice_noTextview = itemView.findViewById(R.id.invoice_noTextview);

        }
    }

    /**
     * Receives the full row object when its order number is tapped. The object comes from the
     * filtered list as it was at bind time.
     */
    public interface DispatchedItemClickListner {
        void click(DraftDataList draftDataList);
    }
}
