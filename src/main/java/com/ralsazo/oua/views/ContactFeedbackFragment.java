/*
 * Shows the acknowledgement after an enquiry or feedback is sent and returns the user to the
 * matching contact-us tab. getInstance packs the request id and origin screen into arguments.
 * onCreateView shows the id when present, picks the success text from the origin and wires the
 * Okay button. The button goes back and then asks the ContactUsFragment found by tag to select the
 * tab that matches the origin.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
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
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;

public class ContactFeedbackFragment extends Fragment {

    /**
     * Set in onAttach by casting getActivity(), so a host other than ContainerActivity throws
     * ClassCastException there.
     */
    private ContainerActivity activity;
    private TextView tvSrId, textView_label_order, textView_order_message;
    private Button btnOkay;
    /**
     * Static, so the latest getInstance call sets the value for every instance; onCreateView sets
     * it again from the arguments, so it is restored after process death.
     */
    private static String fromScreen;
    private View view;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData, String comingScreen) {
        fromScreen = comingScreen;
        Fragment fragment = new ContactFeedbackFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("comingScreen", comingScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us_feedback, container, false);
        tvSrId = view.findViewById(R.id.tvSrId);
        textView_label_order = view.findViewById(R.id.textView_label_order);
        btnOkay = view.findViewById(R.id.btnOkay);
        textView_order_message = view.findViewById(R.id.textView_order_message);
        // Logs the acknowledgement event each time the view is created, including after a
        // configuration change.
        AnalyticsLog(activity.getResources().getString(R.string.log_acknowledge));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to the current static value when the bundle has no "comingScreen" key.
            fromScreen = bundle.getString("comingScreen", fromScreen);
            String value = bundle.getString("availableData");
            // The literal text "null" counts as no id, so both "" and "NULL" hide the id and its
            // label; INVISIBLE keeps their layout space reserved.
            if (value.equalsIgnoreCase("") || value.equalsIgnoreCase("null")) {
                tvSrId.setVisibility(View.INVISIBLE);
                textView_label_order.setVisibility(View.INVISIBLE);

            } else {
                tvSrId.setText(value);
                tvSrId.setVisibility(View.VISIBLE);
                textView_label_order.setVisibility(View.VISIBLE);
            }
        }

        // Only "Enq" and "Feed" (in any case) set a message; any other origin leaves the layout's
        // default text.
        if (fromScreen.equalsIgnoreCase("Enq")) {
            textView_order_message.setText(activity.getResources().getString(R.string.lable_enquery_success));
        } else if (fromScreen.equalsIgnoreCase("Feed")) {
            textView_order_message.setText(activity.getResources().getString(R.string.lable_feedback_success));
        }
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back first, then looks up the contact-us fragment by tag; when found, "Enq"
                // selects tab 1 and "Feed" tab 2, matching the order in which ContactUsFragment
                // adds its enquiry and feedback pages.
                activity.onBackPressed();
                ContactUsFragment conInstance = (ContactUsFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CONTACT_US");
                if (conInstance != null) {
                    if (fromScreen.equalsIgnoreCase("Enq")) {
                        conInstance.switchTabs(1);
                    } else if (fromScreen.equalsIgnoreCase("Feed")) {
                        conInstance.switchTabs(2);
                    }
                }
            }
        });
        return view;
    }


    /**
     * Starts the analytics service with the message as "logMessage" and only logs any exception
     * from startService.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
