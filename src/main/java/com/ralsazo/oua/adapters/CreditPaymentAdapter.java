/*
 * Shows one row per payment: the posting day and month, the cheque number, the amount with a rupee
 * prefix and the customer name. Each value is replaced by the not-available string when it is
 * missing. Binding reads straight from the caller's list on every call, and the adapter keeps no
 * other state.
 */
package com.ralsazo.oua.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Payment;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class CreditPaymentAdapter extends RecyclerView.Adapter<CreditPaymentAdapter.ViewHolder> {
    private Context context;
    private List<Payment> paymentList;

    public CreditPaymentAdapter(Context context, List<Payment> paymentList) {
        this.context = context;
        this.paymentList = paymentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_payments, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (paymentList.get(position).getPostingdate() != null) {
            // Only the part before the first T is formatted, so the time of day in a timestamp is
            // dropped. The same date string gives the day in one view and the abbreviated month in
            // the other.
            String date[] = paymentList.get(position).getPostingdate().split("T");
            holder.textView_date.setText(AppConstants.getCurrentMonthWithYear("dd", date[0]));
            holder.textView_month.setText(AppConstants.getCurrentMonthWithYear("MMM", date[0]));
        } else {
            holder.textView_date.setText(context.getResources().getString(R.string.not_available));
            holder.textView_month.setText(context.getResources().getString(R.string.not_available));
        }
        // With no cheque number the view shows the not-available text, so a recycled row does not
        // keep the previous row's number.
        if (paymentList.get(position).getChequeNO() != null) {
            holder.textView_transaction_number.setText(String.valueOf(paymentList.get(position).getChequeNO()));
        } else {
            holder.textView_transaction_number.setText(context.getResources().getString(R.string.not_available));
        }

        // An empty amount counts as missing. Any other value must parse as a number, or
        // Double.valueOf throws NumberFormatException.
        if (paymentList.get(position).getAmount() != null && !paymentList.get(position).getAmount().equalsIgnoreCase("")) {
            Double paymentAmount = Double.valueOf(paymentList.get(position).getAmount());
            // The text is the rupee string, a space, then the formatted amount.
            holder.textView_amount.setText(context.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(paymentAmount));
        } else {
            holder.textView_amount.setText(context.getResources().getString(R.string.not_available));
        }

        if (paymentList.get(position).getCustomerName() != null) {
            holder.textView_coustomer_name.setText(String.valueOf(paymentList.get(position).getCustomerName()));
        } else {
            holder.textView_coustomer_name.setText(context.getResources().getString(R.string.not_available));
        }
    }

    @Override
    public int getItemCount() {
        // The list is not checked for null here, so it must be non-null before the RecyclerView
        // asks for a count.
        return paymentList.size();
    }

    /**
     * Caches the five text views found in the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_date, textView_month, textView_transaction_number, textView_amount, textView_coustomer_name;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_date = itemView.findViewById(R.id.textView_date);
            textView_month = itemView.findViewById(R.id.textView_month);
            textView_transaction_number = itemView.findViewById(R.id.textView_transaction_number);
            textView_amount = itemView.findViewById(R.id.textView_amount);
            textView_coustomer_name = itemView.findViewById(R.id.textView_coustomer_name);
        }
    }
}
