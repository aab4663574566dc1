/*
 * Shows a user's draft orders as cards in a RecyclerView, one card per OrderVoList, with one
 * nested row inflated for each order detail inside the card. onBindViewHolder reads the user role
 * from AppSharedPreferences to pick the card caption, then rebuilds the nested rows on every bind.
 * Tapping a card's edit button turns that order into JSON with Gson and replaces the fragment
 * tagged FRAGMENT_ORDER_TABS with a MarketingUserOrderFragmentTab in draft mode, so the hosting
 * Activity has to be a MarketingUserContainerActivity.
 */
package com.ralsazo.oua.marketingadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class MarketingUserDraftsOrderAdapter extends RecyclerView.Adapter<MarketingUserDraftsOrderAdapter.DraftsItemViewHolder> {

    /**
     * Used for resources and inflation, and cast to MarketingUserContainerActivity when the edit
     * button is tapped.
     */
    private Activity context;
    /**
     * Stays null if building AppSharedPreferences throws; the role lookup in onBindViewHolder then
     * fails inside its own try block and is only logged.
     */
    private AppSharedPreferences preferences;
    /**
     * The caller's list as passed in; when it is null, getItemCount reports zero and nothing is
     * bound.
     */
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> retailerLists;

    public MarketingUserDraftsOrderAdapter(Activity context, List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> retailerLists) {
        this.context = context;
        try {
            preferences = new AppSharedPreferences(context);
        } catch (Exception e) {
             MyLog.showLogE("error", e.getMessage());
        }

        this.retailerLists = retailerLists;
    }

    @Override
    public DraftsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_order_list_drafts, parent, false);

        return new DraftsItemViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final DraftsItemViewHolder holder, final int position) {

        try {
            // Role matching ignores case. role_del gets the order label and role_ret gets the
            // request label. Any other role leaves the caption as it was, which on a recycled
            // holder is the text from its previous bind.
            if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                holder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                holder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
            }
        } catch (Exception e) {
             MyLog.showLogE("error", e.getMessage());
        }

        // A null orderId leaves the previous number in place. Otherwise the id is shown after a
        // hash, so "1024" becomes "#1024".
        if (retailerLists.get(position).orderId() != null) {
            holder.tvOrderNo.setText("#" + retailerLists.get(position).orderId());
        }

        // Recycled holders still hold rows from the order they showed before, so those rows
        // are cleared before new ones are added, even when the detail list is null.
        holder.lnrOrderHolder.removeAllViews();

        if (retailerLists.get(position).orderDetails() != null) {

            for (GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail: retailerLists.get(position).orderDetails()) {

                // Each detail gets a fresh row inflated without a parent, so the row's own layout_
                // attributes are not applied and addView below gives it the LinearLayout's default
                // parameters.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order, null);

                ImageView imgOrderProfileIcon = layout.findViewById(R.id.imgOrderProfileIcon);
                TextView textView_separator = layout.findViewById(R.id.textView_separator);
                TextView tvOrderReferenceNo = layout.findViewById(R.id.tvOrderReferenceNo);
                TextView tvOrderLocation = layout.findViewById(R.id.tvOrderLocation);
                TextView tvOrderQuantity = layout.findViewById(R.id.tvOrderQuantity);
                TextView tvProductType = layout.findViewById(R.id.tvProductType);
                TextView tvTraderName = layout.findViewById(R.id.tvTraderName);

                // Self orders hide the reference number but keep its space (INVISIBLE), drop the
                // separator (GONE) and show the self label as the trader name. For other orders,
                // id and name are written only when they are non-null.
                if (orderDetail.selfOrder()) {
                    tvOrderReferenceNo.setVisibility(View.INVISIBLE);
                    textView_separator.setVisibility(View.GONE);
                    tvTraderName.setText(context.getResources().getString(R.string.label_self));
                } else {
                    if (orderDetail.retailerId() != null) {
                        tvOrderReferenceNo.setVisibility(View.VISIBLE);
                        tvOrderReferenceNo.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
                    }

                    if (orderDetail.retailerName() != null) {
                        textView_separator.setVisibility(View.VISIBLE);
                        tvTraderName.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
                    }
                }

                // Location, product and order number come from the parent order, so every nested
                // row of one card repeats the same location and product. Only id, name and
                // quantity differ per detail.
                if (retailerLists.get(position).shippingLocationValue() != null) {
                    tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
                    tvOrderLocation.setVisibility(View.GONE);
                }

                // The quantity is formatted by AppConstants.getFormattedQty and followed by the
                // unit text from R.string.label_mt_value.
                if (orderDetail.quantity() != null) {
                    Double qty = orderDetail.quantity();
                    tvOrderQuantity.setText(AppConstants.getFormattedQty(qty) + " " + context.getResources().getString(R.string.label_mt_value));
                } else {
                    tvOrderQuantity.setText(context.getResources().getString(R.string.not_available));
                }

                if (retailerLists.get(position).productAlias() != null) {
                    tvProductType.setText(retailerLists.get(position).productAlias());
                } else {
                    tvProductType.setText(context.getResources().getString(R.string.not_available));
                }

                holder.lnrOrderHolder.addView(layout);
            }
        }

        // Setting the margin of the card
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.crdOrderListDrafts.getLayoutParams();
        // setMargins takes pixels, so the card's inset of 45 left and right and 20 top and bottom
        // is not scaled by screen density. requestLayout makes the changed params take effect.
        params.setMargins(45, 20, 45, 20);
        holder.crdOrderListDrafts.requestLayout();
    }

    @Override
    public int getItemCount() {
        if (retailerLists != null) {
            return retailerLists.size();
        }
        return 0;
    }

    /**
     * Caches the card's views and handles the edit button. Only fabEdit gets this listener, so
     * onClick acts only on that id.
     */
    class DraftsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvOrderNo;
        public ImageView imgIsFavourite;
        private CardView crdOrderListDrafts;
        public FloatingActionButton fabEdit;
        public LinearLayout lnrOrderHolder;
        public TextView textView_label_order;

        public DraftsItemViewHolder(View view) {
            super(view);

            textView_label_order = view.findViewById(R.id.textView_label_order);
            tvOrderNo = view.findViewById(R.id.tvOrderNo);
            fabEdit = view.findViewById(R.id.fabEdit);
            lnrOrderHolder = view.findViewById(R.id.lnrOrderHolder);
            crdOrderListDrafts = view.findViewById(R.id.crdOrderListDrafts);

            // Register the listeners
            fabEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.fabEdit) {
                // The existing tab fragment is needed for its parent FragmentManager. If no
                // fragment carries the tag, the tap does nothing.
                Fragment newFragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (newFragment != null) {
                    // getAdapterPosition can be NO_POSITION (-1) while a change is pending, and
                    // the tap is then ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    GetDraftsOrdersByUserIdNewQuery.OrderVoList orderListModel = retailerLists.get(adapterPosition);
                    FragmentTransaction fragmentTransaction = newFragment.getParentFragmentManager().beginTransaction();
                    try {
                        // The new fragment gets the mode "draft" and the whole order as Gson JSON.
                        // It is registered under the same tag, so the next tap finds it. A failure
                        // while building it is logged, and the transaction is still committed.
                        fragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("draft", new Gson().toJson(orderListModel)), "FRAGMENT_ORDER_TABS");
                    } catch (Exception e) {
                         MyLog.showLogE("error", e.getMessage());
                    }
                    fragmentTransaction.commit();
                }
            }
        }
    }
}
