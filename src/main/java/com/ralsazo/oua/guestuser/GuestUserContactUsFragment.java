/*
 * Builds a three-tab contact screen (contact details, enquiry, feedback) by pairing a TabLayout
 * with a ViewPager whose pages are child fragments. The view must be inflated in onCreateView
 * before initialize or switchTabs run, because both read views found inside rootView.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;

public class GuestUserContactUsFragment extends Fragment {

    private View rootView;
    private TabLayout tabLayout_contact_us;
    private ViewPager viewPager_contact_us;
    private ViewPagerAdapters adapter;
    /**
     * Host activity captured in onAttach; the cast throws ClassCastException if the fragment is
     * attached to any other activity.
     */
    private GuestUserContainerActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    /**
     * The given name is stored in the arguments under "availableData", so it is kept if the system
     * recreates the fragment.
     */
    public static Fragment newInstance(String screenname) {
        GuestUserContactUsFragment contactUsFragment = new GuestUserContactUsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", screenname);
        contactUsFragment.setArguments(bundle);
        return contactUsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        tabLayout_contact_us = rootView.findViewById(R.id.tabLayout_contact_us);
        viewPager_contact_us = rootView.findViewById(R.id.viewPager_contact_us);

        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_contact_details)));
        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_enquiry)));
        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_feedback_and_compliments)));


        // Uses the child fragment manager, so the three pages belong to this fragment rather than
        // to the activity.
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        adapter.addFragment(GuestUserContactDetailsFragment.newInstance(""), getString(R.string.label_contact_details));
        adapter.addFragment(GuestUserEnquiryContainerFragment.newInstance(""), getString(R.string.label_enquiry));
        adapter.addFragment(GuestUserFeedbackAndComplimentsFragment.newInstance(""), getString(R.string.label_feedback_and_compliments));

        viewPager_contact_us.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the visible tab
        // texts are the titles passed to addFragment, in the same order.
        tabLayout_contact_us.setupWithViewPager(viewPager_contact_us);
    }

    /**
     * Selects a tab by position, 0 to 2 in adding order; any other index makes getTabAt return
     * null and select throws. Only valid after onCreateView.
     */
    public void switchTabs(int index) {
        tabLayout_contact_us.getTabAt(index).select();
    }
}
