/*
 * Shows SecurityGoldDisplayList items as cards, each with a title header, an HTML-formatted
 * message, a confirm button and one more view. Items whose BalanceConfirmationVo category is "TDS"
 * in any letter case, and null items, have all four views hidden, but each still occupies a slot
 * in the list. Taps on the confirm button go to SecurityGoldDepositeListener with the holder's
 * position. The item list is set once in the constructor.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BalanceConfirmationVo;
import com.ralsazo.oua.models.SecurityGoldDisplayList;

import java.util.List;

public class BpdSecurityGoldDepositeAdapter extends RecyclerView.Adapter<BpdSecurityGoldDepositeAdapter.SecurityGoldDepositeHolder> {

    private List<SecurityGoldDisplayList> securityGoldDisplayLists;
    private Activity context;
    private SecurityGoldDepositeListener adapterlistener;
    private List<BalanceConfirmationVo> balanceConfirmationVoList;

    public BpdSecurityGoldDepositeAdapter(Activity context, List<SecurityGoldDisplayList> banners, SecurityGoldDepositeListener adapterlistener) {
        this.context = context;
        this.securityGoldDisplayLists = banners;
        this.adapterlistener = adapterlistener;
    }

    public List<BalanceConfirmationVo> getBalanceConfirmationVoList() {
        return balanceConfirmationVoList;
    }

    @Override
    public SecurityGoldDepositeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the card's root layout params come from the RecyclerView's
        // defaults when the item is attached.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bpd_security_gold_deposite_adapter_view, null);

        return new SecurityGoldDepositeHolder(view);
    }

    @Override
    public void onBindViewHolder(SecurityGoldDepositeHolder holder, int position) {

        SecurityGoldDisplayList securityGoldDisplayList = securityGoldDisplayLists.get(position);
        // The category comparison ignores case, so "tds" and "TDS" are both hidden. A null
        // category does not match, so that card is shown. A non-null item must have a non-null
        // BalanceConfirmationVo, or this line throws.
        if (securityGoldDisplayList != null && !"TDS".equalsIgnoreCase(securityGoldDisplayList.getBalanceConfirmationVo().getCategory())) {
            if (!TextUtils.isEmpty(securityGoldDisplayList.getTitle())) {
                holder.textView_balance_conf_header.setText(securityGoldDisplayList.getTitle());
            } else {
                holder.textView_balance_conf_header.setText(context.getResources().getString(R.string.not_available));
            }
            if (!TextUtils.isEmpty(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay())) {
                try {
                    // Html.fromHtml(String, int) exists only from API 24, and flag 0 selects
                    // legacy mode. Older versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        holder.textView_bal_con_msg.setText(Html.fromHtml(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay(), 0));
                    } else {
                        holder.textView_bal_con_msg.setText(Html.fromHtml(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay()));
                    }
                } catch (Exception e) {
                    // If HTML parsing fails, the raw string, including any markup, is shown
                    // instead.
                    holder.textView_bal_con_msg.setText(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay());
                }

            } else {
                holder.textView_bal_con_msg.setText(context.getResources().getString(R.string.not_available));
            }

            // Visibility is set back explicitly because a holder recycled from a hidden TDS card
            // would otherwise keep its views GONE.
            holder.textView_bal_con_msg.setVisibility(View.VISIBLE);
            holder.textView_balance_conf_header.setVisibility(View.VISIBLE);
            holder.button_bal_confirm.setVisibility(View.VISIBLE);
            holder.view_announcement_about.setVisibility(View.VISIBLE);
        } else {
            // Only the four child views are hidden. The card's root view keeps its own size and
            // visibility.
            holder.textView_bal_con_msg.setVisibility(View.GONE);
            holder.textView_balance_conf_header.setVisibility(View.GONE);
            holder.button_bal_confirm.setVisibility(View.GONE);
            holder.view_announcement_about.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return securityGoldDisplayLists.size();
    }

    /**
     * The boolean passed is always true from this adapter.
     */
    public interface SecurityGoldDepositeListener {
        public void onConfirmButtonClick(int position, boolean isclicked);
    }

    class SecurityGoldDepositeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView_balance_conf_header;
        TextView textView_bal_con_msg;
        Button button_bal_confirm;
        View view_announcement_about;

        public SecurityGoldDepositeHolder(View view) {
            super(view);
            textView_balance_conf_header = (TextView) view.findViewById(R.id.textView_balance_conf_header);
            textView_bal_con_msg = (TextView) view.findViewById(R.id.textView_bal_con_msg);
            button_bal_confirm = (Button) view.findViewById(R.id.button_bal_confirm);
            view_announcement_about = view.findViewById(R.id.view_announcement_about);

            // Only the confirm button is clickable. Taps elsewhere on the card are not reported.
            button_bal_confirm.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_bal_confirm:
                    // Uses the holder's position at tap time, so the reported index follows any
                    // inserts or removals since binding.
                    adapterlistener.onConfirmButtonClick(getAdapterPosition(), true);
                    break;
            }

        }
    }
}
