/*
 * Renders one row per product-wise sale entry, inflating a layout id chosen by the caller and
 * handing each holder the listener and the source value. Binding writes the product type and
 * formatted quantity, shows one of two unit labels based on the type, tags the row view with its
 * item, and dims the icon when quantity is zero. A tap on a row looks up the same list by adapter
 * position and forwards only that position to the listener, and only for nonzero quantity.
 * getItemCount treats a null list as empty, and setAdapter replaces the list reference.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ProductWiseSaleInfo;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.SalesDetailFragment;

import java.util.List;

public class ProductwiseSalesAdapter extends RecyclerView.Adapter<ProductwiseSalesAdapter.ProductwiseSalesViewHolder> {

    private static final String TAG = ProductwiseSalesAdapter.class.getName();

    private Context context;
    private SalesDetailFragment.OnProductSelectedListener productSelectedListener;
    private List<ProductWiseSaleInfo> listData;
    /**
     * Copied into every holder as callSource when it is created.
     */
    private int source;
    /**
     * Layout resource inflated for every row, so callers can reuse this adapter with different row
     * layouts.
     */
    private int resource;

    public ProductwiseSalesAdapter(Context context, SalesDetailFragment.OnProductSelectedListener productSelectedListener, List<ProductWiseSaleInfo> listData, int resource, int source) {
        this.context = context;
        this.productSelectedListener = productSelectedListener;
        this.listData = listData;
        this.resource = resource;
        this.source = source;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @NonNull
    @Override
    public ProductwiseSalesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's root layout params be applied.
        return new ProductwiseSalesViewHolder(context, productSelectedListener, LayoutInflater.from(context).inflate(resource, parent, false), source);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductwiseSalesViewHolder holder, int position) {

        if (listData != null) {
            // getProductType is used for the name and then compared, so it must be non-null; this
            // part runs outside the try below.
            ProductWiseSaleInfo info = listData.get(position);
            holder.tvProductName.setText(info.getProductType());
            holder.tvQty.setText(AppConstants.getFormattedQty(info.getQuantity()));
            // Both visibilities are set in each branch because holders are reused. "Cement" or
            // "CEMENT" shows tvUnit and hides tvUnitRs, and any other type does the reverse.
            if (info.getProductType().equalsIgnoreCase("Cement")){
                holder.tvUnit.setVisibility(View.VISIBLE);
                holder.tvUnitRs.setVisibility(View.GONE);
            }else {
                holder.tvUnit.setVisibility(View.GONE);
                holder.tvUnitRs.setVisibility(View.VISIBLE);
            }
            // Stores the bound item on the row view so it can be read back from the view itself.
            holder.view.setTag(info);

            try {
                // Holders are recycled, so alpha is set on every bind: dimmed to 40 for zero
                // quantity, fully opaque otherwise.
                if (info.getQuantity() == 0){
                    holder.icon.setImageAlpha(40);
                } else {
                    holder.icon.setImageAlpha(255);
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            MyLog.showLogD(TAG, "list data is null");
        }
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Only swaps the reference and sends no change notification, so the caller must notify the
     * adapter before the rows refresh.
     */
    public void setAdapter(List<ProductWiseSaleInfo> listData) {
        this.listData = listData;

    }


    class ProductwiseSalesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        SalesDetailFragment.OnProductSelectedListener productSelectedListener;
        TextView tvProductName, tvQty, tvUnit, tvUnitRs;
        ImageView icon;
        View view;

        int callSource;

        public ProductwiseSalesViewHolder(Context context, SalesDetailFragment.OnProductSelectedListener productSelectedListener, @NonNull View itemView, int callSource) {
            super(itemView);

            this.context = context;
            this.productSelectedListener = productSelectedListener;
            this.callSource = callSource;
            view = itemView;
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);

            icon = (ImageView) itemView.findViewById(R.id.imgProductIcon);
            tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            tvQty = (TextView) itemView.findViewById(R.id.tvQty);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            tvUnitRs = (TextView) itemView.findViewById(R.id.tvUnitRs);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onClick(View v) {

            try {
                // getAdapterPosition can be -1 while a change is pending, and then get throws and
                // the catch only logs it. A row with quantity 0 does nothing, and a row with
                // quantity 5 at position 3 calls the listener with 3, which the caller can resolve
                // through getItem.
                if (listData.get(getAdapterPosition()).getQuantity() !=0 )
                    productSelectedListener.onProductItemSelected(getAdapterPosition());
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Has no bounds or null check, so a bad position or a null list throws.
     */
    public ProductWiseSaleInfo getItem(int pos){
        return listData.get(pos);
    }
}
