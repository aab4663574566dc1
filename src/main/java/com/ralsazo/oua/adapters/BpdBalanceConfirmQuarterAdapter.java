/*
 * Shows quarterly balance confirmation rows, each with a quarter, a confirmation date, a status
 * and an amount, in four text views. The list arrives through setDataSet, which swaps the
 * reference and refreshes. Until then the count is zero. An empty quarter, date or status shows
 * the not_available string, and an empty amount shows the literal "NA". Binding runs inside a
 * catch-all that logs the message, so a row that throws keeps whatever text its recycled holder
 * last showed.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

/**
 * List adapter to show {@link com.ralsazo.oua.models.BalanceConfirmationBasicResponse} items.
 **/
public class BpdBalanceConfirmQuarterAdapter extends RecyclerView.Adapter<BpdBalanceConfirmQuarterAdapter.ItemViewHolder> {
    private FragmentManager manager;
    private List<BalanceConfirmationBasicResponse> balanceConfirmationBasicResponseList;

    private Context context;

    /**
     * Only the context is set here. The list stays null, and the count stays zero, until
     * setDataSet is called.
     */
    public BpdBalanceConfirmQuarterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy. Passing null empties the view because
     * getItemCount then returns 0.
     */
    public void setDataSet(List<BalanceConfirmationBasicResponse> balanceConfirmationBasicResponseList) {
        this.balanceConfirmationBasicResponseList = balanceConfirmationBasicResponseList;

        notifyDataSetChanged();
    }

    @Override
    public BpdBalanceConfirmQuarterAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bpd_list_item_balance_confirm_quarter, parent, false);

        return new BpdBalanceConfirmQuarterAdapter.ItemViewHolder(view);

    }

    @Override
    public int getItemCount() {
        if (balanceConfirmationBasicResponseList != null) {
            return balanceConfirmationBasicResponseList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        BalanceConfirmationBasicResponse balanceConfirmationBasicResponse = null;

        try {
            // The bounds check makes a position outside the current list bind nothing instead of
            // throwing.
            if (balanceConfirmationBasicResponseList != null && balanceConfirmationBasicResponseList.size() > 0 &&
                    (position >= 0) && (balanceConfirmationBasicResponseList.size() > position)) {
                balanceConfirmationBasicResponse = balanceConfirmationBasicResponseList.get(position);
                if (balanceConfirmationBasicResponse != null) {
                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getQuarter())) {
                        holder.tvQuarter.setText(balanceConfirmationBasicResponse.getQuarter());
                    } else {
                        holder.tvQuarter.setText(context.getResources().getString(R.string.not_available));
                    }
                    try {
                        if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getConfirmationDate())) {
                            // The raw date string goes through
                            // AppConstants.dateFormateddConversion. The inner catch takes only
                            // Resources.NotFoundException, so any other failure here jumps to the
                            // outer catch and skips the status and amount below.
                            holder.tvDate.setText(AppConstants.dateFormateddConversion(balanceConfirmationBasicResponse.getConfirmationDate()));
                        } else {
                            holder.tvDate.setText(context.getResources().getString(R.string.not_available));
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getQuarterStatus())) {
                        holder.tvStatus.setText(balanceConfirmationBasicResponse.getQuarterStatus());
                    } else {
                        holder.tvStatus.setText(context.getResources().getString(R.string.not_available));
                    }
                    // Null and "" are treated alike. The fallback is a hard-coded "NA" rather than
                    // the not_available resource used for the other fields.
                    if (balanceConfirmationBasicResponse.getDecimalAmount() != null && !"".equals(balanceConfirmationBasicResponse.getDecimalAmount())) {
                        holder.tvAmount.setText(balanceConfirmationBasicResponse.getDecimalAmount());
                    } else {
                        holder.tvAmount.setText("NA");
                    }
                }


            }

        } catch (Exception e) {

            // Logs only the exception message, under the tag "error". The views keep their earlier
            // contents.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Caches the four text views once per created holder, so binding does no view lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View viw;
        private TextView tvQuarter;
        private TextView tvDate;
        private TextView tvStatus;
        private TextView tvAmount;

        public ItemViewHolder(View viw) {
            super(viw);
            this.viw = viw;
            tvQuarter = (TextView) viw.findViewById(R.id.tvQuarter);
            tvDate = (TextView) this.viw.findViewById(R.id.tvDate);
            tvStatus = (TextView) this.viw.findViewById(R.id.tvStatus);
            tvAmount = (TextView) this.viw.findViewById(R.id.tvAmount);
        }
    }
}
