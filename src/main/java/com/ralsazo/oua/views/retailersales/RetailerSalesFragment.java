/*
 * Builds a two-tab retailer sales screen inside one of two container activities, with an entry tab
 * and a viewing tab. Each tab uses a custom view that holds an info icon and a title. onAttach
 * stores the host activity, and prepareControls sets the host's toolbar title, fills the pager and
 * tabs when the user role allows it, and restyles tabs as they are selected. Tapping a tab's info
 * icon opens a bottom sheet that matches that tab.
 */
package com.ralsazo.oua.views.retailersales;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;

import java.util.Objects;

public class RetailerSalesFragment extends Fragment {

    private View view;
    private XTabLayout tabsHolder;
    private AppCompatActivity activity;
    private Dialog dialogProgress;
    private String callSource = "";
    private boolean isViewShown = false;
    private ViewPagerAdapters pagerAdapters;
    private ContainerViewPager viewPager;
    private AppSharedPreferences preferences;
    View customView;
    /**
     * Read by tab index together with titleTabs, so both arrays need an entry for every tab. Index
     * 0 gets the selected-style icon and index 1 the unselected one.
     */
    private int [] icons = {R.drawable.ic_baseline_info_24,R.drawable.ic_baseline_info_unselected_24};
    private String[]titleTabs ={"Enter Sales","View Sales"};
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }


    /**
     * callSource is stored under the "availableData" key. prepareControls receives these arguments
     * but does not read them.
     */
    public static Fragment getInstance(String callSource) {
        Fragment fragment = new RetailerSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", callSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_finance_tab_retailer, container, false);
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle bundle) {
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle("Retailer Sales");
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle("Retailer Sales");
        }
        tabsHolder = view.findViewById(R.id.tabsHolder);
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        preferences = new AppSharedPreferences(activity);

        // Requests a device id only when none is stored yet.
        if (preferences.getDeviceID() == null || preferences.getDeviceID().equals("")) {
            AppConstants.getDeviceId(preferences, activity);
        }

        // The pager, tabs and info icons are set up only for these two roles, compared ignoring
        // case. For any other role, viewPager stays unset.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            pagerAdapters.addFragment(new V2EnterSalesFragment(), "Enter Sales");
            pagerAdapters.addFragment(new V2ViewSalesFragment(), "View Sales");

            viewPager = view.findViewById(R.id.viewPager);
            // Keeps every tab page in memory so that switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
            viewPager.setAdapter(pagerAdapters);

            // Setting with ViewPager
            tabsHolder.setupWithViewPager(viewPager);
            // Each tab gets its own inflated view; the count comes from the tabs that
            // setupWithViewPager made from the adapter, which is two here.
            for (int i = 0; i < tabsHolder.getTabCount(); i++) {
                customView = getActivity().getLayoutInflater().inflate(R.layout.custom_tabs, null);

                customView.findViewById(R.id.info_icon).setBackgroundResource(icons[i]);
                ((TextView) customView.findViewById(R.id.title_text_tab)).setText(titleTabs[i]);
                tabsHolder.getTabAt(i).setCustomView(customView);

            }
            // Tab 0's info icon opens the entry-sales sheet, and tab 1's opens the view-sales
            // sheet.
            tabsHolder.getTabAt(0).getCustomView().findViewById(R.id.info_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetailerDialog("enter_sales");
                }
            });

            tabsHolder.getTabAt(1).getCustomView().findViewById(R.id.info_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetailerDialog("view_sales");
                }
            });

        }

        // The listener extends the pager listener, so calling super still switches pages. It then
        // recolours the title and swaps the icon: black with the filled icon when selected, gray
        // with the unselected icon otherwise.
        tabsHolder.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager) {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                super.onTabSelected(tab);
                ((TextView)tab.getCustomView().findViewById(R.id.title_text_tab)).setTextColor(ContextCompat.getColor(activity,R.color.black));
                tab.getCustomView().findViewById(R.id.info_icon).setBackgroundResource(R.drawable.ic_baseline_info_24);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                super.onTabUnselected(tab);
                ((TextView)tab.getCustomView().findViewById(R.id.title_text_tab)).setTextColor(ContextCompat.getColor(activity,R.color.gray));
                tab.getCustomView().findViewById(R.id.info_icon).setBackgroundResource(R.drawable.ic_baseline_info_unselected_24);

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).showDropdownMemberCodeHeader(false);
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).showDropdownMemberCodeHeader(false);
        }


    }
    /**
     * Any action other than "enter_sales" shows the view-sales layout. Only the enter-sales branch
     * makes the window background transparent; in both branches the close icon dismisses the
     * sheet.
     */
    private void showRetailerDialog(String action) {
        final BottomSheetDialog dialog;
        dialog = new BottomSheetDialog(getContext(),R.style.TransparentDialogNew);

        if (action.equals("enter_sales"))
        {
            dialog.setContentView(R.layout.dialogconfirm_entersales);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            ImageView closeImage= dialog.findViewById(R.id.closeImage);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
        else
        {
            dialog.setContentView(R.layout.dialogconfirm_viewsales);
            ImageView closeImage= dialog.findViewById(R.id.closeImage);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
        dialog.show();
    }
}
