/*
 * Backs a RecyclerView of ongoing orders from the GetOngoingOrdersByUserIdQuery result, drawing
 * each order as a card with up to four retailer slots and, while paging, a progress row at the
 * end. Two list fields share the state: retailerLists is what the rows show, and
 * retailerListFiletered is the base that searches run against. setDataSets points both at one
 * list; a non-empty search replaces only the shown list, and add and the footer methods keep both
 * in step. setDataSets must come before add, addAll, remove or the footer methods, because they
 * read retailerLists without a null check. Taps on favourite toggles and share buttons reach the
 * host through ClickListener, and tapping a retailer slot opens the order's detail fragment.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.SelectedOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class OnGoingOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Log tag; updateOriginalList uses it when it finds a matching order.
     */
    private static final String TAGG = OnGoingOrderAdapterNew.class.getCanonicalName();

    // View Types
    private static final int ITEM = 0;
    /**
     * View type values that getItemViewType returns and onCreateViewHolder switches on; ITEM is an
     * order card and LOADING is the progress footer.
     */
    private static final int LOADING = 1;

    /**
     * The list the rows show. After a search it holds only the matching orders, and after
     * setDataSets or an empty search it is the same object as retailerListFiletered.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists;
    /**
     * The base list that searches run against. Each new query starts from every order here, not
     * from the previous result.
     */
    private  List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerListFiletered;
    /**
     * Read for the user role, which chooses favourite handling, and for the AD dealer flag used
     * with self orders.
     */
    private AppSharedPreferences preferences;
    public ClickListener clickListener;
    private boolean isLoadingAdded = false;
    private Activity context;
    /**
     * Compared, ignoring case, with "role_del" and "role_ret" while binding and when a holder is
     * built.
     */
    private String role_type;

    /**
     * Neither list is set here, so getItemCount returns 0 until setDataSets runs.
     */
    public OnGoingOrderAdapterNew(Activity context, ClickListener clickListener, String role_type) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.role_type = role_type;
        this.clickListener = clickListener;
    }
    public List<GetOngoingOrdersByUserIdQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }

    /**
     * Both fields point at the same list, so add and removeLoadingFooter change it once rather
     * than twice.
     */
    public void setDataSets(List<GetOngoingOrdersByUserIdQuery.OrderVoList> products) {
        this.retailerLists = products;
        this.retailerListFiletered = products;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new shown list, then replaces the first base-list order whose SAP order id
     * matches the given order's, ignoring case. If either id is empty, or the base list is null or
     * empty, the base list keeps its old entry.
     */
    public void updateOriginalList(List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists,GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList){
        this.retailerLists=retailerLists;
        if(retailerListFiletered!=null&&retailerListFiletered.size()>0&&orderVoList!=null) {
            for (int i = 0; i <retailerListFiletered.size() ; i++) {
                GetOngoingOrdersByUserIdQuery.OrderVoList orderDetailsSelected=  retailerListFiletered.get(i);

                // The loop stops at the first match, so a later duplicate id keeps its old value.
                if (orderDetailsSelected!=null&& !TextUtils.isEmpty(orderDetailsSelected.orderIdSAP())&&!TextUtils.isEmpty(orderVoList.orderIdSAP())&&orderDetailsSelected.orderIdSAP().equalsIgnoreCase(orderVoList.orderIdSAP())) {
                    retailerListFiletered.set(i,orderVoList);
                    MyLog.showLogE(TAGG,"Match found");
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the progress footer, and only while a footer has been added.
        // A list holding nothing but the footer placeholder also binds it as the footer.
        return (position == retailerLists.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Any view type other than ITEM or LOADING returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_ongoing_new, parent, false);
                viewHolder = new ItemViewHolder(view_item);
                break;

            case LOADING:
                View view_loading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view_loading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // Favourite toggles show for the "role_del" role or when the stored user role
                // matches role_bpd. The "role_ret" role hides the toggle and uses the request
                // caption in place of the order label.
                if (role_type.equalsIgnoreCase("role_del") || preferences
                        .getUserRole().equalsIgnoreCase(context.getResources()
                                .getString(R.string.role_bpd))) {
                    viewHolder.toggle_ongoing_favourite_check.setVisibility(View.VISIBLE);
                    viewHolder.textView_label_order.setText(context.getResources()
                            .getString(R.string.label_order));
                    if (retailerLists.get(position).favourite()) {
                        viewHolder.toggle_ongoing_favourite_check.setChecked(true);
                    } else {
                        viewHolder.toggle_ongoing_favourite_check.setChecked(false);
                    }
                } else if (role_type.equalsIgnoreCase("role_ret")) {
                    viewHolder.toggle_ongoing_favourite_check.setVisibility(View.GONE);
                    viewHolder.textView_label_order.setText(context.getResources()
                            .getString(R.string.label_caption_request));
                }
                // The SAP order id is shown with a leading "#". When it is null, the text from the
                // last bind stays.
                if (retailerLists.get(position).orderIdSAP() != null) {
                    viewHolder.textView_order_number.setText("#" + retailerLists
                            .get(position).orderIdSAP());
                }

                // Rows are recycled, so the pickup code row is hidden first and shown again only
                // when this order has a code.
                viewHolder.layout_pickup_code.setVisibility(View.GONE);
                if (retailerLists.get(position).pickupCode()!=null) {
                    viewHolder.layout_pickup_code.setVisibility(View.VISIBLE);
                    viewHolder.textView_pickup_code.setText(retailerLists.get(position).pickupCode());
                }else{
                    viewHolder.layout_pickup_code.setVisibility(View.GONE);
                }

                // orderPlacedDate is split on "T" into a date part and a time part. The date part
                // is formatted as "dd MMM yy", the time part loses everything from its first "."
                // before convertTime runs, and the upper-cased time and the date are joined with "
                // | ".
                if (retailerLists.get(position).orderStatusDetails().orderPlacedDate() != null) {

                    // date and time parts are separated by "T"
                    String[] dateTime = retailerLists.get(position).orderStatusDetails().orderPlacedDate().split("T");
                    String fdate = AppConstants.getCurrentMonthWithYear("dd MMM yy",dateTime[0]);
                    String ftime = dateTime[1];
                    String[] timeArray = ftime.split("\\.");

                    String time = AppConstants.convertTime(timeArray[0]);
                    viewHolder.textView_order_date_time.setText(time.toUpperCase() + " | " + fdate);
                }

                // Every retailer layout is hidden before binding so that no slot from a recycled
                // row stays on screen.
                viewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                viewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                viewHolder.layout_retailer_one.setVisibility(View.GONE);
                viewHolder.layout_retailer_two.setVisibility(View.GONE);
                viewHolder.layout_retailer_three.setVisibility(View.GONE);
                viewHolder.layout_retailer_four.setVisibility(View.GONE);
                if (retailerLists.get(position).orderDetails() != null) {
                    // The first layer holds slots one and two, and the second layer holds slots
                    // three and four. For example, three details show both layers, slots one to
                    // three and the first divider, while the second divider and slot four stay
                    // hidden.
                    if (retailerLists.get(position).orderDetails().size() > 0) {
                        viewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                    }
                    if (retailerLists.get(position).orderDetails().size() > 2) {
                        viewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                    }
                    // Each divider appears only when the slot after it is filled: the first with a
                    // second detail and the second with a fourth.
                    viewHolder.view_retailer_one.setVisibility(View.GONE);
                    viewHolder.view_retailer_three.setVisibility(View.GONE);

                    // Only indexes 0 to 3 fill a slot, so any fifth or later detail is not shown.
                    // A null detail leaves its slot hidden.
                    for (int i = 0; i < retailerLists.get(position).orderDetails().size(); i++) {
                        GetOngoingOrdersByUserIdQuery.OrderDetail orderDetailsList = retailerLists.get(position).orderDetails().get(i);
                        if (orderDetailsList != null) {
                            if (i == 0) {
                                fillRetailersList(position, orderDetailsList,
                                        viewHolder.layout_retailer_one, viewHolder.textView_retailer_one_id,
                                        viewHolder.textView_retailer_one_name,
                                        viewHolder.tvOrderLocation_one,
                                        viewHolder.textView_retailer_one_quantity);
                            } else if (i == 1) {
                                viewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                                fillRetailersList(position, orderDetailsList,
                                        viewHolder.layout_retailer_two, viewHolder.textView_retailer_two_id,
                                        viewHolder.textView_retailer_two_name,
                                        viewHolder.tvOrderLocation_two,
                                        viewHolder.textView_retailer_two_quantity);
                            } else if (i == 2) {
                                fillRetailersList(position, orderDetailsList,
                                        viewHolder.layout_retailer_three, viewHolder.textView_retailer_three_id,
                                        viewHolder.textView_retailer_three_name,
                                        viewHolder.tvOrderLocation_three,
                                        viewHolder.textView_retailer_three_quantity);
                            } else if (i == 3) {
                                viewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                                fillRetailersList(position, orderDetailsList,
                                        viewHolder.layout_retailer_four, viewHolder.textView_retailer_four_id,
                                        viewHolder.textView_retailer_four_name,
                                        viewHolder.tvOrderLocation_four,
                                        viewHolder.textView_retailer_four_quantity);
                            }
                        }
                    }

                }
                if (retailerLists.get(position).orderStatus() != null) {
                    viewHolder.textView_status_assigned.setText(retailerLists.get(position).orderStatus());
                }

                //If product name is not null then show product name otherwise show not available.
                if (retailerLists.get(position).productAlias() != null) {
                    viewHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
                } else viewHolder.textView_product_name.
                        setText(context.getResources().getString(R.string.not_available));
                break;

            // The progress layout needs no data.
            case LOADING:
//                Do nothing
                break;
        }
    }

    /**
     * Fills one retailer slot from one order detail. The location comes from the order as a whole,
     * and the id and name depend on whether the detail is a self order.
     */
    private void fillRetailersList(int position, GetOngoingOrdersByUserIdQuery.OrderDetail orderDetailsList,
                                   ConstraintLayout layout_retailer_one,
                                   TextView textView_retailer_one_id,
                                   TextView textView_retailer_one_name,
                                   TextView tvOrderLocation_one,
                                   TextView textView_retailer_one_quantity) {
        layout_retailer_one.setVisibility(View.VISIBLE);
        boolean isSelf_order = orderDetailsList.selfOrder();
        boolean selfOrderDealer=false;
        // The shipping location is order-level, so every filled slot of one card shows the same
        // value, or not_available when it is null.
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation_one.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
        }

        if (isSelf_order) {
            // INVISIBLE keeps the space for id and name so the slot keeps its layout, while the
            // location is removed altogether.
            textView_retailer_one_id.setVisibility(View.INVISIBLE);
            textView_retailer_one_name.setVisibility(View.INVISIBLE);
            tvOrderLocation_one.setVisibility(View.GONE);

            // For an order whose role is "AD" while the stored user is not an AD dealer, the
            // delivery address's customer code and company name take the place of the retailer id
            // and name.
            if (retailerLists.get(position) != null && !TextUtils.isEmpty(retailerLists.get(position).role()) && retailerLists.get(position).role().equalsIgnoreCase("AD") && !preferences.getisADDealer()) {
                if (retailerLists.get(position).deliveryDetails() != null &&
                        retailerLists.get(position).deliveryDetails().deliveryAddress() != null) {
                    if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode())) {
                        textView_retailer_one_id.setVisibility(View.VISIBLE);
                        textView_retailer_one_id.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode());
                    }
                    if (!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName())) {
                        textView_retailer_one_name.setVisibility(View.VISIBLE);
                        textView_retailer_one_name.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName());
                    }
                    // This flag is set once the delivery address exists, even when both its fields
                    // are empty. In that case the slot shows neither field and no "self" label.
                    selfOrderDealer=true;
                }
            }
            // Every other self order shows the label_self text in the id field.
            if(!selfOrderDealer) {
                textView_retailer_one_id.setVisibility(View.VISIBLE);
                textView_retailer_one_id.setText(context.getResources().getString(R.string.label_self));
            }
        } else {
            // For a non-self order the id and name are shown only when non-null. When either is
            // null, its visibility stays as the recycled row left it.
            if (orderDetailsList.retailerId() != null) {
                textView_retailer_one_id.setVisibility(View.VISIBLE);
                textView_retailer_one_id.setText(orderDetailsList.retailerId() !=
                        null ? orderDetailsList.retailerId() : context.getResources().getString(R.string.not_available));
            }
            if (orderDetailsList.retailerName() != null) {
                textView_retailer_one_name.setVisibility(View.VISIBLE);
                textView_retailer_one_name.setText(orderDetailsList.retailerName() !=
                        null ? orderDetailsList.retailerName() : context.getResources().getString(R.string.not_available));
            }
            tvOrderLocation_one.setVisibility(View.VISIBLE);
        }
        if (orderDetailsList.quantity() != null) {
            // The quantity is converted to a Double, passed to getFormattedQty and followed by the
            // label_mt_value text.
            Double quantity = Double.valueOf(orderDetailsList.quantity());
            textView_retailer_one_quantity.setText(AppConstants.getFormattedQty(quantity) + " " +
                    context.getResources().getString(R.string.label_mt_value));
        }


        // The context must be a ContainerActivity for this cast. The detail screen opens only when
        // the fragment tagged "FRAGMENT_ORDER_TABS" is found, and it goes into frameOrderContainer
        // through that fragment's parent manager.
        layout_retailer_one.setOnClickListener((v -> {
            Fragment tabFragment = ((ContainerActivity) context).getSupportFragmentManager().
                    findFragmentByTag("FRAGMENT_ORDER_TABS");
            if (tabFragment != null) {
                Gson gson = new Gson();
                // The whole order at the bound position is passed to the detail fragment as a Gson
                // JSON string, along with the "ongoing" mode.
                String strJson = gson.toJson(retailerLists.get(position));
                AppConstants.replaceNestedChildFragment(tabFragment.getParentFragmentManager(),
                        R.id.frameOrderContainer,
                        SelectedOrderDetailFragment.getInstance("ongoing",
                                strJson),
                        "FRAGMENT_SELECTED_ORDER_DETAIL",
                        "FRAGMENT_SELECTED_ORDER_DETAIL");
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Before setDataSets, or after a filter publishes null values, the list counts as empty.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over the same two adapter fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<GetOngoingOrdersByUserIdQuery.OrderVoList> filterStr = new ArrayList<>();

                // If only the shown list was ever set, a copy of it becomes the search base on the
                // first search.
                if (retailerListFiletered == null &&
                        retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists);
                }
                // A null or empty query brings back the whole base list as the same object, so the
                // shown and base lists are shared again after publishResults.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = (retailerListFiletered != null ? retailerListFiletered.size() : 0);
                    results.values = retailerListFiletered;
                } else {
                    String searchStr = charSequence.toString();
                    // An order matches if any of its details matches on retailer name, quantity or
                    // SAP id, or if the order's product alias or status matches. For example,
                    // "pend" matches an order whose status is "Pending", since names, aliases and
                    // statuses are compared in lower case.
                    for (int i = 0; i < retailerListFiletered.size(); i++) {
                        boolean isSearch = false;
                        List<GetOngoingOrdersByUserIdQuery.OrderDetail> list = retailerListFiletered.get(i).orderDetails();
                        if (list != null) {
                            for (int j = 0; j < retailerListFiletered.get(i).orderDetails().size(); j++) {
                                if (retailerListFiletered.get(i).orderDetails().get(j) == null) continue;
                                if (retailerListFiletered.get(i).orderDetails().get(j).retailerName()
                                        != null && retailerListFiletered.get(i).orderDetails().get(j).
                                        retailerName().toLowerCase().contains(searchStr.toString().toLowerCase())) {
                                    isSearch = true;
                                }

                                // Quantities are compared only when the query is all digits, and
                                // then by value through compareFloatNum, not by substring.
                                if (retailerListFiletered.get(i).orderDetails().get(j).quantity() != null &&
                                        Utility.isDigitsOnly(searchStr.toString()) &&
                                        Utility.compareFloatNum(retailerListFiletered.get(i).orderDetails()
                                                .get(j).quantity(), Double.valueOf(searchStr.toString()))) {
                                    isSearch = true;
                                }

                                // The detail's SAP order id is matched as a substring with case
                                // kept as it is.
                                if (retailerListFiletered.get(i).orderDetails().get(j).orderIdSAP()
                                        != null && String.valueOf(retailerListFiletered.get(i).orderDetails().get(j)
                                        .orderIdSAP()).contains(searchStr.toString())) {
                                    isSearch = true;
                                }
                            }
                        }

                        if (retailerListFiletered.get(i).productAlias() != null && retailerListFiletered.get(i)
                                .productAlias().toLowerCase().contains(searchStr.toString().toLowerCase())) {
                            isSearch = true;
                        }

                        if (retailerListFiletered.get(i).orderStatus() != null && retailerListFiletered.get(i)
                                .orderStatus().toLowerCase().contains(searchStr.toString().toLowerCase())) {
                            isSearch = true;
                        }

                        // Each order is added at most once, however many of its fields match.
                        if (isSearch) {
                            filterStr.add(retailerListFiletered.get(i));
                        }
                    }
                    results.count = filterStr.size();
                    results.values = filterStr;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped for the results, and the base list stays the same, so
                // the next query still sees every order.
                retailerLists = (ArrayList<GetOngoingOrdersByUserIdQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (clickListener != null && filterResults != null) {
                    // The host gets the match count together with the fixed value 10.
                    clickListener.dataPass(filterResults.count, 10);
                }
            }
        };
    }

    /**
     * Holds the views of one order card. The card forwards favourite toggles and share taps to the
     * adapter's ClickListener, passing the row's adapter position.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements
            CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        private TextView textView_label_order;
        private TextView textView_order_number;
        private TextView textView_order_date_time;
        private TextView textView_status_assigned;
        private CardView cardView_retailer;
        private ToggleButton toggle_ongoing_favourite_check;

        ConstraintLayout layout_epod;
        ConstraintLayout layout_share;
        ConstraintLayout layout_itrack;
        ConstraintLayout relRateService;
        TextView textView_retailer_one_id;
        TextView textView_retailer_one_name;
        TextView tvOrderLocation_one;
        TextView textView_retailer_one_quantity;
        ConstraintLayout layout_retailer_one;
        TextView textView_retailer_two_id;
        TextView textView_retailer_two_name;
        TextView tvOrderLocation_two;
        TextView textView_retailer_two_quantity;
        ConstraintLayout layout_retailer_two;
        TextView textView_retailer_three_id;
        TextView textView_retailer_three_name;
        TextView tvOrderLocation_three;
        TextView textView_retailer_three_quantity;
        ConstraintLayout layout_retailer_three;
        TextView textView_retailer_four_id;
        TextView textView_retailer_four_name;
        TextView tvOrderLocation_four;
        TextView textView_retailer_four_quantity;
        ConstraintLayout layout_retailer_four;
        ConstraintLayout layout_pickup_code;
        public TextView textView_product_name;
        TextView textView_label_product_name;
        ConstraintLayout layout_retailers_first_layer;
        ConstraintLayout layout_retailers_second_layer;
        View view_retailer_one;
        View view_retailer_three;
        TextView textView_pickup_code;
        ConstraintLayout lnrTrackVehicle;
        private LinearLayout lnrOrderHolder;



        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_label_order = itemView.findViewById(R.id.textView_label_order);
            textView_order_number = itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time = itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned = itemView.findViewById(R.id.textView_status_assigned);

            toggle_ongoing_favourite_check = itemView.findViewById(R.id.toggle_ongoing_favourite_check);
            // The toggle listener is attached only for the same roles that onBindViewHolder shows
            // the toggle for, so for other roles checking it does nothing.
            if (role_type.equalsIgnoreCase("role_del") || preferences
                    .getUserRole().equalsIgnoreCase(context.getResources()
                            .getString(R.string.role_bpd))) {
                toggle_ongoing_favourite_check.setOnCheckedChangeListener(this);
            }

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
            layout_pickup_code= itemView.findViewById(R.id.layout_pickup_code);
            textView_product_name = itemView.findViewById(R.id.textView_product_name);

            layout_retailers_first_layer = itemView.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = itemView.findViewById(R.id.layout_retailers_second_layer);
            view_retailer_one = itemView.findViewById(R.id.view_retailer_one);
            view_retailer_three = itemView.findViewById(R.id.view_retailer_three);
            textView_pickup_code=itemView.findViewById(R.id.textView_pickup_code);
            layout_share = itemView.findViewById(R.id.layout_share);
            // Only the share layout is wired to onClick. Retailer slot taps are wired in
            // fillRetailersList.
            layout_share.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // setChecked calls from onBindViewHolder also reach this listener, and the isShown
            // check drops those made while the toggle or a parent isn't visible in an attached
            // window.
            if (buttonView.isShown()) {
                clickListener.onFavouriteOngoing(this.getAdapterPosition(), isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_share) {
                if (clickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) once the row has
                    // left the adapter, and that value is passed on as it is.
                    clickListener.onShareClick(this.getAdapterPosition(), true);
                }
            }
        }
    }

    /**
     * Appends to the shown list and inserts the new last row. The base list gets the item too, but
     * only when it is a separate list.
     */
    public void add(GetOngoingOrdersByUserIdQuery.OrderVoList mc) {
        retailerLists.add(mc);
        // When both fields share one list, adding again would put the item in twice.
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(mc);
        }
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Adds items one at a time, so each one sends its own insert notification.
     */
    public void addAll(List<GetOngoingOrdersByUserIdQuery.OrderVoList> mcList) {
        for (GetOngoingOrdersByUserIdQuery.OrderVoList mc : mcList) {
            add(mc);
        }
    }



    /**
     * Finds the item by equals and removes it from the shown list only. The base list loses it
     * only when it is the same object.
     */
    public void remove(GetOngoingOrdersByUserIdQuery.OrderVoList mc) {
        int position = retailerLists.indexOf(mc);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first, then removes the item at index 0 until the count reaches zero,
     * sending one removal notification per item.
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
     * Adds a placeholder order of empty strings, zeros and nulls. getItemViewType shows it as a
     * progress row while isLoadingAdded is true.
     */
    public void addLoadingFooter() {
        // The flag is set before the insert, so when the new last row is bound getItemViewType
        // already reports it as LOADING.
        isLoadingAdded = true;
        add(new GetOngoingOrdersByUserIdQuery.OrderVoList("","","","",
                "", "", "",
                "","",
                false,false,"","", "",
                null,null,null, null, null,
                null,"","","",0.0,"",0.0,
                false,false,"",0.0,0.0,"","","","",""));
    }

    /**
     * Assumes the footer is the last item of the shown list and, when separate, of the base list,
     * and removes the last item of each. The shown list must not be empty, since getItem is called
     * before any check.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        GetOngoingOrdersByUserIdQuery.OrderVoList orderHistoryItem = getItem(position);
        // A null last item is left in place, and no removal is sent.
        if (orderHistoryItem != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    public GetOngoingOrdersByUserIdQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an order's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    /**
     * Holder for the progress footer row, which onBindViewHolder never fills.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks the host supplies: a favourite toggle with the row position and new state, a
     * filter's match count with a status value, and a share tap with the row position.
     */
    public interface ClickListener {
        void onFavouriteOngoing(int position, boolean isfavourite);

        void dataPass(int datalength, int status_id);

        void onShareClick(int position, boolean isShare);
    }

}
