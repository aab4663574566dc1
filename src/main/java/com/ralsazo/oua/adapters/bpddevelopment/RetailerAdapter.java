/*
 * Binds a list of WrapperRetailerDetail items to RecyclerView rows, each showing a short label,
 * the retailer code, the full name and a button used as a checkbox. Tapping the button flips the
 * item's checked flag, then handleCheckChange applies a limit of two selections using a count kept
 * in RetailerSelectodSingleton. An accepted change restyles the button and is reported to
 * RetailerClickListner with the singleton's current count. A rejected check is undone and a toast
 * is shown.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.RetailerSelectodSingleton;

import java.util.ArrayList;
import java.util.List;

public class RetailerAdapter extends RecyclerView.Adapter<RetailerAdapter.RetailerViewHolder> {

    private List<WrapperRetailerDetail> retailerList = new ArrayList<WrapperRetailerDetail>();
    Context context;
    LayoutInflater layoutInflater;
    RetailerClickListner retailerClickListner;
    final int maxRetailerAllowed = 2;
    /**
     * The selection count lives in this shared instance rather than being derived from the checked
     * flags in retailerList.
     */
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();


    public RetailerAdapter(List<WrapperRetailerDetail> retailerList, Context context, RetailerClickListner retailerClickListner, int maxRetailerAllowed) {
        this.retailerList = retailerList;
        this.context = context;
        this.retailerClickListner = retailerClickListner;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only the list reference is swapped; rows refresh only when a RecyclerView notify call
     * follows.
     */
    public void setDataList(List<WrapperRetailerDetail> retailerDetailList) {
        this.retailerList = retailerDetailList;
    }

    public List<WrapperRetailerDetail> getDataList() {
        return retailerList;
    }


    @Override
    public RetailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, with attach set to false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_list_item, parent, false);
        return new RetailerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RetailerViewHolder holder, int position) {

        final GetBpdRetailersListV2Query.RetailerDetail retailerDetail = retailerList.get(position).getRetailerDetail();
        final WrapperRetailerDetail wrapperItem = retailerList.get(position);

        Log.e("RetailerAdapter", wrapperItem.toString() + "position " + position);

        // The first row is always labelled Self, whatever its retailer name.
        if (position == 0) {
            holder.retailerNameTextView.setText("Self");
        } else {
            String retailerName = retailerDetail.retailerName();
            if (!TextUtils.isEmpty(retailerName)) {
                // initials: first letter of the name and first letter after the last space
                int index = retailerDetail.retailerName().lastIndexOf(' ');

                // For "John Smith", index is 4, giving "J" plus "S", so "JS". For a single word
                // such as "Acme", index is -1, so both parts are "A", giving "AA". The Math.min
                // bound keeps a trailing space from reading past the end.
                String retailerIniatls = retailerName.substring(0, 1) + retailerDetail.retailerName().substring(index + 1, Math.min(index + 2, retailerName.length()));
                holder.retailerNameTextView.setText(retailerIniatls.toUpperCase());
            } else {
                holder.retailerNameTextView.setText("NA");
            }
        }

        if (!TextUtils.isEmpty(retailerDetail.retailerCode())) {
            holder.retailerCode.setText(retailerDetail.retailerCode());
        } else {
            holder.retailerCode.setText("");
        }
        // The background is set on every bind because holders are recycled and could otherwise
        // keep a previous row's drawable.
        if (wrapperItem.isChecked()) {
            holder.retailerCheckBox.setBackground(context.getDrawable(R.drawable.checkbox_selected));
        } else {
            holder.retailerCheckBox.setBackground(context.getDrawable(R.drawable.checkbox_unselected));
        }

        holder.retailerCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                // The flag is flipped before handleCheckChange runs, so that method gets the new
                // state and must undo the flip itself if it rejects it.
                wrapperItem.setChecked(!wrapperItem.isChecked());
                handleCheckChange(holder.retailerCheckBox, wrapperItem.isChecked(), wrapperItem);
            }
        });


        holder.retailerFullNameTextView.setText(retailerDetail.retailerName());
    }

    void handleCheckChange(Button buttonView, boolean isChecked, WrapperRetailerDetail wrapperItem) {

        // When two selections are already counted, a tap that checks a third item is refused. The
        // drawable is reset, and the earlier flip is reversed so the item reads unchecked again.
        if (singleton.getNoOfPersonnaSelecetd() == 2 && isChecked) {
            buttonView.setBackground(context.getDrawable(R.drawable.checkbox_unselected));
            Toast.makeText(context, R.string.max_retailer, Toast.LENGTH_LONG).show();
            wrapperItem.setChecked(!wrapperItem.isChecked());
            return;
        }
        if (isChecked) {
            buttonView.setBackground(context.getDrawable(R.drawable.checkbox_selected));
            wrapperItem.setChecked(true);
            // The shared counter is incremented directly on the field before the listener is told,
            // so the listener sees the new count.
            singleton.noOfPersonnaSelecetd++;
            retailerClickListner.click(wrapperItem, isChecked, singleton.getNoOfPersonnaSelecetd());

        } else if (!isChecked) {
            buttonView.setBackground(context.getDrawable(R.drawable.checkbox_unselected));
            wrapperItem.setChecked(false);
            retailerClickListner.click(wrapperItem, isChecked, singleton.getNoOfPersonnaSelecetd());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return retailerList != null ? retailerList.size() : 0;
    }

    public interface RetailerClickListner {
        void showRemovePersonnaPopup(ChangeSelection changeSelection);
        void click(WrapperRetailerDetail wrapperRetailerDetail, boolean isSelected, int selectionCount);
    }

    public interface ChangeSelection {
        void onCancel();

        void onDone();
    }

    static class RetailerViewHolder extends RecyclerView.ViewHolder {

        TextView retailerNameTextView, retailerFullNameTextView, retailerCode;
        Button retailerCheckBox;
        LinearLayout orderLayout;

        /**
         * Each row's views are looked up once here and reused on every later bind of this holder.
         */
        RetailerViewHolder(View itemView) {
            super(itemView);
            retailerNameTextView = itemView.findViewById(R.id.retailerNameTextView);
            retailerFullNameTextView = itemView.findViewById(R.id.retailerFullNameTextView);
            retailerCode = itemView.findViewById(R.id.retailerCode);
            retailerCheckBox = itemView.findViewById(R.id.retailerCheckBox);
            orderLayout = itemView.findViewById(R.id.order_for_rounded_bpd);
        }
    }
}
