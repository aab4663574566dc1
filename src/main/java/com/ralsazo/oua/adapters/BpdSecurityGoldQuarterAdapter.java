/*
 * Shows quarterly security gold deposit rows, each with a category, a status and a confirmation
 * date. Rows whose category is exactly "TDS" are collapsed to zero height instead of being
 * removed. Data arrives through setDataSet. Each holder records its inflated height when it is
 * created and restores that height when it is bound to a non-TDS row. Taps on a row's message text
 * go to SecurityGoldQuarterListener with the holder's position.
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
import com.ralsazo.oua.models.SecurityGoldDepositQuarterDetails;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

/**
 * List adapter to show {@link com.ralsazo.oua.models.SecurityGoldDepositQuarterDetails} items.
 **/
public class BpdSecurityGoldQuarterAdapter extends RecyclerView.Adapter<BpdSecurityGoldQuarterAdapter.ItemViewHolder> {
    /**
     * The log tag is built from SecurityGoldQuarterAdapter's class name, so log lines from this
     * adapter carry that name.
     */
    private static final String TAG = SecurityGoldQuarterAdapter.class.getName();
    private FragmentManager manager;
    private List<SecurityGoldDepositQuarterDetails> balanceConfirmationBasicResponseList;

    private Context context;
    private SecurityGoldQuarterListener adapterlistener;

    /**
     * The list stays null, and the count zero, until setDataSet is called.
     */
    public BpdSecurityGoldQuarterAdapter(Context context, SecurityGoldQuarterListener securityGoldQuarterListener) {
        this.context = context;
        this.adapterlistener = securityGoldQuarterListener;
    }

    /**
     * Keeps the caller's list reference and redraws all rows. Null is accepted and shows zero
     * rows.
     */
    public void setDataSet(List<SecurityGoldDepositQuarterDetails> balanceConfirmationBasicResponseList) {
        this.balanceConfirmationBasicResponseList = balanceConfirmationBasicResponseList;

        notifyDataSetChanged();
    }

    @Override
    public BpdSecurityGoldQuarterAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent gives the row non-null layout params, which the holder
        // constructor reads to record originalHeight.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_balance_confirm_quarter_secirity_gold, parent, false);

        return new BpdSecurityGoldQuarterAdapter.ItemViewHolder(view);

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
        SecurityGoldDepositQuarterDetails securityGoldDepositQuarterDetails = null;

        try {
            if (balanceConfirmationBasicResponseList != null && balanceConfirmationBasicResponseList.size() > 0 &&
                    (position >= 0) && (balanceConfirmationBasicResponseList.size() > position)) {
                securityGoldDepositQuarterDetails = balanceConfirmationBasicResponseList.get(position);
                if (securityGoldDepositQuarterDetails != null) {
                    // The category is written before the TDS check, so collapsed rows also have it
                    // set.
                    if (!TextUtils.isEmpty(securityGoldDepositQuarterDetails.getCategory())) {
                        holder.tvCategory.setText(securityGoldDepositQuarterDetails.getCategory());
                        MyLog.showLogE(TAG, "adapter quarter" + securityGoldDepositQuarterDetails.getCategory());
                    } else {
                        holder.tvCategory.setText(context.getResources().getString(R.string.not_available));
                    }

                    // The match is case-sensitive, so "tds" or a null category is shown normally.
                    if (!"TDS".equals(securityGoldDepositQuarterDetails.getCategory())) {
                        // Resets visibility and restores the inflated height, since a holder
                        // collapsed to height 0 by a TDS row may be reused.
                        holder.itemView.setVisibility(View.VISIBLE);
                        // Requests layout only when the height actually differs, which avoids a
                        // re-layout on every bind of an unchanged row.
                        if (holder.itemView.getLayoutParams().height != holder.originalHeight) {
                            holder.itemView.getLayoutParams().height = holder.originalHeight;
                            holder.itemView.requestLayout();
                        }
                        if (!TextUtils.isEmpty(securityGoldDepositQuarterDetails.getQuarterStatus())) {
                            holder.tvStatus.setText(securityGoldDepositQuarterDetails.getQuarterStatus());
                        } else {
                            holder.tvStatus.setText(context.getResources().getString(R.string.not_available));
                        }

                        try {
                            // A null confirmation date is shown as not available.
                            if (securityGoldDepositQuarterDetails.getConfirmationDate() != null
                                    && !TextUtils.isEmpty(securityGoldDepositQuarterDetails.getConfirmationDate().toString())) {
                                holder.tvDate.setText(AppConstants.dateFormateddConversion(securityGoldDepositQuarterDetails.getConfirmationDate().toString()));
                            } else {
                                holder.tvDate.setText(context.getResources().getString(R.string.not_available));
                            }

                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Collapse TDS rows
                        holder.itemView.getLayoutParams().height = 0;
                        holder.itemView.requestLayout();
                    }
                }


            }

        } catch (Exception e) {

            // Logs only the message. A row that fails keeps its previous contents and height.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public interface SecurityGoldQuarterListener {
        public void onDisplayMessage(int position, boolean isDisplay);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View viw;
        private TextView tvCategory;
        private TextView tvDate;
        private TextView tvStatus;
        private TextView tvMessage;
        /**
         * The value may be a layout constant such as WRAP_CONTENT rather than pixels, and the same
         * value is written back when the row is restored.
         */
        private int originalHeight;

        public ItemViewHolder(View viw) {
            super(viw);
            this.viw = viw;
            originalHeight = viw.getLayoutParams().height;
            tvCategory = viw.findViewById(R.id.tvCategory);
            tvDate = this.viw.findViewById(R.id.tvDate);
            tvStatus = this.viw.findViewById(R.id.tvStatus);
            tvMessage = this.viw.findViewById(R.id.tvMessage);
            // Only the message text is clickable. The other views in the row do not report taps.
            tvMessage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvMessage:
                    // Passes the current adapter position and always true.
                    adapterlistener.onDisplayMessage(getAdapterPosition(), true);
                    break;
            }
        }
    }

}
