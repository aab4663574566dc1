/*
 * Builds the contact-us screen as four tabbed pages: contact details, enquiry, feedback and
 * request status. initialize sets the toolbar title, fills the pager adapter and links it to the
 * tab layout. switchTabs is called from outside, for example by ContactFeedbackFragment, to jump
 * to a page by index.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;

public class ContactUsFragment extends Fragment {


    /**
     * Set in onAttach by casting getActivity(); initialize and switchTabs use it for the toolbar
     * title.
     */
    private ContainerActivity activity;
    private View rootView;
    private TabLayout tabLayout_contact_us;
    private ViewPager viewPager_contact_us;
    private ViewPagerAdapters adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        Fragment fragment = new ContactUsFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);

        initialize();
        return rootView;
    }

    private void initialize() {
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_contact_us));
        tabLayout_contact_us = rootView.findViewById(R.id.tabLayout_contact_us);
        viewPager_contact_us = rootView.findViewById(R.id.viewPager_contact_us);
        // These four tabs are removed when setupWithViewPager below repopulates the layout from
        // the adapter, so the titles shown are the ones passed to addFragment.
        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_contact_details)));
        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_enquiry)));
        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_feedback_and_compliments)));
        tabLayout_contact_us.addTab(tabLayout_contact_us.newTab().setText(getString(R.string.label_request_status)));

        // Pages go to the child fragment manager, so they belong to this fragment; the add order
        // fixes indexes 0 to 3 that switchTabs relies on.
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        adapter.addFragment(new ContactDetailsFragment(), getString(R.string.label_contact_details));
        adapter.addFragment(EnquiryContainerFragment.getInstance("1"), getString(R.string.label_enquiry));
        adapter.addFragment(FeedBackContainerFragment.getInstance("data"), getString(R.string.label_feedback_and_compliments));
        adapter.addFragment(new RequestStatusFragment(), getString(R.string.label_request_status));
        viewPager_contact_us.setAdapter(adapter);
        tabLayout_contact_us.setupWithViewPager(viewPager_contact_us);

    }

    /**
     * Restores the contact-us toolbar title, then selects the tab at index, which also moves the
     * pager. tabLayout_contact_us is set only in initialize, so this must be called after
     * onCreateView, with an index from 0 to 3.
     */
    public void switchTabs(int index) {
        if (activity != null) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_contact_us));
        }
        tabLayout_contact_us.getTabAt(index).select();

    }
}
