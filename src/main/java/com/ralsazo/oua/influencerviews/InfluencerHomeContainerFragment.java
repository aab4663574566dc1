/*
 * A container screen whose only job is to place InfluencerHomeFragment, created with an empty
 * argument, into the frame of its own layout. onCreateView inflates the layout and then calls
 * prepareControls, which runs the replace transaction. The availableData value stored by
 * newInstance is passed to prepareControls but not read there.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.views.UtclBaseFragment;

public class InfluencerHomeContainerFragment extends UtclBaseFragment {
    private View view;
    private ContainerActivity activity;

    public InfluencerHomeContainerFragment() {
        // Required empty public constructor
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check leaves activity null rather than throwing when the host is some other
        // activity.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
    }

    public static Fragment newInstance(String availableData) {
        Fragment mInstance = new InfluencerHomeContainerFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_influcner_home_container, container, false);
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        // The transaction goes through the parent fragment manager, not the child one, and tags
        // the fragment so it can be found again by that tag. Commit is asynchronous, so the home
        // fragment appears on a later frame.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        Fragment fragment = InfluencerHomeFragment.newInstance("");
        ft.replace(R.id.frameInfluencerHomeContainer, fragment, "FRAGMENT_INFLUENCER_HOME_CONTAINER");

        ft.commit();
    }
}
