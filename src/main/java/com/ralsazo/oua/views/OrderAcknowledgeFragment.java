/*
 * Shows the confirmation screen after an order is placed, for either host activity type, and lets
 * the user share the order or move on to other order screens. When the fragment attaches, it keeps
 * its host activity; when the view is created, prepareControls logs analytics, binds views and
 * reads the fragment arguments into fields. It then runs isSelfOrderCheck to decide whether the
 * add-entry button is visible. Button clicks swap fragments inside frameOrderContainer, using the
 * tag FRAGMENT_ORDER_TABS to find the order tabs. The share actions build a plain-text summary
 * from the stored order number, pickup code, quantity and request model, then hand it to a share
 * chooser.
 */
package com.ralsazo.oua.views;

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
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

/**
 * Show acknowledgment of Order placed.
 */

public class OrderAcknowledgeFragment extends Fragment implements View.OnClickListener, onButtonClick {
    /**
     * Log tag used by the attach, share and share-failure log lines.
     */
    private static final String TAGG = OrderAcknowledgeFragment.class.getName();
    private View view;
    private AppCompatActivity activity;
    private Button btnAcknowledgeOrder, btnAddIhbValue, btnClickHere;
    /**
     * Set only when the arguments carry a non-null "orderId"; it drives both the "#" number shown
     * on screen and the order line and tracking link in the share text.
     */
    private String orderNumber;
    private TextView textView_order_sap, textView_order_message, textView_order_passCode, textView_label_order, textView_yaay, textView_label_passcode
            , textView_order_to_be_share;
    /**
     * Read from the optional "pickupCode" argument. When it is null or empty, the pickup-code
     * views are hidden and no pickup line is shared.
     */
    private String pickupCode;
    /**
     * Argument key for a float quantity, read with getFloat.
     */
    public static final String EXTRA_KEY_QUANTITY = "quantity";
    private View layout_share, share;
    /**
     * Stays 0 unless the quantity argument is present. It is used only in the share text, where it
     * is printed as a float, so 12 becomes "12.0".
     */
    private float totalQuantity = 0;
    /**
     * Argument key for the parcelable RequestPlaceModel that supplies product, delivery and
     * order-detail data for sharing and the self-order check.
     */
    public static String EXTRA_KEY_RequestPlaceModel = "RequestPlaceModel";
    RequestPlaceModel requestPlaceModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSharedPreferences preferences;
    /**
     * Defaults to false, so the add-entry button stays hidden unless the first order detail of a
     * request model is marked as a self order.
     */
    private boolean isOrderSelf = false;
    private String flag;
    public static String EXTRA_KEY_ResponsePlaceorderModel = "ResponsePlaceorderModel";
    private ResponsePlaceorderModel responsePlaceorderModel;

    public OrderAcknowledgeFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the host as an AppCompatActivity only when it is a ContainerActivity or a
     * MarketingUserContainerActivity; any other host leaves activity null. Later code uses
     * instanceof on this field to choose which host's fragment flow to follow.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Runs after onAttach, so activity is already set when prepareControls uses it for resources,
     * preferences and analytics.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_acknowledge, container, false);

        prepareControls();

        return view;
    }

    /**
     * Puts only "orderId" into the arguments. Callers that want a pickup code, quantity, flag or
     * request model must add those keys to the arguments themselves.
     */
    public static Fragment getInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        OrderAcknowledgeFragment fragment = new OrderAcknowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after the view is inflated, because every findViewById call goes through the view
     * field. It also must run before any click, because onClick and shareOrderData rely on the
     * fields it fills.
     */
    private void prepareControls() {
        AppConstants.dismissLoader(activity);
        // Sets a global flag that is shared through AppConstants, so other screens can see that an
        // order was placed.
        AppConstants.IS_ORDER_PLACED = true;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        //order success
        String logMessageOrder = activity.getResources().getString(R.string.log_success_order);
        // Sends the success message to the logging service, and separately logs the
        // "Place_order_success_Android" event to Firebase Analytics. That event carries the stored
        // code as ITEM_ID and "first last" as ITEM_NAME.
        AnalyticsLog(logMessageOrder);
        String FULL_NAME = preferences.getFirstName() + " " + preferences.getLastName();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, preferences.getSapCode());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, FULL_NAME);
        mFirebaseAnalytics.logEvent("Place_order_success_Android", params);

        textView_yaay = view.findViewById(R.id.textView_yaay);
        textView_order_message = view.findViewById(R.id.textView_order_message);
        textView_label_order = view.findViewById(R.id.textView_label_order);
        textView_order_sap = view.findViewById(R.id.textView_order_sap);
        textView_order_passCode = view.findViewById(R.id.textView_order_passCode);
        textView_label_passcode = view.findViewById(R.id.textView_label_passcode);
        textView_order_to_be_share = view.findViewById(R.id.textView_order_to_be_share);

        btnAcknowledgeOrder = view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);
        btnClickHere = view.findViewById(R.id.btnClickHere);
        btnClickHere.setOnClickListener(this);
        btnAddIhbValue = view.findViewById(R.id.btnAddIhbValue);
        btnAddIhbValue.setOnClickListener(this);
        layout_share = view.findViewById(R.id.layout_share);
        layout_share.setOnClickListener(this);
        share = view.findViewById(R.id.share);
        share.setOnClickListener(this);
        // With no arguments at all, neither branch runs: the layout keeps its default text and
        // visibility, and all order fields stay unset.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("orderId") != null) {
                orderNumber = bundle.getString("orderId");

                if (bundle.containsKey("flag")) {
                    flag = bundle.getString("flag");
                }
                if (bundle.containsKey("pickupCode")) {
                    pickupCode = bundle.getString("pickupCode");
                }
                // Shows the order number with a "#" prefix; for example, "4501" is shown as
                // "#4501".
                if (orderNumber != null) {
                    textView_order_sap.setText(new StringBuilder().append("#").append(orderNumber));
                }
                // Shows the pickup label, the code and the share hint together, or hides all three
                // together.
                if (!TextUtils.isEmpty(pickupCode)) {
                    textView_label_passcode.setVisibility(View.VISIBLE);
                    textView_order_passCode.setVisibility(View.VISIBLE);
                    textView_order_to_be_share.setVisibility(View.VISIBLE);
                    textView_order_passCode.setText(pickupCode);
                } else {
                    textView_label_passcode.setVisibility(View.GONE);
                    textView_order_passCode.setVisibility(View.GONE);
                    textView_order_to_be_share.setVisibility(View.GONE);
                }
                textView_yaay.setVisibility(View.VISIBLE);
                textView_order_message.setText(activity.getResources().getString(R.string.label_order_success));
                // The quantity and request model are read only inside the orderId branch, so an
                // offline order without an id never has them set.
                if (bundle.containsKey(EXTRA_KEY_QUANTITY)) {
                    totalQuantity = bundle.getFloat(EXTRA_KEY_QUANTITY);
                }
                if (bundle.containsKey(EXTRA_KEY_RequestPlaceModel)) {
                    requestPlaceModel = bundle.getParcelable(EXTRA_KEY_RequestPlaceModel);
                }
            } else {
                // No order id means the order was not confirmed online: the offline-mode message
                // replaces the success text, and the order-number views are hidden.
                textView_yaay.setVisibility(View.GONE);
                textView_order_message.setText(activity.getResources().getString(R.string.order_offline_mode));
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }

        // The "click here" shortcut is offered only to the ContainerActivity host.
        if (activity instanceof MarketingUserContainerActivity) {
            btnClickHere.setVisibility(View.GONE);
        } else {
            btnClickHere.setVisibility(View.VISIBLE);
        }

        // Called last, because it depends on requestPlaceModel having been read from the arguments
        // above.
        isSelfOrderCheck();
    }

    /**
     * Dispatches on the clicked view's id. Each navigation case first finds out which host type is
     * present and then uses that host's own tab fragment class.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Finds the order tabs fragment by its tag and replaces it, inside its parent
            // manager's frameOrderContainer, with a fresh tab fragment created with "0" under the
            // same tag. If no fragment with that tag exists, nothing happens.
            case R.id.btnAcknowledgeOrder:
                if (activity != null) {
                    if (activity instanceof ContainerActivity) {
                        OrderFragmentTab OrderFragmentTab = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        if (OrderFragmentTab != null) {
                            FragmentManager fmanager = OrderFragmentTab.getParentFragmentManager();
                            fmanager.beginTransaction().replace(R.id.frameOrderContainer,
                                    OrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS").commit();
                        }
                    }
                    else if (activity instanceof MarketingUserContainerActivity) {
                        MarketingUserOrderFragmentTab OrderFragmentTab = (MarketingUserOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        if (OrderFragmentTab != null) {
                            FragmentManager fmanager = OrderFragmentTab.getParentFragmentManager();
                            fmanager.beginTransaction().replace(R.id.frameOrderContainer,
                                    MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS").commit();
                        }
                    }
                }

                break;
            // Opens the add-entry screen in frameOrderContainer and adds the transaction to the
            // back stack, so Back returns here. This fragment is passed as the onButtonClick
            // callback, together with a page constant for each host type.
            case R.id.btnAddIhbValue:
                if (activity instanceof ContainerActivity) {
                    OrderFragmentTab OrderFragmentTab = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (OrderFragmentTab != null) {
                        FragmentManager fmanager;
                        fmanager = OrderFragmentTab.getParentFragmentManager();
                        fmanager.beginTransaction().replace(R.id.frameOrderContainer,
                                AddNewIHBEntryFragment.getInstance(AppConstants.ORDER_ACKNOWLEDGE_PAGE, this), "FRAGMENT_ADD_NEW_IHB_ENTRY")
                                .addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY")
                                .commit();
                    }
                } else if (activity instanceof MarketingUserContainerActivity) {
                    FragmentManager fmanager;
                    // In the marketing host, the transaction uses this fragment's own parent
                    // manager directly instead of looking up the tab fragment first.
                    fmanager = getParentFragmentManager();
                    fmanager.beginTransaction().replace(R.id.frameOrderContainer,
                            AddNewIHBEntryFragment.getInstance(AppConstants.ORDER_ACKNOWLEDGE_PAGE_MARKETING, this), "FRAGMENT_ADD_NEW_IHB_ENTRY")
                            .addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY")
                            .commit();
                }
                break;
            // Sets a global flag, switches the host to its orders tab by clicking the tab toggle,
            // and then replaces the orders container with a tab fragment created with "1.1".
            case R.id.btnClickHere:
                if (activity != null) {
                    AppConstants.IS_ACKNOWLEDGE_CLICK_HERE_CLICKED = true;
                    if (activity instanceof ContainerActivity) {
                        // The orders container is read from the adapter at index 2. The tab switch
                        // happens before the null checks, so the tab changes even if the
                        // transaction is then skipped.
                        OrderContainerFragment orderContainerFragment = ((OrderContainerFragment) ((ContainerActivity) activity).adapter.getItem(2));
                        ((ContainerActivity) activity).toglTabOrders.performClick();// switch to the orders tab
                        if (orderContainerFragment == null) {
                            return;
                        }
                        FragmentManager fmanager = orderContainerFragment.getParentFragmentManager();
                        if (fmanager == null) {
                            return;
                        }
                        FragmentTransaction transaction = fmanager.beginTransaction();
                        if (transaction == null) {
                            return;
                        }
                        transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.1"), "FRAGMENT_ORDER_TABS").commit();
                    } else if (activity instanceof MarketingUserContainerActivity) {
                        try {
                            // The marketing host gets its container from createFragment(1) on its
                            // adapter. Any exception on this path is caught and logged, so a
                            // failure leaves the screen as it is.
                            MarketingUserOrderContainerFragment orderContainerFragment = ((MarketingUserOrderContainerFragment) ((MarketingUserContainerActivity) activity).adapter.createFragment(1));
                            if (activity != null) {
                                ((MarketingUserContainerActivity) activity).toglTabOrders.performClick();// switch to the orders tab
                            }
                            if (orderContainerFragment != null) {
                                FragmentManager fmanager = orderContainerFragment.getParentFragmentManager();
                                if (fmanager != null) {
                                    FragmentTransaction transaction = fmanager.beginTransaction();
                                    if (transaction != null) {
                                        transaction.replace(R.id.frameOrderContainer,
                                                MarketingUserOrderFragmentTab.newInstance("1.1"), "FRAGMENT_ORDER_TABS").commit();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }
                break;
            // Both share targets call shareOrderData with position 0; that value is only written
            // to the log.
            case R.id.layout_share:
                shareOrderData(0);
                break;
            case R.id.share:
                shareOrderData(0);
                break;
        }
    }

    /**
     * Starts the event log service with the message as the "logMessage" extra. Any exception from
     * starting it is logged and swallowed, so analytics cannot break screen setup.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Builds a dialog that cannot be cancelled by touching outside it. Its positive button calls
     * shareOrderData with the given position, and its negative button just dismisses the dialog.
     * The boolean parameter is not read.
     */
    private void showOrderShareDialog(String message, int position, boolean isNowhatsAppBook) {
        new AlertDialog.Builder(activity)
                .setTitle(message)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        shareOrderData(position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds the share text one labelled line at a time, and skips any value that is empty. It
     * then sends the text through an ACTION_SEND chooser. Any exception while building the text is
     * caught, printed, and shown as a share-error toast.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick" + "=" + position);
        try {
            if (activity == null) {
                return;
            }
            // Both start as empty strings, so a missing preferences object or empty stored values
            // just drop the dealer-code and company lines.
            String SapCode = "";
            String CompanyName = "";
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    SapCode = preferences.getSapCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    CompanyName = preferences.getCompanyName();
                }
            }
            StringBuilder orderType = new StringBuilder();
            String CompanyNameDealer = "Example Dealer Portal";
            String orderDetails = activity.getResources().getString(R.string.share_order_detail_title);
            String ordeId = "";
            String productName, vehicalNumber = "", remark = "";
            String quantity_titleWon;
            String shipTO = "";
            // The order line and the tracking link both use orderNumber. The link is the tracking
            // URL resource, then the number, then the app-name suffix resource.
            if (orderNumber != null) {
                ordeId = "#" + orderNumber;
            }
            String urlLink = activity.getResources().getString(R.string.itrack_url) + orderNumber + activity.getResources().getString(R.string.itrack_url_app_name);
            MyLog.showLogE(TAGG, "link orderid" + orderNumber);
            String dealerCode = SapCode;
            String iTrack = urlLink;
            String contactNumber = "";
            // Turns a null pickup code into "", so the later emptiness check treats null and empty
            // the same way.
            String pickupCodeTxt = pickupCode;
            if (pickupCode == null) {
                pickupCodeTxt = "";
            }
            // With a request model, each missing value falls back to the "not available" string,
            // so that line is still shared. Without a model, the values are empty strings and
            // those lines are left out.
            if (requestPlaceModel != null) {
                if (requestPlaceModel.getProductAlias() != null) {
                    productName = requestPlaceModel.getProductAlias();
                } else {
                    productName = activity.getResources().getString(R.string.not_available);
                }

                // Joins the float quantity and a unit label with a space; for example, 2.5 gives
                // "2.5 " followed by the label.
                quantity_titleWon = totalQuantity + " " + activity.getResources().getString(R.string.label_mt_value);
                if (requestPlaceModel.getShippingLocationValue() != null) {
                    shipTO = requestPlaceModel.getShippingLocationValue();
                } else {
                    shipTO = activity.getResources().getString(R.string.not_available);
                }

                // The delivery details and delivery address objects are read without null checks;
                // if either is null, the outer catch shows the share-error toast.
                if (requestPlaceModel.getDeliveryDetails().getDeliveryAddress().getDeliveryContactNumber() != null) {
                    contactNumber = requestPlaceModel.getDeliveryDetails().getDeliveryAddress().getDeliveryContactNumber();
                } else {
                    contactNumber = activity.getResources().getString(R.string.not_available);
                }
            } else {
                productName = "";
                quantity_titleWon = "";
                shipTO = "";
                contactNumber = "";
            }
            // Vehicle number and remark are handled in a separate block from the values above, but
            // they follow the same rule of a fallback with a model and empty without one.
            if (requestPlaceModel != null) {
                String vehicleType = requestPlaceModel.getDeliveryDetails().getDeliveryVehicleType() != null ? requestPlaceModel.getDeliveryDetails().getDeliveryVehicleType() : activity.getResources().getString(R.string.not_available);
                // A vehicle number is added only when the delivery vehicle type is exactly "1";
                // for any other type, vehicalNumber stays "".
                if ("1".equals(vehicleType)) {
                    if (requestPlaceModel.getVehicleDetail().getVehicleNumber() != null) {
                        vehicalNumber = requestPlaceModel.getVehicleDetail().getVehicleNumber();
                    } else {
                        vehicalNumber = activity.getResources().getString(R.string.not_available);
                    }
                }
                if (requestPlaceModel.getDeliveryDetails().getDeliveryRemarks() != null) {
                    remark = requestPlaceModel.getDeliveryDetails().getDeliveryRemarks();
                } else {
                    remark = activity.getResources().getString(R.string.not_available);
                }
            } else {
                vehicalNumber = "";
                remark = "";
            }

            // Joins one label per order detail with commas: "Self" for self orders, otherwise the
            // retailer name when it is not empty. For example, [self, retailer "A", retailer "B"]
            // gives "Self,A,B".
            if (requestPlaceModel != null && requestPlaceModel != null) {
                for (int i = 0; i < requestPlaceModel.getOrderDetails().size(); i++) {
                    List<RequestPlaceModel.OrderDetails> orderDetail = requestPlaceModel.getOrderDetails();
                    RequestPlaceModel.OrderDetails orderlist = orderDetail.get(i);
                    if (orderlist != null) {
                        // The first entry is appended with no comma. The middle and last branches
                        // do the same thing, each putting a comma before the label.
                        if (i == 0) {
                            if (orderlist.getSelfOrder()) {
                                orderType.append("Self");
                            } else {
                                if (!TextUtils.isEmpty(orderlist.getRetailerName())) {
                                    orderType.append(orderlist.getRetailerName());
                                }
                            }
                        } else if (i > 0 && i != orderDetail.size() - 1) {
                            if (orderlist.getSelfOrder()) {
                                orderType.append(",");
                                orderType.append("Self");
                            } else {
                                if (!TextUtils.isEmpty(orderlist.getRetailerName())) {
                                    orderType.append(",");
                                    orderType.append(orderlist.getRetailerName());
                                }
                            }
                        } else if (i == orderDetail.size() - 1) {
                            if (orderlist.getSelfOrder()) {
                                orderType.append(",");
                                orderType.append("Self");
                            } else {
                                if (!TextUtils.isEmpty(orderlist.getRetailerName())) {
                                    orderType.append(",");
                                    orderType.append(orderlist.getRetailerName());
                                }
                            }
                        }
                    }
                }
            }
            if (activity != null) {
                // Lines are added in a fixed order: dealer header, title, order id, pickup code,
                // product, quantity, ship-to, dealer code, company, contact, vehicle, remark,
                // order type, tracking link. Each line is a resource label followed by its value.
                StringBuilder str = new StringBuilder();
                if (!TextUtils.isEmpty(CompanyNameDealer)) {
                    str.append(CompanyNameDealer);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(orderDetails)) {
                    str.append(orderDetails);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(ordeId)) {
                    str.append(activity.getResources().getString(R.string.share_order_id));
                    str.append(ordeId);
                    str.append("\n");
                }

                // Adds the pickup line only when the code, after the null-to-empty conversion
                // above, has content.
                if (!TextUtils.isEmpty(pickupCodeTxt) && !pickupCodeTxt.equals("")) {
                    str.append(activity.getResources().getString(R.string.share_unique_pickup_code));
                    str.append(pickupCodeTxt);
                    str.append("\n");

                }
                if (!TextUtils.isEmpty(productName)) {
                    str.append(activity.getResources().getString(R.string.share_product_name));
                    str.append(productName);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(quantity_titleWon)) {
                    str.append(activity.getResources().getString(R.string.share_quantity));
                    str.append(quantity_titleWon);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(shipTO)) {
                    str.append(activity.getResources().getString(R.string.share_ship_to));
                    str.append(shipTO);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(dealerCode)) {
                    str.append(activity.getResources().getString(R.string.share_dealer_code));
                    str.append(dealerCode);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(CompanyName)) {
                    str.append(activity.getResources().getString(R.string.share_comapany_name));
                    str.append(CompanyName);
                    str.append("\n");
                }

                if (!TextUtils.isEmpty(contactNumber)) {
                    str.append(activity.getResources().getString(R.string.share_contact_Number));
                    str.append(contactNumber);
                    str.append("\n");
                }

                if (!TextUtils.isEmpty(vehicalNumber)) {
                    str.append(activity.getResources().getString(R.string.share_vehical_Number));
                    str.append(vehicalNumber);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(remark)) {
                    str.append(activity.getResources().getString(R.string.share_remark));
                    str.append(remark);
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    str.append(activity.getResources().getString(R.string.share_order_type));
                    str.append(orderType.toString());
                    str.append("\n");
                }
                if (!TextUtils.isEmpty(iTrack)) {
                    str.append(activity.getResources().getString(R.string.share_iTrack));
                    str.append(iTrack);
                    str.append("\n");
                }

                // If the built text is empty, a "no data" toast is shown and no share intent is
                // started.
                if (TextUtils.isEmpty(str.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }

                // Sends the text as text/plain, with the order-detail title as the subject,
                // through a system chooser.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    intent.putExtra(Intent.EXTRA_TEXT, str.toString());
                    startActivity(Intent.createChooser(intent, "Share Via"));

                } catch (Exception e) {
                    // If starting the chooser throws, the user sees an error toast, and the same
                    // text is passed to Utility.shareDataWithOtherApp as a second route.
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    MyLog.showLogE(TAGG, "Whatsapp Exception" + e);
                    Utility.shareDataWithOtherApp(activity, str.toString());
                }
            }
        } catch (Exception e) {
            // Catches failures from anywhere in text building, including null nested model
            // objects, and reports them with a generic share-error toast.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Only the first order detail decides the result. Without a request model, isOrderSelf keeps
     * its earlier value, which starts as false, and the add-entry button is hidden.
     */
    public void isSelfOrderCheck() {
        if (requestPlaceModel != null && requestPlaceModel != null) {
            if (requestPlaceModel.getOrderDetails().get(0).getSelfOrder()) {
                isOrderSelf = true;
            } else {
                isOrderSelf = false;
            }
        }
        // The add-entry button is visible only for self orders, which is why the btnAddIhbValue
        // click can happen only in that case.
        if (isOrderSelf) {
            btnAddIhbValue.setVisibility(View.VISIBLE);
        } else {
            btnAddIhbValue.setVisibility(View.GONE);
        }

    }

    /**
     * This fragment is passed to AddNewIHBEntryFragment as its callback. The body is empty, so any
     * result sent back from that screen does not change this screen.
     */
    @Override
    public void onButtonClick(int position, Object data, int actionType) {

    }
}
