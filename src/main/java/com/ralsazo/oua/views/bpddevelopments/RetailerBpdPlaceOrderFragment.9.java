package com.ralsazo.oua.views.bpddevelopments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.BundleAdapterBpd;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersDealers;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetDeliveryWindowResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.RequestFavouriteVehicleNumber;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdGetDriverOnboarding;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseTruckFav;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerBpdPlaceOrderFragment extends Fragment {
    /**
     * Set only after a 200 response with at least one bundle. Nothing in this class sets it back
     * to false.
     */
    boolean getBundleListDone = false;
    private AppCompatActivity activity;
    private String dateOne, dateThree, dateTwo;
    private TextView dashLabelShipTo;
    private TextView textView_dealer_ret;
    private List<BPDRetailersDealers> dealersLists;
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private AutoCompleteTextView vehilenotextview;
    private List<String> trucknumberspinnerlist;
    private AppSharedPreferences preferences;
    private ArrayList<CommonSearchModel> dealersListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNumberListCommonSearch = new ArrayList<>();
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    private String deliveryDate;
    private String deliveryTime;
    private String deliveryTimeName;
    private BundleAdapterBpd adapter;
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    private String dealerCode = "";
    String customerCode = "";
    String selectedDeliverDate = "";
    boolean isnewCallForRetailer = true;

    /**
     * Loads the bundle list for the selected member's SAP code and ship-to code into
     * responseBundleArrayList and refreshes the adapter. With no connection it shows a toast and
     * returns before the loader is shown.
     */
    private void getBundlelist(boolean showLoader) {
        Log.d("abcd421", "onResponse: ");
        if (!AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("no internet", "no123");
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            return;
        }
        AppConstants.showLoader(activity);
        RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<List<ResponseEnterSale>> call = service.getResponseBundle("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), preferences.getShipToCode());
        call.enqueue(new Callback<List<ResponseEnterSale>>() {
            @Override
            public void onResponse(Call<List<ResponseEnterSale>> call, Response<List<ResponseEnterSale>> response) {
                try {
                    // Retailer master data is requested on every response, whatever the status
                    // code. When the cart is empty the flag is reset to true first; otherwise the
                    // current value of isnewCallForRetailer is passed as it stands.
                    if (preferences.getCartCount() > 0 )
                    {
                        Log.e("testing","get bundle list if cart count greater than 0");
                        getRetailerMasterDataV2(isnewCallForRetailer);
                    }else {
                        isnewCallForRetailer = true;
                        getRetailerMasterDataV2(isnewCallForRetailer);
                    }

                    // On a non-200 status an error is shown and the current bundle list is left
                    // untouched.
                    if (response.code() != 200) {
                        List<ResponseEnterSale> error = response.body();
                        MyLog.showLogE("bundledata123", "" + response);
                        AppConstants.showError(activity, response.code(), null);

                    } else {
                        List<ResponseEnterSale> responseBundle = response.body();
                        // A null or empty body keeps the earlier rows and leaves getBundleListDone
                        // as it was. The flag only becomes true after a successful, non-empty
                        // load.
                        if (responseBundle != null && !responseBundle.isEmpty()) {
                            Log.e("testing","get bundle list response 200");
                            MyLog.showLogE("bundledata12345", "" + new Gson().toJson(response.body()));
                            // The list is emptied and refilled in place rather than reassigned, so
                            // anything holding this same list reference sees the new rows.
                            responseBundleArrayList.clear();
                            responseBundleArrayList.addAll(response.body());
                            adapter.notifyDataSetChanged();
                            getBundleListDone = true;
                        }
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                } finally {
                    if (!showLoader) {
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
    }

    /**
     * Fetches the favourite trucks for the user's SAP code and fills truckNumberListCommonSearch,
     * then attaches a suggestion adapter to the vehicle number field.
     */
    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteVehicleNumber favouriteVehicleNumberRequest = new RequestFavouriteVehicleNumber();
                favouriteVehicleNumberRequest.setSapCode(preferences.getSapCode());
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseTruckFav> call = service.favouriteTruckNumber("Bearer " + preferences.getAccessToken(), favouriteVehicleNumberRequest);
                call.enqueue(new Callback<ResponseTruckFav>() {
                    @Override
                    public void onResponse(Call<ResponseTruckFav> call, Response<ResponseTruckFav> response) {
                        try {
                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getTrcuklist() != null) {
                                        trucklist = response.body().getTrcuklist();
                                        if (trucklist != null && trucklist.size() > 0) {
                                            // The counter starts at -1 and is increased before
                                            // use, so the first truck gets index 0. Each search
                                            // entry therefore carries its position in trucklist:
                                            // three trucks give 0, 1 and 2.
                                            int cnt = -1;
                                            for (TruckItem truckItem : trucklist
                                            ) {
                                                cnt++;
                                                truckNumberListCommonSearch.add(new CommonSearchModel(truckItem.getTruckNumber(), cnt));
                                            }
                                        }
                                        // The suggestion adapter is built from
                                        // trucknumberspinnerlist, not from trucklist, and is only
                                        // attached when that list has entries.
                                        if (trucknumberspinnerlist.size() > 0) {
                                            TruckAutoCompleteAdapter mAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                            // With a threshold of 1, suggestions appear as soon as
                                            // one character has been typed.
                                            vehilenotextview.setThreshold(1);
                                            vehilenotextview.setAdapter(mAdapter);
                                        }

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

    /**
     * Fetches the delivery windows for the selected member's customer code and redraws the time
     * slots.
     */
    private void getDeliveryTime() {
        // If the preference is empty, customerCode keeps its previous value, which starts as "".
        if( preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType("")))
        {
            customerCode=preferences.getSapCodeSelectedMemberType("");
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<GetDeliveryWindowResponse>> call = service.getDeliverWindowList("Bearer " + preferences.getAccessToken(), customerCode);
                call.enqueue(new Callback<List<GetDeliveryWindowResponse>>() {
                    @Override
                    public void onResponse(Call<List<GetDeliveryWindowResponse>> call, Response<List<GetDeliveryWindowResponse>> response) {
                        try {
                            Log.e("delivery windoe api", "inside try response code" + response.code() + " " + response.body().toString());

                            if (response.code() != 200) {
                                List<GetDeliveryWindowResponse> error = response.body();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    List<GetDeliveryWindowResponse> deliveryTimeLists1 = response.body();
                                    if (deliveryTimeLists1 != null && !deliveryTimeLists1.isEmpty()) {
                                        // The slot list is replaced only by a non-empty response,
                                        // so an empty reply keeps the slots already shown.
                                        deliveryTimeLists = response.body();
                                        displayTimeSlot();
                                    }

                                }
                            }
                        } catch (Exception e) {
                            Log.e("driver api", "internal catch" + e.getMessage());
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
            Log.e("delivery api", "catch" + e.getMessage());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Fetches the dealers for the selected member, rebuilds the dealer search list and shows the
     * name of the dealer matching dealerCode.
     */
    private void getDealers() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<BPDRetailersDealers>> call = service.getRetailersDealers("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<List<BPDRetailersDealers>>() {
                    @Override
                    public void onResponse(Call<List<BPDRetailersDealers>> call, Response<List<BPDRetailersDealers>> response) {
                        try {
                            Log.e("dealers api", "inside try response code" + response.code() + " " + response.body().toString());

                            if (response.code() != 200) {
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    // Both lists are created anew on each response, so the index
                                    // stored in each search entry matches its position in
                                    // dealersLists.
                                    dealersLists = new ArrayList<>();
                                    dealersListCommomSearch = new ArrayList<>();
                                    dealersLists.addAll(response.body());


                                    if (dealersLists != null && dealersLists.size() > 0) {
                                        int cnt = -1;
                                        for (BPDRetailersDealers dealers : dealersLists
                                        ) {
                                            cnt++;
                                            dealersListCommomSearch.add(new CommonSearchModel(dealers.getDealerName(), cnt));
                                        }
                                    }

                                    if (activity != null) {
                                        // The label update is posted to the view's message queue
                                        // so it runs on the UI thread. Matching is
                                        // case-insensitive and stops at the first dealer whose
                                        // code matches.
                                        textView_dealer_ret.post(() -> {
                                            if (dealerCode != null) {
                                                for (int i = 0; i < dealersLists.size(); i++) {
                                                    if (dealersLists.get(i).getDealerCode().equalsIgnoreCase(dealerCode)) {
                                                        textView_dealer_ret.setText(dealersLists.get(i).getDealerName());
                                                        // The ship-to label is made visible only when a
                                                        // matching dealer is found.
                                                        if (dashLabelShipTo != null)
                                                            dashLabelShipTo.setVisibility(View.VISIBLE);
                                                        break;
                                                    }
                                                }
                                            }
                                        });
                                    }


                                }
                            }
                        } catch (Exception e) {
                            Log.e("dealer api", "internal catch" + e.getMessage());
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BPDRetailersDealers>> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);

                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("driver api", "catch" + e.getMessage());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Fetches the onboarded drivers for the selected member and fills the driver name and driver
     * number search lists.
     */
    private void getDriverList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBpdGetDriverOnboarding> call = service.getBpdDriverOnboardingList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<ResponseBpdGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseBpdGetDriverOnboarding> call, Response<ResponseBpdGetDriverOnboarding> response) {
                        try {
                            Log.e("driver api", "inside try response code" + response.code() + " " + response.body().toString());

                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getList() != null) {
                                        // Name and number entries for the same driver are added
                                        // with the same counter value, so position i in both lists
                                        // refers to the same driver in getDriverLists.
                                        getDriverLists = response.body().getList();
                                        if (getDriverLists != null && getDriverLists.size() > 0) {
                                            int cnt = -1;
                                            for (GetDriverList driverItem : getDriverLists
                                            ) {
                                                cnt++;
                                                driverNameListCommonSearch.add(new CommonSearchModel(driverItem.getDriverName(), cnt));
                                                driverNumberListCommonSearch.add(new CommonSearchModel(driverItem.getDriverMobileNumber(), cnt));
                                            }
                                        }

                                    }


                                }
                            }
                        } catch (Exception e) {
                            Log.e("driver api", "internal catch" + e.getMessage());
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
            Log.e("driver api", "catch" + e.getMessage());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Handles taps on the calendar holder, the favourite vehicle icon and the three date toggles.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_calendar_holder:
                displayCalendar();
                showingBundle();
                break;

            case R.id.vehiclefav_icon:
                setFavTruck();
                break;

            // Picking a date clears both the selected slot name and the slot time before the slots
            // are redrawn, so a slot chosen for another date is not carried over. The three date
            // cases differ only in which date they copy and where showingBundle is called. Each
            // still resets both fields before displayTimeSlot.
            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                selectedDeliverDate = dateOne;
                Log.e("---------dateOne", dateOne);
                deliveryTimeName = null;
                deliveryTime = null;
                showingBundle();
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                selectedDeliverDate = dateThree;
                Log.e("---------dateThree", dateThree);
                deliveryTimeName = null;
                showingBundle();
                deliveryTime = null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                selectedDeliverDate = dateTwo;
                Log.e("---------dateTwo", dateTwo);
                deliveryTimeName = null;
                showingBundle();
                deliveryTime = null;
                displayTimeSlot();
                break;
        }
    }
}
