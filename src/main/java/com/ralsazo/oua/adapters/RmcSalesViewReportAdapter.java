/*
 * Shows a sales overview report in a RecyclerView where each row is one day's summary that can
 * expand into its invoice lines. The adapter holds the response list and layout id given to its
 * constructor. onBindViewHolder fills the date, invoice count and total quantity, rebuilds the
 * nested invoice rows inside the holder's container, then shades the row by position. The holder
 * owns the expand arrow: a click toggles the nested container between hidden and shown and swaps
 * the arrow image to match.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class RmcSalesViewReportAdapter extends RecyclerView.Adapter<RmcSalesViewReportAdapter.SalesViewReportViewHolder> {

    private Context context;
    private List<ViewRmcSalesOverviewReportQuery.ViewSalesOverviewReportResponse> listParentRecords;
    /**
     * Layout inflated for each parent row; it must contain the arrow and nested-container ids,
     * since the holder constructor calls methods on both right after looking them up.
     */
    private int resource;


    public RmcSalesViewReportAdapter(Context context, List<ViewRmcSalesOverviewReportQuery.ViewSalesOverviewReportResponse> listParentRecords, int resource) {
        this.context = context;
        this.listParentRecords = listParentRecords;
        this.resource = resource;
    }

    @Override
    public SalesViewReportViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        View parentRecord = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new SalesViewReportViewHolder(parentRecord);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the RecyclerView default, so every row has the same view type and one
        // holder class serves them all.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(SalesViewReportViewHolder holder, int position) {
        ViewRmcSalesOverviewReportQuery.ViewSalesOverviewReportResponse parentRecord = listParentRecords.get(position);

        // Each field falls back to the not_available string instead of being left untouched, so a
        // recycled row never keeps a value from its earlier position.
        holder.tvDate.setText((parentRecord.orderDate() != null) ? AppConstants.getCurrentMonthWithYear("dd MMMyy", parentRecord.orderDate()) : context.getResources().getString(R.string.not_available));
        // The invoice count is converted with intValue before formatting, and the leading empty
        // string turns the helper's result into text.
        holder.tvInvoiceCount.setText((parentRecord.noOfinvoices() != null) ? ""+ AppConstants.getFormattedAmount(parentRecord.noOfinvoices().intValue()) : context.getResources().getString(R.string.not_available));
        if (parentRecord.totalQuantity() != null) {
            holder.tvTotalQty.setText(AppConstants.getFormattedQty2digit(parentRecord.totalQuantity()));
        } else {
            holder.tvTotalQty.setText(context.getResources().getString(R.string.not_available));
        }
        // The unit label is set even when the total quantity is unavailable.
        holder.tvTotalQtyUnit.setText(context.getResources().getString(R.string.label_cum_value));


        // Holders are recycled, so the earlier row's invoice views must be cleared first; without
        // this a rebound row would show the old invoices followed by the new ones.
        holder.lnrReportHoldNestedRecords.removeAllViews();

        // A null invoices() or an empty list leaves the container with no rows.
        if (parentRecord.invoices() != null)
        for (ViewRmcSalesOverviewReportQuery.Invoice nestedRecord : parentRecord.invoices()) {
            LinearLayout nestedRecordContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_view_report_rmc_sales_overview_nested_record, null);

            TextView tvInvoiceNo = (TextView) nestedRecordContainer.findViewById(R.id.tvInvoiceNo);
            TextView tvQuantity = (TextView) nestedRecordContainer.findViewById(R.id.tvQuantity);
            TextView tvQuantityUnit = (TextView) nestedRecordContainer.findViewById(R.id.tvQuantityUnit);


            tvInvoiceNo.setText(nestedRecord.invoiceNumber() != null ? "# " + nestedRecord.invoiceNumber() : context.getResources().getString(R.string.not_available));
            if (nestedRecord.quantity() != null) {
                tvQuantity.setText(AppConstants.getFormattedQty2digit(nestedRecord.quantity()));
            } else {
                tvQuantity.setText(context.getResources().getString(R.string.not_available));
            }
            // Unlike the parent row, the unit is left empty when quantity is missing, so
            // not_available is not followed by a unit.
            tvQuantityUnit.setText(nestedRecord.quantity() != null ? context.getResources().getString(R.string.label_cum_value) : "");

            holder.lnrReportHoldNestedRecords.addView(nestedRecordContainer);
        }

        // Alternates the background by index: position 0 white, 1 milky, 2 white, 3 milky.
        if (position % 2 != 0) {
            holder.lnrSalesViewReportParentRecord.setBackgroundColor(context.getResources().getColor(R.color.milky));
        } else {
            holder.lnrSalesViewReportParentRecord.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return listParentRecords.size();
    }

    class SalesViewReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;

        private TextView tvDate, tvInvoiceCount, tvTotalQty, tvTotalQtyUnit;
        private ImageView imgExpandRecord;
        private LinearLayout lnrSalesViewReportNestedRecord;
        private LinearLayout lnrSalesViewReportParentRecord;
        private LinearLayout lnrReportHoldNestedRecords;


        SalesViewReportViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvInvoiceCount = (TextView) itemView.findViewById(R.id.tvInvoiceCount);
            tvTotalQty = (TextView) itemView.findViewById(R.id.tvTotalQty);
            tvTotalQtyUnit = (TextView) itemView.findViewById(R.id.tvTotalQtyUnit);

            imgExpandRecord = (ImageView) itemView.findViewById(R.id.imgExpandRecord);
            lnrSalesViewReportParentRecord = (LinearLayout) itemView.findViewById(R.id.lnrSalesViewReportParentRecord);
            lnrReportHoldNestedRecords = (LinearLayout) itemView.findViewById(R.id.lnrReportHoldNestedRecords);

            // Each new holder starts collapsed; the arrow click is the only shown code that
            // changes this.
            lnrReportHoldNestedRecords.setVisibility(View.GONE);

            imgExpandRecord.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.imgExpandRecord) {
                // A visible container is hidden and the arrow turns downward; otherwise the
                // container is shown and the arrow turns upward.
                if (lnrReportHoldNestedRecords.getVisibility() == View.VISIBLE) {
                    lnrReportHoldNestedRecords.setVisibility(View.GONE);
                    imgExpandRecord.setImageResource(R.drawable.icon_arrow_filled_downward);
                } else {
                    lnrReportHoldNestedRecords.setVisibility(View.VISIBLE);
                    imgExpandRecord.setImageResource(R.drawable.icon_arrow_filled_upward);
                }
            }
        }
    }
}
