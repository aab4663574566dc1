/*
 * Fills profile transaction rows: the transaction date is split into a day view and a short-month
 * view, followed by product type, unit and formatted quantity. A missing date or product type
 * shows the app's "not available" string. The holder looks up its five text views once so binding
 * only sets text.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.TransactionDetails;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class ProfileTransactionAdapter extends RecyclerView.Adapter<ProfileTransactionAdapter.ViewHolder> {

    private Context context;
    private List<TransactionDetails> transactionDetailsList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_profile_transaction_date, textView_profile_transaction_month, textView_profile_product_type,
                textView_profile_transaction_bag_count, textView_profile_transaction_bag;

        public ViewHolder(View itemView) {
            super(itemView);

            textView_profile_transaction_date = itemView.findViewById(R.id.textView_profile_transaction_date);
            textView_profile_transaction_month = itemView.findViewById(R.id.textView_profile_transaction_month);
            textView_profile_product_type = itemView.findViewById(R.id.textView_profile_product_type);
            textView_profile_transaction_bag_count = itemView.findViewById(R.id.textView_profile_transaction_bag_count);
            textView_profile_transaction_bag = itemView.findViewById(R.id.textView_profile_transaction_bag);
        }
    }

    public ProfileTransactionAdapter(Context context, List<TransactionDetails> transactionDetailsList) {
        this.context = context;
        this.transactionDetailsList = transactionDetailsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The same date string is formatted twice, with output patterns "dd" and "MMM", giving
        // e.g. "05" and "Mar" in separate views. The input format it expects is decided by
        // AppConstants.getCurrentMonthWithYear. When the date is null, only the day view gets the
        // placeholder.
        if (transactionDetailsList.get(position).getTransactionDate() != null) {
            String date = transactionDetailsList.get(position).getTransactionDate();
            holder.textView_profile_transaction_date.setText(AppConstants.getCurrentMonthWithYear("dd", date));
            holder.textView_profile_transaction_month.setText(AppConstants.getCurrentMonthWithYear("MMM", date));
        } else {
            holder.textView_profile_transaction_date.setText(context.getResources().getString(R.string.not_available));
        }
        if (transactionDetailsList.get(position).getProductType() != null) {
            holder.textView_profile_product_type.setText(transactionDetailsList.get(position).getProductType());
        } else {
            holder.textView_profile_product_type.setText(context.getResources().getString(R.string.not_available));
        }
        // The unit view is written only when a unit is present, and a null unit gets no
        // placeholder.
        if (transactionDetailsList.get(position).getUnit() != null) {
            holder.textView_profile_transaction_bag.setText(transactionDetailsList.get(position).getUnit());
        }
        // Quantity is written for every row through the same formatter that the product-wise sales
        // rows use.
        holder.textView_profile_transaction_bag_count.setText(
                AppConstants.getFormattedQty(transactionDetailsList.get(position).getQuantity()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. The other methods still index the list directly, so it must
        // be set before any binding.
        if (transactionDetailsList == null)
            return 0;
        else
            return transactionDetailsList.size();
    }
}
