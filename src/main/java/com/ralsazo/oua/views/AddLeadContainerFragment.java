/*
 * A container fragment that inflates a frame and places an AddNewIHBEntryFragment in it through
 * the child fragment manager. It passes along a click callback that getInstance stores in a static
 * field. The child is swapped in again each time onFragmentVisible fires and on each view
 * creation, under the tag "FRAGMENT_ADD_NEW_IHB_ENTRY".
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.onButtonClick;

import org.jetbrains.annotations.NotNull;

public class AddLeadContainerFragment extends UtclBaseFragment {

    private View view;
    private AppCompatActivity activity;
    /**
     * Static, so all instances share one callback, and each getInstance call replaces the one
     * every existing container will hand to its next child.
     */
    public static onButtonClick buttonClick;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity){
            // `activity` is left null when the host is neither ContainerActivity nor
            // MarketingUserContainerActivity.
            activity = (ContainerActivity)getActivity();
        }else if (context instanceof MarketingUserContainerActivity){
            activity = (MarketingUserContainerActivity)getActivity();
        }

    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Re-running prepareControls replaces the child with a fresh AddNewIHBEntryFragment, so
        // any half-filled entry form is discarded whenever this callback fires.
        prepareControls(getArguments());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static Fragment getInstance(String data, onButtonClick buttonClick) {

        Fragment fragment = new AddLeadContainerFragment();
        Bundle bundle = new Bundle();
        // The data string is stored under "availableData", but prepareControls does not read it
        // and always builds the child with an empty string.
        bundle.putString("availableData", data);
        AddLeadContainerFragment.buttonClick = buttonClick;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enquiry_container, container, false);
        prepareControls(getArguments());

        return view;
    }

    public void prepareControls(Bundle arguments) {
        // Uses the child manager, so the form lives in this fragment's own frame
        // R.id.frameEnquiryContainer and is tied to this fragment's lifecycle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameEnquiryContainer, AddNewIHBEntryFragment.getInstance("", buttonClick), "FRAGMENT_ADD_NEW_IHB_ENTRY");
        transaction.commit();
    }
}
