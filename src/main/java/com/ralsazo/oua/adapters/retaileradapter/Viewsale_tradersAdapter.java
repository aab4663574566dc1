/*
 * Fills the grid of existing retailers inside each sales card, one row per retailer with name,
 * code, and ordered quantity followed by " MT". V2RetailerSalesViewAdapter builds one instance per
 * bound card from that entry's existing retailers list, and this adapter reads that list directly
 * without copying it.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.ExistingRetailersList;

import java.util.ArrayList;

public class Viewsale_tradersAdapter extends RecyclerView.Adapter<Viewsale_tradersAdapter.itemViewHolder>{
    ArrayList<ExistingRetailersList> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;

    /**
     * Keeps the passed list itself and builds one inflater from the context for all rows.
     */
    public Viewsale_tradersAdapter(Context context, ArrayList<ExistingRetailersList> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = layoutInflater.inflate(R.layout.custom_viewsale_trader, parent, false);

        return new itemViewHolder(convertView);
    }

    @Override

    public void onBindViewHolder(@NonNull itemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // All three texts are set on every bind, so a recycled row shows only the current
        // retailer; an ordered quantity of 20 shows as "20 MT".
        ExistingRetailersList existingRetailersList = arrayList.get(position);
        Log.d("working", "" + existingRetailersList.getRetailerName());
        holder.retailerName1.setText(existingRetailersList.getRetailerName());
        holder.retailerCode1.setText(existingRetailersList.getRetailerCode());
        holder.qty1.setText(existingRetailersList.getRetailerOrderedQty() + " MT");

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
        private TextView qty1, retailerCode1, retailerName1,separator10;

        public itemViewHolder(View itemView) {
            super(itemView);
            qty1 = itemView.findViewById(R.id.qty1);
            retailerCode1 = itemView.findViewById(R.id.retailerCode1);
            retailerName1 = itemView.findViewById(R.id.retailerName1);



        }
    }
}
