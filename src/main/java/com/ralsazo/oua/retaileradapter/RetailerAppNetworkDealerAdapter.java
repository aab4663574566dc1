/*
 * Shows a searchable list of network dealers as RecyclerView cards. Each card has the company name
 * and city, month-to-date and year-to-date quantities, an active-status colour and a profile photo
 * loaded by Glide. Both list fields start as the same reference: networkList is the full source,
 * and networkListFiletered is what getItemCount and onBindViewHolder read; the Filter rebuilds the
 * second from the first on each query. Each bound row stores its Network in the row view's tag, so
 * the call icon can read the contact number and, after a SIM check and a runtime permission
 * request, start a phone call. Taps on the name go to the listener with the adapter position.
 */
package com.ralsazo.oua.retaileradapter;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class RetailerAppNetworkDealerAdapter extends RecyclerView.Adapter<RetailerAppNetworkDealerAdapter.ItemViewHolder> implements Filterable {

    private Activity context;
    /**
     * The full, unfiltered source. The filter fills it with a copy of the shown rows if it is
     * null.
     */
    private List<Network> networkList;
    /**
     * The rows being displayed. The constructor points it at the same list as networkList, and
     * publishResults replaces it as a whole.
     */
    private List<Network> networkListFiletered;
    public RetailerAppNetworkDealerListener listener;

    /**
     * Glide options configured once in the constructor and applied to every profile image load,
     * with the user placeholder for loading and error.
     */
    private RequestOptions requestOptions;

    public RetailerAppNetworkDealerAdapter(Activity context, List<Network> networkList,
                                           RetailerAppNetworkDealerListener listener) {
        this.context = context;
        this.networkList = networkList;
        this.networkListFiletered = networkList;
        this.listener = listener;

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_user_placeholder);
        requestOptions.error(R.drawable.icon_user_placeholder);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_retailerapp_network_dealer, parent, false);
        return new ItemViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Any exception during binding is logged and swallowed, which can leave the row partly
        // filled. For example, if a quantity cannot be converted to Double, the margin, status and
        // photo steps below are skipped.
        try {
            Network network = networkListFiletered.get(position);
            // The tag lets the call handler get this Network back from the holder's view without
            // looking up a position.
            holder.view.setTag(network);
            // The quantity texts are cleared first, so a recycled holder shows blanks rather than
            // another dealer's figures if the conversion below throws.
            holder.tvQtyMtd.setText("");
            holder.tvQtyYtd.setText("");

            // The city is added after a comma in grey, after the trimmed company name in black.
            // For example, company X in city Y renders as "X, Y"; a null city adds nothing.
            String city_name = "";
            if (network.getCity() != null) {
                city_name = ", " + network.getCity();
            }
            String text = "<font color=#000000>" +
                    (network.getCompanyName() != null ? network.getCompanyName(): "").trim() +
                    "</font> <font color=#949494>" + city_name + "</font>";

            if (!text.equalsIgnoreCase("")) {
                holder.tvProfileName.setText(Html.fromHtml(text));
            } else {
                holder.tvProfileName.setText(context.getResources().getString(R.string.not_available));
            }
            // The MTD and YTD totals are converted to Double and formatted by
            // AppConstants.getFormattedQty before they are shown as text.
            holder.tvQtyMtd.setText(String.valueOf(AppConstants.getFormattedQty(Double.valueOf(
                    network.getTotalQuantityMTD()))));
            holder.tvQtyYtd.setText(String.valueOf(AppConstants.getFormattedQty(Double.valueOf(
                    network.getTotalQuantityYTD()))));

            // The card margins are set in raw pixels on every bind, then requestLayout makes the
            // new margins take effect.
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.crdMyDealer.getLayoutParams();
            p.setMargins(45, 20, 45, 20);
            holder.crdMyDealer.requestLayout();

            // A null active flag leaves the status view as it was; true paints it green and false
            // paints it red.
            if (network.getActive() != null) {
                holder.viewStatus.setVisibility(View.VISIBLE);
                if (network.getActive()) {
                    holder.viewStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.viewStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_red));
                }
            }

            // A load starts only when a snap URL exists, using the shared options for the
            // placeholder.
            if (network.getUserSnap() != null) {
                Glide.with(context).load(network.getUserSnap()).apply(requestOptions).into(holder.imgProfileIcon);
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null filtered list gives zero rows, so binding never reads it.
        if (networkListFiletered != null) {
            return networkListFiletered.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. Under the Filter contract, performFiltering runs on a
        // worker thread and publishResults on the UI thread.
        return new Filter() {
            @SuppressLint("DefaultLocale")
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<Network> filteredArrayData = new ArrayList<>();

                // If the source list is null, it is rebuilt as a copy of the rows now shown, so
                // later queries search those rows.
                if (networkList == null) {
                    networkList = new ArrayList<>(networkListFiletered);
                }

                // A null or empty query shows the full source list itself, not a copy of it.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = networkList.size();
                    filterResults.values = networkList;
                } else {
                    // names and cities are compared in lower case, so the query is too
                    String searchStr = charSequence.toString().toLowerCase();
                    // A row matches when its lower-cased name or city contains the query; for
                    // example, "PUR" becomes "pur" and matches city "Jaipur". The search uses
                    // getName, while the row shows getCompanyName. Matches are copied into new
                    // Network objects with the same sixteen fields, so the shown list holds
                    // different instances from the source.
                    for (int i = 0; i < networkList.size(); i++) {
                        // A null name is taken as empty, so it never matches.
                        String data = networkList.get(i).getName() != null ? networkList.get(i).getName() : "";
                        String city = networkList.get(i).getCity();
                        // When the city is null, only the name is tested.
                        if (city != null) {
                            if (data.toLowerCase().contains(searchStr.toString()) ||
                                    city.toLowerCase().contains(searchStr.toString())) {
                                filteredArrayData.add(new Network(networkList.get(i).getClpId(), networkList.get(i).getCompanyName(),
                                        networkList.get(i).getTotalQuantityMTD(), networkList.get(i).getUserSnap(), networkList.get(i).getActiveInfluencers(),
                                        networkList.get(i).getSapCode(), networkList.get(i).getTotalQuantityYTD(), networkList.get(i).getTotalInfluencers(),
                                        networkList.get(i).getName(), networkList.get(i).getUserType(), networkList.get(i).getResponseMessage(),
                                        networkList.get(i).getInfluencerCategory(), networkList.get(i).getQuantityLiftedByInf(), networkList.get(i).getContactNo(),
                                        networkList.get(i).getActive(), networkList.get(i).getCity()));
                            }
                        } else if (data.toLowerCase().contains(searchStr.toString())) {
                            filteredArrayData.add(new Network(networkList.get(i).getClpId(), networkList.get(i).getCompanyName(),
                                    networkList.get(i).getTotalQuantityMTD(), networkList.get(i).getUserSnap(), networkList.get(i).getActiveInfluencers(),
                                    networkList.get(i).getSapCode(), networkList.get(i).getTotalQuantityYTD(), networkList.get(i).getTotalInfluencers(),
                                    networkList.get(i).getName(), networkList.get(i).getUserType(), networkList.get(i).getResponseMessage(),
                                    networkList.get(i).getInfluencerCategory(), networkList.get(i).getQuantityLiftedByInf(), networkList.get(i).getContactNo(),
                                    networkList.get(i).getActive(), networkList.get(i).getCity()));
                        }
                    }
                    filterResults.count = filteredArrayData.size();
                    filterResults.values = filteredArrayData;
                }
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filter result becomes the shown list, and notifyDataSetChanged redraws every
                // row.
                networkListFiletered = (ArrayList<Network>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one dealer card's views. The name text and the call icon send their taps through
     * onClick.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView crdMyDealer;
        private TextView tvProfileName, tvQtyMtd, tvQtyMtdUnit, tvQtyYtd, tvQtyYtdUnit;
        public View view;
        public View viewStatus;
        private ImageView imgProfileIcon, imgCall;

        public ItemViewHolder(View view) {
            super(view);
            this.view = view;
            crdMyDealer = view.findViewById(R.id.crdMyDealer);
            tvProfileName = view.findViewById(R.id.tvProfileName);
            tvQtyMtd = view.findViewById(R.id.tvQtyMtd);
            tvQtyMtdUnit = view.findViewById(R.id.tvQtyMtdUnit);
            tvQtyYtd = view.findViewById(R.id.tvQtyYtd);
            tvQtyYtdUnit = view.findViewById(R.id.tvQtyYtdUnit);
            imgProfileIcon = view.findViewById(R.id.imgProfileIcon);
            imgCall = view.findViewById(R.id.imgCall);
            viewStatus = view.findViewById(R.id.viewStatus);

            tvProfileName.setOnClickListener(this);
            imgCall.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgCall:
                    // A call is attempted only when AppConstants.isSimSupport passes and the
                    // tagged Network has a non-empty contact number. A null or empty number shows
                    // the no-contact toast instead.
                    if (AppConstants.isSimSupport(context)) {
                        Network influencer = (Network) this.view.getTag();
                        if (influencer != null) {
                            if (influencer.getContactNo() != null) {
                                if (!influencer.getContactNo().equalsIgnoreCase("")) {
                                    RetailerAppNetworkDealerAdapter.this.
                                            showSupportHotlineContacts(influencer.getContactNo());
                                } else {
                                    Toast.makeText(context,
                                            context.getString(R.string.label_contact_no_found), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.label_contact_no_found),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.label_sim_not_found),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.label_sim_not_found),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.tvProfileName:
                    // The position indexes networkListFiletered, the shown list, and not the full
                    // source list.
                    listener.onDealerSelect(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Asks for call and fine-location permissions together through the Permissions library,
     * showing fixed English rationale and dialog titles. Once both are granted, it builds a tel:
     * URI from the number and starts ACTION_CALL, which places the call directly rather than
     * opening the dialer. A denial shows a toast.
     */
    public void showSupportHotlineContacts(String mobileNo) {

        String rationale = "Please provide Call, & Location Permission";

        String[] permission = {
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        Permissions.Options options = new
                Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check
                (context, permission, rationale, options, new
                        PermissionHandler() {
                            @Override
                            public void onGranted() {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + mobileNo));
                                context.startActivity(callIntent);
                            }

                            @Override
                            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                Toast.makeText(context, context.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Implemented by the host to react when a dealer's name is tapped.
     */
    public interface RetailerAppNetworkDealerListener {
        void onDealerSelect(int position);
    }
}
