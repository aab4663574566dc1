/*
 * Shows the outcome of placing an order and offers the next steps. prepareControls, called from
 * onCreateView, closes the loader and records a success event through FirebaseEventLogService and
 * directly in Firebase Analytics. With an "orderId" argument it shows the order number and keeps
 * the quantity and RequestPlaceModel for sharing; without one it shows the offline-mode message
 * and hides the number. Clicks reload the order tabs fragment, open a new IHB entry screen over
 * the leads container, or build a plain-text order summary and send it through the system share
 * chooser.
 */
package com.ralsazo.oua.marketinguser;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.AddNewIHBEntryFragment;

public class MarketingUserOrderAcknowledgeFragment extends Fragment implements View.OnClickListener, onButtonClick {
    public static String EXTRA_KEY_ResponsePlaceorderModel="ResponsePlaceorderModel";
    public static String EXTRA_KEY_RequestPlaceModel="RequestPlaceModel";
    /**
     * Argument keys that prepareControls reads only when an order id is present; the quantity is
     * stored as a float.
     */
    public static final String EXTRA_KEY_QUANTITY = "quantity";
    private static final String TAGG =
            MarketingUserOrderAcknowledgeFragment.class.getName();

    private View view;
    /**
     * Assigned in onAttach only for a MarketingUserContainerActivity host; prepareControls and
     * every click path read resources through it, so the fragment needs that host.
     */
    private MarketingUserContainerActivity activity;
    private TextView textView_yaay, textView_order_message, textView_label_order, textView_order_sap;
    private Button btnAcknowledgeOrder, btnClickHere, btnAddIhbValue;
    private ResponsePlaceorderModel responsePlaceorderModel;
    /**
     * Stays null when the arguments carry no "orderId"; shareOrderData then leaves out the order
     * id line.
     */
    private String orderNumber;
    private FirebaseAnalytics mFirebaseAnalytics;
    private View layout_share;
    private View share;
    private AppSharedPreferences preferences;

    /**
     * Defaults to false, so isSelfOrderCheck hides btnAddIhbValue unless the first order detail
     * reports a self order.
     */
    private boolean isOrderSelf = false;
    RequestPlaceModel requestPlaceModel;
    /**
     * Quantity from the arguments, 0 when absent. shareOrderData prints it before the MT label, so
     * 12.5 becomes "12.5 " followed by the label, and a whole 12 appears as "12.0".
     */
    private float totalQuantity = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_acknowledge, container, false);
        prepareControls();
        return view;
    }

    private void prepareControls() {
        AppConstants.dismissLoader(activity);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences=new AppSharedPreferences(activity);

        AnalyticsLog(activity.getResources().
                getString(R.string.log_success_order));

        // The event's ITEM_NAME is the first and last name joined by one space; ITEM_ID carries
        // the SAP code from preferences.
        String name= preferences.getFirstName()+" "+
                preferences.getLastName();
        //Log Place order success event
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, preferences.getSapCode());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,name);
        mFirebaseAnalytics.logEvent("Place_order_success_Android", params);

        textView_yaay = (TextView) view.findViewById(R.id.textView_yaay);
        textView_order_message = (TextView) view.findViewById(R.id.textView_order_message);
        textView_label_order = (TextView) view.findViewById(R.id.textView_label_order);
        textView_order_sap = (TextView) view.findViewById(R.id.textView_order_sap);
        btnAcknowledgeOrder = (Button) view.findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);
        btnClickHere = (Button) view.findViewById(R.id.btnClickHere);
        btnClickHere.setOnClickListener(this);

        btnAddIhbValue=(Button) view.findViewById(R.id.btnAddIhbValue);
        btnAddIhbValue.setOnClickListener(this);

        layout_share=view.findViewById(R.id.layout_share);
        layout_share.setOnClickListener(this);
        share=view.findViewById(R.id.share);
        share.setOnClickListener(this);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A present order id counts as a placed order; its absence is treated as offline mode,
            // which hides textView_yaay, the order label and the number.
            if (bundle.getString("orderId") != null) {

                orderNumber = bundle.getString("orderId");
                if (orderNumber != null)
                    textView_order_sap.setText(("#") + orderNumber);
                textView_yaay.setVisibility(View.VISIBLE);
                textView_order_message.setText(activity.getResources().getString(R.string.label_order_success));

                // Quantity and request model are read only in this branch, so in offline mode the
                // share text has no product, quantity, ship-to, contact, vehicle or remark lines.
                if (bundle.containsKey(EXTRA_KEY_QUANTITY)){
                    totalQuantity = bundle.getFloat(EXTRA_KEY_QUANTITY);
                }
                if (bundle.containsKey(EXTRA_KEY_RequestPlaceModel)){
                    requestPlaceModel = bundle.getParcelable(EXTRA_KEY_RequestPlaceModel);
                }
            } else {

                textView_yaay.setVisibility(View.GONE);
                textView_order_message.setText(activity.getResources().getString(R.string.order_offline_mode));
                textView_label_order.setVisibility(View.GONE);
                textView_order_sap.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAcknowledgeOrder:
                // Both order buttons look up the fragment tagged "FRAGMENT_ORDER_TABS" in the
                // activity's manager. They replace it, within the manager that holds it, with a
                // new instance under the same tag, so later lookups still find it. The argument is
                // "0" here and "1.1" for btnClickHere. If no fragment has that tag, the click does
                // nothing.
                MarketingUserOrderFragmentTab orderMyOrderListFragment = (MarketingUserOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag
                        ("FRAGMENT_ORDER_TABS");

                if (orderMyOrderListFragment != null) {
                    FragmentManager fragmentManager = orderMyOrderListFragment.getParentFragmentManager();
                    FragmentTransaction transaction;
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameOrderContainer,
                            MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                }
                break;
            case R.id.btnClickHere:
                MarketingUserOrderFragmentTab myOrderListFragment = (MarketingUserOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag
                        ("FRAGMENT_ORDER_TABS");

                if (myOrderListFragment != null) {
                    FragmentManager fragmentManager = myOrderListFragment.getParentFragmentManager();
                    FragmentTransaction transaction;
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameOrderContainer,
                            MarketingUserOrderFragmentTab.newInstance("1.1"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                }
                break;
            case R.id.btnAddIhbValue:
                if (activity instanceof MarketingUserContainerActivity) {
                    // This fragment must sit inside a parent fragment, since getParentFragment()
                    // is dereferenced. The manager two levels up puts the entry screen into
                    // frameLeadContainer. Using add with a back-stack entry keeps this screen
                    // underneath and lets back remove the entry screen.
                    FragmentTransaction ft = getParentFragment().getParentFragmentManager().beginTransaction();

                    // Passes this fragment as the onButtonClick callback of the new entry screen.
                    ft.add(R.id.frameLeadContainer, AddNewIHBEntryFragment.getInstance("", this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
                    ft.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                    ft.commit();
                }

                break;
            case R.id.layout_share:
                // The dialog gets an empty title and position 0; its positive button calls
                // shareOrderData with that position, which is only written to the log.
                showOrderShareDialog("", 0, true);
                break;
            case R.id.share:
                // The share view skips the confirmation dialog and shares at once.
                shareOrderData(0);
                break;
            default: break;
        }
    }

    /**
     * The message goes to FirebaseEventLogService under "logMessage". Any exception from starting
     * the service is logged and swallowed, so screen setup carries on.
     */
    private void AnalyticsLog(String trackMessage) {
        try {
            Intent perform = new Intent(activity, FirebaseEventLogService.class);
            perform.putExtra("logMessage", trackMessage);
            activity.startService(perform);

        }catch (Exception e)
        {
            MyLog.showLogE("error",e.getMessage());
        }
    }
    private void showOrderShareDialog(final String warehouseId, final int position, boolean fromMyOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(warehouseId);
        builder.setMessage(activity.getResources().getString(R.string.label_share_order_data));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareOrderData(position);
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick="+position);
        try {
            // Every label below comes from the activity's resources, so without an attached host
            // nothing is shared.
            if (activity == null) {
                return;
            }

            String delivery_vehicle = "";
            String delivery_remarks = "";

            String deliveryCode = "";
            String deliveryName = "";
            // Dealer code and company name stay empty, and their lines are dropped, when
            // preferences is null or the stored value is empty.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    deliveryCode = preferences.getSapCode();
                } else
                    deliveryCode = "";


                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    deliveryName = preferences.getCompanyName();
                } else
                    deliveryName = "";

            }
            String orderDetailTitle = activity.getResources().getString(R.string.share_order_detail_title);
            String orderId = "";
            if (orderNumber != null)
                orderId = ("#") + orderNumber;



            String itrackLink=activity.getResources().getString(R.string.itrack_url)+orderNumber+activity.getResources().getString(R.string.itrack_url_app_name);
            MyLog.showLogE(TAGG, "link orderid"+orderNumber);

            String productAlias="";
            String quantity="";
            String ship="";
            String contact="";
            // Each model field falls back to the not_available text when null, so its line is
            // still printed. Only when the whole model is missing do these values stay empty and
            // drop out of the summary.
            if(requestPlaceModel != null) {
                if(requestPlaceModel.getProductAlias()!=null){
                    productAlias=requestPlaceModel.getProductAlias();
                 }else
                    productAlias=activity.getResources().getString(R.string.not_available);

                quantity=totalQuantity+" "+activity.getResources().getString(R.string.label_mt_value);

                if(requestPlaceModel.getShippingLocationValue()!=null){
                    ship=requestPlaceModel.getShippingLocationValue();

                }else
                    ship=activity.getResources().getString(R.string.not_available);


                // Delivery details and their address must be non-null here; otherwise the
                // exception reaches the outer catch and the share ends with the error_share_order
                // toast.
                if(requestPlaceModel.getDeliveryDetails().getDeliveryAddress().getDeliveryContactNumber()!=null){
                    contact=requestPlaceModel.getDeliveryDetails().getDeliveryAddress().getDeliveryContactNumber();
                }else
                    contact=activity.getResources().getString(R.string.not_available);

            }



            if (requestPlaceModel != null) {
                String type = "";
                if (requestPlaceModel.getDeliveryDetails().getDeliveryVehicleType() != null) {
                    type=requestPlaceModel.getDeliveryDetails().getDeliveryVehicleType();
                } else {
                    type=activity.getResources().getString(R.string.not_available);
                }

                // The vehicle number is included only when the vehicle type equals "1". Example: a
                // null type becomes the not_available text, which is not "1", so delivery_vehicle
                // stays "" and the vehicle line is omitted.
                if("1".equals(type)){
                if (requestPlaceModel.getVehicleDetail().getVehicleNumber() != null) {
                    delivery_vehicle = requestPlaceModel.getVehicleDetail().getVehicleNumber();
                } else {
                    delivery_vehicle = activity.getResources().getString(R.string.not_available);
                }}


                if (requestPlaceModel.getDeliveryDetails().getDeliveryRemarks() != null) {
                    delivery_remarks = requestPlaceModel.getDeliveryDetails().getDeliveryRemarks();
                } else {
                    delivery_remarks = activity.getResources().getString(R.string.not_available);
                }

            }

               if (activity != null) {

                    // Lines go in a fixed order: app title, detail title, order id, product,
                    // quantity, ship-to, dealer code, company, contact, vehicle, remark, tracking
                    // link. Each is a resource label plus its value plus a newline, and any empty
                    // value is skipped.
                    StringBuilder builder = new StringBuilder();
                    String appTitle = "UltraTech Trade Connect app";

                    if (!TextUtils.isEmpty(appTitle)) {
                        builder.append(appTitle).append("\n");
                    }
                    if (!TextUtils.isEmpty(orderDetailTitle)) {
                        builder.append(orderDetailTitle).append("\n");
                    }

                    if (!TextUtils.isEmpty(orderId)) {
                        builder.append(activity.getResources().getString(R.string.share_order_id)).append(orderId).append("\n");
                    }

                    if (!TextUtils.isEmpty(productAlias)) {
                        builder.append(activity.getResources().getString(R.string.share_product_name)).append(productAlias).append("\n");
                    }

                    if (!TextUtils.isEmpty(quantity)) {
                        builder.append(activity.getResources().getString(R.string.share_quantity)).append(quantity).append("\n");
                    }


                    if (!TextUtils.isEmpty(ship)) {
                        builder.append(activity.getResources().getString(R.string.share_ship_to)).append(ship).append("\n");
                    }

                    if (!TextUtils.isEmpty(deliveryCode)) {
                        builder.append(activity.getResources().getString(R.string.share_dealer_code)).append(deliveryCode).append("\n");
                    }

                    if (!TextUtils.isEmpty(deliveryName)) {
                        builder.append(activity.getResources().getString(R.string.share_comapany_name)).append(deliveryName).append("\n");
                    }


                    if (!TextUtils.isEmpty(contact)) {
                        builder.append(activity.getResources().getString(R.string.share_contact_Number)).append(contact).append("\n");
                    }

                    if (!TextUtils.isEmpty(delivery_vehicle)) {
                        builder.append(activity.getResources().getString(R.string.share_vehical_Number)).append(delivery_vehicle).append("\n");
                    }

                    if (!TextUtils.isEmpty(delivery_remarks)) {
                        builder.append(activity.getResources().getString(R.string.share_remark)).append(delivery_remarks).append("\n");
                    }

                    if (!TextUtils.isEmpty(itrackLink)) {
                        builder.append(activity.getResources().getString(R.string.share_iTrack)).append(itrackLink).append("\n");
                    }


                    if (!TextUtils.isEmpty(builder.toString())) {
                        try {
                            // Sends ACTION_SEND with text/plain through a chooser titled "Share
                            // Via". If starting it throws, the user sees whats_app_error and the
                            // same text goes to Utility.shareDataWithOtherApp instead.
                            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                            whatsappIntent.setType("text/plain");
                            whatsappIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                            whatsappIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
                            startActivity(Intent.createChooser(whatsappIntent, "Share Via"));
                        } catch (Exception e) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                            MyLog.showLogE(TAGG, "Whatsapp Exception"+e);
                           Utility.shareDataWithOtherApp(activity, builder.toString());
                        }

                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }



    @Override
    public void onButtonClick(int position, Object object, int position2) {

    }

    /**
     * Shows btnAddIhbValue only for self orders, read from the first entry of the model's order
     * details; that list must be non-empty when the model is set. Without a model, isOrderSelf
     * keeps its current value, false by default.
     */
    public void isSelfOrderCheck() {

        if (requestPlaceModel != null){
            if (requestPlaceModel == null) {

            }else{
            boolean checkIsSelfOrder = requestPlaceModel.getOrderDetails().get(0).getSelfOrder();

            if (checkIsSelfOrder){
                isOrderSelf = true;
            }else{
                isOrderSelf = false;
            }
            }
        }

        if (isOrderSelf){
            btnAddIhbValue.setVisibility(View.VISIBLE);
        }else{
            btnAddIhbValue.setVisibility(View.GONE);
        }
    }

}
