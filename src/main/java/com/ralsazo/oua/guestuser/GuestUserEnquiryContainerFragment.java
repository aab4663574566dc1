/*
 * Hosts the guest enquiry form inside its own layout. onCreateView only inflates the frame; each
 * time onFragmentVisible runs, prepareControls swaps a new GuestUserEnquiryFragment into that
 * frame through the child fragment manager, so the form is rebuilt on every such call rather than
 * kept.
 */
package com.ralsazo.oua.guestuser;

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
import com.ralsazo.oua.views.UtclBaseFragment;

public class GuestUserEnquiryContainerFragment extends UtclBaseFragment {
    private GuestUserContainerActivity activity;
    private View view;

    /**
     * Stores param under the "availableData" argument key.
     */
    public static Fragment newInstance(String param) {
        Fragment fragment = new GuestUserEnquiryContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null unless the host is the guest container activity.
        if (context instanceof GuestUserContainerActivity)
            activity = (GuestUserContainerActivity) getActivity();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enquiry_container, container, false);
        return view;
    }

    public void prepareControls(Bundle bundle) {

        // Uses the child manager because the frame lives in this fragment's layout. The container
        // is found only while that view is attached.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A new form is created on every call, so replace discards any form already in the frame
        // along with what was entered.
        Fragment contactFormFragment = new GuestUserEnquiryFragment();
        fragmentTransaction.replace(R.id.frameEnquiryContainer, contactFormFragment, "FRAGMENT_GUEST_USER_ENQUIRY_CONTAINER");
        // commit schedules the swap rather than running it at once.
        fragmentTransaction.commit();

    }
}
