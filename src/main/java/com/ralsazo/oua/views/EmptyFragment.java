/*
 * Fragment that shows the fragment_empty layout. getInstance stores the given string under
 * "availableData" in its arguments, and both view creation and the visibility callback call
 * prepareControls, which here only builds an AppSharedPreferences on the host activity.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;

public class EmptyFragment extends Fragment {

    private final static String TAG = "EmptyFragment";
    private View view;
    /**
     * Set in onAttach by casting the host, so the host must be a ContainerActivity or attaching
     * throws ClassCastException.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Acts as a one-shot flag: the visibility branch runs only while this is 0 and sets it back to
     * 1.
     */
    private int currentTab = 1;

    public EmptyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        activity = (ContainerActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Needs both the hint and isVisible(), so a fragment that is not yet added and shown is
        // skipped.
        if (isVisibleToUser & isVisible()) {
            if (currentTab == 0) {
                currentTab = 1;
                Bundle arguments = getArguments();
                prepareControls(arguments);
                Log.i("Analytics ",  "On  EmptyFragment");
            }
        }
    }

    public static Fragment getInstance(String availableData) {
        Fragment fragment = new EmptyFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", availableData);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_empty, container, false);

        Bundle arguments = getArguments();
        prepareControls(arguments);

        return view;
    }

    public void prepareControls(Bundle arguments) {
        preferences = new AppSharedPreferences(activity);
    }

}
