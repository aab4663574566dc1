/*
 * Shows the confirmation after an enquiry is sent. getInstance packs the order id and url into the
 * arguments, onCreateView inflates the layout, and prepareControls binds the views and fills them
 * from those arguments. When an order id is present, the message shows the id and the celebration
 * text. Otherwise the order label, the number and that text are hidden. Clicks on the acknowledge
 * button are sent to onClick.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;

public class OrderEnqueryFragment extends Fragment implements View.OnClickListener
{
    private View view;
    /**
     * Set only in onAttach, and only when the host is a ContainerActivity; prepareControls builds
     * the preferences from it.
     */
    private ContainerActivity activity;
    private String orderNumber;
    private AppSharedPreferences preferences;
    private TextView textView_label_order, textView_order_sap, textView_order_message, textView_yaay;
    private Button btnAcknowledgeOrder;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof ContainerActivity)
        {
            activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * Creates the enquiry confirmation for the given order id and url.
     *
     * @return OrderEnqueryFragment instance
     */
    public static Fragment getInstance(String orderId, String url)
    {
        OrderEnqueryFragment fragment = new OrderEnqueryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_enquery_send, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Must run after view is inflated, because every lookup below reads from view.
     */
    private void prepareControls(Bundle bund)
    {
        preferences = new AppSharedPreferences(activity);
        preferences.getFirstName();
        preferences.getLastName();
        textView_yaay = (TextView) view.findViewById(R.id.textView_yaay);
        textView_order_message = (TextView) view.findViewById(R.id.textView_order_message);
        textView_label_order = (TextView) view.findViewById(R.id.textView_label_order);
        textView_order_sap = (TextView) view.findViewById(R.id.textView_order_sap);
        btnAcknowledgeOrder = (Button) view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);

        // With no arguments, every view keeps the visibility and text from the layout.
        if (bund != null)
        {
            // A missing orderId leaves only the order message visible from this group.
            if (bund.getString("orderId") != null)
            {
                textView_yaay.setVisibility(View.VISIBLE);
                orderNumber = bund.getString("orderId");
                // The id is shown with a hash prefix, so orderId "1042" appears as "#1042".
                textView_order_sap.setText("#" + orderNumber);
            }
            else
            {
                textView_yaay.setVisibility(View.GONE);
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onClick(View v)
    {
        // Dispatches on the clicked view's id, which lets one listener serve every button
        // registered with this fragment.
        int id = v.getId();
        switch (id)
        {
            case R.id.btnAcknowledgeOrder:
                break;

            default:
                break;
        }
    }

}
