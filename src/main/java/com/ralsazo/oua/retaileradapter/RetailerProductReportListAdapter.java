/*
 * Shows the retailer dashboard's request overview as rows of date, product code, requested
 * quantity and ordered quantity. onBindViewHolder reads one overview item per row and sets each
 * field only when its value is non-null. AppConstants helpers format the date and the quantities.
 */
package com.ralsazo.oua.retaileradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDashBoardOverviewQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class RetailerProductReportListAdapter extends RecyclerView.Adapter<RetailerProductReportListAdapter.ViewHolder> {
    private Context context;
    private List<GetDashBoardOverviewQuery.RequestOverviewVORe> requestOverviewVOReList;

    public RetailerProductReportListAdapter(Context context, List<GetDashBoardOverviewQuery.RequestOverviewVORe> requestOverviewVOReList) {
        this.context = context;
        this.requestOverviewVOReList = requestOverviewVOReList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout parameters without attaching, since
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_report_retailer_dashboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        try {
            GetDashBoardOverviewQuery.RequestOverviewVORe item = requestOverviewVOReList.get(position);

            // The request date is reformatted to the 'dd.MM.yyyy' pattern by
            // AppConstants.dateFormateDOTConversion.
            if (item.requestDate() != null) {
                viewHolder.txtDate.setText(AppConstants.dateFormateDOTConversion("dd.MM.yyyy", item.requestDate()));
            }

            if (item.productCode() != null) {
                viewHolder.txtProduct.setText(item.productCode());
            }

            // Quantities arrive as strings and are parsed to Double before
            // AppConstants.getFormattedQty formats them. The bags label is then appended, so a
            // value of "12" becomes the formatted number, a space and that label.
            if (item.materialQuantity() != null) {
                Double requestedQuantity = Double.parseDouble(item.materialQuantity());
                viewHolder.txtRequest.setText(AppConstants.getFormattedQty(requestedQuantity) + " " + context.getResources().getString(R.string.label_bags));
            }

            if (item.actualQuantity() != null) {
                Double orderedQuantity = Double.parseDouble(item.actualQuantity());
                viewHolder.txtOrder.setText(AppConstants.getFormattedQty(orderedQuantity) + " " + context.getResources().getString(R.string.label_bags));
            }
        } catch (Exception e) {
            // A quantity that is not a number throws NumberFormatException while parsing. It is
            // logged, and the fields after the failing one are not set in this bind.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (requestOverviewVOReList == null)
            return 0;
        else
            return requestOverviewVOReList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtDate, txtProduct, txtRequest, txtOrder;
        private LinearLayout lnrReportHoldNestedRecords, lnrRetailerDashboardProductHold;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtProduct = itemView.findViewById(R.id.txtProduct);
            txtRequest = itemView.findViewById(R.id.txtRequest);
            txtOrder = itemView.findViewById(R.id.txtOrder);
        }

        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                default:
                    break;

            }
        }
    }
}
