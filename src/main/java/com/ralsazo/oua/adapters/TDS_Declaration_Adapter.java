/*
 * Binds a list of display items in a RecyclerView. Items whose balance confirmation category is
 * "TDS" show a title, an HTML-rendered message and two buttons; every other item has all of those
 * views hidden. Button taps go to SecurityGoldDepositeListener with the row position and the
 * adapter-wide categoryTDS flag that the last TDS bind set.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BalanceConfirmationVo;
import com.ralsazo.oua.models.SecurityGoldDisplayList;

import java.util.List;

public class TDS_Declaration_Adapter extends RecyclerView.Adapter<TDS_Declaration_Adapter.SecurityGoldDepositeHolder> {


    private Activity context;
    private List<SecurityGoldDisplayList> securityGoldDisplayLists = null;
    private List<BalanceConfirmationVo> balanceConfirmationVoList = null;
    private TDS_Declaration_Adapter.SecurityGoldDepositeListener adapterlistener;
    /**
     * Shared by all rows rather than kept per row. It holds whatever updateButtonsVisibility last
     * stored, and both click handlers pass that value on.
     */
    private boolean categoryTDS = false;

    public TDS_Declaration_Adapter(Activity context, List<SecurityGoldDisplayList> securityGoldDisplayLists, TDS_Declaration_Adapter.SecurityGoldDepositeListener listener) {
        this.context = context;
        this.securityGoldDisplayLists = securityGoldDisplayLists;
        this.adapterlistener = listener;
    }

    public List<BalanceConfirmationVo> getBalanceConfirmationVoList() {
        return balanceConfirmationVoList;
    }


    @Override
    public TDS_Declaration_Adapter.SecurityGoldDepositeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tds_declaration_layout, null);
        return new TDS_Declaration_Adapter.SecurityGoldDepositeHolder(v);
    }


    @Override
    public void onBindViewHolder(TDS_Declaration_Adapter.SecurityGoldDepositeHolder holder, int position) {
        SecurityGoldDisplayList securityGoldDisplayList = securityGoldDisplayLists.get(position);
        // The null check covers only the item; getBalanceConfirmationVo and its category must be
        // non-null for every item that gets this far. The category match ignores case, so "tds"
        // also counts.
        if (null != securityGoldDisplayList && securityGoldDisplayList.getBalanceConfirmationVo().getCategory().equalsIgnoreCase("TDS")) {
            holder.textView_balance_conf_header.setVisibility(View.VISIBLE);
            holder.textView_bal_con_msg.setVisibility(View.VISIBLE);
            holder.view_announcement_about.setVisibility(View.VISIBLE);
            // An empty or null title shows the not_available string, so a recycled row never keeps
            // an older title.
            if (!TextUtils.isEmpty(securityGoldDisplayList.getTitle())) {
                holder.textView_balance_conf_header.setText(securityGoldDisplayList.getTitle());
            } else {
                holder.textView_balance_conf_header.setText(context.getResources().getString(R.string.not_available));
            }
            if (!TextUtils.isEmpty(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay())) {
                try {
                    // From API 24 (N) the flag-taking fromHtml is used; older versions have only
                    // the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.textView_bal_con_msg.setText(Html.fromHtml(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        holder.textView_bal_con_msg.setText(Html.fromHtml(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay()));
                    }
                } catch (Exception e) {
                    // If HTML parsing throws, the raw text with its tags is shown instead.
                    holder.textView_bal_con_msg.setText(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay());
                }
            } else {
                holder.textView_bal_con_msg.setText(context.getResources().getString(R.string.not_available));
            }
            // The category is already known to be TDS here, so the confirm button reads "TDS Is
            // Applicable" and the not-applicable button is shown.
            updateButtonsVisibility(holder, securityGoldDisplayList.getBalanceConfirmationVo().getCategory());


        } else {
            // Views are hidden here and made visible again when a TDS item is bound.
            holder.textView_balance_conf_header.setVisibility(View.GONE);
            holder.textView_bal_con_msg.setVisibility(View.GONE);
            holder.button_tds_Na.setVisibility(View.GONE);
            holder.button_bal_confirm.setVisibility(View.GONE);
            holder.view_announcement_about.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the confirm button's label and whether the second button shows, and records the
     * category in categoryTDS for later clicks. TDS shows both buttons, and any other category
     * shows only a "Confirm" button. Both branches make the confirm button visible, which undoes
     * the GONE set for non-TDS rows when the holder is recycled.
     */
    private void updateButtonsVisibility(TDS_Declaration_Adapter.SecurityGoldDepositeHolder holder, String category) {
        Button button_bal_confirm = holder.button_bal_confirm;
        Button button_tds_Na = holder.button_tds_Na;
        if (category.equalsIgnoreCase("TDS")) {
            categoryTDS = true;
            button_bal_confirm.setVisibility(View.VISIBLE);
            button_bal_confirm.setText("TDS Is Applicable");
            button_tds_Na.setVisibility(View.VISIBLE);
        } else {
            categoryTDS = false;
            button_bal_confirm.setVisibility(View.VISIBLE);
            button_bal_confirm.setText("Confirm");
            button_tds_Na.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return securityGoldDisplayLists.size();
    }

    class SecurityGoldDepositeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView_balance_conf_header, textView_bal_con_msg;

        Button button_bal_confirm, button_tds_Na;
        ImageView download_icon;
        View view_announcement_about;

        public SecurityGoldDepositeHolder(View itemView) {
            super(itemView);
            textView_balance_conf_header = (TextView) itemView.findViewById(R.id.textView_balance_conf_header);
            textView_bal_con_msg = (TextView) itemView.findViewById(R.id.textView_bal_con_msg);
            button_bal_confirm = (Button) itemView.findViewById(R.id.button_bal_confirm);
            button_tds_Na = (Button) itemView.findViewById(R.id.button_tds_Na);
            view_announcement_about = itemView.findViewById(R.id.view_announcement_about);

            button_bal_confirm.setOnClickListener(this);
            button_tds_Na.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_bal_confirm:
                    // getAdapterPosition is read at tap time and may be RecyclerView.NO_POSITION
                    // while the list is changing. The confirm tap always sends true as the last
                    // argument, and the not-applicable tap always sends false.
                    adapterlistener.onConfirmButtonClick(getAdapterPosition(), categoryTDS, true);
                    break;
                case R.id.button_tds_Na:
                    adapterlistener.onTdsNaButtonClick(getAdapterPosition(), categoryTDS, false);
                    break;
            }


        }
    }

    public interface SecurityGoldDepositeListener {
        void onConfirmButtonClick(int position, boolean isShow, boolean type);

        void onTdsNaButtonClick(int position, boolean isShow, boolean type);
    }

}
