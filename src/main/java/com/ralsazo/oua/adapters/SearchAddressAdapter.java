/*
 * Shows a customer's addresses as one-line labels, with at most the first ten items displayed. A
 * text filter narrows the list by company name, first two address lines, city or pincode. The
 * first filter run copies the full list into a snapshot. Every later run searches that snapshot
 * and swaps the adapter's working list for the result, and binding, counting and clicks all read
 * that working list. Tapping a label puts the address's fields into a result Intent and ends the
 * host activity with RESULT_OK.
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

import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ItemViewHolder> implements Filterable {
    private Activity context;
    /**
     * Scratch values that are overwritten on every bind; they hold the parts of one row only
     * during a single onBindViewHolder call.
     */
    private String address_one,address_two,address_three,address_four,city,pincode, company_name;
    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOLists;
    /**
     * Public key for the identify value, so the receiving activity can read it with the same
     * constant.
     */
    public static final String EXTRA_IDENTITY = "identify";
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList toDetailsList;
    /**
     * Full, unfiltered copy taken on the first filter run. Searching it rather than the current
     * list lets a wider query bring back items a narrower one removed. Changes made to the
     * passed-in list after that copy are not seen by filtering.
     */
    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> mOriginalValues;


    public SearchAddressAdapter(Activity context, List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOLists) {
        this.context = context;
        this.customerAddressVOLists = customerAddressVOLists;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_row, null);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Any exception is only logged, and the label keeps whatever text the holder already had.
        try {
            toDetailsList = customerAddressVOLists.get(position);
            address_one = toDetailsList.addressLine1() != null? toDetailsList.addressLine1():"";
            address_two = toDetailsList.addressLine2() != null? toDetailsList.addressLine2():"";
            address_three = toDetailsList.addressLine3() != null? toDetailsList.addressLine3():"";
            address_four = toDetailsList.addressLine4() != null? toDetailsList.addressLine4():"";
            city = toDetailsList.cityName() != null? toDetailsList.cityName():"";
            pincode = toDetailsList.pincode() != null? toDetailsList.pincode():"";
            StringBuilder sb = new StringBuilder();

            if (address_one != null && !address_one.equalsIgnoreCase(""))
                sb.append(" ").append(address_one);
            if (address_two != null && !address_two.equalsIgnoreCase(""))
                sb.append(" ").append(address_two);
            if (address_three != null && !address_three.equalsIgnoreCase(""))
                sb.append(" ").append(address_three);
            if (city != null && !city.equalsIgnoreCase(""))
                sb.append(" ").append(city);
            if (pincode != null && !pincode.equalsIgnoreCase(""))
                sb.append(" - ").append(pincode);
            holder.textView_spinner_label.setText(sb);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * The count is capped at ten: a list of 25 shows 10 rows, and a filtered result is capped the
     * same way. A null list gives zero.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (customerAddressVOLists != null) {
            if (customerAddressVOLists.size() > 10) {
                size = 10;
            }else{
                size = customerAddressVOLists.size();
            }
            return size;
        }
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_spinner_label;


        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_spinner_label = (TextView) itemView.findViewById(R.id.textView_spinner_label);
            textView_spinner_label.setOnClickListener(this);
        }

        @Override

        public void onClick(View view) {
            // The position is NO_POSITION while the item is being removed or laid out; returning
            // early avoids a get(-1).
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent();

            // The list is read at click time. After filtering, the position therefore indexes the
            // filtered list, which is the one on screen.
            intent.putExtra("company_name", customerAddressVOLists.get(this.getAdapterPosition()).companyName());
            intent.putExtra("address_one", customerAddressVOLists.get(this.getAdapterPosition()).addressLine1());
            intent.putExtra("address_two", customerAddressVOLists.get(this.getAdapterPosition()).addressLine2());
            intent.putExtra("address_three", customerAddressVOLists.get(this.getAdapterPosition()).addressLine3());
            intent.putExtra("address_four", customerAddressVOLists.get(this.getAdapterPosition()).addressLine4());
            intent.putExtra("address_city", customerAddressVOLists.get(this.getAdapterPosition()).cityName());
            intent.putExtra("address_pincode", customerAddressVOLists.get(this.getAdapterPosition()).pincode());
            intent.putExtra("person_name", customerAddressVOLists.get(this.getAdapterPosition()).contactName());
            intent.putExtra("person_contact", customerAddressVOLists.get(this.getAdapterPosition()).phoneNo());
            intent.putExtra("addressId", customerAddressVOLists.get(this.getAdapterPosition()).addressId());
            intent.putExtra(EXTRA_IDENTITY, customerAddressVOLists.get(this.getAdapterPosition()).identify());
            // The activity passed in is ended with these extras as its result, so it must have
            // been started for a result to deliver them.
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> FilteredArrayNames = new ArrayList<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList>();

                // The snapshot is taken only once, from whatever list is current on the first
                // filter run.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList>(customerAddressVOLists);
                }

                // An empty or null query returns the snapshot itself, restoring every address.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Matching is a case-insensitive substring test: the query is lower-cased here
                    // and each field is lower-cased below. For example, "Tow" becomes "tow" and
                    // matches the city "Town".
                    charSequence = charSequence.toString().toLowerCase();
                    String companyName;
                    String addressLine1;
                    String addressLine2;
                    String city;
                    String pincode;
                    for (int i = 0; i < mOriginalValues.size(); i++) {

                        companyName = mOriginalValues.get(i).companyName();
                        addressLine1 = mOriginalValues.get(i).addressLine1();
                        addressLine2 = mOriginalValues.get(i).addressLine2();
                        city = mOriginalValues.get(i).cityName();
                        pincode = mOriginalValues.get(i).pincode();

                        // Missing fields become empty strings so contains() can run on them; an
                        // empty field never matches a non-empty query.
                        companyName = companyName != null ? companyName : "";
                        addressLine1 = addressLine1 != null ? addressLine1 : "";
                        addressLine2 = addressLine2 != null ? addressLine2 : "";
                        city = city != null ? city : "";
                        pincode = pincode != null ? pincode : "";
                        if (companyName.toLowerCase().contains(charSequence.toString())
                                || addressLine1.toLowerCase().contains(charSequence.toString())
                                || addressLine2.toLowerCase().contains(charSequence.toString())
                                || city.toLowerCase().contains(charSequence.toString())
                                || pincode.toLowerCase().contains(charSequence.toString())) {
                            FilteredArrayNames.add(new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(mOriginalValues.get(i).__typename(),
                                    mOriginalValues.get(i).responseMessage(),
                                    mOriginalValues.get(i).addressId(),
                                    mOriginalValues.get(i).customerCode(),
                                    mOriginalValues.get(i).companyName(),
                                    mOriginalValues.get(i).stateCode(),
                                    mOriginalValues.get(i).stateName(),
                                    mOriginalValues.get(i).cityCode(),
                                    mOriginalValues.get(i).cityName(),
                                    mOriginalValues.get(i).addressLine1(),
                                    mOriginalValues.get(i).addressLine2(),
                                    mOriginalValues.get(i).addressLine3(),
                                    mOriginalValues.get(i).addressLine4(),
                                    mOriginalValues.get(i).pincode(),
                                    mOriginalValues.get(i).phoneNo(),
                                    mOriginalValues.get(i).contactName(),
                                    mOriginalValues.get(i).identify()
                            ));
                        }
                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The working list is replaced with the result and all rows are redrawn. Filter
                // runs performFiltering off the UI thread and delivers publishResults on it.
                customerAddressVOLists = (List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
