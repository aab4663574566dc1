/*
 * Binds one editable row per retailer share of a sale, so the quantity of each share can be
 * changed in place. Each row's type picks its labels: a "selftQty" share shows the self label and
 * the dealer SAP code, and any other share shows a numbered retailer label, the retailer name and
 * the retailer code. Every edit of a quantity field goes to the onButtonClick callback with the
 * code 101, the full current text and the row position. The callback's owner gathers those edits.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RetailerSalesViewList;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class RetailerEditSaleAdapter extends RecyclerView.Adapter<RetailerEditSaleAdapter.ViewHolder> {

    private Context context;
    /**
     * Entries are read by position. A null entry skips all label and quantity setup but still gets
     * the quantity listener.
     */
    private List<RetailerSalesViewList> retailerChildRows;
    /**
     * Receives every quantity edit from every row. This adapter never reads a value back from it.
     */
    private onButtonClick buttonClick;


    public RetailerEditSaleAdapter(Context context, List<RetailerSalesViewList> retailerChildRows, onButtonClick buttonClick) {

        this.context = context;
        this.retailerChildRows = retailerChildRows;
        this.buttonClick = buttonClick;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_retailer_edit_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (retailerChildRows.get(position) != null) {

            // getRetailerType must be non-null here. The type is matched in any letter case.
            if (retailerChildRows.get(position).getRetailerType().equalsIgnoreCase("selftQty")) {

                holder.tvRetailerSequence.setText(context.getResources().getString(R.string.label_self));
                holder.tvtitel.setText(context.getResources().getString(R.string.label_self));
                holder.tvRetailerNameAndReference.setText(context.getResources().getString(R.string.label_self));
                // The quantity is shown in its Double string form, so a stored 5 appears as "5.0".
                holder.edtQuantity.setText(String.valueOf(Double.valueOf(retailerChildRows.get(position).getSelfQty())));
                holder.tvRetailerCode.setText(retailerChildRows.get(position).getDealerSapCode() != null ? retailerChildRows.get(position).getDealerSapCode() : context.getResources().getString(R.string.not_available));

               } else {

                // The sequence number is 1-based, so position 0 reads as the retailer label
                // followed by " 1".
                holder.tvRetailerSequence.setText(context.getResources().getString(R.string.label_retailer) + " " + (position + 1));
                holder.tvRetailerNameAndReference.setText(retailerChildRows.get(position).getReatailerName() != null ? retailerChildRows.get(position).getReatailerName() : context.getResources().getString(R.string.not_available));
                holder.edtQuantity.setText(String.valueOf(Double.valueOf(retailerChildRows.get(position).getRetailerQuantity())));
                holder.tvRetailerCode.setText(retailerChildRows.get(position).getRetailerCode() != null ? retailerChildRows.get(position).getRetailerCode() : context.getResources().getString(R.string.not_available));

            }
            // Puts the cursor after the last character, so typing appends to the shown quantity.
            holder.edtQuantity.setSelection(holder.edtQuantity.getText().toString().trim().length());
            // Alternate rows get a light background
            if (position % 2 != 0) {
                holder.lnrRetailerEditSaleRow.setBackgroundColor(context.getResources().getColor(R.color.colr_light_silver));
            }
        }

        // Only afterTextChanged does anything: it sends the whole current text, the code 101 and
        // the position captured at bind time.
        holder.edtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                buttonClick.onButtonClick(101, s.toString(), position);

            }
        });
    }


    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of an exception.
        return retailerChildRows != null ? retailerChildRows.size() : 0;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position becomes its own view type, so RecyclerView only recycles a holder into a row
     * at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the row's views once, so that binding only sets their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the inflated row root.
         */
        private View carriedData;
        private TextView tvRetailerSequence;
        private TextView tvtitel;
        private TextView tvRetailerNameAndReference;
        private TextView tvRetailerCode;
        private EditText edtQuantity;
        private LinearLayout lnrRetailerEditSaleRow;

        public ViewHolder(View itemView) {
            super(itemView);
            carriedData = itemView;

            tvtitel=itemView.findViewById(R.id.tvtitel);
            tvRetailerSequence = itemView.findViewById(R.id.tvRetailerSequence);
            tvRetailerNameAndReference = itemView.findViewById(R.id.tvRetailerNameAndReference);
            tvRetailerCode = itemView.findViewById(R.id.tvRetailerCode);
            edtQuantity = itemView.findViewById(R.id.edtQuantity);
            lnrRetailerEditSaleRow = itemView.findViewById(R.id.lnrRetailerEditSaleRow);
        }

    }
}
