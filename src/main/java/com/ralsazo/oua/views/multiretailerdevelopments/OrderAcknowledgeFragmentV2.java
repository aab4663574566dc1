/*
 * Shows the screen a user sees right after an order is placed, and lets them share the order
 * details or leave the screen. When the view is created, prepareControls reads the order id,
 * optional pickup code, quantity and the parcelled request model from the fragment arguments,
 * fills the labels, logs analytics events and decides which buttons show. Every click lands in
 * onClick. It either swaps the order tab fragment inside frameOrderContainer through a fragment
 * manager, or builds a plain-text summary and hands it to the system share chooser. The host
 * activity captured in onAttach decides which navigation path runs, ContainerActivity or
 * MarketingUserContainerActivity, and the steps read it throughout.
 */
package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserOrderContainerFragment;
import com.ralsazo.oua.marketinguser.MarketingUserOrderFragmentTab;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.multiretailerdev.V2RequestPlaceModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.AddNewIHBEntryFragment;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.List;

/**
 * Acknowledgement fragment for a placed order. It is its own click listener for every clickable
 * view it binds. It also implements onButtonClick so it can be passed to AddNewIHBEntryFragment as
 * a callback.
 */
public class OrderAcknowledgeFragmentV2 extends Fragment implements View.OnClickListener, onButtonClick {
    /**
     * Argument key for the total quantity. prepareControls reads the same literal "quantity" with
     * getFloat, so the value must be stored as a float.
     */
    public static final String EXTRA_KEY_QUANTITY = "quantity";
    /**
     * Argument key under which the caller stores the V2RequestPlaceModel parcelable. The share
     * texts and the self-order check read that model.
     */
    public static String EXTRA_KEY_RequestPlaceModel = "RequestPlaceModel";
    public static String EXTRA_KEY_ResponsePlaceorderModel = "ResponsePlaceorderModel";
    /**
     * Log tag built from the fully qualified class name.
     */
    private static final String TAGG = OrderAcknowledgeFragmentV2.class.getName();
    private View view;
    /**
     * Host activity, set in onAttach only when the host is one of the two container types.
     * Otherwise it stays null, and the null checks in onClick and in the share methods then skip
     * their work.
     */
    private AppCompatActivity activity;
    private TextView textView_order_message, textView_label_order, textView_order_sap,
            textView_yaay;
    private TextView textView_order_passCode, textView_label_passcode;
    private LinearLayout uniquepickcodeHolder;
    private Button btnAcknowledgeOrder, btnClickHere, btnAddIhbValue;
    /**
     * Order id taken from the "orderId" argument. It is shown as "#" plus the id and is also put
     * into the tracking link of both share texts.
     */
    private String orderNumber;
    /**
     * Optional pickup code from the "pickupCode" argument. When empty it hides the pickup-code
     * row, and it is only added to the unique-pickup share text.
     */
    private String pickupCode;
    private String flag;
    /**
     * Quantity from the arguments. It defaults to 0, so a share text built with a request model
     * but no "quantity" argument reads "0.0" followed by the unit label.
     */
    private float totalQuantity = 0;
    private AppSharedPreferences preferences;
    /**
     * True when the first order-address entry of the request model is a self order. It controls
     * whether btnAddIhbValue is visible.
     */
    private boolean isOrderSelf = false;
    private ImageView share, share_unique_pickup;
    /**
     * Container row that, like the share icon, routes to shareOrderData.
     */
    private View layout_share;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Request model restored from the arguments. Null when the caller did not supply one, and then
     * the product, quantity, ship-to, remarks and "order for" lines are all left out of the share
     * text.
     */
    V2RequestPlaceModel requestPlaceModel;
    private ResponsePlaceorderModel responsePlaceorderModel;


    /**
     * Captures the host as an AppCompatActivity, so later code can cast it back to the concrete
     * container type with instanceof checks. The framework calls this before onCreateView, so
     * activity is set before prepareControls uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) { /*For Marketing User*/
            this.activity = (MarketingUserContainerActivity) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.v2_fragment_order_acknowledge, container,
                false);


        // Must run after inflation, because prepareControls looks up every child view on the view
        // field assigned above.
        prepareControls();

        return view;
    }

    /**
     * Builds the fragment with only the "orderId" argument. The other keys prepareControls reads
     * (flag, pickupCode, quantity, RequestPlaceModel) are not set here. A fragment made only
     * through this factory therefore shows no pickup code, keeps quantity at 0 and has no request
     * model, so the IHB button stays hidden.
     */
    public static Fragment getInstance(String orderID) {
        OrderAcknowledgeFragmentV2 fragmentOrderAcknowledge = new OrderAcknowledgeFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderID);
        fragmentOrderAcknowledge.setArguments(bundle);
        return fragmentOrderAcknowledge;
    }

    /**
     * Sets up the whole screen in a fixed order. It dismisses the loader, marks the order as
     * placed, logs analytics, binds views and listeners, applies the arguments, sets the
     * visibility of the click-here button and finally runs isSelfOrderCheck. That check has to
     * come last because it needs both requestPlaceModel from the arguments and the bound
     * btnAddIhbValue.
     */
    private void prepareControls() {
        AppConstants.dismissLoader(activity);
        // Global static flag that other screens can read. It is set as soon as this view is built,
        // whatever the arguments hold.
        AppConstants.IS_ORDER_PLACED = true;
        // Obtain the FirebaseAnalytics instance
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        preferences = new AppSharedPreferences(activity);

        // Sends the success message through the background log service. Any failure to start it is
        // swallowed inside AnalyticsLog, so the screen still renders.
        AnalyticsLog(activity.getResources().getString(R.string.log_success_order));


        String UserName = preferences.getFirstName() + " " + preferences.getLastName();

        // The Firebase event carries the stored SAP code as ITEM_ID and the user's first and last
        // name, joined by a space, as ITEM_NAME.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, preferences.getSapCode());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, UserName);
        mFirebaseAnalytics.logEvent("Place_order_success_Android", params);

        textView_yaay = (TextView) view.findViewById(R.id.textView_yaay);
        textView_order_message = (TextView) view.findViewById(R.id.textView_order_message);
        textView_label_order = (TextView) view.findViewById(R.id.textView_label_order);
        textView_order_sap = (TextView) view.findViewById(R.id.textView_order_sap);


        textView_order_passCode = view.findViewById(R.id.textView_order_passCode);
        uniquepickcodeHolder = view.findViewById(R.id.uniquepickcodeHolder);
        textView_label_passcode = view.findViewById(R.id.textView_label_passcode);
        btnAcknowledgeOrder = (Button) view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);

        btnClickHere = (Button) view.findViewById(R.id.btnClickHere);
        btnClickHere.setOnClickListener(this);

        btnAddIhbValue = view.findViewById(R.id.btnAddIhbValue);
        btnAddIhbValue.setOnClickListener(this);
        layout_share = view.findViewById(R.id.layout_share);
        layout_share.setOnClickListener(this);
        share = view.findViewById(R.id.share);
        share.setOnClickListener(this);
        share_unique_pickup = (ImageView) view.findViewById(R.id.share_unique_pickup);
        share_unique_pickup.setOnClickListener(this);
        // With no arguments at all, none of the branches below run and the layout keeps its XML
        // defaults for the message, order number and pickup row.
        if (getArguments() != null) {
            Bundle args = getArguments();
            // setup your layout based on arguments
            if (args.getString("orderId") != null) {
                // Having an order id is what separates the success layout from the offline layout
                // in the else branch.
                orderNumber = args.getString("orderId");

                // containsKey guards keep the fields at their previous values (null on a fresh
                // instance) when the caller leaves a key out.
                if (args.containsKey("flag")) {
                    flag = args.getString("flag");
                }

                if (args.containsKey("pickupCode")) {
                    pickupCode = args.getString("pickupCode");
                }
                if (orderNumber != null) {

                    // For example, orderId "12345" is displayed as "#12345".
                    textView_order_sap.setText("#" + orderNumber);
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank code
                // collapses the whole pickup-code row with GONE.
                if (!TextUtils.isEmpty(pickupCode)) {
                    uniquepickcodeHolder.setVisibility(View.VISIBLE);
                    textView_order_passCode.setText(pickupCode);
                } else {
                    uniquepickcodeHolder.setVisibility(View.GONE);
                }
                textView_yaay.setVisibility(View.VISIBLE);
                textView_order_message.setText(activity.getResources().getString(R.string.label_order_success));
                if (args.containsKey("quantity")) {
                    // Bundle.getFloat returns 0 when the stored value is not a float, so callers
                    // must use putFloat for this key.
                    totalQuantity = args.getFloat("quantity");

                }

                if (args.containsKey(EXTRA_KEY_RequestPlaceModel)) {
                    // Restores the model written by the placing screen. It must stay in the
                    // arguments for later share clicks, because this field is only set here.
                    requestPlaceModel = args.getParcelable(EXTRA_KEY_RequestPlaceModel);
                }
            } else {
                // Arguments without an order id mean the order was not confirmed online. The code
                // hides the success heading and order number and shows the offline-mode message
                // instead.
                textView_yaay.setVisibility(View.GONE);
                textView_order_message.setText(activity.getResources().getString(R.string.order_offline_mode));
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }
        // Only the ContainerActivity path of btnClickHere is offered to regular users, so the
        // button is hidden for the marketing container.
        if (activity instanceof MarketingUserContainerActivity) {
            btnClickHere.setVisibility(View.GONE);
        } else {
            btnClickHere.setVisibility(View.VISIBLE);
        }

        isSelfOrderCheck();


    }

    /**
     * Callback of the onButtonClick interface, through which this fragment is handed to
     * AddNewIHBEntryFragment. The body is empty, so any call leaves this screen unchanged.
     */
    @Override
    public void onButtonClick(int position, Object objectData, int fromWhere) {

    }




    /**
     * Dispatches on the id of the clicked view. Navigation cases swap fragments in
     * frameOrderContainer, and share cases build text for the system chooser.
     */
    @Override
    public void onClick(View view) {
        FragmentTransaction fragmentTransaction;

        switch (view.getId()) {
            // Leaves the acknowledgement by replacing the fragment tagged FRAGMENT_ORDER_TABS with
            // a new order tab created with "0". No back-stack entry is added, so Back does not
            // return here. If no fragment carries that tag, nothing happens.
            case R.id.btnAcknowledgeOrder:
                if (activity != null) {
                    if (activity instanceof ContainerActivity) {
                        OrderFragmentTab current_fragment = (OrderFragmentTab) activity
                                .getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        if (current_fragment != null) {
                            // The transaction goes through the tab fragment's parent manager,
                            // because that manager owns frameOrderContainer and the
                            // FRAGMENT_ORDER_TABS tag being replaced.
                            fragmentTransaction = current_fragment.getParentFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"),
                                    "FRAGMENT_ORDER_TABS");
                            fragmentTransaction.commit();
                        }
                        /*For Marketing User*/
                    } else if (activity instanceof MarketingUserContainerActivity) {
                        // Same replacement for the marketing host, but with the marketing order
                        // tab type found under the same tag.
                        MarketingUserOrderFragmentTab current_fragment = (MarketingUserOrderFragmentTab) activity
                                .getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        if (current_fragment != null) {
                            fragmentTransaction = current_fragment.getParentFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("0"),
                                    "FRAGMENT_ORDER_TABS");
                            fragmentTransaction.commit();
                        }
                    }
                }
                break;

            // Opens the IHB entry form in frameOrderContainer and adds it to the back stack, so
            // Back returns to this acknowledgement. The page constant passed tells the form which
            // host flow started it.
            case R.id.btnAddIhbValue:
                // Regular users reach the container through the tab fragment's parent manager, so
                // nothing happens if no fragment has the FRAGMENT_ORDER_TABS tag.
                if (activity instanceof ContainerActivity) {
                    OrderFragmentTab current_fragment = (OrderFragmentTab) activity
                            .getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (current_fragment != null) {
                        fragmentTransaction = current_fragment.getParentFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frameOrderContainer, AddNewIHBEntryFragment.getInstance(AppConstants.ORDER_ACKNOWLEDGE_PAGE, OrderAcknowledgeFragmentV2.this),
                                "FRAGMENT_ADD_NEW_IHB_ENTRY");
                        fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                        fragmentTransaction.commit();
                    }
                } else if (activity instanceof MarketingUserContainerActivity) {
                    // The marketing path uses this fragment's own parent manager directly, with no
                    // tag lookup.
                    fragmentTransaction = getParentFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, AddNewIHBEntryFragment.getInstance(AppConstants.ORDER_ACKNOWLEDGE_PAGE_MARKETING, OrderAcknowledgeFragmentV2.this),
                            "FRAGMENT_ADD_NEW_IHB_ENTRY");
                    fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                    fragmentTransaction.commit();
                }
                break;
            // Jumps to the orders tab and opens the order tab created with "1.1". It first sets
            // the global IS_ACKNOWLEDGE_CLICK_HERE_CLICKED flag, so code reacting to the tab
            // switch can see it.
            case R.id.btnClickHere:
                if (activity != null) {

                    AppConstants.IS_ACKNOWLEDGE_CLICK_HERE_CLICKED = true;
                    if (activity instanceof ContainerActivity) {

                        // Fetches the adapter item at position 2, cast to OrderContainerFragment.
                        // The orders tab is clicked before the null check, so the tab switch
                        // happens even when no fragment swap follows.
                        OrderContainerFragment orderContainerFragment = (OrderContainerFragment) ((ContainerActivity) activity).adapter.getItem(2);
                        ((ContainerActivity) activity).toglTabOrders.performClick();
                        if (orderContainerFragment == null) {
                            return;
                        }

                        // Each step returns early on null, so a missing fragment, manager or
                        // transaction ends the click after the tab switch without a replacement.
                        FragmentManager fragmentManager = orderContainerFragment.getParentFragmentManager();
                        if (fragmentManager == null) {
                            return;
                        }

                        FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
                        if (fragmentTransaction2 == null) {
                            return;
                        }
                        fragmentTransaction2.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.1"),
                                "FRAGMENT_ORDER_TABS");
                        fragmentTransaction2.commit();

                        /*For Marketing User*/
                    } else if (activity instanceof MarketingUserContainerActivity) {
                        // The marketing host takes the fragment from adapter.createFragment(1). If
                        // that fragment is not attached to a manager, getParentFragmentManager
                        // throws IllegalStateException. The catch only logs the message, and the
                        // tab click already made stays in effect.
                        try {
                            MarketingUserOrderContainerFragment marketingUserOrderContainerFragment = (MarketingUserOrderContainerFragment) ((MarketingUserContainerActivity) activity).adapter.createFragment(1);
                            if (activity != null) {
                                ((MarketingUserContainerActivity) activity).toglTabOrders.performClick();
                            }
                            if (marketingUserOrderContainerFragment != null) {
                                FragmentManager fragmentManager = marketingUserOrderContainerFragment.getParentFragmentManager();
                                if (fragmentManager != null) {
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    if (transaction != null) {
                                        transaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("1.1"),
                                                "FRAGMENT_ORDER_TABS");
                                        transaction.commit();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }
                break;
            // The share icon and its surrounding row both produce the standard share text. The 0
            // passed as position only shows up in the log line.
            case R.id.share:
            case R.id.layout_share:
                shareOrderData(0, "share");

                break;
            // The pickup-code share icon sends the variant of the text that includes the unique
            // pickup code.
            case R.id.share_unique_pickup:
                shareOrderDataWithUniquePickupCode(0, "unique_pickup");

                break;
        }
    }

    /*Write Logs to Firebase*/
    private void AnalyticsLog(String message) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Builds a dialog that cannot be cancelled by tapping outside. Its positive button calls
     * shareOrderData with the given position, and its negative button only closes the dialog.
     */
    private void showOrderShareDialog(String title, int position, boolean isShowingOnlyInPopUP) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        shareOrderData(position, "share");
                    }
                })

                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds a plain-text order summary with one "label + value" line per field and sends it
     * through an ACTION_SEND chooser. Every line except the fixed app-name header is appended only
     * when its value is non-empty, so absent data leaves no blank labels. Any exception while
     * building shows the error_share_order toast.
     */
    private void shareOrderData(int position, String post_type) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);

        try {
            if (activity == null) {
                MyLog.showLogE("onShareClick", "returned");
                return;
            }
            final String dCode, dCompanyName;
            // Dealer code and company name come from shared preferences. A null or empty stored
            // value becomes "", which later drops that line from the text.
            if (preferences != null) {
                MyLog.showLogE("onShareClick", "non-null preference");

                dCode = !TextUtils.isEmpty(preferences.getSapCode())
                        ? preferences.getSapCode()
                        : "";
                dCompanyName = !TextUtils.isEmpty(preferences.getCompanyName())
                        ? preferences.getCompanyName()
                        : "";
            } else {
                dCode = "";
                dCompanyName = "";
            }
            StringBuilder orderFor = new StringBuilder();


            String orderDetails = activity.getResources().getString(R.string.share_order_detail_label);

            // For example, orderNumber "12345" gives "#12345", and a null order number gives ""
            // and so no order-id line.
            String orderID = orderNumber != null ? "#" + orderNumber : "";

            // The tracking link is the itrack_url prefix, then the raw order number, then the
            // itrack_url_app_name suffix.
            String link = activity.getResources().getString(R.string.itrack_url) + orderNumber + activity.getResources().getString(R.string.itrack_url_app_name);
            MyLog.showLogE(TAGG, "link orderid" + orderNumber);
            String productName = "", shipToParty = "", driverContactNumber = "", vehicleDetails = "";

            String quantity = "";
            String remarks = "";
            // Without a request model, product, quantity, ship-to and remarks all stay "", so none
            // of those lines appear.
            if (requestPlaceModel != null) {
                if (requestPlaceModel.getProductAlias() != null) {
                    productName = requestPlaceModel.getProductAlias();
                } else {
                    productName = activity.getResources().getString(R.string.not_available);
                }

                // Float concatenation gives the decimal form. For example, 12.5f becomes "12.5"
                // plus a space and the unit label, and 20f becomes "20.0" plus the unit.
                quantity = "" + (totalQuantity) + " " + activity.getResources().getString(R.string.label_mt_value);

                if (requestPlaceModel.getShippingLocationValue() != null) {
                    shipToParty = requestPlaceModel.getShippingLocationValue();
                } else {
                    shipToParty = activity.getResources().getString(R.string.not_available);
                }

                if (requestPlaceModel.getVehicleDetails().getDriverMobileNumber() != null) {
                    driverContactNumber = requestPlaceModel.getVehicleDetails().getDriverMobileNumber();
                } else {
                    driverContactNumber = activity.getResources().getString(R.string.not_available);
                }

                // Remarks are kept only when non-null and not "". Otherwise they stay "" and the
                // remark line is left out.
                if (requestPlaceModel.getSpecialInstructions() != null && !requestPlaceModel.getSpecialInstructions().equals("")) {
                    remarks = requestPlaceModel.getSpecialInstructions();
                } else {
                    remarks = "";
                }
            }

            if (requestPlaceModel != null) {
                String transportationMode = requestPlaceModel.getDeliveryVehicleType() != null ? requestPlaceModel.getDeliveryVehicleType() : activity.getResources().getString(R.string.not_available);
                if (transportationMode == "1") {
                    if (requestPlaceModel.getVehicleDetails().getVehicleNumber() != null) {
                        vehicleDetails = requestPlaceModel.getVehicleDetails().getVehicleNumber();
                    } else {
                        vehicleDetails = activity.getResources().getString(R.string.not_available);
                    }
                }
            }
            String orderforr = "";
            if (requestPlaceModel != null) {
                if (requestPlaceModel != null) {
                    MyLog.showLogE("onShareClick", "inside reuqest model");
                    // Joins the customer of each order-address entry into one comma-separated
                    // "order for" value, writing "Self" for self orders. For example, entries
                    // [self, "A", "B"] give "Self, A, B". A non-self entry with an empty name adds
                    // nothing, and a null entry is skipped.
                    for (int i = 0; i < requestPlaceModel.getOrderAddressDetails().size(); i++) {

                        List<V2RequestPlaceModel.OrderDetails> orderDetailsList = requestPlaceModel.getOrderAddressDetails();
                        V2RequestPlaceModel.OrderDetails orderAddressDetail = orderDetailsList.get(i);
                        if (orderAddressDetail != null) {
                            if (i == 0) {
                                if (orderAddressDetail.isSelfOrder()) {
                                    orderFor.append("Self");
                                } else {
                                    if (!TextUtils.isEmpty(orderAddressDetail.getCustomerName())) {
                                        orderFor.append(orderAddressDetail.getCustomerName());
                                    }
                                }
                            } else if (i > 0 && i != (orderDetailsList.size() - 1)) {
                                if (orderAddressDetail.isSelfOrder()) {
                                    orderFor.append(", ").append("Self");
                                } else {
                                    if (!TextUtils.isEmpty(orderAddressDetail.getCustomerName())) {
                                        orderFor.append(", ").append(orderAddressDetail.getCustomerName());
                                    }
                                }

                            } else if (i == (orderDetailsList.size() - 1)) {

                                if (orderAddressDetail.isSelfOrder()) {
                                    orderFor.append(", ").append("Self");
                                } else {
                                    if (!TextUtils.isEmpty(orderAddressDetail.getCustomerName())) {
                                        orderFor.append(", ").append(orderAddressDetail.getCustomerName());
                                    }
                                }
                            }

                        }


                    }
                    orderforr = orderFor.toString();


                }
            }

            if (activity != null) {
                MyLog.showLogE("onShareClick", "inside share");


                StringBuilder shareDataBuilder = new StringBuilder();

                // The fixed app-name header is a non-empty literal, so it always starts the text,
                // followed by the order-detail label line.
                if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                    shareDataBuilder.append("UltraTech Trade Connect app");
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderDetails)) {
                    shareDataBuilder.append(orderDetails);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderID)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_order_id));
                    shareDataBuilder.append(orderID);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderforr)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_order_for));
                    shareDataBuilder.append(orderforr);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(productName)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_product_name));
                    shareDataBuilder.append(productName);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(quantity)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.total_share_quantity));
                    shareDataBuilder.append(quantity);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(shipToParty)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_ship_to));
                    shareDataBuilder.append(shipToParty);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(dCode)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_dealer_code));
                    shareDataBuilder.append(dCode);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(dCompanyName)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_comapany_name));
                    shareDataBuilder.append(dCompanyName);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(remarks)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_remark));
                    shareDataBuilder.append(remarks);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(link)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_iTrack));
                    shareDataBuilder.append(link);
                    shareDataBuilder.append("\n");
                }



                if (TextUtils.isEmpty(shareDataBuilder.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }

                // The chooser title is "Share Via", and the subject is the same order-detail label
                // used as the text's second line.
                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String shareBody = shareDataBuilder.toString();
                    String shareSub = getString(R.string.share_order_detail_label);
                    waIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(waIntent, "Share Via"));
                } catch (Exception e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    MyLog.showLogE(TAGG, "Whatsapp Exception" + e);
                    Utility.shareDataWithOtherApp(activity, shareDataBuilder.toString());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Same summary as shareOrderData, with one extra line after the order id carrying the unique
     * pickup code. It has the same per-line empty checks, the same chooser and fallback, and the
     * same outer error toast.
     */
    private void shareOrderDataWithUniquePickupCode(int position, String post_type) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);

        try {
            if (activity == null) {
                MyLog.showLogE("onShareClick", "returned");
                return;
            }
            final String dCode, dCompanyName;
            if (preferences != null) {
                MyLog.showLogE("onShareClick", "non-null preference");

                dCode = !TextUtils.isEmpty(preferences.getSapCode())
                        ? preferences.getSapCode()
                        : "";
                dCompanyName = !TextUtils.isEmpty(preferences.getCompanyName())
                        ? preferences.getCompanyName()
                        : "";
            } else {
                dCode = "";
                dCompanyName = "";
            }
            StringBuilder orderFor = new StringBuilder();


            String orderDetails = activity.getResources().getString(R.string.share_order_detail_label);

            String orderID = orderNumber != null ? "#" + orderNumber : "";

            String link = activity.getResources().getString(R.string.itrack_url) + orderNumber + activity.getResources().getString(R.string.itrack_url_app_name);
            MyLog.showLogE(TAGG, "link orderid" + orderNumber);
            MyLog.showLogE(TAGG, "linkpickupCode" + pickupCode);
            // A null pickup code becomes "", so the pickup-code line is left out instead of
            // printing the literal text null.
            String uniquePickUpcode = pickupCode;
            if (uniquePickUpcode == null) {
                MyLog.showLogE("onShareClick", "unique pickup code issue");
                uniquePickUpcode = "";
            }
            String productName = "", shipToParty = "", driverContactNumber = "", vehicleDetails = "";

            String quantity = "";

            String remarks = "";
            if (requestPlaceModel != null) {
                if (requestPlaceModel.getProductAlias() != null) {
                    productName = requestPlaceModel.getProductAlias();
                } else {
                    productName = activity.getResources().getString(R.string.not_available);
                }

                quantity = "" + (totalQuantity) + " " + activity.getResources().getString(R.string.label_mt_value);

                if (requestPlaceModel.getShippingLocationValue() != null) {
                    shipToParty = requestPlaceModel.getShippingLocationValue();
                } else {
                    shipToParty = activity.getResources().getString(R.string.not_available);
                }

                if (requestPlaceModel.getVehicleDetails().getDriverMobileNumber() != null) {
                    driverContactNumber = requestPlaceModel.getVehicleDetails().getDriverMobileNumber();
                } else {
                    driverContactNumber = activity.getResources().getString(R.string.not_available);
                }


            }

            if (requestPlaceModel != null) {
                String transportationMode = requestPlaceModel.getDeliveryVehicleType() != null ? requestPlaceModel.getDeliveryVehicleType() : activity.getResources().getString(R.string.not_available);
                if (transportationMode == "1") {
                    if (requestPlaceModel.getVehicleDetails().getVehicleNumber() != null) {
                        vehicleDetails = requestPlaceModel.getVehicleDetails().getVehicleNumber();
                    } else {
                        vehicleDetails = activity.getResources().getString(R.string.not_available);
                    }
                }
            }

            // Here the remarks are read in a separate block after the vehicle check. The resulting
            // value is the same as in shareOrderData.
            if (requestPlaceModel != null) {
                if (requestPlaceModel.getSpecialInstructions() != null && !requestPlaceModel.getSpecialInstructions().equals("")) {
                    remarks = requestPlaceModel.getSpecialInstructions();
                } else {
                    remarks = "";
                }

            }
            String orderforr = "";
            if (requestPlaceModel != null) {
                if (requestPlaceModel != null) {
                    MyLog.showLogE("onShareClick", "inside reuqest model");
                    // Same join as in shareOrderData, giving for example "Self, A, B" for entries
                    // [self, "A", "B"].
                    for (int i = 0; i < requestPlaceModel.getOrderAddressDetails().size(); i++) {

                        List<V2RequestPlaceModel.OrderDetails> orderDetailsList = requestPlaceModel.getOrderAddressDetails();
                        V2RequestPlaceModel.OrderDetails orderAddressDetail = orderDetailsList.get(i);
                        if (orderAddressDetail != null) {
                            if (i == 0) {
                                if (orderAddressDetail.isSelfOrder()) {
                                    orderFor.append("Self");
                                } else {
                                    if (!TextUtils.isEmpty(orderAddressDetail.getCustomerName())) {
                                        orderFor.append(orderAddressDetail.getCustomerName());
                                    }
                                }
                            } else if (i > 0 && i != (orderDetailsList.size() - 1)) {
                                if (orderAddressDetail.isSelfOrder()) {
                                    orderFor.append(", ").append("Self");
                                } else {
                                    if (!TextUtils.isEmpty(orderAddressDetail.getCustomerName())) {
                                        orderFor.append(", ").append(orderAddressDetail.getCustomerName());
                                    }
                                }

                            } else if (i == (orderDetailsList.size() - 1)) {

                                if (orderAddressDetail.isSelfOrder()) {
                                    orderFor.append(", ").append("Self");
                                } else {
                                    if (!TextUtils.isEmpty(orderAddressDetail.getCustomerName())) {
                                        orderFor.append(", ").append(orderAddressDetail.getCustomerName());
                                    }
                                }
                            }

                        }
                    }
                    orderforr = orderFor.toString();
                }
            }

            if (activity != null) {
                MyLog.showLogE("onShareClick", "inside share");


                StringBuilder shareDataBuilder = new StringBuilder();

                if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                    shareDataBuilder.append("UltraTech Trade Connect app");
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderDetails)) {
                    shareDataBuilder.append(orderDetails);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderID)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_order_id));
                    shareDataBuilder.append(orderID);
                    shareDataBuilder.append("\n");
                }

                // The pickup code is placed right after the order id, ahead of the customer and
                // product lines.
                if (!TextUtils.isEmpty(uniquePickUpcode)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_unique_pickup_code));
                    shareDataBuilder.append(uniquePickUpcode);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderforr)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_order_for));
                    shareDataBuilder.append(orderforr);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(productName)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_product_name));
                    shareDataBuilder.append(productName);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(quantity)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.total_share_quantity));
                    shareDataBuilder.append(quantity);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(shipToParty)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_ship_to));
                    shareDataBuilder.append(shipToParty);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(dCode)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_dealer_code));
                    shareDataBuilder.append(dCode);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(dCompanyName)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_comapany_name));
                    shareDataBuilder.append(dCompanyName);
                    shareDataBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(remarks)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_remark));
                    shareDataBuilder.append(remarks);
                    shareDataBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(link)) {
                    shareDataBuilder.append(activity.getResources().getString(R.string.share_iTrack));
                    shareDataBuilder.append(link);
                    shareDataBuilder.append("\n");
                }

                if (TextUtils.isEmpty(shareDataBuilder.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }

                // Identical dispatch to shareOrderData. On failure it shows the toast and passes
                // the full text to the fallback share route.
                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String shareBody = shareDataBuilder.toString();
                    String shareSub = getString(R.string.share_order_detail_label);
                    waIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(waIntent, "Share Via"));
                } catch (Exception e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    MyLog.showLogE(TAGG, "Whatsapp Exception" + e);
                    Utility.shareDataWithOtherApp(activity, shareDataBuilder.toString());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }


    /**
     * Only the first order-address entry decides whether the order counts as a self order, and
     * that sets whether the IHB button shows. Without a request model, isOrderSelf keeps its
     * current value, false on a fresh fragment, so the button is hidden. It must run after
     * prepareControls has bound btnAddIhbValue.
     */
    public void isSelfOrderCheck() {
        if (requestPlaceModel != null) {
            if (requestPlaceModel != null) {

                List<V2RequestPlaceModel.OrderDetails> orderDetailsList = requestPlaceModel.getOrderAddressDetails();
                V2RequestPlaceModel.OrderDetails orderDetail = orderDetailsList.get(0);


                if (orderDetail.isSelfOrder()) {
                    isOrderSelf = true;
                } else {
                    isOrderSelf = false;
                }
            }
        }
        // Visibility is applied on every call, so calling it again after requestPlaceModel changes
        // updates the button.
        if (isOrderSelf) {
            btnAddIhbValue.setVisibility(View.VISIBLE);
        } else {
            btnAddIhbValue.setVisibility(View.GONE);
        }
    }

}
