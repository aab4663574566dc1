/*
 * Hosts the network tab screen. onAttach stores the host when it is a ContainerActivity or a
 * MarketingUserContainerActivity. onCreateView then inflates the container layout, and
 * prepareControls places a MyNetworkFragmentTab inside it.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

public class MyNetworkConatinerFragment extends Fragment {
    private AppCompatActivity activity;
    private int currentTab = 1;
    /**
     * Tag for the resume and pause log lines.
     */
    private static final String TAGG = MyNetworkConatinerFragment.class.getCanonicalName();
    private View view;
    private AppSharedPreferences preferences;

    /**
     * Stores availableData in the arguments bundle that onCreateView passes to prepareControls.
     */
    public static Fragment getInstance(String  availableData){
        Fragment fragment=new MyNetworkConatinerFragment();
        Bundle arguments=new Bundle();
        arguments.putString("availableData",availableData);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, activity stays null, and prepareControls hands that to
        // AppSharedPreferences and dismissLoader.
        if(context instanceof ContainerActivity)
        {
            activity=(ContainerActivity)getActivity();
        }else if(context instanceof MarketingUserContainerActivity){
            activity=(MarketingUserContainerActivity)getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_my_network_conatiner, container, false);
        prepareControls(getArguments());
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG,"onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.showLogE(TAGG,"onPause");
    }

    /**
     * Creates the preferences and dismisses any loader still showing. It then replaces whatever is
     * in container_my_network with a new tab fragment through the manager that holds this
     * fragment. The "FRAGMENT_MY_NETWORK_TAB" tag lets that fragment be found later by tag.
     */
    public void prepareControls(Bundle arguments)
    {
        preferences=new AppSharedPreferences(activity);
        AppConstants.dismissLoader(activity);
        currentTab = 0;
        FragmentManager fragmentManager=getParentFragmentManager();
        if(fragmentManager!=null){
            FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
            if(fragmentTransaction!=null){
                fragmentTransaction.replace(R.id.container_my_network, MyNetworkFragmentTab.getInstance(""), "FRAGMENT_MY_NETWORK_TAB");
            }
            fragmentTransaction.commit();
        }
    }

    private void AnalyticsLog(String msg)
    {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", msg));

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
