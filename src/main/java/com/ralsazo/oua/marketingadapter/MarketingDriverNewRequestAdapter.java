/*
 * Shows driver requests as cards in a RecyclerView and lets the user search, edit, reject or
 * confirm them. The adapter keeps the list on screen plus a snapshot taken on the first search.
 * Filter results replace the on-screen list and report their count to the ClickListener. Each bind
 * copies the row's values into its ItemViewHolder. The holder's click handler uses those values,
 * or the row at its adapter position, to open an edit or summary fragment in the container
 * activity, or passes a reject to the listener. setDataSets clears the snapshot, so the next
 * search starts from the new data.
 */
package com.ralsazo.oua.marketingadapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDriverRequestsQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingDriverRequestrSummaryFragment;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.DriverRequestFragment;
import com.ralsazo.oua.views.MarketingEditOrderPlaceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves two view types: full request cards and a progress row. It also implements Filterable so a
 * search box can narrow the list by several fields at once.
 */
public class MarketingDriverNewRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final static String TAGG = MarketingDriverNewRequestAdapter.class.getName();
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Host callbacks; the filter and the reject button both check or use it, so it may be null
     * only if no search is run and reject is never tapped.
     */
    public ClickListener clickListener;
    /**
     * Must be a MarketingUserContainerActivity at click time, because the edit and confirm
     * handlers cast it to reach its fragment manager.
     */
    private Activity context;
    /**
     * The list currently displayed; every bind, count and click reads it, and publishResults
     * replaces it with the filtered list.
     */
    private List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOLists;
    /**
     * Snapshot of the full list used as the search source; null until the first filter call and
     * set back to null by setDataSets.
     */
    private List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOFilterLists;
    /**
     * When true, the last row (unless it is also the first) is drawn as the progress row instead
     * of a card.
     */
    private boolean isLoadingAdded = false;
    private boolean onBind;


    /**
     * Keeps the caller's list reference as the displayed list, so removals done here also change
     * the caller's list until a filter or setDataSets swaps it.
     */
    public MarketingDriverNewRequestAdapter(Activity context, List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOLists,
                                            ClickListener clickListener, boolean isMerge) {
        this.context = context;
        this.driverRequestsVOLists = driverRequestsVOLists;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the displayed list and drops the search snapshot, so the next filter call copies
     * this new list rather than the old one.
     */
    public void setDataSets(List<GetDriverRequestsQuery.DriverRequestsVOList> mDataSet) {
        this.driverRequestsVOLists = mDataSet;
        driverRequestsVOFilterLists = null;
        notifyDataSetChanged();
    }


    public List<GetDriverRequestsQuery.DriverRequestsVOList> getDataSet() {
        return driverRequestsVOLists;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 rows and isLoadingAdded true, position 4 gets LOADING and positions 0 to
        // 3 get ITEM; a single-row list always shows a card because position 0 is excluded.
        return (position == driverRequestsVOLists.size() - 1 && isLoadingAdded && (position != 0)) ? LOADING : ITEM;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the ITEM and LOADING ids are produced by getItemViewType, so the switch below
        // always assigns a holder in practice.
        RecyclerView.ViewHolder viewHolder = null;
        View v1;
        switch (viewType) {
            case ITEM:

                v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_driver_new_request, parent, false);
                // The row layout must contain every id ItemViewHolder looks up, including the
                // three buttons and table rows it wires clicks to, or the constructor fails on a
                // null view.
                viewHolder = new ItemViewHolder(v1);
                break;
            case LOADING:
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v1);
                break;
        }
        return viewHolder;
    }

    /**
     * Each call returns a new Filter, but all of them share the adapter's snapshot field, so the
     * search source persists across calls.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                ArrayList<GetDriverRequestsQuery.DriverRequestsVOList> updatedList = new ArrayList<>();
                // The unfiltered list is copied on the first filter call after setDataSets. Every
                // later search runs against this copy rather than against the list currently on
                // screen, so narrowing and then widening a search can bring rows back.
                if (driverRequestsVOFilterLists == null && driverRequestsVOLists != null) {
                    driverRequestsVOFilterLists = new ArrayList<>(driverRequestsVOLists);
                }

                // An empty or null query returns the whole snapshot, which restores every row
                // after a search is cleared.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = driverRequestsVOFilterLists.size();
                    results.values = driverRequestsVOFilterLists;
                } else {
                    charSequence = charSequence.toString();
                    if (driverRequestsVOFilterLists != null) {
                        // A row is kept if any one field matches. Driver name, product alias and
                        // ship-to use case-insensitive substring search, and the id uses a plain
                        // substring. For example, query "12" keeps a row with id 3120 and a driver
                        // named "Ali12".
                        for (int i = 0; i < driverRequestsVOFilterLists.size(); i++) {
                            final boolean isMatchDriverName = driverRequestsVOFilterLists.get(i).driverName() != null && driverRequestsVOFilterLists.get(i).driverName().toLowerCase().contains(charSequence.toString().toLowerCase());
                            boolean isMatchId = false;
                            if (driverRequestsVOFilterLists.get(i).parchiDetailsId() != null && String.valueOf(driverRequestsVOFilterLists.get(i).parchiDetailsId()).contains(charSequence.toString())) {
                                isMatchId = true;
                            }
                            boolean isContainProductAlias = false;
                            if (driverRequestsVOFilterLists.get(i).productAlias() != null && driverRequestsVOFilterLists.get(i).productAlias().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                isContainProductAlias = true;
                            }
                            boolean isContainShipTo = false;
                            if (driverRequestsVOFilterLists.get(i).shippingLocationValue() != null && driverRequestsVOFilterLists.get(i).shippingLocationValue().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                isContainShipTo = true;
                            }

                            boolean isContainQuantity = false;
                            // Quantity is compared only when the query is all digits, so
                            // Double.valueOf never sees letters. For example, query "25" is parsed
                            // to 25.0 and checked against the row's quantity through
                            // Utility.compareFloatNum.
                            if (driverRequestsVOFilterLists.get(i).quantity() != null && Utility.isDigitsOnly(charSequence.toString())) {
                                if (Utility.compareFloatNum(driverRequestsVOFilterLists.get(i).quantity(),Double.valueOf(charSequence.toString()))) {
                                    isContainQuantity = true;
                                }
                            }
                            if (isMatchDriverName||isMatchId || isContainProductAlias||isContainShipTo||isContainQuantity) {
                                updatedList.add(driverRequestsVOFilterLists.get(i));
                            }
                        }
                    }
                    results.count = updatedList.size();
                    results.values = updatedList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list becomes the displayed list, so later binds, clicks and
                // removals index into the filtered rows, not the snapshot.
                driverRequestsVOLists = (ArrayList<GetDriverRequestsQuery.DriverRequestsVOList>) results.values;
                notifyDataSetChanged();
                if (MarketingDriverNewRequestAdapter.this.clickListener != null) {
                    if (results != null) {
                        // Reports the number of matching rows to the host with a fixed second
                        // argument of 11 after every filter pass.
                        MarketingDriverNewRequestAdapter.this.clickListener.dataPass(results.count, 11);
                    }
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        onBind = true;
        switch (getItemViewType(position)) {
            case ITEM:
                final ItemViewHolder baseViewHolder = (ItemViewHolder) holder;

                // While the shared static merge flag on DriverRequestFragment is set, editing and
                // the mark-completed row are disabled. Both are re-enabled on every bind
                // otherwise, because recycled holders keep their earlier state.
                if (DriverRequestFragment.isMerge){
                    baseViewHolder.button_edit.setEnabled(false);
                    baseViewHolder.tblrNewRequestMarkCompleted.setEnabled(false);

                }else {
                    baseViewHolder.button_edit.setEnabled(true);
                    baseViewHolder.tblrNewRequestMarkCompleted.setEnabled(true);
                }
                if (driverRequestsVOLists.get(position).orderStatus() != null) {
                    if (driverRequestsVOLists.get(position).orderStatus() != null) {
                        // The placed date string must be non-null and contain a "T". Text before
                        // it is the date and is reformatted as "dd MMM yy". Text after it is the
                        // time and goes through AppConstants.convertTimeZone.
                        String str = driverRequestsVOLists.get(position).orderPlacedDate();
                        String[] parts = str.split("T");
                        String orderDate = parts[0];
                        orderDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", orderDate);

                        String orderTime = parts[1];
                        String sourcelocation = "\\.";
                        orderTime.split(sourcelocation);
                        orderTime = AppConstants.convertTimeZone(orderTime);

                        // Shown as "TIME | date" and also kept in the holder so the confirm button
                        // can pass the same text to the summary fragment.
                        baseViewHolder.tvNewRequestDateTime.setText(orderTime.toUpperCase() + " | " + orderDate);
                        baseViewHolder.deliveryDateTime = new StringBuilder();
                        baseViewHolder.deliveryDateTime.append(orderTime.toUpperCase() + " | " + orderDate);
                    }
                }
                // Card fields and the holder values used by the click actions are filled in for
                // every row; a missing driver name shows the "not available" text.
                if (driverRequestsVOLists.get(position) != null) {
                    baseViewHolder.tvNewRequestProduct.setText(driverRequestsVOLists.get(position).productAlias() != null ? driverRequestsVOLists.get(position).productAlias() : context.getResources().getString(R.string.not_available));
                    // These holder fields are read later by the confirm handler, so they must be
                    // refreshed on each bind or a recycled card would confirm another row's data.
                    baseViewHolder.productName = driverRequestsVOLists.get(position).productAlias();
                    baseViewHolder.ShipTo = driverRequestsVOLists.get(position).shippingLocationValue();
                    baseViewHolder.ultratechVehicle = driverRequestsVOLists.get(position).deliveryVehicleType();
                    baseViewHolder.quantity = driverRequestsVOLists.get(position).quantity();
                    baseViewHolder.contactNumber = driverRequestsVOLists.get(position).deliveryContactNumber();
                    baseViewHolder.address = driverRequestsVOLists.get(position).deliveryAddressLine1();
                    baseViewHolder.truckNumber = driverRequestsVOLists.get(position).vehicleNumber();
                    baseViewHolder.contactPerson = driverRequestsVOLists.get(position).deliveryContactName();
                    baseViewHolder.tvNewRequestDriverName.setText(driverRequestsVOLists.get(position).driverName() != null ? driverRequestsVOLists.get(position).driverName() : context.getResources().getString(R.string.not_available));

                    baseViewHolder.tvNewRequestDestination.setText(driverRequestsVOLists.get(position).shippingLocationValue() != null ? driverRequestsVOLists.get(position).shippingLocationValue() : context.getResources().getString(R.string.not_available));
                    // Builds a one-line address by appending each non-empty later line after a
                    // comma. For example, lines "Plot 4", "Main Rd" and "" give "Plot 4, Main Rd".
                    if (driverRequestsVOLists.get(position).deliveryAddressLine1() != null && !driverRequestsVOLists.get(position).deliveryAddressLine1().equalsIgnoreCase("")) {
                        baseViewHolder.address = driverRequestsVOLists.get(position).deliveryAddressLine1();
                    }
                    if (driverRequestsVOLists.get(position).deliveryAddressLine2() != null && !driverRequestsVOLists.get(position).deliveryAddressLine2().equalsIgnoreCase("")) {
                        baseViewHolder.address = baseViewHolder.address + ", " + driverRequestsVOLists.get(position).deliveryAddressLine2();
                    }
                    if (driverRequestsVOLists.get(position).deliveryAddressLine3() != null && !driverRequestsVOLists.get(position).deliveryAddressLine3().equalsIgnoreCase("")) {
                        baseViewHolder.address = baseViewHolder.address + ", " + driverRequestsVOLists.get(position).deliveryAddressLine3();
                    }
                    if (driverRequestsVOLists.get(position).quantity() != null) {
                        Double temp = driverRequestsVOLists.get(position).quantity();

                        // The Double is shown with Java's default formatting plus a trailing
                        // space, so 25 appears as "25.0 ".
                        baseViewHolder.tvNewRequestProductQuantity.setText(temp + " ");
                    }
                    if (driverRequestsVOLists.get(position).parchiDetailsId() != null) {
                        // The id is kept as a string for the summary screen and shown in the card
                        // title as "Request #" followed by the id.
                        baseViewHolder.parchiId = String.valueOf(driverRequestsVOLists.get(position).parchiDetailsId());
                        baseViewHolder.tvNewRequestNumber.setText("Request #" + driverRequestsVOLists.get(position).parchiDetailsId());
                    }
                }

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) baseViewHolder.crdOrderNewRequest.getLayoutParams();
                // Sets the card margins in raw pixels on every bind: 35 on the left, top and right
                // and 10 at the bottom.
                layoutParams.setMargins(35, 35, 35, 10);
                baseViewHolder.crdOrderNewRequest.requestLayout();

                break;
            case LOADING:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return driverRequestsVOLists != null ? driverRequestsVOLists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot, not the request, when rows move.
        return position;
    }

    /**
     * Removes by equality lookup in the displayed list and notifies only that one slot, which lets
     * the RecyclerView animate the removal; nothing changes when indexOf gives -1.
     */
    public void remove(GetDriverRequestsQuery r) {
        int position = driverRequestsVOLists.indexOf(r);
        if (position > -1) {
            driverRequestsVOLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Clears the footer flag first so getItemViewType stops reporting LOADING, then drops the last
     * element of the displayed list. The list must be non-empty, since an empty list gives
     * position -1.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = driverRequestsVOLists.size() - 1;
        GetDriverRequestsQuery.DriverRequestsVOList item = getItem(position);

        if (item != null) {
            driverRequestsVOLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads straight from the displayed list, so positions refer to the filtered rows after a
     * search.
     */
    public GetDriverRequestsQuery.DriverRequestsVOList getItem(int position) {
        return driverRequestsVOLists.get(position);

    }

    /**
     * Holder for the progress row; binding does nothing for it, so the layout alone is what is
     * shown.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one card's views plus copies of the row's values set during binding. The confirm
     * action reads those copies, while edit and reject use the adapter position.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView crdOrderNewRequest;
        private ImageView imgNewRequestIcon, imgReject, imgMark;
        private TextView tvNewRequestTraderName, tvNewRequestDriverName, tvNewRequestNumber, tvNewRequestDateTime, tvNewRequestProduct, tvNewRequestQuantity, tvNewRequestDestination, tvNewRequestMarkCompleted, tvNewRequestMarkReject, tvNewRequestProductQuantity;
        private TableRow tblrNewRequestPlaceOrder, tblrNewRequestMarkCompleted, tblrNewRequestMarkReject;
        private Button button_reject, button_confirm, button_edit;
        /**
         * Filled in by onBindViewHolder; specialInstruction and stoDocumentNumber are not assigned
         * there, so they stay null when passed on.
         */
        private String parchiId, specialInstruction, stoDocumentNumber, contactPerson, productName, ShipTo, ultratechVehicle, address, contactNumber, truckNumber;
        private Double quantity;
        private StringBuilder deliveryDateTime;

        /**
         * Every button and table row sends its clicks to onClick; only the three button ids have
         * cases there, so taps on the table rows do nothing.
         */
        public ItemViewHolder(View view) {
            super(view);
            crdOrderNewRequest = view.findViewById(R.id.crdOrderNewRequest);
            imgNewRequestIcon = view.findViewById(R.id.imgNewRequestIcon);
            tvNewRequestTraderName = view.findViewById(R.id.tvNewRequestTraderName);
            tvNewRequestDriverName = view.findViewById(R.id.tvNewRequestDriverName);
            tvNewRequestNumber = view.findViewById(R.id.tvNewRequestNumber);
            tvNewRequestDateTime = view.findViewById(R.id.tvNewRequestDateTime);
            tvNewRequestProduct = view.findViewById(R.id.tvNewRequestProduct);
            tvNewRequestQuantity = view.findViewById(R.id.tvNewRequestQuantity);
            tvNewRequestDestination = view.findViewById(R.id.tvNewRequestDestination);
            tvNewRequestMarkCompleted = view.findViewById(R.id.tvNewRequestMarkCompleted);
            tvNewRequestMarkReject = view.findViewById(R.id.tvNewRequestMarkReject);
            tvNewRequestProductQuantity = view.findViewById(R.id.tvNewRequestProductQuantity);

            tblrNewRequestPlaceOrder = view.findViewById(R.id.tblrNewRequestPlaceOrder);
            tblrNewRequestMarkCompleted = view.findViewById(R.id.tblrNewRequestMarkCompleted);
            tblrNewRequestMarkReject = view.findViewById(R.id.tblrNewRequestMarkReject);

            button_reject = view.findViewById(R.id.button_reject);
            button_reject.setOnClickListener(this);
            button_confirm = view.findViewById(R.id.button_confirm);
            button_confirm.setOnClickListener(this);
            button_edit = view.findViewById(R.id.button_edit);
            button_edit.setOnClickListener(this);
            tblrNewRequestPlaceOrder.setOnClickListener(this);
            tblrNewRequestMarkCompleted.setOnClickListener(this);
            tblrNewRequestMarkReject.setOnClickListener(this);
        }

        private void showSummary() {
            Bundle bundle = new Bundle();
            bundle.putString("productName", productName);
            bundle.putString("ShipTo", ShipTo);
            bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
            bundle.putString("ultratechVehicle", ultratechVehicle);
            bundle.putString("contactNumber", contactNumber);
            bundle.putString("address", address);
            bundle.putString("specialInstruction", specialInstruction);
            bundle.putString("truckNumber", truckNumber);
            bundle.putDouble("quantity", quantity);
        }

        @Override
        public void onClick(View v) {
            // The view id picks the action: edit opens the edit fragment, reject defers to the
            // host listener, and confirm opens the summary fragment.
            switch (v.getId()) {
                case R.id.button_edit:
                    // Copies every field of the row at the current adapter position into a new
                    // DriverRequestsVOList. The copy is then serialized with Gson and passed to
                    // the edit screen. A tap while the position is NO_POSITION (-1), for example
                    // during a layout change, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    GetDriverRequestsQuery.DriverRequestsVOList dataModel = new GetDriverRequestsQuery.DriverRequestsVOList(
                            driverRequestsVOLists.get(getAdapterPosition()).__typename(),
                            driverRequestsVOLists.get(getAdapterPosition()).parchiDetailsId(),
                            driverRequestsVOLists.get(getAdapterPosition()).sapCode(),
                            driverRequestsVOLists.get(getAdapterPosition()).shippingLocation(),
                            driverRequestsVOLists.get(getAdapterPosition()).shippingLocationValue(),
                            driverRequestsVOLists.get(getAdapterPosition()).productType(),
                            driverRequestsVOLists.get(getAdapterPosition()).productAlias(),
                            driverRequestsVOLists.get(getAdapterPosition()).source(),
                            driverRequestsVOLists.get(getAdapterPosition()).quantity(),
                            driverRequestsVOLists.get(getAdapterPosition()).orderStatus(),
                            driverRequestsVOLists.get(getAdapterPosition()).orderPlacedDate(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryVehicleType(),
                            driverRequestsVOLists.get(getAdapterPosition()).vehicleNumber(),
                            driverRequestsVOLists.get(getAdapterPosition()).driverName(),
                            driverRequestsVOLists.get(getAdapterPosition()).driverMobileNumber(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryDate(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryTimeSlotId(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryTimeSlot(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryAddressLine1(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryAddressLine2(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryAddressLine3(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryContactNumber(),
                            driverRequestsVOLists.get(getAdapterPosition()).deliveryContactName(),
                            driverRequestsVOLists.get(getAdapterPosition()).pincode(),
                            driverRequestsVOLists.get(getAdapterPosition()).updationDate()
                    );

                    // Finds the order tabs fragment by tag and adds the edit screen to the
                    // frameOrderContainer of that fragment's parent manager. It gets the source
                    // "DriverNewRequest" and the JSON copy of the row, under the tag
                    // FRAGMENT_EDIT_DRIVER_REQUEST.
                    Fragment fragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    MarketingEditOrderPlaceFragment mEditOrder = (MarketingEditOrderPlaceFragment) MarketingEditOrderPlaceFragment.getInstance("DriverNewRequest", new Gson().toJson(dataModel));
                    AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, mEditOrder, "FRAGMENT_EDIT_DRIVER_REQUEST", "FRAGMENT_EDIT_DRIVER_REQUEST");

                    break;
                case R.id.button_reject:
                    // Leaves the reject flow to the host, passing the adapter position and true.
                    // That position indexes the displayed list, so it is a filtered position while
                    // a search is active.
                    MyLog.showLogE(TAGG, "reject cart perchi id" + getAdapterPosition());
                    clickListener.onRejectDriverRequest(getAdapterPosition(), true);
                    break;
                case R.id.button_confirm:
                    // Swaps the summary fragment into frameOrderContainer using the holder values
                    // from the last bind; nothing happens if the order tabs fragment is not found.
                    fragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragment != null) {
                        FragmentTransaction fragmentTransaction = fragment.getParentFragmentManager().beginTransaction();
                        MarketingDriverRequestrSummaryFragment mOrderSummary = MarketingDriverRequestrSummaryFragment.getInstance("", parchiId, "", productName, "", ShipTo, ultratechVehicle, address, specialInstruction, truckNumber, quantity, contactNumber, deliveryDateTime, contactPerson, "", "");
                        fragmentTransaction.replace(R.id.frameOrderContainer, mOrderSummary);
                        fragmentTransaction.commit();
                    }
                    break;
            }
        }

    }

    /**
     * Callbacks the host implements: the filter calls dataPass with the match count, and the
     * reject button calls onRejectDriverRequest with the row position.
     */
    public interface ClickListener {
        public void onItemsSelected(String selectedItemsString, boolean isMarkCompleted);

        void dataPass(int data, int position);

        void onRejectDriverRequest(int data, boolean onReject);

    }

}
