/*
 * Lists member codes as radio-button rows, each labelled from the member type and SAP code. The
 * row's list position is stored as the button's tag at bind time. A click reads the tag back,
 * checks it against the current list, and hands the matching item to MemberCodeListener.
 * Trade-type entries whose SAP code equals their trade SAP id are drawn in orange; other entries
 * with both codes present are drawn in black.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class MemberCodesAdapter extends RecyclerView.Adapter<MemberCodesAdapter.ViewHolder> {
    private static final String TAGG = MemberCodesAdapter.class.getName();

    private AppSharedPreferences preferences;
    private List<MemberCodeListItem> listItems;
    private Context context;

    private MemberCodeListener memberCodeListener;

    public MemberCodesAdapter(Context context, List<MemberCodeListItem> listItems,
                              MemberCodeListener memberCodeListener) {
        this.preferences = new AppSharedPreferences(context);
        this.context = context;
        this.listItems = listItems;
        this.memberCodeListener = memberCodeListener;
    }

    @Override
    public MemberCodesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rmc_trade_changed_by, parent, false);
        return new MemberCodesAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MemberCodesAdapter.ViewHolder viewHolder, int position) {
        MemberCodeListItem thisItem = this.listItems.get(position);
        // The tag carries the position to the click handler below. It is set even for a null item,
        // whose click is then skipped by the null check there.
        viewHolder.radRmc.setTag(position);
        if (thisItem != null) {
            String radRmctext = "";
            if (thisItem != null) {
                // Type codes are matched ignoring case, and any other type contributes no prefix.
                if (!TextUtils.isEmpty(thisItem.getMemberType())) {
                    if (thisItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                        radRmctext = "Trade";
                    } else if (thisItem.getMemberType().equalsIgnoreCase("ZBPD")) {
                        radRmctext = "BPD";
                    } else if (thisItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                        radRmctext = "RMC";
                    }
                }
                // For example, type zgtr with code 1234 gives Trade-1234, and an unknown type with
                // code 1234 gives just 1234. A known type with no code gives only the prefix, such
                // as BPD.
                if (!TextUtils.isEmpty(thisItem.getMemberSapcode())) {
                    if (TextUtils.isEmpty(radRmctext)) {
                        radRmctext = thisItem.getMemberSapcode();
                    } else {
                        radRmctext = radRmctext + "-" + thisItem.getMemberSapcode();
                    }

                }
            }
            // An empty label leaves the text the recycled row showed before.
            if (!TextUtils.isEmpty(radRmctext)) {
                viewHolder.radRmc.setText(radRmctext);
            }
            // The colour is set only when both codes are present; otherwise the row keeps whatever
            // colour it had from an earlier bind.
            if (!TextUtils.isEmpty(thisItem.getTradeSapId()) &&
                    !TextUtils.isEmpty(thisItem.getMemberSapcode())) {
                if ("ZGTR".equalsIgnoreCase(thisItem.getMemberType())) {
                    // The codes are compared ignoring case. For example, code 1234 against trade
                    // id 1234 is orange, and against 5678 it is black.
                    if (thisItem.getMemberSapcode().equalsIgnoreCase(thisItem.getTradeSapId())) {
                        viewHolder.radRmc.setTextColor(context.getResources().getColor(R.color.orange));
                    } else {
                        viewHolder.radRmc.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    viewHolder.radRmc.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
        viewHolder.radRmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioButton radioButton = (RadioButton) view;
                if (radioButton != null) {
                    int selectedId = (int) radioButton.getTag();
                    MyLog.showLogE(TAGG, "radRmc Click=" + selectedId);
                    // The bound position may lie past the end if the list shrank after binding, so
                    // it is checked before the lookup.
                    if (listItems != null && listItems.size() > selectedId) {
                        MemberCodeListItem selectedItem = listItems.get(selectedId);
                        if (selectedItem != null && memberCodeListener != null) {
                            memberCodeListener.OnMemberCodeSelected(selectedItem);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return this.listItems != null ? listItems.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radRmc;

        public ViewHolder(View view) {
            super(view);

            radRmc = (RadioButton) view.findViewById(R.id.radRmc);
        }
    }

    public interface MemberCodeListener {
        /**
         * Receives the selected MemberCodeListItem, typed as Object.
         */
        void OnMemberCodeSelected(Object object);
    }
}
