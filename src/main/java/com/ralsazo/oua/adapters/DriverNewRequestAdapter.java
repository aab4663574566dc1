/*
 * Shows driver delivery requests in a RecyclerView, with a text search and per-row buttons that
 * reject, confirm or edit a request. Rows are drawn from driverRequestsVOLists; the Filter from
 * getFilter searches a snapshot of that list, swaps the filtered result in and reports the match
 * count through ClickListener.dataPass. Reject hands the adapter position to the listener, while
 * confirm and edit open a new screen inside the order-tabs fragment of the hosting activity. When
 * isLoadingAdded is true, the last slot is drawn as a progress row, and removeLoadingFooter clears
 * that flag and drops the last list entry.
 */
package com.ralsazo.oua.adapters;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDriverRequestsQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.DriverRequestFragment;
import com.ralsazo.oua.views.DriverRequestSummaryFragment;
import com.ralsazo.oua.views.EditDriverPlaceOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Both row kinds share the generic ViewHolder type, so onBindViewHolder casts the holder according
 * to the view type.
 */
public class DriverNewRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Log tag, used when the reject button is tapped.
     */
    private static final String TAGG = DriverNewRequestAdapter.class.getName();
    /**
     * Source of every drawn row. setDataSets and each filter publish replace it as a whole, while
     * remove and removeLoadingFooter change it in place.
     */
    private List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOLists;
    /**
     * Supplies string resources and the fragment manager. Confirm and edit only navigate when this
     * is a ContainerActivity or a MarketingUserContainerActivity.
     */
    private Activity context;
    /**
     * publishResults checks this for null, but the reject button calls it directly, so it must be
     * set whenever rows can be tapped.
     */
    public ClickListener clickListener;
    /**
     * Starts false. While true, the last position of a list with more than one element is drawn as
     * the progress row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Search snapshot. It is null until the first filter run and is set back to null by
     * setDataSets.
     */
    private List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOFilterLists;
    /**
     * View type values returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean onBind;

    /**
     * The list is kept by reference, so the caller's list and the drawn rows are one object until
     * setDataSets or a filter publish replaces it.
     */
    public DriverNewRequestAdapter(Activity context, List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOLists, ClickListener clickListener, boolean isMerge) {
        this.context = context;
        this.driverRequestsVOLists = driverRequestsVOLists;
        this.clickListener = clickListener;
    }
    /**
     * Redraws every row. Any active search text is not reapplied here, so the new list shows
     * unfiltered until the filter runs again.
     */
    public void setDataSets(List<GetDriverRequestsQuery.DriverRequestsVOList> driverRequestsVOLists) {
        this.driverRequestsVOLists = driverRequestsVOLists;
        driverRequestsVOFilterLists = null;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. After a search this is the filtered list, not the full data.
     */
    public List<GetDriverRequestsQuery.DriverRequestsVOList> getDataSet() {
        return driverRequestsVOLists;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 elements and isLoadingAdded true, position 4 becomes LOADING and that element is
        // not drawn. With 1 element, position 0 stays ITEM because of the position != 0 test.
        return (position == driverRequestsVOLists.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, but all of them share this adapter's two list fields.
        // Android runs performFiltering off the main thread and publishResults on it.
        return new Filter() {
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty search the value is the snapshot object itself, so a later remove
                // or removeLoadingFooter also changes the snapshot. Every result here is an
                // ArrayList, which makes the cast hold.
                driverRequestsVOLists = (ArrayList<GetDriverRequestsQuery.DriverRequestsVOList>) results.values;
                notifyDataSetChanged();
                if (clickListener != null && results != null) {
                    // Sends results.count to the listener, together with tag 11.
                    clickListener.dataPass(results.count, 11);
                }
            }

            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<GetDriverRequestsQuery.DriverRequestsVOList> filteredList = new ArrayList<>();
                // The first filter run takes a snapshot of the list as it stands then. Later runs
                // always search that snapshot, never the list a previous run narrowed, so clearing
                // the search brings every row back. setDataSets resets the snapshot, so the next
                // run takes a fresh one from the newly set data.
                if (driverRequestsVOFilterLists == null && driverRequestsVOLists != null)
                    driverRequestsVOFilterLists = new ArrayList<>(driverRequestsVOLists);
                // A null or empty search returns the whole snapshot unchanged, in its original
                // order.
                if (constraint == null || constraint.length() == 0) {
                    results.count = driverRequestsVOFilterLists.size();
                    results.values = driverRequestsVOFilterLists;
                } else {
                    // Text fields below are compared after lower-casing both sides. The request
                    // number is compared as plain text and the quantity as a number.
                    constraint = constraint.toString();
                    if (driverRequestsVOFilterLists != null)
                        // a request matches on driver name, request number, product, destination or exact quantity
                        for (int i = 0; i < driverRequestsVOFilterLists.size(); i++) {
                            // Each matching check below clears the other flags, but only whether
                            // any flag is true is read afterwards, so the order of the checks does
                            // not change which rows match.
                            boolean mt = false, quantity = false, parchi = false, byName = false, location = false;
                            // Case-insensitive substring match, so "ram" matches a driver named
                            // "Ramesh".
                            if (driverRequestsVOFilterLists.get(i).driverName() != null && driverRequestsVOFilterLists.get(i).driverName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                byName = true;
                                mt = false;
                                quantity = false;
                                parchi = false;
                            }
                            // Matches the search as a substring of the number's decimal text, so
                            // "12" matches request 4125.
                            if (driverRequestsVOFilterLists.get(i).parchiDetailsId() !=null && String.valueOf(driverRequestsVOFilterLists.get(i).parchiDetailsId()).contains(constraint.toString())) {
                                byName = false;
                                mt = false;
                                quantity = false;
                                parchi = true;
                            }
                            // Case-insensitive substring match on the product alias.
                            if (driverRequestsVOFilterLists.get(i).productAlias()!= null && (driverRequestsVOFilterLists.get(i).productAlias().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                                byName = false;
                                parchi = false;
                                mt = true;
                                quantity = false;
                            }
                            // The destination uses the same flag as the product, so either one
                            // alone keeps the row.
                            if (driverRequestsVOFilterLists.get(i).shippingLocationValue() != null && driverRequestsVOFilterLists.get(i).shippingLocationValue().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                byName = false;
                                parchi = false;
                                mt = true;
                                quantity = false;
                            }
                            // Double.valueOf only runs after Utility.isDigitsOnly accepts the
                            // text, so a search such as "abc" never reaches the parse. The parsed
                            // number, for example 20 from "20", is then passed with the row
                            // quantity to Utility.compareFloatNum.
                            if (driverRequestsVOFilterLists.get(i).quantity() != null && Utility.isDigitsOnly(constraint.toString()) && Utility.compareFloatNum(driverRequestsVOFilterLists.get(i).quantity(), Double.valueOf(constraint.toString()))) {
                                byName = false;
                                parchi = false;
                                mt = false;
                                quantity = true;
                            }
                            // A row matching on several fields is still added only once, in
                            // snapshot order.
                            if (byName || mt || quantity || parchi) {
                                filteredList.add(driverRequestsVOFilterLists.get(i));
                            }
                        }
                    // This count is what publishResults later passes to dataPass.
                    results.count = filteredList.size();
                    results.values = filteredList;
                }
                return results;
            }
        };
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only returns ITEM or LOADING, so one of these two cases always sets the
        // holder.
        switch (viewType) {
            case ITEM:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_driver_new_request, parent, false);
                viewHolder = new ItemViewHolder(v2);
                break;
            case LOADING:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v3);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind = true;
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder viewHolder2 = (ItemViewHolder) holder;
                // Holders are recycled, so the enabled state is set on every bind from the static
                // DriverRequestFragment.isMerge. A change there only shows once rows bind again.
                if (DriverRequestFragment.isMerge) {
                    viewHolder2.button_edit.setEnabled(false);
                    viewHolder2.tblrNewRequestMarkCompleted.setEnabled(false);
                }else{
                    viewHolder2.button_edit.setEnabled(true);
                    viewHolder2.tblrNewRequestMarkCompleted.setEnabled(true);
                }
                // Needs both status and placed date. The date must contain a "T": the part before
                // it is formatted as "dd MMM yy" and the part after it goes to convertTimeZone.
                // The label reads as the upper-cased time, a bar, then the date.
                if (driverRequestsVOLists.get(position).orderStatus() != null && driverRequestsVOLists.get(position).orderPlacedDate() != null) {
                    String[] date = driverRequestsVOLists.get(position).orderPlacedDate().split("T");
                    String formattedDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", date[0]);
                    date[1].split("\\.");
                    String convertedTime = AppConstants.convertTimeZone(date[1]);
                    viewHolder2.tvNewRequestDateTime.setText(convertedTime.toUpperCase() + " | " + formattedDate);
                    // Kept on the holder so the confirm button can pass the same text to the
                    // summary screen.
                    viewHolder2.deliveryDateTime = new StringBuilder(convertedTime.toUpperCase() + " | " + formattedDate);
                }
                // All fields below, including parchiId and address, are set for every row; a
                // missing driver name shows the "not available" text.
                if (driverRequestsVOLists.get(position) != null) {
                    viewHolder2.tvNewRequestProduct.setText(driverRequestsVOLists.get(position).productAlias() != null ? driverRequestsVOLists.get(position).productAlias() : context.getResources().getString(R.string.not_available));
                    // The visible product text is the alias, a bar, the quantity and the unit
                    // label. A null value prints as "null" through string concatenation.
                    viewHolder2.tvNewRequestProduct.setText(driverRequestsVOLists.get(position).productAlias() + " | " + driverRequestsVOLists.get(position).quantity() + " " + context.getString(R.string.label_mt_value));
                    // Row values are cached on the holder so that the click handlers can build the
                    // next screen without reading the list again.
                    viewHolder2.productName = driverRequestsVOLists.get(position).productAlias();
                    viewHolder2.ShipTo = driverRequestsVOLists.get(position).shippingLocationValue();
                    viewHolder2.ultratechVehicle = driverRequestsVOLists.get(position).deliveryVehicleType();
                    viewHolder2.quantity = driverRequestsVOLists.get(position).quantity();
                    viewHolder2.contactNumber = driverRequestsVOLists.get(position).driverMobileNumber();
                    viewHolder2.address = driverRequestsVOLists.get(position).deliveryAddressLine1();
                    viewHolder2.truckNumber = driverRequestsVOLists.get(position).vehicleNumber();
                    viewHolder2.driverName = driverRequestsVOLists.get(position).driverName();
                    viewHolder2.tvNewRequestDriverName.setText(driverRequestsVOLists.get(position).driverName() != null ? driverRequestsVOLists.get(position).driverName() : context.getResources().getString(R.string.not_available));
                    viewHolder2.tvNewRequestDestination.setText(driverRequestsVOLists.get(position).shippingLocationValue()!= null ? driverRequestsVOLists.get(position).shippingLocationValue(): context.getResources().getString(R.string.not_available));
                    // Empty or null parts are skipped. Lines "A" and "B" with pincode "P" give "A,
                    // B - P".
                    if (driverRequestsVOLists.get(position).deliveryAddressLine1() != null && !driverRequestsVOLists.get(position).deliveryAddressLine1().equalsIgnoreCase(""))
                        viewHolder2.address = driverRequestsVOLists.get(position).deliveryAddressLine1();
                    if (driverRequestsVOLists.get(position).deliveryAddressLine2() != null && !driverRequestsVOLists.get(position).deliveryAddressLine2().equalsIgnoreCase(""))
                        viewHolder2.address = viewHolder2.address + ", " + driverRequestsVOLists.get(position).deliveryAddressLine2();
                    if (driverRequestsVOLists.get(position).deliveryAddressLine3() != null && !driverRequestsVOLists.get(position).deliveryAddressLine3().equalsIgnoreCase(""))
                        viewHolder2.address = viewHolder2.address + ", " + driverRequestsVOLists.get(position).deliveryAddressLine3();
                    if (driverRequestsVOLists.get(position).pincode() != null && !driverRequestsVOLists.get(position).pincode().equalsIgnoreCase(""))
                        viewHolder2.address = viewHolder2.address + " - " + driverRequestsVOLists.get(position).pincode();

                    if (driverRequestsVOLists.get(position).quantity() != null) {
                        Double d = driverRequestsVOLists.get(position).quantity();
                        // Shows Double.toString of the quantity plus a space, so 20 shows as "20.0
                        // ".
                        viewHolder2.tvNewRequestProductQuantity.setText(d + " ");
                    }
                    if (driverRequestsVOLists.get(position).parchiDetailsId() != null) {
                        // parchiId is kept as text for the confirm screen, and the label reads
                        // "Request #" followed by the number.
                        viewHolder2.parchiId = driverRequestsVOLists.get(position).parchiDetailsId().toString();
                        viewHolder2.tvNewRequestNumber.setText("Request #" + driverRequestsVOLists.get(position).parchiDetailsId());
                    }

                }
                // The cast needs the card's parent layout to hand out MarginLayoutParams.
                // setMargins takes pixels, so the gaps are not scaled to screen density.
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) viewHolder2.crdOrderNewRequest.getLayoutParams();
                marginLayoutParams.setMargins(35, 35, 35, 10);
                // requestLayout makes the changed margins take effect on the recycled card.
                viewHolder2.crdOrderNewRequest.requestLayout();

                break;
            case LOADING:
                // The progress row has no data to bind.
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return driverRequestsVOLists != null ? driverRequestsVOLists.size() : 0;
    }

    /**
     * Removes the first element that List.indexOf finds equal to item and animates its removal.
     * When none is found nothing changes.
     */
    public void remove(GetDriverRequestsQuery item) {
        int position = driverRequestsVOLists.indexOf(item);
        if (position > -1) {
            driverRequestsVOLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        // True for a null list as well as for an empty one.
        return getItemCount() == 0;
    }

    public void removeLoadingFooter() {
        // Clears the flag first so that the last slot draws as an ordinary row again.
        isLoadingAdded = false;
        // The list must hold at least one element, because position -1 makes getItem throw.
        int position = driverRequestsVOLists.size() - 1;
        GetDriverRequestsQuery.DriverRequestsVOList result = getItem(position);
        if (result != null) {
            // The removed element is the last data entry, because the progress row takes the last
            // element's slot and not an extra one.
            driverRequestsVOLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GetDriverRequestsQuery.DriverRequestsVOList getItem(int position) {
        // No bounds check, so a position outside the list throws IndexOutOfBoundsException.
        return driverRequestsVOLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever rows above it are removed.
        return position;
    }

    /**
     * Callbacks to the hosting screen. The reject button passes the adapter position, and the
     * filter passes the match count with a tag.
     */
    public interface ClickListener {
        void onItemsSelected(String trackerKey, boolean b);

        void onRejectDriverRequest(int position, boolean b);

        public void dataPass(int filterCount, int tag);
    }

    /**
     * Inner class, so click handlers read the adapter's list, context and listener directly. Its
     * string and number fields hold the row values cached at bind time.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView crdOrderNewRequest;
        private ImageView imgNewRequestIcon, imgMark, imgReject;
        private TextView tvNewRequestTraderName, tvNewRequestDriverName, tvNewRequestNumber, tvNewRequestDateTime, tvNewRequestProduct, tvNewRequestQuantity, tvNewRequestDestination,
                tvNewRequestMarkCompleted, tvNewRequestMarkReject, tvNewRequestProductQuantity;
        private TableRow tblrNewRequestPlaceOrder, tblrNewRequestMarkCompleted, tblrNewRequestMarkReject;
        private String productName, ShipTo, parchiId, ultratechVehicle, contactNumber, address, specialInstruction, truckNumber, contactPerson, stoDocumentNumber, driverName;
        private Button button_reject, button_confirm, button_edit;
        private Double quantity;
        /**
         * Holds the formatted time-and-date label set at bind, passed on unchanged by the confirm
         * button.
         */
        private StringBuilder deliveryDateTime;

        /**
         * Looks up every view once per holder. The three buttons and three table rows all send
         * clicks to onClick, which has cases only for the button ids.
         */
        public ItemViewHolder(View v) {
            super(v);
            crdOrderNewRequest = (CardView) v.findViewById(R.id.crdOrderNewRequest);
            imgNewRequestIcon = (ImageView) v.findViewById(R.id.imgNewRequestIcon);
            tvNewRequestTraderName = (TextView) v.findViewById(R.id.tvNewRequestTraderName);
            tvNewRequestDriverName = (TextView) v.findViewById(R.id.tvNewRequestDriverName);
            tvNewRequestNumber = (TextView) v.findViewById(R.id.tvNewRequestNumber);
            tvNewRequestDateTime = (TextView) v.findViewById(R.id.tvNewRequestDateTime);
            tvNewRequestProduct = (TextView) v.findViewById(R.id.tvNewRequestProduct);
            tvNewRequestQuantity = (TextView) v.findViewById(R.id.tvNewRequestQuantity);
            tvNewRequestDestination = (TextView) v.findViewById(R.id.tvNewRequestDestination);
            tvNewRequestMarkCompleted = (TextView) v.findViewById(R.id.tvNewRequestMarkCompleted);
            tvNewRequestMarkReject = (TextView) v.findViewById(R.id.tvNewRequestMarkReject);
            tvNewRequestProductQuantity = (TextView) v.findViewById(R.id.tvNewRequestProductQuantity);
            tblrNewRequestPlaceOrder = (TableRow) v.findViewById(R.id.tblrNewRequestPlaceOrder);
            tblrNewRequestMarkCompleted = (TableRow) v.findViewById(R.id.tblrNewRequestMarkCompleted);
            tblrNewRequestMarkReject = (TableRow) v.findViewById(R.id.tblrNewRequestMarkReject);
            button_reject = (Button) v.findViewById(R.id.button_reject);
            button_reject.setOnClickListener(this);
            button_confirm = (Button) v.findViewById(R.id.button_confirm);
            button_confirm.setOnClickListener(this);
            button_edit = (Button) v.findViewById(R.id.button_edit);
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
            switch (v.getId()) {
                case R.id.button_reject:
                    // Passes the current adapter position, which the listener has to map back onto
                    // its own data.
                    MyLog.showLogE(TAGG,"reject cart perchi id"+getAdapterPosition());
                    clickListener.onRejectDriverRequest(getAdapterPosition(),true);
                    break;
                case R.id.button_confirm:
                    Fragment fragmentOrder = null;
                    // The order-tabs fragment is looked up by tag in whichever of the two activity
                    // types hosts the list. Any other host leaves it null, and the tap does
                    // nothing.
                    if (context instanceof ContainerActivity) {
                        fragmentOrder = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    } else if (context instanceof MarketingUserContainerActivity) {
                        fragmentOrder = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    }
                    if (fragmentOrder != null) {
                        // The summary screen replaces the content of frameOrderContainer through
                        // the parent manager of the tabs fragment. Its values come from the holder
                        // fields cached at bind, with empty strings in the slots this row does not
                        // fill.
                        FragmentTransaction ft = fragmentOrder.getParentFragmentManager().beginTransaction();
                        ft.replace(R.id.frameOrderContainer, DriverRequestSummaryFragment.getInstance("", parchiId, "", productName, "", ShipTo, ultratechVehicle, address, specialInstruction, truckNumber, quantity, contactNumber, deliveryDateTime,"" ,driverName, ""));
                        ft.commit();
                    }
                    break;

                case R.id.button_edit:
                    // A new request object is built field by field from the current row, then sent
                    // as JSON to the edit screen. The constructor's argument order must match the
                    // generated query class exactly. A tap while the adapter position is pending
                    // (-1) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    GetDriverRequestsQuery.DriverRequestsVOList request = new  GetDriverRequestsQuery.DriverRequestsVOList(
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
                            driverRequestsVOLists.get(getAdapterPosition()).updationDate());

                    // Same host lookup as the confirm button, so the edit screen opens in the same
                    // container.
                    Fragment fragmentContainer = null;
                    if (context instanceof ContainerActivity) {
                        fragmentContainer = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    } else if (context instanceof MarketingUserContainerActivity) {
                        fragmentContainer = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    }
                    // The fragment gets the copied request as Gson JSON together with the caller
                    // label "DriverNewRequest". It is created even when no container is found, in
                    // which case it is never added.
                    Fragment fragment = EditDriverPlaceOrderFragment.getInstance("DriverNewRequest", new Gson().toJson(request));
                    if (fragmentContainer != null) {
                        // Adds the edit screen into frameOrderContainer under the tag
                        // "FRAGMENT_EDIT_DRIVER_REQUEST", which is passed for both name arguments.
                        AppConstants.addNestedChildFragment(fragmentContainer.getParentFragmentManager(),
                                R.id.frameOrderContainer,
                                fragment, "FRAGMENT_EDIT_DRIVER_REQUEST",
                                "FRAGMENT_EDIT_DRIVER_REQUEST");
                    }
                    break;


            }
        }
    }

    /**
     * Bare holder for the progress layout; it carries no fields and binds nothing.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
