/*
 * Hosts four tabs: costs and calculator, tips, videos and articles, in a ViewPager linked to a
 * TabLayout. initialize sets the host toolbar's title and elevation, adds four labelled tabs,
 * fills a ViewPagerAdapters with four child fragments in the same order, and links the tabs to the
 * pager. The "availableData" argument, a tab index from "0" to "3", picks the starting tab and
 * dismisses the app loader. Any other value leaves the pager on its default tab.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;

public class ToolsTipsFragment extends Fragment {

    private ContainerActivity activity;
    private View rootView;
    private TabLayout tabLayout_tips_tools ;
    private ViewPager viewPager_tips_tools;

    private ViewPagerAdapters adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String String) {
        Fragment fragment = new ToolsTipsFragment();

        Bundle args = new Bundle();
        args.putString("availableData", String);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tools_and_tips, container, false);
        initialize(getArguments());

        return rootView;
    }

    private void initialize(Bundle bundle) {
        // The toolbar title and the card elevation set on the next line belong to the host
        // activity, not this layout.
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_tips_tools));
        ((CardView)activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5);

        tabLayout_tips_tools = rootView.findViewById(R.id.tabLayout_tips_tools);
        viewPager_tips_tools = rootView.findViewById(R.id.viewPager_tips_tools);

        // These manual tabs are replaced: setupWithViewPager below removes all tabs and rebuilds
        // them from the adapter's page titles, so the titles passed to addFragment are what the
        // user sees.
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_cost_and_calculator)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_tips)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_videos)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_articles)));

        // The child fragment manager ties the pages' lifecycle to this fragment.
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        // The order of addFragment calls fixes the tab indexes used below: 0 costs, 1 tips, 2
        // videos, 3 articles.
        adapter.addFragment(new ToolTipCostCalculatorFragment(), activity.getResources().getString(R.string.label_cost_and_calculator));
        adapter.addFragment(new TipsFragment(), activity.getResources().getString(R.string.label_tips));
        // Created directly rather than through getInstance, so the videos page has no arguments.
        adapter.addFragment(new ToolTipsVideosFragment(), activity.getResources().getString(R.string.label_videos));
        adapter.addFragment(new TipsArticlesFragment(), activity.getResources().getString(R.string.label_articles));

        viewPager_tips_tools.setAdapter(adapter);
        tabLayout_tips_tools.setupWithViewPager(viewPager_tips_tools);
        // The offscreen limit comes from the adapter's getTotalPages. When that is at least the
        // page count minus one, no page is destroyed when switching tabs.
        viewPager_tips_tools.setOffscreenPageLimit(adapter.getTotalPages());

        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                // The value must be non-null when the key is present, since equalsIgnoreCase is
                // called on it. For example, "2" selects the videos tab.
                String tab_no = bundle.getString("availableData");
                if (tab_no.equalsIgnoreCase("0")) {
                    // The loader is dismissed only when a known index is matched.
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(0).select();
                } else if (tab_no.equalsIgnoreCase("1")) {
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(1).select();
                } else if (tab_no.equalsIgnoreCase("2")) {
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(2).select();
                } else if (tab_no.equalsIgnoreCase("3")) {
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(3).select();
                }
            }
        }
    }
}
