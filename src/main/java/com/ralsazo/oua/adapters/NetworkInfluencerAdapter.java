/*
 * Binds a list of network influencer records to card rows in a RecyclerView and narrows them with
 * a text search. The adapter holds two list references, the full list and the displayed list, and
 * every bind, item count and position lookup reads the displayed one. The filter builds a new
 * displayed list and then redraws the whole view. Each row shows the name with the city in gray,
 * three formatted quantities, an active-state color strip and a Glide-loaded photo. Taps on the
 * name and share icon go to the host's listener by position, while the call icon checks SIM
 * support and runtime permissions before placing a call.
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

/**
 * Shows the network influencer list and filters it by name or city.
 */
public class NetworkInfluencerAdapter extends RecyclerView.Adapter<NetworkInfluencerAdapter.ItemViewHolder> implements Filterable {

    /**
     * Kept as an Activity because the permission request and the call intent in
     * showSupportHotlineContacts are started from it.
     */
    private Activity context;
    /**
     * Full, unfiltered source list that every search runs against.
     */
    private List<Network> networkList;
    /**
     * List currently shown; getItemCount, onBindViewHolder and getItem all index into this one.
     */
    private List<Network> networkListFiletered;
    /**
     * Built once in the constructor and reused for every photo load.
     */
    private RequestOptions requestOptions;
    public NetworkInfluencerListener listener;

    public NetworkInfluencerAdapter(Activity context, List<Network> networkList, NetworkInfluencerListener listener) {
        this.context = context;
        this.networkList = networkList;
        // Both fields start as the same list object, so before any search the adapter shows the
        // full list unchanged.
        this.networkListFiletered = networkList;
        this.listener = listener;
        // The user placeholder is shown while a photo loads and again if loading fails, and
        // DiskCacheStrategy.ALL caches both the downloaded and the resized image.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_user_placeholder);
        requestOptions.error(R.drawable.icon_user_placeholder);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Holds one row's views and turns taps on the share icon, name and call icon into actions.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View view;
        private TextView tvMyNetworkInfluencerName, tvMyNetworkInfluencerGotMtd, tvMyNetworkInfluencerTotalMtd, tvMyNetworkInfluencerQtyYtd;
        private ImageView imgMyNetworkInfluencerIcon, imgMyNetworkInfluencerCall, imgMyNetworkInfluencerShare;
        public View viewStatus;
        private CardView cardView_Influencer;

        public ItemViewHolder(View view) {
            super(view);
            this.view = view;
            cardView_Influencer = view.findViewById(R.id.cardView_Influencer);
            imgMyNetworkInfluencerCall = view.findViewById(R.id.imgMyNetworkInfluencerCall);
            imgMyNetworkInfluencerIcon = view.findViewById(R.id.imgMyNetworkInfluencerIcon);
            tvMyNetworkInfluencerName = view.findViewById(R.id.tvMyNetworkInfluencerName);
            tvMyNetworkInfluencerGotMtd = view.findViewById(R.id.tvMyNetworkInfluencerGotMtd);
            tvMyNetworkInfluencerTotalMtd = view.findViewById(R.id.tvMyNetworkInfluencerTotalMtd);
            tvMyNetworkInfluencerQtyYtd = view.findViewById(R.id.tvMyNetworkInfluencerQtyYtd);
            imgMyNetworkInfluencerShare = view.findViewById(R.id.imgMyNetworkInfluencerShare);
            viewStatus = view.findViewById(R.id.viewStatus);
            // Only these three views react to taps; the card itself has no click handler.
            imgMyNetworkInfluencerShare.setOnClickListener(this);
            tvMyNetworkInfluencerName.setOnClickListener(this);
            imgMyNetworkInfluencerCall.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Views are told apart by id, so each case must match the ids looked up in the
            // constructor.
            switch (v.getId()) {
                case R.id.imgMyNetworkInfluencerShare:
                    // getAdapterPosition is an index into the displayed list, so with a search
                    // active the listener must resolve it through getItem, not the full list.
                    listener.onInfluencerShare(getAdapterPosition());
                    break;
                case R.id.tvMyNetworkInfluencerName:
                    listener.onInfluencerClicked(getAdapterPosition());
                    break;
                case R.id.imgMyNetworkInfluencerCall:
                    // A call is attempted only when the device reports SIM support; otherwise the
                    // "SIM not found" toast is shown.
                    if (AppConstants.isSimSupport(context)) {
                        // The row's Network comes from the tag set in onBindViewHolder, so the
                        // call always targets the record last bound to this row.
                        Network networks = (Network) view.getTag();
                        if (networks != null){
                            if (networks.getContactNo() != null)
                                showSupportHotlineContacts(networks.getContactNo());
                        }else {
                            Toast.makeText(context, context.getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public NetworkInfluencerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_network_influencer, null);
        return new NetworkInfluencerAdapter.ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NetworkInfluencerAdapter.ItemViewHolder holder, int position) {
        // Any exception while binding is caught and logged, so one bad record does not stop the
        // list from drawing.
        try {
            final Network list = networkListFiletered.get(position);
            holder.view.setTag(list);
            String cityData = list.getCity();
            // A null city gives an empty suffix; otherwise it becomes ", Pune" for a city of Pune,
            // so no stray comma appears when the city is missing.
            cityData = (cityData != null ? (", " + cityData) : "");
            String name = list.getName();
            name = (name != null ? name : "");
            name = name.trim();
            // The name is drawn black and the city suffix gray through Html.fromHtml; a null name
            // becomes an empty, trimmed string first.
            String resultString = "<font color=#000000>" + name + "</font>" + " " + "<font color=#949494>" + cityData + "</font>";

            if (!resultString.equalsIgnoreCase("")) {
                holder.tvMyNetworkInfluencerName.setText(Html.fromHtml(resultString));
            } else {
                holder.tvMyNetworkInfluencerName.setText(context.getResources().getString(R.string.not_available));
            }


            // Each of the three quantities is turned into a Double and formatted by
            // AppConstants.getFormattedQty, or shows the "not available" text when the value is
            // null.
            holder.tvMyNetworkInfluencerGotMtd.setText(list.getActiveInfluencers() != null ?
                    String.valueOf(AppConstants.getFormattedQty(Double.valueOf(list.getActiveInfluencers()))) :
                    (context.getResources().getString(R.string.not_available)));

            holder.tvMyNetworkInfluencerTotalMtd.setText(list.getTotalQuantityMTD() != null ?
                    String.valueOf(AppConstants.getFormattedQty(Double.valueOf(list.getTotalQuantityMTD()))) :
                    (context.getResources().getString(R.string.not_available)));

            holder.tvMyNetworkInfluencerQtyYtd.setText(list.getTotalQuantityYTD() != null ?
                    String.valueOf(AppConstants.getFormattedQty(Double.valueOf(list.getTotalQuantityYTD()))) :
                    (context.getResources().getString(R.string.not_available)));

            // setMargins takes pixel values, so these 45 and 20 margins are not scaled for screen
            // density.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.cardView_Influencer.getLayoutParams();
            marginLayoutParams.setMargins(45, 20, 45, 20);
            // requestLayout is needed for the changed margins to take effect on a view that is
            // already laid out.
            holder.cardView_Influencer.requestLayout();

            // A non-null active flag makes the status strip visible, green for active and red for
            // inactive.
            if (list.getActive() != null) {
                holder.viewStatus.setVisibility(View.VISIBLE);
                if (list.getActive()) {
                    holder.viewStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.viewStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_red));
                }
            }
            // The photo is loaded only when a snapshot URL is present, using the shared
            // placeholder and cache options.
            if (list.getUserSnap() != null) {
                Glide.with(context)
                        .load((list.getUserSnap()))
                        .apply(requestOptions)
                        .into(holder.imgMyNetworkInfluencerIcon);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the displayed list is null.
        if (networkListFiletered != null) {
            return networkListFiletered.size();

        }
        return 0;
    }

    /** The row shown at a position the listener is given, from the filtered list while a search is active. */
    public Network getItem(int position) {
        return networkListFiletered.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; performFiltering runs off the main thread and
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<Network> list = new ArrayList<>();

                if (networkList == null) {
                    networkList = new ArrayList<>(networkListFiletered);
                }
                // An empty or null query publishes the full list object itself, so the displayed
                // and full lists become the same reference again.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.values = networkList;
                    filterResults.count = networkList.size();

                } else {
                    // Matching ignores case: both the query and each name and city are lowercased
                    // before a substring test.
                    String text = charSequence.toString().toLowerCase();
                    for (int i = 0; i < networkList.size(); i++) {

                        String name = networkList.get(i).getName();
                        if (name == null) name = "";
                        String city = networkList.get(i).getCity();
                        // When a city is present, a row matches on name or city: the query "pun"
                        // keeps a row whose name lacks it but whose city is "Pune". With no city,
                        // only the name is tested.
                        if (city != null) {
                            if (name.toLowerCase().contains(text.toString()) || city.toLowerCase().contains(text.toString())) {
                                // Each match is added as a new Network built from all sixteen
                                // fields of the source row, so the filtered list holds new objects
                                // rather than the source entries.
                                list.add(new Network(networkList.get(i).getClpId(), networkList.get(i).getCompanyName(),
                                        networkList.get(i).getTotalQuantityMTD(), networkList.get(i).getUserSnap(),
                                        networkList.get(i).getActiveInfluencers(), networkList.get(i).getSapCode(),
                                        networkList.get(i).getTotalQuantityYTD(), networkList.get(i).getTotalInfluencers(),
                                        networkList.get(i).getName(), networkList.get(i).getUserType(),
                                        networkList.get(i).getResponseMessage(), networkList.get(i).getInfluencerCategory(),
                                        networkList.get(i).getQuantityLiftedByInf(), networkList.get(i).getContactNo(),
                                        networkList.get(i).getActive(), networkList.get(i).getCity()

                                ));
                            }
                        } else if (name.toLowerCase().contains(text.toString())) {
                            list.add(new Network(networkList.get(i).getClpId(), networkList.get(i).getCompanyName(),
                                    networkList.get(i).getTotalQuantityMTD(), networkList.get(i).getUserSnap(),
                                    networkList.get(i).getActiveInfluencers(), networkList.get(i).getSapCode(),
                                    networkList.get(i).getTotalQuantityYTD(), networkList.get(i).getTotalInfluencers(),
                                    networkList.get(i).getName(), networkList.get(i).getUserType(),
                                    networkList.get(i).getResponseMessage(), networkList.get(i).getInfluencerCategory(),
                                    networkList.get(i).getQuantityLiftedByInf(), networkList.get(i).getContactNo(),
                                    networkList.get(i).getActive(), networkList.get(i).getCity()
                            ));

                        }
                    }
                    // The count is the number of matches, which can be zero and leaves an empty
                    // list on screen.
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast relies on the results being an ArrayList, whether the matches list
                // built above or the full list.
                networkListFiletered = (ArrayList<Network>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implemented by the host screen; both methods receive positions in the displayed, possibly
     * filtered, list.
     */
    public interface NetworkInfluencerListener {
        void onInfluencerShare(int position);

        void onInfluencerClicked(int position);
    }

    /**
     * Asks for call and location permissions together and places a call to the given number only
     * once both are granted.
     */
    public void showSupportHotlineContacts(String mobileNo) {

        // Both permissions must be granted for onGranted to run, even though only CALL_PHONE is
        // needed by ACTION_CALL.
        String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(context/*context*/, PERMISSIONS, "Please provide Call, & Location Permission"/*rationale*/, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // ACTION_CALL dials the number straight away instead of opening the dialer, which
                // is why CALL_PHONE is requested.
                Intent dial = new Intent(Intent.ACTION_CALL);
                dial.setData(Uri.parse("tel:" + mobileNo));
                context.startActivity(dial);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, context.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
