/*
 * Binds a list of payment records to a RecyclerView, one row per payment. Each row shows the
 * posting day and month, a transaction label with the cheque number, and the amount. A row is
 * filled only when the list has an entry at that position, and getItemCount treats a null list as
 * empty.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.PaymentListRmc;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class PaymentsToUltratechAdapter extends RecyclerView.Adapter<PaymentsToUltratechAdapter.paymentViewHolder> {

    private Activity context;
    private List<PaymentListRmc> paymentsList;

    public PaymentsToUltratechAdapter(Activity context, List<PaymentListRmc> paymentsList) {
        this.context = context;
        this.paymentsList = paymentsList;
    }

    @NonNull
    @Override
    public paymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View lView = layoutInflater.inflate(R.layout.layout_finance_payment, null);

        return new paymentViewHolder(lView);
    }

    @Override
    public void onBindViewHolder(@NonNull paymentViewHolder holder, int position) {
        // Guards against a null list or a position past its end; in that case the row is left as
        // it was.
        if (paymentsList != null && paymentsList.size() > position) {
            PaymentListRmc paymentListRmc = paymentsList.get(position);
            if (paymentListRmc != null) {
                if(!TextUtils.isEmpty(paymentListRmc.getPostingdate())){
                    // A posting date of the form yyyy-MM-ddTHH:mm:ss split on "T" leaves the
                    // yyyy-MM-dd part in separatedDate[0]. AppConstants turns that part into the
                    // day text and the month text.
                    String[] separatedDate = paymentListRmc.getPostingdate().split("T");
                    String orderPlaceDate = AppConstants.getOnlyDate(separatedDate[0]);
                    holder.textViewDate.setText(""+orderPlaceDate);
                    String orderPlaceMonth = AppConstants.getCurrentMonth(separatedDate[0]);
                    holder.textViewMonth.setText(""+orderPlaceMonth);
                }
                // A cheque number made only of whitespace counts as missing, so the label is shown
                // followed by a single space and no number.
                if (!TextUtils.isEmpty(paymentListRmc.getChequeNO()) && !paymentListRmc.getChequeNO().trim().isEmpty())
                    holder.textViewTransaction.setText(context.getResources().getString(R.string.label_rtgs_transaction) + " " + paymentListRmc.getChequeNO());
                else
                    holder.textViewTransaction.setText(context.getResources().getString(R.string.label_rtgs_transaction) + " ");

                // With no amount the text is cleared, so a recycled row shows no amount.
                if(!TextUtils.isEmpty(paymentListRmc.getAmount())){
                    // The amount string is shown as stored with a "Rs. " prefix; for example,
                    // "1500" becomes "Rs. 1500".
                    holder.textViewPayments.setText("Rs. "+paymentListRmc.getAmount());
                } else {
                    holder.textViewPayments.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (paymentsList != null && paymentsList.size() > 0)
            return paymentsList.size();
        else
            return 0;
    }

    class paymentViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDate;
        TextView textViewMonth;
        TextView textViewPayments;
        TextView textViewTransaction;
        TextView textViewBankName;

        public paymentViewHolder(@NonNull View lView) {
            super(lView);
            textViewDate = lView.findViewById(R.id.textViewDate);
            textViewMonth = lView.findViewById(R.id.textViewMonth);
            textViewPayments = lView.findViewById(R.id.textViewPayments);
            textViewTransaction = lView.findViewById(R.id.textViewTransaction);
            textViewBankName = lView.findViewById(R.id.textViewBankName);
        }
    }
}
