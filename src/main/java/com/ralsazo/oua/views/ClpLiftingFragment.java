/*
 * Hosts a two-page tab screen for liftings inside either of two container activities. Each time
 * prepareControls runs, from onCreateView and again from onFragmentVisible, it reads the user role
 * from shared preferences and builds a fresh pager adapter. The adapter holds a new-lifting page
 * chosen by role plus a view-lifting page, and is bound to the pager and tab strip. The screen
 * jumps to the second page when the global AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN flag asks
 * for it, and switchToTab lets other code select a tab afterwards.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.influencerviews.InfluencerClpNewLiftingFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;

public class ClpLiftingFragment extends UtclBaseFragment {

    /**
     * Inflated root; prepareControls looks up the tab strip and pager inside it, so this must be
     * set before that method runs.
     */
    private View view;
    /**
     * Host activity, set in onAttach only when the context is one of the two container types;
     * prepareControls reads preferences and string resources through it.
     */
    private AppCompatActivity activity;
    private static final String TAGG = ClpLiftingFragment.class.getName();
    private ContainerViewPager viewPager;
    /**
     * Replaced with a new adapter on every prepareControls call, so outside code holding the old
     * reference sees stale pages.
     */
    public ViewPagerAdapters pagerAdapters;
    private XTabLayout tabsHolder;
    private AppSharedPreferences preferences;
    private String callSource = "";
    private boolean isViewShown = false;
    private int currentTab = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both branches store getActivity() cast to the matching container type; any other host
        // leaves the field as it was.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "CLPLIFTING_onFragmentVisible");
        // Runs the whole setup again, so every visibility event replaces the adapter and the child
        // pages built earlier.
        prepareControls(getArguments());
    }

    /**
     * Stores availableData in the arguments bundle; prepareControls receives this bundle but does
     * not read any key from it.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new ClpLiftingFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_clp_lifting, container, false);
        MyLog.showLogE(TAGG, "CLPLIFTING_onCreateView");
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle arg) {
        preferences = new AppSharedPreferences(activity);
        MyLog.showLogE(TAGG, "prepareControls");
        MyLog.showLogE(TAGG, "AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN=" + AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN);

        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        // Four roles, compared case-insensitively (two as literals, two from string resources),
        // get RecentLiftingFragment as the first page; every other role gets
        // InfluencerClpNewLiftingFragment. The second page is ViewLiftingFragment in both
        // branches, so index 1 is the view-lifting page for every role.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            pagerAdapters.addFragment(RecentLiftingFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_new_lifting));
            pagerAdapters.addFragment(ViewLiftingFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_view_lifting));

        } else {
            pagerAdapters.addFragment(InfluencerClpNewLiftingFragment.newInstance(""), activity.getResources().getString(R.string.label_tabs_new_lifting));
            pagerAdapters.addFragment(ViewLiftingFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_view_lifting));
        }
        tabsHolder = view.findViewById(R.id.tabsHolder);
        viewPager = view.findViewById(R.id.viewPager);
        // Asks the pager to keep as many off-screen pages as the adapter reports, here two, so
        // swiping does not tear down the other tab.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        tabsHolder.setupWithViewPager(viewPager);
        // The flag is matched case-insensitively, so "view_liftings" also opens index 1. The tab
        // indicator is moved with zero offset and the pager item is set separately, so both the
        // strip and the pager show the view-lifting page.
        if (AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN.equalsIgnoreCase("VIEW_LIFTINGS")) {
            MyLog.showLogE(TAGG, "Inside_CLPLIFTING_SCREEN_WANT_TO_OPEN_Start");
            if (tabsHolder != null) {
                MyLog.showLogE(TAGG, "Inside_tabHolder_Start" + tabsHolder.getTabCount());
                tabsHolder.setScrollPosition(1, 0, true);
            }
            if (viewPager != null) {
                MyLog.showLogE(TAGG, "Inside_ViewPager_Start" + viewPager.getChildCount());
                viewPager.setCurrentItem(1);
            }
        }


    }

    /**
     * Selects the tab at index, which through setupWithViewPager also moves the pager; it does
     * nothing until prepareControls has found the tab strip. Valid indexes are 0 and 1.
     */
    public void switchToTab(int index) {
        if (tabsHolder != null) {
            MyLog.showLogE(TAGG, "Clp_lifting_inside_switchToTab" + index);
            tabsHolder.getTabAt(index).select();
        }
    }
}
