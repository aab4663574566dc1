/*
 * Draws one flat list that mixes category headers and product rows. getItemViewType reads each
 * entry's isHeader flag and picks one of two view types. onCreateViewHolder inflates info_header
 * or distributer_bundle to match, and onBindViewHolder fills the header's category name, or the
 * item's product name, SKU, price and image. Headers and items therefore share one
 * ParentResponseEnterSales list, and their order in that list is the order on screen.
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
import com.ralsazo.oua.models.bpddevelopmentmodel.ParentResponseEnterSales;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ParentResponseEnterSales> infoList = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;
    /**
     * View-type codes that tie getItemViewType to onCreateViewHolder; each code selects both a
     * layout and a holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public InfoAdapter(List<ParentResponseEnterSales> infoList, Context context) {
        this.infoList = infoList;
        this.context = context;

        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two view types map to different holder classes, and onBindViewHolder tells them
        // apart with instanceof.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.distributer_bundle, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_header, parent, false);
            return new HeaderViewHolder(view);
        }
        // getItemViewType returns only the two constants, so this line is reached only if another
        // view type is added.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header entries need only getHeaderCategory, while item entries need a non-null
        // getMaterialDetail for every line of the branch below.
        ParentResponseEnterSales model = infoList.get(position);

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).categoryName.setText((model).getHeaderCategory());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.product_name.setText(model.getMaterialDetail().getProduct());
            itemViewHolder.productQuantity.setText(model.getMaterialDetail().getSku());
            // The price is formatted with two decimals in the default locale, so 12.5 becomes
            // "12.50" after the rs string and a space.
            itemViewHolder.product_cost.setText(context.getString(R.string.rs) + " " + (String.format("%.2f", (model.getMaterialDetail().getPrize() ))));

            // A null or empty image URL falls back to the bundled default drawable instead of
            // starting a Glide load.
            if (model.getMaterialDetail().getProductImage() != null && !model.getMaterialDetail().getProductImage().isEmpty()) {
                Glide.with(context).load(model.getMaterialDetail().getProductImage()).into(itemViewHolder.product_image);
            } else {
                itemViewHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided per entry, so any position can hold either a header or an item.
        return infoList.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0, although getItemViewType and onBindViewHolder read the
        // list directly.
        return infoList != null ? infoList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, productQuantity, product_cost;
        ImageView product_image;


        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.product_name);
            productQuantity = itemView.findViewById(R.id.productQuantity);
            product_cost = itemView.findViewById(R.id.product_cost);
            product_image = itemView.findViewById(R.id.product_image);


        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;


        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.infoCategoryTextView);
        }
    }
}
