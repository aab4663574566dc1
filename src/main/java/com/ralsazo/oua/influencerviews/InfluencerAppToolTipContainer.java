/*
 * Hosts the tool-tips screen. When its view is created, it replaces the content of
 * frameInfluencerAppToolTipContainer with an InfluencerAppToolsTipsFragment built from the tab
 * string in its arguments. jumpToFragment does the same replacement for a new tab value. Because
 * both use one fixed tag and replace, only one child shows at a time. Both transactions go through
 * getParentFragmentManager, the manager that holds this fragment, not this fragment's child
 * manager.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

public class InfluencerAppToolTipContainer extends Fragment {
    private static final String TAGG = InfluencerAppToolTipContainer.class.getName();
    private View view;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private int currentTab = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only when the context is a ContainerActivity; otherwise it stays null,
        // and prepareControls builds its preferences from that null.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the hint; it does not change what the fragment shows.
        MyLog.showLogE(TAGG, "setUserVisibleHint=" + isVisibleToUser);
    }

    public static Fragment newInstance(String availableData) {
        InfluencerAppToolTipContainer fragment = new InfluencerAppToolTipContainer();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_influencerapp_tool_tip_container, container, false);
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);

        // tab stays an empty string when the bundle or key is absent, but it can become null if
        // the stored value itself was null.
        String tab = "";
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                tab = bundle.getString("availableData");
            }
        }
        MyLog.showLogE(TAGG, "prepareControls=" + tab);
        FragmentTransaction tr = getParentFragmentManager().beginTransaction();
        tr.replace(R.id.frameInfluencerAppToolTipContainer, InfluencerAppToolsTipsFragment.newInstance(tab), "FRAGMENT_INFLUENCER_APP_TOOL_TIP_CONTAINER");
        // commit schedules the replacement; the child is attached when the manager runs its
        // pending transactions, not during this call.
        tr.commit();
    }

    /**
     * Swaps the shown child for one built from data, reusing the same tag so the previous child is
     * replaced.
     */
    public void jumpToFragment(String data, String data2) {
        MyLog.showLogE(TAGG, "jumpToFragment=" + data);
        FragmentTransaction tr = getParentFragmentManager().beginTransaction();
        tr.replace(R.id.frameInfluencerAppToolTipContainer, InfluencerAppToolsTipsFragment.newInstance(data), "FRAGMENT_INFLUENCER_APP_TOOL_TIP_CONTAINER");
        tr.commit();
    }
}
