package com.ralsazo.oua.views.bpddevelopments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.BundleAdapterBpd;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.DistributorDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetDeliveryWindowResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.RequestFavouriteVehicleNumber;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdGetDriverOnboarding;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseTruckFav;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BpdPlaceOrderFragment extends Fragment {
    private TextView ViewAllRetailers;
    private BundleAdapterBpd adapter;
    private RetailerAdapter retailerAdapter;
    private AppSharedPreferences preferences;
    String customerCode="";

    private AutoCompleteTextView vehilenotextview;
    private List<String> trucknumberspinnerlist;
    boolean isnewCallForRetailer=true;
    private ArrayList<TruckItem> trucklist = new ArrayList<>();

    private String bpdCode, dateOne, dateTwo, dateThree;
    private ArrayList<CommonSearchModel> distributorItemListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNumberListCommonSearch = new ArrayList<>();
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    private AppCompatActivity activity;
    private String deliveryDate;
    private String deliveryTimeName;
    private String deliveryTime;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    RelativeLayout orderForLayout;
    private TextView textView_distributor_to;
    private List<DistributorDetails> distributorDetailsArrayList = new ArrayList<>();

    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    private String shipToCode = "";
    private String distributorName = "";
    private String distributorCode = "";

    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    String selectedDeliverDate = "";

    boolean getBundleListDone = false;

    private void getdistributorItemList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Log.e("loader calling",activity+"");
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The access token is sent as a Bearer authorization header. The request is scoped
                // by bpdCode and shipToCode as they are set when this is called.
                Call<List<DistributorDetails>> responseCall = apiInterface.getDistributorDetails("Bearer " + preferences.getAccessToken(), bpdCode,shipToCode);
                responseCall.enqueue(new Callback<List<DistributorDetails>>() {
                    @Override
                    public void onResponse(Call<List<DistributorDetails>> call, Response<List<DistributorDetails>> response) {
                        Log.e("loader calling","onResponse" );

                        // Both lists are emptied before the status code is checked, so a non-200
                        // or failed parse leaves them empty rather than holding the previous data.
                        distributorDetailsArrayList.clear();
                        distributorItemListCommonSearch.clear();
                        boolean distributorDefaultFound = false;
                        try {
                            Log.e("loader calling","inside try"+response.code() );

                            if (response.code() != 200) {
                                response.body();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    MyLog.showLogE("datadistributor", response.body() + "");
                                    List<DistributorDetails> details = response.body();
                                    if (details != null) {
                                        distributorItemListCommonSearch = new ArrayList<>();
                                        distributorDetailsArrayList.addAll(response.body());

                                        for (int i = 0; i < distributorDetailsArrayList.size(); i++) {
                                            DistributorDetails dtl = distributorDetailsArrayList.get(i);
                                            // Each search entry stores its position i, so a picked
                                            // name maps back to the same index in
                                            // distributorDetailsArrayList.
                                            distributorItemListCommonSearch.add(new CommonSearchModel(dtl.getDistributorName(), i));
                                            // If several distributors are flagged default, the
                                            // loop keeps the last one for name, code and label.
                                            if (dtl.isDefault()) {
                                                distributorName = dtl.getDistributorName();
                                                distributorCode = dtl.getDistributorCode();
                                                textView_distributor_to.setText(distributorName);
                                                distributorDefaultFound = true;
                                            }
                                        }
                                        // The retailer list is only loaded or refreshed once a
                                        // default distributor is known; with no default flagged,
                                        // nothing below runs.
                                        if (distributorDefaultFound) {

                                            // The retailer list is fetched only when nothing is
                                            // loaded yet. Otherwise the existing list is reused
                                            // and its selections are cleared, so picks made under
                                            // the previous distributor are not carried over.
                                            if(wrapperListToBeShown.size()==0) {
                                                isnewCallForRetailer=true;
                                                getRetailerMasterDataV2(isnewCallForRetailer);
                                                showingRetailerListVisibilty();
                                            }else {
                                                if(wrapperListToBeShown.size()==0) {
                                                    getRetailerMasterDataV2(true);
                                                }
                                                orderForLayout.setVisibility(View.VISIBLE);
                                                ViewAllRetailers .setVisibility(View.VISIBLE);
                                                clearAllRetailerListSelection();
                                                // The adapter is created only on first use. Later
                                                // passes just notify it so the existing list view is
                                                // kept.
                                                if (!wrapperListToBeShown.isEmpty()) {
                                                    if (retailerAdapter != null) {
                                                        retailerAdapter.notifyDataSetChanged();
                                                    } else {
                                                        setRetailerAdapter(wrapperListToBeShown,singleton.getNoOfPersonnaSelecetd());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("response","error");
                            MyLog.showLogE("error1234", e.getMessage());
                        } finally {
                            Log.e("response","finally");
                            // The loader is dismissed on every response path, including errors and
                            // exceptions, because this finally block wraps all handling.
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DistributorDetails>> call, Throwable t) {
                        Log.e("loader calling",t+"onFailure" );
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                Log.e("loader calling","no internet" );
                MyLog.showLogE("no internet","no123");
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("4532", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }



    /**
     * When calledFromServiceResponse is true, the loader is left showing after the response so a
     * following call can keep it up. onFailure always dismisses it.
     */
    private void getBundlelist(boolean calledFromServiceResponse) {

        Log.d("abcd421", "onResponse: ");
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // Bundles are requested for the selected member type's SAP code and the stored ship-to
            // code. This differs from the shipToCode field used for distributors.
            Call<List<ResponseEnterSale>> responseCall = apiInterface.getResponseBundle("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCodeSelectedMemberType(""), preferences.getShipToCode());
            responseCall.enqueue(new Callback<List<ResponseEnterSale>>() {
                @Override
                public void onResponse(Call<List<ResponseEnterSale>> call, Response<List<ResponseEnterSale>> response) {
                    try {
                // The retailer fetch starts on every response, before the status code is checked.
                // With no saved order reference and an empty cart, it is forced to a fresh call.
                // Otherwise the current isnewCallForRetailer value is passed through.
                if(TextUtils.isEmpty(preferences.getOrderRefNo()) && preferences.getCartCount()<=0 ){
                isnewCallForRetailer=true;
                getRetailerMasterDataV2(isnewCallForRetailer);
                }else{
                getRetailerMasterDataV2(isnewCallForRetailer);
                }
                        if (response.code() != 200) {
                            response.body();
                            MyLog.showLogE("bundledata123", response+"");
                            AppConstants.showError(activity,response.code(),null);
                        }
                        else {
                            if (response.body() != null) {
                                // An empty body leaves the previous bundles and getBundleListDone
                                // unchanged. The flag becomes true only after a non-empty 200
                                // response.
                                if (!response.body().isEmpty()){
                                    Gson gson = new Gson();
                                    String responseData = gson.toJson(response.body());
                                    MyLog.showLogE("bundledata12345", "" + responseData);
                                    responseBundleArrayList.clear();
                                    responseBundleArrayList.addAll(response.body());
                                    // This assumes adapter was created beforehand. A null adapter
                                    // throws here, the catch logs it, and the finally block still
                                    // runs.
                                    adapter.notifyDataSetChanged();
                                    getBundleListDone=true;
                                }
                            }
                        }

                    } catch (Exception e) {

                        MyLog.showLogE("error", e.getMessage());
                    } finally {
                        if (!calledFromServiceResponse) {
                            AppConstants.dismissLoader(activity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ResponseEnterSale>> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });

        } else {
            MyLog.showLogE("no internet","no123");
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }



    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteVehicleNumber requestFavouriteVehicleNumber = new RequestFavouriteVehicleNumber();
                // Favourite trucks are requested by the plain SAP code, not the member-type SAP
                // code used by the bundle and driver calls.
                requestFavouriteVehicleNumber.setSapCode(preferences.getSapCode());


                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseTruckFav> responseCall = apiInterface.favouriteTruckNumber("Bearer " + preferences.getAccessToken(), requestFavouriteVehicleNumber);
                responseCall.enqueue(new Callback<ResponseTruckFav>() {
                    @Override
                    public void onResponse(Call<ResponseTruckFav> call, Response<ResponseTruckFav> response) {
                        try {
                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }

                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getTrcuklist() != null) {
                                    // The truck list is replaced by the server list. Entries in
                                    // truckNumberListCommonSearch are appended and never cleared
                                    // here, so each index i refers to a position in this newly
                                    // assigned list.
                                    trucklist = response.body().getTrcuklist();
                                    if (trucklist != null && trucklist.size() > 0) {
                                        int i = -1;
                                        for (TruckItem truckItem : trucklist) {
                                            i++;
                                            truckNumberListCommonSearch.add(new CommonSearchModel(truckItem.getTruckNumber(), i));
                                        }
                                    }
                                    // The autocomplete is built from trucknumberspinnerlist, not
                                    // from trucklist. It is attached only when that list already
                                    // holds entries.
                                    if (trucknumberspinnerlist.size() > 0) {
                                        TruckAutoCompleteAdapter provideAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                        // A threshold of 1 shows suggestions after the first typed
                                        // character.
                                        vehilenotextview.setThreshold(1);
                                        vehilenotextview.setAdapter(provideAdapter);

                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTruckFav> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }


    private void getDeliveryTime() {
        // customerCode keeps its previous value when the preference is empty, so the request uses
        // the last known code, starting from the empty string.
        if(preferences!=null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<GetDeliveryWindowResponse>> responseCall = apiInterface.getDeliverWindowList("Bearer " + preferences.getAccessToken(),customerCode);
                responseCall.enqueue(new Callback<List<GetDeliveryWindowResponse>>() {
                    @Override
                    public void onResponse(Call<List<GetDeliveryWindowResponse>> call, Response<List<GetDeliveryWindowResponse>> response) {
                        try {
                            Log.e("delivery windoe api","inside try response code"+response.code()+" "+String.valueOf(response.body()) );

                            if (response.code() != 200) {
                                response.body();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body() != null) {
                                        // Time slots are redrawn only for a non-empty list. An
                                        // empty response keeps the earlier slots in
                                        // deliveryTimeLists.
                                        if (!response.body().isEmpty()){
                                            deliveryTimeLists = response.body();
                                            displayTimeSlot();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                            Log.e("driver api","internal catch"+e.getMessage() );
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetDeliveryWindowResponse>> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("delivery api","catch"+e.getMessage() );
            MyLog.showLogE("error", e.getMessage());
        }
    }


    private void getDriverList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // Drivers are looked up by the selected member type's SAP code. The empty-string
                // argument is passed to the preference getter as given.
                Call<ResponseBpdGetDriverOnboarding> responseCall = apiInterface.getBpdDriverOnboardingList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                responseCall.enqueue(new Callback<ResponseBpdGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseBpdGetDriverOnboarding> call, Response<ResponseBpdGetDriverOnboarding> response) {
                        try {
                            Log.e("driver api","inside try response code"+response.code()+" "+String.valueOf(response.body()) );

                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getList() != null) {
                                    // The driver list is replaced by the server list.
                                    getDriverLists = response.body().getList();
                                    if (getDriverLists != null && getDriverLists.size() > 0) {
                                        int i = -1;
                                        // Name and mobile-number search entries share the same
                                        // index i, so a pick in either list resolves to the same
                                        // driver in getDriverLists.
                                        for (GetDriverList getDriverList : getDriverLists) {
                                            i++;
                                            driverNameListCommonSearch.add(new CommonSearchModel(getDriverList.getDriverName(), i));
                                            driverNumberListCommonSearch.add(new CommonSearchModel(getDriverList.getDriverMobileNumber(), i));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                            Log.e("driver api","internal catch"+e.getMessage() );
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBpdGetDriverOnboarding> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("driver api","catch"+e.getMessage() );
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Every date button stores the chosen date in both deliveryDate and selectedDeliverDate. It
     * then clears the slot name and time so a slot chosen for another date is not submitted, and
     * redraws the bundles and slots for the new date.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                selectedDeliverDate = deliveryDate;
                Log.e("---------dateOne",dateOne);
                // The slot must be cleared before displayTimeSlot runs so the redraw starts with
                // no slot selected.
                deliveryTimeName=null;
                deliveryTime=null;
                showingBundle();
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                selectedDeliverDate = deliveryDate;
                Log.e("---------dateTwo",dateTwo);
                deliveryTimeName=null;
                showingBundle();
                deliveryTime=null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                selectedDeliverDate = deliveryDate;
                Log.e("---------dateThree",dateThree);
                deliveryTimeName=null;
                showingBundle();
                deliveryTime=null;
                displayTimeSlot();
                break;
            case R.id.vehiclefav_icon:
                setFavTruck();
                break;
            // The bundle view is refreshed immediately after the calendar is shown, not after a
            // date is picked from it.
            case R.id.order_calendar_holder:
                displayCalendar();
                showingBundle();
                break;

        }

    }

}
