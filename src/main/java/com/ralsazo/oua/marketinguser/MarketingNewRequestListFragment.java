/*
 * Hosts a tabbed pager of marketing request lists and opens it on the tab named by the
 * "availableData" argument. All setup happens in initialize. It binds a new
 * MarketingNewRequestPagerAdapter to the ViewPager and TabLayout, gives each tab a custom view,
 * and picks the starting tab. It then registers a listener that tells the adapter which tab views
 * to mark selected or unselected. initialize runs from onCreateView unless a visibility callback
 * has already found a view, and from onFragmentVisible whenever a view exists; isViewShown links
 * the two paths.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingNewRequestPagerAdapter;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

public class MarketingNewRequestListFragment extends UtclBaseFragment {



    private static final String TAGG =
            MarketingNewRequestListFragment.class.getName();

    private View rootView;
    /**
     * Set only in onAttach when the host is a MarketingUserContainerActivity; otherwise it stays
     * null, and that null is what initialize passes to hideKeyboard and the adapter.
     */
    private MarketingUserContainerActivity activity;
    /**
     * True once onFragmentVisible has run initialize against an existing view; onCreateView skips
     * its own initialize call only while this is true.
     */
    private boolean isViewShown = false;
    private MarketingNewRequestPagerAdapter pagerAdapter;

    // ---TabLayout
    private TabLayout mTabLayout;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
       MyLog.showLogE(TAGG, "onAttach");
        if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");

        // The visibility callback can arrive before onCreateView; with no view yet, the flag is
        // cleared so that onCreateView does the setup instead.
        if (getView() != null) {
            isViewShown = true;
            initialize(getArguments());
        } else {
            isViewShown = false;
        }
    }


    /**
     * The string picks the starting tab in initialize, ignoring case: "dispatchedTab" selects
     * index 1, "draftTab" 2, "favouriteTab" 3, and anything else 0. It must not be null, because
     * initialize calls equalsIgnoreCase on it.
     */
    public static Fragment getInstance(String availableData) {
        MarketingNewRequestListFragment fragment = new MarketingNewRequestListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        MyLog.showLogE(TAGG, "onCreateView");

        if (!isViewShown) {
            initialize(getArguments());
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG, "onStart");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLog.showLogE(TAGG, "onViewStateRestored");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE(TAGG, "onCreate");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    private void initialize(Bundle bundle) {
        // Without arguments nothing is set up and the pager has no adapter; getInstance always
        // supplies a bundle.
        if (bundle != null) {
            AppConstants.hideKeyboard(activity);
            // Set up the ViewPager with the sections adapter.
            ContainerViewPager viewPager = rootView.findViewById(R.id.view_pager);
            mTabLayout=rootView.findViewById(R.id.tab_layout);
            pagerAdapter = new MarketingNewRequestPagerAdapter(getChildFragmentManager(),
                    activity);

            if (viewPager != null)
                viewPager.setAdapter(pagerAdapter);

            // Keeps two pages on each side of the current one alive instead of ViewPager's default
            // of one, so neighbouring lists are not rebuilt on each swipe.
            viewPager.setOffscreenPageLimit(2);

            // Give the TabLayout the ViewPager
             mTabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);

        // setupWithViewPager makes one tab per adapter page, so custom views can only be attached
        // after it. The first tab's view is marked selected by hand because the listener below is
        // registered later.
        if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(viewPager);

                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    if (tab != null)
                        tab.setCustomView(pagerAdapter.getTabView(i));
                }
                mTabLayout.getTabAt(0).getCustomView().setSelected(true);

            }
        // This initial selection happens before the listener is added, so it never reaches
        // SetOnSelectView or SetUnSelectView; the link made by setupWithViewPager still moves the
        // pager to that page.
        if(bundle.getString("availableData").equalsIgnoreCase("dispatchedTab"))
        {
            mTabLayout.getTabAt(1).select();
        }
        else if(bundle.getString("availableData").equalsIgnoreCase("draftTab"))
        {
                mTabLayout.getTabAt(2).select();
        }
        else if(bundle.getString("availableData").equalsIgnoreCase("favouriteTab"))
        {
            mTabLayout.getTabAt(3).select();
        }
        else
        {
            mTabLayout.getTabAt(0).select();
        }

        // The newly selected tab's index goes to SetOnSelectView and the previous tab's index to
        // SetUnSelectView, each together with the TabLayout.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    int position = tab.getPosition();
                    pagerAdapter.SetOnSelectView(mTabLayout, position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    int position = tab.getPosition();
                    pagerAdapter.SetUnSelectView(mTabLayout, position);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go only to the page at index 1, cast to MarketingUserOrderNewRequestFragment;
        // the size check keeps getItem(1) in range when there are fewer than two pages.
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            MarketingUserOrderNewRequestFragment orderNewRequestFragment =
                    (MarketingUserOrderNewRequestFragment) pagerAdapter.getItem(1);

            if (orderNewRequestFragment != null)
                orderNewRequestFragment.onActivityResult(requestCode, resultCode, data);
        }

        MyLog.showLogE(TAGG, "onActivityResult");
    }
}
