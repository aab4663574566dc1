/*
 * Shows each V2AddRetailerModel as a summary row with the retailer or dealer name, code, quantity,
 * address and contact, writing "Self" as the name for self orders. The list passed to the
 * constructor is kept by reference and the adapter has no setter, so rows change only when the
 * caller edits that list and notifies the adapter.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.util.CircleImageView;

import java.util.ArrayList;

public class SummaryAdapterV2 extends RecyclerView.Adapter<SummaryAdapterV2.ItemViewHolder> {
    ArrayList<V2AddRetailerModel> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;
    public SummaryAdapterV2(ArrayList<V2AddRetailerModel> arrayList, Context context) {
        // The empty list from the field initializer is replaced here; a null argument would make
        // getItemCount throw NullPointerException.
        this.arrayList = arrayList;
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row
        // instead of the parent's context.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.v2_fragment_self_retailer_adapter_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        V2AddRetailerModel model = arrayList.get(position);
        holder.retailerDealerName.setText(model.isSelfOrder() ? "Self" : model.getRetailerDealerName());
        holder.tvDealerCode.setText(model.getCode());
        // The unit is appended with no space, so a quantity of 20 is shown as "20MT".
        holder.tvquantity.setText(model.getQuantity()+"MT");
        holder.textviewAddress.setText(model.getWholeAddress());
        holder.tvMobileNumber.setText(model.getContact());
    }

    @Override
    public int getItemCount() {
        // Counts every entry; no row is hidden or filtered.
        return arrayList.size();
    }

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMobileNumber;
        private LinearLayout callHolder;
        private TextView textviewAddress;
        ImageView imgMyNetworkInfluencerCall;
        private TextView tvquantity;
        ImageView imgMyNetworkInfluencerShare;
        CircleImageView imgMyNetworkInfluencerIcon;
        View viewStatus;
        private TextView tvDealerCode;
        private TextView retailerDealerName;
        public ItemViewHolder(View itemView) {
            super(itemView);
            retailerDealerName = (TextView) itemView.findViewById(R.id.retailerDealerName);
            viewStatus = itemView.findViewById(R.id.viewStatus);
            tvDealerCode = (TextView) itemView.findViewById(R.id.tvDealerCode);
            tvquantity = (TextView) itemView.findViewById(R.id.tvquantity);
            imgMyNetworkInfluencerShare = itemView.findViewById(R.id.imgMyNetworkInfluencerShare);
            imgMyNetworkInfluencerCall = itemView.findViewById(R.id.imgMyNetworkInfluencerCall);
            textviewAddress = itemView.findViewById(R.id.textviewAddress);
            imgMyNetworkInfluencerIcon = itemView.findViewById(R.id.imgMyNetworkInfluencerIcon);
            tvMobileNumber = itemView.findViewById(R.id.tvMobileNumber);
            callHolder = itemView.findViewById(R.id.callHolder);
        }
    }
}
