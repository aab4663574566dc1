/*
 * Shows a user's draft orders in a paged RecyclerView. Each card places at most four order details
 * in fixed slots, arranged as two rows of two. The list starts null, is set through setDataSets,
 * then grows through add or addAll as pages arrive. addLoadingFooter appends an extra last entry
 * and sets isLoadingAdded, so getItemViewType turns that position into a progress row until
 * removeLoadingFooter takes it off. The edit button opens the order as draft JSON in
 * MarketingUserOrderFragmentTab, so the hosting Activity has to be a
 * MarketingUserContainerActivity.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class MarketingUserDraftsOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear. While it is set, the last
     * list position is treated as the progress footer.
     */
    private boolean isLoadingAdded = false;
    private Activity context;
    private AppSharedPreferences preferences;
    /**
     * Null until setDataSets is called. add, addAll, remove and the footer methods all assume it
     * is set and can be changed.
     */
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> retailerLists;

    /**
     * No list is taken here, so getItemCount returns zero until setDataSets runs.
     */
    public MarketingUserDraftsOrderAdapterNew(Activity context) {
        this.context = context;
        try {
            // If this throws, preferences stays null and the role caption step in onBindViewHolder
            // fails inside its try block and is only logged.
            preferences = new AppSharedPreferences(context);
        } catch (Exception e) {
             MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five entries and the footer flag set, position 4 is LOADING and positions
        // 0 to 3 are ITEM. Because of the position != 0 test, a list holding only the footer entry
        // reports it as ITEM. This reads retailerLists.size(), which works whenever getItemCount
        // is above zero.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType yields only ITEM or LOADING; any other viewType would leave the holder
        // null.
        switch (viewType) {

            case ITEM:
                View viewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_order_list_marketing_drafts_new, parent, false);

                viewHolder = new DraftsItemViewHolder(viewItem);

                break;

            case LOADING:
                View viewLoad = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_progress, parent, false);

                viewHolder = new LoadingVH(viewLoad);

                break;
        }

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only ITEM positions are bound; the progress holder has nothing to fill.
        if (getItemViewType(position) == ITEM) {

            DraftsItemViewHolder draftsItemViewHolder = (DraftsItemViewHolder) holder;

            try {
                // Role matching ignores case. Roles other than role_del and role_ret leave the
                // caption unchanged, and so does a failed lookup.
                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    draftsItemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    draftsItemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
                }
            } catch (Exception e) {
                 MyLog.showLogE("error", e.getMessage());
            }

            if (retailerLists.get(position).orderId() != null) {
                draftsItemViewHolder.tvOrderNo.setText("#" + retailerLists.get(position).orderId());
            }

            if (retailerLists.get(position).orderDetails() != null) {
                // When details exist, every slot and both rows are hidden first, so slots from the
                // order a recycled card showed before disappear. The loop then reveals only the
                // slots that get data.
                draftsItemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_four.setVisibility(View.GONE);

                //For top layer
                if (retailerLists.get(position).orderDetails().size() > 0) {
                    draftsItemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                }

                //if data present in second layer
                if (retailerLists.get(position).orderDetails().size() > 2) {
                    draftsItemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                }

                //Hide first view which is between retailer one and two
                draftsItemViewHolder.view_retailer_one.setVisibility(View.GONE);

                //Hide second view which is between retailer three and four
                draftsItemViewHolder.view_retailer_three.setVisibility(View.GONE);

                // Details go to slots by index, and entries past index 3 are not shown. A null
                // entry leaves its slot hidden, and at index 1 or 3 it also leaves the separator
                // before it hidden.
                for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {

                    GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail = retailerLists.get(position).orderDetails().get(i);
                    if (orderDetail != null) {

                        if (i==0) {
                            fillRetailersList(position, orderDetail,
                                    draftsItemViewHolder.layout_retailer_one,
                                    draftsItemViewHolder.textView_retailer_one_id,
                                    draftsItemViewHolder.textView_retailer_one_name,
                                    draftsItemViewHolder.tvOrderLocation_one,
                                    draftsItemViewHolder.textView_retailer_one_quantity);
                        } else if (i==1) {
                            draftsItemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderDetail,
                                    draftsItemViewHolder.layout_retailer_two,
                                    draftsItemViewHolder.textView_retailer_two_id,
                                    draftsItemViewHolder.textView_retailer_two_name,
                                    draftsItemViewHolder.tvOrderLocation_two,
                                    draftsItemViewHolder.textView_retailer_two_quantity);
                        } else if (i==2) {
                            fillRetailersList(position, orderDetail,
                                    draftsItemViewHolder.layout_retailer_three,
                                    draftsItemViewHolder.textView_retailer_three_id,
                                    draftsItemViewHolder.textView_retailer_three_name,
                                    draftsItemViewHolder.tvOrderLocation_three,
                                    draftsItemViewHolder.textView_retailer_three_quantity);
                        } else if (i==3) {
                            draftsItemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderDetail,
                                    draftsItemViewHolder.layout_retailer_four,
                                    draftsItemViewHolder.textView_retailer_four_id,
                                    draftsItemViewHolder.textView_retailer_four_name,
                                    draftsItemViewHolder.tvOrderLocation_four,
                                    draftsItemViewHolder.textView_retailer_four_quantity);
                        }
                    }
                }
            }

            // The product alias belongs to the whole order and is shown once per card, with the
            // not-available text when it is null.
            if (retailerLists.get(position).productAlias() != null) {
                draftsItemViewHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
            } else {
                draftsItemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
            }

        }
    }

    /**
     * Fills one slot from one detail and makes its container visible. The shipping location comes
     * from the parent order at position, so every filled slot of a card shows the same location.
     * The id and name views change only for self orders or when the detail has them non-null.
     */
    @SuppressLint("SetTextI18n")
    private void fillRetailersList(int position, GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail, ConstraintLayout layout_retailer_one, TextView textView_retailer_one_id, TextView textView_retailer_one_name, TextView tvOrderLocation_one, TextView textView_retailer_one_quantity) {
        boolean isSelfOrder = orderDetail.selfOrder();

        layout_retailer_one.setVisibility(View.VISIBLE);

        if (isSelfOrder) {

            textView_retailer_one_id.setVisibility(View.INVISIBLE);
            textView_retailer_one_name.setVisibility(View.INVISIBLE);
            // Location is removed for self orders; the non-self branch sets it back to VISIBLE.
            tvOrderLocation_one.setVisibility(View.GONE);
            // The id view is hidden and then shown again with the self label. A self order
            // therefore ends with the self text in the id position, the name invisible and the
            // location removed.
            textView_retailer_one_id.setVisibility(View.VISIBLE);
            textView_retailer_one_id.setText(context.getResources().getString(R.string.label_self));

        } else {
            tvOrderLocation_one.setVisibility(View.VISIBLE);
            if (orderDetail.retailerId() != null) {
                textView_retailer_one_id.setVisibility(View.VISIBLE);
                textView_retailer_one_id.setText(orderDetail.retailerId() != null ? orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
            }

            if (orderDetail.retailerName() != null) {
                textView_retailer_one_name.setVisibility(View.VISIBLE);
                textView_retailer_one_name.setText(orderDetail.retailerName() != null ? orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
            }
        }

        // For self orders the location text is still written, even though the view is GONE.
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation_one.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
        }

        // A null quantity leaves the quantity text as it was.
        if (orderDetail.quantity() != null) {
            Double qty = orderDetail.quantity();
            textView_retailer_one_quantity.setText(AppConstants.getFormattedQty(qty) + " " + context.getResources().getString(R.string.label_mt_value));
        }


    }

    @Override
    public int getItemCount() {
        if (retailerLists != null) {
            return retailerLists.size();
        }
        return 0;
    }

    /**
     * Appends after whatever entry is last and notifies just that position. If the footer is
     * present, new items land behind it, so removeLoadingFooter has to run before a page is added
     * for the footer to stay last.
     */
    public void add(GetDraftsOrdersByUserIdNewQuery.OrderVoList code) {
        retailerLists.add(code);
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Replaces the list reference itself rather than its contents and redraws everything. From
     * then on, add and remove change the caller's list.
     */
    public void setDataSets(List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> codes) {
        this.retailerLists = codes;
        notifyDataSetChanged();
    }

    public List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }

    /**
     * Sends one insertion notification per item rather than one for the whole range.
     */
    public void addAll(List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> codes) {
        for (GetDraftsOrdersByUserIdNewQuery.OrderVoList code : codes) {
            add(code);
        }
    }

    public void remove(GetDraftsOrdersByUserIdNewQuery.OrderVoList code) {
        // indexOf matches by equals, so among equal entries the first one is removed. An item not
        // in the list is ignored.
        int position = retailerLists.indexOf(code);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list one entry at a time from the front, each with its own removal notification.
     * It also clears the footer flag, so no position reports LOADING afterwards.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before add, so by the time the insertion is notified, the new last
        // position already reports LOADING.
        isLoadingAdded = true;
        // The footer entry is built from empty strings, zeros, false and nulls. Its fields are not
        // bound while its position maps to LOADING.
        add(new GetDraftsOrdersByUserIdNewQuery.OrderVoList("","","","","",
                "","","","", false,false,"",
                "","",null,null,null,null,null,
                null,"","","",0.0,"", 0.0, false, false,
                "",0.0,0.0,"","","","",""));
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Takes the last entry, whatever it is. The flag is cleared first, so if that entry is
        // null and stays in the list, the last position goes back to ITEM.
        int position = retailerLists.size() - 1;
        GetDraftsOrdersByUserIdNewQuery.OrderVoList item = getItem(position);

        if (item != null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GetDraftsOrdersByUserIdNewQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the place in the list, not the order shown
        // there.
        return position;
    }

    /**
     * Holds the inflated item_progress row; no data is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the card's views, including the four detail slots, the two rows and the two
     * separators. Only fabEdit gets the click listener.
     */
    class DraftsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvOrderNo;
        public ImageView imgIsFavourite;
        private CardView crdOrderListDrafts;
        public FloatingActionButton fabEdit;
        public LinearLayout lnrOrderHolder;
        public TextView textView_label_order;

        ConstraintLayout lnrTrackVehicle,layout_itrack,layout_epod,relRateService;
        TextView textView_retailer_one_id, textView_retailer_one_name, tvOrderLocation_one, textView_retailer_one_quantity;
        ConstraintLayout layout_retailer_one;

        TextView textView_retailer_two_id, textView_retailer_two_name, tvOrderLocation_two, textView_retailer_two_quantity;
        ConstraintLayout layout_retailer_two;

        TextView textView_retailer_three_id, textView_retailer_three_name, tvOrderLocation_three, textView_retailer_three_quantity;
        ConstraintLayout layout_retailer_three;

        TextView textView_retailer_four_id, textView_retailer_four_name, tvOrderLocation_four, textView_retailer_four_quantity;
        ConstraintLayout layout_retailer_four;
        TextView textView_product_name;
        ConstraintLayout layout_retailers_first_layer, layout_retailers_second_layer;

        View view_retailer_one, view_retailer_three;

        public DraftsItemViewHolder(View view) {
            super(view);

            textView_label_order = view.findViewById(R.id.textView_label_order);
            tvOrderNo = view.findViewById(R.id.tvOrderNo);
            fabEdit = view.findViewById(R.id.fabEdit);
            crdOrderListDrafts = view.findViewById(R.id.crdOrderListDrafts);

            // Register the listeners
            fabEdit.setOnClickListener(this);

            textView_retailer_one_id=view.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name=view.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one=view.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity=view.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one=view.findViewById(R.id.layout_retailer_one);

            textView_retailer_two_id=view.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name=view.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two=view.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity=view.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two=view.findViewById(R.id.layout_retailer_two);

            textView_retailer_three_id=view.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name=view.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three=view.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity=view.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three=view.findViewById(R.id.layout_retailer_three);

            textView_retailer_four_id=view.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name=view.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four=view.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity=view.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four=view.findViewById(R.id.layout_retailer_four);

            textView_product_name=view.findViewById(R.id.textView_product_name);

            layout_retailers_first_layer=view.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer=view.findViewById(R.id.layout_retailers_second_layer);

            view_retailer_one=view.findViewById(R.id.view_retailer_one);
            view_retailer_three=view.findViewById(R.id.view_retailer_three);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.fabEdit) {
                // The tab fragment already shown is needed for its parent FragmentManager. If no
                // fragment has the tag, the tap does nothing.
                Fragment newFragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (newFragment != null) {
                    // During pending layout changes getAdapterPosition may return -1, and the tap
                    // is then ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    GetDraftsOrdersByUserIdNewQuery.OrderVoList orderListModel = retailerLists.get(adapterPosition);
                    FragmentTransaction fragmentTransaction = newFragment.getParentFragmentManager().beginTransaction();
                    try {
                        if (newFragment != null) {
                            // The replacement gets the mode "draft" and the chosen order as Gson
                            // JSON, under the same tag so later taps find it. Any failure here is
                            // logged, and the transaction is committed anyway.
                            fragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("draft", new Gson().toJson(orderListModel)), "FRAGMENT_ORDER_TABS");
                        }
                    } catch (Exception e) {
                         MyLog.showLogE("error", e.getMessage());
                    }
                    fragmentTransaction.commit();
                }
            }
        }
    }
}
