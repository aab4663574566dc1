/*
 * Shows dealer staff in a popup list, with each member's name, role and username and a check box
 * bound to their enabled flag. Tapping the check box writes its state back into the list items.
 * getDealerStaffList returns that same list, so the caller reads the selections from it once the
 * user is done.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.DealerStaff;

import java.util.List;

public class DealerStaffAdapter extends RecyclerView.Adapter<DealerStaffAdapter.ViewHolder> {
    private Context context;
    private List<DealerStaff> staffList;

    public DealerStaffAdapter(Context context, List<DealerStaff> staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dealer_staff_popup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DealerStaff data = staffList.get(position);
        if (data != null) {
            if (data.getFirstName() != null) {
                // The first name replaces whatever the view held; a missing first name is instead
                // appended to the existing text.
                holder.tvStaffName.setText(staffList.get(position).getFirstName().trim());
            } else {
                holder.tvStaffName.setText(holder.tvStaffName.getText().toString() + context.getResources().getString(R.string.not_available));
            }

            if (data.getLastName() != null) {
                // The last name is appended with no separator, so the shown name is the trimmed
                // first name directly followed by the trimmed last name.
                holder.tvStaffName.setText(holder.tvStaffName.getText().toString() + data.getLastName().trim());
            } else {
                holder.tvStaffName.setText(holder.tvStaffName.getText().toString() + context.getResources().getString(R.string.not_available));
            }

            // Setting the checked state here does not fire the click listener, so binding does not
            // change the model.
            holder.chkStaff.setChecked(data.isEnabled());
            if (data.getRole() != null) {
                // Roles are upper-cased and then stripped of the ROLE_ prefix: role_admin becomes
                // ROLE_ADMIN and then ADMIN.
                holder.tvUserRole.setText(data.getRole().toUpperCase().replace("ROLE_", ""));
            } else {
                holder.tvUserRole.setText(context.getResources().getString(R.string.not_available));
            }

            if (data.getUserName() != null) {
                holder.tvUsername.setText(staffList.get(position).getUserName().trim());
            } else {
                holder.tvUsername.setText(context.getResources().getString(R.string.not_available));
            }
        } else {
            holder.tvStaffName.setText(context.getResources().getString(R.string.not_available));
            holder.chkStaff.setChecked(false);
            holder.tvUserRole.setText(context.getResources().getString(R.string.not_available));
            holder.tvUsername.setText(context.getResources().getString(R.string.not_available));
        }


        // The item is stored as the check box's tag so the click handler can reach it from the
        // view alone.
        holder.chkStaff.setTag(staffList.get(position));
        holder.chkStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                DealerStaff dealerStaff = (DealerStaff) checkBox.getTag();
                if (dealerStaff != null) {
                    // The tapped state goes to the tagged item; if there is no tagged item, the
                    // box is forced back to unchecked.
                    dealerStaff.setEnabled(checkBox.isChecked());
                } else {
                    checkBox.setChecked(false);
                }
                // The same state is also written to the item at the position captured when the row
                // was bound.
                if (staffList.get(position) != null) {
                    staffList.get(position).setEnabled(checkBox.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return staffList != null ? staffList.size() : 0;
    }

    /**
     * Returns the live list, including enabled flags changed by taps, rather than a copy.
     */
    public List<DealerStaff> getDealerStaffList() {
        return staffList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStaffName;
        public CheckBox chkStaff;
        public TextView tvUserRole;
        public TextView tvUsername;
        public DealerStaff dealerStaff;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvStaffName = view.findViewById(R.id.tvStaffName);
            chkStaff = view.findViewById(R.id.chkStaff);
            tvUserRole = view.findViewById(R.id.tvUserRole);
            tvUsername = view.findViewById(R.id.tvUsername);
        }
    }
}
