/*
 * Binds draft retailer orders from GetRetailerDraftsQuery to card rows that show the draft
 * caption, order id, product and one nested row per order detail. The edit button in a row
 * replaces the fragment tagged "FRAGMENT_ORDER_TABS" with a new RetailerOrderFragmentTab in
 * "draft" mode, and passes the order serialised with Gson. That lookup casts the Activity to
 * ContainerActivity. Binding and clicks both read the constructor's list directly, so it must
 * match the RecyclerView's positions.
 */
package com.ralsazo.oua.retaileradapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerDraftsQuery;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.List;

public class RetailerDraftsOrderAdapter extends RecyclerView.Adapter<RetailerDraftsOrderAdapter.DraftsItemViewHolder> {

    private Activity context;
    /**
     * Holds the caller's list by reference. A null list gives a count of zero, while binding and
     * clicks index it directly.
     */
    private List<GetRetailerDraftsQuery.OrderVoList> retailerLists;
    private AppSharedPreferences preferences;

    public RetailerDraftsOrderAdapter(Activity context, List<GetRetailerDraftsQuery.OrderVoList> retailerList) {
        this.context = context;
        this.preferences = new AppSharedPreferences(context);
        this.retailerLists = retailerList;
    }

    @NonNull
    @Override
    public DraftsItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_list_drafts_v2, viewGroup, false);
        return new DraftsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DraftsItemViewHolder holder, int position) {
        // Every row uses the draft caption.
        holder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_draft));

        // The order id is set with a leading "#" only when present. Otherwise the view keeps
        // whatever text it had.
        if (retailerLists.get(position).orderId() != null)
            holder.tvOrderNo.setText("#" + retailerLists.get(position).orderId());

        // Removes nested rows left from a reused holder.
        holder.lnrOrderHolder.removeAllViews();
        if (retailerLists.get(position).orderDetails() != null) {
            for (GetRetailerDraftsQuery.OrderDetail orderDetail : retailerLists.get(position).orderDetails()) {
                LinearLayout orderParent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order_v2, null);
                ImageView imgOrderProfileIcon = orderParent.findViewById(R.id.imgOrderProfileIcon);
                TextView tvReferenceId = orderParent.findViewById(R.id.tvOrderReferenceNo);
                TextView tvSeparator = orderParent.findViewById(R.id.textView_separator);
                TextView tvRetailerName = orderParent.findViewById(R.id.tvTraderName);
                TextView tvShippingLocation = orderParent.findViewById(R.id.tvOrderLocation);
                TextView tvQuantity = orderParent.findViewById(R.id.tvOrderQuantity);
                TextView tvProductType = orderParent.findViewById(R.id.tvProductType);

                // The location is made visible on each freshly inflated row, whatever the layout
                // default is.
                tvShippingLocation.setVisibility(View.VISIBLE);

                boolean isSelf = orderDetail.selfOrder();
                // A self order hides the reference id and separator and shows the self label. For
                // any other order the separator is always hidden, and the id and name are each set
                // only when present.
                if (isSelf) {
                    tvReferenceId.setVisibility(View.GONE);
                    tvSeparator.setVisibility(View.GONE);
                    tvRetailerName.setText(context.getResources().getString(R.string.label_self));
                } else {
                    tvSeparator.setVisibility(View.GONE);
                    if (orderDetail.retailerId() != null) {
                        tvReferenceId.setVisibility(View.VISIBLE);
                        tvReferenceId.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
                    }
                    if (orderDetail.retailerName() != null) {
                        tvRetailerName.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
                    }
                }

                if (retailerLists.get(position).shippingLocationValue() != null) {
                    tvShippingLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvShippingLocation.setText(context.getResources().getString(R.string.not_available));
                }
                if (orderDetail.quantity() != null) {
                    // The quantity is converted to a Double, formatted by getFormattedQty, and
                    // followed by the label_mt_value string. With no quantity the row keeps the
                    // layout's own text.
                    Double quantity = orderDetail.quantity().doubleValue();
                    tvQuantity.setText(AppConstants.getFormattedQty(quantity) + " " + context.getResources().getString(R.string.label_mt_value));
                }

                // The nested product type is set only when an alias exists, unlike the card-level
                // product below, which falls back to not-available.
                if (retailerLists.get(position).productAlias() != null) {
                    tvProductType.setText(retailerLists.get(position).productAlias());
                }

                holder.lnrOrderHolder.addView(orderParent);
            }
        }

        // The card's product line shows the alias, or the not-available string when there is none.
        if (retailerLists.get(position).productAlias() != null) {
            holder.textView_product.setText(retailerLists.get(position).productAlias());
        } else {
            holder.textView_product.setText(context.getResources().getString(R.string.not_available));
        }
    }

    @Override
    public int getItemCount() {
        if (retailerLists != null) {
            return retailerLists.size();
        } else {
            return 0;
        }
    }

    /**
     * Only the edit button is given a click listener. The other fields are filled during binding.
     */
    class DraftsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imgIsFavourite;
        public TextView textView_product;
        public TextView textView_label_order;
        public TextView tvOrderNo;
        public FloatingActionButton fabEdit;
        public LinearLayout lnrOrderHolder;
        private CardView crdOrderListDrafts;

        public DraftsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            fabEdit = itemView.findViewById(R.id.fabEdit);
            lnrOrderHolder = itemView.findViewById(R.id.lnrOrderHolder);
            crdOrderListDrafts = itemView.findViewById(R.id.crdOrderListDrafts);
            textView_product = itemView.findViewById(R.id.textView_product);
            fabEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fabEdit:
                    Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragment != null) {
                        // The position is read at click time, not captured at bind time. A
                        // NO_POSITION result, such as during a pending removal, skips the
                        // transaction.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) break;
                        GetRetailerDraftsQuery.OrderVoList data = retailerLists.get(adapterPosition);
                        FragmentTransaction fragmentTransaction = fragment.getParentFragmentManager().beginTransaction();
                        // The new tab fragment is added under the same "FRAGMENT_ORDER_TABS" tag,
                        // so later lookups by that tag find it. The transaction is committed
                        // without being added to the back stack.
                        fragmentTransaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("draft", new Gson().toJson(data)), "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                    }
                    break;
            }
        }
    }
}
