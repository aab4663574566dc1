/*
 * Hosts the guest contact-us screen. Its own layout supplies frameGuestContactsContainer, and
 * prepareControls replaces whatever is in that frame with a new GuestUserContactUsFragment tagged
 * FRAGMENT_GUEST_USER_CONTACTS_CONTAINER. The replace goes through getParentFragmentManager, the
 * manager that holds this fragment rather than its child manager, and contactsAdded records that
 * it has been done.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.views.UtclBaseFragment;

public class GuestUserContactContainerFragment extends UtclBaseFragment {

    private GuestUserContainerActivity activity;
    private View view;
    private boolean contactsAdded;

    public GuestUserContactContainerFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof GuestUserContainerActivity) {
            // Set only when the host is a GuestUserContainerActivity; with any other host the
            // field stays null.
            activity = (GuestUserContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // prepareControls also runs from onCreateView, so here it only places the child when none
        // has been placed yet, and the child keeps its state.
        if (!contactsAdded) {
            prepareControls(getArguments());
        }
    }

    public static Fragment newInstance(String availableData) {
        Fragment contactusFragment = new GuestUserContactContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        contactusFragment.setArguments(bundle);
        return contactusFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guest_user_contacts_container, container, false);
        // Runs on every view creation, so a recreated view gets a new child fragment, and
        // contactsAdded is already true before onFragmentVisible can act.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle availableData) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // The bundle parameter is not read; the child always receives an empty string as its data.
        fragmentTransaction.replace(R.id.frameGuestContactsContainer, GuestUserContactUsFragment.newInstance(""), "FRAGMENT_GUEST_USER_CONTACTS_CONTAINER");
        fragmentTransaction.commit();
        contactsAdded = true;
    }
}
