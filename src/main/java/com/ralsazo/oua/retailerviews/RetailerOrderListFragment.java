/*
 * Shows a retailer's orders as a tabbed pager: initialize puts a RetailerOrderListPagerAdapter
 * into the view pager and tab layout, gives each tab the adapter's custom view, and opens the tab
 * named by the availableData argument. getInstance supplies that argument, and initialize does
 * nothing without an arguments bundle. The isViewShown flag links onCreateView and
 * onFragmentVisible: onFragmentVisible builds the tabs only once a view exists and then sets the
 * flag, and onCreateView builds them only while the flag is false. Tab selection changes are
 * passed to the adapter so it can restyle the selected and unselected custom views.
 */
package com.ralsazo.oua.retailerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retaileradapter.RetailerOrderListPagerAdapter;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.views.UtclBaseFragment;

public class RetailerOrderListFragment extends UtclBaseFragment {

    private View rootView;
    private TabLayout mTabLayout;
    /**
     * Set only when the attached context is a ContainerActivity; otherwise it stays null and the
     * adapter receives null.
     */
    private ContainerActivity activity;
    private boolean isViewShown = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // getView is non-null only after onCreateView has returned a view, so the tabs are built
        // here only when there is a layout to find them in.
        if (getView() != null) {
            isViewShown = true;
            initialize(getArguments());
        } else {
            isViewShown = false;
        }
    }

    /**
     * The string picks the opening tab, matched case-insensitively: for example
     * getInstance("ongoingTab") opens index 1, "dispatchedTab" index 2, "draftTab" index 3, and
     * any other value index 0.
     */
    public static Fragment getInstance(String string) {
        RetailerOrderListFragment mFragment = new RetailerOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData",string);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Skipped once onFragmentVisible has set the flag.
        if (!isViewShown)
            initialize(getArguments());
        return rootView;
    }

    private void initialize(Bundle bundle) {
        if(bundle !=null) {
            ContainerViewPager pager = rootView.findViewById(R.id.view_pager);
            mTabLayout = rootView.findViewById(R.id.tab_layout);
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            RetailerOrderListPagerAdapter pagerAdapter = new RetailerOrderListPagerAdapter(getChildFragmentManager(),activity);
            if (pager != null) {
                pager.setAdapter(pagerAdapter);
            }
            // Keeps two pages on each side of the current one alive, so moving between nearby tabs
            // does not rebuild their fragments.
            pager.setOffscreenPageLimit(2);
            // tabLayout
            mTabLayout = rootView.findViewById(R.id.tab_layout);
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(pager);
                TabLayout.Tab tab;
                for (int idx = 0; idx < mTabLayout.getTabCount(); idx++) {
                    tab = mTabLayout.getTabAt(idx);
                    if (tab != null) {
                        tab.setCustomView(pagerAdapter.getTabView(idx));
                    }
                }
                // Gives the first tab's custom view its selected look straight away, before any
                // selection callback exists to do it.
                mTabLayout.getTabAt(0).getCustomView().setSelected(true);
            }

            // The requested tab is selected before the listener below is added, so this first
            // selection is not reported to the adapter's SetOnSelectView.
            if (bundle.getString("availableData").equalsIgnoreCase("dispatchedTab")) {
                mTabLayout.getTabAt(2).select();

            }
            else if (bundle.getString("availableData").equalsIgnoreCase("ongoingTab")) {
                mTabLayout.getTabAt(1).select();
            }
            else  if (bundle.getString("availableData").equalsIgnoreCase("draftTab")) {
                mTabLayout.getTabAt(3).select();

            }
            else
                mTabLayout.getTabAt(0).select();
            // From here on, each change of tab tells the adapter which position gained and which
            // lost selection, so it can restyle those custom views.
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
}
