/*
 * Shows a list of AccountSettings in a RecyclerView. Whether an entry's account number is null
 * decides both how its row looks and what a tap does. Entries without a number show only an arrow,
 * and tapping their row opens AddAccountFragment. Entries with a number show it next to a manage
 * area, whose edit button opens UpdateAccountFragment. Either screen gets the row's description
 * under the key "account_description" and is added into frameDashboardContainer through
 * AppConstants.addNestedChildFragment. Binding and click handling both read the list given to the
 * constructor, which is stored as given rather than copied.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AccountSettings;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.AddAccountFragment;
import com.ralsazo.oua.views.UpdateAccountFragment;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    /**
     * Must be a ContainerActivity, since onClick casts it to one to reach its fragment manager.
     */
    private Context context;
    private List<AccountSettings> accountSettingsList;

    public AccountAdapter(Context context, List<AccountSettings> accountSettingsList) {
        this.context = context;
        this.accountSettingsList = accountSettingsList;
    }

    /**
     * Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
     */
    @NonNull
    @Override
    public AccountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_account_list, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Both branches set all three visibilities because holders are recycled. Without that, a row
     * with a null number that reuses a holder from a numbered row would keep showing the number
     * and manage area. For example, an entry whose number is null hides textView_account_number
     * and the manage area and shows the arrow.
     */
    @Override
    public void onBindViewHolder(@NonNull final AccountAdapter.ViewHolder holder, final int position) {
        holder.textView_account_name.setText(accountSettingsList.get(position).getAccountName());
        holder.textView_account_description.setText(accountSettingsList.get(position).getAccountDescription());
        if (accountSettingsList.get(position).getAccountNumber() == null)
        {
            holder.textView_account_number.setVisibility(View.GONE);
            holder.linearLayout_manage_account.setVisibility(View.GONE);
            holder.imageView_right_arrow_icon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.textView_account_number.setVisibility(View.VISIBLE);
            holder.textView_account_number.setText(accountSettingsList.get(position).getAccountNumber());
            holder.linearLayout_manage_account.setVisibility(View.VISIBLE);
            holder.imageView_right_arrow_icon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound instead of failing on size().
        if (accountSettingsList == null)
            return 0;
        return accountSettingsList.size();
    }

    /**
     * One instance is the click listener for the row, the edit button and the delete button;
     * onClick tells them apart by view id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView textView_account_name,textView_account_number,textView_account_description;
        private ImageView imageView_right_arrow_icon;
        private LinearLayout linearLayout_account_row,linearLayout_manage_account;
        private FloatingActionButton floatingButton_edit,floatingButton_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_account_name = (TextView) itemView.findViewById(R.id.textView_account_name);
            textView_account_number = (TextView) itemView.findViewById(R.id.textView_account_number);
            textView_account_description = (TextView) itemView.findViewById(R.id.textView_account_description);
            imageView_right_arrow_icon = (ImageView) itemView.findViewById(R.id.imageView_right_arrow_icon);
            linearLayout_account_row = (LinearLayout) itemView.findViewById(R.id.linearLayout_account_row);
            linearLayout_manage_account = (LinearLayout) itemView.findViewById(R.id.linearLayout_manage_account);
            floatingButton_edit = (FloatingActionButton) itemView.findViewById(R.id.floatingButton_edit);
            floatingButton_delete = (FloatingActionButton) itemView.findViewById(R.id.floatingButton_delete);
            linearLayout_account_row.setOnClickListener(this);
            floatingButton_edit.setOnClickListener(this);
            floatingButton_delete.setOnClickListener(this);
        }

        /**
         * Finds the tapped entry by its current adapter position. It passes on the description as
         * shown in the row's TextView, which onBindViewHolder filled from that same entry.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.linearLayout_account_row:
                    // Tapping a row only acts when the entry has no number; for a numbered entry
                    // the tap does nothing, and the edit button is its way in.
                    if (accountSettingsList.get(getAdapterPosition()).getAccountNumber() == null)
                    {
                        AddAccountFragment addAccountFragment = new AddAccountFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("account_description",textView_account_description.getText().toString());
                        addAccountFragment.setArguments(bundle);
                        AppConstants.addNestedChildFragment(((ContainerActivity)context).getSupportFragmentManager(),R.id.frameDashboardContainer, addAccountFragment,"FRAGMENT_ADD_ACCOUNT", "FRAGMENT_ADD_ACCOUNT");
                    }
                    break;

                case R.id.floatingButton_edit:
                    // The edit button is hidden for entries without a number, and this check
                    // repeats that rule so the update screen only opens for numbered entries.
                    if (accountSettingsList.get(getAdapterPosition()).getAccountNumber() != null)
                    {
                        UpdateAccountFragment updateAccountFragment = new UpdateAccountFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("account_description",textView_account_description.getText().toString());
                        updateAccountFragment.setArguments(bundle);
                        AppConstants.addNestedChildFragment(((ContainerActivity)context).getSupportFragmentManager(), R.id.frameDashboardContainer, updateAccountFragment,"FRAGMENT_UPDATE_ACCOUNT", "FRAGMENT_UPDATE_ACCOUNT");
                    }
                    break;
                case R.id.floatingButton_delete:
                    accountSettingsList.get(getAdapterPosition()).getAccountNumber();
                    break;
                default:
                    break;
            }

        }
    }
}
