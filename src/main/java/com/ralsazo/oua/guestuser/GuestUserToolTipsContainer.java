/*
 * Hosts the guest tips-and-tools screen by placing a GuestUserToolsTipsFragment into the
 * frameGuestUserToolTipContainer frame whenever UtclBaseFragment reports this fragment visible.
 * Because the transaction uses replace with the tag "FRAGMENT_TOOLS_TIPS_TAB", each visible event
 * swaps in a fresh instance instead of stacking copies. Child screens such as the video view-all
 * page are later added into the same frame id.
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

public class GuestUserToolTipsContainer extends UtclBaseFragment {
    private View view;
    private GuestUserContainerActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is assigned only when the context is the container activity; otherwise it stays
        // null.
        if (context instanceof GuestUserContainerActivity)
            activity = (GuestUserContainerActivity) getActivity();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    public static Fragment newInstance(String title) {
        Fragment f = new GuestUserToolTipsContainer();
        final Bundle args = new Bundle();
        args.putString("availableData", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guest_user_tooltip_container,container,false);
        return view;
    }

    public void prepareControls(Bundle arguments) {
        // The transaction runs on the parent fragment manager, so the frame id is looked up among
        // that manager's containers, not among this fragment's children.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.frameGuestUserToolTipContainer, GuestUserToolsTipsFragment.newInstance(""),
                "FRAGMENT_TOOLS_TIPS_TAB");
        // commit is asynchronous, so the tabs fragment attaches after this method returns.
        ft.commit();
    }
}
