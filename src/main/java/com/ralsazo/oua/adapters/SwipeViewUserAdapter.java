/*
 * Lists staff users in a RecyclerView, showing each user's name and a label built from member type
 * and SAP code. Delete and details taps go to SwipeViewUserListener with the tapped row's
 * position. The adapter is also Filterable: the first filter run snapshots the current user list,
 * and each later run searches that snapshot. The published result replaces usersList, so
 * getItemCount, onBindViewHolder and getUserList all follow the latest filter, and the match count
 * is passed to the listener's dataPass.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.UserList;

import java.util.ArrayList;
import java.util.List;

public class SwipeViewUserAdapter extends RecyclerView.Adapter<SwipeViewUserAdapter.SwipeViewHolder> implements Filterable {
    private Activity context;
    private List<UserList> usersList;
    private SwipeViewUserListener adapterlistener;
    /**
     * Snapshot of the full list, taken on the first filter run and reused afterwards; changes made
     * to the user list later are not in it.
     */
    private List<UserList> usersListFiletered;
    private List<MemberCodeListItem> memberCodeListItems;

    public SwipeViewUserAdapter(Activity context, List<UserList> usersList, SwipeViewUserListener listener) {
        this.context = context;
        this.usersList = usersList;
        this.adapterlistener = listener;
    }

    /**
     * Returns the list currently shown, which after a filter run is the filtered list rather than
     * the one given to the constructor.
     */
    public List<UserList> getUserList() {
        return usersList;
    }

    @Override
    public SwipeViewUserAdapter.SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.staff_onboarding_row_user, null);
        return new SwipeViewUserAdapter.SwipeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SwipeViewUserAdapter.SwipeViewHolder holder, int position) {
        UserList userList = usersList.get(position);
        holder.userName.setText(userList.getStaffUserName());
        StringBuilder roleString = new StringBuilder();
        String role = "";
        // getMemberType must not be null. Codes are compared ignoring case, and any type other
        // than the two listed becomes "BPD", so role is never empty here.
        if (userList.getMemberType().equalsIgnoreCase("ZGTR")) {
            role = "Trade";
        } else if (userList.getMemberType().equalsIgnoreCase("ZUMN")) {
            role = "RMC";
        } else {
            role = "BPD";
        }
        if (!TextUtils.isEmpty(role)) {
            roleString.append(role);
        }
        // The SAP code follows the role after three spaces; a member type of "zumn" with SAP code
        // "4711" shows "RMC   4711".
        if (!TextUtils.isEmpty(userList.getMemberSapcode())) {
            if (TextUtils.isEmpty(roleString.toString())) {
                roleString.append(userList.getMemberSapcode());
            } else {
                roleString.append("   ");
                roleString.append(userList.getMemberSapcode());
            }
        }
        // This check always passes because the role is always set, so the label is replaced on
        // every bind and a recycled row never keeps an old one.
        if (!TextUtils.isEmpty(roleString.toString())) {
            holder.user_role.setText(roleString.toString());

        }
    }

    @Override
    public int getItemCount() {
        return usersList.size();
    }

    class SwipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView userName, user_role;
        ImageView ProfileimageView, ArrowimageView, delete_staffMember;
        View userClicableLayout;

        public SwipeViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.userName);
            user_role = (TextView) itemView.findViewById(R.id.user_role);
            ProfileimageView = (ImageView) itemView.findViewById(R.id.ProfileimageView);
            ArrowimageView = (ImageView) itemView.findViewById(R.id.ArrowimageView);
            delete_staffMember = (ImageView) itemView.findViewById(R.id.delete_staffMember);
            delete_staffMember.setOnClickListener(this);
            userClicableLayout = itemView.findViewById(R.id.userClicableLayout);
            userClicableLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.delete_staffMember:
                    // The position is read at tap time; it can be RecyclerView.NO_POSITION while
                    // the list is changing, and it is passed on unchecked.
                    adapterlistener.onStaffMemberDelete(SwipeViewHolder.this.getAdapterPosition(), true);
                    break;
                case R.id.userClicableLayout:
                    adapterlistener.onStaffDisplayInfoClick(SwipeViewHolder.this.getAdapterPosition(), true);
                    break;
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering runs on a worker
                // thread. The cast holds because both branches of performFiltering store an
                // ArrayList. An empty query swaps the full snapshot back in as the shown list.
                usersList = (ArrayList<UserList>) results.values;
                notifyDataSetChanged();
                if (adapterlistener != null && results != null) {
                    adapterlistener.dataPass(results.count, 11);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<UserList> FilteredArrayNames = new ArrayList<>();

                // keep a copy of the full list to filter against
                if (usersListFiletered == null && usersList != null) {
                    usersListFiletered = new ArrayList<UserList>(usersList);
                }

                // A null or empty query returns the snapshot itself, restoring the full list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = usersListFiletered.size();
                    results.values = usersListFiletered;
                } else {
                    constraint = constraint.toString();

                    if (usersListFiletered != null) {
                        for (int i = 0; i < usersListFiletered.size(); i++) {
                            boolean condition1 = false;
                            boolean condition2 = false;
                            boolean condition3 = false;
                            boolean condition4 = false;

                            // Each field is matched as a case-insensitive substring, and null
                            // fields are skipped; the query "adm" matches a role of "Admin".
                            if (usersListFiletered.get(i).getStaffUserName() != null &&
                                    usersListFiletered.get(i).getStaffUserName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                condition1 = true;

                            }
                            if (usersListFiletered.get(i).getRole() != null &&
                                    usersListFiletered.get(i).getRole().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                condition2 = true;

                            }

                            if (usersListFiletered.get(i).getType() != null &&
                                    usersListFiletered.get(i).getType().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                condition3 = true;

                            }


                            if (usersListFiletered.get(i).getMemberSapcode() != null &&
                                    usersListFiletered.get(i).getMemberSapcode().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                condition4 = true;

                            }
                            // The else-if chain adds a user at most once even when several fields
                            // match, and it keeps the snapshot's order.
                            if (condition1) {
                                FilteredArrayNames.add(usersListFiletered.get(i));
                            } else if (condition2) {
                                FilteredArrayNames.add(usersListFiletered.get(i));
                            } else if (condition3) {
                                FilteredArrayNames.add(usersListFiletered.get(i));
                            } else if (condition4) {
                                FilteredArrayNames.add(usersListFiletered.get(i));
                            }
                        }

                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }
        };
    }

    public interface SwipeViewUserListener {
        void onStaffDisplayInfoClick(int position, boolean isShow);

        void onStaffMemberDelete(int position, boolean isShow);

        void dataPass(int size, int type);
    }
}
