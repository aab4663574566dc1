/*
 * Feeds a RecyclerView with dispatched BPD orders: one row per order, an optional progress row at
 * the end, and a search text that narrows the rows. Two list references carry the state.
 * bpdOrderVoLists is what the RecyclerView counts and binds, and bpdOrderVoListFiletered is the
 * source the filter searches. setDataSets points both at the same list, while a non-empty search
 * swaps bpdOrderVoLists for a new list. The paging helpers append a placeholder entry and set
 * isLoadingAdded, so getItemViewType draws that last entry as a spinner until removeLoadingFooter
 * takes it off.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrdersByBpdCodeQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.SelectedBPDOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class BPDDispatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final String TAGG = BPDDispatchListAdapter.class.getCanonicalName();

    /**
     * Used for string resources and, on a forward tap, to reach the host activity's fragment
     * manager; only ContainerActivity and MarketingUserContainerActivity hosts lead anywhere.
     */
    private Activity context;
    private AppSharedPreferences preferences;
    /**
     * May be null; each place that calls it checks first.
     */
    private DispatchedListener listener;
    /**
     * The list the RecyclerView counts, binds and indexes; getItem, remove, clear and the footer
     * methods all work on it, and each filter pass replaces it with its result.
     */
    private List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoLists;

    /**
     * Holds the list the filter searches, not a filtered one. It is the same object as
     * bpdOrderVoLists after setDataSets or an empty-query filter, and a separate list only after a
     * non-empty search has replaced bpdOrderVoLists.
     */
    private List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoListFiletered;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; while true, the last
     * entry is drawn with the progress layout.
     */
    private boolean isLoadingAdded = false;
    /**
     * View types returned by getItemViewType and switched on when creating and binding rows.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * No list is set yet, so getItemCount is 0 and add, remove and getItem fail until setDataSets
     * or setBpdOrderVoLists supplies one.
     */
    public BPDDispatchListAdapter(Activity context, DispatchedListener listener) {

        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.listener = listener;
    }

    /**
     * Returns the live shown list, not a copy, so while a search is active it is the filter's
     * result.
     */
    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> getDataSet() {
        return bpdOrderVoLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.row_bpd_order_list_dispatched, parent, false);
                viewHolder = new ItemViewHolder(viewItem);
                break;
            case LOADING:
                View viewLoading = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last entry can be the footer, only while isLoadingAdded is set, and never at
        // position 0. With 5 orders plus the placeholder (size 6), position 5 is LOADING. With
        // only the placeholder (size 1), position 0 is bound as an ordinary row whose empty fields
        // blank or hide its views. This is called only when getItemCount is above 0, so the list
        // is non-null here.
        return (position == bpdOrderVoLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder holder = (ItemViewHolder) viewHolder;

                // Skips binding when the position is outside the current list, leaving the
                // recycled row's old text.
                if (!(bpdOrderVoLists == null || bpdOrderVoLists.size() <= position)) {
                    GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList data = bpdOrderVoLists.get(position);
                    if (data != null) {
                        // Empty values clear the text left over from a recycled row.
                        if (!TextUtils.isEmpty(data.orderRefNo())) {
                            holder.textView_request_number.setText(data.orderRefNo());
                        } else {
                            holder.textView_request_number.setText("");
                        }
                        // Each date value must contain a T. The part before the first T goes to
                        // getCurrentMonthWithYear with pattern dd MMM yy. The part after it is cut
                        // at the first dot, so "10:15:30.250" becomes "10:15:30", and that goes to
                        // convertTime. The row then shows the time upper-cased, a bar, and the
                        // date.
                        if (data.dispatchedDate() != null && !TextUtils.isEmpty(data.dispatchedDate())) {
                            holder.textView_request_date_time.setVisibility(View.VISIBLE);

                            String mixTime = data.dispatchedDate();
                            String[] splitMixTime = mixTime.split("T");
                            String expectedDate = splitMixTime[0];
                            String formattedDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", expectedDate);
                            String secondSplit = splitMixTime[1];
                            String[] shortTime = secondSplit.split("\\.");
                            String expectedTime = shortTime[0];
                            String formattedTime = AppConstants.convertTime(expectedTime);

                            holder.textView_request_date_time.setText(formattedTime.toUpperCase() + " | " + formattedDate);
                        } else {
                            holder.textView_request_date_time.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.orderId())) {
                            holder.textView_order_number.setText(data.orderId());
                        } else {
                            holder.textView_order_number.setText("");
                        }
                        // Same parsing and layout as the dispatched date, applied to the order
                        // placed date.
                        if (data.orderPlacedDate() != null && !TextUtils.isEmpty(data.orderPlacedDate())) {
                            holder.textView_order_date_time.setVisibility(View.VISIBLE);

                            String mixTime = data.orderPlacedDate();
                            String[] splitMixTime = mixTime.split("T");
                            String expectedDate = splitMixTime[0];
                            String formattedDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", expectedDate);
                            String secondSplit = splitMixTime[1];
                            String[] shortTime = secondSplit.split("\\.");
                            String expectedTime = shortTime[0];
                            String formattedTime = AppConstants.convertTime(expectedTime);

                            holder.textView_order_date_time.setText(formattedTime.toUpperCase() + " | " + formattedDate);
                        } else {
                            holder.textView_order_date_time.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(data.invoiceNo())) {
                            holder.textView_invoice_number.setText(data.invoiceNo());
                        } else {
                            holder.textView_invoice_number.setText("");
                        }
                        // Same parsing and layout again, for the invoice date.
                        if (data.invoiceDate() != null && !TextUtils.isEmpty(data.invoiceDate())) {
                            holder.textView_invoice_date_time.setVisibility(View.VISIBLE);

                            String mixTime = data.invoiceDate();
                            String[] splitMixTime = mixTime.split("T");
                            String expectedDate = splitMixTime[0];
                            String formattedDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", expectedDate);
                            String secondSplit = splitMixTime[1];
                            String[] shortTime = secondSplit.split("\\.");
                            String expectedTime = shortTime[0];
                            String formattedTime = AppConstants.convertTime(expectedTime);

                            holder.textView_invoice_date_time.setText(formattedTime.toUpperCase() + " | " + formattedDate);
                        } else {
                            holder.textView_invoice_date_time.setVisibility(View.GONE);
                        }
                        // INVISIBLE keeps the retailer id's space in the layout, unlike the GONE
                        // used for the name and city views below.
                        if (!TextUtils.isEmpty(data.retailerCode())) {
                            holder.textView_retailer_one_id.setVisibility(View.VISIBLE);
                            holder.textView_retailer_one_id.setText(data.retailerCode());
                        } else {
                            holder.textView_retailer_one_id.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.retailerName())) {
                            holder.textView_retailer_one_name.setVisibility(View.VISIBLE);
                            holder.textView_retailer_one_name.setText(data.retailerName());
                        } else {
                            holder.textView_retailer_one_name.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(data.city())) {
                            holder.tvOrderLocation_one.setVisibility(View.VISIBLE);
                            holder.tvOrderLocation_one.setText(data.city());
                        } else {
                            holder.tvOrderLocation_one.setVisibility(View.GONE);
                        }
                        // Plant and ship-to are never hidden; an empty value shows the
                        // not_available string instead.
                        if (!TextUtils.isEmpty(data.source())) {
                            holder.textView_plant.setText(data.source());
                        } else {
                            holder.textView_plant.setText(context.getResources().getString(R.string.not_available));
                        }

                        // Ship-to shows the same city value that tvOrderLocation_one shows.
                        if (!TextUtils.isEmpty(data.city())) {
                            holder.textView_shipto.setText(data.city());
                        } else {
                            holder.textView_shipto.setText(context.getResources().getString(R.string.not_available));
                        }
                        // Leaves the switch, the same as the break after the enclosing if blocks.
                        break;
                    }
                }
                break;
            // The progress layout carries no order data, so nothing is bound.
            case LOADING:
                // Do nothing
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds nothing before a list is set.
        return bpdOrderVoLists != null ? bpdOrderVoLists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an order's id changes whenever rows before it are added or
        // removed.
        return (long) position;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android's Filter runs performFiltering on a worker
        // thread and publishResults on the UI thread, so the source list is read off the UI
        // thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // After this, bpdOrderVoLists is the filtered list (or the shared unfiltered one
                // for an empty query), so add, remove and the footer methods act on whatever the
                // last filter produced; add and removeLoadingFooter change the unfiltered list too.
                bpdOrderVoLists = (ArrayList<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values

                // Reports the number of entries now shown, with the fixed category value 11.
                if (listener != null && results != null) {
                    listener.dataPass(results.count, 11);
                }
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> filteredArrList = new ArrayList<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList>();

                // The unfiltered list is copied once, on the first filter run after setDataSets
                // left it null; later runs keep filtering that snapshot, which add() also extends
                // while a search is shown.
                if (bpdOrderVoListFiletered == null && bpdOrderVoLists != null) {
                    bpdOrderVoListFiletered = new ArrayList<>(bpdOrderVoLists); // saves the original data in bpdOrderVoListFiletered
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null or empty returns the original values
                 *  else does the Filtering and returns filteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = bpdOrderVoListFiletered != null ? bpdOrderVoListFiletered.size() : 0;
                    results.values = bpdOrderVoListFiletered;
                } else {
                    // Matching is a case-sensitive substring test of the query against orderId,
                    // orderRefNo, invoiceNo, retailerName, source and city; a hit in any one field
                    // keeps the entry. For query "45", an entry with orderId "A1452" is kept.
                    // retailerCode and the dates are not searched. The loading placeholder holds
                    // only empty strings, so any non-empty query drops it.
                    constraint = constraint.toString();
                    if (bpdOrderVoListFiletered != null) {
                        for (int i = 0; i < bpdOrderVoListFiletered.size(); i++) {
                            boolean matched = false;
                            GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList bpdOrderVoList = bpdOrderVoListFiletered.get(i);
                            // Null entries stay unmatched and are left out of the result.
                            if (bpdOrderVoList != null) {
                                // If reading a field throws, the stack trace is printed, the entry
                                // keeps whatever match was found before the throw, and the loop
                                // goes on to the next entry.
                                try {
                                    if (bpdOrderVoList.orderId() != null
                                            && String.valueOf(bpdOrderVoList.orderId()).contains(constraint.toString())) {
                                        matched = true;
                                    } else {
                                        matched = false;
                                    }

                                    if (bpdOrderVoList.orderRefNo() != null
                                            && String.valueOf(bpdOrderVoList.orderRefNo()).contains(constraint.toString())) {
                                        matched = true;
                                    }
                                    if (bpdOrderVoList.invoiceNo() != null
                                            && String.valueOf(bpdOrderVoList.invoiceNo()).contains(constraint.toString())) {
                                        matched = true;
                                    }
                                    if (bpdOrderVoList.retailerName() != null
                                            && String.valueOf(bpdOrderVoList.retailerName()).contains(constraint.toString())) {
                                        matched = true;
                                    }
                                    if (bpdOrderVoList.source() != null
                                            && String.valueOf(bpdOrderVoList.source()).contains(constraint.toString())) {
                                        matched = true;
                                    }
                                    if (bpdOrderVoList.city() != null
                                            && String.valueOf(bpdOrderVoList.city()).contains(constraint.toString())) {
                                        matched = true;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (matched) {
                                // Kept entries stay in their order from the source list.
                                filteredArrList.add(bpdOrderVoListFiletered.get(i));
                            }
                        }
                    }


                    // set the Filtered result to return
                    results.count = filteredArrList.size();
                    results.values = filteredArrList;
                }
                return results;
            }
        };
    }

    /**
     * Holds one order row's views; taps on the forward icon and on the share area both reach
     * onClick.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_request_number, textView_request_date_time, textView_order_number, textView_order_date_time, textView_invoice_number, textView_invoice_date_time;
        TextView textView_retailer_one_id, textView_retailer_one_name, tvOrderLocation_one, textView_plant, textView_shipto;
        View imgForward, layout_share;

        public ItemViewHolder(View view) {
            super(view);
            textView_request_number = (TextView) view.findViewById(R.id.textView_request_number);
            textView_request_date_time = (TextView) view.findViewById(R.id.textView_request_date_time);
            textView_order_number = (TextView) view.findViewById(R.id.textView_order_number);
            textView_order_date_time = (TextView) view.findViewById(R.id.textView_order_date_time);
            textView_invoice_number = (TextView) view.findViewById(R.id.textView_invoice_number);
            textView_invoice_date_time = (TextView) view.findViewById(R.id.textView_invoice_date_time);
            textView_retailer_one_id = (TextView) view.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = (TextView) view.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = (TextView) view.findViewById(R.id.tvOrderLocation_one);
            textView_plant = (TextView) view.findViewById(R.id.textView_plant);
            textView_shipto = (TextView) view.findViewById(R.id.textView_shipto);
            imgForward = view.findViewById(R.id.imgForward);
            imgForward.setOnClickListener(this);

            layout_share = view.findViewById(R.id.layout_share);
            layout_share.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.layout_share:
                    if (listener != null) {
                        // Hands the listener the current adapter position, with true marking the
                        // dispatched list; the listener looks the entry up itself.
                        listener.onShareClick(getAdapterPosition(), true);
                    }
                    break;
                case R.id.imgForward:
                    // The entry is read from the shown list, so during a search the position
                    // refers to the filtered result.
                    int position = getAdapterPosition();
                    if (bpdOrderVoLists != null && bpdOrderVoLists.size() > position) {
                        GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList bpdOrderVoList = bpdOrderVoLists.get(position);
                        if (bpdOrderVoList != null) {
                            Fragment orderTabsFragment = null;
                            if (context != null) {
                                // Only these two host types are searched for the fragment tagged
                                // FRAGMENT_ORDER_TABS; any other host, or no such fragment, makes
                                // the tap do nothing.
                                if (context instanceof ContainerActivity) {
                                    orderTabsFragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                                } else if (context instanceof MarketingUserContainerActivity) {
                                    orderTabsFragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                                }
                            }
                            if (orderTabsFragment != null) {
                                // The whole entry goes to the detail screen as a Gson JSON string,
                                // together with the DISPATCHED mode.
                                Gson gson = new Gson();
                                String objStr = gson.toJson(bpdOrderVoList);
                                Fragment fragment = SelectedBPDOrderDetailFragment.getInstance("DISPATCHED", objStr);

                                // The detail fragment is added through the tabs fragment's parent
                                // fragment manager into frameOrderContainer, passing
                                // FRAGMENT_SELECTED_ORDER_DETAIL for both the tag and the last
                                // argument.
                                AppConstants.addNestedChildFragment(orderTabsFragment.getParentFragmentManager(), R.id.frameOrderContainer, fragment, "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");

                            }
                        }
                    }

                    break;

            }
        }
    }

    /**
     * Throws if no list has been set yet; the list must also be mutable. While a search shows its
     * own list, the row also goes into the unfiltered list, so clearing the search keeps it.
     */
    public void add(GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList mc) {
        bpdOrderVoLists.add(mc);
        if (bpdOrderVoListFiletered != null && bpdOrderVoListFiletered != bpdOrderVoLists) {
            bpdOrderVoListFiletered.add(mc);
        }
        // The new entry's position is the last index after the append.
        notifyItemInserted(bpdOrderVoLists.size() - 1);
    }

    /**
     * Both fields refer to the caller's list object, so later add, remove and clear calls change
     * that list. Any search shown before the call is dropped, and the whole new list is shown and
     * redrawn.
     */
    public void setDataSets(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoListss) {

        bpdOrderVoLists = bpdOrderVoListss;
        bpdOrderVoListFiletered = bpdOrderVoListss;
        notifyDataSetChanged();
    }

    /**
     * Swaps the shown list for items and redraws everything; the search source and isLoadingAdded
     * are left as they were.
     */
    public void updateOriginalList(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> items, GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList filtereditem) {
        bpdOrderVoLists = items;
        if (bpdOrderVoListFiletered != null && bpdOrderVoListFiletered.size() > 0 && filtereditem != null) {
            for (int i = 0; i < bpdOrderVoListFiletered.size(); i++) {
                GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList temp = bpdOrderVoListFiletered.get(i);

            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same live list as getDataSet.
     */
    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> getBpdOrderVoLists() {
        return bpdOrderVoLists;
    }

    /**
     * Replaces the shown list without notifying the RecyclerView, so the caller must call a notify
     * method itself; the search source is left as it was.
     */
    public void setBpdOrderVoLists(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoLists) {
        this.bpdOrderVoLists = bpdOrderVoLists;
    }

    /**
     * Each item goes through add, so each gets its own insert notification and is mirrored into a
     * separate search source; a null argument throws.
     */
    public void addAll(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> moveResults) {
        for (GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList result : moveResults) {
            add(result);
        }
    }

    /**
     * indexOf relies on the entry type's equals and removes only the first match; an item not in
     * the list does nothing. The search source is not touched, so a removed order returns when a
     * search is rerun or cleared, unless both fields hold the same list.
     */
    public void remove(GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList item) {
        int position = bpdOrderVoLists.indexOf(item);
        if (position > -1) {
            bpdOrderVoLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the front one entry at a time, each with notifyItemRemoved(0). After
     * setDataSets this also empties the caller's list, since the shown list is that same object. A
     * null list counts as empty, so the loop ends at once.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * The loading placeholder counts, so the adapter is not empty while only the footer is
     * present.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The flag is set before add, so the inserted position already reports LOADING when the
     * RecyclerView binds it. The placeholder has empty strings and 0 for its one numeric field.
     * Going through add, it is also appended to a separate search source.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList("", "", "", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Assumes the footer is still the last entry; if the list was replaced or filtered since
        // addLoadingFooter, this removes whatever order is last. An empty list gives -1 and
        // getItem throws. While a search is shown, the unfiltered list's last entry, the footer
        // add() put there, goes too.
        int position = bpdOrderVoLists.size() - 1;
        GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList result = getItem(position);

        // Only a null last entry skips the removal.
        if (result != null) {
            bpdOrderVoLists.remove(position);
            if (bpdOrderVoListFiletered != null && bpdOrderVoListFiletered != bpdOrderVoLists) {
                bpdOrderVoListFiletered.remove(bpdOrderVoListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads the shown list directly; it throws on a null list or a position outside 0 to size
     * minus 1.
     */
    public GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList getItem(int position) {
        return bpdOrderVoLists.get(position);
    }

    /**
     * Implemented by the screen that hosts the list; it receives share taps and filter result
     * counts.
     */
    public interface DispatchedListener {
        /**
         * This adapter always passes true for isdispatched.
         */
        void onShareClick(int position, boolean isdispatched);

        /**
         * Called after each filter pass with the number of entries now shown; this adapter always
         * passes 11 as category.
         */
        void dataPass(int dataSize, int category);
    }

    /**
     * Wraps the item_progress layout; onBindViewHolder binds nothing to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }
}
