/*
 * Shows a summary of a multi-retailer order and submits it. prepareControls reads the order
 * details from the fragment arguments, keeps only retailers with a non-zero quantity, and fills
 * the list, the sticky bars, the special-instruction block and an optional credit-limit card.
 * Pressing place order builds a V2RequestPlaceModel and posts it through Retrofit. If the server
 * returns an SAP order id, the screen either goes straight to OrderAcknowledgeFragmentV2 or first
 * updates the originating request's status through an AppSync mutation; a failed order is shown in
 * an alert and resubmitted as a draft. Credit figures are queried through AppSync, network first
 * and then cache, and the isClick field guards against submitting twice.
 */
package com.ralsazo.oua.views.multiretailerdevelopments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.AddNewOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetCreditinformationQuery;
import com.amazonaws.amplify.generated.graphql.UpdateRequestStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.SummaryAdapterV2;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2RequestPlaceModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every clickable view on this screen is routed through onClick, which dispatches on the view id.
 */
public class SummaryFragmentV2 extends Fragment implements View.OnClickListener {

    /**
     * Log tag taken from the class's canonical name.
     */
    private static final String TAGG = SummaryFragmentV2.class.getCanonicalName();

    TextView textView_special_instructions;
    Button button_place_order, button_edit_order;

    TextView textViewStickyBarTop, textViewStickyBarBottom, textViewStickyBarTop2, textViewStickyBarBottom2;
    LinearLayout linearLayoutSpecialInst;
    private GetCreditinformationQuery getCreditinformationQuery;
    String flag;
    private ImageView icon_order_favourite;
    /**
     * Gate for the place-order button: onClick clears it before calling placeOrder, and onResume,
     * both Retrofit callbacks and placeOrder's outer catch set it back to true, so only one order
     * request is in flight from one tap.
     */
    private boolean isClick = true;
    private View view_order;
    TextView textView_order;

    String sloc = null;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Decides whether the credit-limit card is visible; populateData sets it only for non-AD
     * dealers whose order has no self-order retailer.
     */
    private boolean isRefreshTextToShow = false;
    private String strAmount = "";
    /**
     * True only when the flag argument is "STO"; saveToDraftApi returns at once in that case, so
     * STO orders are never saved as drafts.
     */
    private boolean isFromSto = false;
    /**
     * Toggled by the heart icon in onClick and sent as the request's favourite value.
     */
    private boolean isPlaceOrderFav = false;
    /**
     * Defaults to a single space and is replaced by the stoOrderIdSap argument only for STO
     * orders; placeOrder always sends it.
     */
    String stoNumber = " ";
    boolean isScpi = false;
    boolean isParchi = false;
    boolean isrevParchi = false;
    boolean isSto = false;
    boolean isparchiConsent = false;
    boolean isFavourite = false;
    /**
     * Read as a double from the arguments and passed to the acknowledgement screen as a float.
     */
    double totalquantity = 0;
    boolean isDriverFavourite = false;
    String setDriverMobileNumber = "";
    String setDriverName = "";
    boolean vehicleIsFav;
    TextView textView_available_credit_value;
    TextView text_refresh;
    private RelativeLayout relativeLayout_available_credit_limit;
    private GetCreditinformationQuery.GetCreditinformation getCreditinformation;
    private ResponsePlaceorderModel addNewOrder;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean isSelfAvailable;

    /**
     * The list of retailers in the order. It is filled in prepareControls, shown by
     * SummaryAdapterV2 and turned into one OrderDetails per entry in placeOrder. For merged
     * requests each entry's order id is also used to update that request's status.
     */
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    /**
     * Code of the first retailer in the list; used as the sapCode of both credit-information
     * queries.
     */
    private String mRetailerCode;

    /**
     * Stores the host as an AppCompatActivity only when it is a ContainerActivity or a
     * MarketingUserContainerActivity; for any other host the activity field stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Returns a fragment whose argument bundle is empty; prepareControls takes all of its inputs
     * from the arguments the caller sets.
     */
    public static SummaryFragmentV2 newInstance(String param1, String param2) {
        SummaryFragmentV2 fragment = new SummaryFragmentV2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Added to the status card's measured height to give the scroll offset at which the second
     * sticky bar takes over.
     */
    private int lay_height = 0;
    /**
     * Filled once by the layout listener in calculatePlaceOfStickyBar with the measured height of
     * the status card.
     */
    private int height_of_progress_status = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.v2_fragment_order_summary, container, false);
        initM(view);
        calculatePlaceOfStickyBar(view);
        setUIOfStickyBar(view);
        populateAdapter();
        onClicks();
        prepareControls();
        return view;
    }

    RecyclerView recSelfRetailerCards;
    SummaryAdapterV2 summaryAdapter;

    /**
     * Looks up the views of v2_fragment_order_summary and stores them in fields; it sets no
     * listeners and no text.
     */
    private void initM(View view) {

        recSelfRetailerCards = view.findViewById(R.id.recSelfRetailerCards);

        textView_special_instructions = view.findViewById(R.id.textView_special_instructions);
        button_place_order = view.findViewById(R.id.button_place_order);
        button_edit_order = view.findViewById(R.id.button_edit_order);
        textViewStickyBarTop = view.findViewById(R.id.textViewStickyBarTop);
        textViewStickyBarBottom = view.findViewById(R.id.textViewStickyBarBottom);
        textViewStickyBarTop2 = view.findViewById(R.id.textViewStickyBarTop2);
        textViewStickyBarBottom2 = view.findViewById(R.id.textViewStickyBarBottom2);
        linearLayoutSpecialInst = view.findViewById(R.id.linearLayoutSpecialInst);
        text_refresh = view.findViewById(R.id.text_refresh);
        icon_order_favourite = view.findViewById(R.id.icon_order_favourite);
        view_order = view.findViewById(R.id.view_order);
        textView_order = view.findViewById(R.id.textView_order);

        //Credit limit details
        textView_available_credit_value = view.findViewById(R.id.textView_available_credit_value);
        relativeLayout_available_credit_limit = view.findViewById(R.id.relativeLayout_available_credit_limit);
    }

    /**
     * Registers this fragment as the click listener for the refresh text, the favourite icon, both
     * order-view controls and both buttons.
     */
    private void onClicks() {

        text_refresh.setOnClickListener(this);
        icon_order_favourite.setOnClickListener(this);
        view_order.setOnClickListener(this);
        textView_order.setOnClickListener(this);
        button_place_order.setOnClickListener(this);
        button_edit_order.setOnClickListener(this);
    }

    /**
     * Builds a vertical list backed by addRetailerModelArrayList. It is called once from
     * onCreateView and again at the end of prepareControls, and each call attaches a new
     * SummaryAdapterV2 built over the same list field.
     */
    private void populateAdapter() {

        recSelfRetailerCards.setHasFixedSize(true);
        recSelfRetailerCards.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        summaryAdapter = new SummaryAdapterV2(addRetailerModelArrayList, activity);
        recSelfRetailerCards.setAdapter(summaryAdapter);
    }

    String orderPlacedDate, deliveryTimeSlotId;
    String stickybarTop, stickybarBottom;

    /**
     * Reads every order input from the arguments, adds the user's feature flags from preferences,
     * then calls populateData and populateAdapter so that the views and list show the parsed
     * values.
     */
    private void prepareControls() {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        // The AppSync client is created lazily here and again in updateNewRequest, so either path
        // can run first.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        if (getArguments() != null) {

            Bundle arguments = getArguments();

            flag = arguments.getString("flag");
            String strRequestId = arguments.getString("requestId");

            // When the argument is missing, requestId keeps its default of 0, which saveToDraftApi
            // treats as having no existing request to attach the draft to.
            if (strRequestId != null) {
                requestId = Integer.parseInt(strRequestId);
            }

            productType = arguments.getString("productType");
            productAlias = arguments.getString("productAlias");

            // The comparison ignores case, so "sto" also marks the order as an STO order and loads
            // its SAP order number.
            if (flag != null && flag.equalsIgnoreCase("STO")) {
                isFromSto = true;
                stoNumber = arguments.getString("stoOrderIdSap");
            }

            shipToCode = arguments.getString("shipToCode");
            sloc = arguments.getString("sloc");
            shipToName = arguments.getString("shipToName");
            deliveryDate = arguments.getString("deliveryDate");
            deliveryTimeSlotId = arguments.getString("deliveryTime");
            deliveryTimeSlot = arguments.getString("deliveryTimeName");
            orderPlacedDate = arguments.getString("orderPlaceDate");
            deliveryVehicleType = arguments.getString("vehicleType");
            vehicleNumber = arguments.getString("vehicleNumber");
            vehicleIsFav = arguments.getBoolean("isFavTruckNumber");
            // These optional keys are read only when present, so the driver name and mobile keep
            // their "" defaults and the favourite flags keep false.
            if (arguments.containsKey("setDriverName")) {
                setDriverName = arguments.getString("setDriverName");
            }

            if (arguments.containsKey("isDriverFavourite")) {
                isDriverFavourite = arguments.getBoolean("isDriverFavourite");
            }
            if (arguments.containsKey("setDriverMobileNumber")) {
                setDriverMobileNumber = arguments.getString("setDriverMobileNumber");
            }

            // A missing driverId becomes 0 and is sent as is in the vehicle details.
            driverId = arguments.getInt("driverId", 0);

            if (arguments.containsKey("isparchiConsent")) {
                isparchiConsent = arguments.getBoolean("isparchiConsent");
            }

            specialInstruction = arguments.getString("specialInstruction");
            endUserId = arguments.getString("code");
            endUserDesc = arguments.getString("contactPerson");
            endUserContactDetail = arguments.getString("mobileNumber");
            stickybarTop = arguments.getString("stickybarTop");
            stickybarBottom = arguments.getString("stickybarBottom");
            totalquantity = arguments.getDouble("totalquantity");
            // The dealer's SAP code and mobile come from stored preferences, not from the
            // arguments.
            dealerSapcode = preferences.getSapCode();
            dealerMobileNumber = preferences.getmobileNo();

            // The serialized list is filtered rather than used as a whole, so the summary and the
            // request contain only retailers that actually receive material.
            if (arguments.getSerializable("retailerList") != null) {
                ArrayList<V2AddRetailerModel> retailerList = new ArrayList<>();
                retailerList = (ArrayList<V2AddRetailerModel>) arguments.getSerializable("retailerList");

                for (int i = 0; i < retailerList.size(); i++) {
                    // only retailers with a non-zero quantity are part of the order
                    if (retailerList.get(i).getQuantity() != null && !retailerList.get(i).getQuantity().equalsIgnoreCase("0") && !retailerList.get(i).getQuantity().equalsIgnoreCase("")) {

                        // One kept self-order retailer is enough to set isSelfAvailable, which
                        // hides the credit card in populateData. For example, quantities "5", "0"
                        // and "" keep only the first retailer, and isSelfAvailable becomes true
                        // only if that retailer is a self order.
                        if (retailerList.get(i).isSelfOrder()) {
                            isSelfAvailable = true;
                        }

                        MyLog.showLogE("myRetailerName: ","abcb: " + retailerList.get(i).getRetailerDealerName());
                        addRetailerModelArrayList.add(retailerList.get(i));
                    }
                }
            }

            MyLog.showLogE(TAGG, "specialInstruction=" + specialInstruction);
            isFavourite = arguments.getBoolean("isFavourite", false);
        }


        // Each feature flag defaults to false when the preference is absent, and placeOrder sends
        // all four with the request.
        if (preferences != null) {
            isScpi = preferences.getisScpi(false);
        }
        if (preferences != null) {
            isParchi = preferences.getParchi(false);
        }
        if (preferences != null) {
            isrevParchi = preferences.getisReverseParchi(false);
        }
        if (preferences != null) {
            isSto = preferences.getSto(false);
        }
        if (preferences != null) {
            // The user type sent with the order is derived from the logged-in role held in
            // preferences.
            userType = AppConstants.getLoggedInUserRole(preferences);
        }

        populateData();
        populateAdapter();
    }

    /**
     * Applies the parsed arguments to the views. The credit value starts as "-" until a refresh
     * fills it, and the optional blocks become visible only when they have text.
     */
    private void populateData() {

        text_refresh.setVisibility(View.VISIBLE);
        textView_available_credit_value.setText("-");


        // Both sticky-bar copies get the same text, so whichever one setUIOfStickyBar shows reads
        // the same.
        if (stickybarTop != null && !stickybarTop.isEmpty()) {
            textViewStickyBarTop.setText(stickybarTop);
            textViewStickyBarTop.setVisibility(View.VISIBLE);
            textViewStickyBarTop2.setText(stickybarTop);
            textViewStickyBarTop2.setVisibility(View.VISIBLE);
        }

        if (stickybarBottom != null && !stickybarBottom.isEmpty()) {
            textViewStickyBarBottom.setText(stickybarBottom);
            textViewStickyBarBottom.setVisibility(View.VISIBLE);
            textViewStickyBarBottom2.setText(stickybarBottom);
            textViewStickyBarBottom2.setVisibility(View.VISIBLE);
        }

        if (specialInstruction != null && !specialInstruction.isEmpty()) {
            textView_special_instructions.setText(specialInstruction);
            linearLayoutSpecialInst.setVisibility(View.VISIBLE);
        }
        // For AD dealers the credit card is always hidden. For others it is shown only when no
        // kept retailer is a self order and the first kept retailer has a code. For example,
        // retailers with codes "R1" and "R2" and no self order give mRetailerCode "R1" and a
        // visible card.
        if (preferences.getisADDealer()) {
            isRefreshTextToShow = false;
        } else {

            if (!isSelfAvailable) {
                if (addRetailerModelArrayList != null && addRetailerModelArrayList.size() > 0) {
                    V2AddRetailerModel retailerModel = addRetailerModelArrayList.get(0);
                    if (retailerModel != null && !TextUtils.isEmpty(retailerModel.getCode())) {
                        mRetailerCode = retailerModel.getCode();
                        isRefreshTextToShow = true;
                    }
                }
            }
        }


        if (isRefreshTextToShow) {
            relativeLayout_available_credit_limit.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_available_credit_limit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    String dealerSapcode, dealerMobileNumber, userType;
    String productType, productAlias, productUnit, device, deliveryDate;
    String deliveryTimeSlot, deliveryVehicleType;
    String vehicleNumber;
    String specialInstruction;

    //End User
    String endUserId, endUserDesc, endUserContactDetail;
    int requestId;
    int driverId;
    /**
     * Copies the fragment's fields into a V2RequestPlaceModel and enqueues it. Any exception while
     * building the request lands in the outer catch, which turns the button back on.
     */
    private void placeOrder() {

        try {
            MyLog.showLogE(TAGG, "placeOrder()");
            AnalyticsLog(activity.getResources().getString(R.string.log_palce_order));

            V2RequestPlaceModel mRequestPlaceModel = new V2RequestPlaceModel();


            ArrayList<V2RequestPlaceModel.OrderDetails> orderDetailsArrayList = new ArrayList<>();
            // Each kept retailer becomes one OrderDetails, with its quantity string, ship-to,
            // address lines, contact and the favourite-address and self-order flags copied field
            // for field.
            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {

                V2RequestPlaceModel.OrderDetails orderDetails = new V2RequestPlaceModel.OrderDetails();

                orderDetails.setCustomerCode(addRetailerModelArrayList.get(i).getCode());
                orderDetails.setCustomerName(addRetailerModelArrayList.get(i).getRetailerDealerName());
                orderDetails.setShipTo(addRetailerModelArrayList.get(i).getShipTo());
                orderDetails.setOrderQuantity(addRetailerModelArrayList.get(i).getQuantity());

                orderDetails.setPostalCode(addRetailerModelArrayList.get(i).getPincode());
                orderDetails.setMobNumber(addRetailerModelArrayList.get(i).getContact());
                orderDetails.setDeliveryAddressLine1(addRetailerModelArrayList.get(i).getAddressLine1());
                orderDetails.setDeliveryAddressLine2(addRetailerModelArrayList.get(i).getAddressLine2());
                orderDetails.setDeliveryAddressLine3(addRetailerModelArrayList.get(i).getAddressLine3());

                orderDetails.setFavoriteAddress(addRetailerModelArrayList.get(i).isFavoriteAddress());
                orderDetails.setSelfOrder(addRetailerModelArrayList.get(i).isSelfOrder());

                orderDetailsArrayList.add(orderDetails);
            }


            // The end user of the material comes from the code, contactPerson and mobileNumber
            // arguments.
            V2RequestPlaceModel.EndUserOfMaterial endUserOfMaterial = new V2RequestPlaceModel.EndUserOfMaterial();
            endUserOfMaterial.setCode(endUserId);
            endUserOfMaterial.setContactPerson(endUserDesc);
            endUserOfMaterial.setMobileNumber(endUserContactDetail);

            // Vehicle and driver details come from arguments; an absent driver name or mobile is
            // sent as "".
            V2RequestPlaceModel.VehicleDetail vehicleDetail = new V2RequestPlaceModel.VehicleDetail();

            vehicleDetail.setDriverFav(isDriverFavourite);
            vehicleDetail.setVehicleNumber(vehicleNumber);
            vehicleDetail.setDriverId(driverId);
            vehicleDetail.setFav(vehicleIsFav);
            vehicleDetail.setDriverName(setDriverName);
            vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);


            mRequestPlaceModel.setDealerSapcode(dealerSapcode);
            mRequestPlaceModel.setDealerMobileNumber(dealerMobileNumber);
            mRequestPlaceModel.setProductType(productType);
            mRequestPlaceModel.setProductAlias(productAlias);
            // The unit is always "MT" and the device is always "OUA-MOBILE", whatever the
            // arguments hold.
            String mProductUnit = "MT";
            mRequestPlaceModel.setProductUnit(mProductUnit);
            mRequestPlaceModel.setShippingLocation(shipToCode);
            mRequestPlaceModel.setShippingLocationValue(shipToName);
            String mDevice = "OUA-MOBILE";
            mRequestPlaceModel.setDevice(mDevice);
            mRequestPlaceModel.setDeliveryDate(deliveryDate);
            mRequestPlaceModel.setDeliveryTimeSlot(deliveryTimeSlot);
            mRequestPlaceModel.setDeliveryTimeSlotId(deliveryTimeSlotId);
            mRequestPlaceModel.setDeliveryVehicleType(deliveryVehicleType);

            // Flags from preferences are sent as read; stoNumber is a single space for non-STO
            // orders.
            mRequestPlaceModel.setStoNumber(stoNumber);
            mRequestPlaceModel.setScpi(isScpi);
            mRequestPlaceModel.setParchi(isParchi);
            mRequestPlaceModel.setRevParchi(isrevParchi);
            mRequestPlaceModel.setSto(isSto);
            mRequestPlaceModel.setParchiConsent(isparchiConsent);
            // The favourite value comes from the heart icon's state on this screen, not from the
            // isFavourite argument.
            mRequestPlaceModel.setFavourite(isPlaceOrderFav);
            // A normal order goes out with drafts false; saveToDraftApi sets it to true on the
            // same object when the order fails.
            mRequestPlaceModel.setDrafts(false);
            mRequestPlaceModel.setUserType(userType);
            mRequestPlaceModel.setEndUserOfMaterial(endUserOfMaterial);
            mRequestPlaceModel.setOrderPlacedDate(orderPlacedDate);
            mRequestPlaceModel.setVehicleDetails(vehicleDetail);
            mRequestPlaceModel.setSpecialInstructions(specialInstruction);
            mRequestPlaceModel.setOrderAddressDetails(orderDetailsArrayList);

            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showLoader(activity);

                    Gson gson = new Gson();
                    // The JSON is built only to log the request body; Retrofit serializes
                    // mRequestPlaceModel itself.
                    String json = gson.toJson(mRequestPlaceModel);
                    MyLog.showLogE(TAGG, "placeOrder() " + json);

                    // The stored access token is sent as a Bearer authorization header to the V2
                    // place-order endpoint.
                    RetrofitClient.getClient().create(RetrofitInterface.class).placeorderV2("Bearer " + preferences.getAccessToken(), mRequestPlaceModel).enqueue(new Callback<ResponsePlaceorderModel>() {
                        @Override
                        public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {

                            // Any HTTP response, success or error, re-enables the place-order
                            // button before it is handled.
                            isClick = true;

                            AppConstants.dismissLoader(activity);

                            // 200 and 201 go to placeorderResponse. 500 shows the error and saves
                            // a draft. Any other code shows an alert without saving a draft.
                            switch (response.code()) {

                                case 200:
                                    placeorderResponse(response, mRequestPlaceModel);
                                    break;
                                case 201: // created
                                    placeorderResponse(response, mRequestPlaceModel);
                                    break;
                                case 500:

                                    showErrorAndMoveToDraft(response, mRequestPlaceModel);

                                    break;
                                // The server message is read from the error body's
                                // responseMessage. A missing, empty or literal "null" value, or a
                                // body that is not JSON, gives the plain failure text.
                                default:
                                    String failedMessage = activity.getResources().getString(R.string.order_failed);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        String mResoponseMsg = jsonObject.getString("responseMessage");
                                        if (!TextUtils.isEmpty(mResoponseMsg) && !"null".equals(mResoponseMsg))
                                            CommonAlertDialog.showAlert(activity, failedMessage + "\n" + mResoponseMsg);
                                        else
                                            CommonAlertDialog.showAlert(activity, failedMessage);
                                    } catch (Exception e) {
                                        CommonAlertDialog.showAlert(activity, failedMessage);
                                    }

                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {

                            // A transport failure re-enables the button and shows the generic
                            // failure alert; no draft is saved on this path.
                            isClick = true;

                            AppConstants.dismissLoader(activity);
                            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                            t.printStackTrace();
                        }
                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }

            } catch (Exception e) {
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        } catch (Exception e) {
            isClick = true;
            e.printStackTrace();
        }
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra; if the service
     * cannot start, the error is logged and order flow goes on.
     */
    private void AnalyticsLog(String log_msg) {
        try {
            Intent svc = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", log_msg);
            activity.startService(svc);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * A non-empty SAP order id in the body marks success. Without one the server message is shown
     * and the order is saved as a draft. Exceptions are caught and shown as a generic failure.
     */
    private void placeorderResponse(retrofit2.Response<ResponsePlaceorderModel> response, V2RequestPlaceModel mRequestPlaceModel) {

        try {
            if (response != null && response.body() != null) {
                ResponsePlaceorderModel placeorderModel = response.body();
                // Keeps the last parsed response in the addNewOrder field.
                addNewOrder = placeorderModel;
                if (placeorderModel != null) {

                    final String orderId = placeorderModel.getOrderIdSAP();
                    String pickupCode = "";
                    // A missing or blank pickup code becomes "", so the acknowledgement always
                    // gets a non-null pickup code.
                    if (!TextUtils.isEmpty(placeorderModel.getPickupCode())) {
                        pickupCode = placeorderModel.getPickupCode().trim();
                    }
                    String resoponseMsg = placeorderModel.getResponseMessage();
                    if (!TextUtils.isEmpty(orderId)) {
                        final String mOrderId = orderId.trim();
                        final String pickupId = pickupCode.trim();

                        MyLog.showLogE(TAGG, "order summary trade flag" + flag);
                        // Orders that came from a named request first update that request's
                        // status; STO orders and those with no flag go straight to the
                        // acknowledgement screen.
                        if (flag != null && !TextUtils.isEmpty(flag) && !flag.equalsIgnoreCase("STO")) {
                            int i = -1;
                            // The lowercase flag is mapped to a case number. Any other value
                            // leaves i at -1, so no status update runs and only the loader is
                            // dismissed, which leaves the summary on screen.
                            switch (flag.toLowerCase()) {
                                case "draft":
                                    i = 0;
                                    break;
                                case "mergerequest":
                                    i = 1;
                                    break;
                                case "newrequest":
                                    i = 2;
                                    break;
                                case "favourite":
                                    i = 3;
                                    break;
                            }

                            // Every matched case sends its status through updateNewRequest, and
                            // that method opens the acknowledgement screen once the mutation
                            // returns data.
                            switch (i) {
                                case 0: //draft: mark the request as inactive
                                    updateNewRequest(mOrderId, requestId, "INACTIVE", mRequestPlaceModel, pickupId);
                                    break;
                                case 1: //merged request: mark each retailer's request as completed
                                    if (addRetailerModelArrayList != null) {

                                        // Each retailer's own order id is parsed into the
                                        // requestId field and sent as COMPLETED. If the parse
                                        // fails, the id left from the previous retailer or the
                                        // arguments is sent again, and each successful mutation
                                        // replaces the container with a new acknowledgement.
                                        for (V2AddRetailerModel v2AddRetailerModel : addRetailerModelArrayList) {
                                            try {
                                                requestId = Integer.parseInt(v2AddRetailerModel.getOrderId());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            updateNewRequest(mOrderId, requestId, "COMPLETED", mRequestPlaceModel, pickupId);
                                        }

                                    }
                                    break;

                                case 2: //new request: mark the request as completed
                                case 3: //favourite: mark the request as completed
                                    updateNewRequest(mOrderId, requestId, "COMPLETED", mRequestPlaceModel, pickupId);
                                    break;
                            }
                            AppConstants.dismissLoader(activity);
                        } else {
                            Bundle args = new Bundle();
                            Fragment orderAcknowledgeFragmentV2 = new OrderAcknowledgeFragmentV2();
                            args.putString("orderId", mOrderId);
                            args.putString("pickupCode", pickupId);
                            // The acknowledgement receives the SAP order id, the trimmed pickup
                            // code, the total quantity and the full request model.
                            args.putFloat("quantity", (float)totalquantity);
                            args.putParcelable(OrderAcknowledgeFragmentV2.EXTRA_KEY_RequestPlaceModel, mRequestPlaceModel);

                            orderAcknowledgeFragmentV2.setArguments(args);
                            // commitAllowingStateLoss lets the replacement go through even if the
                            // response arrives after the activity has saved its state.
                            activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, orderAcknowledgeFragmentV2).commitAllowingStateLoss();

                            AppConstants.dismissLoader(activity);

                        }
                    } else {
                        // An empty order id is treated as a rejected order: the server's message
                        // is shown when it is present and not the text "null", and the order is
                        // then saved as a draft.
                        activity.runOnUiThread(() -> {
                            AppConstants.dismissLoader(activity);
                            if (!TextUtils.isEmpty(resoponseMsg) && !"null".equalsIgnoreCase(resoponseMsg)) {
                                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed1) + "\n" + resoponseMsg);
                            } else {
                                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                            }
                            // The draft is saved after the alert is shown; for STO orders
                            // saveToDraftApi returns without saving.
                            saveToDraftApi(mRequestPlaceModel);
                        });
                    }
                } else {
                    activity.runOnUiThread(() -> {
                        AppConstants.dismissLoader(activity);
                        CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                        saveToDraftApi(mRequestPlaceModel);
                    });
                }
            } else {
                // A missing response or body shows the generic failure and saves no draft.
                AppConstants.dismissLoader(activity);
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            AppConstants.dismissLoader(activity);
            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
        }

    }

    /**
     * Used for HTTP 500. It shows the server's responseMessage when it can be parsed and then
     * always calls saveToDraftApi, whichever branch ran.
     */
    private void showErrorAndMoveToDraft(retrofit2.Response<ResponsePlaceorderModel> response, V2RequestPlaceModel mRequestPlaceModel) {
        try {
            if (response != null) {

                String failedMessage = activity.getResources().getString(R.string.order_failed);
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    String mResoponseMsg = jsonObject.getString("responseMessage");
                    if (!TextUtils.isEmpty(mResoponseMsg) && !"null".equals(mResoponseMsg))
                        CommonAlertDialog.showAlert(activity, failedMessage + "\n" + mResoponseMsg);
                    else
                        CommonAlertDialog.showAlert(activity, failedMessage);
                } catch (Exception e) {
                    CommonAlertDialog.showAlert(activity, failedMessage);
                }
            } else {
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception e) {
            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
        }
        saveToDraftApi(mRequestPlaceModel);
    }

    /**
     * Marks the originating request with the given status through an AppSync mutation keyed by the
     * dealer's SAP code, the request id and the SAP order id, and opens the acknowledgement screen
     * once the mutation returns data.
     */
    private void updateNewRequest(final String orderId, int requestId, String status, V2RequestPlaceModel mRequestPlaceModel, final String pickupId) {

        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        final UpdateRequestStatusMutation updateRequestStatusMutation = UpdateRequestStatusMutation.builder()
                .sapCode(preferences.getSapCode())
                .requestId(requestId)
                .orderIdSap(orderId)
                .status(status)
                .build();

        // Offline, the acknowledgement is shown at once with a null order id, and execution then
        // goes on to enqueue the mutation below.
        if (!AppConstants.isConnectionAlive(activity)) {
            AppConstants.dismissLoader(activity);
            Bundle args = new Bundle();
            Fragment orderAcknowledgeFragment = new OrderAcknowledgeFragmentV2();
            args.putString("orderId", null);
            args.putString("pickupCode", pickupId);
            orderAcknowledgeFragment.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, orderAcknowledgeFragment).commit();

        }

        mAWSAppSyncClient.mutate(updateRequestStatusMutation).enqueue(new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
                AppConstants.dismissLoader(activity);

                // Only a response with data opens the acknowledgement; a response without data
                // just dismisses the loader and leaves the summary in place.
                if (response.data() != null) {

                    Bundle args = new Bundle();
                    Fragment orderAcknowledgeFragment = new OrderAcknowledgeFragmentV2();
                    args.putString("orderId", orderId);
                    args.putString("pickupCode", pickupId);
                    args.putFloat("quantity", (float)totalquantity);
                    args.putParcelable(OrderAcknowledgeFragmentV2.EXTRA_KEY_RequestPlaceModel, mRequestPlaceModel);

                    orderAcknowledgeFragment.setArguments(args);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, orderAcknowledgeFragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
            }
        });
    }

    /**
     * Callback for an AddNewOrderMutation: a failure dismisses the loader and a response does
     * nothing.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
        }

        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
        }
    };

    /**
     * On an AddNewOrderMutation response it posts to the UI thread, shows the saved-as-draft toast
     * when there is data, and then reopens the order tabs.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> callback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                // The tabs are reopened only when a fragment tagged "FRAGMENT_ORDER_TABS" exists,
                // and they are replaced through that fragment's parent manager with the "1.2"
                // instance.
                Fragment orderFrag = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (orderFrag != null) {
                    FragmentTransaction ft = orderFrag.getParentFragmentManager().beginTransaction();
                    ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    ft.commit();
                }
            });
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
        }
    };

    /**
     * Resubmits a failed order as a draft through the V2 draft endpoint, reusing the same request
     * object, and then returns the user to the order tabs.
     */
    private void saveToDraftApi(V2RequestPlaceModel mRequestPlaceModel) {
        if (isFromSto)
            return;
        // An existing request id is attached as the draft's order id; for example requestId 42
        // becomes "42", while 0 or -1 leaves it unset.
        if (requestId != -1 && requestId != 0)
            mRequestPlaceModel.setOrderId(requestId + "");
        mRequestPlaceModel.setDrafts(true);
        // Both flags are set on the shared model object, so any later use of mRequestPlaceModel
        // sees it as a failed-order draft.
        mRequestPlaceModel.setFailedOrderDraft(true);
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                Gson gson = new Gson();
                String value = gson.toJson(mRequestPlaceModel);
                Log.d("", "saveToDraftApi() returned: " + value);
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).saveToDraftV2("Bearer " + preferences.getAccessToken(), mRequestPlaceModel).enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                        AppConstants.dismissLoader(activity);
                        Fragment orderFrag = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        int responseCode = response.code();
                        // 200 and 201 are handled the same way: with a body and an existing tabs
                        // fragment the tabs are replaced with the "1.2" instance. Any other code
                        // only dismisses the loader.
                        switch (responseCode) {
                            case 200:
                                if (response.body() != null && orderFrag != null) {
                                    FragmentTransaction ft = orderFrag.getParentFragmentManager().beginTransaction();
                                    ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                    ft.commit();
                                }
                                break;
                            case 201:
                                if (response.body() != null && orderFrag != null) {
                                    FragmentTransaction ft = orderFrag.getParentFragmentManager().beginTransaction();
                                    ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                    ft.commit();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }

        } catch (Exception e) {
            // A failure before or during the enqueue dismisses the loader and is logged; the user
            // sees no alert from this method.
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * One AppSync client is shared by the status mutation and both credit queries; prepareControls
     * or updateNewRequest creates it on first use.
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Online, it asks the network for the credit information of mRetailerCode. With no connection,
     * or when the network returns neither data nor errors, it falls back to the cached copy.
     */
    private void getCashCreditDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            // This query has no sapCode set, and it is the key that later store writes use for the
            // fetched data.
            getCreditinformationQuery = GetCreditinformationQuery.builder().build();
            // NETWORK_ONLY skips the local cache, so a refresh always shows the server's current
            // figures.
            mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                            if (response.data() != null) {

                                if (response.data().getCreditinformation() != null) {
                                    getCreditinformation = response.data().getCreditinformation();
                                    GetCreditinformationQuery.Data data1 = new GetCreditinformationQuery.Data(getCreditinformation);
                                    // The fetched figures are written to the local store under the
                                    // query built above, with no callback, before the card is
                                    // updated.
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data1).enqueue(null);
                                    showCreditCard();

                                } else if (response.data().getCreditinformation() == null && !response.hasErrors()) {
                                    getCashCreditDetailsOffline();

                                } else if (response.hasErrors()) {
                                    activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                if (new RefreshToken(activity).generateToken() != null) {
                                                    getCashCreditDetails();
                                                }
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        }
                    });
        } else {
            // With no connection, cached figures are shown instead of a network request.
            getCashCreditDetailsOffline();
        }
    }

    /**
     * Reads the credit information from the AppSync cache only. If it is found it is written back
     * and shown, and a 401 error triggers a token refresh followed by a network retry.
     */
    private void getCashCreditDetailsOffline() {
        activity.runOnUiThread(() -> {
        });
        getCreditinformationQuery = GetCreditinformationQuery.builder().build();
        // The offline read is keyed by mRetailerCode, so the cached figures it finds belong to
        // the retailer.
        mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                        if (response.data() != null) {

                            if (response.data().getCreditinformation() != null) {
                                getCreditinformation = response.data().getCreditinformation();
                                GetCreditinformationQuery.Data data1 = new GetCreditinformationQuery.Data(getCreditinformation);
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data1).enqueue(null);
                                showCreditCard();

                            } else if (response.hasErrors()) {
                                activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            if (new RefreshToken(activity).generateToken() != null) {
                                                // The retry goes to the network path, which may come
                                                // back here if the result is again empty.
                                                getCashCreditDetails();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                    }
                });
    }

    /**
     * Posts the update to the UI thread because it is called from AppSync callbacks. It logs the
     * outstanding amount, and any exception from applying the figures is caught and logged.
     */
    private void showCreditCard() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {

                    GetCreditinformationQuery.GetCreditinformation summaryData = this.getCreditinformation ;
                    if (summaryData != null) {
                        MyLog.showLogD("", "showCreditCard() returned: " + summaryData.outStandingAmount());
                    }

                    setCreditInformationDetails();

                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });
        }
    }

    /**
     * Parses the available-credit string to a double, narrows it to a float and shows it; for
     * example "2500.75" shows as 2500.75. A null value shows "-". A non-numeric value throws,
     * which showCreditCard catches.
     */
    private void setCreditInformationDetails() {

        if (getCreditinformation.avaliableCreditLimit() != null) {
            float mAvaliableCreditLimit = Double.valueOf(getCreditinformation.avaliableCreditLimit()).floatValue();
            textView_available_credit_value.setText(mAvaliableCreditLimit + "");
        } else {
            textView_available_credit_value.setText("-");
        }
        if (getCreditinformation.netValue() != null) {
            // strAmount is built as HTML, with the rupee sign and formatted net value wrapped in
            // bold tags; a null net value puts "-" in place of the amount.
            strAmount = activity.getResources().getString(R.string.label_pay) + " " + "<b>" + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedAmount(getCreditinformation.netValue()) + " " + "</b>" + activity.getResources().getString(R.string.label_slab_today);
        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " " + "<b>" + activity.getResources().getString(R.string.rupee) + "- " + "</b>" + activity.getResources().getString(R.string.label_slab_today);
        }
    }

    private String shipToCode, shipToName;

    /**
     * Three controls lead back to the edit screen. Place order is guarded by the connection check
     * and isClick. The heart icon toggles the favourite state, and refresh loads credit figures.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_edit_order:
                editOrder();
                break;

            case R.id.button_place_order:
                MyLog.showLogE(TAGG, "button_place_order");
                // isClick is cleared before placeOrder runs, so a second tap while the request is
                // pending is only logged.
                if (activity != null && AppConstants.isConnectionAlive(activity)) {
                    if (isClick) {
                        isClick = false;
                        placeOrder();
                    } else {
                        MyLog.showLogD("login", "click again");
                    }
                } else {
                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                }
                break;

            case R.id.icon_order_favourite:
                // The icon image follows the new favourite state, which placeOrder reads when it
                // builds the request.
                if (isPlaceOrderFav) {
                    isPlaceOrderFav = false;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    isPlaceOrderFav = true;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
                MyLog.showLogE("isPlaceOrderFavClick","" + isPlaceOrderFav);
                break;

            case R.id.view_order:
                editOrder();
                break;

            case R.id.textView_order:
                editOrder();
                break;

            // Logs the credit-info analytics event and then fetches the figures for the first
            // retailer's code.
            case R.id.text_refresh:

                text_refresh.setVisibility(View.VISIBLE);
                AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                getCashCreditDetails();
                break;


        }
    }

    /**
     * Editing pops this fragment off the parent back stack, which returns to the screen beneath
     * it.
     */
    private void editOrder() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Measures the status card once after its first layout pass, because its height is not known
     * when onCreateView runs.
     */
    private void calculatePlaceOfStickyBar(View view) {

        CardView layout = (CardView) view.findViewById(R.id.cardviewStatus);

        ViewTreeObserver vto = layout.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = layout.getViewTreeObserver();
                // The listener removes itself so that the height is recorded only once.
                obs.removeOnGlobalLayoutListener(this);
                layout.getMeasuredWidth();
                height_of_progress_status = layout.getMeasuredHeight();

            }

        });
    }

    /**
     * Swaps between the two sticky-bar cards as the ScrollView scrolls past the status card.
     */
    private void setUIOfStickyBar(View view) {

        CardView stickybarCard = (CardView) view.findViewById(R.id.stickybarCard);
        CardView stickybarCard2 = (CardView) view.findViewById(R.id.stickybarCard2);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);

        ViewTreeObserver vto = scrollView.getViewTreeObserver();

        vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // The check is posted to a Handler, so the scroll position is read after the
                // current scroll callback has returned.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.getScrollX();
                        int scrollY = scrollView.getScrollY();

                        // swap to the second sticky bar once the status card has scrolled past
                        int total_height = lay_height + height_of_progress_status;
                        // For example, with lay_height 0 and a measured status card of 240 px, a
                        // scrollY of 240 or more hides the first bar and shows the second, and
                        // anything below 240 shows the first bar again.
                        if (scrollY >= total_height) {
                            stickybarCard.setVisibility(View.INVISIBLE);
                            stickybarCard2.setVisibility(View.VISIBLE);
                        } else if (scrollY < total_height) {
                            stickybarCard.setVisibility(View.VISIBLE);
                            stickybarCard2.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

}
