/*
 * Shows a list of shopping cart products as order summary rows, each with an image, a name, a SKU
 * and a quantity. onCreateViewHolder inflates a row and SwipeViewHolder looks up its four views
 * once. onBindViewHolder then fills those views from the product at the given position. Rows are
 * recycled, so every field is either set or explicitly cleared or hidden, and no old product's
 * data can show through. The adapter keeps the list it is given by reference and does not copy it.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ShoppingCartProducts;

import java.util.List;

public class BPDOrderSummaryProductAdapter extends RecyclerView.Adapter<BPDOrderSummaryProductAdapter.SwipeViewHolder> {
    private Activity context;
    private List<ShoppingCartProducts> productLists;

    public BPDOrderSummaryProductAdapter(Activity context, List<ShoppingCartProducts> productLists) {
        this.context = context;
        this.productLists = productLists;
    }

    /**
     * Returns the same list the adapter displays, so edits made through it change the rows that
     * are bound later.
     */
    public List<ShoppingCartProducts> getUserList() {
        return this.productLists;
    }

    @NonNull
    @Override
    public SwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.order_summary_bpd_adapter_view, parent, false);
        return new BPDOrderSummaryProductAdapter.SwipeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SwipeViewHolder holder, final int position) {
        ShoppingCartProducts products;
        // A missing list, an out-of-range position or a null entry returns early and leaves the
        // holder showing whatever it was last bound to.
        if (productLists == null || productLists.size() <= position) return;
        products = productLists.get(position);
        if (products == null) return;

        // A null or empty image URL clears any pending load and resets the view to the default
        // image.
        if (products.getMediumImage() != null) {

            if (!TextUtils.isEmpty(products.getMediumImage())) {
                // While loading and on failure, the default image is shown, and
                // DiskCacheStrategy.ALL caches both the fetched source and the resized result.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_defaultimage)
                        .error(R.drawable.ic_defaultimage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(products.getMediumImage())
                        .fitCenter()
                        .apply(options)
                        .into(holder.productImage);
            } else {
                // Clearing stops a slow load started for an earlier product from replacing the
                // default image afterwards.
                Glide.with(context).clear(holder.productImage);
                holder.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
            }
        } else {
            Glide.with(context).clear(holder.productImage);
            holder.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
        }
        // An empty name clears the text left by whatever product last used this row.
        if (!TextUtils.isEmpty(products.getProductName())) {
            String productName = products.getProductName();
            holder.productName.setText(productName);
        } else {
            holder.productName.setText("");
        }

        // The SKU is shown in the productVol view. GONE also removes the space the view takes up
        // in the row layout.
        if (!TextUtils.isEmpty(products.getProductSku())) {
            holder.productVol.setVisibility(View.VISIBLE);
            holder.productVol.setText(products.getProductSku());
        } else {
            holder.productVol.setVisibility(View.GONE);
            holder.productVol.setText("");
        }

        // A zero or negative quantity hides the view. A quantity of 3 shows the label text
        // followed by " 3".
        if (products.getProductQuantity()>0 ) {
            holder.productQuantity.setVisibility(View.VISIBLE);
            holder.productQuantity.setText(context.getResources().getString(R.string.label_bpd_qty) + " "+ products.getProductQuantity());
        } else {
            holder.productQuantity.setVisibility(View.GONE);
            holder.productQuantity.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.productLists.size();
    }

    /**
     * Keeps the row's child views found at creation, so binding never has to search the layout
     * again.
     */
    class SwipeViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView productVol;
        TextView productQuantity;
        ImageView productImage;

        public SwipeViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            productVol = itemView.findViewById(R.id.productVol);
            productQuantity = itemView.findViewById(R.id.productQuantity);
            productImage = itemView.findViewById(R.id.productImage);
        }
    }
}
