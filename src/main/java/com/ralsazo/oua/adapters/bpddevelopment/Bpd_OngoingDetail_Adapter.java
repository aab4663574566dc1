/*
 * Binds an ongoing-order list in which category header rows and product rows share one flat list,
 * and each element's isHeader flag picks its layout. Header rows show the category and
 * sub-category with an item count. Product rows show status text on a status-coloured background,
 * the material name, units, unit price, line total and SKU description, with a Glide image or a
 * default drawable. No row attaches any click handler.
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

public class Bpd_OngoingDetail_Adapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Used only as the keys between getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    private Context context;
    private AppSharedPreferences preferences;
    public BPDProductListClickListener clickListener;


    /**
     * The activity serves as the Context for resources, drawables and Glide, and is also used to
     * create the preferences helper.
     */
    public Bpd_OngoingDetail_Adapter(Activity activity, List<ViewCartSubCategoryAdapterDataModel> productList, BPDProductListClickListener clickListener) {
        this.context = activity;
        this.productList = productList;
        this.preferences = new AppSharedPreferences(activity);
        this.clickListener = clickListener;
    }
    public List<ViewCartSubCategoryAdapterDataModel> getProductList() {
        return productList;
    }

    /**
     * Only the reference changes; RecyclerView redraws only after the caller sends a notify call.
     */
    public void setProductList(List<ViewCartSubCategoryAdapterDataModel> productList) {
        this.productList = productList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches the two values that getItemViewType produces.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoing_products_detail_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoing_detail_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewCartSubCategoryAdapterDataModel item = productList.get(position);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // For header "Paints", sub-header "Exterior" and count 3, this shows "Paints/Exterior(
            // 3 Items)".
            headerViewHolder.categoryName.setText(item.getHeaderCategory() + "/" + item.getSubHeaderCategory() + "( " + item.getCount() + " Items)");


        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Binding is skipped for a null element at this position.
            if (item != null) {
                // Get the item data
                String status = item.getStatus();
                String material = item.getMaterial();
                int quantity = item.getQuantity();
                double price = item.getPrice();
                double price80 = item.getPrice80();
                String skuDesc = item.getSkuDesc();
                String mediumImageUrl = item.getMediumImage();


                // Set the item details to the views
                itemViewHolder.statusCheck.setText(status != null ? status : "");
                // The colour is taken from the same status value as the text set just above.
                itemViewHolder.setStatusBackground(status);
                itemViewHolder.product_name.setText(material != null ? material : "");
                // A quantity of 2 displays as "2 Units".
                itemViewHolder.units_sku.setText(String.valueOf(quantity)+" Units");
                itemViewHolder.product_cost.setText(context.getResources().getString(R.string.label_amount_rupees) + " " +String.format("%.2f", price));
                double productQuantity= (quantity);
                // The total widens the int quantity to double and multiplies it by the unit price.
                // Quantity 2 at 99.5 shows the rupee label with "99.50" for the unit price and
                // "199.00" for the total.
                double totalPrice=productQuantity*price;
                itemViewHolder.ongoing_totalprice.setText(context.getResources().getString(R.string.label_amount_rupees) + " " +String.format("%.2f", totalPrice));
                // Null text fields become empty strings, so a recycled row does not keep an
                // earlier product's values.
                itemViewHolder.productSku.setText(skuDesc != null ? skuDesc : "");

                // Load the image using Glide
                if (mediumImageUrl != null && !mediumImageUrl.isEmpty()) {
                    Glide.with(context)
                            .load(mediumImageUrl)
                            .into(itemViewHolder.product_image);
                } else {
                    // Load the placeholder image if mediumImageUrl is null or empty
                    Glide.with(context).clear(itemViewHolder.product_image);
                    // Clearing first stops a still-pending Glide load for this recycled view from
                    // overwriting the default drawable.
                    itemViewHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
                }

            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The element's isHeader flag alone decides the row kind.
        if (productList.get(position).isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return productList != null ? productList.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView product_name;
        public TextView ongoing_totalprice;
        TextView productQuantity;
        public TextView product_cost;
        public ImageView product_image;
        public TextView units_sku;
        public TextView productSku;
        TextView txt_product_price,statusCheck;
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
            statusCheck=itemView.findViewById(R.id.statusCheck);
            productSku=itemView.findViewById(R.id.productSku);

        }
        /**
         * Null is replaced by "" because a switch on a null String throws NullPointerException.
         * Case-sensitive matching means "Pending" is orange and "Confirmed" is green, while any
         * other spelling gets a white background.
         */
        public void setStatusBackground(String status) {
            int color;
            switch (status != null ? status : "") {
                case "Pending":
                    color = Color.parseColor("#FFA500"); // Orange color
                    break;
                case "Confirmed":
                    color = Color.GREEN; // Green color
                    break;
                case "Rejected":
                    color = Color.RED; // Red color
                    break;
                default:
                    color = Color.WHITE; // Default background color
            }
            statusCheck.setBackgroundColor(color);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        Button delete_button;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.bpd_cart_header);
            delete_button = itemView.findViewById(R.id.delete_button);
        }
    }

    public interface BPDProductListClickListener {



    }
}
