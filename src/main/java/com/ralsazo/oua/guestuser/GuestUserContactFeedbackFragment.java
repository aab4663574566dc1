/*
 * Confirmation screen that shows the value passed as availableData in tvSrId and, when Okay is
 * tapped, returns to the contact-us screen. The button pops the host activity's back stack at
 * once, then looks up the fragment tagged FRAGMENT_GUEST_USER_CONTACTS_CONTAINER in the same
 * manager and calls its switchTabs(1). Any exception on that path is logged and swallowed.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

public class GuestUserContactFeedbackFragment extends Fragment {

    private TextView tvSrId;
    private Button btnOkay;
    private View view;
    private GuestUserContainerActivity activity;

    public GuestUserContactFeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    public static Fragment newInstance(String availableData) {
        Fragment contactFeedbackFragment = new GuestUserContactFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        contactFeedbackFragment.setArguments(bundle);
        return contactFeedbackFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us_feedback, container, false);
        tvSrId = view.findViewById(R.id.tvSrId);
        btnOkay = view.findViewById(R.id.btnOkay);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Concatenating with "" turns a missing value into the text "null" rather than
            // throwing.
            tvSrId.setText("" + bundle.getString("availableData"));
        }
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The immediate pop finishes before the lookup below, so the search sees the
                    // back stack after this screen is removed.
                    activity.getSupportFragmentManager().popBackStackImmediate();
                    // The tag is the one GuestUserContactContainerFragment gives its
                    // GuestUserContactUsFragment; a different fragment under that tag fails the
                    // cast and lands in the catch.
                    GuestUserContactUsFragment contactUsFragment = (GuestUserContactUsFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_GUEST_USER_CONTACTS_CONTAINER");
                    if (contactUsFragment != null)
                        contactUsFragment.switchTabs(1);
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        });
        return view;
    }
}
