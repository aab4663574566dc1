/*
 * Shows the leads screen by placing a new LeadsFragmentTab, tagged "FRAGMENT_LEADS_TAB", into
 * frameLeadContainer through the child fragment manager. prepareControls does this when the view
 * is created and again on every visibility callback. Each time it first clears
 * MarketingUserOrderNewRequestFragment.isMerge, then replaces whatever the frame held.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.LeadsFragmentTab;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;

public class MarketingUserLeadContainerFragment extends UtclBaseFragment {

    private static final String TAGG =
            MarketingUserLeadContainerFragment.class.getName();


    private View view;
    private MarketingUserContainerActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }


    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();

        prepareControls(getArguments());
    }

    public static Fragment newInstance(String availableData) {
        MarketingUserLeadContainerFragment fragment = new MarketingUserLeadContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        // Creating an instance also swaps the shared static AppConstants.newRequestAddressList for
        // a new empty list, so every new instance starts with no addresses.
        AppConstants.newRequestAddressList = new ArrayList<>();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_marketing_lead_container, container, false);
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    public void prepareControls(Bundle bundle) {

        MarketingUserOrderNewRequestFragment.isMerge=false;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        LeadsFragmentTab leadsFragmentTab = LeadsFragmentTab.getInstance("");
        // Replace rather than add, so repeated calls leave one leads fragment in the frame instead
        // of stacking copies.
        transaction.replace(R.id.frameLeadContainer, leadsFragmentTab, "FRAGMENT_LEADS_TAB");
        // Committed without a back-stack entry, so pressing back does not undo the swap.
        transaction.commit();
    }
}
