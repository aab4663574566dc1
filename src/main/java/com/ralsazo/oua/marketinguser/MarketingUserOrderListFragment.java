/*
 * Shows a second tab strip of order lists, built from MarketingUserOrderListPagerAdapter with
 * custom tab views, and opens it on the page named by the "availableData" argument. Setup can
 * start from onCreateView or from the base class's onFragmentVisible hook. isViewShown records
 * whether the visibility path has already run with a view present.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingUserOrderListPagerAdapter;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.views.UtclBaseFragment;

public class MarketingUserOrderListFragment extends UtclBaseFragment {
    private MarketingUserContainerActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    private View rootView;
    private TabLayout mTabLayout;
    /**
     * Set true only when onFragmentVisible finds a view and initializes; while it is true,
     * onCreateView skips initializing.
     */
    private boolean isViewShown = false;

    public MarketingUserOrderListFragment() {
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (getView() != null) {
            isViewShown = true;
            initialize(getArguments());
        } else {
            isViewShown = false;
        }
    }

    /**
     * "dispatchedTab" opens tab 1 and "draftTab" opens tab 2; any other string opens tab 0.
     * MarketingUserOrderFragmentTab passes these two for its codes "1.1" and "1.2".
     */
    public static Fragment getInstance(String data) {
        MarketingUserOrderListFragment fragment = new MarketingUserOrderListFragment();
        Bundle args = new Bundle();
        args.putString("availableData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        if (!isViewShown)
            initialize(getArguments());
        return rootView;
    }

    private void initialize(Bundle extras) {

        // Nothing is built without arguments, so an instance made without getInstance shows an
        // empty layout.
        if (extras != null) {
            //Initializing the tab layout and view pager
            ContainerViewPager mViewPager = rootView.findViewById(R.id.view_pager);
            mTabLayout = rootView.findViewById(R.id.tab_layout);

            final MarketingUserOrderListPagerAdapter pagerAdapter = new MarketingUserOrderListPagerAdapter(getChildFragmentManager(), activity);
            if (mViewPager != null) {
                mViewPager.setAdapter(pagerAdapter);
            }

            // With two pages kept on each side, a three-page adapter keeps every page created.
            mViewPager.setOffscreenPageLimit(2);

            //Linking the tab layout with view pager
            mTabLayout = rootView.findViewById(R.id.tab_layout);
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(mViewPager);
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    if (tab != null)
                        tab.setCustomView(pagerAdapter.getTabView(i));
                }
                // The first tab's custom view is marked selected here because the listener is
                // attached only after the initial selection and never sees it.
                mTabLayout.getTabAt(0).getCustomView().setSelected(true);
            }

            // Selecting index 2 relies on the adapter producing at least three tabs.
            if (extras.getString("availableData").equalsIgnoreCase("dispatchedTab")) {
                this.mTabLayout.getTabAt(1).select();
            } else if (extras.getString("availableData").equalsIgnoreCase("draftTab")) {
                this.mTabLayout.getTabAt(2).select();
            } else
                this.mTabLayout.getTabAt(0).select();

            // Tab selection listener to highlight and unhighlight the selected/unselected tab in the tab layout
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Highlighting is handed to the adapter, which receives the tab layout and the
                    // position of the tab that gained or lost selection.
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
}
