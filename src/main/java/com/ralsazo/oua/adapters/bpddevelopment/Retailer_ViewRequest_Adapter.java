/*
 * Binds a list of retailer request records into RecyclerView cards, formatting ids, ship-to,
 * bundle, dates, status, vehicle, cost and quantity totals, and supports text search through a
 * Filter. The constructor keeps the caller's full list and a copy of it. Binding, counting and
 * filter results all read the copy, while each filtering pass scans the full list. Tapping a row's
 * favourite icon reports a newly marked request through the favourite callback, and a Pending
 * row's edit button hands its record to the fragment. The first order summary entry fills the
 * row's first quantity card.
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
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersRequestSentDatum;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsRetailerFragmentV2New;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Retailer_ViewRequest_Adapter extends RecyclerView.Adapter<Retailer_ViewRequest_Adapter.ViewHolder> implements Filterable {
    private Context context;
    private List<BPDRetailersRequestSentDatum> dataList;
    /**
     * Rows currently shown. publishResults replaces the whole reference, and the caller's dataList
     * is never modified here.
     */
    private List<BPDRetailersRequestSentDatum> filteredDataList;
    private OrderListTabsRetailerFragmentV2New fragment;
    /**
     * Holds the flag of the row bound most recently. Each bind overwrites it before reading it, so
     * it carries no per-row state between binds.
     */
    boolean isOrderFavIcon = false;
    ViewRequestItemClickListner viewRequestItemClickListner;
    private FavoriteOrderCallbackRequest favoriteOrderCallback;
    /**
     * Written by the card setters on each call, so these hold the values of whichever row was
     * filled last, not one value per row.
     */
    private String orderRef, customerNameOne, customerNameTwo, customerCodeOne, customerCodeTwo;
    int personnaOneCount = 0, personnaTwoCount = 0;
    private LinearLayout retailerQtyOuter1, retailerQtyOuter2, retailerCostOuterlayout1, retailerCostOuterlayout2;
    private LinearLayout draft_Retailer_Outerlabel2;

    /**
     * Called with a request id when a row that was not already a favourite has its icon tapped.
     */
    public interface FavoriteOrderCallbackRequest {
        void onMarkFavorite(String orderid);
    }

    public Retailer_ViewRequest_Adapter(Context context, List<BPDRetailersRequestSentDatum> dataList, ViewRequestItemClickListner listener, OrderListTabsRetailerFragmentV2New fragment, FavoriteOrderCallbackRequest callback) {
        this.context = context;
        this.dataList = dataList;
        this.viewRequestItemClickListner = listener;
        this.favoriteOrderCallback = callback;
        this.fragment = fragment;
        // This is a separate copy, so the filter can replace the shown rows without
        // emptying the caller's full list.
        filteredDataList = new ArrayList<>(dataList);
    }

    @Override
    public Retailer_ViewRequest_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. Passing parent
        // still lets the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_viewrequest_section, parent, false);
        return new Retailer_ViewRequest_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the filtered list, which matches the count getItemCount reports.
        BPDRetailersRequestSentDatum data = filteredDataList.get(position);
        holder.dispatchedRequestid.setText(data.getRequestId());

        // Only a non-null name is written. Otherwise the view keeps whatever text it last had.
        if (data.getShipToName() != null) {
            holder.shipToTextView.setText(data.getShipToName());
        }

        holder.bundleNameTextView.setText(data.getBundleName());

        String deliveryDate = data.getDeliveryDate();
        if (deliveryDate != null) {
            // Only values containing "T" are converted through AppConstants with the dd/MM/yyyy
            // pattern. Other non-null strings are shown as received, and null shows "N/A".
            if (deliveryDate.contains("T"))
                deliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            holder.deliveryDateTextView.setText(deliveryDate);
        } else {
            holder.deliveryDateTextView.setText("N/A");
        }
        orderRef = data.getRequestId();

        TextView statusTextView = holder.statusTextview;
        TextView reasonTextview = holder.reasonTextview;

        // SRC_IN makes the tint replace the icon's own colours: orange for a favourite, dark grey
        // otherwise.
        isOrderFavIcon = data.getIsFav();
        if (isOrderFavIcon) {
            int iconColor = ContextCompat.getColor(context, R.color.orange);
            holder.favourite_icon.setColorFilter(iconColor, android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            int iconColor = ContextCompat.getColor(context, R.color.grey_dark);
            holder.favourite_icon.setColorFilter(iconColor, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // Status is matched case-insensitively: "pending" shows "Pending" in orange with the edit
        // button visible, "Rejected" shows red, "Short Closed" shows green, and any other value or
        // null shows "N/A". Every branch sets the button's visibility, so a recycled holder never
        // keeps a stale button.
        if (data.getStatus() != null) {
            if (data.getStatus().equalsIgnoreCase("Pending")) {
                statusTextView.setText("Pending");
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.editDraftButton.setVisibility(View.VISIBLE);

            }


            else if (data.getStatus() != null) {
                if (data.getStatus().equalsIgnoreCase("Rejected")) {
                    statusTextView.setText("Rejected");
                    statusTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.editDraftButton.setVisibility(View.GONE);
                } else if (data.getStatus() != null) {
                    if (data.getStatus().equalsIgnoreCase("Short Closed")) {
                        statusTextView.setText("Short Closed");
                        statusTextView.setTextColor(ContextCompat.getColor(context, R.color.green));
                        holder.editDraftButton.setVisibility(View.GONE);
                    } else {
                        statusTextView.setText("N/A");
                        holder.editDraftButton.setVisibility(View.GONE);
                    }
                }
            }
        } else if (data.getStatus() == null) {
            statusTextView.setText("N/A");
            holder.editDraftButton.setVisibility(View.GONE);
        }
        // A null reason clears the text, so a recycled holder does not keep an earlier row's
        // reason.
        if (data.getReason() != null) {
            reasonTextview.setText(data.getReason());
            reasonTextview.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            reasonTextview.setText("");
        }

        String createdDate = data.getCreatedDate();

        // Only a value with exactly one "T" gets a date-and-time label. The date comes from
        // converting the whole string through AppConstants, and the time part goes from 24-hour to
        // 12-hour, for example "14:30:00" becomes "02:30 PM", joined as "date | time". Any other
        // shape or an unparseable time shows "N/A".
        if (createdDate != null) {
            if (createdDate.contains("T")) {
                String[] parts = createdDate.split("T");
                if (parts.length == 2) {
                    String datePart = parts[0];
                    String timePart = parts[1];
                    datePart = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createdDate);
                    // DateFormat.parse(String) reads from the start and ignores trailing text, so
                    // a time part like "14:30:00.123" still parses as 14:30:00.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        Date time = inputFormat.parse(timePart); // Parse the time part
                        String formattedTime = outputFormat.format(time); // Format to AM/PM format

                        String finalDateTime = datePart + " | " + formattedTime;
                        holder.deliveryTimeTextView.setText(finalDateTime);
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

        // The match is exact and case-sensitive: "1" and "2" each map to a fixed label, while any
        // other code or null shows "N/A".
        if (vehicleType != null) {
            if (vehicleType.equals("1"))
                holder.vehicleTextView.setText("Self Vehicle");
            else if (vehicleType.equals("2"))
                holder.vehicleTextView.setText("Ultratech Vehicle");
            else
                holder.vehicleTextView.setText("N/A");
        } else {
            holder.vehicleTextView.setText("N/A");
        }
        // Each row must carry order details, because this and the reads below call
        // getOrderDetails() without a null check.
        String costText = data.getOrderDetails().getTotalCost();
        if (costText != null) {
            // A cost gets the rupee sign with no space, for example "1250.50" becomes "₹1250.50".
            // The fallback text has a space.
            holder.distributorCostTextView.setText("₹" + costText);
        } else {
            holder.distributorCostTextView.setText("₹ 0.00");
        }
        Double totalItem = data.getOrderDetails().getTotalItemCount();
        if (totalItem != null) {
            // The count is a Double, so String.valueOf shows 3 items as "3.0".
            holder.bundle_itemTextview.setText(String.valueOf(totalItem));
        } else {
            holder.bundle_itemTextview.setText("0");
        }
        Double totalLiquid = data.getOrderDetails().getTotalLiquid();
        if (totalLiquid != null) {
            // String concatenation prints the Double as is, so 12.5 becomes "12.5 Ltrs".
            holder.bundle_liquid_TextView.setText(totalLiquid + " Ltrs");
        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }
        String totalDry = data.getOrderDetails().getTotalDry();
        if (totalDry != null) {
            holder.bundle_Dry_TextView.setText(totalDry + " MT");
        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }
        String totalBlocks = data.getOrderDetails().getTotalBlocks();
        if (totalBlocks != null) {
            holder.bundle_block_TextView.setText(String.valueOf(totalBlocks));
        } else {
            holder.bundle_block_TextView.setText("0");
        }

        // An empty or null summary list clears the card-one fields, so a recycled holder shows
        // nothing of the request it showed before.
        List<OrderSummaryDetail> orderSummaryDetail = data.getOrderDetails().getOrderSummaryDetail();
        // Hidden on every bind so that a recycled holder does not stay visible. It is shown again
        // only when there are two or more summary entries.
        holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.GONE);
        // With two or more entries, the first one fills card one and the outer block is shown.
        // With exactly one entry, card one is filled but the block stays hidden.
        if (orderSummaryDetail != null && orderSummaryDetail.size() >= 2) {
            OrderSummaryDetail orderSummaryDetailModel = data.getOrderDetails().getOrderSummaryDetail().get(0);
            setCardOneBelowData(orderSummaryDetailModel, holder);
            holder.itemView.findViewById(R.id.retailerQtyOuter1).setVisibility(View.VISIBLE);
        } else if (orderSummaryDetail != null && orderSummaryDetail.size() == 1) {
            OrderSummaryDetail orderSummaryDetailModel = data.getOrderDetails().getOrderSummaryDetail().get(0);
            setCardOneBelowData(orderSummaryDetailModel, holder);
        } else {
            clearCardOneBelowData(holder);
        }
        // A one-element array lets the anonymous listener change the flag it captured. Each bind
        // creates a new array seeded from the record, so the marked state lasts only until the
        // holder is bound again.
        final boolean[] rowFav = {isOrderFavIcon};
        holder.favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row that is already a favourite is only re-tinted. Otherwise the flag is set,
                // the icon turns orange and, when the request id is non-null, the callback is
                // told. Nothing here turns the icon back to grey or changes the record's own flag.
                if (rowFav[0]) {
                    int iconColor = ContextCompat.getColor(context, R.color.orange);
                    holder.favourite_icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

                } else {
                    rowFav[0] = true;
                    int iconColor = ContextCompat.getColor(context, R.color.orange);
                    holder.favourite_icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                    if (data.getRequestId() != null)
                        favoriteOrderCallback.onMarkFavorite(data.getRequestId());
                }
            }
        });

        // Passes the bound record to the fragment when one was supplied. The button is visible
        // only on Pending rows.
        holder.editDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    fragment.showClearCartPopViewrequest(data);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows.
        return filteredDataList == null ? 0 : filteredDataList.size();
    }

    /**
     * Copies the entry's customer name and SAP code into adapter fields and its count into
     * personnaOneCount, then writes the quantity views. Dry, liquid and blocks are left untouched
     * when null. The count is written unconditionally, and String.valueOf turns a null count into
     * the text "null".
     */
    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {
        if (orderSummaryDetail != null) {
            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();
            orderSummaryDetail.getSapCode();
        }
        if (orderSummaryDetail.getCount() != null) {
            personnaOneCount = orderSummaryDetail.getCount();
        }
        holder.totItemTextView1.setText(String.valueOf(orderSummaryDetail.getCount()));
        if (orderSummaryDetail.getDry() != null)
            holder.dryqtyTextView1.setText(orderSummaryDetail.getDry() + " MT");
        if (orderSummaryDetail.getLiquid() != null)
            holder.liquidqtyTextView1.setText(orderSummaryDetail.getLiquid() + " Ltrs");
        if (orderSummaryDetail.getBlocks() != null)
            holder.blockTextView1.setText(String.valueOf(orderSummaryDetail.getBlocks()));

    }

    /**
     * Clears only the four quantity views. The customer name, code and count fields keep their
     * last values.
     */
    private void clearCardOneBelowData(ViewHolder holder) {
        holder.totItemTextView1.setText("");
        holder.dryqtyTextView1.setText("");
        holder.liquidqtyTextView1.setText("");
        holder.blockTextView1.setText("");
    }

    /**
     * Fills the second card from one entry, doing nothing when the entry is null. The SAP code and
     * name are written, and the label shown, only when the SAP code is non-null. The cost is
     * unboxed and compared with zero: a non-zero cost shows "₹" plus its value, while zero writes
     * a placeholder and hides the cost view.
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail, ViewHolder holder) {

        if (orderSummaryDetail != null) {
            customerNameTwo = orderSummaryDetail.getCustomerName();
            customerCodeTwo = orderSummaryDetail.getSapCode();
            String sapCode = orderSummaryDetail.getSapCode();
            if (sapCode != null) {
                holder.retailerTwoTextView.setText(sapCode);
                holder.retLabel2.setText(customerNameTwo);

                holder.retLabel2.setVisibility(View.VISIBLE);
            }
            Double tempPrice = orderSummaryDetail.getCost();
            if (tempPrice != 0) {
                holder.retCostTextView2.setText("₹" + tempPrice);
            } else {
                holder.retCostTextView2.setText("₹ 00.00");
                holder.retCostTextView2.setVisibility(View.GONE);
            }
            // Count, dry, liquid and blocks follow the same rules as card one, but here the count
            // is written only when it is non-null.
            if (orderSummaryDetail.getCount() != null) {
                personnaTwoCount = orderSummaryDetail.getCount();
                holder.totItemTextView2.setText(String.valueOf(orderSummaryDetail.getCount()));
            }
            if (orderSummaryDetail.getDry() != null)
                holder.dryqtyTextView2.setText(orderSummaryDetail.getDry() + " MT");
            if (orderSummaryDetail.getLiquid() != null)
                holder.liquidqtyTextView2.setText(orderSummaryDetail.getLiquid() + " Ltrs");
            if (orderSummaryDetail.getBlocks() != null)
                holder.blockTextView2.setText(String.valueOf(orderSummaryDetail.getBlocks()));
        }

    }

    @Override
    public Filter getFilter() {
        // Following the Filter contract, performFiltering runs off the UI thread and
        // publishResults runs on it. A new Filter is built on each call, so no state is shared
        // between searches.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lower-cased and trimmed, for example "  REQ12 " becomes "req12". If
                // it is empty after trimming, every row of the full list is kept.
                String searchText = constraint.toString().toLowerCase().trim();
                List<BPDRetailersRequestSentDatum> filtered = new ArrayList<>();

                if (TextUtils.isEmpty(searchText)) {
                    filtered.addAll(dataList);
                } else {
                    for (BPDRetailersRequestSentDatum data : dataList) {
                        if (dataMatchesSearchQuery(data, searchText)) {
                            filtered.add(data);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the newly built list and rebinds every row, since no per-item changes
                // are computed.
                filteredDataList = (List<BPDRetailersRequestSentDatum>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Matches when any of the listed fields contains the query as a case-insensitive substring.
     * Null fields are skipped and a null record never matches. Dates are compared as the raw
     * strings received, not the formatted text shown on the card.
     */
    private boolean dataMatchesSearchQuery(BPDRetailersRequestSentDatum data, String searchText) {
        return data != null && searchText != null && (
                (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchText)) ||
                        (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(searchText)) ||
                        (data.getOrderNo() != null && data.getOrderNo().toLowerCase().contains(searchText)) ||
                        (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(searchText)) ||
                        (data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(searchText)) ||
                        (data.getCreatedDate() != null && data.getCreatedDate().toLowerCase().contains(searchText)) ||
                        (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(searchText))
        );
    }


    /**
     * Stored from the constructor as the adapter's item-click listener.
     */
    public interface ViewRequestItemClickListner {
        void click(BPDRetailersRequestSentDatum sentDatum);
    }

    /**
     * Looks up each view once per inflated row, so binding avoids repeated findViewById calls. It
     * also assigns the adapter-level layout fields, which therefore point at the views of the most
     * recently created holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView favourite_icon, editDraftButton, deleteDraftButton;
        CardView cardView;
        TextView dispatchedRequestid, bundleNameTextView, deliveryDateTextView, addressTextView, vehicleTypeTextView, createdDateTextView,
                distributorCostTextView, orderIdNumber, shipToTextView, vehicleTextView, deliveryTimeTextView, deliveryTimeSlot, invoice_noTextview, statusTextview,reasonTextview;
        TextView bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView;
        TextView retLabel1, retailerOneTextView, retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, blockTextView1;
        TextView retLabel2, retailerTwoTextView, retCostTextView2, totItemTextView2, dryqtyTextView2, liquidqtyTextView2, blockTextView2;

        public ViewHolder(View itemView) {
            super(itemView);
            favourite_icon = itemView.findViewById(R.id.favourite_icon);
            cardView = itemView.findViewById(R.id.cardView);
            dispatchedRequestid = itemView.findViewById(R.id.draftRequestid);
            orderIdNumber = itemView.findViewById(R.id.orderIdNumber);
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

            // These fields belong to the adapter, not the holder, so each new holder overwrites
            // them.
            retailerQtyOuter1 = itemView.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = itemView.findViewById(R.id.retailerQtyOuter2);

            retailerCostOuterlayout1 = itemView.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = itemView.findViewById(R.id.retailerCostOuterlayout2);

            draft_Retailer_Outerlabel2 = itemView.findViewById(R.id.draft_Retailer_Outerlabel2);
            deliveryTimeSlot = itemView.findViewById(R.id.deliveryTimeSlot);
            invoice_noTextview = itemView.findViewById(R.id.invoice_noTextview);

            statusTextview = itemView.findViewById(R.id.statusTextview);
            reasonTextview = itemView.findViewById(R.id.reasonTextview);
        }
    }

}
