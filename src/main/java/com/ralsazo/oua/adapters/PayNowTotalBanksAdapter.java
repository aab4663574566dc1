/*
 * Shows a list of banks in a RecyclerView, each row showing the bank name, and lets the user
 * search the list by name through a Filter. Taps on a row's card or its favourite icon go to the
 * TotalBankBankListener with the row's adapter position. Each published filter result reports its
 * match count through dataPass. The displayed list is replaced by the filter results, while a copy
 * taken at the first filter call stays the full set that every later search scans.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BankDetailsResponse;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class PayNowTotalBanksAdapter extends RecyclerView.Adapter<PayNowTotalBanksAdapter.SwipeViewHolder> implements Filterable {

    private Activity context;
    /**
     * The list currently displayed. It starts as the caller's list and is swapped for each
     * published filter result, so positions passed to the listener refer to this list.
     */
    private List<BankDetailsResponse> bankNameList;
    /**
     * Snapshot of bankNameList taken on the first filter call and not changed afterward, so
     * searches run against the full set even after bankNameList has been narrowed.
     */
    private List<BankDetailsResponse> bankNameListFiletered;
    private TotalBankBankListener adapterlistener;
    private static final String TAGG = "com.ralsazo.oua.adapters.PayNowTotalBanksAdapter";

    /**
     * Callbacks the host implements; this adapter passes true for both boolean arguments.
     */
    public interface TotalBankBankListener {
        void openTotalBankUrl(int position, boolean val);

        void bankAddAsPreferred(int position, boolean value);

        void dataPass(int count, int blockCode);
    }


    public PayNowTotalBanksAdapter(Activity context, List<BankDetailsResponse> bankNameList, TotalBankBankListener adapterlistener) {
        this.context = context;
        this.bankNameList = bankNameList;
        this.adapterlistener = adapterlistener;
    }

    /**
     * After a search this returns the filtered subset that is on screen, not the list given to the
     * constructor.
     */
    public List<BankDetailsResponse> getBankNameList() {
        return bankNameList;
    }

    @NonNull
    @Override
    public SwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View lView = layoutInflater.inflate(R.layout.pay_now_total_bank_adapter_view, null);
        return new SwipeViewHolder(lView);
    }

    @Override
    public void onBindViewHolder(@NonNull SwipeViewHolder holder, int position) {

        BankDetailsResponse bankDetailsResponse = bankNameList.get(position);

        Boolean isFavBank = bankDetailsResponse.getActive();

        if ( bankNameList.get(position) != null) {
            holder.tvBankName.setText( bankDetailsResponse.getBankname());
            MyLog.showLogE(TAGG, "isFavBank"+isFavBank);
            MyLog.showLogE(TAGG, "tvBankName"+isFavBank);
        }
    }


    @Override
    public int getItemCount() {
        return bankNameList.size();
    }

    class SwipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View TotalBanksCardView;
        TextView tvBankName;
        ImageView iconFavouriteBanks;
        Boolean isFavBank = false;

        public SwipeViewHolder(@NonNull View lView) {
            super(lView);
            this.tvBankName = lView.findViewById(R.id.tvBankName);
            this.iconFavouriteBanks = lView.findViewById(R.id.iconFavouriteBanks);
            // One listener object handles both clickable views, and onClick tells them apart by
            // view id.
            this.iconFavouriteBanks.setOnClickListener(this);
            TotalBanksCardView = lView.findViewById(R.id.TotalBanksCardView);
            TotalBanksCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.TotalBanksCardView:
                    // getAdapterPosition gives the row's current index in bankNameList, which
                    // after filtering is the index in the filtered list.
                    adapterlistener.openTotalBankUrl(getAdapterPosition(), true);
                    break;
                case R.id.iconFavouriteBanks:
                    adapterlistener.bankAddAsPreferred(getAdapterPosition(), true);
                    break;
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<BankDetailsResponse> filterList = new ArrayList<>();
                // The snapshot is taken here rather than in the constructor, so it holds the list
                // as it stands when the first search runs.
                if (bankNameListFiletered == null && bankNameList != null) {
                    bankNameListFiletered = new ArrayList<>(bankNameList);
                }
                // A null or empty query publishes the full snapshot, so clearing the search box
                // shows every bank again.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = bankNameListFiletered.size();
                    filterResults.values = bankNameListFiletered;

                } else {
                    String filterPattern = charSequence.toString();
                    if (bankNameListFiletered != null) {
                        for (int i = 0; i < bankNameListFiletered.size(); i++) {
                            // Case-insensitive substring match, and a bank with a null name never
                            // matches. For example, the query "sta" matches "State Bank" because
                            // "state bank" contains "sta".
                            boolean isMatched = bankNameListFiletered.get(i).getBankname() != null
                                    && bankNameListFiletered.get(i).getBankname().toLowerCase()
                                    .contains(filterPattern.toLowerCase());
                            if (isMatched) {
                                filterList.add(bankNameListFiletered.get(i));
                            }
                        }
                    }
                    filterResults.count = filterList.size();
                    filterResults.values = filterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the result and redraws every row.
                bankNameList = (List<BankDetailsResponse>) filterResults.values;
                notifyDataSetChanged();
                if (adapterlistener != null && filterResults != null) {
                    // Reports the number of matches together with the fixed block code 11, so the
                    // host can act on how many banks are shown.
                    adapterlistener.dataPass(filterResults.count, 11);
                }
            }
        };
    }
}
