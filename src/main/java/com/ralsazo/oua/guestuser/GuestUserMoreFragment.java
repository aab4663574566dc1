/*
 * Shows the guest More menu and handles taps on its entries. The disclaimer opens WebViewActivity,
 * and rate us stacks GuestUserRateUsFragment in the container's frame. Share app sends a text
 * through the system chooser, and login starts LoginActivity and closes the host. isDisclaimer
 * blocks a second disclaimer launch until onResume sets it again, and each handled click ends by
 * showing the host's action bar when the host is set.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.WebViewActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

public class GuestUserMoreFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private TextView textView_privacy_policy;
    private TextView textView_terms_and_conditions;
    private TextView textView_disclaimer;
    private TextView textView_rate_us;
    private TextView textView_share_app;
    private GuestUserContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * True when a disclaimer tap may open the web screen; cleared on launch and set again in
     * onResume.
     */
    private boolean isDisclaimer = true;
    private TextView tvLogin;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GuestUserContainerActivity) {
            activity = (GuestUserContainerActivity) getActivity();
        }
    }

    public static Fragment newInstance(String availableData) {

        Fragment fragment = new GuestUserMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guest_user_more_fragment, container, false);
        initialize(getArguments());
        return rootView;

    }

    public void initialize(Bundle savedInstanceState) {

        textView_privacy_policy = rootView.findViewById(R.id.textView_privacy_policy);
        textView_terms_and_conditions = rootView.findViewById(R.id.textView_terms_and_conditions);
        textView_disclaimer = rootView.findViewById(R.id.textView_disclaimer);
        textView_disclaimer.setOnClickListener(this);
        textView_rate_us = rootView.findViewById(R.id.textView_rate_us);
        textView_rate_us.setOnClickListener(this);

        textView_share_app = rootView.findViewById(R.id.textView_share_app);
        textView_share_app.setOnClickListener(this);

        tvLogin = rootView.findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(this);

        // newInstance always stores this key, so a fragment made through it shows the action bar
        // whenever it is attached to GuestUserContainerActivity.
        if (savedInstanceState != null && savedInstanceState.containsKey("availableData")) {
            if (activity != null)
                activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_disclaimer:
                // Without the flag, quick repeated taps could start several WebViewActivity
                // screens before this fragment pauses.
                if (isDisclaimer) {
                    isDisclaimer = false;
                    startActivity(new Intent(activity, WebViewActivity.class));
                }
                break;
            case R.id.textView_rate_us:
                // When GuestUserMoreContainerFragment placed this fragment,
                // getParentFragmentManager is that container's child manager, which holds
                // frameGuestUserMoreContainer. The container's reload later pops this entry again.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameGuestUserMoreContainer,
                        GuestUserRateUsFragment.newInstance(""), "FRAGMENT_RATE_US", "FRAGMENT_RATE_US");
                break;
            case R.id.textView_share_app:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The MIME type, subject and chooser title come from string resources; the text
                // carries a recommendation and the app's store page address.
                sendIntent.setType(activity.getResources().getString(R.string.label_share_app_type));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=com.ralsazo.oua" + "\n\n");
                startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.label_share_app_choose_intent)));
                break;
            case R.id.tvLogin:
                // The host is finished so that Back from the login screen does not return to the
                // guest screens.
                activity.getSupportActionBar().hide();
                startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
        }
        // Runs after every branch while the host is set, including the login branch, where it
        // follows the hide above.
        if (activity != null)
            activity.getSupportActionBar().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the disclaimer screen resumes this fragment, which lets the disclaimer
        // open again.
        isDisclaimer = true;
    }
}
