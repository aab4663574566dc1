/*
 * Confirms a placed order. It logs a Firebase event carrying the user's SAP code and full name,
 * then shows either a success message with the order number or an offline-mode message, depending
 * on whether an "orderId" argument is present. The acknowledge button swaps the fragment tagged
 * "FRAGMENT_ORDER_TABS" for a new tab instance created with "1".
 */
package com.ralsazo.oua.retailerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;

public class RetailerOrderAcknowledgeFragment extends Fragment implements View.OnClickListener {
    private ContainerActivity activity;
    private TextView textView_yaay, textView_order_message, textView_label_order, textView_order_sap;
    private Button btnAcknowledgeOrder;
    private String orderNumber;
    private View view;
    private AppSharedPreferences preferences;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity stays null when the host is not a ContainerActivity, and prepareControls
        // uses it right away.
        if (context instanceof ContainerActivity)
            activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_retailer_order_acknowledge, container, false);
        // Runs after the view is inflated because every lookup goes through the view field.
        prepareControls();
        return view;
    }

    private void prepareControls() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        String user_name = preferences.getFirstName() + " " + preferences.getLastName();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, preferences.getSapCode());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, user_name);
        // Logged each time the view is created, not once per order.
        mFirebaseAnalytics.logEvent("Place_order_success_Android", bundle);
        textView_yaay = view.findViewById(R.id.textView_yaay);
        textView_order_message = view.findViewById(R.id.textView_order_message);
        textView_label_order = view.findViewById(R.id.textView_label_order);
        textView_label_order.setText(activity.getResources().getString(R.string.label_request_is));
        textView_order_sap = view.findViewById(R.id.textView_order_sap);
        btnAcknowledgeOrder = view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);
        // Without arguments neither branch runs, so the message views keep their layout defaults.
        if (getArguments() != null) {

            Bundle bundle1 = getArguments();
            // A present "orderId" means the order reached the server; its absence is treated as an
            // offline order and hides the order-number views.
            if (bundle1.getString("orderId") != null) {
                textView_yaay.setVisibility(View.VISIBLE);
                textView_order_message.setText(activity.getResources().getString(R.string.label_order_success));
                orderNumber = bundle1.getString("orderId");
                // Prefixes the number with "#", e.g. orderId "5001" shows as "#5001".
                textView_order_sap.setText(new StringBuilder().append("#").append(orderNumber));
            } else {
                textView_yaay.setVisibility(View.GONE);
                textView_order_message.setText(activity.getResources().getString(R.string.order_offline_mode));
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAcknowledgeOrder:
                // Looks up the tab fragment by tag in the activity's fragment manager; if none is
                // found, the click does nothing.
                RetailerOrderFragmentTab retailerOrderFragmentTab = (RetailerOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (retailerOrderFragmentTab != null) {
                    // Uses the tab fragment's own parent manager and keeps the same tag, so the
                    // new tab instance goes into the same container and later lookups by tag still
                    // find it.
                    FragmentTransaction fragmentTransaction = retailerOrderFragmentTab.getParentFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1"), "FRAGMENT_ORDER_TABS");
                    fragmentTransaction.commit();
                }
                break;
        }
    }


}
