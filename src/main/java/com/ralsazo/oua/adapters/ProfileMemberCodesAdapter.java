/*
 * Shows member codes as table rows, each with a 1-based serial number, a readable member type
 * label mapped from a type code, and the member's SAP code. The adapter takes a listener interface
 * whose callback passes an untyped object.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;

import java.util.List;

public class ProfileMemberCodesAdapter extends RecyclerView.Adapter<ProfileMemberCodesAdapter.ViewHolder> {
    private static final String TAGG = MemberCodesAdapter.class.getName();
    private List<MemberCodeListItem> listItems;
    private Context context;
    private ProfileMemberCodesAdapter.MemberCodeListener memberCodeListener;


    public ProfileMemberCodesAdapter(Context context, List<MemberCodeListItem> listItems, MemberCodeListener memberCodeListener) {
        this.context = context;
        this.listItems = listItems;
        this.memberCodeListener = memberCodeListener;
    }

    @NonNull
    @Override
    public ProfileMemberCodesAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberCodeListItem listItem = listItems.get(position);

        final int pos = holder.getAdapterPosition();

        // Concatenating with "" makes the argument a String, so setText(CharSequence) is used and
        // not setText(int), which would treat the number as a resource id. Position 0 shows "1".
        holder.txtSrNo.setText("" + (position + 1));

        // Matching ignores case: ZGTR becomes Trade, ZUMN becomes RMC, and any other code falls
        // through to BPD. getMemberType must be non-null or this throws.
        if (listItem.getMemberType().equalsIgnoreCase("ZGTR"))
            holder.txtMemberType.setText("Trade");
        else if (listItem.getMemberType().equalsIgnoreCase("ZUMN"))
            holder.txtMemberType.setText("RMC");
        else
            holder.txtMemberType.setText("BPD");

        holder.txtMemberCode.setText(listItem.getMemberSapcode());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before data arrives.
        if (listItems != null)
            return listItems.size();
        else
            return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSrNo, txtMemberType, txtMemberCode;

        public ViewHolder(View view) {
            super(view);
            txtSrNo = view.findViewById(R.id.txtSrNo);
            txtMemberType = view.findViewById(R.id.txtMemberType);
            txtMemberCode = view.findViewById(R.id.txtMemberCode);
        }

    }

    /**
     * The callback receives a plain Object, so the implementer must cast it to whatever the caller
     * passes.
     */
    public interface MemberCodeListener {
        void OnMemberCodeSelected(Object obj);
    }

}
