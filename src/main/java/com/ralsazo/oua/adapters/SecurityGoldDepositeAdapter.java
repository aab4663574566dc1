/*
 * Shows security gold deposit entries, each with a title and an HTML-formatted message, and
 * forwards taps on a row's confirm and TDS-not-applicable buttons to a
 * SecurityGoldDepositeListener with the row position. Entries whose balance confirmation category
 * is "TDS", ignoring case, stay in the list but are bound with their content hidden. The
 * categoryTDS value passed with each click is one adapter-wide flag, written only by
 * updateButtonsVisibility, not a per-row value.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BalanceConfirmationVo;
import com.ralsazo.oua.models.SecurityGoldDisplayList;

import java.util.List;

public class SecurityGoldDepositeAdapter extends RecyclerView.Adapter<SecurityGoldDepositeAdapter.SecurityGoldDepositeHolder> {
    private Activity context;
    private List<SecurityGoldDisplayList> securityGoldDisplayLists;

    public List<BalanceConfirmationVo> getBalanceConfirmationVoList() {
        return balanceConfirmationVoList;
    }

    /**
     * A single flag shared by all rows, so any click reports whichever category
     * updateButtonsVisibility last handled, not necessarily the clicked row's.
     */
    private boolean categoryTDS = false;
    private List<BalanceConfirmationVo> balanceConfirmationVoList;
    private SecurityGoldDepositeListener adapterlistener;


    /**
     * The list must be non-null, since getItemCount calls size on it without a check.
     */
    public SecurityGoldDepositeAdapter(Activity context, List<SecurityGoldDisplayList> securityGoldDisplayLists, SecurityGoldDepositeListener adapterlistener) {
        this.context = context;
        this.securityGoldDisplayLists = securityGoldDisplayLists;
        this.adapterlistener = adapterlistener;
    }


    @Override
    public SecurityGoldDepositeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root gets no layout params from the
        // RecyclerView, and RecyclerView supplies defaults when it adds the row.
        View view = LayoutInflater.from(context).inflate(R.layout.security_gold_deposite_adapter_view,null);
        return new SecurityGoldDepositeHolder(view);
    }

    @Override
    public void onBindViewHolder(SecurityGoldDepositeHolder holder, int position) {

        SecurityGoldDisplayList securityGoldDisplayList = securityGoldDisplayLists.get(position);
        // Null entries and "TDS" entries hide the row's content. A non-null entry must have a
        // non-null BalanceConfirmationVo, because its category is read here.
        if (securityGoldDisplayList != null && !"TDS".equalsIgnoreCase(securityGoldDisplayList.getBalanceConfirmationVo().getCategory())) {

            //set title
            if (!TextUtils.isEmpty(securityGoldDisplayList.getTitle()))
                holder.textView_balance_conf_header.setText(securityGoldDisplayList.getTitle());
            else
                holder.textView_balance_conf_header.setText(context.getResources().getString(R.string.not_available));

            //set msg and on changing css its supports android N and lower version
            if (!TextUtils.isEmpty(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay())) {
                // On N and later, flag 0 selects legacy HTML parsing. Older versions use the
                // single-argument form. If parsing throws, the raw string, tags included, is shown
                // instead.
                try {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        holder.textView_bal_con_msg.setText(Html.fromHtml(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay(), 0));
                    else
                        holder.textView_bal_con_msg.setText(Html.fromHtml(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay()));

                } catch (Exception e) {
                    holder.textView_bal_con_msg.setText(securityGoldDisplayList.getBalanceConfirmationVo().getDisplay());

                }
            } else {
                holder.textView_bal_con_msg.setText(context.getResources().getString(R.string.not_available));
            }


            // Visibility is restored explicitly because a recycled holder may last have been bound
            // to a hidden "TDS" row.
            holder.textView_bal_con_msg.setVisibility(View.VISIBLE);
            holder.button_bal_container.setVisibility(View.VISIBLE);
            holder.textView_balance_conf_header.setVisibility(View.VISIBLE);
            holder.view_announcement_about.setVisibility(View.VISIBLE);



        } else {

            // Only the child views are hidden, so the row keeps its position and count in the
            // adapter.
            holder.textView_bal_con_msg.setVisibility(View.GONE);
            holder.button_bal_container.setVisibility(View.GONE);
            holder.textView_balance_conf_header.setVisibility(View.GONE);
            holder.view_announcement_about.setVisibility(View.GONE);

        }
    }

    /**
     * The category must be non-null. "TDS" shows both buttons and relabels confirm as "TDS Is
     * Applicable". Any other category shows only "Confirm" and hides the TDS button. Either way,
     * the shared categoryTDS flag is overwritten.
     */
    private void updateButtonsVisibility(SecurityGoldDepositeHolder holder, String category) {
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

    /**
     * Declared as an inner class so the click handler can read the adapter's listener and its
     * categoryTDS flag. The listeners are attached once per holder, not on each bind.
     */
    class SecurityGoldDepositeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView_balance_conf_header;
        TextView textView_bal_con_msg;
        Button button_bal_confirm, button_tds_Na;
        LinearLayout button_bal_container;
        View view_announcement_about;


        public SecurityGoldDepositeHolder(View view) {
            super(view);
            textView_balance_conf_header = view.findViewById(R.id.textView_balance_conf_header);
            textView_bal_con_msg = view.findViewById(R.id.textView_bal_con_msg);
            button_bal_confirm = view.findViewById(R.id.button_bal_confirm);
            button_tds_Na = view.findViewById(R.id.button_tds_Na);
            button_bal_container = view.findViewById(R.id.button_bal_container);
            view_announcement_about=view.findViewById(R.id.view_announcement_about);

            button_bal_confirm.setOnClickListener(this);
            button_tds_Na.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change is pending,
            // and it is passed on unchanged. Confirm reports isConfirm true; the
            // TDS-not-applicable button reports false.
            switch (view.getId()) {
                case R.id.button_bal_confirm:
                    adapterlistener.onConfirmButtonClick(getAdapterPosition(), categoryTDS, true);
                    break;
                case R.id.button_tds_Na:
                    adapterlistener.onTdsNaButtonClick(getAdapterPosition(), categoryTDS, false);
                    break;
            }
        }
    }

    /**
     * Callbacks receive the adapter position, the shared categoryTDS flag and whether the tap was
     * a confirmation.
     */
    public interface SecurityGoldDepositeListener {

        void onConfirmButtonClick(int position, boolean categoryTDS, boolean isConfirm);

        void onTdsNaButtonClick(int position, boolean categoryTDS, boolean isConfirm);
    }

}
