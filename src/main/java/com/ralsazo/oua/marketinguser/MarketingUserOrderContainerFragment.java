/*
 * Shows the marketing user's order section by putting a new MarketingUserOrderFragmentTab, opened
 * with code "0", into frameOrderContainer through the parent fragment manager. The swap runs when
 * the view is inflated and again each time the base class's onFragmentVisible hook runs, so the
 * tab screen is rebuilt from scratch on each of those calls.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;

public class MarketingUserOrderContainerFragment extends UtclBaseFragment {
    private static final String TAGG = MarketingUserOrderContainerFragment.class.getName();
    private MarketingUserContainerActivity activity;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field is set only when the host is MarketingUserContainerActivity; otherwise it
        // stays null.
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    public MarketingUserOrderContainerFragment() {

    }

    public static MarketingUserOrderContainerFragment newInstance(String data) {
        MarketingUserOrderContainerFragment fragment = new MarketingUserOrderContainerFragment();
        Bundle args = new Bundle();
        args.putString("availableData", data);
        // Creating an instance also replaces the shared AppConstants.newRequestAddressList with an
        // empty list, so entries gathered before are dropped.
        AppConstants.newRequestAddressList = new ArrayList<>();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_container, container, false);
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    public void prepareControls(Bundle extras) {
        MarketingUserOrderNewRequestFragment.isMerge = false;
        // The tab fragment is committed under the tag FRAGMENT_ORDER_TABS, which other code uses
        // to find and replace it; replace removes whatever the container held before.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS");
        transaction.commit();
    }
}
