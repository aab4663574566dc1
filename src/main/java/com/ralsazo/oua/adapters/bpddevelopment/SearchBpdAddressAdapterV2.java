/*
 * Shows delivery addresses from a GraphQL query result as a scrollable list of one-line labels,
 * lets the user narrow them by typed text, and sends the tapped address back to the calling
 * screen. The filter keeps a snapshot of the full list and replaces the shown list with its
 * matches, and binding, counting and clicks all read that shown list. A click puts the address
 * fields into a result Intent, sets it on the host Activity and closes that Activity.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataV2Query;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.AddressBpdActivityV2;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class SearchBpdAddressAdapterV2 extends RecyclerView.Adapter<SearchBpdAddressAdapterV2.ItemViewHolder> implements Filterable {
    /**
     * Host Activity that receives the result and is finished when a row is tapped.
     */
    private Activity context;
    /**
     * List currently shown; publishResults replaces it with each filter result, so row positions
     * always index this list.
     */
    private List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> customerAddressVO2Lists;
    /**
     * Scratch reference to the entry being bound, overwritten on every bind.
     */
    private GetBpdDeliveryDetailsdataV2Query.AddressDetail toDetailsList;
    /**
     * Full, unfiltered list, copied on the first filter run; later filtering always searches this
     * copy, not the shown list.
     */
    private List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> mOriginalValues;
    /**
     * Scratch values for the row being bound; each is reset on every bind.
     */
    private String address_one;
    private String address_two;
    private String address_three;
    private String city;
    private String pincode;
    private String company_name;
    private String address_four;

    public SearchBpdAddressAdapterV2(Activity context, List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> customerAddressVO2Lists) {
        this.context = context;
        this.customerAddressVO2Lists = customerAddressVO2Lists;
    }

    public SearchBpdAddressAdapterV2(AddressBpdActivityV2 activity, List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> list) {
    }

    @Override
    public SearchBpdAddressAdapterV2.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_row, null);
        return new SearchBpdAddressAdapterV2.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchBpdAddressAdapterV2.ItemViewHolder holder, int position) {
        try {
            this.toDetailsList = customerAddressVO2Lists.get(position);
            // Null fields become empty strings, so the checks below never see null.
            address_one = toDetailsList.shipToAddress1() != null ? toDetailsList.shipToAddress1() : "";
            address_two = toDetailsList.shipToAddress2() != null ? toDetailsList.shipToAddress2() : "";
            address_three = toDetailsList.shipToAddress3() != null ? toDetailsList.shipToAddress3() : "";
            city = toDetailsList.city() != null ? toDetailsList.city() : "";
            pincode = toDetailsList.postalCode() != null ? toDetailsList.postalCode() : "";

            // Non-empty parts are joined with leading spaces, and the postal code follows " - ".
            // For example "12 Main St", city "Pune" and code "411001", with both other lines
            // empty, give " 12 Main St Pune - 411001".
            StringBuilder nameAddress = new StringBuilder();

            if (address_one != null && !address_one.equalsIgnoreCase("")) {
                nameAddress.append(" ").append(address_one);
            }
            if (address_two != null && !address_two.equalsIgnoreCase("")) {
                nameAddress.append(" ").append(address_two);
            }
            if (address_three != null && !address_three.equalsIgnoreCase("")) {
                nameAddress.append(" ").append(address_three);
            }
            if (city != null && !city.equalsIgnoreCase("")) {
                nameAddress.append(" ").append(city);
            }
            if (pincode != null && !pincode.equalsIgnoreCase("")) {
                nameAddress.append(" - ").append(pincode);
            }

            holder.textView_spinner_label.setText(nameAddress);
        } catch (Exception e) {
            // On any exception the error is logged and setText is skipped, so the row keeps the
            // text it last showed.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Shows at most 10 addresses.
        if (customerAddressVO2Lists != null) {
            // No more than 10 rows are shown. With 25 matches only the first 10 appear, so the
            // user must type more to reach the rest.
            if(customerAddressVO2Lists.size() > 10)
                return 10;
            else
                return customerAddressVO2Lists.size();
        }

        else return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence baseOnValues) {
                FilterResults results = new Filter.FilterResults();
                ArrayList<GetBpdDeliveryDetailsdataV2Query.AddressDetail> FilteredArray = new ArrayList<GetBpdDeliveryDetailsdataV2Query.AddressDetail>();

                // Copied only once, so the snapshot holds the list as it was before any filtering.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(customerAddressVO2Lists);
                }

                // An empty constraint returns the snapshot itself, which restores every row.
                if (baseOnValues == null || baseOnValues.length() == 0) {
                    int count = mOriginalValues.size();
                    results.count = count;
                    results.values = mOriginalValues;
                } else {
                    // The constraint is lowercased once, and each field is lowercased before the
                    // test, so matching ignores case: "pun" matches "Pune".
                    baseOnValues = baseOnValues.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        // Only contact name, the first two address lines, city and postal code are
                        // searched.
                        String data_one = (mOriginalValues.get(i).contactName());
                        String data_two = (mOriginalValues.get(i).shipToAddress1());
                        String data_three = (mOriginalValues.get(i).shipToAddress2());
                        String data_four = (mOriginalValues.get(i).city());
                        String data_five = (mOriginalValues.get(i).postalCode());

                        // Missing fields are treated as empty so toLowerCase cannot throw.
                        if (data_one == null)
                            data_one = "";
                        if (data_two == null)
                            data_two = "";
                        if (data_three == null)
                            data_three = "";
                        if (data_four == null)
                            data_four = "";
                        if (data_five == null)
                            data_five = "";

                        if (data_one.toLowerCase().contains(baseOnValues.toString())
                                || data_two.toLowerCase().contains(baseOnValues.toString())
                                || data_three.toLowerCase().contains(baseOnValues.toString())
                                || data_four.toLowerCase().contains(baseOnValues.toString())
                                || data_five.toLowerCase().contains(baseOnValues.toString())) {
                            // A match is added as a new AddressDetail built from all fifteen field
                            // values of the entry.
                            FilteredArray.add(
                                    new GetBpdDeliveryDetailsdataV2Query.AddressDetail(
                                            mOriginalValues.get(i).__typename(),
                                            mOriginalValues.get(i).bpdCode(),
                                            mOriginalValues.get(i).shipToCode(),
                                            mOriginalValues.get(i).shipToAddress1(),
                                            mOriginalValues.get(i).shipToAddress2(),
                                            mOriginalValues.get(i).shipToAddress3(),
                                            mOriginalValues.get(i).postalCode(),
                                            mOriginalValues.get(i).cityCode(),
                                            mOriginalValues.get(i).city(),
                                            mOriginalValues.get(i).stateCode(),
                                            mOriginalValues.get(i).state(),
                                            mOriginalValues.get(i).contactNo(),
                                            mOriginalValues.get(i).contactName(),
                                            mOriginalValues.get(i).retailerCode(),
                                            mOriginalValues.get(i).registered()
                                    )
                            );
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArray.size();
                    results.values = FilteredArray;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the filter result, and the full rebind then uses the new
                // positions.
                customerAddressVO2Lists = (List<GetBpdDeliveryDetailsdataV2Query.AddressDetail>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the label of one row and handles taps on it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_spinner_label;

        public ItemViewHolder(View v) {
            super(v);
            textView_spinner_label = v.findViewById(R.id.textView_spinner_label);
            // Only the label view listens for clicks, so a tap elsewhere on the row does nothing.
            textView_spinner_label.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent returnIntent = new Intent();

            // getAdapterPosition indexes the current, possibly filtered, list, so the tapped entry
            // is the one returned. The caller reads these extra keys, and bpdCode is sent as
            // "addressId".
            returnIntent.putExtra("contactName", customerAddressVO2Lists.get(getAdapterPosition()).contactName());
            returnIntent.putExtra("address_one", customerAddressVO2Lists.get(getAdapterPosition()).shipToAddress1());
            returnIntent.putExtra("address_two", customerAddressVO2Lists.get(getAdapterPosition()).shipToAddress2());
            returnIntent.putExtra("address_three", customerAddressVO2Lists.get(getAdapterPosition()).shipToAddress3());
            returnIntent.putExtra("address_city", customerAddressVO2Lists.get(getAdapterPosition()).city());
            returnIntent.putExtra("address_city_code", customerAddressVO2Lists.get(getAdapterPosition()).cityCode());
            returnIntent.putExtra("address_pincode", customerAddressVO2Lists.get(getAdapterPosition()).postalCode());
            returnIntent.putExtra("state", customerAddressVO2Lists.get(getAdapterPosition()).state());
            returnIntent.putExtra("person_contact", customerAddressVO2Lists.get(getAdapterPosition()).contactNo());
            returnIntent.putExtra("addressId", customerAddressVO2Lists.get(getAdapterPosition()).bpdCode());
            returnIntent.putExtra("registeredAddress", customerAddressVO2Lists.get(getAdapterPosition()).registered());

            // The result goes to whichever Activity started this one for a result, and finish
            // closes this screen. Only the first constructor sets this field.
            context.setResult(Activity.RESULT_OK, returnIntent);
            context.finish();
        }
    }

    public static final String EXTRA_IDENTITY = "identify";

}
