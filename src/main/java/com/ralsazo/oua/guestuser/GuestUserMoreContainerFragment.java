/*
 * Hosts the guest More section in its own child fragment manager, placing GuestUserMoreFragment in
 * frameGuestUserMoreContainer. currentTab acts as a flag: 1 means the dashboard must be loaded,
 * and prepareControls loads it and sets the flag to 0. onCreateView loads it the first time. Each
 * later visibility hint while the view is shown sets the flag back and reloads, dropping any
 * screens stacked on top.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;

public class GuestUserMoreContainerFragment extends Fragment {

    private View view;
    private GuestUserContainerActivity activity;
    /**
     * Starts at 1 so the first onCreateView loads the dashboard.
     */
    private int currentTab = 1;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GuestUserContainerActivity) {
            activity = (GuestUserContainerActivity) getActivity();
        }
    }

    public GuestUserMoreContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the view is added and shown, so hints that arrive before
        // onCreateView do nothing.
        if (isVisibleToUser & isVisible()) {
            if (currentTab == 0) {
                currentTab = 1;
                prepareControls(getArguments());
            }
        }
    }

    public static Fragment newInstance(String availableData) {

        Fragment fragment = new GuestUserMoreContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_guest_user_more_container, container, false);
        prepareControls(getArguments());
        return view;

    }

    public void prepareControls(Bundle savedInstanceState) {
        // Called with the fragment arguments, which are not read here.
        preferences = new AppSharedPreferences(activity);

        if (currentTab == 1) {
            currentTab = 0;
            // The stacked screens live in the child manager, which the activity's tab change does
            // not clear, so their back-stack entries are dropped here with them.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // replace swaps out whatever sits in the frame without adding a back-stack entry.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameGuestUserMoreContainer, GuestUserMoreFragment.newInstance(""), "FRAGMENT_MORE_DASHBOARD");
            fragmentTransaction.commit();
        }
    }
}
