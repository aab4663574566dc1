/*
 * Shows a list of balance confirmation entries, one row per item, with quarter, confirmation date,
 * status and amount. The host creates the adapter with a context and later hands it the rows
 * through setDataSet, which swaps the list and redraws everything. Until then the list is null and
 * no rows are shown. The context is used only to read string resources while binding.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class BalanceConfirmQuaterAdapter extends RecyclerView.Adapter<BalanceConfirmQuaterAdapter.ItemViewHolder> {

    /**
     * Used in onBindViewHolder to look up the not_available and rupee strings.
     */
    private Context context;
    private FragmentManager manager;
    private List<BalanceConfirmationBasicResponse> balanceConfirmationBasicResponseList;

    public BalanceConfirmQuaterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list appear only after
     * another notifyDataSetChanged; passing null empties the list.
     */
    public void setDataSet(List<BalanceConfirmationBasicResponse> resultData) {
        this.balanceConfirmationBasicResponseList = resultData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_balance_confirm_quater, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, final int position) {
        try {
            // Guards against a null list and an out-of-range position, so a stale bind leaves the
            // row as it was instead of throwing.
            if (balanceConfirmationBasicResponseList != null && balanceConfirmationBasicResponseList.size() > 0
                    && position >= 0 && balanceConfirmationBasicResponseList.size() > position) {
                BalanceConfirmationBasicResponse balanceConfirmationBasicResponse
                        = balanceConfirmationBasicResponseList.get(position);
                if (balanceConfirmationBasicResponse != null) {

                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getQuarter())) {
                        itemViewHolder.tvQuarter.setText(balanceConfirmationBasicResponse.getQuarter());
                    } else {
                        itemViewHolder.tvQuarter.setText(context.getResources().getString(R.string.not_available));
                    }

                    // Only a missing resource is caught here; any other exception from the date
                    // conversion reaches the outer catch and skips the remaining fields of this
                    // row.
                    try {
                        if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getConfirmationDate())) {
                            itemViewHolder.tvDate.setText(AppConstants.dateFormateddConversion(balanceConfirmationBasicResponse.getConfirmationDate()));
                        } else {
                            itemViewHolder.tvDate.setText(context.getResources().getString(R.string.not_available));
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getQuarterStatus())) {
                        itemViewHolder.tvStatus.setText(balanceConfirmationBasicResponse.getQuarterStatus());
                    } else {
                        itemViewHolder.tvStatus.setText(context.getResources().getString(R.string.not_available));
                    }


                    // A non-numeric amount falls back to the raw text: "12a" fails
                    // Double.parseDouble and is shown as "12a" without the rupee prefix. A missing
                    // amount shows the literal "NA" instead of the not_available string.
                    if (balanceConfirmationBasicResponse.getDecimalAmount() != null && !balanceConfirmationBasicResponse.getDecimalAmount().equals("")){
                        Double amt = null;
                        try {
                            String amount = balanceConfirmationBasicResponse.getDecimalAmount();

                            amt = Double.parseDouble(amount);

                           itemViewHolder.tvAmount.setText(context.getResources()
                                    .getString(R.string.rupee) + AppConstants.getFormattedAmount(amt));

                        } catch (Exception e) {
                            itemViewHolder.tvAmount.setText(balanceConfirmationBasicResponse.getDecimalAmount());
                            e.printStackTrace();
                        }
                    } else {
                        itemViewHolder.tvAmount.setText("NA");
                    }


                }
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, so the row may keep text from an earlier
            // bind.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no data set has been supplied.
        return balanceConfirmationBasicResponseList != null ? balanceConfirmationBasicResponseList.size() : 0;
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not repeat the lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvQuarter, tvDate, tvStatus, tvAmount;
        private View viw;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            viw = itemView;
            tvQuarter = viw.findViewById(R.id.tvQuarter);
            tvDate = viw.findViewById(R.id.tvDate);
            tvStatus = viw.findViewById(R.id.tvStatus);
            tvAmount = viw.findViewById(R.id.tvAmount);
        }
    }
}
