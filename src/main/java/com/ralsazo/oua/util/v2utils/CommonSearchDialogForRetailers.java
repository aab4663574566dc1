/*
 * Shows a centered popup with a search box and a retailer list; picking a row hands that retailer
 * to the caller's onButtonClick callback and closes the popup. The list is the caller's own, kept
 * by reference and shared with the adapter. When it is null or empty it is filled from AppSync: by
 * a cache-and-network query if a connection is alive, else from cached offline data. onCreateView
 * drives everything and needs an Activity context. Each successful network load also refreshes the
 * cached offline retailer list.
 */
package com.ralsazo.oua.util.v2utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDealerListQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailersOfflineQuery;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.SearchRetailerAdapterV2;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.multiretailerdevelopments.PlaceOrderFragmentV2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

public class CommonSearchDialogForRetailers {

    private PopupWindow popupWindow;
    private AppSharedPreferences preferences;
    private EditText searchEdit;
    private RecyclerView dialogRecyclerview;
    /**
     * The constructor replaces this with the caller's list, not a copy, so the clear and add calls
     * below also change the caller's list; the adapter holds this same list.
     */
    private List<GetRetailerListQuery.RetailerList> retailerLists = new ArrayList<>();
    private SearchRetailerAdapterV2 adapter;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Built with no arguments and used only as the key when writing the fetched retailer list into
     * the AppSync store.
     */
    private GetRetailerListQuery getRetailerListQuery;
    private GetRetailerListQuery.GetRetailerList getRetailerList;
    private List<GetDealerListQuery.RetailerList> dealerList;
    private onButtonClick btnClick;
    /**
     * Sent with the stored SAP code as the filter of the online retailer query.
     */
    private String shipToCode = null;
    private List<GetRetailersOfflineQuery.RetailerList> retailerListsOffline;
    private GetRetailersOfflineQuery.GetRetailersOffline getRetailersOffline;
    /**
     * Same role as the online store key, for the offline retailer list.
     */
    private GetRetailersOfflineQuery getRetailersOfflineQuery;
    private ImageView imageView_search_back;
    private TextView textView_no_data;
    /**
     * Handed to the adapter together with the retailer list; the constructor replaces it with the
     * caller's list.
     */
    ArrayList<V2AddRetailerModel> selectedretailerList = new ArrayList<V2AddRetailerModel>();

    private GetDealerListQuery getDealerListQuery;
    private GetDealerListQuery.GetDealerList getDealerList;
    private Context context;

    /**
     * Arguments are only stored; nothing is shown or fetched until onCreateView runs.
     */
    public CommonSearchDialogForRetailers(String shipToCode, Context context,ArrayList<V2AddRetailerModel> selectedretailerList,onButtonClick btnClick,List<GetRetailerListQuery.RetailerList> retailerListTotal) {
        this.shipToCode = shipToCode;
        this.context = context;
        this.btnClick = btnClick;
        this.selectedretailerList = selectedretailerList;
        this.retailerLists = retailerListTotal;
    }

    /**
     * v only supplies the window to attach to; the popup is always centered.
     */
    public void onCreateView(View v) {
        Display mdisp = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point mdispSize = new Point();
        mdisp.getSize(mdispSize);
        int maxX = mdispSize.x;
        int maxY = mdispSize.y;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.v2_custom_recyclerview, null);
        popupWindow = new PopupWindow(popupWindowView);
        // Width is the screen width minus 10 px. Height is 70% of the screen height when that
        // exceeds 300 px, e.g. 1080x1920 gives 1070x1344, and the full height otherwise.
        popupWindow.setWidth(maxX - 10);
        if (maxY > 300) {
            popupWindow.setHeight((maxY * 7 / 10));
        } else {
            popupWindow.setHeight(maxY);
        }
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shadow_background));
        // Focusable so the search box inside the popup can receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(8);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        // Order matters: setAdapter needs the RecyclerView bound by initM, and prepareControls
        // uses both the views and the adapter.
        initM(popupWindowView);
        setAdapter();
        prepareControls();

    }


    private void initM(View view) {
        dialogRecyclerview = view.findViewById(R.id.dialogRecyclerview);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        searchEdit = view.findViewById(R.id.searchEdit);
    }

    private void setAdapter() {

        dialogRecyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        dialogRecyclerview.setLayoutManager(layoutManager);
        // The adapter gets the shared retailer list and the selected list. Its callback forwards
        // the chosen retailer as the middle argument of onButtonClick, with -1 on both sides, then
        // dismisses the popup.
        adapter = new SearchRetailerAdapterV2((Activity) context, retailerLists,selectedretailerList, 1, new SearchRetailerAdapterV2.PassRetailerData() {
            @Override
            public void chosenRetailer(GetRetailerListQuery.RetailerList data) {
                btnClick.onButtonClick(-1, data,-1);
                popupWindow.dismiss();
            }
        });
        dialogRecyclerview.setAdapter(adapter);
    }


    private void prepareControls() {
        // Supplies the SAP code that every query below sends, so it must exist before any fetch.
        preferences = new AppSharedPreferences(context);


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // A null query returns early; an empty query is passed on so clearing the box
                // resets the filter.
                if (cs == null)
                    return;

                // Each text change refilters the adapter; surrounding spaces are trimmed, so "
                // shop " filters on "shop".
                adapter.getFilter().filter(cs.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus and the soft keyboard are requested through the view's queue 100 ms after the
            // popup is shown, not at once.
            searchEdit.postDelayed(new Runnable() {

                @Override
                public void run() {
                    searchEdit.requestFocus();
                    imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The AppSync client is obtained once per dialog, from the Activity.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance((Activity) context);
        }
        // A non-empty caller list is shown as it is with no query. A null or empty one triggers a
        // network fetch when a connection is alive, or a cache-only read otherwise.
        if (retailerLists != null && retailerLists.size() > 0) {


            if (retailerLists.size() > 0) {
                adapter.notifyDataSetChanged();
                textView_no_data.setVisibility(View.GONE);
                dialogRecyclerview.setVisibility(View.VISIBLE);
            } else {
                dialogRecyclerview.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
            }


        } else {
            if (AppConstants.isConnectionAlive(context)) {
                getRetailerList();
            } else {
                getLocalRetailers();
            }
        }
    }

    /**
     * Shows a loader, queries retailers for shipToCode and the stored SAP code, and refills the
     * list; every path, success or failure, dismisses the loader. With CACHE_AND_NETWORK,
     * onResponse can run twice, once from cache and once from the network, and each run refills
     * the list.
     */
    private void getRetailerList() {
        AppConstants.showLoader((Activity) context);
        getRetailerListQuery = GetRetailerListQuery.builder().build();
        mAWSAppSyncClient.query(GetRetailerListQuery.builder().shipToCode(shipToCode).sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailerListQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetRetailerListQuery.Data> response) {
                        // If the data, getRetailerList or its list is missing, the no-data text
                        // replaces the list.
                        if (response.data() != null) {
                            if (response.data().getRetailerList() != null) {
                                getRetailerList = response.data().getRetailerList();
                                if (getRetailerList.retailerList() != null) {
                                    GetRetailerListQuery.Data data = new GetRetailerListQuery.Data(getRetailerList);
                                    // Saves the response under the argument-less query key;
                                    // passing null to enqueue means no callback for the write.
                                    mAWSAppSyncClient.getStore().write(getRetailerListQuery, data).enqueue(null);
                                    // The shared list is cleared and refilled on the UI thread,
                                    // where the adapter reads it.
                                    ThreadUtils.runOnUiThread(() -> {
                                        retailerLists.clear();
                                        retailerLists.addAll(getRetailerList.retailerList());

                                        new PlaceOrderFragmentV2().retailerListsTotal.addAll(getRetailerList.retailerList());

                                        if (retailerLists.size() > 0) {
                                            adapter.notifyDataSetChanged();
                                            textView_no_data.setVisibility(View.GONE);
                                            dialogRecyclerview.setVisibility(View.VISIBLE);
                                        } else {
                                            dialogRecyclerview.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                        }

                                        // After a network load the offline retailer list is
                                        // fetched too, so getLocalRetailers has cached data the
                                        // next time there is no connection.
                                        getOfflineRetailers();
                                        AppConstants.dismissLoader((Activity) context);
                                    });
                                } else {
                                    ThreadUtils.runOnUiThread(() -> {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        dialogRecyclerview.setVisibility(View.GONE);
                                    });
                                    AppConstants.dismissLoader((Activity) context);
                                }
                            } else {
                                ThreadUtils.runOnUiThread(() -> {
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    dialogRecyclerview.setVisibility(View.GONE);
                                });
                                AppConstants.dismissLoader((Activity) context);
                            }

                        } else {
                            ThreadUtils.runOnUiThread(() -> {
                                textView_no_data.setVisibility(View.VISIBLE);
                                dialogRecyclerview.setVisibility(View.GONE);
                            });
                            AppConstants.dismissLoader((Activity) context);

                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        // On a query error the no-data text is shown and the message logged, and
                        // the loader is dismissed as on the other paths.
                        ThreadUtils.runOnUiThread(() -> {
                            textView_no_data.setVisibility(View.VISIBLE);
                            dialogRecyclerview.setVisibility(View.GONE);
                            MyLog.showLogE("", e.getMessage());
                        });
                        AppConstants.dismissLoader((Activity) context);
                    }
                });
    }
    /**
     * Fetches the offline retailer list for the stored SAP code and only writes it into the
     * AppSync store under the argument-less key. Nothing on screen changes, and failures are just
     * printed.
     */
    private void getOfflineRetailers(){
        getRetailersOfflineQuery = GetRetailersOfflineQuery.builder().build();
        mAWSAppSyncClient.query(GetRetailersOfflineQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailersOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetRetailersOfflineQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRetailersOffline() != null) {
                                getRetailersOffline = response.data().getRetailersOffline();
                                if (getRetailersOffline.retailerList() != null) {
                                    GetRetailersOfflineQuery.Data data = new GetRetailersOfflineQuery.Data(getRetailersOffline);
                                    mAWSAppSyncClient.getStore().write(getRetailersOfflineQuery, data).enqueue(null);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Offline path: reads the offline retailer list from the AppSync cache only, never the
     * network, and shows it through the same adapter.
     */
    private void getLocalRetailers() {
        mAWSAppSyncClient.query(GetRetailersOfflineQuery.builder().sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRetailersOfflineQuery.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<GetRetailersOfflineQuery.Data> response) {
                if (response.data() != null) {
                    if (response.data().getRetailersOffline() != null) {
                        getRetailersOffline = response.data().getRetailersOffline();
                        if (getRetailersOffline.retailerList() != null) {

                            // Passing the rows through a HashSet drops duplicates as judged by the
                            // row class's equals and hashCode. The resulting order follows the
                            // set's iteration, not the server's.
                            Set<GetRetailersOfflineQuery.RetailerList> set=new HashSet<>(getRetailersOffline.retailerList());
                            retailerListsOffline = new ArrayList<>(set);

                            ThreadUtils.runOnUiThread(() -> {
                                retailerLists.clear();
                                for (GetRetailersOfflineQuery.RetailerList list : retailerListsOffline) {

                                    // Each offline row is copied field by field into the online
                                    // row type, so the adapter built for GetRetailerListQuery rows
                                    // can show it.
                                    GetRetailerListQuery.RetailerList list1 = new GetRetailerListQuery.RetailerList(list.__typename(), list.responseMessage(), list.fullName(), list.photoSnap(), list.sapCode(), list.clpId(), list.city());
                                    retailerLists.add(list1);

                                    new PlaceOrderFragmentV2().retailerListsTotal.add(list1);
                                }

                                // Visibility follows the refilled list's size; the adapter is then
                                // told the data changed.
                                if (retailerLists.size() > 0) {
                                    dialogRecyclerview.setVisibility(View.VISIBLE);
                                    textView_no_data.setVisibility(View.GONE);
                                } else {
                                    dialogRecyclerview.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();

                            });

                        }
                    }

                }
            }

            @Override
            public void onFailure(@Nonnull final ApolloException e) {
                // Cache read errors are only printed; the list and its visibility stay as they
                // were.
                e.printStackTrace();
            }
        });
    }

    private void backPress() {
        Intent intent = new Intent();
        intent.putExtra("retailer_name", "");
        intent.putExtra("retailer_code", "");
    }

}
