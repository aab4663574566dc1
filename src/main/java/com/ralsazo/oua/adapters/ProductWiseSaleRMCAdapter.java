/*
 * Shows sales per product in a RecyclerView. Each row gives a product name plus this month's and
 * last month's quantities, each followed by a unit string. The adapter starts with no data and
 * shows no rows until setDataSet supplies a list. Each later call to setDataSet replaces the list
 * and redraws every row.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ProductWiseSaleInfoRMC;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class ProductWiseSaleRMCAdapter extends RecyclerView.Adapter<ProductWiseSaleRMCAdapter.ItemViewHolder> {

    private Context context;
    private FragmentManager manager;
    private List<ProductWiseSaleInfoRMC> productWiseSaleInfoRMCList;

    public ProductWiseSaleRMCAdapter(Context context) {
        this.context = context;
    }

    /**
     * Accepts null, which clears the list so that getItemCount returns 0. notifyDataSetChanged
     * redraws all rows because no per-item change is worked out.
     */
    public void setDataSet(@Nullable List<ProductWiseSaleInfoRMC> productWiseSaleInfoRMCList) {
        this.productWiseSaleInfoRMCList = productWiseSaleInfoRMCList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflating with the parent and attachToRoot set to false gives the row the RecyclerView's
        // layout parameters without adding it to the parent.
        View view = layoutInflater.inflate(R.layout.list_item_product_wise_sale_rmc, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int pos) {
        try {
            // Binds only for a position inside the list. Any exception during binding is logged
            // with its message instead of being thrown.
            if (productWiseSaleInfoRMCList != null && productWiseSaleInfoRMCList.size() > 0
            && pos>=0 && productWiseSaleInfoRMCList.size() > pos) {
                ProductWiseSaleInfoRMC productWiseSaleInfoRMC=productWiseSaleInfoRMCList.get(pos);
                if(productWiseSaleInfoRMC!=null){
                    if(!TextUtils.isEmpty(productWiseSaleInfoRMC.getProductName())){
                        holder.tv_product_name.setText(productWiseSaleInfoRMC.getProductName());
                    }else {
                        // A null or empty name shows the not_available string.
                        holder.tv_product_name.setText(context.getResources().getString(R.string.not_available));
                    }
                    // Each quantity is printed as the getter returns it, then a space, then the
                    // cum_unit text; for example, a value of 12 gives "12 " followed by that unit.
                    holder.tv_this_month.setText(productWiseSaleInfoRMC.getThisMonth() + " " + context.getResources().getString(R.string.cum_unit));
                    holder.tv_last_month.setText(productWiseSaleInfoRMC.getLastMonth() + " " + context.getResources().getString(R.string.cum_unit));
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        if (productWiseSaleInfoRMCList != null)
            return productWiseSaleInfoRMCList.size();
        else
            return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View viw;
        private TextView tv_product_name, tv_this_month, tv_last_month;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            viw = view;
            tv_product_name = viw.findViewById(R.id.tv_product_name);
            tv_this_month = viw.findViewById(R.id.tv_this_month);
            tv_last_month = viw.findViewById(R.id.tv_last_month);
        }
    }
}
