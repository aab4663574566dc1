/*
 * Builds the guest tips-and-tools screen: four labelled tabs tied to a ViewPager whose pages are
 * child fragments for cost and calculator, tips, videos and articles. onCreateView inflates the
 * layout and then runs initialize. initialize sets the activity toolbar title, raises the
 * elevation of the shared toolbar card, adds the four tabs, and fills a ViewPagerAdapters with the
 * four pages in the same order. setupWithViewPager then links the tabs to the pager.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;

public class GuestUserToolsTipsFragment extends Fragment {
    private View rootView;
    private GuestUserContainerActivity activity;
    private TabLayout tabLayout_tips_tools;
    private ViewPager viewPager_tips_tools;
    private ViewPagerAdapters adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a GuestUserContainerActivity, whose toolbar initialize
        // changes.
        activity = (GuestUserContainerActivity) getActivity();
    }

    public static Fragment newInstance(String title) {
        Fragment f = new GuestUserToolsTipsFragment();
        final Bundle args = new Bundle();
        args.putString("availableData", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tools_and_tips, container, false);
        initialize(getArguments());
        return rootView;
    }

    private void initialize(Bundle arguments) {
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_tips_tools));
        CardView inclToolbarHolder = activity.findViewById(R.id.inclToolbarHolder);
        inclToolbarHolder.setCardElevation(5f);
        tabLayout_tips_tools = rootView.findViewById(R.id.tabLayout_tips_tools);
        viewPager_tips_tools = rootView.findViewById(R.id.viewPager_tips_tools);
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_cost_and_calculator)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_tips)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_videos)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(activity.getResources().getString(R.string.label_articles)));

        // Pages are children of this fragment through getChildFragmentManager. That is why the
        // videos page reaches the outer container frame through getParentFragment().
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        adapter.addFragment(GuestUserCostCalculatorFragment.newInstance(""),
                activity.getResources().getString(R.string.label_cost_and_calculator));
        // The tips and videos pages are created without an arguments bundle; neither one reads its
        // bundle.
        adapter.addFragment(new GuestUserTipsFragment(),
                activity.getResources().getString(R.string.label_tips));
        adapter.addFragment(new GuestUserToolTipsVideosFragment(),
                activity.getResources().getString(R.string.label_videos));
        adapter.addFragment(new GuestUserTipsArticlesFragment(),
                activity.getResources().getString(R.string.label_articles));
        viewPager_tips_tools.setAdapter(adapter);
        // setupWithViewPager links tab selection to pager position, so the order of addFragment
        // calls decides which page each tab opens.
        tabLayout_tips_tools.setupWithViewPager(viewPager_tips_tools);
        // The limit is the adapter's page count. If getTotalPages returns 4, every page stays
        // loaded once created.
        viewPager_tips_tools.setOffscreenPageLimit(adapter.getTotalPages());
    }
}
