/*
 * Lists roles as radio buttons and reports the chosen role to a listener. Each bind tags the
 * button with its adapter position and attaches a click handler that reads that tag back, checks
 * it against the list size, and passes the matching RoleDetailList to RoleDetailListener. A null
 * list yields zero rows.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RoleDetailList;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class RoleDetailAdapter extends RecyclerView.Adapter<RoleDetailAdapter.ViewHolder> {

    private static final String TAGG = RoleDetailAdapter.class.getCanonicalName();

    private List<RoleDetailList> listItems;
    private Context context;
    private RoleDetailListener roleDetailListener;


    public RoleDetailAdapter(Context context,
                             List<RoleDetailList> listItems, RoleDetailListener roleDetailListener) {
        this.context = context;
        this.listItems = listItems;
        this.roleDetailListener = roleDetailListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rmc_trade_changed_by, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoleDetailList listData = listItems.get(position);
        // The position is stored as the tag so the click handler, created here but run later, can
        // look the row up again.
        holder.radRmc.setTag(position);
        if (listData != null) {
            // The text is set only when both getRole() and getRoleName() are present, so the
            // name is never trimmed while null.
            if (listData.getRole() != null && listData.getRoleName() != null) {
                holder.radRmc.setText(listItems.get(position).getRoleName().trim());
            }
        }
        // A new listener replaces the button's earlier one each time the holder is bound.
        holder.radRmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton radioButton = (RadioButton) v;
                if (radioButton != null) {
                    // The tag was stored as an int in onBindViewHolder and comes back boxed as
                    // Integer.
                    Integer itemPosition = (Integer) radioButton.getTag();
                    MyLog.showLogE(TAGG, "radRmc Click=" + itemPosition);
                    // Bounds check: with 3 items, tag 2 is accepted and tag 3 is ignored; the
                    // callback is also skipped for a null row or when no listener was given.
                    if (listItems != null && listItems.size() > itemPosition) {
                        RoleDetailList rowData = listItems.get(itemPosition);
                        if (rowData != null && roleDetailListener != null) {
                            roleDetailListener.OnRoleDetailSelected(rowData);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView shows nothing and never binds.
        return (listItems != null ? listItems.size() : 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radRmc;

        public ViewHolder(View itemView) {
            super(itemView);
            radRmc = (RadioButton) itemView.findViewById(R.id.radRmc);
        }
    }

    /**
     * Callback for a selected role; the adapter passes a RoleDetailList here, though the parameter
     * is typed Object.
     */
    public interface RoleDetailListener {
        void OnRoleDetailSelected(Object roleData);
    }
}
