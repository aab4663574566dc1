/*
 * Shows driver records as RecyclerView rows with name, mobile number, formatted valid-until date,
 * a Glide-loaded profile image and an active switch tinted green or red. Row actions (toggling the
 * switch, tapping delete or tapping edit) go to the DriverOnboardingListener with the row's
 * current adapter position, so the caller decides what happens to the data. getFilter narrows the
 * shown list by a case-insensitive substring of name or mobile number. It searches a snapshot
 * taken on its first run, then swaps in the matches and reports their count through dataPass.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class DriverOnboardingAdapter extends RecyclerView.Adapter<DriverOnboardingAdapter.OnboardingHolder> implements Filterable {

    /**
     * List currently shown. getItemCount, onBindViewHolder and getUserList read it, and
     * publishResults replaces it with each filter result.
     */
    private List<GetDriverList> driverOnboardingList;
    /**
     * Full-list snapshot, copied from the shown list on the first performFiltering call. Later
     * filters search this snapshot rather than the shown list, so an empty query brings every row
     * back.
     */
    private List<GetDriverList> driverOnboardingFiletered;
    private List<GetDriverList> memberCodeListItems;
    private Activity context;
    /**
     * Receives switch, delete and edit events as well as filter match counts.
     */
    private DriverOnboardingAdapter.DriverOnboardingListener adapterlistener;


    /**
     * Keeps the caller's list reference as the shown list; the filter snapshot is only made when
     * filtering first runs.
     */
    public DriverOnboardingAdapter(Activity context, List<GetDriverList> groupItems, DriverOnboardingAdapter.DriverOnboardingListener asyncResponse) {

        this.context = context;
        this.driverOnboardingList = groupItems;
        this.adapterlistener = asyncResponse;

    }

    private static final String TAGG = "com.ralsazo.oua.adapters.DriverOnboardingAdapter";

    /**
     * Returns the shown list, which after filtering is the matching subset; positions passed to
     * listener callbacks index into this list.
     */
    public List<GetDriverList> getUserList() {

        return this.driverOnboardingList;
    }

    @Override
    public DriverOnboardingAdapter.OnboardingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View uView = LayoutInflater.from(context).inflate(R.layout.driver_onboarding_adapter_view, null);
        return new DriverOnboardingAdapter.OnboardingHolder(uView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DriverOnboardingAdapter.OnboardingHolder holder, int position) {

        // Reads from the shown list, so after a filter the position refers to the filtered subset,
        // not the caller's full list.
        final GetDriverList onbordingListItem = driverOnboardingList.get(position);

        holder.viewSwipeOnboarding.setVisibility(View.VISIBLE);


        // Each non-empty value is set on its view and also copied onto the holder's own fields.
        if (!TextUtils.isEmpty(onbordingListItem.getDriverName())) {
            holder.driverName.setText(onbordingListItem.getDriverName());
            holder.dName = onbordingListItem.getDriverName();
        }
        if (onbordingListItem.getDriverId() != null) {
            holder.driverId = onbordingListItem.getDriverId();

        }

        if (onbordingListItem.getStatus() != null) {
            holder.driverstatus = onbordingListItem.getStatus();

        }

        if (onbordingListItem.getActive() != null) {

            holder.driverActive = onbordingListItem.getActive();
        }

        if (!TextUtils.isEmpty(onbordingListItem.getDriverMobileNumber())) {

            holder.driverMobileNo.setText(onbordingListItem.getDriverMobileNumber());
            holder.driverMobileNumber = onbordingListItem.getDriverMobileNumber();

        }

        if (!TextUtils.isEmpty(onbordingListItem.getValidUpto())) {

            String validUpto = onbordingListItem.getValidUpto();

            // The display text is the value returned by AppConstants.getDateMonthNameAndYear for
            // the raw validUpto string; the same text is stored on the holder.
            String formattedValidUpto = AppConstants.getDateMonthNameAndYear(validUpto);
            AppConstants.convertTimeZone(validUpto);

            holder.validThroughDate.setText(formattedValidUpto);
            holder.validDate = formattedValidUpto;
        }

        // A URL that is non-null, non-empty and not the text "null" in any case is loaded with
        // Glide; every other case loads the bundled default drawable. Placeholder and error are
        // both the default image, so it also shows while loading and after a failed download.
        if (onbordingListItem.getProfileImageUrl() != null) {
            RequestOptions options = new RequestOptions();
            MyLog.showLogE(TAGG, "image url " + onbordingListItem.getProfileImageUrl());
            if (onbordingListItem != null) {

                if (!TextUtils.isEmpty(onbordingListItem.getProfileImageUrl()) && !onbordingListItem.getProfileImageUrl().equalsIgnoreCase("null")
                        && !onbordingListItem.getProfileImageUrl().equalsIgnoreCase("")) {
                    options.placeholder(R.drawable.ic_defaultimage);
                    options.error(R.drawable.ic_defaultimage);
                    // DiskCacheStrategy.ALL makes Glide cache both the downloaded source and the
                    // resized result on disk.
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(onbordingListItem.getProfileImageUrl())

                            .fitCenter()
                            .apply(options)
                            .into(holder.ProfileimageView);
                } else {
                    /*default Image */
                    options.placeholder(R.drawable.ic_defaultimage);
                    options.error(R.drawable.ic_defaultimage);
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(R.drawable.ic_defaultimage)

                            .fitCenter()
                            .apply(options)
                            .into(holder.ProfileimageView);

                }


            } else {
                /*default Image */
                options.placeholder(R.drawable.ic_defaultimage);
                options.error(R.drawable.ic_defaultimage);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(R.drawable.ic_defaultimage)

                        .fitCenter()
                        .apply(options)
                        .into(holder.ProfileimageView);


            }


        } else {
            /*default Image */


            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_defaultimage);
            options.error(R.drawable.ic_defaultimage);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(R.drawable.ic_defaultimage)
                    .fitCenter()
                    .apply(options)
                    .into(holder.ProfileimageView);

        }


        // For a non-null active flag, the switch is set to match it and both track and thumb are
        // multiplied by green (active) or red (inactive).
        if (onbordingListItem.getActive() != null) {
            if (onbordingListItem.getActive().equals(true)) {

                holder.checkbox.setChecked(true);

                holder.checkbox.getTrackDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                holder.checkbox.getThumbDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);


            } else {
                holder.checkbox.setChecked(false);

                holder.checkbox.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                holder.checkbox.getThumbDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

            }
        }


        // A new listener is set on every bind, replacing the one left from the item this recycled
        // holder showed before. The position is read through getAdapterPosition at toggle time
        // instead of being captured here, so it stays right after rows move.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

                // only react to user toggles, not to programmatic setChecked calls
                if (arg0.isPressed()) {

                    // Switching on calls onAnactiveDriver and switching off calls
                    // onInactiveDriver. The boolean is true in both cases: it is isChecked in the
                    // first branch and its negation in the second. The tint is updated here
                    // straight away, without waiting for a rebind.
                    if (isChecked) {
                        adapterlistener.onAnactiveDriver(holder.getAdapterPosition(), isChecked);

                        holder.checkbox.getTrackDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                        holder.checkbox.getThumbDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);


                    } else if (!isChecked) {
                        adapterlistener.onInactiveDriver(holder.getAdapterPosition(), !isChecked);
                        holder.checkbox.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                        holder.checkbox.getThumbDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

                    }

                }


            }
        });


    }


    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return this.driverOnboardingList != null ? this.driverOnboardingList.size() : 0;

    }


    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call. Per android.widget.Filter, performFiltering runs
        // on a worker thread and publishResults on the UI thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces the shown list with the result, which is the snapshot itself when the
                // query is empty, and redraws every row.
                driverOnboardingList = (ArrayList<GetDriverList>) results.values;

                notifyDataSetChanged();
                if (adapterlistener != null) {
                    if (results != null) {
                        // Reports how many rows are now shown, with a fixed second argument of 11.
                        adapterlistener.dataPass(results.count, 11);

                    }
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                ArrayList<GetDriverList> filteredArr = new ArrayList<GetDriverList>();

                // Snapshot is taken once; a list handed in later through the constructor's
                // reference is not re-copied.
                if (driverOnboardingFiletered == null && driverOnboardingList != null) {
                    driverOnboardingFiletered = new ArrayList<GetDriverList>(driverOnboardingList);
                }

                /* If there is no filter, set the values to be the original values */

                if ((constraint == null || constraint.length() == 0)) {
                    results.count = driverOnboardingFiletered.size();
                    results.values = driverOnboardingFiletered;
                } else {
                   /* Otherwise search for matches and set those */

                    constraint = constraint.toString();
                    if (driverOnboardingFiletered != null) {
                        // A record matches when its name or its mobile number, both lowercased,
                        // contains the lowercased query. For example, query "RA" matches name
                        // "Ravi" because "ravi" contains "ra". A record with both fields null
                        // never matches.
                        for (int i = 0; i < driverOnboardingFiletered.size(); i++) {

                            boolean isMatch = false;

                            boolean isMatch1 = false;

                            boolean isMatch2 = false;
                            if (driverOnboardingFiletered.get(i).getDriverName() != null) {
                                isMatch1 = driverOnboardingFiletered.get(i).getDriverName().toLowerCase().contains(constraint.toString().toLowerCase());
                            }
                            if (driverOnboardingFiletered.get(i).getDriverMobileNumber() != null) {
                                isMatch2 = driverOnboardingFiletered.get(i).getDriverMobileNumber().toLowerCase().contains(constraint.toString().toLowerCase());
                            }


                            // One matching field is enough, and the order of the checks does not
                            // change the outcome.
                            if (isMatch1) {

                                isMatch = true;
                            } else if (isMatch2) {
                                isMatch = true;

                            }

                            if (isMatch) { // add to new list

                                // Matches keep their order from the snapshot.
                                filteredArr.add(driverOnboardingFiletered.get(i));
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


    /**
     * Row holder; it keeps the view references plus copies of the bound item's values.
     */
    class OnboardingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * driverId, driverActive, driverstatus, dName, driverMobileNumber and validDate are
         * written in onBindViewHolder from the bound item.
         */
        Integer driverId;
        TextView driverName;
        Boolean driverActive;
        TextView driverMobileNo;
        ImageView ProfileimageView;
        ImageView img_orangeFlag;
        ImageView ImgDeleteDriver;
        String driverstatus;
        TextView validThroughDate;

        ImageView editIcon;
        Switch checkbox;
        String driverImage;
        String validDate;
        String dName;
        String driverMobileNumber;
        LinearLayout viewSwipeOnboarding;
        /**
         * Created once per holder with match-parent width and wrap-content height. Layout_hide
         * sets the height to 0 and applies these params to the whole row to collapse it.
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
            // The holder handles clicks for both the delete icon and the edit icon; onClick tells
            // them apart by view id.
            ImgDeleteDriver.setOnClickListener(this);
            editIcon = view.findViewById(R.id.editIcon);
            editIcon.setOnClickListener(this);
            viewSwipeOnboarding = (LinearLayout) view.findViewById(R.id.viewSwipeOnboarding);
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        private void Layout_hide() {
            params.height = 0;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onClick(View view) {
            // Both callbacks get the row's current adapter position, which RecyclerView gives as
            // NO_POSITION when the holder is no longer tied to an item. The boolean passed is
            // always true.
            switch (view.getId()) {
                case R.id.ImgDeleteDriver:
                    adapterlistener.onDriverDelete(getAdapterPosition(), true);
                    break;
                case R.id.editIcon:
                    adapterlistener.onEditDriver(getAdapterPosition(), true);
                    break;
            }

        }


    }


    /**
     * Callbacks to the hosting screen. pos is a position in the adapter's shown list, and count is
     * the number of rows left after filtering.
     */
    public interface DriverOnboardingListener {
        void dataPass(int count, int TabPosition);

        void onInactiveDriver(int pos, boolean view);

        void onAnactiveDriver(int pos, boolean view);

        void onDriverDelete(int pos, boolean view);

        void onEditDriver(int pos, boolean view);
    }


}
