/*
 * Shows the products of a dispatched order as a numbered list of name, SKU and quantity. The
 * product list is fixed at construction, and a null list shows zero rows. A null field shows the
 * not_available string instead. Any exception during binding is printed and leaves that row's
 * views as they were.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BpdOngoingDispatchProduct;

import java.util.List;

/**
 * List adapter to show {@link BpdOngoingDispatchProduct} items.
 **/
public class BpdOrderDetailProductsAdapter extends RecyclerView.Adapter<BpdOrderDetailProductsAdapter.BpdOrderDetailViewHolder> {
    private Activity context;
    private List<BpdOngoingDispatchProduct> bpdOngoingDispatchProductList;

    public BpdOrderDetailProductsAdapter(Activity context, List<BpdOngoingDispatchProduct> bpdOngoingDispatchProductList) {
        this.context = context;
        this.bpdOngoingDispatchProductList = bpdOngoingDispatchProductList;
    }

    @Override
    public BpdOrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater against the parent without attaching, so rows get
        // RecyclerView layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_bpd_order_products, parent, false);
        return new BpdOrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BpdOrderDetailViewHolder holder, int position) {

        try {
            // A position outside the list binds nothing, leaving a recycled holder's old text in
            // place.
            if (bpdOngoingDispatchProductList != null && bpdOngoingDispatchProductList.size() > position && position >= 0) {
                BpdOngoingDispatchProduct bpdOngoingDispatchProduct = bpdOngoingDispatchProductList.get(position);
                // The addition is evaluated left to right as integers before the string join, so
                // position 0 shows "1." and position 9 shows "10.".
                holder.tv_index.setText(position + 1 + ".");
                // Only null triggers the fallback. An empty name is shown as empty text.
                if (bpdOngoingDispatchProduct.getProductName() != null) {
                    holder.tvProductName.setText(bpdOngoingDispatchProduct.getProductName());
                } else {
                    holder.tvProductName.setText(context.getResources().getString(R.string.not_available));
                }
                if (bpdOngoingDispatchProduct.getProductSku() != null) {
                    holder.tvProductSku.setText(bpdOngoingDispatchProduct.getProductSku());
                } else {
                    holder.tvProductSku.setText(context.getResources().getString(R.string.not_available));
                }
                if (bpdOngoingDispatchProduct.getProductQuantity() != null) {
                    // The text is the localized quantity label, a colon, then the value with no
                    // space. For example, a quantity of 5 gives the label followed by ":5".
                    holder.tvProducQuantity.setText(context.getResources().getString(R.string.quantity) + ":" + bpdOngoingDispatchProduct.getProductQuantity());
                } else {
                    holder.tvProducQuantity.setText(context.getResources().getString(R.string.not_available));
                }
            }
        } catch (Exception s) {
            s.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        if (bpdOngoingDispatchProductList != null)
            return bpdOngoingDispatchProductList.size();
        else return 0;
    }

    /**
     * Looks up the four text views once per created holder.
     */
    class BpdOrderDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        TextView tvProductSku;
        TextView tvProducQuantity;
        TextView tv_index;

        public BpdOrderDetailViewHolder(View view) {
            super(view);
            tv_index = view.findViewById(R.id.tv_index);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvProductSku = view.findViewById(R.id.tvProductSku);
            tvProducQuantity = view.findViewById(R.id.tvProductQuantity);
        }
    }
}
