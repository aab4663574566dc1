/*
 * Places the signed-in user's home screen into R.id.container_home through the parent fragment
 * manager, picking the fragment from the stored user role and member code. currentTab works as a
 * flag: prepareControls does the replacement only while it is 1, then sets it to 0.
 * setUserVisibleHint sets it back to 1 and calls prepareControls again whenever the fragment
 * becomes visible. The content is therefore placed once when the view is created and placed again
 * on each later visible hint.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerHomeFragment;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

public class RetailerHomeBaseFragment extends Fragment {

    private View view;
    private ContainerActivity activity;

    private AppSharedPreferences preferences;
    /**
     * 1 means the home content still has to be placed; 0 means it has been placed and waits for
     * the next visible hint.
     */
    private int currentTab=1;
    private static final String TAG = "RetailerHomeBaseFragment";
    public RetailerHomeBaseFragment() {
        // Required empty public constructor
    }

    /**
     * newInstance and getInstance build identical instances, with param stored under
     * "availableData".
     */
    public static Fragment newInstance(String param) {
        Fragment fragment = new RetailerHomeBaseFragment();
        Bundle args = new Bundle();
        args.putString("availableData", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ContainerActivity, or this cast throws ClassCastException.
        this.activity = (ContainerActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold: the page is reported visible to the user and the fragment is
        // currently shown. currentTab is set back to 1 first so that prepareControls passes its
        // check.
        if (isVisibleToUser & isVisible()) {
            if (currentTab == 0) {
                currentTab = 1;
                prepareControls(getArguments());
                Log.i("Analytics ","On Home RetailerHomeBaseFragment");

            }
        }
    }

    public static Fragment getInstance(String param) {
        Fragment fragment = new RetailerHomeBaseFragment();
        Bundle args = new Bundle();
        args.putString("availableData", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_home_dealer, container, false);
        // Places the home content as soon as the view is inflated, on the first run while
        // currentTab is still 1.
        prepareControls(getArguments());
        return view;
    }


    public void prepareControls(Bundle argument) {
        preferences = new AppSharedPreferences(this.activity);
        if(currentTab==1) {
            currentTab=0;
            FragmentManager fragmentManager = getParentFragmentManager();

            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    // A retailer whose member code check returns "BPD" gets
                    // HomeBPDRetailerFragment. Every other user, including the BPD role, gets
                    // RetailerHomeFragment under the tag FRAGMENT_HOME_RETAILER_TRADE.
                    if (preferences.getUserRole().equalsIgnoreCase(this.activity.getResources().getString(R.string.role_retailer)) && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                        transaction.replace(R.id.container_home, HomeBPDRetailerFragment.getInstance(""), "FRAGMENT_HOME_RETAILER_BPD");
                    } else if (preferences.getUserRole().equalsIgnoreCase(this.activity.getResources().getString(R.string.role_bpd))) {
                        transaction.replace(R.id.container_home, RetailerHomeFragment.getInstance(""), "FRAGMENT_HOME_RETAILER_TRADE");
                    } else {
                        transaction.replace(R.id.container_home, RetailerHomeFragment.getInstance(""), "FRAGMENT_HOME_RETAILER_TRADE");
                    }
                }
                transaction.commit();
            }
        }
    }

    /**
     * Starts FirebaseEventLogService with the event name in the logMessage extra. A failure to
     * start it is logged and not rethrown.
     */
    private void AnalyticsLog(String eventName) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", eventName);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }




}
