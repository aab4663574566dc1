/*
 * Shows a paged list of ongoing orders in a RecyclerView, with a text filter and an optional
 * spinner row at the end. Callers load data with setDataSets or append pages with add/addAll.
 * addLoadingFooter and removeLoadingFooter bracket a page load with a placeholder row. Two list
 * references are shared: retailerLists is what is shown and bound, and retailerListFiletered holds
 * the unfiltered orders that the filter searches and that updateOriginalList patches. Binding
 * fills up to four retailer slots per order card, and a slot tap opens the order's detail fragment
 * with the order passed as JSON. Favourite toggles, share taps and filter counts go back to the
 * host through ClickListener.
 */
package com.ralsazo.oua.marketingadapter;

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
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserSelectedOrderDetailFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come in two view types, a full order card or a spinner footer, and which one a row gets
 * depends on isLoadingAdded and the row's position.
 */
public class MarketingUserOnGoingOrderAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final String TAGG = MarketingUserOnGoingOrderAdapterNew.class.getName();

    /**
     * The list that counts, binding and getItem read; a filter run replaces it with the filtered
     * result.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerLists;
    /**
     * Unfiltered source that performFiltering searches; after setDataSets it is the very same
     * object as retailerLists until a filter publishes a new list.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> retailerListFiletered;
    /**
     * Used for string resources and, on a slot tap, cast to MarketingUserContainerActivity to
     * reach its fragment manager.
     */
    private Activity context;
    /**
     * Compared without case to "role_marketing", "role_ret" and "role_del" to choose labels and
     * whether the favourite toggle is shown and listened to.
     */
    private String role_type;
    private AppSharedPreferences preferences;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * While true, the last row is treated as the spinner footer instead of an order card.
     */
    private boolean isLoadingAdded = false;
    public ClickListener clickListener;

    /**
     * No list is set here, so getItemCount reports zero until setDataSets or updateOriginalList
     * supplies one.
     */
    public MarketingUserOnGoingOrderAdapterNew(Activity context, ClickListener clickListener,  String role_type) {
        this.context=context;
        preferences=new AppSharedPreferences(context);
        this.role_type=role_type;
        this.clickListener = clickListener;
    }


    public List<GetOngoingOrdersByUserIdQuery.OrderVoList> getDataSet() {
        return retailerLists;
    }


    /**
     * Both fields point at the same list object, so any filter in progress is dropped and add
     * appends only once.
     */
    public void setDataSets(List<GetOngoingOrdersByUserIdQuery.OrderVoList> myDataset) {
        this.retailerLists=myDataset;
        this.retailerListFiletered=myDataset;
        notifyDataSetChanged();
    }


    /**
     * Swaps in a new shown list, then replaces in the unfiltered list the first order whose
     * orderIdSAP matches the given order's, ignoring case. Orders with an empty id on either side
     * never match, and nothing is added when no match is found. For example, if the given order
     * has id "a1", an entry with id "A1" is replaced, so the edit survives a later filter run.
     */
    public void updateOriginalList(List<GetOngoingOrdersByUserIdQuery.OrderVoList> myDataset,GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList) {
        this.retailerLists=myDataset;
        if(retailerListFiletered!=null && retailerListFiletered.size()>0 && orderVoList!=null) {
            for (int i = 0; i < retailerListFiletered.size(); i++) {
                GetOngoingOrdersByUserIdQuery.OrderVoList tempp = retailerListFiletered.get(i);
                if (tempp != null && !TextUtils.isEmpty(tempp.orderIdSAP()) && !TextUtils.isEmpty(orderVoList.orderIdSAP())) {
                    if (tempp.orderIdSAP().equalsIgnoreCase(orderVoList.orderIdSAP())) {
                        retailerListFiletered.set(i, orderVoList);
                        MyLog.showLogE(TAGG, "Match found");
                        break;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * The last row is the footer only while isLoadingAdded is set. So a single placeholder row is
     * bound as the spinner too.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with five rows and the flag set, position 4 is LOADING and positions 0 to 3 are
        // ITEM.
        return (position == retailerLists.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than ITEM or LOADING, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_marketing_ongoing_new, parent, false);
                viewHolder = new ItemViewHolder(v);

                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder holder1 = (ItemViewHolder) holder;

                // Only the marketing and retailer roles set the label here; for any other role the
                // label keeps whatever text the layout or an earlier bind left.
                if (role_type.equalsIgnoreCase("role_marketing")) {
                    holder1.toggle_ongoing_favourite_check.setVisibility(View.VISIBLE);
                    holder1.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                    // Set on every bind because recycled holders keep the previous order's check
                    // state.
                    if (retailerLists.get(position).favourite()) {
                        holder1.toggle_ongoing_favourite_check.setChecked(true);
                    } else {
                        holder1.toggle_ongoing_favourite_check.setChecked(false);
                    }
                } else if (role_type.equalsIgnoreCase("role_ret")) {
                    holder1.toggle_ongoing_favourite_check.setVisibility(View.GONE);
                    holder1.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
                }

                if (retailerLists.get(position).orderIdSAP() != null) {
                    holder1.textView_order_number.setText("#" + retailerLists.get(position).orderIdSAP());
                } else {
                    holder1.textView_order_number.setText("");
                }

                // Hidden first so a recycled card never shows the previous order's pickup code.
                holder1.layout_pickup_code.setVisibility(View.GONE);
                if(retailerLists.get(position).pickupCode()!=null){
                    holder1.layout_pickup_code.setVisibility(View.VISIBLE);
                    holder1.textView_pickup_code.setText(retailerLists.get(position).pickupCode());
                }else{
                    holder1.layout_pickup_code.setVisibility(View.GONE);
                }

                // The date is expected as date and time joined by "T", with fractional seconds
                // after a "." in the time part. The date half is formatted as "dd MMM yy", and the
                // time half with the fraction removed goes to AppConstants.convertTime. The card
                // then shows the time in upper case, a " | " separator and the date. A value with
                // no "T" would leave index 1 out of range.
                if (!TextUtils.isEmpty(retailerLists.get(position).orderStatusDetails().orderPlacedDate())) {
                    String orderDate=retailerLists.get(position).orderStatusDetails().orderPlacedDate();
                    String orderDateSplit[] = orderDate.split("T");
                    String dateForUI = AppConstants.getCurrentMonthWithYear("dd MMM yy", orderDateSplit[0]);
                    String[] separated2 = orderDateSplit[1].split("\\.");
                    String timeOfDateRange = AppConstants.convertTime(separated2[0]);
                    holder1.textView_order_date_time.setText(timeOfDateRange.toUpperCase() + " | " + dateForUI);
                } else {
                    holder1.textView_order_date_time.setText("");
                }



                // All retailer layers and slots are hidden before they are filled, so a card
                // reused from an order with more retailers does not keep extra rows.
                holder1.layout_retailers_first_layer.setVisibility(View.GONE);
                holder1.layout_retailers_second_layer.setVisibility(View.GONE);
                holder1.layout_retailer_one.setVisibility(View.GONE);
                holder1.layout_retailer_two.setVisibility(View.GONE);
                holder1.layout_retailer_three.setVisibility(View.GONE);
                holder1.layout_retailer_four.setVisibility(View.GONE);

                // One detail shows only the first layer, and three or more also show the second
                // layer. Details after the fourth are not displayed.
                if(retailerLists.get(position).orderDetails()!=null){
                    if(retailerLists.get(position).orderDetails().size()>0){
                        holder1.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                    }
                    if(retailerLists.get(position).orderDetails().size()>2){
                        holder1.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                    }
                    holder1.view_retailer_one.setVisibility(View.GONE);
                    holder1.view_retailer_three.setVisibility(View.GONE);

                    // Each index maps to a fixed slot, and null details leave their slot hidden.
                    // The divider above the second slot appears only when a second detail exists,
                    // and the divider above the fourth only when a fourth exists.
                    for(int i=0;i<retailerLists.get(position).orderDetails().size();i++){
                        GetOngoingOrdersByUserIdQuery.OrderDetail temp= retailerLists.get(position).orderDetails().get(i);
                        if(temp!=null){
                            if(i==0){
                                fillRetailersList(position,temp,holder1.layout_retailer_one,holder1.textView_retailer_one_id,holder1.textView_retailer_one_name,holder1.tvOrderLocation_one,holder1.textView_retailer_one_quantity);
                            }else if(i==1){
                                holder1.view_retailer_one.setVisibility(View.VISIBLE);
                                fillRetailersList(position,temp,holder1.layout_retailer_two,holder1.textView_retailer_two_id,holder1.textView_retailer_two_name,holder1.tvOrderLocation_two,holder1.textView_retailer_two_quantity);
                            }else if(i==2){
                                fillRetailersList(position,temp,holder1.layout_retailer_three,holder1.textView_retailer_three_id,holder1.textView_retailer_three_name,holder1.tvOrderLocation_three,holder1.textView_retailer_three_quantity);
                            }else if(i==3){
                                holder1.view_retailer_three.setVisibility(View.VISIBLE);
                                fillRetailersList(position,temp,holder1.layout_retailer_four,holder1.textView_retailer_four_id,holder1.textView_retailer_four_name,holder1.tvOrderLocation_four,holder1.textView_retailer_four_quantity);
                            }
                        }
                    }
                }

                if (retailerLists.get(position).orderStatus() != null) {
                    // Concatenating with an empty string turns the status into its text form.
                    holder1.textView_status_assigned.setText(retailerLists.get(position).orderStatus() + "");
                } else {
                    holder1.textView_status_assigned.setText("");
                }

                if(retailerLists.get(position).productAlias()!=null){
                    holder1.textView_product_name.setText(retailerLists.get(position).productAlias());
                }else{
                    holder1.textView_product_name.setText(context.getResources().getString(R.string.not_available));
                }


                break;
            // The footer layout has nothing to bind.
            case LOADING:
//                Do nothing
                break;
        }
    }

    /**
     * Fills one retailer slot of the order at position from a single detail and makes that slot
     * visible. Self orders hide the retailer id and name and the location. For an order whose role
     * is "AD", viewed while the stored preference says the user is not an AD dealer, and with a
     * delivery address present, the slot shows the customer code and company name when they are
     * not empty. Any other self order shows the "self" label in the id field. Other orders show
     * retailer id, name and shipping location.
     */
    private void fillRetailersList(int position,GetOngoingOrdersByUserIdQuery.OrderDetail retailerDataAdapter,ConstraintLayout consMain,TextView textViewid,
                                   TextView textViewname,TextView tvOrderLocation,TextView textViewQty){
        consMain.setVisibility(View.VISIBLE);
        // Unboxed from the generated model, so a null selfOrder value would throw here.
        boolean isSelfOrder = retailerDataAdapter.selfOrder();

        // The shipping location belongs to the order, not to the detail, so every slot of one card
        // shows the same value.
        if (retailerLists.get(position).shippingLocationValue() != null) {
            tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
        } else {
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));
        }

        if (isSelfOrder) {

            textViewid.setVisibility(View.INVISIBLE);
            textViewname.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);
            if(retailerLists.get(position)!=null && !TextUtils.isEmpty(retailerLists.get(position).role()) && retailerLists.get(position).role().equalsIgnoreCase("AD") && !preferences.getisADDealer()
                    && retailerLists.get(position).deliveryDetails()!=null && retailerLists.get(position).deliveryDetails().deliveryAddress()!=null){
                if(!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode())){
                    textViewid.setVisibility(View.VISIBLE);
                    textViewid.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().customerCode());
                }
                if(!TextUtils.isEmpty(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName())){
                    textViewname.setVisibility(View.VISIBLE);
                    textViewname.setText(retailerLists.get(position).deliveryDetails().deliveryAddress().companyName());
                }
            }else{

                textViewid.setVisibility(View.VISIBLE);
                textViewid.setText(context.getResources().getString(R.string.label_self));
            }

        } else {
            // The id and name are only made visible when present; when absent they keep whatever
            // visibility the recycled view last had.
            if (retailerDataAdapter.retailerId() != null) {
                textViewid.setVisibility(View.VISIBLE);
                textViewid.setText(retailerDataAdapter.retailerId() != null ? retailerDataAdapter.retailerId() : context.getResources().getString(R.string.not_available));
            }
            if (retailerDataAdapter.retailerName() != null) {
                textViewname.setVisibility(View.VISIBLE);
                textViewname.setText(retailerDataAdapter.retailerName() != null ? retailerDataAdapter.retailerName() : context.getResources().getString(R.string.not_available));
            }
            tvOrderLocation.setVisibility(View.VISIBLE);

        }

        // When quantity is null the quantity text is not reset, so it keeps its previous content.
        if (retailerDataAdapter.quantity() != null) {
            Double fQty = retailerDataAdapter.quantity();
            textViewQty.setText(AppConstants.getFormattedQty(fQty) + " " + context.getResources().getString(R.string.label_mt_value));
        }

        // The whole order at position, not only this detail, is serialized with Gson and passed as
        // "ongoing" to the detail fragment. It replaces the content of frameOrderContainer through
        // the parent manager of the fragment tagged "FRAGMENT_ORDER_TABS", and nothing happens if
        // that fragment is not found.
        consMain.setOnClickListener(view -> {

            Fragment mfragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            if (mfragment != null) {
                Gson gson = new Gson();
                String jsonChat = gson.toJson(retailerLists.get(position));
                AppConstants.replaceNestedChildFragment(mfragment.getParentFragmentManager(), R.id.frameOrderContainer,
                        MarketingUserSelectedOrderDetailFragment.getInstance("ongoing", jsonChat),
                        "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
            }

        });
    }

    @Override
    public int getItemCount() {
        // Null-safe so the RecyclerView can ask for a count before any data is set.
        return retailerLists == null ? 0 : retailerLists.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the main thread after performFiltering. The shown list becomes the
                // result, which is the unfiltered list itself when the query was empty.
                retailerLists = (ArrayList<GetOngoingOrdersByUserIdQuery.OrderVoList>) filterResults.values;
                notifyDataSetChanged();
                if (clickListener != null) {
                        if (filterResults != null) {
                        // Reports how many orders matched, with 10 as the second argument, so the
                        // host can update around the result.
                        clickListener.dataPass(filterResults.count,10);
                    }
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<GetOngoingOrdersByUserIdQuery.OrderVoList> FilteredArrList = new ArrayList<>();

                // Takes a copy only when no unfiltered list exists yet, so later runs always
                // search the full set and not an earlier filtered result.
                if (retailerListFiletered == null && retailerLists != null) {
                    retailerListFiletered = new ArrayList<>(retailerLists); // saves the original data in retailerListFiletered
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the retailerListFiletered(Original) values
                 *  else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 ********/
                if (charSequence == null || charSequence.length() == 0) {

                    // set the Original result to return
                    results.count = retailerListFiletered == null ? 0 : retailerListFiletered.size();
                    results.values = retailerListFiletered;
                } else {

                    // A query containing only digits is also checked against each detail quantity.
                    charSequence = charSequence.toString();

                    for (int i = 0; i < retailerListFiletered.size(); i++) {

                        boolean isCheck=false;


                        if(retailerListFiletered.get(i).orderDetails()!=null){

                            for(int j=0;j<retailerListFiletered.get(i).orderDetails().size();j++){
                                if(retailerListFiletered.get(i).orderDetails().get(j)==null) continue;
                                if(retailerListFiletered.get(i).orderDetails().get(j).retailerName()!=null && retailerListFiletered.get(i).orderDetails().get(j).retailerName().toLowerCase().contains(charSequence.toString().toLowerCase())
                                ){
                                    isCheck=true;
                                }
                                if(retailerListFiletered.get(i).orderDetails().get(j).quantity()!=null && Utility.isDigitsOnly(charSequence.toString())){
                                    // The digits are parsed as a Double and compared with the
                                    // detail quantity through Utility.compareFloatNum; a true
                                    // result counts as a match.
                                    if(Utility.compareFloatNum(retailerListFiletered.get(i).orderDetails().get(j).quantity(),Double.valueOf(charSequence.toString()))){
                                        isCheck=true;
                                    }
                                }
                                if(retailerListFiletered.get(i).orderDetails().get(j).orderIdSAP()!=null && String.valueOf(retailerListFiletered.get(i).orderDetails().get(j).orderIdSAP()).contains(charSequence.toString())){
                                    isCheck=true;
                                }
                            }
                        }

                        if(   retailerListFiletered.get(i).productAlias()!=null && retailerListFiletered.get(i).productAlias().toLowerCase().contains(charSequence.toString().toLowerCase())
                                ){
                            isCheck=true;
                        }


                        if(retailerListFiletered.get(i).orderStatus()!=null && retailerListFiletered.get(i).orderStatus().toLowerCase().contains(charSequence.toString().toLowerCase())){
                            isCheck=true;
                        }

                        if(isCheck){
                            FilteredArrList.add(retailerListFiletered.get(i));

                        }

                    }

                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }


    /**
     * Appends to the shown list, and also to the unfiltered list when the two are separate
     * objects.
     */
    public void add(GetOngoingOrdersByUserIdQuery.OrderVoList mc) {
        // notifyItemInserted uses the new last index, which is the appended row.
        retailerLists.add(mc);
        if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
            retailerListFiletered.add(mc);
        }
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Adds one row at a time, so each order gets its own insert notification.
     */
    public void addAll(List<GetOngoingOrdersByUserIdQuery.OrderVoList> mcList) {
        for (GetOngoingOrdersByUserIdQuery.OrderVoList mc : mcList) {
            add(mc);
        }
    }


    /**
     * Removes only from the shown list; an order not found, whose index is -1, is ignored.
     */
    public void remove(GetOngoingOrdersByUserIdQuery.OrderVoList mc) {
        int position = retailerLists.indexOf(mc);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Each step removes the current first row until the count is zero. The loop ends because
     * getItem(0) is always found by indexOf. The unfiltered list is only emptied when it is the
     * same object as the shown list.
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
     * Sets the flag before appending so that, when the insert is notified, the new last row
     * already reports the LOADING view type. The placeholder holds empty strings, nulls, false and
     * zero values and is never bound as an order card.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetOngoingOrdersByUserIdQuery.OrderVoList("", "","","","","","","","",false,false,"","","",
                null,null,null,null,null,null,"","","",0.0,"",0.0,false,false,"",0.0,0.0,"","","","",""));
    }


    /**
     * Assumes the footer is still the last entry of both lists. An empty list throws on index -1.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // With the flag already cleared, the removal is notified as a plain row.
        int position = retailerLists.size() - 1;
        GetOngoingOrdersByUserIdQuery.OrderVoList mc = getItem(position);

        if (mc != null) {
            retailerLists.remove(position);
            if (retailerListFiletered != null && retailerListFiletered != retailerLists) {
                retailerListFiletered.remove(retailerListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }


    /**
     * Reads the shown list, so positions match what is on screen and not the unfiltered list.
     */
    public GetOngoingOrdersByUserIdQuery.OrderVoList getItem(int position) {
        return retailerLists.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when rows are inserted or removed above.
        return position;
    }

    /**
     * Callbacks to the host: favourite toggles and share taps with the adapter position, and the
     * filter result count.
     */
    public interface ClickListener{

        void onFavouriteOngoing(int position,boolean isFavourite);

        void onShareClick(int position,boolean isTrueshare);

        void dataPass(int count, int n);

    }




    /**
     * Finds the card's views once per inflated row and sends favourite changes and share taps to
     * clickListener. The favourite change listener is attached only for the "role_del" and
     * "role_marketing" roles.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        TextView textView_retailer_one_id,textView_retailer_one_name, tvOrderLocation_one,textView_retailer_one_quantity,textView_retailer_two_id,textView_retailer_two_name, tvOrderLocation_two,textView_retailer_two_quantity;
        TextView textView_retailer_three_id,textView_retailer_three_name, tvOrderLocation_three,textView_retailer_three_quantity,textView_retailer_four_id,textView_retailer_four_name, tvOrderLocation_four,textView_retailer_four_quantity;
        TextView textView_pickup_code;
        ConstraintLayout layout_itrack,
                layout_retailer_one,
                layout_retailer_two,
                layout_retailer_three,
                layout_retailer_four,
                layout_epod,relRateService;
        private TextView textView_label_order,textView_order_number, textView_order_date_time, textView_status_assigned;
        public TextView textView_product_name,textView_label_product_name;
        private ToggleButton toggle_ongoing_favourite_check;
        private CardView cardView_retailer;
        private LinearLayout lnrOrderHolder;
        ConstraintLayout lnrTrackVehicle;
        ConstraintLayout layout_pickup_code,layout_retailers_first_layer,layout_retailers_second_layer,layout_share;
        View view_retailer_one,view_retailer_three;

        public ItemViewHolder(View itemView) {
            super(itemView);

            textView_label_order =  itemView.findViewById(R.id.textView_label_order);
            textView_order_number =  itemView.findViewById(R.id.textView_order_number);
            textView_order_date_time =  itemView.findViewById(R.id.textView_order_date_time);
            textView_status_assigned =  itemView.findViewById(R.id.textView_status_assigned);
            toggle_ongoing_favourite_check =  itemView.findViewById(R.id.toggle_ongoing_favourite_check);
            if (role_type.equalsIgnoreCase("role_del")) {
                toggle_ongoing_favourite_check.setOnCheckedChangeListener(this);
            } else if (role_type.equalsIgnoreCase("role_marketing")) {
                toggle_ongoing_favourite_check.setOnCheckedChangeListener(this);
            }

             textView_retailer_one_id = itemView.findViewById(R.id.textView_retailer_one_id);
             textView_retailer_one_name=itemView.findViewById(R.id.textView_retailer_one_name);
             tvOrderLocation_one = itemView.findViewById(R.id.tvOrderLocation_one);
             textView_retailer_one_quantity=itemView.findViewById(R.id.textView_retailer_one_quantity);
             layout_retailer_one = itemView.findViewById(R.id.layout_retailer_one);

             textView_retailer_two_id = itemView.findViewById(R.id.textView_retailer_two_id);
             textView_retailer_two_name=itemView.findViewById(R.id.textView_retailer_two_name);
             tvOrderLocation_two = itemView.findViewById(R.id.tvOrderLocation_two);
             textView_retailer_two_quantity=itemView.findViewById(R.id.textView_retailer_two_quantity);
             layout_retailer_two = itemView.findViewById(R.id.layout_retailer_two);

             textView_retailer_three_id = itemView.findViewById(R.id.textView_retailer_three_id);
             textView_retailer_three_name=itemView.findViewById(R.id.textView_retailer_three_name);
             tvOrderLocation_three = itemView.findViewById(R.id.tvOrderLocation_three);
             textView_retailer_three_quantity=itemView.findViewById(R.id.textView_retailer_three_quantity);
             layout_retailer_three = itemView.findViewById(R.id.layout_retailer_three);

             textView_retailer_four_id = itemView.findViewById(R.id.textView_retailer_four_id);
             textView_retailer_four_name=itemView.findViewById(R.id.textView_retailer_four_name);
             tvOrderLocation_four = itemView.findViewById(R.id.tvOrderLocation_four);
             textView_retailer_four_quantity=itemView.findViewById(R.id.textView_retailer_four_quantity);
             layout_retailer_four = itemView.findViewById(R.id.layout_retailer_four);

             textView_product_name=itemView.findViewById(R.id.textView_product_name);
             layout_retailers_first_layer=itemView.findViewById(R.id.layout_retailers_first_layer);
             layout_retailers_second_layer=itemView.findViewById(R.id.layout_retailers_second_layer);

             view_retailer_one=itemView.findViewById(R.id.view_retailer_one);
             view_retailer_three=itemView.findViewById(R.id.view_retailer_three);
            layout_share=itemView.findViewById(R.id.layout_share);
            layout_share.setOnClickListener(this);

             textView_pickup_code=itemView.findViewById(R.id.textView_pickup_code);
             layout_pickup_code=itemView.findViewById(R.id.layout_pickup_code);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Changes are forwarded only while the toggle is visible on screen, so a hidden toggle
            // does not report a favourite change.
            if (compoundButton.isShown()) {

                // Called without a null check on clickListener, unlike the share path.
                clickListener.onFavouriteOngoing(getAdapterPosition(), b);
            }
        }



        /**
         * Only the share layout has this listener, but the id is checked before reporting a share
         * with true.
         */
        public void onClick(View v) {
            if (v.getId() == R.id.layout_share){
                if (clickListener != null)
                    clickListener.onShareClick(getAdapterPosition(), true);
            }

        }
    }

    /**
     * Holder for the spinner footer; it keeps no view references because the footer is never
     * bound.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
