/*
 * Shows the confirmation screen after an order is placed, and offers follow-up navigation and a
 * way to share the order as text. onAttach stores the host activity, and onCreateView inflates the
 * layout before prepareControls runs. prepareControls logs success analytics, then fills the order
 * number, pickup code and share details from the fragment arguments into fields. Those fields are
 * read later by shareOrderData. onClick tells the two supported host activities apart by runtime
 * type: it switches the host to its orders tab and swaps in an order-tabs fragment, opens the IHB
 * entry screen, or builds and sends a plain-text summary of the order.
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
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;

/**
 * Registers itself as the click listener for every button and share view. It also passes itself to
 * AddNewIHBEntryFragment as an onButtonClick callback, so both interfaces route through this
 * instance.
 */
public class DriverAcknowledgeFragment extends Fragment implements View.OnClickListener, onButtonClick {
    private static final String TAGG = DriverAcknowledgeFragment.class.getName();
    public static String EXTRA_KEY_ResponsePlaceorderModel = "ResponsePlaceorderModel";
    /**
     * prepareControls tests for this key with the literal "quantity" but reads it through this
     * constant, so the two must stay equal or the quantity is never loaded.
     */
    public static final String EXTRA_KEY_QUANTITY = "quantity";
    private TextView textView_yaay, textView_order_message, textView_label_order, textView_order_sap, textView_order_pickUp_code, textView_order_to_be_share, textView_label_passcode, textView_order_passCode;
    private Button btnAddIhbValue, btnAcknowledgeOrder, btnClickHere;
    /**
     * Set only in onAttach, and only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity. Its runtime type decides which navigation branch onClick
     * takes and whether btnClickHere is shown.
     */
    private AppCompatActivity activity;
    private ResponsePlaceorderModel responsePlaceorderModel;
    private View view, layout_share, share, share_unique_pickup;
    /**
     * Filled from the arguments in prepareControls. A non-null orderNumber means the success
     * layout was shown; it is also used in the shared text and the tracking link.
     */
    private String orderNumber, pickupCode, flag;
    /**
     * Argument key for the parcelable request model, which is read only when the arguments contain
     * this key.
     */
    public static String EXTRA_KEY_RequestPlaceModel = "RequestPlaceModel";
    private AppSharedPreferences preferences;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LinearLayout uniquepickcodeHolder;
    String shipto, vehicalNumber, contactName;
    /**
     * specialInstruction starts as an empty string, so when no remark argument is given the shared
     * text falls back to the "not available" label instead of leaving the remark blank.
     */
    String specialInstruction = "", orderId, productAlise;
    RequestPlaceModel requestPlaceModel;
    /**
     * A boxed Double, so null can mean no quantity argument. In that case shareOrderData leaves
     * out the total quantity line.
     */
    private Double totalQuantity;

    /**
     * The context type check picks the branch, but the stored value is getActivity(), which is the
     * same host object once the fragment is attached. Any other host leaves activity null.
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
     * The inflated view must be assigned before prepareControls runs, because every findViewById
     * there goes through this field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.driver_acknowledge_design_new, container, false);
        prepareControls();
        return view;
    }

    /**
     * Puts only the order id into the arguments. Pickup code, ship-to, quantity, remark and the
     * other optional keys are read only if a caller adds them to the same bundle.
     */
    public static Fragment getInstance(String orderId) {

        DriverAcknowledgeFragment driverAcknowledgeFragment = new DriverAcknowledgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        driverAcknowledgeFragment.setArguments(bundle);
        return driverAcknowledgeFragment;

    }

    /**
     * Wires up the views and click listeners and reads the arguments into fields. It picks between
     * the success and offline layouts based on whether an order id exists, and hides btnClickHere
     * for the marketing host. It needs both activity and view to be set.
     */
    private void prepareControls() {
        AppConstants.dismissLoader(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);

        // Two separate success events: a message handed to the logging service through
        // AnalyticsLog, and a Firebase event carrying the SAP code as item id and "first last" as
        // item name.
        AnalyticsLog(activity.getResources().getString(R.string.log_success_order));
        String concatNameInFirebase = preferences.getFirstName() + " " + preferences.getLastName();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, preferences.getSapCode());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, concatNameInFirebase);
        mFirebaseAnalytics.logEvent("Place_order_success_Android", bundle);
        textView_yaay = view.findViewById(R.id.textView_yaay);
        textView_order_message = view.findViewById(R.id.textView_order_message);
        textView_label_order = view.findViewById(R.id.textView_label_order);
        textView_order_sap = view.findViewById(R.id.textView_order_sap);
        textView_label_passcode = view.findViewById(R.id.textView_label_passcode);
        textView_order_to_be_share = view.findViewById(R.id.textView_order_to_be_share);
        uniquepickcodeHolder = view.findViewById(R.id.uniquepickcodeHolder);
        textView_order_pickUp_code = view.findViewById(R.id.textView_order_pickUp_code);

        btnAcknowledgeOrder = view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);

        btnAddIhbValue = view.findViewById(R.id.btnAddIhbValue);
        btnAddIhbValue.setOnClickListener(this);

        //clickHere btn
        btnClickHere = view.findViewById(R.id.btnClickHere);
        btnClickHere.setOnClickListener(this);

        layout_share = view.findViewById(R.id.layout_share);
        layout_share.setOnClickListener(this);

        share = view.findViewById(R.id.share);
        share.setOnClickListener(this);

        share_unique_pickup = view.findViewById(R.id.share_unique_pickup);
        share_unique_pickup.setOnClickListener(this);


        // With no arguments at all, neither layout branch runs and only the btnClickHere
        // visibility at the end is applied.
        if (getArguments() != null) {
            Bundle bundle1 = getArguments();
            // An order id selects the success layout. Without one, the else branch shows the
            // offline-mode message and hides the order label and number.
            if (bundle1.getString("orderId") != null) {
                orderNumber = bundle1.getString("orderId");

                if (bundle1.containsKey("flag")) {
                    flag = bundle1.getString("flag");
                }
                if (bundle1.containsKey("pickupCode")) {
                    pickupCode = bundle1.getString("pickupCode");
                }
                if (bundle1.containsKey("shipto")) {
                    shipto = bundle1.getString("shipto");
                }
                if (bundle1.containsKey("vehicalNumber")) {
                    vehicalNumber = bundle1.getString("vehicalNumber");
                }
                if (bundle1.containsKey("contactName")) {
                    contactName = bundle1.getString("contactName");
                }
                if (bundle1.containsKey("productAlise")) {
                    productAlise = bundle1.getString("productAlise");
                }
                if (bundle1.containsKey("quantity")) {
                    // Bundle.getDouble returns a primitive that is autoboxed here. The field
                    // therefore becomes non-null only when the key is present; otherwise it stays
                    // null.
                    totalQuantity = bundle1.getDouble(EXTRA_KEY_QUANTITY);
                }
                if (bundle1.containsKey("remark")) {
                    specialInstruction = bundle1.getString("remark");
                }

                // Displays the id with a leading hash; for example, an id of 12345 shows as
                // "#12345".
                if (orderNumber != null) {
                    textView_order_sap.setText("#" + orderNumber);
                }
                // A non-empty pickup code shows its holder and value. An empty or missing code
                // hides the passcode label, the code view and the share hint instead.
                if (!TextUtils.isEmpty(pickupCode)) {
                    uniquepickcodeHolder.setVisibility(View.VISIBLE);
                    textView_order_pickUp_code.setVisibility(View.VISIBLE);
                    textView_order_pickUp_code.setText(pickupCode);
                } else {
                    textView_label_passcode.setVisibility(View.GONE);
                    textView_order_pickUp_code.setVisibility(View.GONE);
                    textView_order_to_be_share.setVisibility(View.GONE);
                }
                textView_yaay.setVisibility(View.VISIBLE);
                textView_order_message.setText(activity.getResources().getString(R.string.label_order_success));

                // Read only when the key is present; otherwise requestPlaceModel keeps its
                // previous value, null for a new instance.
                if (bundle1.containsKey(EXTRA_KEY_RequestPlaceModel)) {
                    requestPlaceModel = bundle1.getParcelable(EXTRA_KEY_RequestPlaceModel);
                }

            } else {
                textView_yaay.setVisibility(View.GONE);
                textView_order_message.setText(activity.getResources().getString(R.string.order_offline_mode));
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }

        // The marketing host gets no "click here" shortcut, while every other host, including a
        // null activity, shows it.
        if (activity instanceof MarketingUserContainerActivity) {
            btnClickHere.setVisibility(View.GONE);
        } else {
            btnClickHere.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches by view id. The two share views behave the same, while the unique-pickup share
     * view also includes the pickup code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the orders tab and resets its container to the order tabs, starting from the
            // "0" tab argument.
            case R.id.btnAcknowledgeOrder:
                if (activity != null) {
                    if (activity instanceof ContainerActivity) {
                        // The cast assumes page index 2 of the ContainerActivity adapter is an
                        // OrderContainerFragment. This branch has no try/catch, so any other type
                        // would throw out of onClick.
                        OrderContainerFragment orderContainerFragment = (OrderContainerFragment) ((ContainerActivity) activity).adapter.getItem(2);

                        ((ContainerActivity) activity).toglTabOrders.performClick();
                        if (orderContainerFragment == null) {
                            return;
                        }
                        FragmentManager manager = orderContainerFragment.getParentFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        FragmentTransaction transaction = manager.beginTransaction();
                        if (transaction == null) {
                            return;
                        }

                        // The replace runs in the parent manager of the orders container, not this
                        // fragment's manager. No back-stack entry is added, so Back does not
                        // return to this screen from the order tabs.
                        transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                        transaction.commit();

                    } else if (activity instanceof MarketingUserContainerActivity) {
                        try {

                            // In the marketing host the orders container comes from adapter
                            // position 1. This whole branch is wrapped in a try, so a cast or
                            // transaction failure is only logged and the screen stays as it is.
                            MarketingUserOrderContainerFragment marketingUserOrderContainerFragment = (MarketingUserOrderContainerFragment) ((MarketingUserContainerActivity) activity).adapter.createFragment(1);
                            if (activity != null) {
                                ((MarketingUserContainerActivity) activity).toglTabOrders.performClick();
                            }
                            if (marketingUserOrderContainerFragment != null) {
                                FragmentManager fragmentManager = marketingUserOrderContainerFragment.getParentFragmentManager();
                                if (fragmentManager != null) {
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    if (fragmentTransaction != null) {
                                        fragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS");
                                        fragmentTransaction.commit();
                                    }
                                }

                            }
                        } catch (Exception exception) {
                            MyLog.showLogE("error", exception.getMessage());
                        }
                    }
                }
                break;
            // Opens the IHB entry screen, passing a page constant that tells the entry fragment
            // where it was opened from, along with this fragment as its callback.
            case R.id.btnAddIhbValue:
                if (activity instanceof ContainerActivity) {
                    MyLog.showLogE(TAGG, "clickedOn");
                    // Uses this fragment's own parent manager, unlike the acknowledge branch. The
                    // entry is added to the back stack so Back returns here. The ContainerActivity
                    // branch tags the new fragment "FRAGMENT_ORDER_TABS" while the marketing
                    // branch tags it "FRAGMENT_ADD_NEW_IHB_ENTRY", so a lookup by tag finds it
                    // under different names.
                    FragmentManager fragemntManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragemntManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, AddNewIHBEntryFragment.getInstance(AppConstants.ORDER_ACKNOWLEDGE_DRIVER_PAGE, this), "FRAGMENT_ORDER_TABS");
                    fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                    fragmentTransaction.commit();
                } else if (activity instanceof MarketingUserContainerActivity) {
                    FragmentManager fragemntManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragemntManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, AddNewIHBEntryFragment.getInstance(AppConstants.ORDER_ACKNOWLEDGE_PAGE_MARKETING, this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
                    fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                    fragmentTransaction.commit();
                }

                break;
            // Same navigation as the acknowledge button, except the order tabs are created with
            // the "1.1" argument instead of "0".
            case R.id.btnClickHere:
                if (activity != null) {
                    if (activity instanceof ContainerActivity) {
                        OrderContainerFragment orderContainerFragment1 = (OrderContainerFragment) ((ContainerActivity) activity).adapter.getItem(2);
                        ((ContainerActivity) activity).toglTabOrders.performClick();
                        if (orderContainerFragment1 == null) {
                            return;
                        }
                        FragmentManager manager = orderContainerFragment1.getParentFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        FragmentTransaction transaction = manager.beginTransaction();
                        if (transaction == null) {
                            return;
                        }
                        // Replaced without a back-stack entry, with the same tag as the
                        // acknowledge path, so either path leaves one "FRAGMENT_ORDER_TABS"
                        // fragment in the container.
                        transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.1"), "FRAGMENT_ORDER_TABS");
                        transaction.commit();
                    } else if (activity instanceof MarketingUserContainerActivity) {
                        try {

                            // Position 1 of the marketing adapter; any exception in this block is
                            // caught and logged, and no navigation happens.
                            MarketingUserOrderContainerFragment marketingUserOrderContainerFragment1 = (MarketingUserOrderContainerFragment) ((MarketingUserContainerActivity) activity).adapter.createFragment(1);
                            if (activity != null) {
                                ((MarketingUserContainerActivity) activity).toglTabOrders.performClick();
                            }
                            if (marketingUserOrderContainerFragment1 != null) {
                                FragmentManager fragmentManager = marketingUserOrderContainerFragment1.getParentFragmentManager();
                                if (fragmentManager != null) {
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    if (fragmentTransaction != null) {
                                        fragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("1.1"), "FRAGMENT_ORDER_TABS");
                                        fragmentTransaction.commit();
                                    }
                                }

                            }
                        } catch (Exception exception) {
                            MyLog.showLogE("error", exception.getMessage());
                        }
                    }
                }
                break;
            // Both general share views share without the pickup code; position 0 is only written
            // to the log.
            case R.id.share:
            case R.id.layout_share:
                shareOrderData(0, false);
                break;
            // The dedicated pickup share view sets the flag, so the pickup code line is added when
            // a code exists.
            case R.id.share_unique_pickup:
                shareOrderData(0, true);
                break;

        }
    }

    /**
     * Hands the message to FirebaseEventLogService as the "logMessage" extra. startService can
     * throw, for example when Android refuses to start a service from the background, so failures
     * are only logged.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(
                    activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Callback handed to AddNewIHBEntryFragment. The body is empty, so calls from that screen
     * change nothing here.
     */
    @Override
    public void onButtonClick(int viewId, Object object, int position) {

    }

    /**
     * Non-cancelable confirmation dialog whose positive button calls shareOrderData with the given
     * position and false for the pickup flag, and whose negative button only dismisses it.
     */
    private void showOrderShareDialog(String title, int position, boolean ShowOTP) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(activity.getResources().getString(R.string.label_share_order_data)).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                shareOrderData(position, false);

            }
        }).setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Builds a multi-line plain-text summary from the fields filled in prepareControls and the
     * saved preferences, then opens a send chooser. Most optional lines are appended only when
     * their value is non-empty; position is used only in the log.
     */
    private void shareOrderData(int position, boolean ShowOTP) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            if (activity == null) {
                return;
            }
            // Start empty so that missing preferences drop the dealer code and company name lines
            // instead of printing blanks.
            String dealerId = "";
            String userName = "";
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    dealerId = preferences.getSapCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    userName = preferences.getCompanyName();
                }
            }
            String orderData = activity.getResources().getString(R.string.share_order_detail_label);

            String orderNumberContent = "";
            if (orderNumber != null) {
                orderNumberContent = "#" + orderNumber;
            }


            // Built by plain string concatenation around orderNumber, so the link is never empty
            // and its line is always added to the message.
            String orderTrackingLink = activity.getResources().getString(R.string.itrack_url) + orderNumber + activity.getResources().getString(R.string.itrack_url_app_name);
            String pickupCodeVal = "";
            MyLog.showLogE(TAGG, "link orderid" + orderNumber);
            // Both conditions must hold. For example, the general share button passes false, so
            // even a stored code such as "4821" is left out.
            if (pickupCode != null && ShowOTP) {
                pickupCodeVal = pickupCode;
            }
            String remarkPreProcess = "";
            // An empty or null remark is replaced with the "not available" label, so the remark
            // line always appears.
            if (specialInstruction != null && !specialInstruction.equals("")) {
                remarkPreProcess = specialInstruction;
            } else {
                remarkPreProcess = activity.getResources().getString(R.string.not_available);
            }

            // Concatenating the Double prints its full form plus the unit label. For example, 25.0
            // becomes "25.0 " followed by the MT label. Without a quantity the string is empty, so
            // the quantity line is left out.
            String quantity = totalQuantity == null ? "" : totalQuantity + " " + activity.getResources().getString(R.string.label_mt_value);


            String productNamePreProcess1 = "";
            productNamePreProcess1 = this.productAlise;
            if (productNamePreProcess1 == null) {
                productNamePreProcess1 = activity.getResources().getString(R.string.not_available);
            }
            if (activity != null) {
                StringBuilder stringBuilder = new StringBuilder();

                // The message always opens with this fixed heading line, followed by the
                // share-detail label from resources.
                if (!TextUtils.isEmpty("Sample Dealer Hub")) {
                    stringBuilder.append("Sample Dealer Hub").append("\n");
                }

                if (!TextUtils.isEmpty(orderData)) {
                    stringBuilder.append(orderData).append("\n");
                }

                // Uses the "#"-prefixed form, so an order number of 12345 produces the order id
                // label followed by "#12345".
                if (!TextUtils.isEmpty(orderNumberContent)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_order_id)).append(orderNumberContent).append("\n");
                }

                if (!TextUtils.isEmpty(pickupCodeVal)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_unique_pickup_code)).append(pickupCodeVal).append("\n");
                }

                // The "order for" line is always written with the fixed value "Self", whatever the
                // arguments contain.
                stringBuilder.append(activity.getResources().getString(R.string.share_order_for)).append("Self").append("\n");

                // Reads the productAlise field directly, so a null or empty alias drops the
                // product line rather than printing the fallback label.
                if (!TextUtils.isEmpty(productAlise)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_product_name)).append(productAlise).append("\n");
                }

                // quantity is either empty or a value such as "25.0 " followed by the unit label,
                // so this line appears only when a quantity argument was given.
                if (!TextUtils.isEmpty(quantity)) {
                    stringBuilder.append(activity.getResources().getString(R.string.total_order_quantity)).append(quantity).append("\n");
                }

                // Ship-to comes only from the optional "shipto" argument; without it the line is
                // skipped.
                if (!TextUtils.isEmpty(shipto)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_ship_to)).append(shipto).append("\n");
                }

                if (!TextUtils.isEmpty(dealerId)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_dealer_code)).append(dealerId).append("\n");
                }

                if (!TextUtils.isEmpty(userName)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_comapany_name)).append(userName).append("\n");
                }

                String mobile = "";

                if (!TextUtils.isEmpty(mobile)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_contact_Number)).append(mobile).append("\n");
                }

                // Always true after the fallback above, so the remark line is always written.
                if (!TextUtils.isEmpty(remarkPreProcess)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_remark)).append(remarkPreProcess).append("\n");
                }

                // Ends the message with the tracking link line, under its own label.
                if (!TextUtils.isEmpty(orderTrackingLink)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_iTrack)).append(orderTrackingLink).append("\n");
                }

                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }

                // Sends ACTION_SEND as text/plain with a subject and the built body, through a
                // chooser so the user picks the app. If launching fails, the code shows a toast,
                // logs the error, and falls back to Utility.shareDataWithOtherApp with the same
                // text.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                    startActivity(Intent.createChooser(intent, "Share Via"));
                } catch (Exception e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    MyLog.showLogE(TAGG, "Whatsapp Exception" + e);
                    Utility.shareDataWithOtherApp(activity, stringBuilder.toString());
                }
            }
        } catch (Exception e) {
            // Any other failure while reading resources or building the text is printed and
            // reported with a generic share-error toast. The early null check on activity means
            // this toast has a context in every case that reaches it after that check.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }
}
