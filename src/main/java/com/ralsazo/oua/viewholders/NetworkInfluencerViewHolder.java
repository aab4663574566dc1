/*
 * Holds the views of one influencer row and opens that influencer's profile when the name is
 * tapped. The constructor looks up the icon and four text views and routes clicks from the row,
 * the icon and the name to onClick. onClick reads the MyInfluencer stored as the row's tag and
 * serializes it to JSON with Gson. It then adds an InfluencerProfileFragment built from that JSON
 * into frameDashboardContainer, going through the fragment tagged FRAGMENT_MY_NETWORK_TAB.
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
import com.ralsazo.oua.models.MyInfluencer;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.InfluencerProfileFragment;

public class NetworkInfluencerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    public View view;
    public ImageView imgMyNetworkInfluencerIcon;
    public TextView tvMyNetworkInfluencerName;
    public TextView tvMyNetworkInfluencerGotMtd;
    public TextView tvMyNetworkInfluencerTotalMtd;
    public TextView tvMyNetworkInfluencerQtyYtd;
    int pos;
    public RowsAdapter adapter;

    public NetworkInfluencerViewHolder(Context context, View view, int pos, RowsAdapter adapter) {
        super(view);
        this.context = context;
        this.view = view;
        this.view.setOnClickListener(this);
        this.pos = pos;
        this.adapter = adapter;
        this.imgMyNetworkInfluencerIcon = (ImageView) this.view.findViewById(R.id.imgMyNetworkInfluencerIcon);
        this.tvMyNetworkInfluencerName = (TextView) this.view.findViewById(R.id.tvMyNetworkInfluencerName);
        this.tvMyNetworkInfluencerGotMtd = (TextView) this.view.findViewById(R.id.tvMyNetworkInfluencerGotMtd);
        this.tvMyNetworkInfluencerTotalMtd = (TextView) this.view.findViewById(R.id.tvMyNetworkInfluencerTotalMtd);
        this.tvMyNetworkInfluencerQtyYtd = (TextView) this.view.findViewById(R.id.tvMyNetworkInfluencerQtyYtd);

        // The icon and the name share this listener with the row, but onClick acts only on the
        // name's id, so taps on the icon or the row do nothing.
        imgMyNetworkInfluencerIcon.setOnClickListener(this);
        tvMyNetworkInfluencerName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMyNetworkInfluencerName) {
            // The root view's tag must hold a MyInfluencer when the name is tapped; any other type
            // makes this cast throw ClassCastException.
            MyInfluencer influencerData = (MyInfluencer) view.getTag();

            // The context passed to the constructor must be a ContainerActivity, or this cast
            // throws ClassCastException.
            FragmentManager fragmentManager = ((ContainerActivity) context).getSupportFragmentManager();
            Fragment parentfragment = fragmentManager.findFragmentByTag("FRAGMENT_MY_NETWORK_TAB");


            // Open the influencer profile through the network tab's parent fragment manager
            if (parentfragment != null) {
                // Uses the tab fragment's parent manager, so the profile is added at the level
                // that hosts the tab, under the tag FRAGMENT_INFLUENCER_PROFILE.
                AppConstants.addNestedChildFragment(parentfragment.getParentFragmentManager(), R.id.frameDashboardContainer,
                        InfluencerProfileFragment.getInstance(new Gson().toJson(influencerData)), "FRAGMENT_INFLUENCER_PROFILE", "FRAGMENT_INFLUENCER_PROFILE");
            } else {
                // When no fragment with the tab tag is found, the tap only logs and no profile
                // opens.
                MyLog.showLogD("Logs", "Host Soure null");
            }
        }
    }
}
