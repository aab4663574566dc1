package com.ralsazo.oua.views.bpddevelopments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.GetBpdOrderMasterdataV2Query;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdDraftOrder;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * This file holds a portion of the BpdPlaceOrderFragment class. The portion covers
 * loading retailer and ship-to master data from the GraphQL service, updating the
 * retailer list and cart state, selecting favourite trucks, and sending a draft order.
 * It relies on the following members declared in the other portions of the class:
 *
 * private void setRetailerAdapter(List<WrapperRetailerDetail> list, int i)
 * private void getsummarydata()
 * private void getCartData()
 * List<WrapperRetailerDetail> getRetailerAdapterList(List<GetBpdRetailersListV2Query.RetailerDetail> list, boolean z)
 * private void setNewShipToData(String shipToName, String shipToCode, Boolean b)
 * private void clearPreferences()
 * void showRetailerList()
 */
public class BpdPlaceOrderFragment extends Fragment {

    private GetBpdOrderMasterdataV2Query getBpdOrderMasterdataV2Query;
    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;
    private AppCompatActivity activity;
    ImageView vehiclefav_icon;
    String customerCode = "";
    private TextView textViewShipTo;
    private TextView dashLabelShipTo;
    boolean isnewCallForRetailer = true;
    private AppSharedPreferences preferences;
    private boolean isFavTruckNumber = false;
    private ArrayList<CommonSearchModel> destinationListCommomSearch = new ArrayList<CommonSearchModel>();
    private GetBpdOrderMasterdataV2Query.GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2 = null;
    private String bpdCode;

    private String shipToCode = "";
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    private TextView ViewAllRetailers;
    RelativeLayout orderForLayout;
    private RetailerAdapter retailerAdapter;
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;
    boolean getRetailerListDone = false;

    private GetBpdRetailersListV2Query getBpdRetailersListV2Query;
    private AWSAppSyncClient mAWSAppSyncClient;

    private void getRetailerMasterDataV2(boolean isnewCall) {

        AppConstants.showLoader(activity);
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // The cache key is built without sapCode, while the network query below carries it; the
        // store write later in onResponse goes under this key, not under the query that was sent.
        getBpdRetailersListV2Query = GetBpdRetailersListV2Query.builder().build();

        // CACHE_AND_NETWORK can call onResponse twice, first with cached data and then with
        // network data, so everything in the callback must tolerate running more than once.
        mAWSAppSyncClient.query(GetBpdRetailersListV2Query.builder().sapCode(this.bpdCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdRetailersListV2Query.Data>() {

                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetBpdRetailersListV2Query.Data> response) {

                        try {
                            AppConstants.dismissLoader(activity);
                            if (response.data() != null) {

                                // Set as soon as any data arrives, even when the retailer list
                                // turns out to be empty.
                                getRetailerListDone = true;


                                // retailerDetails() is dereferenced here before the null check
                                // further down; a null list throws and lands in the catch, which
                                // only logs, so the loader is already dismissed but no list is
                                // shown.
                                if (response.data().getBpdRetailersListV2() != null && response.data().getBpdRetailersListV2().retailerDetails().size() > 0) {
                                    getBpdRetailersListV2 = response.data().getBpdRetailersListV2();


                                    GetBpdRetailersListV2Query.Data data = new GetBpdRetailersListV2Query.Data(getBpdRetailersListV2);
                                    Log.d("retailerResponse", "onResponse: " + retailerDetailList);


                                    // Passing null to enqueue means the outcome of the cache write
                                    // is not observed.
                                    mAWSAppSyncClient.getStore().write(getBpdRetailersListV2Query, data).enqueue(null);

                                    if (response.data().getBpdRetailersListV2().retailerDetails() != null) {

                                        // On a new call the list is rendered by
                                        // showRetailerList(); otherwise the list is rebuilt here
                                        // with a "Self" entry for the BPD's own code.
                                        if (isnewCall) {
                                            showRetailerList();
                                        } else {
                                            retailerDetailList = new ArrayList<>();
                                            sortedRetailerList = new ArrayList<>();

                                            // The "Self" entry has frequency 0 and is placed first
                                            // regardless of sort order.
                                            selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                            retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());

                                            // Comparator.comparingInt needs API 24; below that the
                                            // retailers keep the order the server sent.
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                                // Sorts by frequency, highest first. For example,
                                                // frequencies 2, 9, 5 become 9, 5, 2.
                                                Collections.sort(retailerDetailList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
                                            }
                                            // Example: with retailers A(9) and B(2), the shown
                                            // order is Self, A, B.
                                            sortedRetailerList.add(0, selfObject);
                                            sortedRetailerList.addAll(retailerDetailList);


                                            // Adapter and view updates must run on the UI thread
                                            // because this callback may arrive on a background
                                            // thread.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {  //This action has to perform on UI thread

                                                    wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                                    orderForLayout.setVisibility(View.VISIBLE);
                                                    ViewAllRetailers.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }


                                        if (isnewCall) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {  //This action has to perform on UI thread

                                                    // retailerDetailList is only filled in the
                                                    // non-new-call branch, so on a first call this block
                                                    // depends on a previous response having filled it.
                                                    if (retailerDetailList != null && retailerDetailList.size() > 0) {
                                                        wrapperListToBeShown = getRetailerAdapterList(listTobeShownRetailerList, false);
                                                        if (retailerAdapter != null) {
                                                            retailerAdapter.setDataList(wrapperListToBeShown);
                                                        }
                                                        setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                                    }


                                                }
                                            });
                                        }


                                        // The cart is reloaded only when an order reference exists
                                        // or the stored cart count is positive.
                                        if (!TextUtils.isEmpty(preferences.getOrderRefNo()) || preferences.getCartCount() > 0) {

                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {  //This action has to perform on UI thread
                                                    getCartData();
                                                    getsummarydata();
                                                }
                                            });
                                        }
                                    }
                                } else {


                                    // With no retailers from the server, the list holds only the
                                    // "Self" entry so the user can still order for the BPD itself.
                                    sortedRetailerList = new ArrayList<>();

                                    selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                    sortedRetailerList.add(selfObject);


                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {  //This action has to perform on UI thread

                                            if (sortedRetailerList != null && sortedRetailerList.size() > 0) {
                                                wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                            }
                                        }
                                    });

                                    if (!TextUtils.isEmpty(preferences.getOrderRefNo()) || preferences.getCartCount() > 0) {

                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {  //This action has to perform on UI thread
                                                getCartData();
                                                getsummarydata();
                                            }
                                        });
                                    }


                                }
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // The loader is dismissed on failure as well, so it never stays on screen
                        // after a network error.
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });

    }


    private void getMasterDataV2() {
        // An empty stored code leaves customerCode as it was, initially "".
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // As with the retailer query, the cache key is built without sapCode.
        getBpdOrderMasterdataV2Query = GetBpdOrderMasterdataV2Query.builder().build();

        mAWSAppSyncClient.query(GetBpdOrderMasterdataV2Query.builder().sapCode(this.customerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdOrderMasterdataV2Query.Data>() {

                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetBpdOrderMasterdataV2Query.Data> response) {

                        try {
                            if (response.data() != null) {
                                if (response.data().getBpdOrderMasterdataV2() != null) {
                                    getBpdOrderMasterdataV2 = response.data().getBpdOrderMasterdataV2();

                                    GetBpdOrderMasterdataV2Query.Data data = new GetBpdOrderMasterdataV2Query.Data(getBpdOrderMasterdataV2);
                                    Log.d("stoResponse", "onResponse: " + getBpdOrderMasterdataV2);


                                    mAWSAppSyncClient.getStore().write(getBpdOrderMasterdataV2Query, data).enqueue(null);

                                    if (response.data().getBpdOrderMasterdataV2().shipToDetails() != null) {

                                        shipToDetailsLists = new ArrayList<>();

                                        destinationListCommomSearch = new ArrayList<>();
                                        shipToDetailsLists.addAll(getBpdOrderMasterdataV2.shipToDetails());


                                        // Each search entry stores its index into
                                        // shipToDetailsLists. For example, the third ship-to gets
                                        // position 2, which maps a search pick back to its detail.
                                        if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                            int position = -1;
                                            for (GetBpdOrderMasterdataV2Query.ShipToDetail shipToDetail : shipToDetailsLists) {
                                                position++;
                                                destinationListCommomSearch.add(new CommonSearchModel(shipToDetail.shipToDesc(), position));
                                            }
                                        }

                                        if (activity != null) {

                                            // Runs on the UI thread through the view's message
                                            // queue. The lambda reads shipToDetailsLists when it
                                            // runs, so a later response replacing the list changes
                                            // what it sees.
                                            textViewShipTo.post(() -> {
                                                // An empty shipToCode matches nothing, so the label
                                                // stays unchanged.
                                                if (shipToCode != null) {
                                                    for (int j = 0; j < shipToDetailsLists.size(); j++) {
                                                        // Codes are compared without case sensitivity; the
                                                        // first match wins.
                                                        if (shipToDetailsLists.get(j).shipToCode().equalsIgnoreCase(shipToCode)) {
                                                            textViewShipTo.setText(shipToDetailsLists.get(j).shipToDesc());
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
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Toggles the favourite flag and keeps the icon in step with it.
     */
    private void setFavTruck() {
        if (isFavTruckNumber) {
            isFavTruckNumber = false;
            vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isFavTruckNumber = true;
            vehiclefav_icon.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private void clearAllRetailerListSelection() {

        if (retailerAdapter != null && retailerAdapter.getDataList() != null) {
            for (WrapperRetailerDetail retailerDetail : retailerAdapter.getDataList()) {
                retailerDetail.setChecked(false);
            }
            // The selection count is reset only when the adapter has a list; otherwise the
            // singleton keeps its old count.
            singleton.noOfPersonnaSelecetd = 0;
        }
    }

    private void sendBpdDraftRequest() {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The draft is keyed by the stored order reference number and sent with a bearer
                // token.
                Call<ResponseBpdDraftOrder> call = apiService.getbpdDraft("Bearer " + preferences.getAccessToken(), preferences.getOrderRefNo());


                call.enqueue(new Callback<ResponseBpdDraftOrder>() {
                    @Override
                    public void onResponse(Call<ResponseBpdDraftOrder> call, Response<ResponseBpdDraftOrder> bpdDraft_order) {
                        // Only HTTP 200 with a body counts as success; any other code or an empty
                        // body shows the failure toast and leaves the cart state untouched.
                        if (bpdDraft_order.code() == 200) {
                            if (bpdDraft_order.body() != null) {

                                String message = bpdDraft_order.body().getResponseMessage();
                                AppConstants.showToast(activity, message);
                                // After a successful draft, the local cart count and the shown
                                // retailer list are cleared, and the next retailer load is treated
                                // as a new call.
                                preferences.setCartCount(0);
                                wrapperListToBeShown.clear();
                                isnewCallForRetailer = true;
                                // getActivity() can be null if the fragment was detached before
                                // the response arrived; the host's cart badge is refreshed only
                                // when it is attached.
                                if (getActivity() != null) {
                                    if (getActivity() instanceof ContainerActivity) {
                                        ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                    } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                        ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                    }
                                }

                                // Preferences are cleared before the ship-to is reset to empty
                                // values.
                                clearPreferences();
                                setNewShipToData("", "", true);

                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            }
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBpdDraftOrder> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call reach this block; errors
            // inside the callbacks do not.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    String getSelectedDeliveryDate() {
        return null;
    }


}
