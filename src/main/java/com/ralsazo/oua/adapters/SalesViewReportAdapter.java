/*
 * Shows a list of sales overview records, one row per record with date, invoice count and total
 * quantity, plus a nested block with one sub-row per invoice that is rebuilt on every bind. Which
 * records are expanded is kept in a set owned by the adapter. The holder's arrow click changes
 * that set and flips the block at once, and each bind reads the set back, so a recycled holder
 * shows the state of its new record. Rows alternate between two background colours by position.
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

import com.amazonaws.amplify.generated.graphql.ViewSalesOverviewReportQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SalesViewReportAdapter extends RecyclerView.Adapter<SalesViewReportAdapter.SalesViewReportViewHolder> {

    private Context context;
    private List<ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse> listParentRecords;
    /**
     * Layout id inflated for every parent row; it must contain all the ids looked up in the holder
     * constructor, or those lookups return null and binding fails.
     */
    private int resource;
    /**
     * Records whose nested block is open, matched by the record's equals/hashCode. Holder
     * visibility alone would follow the view to whatever record it is rebound to, so this set is
     * the state that survives recycling.
     */
    private final Set<ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse> expandedRecords = new HashSet<>();

    public SalesViewReportAdapter(Context context,
                                  List<ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse> listParentRecords, int resource) {
        this.context = context;
        this.listParentRecords = listParentRecords;
        this.resource = resource;
    }

    @Override
    public SalesViewReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resource, parent, false);
        return new SalesViewReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SalesViewReportViewHolder holder, final int i) {

        // A record with no invoice list shows an empty row.
        ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse viewSalesOverviewReportResponse = listParentRecords.get(i);

        // A null order date shows the not_available string; otherwise the date is formatted with
        // the pattern "dd MMMyy" by the shared helper.
        holder.tvDate.setText(viewSalesOverviewReportResponse.orderDate() != null
                ? AppConstants.getCurrentMonthWithYear("dd MMMyy", viewSalesOverviewReportResponse.orderDate())
                : context.getResources().getString(R.string.not_available));

        holder.tvInvoiceCount.setText(viewSalesOverviewReportResponse.noOfinvoices() != null
                ? "" + AppConstants.getFormattedAmount(viewSalesOverviewReportResponse.noOfinvoices().intValue())
                : context.getResources().getString(R.string.not_available));

        if (viewSalesOverviewReportResponse.totalQuantity() != null) {
            holder.tvTotalQty.setText(AppConstants.getFormattedQty2digit(viewSalesOverviewReportResponse.totalQuantity()));
        } else {
            holder.tvTotalQty.setText(context.getResources().getString(R.string.not_available));
        }

        // The unit label is set even when the total quantity is missing.
        holder.tvTotalQtyUnit.setText(context.getResources().getString(R.string.label_mt_value));

        // Both the block visibility and the arrow icon are set here in every bind, so a recycled
        // holder never keeps the previous record's state.
        boolean expanded = expandedRecords.contains(viewSalesOverviewReportResponse);
        holder.lnrReportHoldNestedRecords.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.imgExpandRecord.setImageResource(expanded
                ? R.drawable.icon_arrow_filled_upward : R.drawable.icon_arrow_filled_downward);

        //Removing all nested inner views
        holder.lnrReportHoldNestedRecords.removeAllViews();

        List<ViewSalesOverviewReportQuery.Invoice> invoiceList = viewSalesOverviewReportResponse.invoices();

        if (invoiceList != null)
        for (ViewSalesOverviewReportQuery.Invoice viewSalesOverviewInvoiceDetails : invoiceList) {

            LinearLayout rowView;
            TextView tvReturnQuantityNumber, tvQuantityUnit, tvInvoiceQuantity;
            LinearLayout returnQuantityHolder;

            LayoutInflater inflater = LayoutInflater.from(context);
            // A new sub-row is inflated for each invoice on every bind. Any view whose visibility
            // is not set below therefore keeps its layout default rather than a value from an
            // earlier bind.
            rowView = (LinearLayout) inflater.inflate(R.layout.row_view_report_sales_overview_nested_record, null);

            TextView tvInvoiceNo = (TextView) rowView.findViewById(R.id.tvInvoiceNo);
            tvReturnQuantityNumber = (TextView) rowView.findViewById(R.id.returnQuantityNumber);
            TextView tvReturnQuantity = (TextView) rowView.findViewById(R.id.returnQuantity);
            TextView tvQuantity = (TextView) rowView.findViewById(R.id.tvQuantity);
            tvQuantityUnit = (TextView) rowView.findViewById(R.id.tvQuantityUnit);
            returnQuantityHolder = (LinearLayout) rowView.findViewById(R.id.returnQuantityHolder);
            tvInvoiceQuantity = (TextView) rowView.findViewById(R.id.invoiceQuantity);

            tvInvoiceNo.setText(viewSalesOverviewInvoiceDetails.invoiceNumber() != null
                    ? "#" + viewSalesOverviewInvoiceDetails.invoiceNumber()
                    : context.getResources().getString(R.string.not_available));

            // There are three cases. A quantity with no return shows only the quantity. If both
            // are present, the return holder shows "(quantity" and "return)" and the main field
            // shows their sum. Otherwise the field shows not_available and the return label is
            // hidden.
            if (viewSalesOverviewInvoiceDetails.quantity() != null &&
                    (viewSalesOverviewInvoiceDetails.returnQuantity() == null
                            || viewSalesOverviewInvoiceDetails.returnQuantity().equals(""))) {
                tvQuantity.setText("" + AppConstants.getFormattedQty2digit(viewSalesOverviewInvoiceDetails.quantity()));
            } else if (viewSalesOverviewInvoiceDetails.returnQuantity() != null &&
                    viewSalesOverviewInvoiceDetails.quantity() != null) {
                returnQuantityHolder.setVisibility(View.VISIBLE);

                tvInvoiceQuantity.setText("(" + AppConstants.getFormattedQty2digit(viewSalesOverviewInvoiceDetails.quantity()));
                tvReturnQuantity.setText(AppConstants.getFormattedQty2digit(viewSalesOverviewInvoiceDetails.returnQuantity()) + ")");

                // The sum is formatted to one decimal and any minus sign is stripped. For example,
                // 10 and -2.5 give 7.5, shown as "7.5"; 2 and -5 give -3.0, shown as "3.0".
                Double totalQty = Double.valueOf(viewSalesOverviewInvoiceDetails.quantity().doubleValue()
                        + viewSalesOverviewInvoiceDetails.returnQuantity().doubleValue());
                tvQuantity.setText("" + String.format("%.1f", totalQty).replaceAll("-", ""));

            } else {
                tvReturnQuantity.setVisibility(View.GONE);
                tvQuantity.setText(context.getResources().getString(R.string.not_available));
            }

            // A return number is shown as "-  #" followed by the number; without one the label is
            // hidden.
            if (viewSalesOverviewInvoiceDetails.returnQuantityNumber() != null) {
                tvReturnQuantityNumber.setText(viewSalesOverviewInvoiceDetails.returnQuantityNumber() != null
                        ? "-  #" + viewSalesOverviewInvoiceDetails.returnQuantityNumber()
                        : context.getResources().getString(R.string.not_available));

                tvReturnQuantityNumber.setVisibility(View.VISIBLE);
            } else {
                tvReturnQuantityNumber.setVisibility(View.GONE);
            }

            // The unit is blank when there is no quantity, to match the missing figure.
            tvQuantityUnit.setText(viewSalesOverviewInvoiceDetails.quantity() != null
                    ? context.getResources().getString(R.string.label_mt_value) : "");

            holder.lnrReportHoldNestedRecords.addView(rowView);
        }

        // Set background for alternate rows
        if (i % 2 != 0) {
            // Odd positions get milky and even positions get white. Both branches set a colour so
            // a recycled row drops its old one.
            holder.lnrSalesViewReportParentRecord.setBackgroundColor(context.getResources().getColor(R.color.milky));
        } else {
            holder.lnrSalesViewReportParentRecord.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Keeps the adapter default of a single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Keeps the default id, so items have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return listParentRecords.size();
    }

    /**
     * Non-static so the click handler can reach the adapter's list and expanded set.
     */
    class SalesViewReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        private TextView tvDate;
        private TextView tvInvoiceCount;
        private ImageView imgExpandRecord;
        private TextView tvTotalQty;
        private TextView tvTotalQtyUnit;
        private LinearLayout lnrSalesViewReportParentRecord;
        private LinearLayout lnrReportHoldNestedRecords;
        private LinearLayout lnrSalesViewReportNestedRecord;
        private LinearLayout returnQuantityHolder;
        private TextView invoiceQuantity;

        SalesViewReportViewHolder(View itemView) {
            super(itemView);

            this.context = itemView.getContext();
            this.tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            this.tvInvoiceCount = (TextView) itemView.findViewById(R.id.tvInvoiceCount);
            this.tvTotalQty = (TextView) itemView.findViewById(R.id.tvTotalQty);
            this.tvTotalQtyUnit = (TextView) itemView.findViewById(R.id.tvTotalQtyUnit);
            this.imgExpandRecord = (ImageView) itemView.findViewById(R.id.imgExpandRecord);
            this.lnrSalesViewReportParentRecord = (LinearLayout) itemView.findViewById(R.id.lnrSalesViewReportParentRecord);
            this.lnrReportHoldNestedRecords = (LinearLayout) itemView.findViewById(R.id.lnrReportHoldNestedRecords);
            this.returnQuantityHolder = (LinearLayout) itemView.findViewById(R.id.returnQuantityHolder);
            this.invoiceQuantity = (TextView) itemView.findViewById(R.id.invoiceQuantity);

            // Each new holder starts collapsed. Binding then applies the expand state of the
            // record it shows.
            this.lnrReportHoldNestedRecords.setVisibility(View.GONE);

            // Only the arrow image toggles expansion, not the whole row.
            imgExpandRecord.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.imgExpandRecord) {
                // During layout changes the position can be NO_POSITION. Then no record is found,
                // only the view is flipped and the set is left unchanged, so the next bind shows
                // the set's state again.
                int position = getAdapterPosition();
                ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse record =
                        position != RecyclerView.NO_POSITION ? listParentRecords.get(position) : null;
                // The toggle direction comes from the block's current visibility, which bind keeps
                // in step with the set.
                if (lnrReportHoldNestedRecords.getVisibility() == View.VISIBLE) {
                    if (record != null) {
                        expandedRecords.remove(record);
                    }
                    lnrReportHoldNestedRecords.setVisibility(View.GONE);
                    imgExpandRecord.setImageResource(R.drawable.icon_arrow_filled_downward);
                } else {
                    if (record != null) {
                        expandedRecords.add(record);
                    }
                    lnrReportHoldNestedRecords.setVisibility(View.VISIBLE);
                    imgExpandRecord.setImageResource(R.drawable.icon_arrow_filled_upward);
                }
            }
        }
    }
}
