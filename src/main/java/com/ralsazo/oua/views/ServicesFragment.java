/*
 * Hosts the services screen: a tab strip bound to a view pager of five MCLFragment pages, each
 * created with its own label as the argument. initialize builds the pager and then picks the
 * starting page, from AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES for the role_inf user role, or
 * from the availableData argument otherwise. switchToTab maps a label to a page index and can be
 * called again from outside once the pager exists. The page order set in initialize is the index
 * order both mappings rely on.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

public class ServicesFragment extends Fragment {

    private View rootView;
    private TabLayout tabLayout_services;
    private ViewPager viewPager_services;
    private ViewPagerAdapters adapter;
    private ContainerActivity activity;
    /**
     * Log tag for the tab-selection messages below.
     */
    private static final String TAGG = "com.ralsazo.oua.views.ServicesFragment";
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (ContainerActivity) getActivity();
    }

    /**
     * availableData is the label of the page to open first; initialize compares it against the
     * page labels.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new ServicesFragment();
        MyLog.showLogE(TAGG, "ServiceFragment_getInstance_Vastu_Start=" + availableData);
        Bundle b = new Bundle();
        b.putString("availableData", availableData);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_services, container, false);
        initialize(getArguments());
        return rootView;
    }


    private void initialize(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_services));
        // The toolbar title is set only for these three roles; for any other role the current
        // title stays.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))
            activity.setToolbarTitle("Services");
        tabLayout_services = rootView.findViewById(R.id.tabLayout_services);
        viewPager_services = rootView.findViewById(R.id.viewPager_services);

        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_mcl)));
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_water_testing)));
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_site_demo)));
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_ask_expert)));
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        new MCLFragment();
        // Pages are added in a fixed order, giving indexes 0 to 4: MCL, water testing, site demo,
        // ask expert and Vaastu. The index checks in initialize and switchToTab depend on this
        // order.
        adapter.addFragment(MCLFragment.getInstance(activity.getResources().getString(R.string.label_mcl)), activity.getResources().getString(R.string.label_mcl));
        new MCLFragment();
        adapter.addFragment(MCLFragment.getInstance(activity.getResources().getString(R.string.label_water_testing)), activity.getResources().getString(R.string.label_water_testing));
        new MCLFragment();
        adapter.addFragment(MCLFragment.getInstance(activity.getResources().getString(R.string.label_site_demo)), activity.getResources().getString(R.string.label_site_demo));
        new MCLFragment();
        adapter.addFragment(MCLFragment.getInstance(activity.getResources().getString(R.string.label_ask_expert)), activity.getResources().getString(R.string.label_ask_expert));
        new MCLFragment();
        adapter.addFragment(MCLFragment.getInstance(activity.getResources().getString(R.string.label_vaastu)), activity.getResources().getString(R.string.label_vaastu));
        viewPager_services.setAdapter(adapter);
        // setupWithViewPager replaces the tabs added above with one tab per adapter page, so the
        // strip follows the five pages, including the Vaastu page.
        tabLayout_services.setupWithViewPager(viewPager_services);
        // For role_inf the bundle is ignored and the start page comes from the shared constant
        // instead.
        if (preferences.getUserRole().equalsIgnoreCase("role_inf"))
            switchToTab(AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES);
        else if (bundle != null) {
            // If data matches no page label, the pager stays on page 0.
            String data = bundle.getString("availableData");
            MyLog.showLogE(TAGG, "ServiceFragment_Vastu_bundle_start=" + data);
            // Labels are compared ignoring case against the same string resources used for the
            // page titles.
            if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_mcl)))
                viewPager_services.setCurrentItem(0);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_water_testing)))
                viewPager_services.setCurrentItem(1);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_site_demo)))
                viewPager_services.setCurrentItem(2);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_ask_expert)))
                viewPager_services.setCurrentItem(3);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_vaastu))) {
                MyLog.showLogE(TAGG, "ServiceFragment_Vastu_Start");
                viewPager_services.setCurrentItem(4);
            }

        }
    }

    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Does nothing before onCreateView has run, because viewPager_services is still null then; a
     * label that matches no page also leaves the current page unchanged.
     */
    public void switchToTab(String data) {
        if (data != null && viewPager_services != null) {
            MyLog.showLogE(TAGG, "switchToTab=" + data);
            // This mapping repeats the one in initialize; both must change together with the page
            // order in the adapter.
            if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_mcl)))
                viewPager_services.setCurrentItem(0);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_water_testing)))
                viewPager_services.setCurrentItem(1);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_site_demo)))
                viewPager_services.setCurrentItem(2);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_ask_expert)))
                viewPager_services.setCurrentItem(3);
            else if (data.equalsIgnoreCase(activity.getResources().getString(R.string.label_vaastu))) {
                MyLog.showLogE(TAGG, "ServiceFragment_Vastu_Start");
                viewPager_services.setCurrentItem(4);
            }
        }
    }
}
