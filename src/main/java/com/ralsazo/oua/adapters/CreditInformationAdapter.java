/*
 * Lists cash discount entries from a GraphQL query result, one row per entry, showing the invoice
 * number, invoice date, quantity in MT, a net value and a total amount. Each field is either
 * formatted through the AppConstants helpers or replaced by the not-available string when it is
 * null. The whole bind runs inside one try block, so when a field fails the error is logged and
 * the fields after it keep their previous text for that row.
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

import com.amazonaws.amplify.generated.graphql.GetCashDiscountDetailsQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

/**
 * Creditinformation adapter
 */
public class CreditInformationAdapter extends RecyclerView.Adapter<CreditInformationAdapter.ViewHolder> {

    private Context context;
    /**
     * Rows come straight from the generated query type; a null list gives zero rows.
     */
    private List<GetCashDiscountDetailsQuery.CashDiscountList> creditInformationList;

    public CreditInformationAdapter(Context context, List<GetCashDiscountDetailsQuery.CashDiscountList> creditInformationList) {
        this.context = context;
        this.creditInformationList = creditInformationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_information, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fields are set in order. An exception from any of them, such as a non-numeric quantity
        // failing to parse, skips every later field of this row, and the error message is only
        // logged.
        try {
            if (creditInformationList.get(position).invoiceno() != null) {
                holder.textView_invoice_number_value.setText(String.valueOf(creditInformationList.get(position).invoiceno()));
            } else {
                holder.textView_invoice_number_value.setText(context.getResources().getString(R.string.not_available));
            }
            if (creditInformationList.get(position).invoicedate() != null) {
                // The raw invoice date is passed with the pattern dd MMM yy to the shared date
                // helper, which produces the text that is shown.
                holder.textView_date.setText(AppConstants.getCurrentMonthWithYear("dd MMM yy", creditInformationList.get(position).invoicedate()));
            } else {
                holder.textView_date.setText(context.getResources().getString(R.string.not_available));
            }
            if (creditInformationList.get(position).invoiceqty() != null) {
                // The quantity string is parsed as a double and narrowed to float before
                // formatting. It is then followed by a space and the MT label.
                float qty = Double.valueOf(creditInformationList.get(position).invoiceqty()).floatValue();
                holder.textView_no_of_bags_value.setText(AppConstants.getFormattedQty(qty) + " " + context.getResources().getString(R.string.label_mt_value));
            } else {
                holder.textView_no_of_bags_value.setText(context.getResources().getString(R.string.not_available));
            }
            if (creditInformationList.get(position).netValue() != null) {
                // The net value is formatted with the quantity formatter, while the total below
                // uses the amount formatter.
                Double cdNumberValue = Double.valueOf(creditInformationList.get(position).netValue());
                holder.textView_cd_bags_value.setText(AppConstants.getFormattedQty(cdNumberValue));
            } else {
                holder.textView_cd_bags_value.setText(context.getResources().getString(R.string.not_available));

            }
            if (creditInformationList.get(position).totalAmount() != null) {
                Double totalAmount = Double.valueOf(creditInformationList.get(position).totalAmount());
                holder.textView_total_amount_value.setText(AppConstants.getFormattedAmount(totalAmount));
            } else {
                holder.textView_total_amount_value.setText(context.getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        if (creditInformationList != null) {
            return creditInformationList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the five text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_invoice_number_value;
        private TextView textView_date;
        private TextView textView_no_of_bags_value;
        private TextView textView_cd_bags_value;
        private TextView textView_total_amount_value;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_invoice_number_value = itemView.findViewById(R.id.textView_invoice_number_value);
            textView_date = itemView.findViewById(R.id.textView_date);
            textView_no_of_bags_value = itemView.findViewById(R.id.textView_no_of_bags_value);
            textView_cd_bags_value = itemView.findViewById(R.id.textView_cd_bags_value);
            textView_total_amount_value = itemView.findViewById(R.id.textView_total_amount_value);
        }
    }
}
