/*
 * Shows top buyers in two tabs, retailers and influencers, in a ContainerViewPager linked to an
 * XTabLayout. prepareControls runs from onCreateView. It sets the host toolbar's title, shows the
 * back arrow, hides the notification badge, adds the two child fragments, and selects the tab
 * named by "availableData".
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.ContainerViewPager;

public class TopBuyersListFragment extends Fragment {
    private ContainerActivity activity;
    private View view;
    private ViewPagerAdapters pagerAdapters;

    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    private boolean  isViewShown = false;
    private int currentTab = 1;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Returns the concrete type rather than Fragment, unlike the other factories shown here.
     */
    public static TopBuyersListFragment getInstance(String String) {
       TopBuyersListFragment fragment = new TopBuyersListFragment();
        Bundle args = new Bundle();
        args.putString("availableData", String);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated into the field before prepareControls, which looks up the tab and pager views
        // through it.
        view = inflater.inflate(R.layout.fragment_top_buyers_list, container, false);
        prepareControls(getArguments());
        return view;
    }


    private void prepareControls(Bundle bundle) {

        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_top_buyers));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // The back arrow hands off to the activity's back handling.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Pages are held by the child fragment manager. Index 0 is retailers and index 1 is
        // influencers.
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        pagerAdapters.addFragment(TopRetailersFragment.getInstance(), activity.getResources().getString(R.string.label_retailers));
        pagerAdapters.addFragment(TopInfluencersFragment.getInstance(),activity.getResources().getString(R.string.label_influencers));
        tabsHolder = (XTabLayout) view.findViewById(R.id.tabsHolder);
        viewPager = (ContainerViewPager) view.findViewById(R.id.viewPager);
        // The limit is set before the adapter is attached, using the adapter's getTotalPages
        // value.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // Linking after setAdapter lets the tabs take their titles from the adapter.
        tabsHolder.setupWithViewPager(viewPager);


        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                // The argument must be non-null when the key is present. "1" opens the influencers
                // tab; values other than "0" or "1" leave the default tab.
                if(bundle.getString("availableData").equalsIgnoreCase("0")){
                    tabsHolder.getTabAt(0).select();
                }else if(bundle.getString("availableData").equalsIgnoreCase("1")){
                    tabsHolder.getTabAt(1).select();
                }
            }
        }
    }
}
