/*
 * Placeholder screen that inflates fragment_work_in_progress and registers for options-menu
 * callbacks. onAttach keeps the host, which the cast requires to be a ContainerActivity, and
 * onCreateView calls prepareControls, whose body is empty.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;

public class WorkInProgressFragment extends Fragment {
    private View view;
    ContainerActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_work_in_progress, container, false);
        setHasOptionsMenu(true);
        prepareControls();
        return view;
    }

    public void prepareControls() {

    }

}
