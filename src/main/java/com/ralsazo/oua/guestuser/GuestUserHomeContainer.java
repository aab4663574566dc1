/*
 * Shows the guest home screen by replacing the content of frameGuestUserHomeContainer, through the
 * parent fragment manager, with a GuestUserHomeFragment built from this fragment's "availableData"
 * argument. The replacement runs from onCreateView each time and from onFragmentVisible only while
 * homeAdded is false.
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

public class GuestUserHomeContainer extends UtclBaseFragment {

	private View view;
	private GuestUserContainerActivity activity;
	/**
	 * Set true after the first replacement and never reset here, so later visibility changes do
	 * not replace the home fragment again.
	 */
	private boolean homeAdded;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof GuestUserContainerActivity) {
			activity = (GuestUserContainerActivity) getActivity();
		}
	}

	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		if (!homeAdded) {
			prepareControls(getArguments());
		}
	}

	public static Fragment newInstance(String availableData) {
		GuestUserHomeContainer fragment = new GuestUserHomeContainer();
		Bundle args = new Bundle();
		args.putString("availableData", availableData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_guest_user_home_container, container, false);
		// prepareControls also runs from onFragmentVisible, but only when no home fragment has
		// been placed yet.
		prepareControls(getArguments());
		return view;
	}

	public void prepareControls(Bundle arg) {
		FragmentManager fm = getParentFragmentManager();
		FragmentTransaction tx = fm.beginTransaction();
		// A missing bundle or key yields an empty string for the home fragment.
		String availableData = arg != null ? arg.getString("availableData", "") : "";
		tx.replace(R.id.frameGuestUserHomeContainer, GuestUserHomeFragment.newInstance(availableData),
				"FRAGMENT_GUEST_USER_HOME_CONTAINER");
		// commit only schedules the transaction, and homeAdded is set without waiting for it to
		// run.
		tx.commit();
		homeAdded = true;

	}

}
