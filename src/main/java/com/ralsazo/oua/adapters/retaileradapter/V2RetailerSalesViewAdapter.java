/*
 * Shows a filterable list of dealer sales entries as cards, each with invoice, product, vehicle,
 * quantity, ship-to and status details, plus two nested grids of existing and added retailers. The
 * adapter keeps two list references: saleEntrylist is the full source that the filter searches,
 * and saleEntryListFilter is what binding and the item count read. getFilter builds a new visible
 * list from a search text, and publishResults swaps that list in and redraws every card. Each bind
 * creates new Viewsale_tradersAdapter and Viewsale_addedRetailerAdapter instances for the card's
 * nested grids.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.AddedRetailersList;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SaleEntryDealer;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.v2utils.GridMiddleItemDecorator;

import java.util.ArrayList;
import java.util.List;

public class V2RetailerSalesViewAdapter extends RecyclerView.Adapter<V2RetailerSalesViewAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Entries currently on screen; onBindViewHolder and getItemCount read this list, and
     * publishResults replaces it with each filter result.
     */
    private List<SaleEntryDealer> saleEntryListFilter;
    /**
     * Full, unfiltered entries that performFiltering searches; filtering never replaces it, so
     * clearing the search brings every entry back.
     */
    private List<SaleEntryDealer> saleEntrylist;

    /**
     * Both fields start as the same list object, so until the first filter result arrives the
     * visible and full lists are identical, and changes the caller makes to that list show through
     * both.
     */
    public V2RetailerSalesViewAdapter(Context context, List<SaleEntryDealer> saleEntryDealerList) {
        this.context = context;
        saleEntryListFilter = saleEntryDealerList;
        saleEntrylist = saleEntryDealerList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View carriedData = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_view_sales, parent, false);
        return new ViewHolder(carriedData);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered list, not the full one, so it must agree with
        // getItemCount.
        SaleEntryDealer saleEntryDealer = saleEntryListFilter.get(position);
        // Each text field below falls back to a placeholder when its value is null, so a recycled
        // card never keeps text from an earlier entry.
        if (saleEntryDealer.getInvoiceNo() != null) {
            holder.textViewInvoiceNo.setText("#" + saleEntryDealer.getInvoiceNo());
        } else {
            holder.textViewInvoiceNo.setText("NA");
        }

        if (saleEntryDealer.getInvoiceDate() != null){
            holder.selfQtyInvoiceDate.setText(AppConstants.dateFormateDOTConversion("dd MMM yyyy",saleEntryDealer.getInvoiceDate()));
        }else {
            holder.selfQtyInvoiceDate.setText(context.getResources().getString(R.string.not_available));
        }
        // The invoice date feeds both the date view and the time view, each formatted by its own
        // AppConstants helper.
        if (saleEntryDealer.getInvoiceDate() != null) {
            holder.selfQtyInvoiceTime.setText(AppConstants.getTimeFormatted("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a", saleEntryDealer.getInvoiceDate()));
        } else {
            holder.selfQtyInvoiceTime.setText(context.getResources().getString(R.string.not_available));
        }
        if (saleEntryDealer.getProductName() != null) {
            holder.textViewProductName.setText("" + saleEntryDealer.getProductName());
        } else {
            holder.textViewProductName.setText(context.getResources().getString(R.string.not_available));
        }
        // Vehicle number and total quantity share one line as "vehicle & quantity MT": vehicle V1
        // with total 20 gives "V1 & 20 MT", while a null quantity gives "V1 & NA" without the
        // unit.
        if (saleEntryDealer.getVehicleNo() != null) {
            if (saleEntryDealer.getTotalQty() != null) {
                holder.textViewVehicleNoType.setText(saleEntryDealer.getVehicleNo() + " & " + saleEntryDealer.getTotalQty() + " MT");
            } else {
                holder.textViewVehicleNoType.setText(saleEntryDealer.getVehicleNo() + " & " + "NA");
            }
        } else {
            if (saleEntryDealer.getTotalQty() != null) {
                holder.textViewVehicleNoType.setText("NA" + " & " + saleEntryDealer.getTotalQty() + " MT");
            } else {
                holder.textViewVehicleNoType.setText("NA" + " & " + "NA");
            }
        }

        // A self quantity of zero is treated as missing and shows the not-available text.
        if (saleEntryDealer.getSelfQty() != 0) {
            holder.textViewProductQty.setText(saleEntryDealer.getSelfQty() + " MT");
        } else {
            holder.textViewProductQty.setText(context.getResources().getString(R.string.not_available));
        }

        if (saleEntryDealer.getTotalQty() != null) {
            holder.textViewVehicleQty.setText(saleEntryDealer.getTotalQty() + " MT");
        } else {
            holder.textViewVehicleQty.setText(context.getResources().getString(R.string.not_available));
        }

        if (saleEntryDealer.getShipToName() != null) {
            holder.ship_to.setText("" + saleEntryDealer.getShipToName());
        } else {
            holder.ship_to.setText(context.getResources().getString(R.string.not_available));
        }


        // Views are recycled, so every branch sets the visibility; only one sets the drawable, so a
        // card can keep the drawable of the last entry bound to its holder.
        if (saleEntryDealer.getSaleEntryStatus() != null) {
            holder.SaleEntryimg.setVisibility(View.VISIBLE);
            if (saleEntryDealer.getSaleEntryStatus().equalsIgnoreCase("Pending")) {
                holder.SaleEntryimg.setColorFilter(ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.SRC_IN);
            }else if (saleEntryDealer.getSaleEntryStatus().equalsIgnoreCase("Approved")){
                holder.SaleEntryimg.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);

            }else if (saleEntryDealer.getIsAutoSubmitted().equalsIgnoreCase("Autosubmitted")){
                holder.SaleEntryimg.setColorFilter(ContextCompat.getColor(context, R.color.purple), PorterDuff.Mode.SRC_IN);
            }else {
                holder.SaleEntryimg.setImageResource(R.drawable.imgbluered);
            }
        }
        else{
            if (saleEntryDealer.getIsAutoSubmitted().equalsIgnoreCase("true")){
                holder.SaleEntryimg.setVisibility(View.VISIBLE);
                holder.SaleEntryimg.setColorFilter(ContextCompat.getColor(context,R.color.purple),PorterDuff.Mode.SRC_IN);
            }else {
                holder.SaleEntryimg.setVisibility(View.GONE);
            }

        }


        // Splits the self quantity into the retailers' approved part and the rest. The approved
        // quantity arrives as a string and is parsed to a double: with self quantity 10 and
        // approved "6.5", the rest is 3.5 and the text ends "= 6.5 MT is Retailers Sales, 3.5 MT
        // is Self Sales".
        if (saleEntryDealer.getSelfQty()!=0){
            double selfQty = (saleEntryDealer.getSelfQty());
            double selfQtyAfterApproval = Double.parseDouble(saleEntryDealer.getRetailersApprovedQty());

            double selfSaleQty = selfQty- selfQtyAfterApproval;
            String x = String.format("%.1f",selfSaleQty);
            // Removing the minus sign shows only the size of the difference: approved "12" against
            // a self quantity of 10 gives -2.0, which is displayed as 2.0.
            x = x.replaceAll("-","");
            holder.textViewRetailerSalesQty.setText(saleEntryDealer.getSelfQty() + " MT" + " = "+ saleEntryDealer.getRetailersApprovedQty() + " MT"
                     + " is Retailers Sales, " + x+" MT is Self Sales");

        }else {
            // With no self quantity the line is a fixed all-zero sentence, and no parsing is done.
            holder.textViewRetailerSalesQty.setText("0.0 MT = 0.0 MT is Retailers sales, 0.0 MT is Self Sales");
        }

        // Each nested grid gets a new three-column layout manager and a new adapter on every bind,
        // replacing whatever the recycled card showed. Any exception while setting them up is
        // printed, and the rest of the bind still runs.
        try {
            holder.viewsale_trader.setLayoutManager(new GridLayoutManager(context, 3));
            Viewsale_tradersAdapter adapterTraders = new Viewsale_tradersAdapter(context, saleEntryDealer.getExistingRetailersList());
            // A decoration is added only once to each recycled RecyclerView, so the spacing does
            // not build up as cards scroll.
            if (holder.viewsale_trader.getItemDecorationCount() == 0) {
                holder.viewsale_trader.addItemDecoration(new GridMiddleItemDecorator(context,2));
            }
            holder.viewsale_trader.setAdapter(adapterTraders);

            holder.View_addedRetailer.setLayoutManager(new GridLayoutManager(context, 3));
            Viewsale_addedRetailerAdapter adapterAddedRetailer = new Viewsale_addedRetailerAdapter(context, saleEntryDealer.getAddedRetailersList());
            if (holder.View_addedRetailer.getItemDecorationCount() == 0) {
                holder.View_addedRetailer.addItemDecoration(new GridMiddleItemDecorator(context,2));
            }
            holder.View_addedRetailer.setAdapter(adapterAddedRetailer);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Stores the bound entry on the card view, so code that holds only the view can read back
        // its entry.
        holder.carriedData.setTag(saleEntryDealer);
    }

    @Override
    public int getItemCount() {
        // A null visible list counts as empty.
        return saleEntryListFilter != null ? saleEntryListFilter.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Under the Android Filter contract, performFiltering runs on a worker thread and
     * publishResults on the UI thread, so only publishResults changes the visible list.
     */
    private Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<SaleEntryDealer> filteredList = new ArrayList<>();
            // If the full list is null, it is rebuilt as a copy of the visible list before
            // searching.
            if (saleEntrylist == null) {
                saleEntrylist = new ArrayList<>(saleEntryListFilter);
            }
            // An empty or null search returns the full list object itself, not a copy.
            if (constraint == null || constraint.length() == 0) {
                results.count = saleEntrylist.size();
                results.values = saleEntrylist;

            } else {
                // Matching is a case-insensitive substring test: the query is lower-cased once
                // here, and each field is lower-cased before contains is called.
                CharSequence query = constraint.toString().toLowerCase();
                for (SaleEntryDealer item : saleEntrylist) {
                    String invoiceNo = item.getInvoiceNo();
                    String productName = item.getProductName();
                    String vehicleNo = item.getVehicleNo();
                    String dealerName = item.getDealerName();
                    String dealerSapCode = item.getDealerSapCode();
                    // The invoice date is formatted the same way as on the card, so text typed as
                    // it appears on screen can match it.
                    String invoiceDate = AppConstants.dateFormateDOTConversion(
                            "dd MMM yyyy", item.getInvoiceDate());

                    // Null fields become empty strings so the contains tests below can run; an
                    // empty field never matches, because this branch only runs for a non-empty
                    // query.
                    if (invoiceNo == null) {
                        invoiceNo = "";
                    }
                    if (dealerSapCode == null) {
                        dealerSapCode = "";
                    }
                    if (productName == null) {
                        productName = "";
                    }
                    if (vehicleNo == null) {
                        vehicleNo = "";
                    }
                    if (dealerName == null) {
                        dealerName = "";
                    }
                    // An entry matches when any of these six fields contains the query; for
                    // example, "inv" matches an invoice number INV-07.
                    if (invoiceNo.toLowerCase().contains(query.toString()) ||
                            productName.toLowerCase().contains(query.toString())||
                            dealerSapCode.toLowerCase().contains(query.toString()) ||
                            vehicleNo.toLowerCase().contains(query.toString()) ||
                            dealerName.toLowerCase().contains(query.toString()) ||
                            invoiceDate.toLowerCase().contains(query.toString())
                    ) {
                        filteredList.add(item);
                    } else {
                        // An entry that misses on its own fields can still match through any added
                        // retailer's name or code; the first hit adds it and the break stops the
                        // loop, so no entry is added twice. Any exception while walking the
                        // retailers, such as a null list, is caught and the entry is left out.
                        try {
                            for (AddedRetailersList object : item.getAddedRetailersList()) {
                                String retailerName = object.getRetailerName();
                                String retailerCode = object.getRetailerCode();

                                if (retailerName == null) {
                                    retailerName = "";
                                }

                                if (retailerName.toLowerCase().contains(query.toString()) ||
                                        retailerCode.toLowerCase().contains(query.toString())) {
                                    filteredList.add(item);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the visible list with the filter result and redraws all cards; the full
            // list is left untouched.
            saleEntryListFilter = (ArrayList<SaleEntryDealer>) results.values;
            notifyDataSetChanged();
        }
    };


    /**
     * Holds the card's views, looked up once when the card is inflated and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView retailerName1, retailerCode1, qty1,Result;
        public View carriedData,viewseprator25;
        public TextView textViewInvoiceNo,ship_to;
        public TextView selfQtyInvoiceDate;
        public TextView selfQtyInvoiceTime;
        public TextView textViewProductName;
        public TextView textViewVehicleQty;
        public TextView textViewVehicleNoType;

        public TextView textViewProductQty;
        public TextView autosubmitcard;
        public TextView textViewRetailerSalesQty;
        private ImageView SaleEntryimg;
        private RecyclerView viewsale_trader, View_addedRetailer;


        public ViewHolder(View itemView) {
            super(itemView);

            this.carriedData = itemView;
            textViewInvoiceNo = itemView.findViewById(R.id.textViewInvoiceNumber);
            selfQtyInvoiceDate = itemView.findViewById(R.id.selfQtyInvoiceDate);
            selfQtyInvoiceTime = itemView.findViewById(R.id.selfQtyInvoiceTime);
            textViewProductName = itemView.findViewById(R.id.productName);
            textViewProductQty = itemView.findViewById(R.id.productQty);
            viewseprator25 = itemView.findViewById(R.id.viewseprator25);

            textViewVehicleNoType = itemView.findViewById(R.id.vehicleNo);
            ship_to = itemView.findViewById(R.id.ship_to);

            textViewVehicleQty = itemView.findViewById(R.id.vehicleTQty);
            retailerName1 = itemView.findViewById(R.id.retailerName1);
            retailerCode1 = itemView.findViewById(R.id.retailerCode1);
            qty1 = itemView.findViewById(R.id.qty1);
            viewsale_trader = itemView.findViewById(R.id.viewsale_trader);
            View_addedRetailer = itemView.findViewById(R.id.View_addedRetailer);
            autosubmitcard = itemView.findViewById(R.id.autosubmitcard);
            SaleEntryimg=itemView.findViewById(R.id.SaleEntryimg);
            textViewRetailerSalesQty=itemView.findViewById(R.id.textViewRetailerSalesQty);
            // Result is looked up by the same id as textViewRetailerSalesQty, so both fields point
            // to one view.
            Result = itemView.findViewById(R.id.textViewRetailerSalesQty);


        }
    }
}
