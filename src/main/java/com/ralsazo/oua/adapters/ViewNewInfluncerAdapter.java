/*
 * Renders submitted influencer enrolments (name, submission date and time, mobile, category, card
 * number and an enrol-status icon) and filters them on five text fields at once. usersList is both
 * the drawn list and the one replaced by filter results. usersListFiletered holds a copy of
 * usersList, taken the first time a filter runs, and serves as the search source afterwards. After
 * each publish, the listener receives the match count through dataPass.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ViewNewInfluncerList;
import com.ralsazo.oua.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ViewNewInfluncerAdapter extends RecyclerView.Adapter<ViewNewInfluncerAdapter.SwipeViewHolder> implements Filterable {
    private Activity context;
    private List<ViewNewInfluncerList> usersList;
    /**
     * Null until the first filter runs; after that, a copy of usersList as it stood at that
     * moment, used as the source for every later query.
     */
    private List<ViewNewInfluncerList> usersListFiletered;
    private ViewNewInfluncerAdapter.ViewNewInfluncerListener adapterlistener;


    public ViewNewInfluncerAdapter(Activity mContext, List<ViewNewInfluncerList> usersList, ViewNewInfluncerAdapter.ViewNewInfluncerListener viewNewInfluncerLis) {
        this.context = mContext;
        this.usersList = usersList;
        this.adapterlistener = viewNewInfluncerLis;

    }

    /**
     * Returns the drawn list, which after a filter has published is the filter result, not the
     * full set.
     */
    public List<ViewNewInfluncerList> getUserList() {
        return usersList;
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root's layout_width and layout_height are dropped
        // and the layout manager's default params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_new_influncer_adapter_view, null);
        return new SwipeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        ViewNewInfluncerList getUserDetails = usersList.get(position);


        if (usersList.get(position) != null) {
            // Joins first and last name with three spaces when both are non-empty, so X and Y give
            // X   Y; when only one is present, that one is shown alone.
            StringBuilder name = new StringBuilder();

            if (!TextUtils.isEmpty(getUserDetails.getFirstName()))
                name.append(getUserDetails.getFirstName());

            if (!TextUtils.isEmpty(getUserDetails.getLastName())) {
                if (TextUtils.isEmpty(name.toString()))
                    name.append(getUserDetails.getLastName());
                else {
                    name.append("   ");
                    name.append(getUserDetails.getLastName());
                }
            }
            // With both names empty the text is not set, so a recycled row keeps the previous
            // name.
            if (!TextUtils.isEmpty(name.toString()))
                holder.influncerName.setText(name.toString());


            // The timestamp is split on T. The part before goes to getCurrentMonthWithYear with
            // the pattern dd MMM yy. The part after has everything from the first dot removed
            // before convertTime. The row then reads a space, the upper-cased time, a bar and the
            // date.
            if (getUserDetails.getSubmittedDate() != null) {
                String[] DateTimr = getUserDetails.getSubmittedDate().split("T");
                String getDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", DateTimr[0]);
                String getTime = AppConstants.convertTime(DateTimr[1].split("\\.")[0]);
                holder.dateAndTime.setText(" " + getTime.toUpperCase() + " | " + getDate);
            }

            // Each present value is shown after its label string; a null value shows the
            // not-available text with no label.
            if (getUserDetails.getMobileNo() != null)
                holder.influncerMobileNumber.setText(context.getResources().getString(R.string.label_mobile_No) + " " + getUserDetails.getMobileNo());
            else
                holder.influncerMobileNumber.setText(context.getResources().getString(R.string.not_available));

            if (getUserDetails.getCategory() != null)
                holder.influncerCategoryName.setText(context.getResources().getString(R.string.label_influncer_category) + " " + getUserDetails.getCategory());
            else
                holder.influncerCategoryName.setText(context.getResources().getString(R.string.not_available));

            if (getUserDetails.getInfCardNo() != null)
                holder.influncerCardNo.setText(context.getResources().getString(R.string.label_influncer_card_No) + " " + getUserDetails.getInfCardNo());
            else
                holder.influncerCardNo.setText(context.getResources().getString(R.string.not_available));

            // A selects the ic_gefencehit icon and P its orange variant, ignoring case; any other
            // or null status sets no image, leaving what the recycled view showed.
            if (getUserDetails.getEnrollStatus() != null) {
                if (getUserDetails.getEnrollStatus().equalsIgnoreCase("A")) {
                    holder.image_enrollStatus.setImageResource(R.drawable.ic_gefencehit);
                } else if (getUserDetails.getEnrollStatus().equalsIgnoreCase("P")) {
                    holder.image_enrollStatus.setImageResource(R.drawable.ic_gefencehit_orange);
                }
            }


        }
    }


    @Override
    public int getItemCount() {
        // Counts usersList, so after filtering this is the number of matches.
        return usersList.size();
    }

    class SwipeViewHolder extends RecyclerView.ViewHolder {
        TextView influncerName, dateAndTime, influncerMobileNumber, influncerCategoryName, influncerCardNo;
        ImageView image_enrollStatus;

        public SwipeViewHolder(View itemView) {
            super(itemView);
            influncerName = itemView.findViewById(R.id.influncerName);
            dateAndTime = itemView.findViewById(R.id.dateAndTime);
            influncerMobileNumber = itemView.findViewById(R.id.influncerMobileNumber);
            influncerCategoryName = itemView.findViewById(R.id.influncerCategoryName);
            influncerCardNo = itemView.findViewById(R.id.influncerCardNo);
            image_enrollStatus = itemView.findViewById(R.id.image_enrollStatus);
        }
    }

    @Override
    public android.widget.Filter getFilter() {
        return new android.widget.Filter() {
            @Override
            protected android.widget.Filter.FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                ArrayList<ViewNewInfluncerList> FilteredArrayData = new ArrayList<>();
                // The snapshot is taken only once and only when usersList is non-null, so all
                // later queries search the same saved set.
                if (usersListFiletered == null && usersList != null)
                    usersListFiletered = new ArrayList<>(usersList);
                // An empty or null query publishes the snapshot itself, so usersList then becomes
                // that same object.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = usersListFiletered.size();
                    results.values = usersListFiletered;
                } else {
                    charSequence = charSequence.toString();
                    if (usersListFiletered != null) {
                        for (int i = 0; i < usersListFiletered.size(); i++) {
                            // An item matches if any of first name, last name, mobile, card number
                            // or category contains the query, ignoring case. For query 98, a
                            // mobile number containing 98 is enough even if no name does. Null
                            // fields never match.
                            boolean satisfies = false;

                            if (usersListFiletered.get(i).getFirstName() != null && usersListFiletered.get(i).getFirstName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                satisfies = true;

                            }
                            if (usersListFiletered.get(i).getLastName() != null && usersListFiletered.get(i).getLastName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                satisfies = true;

                            }
                            if (usersListFiletered.get(i).getMobileNo() != null && usersListFiletered.get(i).getMobileNo().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                satisfies = true;

                            }
                            if (usersListFiletered.get(i).getInfCardNo() != null && usersListFiletered.get(i).getInfCardNo().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                satisfies = true;

                            }
                            if (usersListFiletered.get(i).getCategory() != null && usersListFiletered.get(i).getCategory().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                satisfies = true;

                            }

                            if (satisfies) {
                                // Matches are the snapshot's own objects, not copies.
                                FilteredArrayData.add(usersListFiletered.get(i));

                            }
                        }
                    }
                    results.count = FilteredArrayData.size();
                    results.values = FilteredArrayData;
                }
                return results;
            }


            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The drawn list is replaced before notifyDataSetChanged so the refresh shows the
                // results.
                usersList = (ArrayList<ViewNewInfluncerList>) filterResults.values;
                notifyDataSetChanged();
                // The count goes to the listener with 11 as the second argument; a null listener
                // is skipped.
                if (adapterlistener != null && filterResults != null)
                    adapterlistener.dataPass(filterResults.count, 11);
            }

        };
    }

    public interface ViewNewInfluncerListener {
        void dataPass(int numOfItems, int mPosition);
    }
}
