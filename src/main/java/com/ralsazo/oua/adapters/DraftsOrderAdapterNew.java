/*
 * Lists saved draft orders with paging. Each row shows the order number, a label chosen by the
 * user's role, up to four order-detail slots and the product alias, and a loading footer row can
 * be appended at the end. The list starts null, so getItemCount reports zero until setDataSets
 * supplies a mutable list, and add, addAll, remove and the footer methods need that list first.
 * addLoadingFooter appends a placeholder entry and sets isLoadingAdded, so getItemViewType shows
 * the last row as a spinner until removeLoadingFooter drops it. Tapping a row's edit button opens
 * a tab fragment for the user's role in draft mode, with the order passed as JSON.
 */
package com.ralsazo.oua.adapters;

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
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.List;

/**
 * used to show all saved draft order details in a list
 *
 */
public class DraftsOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Activity context;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> retailerLists;
    private AppSharedPreferences preferences;
    /**
     * True while the last list entry is the placeholder added by addLoadingFooter.
     */
    private boolean isLoadingAdded = false;

    /**
     * If AppSharedPreferences throws, preferences stays null, and the later role checks are inside
     * try blocks, so the failure is only logged.
     */
    public DraftsOrderAdapterNew(Activity context) {
        this.context = context;
        try {
            preferences = new AppSharedPreferences(context);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is a spinner only while the footer flag is set and the position is not
        // 0. With five entries and a footer, position 4 is LOADING. A footer that is the only
        // entry, at position 0, is bound as a normal item.
        return (position == retailerLists.size() - 1 && isLoadingAdded) && position != ITEM ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only ITEM or LOADING, so the switch covers every case it
        // produces.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_drafts_new, parent, false);
                viewHolder = new DraftsItemViewHolder(v1);
                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == ITEM) {
            final DraftsItemViewHolder itemHolder = (DraftsItemViewHolder) holder;
            try {
                // Role "role_del" or the role_bpd string shows the order label, and "role_ret"
                // shows the request label. Any other role leaves the label untouched. A null role
                // or null preferences throws, and that is logged while binding carries on.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_bpd))) {
                    itemHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    itemHolder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }

            if (retailerLists.get(position).orderId() != null)
                itemHolder.tvOrderNo.setText("#" + retailerLists.get(position).orderId());

            // All slot containers are hidden first because holders are recycled: a row that showed
            // four details may be reused for an order with one.
            if (retailerLists.get(position).orderDetails() != null) {
                //initial view setup
                itemHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                itemHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                itemHolder.layout_retailer_one.setVisibility(View.GONE);
                itemHolder.layout_retailer_two.setVisibility(View.GONE);
                itemHolder.layout_retailer_three.setVisibility(View.GONE);
                itemHolder.layout_retailer_four.setVisibility(View.GONE);
                // For retail data setup
                if (retailerLists.get(position).orderDetails().size() > 0) {
                    itemHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                }
                // The second layer appears only with more than two details. With three details
                // both layers show, slots one to three are filled and slot four stays hidden.
                if (retailerLists.get(position).orderDetails().size() > 2) {
                    itemHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                }
                //for retailer setup
                itemHolder.view_retailer_one.setVisibility(View.GONE);
                itemHolder.view_retailer_three.setVisibility(View.GONE);

                // Only indices 0 to 3 have slots, so details after the fourth are not shown. A
                // null detail leaves its slot hidden.
                for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {
                    final GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail = retailerLists.get(position).orderDetails().get(i);

                    if (orderDetail != null) {
                        if (i == 0)
                            fillRetailersList(position, orderDetail, itemHolder.layout_retailer_one, itemHolder.textView_retailer_one_id,
                                    itemHolder.textView_retailer_one_name, itemHolder.tvOrderLocation_one, itemHolder.textView_retailer_one_quantity);
                        else if (i == 1) {
                            itemHolder.view_retailer_one.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderDetail, itemHolder.layout_retailer_two, itemHolder.textView_retailer_two_id,
                                    itemHolder.textView_retailer_two_name, itemHolder.tvOrderLocation_two, itemHolder.textView_retailer_two_quantity);
                        } else if (i == 2)
                            fillRetailersList(position, orderDetail, itemHolder.layout_retailer_three, itemHolder.textView_retailer_three_id,
                                    itemHolder.textView_retailer_three_name, itemHolder.tvOrderLocation_three, itemHolder.textView_retailer_three_quantity);
                        else if (i == 3) {
                            itemHolder.view_retailer_three.setVisibility(View.VISIBLE);
                            fillRetailersList(position, orderDetail, itemHolder.layout_retailer_four, itemHolder.textView_retailer_four_id,
                                    itemHolder.textView_retailer_four_name, itemHolder.tvOrderLocation_four, itemHolder.textView_retailer_four_quantity);

                        }
                    }
                }
            }

            // A null alias shows the not-available text, so the product view is rewritten on every
            // bind.
            if (retailerLists.get(position).productAlias() != null)
                itemHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
            else
                itemHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
        }
    }

    /**
     * Fills one slot with a single order detail. position is used only to read the order-level
     * shipping location, so every slot of a row shows the same location. The location is written
     * even when the view is hidden.
     */
    private void fillRetailersList(int position,
                                   GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail, ConstraintLayout layout_retailer_one, TextView textView_retailer_one_id,
                                   TextView textView_retailer_one_name, TextView tvOrderLocation_one, TextView textView_retailer_one_quantity) {

        boolean IsSelfOrder = orderDetail.selfOrder() ? true : false;
        layout_retailer_one.setVisibility(View.VISIBLE);

        if (IsSelfOrder) {
            textView_retailer_one_id.setVisibility(View.INVISIBLE);
            textView_retailer_one_name.setVisibility(View.INVISIBLE);
            tvOrderLocation_one.setVisibility(View.GONE);
            // Net effect for a self order: the id view is visible and shows the self label, the
            // name stays invisible but keeps its space, and the location is gone.
            textView_retailer_one_id.setVisibility(View.VISIBLE);
            textView_retailer_one_id.setText(context.getResources().getString(R.string.label_self));

        } else {
            tvOrderLocation_one.setVisibility(View.VISIBLE);
            // A null retailer id or name leaves that view's visibility and text as they were.
            if (orderDetail.retailerId() != null) {
                textView_retailer_one_id.setVisibility(View.VISIBLE);
                textView_retailer_one_id.setText((orderDetail.retailerId()) != null ?
                        orderDetail.retailerId() : context.getResources().getString(R.string.not_available));
            }
            if (orderDetail.retailerName() != null) {
                textView_retailer_one_name.setVisibility(View.VISIBLE);
                textView_retailer_one_name.setText((orderDetail.retailerName()) != null ?
                        orderDetail.retailerName() : context.getResources().getString(R.string.not_available));
            }
        }
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation_one.setText(retailerLists.get(position).shippingLocationValue());
        } else
            tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));

        // A null quantity leaves the quantity text as it was. Otherwise the formatted value is
        // followed by a space and the MT label.
        if (orderDetail.quantity() != null) {
            Double quantity = orderDetail.quantity();
            textView_retailer_one_quantity.setText(AppConstants.getFormattedQty(quantity) + " " + context.getResources().getString(R.string.label_mt_value));

        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter can be attached before setDataSets is called.
        return (retailerLists != null) ? retailerLists.size() : 0;
    }

    /**
     * Appends at the end and announces an insert at the new last index. The list must be mutable.
     */
    public void add(GetDraftsOrdersByUserIdNewQuery.OrderVoList r) {
        retailerLists.add(r);
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Keeps the caller's list by reference. Later changes to that list reach the view only through
     * the methods here or another notify.
     */
    public void setDataSets(List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> datasets) {
        this.retailerLists = datasets;
        notifyDataSetChanged();
    }

    public List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }


    /**
     * Inserts one at a time, so each entry sends its own insert notification.
     */
    public void addAll(List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> mcList) {
        for (GetDraftsOrdersByUserIdNewQuery.OrderVoList mc : mcList) {
            add(mc);
        }
    }

    /**
     * indexOf matches by equals and removes only the first match. An item not in the list is
     * ignored.
     */
    public void remove(GetDraftsOrdersByUserIdNewQuery.OrderVoList r) {
        int position = retailerLists.indexOf(r);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The footer flag is cleared first. Then index 0 is removed repeatedly, each with its own
     * removal notice, until the list is empty.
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


    /**
     * The flag is set before add, so when the placeholder lands at the last index getItemViewType
     * already reports LOADING. The placeholder's empty strings, zeros, false values and nulls are
     * read only if it ends up at position 0.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetDraftsOrdersByUserIdNewQuery.OrderVoList("",
                "", "", "", "",
                "", "", "", "",
                false, false, "",
                "", "", null,
                null, null, null, null,
                null, "", "", "", 0.0, "", 0.0, false, false,
                "", 0.0, 0.0, "", "", "", "", ""));
    }

    /**
     * Removes whatever entry is last, so call it only while the footer is present. An empty list
     * makes getItem(-1) throw.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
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
        // Ids equal positions, so an entry's id changes when rows before it are added or removed.
        return position;
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches every view of a draft row. Only the edit button gets a click listener.
     */
    class DraftsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgIsFavourite;
        public LinearLayout lnrOrderHolder;
        public TextView textView_label_order;
        public TextView tvOrderNo;
        public FloatingActionButton fabEdit;
        private CardView crdOrderListDrafts;
        ConstraintLayout lnrTrackVehicle, layout_itrack, layout_epod, relRateService;
        TextView textView_retailer_one_id, textView_retailer_one_name, tvOrderLocation_one, textView_retailer_one_quantity, tvOrderLocation_two,
                textView_retailer_two_id, textView_retailer_two_name, textView_retailer_two_quantity, textView_retailer_three_id, textView_retailer_three_name,
                textView_retailer_three_quantity, textView_retailer_four_id, textView_retailer_four_name, textView_retailer_four_quantity,
                tvOrderLocation_three, tvOrderLocation_four, textView_product_name;

        ConstraintLayout layout_retailer_one, layout_retailer_two, layout_retailer_three, layout_retailer_four,
                layout_retailers_first_layer, layout_retailers_second_layer;

        View view_retailer_one, view_retailer_three;

        public DraftsItemViewHolder(View itemView) {
            super(itemView);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            fabEdit = itemView.findViewById(R.id.fabEdit);
            crdOrderListDrafts = itemView.findViewById(R.id.crdOrderListDrafts);
            fabEdit.setOnClickListener(this);
            textView_retailer_one_id = itemView.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = itemView.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = itemView.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity = itemView.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one = itemView.findViewById(R.id.layout_retailer_one);
            textView_retailer_two_id = itemView.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name = itemView.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two = itemView.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity = itemView.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two = itemView.findViewById(R.id.layout_retailer_two);
            textView_retailer_three_id = itemView.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name = itemView.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three = itemView.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity = itemView.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three = itemView.findViewById(R.id.layout_retailer_three);
            textView_retailer_four_id = itemView.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = itemView.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = itemView.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = itemView.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four = itemView.findViewById(R.id.layout_retailer_four);
            textView_product_name = itemView.findViewById(R.id.textView_product_name);
            layout_retailers_first_layer = itemView.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = itemView.findViewById(R.id.layout_retailers_second_layer);
            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            view_retailer_three = itemView.findViewById(R.id.view_retailer_three);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.fabEdit) {
                // The cast requires the adapter's Activity to be a ContainerActivity. If no
                // fragment has the tag, the tap does nothing.
                Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager()
                        .findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragment != null) {

                    // Read at click time; a click during removal gives -1 and is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads from the current list at tap time, so the order matches the row as it
                    // is now shown.
                    GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = retailerLists.get(adapterPosition);
                    // Uses the tagged fragment's parent manager, and the new fragment reuses the
                    // same tag, so a later tap finds the replacement.
                    FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();

                    try {
                        // The same role rules as the row label pick the tab fragment. Each
                        // receives "draft" and the order serialized by Gson.
                        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                                preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_bpd))) {
                            ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("draft", new Gson().toJson(orderVoList)), "FRAGMENT_ORDER_TABS");
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                            ft.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("draft", new Gson().toJson(orderVoList)), "FRAGMENT_ORDER_TABS");
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                    // Runs even when no role matched or the role check threw. The transaction then
                    // holds no replace.
                    ft.commit();
                }
            }

        }
    }

}
