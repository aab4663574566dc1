/*
 * Shows a dispatched order as one flat list in which header entries and item entries sit side by
 * side. Each entry's isHeader flag picks the view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the entry at the same position. Header rows show
 * category, subcategory and count. Item rows show name, units, unit price, line total, SKU text
 * and an image loaded with Glide. The list is read directly by adapter position, so its order is
 * the on-screen order.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;

import java.util.List;

public class BpdDispatchedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<ViewCartSubCategoryAdapterDataModel> dispatchedItemList;
    private Context context;


    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show after a
     * notify call.
     */
    public BpdDispatchedDetailAdapter(Context context, List<ViewCartSubCategoryAdapterDataModel> dispatchedItemList, Object orderDetailFragment) {
        this.context=context;
        this.dispatchedItemList = dispatchedItemList;

    }

    public List<ViewCartSubCategoryAdapterDataModel> getDispatchedItemList() {
        return dispatchedItemList;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call a notify
     * method before counts and rows are read again.
     */
    public void setDispatchedItemList(List<ViewCartSubCategoryAdapterDataModel> dispatchedItemList) {
        this.dispatchedItemList = dispatchedItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflate the layout for the item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bpd_dispatched_detail_item, parent, false);
            return new ItemViewHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            // Inflate the layout for the header view
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ongoing_detail_list_header, parent, false);
            return new HeaderViewHolder(headerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched before the holder type is checked because header and item rows
        // index the same list.
        ViewCartSubCategoryAdapterDataModel currentEntry = dispatchedItemList.get(position);

        if (holder instanceof HeaderViewHolder) {
            // Bind data to the header view
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // For example, header A, subheader B and count 3 give "A/B( 3 Items)".
            headerHolder.categoryName.setText(currentEntry.getHeaderCategory()+"/"+currentEntry.getSubHeaderCategory()+"( "+currentEntry.getCount()+" Items)");
        } else if (holder instanceof ItemViewHolder) {
            // Bind data to the item view
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            ViewCartSubCategoryAdapterDataModel data = currentEntry;
            if (data != null) {
                String status = data.getStatus();
                String productName = data.getMaterial();
                int quantity = data.getQuantity();
                double price = data.getPrice();
                double price80 = data.getPrice80();
                String product_sku = data.getSkuDesc();
                String imageUrl = data.getMediumImage();

                if (productName == null) {
                    productName = "";
                }
                itemHolder.product_name.setText(productName);

                // A quantity of 4 shows as "4 Units".
                itemHolder.units_sku.setText(String.valueOf(quantity) + " Units");

                itemHolder.product_cost.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + String.format("%.2f", price));
                // The line total is quantity times unit price, so 4 units at 12.5 give 50.00. It
                // is shown with two decimals after the rupee label, and String.format uses the
                // default locale for the decimal mark.
                double totalprice = (double) quantity * price;
                itemHolder.dispatched_totalprice.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + String.format("%.2f", totalprice));
                if (product_sku == null) {
                    product_sku = "";
                }

                itemHolder.productSku.setText(product_sku);


                // Load image using Glide
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(context)
                            .load(imageUrl)
                            .into(itemHolder.product_image);
                } else {
                    // Clearing first cancels any Glide load still pending for this recycled view,
                    // so that load cannot replace the default image later.
                    Glide.with(context).clear(itemHolder.product_image);
                    itemHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Determine the view type based on the data at the given position
        return dispatchedItemList.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks for a type or a bind that
        // would read it.
        if (dispatchedItemList != null) {
            return dispatchedItemList.size();
        } else {
            return 0;
        }
    }

    /**
     * Finds every view of the item layout once per holder, so binds only set text and images.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, productQuantity, txt_product_price, dispatched_totalprice, units_sku, product_cost, productSku,statusCheck;;
        ImageView product_image;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.txt_product_name);
            productQuantity = itemView.findViewById(R.id.txt_qunatity);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            dispatched_totalprice = itemView.findViewById(R.id.dispatched_totalprice);
            product_image = itemView.findViewById(R.id.imageView_product);
            units_sku = itemView.findViewById(R.id.units_sku);
            product_cost = itemView.findViewById(R.id.product_cost);
            statusCheck = itemView.findViewById(R.id.statusCheck);
            productSku = itemView.findViewById(R.id.productSku);
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;

        HeaderViewHolder(@NonNull View headerView) {
            super(headerView);
            // The single text view that receives the category, subcategory and count line.
            categoryName = headerView.findViewById(R.id.bpd_cart_header);
        }
    }
}
