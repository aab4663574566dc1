/*
 * Shows favourite drivers as RecyclerView rows, binding only name and mobile number, and reports
 * delete taps and filter results to a FavouriteDriverOnboardingListener. The constructor stores
 * the caller's list as both the shown list and the search source. getFilter therefore searches
 * that full list, and publishResults swaps the shown list for the matches, or back to the source
 * on an empty query. Matching checks for the query in the lowercased name or as-is in the mobile
 * number, and skips null records.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.GetDriverList;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDriverAdapter extends RecyclerView.Adapter<FavouriteDriverAdapter.OnboardingHolder> implements Filterable {

    /**
     * driverOnboardingList is the shown list and is replaced by each filter result.
     */
    private List<GetDriverList> driverOnboardingList, favouriteDriverList;
    /**
     * Search source. It starts as the same list object passed to the constructor, so later
     * searches see the caller's changes to that list; the copy in performFiltering is made only
     * when it is null.
     */
    private List<GetDriverList> driverFavouriteFiletered;
    private List<GetDriverList> memberCodeListItems;
    private Activity context;
    private FavouriteDriverAdapter.FavouriteDriverOnboardingListener adapterlistener;

    public FavouriteDriverAdapter(Activity context, List<GetDriverList> groupItems, FavouriteDriverAdapter.FavouriteDriverOnboardingListener asyncResponse) {

        this.context = context;
        this.driverOnboardingList = groupItems;
        // Sharing the reference makes the source available before any filtering runs.
        this.driverFavouriteFiletered = groupItems;
        this.adapterlistener = asyncResponse;

    }

    private static final String TAGG = "com.ralsazo.oua.adapters.FavouriteDriverAdapter";

    /**
     * Returns the shown list, which after filtering is the matching subset.
     */
    public List<GetDriverList> getUserList() {

        return this.driverOnboardingList;
    }

    @Override
    public FavouriteDriverAdapter.OnboardingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View uView = LayoutInflater.from(context).inflate(R.layout.favourite_driver_adapter_view, null);
        return new FavouriteDriverAdapter.OnboardingHolder(uView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavouriteDriverAdapter.OnboardingHolder holder, int position) {

        // Only name and mobile number are bound, and a null record binds nothing.
        final GetDriverList onbordingListItem = driverOnboardingList.get(position);
        if (onbordingListItem != null) {

            holder.viewSwipe.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(onbordingListItem.getDriverName())) {
                holder.driverName.setText(onbordingListItem.getDriverName());
            }
            if (!TextUtils.isEmpty(onbordingListItem.getDriverMobileNumber())) {
                holder.driverMobileNo.setText(onbordingListItem.getDriverMobileNumber());

            }


        }

    }


    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return this.driverOnboardingList != null ? this.driverOnboardingList.size() : 0;

    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // On an empty query this becomes the source list object itself. Otherwise it is a
                // new list of matches, and all rows are redrawn.
                driverOnboardingList = (ArrayList<GetDriverList>) results.values;

                notifyDataSetChanged();
                if (adapterlistener != null) {
                    if (results != null) {
                        // Reports the shown-row count, with a fixed second argument of 11.
                        adapterlistener.dataPass(results.count, 11);

                    }
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                ArrayList<GetDriverList> filteredArr = new ArrayList<GetDriverList>();

                if (driverFavouriteFiletered == null && driverOnboardingList != null) {
                    driverFavouriteFiletered = new ArrayList<GetDriverList>(driverOnboardingList);
                }

                /* If there is no filter, set the values to be the original values */

                if ((constraint == null || constraint.length() == 0)) {
                    results.count = driverFavouriteFiletered.size();
                    results.values = driverFavouriteFiletered;
                } else {
                   /* Otherwise search for matches and set those */

                    constraint = constraint.toString();
                    if (driverFavouriteFiletered != null) {
                        // Name is compared lowercased and number as given. For example, query "Ra"
                        // matches name "Ravi", and query "98" matches a number starting "9845".
                        for (int i = 0; i < driverFavouriteFiletered.size(); i++) {

                            // Null records are skipped, so they never appear in a non-empty
                            // query's result.
                            if (driverFavouriteFiletered.get(i) != null) {

                                boolean isMatch = false;

                                boolean isMatch1 = false;

                                boolean isMatch2 = false;
                                if (driverFavouriteFiletered.get(i).getDriverName() != null) {
                                    isMatch1 = driverFavouriteFiletered.get(i).getDriverName().toLowerCase().contains(constraint.toString().toLowerCase());
                                }
                                if (driverFavouriteFiletered.get(i).getDriverMobileNumber() != null) {
                                    if (driverFavouriteFiletered.get(i).getDriverMobileNumber() != null) {
                                        isMatch2 = driverFavouriteFiletered.get(i).getDriverMobileNumber().contains(constraint.toString());
                                    }
                                }


                                // One matching field is enough, and matches keep the source order.
                                if (isMatch1) {

                                    isMatch = true;
                                } else if (isMatch2) {
                                    isMatch = true;

                                }

                                if (isMatch) { // add to new list

                                    filteredArr.add(driverFavouriteFiletered.get(i));
                                }
                            }
                        }
                    }
                    results.count = filteredArr.size();
                    results.values = filteredArr;
                }
                return results;


            }
        };
    }


    class OnboardingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView driverName;
        TextView driverMobileNo;
        ImageView ProfileimageView;
        ImageView img_orangeFlag;
        ImageView ImgDeleteDriver;
        TextView validThroughDate;
        String favDriverName;

        Switch checkbox;
        String fDriverMobileNumber;
        LinearLayout viewSwipe;
        /**
         * Match-parent width and wrap-content height. Layout_hide sets the height to 0 and applies
         * the params to viewSwipe, not to the whole item view.
         */
        final LinearLayout.LayoutParams params;


        public OnboardingHolder(View view) {
            super(view);

            driverName = (TextView) view.findViewById(R.id.driverName);
            driverMobileNo = (TextView) view.findViewById(R.id.driverMobileNo);
            validThroughDate = (TextView) view.findViewById(R.id.validThroughDate);
            ProfileimageView = (ImageView) view.findViewById(R.id.ProfileimageView);
            checkbox = (Switch) view.findViewById(R.id.checkbox);
            ImgDeleteDriver = view.findViewById(R.id.ImgDeleteDriver);
            // Only the delete icon routes clicks to this holder.
            ImgDeleteDriver.setOnClickListener(this);
            viewSwipe = (LinearLayout) view.findViewById(R.id.viewSwipe);
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        private void Layout_hide() {
            params.height = 0;
            viewSwipe.setLayoutParams(params);
        }

        @Override
        public void onClick(View view) {

            // Reports the row's current adapter position at tap time, with true as the second
            // argument.
            if (view.getId() == R.id.ImgDeleteDriver) {

                adapterlistener.onDriverDelete(getAdapterPosition(), true);

            }


        }

    }

    /**
     * Callbacks to the hosting screen: the filtered row count, and delete requests with a position
     * in the shown list.
     */
    public interface FavouriteDriverOnboardingListener {
        void dataPass(int count, int TabPosition);


        void onDriverDelete(int pos, boolean view);

    }


}
