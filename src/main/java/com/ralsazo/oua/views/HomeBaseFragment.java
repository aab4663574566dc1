/*
 * Hosts the role-specific home screen by replacing container_home in the parent fragment manager
 * with one of five home fragments, chosen by user role and member code. currentTab acts as a
 * one-shot flag: 1 means a load is pending, and prepareControls flips it to 0 once it starts.
 * onViewCreated sets the flag to 1 and posts prepareControls to run once the view is on screen.
 * setUserVisibleHint reloads only when the fragment becomes visible to the user after a load has
 * already run.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class HomeBaseFragment extends Fragment {
    private static final String TAG = "HomeBaseFragment";
    private View view;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * 1 lets the first prepareControls call perform the replace; 0 marks that it has already run.
     */
    private int currentTab = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold, so a hint arriving before the view is shown does nothing. A
        // reload happens only when the flag is 0, which sets it back to 1 first.
        if (isVisibleToUser & isVisible()) {
            if (currentTab == 0) {
                currentTab = 1;
                prepareControls(getArguments());
                Log.i("Analytics ", "On Home HomeBaseFragment");
            }
        }
    }

    public static Fragment getInstance(String callSource) {
        Fragment fragment = new HomeBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", callSource);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting the flag ensures the posted call below replaces the content even if an earlier
        // load left the flag at 0. View.post runs the call on the main thread after the view is
        // attached.
        currentTab = 1;
        // Wait for the view to be created and laid out

        view.post(() -> {
            // This block of code will be executed after the view is fully initialized
            prepareControls(getArguments());
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_dealer, container, false);
        return view;
    }

    public void prepareControls(Bundle bundle) {
        // All four messages are written on every prepareControls call, not from the callbacks they
        // name.
        Log.d(TAG, "onAttach called");
        Log.d(TAG, "onCreateView called");
        Log.d(TAG, "onViewCreated called");
        Log.d(TAG, "prepareControls called");

        // Preferences are rebuilt on each call, so role and member code are read fresh each time.
        preferences = new AppSharedPreferences(activity);
        // Flipping the flag before the transaction keeps a second call, such as from a visibility
        // change, from replacing the content again until the flag is reset.
        if (currentTab == 1) {
            currentTab = 0;

            FragmentManager fragmentManager = getParentFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentTransaction != null) {
                    // Dealer and BPD-role users get an RMC, BPD or default home by member code.
                    // For other roles except "role_ret", nothing is replaced and an empty
                    // transaction is committed.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                        if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
                            fragmentTransaction.replace(R.id.container_home, HomeFragmentRMC.getInstance(""), "FRAGMENT_HOME_DEALER_RMC");
                        } else if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                            fragmentTransaction.replace(R.id.container_home, HomeBPDFragment.getInstance(""), "FRAGMENT_HOME_DEALER_BPD");
                        } else {
                            fragmentTransaction.replace(R.id.container_home, HomeFragment.getInstance(""), "FRAGMENT_HOME_DEALER");
                        }
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        // The BPD retailer home needs the role to also match the role_retailer
                        // string and the member code to be BPD; otherwise the trade retailer home
                        // is used.
                        if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_retailer)) && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                            fragmentTransaction.replace(R.id.container_home, HomeBPDRetailerFragment.getInstance(""), "FRAGMENT_HOME_RETAILER_BPD");
                        } else {
                            fragmentTransaction.replace(R.id.container_home, RetailerHomeFragment.getInstance(""), "FRAGMENT_HOME_RETAILER_TRADE");
                        }
                    }
                    // commitAllowingStateLoss permits the commit even after the activity's state
                    // is saved, at the cost of losing this replacement if that state is later
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }

    }
    /**
     * Sends the message to FirebaseEventLogService under the "logMessage" extra. Any exception
     * from starting the service is logged instead of thrown.
     */
    private void AnalyticsLog(String msg) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", msg);
            activity.startService(intent);
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }
}
