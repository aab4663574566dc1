/*
 * Hosts four swipeable pages (cost calculator, tips, videos and articles) under a tab strip, and
 * opens on the page named in its arguments. newInstance puts a tab name in the bundle, and
 * onCreateView inflates the layout and calls initialize. initialize raises the activity's toolbar
 * card and fills a ViewPagerAdapters with the four child fragments. It then links the tabs to the
 * pager and selects the requested tab. The tab selection has to come after setupWithViewPager,
 * since that call is what ties tab selection to pager pages.
 */
package com.ralsazo.oua.influencerviews;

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
import com.ralsazo.oua.util.MyLog;

public class InfluencerAppToolsTipsFragment extends Fragment {

    private View rootView;
    private ViewPager viewPager_tips_tools;
    private TabLayout tabLayout_tips_tools;
    private ViewPagerAdapters adapter;
    private ContainerActivity activity;
    private static final String TAGG = InfluencerAppToolsTipsFragment.class.getCanonicalName();
    public InfluencerAppToolsTipsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a ContainerActivity host; the cast fails for any other.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment newInstance(String availableData) {
        Fragment mInstance = new InfluencerAppToolsTipsFragment();
        MyLog.showLogE(TAGG,"newInstance="+availableData);
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tools_and_tips, container, false);

        initialize(getArguments());

        return rootView;
    }

    private void initialize(Bundle bundle){
        MyLog.showLogE(TAGG,"initialize=");
        // The toolbar card lives in the activity layout, not in rootView, so it is looked up
        // through the activity.
        CardView card_view_toolbar = (CardView)activity.findViewById(R.id.inclToolbarHolder);
        card_view_toolbar.setCardElevation(5);

        tabLayout_tips_tools = (TabLayout) rootView.findViewById(R.id.tabLayout_tips_tools);
        viewPager_tips_tools = (ViewPager) rootView.findViewById(R.id.viewPager_tips_tools);

        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(getString(R.string.label_cost_and_calculator)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(getString(R.string.label_tips)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(getString(R.string.label_videos)));
        tabLayout_tips_tools.addTab(tabLayout_tips_tools.newTab().setText(getString(R.string.label_articles)));

        // The child fragment manager is used because these pages are nested inside this fragment.
        // The order of the addFragment calls fixes the page positions 0 to 3, and the tab
        // selection below relies on that order.
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        adapter.addFragment(new InfluencerAppToolTipCostCalculatorFragment(), getString(R.string.label_cost_and_calculator));
        adapter.addFragment(new InfluencerAppTipsFragment(), getString(R.string.label_tips));
        adapter.addFragment(new InfluencerAppToolTipsVideosFragment(), getString(R.string.label_videos));
        adapter.addFragment(new InfluencerAppTipsArticlesFragment(), getString(R.string.label_articles));
        viewPager_tips_tools.setAdapter(adapter);


        tabLayout_tips_tools.setupWithViewPager(viewPager_tips_tools);
        // Matching ignores case, so "videos" and "VIDEOS" both pick position 2. For example,
        // newInstance("Tips") dismisses the loader and selects position 1. A name that matches
        // none of the four, or a missing key, skips both steps, which leaves the pager on its
        // first page and the loader as it was.
        if(null!=bundle) {
            if (bundle.containsKey("availableData")) {
                String tabName = bundle.getString("availableData");
                MyLog.showLogE(TAGG,"availableData="+tabName);
                if(tabName.equalsIgnoreCase("COSTCALCULATOR")){
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(0).select();
                }else if(tabName.equalsIgnoreCase("TIPS")){
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(1).select();
                }else if(tabName.equalsIgnoreCase("Videos")){
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(2).select();
                }else if(tabName.equalsIgnoreCase("ARTICLES")){
                    AppConstants.dismissLoader(activity);
                    tabLayout_tips_tools.getTabAt(3).select();
                }
            }
        }
    }

}
