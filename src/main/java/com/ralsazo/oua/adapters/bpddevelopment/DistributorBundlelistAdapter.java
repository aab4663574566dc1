/*
 * Lists a bundle's materials with one row per MaterialDetail, showing the product name and its SKU
 * text in the distributer_bundle layout.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialDetail;

import java.util.List;

public class DistributorBundlelistAdapter extends RecyclerView.Adapter<DistributorBundlelistAdapter.MaterialViewHolder> {

    /**
     * The caller's list is kept as given, so later edits to it appear only after the caller
     * notifies this adapter.
     */
    private List<MaterialDetail> materialDetailsList;

    public DistributorBundlelistAdapter(List<MaterialDetail> materialDetailsList) {
        this.materialDetailsList = materialDetailsList;
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.distributer_bundle, parent, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, final int position) {
        // Set data to views based on the position of the item in the list
        MaterialDetail materialDetail = materialDetailsList.get(position);
        holder.productNameTextView.setText(materialDetail.getProduct());
        // The SKU text goes into the view held as productQuantityTextView.
        holder.productQuantityTextView.setText(materialDetail.getSku());
    }

    @Override
    public int getItemCount() {
        // The list's size is read directly, so the list passed to the constructor must be
        // non-null.
        return materialDetailsList.size();
    }

    // ViewHolder class to hold the views for each item in the RecyclerView
    static class MaterialViewHolder extends RecyclerView.ViewHolder {
        TextView productNameTextView;
        TextView productQuantityTextView;
        TextView productCostTextView;

        MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            productNameTextView = itemView.findViewById(R.id.product_name);
            productQuantityTextView = itemView.findViewById(R.id.productQuantity);
            productCostTextView = itemView.findViewById(R.id.product_cost);
        }
    }
}
