/*
 * Shows a user's favourite orders in a RecyclerView as cards, each with an order number, a
 * favourite toggle, a place-order area and one nested row per order detail. Binding rebuilds the
 * nested rows from the order's details, filling location and product from the parent order.
 * Holders are inner instances, so they read the adapter's list, Activity and listener directly.
 * Unchecking a toggle reports the row position to the listener. Tapping place-order replaces the
 * order tab fragment with one built from the row's order serialized to JSON.
 */
package com.ralsazo.oua.marketingadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;

import java.util.List;

public class MarketingUserFavouritesOrderAdapter extends RecyclerView.Adapter<MarketingUserFavouritesOrderAdapter.FavouritesItemViewHolder> {
    /**
     * The caller's list is stored as-is, not copied, so later changes to it show only after the
     * caller notifies the adapter.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> retailerLists;
    private Activity context;

    public MarketingUserFavouritesOrderAdapter(Activity context, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> retailerLists,
                                      FavouritesOrderListener adapterListener) {
        this.context = context;
        this.retailerLists   = retailerLists;
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public FavouritesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_favourites,
                parent, false);
        return new FavouritesItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesItemViewHolder holder, int position) {
        // Every bound row starts checked. The checked-change listener is already attached here,
        // but it only acts on unchecking, so this call sends nothing.
        holder.toggle_favourite_check.setChecked(true);

        if(retailerLists.get(position).orderIdSAP()!=null){
            holder.tvOrderNo.setText(("#") + retailerLists.get(position).orderIdSAP());
        }
        // Recycled holders still hold the nested rows of the order they showed before; without
        // clearing, rows from earlier orders would pile up.
        holder.lnrOrderHolder.removeAllViews();

        if(retailerLists.get(position).orderDetails()!=null){
            for (GetFavouritesOrdersByUserIdNewQuery.OrderDetail orderDetaila:retailerLists.get(position).orderDetails()) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_order, null);

                ImageView imgOrderProfileIcon= linearLayout.findViewById(R.id.imgOrderProfileIcon);
                TextView tvOrderReferenceNo= linearLayout.findViewById(R.id.tvOrderReferenceNo);
                TextView tvRow_total_count = linearLayout.findViewById(R.id.textView_separator);
                TextView tvTraderName= linearLayout.findViewById(R.id.tvTraderName);
                TextView tvOrderLocation= linearLayout.findViewById(R.id.tvOrderLocation);
                TextView tvOrderQuantity= linearLayout.findViewById(R.id.tvOrderQuantity);
                TextView tvProductType= linearLayout.findViewById(R.id.tvProductType);

                // Self orders hide the reference number and separator and show the self label in
                // the trader name field.
                if(orderDetaila.selfOrder()){
                    tvOrderReferenceNo.setVisibility(View.INVISIBLE);
                    tvRow_total_count.setVisibility(View.GONE);
                    tvTraderName.setText(context.getResources().getString(R.string.label_self));
                }else {
                    // Each field is set only when its value is non-null; otherwise the freshly
                    // inflated row keeps its layout defaults.
                    if(orderDetaila.retailerId()!=null){
                        tvOrderReferenceNo.setVisibility(View.VISIBLE);
                        tvOrderReferenceNo.setText(orderDetaila.retailerId()!=null? orderDetaila.retailerId()
                                                                                    :context.getResources().getString(R.string.not_available));
                        }
                        if(orderDetaila.retailerName()!=null){
                        tvRow_total_count.setVisibility(View.VISIBLE);
                        tvTraderName.setText(orderDetaila.retailerName()!=null? orderDetaila.retailerName()
                                                                               :context.getResources().getString(R.string.not_available));
                    }
                }
                // Location and product alias come from the parent order, so every nested row of
                // one order shows the same values.
                if(retailerLists.get(position).shippingLocationValue()!=null){
                    tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
                } else {
                    tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
                }

                if(orderDetaila.quantity()!=null){
                    // The quantity goes through a Double before concatenation, so a quantity of 5
                    // with unit "kg" shows as "5.0 kg".
                    Double orderQuantity = orderDetaila.quantity().doubleValue();
                    tvOrderQuantity.setText(orderQuantity + " " + retailerLists.get(position).productUnit());
                }
                if(retailerLists.get(position).productAlias()!=null){
                    tvProductType.setText(retailerLists.get(position).productAlias());
                } else {
                    tvProductType.setText(context.getResources().getString(R.string.not_available));
                }
                holder.lnrOrderHolder.addView(linearLayout);
            }
        }

        // setMargins takes pixels, so the margins are 25 left and right and 10 top and bottom
        // whatever the screen density. requestLayout makes the new margins take effect.
        ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) holder.crdFavouriteOrders.getLayoutParams();
        cardViewMarginParams.setMargins(25, 10, 25, 10);
        holder.crdFavouriteOrders.requestLayout();
        // Tags the row view with its order object.
        holder.itemView.setTag(retailerLists.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before data arrives.
        return retailerLists!=null? retailerLists.size():0;
    }

    class FavouritesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                                                                              CompoundButton.OnCheckedChangeListener {
        public ImageView imgIsFavourite;
        public TextView tvOrderNo;
        public TextView tvPlaceOrder;
        private ToggleButton toggle_favourite_check;
        public LinearLayout lnrFavouritesPlaceOrder, lnrOrderHolder;
        private CardView crdFavouriteOrders;

        public FavouritesItemViewHolder(@NonNull View itemView) {
            super(itemView);
            crdFavouriteOrders = (CardView) itemView.findViewById(R.id.crdFavouriteOrders);
            toggle_favourite_check = (ToggleButton) itemView.findViewById(R.id.toggle_favourite_check);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tvOrderNo);

            lnrOrderHolder = (LinearLayout) itemView.findViewById(R.id.lnrOrderHolder);
            lnrFavouritesPlaceOrder = (LinearLayout) itemView.findViewById(R.id.lnrFavouritesPlaceOrder);
            tvPlaceOrder    = (TextView) itemView.findViewById(R.id.tvPlaceOrder);
            lnrFavouritesPlaceOrder.setOnClickListener(this);
            toggle_favourite_check.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the place-order area is registered for clicks, so this id is the only case.
            switch (v.getId()) {
                case R.id.lnrFavouritesPlaceOrder:
                    // The cast requires the Activity passed to the constructor to be a
                    // MarketingUserContainerActivity. If no fragment is tagged
                    // "FRAGMENT_ORDER_TABS", the click does nothing.
                    Fragment fragmentById = ((MarketingUserContainerActivity)context).
                            getSupportFragmentManager().findFragmentByTag( "FRAGMENT_ORDER_TABS" );

                    if (fragmentById != null){
                        GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderList = retailerLists.get(getAdapterPosition());
                        // The new tab fragment goes into frameOrderContainer through the found
                        // fragment's parent manager. It reuses the same tag, so the next click
                        // finds the replacement.
                        FragmentTransaction transaction = fragmentById.getParentFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameOrderContainer,
                                MarketingUserOrderFragmentTab.newInstance("favourite", new Gson().toJson(orderList)), "FRAGMENT_ORDER_TABS");
                        transaction.commit();
                    }
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Reacts only while the toggle is on screen and only when it becomes unchecked.
            // Checking it again reports nothing.
            if(compoundButton.isShown()){
                if(!b){
                    boolean isChecked = b;
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter
                    // has pending updates, and it is passed on unchanged.
                    int position = getAdapterPosition();
                    adapterListener.onFavouriteFavourites( position , isChecked);
                }
            }
        }
    }

    /**
     * Implemented by the caller to hear which position was unfavourited. The flag it receives is
     * always false.
     */
    public interface FavouritesOrderListener {
        void onFavouriteFavourites(int position, boolean b);
    }

    /**
     * Set from the constructor and called without a null check, so it must be non-null for
     * unchecking to work.
     */
    public FavouritesOrderListener adapterListener;
}
