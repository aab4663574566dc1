/*
 * Shows BPD new retailer requests as cards in a RecyclerView, with text search, three sort orders
 * and a checkbox mode for picking orders to merge. Requests live in retailerLists, and getFilter
 * copies the matching ones into filteredDataList. Binding, clicks and sortData all read
 * filteredDataList by adapter position. Merge mode and the current selection are static fields of
 * BpdOrderNewRequestFragment, so every bind reads them afresh, and each checkbox change goes out
 * through ClickListener.onItemsSelected before all rows are rebound from that shared list. The
 * onBind flag must be raised before binding touches any checkbox, so those changes are not taken
 * as user picks.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdRetailerRequest;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.bpddevelopments.BpdOrderNewRequestFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BpdNewRequestAdapterNew extends RecyclerView.Adapter<BpdNewRequestAdapterNew.ViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener{

    /**
     * Compared with getItemViewType in onBindViewHolder; the adapter does not override that
     * method, so RecyclerView's default of 0 sends every row through the ITEM branch.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;
    /**
     * Hold the item count from the most recent setCardOneBelowData and setCardTwoBelowData calls,
     * so they reflect the last row bound, not any particular row.
     */
    int personnaOneCount = 0, personnaTwoCount = 0;
    Activity context;
    /**
     * Source list of every loaded request; add, addAll, setDataSets, getItem and the filter read
     * or change it, but rows are drawn from filteredDataList.
     */
    private List<ResponseBpdRetailerRequest> retailerLists;
    NewRequestItemClickListner newRequestItemClickListner;
    /**
     * Rows on screen, indexed by adapter position; publishResults replaces it whole and sortData
     * reorders it in place, so entries added to retailerLists show here only after the next filter
     * pass.
     */
    private List<ResponseBpdRetailerRequest> filteredDataList;
    public ClickListener clickListener;
    private TextView retLabel1;
    /**
     * Shared by every comparison in the date sort; the pattern has no fractional seconds or zone,
     * and DateFormat.parse ignores any text after the seconds, so a suffix such as ".250Z" still
     * parses.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());;

    /**
     * Each ViewHolder constructor sets these, so they point at the views of whichever row was
     * created last; binding hides the second-retailer containers through holder.itemView instead.
     */
    private LinearLayout draft_Retailer_Outerlabel2,retailerQtyOuter1, retailerQtyOuter2,retailerCostOuterlayout1,
            retailerCostOuterlayout2;
    /**
     * Overwritten on every card bind with the customer name and getSapCode value of the retailer
     * bound last.
     */
    private String customerCodeOne,customerCodeTwo, customerNameOne, customerNameTwo;
    /**
     * True while onBindViewHolder sets checkbox state; onCheckedChanged ignores events while it is
     * set, because a recycled row's checkbox still has this adapter as its listener and setChecked
     * would otherwise count as a user pick.
     */
    private boolean onBind;
    private BpdOrderNewRequestFragment fragment;
    private boolean isMerge;
    /**
     * The list passed in becomes retailerLists itself rather than a copy, so later add calls also
     * change the caller's list.
     */
    public BpdNewRequestAdapterNew(AppCompatActivity context, List<ResponseBpdRetailerRequest> retailerLists,
                                NewRequestItemClickListner newRequestItemClickListner, ClickListener clickListener, boolean isMerge) {
        this.context = context;
        this.retailerLists = retailerLists;
        this.newRequestItemClickListner = newRequestItemClickListner;
        // Takes a separate copy so that filtering can replace the shown list without
        // touching the source list.
        this.filteredDataList = new ArrayList<>(retailerLists);
        this.fragment = fragment;
        this.clickListener = clickListener;

    }

    /**
     * Returns the live source list; changes made through it bypass the adapter's notify calls.
     */
    public List<ResponseBpdRetailerRequest> getDataSet() {
        return retailerLists;
    }
    /**
     * Swaps the source list and redraws, but rows still come from filteredDataList, which takes
     * the new entries only when a filter runs again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDataSets(List<ResponseBpdRetailerRequest> draftDataList){
        retailerLists = draftDataList;
        notifyDataSetChanged();
    }

    /**
     * Only raises the flag; no placeholder entry is added to either list.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
    }

    /**
     * Drops the last entry of retailerLists only if it is an empty placeholder and tells the view
     * which position was removed; addLoadingFooter adds no entry, so real requests stay. An empty
     * list has nothing to remove.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = retailerLists.size() - 1;
        ResponseBpdRetailerRequest item = position >= 0 ? getItem(position) : null;
        if (position >= 0 && item == null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Indexes retailerLists, so after a search a position may name a different request than the
     * row drawn at that position.
     */
    public ResponseBpdRetailerRequest getItem(int position) {
        return retailerLists.get(position);
    }

    /**
     * Add a new_request_item to the bottom of our data set
     *
     * @param draftRequestModel
     */
    @SuppressLint("NotifyDataSetChanged")
    public void add(ResponseBpdRetailerRequest draftRequestModel) {
        retailerLists.add(draftRequestModel);
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Adds entries one at a time, so each gets its own insert notification; an empty list does
     * nothing.
     */
    public void addAll(List<ResponseBpdRetailerRequest> moveResults) {
        for (ResponseBpdRetailerRequest result : moveResults) {
            add(result);
        }
    }

    @NonNull
    @Override
    public BpdNewRequestAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_order_new_request, parent, false);
        return new BpdNewRequestAdapterNew.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Raised before any checkbox work and lowered only inside the ITEM branch, which every row
        // takes.
        onBind = true;
        if (getItemViewType(position) == ITEM) {
            // In merge mode every box starts unchecked and the place, complete and reject actions
            // are disabled with gray icons; otherwise the actions are enabled with orange icons
            // and the box is hidden.
            if(BpdOrderNewRequestFragment.isMerge) {
                holder.checkbox_item.setChecked(false);
                holder.checkbox_item.setVisibility(View.VISIBLE);
                holder.newRequestPlaceOrder.setEnabled(false);
                holder.newRequestPlaceOrder.setTextColor(Color.GRAY);

                holder.imgProceed.setImageResource(R.drawable.icon_move_next_gray);
                holder.tblrNewRequestMarkCompleted.setEnabled(false);
                holder.tblrNewRequestMarkReject.setEnabled(false);
                holder.imgProceed.setImageResource(R.drawable.icon_move_next_gray);
                holder.imgMark.setImageResource(R.drawable.icon_circular_check);
                holder.imgReject.setImageResource(R.drawable.icon_circular_cancel);

            } else{
                holder.newRequestPlaceOrder.setEnabled(true);
                holder.tblrNewRequestMarkCompleted.setEnabled(true);
                holder.tblrNewRequestMarkReject.setEnabled(true);
                holder.imgMark.setImageResource(R.drawable.icon_circular_check_orange);
                holder.imgReject.setImageResource(R.drawable.icon_circular_cancel_orange);
                holder.checkbox_item.setVisibility(View.GONE);
                holder.imgProceed.setImageResource(R.drawable.icon_move_next);
                holder.newRequestPlaceOrder.setTextColor(Color.rgb(241, 119, 0));
            }
            // The tag holds the bind position so onCheckedChanged can find the request in
            // filteredDataList.
            holder.checkbox_item.setTag(position);
            // A box is checked when its request id equals, ignoring case, the id of an entry in
            // the fragment's selectedOrderList; the loop stops at the first match.
            if (BpdOrderNewRequestFragment.selectedOrderList != null &&
                    BpdOrderNewRequestFragment.selectedOrderList.size() > 0) {
                for (int i = 0; i < BpdOrderNewRequestFragment.selectedOrderList.size(); i++) {
                    if (filteredDataList.get(position).getRequestId().equalsIgnoreCase(BpdOrderNewRequestFragment.selectedOrderList.get(i).getRequestId())) {
                        holder.checkbox_item.setChecked(true);
                        break;
                    }
                }
            }
            // Attached after the state is set; until the next line lowers onBind, any event is
            // dropped anyway.
            holder.checkbox_item.setOnCheckedChangeListener(this);
            onBind = false;
        }
        final ResponseBpdRetailerRequest data = filteredDataList.get(position);
        // Replaces the listener set in the ViewHolder constructor, so tapping the request id hands
        // this row's request to newRequestItemClickListner instead of going to ViewHolder.onClick.
        holder.draftRequestid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newRequestItemClickListner.click(data);
            }
        });
        holder.draftRequestid.setText(data.getRequestId());
        holder.shipToTextView.setText(data.getShipToName());
        holder.bundleNameTextView.setText(data.getBundleName());

        // A value containing "T" goes through AppConstants.dateFormateDOTConversion with the
        // dd/MM/yyyy pattern; a value without it is shown unchanged, and null shows "N/A".
        String deliveryDate = data.getDeliveryDate();
        if (deliveryDate != null) {
            if (deliveryDate.contains("T")) {
                deliveryDate= AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            }
            holder.deliveryDateTextView.setText(deliveryDate);
        } else {
            holder.deliveryDateTextView.setText("N/A");
        }
        String createdDate = data.getCreatedDate();
        holder.deliveryTimeTextView.setText(data.getDeliverySlot());

        // Shows "<converted date> | <12-hour time>" only when the value splits on "T" into exactly
        // two parts and the time part parses; every other case shows "N/A".
        if (createdDate != null) {
            if (createdDate.contains("T")) {
                String[] parts = createdDate.split("T");
                if (parts.length == 2) {
                    String datePart = parts[0];
                    String timePart = parts[1];
                    createdDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createdDate);
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

                    String formattedTime = null;
                    // A time part "14:05:00" becomes "02:05 PM", with the am/pm marker following
                    // the default locale; text after the seconds, such as ".000Z", is ignored by
                    // parse.
                    try {
                        formattedTime = createdDate +" | "+ outputFormat.format(inputFormat.parse(timePart));
                        holder.createdDateTextView.setText(formattedTime);
                    } catch (ParseException e) {
                        holder.createdDateTextView.setText("N/A");
                    }

                } else {
                    holder.createdDateTextView.setText("N/A");
                }
            } else {
                holder.createdDateTextView.setText("N/A");
            }
        } else {
            holder.createdDateTextView.setText("N/A");
        }

        String vehicleType = data.getBundleType();
        // The Double is unboxed for the comparison, so getTotalItemCount must not be null; 12.0
        // shows as "12.0", while zero shows "0" rather than "0.0".
        Double itemCount = data.getOrderDetails().getTotalItemCount();
        if (itemCount != 0) {
            holder.bundle_itemTextview.setText(String.valueOf(itemCount));
        } else {
            holder.bundle_itemTextview.setText("0");
        }


        // Same rule for liquid: 25.5 shows "25.5 Ltrs", zero shows "0 Ltrs", and the total must
        // not be null.
        Double liqtotal = data.getOrderDetails().getTotalLiquid();
        if (liqtotal != 0) {
            holder.bundle_liquid_TextView.setText(liqtotal + " Ltrs");
        } else {
            holder.bundle_liquid_TextView.setText("0 Ltrs");
        }

        // Dry and block totals are strings shown as they arrive; only null is replaced, with "0.0
        // MT" and "0".
        String drytotal = data.getOrderDetails().getTotalDry();
        if (drytotal != null) {
            holder.bundle_Dry_TextView.setText(drytotal + " MT");
        } else {
            holder.bundle_Dry_TextView.setText("0.0 MT");
        }

        String blocktotal = data.getOrderDetails().getTotalBlocks();
        if (blocktotal != null) {
            holder.bundle_block_TextView.setText(String.valueOf(blocktotal));
        } else {
            holder.bundle_block_TextView.setText("0");
        }


        // Only the first summary entry is bound, so getOrderSummaryDetail must hold at least one
        // element.
        OrderSummaryDetail retailerOne = data.getOrderDetails().getOrderSummaryDetail().get(0);
        setCardOneBelowData(retailerOne,holder);

        // The second-retailer containers are hidden on every bind, so each card shows a single
        // retailer.
        holder.itemView.findViewById(R.id.retailerQtyOuter2).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.draft_Retailer_Outerlabel2).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.retailerCostOuterlayout2).setVisibility(View.GONE);
    }

    /**
     * Handles a user's checkbox change. A check is refused, with the box cleared and a toast, when
     * two orders are already selected or when the row's ship-to name differs, ignoring case, from
     * the first selected order's. Otherwise onItemsSelected reports the request id. Clearing a box
     * reports the id as deselected.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try{
            if (!onBind) {
                // The tag is the position from the last bind; a missing tag makes the cast throw,
                // which the catch below absorbs.
                int position = (Integer) buttonView.getTag();
                if (isChecked) {
                    // The cap is exactly two, and a null or shorter selection list lets the check
                    // proceed; with two entries already selected, a third check is refused.
                    boolean isLessThanRequired = (BpdOrderNewRequestFragment.selectedOrderList != null && BpdOrderNewRequestFragment.selectedOrderList.size() == 2) ? false : true;
                    if (isLessThanRequired) {
                        if (BpdOrderNewRequestFragment.selectedOrderList != null &&
                                BpdOrderNewRequestFragment.selectedOrderList.size() > 0 &&
                                !BpdOrderNewRequestFragment.selectedOrderList.get(0).getShipToName().equalsIgnoreCase(filteredDataList.get(position).getShipToName()))
                        {
                            // This setChecked(false) fires the listener again with isChecked false
                            // while onBind is false, so the refused row is also reported through
                            // onItemsSelected as deselected.
                            buttonView.setChecked(false);
                            Toast.makeText(context, context.getString(R.string.label_ship_to_same), Toast.LENGTH_LONG).show();
                        } else {
                            clickListener.onItemsSelected(filteredDataList.get(position).getRequestId(),isChecked);
                            buttonView.setChecked(true);
                        }
                    } else {
                        buttonView.setChecked(false);
                        Toast.makeText(context, context.getString(R.string.lable_message_maxorder_bpd), Toast.LENGTH_LONG).show();
                    }
                } else {
                    clickListener.onItemsSelected(filteredDataList.get(position).getRequestId(),false);
                }
                // Rebinds every row, so each box is redrawn from selectedOrderList as it stands
                // after the callback.
                notifyDataSetChanged();
            }
        }catch (Exception e){
            // Any exception is logged through MyLog under the tag "error", and the change is
            // otherwise dropped.
            MyLog.showLogE("error",e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }
    /**
     * Caches the row's views once per created row and routes taps on the place, complete and
     * reject controls to ClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * retLabel1 here shadows the adapter field of the same name; setCardOneBelowData writes to
         * the holder's one.
         */
        TextView draftRequestid, shipToTextView, bundleNameTextView, deliveryTimeTextView, vehicleTextView, deliveryDateTextView, distributorCostTextView, bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView,
                retLabel1, retailerTwoTextView, retailerOneTextView, retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, blockTextView1, retLabel2, totItemTextView2, dryqtyTextView2, liquidqtyTextView2, blockTextView2, retCostTextView2, createdDateTextView,
                newRequestPlaceOrder, rejectOrder, markAsCompleteOrder;
        ImageView editDraftButton, deleteDraftButton, imgProceed, imgMark, imgReject;
        CardView cardView;
        CheckBox checkbox_item;
        private TableRow tblrNewRequestMarkCompleted, tblrNewRequestMarkReject;
        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            createdDateTextView = view.findViewById(R.id.createdDateTextView);
            draftRequestid = view.findViewById(R.id.draftRequestid);
            shipToTextView = view.findViewById(R.id.shipToTextView);
            imgReject = view.findViewById(R.id.imgReject);
            imgMark = view.findViewById(R.id.imgMark);
            bundleNameTextView = view.findViewById(R.id.bundenameTextView);
            deliveryDateTextView = view.findViewById(R.id.deliverydateTextView);
            vehicleTextView = view.findViewById(R.id.vehicletypeTextView);
            distributorCostTextView = view.findViewById(R.id.distributorCostTextView);
            deliveryTimeTextView = view.findViewById(R.id.deliveryTimeTextView);
            editDraftButton = view.findViewById(R.id.editDraftButton);
            deleteDraftButton = view.findViewById(R.id.deleteDraftButton);
            bundle_itemTextview = view.findViewById(R.id.bundle_itemTextview);
            bundle_Dry_TextView = view.findViewById(R.id.bundle_Dry_TextView);
            bundle_liquid_TextView = view.findViewById(R.id.bundle_liquid_TextView);
            bundle_block_TextView = view.findViewById(R.id.bundle_block_TextView);

            retLabel1 = view.findViewById(R.id.retLabel1);
            retailerTwoTextView = view.findViewById(R.id.retailerTwoTextView);
            retailerOneTextView = view.findViewById(R.id.retailerOneTextView);

            retCostTextView1 = view.findViewById(R.id.retCostTextView1);
            totItemTextView1 = view.findViewById(R.id.totItemTextView1);
            dryqtyTextView1 = view.findViewById(R.id.dryqtyTextView1);
            liquidqtyTextView1 = view.findViewById(R.id.liquidqtyTextView1);
            blockTextView1 = view.findViewById(R.id.blockTextView1);

            retLabel2 = view.findViewById(R.id.retLabel2);
            retCostTextView2 = view.findViewById(R.id.retCostTextView2);
            totItemTextView2 = view.findViewById(R.id.totItemTextView2);
            dryqtyTextView2 = view.findViewById(R.id.dryqtyTextView2);
            liquidqtyTextView2 = view.findViewById(R.id.liquidqtyTextView2);
            blockTextView2 = view.findViewById(R.id.blockTextView2);
            // These five are assigned to the adapter's fields, not the holder's, so each new row
            // overwrites them.
            retailerQtyOuter1 = view.findViewById(R.id.retailerQtyOuter1);
            retailerQtyOuter2 = view.findViewById(R.id.retailerQtyOuter2);
            retailerCostOuterlayout1 = view.findViewById(R.id.retailerCostOuterlayout1);
            retailerCostOuterlayout2 = view.findViewById(R.id.retailerCostOuterlayout2);
            draft_Retailer_Outerlabel2 = view.findViewById(R.id.draft_Retailer_Outerlabel2);
            newRequestPlaceOrder = view.findViewById(R.id.newRequestPlaceOrder);
            imgProceed = view.findViewById(R.id.imgProceed);
            checkbox_item = view.findViewById(R.id.checkbox_item);
            tblrNewRequestMarkCompleted = view.findViewById(R.id.tblrNewRequestMarkCompleted);
            tblrNewRequestMarkReject = view.findViewById(R.id.tblrNewRequestMarkReject);
            // The holder handles these taps itself, choosing the callback by view id in onClick.
            tblrNewRequestMarkCompleted.setOnClickListener(this);
            tblrNewRequestMarkReject.setOnClickListener(this);
            newRequestPlaceOrder.setOnClickListener(this);
            // onBindViewHolder replaces this listener, and onClick has no case for the request id.
            draftRequestid.setOnClickListener(this);
        }

        /**
         * Reads the position at tap time, so the request matches the row's current place in
         * filteredDataList after moves or rebinds.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.newRequestPlaceOrder:
                      clickListener.onPlaceOrder(filteredDataList.get(getAdapterPosition()));

                    break;
                case R.id.tblrNewRequestMarkCompleted:
                    clickListener.onMarkCompleted(filteredDataList.get(getAdapterPosition()));
                    break;
                case R.id.tblrNewRequestMarkReject:
                    clickListener.onMarkRejected(filteredDataList.get(getAdapterPosition()));
                    break;
            }
        }
    }
    /**
     * Fills the first-retailer block. Code and name are set only when both are non-null. The count
     * is always written, and a null count shows the text "null" because String.valueOf receives
     * the boxed value as an Object. Null dry, liquid or block values leave those views' text as it
     * was.
     */
    public void setCardOneBelowData(OrderSummaryDetail retailerOne, BpdNewRequestAdapterNew.ViewHolder holder) {
        if (retailerOne != null) {
            customerNameOne = retailerOne.getCustomerName();
            customerCodeOne = retailerOne.getSapCode();
            String customerCode = retailerOne.getSapCode();
            if (customerCode != null && customerNameOne != null) {
                holder.retailerOneTextView.setText(customerCode);
                holder.retLabel1.setText(customerNameOne);
            }
            Double cost = retailerOne.getCost();
            // A missing cost or one of exactly 0 shows the fixed text "₹ 00.00"; any other value
            // shows its plain Double form, e.g. "₹1250.5".
            if (cost != null && cost != 0) {
                holder.retCostTextView1.setText("\u20B9" + cost);
            } else {
                holder.retCostTextView1.setText("\u20B9 00.00");
            }
        }

        // Keeps the count in the adapter-wide field, which each bind overwrites.
        if (retailerOne.getCount() != null) {
            personnaOneCount = retailerOne.getCount();
        }
        holder.totItemTextView1.setText(String.valueOf(retailerOne.getCount()));
        if (retailerOne.getDry() != null) {
            holder.dryqtyTextView1.setText(retailerOne.getDry() + " MT");
        }
        if (retailerOne.getLiquid() != null) {
            holder.liquidqtyTextView1.setText(retailerOne.getLiquid() + " Ltrs");
        }
        if (retailerOne.getBlocks() != null) {
            holder.blockTextView1.setText(String.valueOf(retailerOne.getBlocks()));
        }
    }

    /**
     * Fills the second-retailer block. The name is shown only with a non-null code. A zero cost
     * sets "₹ 00.00" and hides the cost view, and the cost is unboxed, so it must not be null.
     * Null count, dry, liquid or block values leave their views untouched.
     */
    public void setCardTwoBelowData(OrderSummaryDetail retailerTwo, BpdNewRequestAdapterNew.ViewHolder holder) {
        if (retailerTwo != null) {
            customerNameTwo = retailerTwo.getCustomerName();
            customerCodeTwo = retailerTwo.getSapCode();
            String customerCode = retailerTwo.getSapCode();
            if (customerCode != null) {
                holder.retailerTwoTextView.setText(customerCode);
                holder.retLabel2.setText(customerNameTwo);
                holder.retLabel2.setVisibility(View.VISIBLE);
            }
            Double cost = retailerTwo.getCost();
            if (cost != 0) {
                holder.retCostTextView2.setText("\u20B9" + cost);
            } else {
                holder.retCostTextView2.setText("\u20B9 00.00");
                holder.retCostTextView2.setVisibility(View.GONE);
            }
            if (retailerTwo.getCount() != null) {
                personnaTwoCount = retailerTwo.getCount();
                holder.totItemTextView2.setText(String.valueOf(retailerTwo.getCount()));
            }
            if (retailerTwo.getDry() != null) {
                holder.dryqtyTextView2.setText(retailerTwo.getDry() + " MT");
            }
            if (retailerTwo.getLiquid() != null) {
                holder.liquidqtyTextView2.setText(retailerTwo.getLiquid() + " Ltrs");
            }
            if (retailerTwo.getBlocks() != null) {
                holder.blockTextView2.setText(String.valueOf(retailerTwo.getBlocks()));
            }
        }
    }

    /**
     * Returns a new Filter on each call; Filter runs performFiltering on a worker thread and
     * publishResults on the main thread, so the visible list is swapped only on the main thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercased with the default locale and trimmed, so "  North " searches for
                // "north"; an empty or blank query keeps every request.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                List<ResponseBpdRetailerRequest> filteredList = new ArrayList<>();
                if (TextUtils.isEmpty(filterPattern)) {
                    filteredList.addAll(retailerLists);
                } else {
                    for (ResponseBpdRetailerRequest data : retailerLists) {
                        if (dataMatchesSearchQuery(data, filterPattern)) {
                            filteredList.add(data);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Installs a fresh list, so any order applied by sortData is lost until sortData
                // runs again.
                filteredDataList = (List<ResponseBpdRetailerRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Case-insensitive substring test across request id, ship-to name, bundle name, source name,
     * delivery date and retailer name. A null field never matches. The query must already be
     * lowercase, since only the field side is lowered here. The delivery date is matched as
     * stored, not as the converted text shown on the card. For example, "depot" matches a ship-to
     * name "North Depot".
     */
    private boolean dataMatchesSearchQuery(ResponseBpdRetailerRequest data, String query) {
        boolean matches = false;
        if (data != null && query != null) {
            matches = (data.getRequestId() != null && data.getRequestId().toLowerCase().contains(query))
                    || (data.getShipToName() != null && data.getShipToName().toLowerCase().contains(query))
                    || (data.getBundleName() != null && data.getBundleName().toLowerCase().contains(query))
                    || (data.getSourceName() != null && data.getSourceName().toLowerCase().contains(query))
                    ||(data.getDeliveryDate() != null && data.getDeliveryDate().toLowerCase().contains(query))
                    || (data.getRetailerName() != null && data.getRetailerName().toLowerCase().contains(query))
                    ||(data.getRequestId() != null && data.getRequestId().toLowerCase().contains(query))
            ;
            // Writes one debug line for each tested request.
            Log.d("DataFiltere43", "Data: " + data.getRequestId() + " Matches: " + matches);
        }
        return matches;
    }

    /**
     * onItemsSelected comes from the merge checkboxes with the request id and the new state; the
     * other three come from ViewHolder.onClick with the tapped row's request.
     */
    public interface ClickListener {
        public void onItemsSelected(String orderId, boolean isSelected);
        public void onPlaceOrder(ResponseBpdRetailerRequest draftRequestModel);

        public void onMarkCompleted(ResponseBpdRetailerRequest draftRequestModel);

        public void onMarkRejected(ResponseBpdRetailerRequest draftRequestModel);
    }

    /**
     * Receives the row's request when its request id text is tapped.
     */
    public interface NewRequestItemClickListner {

        public void click(ResponseBpdRetailerRequest mDraft);
    }

    /**
     * Reorders filteredDataList in place and redraws; retailerLists keeps its order, so the next
     * filter pass restores source order. A null option throws in the String switch, and an unknown
     * option sorts nothing but still redraws.
     */
    public void sortData(String sortOption) {
        switch (sortOption) {
            case "date":
                // Sort the filteredDataList based on creation date, newest first
                if (filteredDataList != null) {
                    Collections.sort(filteredDataList, new Comparator<ResponseBpdRetailerRequest>() {
                        @Override
                        public int compare(ResponseBpdRetailerRequest o1, ResponseBpdRetailerRequest o2) {
                            String date1 = o1.getCreatedDate();
                            String date2 = o2.getCreatedDate();
                            // Null dates sort last: o1 null with o2 set gives 1, o1 set with o2
                            // null gives -1, and two nulls tie.
                            if (date1 == null || date2 == null) {
                                return date1 == null ? (date2 == null ? 0 : 1) : -1;
                            }
                            try {
                                // Parse the date strings into Date objects
                                Date dateTime1 =  DATE_FORMAT.parse(date1);
                                Date dateTime2 = DATE_FORMAT.parse(date2);

                                // Reversed operands give newest first: when dateTime2 is later the
                                // result is positive, so o1 moves after o2.
                                return dateTime2.compareTo(dateTime1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Reached only after a parse failure, which prints the stack trace;
                            // the pair then counts as equal.
                            return  0;
                        }
                    });
                }
                break;
            case "quantity":
                // Sort the filteredDataList based on total item count, largest first
                Collections.sort(filteredDataList, new Comparator<ResponseBpdRetailerRequest>() {
                    @Override
                    public int compare(ResponseBpdRetailerRequest o1, ResponseBpdRetailerRequest o2) {
                        // The reversed Double comparison puts the largest count first; a null
                        // total on either side throws.
                        return o2.orderDetails.getTotalItemCount().compareTo(o1.orderDetails.getTotalItemCount());
                    }
                });
                break;
            case "destination code":
                // Sort the filteredDataList based on ship-to name
                Collections.sort(filteredDataList, new Comparator<ResponseBpdRetailerRequest>() {
                    @Override
                    public int compare(ResponseBpdRetailerRequest o1, ResponseBpdRetailerRequest o2) {
                        // Natural String order is ascending and case-sensitive, so an uppercase
                        // initial sorts before a lowercase one, e.g. "Zone" before "annex"; a null
                        // ship-to name throws.
                        return o1.getShipToName().compareTo(o2.getShipToName());
                    }
                });
                break;
        }
        // Notify the adapter about the data change
        notifyDataSetChanged();
    }
}
