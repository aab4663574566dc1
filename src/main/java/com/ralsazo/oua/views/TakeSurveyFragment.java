/*
 * Shows the survey screen inside ContainerActivity and adjusts that activity's shared toolbar when
 * the view is created: it sets the survey title, shows the back arrow and hides the notification
 * badge. The back arrow pops the screen and then resets the toolbar title according to the user
 * role stored in AppSharedPreferences. getInstance stores its string argument under
 * "availableData".
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;

public class TakeSurveyFragment extends Fragment {

    private View view;
    /**
     * Set in onAttach by casting the host, so the fragment must be hosted by ContainerActivity or
     * the cast throws ClassCastException.
     */
    private ContainerActivity activity;
    private Button btnNext;
    private AppSharedPreferences preferences;

    public TakeSurveyFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        TakeSurveyFragment fragment = new TakeSurveyFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Created before the click listener is registered, because the listener reads the user
        // role from it at click time.
        preferences = new AppSharedPreferences(activity);
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_take_survey));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
                // After popping back, roles "role_del", "role_ret" or the role_bpd string resource
                // (case ignored) get the announcements title, and every other role gets the home
                // title.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")  || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    activity.setToolbarTitle(activity.getResources().getString(R.string.label_announcements));
                } else {
                    activity.setToolbarTitle(activity.getResources().getString(R.string.title_home));
                }
            }
        });
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_take_survey, container, false);
        btnNext = view.findViewById(R.id.btnNext);
        return view;
    }
}
