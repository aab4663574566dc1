/*
 * Renders a ranked list of TopBuyers in RecyclerView rows whose layout resource is chosen by the
 * caller. Each row shows a rank badge, name, optional photo and a formatted total quantity. The
 * callSource string picks the unit label and, for "influencer", a milky row background. Each bind
 * runs inside one try block, so an exception while binding a row is logged and that row keeps
 * whatever was set before the failure. setAdapter swaps the backing list without refreshing the
 * view.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.TopBuyers;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class TopBuyersAdapter extends RecyclerView.Adapter<TopBuyersAdapter.TopRetailersViewHolder> {

    /**
     * Used to inflate rows, read string and colour resources, and run Glide requests.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private List<TopBuyers> topBuyersList;
    /**
     * Layout resource id for every row. Whatever it names must contain the view ids that the
     * ViewHolder looks up.
     */
    private int resource;
    /**
     * Compared case-insensitively against "influencer" on every bind; a null value throws inside
     * the try block and is only logged.
     */
    private String callSource;

    /**
     * A constructor for the top buyers adapter
     *
     * @param context,    the context in which this adapter is used
     * @param partners,   the top buyers to show
     * @param resource,   the resource(This represents the layout resource)
     * @param callSource, the screen the adapter is used from
     */
    public TopBuyersAdapter(Context context, List<TopBuyers> partners, int resource, String callSource) {
        this.context = context;
        this.topBuyersList = partners;
        this.resource = resource;
        this.callSource = callSource;
    }

    /**
     * This method initializes the viewholder
     *
     * @param parent,   the view Group
     * @param viewType, the integer specifying the view type
     * @return an object of viewholderclass to the RecyclerView class
     */
    @Override
    public TopRetailersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller's layout with the adapter's context rather than the parent's, and
        // does not attach it, as RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(resource, parent, false);
        return new TopRetailersViewHolder(context, view);
    }

    /**
     * This method binds the values with the viewholder
     *
     * @param holder,   viewholder object
     * @param position, integer specifying the position
     */
    @Override
    public void onBindViewHolder(TopRetailersViewHolder holder, int position) {
        try {
            String customerName = null;
            // The badge is the 1-based rank with a leading "0": position 0 shows "01" and position
            // 2 shows "03".
            holder.badgeCounter.setText("0" + (position + 1));
            // A null name shows the not_available string instead of leaving the previous row's
            // text in the recycled view.
            customerName = topBuyersList.get(position).getName() != null ? topBuyersList.get(position).getName() : context.getResources().getString(R.string.not_available);
            holder.tvRetailerName.setText(customerName);
            String location = topBuyersList.get(position).getLocation() != null ? topBuyersList.get(position).getLocation() : context.getResources().getString(R.string.not_available);
            holder.tvRetailerLocation.setText(location);
            // The location text is filled in but the view is hidden, so it is never shown in this
            // list.
            holder.tvRetailerLocation.setVisibility(View.GONE);
            // The total quantity is formatted by AppConstants.getFormattedQty and shown without a
            // unit; the unit goes in a separate view below.
            holder.tvSalesAmount.setText(String.valueOf("" + AppConstants.getFormattedQty(topBuyersList.get(position).getTotalQuantity())));

            // "influencer" (any case) labels the amount in bags and tints the row. Every other
            // source labels it with the label_mt_value string and leaves the background untouched.
            if (callSource.equalsIgnoreCase("influencer")) {
                holder.tvSalesAmounUnit.setText(context.getResources().getString(R.string.label_bags));
                holder.lnrTopBuyers.setBackgroundColor(context.getResources().getColor(R.color.milky));
            } else {
                holder.tvSalesAmounUnit.setText(context.getResources().getString(R.string.label_mt_value));
            }

            // The row view carries its TopBuyers item as a tag, so code holding only the view can
            // get back the bound record.
            holder.view.setTag(topBuyersList.get(position));

            String photoUrl = topBuyersList.get(position).getUserSnap();
            // A photo is requested only for a non-null URL. Otherwise the image view is left as it
            // was.
            if (photoUrl != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.icon_user_placeholder);
                options.error(R.drawable.icon_user_placeholder);
                // Placeholder and error both use the user placeholder icon. DiskCacheStrategy.ALL
                // caches both the source and the decoded image on disk.
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this.context)
                        .load(photoUrl)
                        .apply(options)
                        .into(holder.imgViewUserPic);
            }
        } catch (Exception ex) {
            // Only the message is logged, so a failure in any step above stops the rest of that
            // row's binding without crashing the list.
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * This method returns the no of items in the List
     *
     * @return integer specifying the count
     */
    @Override
    public int getItemCount() {
        // Zero for a null list, otherwise the list size.
        int count = 0;
        if (topBuyersList != null) {
            count = topBuyersList.size();
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Replaces the list reference without calling any notify method, so the caller must refresh
     * the adapter afterwards for the change to appear.
     */
    public void setAdapter(List<TopBuyers> list) {
        this.topBuyersList = list;
    }

    /**
     * Holds the views of one ranked row, looked up once per inflated layout.
     */
    class TopRetailersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvRetailerName;
        TextView badgeCounter;
        TextView tvRetailerLocation, tvSalesAmount, tvSalesAmounUnit;
        ImageView imgViewUserPic;
        View view;
        RowsAdapter adapter;
        int callSource;
        LinearLayout lnrTopBuyers;

        /**
         * @param view
         */
        public TopRetailersViewHolder(Context context, View view) {
            super(view);
            this.callSource = callSource;
            this.view = view;
            // The whole row is registered for clicks, not just a single child view.
            view.setOnClickListener(this);
            badgeCounter = (TextView) view.findViewById(R.id.badgeCounter);
            imgViewUserPic = (ImageView) view.findViewById(R.id.imgViewUserPic);
            tvRetailerName = (TextView) view.findViewById(R.id.tvRetailerName);
            tvRetailerLocation = (TextView) view.findViewById(R.id.tvRetailerLocation);
            tvSalesAmount = (TextView) view.findViewById(R.id.tvSalesAmount);
            tvSalesAmounUnit = (TextView) view.findViewById(R.id.tvSalesAmounUnit);
            lnrTopBuyers = (LinearLayout) view.findViewById(R.id.lnrTopBuyers);


        }

        @Override
        public void onClick(View v) {
        }
    }
}
