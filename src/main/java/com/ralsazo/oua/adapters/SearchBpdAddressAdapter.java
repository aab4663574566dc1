/*
 * Lists delivery addresses from a GraphQL address query in a RecyclerView, lets the user narrow
 * them with a text search, and returns a tapped address to the calling Activity as its result.
 * onBindViewHolder joins the non-empty address parts of each row into one line of text. The Filter
 * searches a snapshot of the full list and swaps in the matching items in publishResults, then
 * notifyDataSetChanged redraws the list. Taps read from the list currently shown, so a tap picks
 * from the filtered items rather than the full list.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class SearchBpdAddressAdapter extends RecyclerView.Adapter<SearchBpdAddressAdapter.ItemViewHolder> implements Filterable {
    public static final String EXTRA_IDENTITY = "identify";
    /**
     * The Activity that receives the chosen address as its result and is finished when a row is
     * tapped.
     */
    private Activity context;
    /**
     * Snapshot of the full list, null until the filter first runs. Every later search reads from
     * it rather than from the displayed list, so typing "mai" after "main" widens the results
     * again instead of searching only the earlier matches.
     */
    private List<GetBpdDeliveryDetailsdataQuery.AddressDetail> mOriginalValues;
    /**
     * Items currently displayed: the constructor's list at first, then whatever the last filter
     * run published.
     */
    private List<GetBpdDeliveryDetailsdataQuery.AddressDetail> customerAddressVOLists;
    /**
     * Scratch values overwritten on every bind; they only hold the row being bound at that moment.
     */
    private GetBpdDeliveryDetailsdataQuery.AddressDetail toDetailsList;
    private String address_one, address_two, address_three, address_four, city, pincode, company_name;

    public SearchBpdAddressAdapter(Activity context, List<GetBpdDeliveryDetailsdataQuery.AddressDetail> customerAddressVOLists) {
        this.context = context;
        this.customerAddressVOLists = customerAddressVOLists;

    }


    @Override
    public SearchBpdAddressAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_address_row, null);
        return new SearchBpdAddressAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchBpdAddressAdapter.ItemViewHolder holder, final int position) {
        try {
            toDetailsList = customerAddressVOLists.get(position);
            // Missing parts become "" so the checks below leave them out of the joined text.
            address_one = (toDetailsList.shipToAddress1() != null ? toDetailsList.shipToAddress1() : "");
            address_two = (toDetailsList.shipToAddress2() != null ? toDetailsList.shipToAddress2() : "");
            address_three = (toDetailsList.shipToAddress3() != null ? toDetailsList.shipToAddress3() : "");
            city = (toDetailsList.city() != null ? toDetailsList.city() : "");
            pincode = (toDetailsList.postalCode() != null ? toDetailsList.postalCode() : "");

            // Example: address1 "12 Park Road", address2 null, address3 "", city "Springfield" and
            // postal code "12345" give " 12 Park Road Springfield - 12345", with a leading space
            // from the first part appended.
            StringBuilder address = new StringBuilder();

            if (address_one != null && !address_one.equalsIgnoreCase("")) {
                address.append(" ");
                address.append(address_one);
            }
            if (address_two != null && !address_two.equalsIgnoreCase("")) {
                address.append(" ");
                address.append(address_two);
            }
            if (address_three != null && !address_three.equalsIgnoreCase("")) {
                address.append(" ");
                address.append(address_three);
            }

            if (city != null && !city.equalsIgnoreCase("")) {
                address.append(" ");
                address.append(city);
            }

            // The postal code is joined with " - " instead of a plain space, so it reads as a
            // suffix to the city.
            if (pincode != null && !pincode.equalsIgnoreCase("")) {
                address.append(" - ");
                address.append(pincode);
            }

            holder.textView_spinner_label.setText(address);

        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        // Shows at most 10 rows even when more items match. For example, 25 filtered matches
        // display only the first 10, and a null list gives 0 rows.
        if (customerAddressVOLists != null) {
            if (customerAddressVOLists.size() > 10) {
                return 10;
            } else {
                return customerAddressVOLists.size();
            }
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_spinner_label;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Only this text view receives clicks, not the whole row layout.
            textView_spinner_label = itemView.findViewById(R.id.textView_spinner_label);
            textView_spinner_label.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every extra is read from the displayed, possibly filtered, list at the tapped
            // position. Raw values are passed, nulls included, unlike the bound text, which
            // replaces nulls with "".
            Intent returnIntent = new Intent();
            returnIntent.putExtra("contactName", customerAddressVOLists.get(getAdapterPosition()).contactName());
            returnIntent.putExtra("address_one", customerAddressVOLists.get(getAdapterPosition()).shipToAddress1());
            returnIntent.putExtra("address_two", customerAddressVOLists.get(getAdapterPosition()).shipToAddress2());
            returnIntent.putExtra("address_three", customerAddressVOLists.get(getAdapterPosition()).shipToAddress3());
            returnIntent.putExtra("address_city", customerAddressVOLists.get(getAdapterPosition()).city());
            returnIntent.putExtra("address_city_code", customerAddressVOLists.get(getAdapterPosition()).cityCode());
            returnIntent.putExtra("address_pincode", customerAddressVOLists.get(getAdapterPosition()).postalCode());
            returnIntent.putExtra("state", customerAddressVOLists.get(getAdapterPosition()).state());
            returnIntent.putExtra("person_contact", customerAddressVOLists.get(getAdapterPosition()).contactNo());
            returnIntent.putExtra("addressId", customerAddressVOLists.get(getAdapterPosition()).bpdCode());
            returnIntent.putExtra("registeredAddress", customerAddressVOLists.get(getAdapterPosition()).registered());
            // The result is set before finish() so the caller receives RESULT_OK and these extras
            // in onActivityResult.
            context.setResult(Activity.RESULT_OK, returnIntent);
            context.finish();
        }
    }


    //for search
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults oReturn = new FilterResults();
                final List filteredArrList = new ArrayList<GetBpdDeliveryDetailsdataQuery.AddressDetail>();
                // The snapshot is taken once, on the first filter run, from the list shown at that
                // moment.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(customerAddressVOLists); // saves the original data in mOriginalValues
                }
                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                 *  else does the Filtering and returns filteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {
                    // A null or empty query publishes the whole snapshot, which restores the
                    // unfiltered list.
                    oReturn.count = mOriginalValues.size();
                    oReturn.values = mOriginalValues;
                } else {
                    // The query is lowercased once here and each field is lowercased as it is
                    // compared, so matching is a case-insensitive substring test. For example,
                    // "park" matches "12 PARK ROAD".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        // Only contact name, the first two address lines, city and postal code are
                        // searched. A hit in address line three or state does not match.
                        String contactName = mOriginalValues.get(i).contactName();
                        String shipToAddress1 = mOriginalValues.get(i).shipToAddress1();
                        String shipToAddress2 = mOriginalValues.get(i).shipToAddress2();
                        String city = mOriginalValues.get(i).city();
                        String postalCode = mOriginalValues.get(i).postalCode();

                        contactName = contactName != null ? contactName : "";
                        shipToAddress1 = shipToAddress1 != null ? shipToAddress1 : "";
                        shipToAddress2 = shipToAddress2 != null ? shipToAddress2 : "";
                        city = city != null ? city : "";
                        postalCode = postalCode != null ? postalCode : "";

                        if (contactName.toLowerCase().contains(constraint.toString())
                                || shipToAddress1.toLowerCase().contains(constraint.toString())
                                || shipToAddress2.toLowerCase().contains(constraint.toString())
                                || city.toLowerCase().contains(constraint.toString())
                                || postalCode.toLowerCase().contains(constraint.toString())) {

                            // Each match is added as a new AddressDetail built from the same field
                            // values, not the snapshot's own object.
                            filteredArrList.add(new GetBpdDeliveryDetailsdataQuery.AddressDetail(mOriginalValues.get(i).__typename(), mOriginalValues.get(i).bpdCode(), mOriginalValues.get(i).shipToCode(),
                                    mOriginalValues.get(i).shipToAddress1(), mOriginalValues.get(i).shipToAddress2(), mOriginalValues.get(i).shipToAddress3(), mOriginalValues.get(i).postalCode(), mOriginalValues.get(i).cityCode(), mOriginalValues.get(i).city(),
                                    mOriginalValues.get(i).stateCode(),mOriginalValues.get(i).state(),mOriginalValues.get(i).contactNo(),mOriginalValues.get(i).contactName(),mOriginalValues.get(i).retailerCode(),mOriginalValues.get(i).registered()));
                        }
                    }
                    // set the Filtered result to return
                    oReturn.count = filteredArrList.size();
                    oReturn.values = filteredArrList;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The Filter framework calls this on the main thread after performFiltering has
                // run on a worker thread, so swapping the list and notifying here is in step with
                // the UI.
                customerAddressVOLists = (List<GetBpdDeliveryDetailsdataQuery.AddressDetail>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
