/*
 * Binds the orders from a GraphQL "request sent" query into RecyclerView cards, one card per
 * order. Each bind fills the order header (number, placed date, status and product) and rebuilds a
 * nested list of rows inside the card, one per order detail. Tapping a nested row opens a detail
 * fragment. The activity passed in supplies resources and inflation, and on a tap it is cast to
 * ContainerActivity to reach the fragment that holds the order tabs. Share taps go to the supplied
 * ClickListener with the row's adapter position.
 */
package com.ralsazo.oua.retaileradapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerRequestSentQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderDetailFragment;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class RequestSentAdapter extends RecyclerView.Adapter<RequestSentAdapter.ItemViewHolder> {

    /**
     * Used for string resources and inflation, and cast to ContainerActivity in the nested row's
     * tap handler, so it must be that activity type whenever those rows can be tapped.
     */
    private Activity context;
    /**
     * Only the reference is stored; the list is not copied. A null list gives zero rows in
     * getItemCount, so onBindViewHolder never reads it while it is null.
     */
    private List<GetRetailerRequestSentQuery.OrderVoList> retailerLists;
    /**
     * May be null; the share tap checks for null before calling it.
     */
    public ClickListener clickListener;


    public RequestSentAdapter(Activity context,ClickListener clickListener,List<GetRetailerRequestSentQuery.OrderVoList> retailerLists) {
        this.context = context;
        this.retailerLists = retailerLists;
        this.clickListener=clickListener;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_retailer_order_list_request_sent, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A present id is shown with a leading hash, so id 1042 becomes "#1042"; a null id shows
        // the localized not-available text.
        if (retailerLists.get(position).orderId() != null) {
            holder.textView_order_number.setText("#" + retailerLists.get(position).orderId());
        } else {
            holder.textView_order_number.setText(context.getResources().getString(R.string.not_available));
        }

        if (retailerLists.get(position).orderStatusDetails() != null) {
            if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {
                // Only the part before "T" of the placed timestamp is kept. That date is
                // reformatted by AppConstants.getCurrentMonthWithYear from the dd/MM/yyyy pattern
                // and then upper-cased.
                String Date = AppConstants.getCurrentMonthWithYear("dd/MM/yyyy", retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T")[0]);
                holder.textView_order_date_time.setText("" + Date.toUpperCase());
            } else {
                holder.textView_order_date_time.setText(context.getResources().getString(R.string.not_available));
            }
        }
        // Holders are recycled, so the nested rows from an earlier bind are cleared before this
        // order's details are added; without this, rows from several orders would pile up in one
        // card.
        holder.lnrOrderHolder.removeAllViews();

        if (retailerLists.get(position).orderDetails() != null) {
            for (GetRetailerRequestSentQuery.OrderDetail orderDetail : retailerLists.get(position).orderDetails()) {
                // One nested row is inflated for each order detail. With a null parent, the root's
                // layout params are not applied until addView adds the row to the holder.
                LinearLayout linearLayout_view_trader = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order_v2, null);
                final ImageView imgOrderProfileIcon = linearLayout_view_trader.findViewById(R.id.imgOrderProfileIcon);
                TextView textView_separator = linearLayout_view_trader.findViewById(R.id.textView_separator);
                final TextView tvOrderReferenceNo = linearLayout_view_trader.findViewById(R.id.tvOrderReferenceNo);
                final TextView tvTraderName = linearLayout_view_trader.findViewById(R.id.tvTraderName);
                final TextView tvOrderLocation = linearLayout_view_trader.findViewById(R.id.tvOrderLocation);
                final TextView tvOrderQuantity = linearLayout_view_trader.findViewById(R.id.tvOrderQuantity);
                final TextView tvProductType = linearLayout_view_trader.findViewById(R.id.tvProductType);

                // A self order hides the reference number and the separator and shows the self
                // label where a trader name would go.
                if (orderDetail.selfOrder() == true) {
                    tvOrderReferenceNo.setVisibility(View.GONE);
                    textView_separator.setVisibility(View.GONE);
                    tvTraderName.setText("" + context.getResources().getString(R.string.label_self));
                } else {

                    // For other orders, a present retailer id is shown as the reference with the
                    // separator hidden. A null id or name leaves that view with the text from the
                    // inflated layout.
                    if (orderDetail.retailerId() != null) {
                        tvOrderReferenceNo.setVisibility(View.VISIBLE);
                        textView_separator.setVisibility(View.GONE);
                        tvOrderReferenceNo.setText((orderDetail.retailerId() != null) ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
                    }

                    if (orderDetail.retailerName() != null) {
                        tvTraderName.setText((orderDetail.retailerName() != null) ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
                    }
                }

                // Location and product alias come from the parent order, so every nested row of
                // one order shows the same location and product.
                if (retailerLists.get(position).shippingLocationValue() != null) {
                    tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
                }

                // The quantity is followed by a space and the unit label, so 25 becomes "25 " plus
                // that label.
                if (orderDetail.quantity() != null) {
                    tvOrderQuantity.setText(
                            orderDetail.quantity() + " "
                                    + (context.getResources().getString(R.string.label_mt_value)));
                }

                if (retailerLists.get(position).productAlias() != null) {
                    tvProductType.setText(retailerLists.get(position).productAlias());
                }
                // The lambda captures this bind's position and orderDetail. It finds the tabs
                // fragment by tag and, if it is found, replaces frameOrderContainer in that
                // fragment's parent manager with a detail fragment built from the order id and
                // this detail's quantity as text. If the tag is not found, the tap does nothing.
                linearLayout_view_trader.setOnClickListener(v -> {
                    Fragment orderFragment = ((ContainerActivity) context).getSupportFragmentManager()
                            .findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (orderFragment != null) {
                        AppConstants.replaceNestedChildFragment(orderFragment.getParentFragmentManager()
                                        , R.id.frameOrderContainer,
                                RetailerOrderDetailFragment.getInstance("request", retailerLists.get(position)
                                                .orderId(), "" + orderDetail.quantity())
                                , "FRAGMENT_SELECTED_RETAILER_ORDER_DETAIL",
                                "FRAGMENT_SELECTED_RETAILER_ORDER_DETAIL");
                    }
                });
                holder.lnrOrderHolder.addView(linearLayout_view_trader);
            }
        }
        if (retailerLists.get(position).orderStatus() != null) {
            holder.textView_status_assigned.setText(retailerLists.get(position).orderStatus());
        } else {
            holder.textView_status_assigned.setText(context.getResources().getString(R.string.not_available));
        }
        // The header product falls back to not-available, while the nested rows above keep their
        // layout default when the alias is null.
        if (retailerLists.get(position).productAlias() != null) {
            holder.textView_product.setText(retailerLists.get(position).productAlias());
        } else {
            holder.textView_product.setText(context.getResources().getString(R.string.not_available));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never asks to bind a position.
        if (retailerLists != null) {
            return retailerLists.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the card's views once per holder. Only share_layout gets a click listener, and its
     * taps go through onClick.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView textView_order_number, textView_order_date_time,textView_status_assigned;
        private LinearLayout lnrOrderHolder;
        private CardView cardView_retailer;
        private RelativeLayout share_layout;
        private TextView textView_product;

        public ItemViewHolder(View view) {
            super(view);

            textView_order_number = view.findViewById(R.id.textView_order_number);
            textView_order_date_time = view.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = view.findViewById(R.id.textView_status_assigned);
            lnrOrderHolder = view.findViewById(R.id.lnrOrderHolder);
            cardView_retailer = view.findViewById(R.id.cardView_retailer);
            share_layout = view.findViewById(R.id.share_layout);
            textView_product = view.findViewById(R.id.textView_product);
            share_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it gives the holder's current position
            // rather than the one from the last bind.
            switch (v.getId()){
                case R.id.share_layout:
                    if (clickListener != null) {
                        clickListener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
            }
        }
    }
    /**
     * Implemented by the host to act on a row's share control, given the adapter position of the
     * tapped row.
     */
    public interface ClickListener {
        void onShareClick(int position, boolean isLongClick);
    }
}
