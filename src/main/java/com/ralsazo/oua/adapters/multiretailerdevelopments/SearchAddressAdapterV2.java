/*
 * Shows a customer's addresses as rows in a RecyclerView and narrows them by typed search text.
 * onBindViewHolder joins the non-empty parts of each address into one line, and the Filter from
 * getFilter replaces customerAddressVOLists with the matching rows, so binding, counting and
 * clicks all read the list that was last published. The first search copies the full list into
 * mOriginalValues, and every later search, including clearing the text, runs against that copy. A
 * tap on a row passes the address at that position in the current list to PassAddressData.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

/*
 * Custom adapter that displays the addresses of the customer address list
 * It also has search/filtering code also when the user types what needs to be search
 * the respective word that the user typed will appear after search
 */
public class SearchAddressAdapterV2 extends RecyclerView.Adapter<SearchAddressAdapterV2.ItemViewHolder> implements Filterable {

    private Activity context;
    /**
     * Rows currently shown. It starts as the caller's list and is replaced by each filter result,
     * so its size is the item count and click positions index into it.
     */
    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOLists;
    /**
     * Filled only on the first filter call and never reassigned afterwards, so rows added to the
     * caller's list after the first search are not searched.
     */
    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> mOriginalValues;  // Original Values
    private PassAddressData passAddressData;
    public static final String EXTRA_IDENTITY = "identify";

    /**
     * onBindViewHolder uses some of these as scratch values and overwrites them for each row it
     * binds, so they carry nothing from one row to the next.
     */
    private String pincode, company_name, address_one, address_two, address_three, address_four, city;

    /**
     * Fixed for the adapter's life; it is separate from the viewType argument RecyclerView passes
     * to onCreateViewHolder, which is not read.
     */
    int viewType = 0;

    /*
    @Param activity: the respective activity
    @Param customerAddressVOList: data list from respective activity
    @Param : viewType: 0 - view with radio holder, otherwise simple search view
    @Param : passAddressData: onClickListener interface from the respective activity
    */
    public SearchAddressAdapterV2(Activity activity, List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOList, int viewType, PassAddressData passAddressData) {
        this.viewType = viewType;
        this.context = activity;
        this.customerAddressVOLists = customerAddressVOList;
        this.passAddressData = passAddressData;
    }

    /**
     * Receives the object at the tapped position in the current list; after a search that is a
     * rebuilt object with the same field values, not the caller's original instance.
     */
    public interface PassAddressData {
        void chosenAddress(GetAddressForCustomerOrderNewQuery.CustomerAddressVOList chosenAddress);
    }

    //custom view holder of the textview
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textSearch;
        private TextView textName;
        private TextView textCode;
        private RadioButton radioButtonSearch;
        private LinearLayout linearLayoutSearch, layoutRadioHolder, simpleSearchLinear;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textSearch = (TextView) itemView.findViewById(R.id.text_search);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textCode = (TextView) itemView.findViewById(R.id.textCode);
            radioButtonSearch = (RadioButton) itemView.findViewById(R.id.radio_button_search);
            linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.linearLayoutSearch);

            layoutRadioHolder = (LinearLayout) itemView.findViewById(R.id.layoutRadioHolder);
            linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.linearLayoutSearch);

            this.simpleSearchLinear = (LinearLayout) itemView.findViewById(R.id.simpleSearchLinear);

            // Only the row container takes clicks, and the holder registers itself once here
            // rather than a new listener on every bind.
            linearLayoutSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The adapter position indexes the current, possibly filtered, list; a position of
                // -1 while a row is being removed makes get throw, and the catch below turns the
                // click into a no-op apart from the stack trace.
                passAddressData.chosenAddress(customerAddressVOLists.get(this.getAdapterPosition()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Inflating with a null parent means the row layout's own layout width and height
        // attributes are not turned into layout params, so the row gets the layout manager's
        // default params instead.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_custom_search_layout, null);
        return new ItemViewHolder(view);
    }

    //bind the data from the respective textview
    @Override
    public void onBindViewHolder(@NonNull SearchAddressAdapterV2.ItemViewHolder holder, int position) {
        try {
            GetAddressForCustomerOrderNewQuery.CustomerAddressVOList item = customerAddressVOLists.get(position);

            // Null parts become empty strings so the checks below only have to skip empty ones.
            address_one = item.addressLine1() != null ? item.addressLine1() : "";
            address_two = item.addressLine2() != null ? item.addressLine2() : "";
            address_three = item.addressLine3() != null ? item.addressLine3() : "";
            address_four = item.addressLine4() != null ? item.addressLine4() : "";
            city = item.cityName() != null ? item.cityName() : "";
            pincode = item.pincode() != null ? item.pincode() : "";

            StringBuilder textDisplayAdd = new StringBuilder();

            if (address_one != null && !address_one.equalsIgnoreCase(""))
                textDisplayAdd.append(" ").append(address_one);

            if (address_two != null && !address_two.equalsIgnoreCase(""))
                textDisplayAdd.append(" ").append(address_two);

            if (address_three != null && !address_three.equalsIgnoreCase(""))
                textDisplayAdd.append(" ").append(address_three);

            if (city != null && !city.equalsIgnoreCase(""))
                textDisplayAdd.append(" ").append(city);

            // The pincode is set off with " - " instead of the single space used between the other
            // parts.
            if (pincode != null && !pincode.equalsIgnoreCase(""))
                textDisplayAdd.append(" - ").append(pincode);

            // In radio mode the joined address goes into textName and textCode is hidden; in the
            // simple mode it goes into textSearch.
            if (viewType == 0) {
                holder.textName.setText(textDisplayAdd);
                holder.simpleSearchLinear.setVisibility(View.GONE);
                holder.layoutRadioHolder.setVisibility(View.VISIBLE);
                holder.textCode.setVisibility(View.GONE);
            } else {
                holder.textSearch.setText(textDisplayAdd);
                holder.simpleSearchLinear.setVisibility(View.VISIBLE);
                holder.layoutRadioHolder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while binding is only logged, so the row keeps whatever text it showed
            // before.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (customerAddressVOLists != null)
            return customerAddressVOLists.size();
        else
            return 0;
    }

    //this method defines the filter by which the data will be filtered/searched
    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, but all of them share mOriginalValues and write
        // customerAddressVOLists, so every search acts on the same adapter state.
        return new Filter() {

            //filter the data from the filter logic
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                final List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> results = new ArrayList<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList>();
                // performFiltering runs on a worker thread; the full copy is taken here on the
                // first search, from whatever customerAddressVOLists holds at that moment.
                if (mOriginalValues == null)
                    mOriginalValues = new ArrayList<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList>(customerAddressVOLists);
                if (constraint != null && constraint.length() != 0) {
                    // The constraint is lowercased once and each field is lowercased before
                    // contains, so matching ignores case; for example "ab" matches a city "xAB".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {

                        String companyName = mOriginalValues.get(i).companyName();
                        String address1 = mOriginalValues.get(i).addressLine1();
                        String address2 = mOriginalValues.get(i).addressLine2();
                        String city = mOriginalValues.get(i).cityName();
                        String pincode = mOriginalValues.get(i).pincode();

                        // Missing fields become empty strings so contains can be called on them;
                        // an empty field never matches a non-empty constraint.
                        if (companyName == null)
                            companyName = "";

                        if (address1 == null)
                            address1 = "";

                        if (address2 == null)
                            address2 = "";

                        if (city == null)
                            city = "";

                        if (pincode == null)
                            pincode = "";

                        if (companyName.toLowerCase().contains(constraint.toString()) || address1.toLowerCase().contains(constraint.toString()) || address2.toLowerCase().contains(constraint.toString()) || city.toLowerCase().contains(constraint.toString()) || pincode.toLowerCase().contains(constraint.toString())) {
                            // Each match is rebuilt as a new CustomerAddressVOList from all of its
                            // fields, so the filtered list holds new objects with the same values.
                            GetAddressForCustomerOrderNewQuery.CustomerAddressVOList model = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(mOriginalValues.get(i).__typename(),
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
                                    mOriginalValues.get(i).identify());

                            results.add(model);
                        }
                    }
                    oReturn.count = results.size();
                    oReturn.values = results;
                } else {
                    oReturn.count = mOriginalValues.size();
                    // An empty or null constraint publishes the full copy itself, which brings
                    // back every row it holds.
                    oReturn.values = mOriginalValues;
                }
                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so the list is replaced here and
                // notifyDataSetChanged redraws every row, since both size and order may have
                // changed.
                customerAddressVOLists = (List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
