/*
 * Lists quarterly security gold deposit confirmation entries with their category, status and
 * confirmation date, and reports taps on a row's message view to a SecurityGoldQuarterListener.
 * Rows come only from setDataSet, which replaces the list and rebinds everything; until then the
 * adapter shows nothing. Entries whose category is exactly "TDS" are collapsed to zero height
 * rather than removed. Each holder records the height it was inflated with, so a holder reused for
 * another row can be expanded again. Any exception while binding is caught and logged, leaving
 * that row as it was.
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

public class SecurityGoldQuarterAdapter extends RecyclerView.Adapter<SecurityGoldQuarterAdapter.ItemViewHolder> {


    private static final String TAG = SecurityGoldQuarterAdapter.class.getCanonicalName();
    private FragmentManager manager;
    private Context context;
    private SecurityGoldQuarterListener adapterlistener;

    private List<SecurityGoldDepositQuarterDetails> balanceConfirmationBasicResponseList;


    /**
     * The data list stays null, and the adapter empty, until setDataSet is called.
     */
    public SecurityGoldQuarterAdapter(Context context, SecurityGoldQuarterListener adapterlistener) {
        this.context = context;
        this.adapterlistener = adapterlistener;

    }


    /**
     * Keeps the caller's list reference and redraws every row. Passing null makes the adapter
     * report zero rows.
     */
    public void setDataSet(List<SecurityGoldDepositQuarterDetails> balanceConfirmationBasicResponseList) {
        this.balanceConfirmationBasicResponseList = balanceConfirmationBasicResponseList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent gives the root non-null layout params, which ItemViewHolder
        // reads its original height from.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_balance_confirm_quarter_secirity_gold, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        try {
            // A null or empty list, or a position outside it, binds nothing and leaves the
            // recycled row's previous content in place.
            if (balanceConfirmationBasicResponseList != null && balanceConfirmationBasicResponseList.size() > 0 && position >= 0 && balanceConfirmationBasicResponseList.size() > position) {
                SecurityGoldDepositQuarterDetails securityGoldDepositQuarterDetails = balanceConfirmationBasicResponseList.get(position);
                if (securityGoldDepositQuarterDetails != null) {
                    // A null or empty category shows not_available.
                    if (!TextUtils.isEmpty(securityGoldDepositQuarterDetails.getCategory())) {
                        holder.tvCategory.setText(securityGoldDepositQuarterDetails.getCategory());
                        MyLog.showLogE(TAG, "adapter quarter" + securityGoldDepositQuarterDetails.getCategory());
                    } else
                        holder.tvCategory.setText(context.getResources().getString(R.string.not_available));

                    // The comparison is case-sensitive, so only "TDS" collapses; "tds" or a null
                    // category is shown as a normal row.
                    if (!"TDS".equals(securityGoldDepositQuarterDetails.getCategory())) {
                        holder.itemView.setVisibility(View.VISIBLE);
                        // Restoring the saved height is needed because a recycled holder may have
                        // been collapsed to 0 by a "TDS" row.
                        holder.itemView.getLayoutParams().height = holder.originalHeight;
                        if (!TextUtils.isEmpty(securityGoldDepositQuarterDetails.getQuarterStatus()))
                            holder.tvStatus.setText(securityGoldDepositQuarterDetails.getQuarterStatus());
                        else
                            holder.tvStatus.setText(context.getResources().getString(R.string.not_available));

                        // This catches only a missing string resource. Exceptions from date
                        // formatting reach the outer catch and leave the row partly bound.
                        try {
                            // A null confirmation date is shown as not available.
                            if (securityGoldDepositQuarterDetails.getConfirmationDate() != null && !TextUtils.isEmpty(securityGoldDepositQuarterDetails.getConfirmationDate().toString()))
                                holder.tvDate.setText(AppConstants.dateFormateddConversion(securityGoldDepositQuarterDetails.getConfirmationDate().toString()));
                            else
                                holder.tvDate.setText(context.getResources().getString(R.string.not_available));

                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // Setting the height to 0 keeps the TDS row in the adapter but takes no
                        // space. Visible rows restore the height the holder was created with.
                        holder.itemView.getLayoutParams().height = 0;
                        holder.itemView.requestLayout();
                    }


                }


            }
        } catch (Exception e) {
            // The outer catch keeps a malformed entry from interrupting the RecyclerView's layout
            // pass.
            MyLog.showLogE("error", e.getMessage());
        }


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return balanceConfirmationBasicResponseList != null ? balanceConfirmationBasicResponseList.size() : 0;
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCategory, tvDate, tvStatus;
        private TextView tvMessage;
        private View viw;
        private int originalHeight;

        public ItemViewHolder(final View viw) {
            super(viw);
            this.viw = viw;
            // The saved value is whatever the layout params hold at inflation, which can be a
            // MATCH_PARENT or WRAP_CONTENT constant rather than a pixel size. Restoring it
            // reproduces the inflated sizing.
            originalHeight = viw.getLayoutParams().height;
            tvCategory = viw.findViewById(R.id.tvCategory);
            tvDate = viw.findViewById(R.id.tvDate);
            tvStatus = viw.findViewById(R.id.tvStatus);
            tvMessage = viw.findViewById(R.id.tvMessage);
            // Only the message view is clickable; the rest of the row ignores taps.
            tvMessage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tvMessage:
                    // Sends the adapter position, which may be RecyclerView.NO_POSITION during
                    // pending updates, and isMessage as true.
                    adapterlistener.onDisplayMessage(getAdapterPosition(), true);
                    break;

            }

        }
    }

    /**
     * Implemented by the screen hosting the list to show the message for the tapped quarter.
     */
    public interface SecurityGoldQuarterListener {

        void onDisplayMessage(int position, boolean isMessage);
    }
}
