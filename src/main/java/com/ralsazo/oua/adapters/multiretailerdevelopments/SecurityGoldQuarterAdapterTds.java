/*
 * Binds a list of SecurityGoldDepositQuarterDetails into rows of category, quarter status and
 * confirmation date, yet only rows whose category is exactly "TDS" are shown: every other row is
 * still created and counted but is bound with a height of 0. setDataSet swaps in the list and
 * redraws all rows, and before it is called the adapter reports no items. A tap on a row's message
 * view is passed to the SecurityGoldQuarterListener given to the constructor, along with the row's
 * adapter position.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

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

public class SecurityGoldQuarterAdapterTds extends RecyclerView.Adapter<SecurityGoldQuarterAdapterTds.ItemViewHolder> {


    /**
     * Used only to read the not_available string resource during binding.
     */
    private Context context;
    /**
     * The caller's list, held by reference and null until setDataSet runs; a null list counts as
     * empty.
     */
    private List<SecurityGoldDepositQuarterDetails> balanceConfirmationBasicResponseList;
    private SecurityGoldQuarterAdapterTds.SecurityGoldQuarterListener adapterlistener;
    private FragmentManager manager;
    private static final String TAG = SecurityGoldQuarterAdapterTds.class.getName();

    public SecurityGoldQuarterAdapterTds(Context context, SecurityGoldQuarterAdapterTds.SecurityGoldQuarterListener listener) {
        this.context = context;
        this.adapterlistener=listener;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it reach the screen only after
     * another notify call; passing null leaves the adapter with no items.
     */
    public void setDataSet(List<SecurityGoldDepositQuarterDetails> balanceConfirmationBasicResponseList) {
        this.balanceConfirmationBasicResponseList = balanceConfirmationBasicResponseList;
        notifyDataSetChanged();

    }

    @Override
    public SecurityGoldQuarterAdapterTds.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_balance_confirm_quarter_secirity_gold, parent, false);
        return new SecurityGoldQuarterAdapterTds.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SecurityGoldQuarterAdapterTds.ItemViewHolder holder, final int position) {
        try {
            // A null or empty list, or a position outside it, binds nothing, so the row keeps the
            // text and height of its previous bind.
            if (balanceConfirmationBasicResponseList != null && balanceConfirmationBasicResponseList.size() > 0 && position >= 0 && balanceConfirmationBasicResponseList.size() > position) {
                SecurityGoldDepositQuarterDetails balanceConfirmationBasicResponses = balanceConfirmationBasicResponseList.get(position);
                if (balanceConfirmationBasicResponses != null) {
                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponses.getCategory())) {
                        holder.tvCategory.setText(balanceConfirmationBasicResponses.getCategory());
                        MyLog.showLogE(TAG,"adapter quarter"+balanceConfirmationBasicResponses.getCategory());
                    } else {
                        holder.tvCategory.setText(context.getResources().getString(R.string.not_available));
                    }
                   // The constant is on the left so a null category falls to the collapsing
                   // branch; the match is case-sensitive, so "tds" is collapsed as well.
                   if("TDS".equals(balanceConfirmationBasicResponses.getCategory())){
                       // Height is set back to WRAP_CONTENT because a recycled view may still
                       // carry the height 0 from an earlier non-TDS row.
                       holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                       holder.itemView.requestLayout();
                        if (!TextUtils.isEmpty(balanceConfirmationBasicResponses.getQuarterStatus())) {
                            holder.tvStatus.setText(balanceConfirmationBasicResponses.getQuarterStatus());
                        } else {
                            holder.tvStatus.setText(context.getResources().getString(R.string.not_available));
                        }

                        // Only Resources.NotFoundException is handled here; any other exception
                        // goes to the outer catch.
                        try {
                            // A null confirmation date is shown as not available.
                            if(balanceConfirmationBasicResponses.getConfirmationDate() != null && !TextUtils.isEmpty(balanceConfirmationBasicResponses.getConfirmationDate().toString())) {
                                // The date's string form is passed to
                                // AppConstants.dateFormateddConversion, which decides the shown
                                // format.
                                holder.tvDate.setText(AppConstants.dateFormateddConversion(balanceConfirmationBasicResponses.getConfirmationDate().toString()));
                            } else {
                                holder.tvDate.setText(context.getResources().getString(R.string.not_available));
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }else {
                       // Collapse rows that are not TDS entries
                       holder.itemView.getLayoutParams().height = 0;
                       holder.itemView.requestLayout();
                   }
                }
            }
        } catch (Exception e) {
            // Any exception during binding is logged with its message only, and the row keeps
            // whatever was set before the failure.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {

        // Collapsed non-TDS rows are counted too, so the count can exceed the number of visible
        // rows.
        return balanceConfirmationBasicResponseList != null ? balanceConfirmationBasicResponseList.size() : 0;

    }

    /**
     * Inner rather than static, so its click handler can reach the adapter's listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View viw;
        private TextView tvCategory;
        private TextView tvStatus;
        private TextView tvDate;
        private TextView tvMessage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            viw = itemView;
            tvCategory = (TextView) viw.findViewById(R.id.tvCategory);
            tvDate = (TextView) viw.findViewById(R.id.tvDate);
            tvStatus = (TextView) viw.findViewById(R.id.tvStatus);
            tvMessage = (TextView) viw.findViewById(R.id.tvMessage);
            // Only the message view gets a click listener; this adapter never sets its text.
            tvMessage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id=v.getId();
            switch (id) {
                case R.id.tvMessage:
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged; the flag is always
                    // true from this adapter.
                    adapterlistener.onDisplayMessage(getAdapterPosition(),true);
                    break;
            }
        }
    }


    public interface SecurityGoldQuarterListener {
        public void onDisplayMessage(int position, boolean isQuarterClicked);

    }
}
