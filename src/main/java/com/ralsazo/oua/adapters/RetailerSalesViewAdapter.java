/*
 * Shows invoices read-only: the invoice number, its time and date, its total quantity and one
 * nested line per retailer share, with the same "selftQty" split as the sale entry list.
 * Quantities go through DecimalFormat "##.##" with no unit label. No listeners or edit controls
 * are attached, and each bind rebuilds the nested lines from scratch.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RetailerSaleInvoice;
import com.ralsazo.oua.models.RetailerSalesViewList;
import com.ralsazo.oua.util.AppConstants;

import java.text.DecimalFormat;
import java.util.List;

public class RetailerSalesViewAdapter extends RecyclerView.Adapter<RetailerSalesViewAdapter.ViewHolder> {

    private Context context;
    /**
     * A null list gives zero rows. The list is read by position and is never changed here.
     */
    private List<RetailerSaleInvoice> retailerInvoiceList;

    public RetailerSalesViewAdapter(Context context, List<RetailerSaleInvoice> retailerInvoiceList) {

        this.context = context;
        this.retailerInvoiceList = retailerInvoiceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_retailer_sales_view_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (retailerInvoiceList.get(position).getInvoiceNo() != null) {

            holder.textView_invoice_value.setText(context.getResources().getString(R.string.label_invoice) + " #" + retailerInvoiceList.get(position).getInvoiceNo());

        } else {
            holder.textView_invoice_value.setText(context.getResources().getString(R.string.not_available));
        }

        // A non-null date must contain "T". The part after it is cut at "." and goes to
        // convertTime; the part before it is shown as "dd MMM yy"; the result is "time | date".
        holder.textView_invoice_date.setText(retailerInvoiceList.get(position).getDate() != null ? AppConstants.convertTime(retailerInvoiceList.get(position).getDate().split("T")[1].split("\\.")[0]) + " | " + AppConstants.getCurrentMonthWithYear("dd MMM yy", retailerInvoiceList.get(position).getDate().split("T")[0]) : context.getResources().getString(R.string.not_available));
        // "##.##" keeps at most two decimals and drops trailing zeros, so 7.0 shows as "7" and
        // 3.456 as "3.46".
        holder.textView_invoice_quantity_value.setText(new DecimalFormat("##.##").format(retailerInvoiceList.get(position).getTotalQTY()));

        // Clears the nested lines left over from the invoice this recycled holder last showed.
        holder.linearLayout_retailer.removeAllViews();
        if (retailerInvoiceList.get(position).getRetailerVo() != null) {

            for (int i = 0; i < retailerInvoiceList.get(position).getRetailerVo().size(); i++) {

                RetailerSalesViewList retailerSalesViewList = retailerInvoiceList.get(position).getRetailerVo().get(i);
                // Uses the read-only nested layout, which has its own view ids, unlike the sale
                // entry list.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_retailer, null);
                TextView textView_retailer = linearLayout.findViewById(R.id.textView_retailer);
                TextView textView_retailer_quantity = linearLayout.findViewById(R.id.textView_retailer_quantity);
                TextView textView_retailer_reference_number = linearLayout.findViewById(R.id.textView_reference_number);

                // getRetailerType must be non-null. A "selftQty" share shows the self label, the
                // self quantity and the dealer SAP code; any other share shows its retailer name,
                // quantity and code, or the not-available text for a null name or code.
                if (retailerSalesViewList.getRetailerType().equalsIgnoreCase("selftQty")) {

                    textView_retailer.setText(context.getResources().getString(R.string.label_self));
                    textView_retailer_quantity.setText(new DecimalFormat("##.##").format(retailerSalesViewList.getSelfQty()));
                    textView_retailer_reference_number.setText(retailerSalesViewList != null && retailerSalesViewList.getDealerSapCode() != null ? retailerSalesViewList.getDealerSapCode() : context.getString(R.string.not_available));

                } else {

                    textView_retailer.setText(retailerSalesViewList != null && retailerSalesViewList.getReatailerName() != null ? retailerSalesViewList.getReatailerName() : context.getString(R.string.not_available));
                    textView_retailer_quantity.setText(new DecimalFormat("##.##").format(retailerSalesViewList.getRetailerQuantity()));
                    textView_retailer_reference_number.setText(retailerSalesViewList != null && retailerSalesViewList.getRetailerCode() != null ? retailerSalesViewList.getRetailerCode() : context.getString(R.string.not_available));
                }

                // The last nested line hides its separator, so no divider appears under the final
                // retailer.
                if (i == retailerInvoiceList.get(position).getRetailerVo().size() - 1) {
                    linearLayout.findViewById(R.id.viwSeperator).setVisibility(View.GONE);
                } else {
                    linearLayout.findViewById(R.id.viwSeperator).setVisibility(View.VISIBLE);
                }

                holder.linearLayout_retailer.addView(linearLayout);
            }
        }

        // The bound invoice is kept as the tag of the row root.
        holder.carriedData.setTag(retailerInvoiceList.get(position));
    }

    @Override
    public int getItemCount() {

        return retailerInvoiceList != null ? retailerInvoiceList.size() : 0;
    }

    /**
     * Looks up the invoice fields and the nested container once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View carriedData;
        private LinearLayout linearLayout_retailer;
        public TextView textView_invoice_value, textView_invoice_date, textView_invoice_quantity_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carriedData = itemView;
            textView_invoice_value = itemView.findViewById(R.id.textView_invoice_value);
            textView_invoice_date = itemView.findViewById(R.id.textView_invoice_date);
            textView_invoice_quantity_value = itemView.findViewById(R.id.textView_invoice_quantity_value);
            linearLayout_retailer = itemView.findViewById(R.id.linearLayout_nested_retailers);
        }
    }
}
