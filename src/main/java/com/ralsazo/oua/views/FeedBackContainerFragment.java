/*
 * Hosts FeedbackAndComplimentsFragment inside this fragment's framefeedBackContainer through the
 * child fragment manager. onCreateView inflates the layout and adds the child. onFragmentVisible
 * adds it again only when no child with its tag exists. getInstance stores the caller's
 * "availableData" string as the arguments passed to prepareControls.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;

public class FeedBackContainerFragment extends UtclBaseFragment {

    private View view;
    private ContainerActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null when the host is not a ContainerActivity, rather than failing on a
        // cast.
        if(context instanceof  ContainerActivity){
            activity=(ContainerActivity)getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feed_back_container, container, false);
        // The child is added as soon as the view is inflated, since its container lives in that
        // view.
        prepareControls(getArguments());
        return view;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Runs again whenever the fragment becomes visible; the child is only added when it
        // is not already present, so its state is kept.
        if (getChildFragmentManager().findFragmentByTag("FRAGMENT_FEEDBACK_AND_COMPLIMENTS_CONTAINER") == null) {
            prepareControls(getArguments());
        }
    }

    public static Fragment getInstance(String availableData) {
        FeedBackContainerFragment feedBackContainerFragment = new FeedBackContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        feedBackContainerFragment.setArguments(bundle);
        return feedBackContainerFragment;
    }


    public void prepareControls(Bundle bundle){
        // The transaction goes through the child manager, so the form is tied to this fragment's
        // view, where framefeedBackContainer lives.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever child occupies the container, so each call swaps in a fresh
        // feedback form.
        mFragmentTransaction.replace(R.id.framefeedBackContainer, new FeedbackAndComplimentsFragment(), "FRAGMENT_FEEDBACK_AND_COMPLIMENTS_CONTAINER");
        // commit schedules the transaction rather than running it at once, so the tag lookup in
        // onFragmentVisible finds the child only after it has run.
        mFragmentTransaction.commit();
    }
}
