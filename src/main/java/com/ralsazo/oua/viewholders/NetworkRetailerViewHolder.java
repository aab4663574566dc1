/*
 * Holds the views of one retailer row and opens that retailer's profile when the name is tapped.
 * The constructor looks up the icon, call image and five text views and sends clicks from the row,
 * icon, name and call image to onClick. onClick reads the MyRetailer stored as the row's tag and
 * serializes it with Gson. It then adds a RetailerProfileFragment built from that JSON into
 * frameDashboardContainer through the parent manager of the fragment tagged
 * FRAGMENT_MY_NETWORK_TAB.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.MyRetailer;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.RetailerProfileFragment;

public class NetworkRetailerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    public View view;
    public ImageView imgMyNetworkRetailerIcon;
    public ImageView imgMyNetworkRetailerCall;
    public TextView tvMyNetworkRetailerName;
    public TextView tvMyNetworkActiveInfluenceGot;
    public TextView tvMyNetworkActiveInfluenceTotal;
    public TextView tvMyNetworkActiveInfluenceQty;
    public TextView tvMyNetworkActiveInfluenceMtd;
    public ImageView imgMyNetworkRetailerAlertReminder;
    /**
     * Fixed at construction and not updated when the holder is rebound.
     */
    int pos;
    RowsAdapter adapter;

    public NetworkRetailerViewHolder(Context context, View view, int pos, RowsAdapter adapter) {
        super(view);
        this.context = context;
        this.view = view;
        this.view.setOnClickListener(this);
        this.pos = pos;
        this.adapter = adapter;
        this.imgMyNetworkRetailerIcon = (ImageView) this.view.findViewById(R.id.imgMyNetworkRetailerIcon);
        this.imgMyNetworkRetailerCall = (ImageView) this.view.findViewById(R.id.imgMyNetworkRetailerCall);
        this.tvMyNetworkRetailerName = (TextView) this.view.findViewById(R.id.tvMyNetworkRetailerName);
        this.tvMyNetworkActiveInfluenceGot = (TextView) this.view.findViewById(R.id.tvMyNetworkActiveInfluenceGot);
        this.tvMyNetworkActiveInfluenceTotal = (TextView) this.view.findViewById(R.id.tvMyNetworkActiveInfluenceTotal);
        this.tvMyNetworkActiveInfluenceQty = (TextView) this.view.findViewById(R.id.tvMyNetworkActiveInfluenceQty);
        this.tvMyNetworkActiveInfluenceMtd = (TextView) this.view.findViewById(R.id.tvMyNetworkActiveInfluenceMtd);

        // The icon, name and call image share this listener with the row, but onClick acts only on
        // the name's id, so the other taps do nothing.
        imgMyNetworkRetailerIcon.setOnClickListener(this);
        tvMyNetworkRetailerName.setOnClickListener(this);
        // imgMyNetworkRetailerAlertReminder is never looked up with findViewById, so it is still
        // null here and the listener is only set when it is present.
        if (imgMyNetworkRetailerAlertReminder != null) {
            imgMyNetworkRetailerAlertReminder.setOnClickListener(this);
        }
        // setOnClickListener is called here without a null check, so the row layout must contain
        // imgMyNetworkRetailerCall.
        imgMyNetworkRetailerCall.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.tvMyNetworkRetailerName) {
            // The root view's tag must hold a MyRetailer when the name is tapped, or this cast
            // throws ClassCastException.
            MyRetailer retailordata = (MyRetailer) view.getTag();

            // The context passed in must be a ContainerActivity, or this cast throws
            // ClassCastException.
            FragmentManager fragmentManager = ((ContainerActivity) context).getSupportFragmentManager();
            Fragment parentfragment = fragmentManager.findFragmentByTag("FRAGMENT_MY_NETWORK_TAB");


            // Open the retailer profile through the network tab's parent fragment manager
            if (parentfragment != null) {
                // The profile is added under the tag FRAGMENT_RETAILER_PROFILE. With no fragment
                // tagged FRAGMENT_MY_NETWORK_TAB, the tap does nothing and nothing is logged.
                AppConstants.addNestedChildFragment(parentfragment.getParentFragmentManager(), R.id.frameDashboardContainer,
                        RetailerProfileFragment.getInstance(new Gson().toJson(retailordata)), "FRAGMENT_RETAILER_PROFILE", "FRAGMENT_RETAILER_PROFILE");
            }
        }


    }


}
