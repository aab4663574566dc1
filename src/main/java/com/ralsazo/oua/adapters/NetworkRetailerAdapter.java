/*
 * Shows a list of network members as RecyclerView rows, narrows them with a text search, and
 * places a phone call from a row. The full list and the currently shown list are kept separately:
 * binding, item count, getItem and the filter all read the shown list, which the filter replaces
 * on each search. Each bound row is tagged with its Network so that the call button's click
 * handler can read the contact number. A tap on the name is passed to the listener as an adapter
 * position. The call path checks for a SIM, then a non-empty number, then asks for phone and
 * location permissions before dialing.
 */
package com.ralsazo.oua.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Network;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class NetworkRetailerAdapter extends RecyclerView.Adapter<NetworkRetailerAdapter.ItemViewHolder> implements Filterable {

    public NetworkRetailerListener listener;
    private Activity context;
    /**
     * Unfiltered source list; searches always match against this list, never against the previous
     * search result.
     */
    private List<Network> retailerLists;
    /**
     * Rows currently displayed; it starts as the same list object as retailerLists and is swapped
     * for a new list whenever a search publishes results.
     */
    private List<Network> retailerListsFiltered;
    private RequestOptions requestOptions;

    public NetworkRetailerAdapter(Activity context, List<Network> retailerLists, NetworkRetailerListener listener) {
        this.context = context;
        this.retailerLists = retailerLists;
        this.retailerListsFiltered = retailerLists;
        this.listener = listener;

        // One shared Glide option set: the user placeholder is shown while loading and on failure,
        // and both the original and transformed images are disk cached.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_user_placeholder);
        requestOptions.error(R.drawable.icon_user_placeholder);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root is not attached here; RecyclerView
        // attaches it after the holder is returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_network_retailer, null);
        return new ItemViewHolder(view);
    }

    /**
     * Fills a row from the shown list at this position; any exception while binding is caught and
     * logged, leaving the row partly filled rather than crashing the list.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        try {

            Network retailers = retailerListsFiltered.get(position);
            String cityStr = retailers.getCity() != null ? ", " + retailers.getCity() : "";
            // The company name is drawn in black and the city in grey after a comma; for company
            // "Shop A" and city "North" the text is "Shop A" followed by ", North". A null name or
            // city becomes empty text.
            String info = "<font color=#000000>" + (retailers.getCompanyName() != null ? retailers.getCompanyName() : "").trim() + "</font> <font color=#949494>" + cityStr + "</font>";


            if (!info.equalsIgnoreCase("")) {
                holder.tvMyNetworkRetailerName.setText(Html.fromHtml(info));
            } else {
                holder.tvMyNetworkRetailerName.setText(context.getResources().getString(R.string.not_available));
            }


            // Each count or quantity falls back to the not-available string when the model value
            // is null.
            holder.tvMyNetworkActiveInfluenceGot.setText(retailers.getActiveInfluencers() != null ? retailers.getActiveInfluencers() : context.getResources().getString(R.string.not_available));
            holder.tvMyNetworkActiveInfluenceTotal.setText(retailers.getTotalInfluencers() != null ? retailers.getTotalInfluencers() : context.getResources().getString(R.string.not_available));
            // Quantities arrive as strings; a non-numeric value shows as not available.
            holder.tvMyNetworkActiveInfluenceQty.setText(retailers.getTotalQuantityMTD() != null ? formatQty(retailers.getTotalQuantityMTD()) : context.getResources().getString(R.string.not_available));
            holder.tvMyNetworkActiveInfluenceMtd.setText(retailers.getTotalQuantityYTD() != null ? formatQty(retailers.getTotalQuantityYTD()) : context.getResources().getString(R.string.not_available));


            // The margins are raw pixel values set on the card on every bind, and requestLayout
            // makes the new margins take effect.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.cardView_retailer.getLayoutParams();
            marginLayoutParams.setMargins(45, 20, 45, 20);
            holder.cardView_retailer.requestLayout();

            // The click handler reads this tag to find which Network the call button belongs to.
            holder.view.setTag(retailers);


            // The status bar is made visible and coloured green for active or red for inactive;
            // when active is null the bar is not touched.
            if (retailers.getActive() != null) {
                holder.viewStatus.setVisibility(View.VISIBLE);
                if (retailers.getActive()) {
                    holder.viewStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.viewStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_red));
                }
            }


            // The photo is loaded only when a snapshot value exists, using the shared placeholder
            // and caching options.
            if (retailers.getUserSnap() != null) {
                Glide.with(context)
                        .load(retailers.getUserSnap())
                        .apply(requestOptions)
                        .into(holder.imgMyNetworkRetailerIcon);
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Parses the quantity string as a double and hands it to AppConstants.getFormattedQty. For
     * input "abc", Double.valueOf throws NumberFormatException and the not-available string is
     * returned.
     */
    private String formatQty(String qty) {
        try {
            return String.valueOf(AppConstants.getFormattedQty(Double.valueOf(qty)));
        } catch (NumberFormatException e) {
            return context.getResources().getString(R.string.not_available);
        }
    }

    /**
     * Counts the shown list and returns 0 while it is null.
     */
    @Override
    public int getItemCount() {
        if (retailerListsFiltered != null)
            return retailerListsFiltered.size();
        else
            return 0;
    }

    /** The row shown at a position the listener is given, from the filtered list while a search is active. */
    public Network getItem(int position) {
        return retailerListsFiltered.get(position);
    }

    /**
     * Dials the given number once the permissions library reports that both phone and fine
     * location permission are granted. If either is denied, a short toast is shown instead.
     */
    public void showSupportHotlineContacts(final String mobileNo) {

        String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        // The library shows the rationale message when asking, and the option titles for its
        // rationale and settings dialogs.
        Permissions.check(
                context,//context
                PERMISSIONS,
                "Please provide Call, Location Permission",
                options,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // ACTION_CALL places the call directly rather than opening the dialer,
                        // which is why CALL_PHONE must be granted first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mobileNo));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, context.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                }
        );


    }

    /**
     * A new Filter is built on each call. Filtering runs off the main thread, and publishing runs
     * on the main thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result list replaces the shown list, and the whole list is redrawn.
                retailerListsFiltered = (ArrayList<Network>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<Network> filteredList = new ArrayList<>();
                // Sets up a full list from the shown rows if none was provided.
                if (retailerLists == null) {
                    retailerLists = new ArrayList<>(retailerListsFiltered);
                }
                // An empty or null query restores the full source list itself as the shown list.
                if (charSequence == null || charSequence.length() == 0) {


                    filterResults.count = retailerLists.size();
                    filterResults.values = retailerLists;
                } else {
                    // names and cities are lowercased before matching, so the query is too
                    charSequence = charSequence.toString().toLowerCase();
                    // Each match is rebuilt as a new Network through its constructor from every
                    // getter, so the shown list holds new objects built from the source rows.
                    for (int i = 0; i < retailerLists.size(); i++) {
                        // A null name matches as empty text.
                        String name = retailerLists.get(i).getName();
                        if (name == null) name = "";
                        String cityInfo = retailerLists.get(i).getCity();


                        // With a city present, a row matches when either the name or the city
                        // contains the query. A null name was turned into empty text above, so it
                        // can match only through the city, because an empty query never reaches
                        // this loop.
                        if (cityInfo != null) {
                            if (name.toLowerCase().contains(charSequence.toString()) || cityInfo.toLowerCase().contains(charSequence.toString())) {
                                filteredList.add(new Network(retailerLists.get(i).getClpId(),
                                        retailerLists.get(i).getCompanyName(),
                                        retailerLists.get(i).getTotalQuantityMTD(),
                                        retailerLists.get(i).getUserSnap(),
                                        retailerLists.get(i).getActiveInfluencers(),
                                        retailerLists.get(i).getSapCode(),
                                        retailerLists.get(i).getTotalQuantityYTD(),
                                        retailerLists.get(i).getTotalInfluencers(),
                                        retailerLists.get(i).getName(),
                                        retailerLists.get(i).getUserType(),
                                        retailerLists.get(i).getResponseMessage(),
                                        retailerLists.get(i).getInfluencerCategory(),
                                        retailerLists.get(i).getQuantityLiftedByInf(),
                                        retailerLists.get(i).getContactNo(),
                                        retailerLists.get(i).getActive(),
                                        retailerLists.get(i).getCity()));
                            }
                        } else {
                            // With no city, only the name is tested.
                            if (name.toLowerCase().contains(charSequence.toString())) {
                                filteredList.add(new Network(retailerLists.get(i).getClpId(),
                                        retailerLists.get(i).getCompanyName(),
                                        retailerLists.get(i).getTotalQuantityMTD(),
                                        retailerLists.get(i).getUserSnap(),
                                        retailerLists.get(i).getActiveInfluencers(),
                                        retailerLists.get(i).getSapCode(),
                                        retailerLists.get(i).getTotalQuantityYTD(),
                                        retailerLists.get(i).getTotalInfluencers(),
                                        retailerLists.get(i).getName(),
                                        retailerLists.get(i).getUserType(),
                                        retailerLists.get(i).getResponseMessage(),
                                        retailerLists.get(i).getInfluencerCategory(),
                                        retailerLists.get(i).getQuantityLiftedByInf(),
                                        retailerLists.get(i).getContactNo(),
                                        retailerLists.get(i).getActive(),
                                        retailerLists.get(i).getCity()));
                            }
                        }
                    }
                    filterResults.count = filteredList.size();
                    filterResults.values = filteredList;
                }
                return filterResults;
            }
        };
    }

    /**
     * Receives the adapter position of a tapped name. Positions index the shown list, so they
     * should be resolved with getItem.
     */
    public interface NetworkRetailerListener {
        void onRetailerClicked(int position);
    }

    /**
     * Caches the row's views and handles taps on the name and on the call icon only; other parts
     * of the row have no click handler here.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvMyNetworkRetailerName, tvMyNetworkActiveInfluenceGot, tvMyNetworkActiveInfluenceTotal, tvMyNetworkActiveInfluenceQty, tvMyNetworkActiveInfluenceMtd;
        public ImageView imgMyNetworkRetailerIcon, imgMyNetworkRetailerCall;
        public View viewStatus;
        private CardView cardView_retailer;
        public View view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            cardView_retailer = itemView.findViewById(R.id.cardView_retailer);
            imgMyNetworkRetailerCall = itemView.findViewById(R.id.imgMyNetworkRetailerCall);
            imgMyNetworkRetailerIcon = itemView.findViewById(R.id.imgMyNetworkRetailerIcon);
            tvMyNetworkRetailerName = itemView.findViewById(R.id.tvMyNetworkRetailerName);
            tvMyNetworkActiveInfluenceGot = itemView.findViewById(R.id.tvMyNetworkActiveInfluenceGot);
            tvMyNetworkActiveInfluenceTotal = itemView.findViewById(R.id.tvMyNetworkActiveInfluenceTotal);
            tvMyNetworkActiveInfluenceQty = itemView.findViewById(R.id.tvMyNetworkActiveInfluenceQty);
            tvMyNetworkActiveInfluenceMtd = itemView.findViewById(R.id.tvMyNetworkActiveInfluenceMtd);
            viewStatus = itemView.findViewById(R.id.viewStatus);

            tvMyNetworkRetailerName.setOnClickListener(this);
            imgMyNetworkRetailerCall.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvMyNetworkRetailerName:
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is
                    // being removed or rebound, and that value is passed on unchanged.
                    listener.onRetailerClicked(getAdapterPosition());
                    break;
                case R.id.imgMyNetworkRetailerCall:
                    // Checks run in this order: SIM support, then the tagged Network, then a
                    // non-null, non-empty contact number. A missing number shows the
                    // contact-not-found toast, and a missing SIM or a missing tag shows the
                    // SIM-not-found toast.
                    if (AppConstants.isSimSupport(context)) {
                        Network mContact = (Network) this.view.getTag();
                        if (mContact != null) {
                            if (mContact.getContactNo() != null) {
                                if (!mContact.getContactNo().equalsIgnoreCase("")) {
                                    showSupportHotlineContacts(mContact.getContactNo());
                                } else {
                                    Toast.makeText(context, context.getString(R.string.label_contact_no_found), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.label_contact_no_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
