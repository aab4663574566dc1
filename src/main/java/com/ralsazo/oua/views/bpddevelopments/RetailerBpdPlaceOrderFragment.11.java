package com.ralsazo.oua.views.bpddevelopments;

import android.os.Build;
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

/**
 * Fragment for placing a BPD order: it loads the retailer list and ship-to master data through
 * AppSync, and it submits the draft order through Retrofit. Network callbacks write to shared
 * fields, and every view change is posted to the UI thread.
 */
public class RetailerBpdPlaceOrderFragment extends Fragment {

    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    RelativeLayout orderForLayout;
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;
    private RetailerAdapter retailerAdapter;
    ImageView vehiclefav_icon;
    private TextView ViewAllRetailers;
    private TextView dashLabelShipTo;
    String customerCode = "";

    boolean isnewCallForRetailer = true;
    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;

    private boolean isFavTruckNumber = false;
    private ArrayList<CommonSearchModel> destinationListCommomSearch = new ArrayList<>();
    private GetBpdOrderMasterdataV2Query.GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2 = null;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;
    private String shipToCode = "";
    private TextView textViewShipTo;
    private AWSAppSyncClient mAWSAppSyncClient;
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    boolean getRetailerListDone = false;
    private GetBpdOrderMasterdataV2Query getBpdOrderMasterdataV2Query;
    private GetBpdRetailersListV2Query getBpdRetailersListV2Query;
    private String bpdCode;


    /**
     * Fetches retailers for bpdCode using CACHE_AND_NETWORK, so onResponse can run twice, once for
     * the cache and once for the network. Each run rebuilds the lists, so repeated delivery
     * replaces the shown data rather than appending to it. With isNewCall true, the list is built
     * by showRetailerList; otherwise it is built inline here.
     */
    private void getRetailerMasterDataV2(boolean isNewCall) {
        AppConstants.showLoader(activity);
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // This query object is built without sapCode and is used only as the cache key for the
        // store write below. It is not the query that is actually sent.
        getBpdRetailersListV2Query = GetBpdRetailersListV2Query.builder().build();
        mAWSAppSyncClient.query(GetBpdRetailersListV2Query.builder().sapCode(bpdCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdRetailersListV2Query.Data>() {
                    @Override
                    public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<GetBpdRetailersListV2Query.Data> response) {
                        try {
                            // The loader is dismissed before any checks, so it closes even when
                            // data is null or an exception is caught later.
                            AppConstants.dismissLoader(activity);
                            if (response.data() != null) {
                                // Set as soon as any data arrives, including an empty retailer
                                // list.
                                getRetailerListDone = true;
                                // The size check assumes retailerDetails() is non-null. If it is
                                // null, the exception is caught below and neither branch runs, so
                                // the "Self" fallback is not shown.
                                if (response.data().getBpdRetailersListV2() != null && response.data().getBpdRetailersListV2().retailerDetails().size() > 0) {
                                    getBpdRetailersListV2 = response.data().getBpdRetailersListV2();
                                    GetBpdRetailersListV2Query.Data data = new GetBpdRetailersListV2Query.Data(getBpdRetailersListV2);
                                    Log.d("retailerResponse", "onResponse: " + retailerDetailList);
                                    // Writes the response back into the AppSync store under the
                                    // key query. A null callback means a failed write goes
                                    // unreported.
                                    mAWSAppSyncClient.getStore().
                                            write(getBpdRetailersListV2Query, data).
                                            enqueue(null);

                                    if (response.data().getBpdRetailersListV2().retailerDetails() != null) {
                                        if (isNewCall) {
                                            showRetailerList();
                                        } else {
                                            Log.e("testing", " get retailer master data else ");
                                            retailerDetailList = new ArrayList<>();
                                            sortedRetailerList = new ArrayList<>();

                                            // The "Self" entry stands for ordering on behalf of
                                            // bpdCode itself. Frequency 0 is irrelevant because it
                                            // is added after sorting.
                                            selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                            retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());
                                            Log.e("testing", " get retailer master data else add all ");
                                            // Comparator.comparingInt needs API 24. Below that
                                            // level the list keeps the server order, but "Self"
                                            // still goes first.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                Log.e("testing", " get retailer master data else if sdk check");
                                                // Orders by frequency, highest first. For example,
                                                // frequencies 2, 9, 5 become 9, 5, 2.
                                                // Collections.sort is stable, so retailers with
                                                // equal frequency keep their server order.
                                                Collections.sort(retailerDetailList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
                                            }
                                            // "Self" is always at index 0, and the sorted
                                            // retailers follow it.
                                            sortedRetailerList.add(0, selfObject);
                                            sortedRetailerList.addAll(retailerDetailList);
                                            // AppSync callbacks are not guaranteed to run on the
                                            // main thread, so all adapter and view updates are
                                            // moved to it.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                                    orderForLayout.setVisibility(View.VISIBLE);
                                                    updateCardView();
                                                    ViewAllRetailers.setVisibility(View.GONE);
                                                }
                                            });

                                        }


                                        // This block adapts listTobeShownRetailerList, which is
                                        // the list showRetailerList is expected to fill. It only
                                        // runs when retailerDetailList is non-empty.
                                        if (isNewCall) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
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
                                        // A non-zero cart count means a draft already exists, so
                                        // the cart and the summary are reloaded after the retailer
                                        // list is set.
                                        if (preferences.getCartCount() > 0) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getCartData();
                                                    getsummarydata();

                                                }
                                            });
                                        }


                                    }

                                } else {
                                    // Fallback when the retailer list is null or empty: only the
                                    // "Self" entry is offered, so ordering for bpdCode stays
                                    // possible.
                                    sortedRetailerList = new ArrayList<>();
                                    selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                    sortedRetailerList.add(selfObject);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sortedRetailerList != null && sortedRetailerList.size() > 0) {
                                                wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                            }
                                        }
                                    });

                                    if (preferences.getCartCount() > 0) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getCartData();
                                                getsummarydata();

                                            }
                                        });
                                    }


                                }

                            }
                        } catch (Exception e) {
                            Log.e("testing", " get retailer master data catch " + e.getMessage());
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        Log.e("testing", " get retailer master data failure " + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Loads ship-to master data for the selected member's SAP code. It maps each ship-to into a
     * searchable model and shows the description that matches shipToCode. If no SAP code is
     * stored, customerCode keeps its previous value, which starts as "".
     */
    private void getMasterDataV2() {
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // Cache key for the store write only, in the same way as the retailer query.
        getBpdOrderMasterdataV2Query = GetBpdOrderMasterdataV2Query.builder().build();

        mAWSAppSyncClient.query(GetBpdOrderMasterdataV2Query.builder().sapCode(customerCode).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetBpdOrderMasterdataV2Query.Data>() {
            @Override
            public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<GetBpdOrderMasterdataV2Query.Data> response) {
                try {

                    if (response.data() != null && response.data().getBpdOrderMasterdataV2() != null) {
                        getBpdOrderMasterdataV2 = response.data().getBpdOrderMasterdataV2();
                        GetBpdOrderMasterdataV2Query.Data data = new GetBpdOrderMasterdataV2Query.Data(getBpdOrderMasterdataV2);
                        Log.d("stoResponse", "onResponse: " + getBpdOrderMasterdataV2);
                        mAWSAppSyncClient.getStore().
                                write(getBpdOrderMasterdataV2Query, data).
                                enqueue(null);

                        if (response.data().getBpdOrderMasterdataV2().shipToDetails() != null) {
                            shipToDetailsLists = new ArrayList<>();
                            destinationListCommomSearch = new ArrayList<>();
                            shipToDetailsLists.addAll(getBpdOrderMasterdataV2.shipToDetails());
                            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                // Starts at -1 so the first item gets index 0. The index in
                                // CommonSearchModel is the position in shipToDetailsLists, which
                                // lets a search hit be mapped back to its ship-to.
                                int index = -1;
                                for (GetBpdOrderMasterdataV2Query.ShipToDetail mCurrent : shipToDetailsLists) {
                                    index++;

                                    destinationListCommomSearch.add(new CommonSearchModel(mCurrent.shipToDesc(), index));
                                }
                            }
                            // Guards against callbacks that arrive after the fragment lost its
                            // activity. The view update is posted to the UI thread through
                            // textViewShipTo.
                            if (activity != null)
                                textViewShipTo.post(() -> {
                                    if (shipToCode != null)
                                        for (int i = 0; i < shipToDetailsLists.size(); i++) {
                                            // The match ignores case, and the first match wins. If
                                            // nothing matches, textViewShipTo keeps its old text.
                                            // A null shipToCode on a server item would throw
                                            // inside the posted runnable, outside the try.
                                            if (shipToDetailsLists.get(i).shipToCode().equalsIgnoreCase(shipToCode)) {
                                                textViewShipTo.setText(shipToDetailsLists.get(i).shipToDesc());
                                                if (dashLabelShipTo != null)
                                                    dashLabelShipTo.setVisibility(View.VISIBLE);
                                                break;
                                            }

                                        }
                                });

                        }
                    }

                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });

    }


    /**
     * Toggles the favourite-truck flag, and the icon always follows the new state.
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

    /**
     * Unchecks every row and resets the shared selected count to 0. Nothing happens when there is
     * no adapter or data list, so the count is left unchanged in that case.
     */
    private void clearAllRetailerListSelection() {
        if (retailerAdapter != null && retailerAdapter.getDataList() != null) {
            for (WrapperRetailerDetail detail : retailerAdapter.getDataList()) {
                detail.setChecked(false);
            }
            // The singleton holds the selection count shared with the adapter, so it must be reset
            // along with the checks or the two will disagree.
            singleton.noOfPersonnaSelecetd = 0;
        }
    }


    /**
     * Submits the draft for the stored order reference with a bearer token. On success it empties
     * the cart state, refreshes the host activity's cart badge, and resets the dealer selection
     * for a new order.
     */
    private void sendBpdDraftRequest() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBpdDraftOrder> apiCall = apiInterface.getbpdDraft("Bearer " + preferences.getAccessToken(), preferences.getOrderRefNo());
                apiCall.enqueue(new Callback<ResponseBpdDraftOrder>() {
                    @Override
                    public void onResponse(Call<ResponseBpdDraftOrder> call, Response<ResponseBpdDraftOrder> response) {
                        // Any status other than 200 counts as a failure, including other 2xx
                        // codes.
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else if (response.body() != null) {
                            String message = response.body().getResponseMessage();
                            AppConstants.showToast(activity, message);
                            // The cart count is cleared before the host refreshes its badge, so
                            // the badge can read 0.
                            preferences.setCartCount(0);
                            wrapperListToBeShown.clear();
                            // The next retailer load takes the isNewCall path again.
                            isnewCallForRetailer = true;
                            if (getActivity() != null) {
                                // The cart badge lives in whichever of the two host activities
                                // contains this fragment. Other hosts are skipped.
                                if (getActivity() instanceof ContainerActivity) {
                                    ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                    ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                }
                            }
                            clearPreferences();
                            // Empty codes with true reset the dealer selection so a fresh order
                            // can start.
                            setNewDealerData("", "", true);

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
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Always returns null.
     */
    String getSelectedDeliveryDate() {
        return null;
    }
}
