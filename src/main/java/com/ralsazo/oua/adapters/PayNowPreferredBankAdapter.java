/*
 * Lists preferred banks in a RecyclerView, one row per PreferredBank showing its bank name. The
 * list comes from setDataSets and is held by reference; until then the adapter shows no rows. A
 * tap on a row's card or on its favourite icon goes to PreferredBankListener as openBankUrl or
 * deletePreferredBank, with the row's adapter position and isPrefered set to true.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.PreferredBank;
import com.ralsazo.oua.models.ViewNewInfluncerList;

import java.util.List;

public class PayNowPreferredBankAdapter extends RecyclerView.Adapter<PayNowPreferredBankAdapter.SwipeViewHolder> {
    private PreferredBankListener adapterlistener;
    private Activity context;
    private List<ViewNewInfluncerList> usersListFiletered;
    private List<PreferredBank> bankNameList;

    /**
     * No list is set here. getItemCount returns 0 until setDataSets has been
     * called with a non-null list.
     */
    public PayNowPreferredBankAdapter(Activity context, PreferredBankListener adapterlistener) {
        this.context = context;
        this.adapterlistener = adapterlistener;
    }


    /**
     * Replaces the list reference and redraws all rows; the list is not copied.
     */
    public void setDataSets(List<PreferredBank> invoices) {
        this.bankNameList = invoices;
        notifyDataSetChanged();
    }

    public List<PreferredBank> getUserList() {
        return bankNameList;
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pay_now_preferred_adapter_view, null);
        return new SwipeViewHolder(itemView);
    }

    public interface PreferredBankListener {
        void openBankUrl(int position, boolean isPrefered);

        void deletePreferredBank(int position, boolean isPrefered);

    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {

        // Each row shows only the bank name of the entry at its position.
        PreferredBank model = bankNameList.get(position);
        model.getActive();

        if (bankNameList.get(position) != null) {
            holder.tvBankName.setText(model.getBankname());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return bankNameList == null ? 0 : bankNameList.size();
    }

    class SwipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View preferredCardView;
        TextView tvBankName;
        ImageView iconFavouriteBanks;

        public SwipeViewHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            iconFavouriteBanks=itemView.findViewById(R.id.iconFavouriteBanks);
            iconFavouriteBanks.setOnClickListener(this);
            preferredCardView =  itemView.findViewById(R.id.preferredCardView);
            preferredCardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            // Clicks are routed by view id. Both paths pass getAdapterPosition, which can be
            // NO_POSITION (-1) while a layout is pending.
            int id = view.getId();
            switch (id)
            {
                case R.id.iconFavouriteBanks:
                {
                    // Tapping the favourite icon asks the listener to delete this row's bank.
                    adapterlistener.deletePreferredBank(getAdapterPosition(), true);
                    break;
                }
                case R.id.preferredCardView:
                {
                    // Tapping anywhere on the card asks the listener to open this row's bank.
                    adapterlistener.openBankUrl(getAdapterPosition(), true);

                    break;
                }
            }
        }

    }
}
