/*
 * Shows one editable row per cost element: the name, unit and formatted quantity as text, and the
 * rate in an edit field. Whatever is typed into the rate field is written back into the list item
 * and reported to a listener along with the row position. The adapter keeps the caller's list
 * itself, so rates typed here show up in that list. Each view holder is its own TextWatcher,
 * registered once when the holder is created. Binding a row that has no rate detaches the watcher
 * while the placeholder text is set.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.CostCalculator;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

/**
 * Cost calculator adapter
 */
public class CostCalculatorAdapter extends RecyclerView.Adapter<CostCalculatorAdapter.ViewHolder> {

    private Activity context;
    /**
     * The caller's list is kept by reference, and afterTextChanged changes its items in place. A
     * null list gives zero rows.
     */
    private List<CostCalculator> costCalculatorList;
    private CostCalculatorListener listener;

    public CostCalculatorAdapter(Activity context, List<CostCalculator> costCalculatorList, CostCalculatorListener listener) {
        this.context = context;
        this.costCalculatorList = costCalculatorList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cost_calculator, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each field falls back to the not-available string when its value is null, so a recycled row
     * does not keep the previous item's text in that field.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (costCalculatorList.get(position).getElementName() != null) {
            holder.tvDate.setText(costCalculatorList.get(position).getElementName());
        } else {
            holder.tvDate.setText(context.getResources().getString(R.string.not_available));
        }
        if (costCalculatorList.get(position).getUnit() != null) {
            holder.tvUnit.setText(costCalculatorList.get(position).getUnit());
        } else {
            holder.tvUnit.setText(context.getResources().getString(R.string.not_available));
        }
        if (costCalculatorList.get(position).getQuantity() != null) {
            // The quantity is a string parsed to a Double before it is formatted, so it must be
            // numeric; a non-numeric value throws NumberFormatException.
            Double creditAmount = Double.valueOf(costCalculatorList.get(position).getQuantity());
            holder.tvQty.setText(AppConstants.getFormattedQty(creditAmount));
        } else {
            holder.tvQty.setText(context.getResources().getString(R.string.not_available));
        }
        if (costCalculatorList.get(position).getRate() != null) {
            holder.tvRate.setText(costCalculatorList.get(position).getRate());
        } else {
            // The watcher is detached while the placeholder is set, so the not-available text is
            // neither stored as the item's rate nor sent to the listener. It is reattached
            // afterwards so later typing is still tracked.
            holder.tvRate.removeTextChangedListener(holder);
            holder.tvRate.setText(context.getResources().getString(R.string.not_available));
            holder.tvRate.addTextChangedListener(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (costCalculatorList != null) {
            return costCalculatorList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        private TextView tvDate;
        private TextView tvUnit;
        private TextView tvQty;
        private EditText tvRate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            tvQty = itemView.findViewById(R.id.tvQty);
            tvRate = itemView.findViewById(R.id.tvRate);
            // The watcher is registered once per holder rather than on every bind, so it serves
            // whatever row the holder is bound to and finds that row through getAdapterPosition.
            tvRate.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Binding a row that has a rate calls setText on the rate field, which also fires this
            // watcher, so that row's own rate is written back and reported to the listener on bind.
            costCalculatorList.get(getAdapterPosition()).setRate(s.toString());
            // The rate stored in the item keeps any surrounding spaces, while the listener
            // receives the trimmed text.
            listener.onRateChanged(getAdapterPosition(), s.toString().trim());
        }
    }

    /**
     * Called on each edit of a rate field, with the row position and the trimmed text.
     */
    public interface CostCalculatorListener {
        void onRateChanged(int position, String rate);
    }
}
