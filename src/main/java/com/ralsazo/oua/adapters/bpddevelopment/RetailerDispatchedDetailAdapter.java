/*
 * Binds a flat list of dispatched cart entries to a RecyclerView, where some entries act as
 * category headers and the rest as product rows. getItemViewType reads each entry's isHeader flag.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it from
 * the same list position. getItemCount and these three methods all read the shared list, so its
 * contents must stay in step with what RecyclerView was last told.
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

public class RetailerDispatchedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Entries in display order. It may be null, in which case getItemCount reports 0.
     */
    private List<ViewCartSubCategoryAdapterDataModel> dispatchedItemList;
    private Context context;


    public RetailerDispatchedDetailAdapter(Context context, List<ViewCartSubCategoryAdapterDataModel> dispatchedItemList, Object fragment) {
        this.context = context;
        this.dispatchedItemList = dispatchedItemList;
    }


    public List<ViewCartSubCategoryAdapterDataModel> getDispatchedItemList() {
        return dispatchedItemList;
    }

    /**
     * Replaces the list reference only. RecyclerView is not notified here, so a separate notify
     * call is needed before the new contents show.
     */
    public void setDispatchedItemList(List<ViewCartSubCategoryAdapterDataModel> dispatchedItemList) {
        this.dispatchedItemList = dispatchedItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the header or item choice for each position
        // follows that entry's isHeader flag.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bpd_dispatched_detail_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoing_detail_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewCartSubCategoryAdapterDataModel list = dispatchedItemList.get(position);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerviewHolder = (HeaderViewHolder) holder;
            // Header text joins category and subcategory, then the count. For example, category A,
            // subcategory B and count 3 give "A/B( 3 Items)".
            headerviewHolder.categoryName.setText(list.getHeaderCategory() + "/" + list.getSubHeaderCategory() + "( " + list.getCount() + " Items)");

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (list != null) {

                String orderStatus = list.getStatus();
                String productName = list.getMaterial();
                int productQuantity = list.getQuantity();
                double mRP = list.getPrice();
                double basicPrice = list.getPrice80();
                String sku = list.getSkuDesc();
                String mediumImage = list.getMediumImage();

                // Set the data in the ViewHolder
                itemViewHolder.product_name.setText(productName != null ? productName : "");
                itemViewHolder.units_sku.setText(productQuantity + " Units");
                itemViewHolder.product_cost.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + String.format("%.2f", mRP));
                // The line total is computed here as quantity times unit price and formatted to
                // two decimals in the default locale. For example, 3 units at 120.5 give 361.50
                // after the rupee label.
                itemViewHolder.dispatched_totalprice.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + String.format("%.2f", productQuantity * mRP));
                itemViewHolder.productSku.setText(sku != null ? sku : "");
                //Loading image
                if (mediumImage != null && !mediumImage.isEmpty()) {
                    Glide.with(context).load(mediumImage).into(itemViewHolder.product_image);
                } else {
                    Glide.with(context).clear(itemViewHolder.product_image);
                    itemViewHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
                }


            }


        }

    }

    @Override
    public int getItemViewType(int position) {
        // Assumes the list is non-null whenever a position is requested. This holds because
        // getItemCount returns 0 for a null list.
        ViewCartSubCategoryAdapterDataModel data = dispatchedItemList.get(position);
        if (data.isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return dispatchedItemList != null ? dispatchedItemList.size() : 0;
    }


    /**
     * Holds the product row's views, looked up once per inflated layout so that binding reuses
     * them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {


        TextView product_name, productQuantity, txt_product_price, dispatched_totalprice, units_sku,
                product_cost, statusCheck, productSku;

        ImageView product_image;


        ItemViewHolder(View view) {
            super(view);

            product_name = view.findViewById(R.id.txt_product_name);
            productQuantity = view.findViewById(R.id.txt_qunatity);
            txt_product_price = view.findViewById(R.id.txt_product_price);
            dispatched_totalprice = view.findViewById(R.id.dispatched_totalprice);
            product_image = view.findViewById(R.id.imageView_product);
            units_sku = view.findViewById(R.id.units_sku);
            product_cost = view.findViewById(R.id.product_cost);
            statusCheck = view.findViewById(R.id.statusCheck);
            productSku = view.findViewById(R.id.productSku);


        }
    }


    /**
     * Holds the single header TextView for the category/subcategory line.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;

        HeaderViewHolder(View view) {
            super(view);
            categoryName = view.findViewById(R.id.bpd_cart_header);


        }
    }


}
