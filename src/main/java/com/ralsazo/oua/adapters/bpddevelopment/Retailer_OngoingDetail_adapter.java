/*
 * Shows a flat list of cart-line models in which entries flagged as headers render as a category
 * row and the rest render as product rows. getItemViewType reads isHeader to pick the view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder branches on the holder
 * class. Product rows show a status with a colour, the name, SKU, quantity, unit price and a
 * computed line total, and load the product image with Glide. setProductList swaps the list
 * without notifying the RecyclerView.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.List;

public class Retailer_OngoingDetail_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    private Context context;
    private AppSharedPreferences preferences;
    public BPDProductListClickListener clickListener;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public Retailer_OngoingDetail_adapter(Activity context, List<ViewCartSubCategoryAdapterDataModel> productList,
                                          BPDProductListClickListener clickListener) {
        this.context = context;
        this.productList = productList;
        preferences = new AppSharedPreferences(context);
        this.clickListener = clickListener;
    }


    public List<ViewCartSubCategoryAdapterDataModel> getProductList() {
        return productList;
    }

    /**
     * Only replaces the reference, so the caller must notify the adapter before the RecyclerView
     * shows the new list.
     */
    public void setProductList(List<ViewCartSubCategoryAdapterDataModel> productList) {
        this.productList = productList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so the final null return is
        // reached only for another view type.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ongoing_products_detail_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ongoing_detail_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The model is fetched before the holder type is checked, because both branches read it.
        ViewCartSubCategoryAdapterDataModel data = productList.get(position);

        if (holder instanceof HeaderViewHolder) {
            // Bind header data to the header ViewHolder


            ((HeaderViewHolder) holder).categoryName.setText(data.getHeaderCategory()
                    + "/" + data.getSubHeaderCategory() + "( " + data.getCount() + " Items)");

        } else if (holder instanceof ItemViewHolder) {
            // Bind other data to the ItemViewHolder

            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (data != null) {
                String status = data.getStatus();
                String skuDesc = data.getMaterial();
                int skuCount = data.getQuantity();
                double skuCost = data.getPrice();
                double skuTotalCost = data.getPrice80();
                String productSkuValue = data.getSkuDesc();
                String imageSource = data.getMediumImage();

                if (status != null) {
                    viewHolder.statusCheck.setText(status);
                } else {
                    viewHolder.statusCheck.setText("");
                }

                if (productSkuValue != null) {
                    viewHolder.productSku.setText(productSkuValue);
                } else {
                    viewHolder.productSku.setText("");
                }


                // Set status-based background color
                viewHolder.setStatusBackground(status);

                if (skuDesc != null) {
                    viewHolder.product_name.setText(skuDesc);
                } else {
                    viewHolder.product_name.setText("");
                }

                // Quantity is an int, so 3 shows "3 Units".
                viewHolder.units_sku.setText(skuCount + (" Units"));

                // Prices use two decimals in the default locale, so 120.5 shows as the rupee label
                // followed by "120.50".
                viewHolder.product_cost.setText(
                        context.getResources().getString(R.string.label_amount_rupees) +
                                " " + String.format("%.2f", skuCost)
                );

                // The line total is recomputed as quantity times unit price, so 3 × 120.5 shows
                // "361.50".
                viewHolder.ongoing_totalprice.setText(
                        context.getResources().getString(R.string.label_amount_rupees) +
                                " " + String.format("%.2f", skuCount * skuCost)
                );

                String imgSrc = imageSource;
                if (imgSrc != null && !imgSrc.isEmpty()) {
                    Glide.with(context)
                            .load(imgSrc)
                            .into(viewHolder.product_image);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier row's image cannot replace the placeholder afterwards.
                    Glide.with(context).clear(viewHolder.product_image);
                    viewHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));

                }

            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The model's isHeader flag alone decides the row type for each position.
        if (productList.get(position).isHeader()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return productList != null ? productList.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView product_name, productQuantity, txt_product_price, productSku, ongoing_totalprice,
                units_sku, product_cost, statusCheck;
        ImageView product_image;
        Spinner spinner_qunatity_vol;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.txt_product_name);
            productQuantity = itemView.findViewById(R.id.txt_qunatity);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            ongoing_totalprice = itemView.findViewById(R.id.ongoing_totalprice);
            product_image = itemView.findViewById(R.id.imageView_product);
            units_sku = itemView.findViewById(R.id.units_sku);
            product_cost = itemView.findViewById(R.id.product_cost);
             statusCheck = itemView.findViewById(R.id.statusCheck);
            productSku = itemView.findViewById(R.id.productSku);
        }

        /**
         * Statuses match case-sensitively: "Confirmed" gives green, "Pending" orange, "Rejected"
         * red, and anything else gives white.
         */
        public void setStatusBackground(String statusValue) {
            int backgroundColor;
            // A switch on a null String throws NullPointerException, so null is mapped to "" first
            // and falls to the white default.
            if (statusValue == null) {
                statusValue = "";
            }
            switch (statusValue) {
                case "Confirmed":
                    backgroundColor = Color.GREEN;
                    break;
                case "Pending":
                    backgroundColor = Color.parseColor("#FFA500"); // Orange
                    break;
                case "Rejected":
                    backgroundColor = Color.RED;
                    break;
                default:
                    // Unknown status value
                    backgroundColor = Color.WHITE;
                    break;
            }


            // Set the background color
            statusCheck.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Holds the category title and a delete button. No listener is attached to the button here.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        Button delete_button;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.bpd_cart_header);
            delete_button = itemView.findViewById(R.id.delete_button);
        }
    }

    /**
     * Declares no methods. An instance is kept only in the public clickListener field.
     */
    public interface BPDProductListClickListener {
    }


}
