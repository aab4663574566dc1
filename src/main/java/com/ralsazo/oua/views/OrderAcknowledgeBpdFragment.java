/*
 * Shows the confirmation screen after an order is placed, and lets the user go on to the order
 * tabs or share the order as plain text. getInstance packs the order details into fragment
 * arguments, and prepareControls, run from onCreateView, copies them into fields that
 * shareOrderData reads later when building the share text. The activity reference set in onAttach
 * is shared by every step and decides which host-specific toolbar, navigation and order-tab calls
 * are made. When the arguments carry no order id, an offline message replaces the order number.
 * While the screen has focus, the back key is consumed.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick serves the acknowledge button and both share views, dispatching on the view id.
 */
public class OrderAcknowledgeBpdFragment extends Fragment implements View.OnClickListener {
    private static final String TAGG = OrderAcknowledgeBpdFragment.class.getName();

    private View view;
    private  TextView textView_yaay,textView_order_message,textView_label_order,textView_order_sap;
    private  Button btnAcknowledgeOrder;
    /**
     * Set in onAttach only when the host is one of the two container activities; it stays null for
     * any other host.
     */
    private AppCompatActivity activity;
    private ResponsePlaceorderModel responsePlaceorderModel;
    public static String EXTRA_KEY_RequestPlaceModel  = "RequestPlaceModel";
    public static String EXTRA_KEY_ResponsePlaceorderModel  = "ResponsePlaceorderModel";
    private String orderNumber;
    /**
     * prepareControls reads this key only when it is present; getInstance never puts it, so
     * totalQuantity keeps its default of 0 on that path.
     */
    public static final String EXTRA_KEY_QUANTITY = "quantity";
    private float  totalQuantity = 0f;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSharedPreferences preferences;
    private View layout_share;
    private View share;

    /**
     * These defaults are replaced in prepareControls by whatever getInstance stored, which may be
     * null; shareOrderData uses TextUtils.isEmpty so null and empty values both drop their line.
     */
    String address_one ="",address_two ="",address_three ="",pinCode="",address_city="",address_city_code="",contactNumber = "",contactName = "";
    String retailerCode = "",shipToCode = "",shipToName = "",retailerName="";
    List productName = new ArrayList<>();
    Double productPrice = 0.0;
    List productQuantity = new ArrayList<>();
    String specialInstruction = "";
    /**
     * Holds the product list already flattened to a single string by getInstance, not a list.
     */
    String productnameQuantityList = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host type recorded here later selects the toolbar title call, the order-tab fragment
        // class and the onResume behaviour.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        }else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    public OrderAcknowledgeBpdFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.layout_acknowledge_bpd_fragment, container, false);
        prepareControls();
        return view;
    }

    /**
     * Every value goes into the Bundle so the fragment can rebuild its state from arguments. price
     * is unboxed by putDouble, so a null price throws NullPointerException; productName must also
     * be non-null. Note that shipTo is stored under the key "shipToName".
     */
    public static Fragment getInstance(String orderId,List productName, Double price,String address_one ,String address_two ,String address_three,String retailerName,String shipTo,
                                       String contactName,String contactNumber,String specialInstruction){
        OrderAcknowledgeBpdFragment orderAcknowledgeBpdFragment = new OrderAcknowledgeBpdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // List.toString joins the elements in brackets, so a list of "P1 x 2" and "P2 x 1" arrives
        // as "[P1 x 2, P2 x 1]", and that exact text is what gets shared.
        bundle.putString("productnameQuantityList", productName.toString());
        bundle.putDouble("productPrice", price);
        bundle.putString("address_one",address_one );
        bundle.putString("address_two", address_two);
        bundle.putString("address_three", address_three);
        bundle.putString("retailerName", retailerName);
        bundle.putString("shipToName", shipTo);
        bundle.putString("contactName", contactName);
        bundle.putString("contactNumber", contactNumber);
        bundle.putString("specialInstruction", specialInstruction);
        orderAcknowledgeBpdFragment.setArguments(bundle);
        return orderAcknowledgeBpdFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a marketing-user host reacts; it hides its add-to-cart product view each time this
        // screen resumes. A ContainerActivity host does nothing here.
        if (activity != null  && !(activity instanceof ContainerActivity)) {
            if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
            }
        }
    }

    /**
     * Runs once per view creation, after inflation, so the view fields it binds and the order
     * fields it fills are ready before any click can reach onClick or shareOrderData.
     */
    private void prepareControls() {
        AppConstants.dismissLoader(activity);

        if (activity != null) {
            //hide back arrow
            View backArrow = activity.findViewById(R.id.imgMoveBack);
            // Assumes the host layout contains imgMoveBack. Hiding it, together with the key
            // listener below, leaves acknowledge as the way off this screen.
            backArrow.setVisibility(View.GONE);
        }
        // Two analytics records are made: a message sent through FirebaseEventLogService, and a
        // Firebase event keyed by the stored SAP code and the user's full name.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_success_order_bpd));
        // First name "A" and last name "B" give "A B"; missing parts appear however the preference
        // getters return them.
        String userName = preferences.getFirstName() + " " + preferences.getLastName();
        Bundle shareEvent  = new Bundle();
        shareEvent.putString(FirebaseAnalytics.Param.ITEM_ID,preferences.getSapCode());
        shareEvent.putString(FirebaseAnalytics.Param.ITEM_NAME,userName);
        mFirebaseAnalytics.logEvent("Place_order_success_Android",shareEvent);

        textView_yaay = (TextView) view.findViewById(R.id.textView_yaay);
        textView_order_message = (TextView) view.findViewById(R.id.textView_order_message);
        textView_label_order = view.findViewById(R.id.textView_label_order);
        textView_order_sap = view.findViewById(R.id.textView_order_sap);

        btnAcknowledgeOrder = (Button) view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);
        layout_share = view.findViewById(R.id.layout_share);
        layout_share.setOnClickListener(this);
        share = view.findViewById(R.id.share);
        share.setOnClickListener(this);
        if (activity != null) {
            if (activity instanceof ContainerActivity){
                ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_orders_capital));
            }else if (activity instanceof MarketingUserContainerActivity){
                ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_orders_capital));
            }
        }

        if (getArguments() != null){
            Bundle extras = getArguments();
            // A non-null order id selects the success layout; otherwise the offline layout is
            // shown and the order fields keep their initial values, so a later share has no order
            // id line.
            if (extras.getString("orderId") != null) {

                orderNumber = extras.getString("orderId");
                productnameQuantityList = extras.getString("productnameQuantityList");
                productPrice = extras.getDouble("productPrice");
                address_one = extras.getString("address_one");
                address_two = extras.getString("address_two");
                address_three = extras.getString("address_three");
                retailerName = extras.getString("retailerName");
                shipToName = extras.getString("shipToName");
                contactName = extras.getString("contactName");
                contactNumber = extras.getString("contactNumber");
                specialInstruction = extras.getString("specialInstruction");

                if(orderNumber != null) {
                    // An order id of 12345 is shown as "#12345".
                    textView_order_sap.setText("#"+orderNumber);
                }
                textView_yaay.setVisibility(View.VISIBLE);
                textView_order_message.setText(activity.getResources().getString(R.string.label_order_success));
                if (extras.containsKey(EXTRA_KEY_QUANTITY)) {
                    totalQuantity = extras.getFloat(EXTRA_KEY_QUANTITY);
                }
            }else
            {
                // Offline mode hides the celebration text, the order label and the order number.
                textView_yaay.setVisibility(View.GONE);
                textView_order_message.setText(activity.getResources().getString(R.string.order_offline_mode));
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }
        //consume back key presses while this screen has focus
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Returning true for KEYCODE_BACK consumes both the down and the up event. This only works
        // while the root view holds focus, hence the focusable-in-touch-mode and requestFocus
        // calls before it.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                    return true;
                else
                    return  false;}
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnAcknowledgeOrder:
                try {
                    if (activity != null) {
                        // The whole parent back stack is cleared first, and the order tabs then
                        // replace the container content without a back stack entry, so back cannot
                        // return to the placed order or the cart steps before it.
                        FragmentManager childFragmentManager = getParentFragmentManager();
                        // With a null name and the inclusive flag, every entry is popped, and
                        // synchronously, so the replace below runs against an empty back stack
                        // rather than one still waiting to be popped.
                        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        if (activity instanceof ContainerActivity) {
                            // The same string serves as both the fragment tag and the name passed
                            // to the helper; the marketing-user branch uses its own tab class with
                            // the same arguments.
                            AppConstants.replaceNestedChildWithoutBackStackFragment(childFragmentManager, R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS", "FRAGMENT_ORDER_TABS");
                        } else if (activity instanceof MarketingUserContainerActivity) {
                            AppConstants.replaceNestedChildWithoutBackStackFragment(childFragmentManager, R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS", "FRAGMENT_ORDER_TABS");
                        }
                    }
                }catch (Exception e){
                    // A navigation failure is only printed, and the user stays on this screen.
                    e.printStackTrace();
                }
                break;
            case R.id.layout_share:
                // Both share targets call shareOrderData directly with position 0; the position is
                // only used in the log line.
                shareOrderData(0);
                break;
            case R.id.share:
                shareOrderData(0);
                break;

        }
    }
    /**
     * Starts FirebaseEventLogService with the message as the "logMessage" extra. Any exception
     * from building the intent or starting the service is logged instead of thrown, so analytics
     * cannot break screen setup.
     */
    private void AnalyticsLog(String logmsg){
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage",logmsg);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    // Asks the user to confirm before sharing the order details.
    private void showOrderShareDialog(String title, final int position, boolean isChat) {
        // Because setCancelable(false) is set, only the two buttons close the dialog; Share
        // forwards the same position to shareOrderData, and Cancel just dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_share), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        shareOrderData(position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Builds the share text one "label + value" line at a time in a fixed order, skipping optional
     * values that are empty. The product and total price lines are always added. The text is then
     * offered through the system chooser.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG,"onShareClick=" + position);
        try {
            if (activity == null) {
                return;
            }
            String sapCode = "";
            String companyName = "";

            // sapCode and companyName stay empty when preferences is null or the stored value is
            // empty, which drops the dealer code and company name lines.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    sapCode = preferences.getSapCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }

            String shareTitle = activity.getResources().getString(R.string.share_bpd_order_detail_title);
            String orderId = "";
            if (orderNumber != null  ) {
                orderId = "#" + orderNumber;
            }
            // Defaults to a single space so the product line still has a value when no product
            // string was stored.
            String bpdProdctName = " ";
            if (productnameQuantityList != null) {
                bpdProdctName = productnameQuantityList;
                MyLog.showLogE(TAGG, "BpdProductName" + bpdProdctName);
            }

            String address = "";
            // Only address_one is checked; a null address_two or address_three is concatenated as
            // the text "null". Three empty parts give "  " (two spaces), which TextUtils.isEmpty
            // treats as non-empty, so the address line still appears.
            if (address_one != null) {
                address = address_one + " " + address_two + " " + address_three;
            }
            String retailerSapCode = "";
            // A null result falls back to the not_available string, so the BPD code line shows
            // that text instead of being dropped.
            if (preferences.getSapCodeSelectedMemberType("") != null) {
                retailerSapCode = preferences.getSapCodeSelectedMemberType("");
                MyLog.showLogE(TAGG, "BPDCode" + retailerSapCode);
            }else {
                retailerSapCode = activity.getResources().getString(R.string.not_available);
            }

            if (activity != null) {
                String appName = "Acme Order Hub app";
                StringBuilder strBuilder = new StringBuilder();
                String strShareText = strBuilder.toString();
                // The app name is a fixed non-empty literal, so it always heads the shared text.
                if (!TextUtils.isEmpty(appName)) {
                    strShareText = strShareText + appName + "\n";
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    strShareText = strShareText + shareTitle + "\n";

                }
                if (!TextUtils.isEmpty(retailerSapCode)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.label_bpd_code) + retailerSapCode
                            + "\n";
                }
                if (!TextUtils.isEmpty(orderId)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_order_id) + orderId + "\n";
                }
                strShareText = strShareText + activity.getResources().getString(R.string.share_bpd_product_name) + bpdProdctName + "\n";
                if (!TextUtils.isEmpty(shipToName)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_ship_to) + shipToName
                            + "\n";
                }
                if (!TextUtils.isEmpty(sapCode)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_dealer_code) + sapCode
                            + "\n";
                }
                if (!TextUtils.isEmpty(companyName)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_comapany_name) + companyName
                            + "\n";
                }
                // productPrice is appended through Double's string form, so 1500 appears as
                // "1500.0", with no currency formatting.
                strShareText = strShareText + activity.getResources().getString(R.string.share_total_price) + productPrice + "\n";
                if (!TextUtils.isEmpty(contactName)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_contact_Name) + contactName
                            + "\n";
                }
                if (!TextUtils.isEmpty(contactNumber)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_contact_Number) + contactNumber
                            + "\n";
                }
                if (!TextUtils.isEmpty(retailerName)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_retailer_name) + retailerName
                            + "\n";
                }
                if (!TextUtils.isEmpty(address)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_address) + address
                            + "\n";
                }
                if (!TextUtils.isEmpty(specialInstruction)) {
                    strShareText = strShareText + activity.getResources().getString(R.string.share_remark) + specialInstruction
                            + "\n";
                }
                if (TextUtils.isEmpty(strShareText)) {
                    AppConstants.showToast(activity,activity.getResources().getString(R.string.no_data_available));
                    return;
                }

                try {
                    // Sends the text as text/plain with the order-detail title as subject, wrapped
                    // in a chooser titled "Share Via" so the user picks the target app.
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_bpd_order_detail_title));
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, strShareText);
                    startActivity(Intent.createChooser(whatsappIntent, "Share Via"));
                } catch (Exception e) {
                    // If the chooser cannot be started, the user sees an error toast and the same
                    // text is passed to Utility.shareDataWithOtherApp as a fallback.
                    AppConstants.showToast(activity,activity.getResources().getString(R.string.whats_app_error));
                    MyLog.showLogE(TAGG, "Whatsapp Exception" + e);
                    Utility.shareDataWithOtherApp(activity,strShareText);
                }
            }
        }catch (Exception e) {
            // Any other failure while building the text is printed and reported with the generic
            // share-error toast.
            e.printStackTrace();
            AppConstants.showToast(activity,activity.getResources().getString(R.string.error_share_order));
        }
    }
}
