/*
 * A container screen that places an InfluencerAddNewIHBEntryFragment in its frame and passes it
 * the click callback given to getInstance. The callback sits in a static field, so every instance
 * shares it and each getInstance call replaces the one held before. prepareControls runs both from
 * onCreateView and from onFragmentVisible, and each run swaps in a new entry fragment.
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
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.UtclBaseFragment;

public class InfluencerLeadContainerFragment extends UtclBaseFragment {
    private View view;
    private ContainerActivity activity;
    public static onButtonClick buttonClick;
    public InfluencerLeadContainerFragment() {}
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts other than ContainerActivity leave activity null instead of failing.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Runs the replace again each time the fragment becomes visible, so the entry fragment
        // shown before is swapped for a new instance.
        prepareControls(getArguments());
    }

    public static Fragment getInstance(String availableData, onButtonClick callee) {
        Fragment mInstance = new InfluencerLeadContainerFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        // The callback is set on the class, not in the bundle, so it is shared by all instances
        // and is not part of the saved arguments.
        buttonClick = callee;
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_enquiry_container, container, false);
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        // The transaction goes through the child fragment manager and commit is asynchronous, so
        // the replacement shows on a later frame.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = InfluencerAddNewIHBEntryFragment.newInstance("", buttonClick);
        ft.replace(R.id.frameEnquiryContainer, fragment, "FRAGMENT_ENQUIRY_CONTAINER");
        ft.commit();
    }
}
