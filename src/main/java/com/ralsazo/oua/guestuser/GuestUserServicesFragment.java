/*
 * Builds the guest services screen: a TabLayout linked to a ViewPager whose pages are
 * GuestUserMCLFragment instances, each created with its own label string. onCreateView inflates
 * the layout and calls initialize with the arguments set by newInstance. initialize fills the
 * adapter, binds the tabs to the pager and then opens the page whose label matches the
 * "availableData" argument, ignoring case. onAttach must have stored the host first, since every
 * label is read through its resources.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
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
import com.ralsazo.oua.util.AppSharedPreferences;

// Tabbed list of the services offered to the guest user
public class GuestUserServicesFragment extends Fragment {

    private GuestUserContainerActivity activity;
    private TabLayout tabLayout_services;
    private ViewPager viewPager_services;
    private View rootView;
    private ViewPagerAdapters adapter;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    public GuestUserServicesFragment() {
    }

    /**
     * data is compared against the service label strings in initialize to choose the page shown
     * first.
     */
    public static Fragment newInstance(String data) {
        GuestUserServicesFragment servicesFragment = new GuestUserServicesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", data);
        servicesFragment.setArguments(arguments);
        return servicesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_services, container, false);
        initialize(getArguments());
        return rootView;
    }

    private void initialize(Bundle arguments) {
        preferences = new AppSharedPreferences(activity);
        tabLayout_services = rootView.findViewById(R.id.tabLayout_services);
        viewPager_services = rootView.findViewById(R.id.viewPager_services);
        // setupWithViewPager below removes these tabs and builds one tab per adapter page from the
        // adapter's page titles, so the adapter decides the final tabs.
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_mcl)));
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_water_testing)));
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_site_demo)));
        tabLayout_services.addTab(tabLayout_services.newTab().setText(activity.getResources().getString(R.string.label_ask_expert)));
        // Using the child fragment manager makes this fragment the owner of the pages, so they
        // follow its lifecycle.
        adapter = new ViewPagerAdapters(getChildFragmentManager());

        // The order of addFragment calls fixes the page indexes used below: MCL 0, water testing
        // 1, site demo 2, ask expert 3, vaastu 4.
        adapter.addFragment(GuestUserMCLFragment.newInstance(activity.getResources().getString(R.string.label_mcl)),
                activity.getResources().getString(R.string.label_mcl));

        adapter.addFragment(GuestUserMCLFragment.newInstance(activity.getResources().getString(R.string.label_water_testing)),
                activity.getResources().getString(R.string.label_water_testing));

        adapter.addFragment(GuestUserMCLFragment.newInstance(activity.getResources().getString(R.string.label_site_demo)),
                activity.getResources().getString(R.string.label_site_demo));

        adapter.addFragment(GuestUserMCLFragment.newInstance(activity.getResources().getString(R.string.label_ask_expert)),
                activity.getResources().getString(R.string.label_ask_expert));

        // No tab is added by hand for this fifth page; it gets its tab when setupWithViewPager
        // rebuilds the tabs from the adapter.
        adapter.addFragment(GuestUserMCLFragment.newInstance(activity.getResources().getString(R.string.label_vaastu)),
                activity.getResources().getString(R.string.label_vaastu));

        viewPager_services.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from pages that already exist.
        tabLayout_services.setupWithViewPager(viewPager_services);
        // Matching ignores case, so "WATER TESTING" selects index 1 when the label reads "Water
        // Testing". A value that matches no label leaves the pager on its first page.
        if (arguments != null) {
            String isFrom = arguments.getString("availableData");
            if (isFrom.equalsIgnoreCase(activity.getResources().getString(R.string.label_mcl)))
                viewPager_services.setCurrentItem(0);
            else if (isFrom.equalsIgnoreCase(activity.getResources().getString(R.string.label_water_testing)))
                viewPager_services.setCurrentItem(1);
            else if (isFrom.equalsIgnoreCase(activity.getResources().getString(R.string.label_site_demo)))
                viewPager_services.setCurrentItem(2);
            else if (isFrom.equalsIgnoreCase(activity.getResources().getString(R.string.label_ask_expert)))
                viewPager_services.setCurrentItem(3);
            else if (isFrom.equalsIgnoreCase(activity.getResources().getString(R.string.label_vaastu)))
                viewPager_services.setCurrentItem(4);
        }

    }
}
