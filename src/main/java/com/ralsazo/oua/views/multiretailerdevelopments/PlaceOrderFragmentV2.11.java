package com.ralsazo.oua.views.multiretailerdevelopments;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetDraftOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRequestsByOrderIdQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Order-placement screen that rebuilds its state (product, ship-to, vehicle, driver and retailer
 * rows) from a stored request, either passed in a Bundle or fetched by order id.
 */
public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {
    private AppCompatActivity activity;
    LinearLayout linearLayoutShipToHolder;
    private FlexboxLayout flexBoxLayout;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    private String userFullNameParam, requestId;
    private String productType, productAlias, shipToCode = null, shipToName, vehicleType, setDriverMobileNumber = "", setDriverName = "", vehicleNumber;
    private String sapCode;
    private boolean isFavTruckNumber = false;
    private boolean isparchiConsent = false;
    private CheckBox parchi_concent_check;
    private List<String> list;
    private double totalOrderQuantity = 0;
    private boolean isPlaceOrderFav = false;
    private RadioButton radio_ultraTech_vehicle, radio_own_vehicle;
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    boolean isSelfAvailableWithFlag = false;
    GetRequestsByOrderIdQuery getRequestsByOrderIdQuery;

    /**
     * Refreshes the sticky bar and consent checkbox on the UI thread, then selects the vehicle
     * mode from the draft's delivery vehicle type.
     */
    private void updateUIFromBundle(GetDraftsOrdersBySapcodeNewQuery.List orderBasedOnSapcode) {
        activity.runOnUiThread(() -> {
            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");
            if (isparchiConsent) {
                parchi_concent_check.setChecked(true);
            } else {
                parchi_concent_check.setChecked(false);
            }
            if (productType != null) {
                if (!productType.equals("")) {

                }
            }
            if (orderBasedOnSapcode != null) {
                vehicleType = orderBasedOnSapcode.deliveryVehicleType();
                updateStickyBar("vehicle");
                // Vehicle type "1" selects own vehicle and "2" selects the UltraTech vehicle. Any
                // other number changes neither radio button, and a non-numeric value is only
                // logged.
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    try {
                        int type = Integer.parseInt(vehicleType);
                        if (type == 1) {
                            radio_own_vehicle.setChecked(true);
                            setUpOwnVehicle();
                        }
                        if (type == 2) {
                            radio_ultraTech_vehicle.setChecked(true);
                            setUpUltratechvehicle();
                        }

                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Restores a request from the JSON stored under "object" in the bundle. The "flag" entry is
     * passed on when a self row has to be added.
     */
    public void loadNewRequestOrderBundle(Bundle bundle) {
        // Gson maps the JSON straight onto the generated query type, so the bundle has to hold
        // that class's serialized form.
        GetRequestsByOrderIdQuery.GetRequestsByOrderId data = new Gson().fromJson(bundle.getString("object"), GetRequestsByOrderIdQuery.GetRequestsByOrderId.class);
        if (data != null) {
            String id = null;
            if (data.orderId() != null) {
                id = data.orderId();
            } else {
                id = "";
            }
            ArrayList<String> reqOrderIdList = new ArrayList<>();
            // A request can cover several orders, stored as a comma-separated id list. For
            // example, "A1, B2" becomes ["A1", "B2"] after trimming.
            if (id != null && id.contains(",")) {
                String[] strOrderList = id.split(",");
                for (int i = 0; i < strOrderList.length; i++) {
                    reqOrderIdList.add(strOrderList[i].trim());
                }
            } else if (id != null) {
                reqOrderIdList.add(id.trim());
            }
            productType = data.productType();
            productAlias = data.productAlias();
            shipToCode = data.shippingLocation();
            shipToName = data.shippingLocationValue();
            if (data.vehicleDetails() != null) {
                vehicleType = data.deliveryVehicleType();
                vehicleNumber = data.vehicleDetails().vehicleNumber();
                setDriverName = data.vehicleDetails().driverName();
                setDriverMobileNumber = data.vehicleDetails().driverMobileNumber();
                isFavTruckNumber = data.vehicleDetails().isFav() == null ? false : data.vehicleDetails().isFav();

            }
            if (data.endUserOfMaterial() != null) {
                // End-user contact fields live in static fields on the adapter class, so every
                // adapter instance sees the values set here until they are overwritten.
                AddRetailersAdapterV2.endUserContactDetail = data.endUserOfMaterial().mobileNumber();
                AddRetailersAdapterV2.endUserDesc = data.endUserOfMaterial().contactPerson();
                AddRetailersAdapterV2.endUserId = String.valueOf(data.endUserOfMaterial().code());
            }
            if (data.orderAddressDetails() != null) {
                if (data.orderAddressDetails().size() > 0) {
                    // When the first address row is not the user's own order, a self row is added
                    // to the list before the server rows. With exactly four server rows, the
                    // contact page is not opened.
                    if (!data.orderAddressDetails().get(0).selfOrder()) {
                        isSelfAvailableWithFlag = false;
                        boolean shoNavigateOnContactPage = data.orderAddressDetails().size() != 4;
                        addSelfDataIntoTheList(bundle.getString("flag"), shoNavigateOnContactPage);
                    } else {
                        isSelfAvailableWithFlag = true;
                    }
                    // Rows are appended to the existing list and quantities are added to the
                    // running total. Neither is cleared here, so loading twice duplicates rows and
                    // doubles the total.
                    for (int addrData = 0; addrData < data.orderAddressDetails().size(); addrData++) {
                        GetRequestsByOrderIdQuery.OrderAddressDetail orderAddressDetail = data.orderAddressDetails().get(addrData);
                        String wholeAddress = computeWholeAddress(orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode());
                        ArrayList<V2AddRetailerModel> v2AddRetailerModels = addRetailerModelArrayList;
                        // Each row takes the order id at its own position, so the comma list must
                        // hold at least as many ids as there are address rows. The row counts as
                        // having an address only when the combined address string is non-empty.
                        V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(orderAddressDetail.customerName() == null ? userFullNameParam : orderAddressDetail.customerName(), orderAddressDetail.customerCode(), "MT", orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode(), orderAddressDetail.orderQuantity() + "", orderAddressDetail.mobNumber(), true, new ArrayList<>(), orderAddressDetail.shipTo(), wholeAddress, true, reqOrderIdList.get(addrData), data.orderAddressDetails().get(addrData).favoriteAddress(), data.orderAddressDetails().get(addrData).selfOrder(), wholeAddress != null && !wholeAddress.equals(""), false);
                        v2AddRetailerModels.add(v2AddRetailerModel);
                        if (orderAddressDetail.orderQuantity() != null) {
                            if (orderAddressDetail.orderQuantity() != null && !orderAddressDetail.orderQuantity().equals("") && !orderAddressDetail.orderQuantity().equals("null")) {
                                totalOrderQuantity += orderAddressDetail.orderQuantity();
                            }

                        }

                    }
                } else {
                    // With no address rows, or a null list, only the self row is added and the
                    // contact page is opened.
                    isSelfAvailableWithFlag = false;
                    addSelfDataIntoTheList("newRequest", true);
                }
            } else {
                isSelfAvailableWithFlag = false;
                addSelfDataIntoTheList("newRequest", true);
            }
            // The first id in the list identifies the request as a whole.
            requestId = reqOrderIdList.get(0);
            isparchiConsent = data.parchiConsent();
            isPlaceOrderFav = data.favourite();
            // The sticky bar and vehicle radios are refreshed before the remote lookups start.
            // Those lookups fill pin codes, end user, master data, trucks and drivers.
            getPinCodes();
            updateUIFromNewRequest(data);
            endUserMaterialApi();
            getMasterData();
            // Connectivity is checked separately for each call, but the no-internet toast is shown
            // only once, for the truck lookup.
            if (AppConstants.isConnectionAlive(activity)) {
                getTruckNumber();
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
            if (AppConstants.isConnectionAlive(activity)) {
                getDriverList();
            }
        }
    }

    /**
     * Same as updateUIFromNewRequest: refreshes the sticky bar, locks product and ship-to, and
     * selects the vehicle mode from the request.
     */
    private void updateUIFromNewRequestBundle(GetRequestsByOrderIdQuery.GetRequestsByOrderId getRequestsByOrderId) {
        activity.runOnUiThread(() -> {
            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");
            disableModesForNewRequest("product");
            disableModesForNewRequest("shipto");
            if (getRequestsByOrderId != null) {
                vehicleType = getRequestsByOrderId.deliveryVehicleType();
                updateStickyBar("vehicle");
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    try {
                        int type = Integer.parseInt(vehicleType);
                        if (type == 1) {
                            radio_own_vehicle.setChecked(true);
                            setUpOwnVehicle();
                        }
                        if (type == 2) {
                            radio_ultraTech_vehicle.setChecked(true);
                            setUpUltratechvehicle();
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Loads a request by id. When online, it queries the network only for the request data. When
     * offline, it reads only the cached draft order for the same id.
     */
    public void loadNewRequestOrder(String orderId) {
        getRequestsByOrderIdQuery = GetRequestsByOrderIdQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                // The query is scoped by the stored SAP code and the logged-in role. NETWORK_ONLY
                // skips any cached copy.
                mAWSAppSyncClient.query(GetRequestsByOrderIdQuery.builder().orderId(orderId).sapCode(preferences.getSapCode()).userType(AppConstants.getLoggedInUserRole(preferences)).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetRequestsByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRequestsByOrderIdQuery.Data> response) {
                        // This callback runs off the main thread, so screen updates go through
                        // runOnUiThread in the helpers below.
                        if (response.data() != null) {
                            MyLog.showLogE("responseNewReq: ", "" + response.data());
                            GetRequestsByOrderIdQuery.GetRequestsByOrderId data = response.data().getRequestsByOrderId();
                            if (response.data().getRequestsByOrderId() != null) {
                                productType = data.productType();
                                productAlias = data.productAlias();
                                shipToCode = data.shippingLocation();
                                shipToName = data.shippingLocationValue();
                                vehicleType = data.deliveryVehicleType();
                                // Unlike the bundle path, this path reads vehicle details, end
                                // user and address details without null checks.
                                vehicleNumber = data.vehicleDetails().vehicleNumber();
                                AddRetailersAdapterV2.endUserContactDetail = data.endUserOfMaterial().mobileNumber();
                                AddRetailersAdapterV2.endUserDesc = data.endUserOfMaterial().contactPerson();
                                AddRetailersAdapterV2.endUserId = String.valueOf(data.endUserOfMaterial().code());
                                if (data.orderAddressDetails().size() > 0) {
                                    if (!data.orderAddressDetails().get(0).selfOrder()) {
                                        isSelfAvailableWithFlag = false;
                                        // A request with four address rows does not open the
                                        // contact page after the self row is added.
                                        boolean shoNavigateOnContactPage = data.orderAddressDetails().size() != 4;
                                        addSelfDataIntoTheList("newRequest", shoNavigateOnContactPage);
                                    } else {
                                        isSelfAvailableWithFlag = true;
                                    }
                                    for (int addrData = 0; addrData < data.orderAddressDetails().size(); addrData++) {
                                        GetRequestsByOrderIdQuery.OrderAddressDetail orderAddressDetail = data.orderAddressDetails().get(addrData);
                                        String wholeAddress = computeWholeAddress(orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode());
                                        ArrayList<V2AddRetailerModel> v2AddRetailerModels = addRetailerModelArrayList;
                                        // Here every row gets the single request order id and the
                                        // product unit from the response. The bundle path uses
                                        // per-row ids and a fixed "MT".
                                        V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(orderAddressDetail.customerName() == null ? userFullNameParam : orderAddressDetail.customerName(), orderAddressDetail.customerCode(), data.productUnit(), orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode(), orderAddressDetail.orderQuantity() + "", orderAddressDetail.mobNumber(), true, new ArrayList<>(), orderAddressDetail.shipTo(), wholeAddress, true, data.orderId(), data.orderAddressDetails().get(addrData).favoriteAddress(), data.orderAddressDetails().get(addrData).selfOrder(), wholeAddress != null && !wholeAddress.equals(""), false);
                                        v2AddRetailerModels.add(v2AddRetailerModel);
                                        if (orderAddressDetail.orderQuantity() != null) {
                                            if (orderAddressDetail.orderQuantity() != null && !orderAddressDetail.orderQuantity().equals("") && !orderAddressDetail.orderQuantity().equals("null")) {
                                                totalOrderQuantity += orderAddressDetail.orderQuantity();
                                            }

                                        }

                                    }
                                } else {
                                    isSelfAvailableWithFlag = false;
                                    addSelfDataIntoTheList("newRequest", true);
                                }
                                // The request id comes from the whole order id, not from a split
                                // list.
                                requestId = data.orderId();
                                setDriverName = data.vehicleDetails().driverName();
                                setDriverMobileNumber = data.vehicleDetails().driverMobileNumber();
                                // A null favourite flag is treated as not a favourite.
                                isFavTruckNumber = data.vehicleDetails().isFav() != null ? data.vehicleDetails().isFav() : false;
                                isparchiConsent = data.parchiConsent();
                                isPlaceOrderFav = data.favourite();
                                getPinCodes();
                                updateUIFromNewRequest(data);
                                endUserMaterialApi();
                                getMasterData();
                                if (AppConstants.isConnectionAlive(activity)) {
                                    getTruckNumber();
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                                }
                                if (AppConstants.isConnectionAlive(activity)) {
                                    getDriverList();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                        });
                    }
                });
            } else {
                // CACHE_ONLY never goes to the network, so this only finds drafts already cached
                // on the device.
                mAWSAppSyncClient.query(GetDraftOrderByOrderIdQuery.builder().orderId(orderId).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetDraftOrderByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDraftOrderByOrderIdQuery.Data> response) {
                        if (response.data() != null) {
                            GetDraftOrderByOrderIdQuery.GetDraftOrderByOrderId draftOrder = response.data().getDraftOrderByOrderId();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shows the loaded request on the UI thread. Product and ship-to are locked, so a loaded
     * request keeps its original choices, and the vehicle mode is selected from the request.
     */
    private void updateUIFromNewRequest(GetRequestsByOrderIdQuery.GetRequestsByOrderId getRequestsByOrderId) {
        activity.runOnUiThread(() -> {
            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");
            disableModesForNewRequest("product");
            disableModesForNewRequest("shipto");
            if (getRequestsByOrderId != null) {
                // The vehicle type is taken again from the request so that the sticky bar reflects
                // it before the radio buttons change.
                vehicleType = getRequestsByOrderId.deliveryVehicleType();
                updateStickyBar("vehicle");
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    try {
                        int type = Integer.parseInt(vehicleType);
                        if (type == 1) {
                            radio_own_vehicle.setChecked(true);
                            setUpOwnVehicle();
                        }
                        if (type == 2) {
                            radio_ultraTech_vehicle.setChecked(true);
                            setUpUltratechvehicle();
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Disables the selector named by for_, matched ignoring case. "product" locks the product
     * chips and "shipto" locks the ship-to holder. Any other value does nothing.
     */
    private void disableModesForNewRequest(String for_) {
        if (for_.equalsIgnoreCase("product")) {
            flexBoxLayout.setEnabled(false);
        }
        if (for_.equalsIgnoreCase("shipto")) {
            linearLayoutShipToHolder.setEnabled(false);
        }
    }

}
