/*
 * Fragment that inflates the selected-lifting layout, keeps its host as a ContainerActivity from
 * onAttach, and calls prepareControls once per view creation.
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

public class NewLiftingFragment extends Fragment {

    private View view;
    private ContainerActivity activity;
    public NewLiftingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_selected_lifting, container, false);

        // Runs after the inflated view is stored in view, so prepareControls can look up child
        // views in it.
        prepareControls();

        return view;
    }

    public void prepareControls() {
    }

}
