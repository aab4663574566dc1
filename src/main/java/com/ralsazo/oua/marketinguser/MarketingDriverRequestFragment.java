/*
 * Shows a marketing user the driver requests fetched with an AppSync GraphQL query, fills a
 * RecyclerView through MarketingDriverNewRequestAdapter and filters it from a search box. A reject
 * action from a row asks for confirmation, then sends a Retrofit call and reloads the list when
 * the server answers with HTTP 200. Other AppSync helpers fetch mark-completed and rejected option
 * lists and send a status mutation whose callback also reloads the list. The call order is
 * onAttach (sets activity and the listener), then onCreateView (inflates view), then
 * prepareControls, then loadDriverNewRequest. orderVoLists is kept pointing at the adapter's data
 * set so that row positions index the same list.
 */
package com.ralsazo.oua.marketinguser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDriverRequestsQuery;
import com.amazonaws.amplify.generated.graphql.GetMarkCompletedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.GetRejectedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.UpdateRequestStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MarkCompletedStatusAdapter;
import com.ralsazo.oua.adapters.MarkRejectedStatusAdapter;
import com.ralsazo.oua.marketingadapter.MarketingDriverNewRequestAdapter;
import com.ralsazo.oua.models.RequestUpdateDriverRequest;
import com.ralsazo.oua.models.ResponseDriverRejectRequest;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as the adapter's click listener for row actions and the item-count callback, and as the
 * click listener for the place-order button.
 */
public class MarketingDriverRequestFragment extends Fragment implements MarketingDriverNewRequestAdapter.ClickListener, View.OnClickListener {
    private AppSharedPreferences preferences;
    private MarketingUserContainerActivity activity;
    /**
     * Log tag used by every MyLog call in this class that does not log under "error".
     */
    private static final String TAGG = MarketingDriverRequestFragment.class.getCanonicalName();
    private final int ORDER_LIST_NEW_REQUEST_CALLSOURCE = 14;
    private View view;

    /**
     * Static, so the value is shared by all instances; it is handed to the adapter constructor in
     * prepareControls.
     */
    public static boolean isMerge = false;
    public static int selectedID = -1;
    /**
     * Call source value that dataPass checks before copying the adapter's data set back into
     * orderVoLists.
     */
    public static final int DRIVEREQUEST_CALLSOURCE = 11;
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    /**
     * Rows last loaded; after each load and each matching dataPass it refers to the adapter's own
     * data set, so positions from row clicks can index it.
     */
    private List<GetDriverRequestsQuery.DriverRequestsVOList> orderVoLists = new ArrayList<>();

    private MarketingDriverNewRequestAdapter.ClickListener orderNewRequestClickListener;
    private MarketingDriverNewRequestAdapter orderNewRequestAdapter;

    private AWSAppSyncClient mAWSAppSyncClient;
    private GetDriverRequestsQuery getOrderRequestsQuery;
    GetDriverRequestsQuery.GetDriverRequests getOrderRequests;
    private GetMarkCompletedOptionsQuery.GetMarkCompletedOptions getMarkCompletedOptions;
    private GetRejectedOptionsQuery.GetRejectedOptions getRejectedOptions;
    private GetMarkCompletedOptionsQuery getMarkCompletedOptionsQuery;
    private GetRejectedOptionsQuery getRejectedOptionsQuery;
    private static final int PAGE_START = 0;
    private RadioGroupPlus radGrpSortNewOrders;
    private TextView textView_no_data, textView_select_order, textView_completed, textView_rejected, tvNodate;
    private Button button_place_order, button_completed, button_rejected;
    private String sortBy = "date";
    private List<GetMarkCompletedOptionsQuery.RequestOptionsList> markCompletedOptionsList;
    private List<GetRejectedOptionsQuery.RequestOptionsList> markRejectedOptionsList;
    private BottomSheetDialog dialog;
    private BottomSheetDialog dialogCompleteOrder;
    private BottomSheetDialog dialogRejectOrder;
    MarkCompletedStatusAdapter markstatusAdapter;
    MarkRejectedStatusAdapter markRejectedStatusAdapter;
    private ArrayList<String> ortest = new ArrayList<String>();
    /**
     * Static list shared across instances; prepareControls replaces it with a new empty list each
     * time the view is built.
     */
    public static List<GetDriverRequestsQuery.DriverRequestsVOList> selectedOrderList;
    private EditText edtSearchDriverRequest;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    /**
     * Sent as the request id by onUpdateMutation, together with optionValue and optionCategory, so
     * all three must hold the intended values before that call.
     */
    private int requestId;
    String message;
    private String optionValue;
    private String optionCategory;
    /**
     * Paging state; prepareControls resets it, and showLoader only shows the loader while
     * currentPage equals PAGE_START.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    private boolean loadFirstPage = true;
    private boolean isSerachEnable = false;

    @Override
    public void onAttach(Context context) {
        /**
         * Keeps the hosting activity and registers this fragment as the adapter click listener.
         */
        super.onAttach(context);
        // activity is set only when the host is a MarketingUserContainerActivity; prepareControls
        // dereferences it right away, so the fragment depends on that host.
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
            orderNewRequestClickListener = this;
        }
    }

    /**
     * When fragment instance OnCreateView would be called
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before prepareControls runs, because every findViewById there goes
        // through this field.
        view = inflater.inflate(R.layout.fragment_driver_new_request, container, false);
        prepareControls(getArguments());
        return view;
    }

    public MarketingDriverRequestFragment() {
    }

    /**
     * Factory that stores its parameters as arguments; prepareControls starts loading only when
     * arguments exist, so an instance made with the bare constructor never queries.
     */
    public static Fragment getInstance(int position, String availableData, int callSource) {
        MarketingDriverRequestFragment marketingDriverRequestFragment = new MarketingDriverRequestFragment();
        MyLog.showLogE(TAGG, "NEW REQUEST getInstance START");
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Gson serialises the String as a JSON string literal, so for example abc is stored with
        // surrounding quotes as "abc".
        args.putString("availableData", new Gson().toJson(availableData));
        args.putInt("callsource", callSource);
        marketingDriverRequestFragment.setArguments(args);
        return marketingDriverRequestFragment;
    }

    /**
     * This method is used to prepare control ids and add logic
     */
    public void prepareControls (Bundle args) {
        // Resets paging and search state so a rebuilt view starts again from page 0 even if this
        // instance loaded before.
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        isSerachEnable = false;

        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_newRequest));

        // Clears any global loader and the keyboard left from the previous screen before this list
        // shows its own progress layout.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);

        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the progress image so it is ready when showLoader
        // makes the layout visible.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        button_place_order = (Button) view.findViewById(R.id.button_place_order);

        selectedOrderList = new ArrayList<>();

        edtSearchDriverRequest = (EditText) view.findViewById(R.id.edtSearchDriverRequest);
        edtSearchDriverRequest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only while the field has focus, so text set without the user typing in
                // the box does not trigger filtering.
                if(edtSearchDriverRequest.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    // The adapter is created only when a connection is found in prepareControls,
                    // so offline the search box does nothing.
                    if (orderNewRequestAdapter != null)
                        orderNewRequestAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        button_place_order.setOnClickListener(this);

        // Temporary layout manager; it is replaced below by a vertical one when the adapter is
        // attached.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        if (args != null) {

            if (args.containsKey("position")) {

            }
            if (args.containsKey("availableData")) {
            }

          // Without a connection no adapter is made and no query runs, so the list and the no-data
          // text keep their layout defaults.
          if (AppConstants.isConnectionAlive(activity)) {
              // The adapter starts with the current (initially empty) orderVoLists and reports
              // clicks to the listener set in onAttach.
              orderNewRequestAdapter = new MarketingDriverNewRequestAdapter(activity, orderVoLists, orderNewRequestClickListener, isMerge);
              LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity,RecyclerView.VERTICAL,false);
              recOrderList.setLayoutManager(mLayoutManager);
              recOrderList.setItemAnimator(new DefaultItemAnimator());
              recOrderList.setAdapter(orderNewRequestAdapter);
              // First load uses sortBy "date", loadFirstPage true and page 0.
              loadDriverNewRequest(sortBy, true, currentPage);
          }
        }
    }

    /**
     * Hides Loader layout
     */
    public void hideLoader() {
        // Posts to the UI thread so it can be called from network callbacks; a null activity
        // throws inside the try and is only logged.
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * To show Loader layout
     */
    private void showLoader() {
        try {
            // Only the first page shows the full-screen loader; for example currentPage 0 shows
            // it, while currentPage 2 returns without any change.
            if (currentPage != PAGE_START)
                return;
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Request order list API call
     */
    public void loadDriverNewRequest(String sortBy, boolean loadFirstPage, int page) {
          // Only the code from preferences.getSapCode() goes into the query below; the sort and
          // page arguments appear in the log and in the loadFirstPage field.
          MyLog.showLogE(TAGG, "loadDriverRequestPage=" + "sortBy=" + sortBy + "loadFirstPage=" + loadFirstPage + "pageNumber=" + page);
          this.loadFirstPage = loadFirstPage;
          showLoader();

          // The AppSync client is created lazily and then reused by every query and mutation in
          // this class.
          if (mAWSAppSyncClient == null) {
              mAWSAppSyncClient = ClientFactory.getInstance(activity);
          }

          // Parameterless query kept only as the operation under which the response is written to
          // the AppSync store, not the query that is sent.
          getOrderRequestsQuery = GetDriverRequestsQuery.builder().build();
          // NETWORK_ONLY skips the cache, so each load reflects the server and a failed request
          // reaches onFailure instead of cached rows.
          mAWSAppSyncClient
                  .query(GetDriverRequestsQuery.builder().sapCode(preferences.getSapCode()).build())
                  .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                  .enqueue(new GraphQLCall.Callback<GetDriverRequestsQuery.Data>() {
                      @Override
                      public void onResponse(@Nonnull Response<GetDriverRequestsQuery.Data> response) {
                          // Each missing level (data, getDriverRequests, or its list) ends in the
                          // same way: loader hidden and no-data text shown.
                          if (response.data() != null) {
                              if (response.data().getDriverRequests() != null) {
                                  getOrderRequests = response.data().getDriverRequests();

                                  GetDriverRequestsQuery.Data data = new GetDriverRequestsQuery.Data(getOrderRequests);
                                  // Writes the fresh result into the store so cache-based reads of
                                  // that query get it; passing null means nobody waits on the
                                  // write.
                                  mAWSAppSyncClient.getStore().write(getOrderRequestsQuery, data).enqueue(null);

                                  if (getOrderRequests.driverRequestsVOList() != null) {
                                      // A new list replaces the previous rows rather than adding
                                      // to them, so each load shows the full result.
                                      orderVoLists = new ArrayList<>();
                                      orderVoLists.addAll(getOrderRequests.driverRequestsVOList());

                                   if (MarketingDriverRequestFragment.this.activity != null) {
                                       // View changes run on the UI thread because this callback
                                       // may arrive on another thread.
                                       MarketingDriverRequestFragment.this.activity.runOnUiThread(() -> {
                                           if (orderVoLists.size() > 0) {
                                               recOrderList.setVisibility(View.VISIBLE);
                                               textView_no_data.setVisibility(View.GONE);
                                               orderNewRequestAdapter.setDataSets(orderVoLists);
                                               // With TOTAL_PAGES 0, as after prepareControls,
                                               // isLastPage becomes true at once; with TOTAL_PAGES
                                               // 3 it becomes true once currentPage reaches 2.
                                               if ((TOTAL_PAGES <=0) || (currentPage >= TOTAL_PAGES-1)) {
                                                   isLastPage = true;
                                               }
                                               hideLoader();
                                           } else {
                                               recOrderList.setVisibility(View.GONE);
                                               textView_no_data.setVisibility(View.VISIBLE);
                                               hideLoader();
                                           }

                                           // Re-points orderVoLists to the adapter's data set so
                                           // that later position lookups, such as in
                                           // showRejectDialog, use the list the adapter holds.
                                           if (orderVoLists != null) {
                                               orderVoLists = orderNewRequestAdapter.getDataSet();
                                           }
                                       });
                                   } else {
                                       hideLoader();
                                       showNoDataText(loadFirstPage);
                                   }
                                  } else {
                                      hideLoader();
                                      showNoDataText(loadFirstPage);
                                  }
                              } else {
                                  hideLoader();
                                  showNoDataText(loadFirstPage);
                              }
                          } else {
                              hideLoader();
                              showNoDataText(loadFirstPage);
                          }
                      }

                      // A failed query only hides the loader; rows already shown stay and the
                      // no-data text is not changed.
                      @Override
                      public void onFailure(@Nonnull ApolloException e) {
                          hideLoader();
                          e.printStackTrace();
                      }
                  });
    }

    /**
     * Only makes the no-data text visible; it does not hide the RecyclerView, and the boolean
     * argument does not change the result.
     */
    private void showNoDataText(boolean loadFirstPage) {
        try {
            activity.runOnUiThread(() -> {
                if (textView_no_data != null) {
                    textView_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Get mark complete API listener
     */
    private void getMarkComplete() {
        // Reuses the shared client or creates it if no query has run yet.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        // Like getOrderRequestsQuery, this parameterless query is only the store key for the write
        // below.
        getMarkCompletedOptionsQuery = GetMarkCompletedOptionsQuery.builder().build();

        // CACHE_AND_NETWORK can call onResponse once from the cache and again from the network,
        // and each call rebuilds markCompletedOptionsList.
        mAWSAppSyncClient.query(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetMarkCompletedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetMarkCompletedOptionsQuery.Data> response) {

                        if (response.data() != null && response.data().getMarkCompletedOptions() != null) {
                            getMarkCompletedOptions = response.data().getMarkCompletedOptions();

                            GetMarkCompletedOptionsQuery.Data data = new GetMarkCompletedOptionsQuery.Data(getMarkCompletedOptions);
                            mAWSAppSyncClient.getStore().write(getMarkCompletedOptionsQuery, data).enqueue(null);

                            if (getMarkCompletedOptions.requestOptionsList() != null) {
                                // Passing the options through a HashSet drops entries that are
                                // equal, but the resulting list order no longer follows the server
                                // order.
                                Set<GetMarkCompletedOptionsQuery.RequestOptionsList> hashSet = new HashSet<>();
                                hashSet.addAll(getMarkCompletedOptions.requestOptionsList());

                                markCompletedOptionsList = new ArrayList<>(hashSet);

                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Get mark reject API listener
     */
    private void getMarkReject() {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        // Parameterless query used only as the store key for the rejected-options write.
        getRejectedOptionsQuery = GetRejectedOptionsQuery.builder().build();
        // Same flow as getMarkComplete: cache then network, store write, then a de-duplicated
        // markRejectedOptionsList.
        mAWSAppSyncClient.query(GetRejectedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRejectedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRejectedOptionsQuery.Data> response) {

                        if (response.data() != null && response.data().getRejectedOptions() != null) {
                            getRejectedOptions = response.data().getRejectedOptions();

                            GetRejectedOptionsQuery.Data data = new GetRejectedOptionsQuery.Data(getRejectedOptions);
                            mAWSAppSyncClient.getStore().write(getRejectedOptionsQuery, data).enqueue(null);

                            if (getRejectedOptions.requestOptionsList() != null) {
                                // Equal rejected options collapse into one entry, and the order of
                                // the list built from the set is not kept.
                                Set<GetRejectedOptionsQuery.RequestOptionsList> hashSet = new HashSet<>();
                                hashSet.addAll(getRejectedOptions.requestOptionsList());

                                markRejectedOptionsList = new ArrayList<>(hashSet);


                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Shared callback for onUpdateMutation; only a response with non-null updateRequestStatus
     * reloads, while a failure is just printed.
     */
    private GraphQLCall.Callback<UpdateRequestStatusMutation.Data> addEventCallback = new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {

            if (response.data() != null && response.data().updateRequestStatus() != null) {
                /**
                 * Show updated req list upon success update
                 */
                currentPage = PAGE_START;
                // Because currentPage is reset to PAGE_START first, this reload also shows the
                // full-screen loader.
                loadDriverNewRequest(sortBy, true, currentPage);
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            e.printStackTrace();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }

    }

    @Override
    public void onItemsSelected(String items, boolean status) {

    }

    /**
     * position is treated as an index into the adapter's data set by showRejectDialog, which
     * checks it against the list size first.
     */
    @Override
    public void onRejectDriverRequest(int position, boolean status) {
        MyLog.showLogE(TAGG, "reject cart perchi id" + position);
        showRejectDialog(message, position,true);
    }

    /**
     * Adapter callback carrying an item count; a matching call source re-syncs orderVoLists with
     * the adapter's current data set.
     */
    @Override
    public void dataPass(int itemCount, int callSource) {
        if(callSource == DRIVEREQUEST_CALLSOURCE) {
            if(orderNewRequestAdapter != null && orderNewRequestAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                orderVoLists = orderNewRequestAdapter.getDataSet();
            }
        }

        // The count drives the no-data text only while the search flag is set.
        if (isSerachEnable) {
            updateText(itemCount);
        }

    }

    /**
     * A count of 0 shows the no-data text; any other count hides it.
     */
    private void updateText(int count) {
        MyLog.showLogE(TAGG, "itemCount=" + count);
        if (count == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    private void showRejectDialog(String message, int parchiID, boolean isAutoLoad) {
        // Out-of-range positions open no dialog; for example with 3 rows, index 3 fails size() > 3
        // and nothing happens.
        if (orderVoLists != null && orderVoLists.size() > parchiID) {
            // The row is read from the adapter's data set, which is the same list as orderVoLists
            // after the syncs in the load callback and in dataPass.
            GetDriverRequestsQuery.DriverRequestsVOList driverOrderRepo = orderNewRequestAdapter.getDataSet().get(parchiID);
            StringBuilder builder = new StringBuilder();
            // Message is the reject label, the row's parchiDetailsId, then the request-id label,
            // joined by spaces.
            builder.append(activity.getResources().getString(R.string.label_reject_message))
                    .append(" ")
                    .append(driverOrderRepo.parchiDetailsId())
                    .append(" ")
                    .append(activity.getResources().getString(R.string.label_request_id));

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder
                    .setTitle(activity.getResources().getString(R.string.label_confirm_delete))
                    .setMessage(builder)
                    .setCancelable(false)
                    .setPositiveButton(activity.getResources().getString(R.string.label_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Checks the size again at click time because the list may
                                    // have been reloaded while the dialog was open.
                                    if (orderNewRequestAdapter != null && orderNewRequestAdapter.getDataSet().size() > parchiID) {
                                        // The id is read again from the row now at that position,
                                        // which is the one sent in the reject call.
                                        Integer _id = orderNewRequestAdapter.getDataSet().get(parchiID).parchiDetailsId();
                                        RejectDriverRequest(_id);
                                    }
                                }
                            })
                    .setNegativeButton(activity.getResources().getString(R.string.label_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Sends a Retrofit reject call for the given id with a bearer token from preferences; success
     * and failure each end in a toast.
     */
    private void RejectDriverRequest(Integer orderId) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();

                RequestUpdateDriverRequest requestUpdateOrder = new RequestUpdateDriverRequest();
                // The request body carries only the status REJECTED; the target request is passed
                // separately as the id string.
                requestUpdateOrder.setOrderStatus("REJECTED");

                RetrofitClient.getClient()
                        .create(RetrofitInterface.class)
                        .driverRejectRequestApi("Bearer " + preferences.getAccessToken(), orderId.toString(), requestUpdateOrder)
                        .enqueue(new Callback<ResponseDriverRejectRequest>() {
                            @Override
                            public void onResponse(Call<ResponseDriverRejectRequest> call,
                                                   retrofit2.Response<ResponseDriverRejectRequest> response) {
                                hideLoader();
                                // Only HTTP 200 counts as success; any other code, including other
                                // 2xx codes, shows the failed-to-update toast.
                                if (response.code() == HttpURLConnection.HTTP_OK) {

                                    if (response.body() != null) {
                                        // Update the list post updating request status
                                        loadDriverNewRequest(sortBy, true, currentPage);

                                        // The toast shows the server's responseMessage when
                                        // present.
                                        String message = null;
                                        if (response.body() != null && response.body().getResponseMessage() != null) {
                                            message = response.body().getResponseMessage();
                                        }
                                        AppConstants.showToast(activity, message);
                                    } else {
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                                    }
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseDriverRejectRequest> call, Throwable throwable) {
                                hideLoader();
                                throwable.printStackTrace();
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            }

                        });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }

    /**
     * Update in GetCompleteStatus API
     */
    private void onUpdateMutation() {
        // Creates the shared client if needed, then sends the status update built from requestId,
        // optionValue and optionCategory.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        UpdateRequestStatusMutation updateRequestStatus = UpdateRequestStatusMutation.builder().sapCode(preferences.getSapCode())
                .orderIdSap("")
                .requestId(requestId)
                .option(optionValue)
                .status(optionCategory)
                .build();

        // After the mutation, the mark-completed options query for the same code is fetched again,
        // and the mutation result goes to addEventCallback.
        mAWSAppSyncClient.mutate(updateRequestStatus)
                .refetchQueries(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .enqueue(addEventCallback);
    }

    /**
     * Starts FirebaseEventLogService with the message as the logMessage extra; any exception from
     * starting it is logged, not thrown.
     */
    private void AnalyticsLog(String log_msg) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", log_msg));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
