/*
 * Backs a RecyclerView list of ongoing BPD orders, fed from the GraphQL query's BpdOrderVoList
 * rows, and supports paging, search and order detail. Callers load rows through setDataSets or
 * add/addAll. While more rows load, addLoadingFooter appends a placeholder row that
 * getItemViewType shows as a progress row. getFilter narrows the shown list against a saved
 * unfiltered snapshot, and updateOriginalList keeps that snapshot in step when one order changes.
 * Row taps open a detail fragment, and the list count, share and favourite events go back through
 * the ClickListener given to the constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdOngoingOrdersByBpdCodeQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.SelectedBPDOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class BPDOngoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Receives filtered counts from publishResults and share or favourite events from the row
     * holders; it may be null for the count and share paths, which check for it first.
     */
    public ClickListener clickListener;

    /**
     * Log tag passed to MyLog.
     */
    private static final String TAGG = BPDOngoingAdapter.class.getName();
    /**
     * Used for string and colour resources, Glide requests and finding the host activity's
     * fragment manager on a row tap.
     */
    private Activity context;
    private AppSharedPreferences preferences;
    /**
     * The first list is what the adapter shows and indexes. Despite its name, the second is the
     * unfiltered snapshot the filter searches; it stays null until the first search runs.
     */
    private List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoLists, bpdOrderVoListsFiletered;
    private String role_type;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last row of bpdOrderVoLists is the loading placeholder added by
     * addLoadingFooter.
     */
    private boolean isLoadingAdded = false;


    /**
     * Returns the live list the adapter shows, which after a search is the filtered list, not the
     * full data.
     */
    public List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> getDataSet() {
        return bpdOrderVoLists;
    }




    public void setDataSets(List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> invoiceLists) {
        this.bpdOrderVoLists = invoiceLists;
        // Drops any saved unfiltered copy, so the next search saves and works on the new data.
        this.bpdOrderVoListsFiletered = null;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the list to show, and also replaces the first snapshot entry whose orderId matches
     * the updated order, ignoring case, so clearing the search later shows the new data. The
     * snapshot is only touched when it exists and is non-empty and the updated order is non-null;
     * entries or orders with an empty orderId are never matched.
     */
    public void updateOriginalList(List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoLists, GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList bpdOrderVoList) {
        this.bpdOrderVoLists = bpdOrderVoLists;

        if (bpdOrderVoListsFiletered != null && bpdOrderVoListsFiletered.size() > 0)
            if(bpdOrderVoList!=null) {
                for (int i = 0; i < bpdOrderVoListsFiletered.size(); i++) {
                    GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList bpdOrderVoList1 = bpdOrderVoListsFiletered.get(i);
                    if (bpdOrderVoList1 != null && !TextUtils.isEmpty(bpdOrderVoList1.orderId()) && !TextUtils.isEmpty(bpdOrderVoList.orderId()))
                        if (bpdOrderVoList1.orderId().equalsIgnoreCase(bpdOrderVoList.orderId())) {
                            bpdOrderVoListsFiletered.set(i, bpdOrderVoList);
                            MyLog.showLogE(TAGG, "Match found");
                            break;
                        }
                }
            }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // A row is the loading footer only when a footer is flagged, it is the last row and it is
        // not row 0. For example, with 6 rows and a footer, row 5 is LOADING and rows 0 to 4 are
        // ITEM, while a footer that is the only row stays ITEM.
        return (position == bpdOrderVoLists.size() - 1 && isLoadingAdded)&&(position!=0) ? LOADING : ITEM;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh = null;
        View v1;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Only ITEM and LOADING come from getItemViewType, so one of these two cases always runs.
        switch (i) {
            case ITEM:
                v1 = inflater.inflate(R.layout.list_item_bpd_ongoing, viewGroup, false);
                vh = new ItemViewHolder(v1);
                break;
            case LOADING:
                View v3 = inflater.inflate(R.layout.item_progress, viewGroup, false);
                vh = new LoadingVH(v3);
                break;
        }
        return vh;
    }

    public BPDOngoingAdapter(Activity context, ClickListener clickListener,String role_type) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.role_type = role_type;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position1) {
        // Kept final so the click lambda below can capture it. The lambda reads the list at this
        // index when clicked, not when bound.
        final int position = position1;
        switch (getItemViewType(position)) {
            case ITEM:

                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Each field below falls back to the not_available string when empty, so a
                // recycled row never keeps the previous order's text.
                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).orderId())) {
                    itemViewHolder.textView_order_number.setText(new StringBuilder().append(context.getResources().getString(R.string.label_order)).append("#").append(bpdOrderVoLists.get(position).orderId()));
                } else {
                    itemViewHolder.textView_order_number.setText(context.getResources().getString(R.string.not_available));
                }
                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).productName())) {
                    itemViewHolder.textView_product_name.setText(String.valueOf(bpdOrderVoLists.get(position).productName()));
                } else {
                    itemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
                }
                MyLog.showLogE(TAGG, "productNameTab" + bpdOrderVoLists.get(position).productSku());
                if (bpdOrderVoLists.get(position).quantity() != null) {
                    // Shows the SKU and quantity together, for example "SKU12 | " then the
                    // quantity label, then " #3" for quantity 3.
                    itemViewHolder.textView_order_quantity.setText(new StringBuilder().append(bpdOrderVoLists.get(position).productSku()).append(" | ").append(context.getResources().getString(R.string.label_quantity)).append(" #").append(bpdOrderVoLists.get(position).quantity()));
                } else {
                    itemViewHolder.textView_order_quantity.setText(context.getResources().getString(R.string.not_available));
                }
                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).orderRefNo())) {
                    itemViewHolder.textView_request_number.setText(new StringBuilder().append(context.getResources().getString(R.string.label_caption_request)).append("#").append(bpdOrderVoLists.get(position).orderRefNo()));
                } else {
                    itemViewHolder.textView_request_number.setText(context.getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).retailerName())) {
                    itemViewHolder.textView_retailer_one_name.setVisibility(View.VISIBLE);
                    itemViewHolder.textView_retailer_one_name.setText(String.valueOf(bpdOrderVoLists.get(position).retailerName()));
                } else {
                    itemViewHolder.textView_retailer_one_name.setText(context.getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).addressLine1())) {
                    itemViewHolder.tvOrderLocation_one.setText(String.valueOf(bpdOrderVoLists.get(position).addressLine1()));
                } else {
                    itemViewHolder.tvOrderLocation_one.setText(context.getResources().getString(R.string.not_available));
                }
                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).retailerCode())) {
                    itemViewHolder.textView_retailer_one_id.setVisibility(View.VISIBLE);
                    itemViewHolder.textView_retailer_one_id.setText(String.valueOf(bpdOrderVoLists.get(position).retailerCode()));
                } else {
                    itemViewHolder.textView_retailer_one_id.setText(context.getResources().getString(R.string.not_available));
                }

                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).status())) {
                    itemViewHolder.textView_status_assigned.setText(String.valueOf(bpdOrderVoLists.get(position).status()));
                } else {
                    itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.not_available));
                }

                // Colours confirmed, pending and rejected orders green, orange and red. A status
                // that is the literal text "null" is shown as not available instead.
                if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).status())) {
                    if (bpdOrderVoLists.get(position).status().equalsIgnoreCase("Confirmed")) {
                        itemViewHolder.textView_status_assigned.setTextColor(context.getColor(R.color.green));
                    } else if (bpdOrderVoLists.get(position).status().equalsIgnoreCase("pending")) {
                        itemViewHolder.textView_status_assigned.setTextColor(context.getColor(R.color.orange));
                    } else if (bpdOrderVoLists.get(position).status().equalsIgnoreCase("Rejected")) {
                        itemViewHolder.textView_status_assigned.setTextColor(context.getColor(R.color.red));
                    } else if (bpdOrderVoLists.get(position).status().equalsIgnoreCase("null")) {
                        itemViewHolder.textView_status_assigned.setText(context.getResources().getString(R.string.not_available));
                    }
                }


                // Expects an ISO-style timestamp split at "T" into date and time; a null
                // orderPlacedDate, or one with no "T", shows as not available, and fractional seconds after
                // "." are dropped before the time is formatted. For example
                // "2020-01-05T14:30:00.123" gives the date "2020-01-05" and the time "14:30:00".
                String orderPlacedDate = bpdOrderVoLists.get(position).orderPlacedDate();
                String[] datetime = orderPlacedDate != null ? orderPlacedDate.split("T") : new String[0];

                if (datetime.length > 1) {
                    String date = datetime[0];
                    String currentDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
                    String time = AppConstants.convertTime(datetime[1].split("\\.")[0]);
                    itemViewHolder.textView_order_date_time.setText(new StringBuilder().append(" ").append(time.toUpperCase()).append(" | ").append(currentDate));
                } else {
                    itemViewHolder.textView_order_date_time.setText(context.getResources().getString(R.string.not_available));
                }

                // When smallImage is null the default image is shown, so a recycled row does not keep
                // showing the previous row's picture.
                if (bpdOrderVoLists.get(position).smallImage() != null) {
                    if (bpdOrderVoLists != null) {
                        if (!TextUtils.isEmpty(bpdOrderVoLists.get(position).smallImage())) {
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.ic_defaultimage);
                            options.error(R.drawable.ic_defaultimage);
                            options.diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(context).load(bpdOrderVoLists.get(position).smallImage())
                                    .fitCenter()
                                    .apply(options)
                                    .into(itemViewHolder.productImage);
                        } else {
                            Glide.with(context).clear(itemViewHolder.productImage);
                            itemViewHolder.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                        }
                    } else {
                        Glide.with(context).clear(itemViewHolder.productImage);
                        itemViewHolder.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                    }
                } else {
                    Glide.with(context).clear(itemViewHolder.productImage);
                    itemViewHolder.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                }

                // Looks up the order tabs fragment in whichever of the two container activities
                // hosts this list. It then serialises the order to JSON with Gson and adds the
                // detail fragment in "ONGOING" mode to frameOrderContainer of that fragment's
                // parent manager. If no such fragment is found, the tap does nothing.
                itemViewHolder.imgForward.setOnClickListener(view -> {
                    Fragment fragment = null;
                    if (context != null) {
                        if (context instanceof ContainerActivity) {
                            fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        } else if (context instanceof MarketingUserContainerActivity) {
                            fragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        } else
                            fragment = null;
                    } else fragment = null;
                    if (fragment != null) {
                        String json = new Gson().toJson(bpdOrderVoLists.get(position));
                        AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, SelectedBPDOrderDetailFragment.getInstance("ONGOING", json), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
                    }
                });
                break;
            // The loading row has nothing to bind; its layout alone shows progress.
            case LOADING:
                break;
        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the list shows nothing until data has been set.
        return bpdOrderVoLists != null ? bpdOrderVoLists.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so the shown list is only swapped on the main thread.
        return new Filter() {


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After this, add, remove and getItem work on the filtered list. When the search
                // was empty, this is the snapshot list itself, so later edits also change the
                // snapshot.
                bpdOrderVoLists = (ArrayList<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList>) results.values;
                notifyDataSetChanged();
                if (clickListener != null && results != null) {
                    // The second argument is always the constant 10, whatever the list size.
                    clickListener.dataPass(results.count, 10);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                ArrayList<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> newList = new ArrayList<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList>();
                int count = 0;
                // The snapshot is taken only once, on the first search after data is set, so later
                // searches always narrow the full data rather than the previous result.
                if (bpdOrderVoListsFiletered == null && bpdOrderVoLists != null) {
                    bpdOrderVoListsFiletered = new ArrayList<>(bpdOrderVoLists); // saves the original data
                }


                // An empty or null query restores the whole snapshot, returning that same list
                // object rather than a copy.
                if (constraint == null || constraint.length() == 0) {
                    count = bpdOrderVoListsFiletered != null ? bpdOrderVoListsFiletered.size() : count; // results count
                    result.count = count;
                    result.values = bpdOrderVoListsFiletered;

                } else {
                    // Some search constraint has been passed
                    // so let's filter accordingly
                    constraint = constraint.toString();
                    if (bpdOrderVoListsFiletered != null) {
                        for (int i = 0; i < bpdOrderVoListsFiletered.size(); i++) {
                            boolean match = false;
                            // A row is kept if any field matches. orderId, productName, city,
                            // retailerCode, retailerName, status and productSku use a
                            // case-insensitive substring test, so "kit" matches the product "Lab
                            // KIT". orderRefNo uses a case-sensitive substring test, and quantity
                            // is checked with Utility.compareFloatNum only when the query passes
                            // Utility.isDigitsOnly.
                            if (bpdOrderVoListsFiletered.get(i).orderId() != null && bpdOrderVoListsFiletered.get(i).orderId().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;
                            if (bpdOrderVoListsFiletered.get(i).quantity() != null && Utility.isDigitsOnly(constraint.toString()) && Utility.compareFloatNum(bpdOrderVoListsFiletered.get(i).quantity().intValue(), Double.valueOf(constraint.toString())))
                                match = true;
                            if (bpdOrderVoListsFiletered.get(i).orderRefNo() != null && String.valueOf(bpdOrderVoListsFiletered.get(i).orderRefNo()).contains(constraint.toString()))
                                match = true;
                            if (bpdOrderVoListsFiletered.get(i).productName() != null && bpdOrderVoListsFiletered.get(i).productName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;
                            if (bpdOrderVoListsFiletered.get(i).city() != null && bpdOrderVoListsFiletered.get(i).city().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;
                            if (bpdOrderVoListsFiletered.get(i).retailerCode() != null && bpdOrderVoListsFiletered.get(i).retailerCode().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;

                            if (bpdOrderVoListsFiletered.get(i).retailerName() != null && bpdOrderVoListsFiletered.get(i).retailerName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;

                            if (bpdOrderVoListsFiletered.get(i).status() != null && bpdOrderVoListsFiletered.get(i).status().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;
                            if (bpdOrderVoListsFiletered.get(i).productSku() != null && bpdOrderVoListsFiletered.get(i).productSku().toLowerCase().contains(constraint.toString().toLowerCase()))
                                match = true;

                            if (match) {
                                newList.add(bpdOrderVoListsFiletered.get(i));
                            }
                        }
                    }

                    // The count reported to the listener is the number of matching rows.
                    result.count = newList.size();
                    result.values = newList;


                }
                return result;
            }
        };
    }


    /**
     * Needs bpdOrderVoLists to be a non-null, modifiable list. It appends at the end and tells the
     * RecyclerView about that single position, so rows already bound are not rebound.
     */
    public void add(GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList newOrderList) {
        bpdOrderVoLists.add(newOrderList);
        notifyItemInserted(bpdOrderVoLists.size() - 1);
    }

    /**
     * Adds rows one at a time, each with its own insert notification.
     */
    public void addAll(List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> newOrderList) {
        for (GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList bpdOrderVoList : newOrderList) {
            add(bpdOrderVoList);
        }
    }

    /**
     * Finds the row with equals and removes only the first match. A row that is not found is
     * ignored.
     */
    public void remove(GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList bpdOrderVoList) {
        int position = bpdOrderVoLists.indexOf(bpdOrderVoList);
        if (position > -1) {
            bpdOrderVoLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first, then removes row 0 until the list is empty, sending one
     * removal notification per row.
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
     * The flag is set before the placeholder is added, so the new last row is already seen as the
     * LOADING type. The placeholder carries empty or null fields and is never shown as an order,
     * except when it is the only row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList("",""," ",null,null,null,null,"","","","","","","","","","","","","",""));
    }

    /**
     * Removes whatever row is last, so call it only while the footer is the last row. The list
     * must not be empty, because getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = bpdOrderVoLists.size() - 1;
        GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList result = getItem(position);

        if (result != null) {
            bpdOrderVoLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Indexes the shown list, which is the filtered one after a search.
     */
    public GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList getItem(int position) {
        return bpdOrderVoLists.get(position);
    }


    /**
     * Holds the views of one order row, and sends share clicks and favourite toggles on to the
     * adapter's ClickListener using the holder's current adapter position.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        TextView tvOrderLocation_one, textView_request_number, textView_product_name, textView_order_quantity, textView_order_number, textView_order_date_time, textView_status_assigned, textView_retailer_one_name, textView_retailer_one_id;
        ImageView productImage;
        public View imgForward;
        public View layout_share;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_product_name = (TextView) itemView.findViewById(R.id.textView_product_name);
            textView_order_date_time = (TextView) itemView.findViewById(R.id.textView_order_date_time);
            textView_request_number = (TextView) itemView.findViewById(R.id.textView_request_number);
            textView_order_quantity = (TextView) itemView.findViewById(R.id.textView_order_quantity);
            textView_order_number = (TextView) itemView.findViewById(R.id.textView_order_number);
            productImage = (ImageView) itemView.findViewById(R.id.productImage);
            textView_retailer_one_name = (TextView) itemView.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = (TextView) itemView.findViewById(R.id.tvOrderLocation_one);
            textView_status_assigned = (TextView) itemView.findViewById(R.id.textView_status_assigned);
            textView_retailer_one_id = (TextView) itemView.findViewById(R.id.textView_retailer_one_id);
            imgForward = itemView.findViewById(R.id.imgForward);
            layout_share = itemView.findViewById(R.id.layout_share);

            // Only the share area is wired here; the forward arrow gets its listener in
            // onBindViewHolder.
            layout_share.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Forwards a toggle only when the button is on screen, so changes made while the view
            // is hidden are not reported.
            if (compoundButton.isShown()) {
                clickListener.onFavouriteOngoing(getAdapterPosition(), b);
            }
        }

        @Override
        public void onClick(View v) {
            // The share click always passes true as the flag.
            switch (v.getId()) {
                case R.id.layout_share:
                    if (clickListener != null)
                        clickListener.onShareClick(getAdapterPosition(), true);
                    break;
            }
        }
    }

    /**
     * Holder for the progress row; its layout needs no views looked up.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks from the adapter to its host. dataPass reports the filtered row count after each
     * search, and the other two report row actions by adapter position.
     */
    public interface ClickListener {
        void dataPass(int filteredCount, int totalCount);

        void onFavouriteOngoing(int position, boolean isChecked);

        void onShareClick(int position, boolean isChecked);
    }


}
