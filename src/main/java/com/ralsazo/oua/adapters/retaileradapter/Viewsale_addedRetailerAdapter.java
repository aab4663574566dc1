/*
 * Fills the grid of added retailers inside each sales card, one row per retailer with name, code
 * and ordered quantity in MT. The approved quantity is shown only when it is present and the
 * status is not pending, and its colour follows the sales entry status. V2RetailerSalesViewAdapter
 * creates one instance per bound card from that entry's added retailers list.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.AddedRetailersList;

import java.util.ArrayList;

public class Viewsale_addedRetailerAdapter extends RecyclerView.Adapter<Viewsale_addedRetailerAdapter.itemViewHolder> {
    ArrayList<AddedRetailersList> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;

    /**
     * Keeps the passed list itself and builds one inflater from the context, which is reused for
     * every row.
     */
    public Viewsale_addedRetailerAdapter(Context context, ArrayList<AddedRetailersList> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = layoutInflater.inflate(R.layout.custom_view_addedretailer_list, parent, false);

        return new itemViewHolder(convertView);
    }

    @Override

    public void onBindViewHolder(@NonNull itemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AddedRetailersList addedRetailersList = arrayList.get(position);
        Log.d("working", "" + addedRetailersList.getRetailerName());
        holder.retailer_Name.setText(addedRetailersList.getRetailerName());
        holder.retailersapCode.setText(addedRetailersList.getRetailerCode());
        // The ordered quantity always gets the " MT" suffix, so a null value shows as "null MT".
        holder.retailerOrderqty.setText(addedRetailersList.getRetailerOrderedQty() + " MT");

        // The status picks the approved quantity's colour, ignoring case: Approved black, Modified
        // purple, Rejected red, and an auto-submitted entry blue when none of those match. For
        // example, approved "4.0" with status Modified shows "4.0 MT" in purple.
        if(addedRetailersList.getRetailerApprovedQty()!=null ){
            holder.retailerApprovedQty.setText(addedRetailersList.getRetailerApprovedQty() + " MT");
            // Recycled rows keep their last visibility, so these lines show the separator and
            // the approved quantity view again.
            holder.separator43.setVisibility(View.VISIBLE);
            holder.retailerApprovedQty.setVisibility(View.VISIBLE);
            // Pending hides both the approved quantity and its separator, even though a value is
            // present.
            if (addedRetailersList.getSalesEntryStatus().equalsIgnoreCase("Pending")) {
                holder.retailerApprovedQty.setVisibility(View.GONE);
                holder.separator43.setVisibility(View.GONE);
            }else  if (addedRetailersList.getSalesEntryStatus().equalsIgnoreCase("Approved")) {
                holder.retailerApprovedQty.setTextColor(ContextCompat.getColor(context, R.color.black));

            } else if (addedRetailersList.getSalesEntryStatus().equalsIgnoreCase("Modified")) {
                holder.retailerApprovedQty.setTextColor(ContextCompat.getColor(context, R.color.purple));

            } else if (addedRetailersList.getSalesEntryStatus().equalsIgnoreCase("Rejected")) {
                holder.retailerApprovedQty.setTextColor(ContextCompat.getColor(context, R.color.red));

            } else if(addedRetailersList.getIsAutoSubmitted() != null && addedRetailersList.getIsAutoSubmitted().equalsIgnoreCase("AutoSubmitted")){
                holder.retailerApprovedQty.setTextColor(ContextCompat.getColor(context, R.color.mappls_maps_blue));
            }



        }else {
            // With no approved quantity, that view is hidden.
            holder.retailerApprovedQty.setVisibility(View.GONE);
       }


    }


    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return arrayList.size();
    }

    /**
     * Caches the row's views, found once when the row is inflated.
     */
    public class itemViewHolder extends RecyclerView.ViewHolder {
        private TextView retailersapCode, retailer_Name, retailerOrderqty,retailerDispatchqty,separator43,retailerApprovedQty;
        private LinearLayout datacard;

        public itemViewHolder(View itemView) {
            super(itemView);
            retailerOrderqty = itemView.findViewById(R.id.retailerOrderqty);
            retailersapCode = itemView.findViewById(R.id.retailersapCode);
            retailer_Name = itemView.findViewById(R.id.retailerName);
            separator43 = itemView.findViewById(R.id.separator43);
            datacard = itemView.findViewById(R.id.datacard);
            retailerApprovedQty = itemView.findViewById(R.id.retailerApprovedQty);



        }
    }
}
