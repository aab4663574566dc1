package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;

/**
 * Hosts the EnquiryFragment form inside frameEnquiryContainer. The form is swapped in on view
 * creation, and added when missing each time UtclBaseFragment reports this page visible.
 */
public class EnquiryContainerFragment extends UtclBaseFragment {

    private View view;
    private ContainerActivity activity;

    public EnquiryContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host is not a ContainerActivity, activity stays null.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        Bundle arguments = getArguments();
        // The form is only added when it is not already present, so what the user entered is
        // kept when the page becomes visible again.
        if (getChildFragmentManager().findFragmentByTag("FRAGMENT_ENQUIRY_CONTAINER") == null) {
            prepareControls(arguments);
        }
    }

    public static Fragment getInstance(String availableData) {
        Fragment fragment = new EnquiryContainerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", availableData);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_enquiry_container, container, false);

        Bundle arguments = getArguments();
        prepareControls(arguments);

        return view;
    }

    public void prepareControls(Bundle arguments) {
        // This uses the child manager, not the parent manager, so the form is tied to this
        // fragment's view, where its container lives.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever is in the container before adding, so repeated calls leave one
        // EnquiryFragment there, not a stack of them.
        fragmentTransaction.replace(R.id.frameEnquiryContainer, new EnquiryFragment(), "FRAGMENT_ENQUIRY_CONTAINER");
        // commit() is asynchronous, so the new fragment is not attached when this method returns.
        fragmentTransaction.commit();
    }
}
