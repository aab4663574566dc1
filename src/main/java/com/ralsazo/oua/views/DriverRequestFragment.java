/*
 * Shows a driver's pending requests in a list and lets the driver reject one. The list comes from
 * an AppSync GraphQL query keyed by the SAP code in shared preferences. onAttach stores the host
 * activity, and onCreateView inflates the layout and calls prepareControls. prepareControls resets
 * paging and search state, wires the search box to the adapter's filter and, when arguments exist
 * and the device is online, starts loadDriverNewRequest. The query callback replaces the list,
 * sends the count to the host as a local broadcast title and toggles the empty-state text. A
 * reject tap from the adapter opens a confirmation dialog whose Yes button sends a REJECTED status
 * over Retrofit and, on success, reloads the list.
 */
package com.ralsazo.oua.views;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.ralsazo.oua.adapters.DriverNewRequestAdapter;
import com.ralsazo.oua.adapters.MarkCompletedStatusAdapter;
import com.ralsazo.oua.adapters.MarkRejectedStatusAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.RequestUpdateDriverRequest;
import com.ralsazo.oua.models.ResponseDriverRejectRequest;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fragment is its own adapter click listener, so reject taps and item-count reports from
 * DriverNewRequestAdapter come back into the methods below.
 */
public class DriverRequestFragment extends Fragment
    implements DriverNewRequestAdapter.ClickListener,View.OnClickListener {

  private static final String TAGG = DriverRequestFragment.class.getName();
  private static final int PAGE_START = 0;

  /**
   * Gates whether dataPass refreshes the empty-state text from the adapter's reported count;
   * prepareControls resets it to false.
   */
  private boolean isSerachEnable = false;
  /**
   * Static, so one value is shared by every instance of this fragment; it is handed to the
   * adapter's constructor in prepareControls.
   */
  public static boolean isMerge;
  public static int selectedID = -1;

  /**
   * Reset to zero in prepareControls; while it stays zero, every successful load with rows marks
   * the list as the last page.
   */
  private int TOTAL_PAGES = 0;
  private ArrayList<String> ortest = new ArrayList<>();

  /**
   * Static and shared across instances; each prepareControls call replaces it with a new empty
   * list.
   */
  public static List<GetDriverRequestsQuery.DriverRequestsVOList> selectedOrderList;

  /**
   * Read by onUpdateMutation, which sends optionValue as the mutation's option and optionCategory
   * as its status.
   */
  private String optionValue, optionCategory;
  /**
   * Filled by getMarkComplete and getMarkReject with duplicates removed through a HashSet, so
   * their order is not the server's order.
   */
  private List<GetMarkCompletedOptionsQuery.RequestOptionsList> markCompletedOptionsList;
  private List<GetRejectedOptionsQuery.RequestOptionsList> markRejectedOptionsList;
  private Button button_completed, button_rejected, button_place_order;
  private BottomSheetDialog dialogCompleteOrder, dialogRejectOrder, dialog;


  /**
   * Paging state, reset together in prepareControls; currentPage also decides whether showLoader
   * displays the overlay.
   */
  private boolean isLoading = false;
  private boolean isLastPage = false;
  private int currentPage = PAGE_START;
  private boolean loadFirstPage = true;

  String message;

  /**
   * Created lazily through ClientFactory by whichever query or mutation method runs first, then
   * reused by the rest.
   */
  private AWSAppSyncClient mAWSAppSyncClient;
  /**
   * Set in onAttach only when the host is ContainerActivity or MarketingUserContainerActivity; UI
   * helpers post their work to it with runOnUiThread.
   */
  private AppCompatActivity activity;
  private DriverNewRequestAdapter orderNewRequestAdapter;
  private LinearLayoutManager recyclerLayoutManager;
  private GetMarkCompletedOptionsQuery getMarkCompletedOptionsQuery;
  private GetMarkCompletedOptionsQuery.GetMarkCompletedOptions getMarkCompletedOptions;
  private GetRejectedOptionsQuery getRejectedOptionsQuery;
  private GetDriverRequestsQuery getOrderRequestsQuery;
  private GetRejectedOptionsQuery.GetRejectedOptions getRejectedOptions;
  private GetDriverRequestsQuery.GetDriverRequests getOrderRequests;


  private DriverNewRequestAdapter.ClickListener orderNewRequestClickListener;

  private TextView textView_completed, textView_rejected;
  private EditText edtSearchDriverRequest;
  /**
   * Passed through to loadDriverNewRequest, which only logs it and does not send it with the
   * query.
   */
  private String sortBy = "date";
  private View view ;
  private TextView tvNodate;
  private TextView textView_no_data;
  private RadioGroupPlus radGrpSortNewOrders;
  private TextView textView_select_order;
  private RecyclerView recOrderList ;
  private AppSharedPreferences preferences ;
  private final int ORDER_LIST_NEW_REQUEST_CALLSOURCE = 14;
  /**
   * dataPass compares the adapter's reported call source with this value before it re-syncs
   * orderVoLists.
   */
  public static final int DRIVEREQUEST_CALLSOURCE = 11;
  /**
   * Sent as the request id by onUpdateMutation.
   */
  private int requestId;

  /**
   * Replaced on each successful load and then pointed at the adapter's own list, so
   * showRejectDialog's bounds check and index lookup refer to the rows the adapter shows.
   */
  private List<GetDriverRequestsQuery.DriverRequestsVOList> orderVoLists = new ArrayList<>();
  private RelativeLayout layout_progress;
  private ImageView ivProgress ;


  /**
   * Casts getActivity() rather than the passed context; once attached, both refer to the same host
   * activity.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if ((context instanceof ContainerActivity)) {
      activity = (ContainerActivity) getActivity();
      orderNewRequestClickListener = this;

    } else if ((context instanceof MarketingUserContainerActivity)) {
      activity = (MarketingUserContainerActivity) getActivity();
      orderNewRequestClickListener = this;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Stored in the view field before prepareControls runs, because every widget lookup there goes
    // through that field.
    view = inflater.inflate(R.layout.fragment_driver_new_request, container, false);
    prepareControls(getArguments());
    return view ;
  }

  /**
   * Packs the position, the label serialised by Gson (a label New becomes the JSON string "New"
   * with quotes) and the call source. prepareControls reads the position and label back, and a
   * non-null bundle is what lets it start the first load.
   */
  public static  Fragment getInstance(int sectionNumber, String label, int source) {

    DriverRequestFragment orderNewRequestFragment = new DriverRequestFragment();
    MyLog.showLogE(TAGG, "NEW REQUEST getInstance START");

    Bundle args = new Bundle();
    args.putInt("position", sectionNumber);
    args.putString("availableData", new Gson().toJson(label));
    args.putInt("callsource", source);
    orderNewRequestFragment.setArguments(args);
    return orderNewRequestFragment;
  }



  /**
   * Runs on every onCreateView, so each rebuilt view starts again from page 0 with search off and
   * rebinds all widgets to the new root.
   */
  public void prepareControls(Bundle bundle)
  {

    // Clears any loader the activity may still be showing before this screen sets up its own
    // overlay.
    if (activity != null) {
      AppConstants.dismissLoader(activity);
    }

    isLoading = false;
    isLastPage = false;
    TOTAL_PAGES = 0;
    currentPage = PAGE_START;
    isSerachEnable = false;
    // Preferences supply the SAP code for the GraphQL calls and the access token for the reject
    // call.
    preferences = new AppSharedPreferences(activity);
    AnalyticsLog(activity.getResources().getString(R.string.log_orderList_newRequest));


    AppConstants.hideKeyboard(activity);

    layout_progress = view.findViewById(R.id.layout_progress);
    layout_progress.setVisibility(View.GONE);
    ivProgress = view.findViewById(R.id.ivProgress);
    // Glide loads the loader drawable into the progress image inside the overlay that showLoader
    // and hideLoader toggle.
    Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

    edtSearchDriverRequest =  view.findViewById(R.id.edtSearchDriverRequest);


    edtSearchDriverRequest.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Filtering runs only while the field has focus, so text changes made while it is
        // unfocused leave the list unfiltered.
        if (edtSearchDriverRequest.hasFocus()) {
          MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
          if (orderNewRequestAdapter != null) {
            orderNewRequestAdapter.getFilter().filter(s.toString());

          }
        }
      }
      public void afterTextChanged(Editable s) { }
    });


    textView_no_data =  view.findViewById(R.id.textView_no_data);
    button_place_order =  view.findViewById(R.id.button_place_order);
    selectedOrderList = new ArrayList<>();
    button_place_order.setOnClickListener(this);
    // This default manager stays in place only when the bundle is null or the device is offline;
    // otherwise the vertical manager below replaces it and an adapter is attached.
    recyclerLayoutManager = new LinearLayoutManager(activity);
    recOrderList = view.findViewById(R.id.recOrderList);
    recOrderList.setLayoutManager(recyclerLayoutManager);

    if (bundle != null) {

      int pos = bundle.getInt("position");
      String availableData = bundle.getString("availableData");

      if (AppConstants.isConnectionAlive(activity)) {
        // The adapter starts on the current orderVoLists and reports reject taps and counts back
        // through orderNewRequestClickListener.
        orderNewRequestAdapter = new DriverNewRequestAdapter(activity,orderVoLists,
                                     orderNewRequestClickListener,
                                     isMerge);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL, false);
        recOrderList.setLayoutManager(layoutManager);
        recOrderList.setItemAnimator(new DefaultItemAnimator());
        recOrderList.setAdapter(orderNewRequestAdapter);
        // currentPage was just reset to PAGE_START, so this first load makes showLoader display
        // the overlay.
        loadDriverNewRequest(sortBy, true, currentPage);
      }
    }
  }


  /**
   * Posts to the UI thread so that network callbacks can call it; an exception such as a null
   * activity is caught and its message logged.
   */
  public void hideLoader()
  {
    try {
      activity.runOnUiThread(() -> {
         layout_progress.setVisibility(View.GONE);
        MyLog.showLogE(TAGG, "notification driver hide call");
      });
    } catch (Exception e)
    {
      MyLog.showLogE("error",e.getMessage());
    }
  }

  /**
   * Returns early unless currentPage is 0, so only a load of the first page covers the screen with
   * the overlay.
   */
  private void showLoader()
  {
    try {

      if (currentPage != 0 ) return;

      activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    } catch (Exception e)
    {
      MyLog.showLogE("error",e.getMessage());
    }
  }


  /**
   * Reads the full request list with NETWORK_ONLY, so the cache is never used as the answer. Only
   * the SAP code goes into the query; the loadFirstPage argument is stored in the field of the
   * same name, and sortBy and pageNumber are only logged.
   */
  public void loadDriverNewRequest(String sortBy, boolean loadFirstPage , int pageNumber) {

    MyLog.showLogE(TAGG, "loadDriverRequestPage="+"sortBy="+sortBy + "loadFirstPage="+loadFirstPage + "pageNumber="+pageNumber);

    this.loadFirstPage = loadFirstPage;
    showLoader();

    if (mAWSAppSyncClient == null) {
      mAWSAppSyncClient = ClientFactory.getInstance(activity);
    }
    // A query built without a SAP code serves as the store key under which onResponse writes the
    // result; it is never sent itself.
    getOrderRequestsQuery = GetDriverRequestsQuery.builder().build();

      mAWSAppSyncClient.query(
          GetDriverRequestsQuery
              .builder()
              .sapCode(preferences.getSapCode())
              .build())
          .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
          .enqueue(new GraphQLCall.Callback<GetDriverRequestsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetDriverRequestsQuery.Data> response) {

              // Hides the loader first, so it goes whichever branch follows; each early return
              // below also shows the empty-state text.
              hideLoader();

              if (response.data() == null) {
                hideLoader();
                showNoDataText(loadFirstPage);
                return;
              }

              if(response.data().getDriverRequests()==null) {

                hideLoader();
                showNoDataText(loadFirstPage);
                return;
              }

              getOrderRequests = response.data().getDriverRequests();
              GetDriverRequestsQuery.Data cacheData = new GetDriverRequestsQuery.Data(getOrderRequests);
              // Copies the response into the AppSync store under the key query; the null callback
              // means nothing waits for the write to finish.
              mAWSAppSyncClient.getStore().write(getOrderRequestsQuery, cacheData).enqueue(null);

              if (getOrderRequests.driverRequestsVOList() == null) {
                hideLoader();
                showNoDataText(loadFirstPage);
                return;
              }
              // Starts a new list so that the adapter receives a fresh collection rather than the
              // one it held before.
              orderVoLists = new ArrayList<>();
              orderVoLists.addAll(getOrderRequests.driverRequestsVOList());
              if (activity != null) {
                activity.runOnUiThread(() -> {

                  // The host updates its title from this broadcast; for example, three requests
                  // give "Driver Requests(3)", and the from extra marks the driver source.
                  Intent intent = new Intent("action-local-broadcast-update-title");

                  String title = "Driver Requests(" + orderVoLists.size() + ")";

                  intent.putExtra("title", title);
                  intent.putExtra("from", "driver");
                  LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);


                  if (orderVoLists.size() > 0) {
                    recOrderList.setVisibility(View.VISIBLE);
                    textView_no_data.setVisibility(View.GONE);
                    orderNewRequestAdapter.setDataSets(orderVoLists);
                    // With TOTAL_PAGES at 0 the first test is true, so the list is marked last at
                    // once; with TOTAL_PAGES 3, only currentPage 2 or higher would be.
                    if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES -1) {
                      isLastPage = true;
                    }
                    hideLoader();

                  }
                  else {
                    recOrderList.setVisibility(View.GONE);
                    textView_no_data.setVisibility(View.VISIBLE);
                    hideLoader();
                  }
                  if (orderVoLists != null) {
                    // Points the field at the adapter's own data set, so later position lookups
                    // use the same list the adapter renders.
                    orderVoLists = orderNewRequestAdapter.getDataSet();
                  }
                });

              } else {
                hideLoader();
                showNoDataText(loadFirstPage);
              }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
              hideLoader();
              e.printStackTrace();
            }
          });
    }


  /**
   * Only reveals the empty-state text; the loadFirstPage argument does not change what it does,
   * and the list's visibility is left untouched.
   */
  private void showNoDataText(boolean loadFirstPage)
  {
    try {
      activity.runOnUiThread(() -> {

        if(textView_no_data !=null)
        textView_no_data.setVisibility(View.VISIBLE);
      });

    } catch (Exception e)
    {
      MyLog.showLogE("error",e.getMessage());
    }

  }


  /**
   * Uses CACHE_AND_NETWORK, so onResponse can run twice, once with cached data and once with
   * network data, and each run replaces markCompletedOptionsList.
   */
  private void getMarkComplete() {

    if (mAWSAppSyncClient == null) {
      mAWSAppSyncClient = ClientFactory.getInstance(activity);
    }

    getMarkCompletedOptionsQuery = GetMarkCompletedOptionsQuery.builder().build();

    mAWSAppSyncClient.query(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).
            build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetMarkCompletedOptionsQuery.Data>() {
      @Override
      public void onResponse(@Nonnull Response<GetMarkCompletedOptionsQuery.Data> response) {
        if (response.data() == null) {
          return;
        }

        if (response.data().getMarkCompletedOptions() == null) {
          return;
        }

        getMarkCompletedOptions = response.data().getMarkCompletedOptions();
        GetMarkCompletedOptionsQuery.Data cacheData = new GetMarkCompletedOptionsQuery.Data(getMarkCompletedOptions);
        mAWSAppSyncClient.getStore().write(getMarkCompletedOptionsQuery, cacheData).enqueue(null);

        if (getMarkCompletedOptions.requestOptionsList() != null) {
          // The HashSet drops entries that are equal by the generated type's equals, and the list
          // built from it has no fixed order.
          HashSet<GetMarkCompletedOptionsQuery.RequestOptionsList> ho = new HashSet<GetMarkCompletedOptionsQuery.RequestOptionsList>(getMarkCompletedOptions.requestOptionsList());
          markCompletedOptionsList = new ArrayList<>(ho);
        }
      }

      @Override
      public void onFailure(@Nonnull ApolloException e) {
        e.printStackTrace();
      }
    });
  }


  /**
   * Mirrors getMarkComplete for the rejection options, with the same cache-then-network callbacks
   * and de-duplication.
   */
  private void getMarkReject() {

    if (mAWSAppSyncClient == null) {
      mAWSAppSyncClient = ClientFactory.getInstance(activity);
    }

    getRejectedOptionsQuery = GetRejectedOptionsQuery.builder().build();

    mAWSAppSyncClient.query(GetRejectedOptionsQuery.builder().sapCode(preferences.getSapCode()).
            build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetRejectedOptionsQuery.Data>() {
      @Override
      public void onResponse(@Nonnull Response<GetRejectedOptionsQuery.Data> response) {
        if (response.data() == null) {
          return;
        }

        if (response.data().getRejectedOptions() == null) {
          return;
        }

        getRejectedOptions = response.data().getRejectedOptions();
        GetRejectedOptionsQuery.Data cacheData = new GetRejectedOptionsQuery.Data(getRejectedOptions);
        mAWSAppSyncClient.getStore().write(getRejectedOptionsQuery, cacheData).enqueue(null);

        if (getRejectedOptions.requestOptionsList() != null) {
          HashSet<GetRejectedOptionsQuery.RequestOptionsList> ho = new HashSet<GetRejectedOptionsQuery.RequestOptionsList>(getRejectedOptions.requestOptionsList());
          markRejectedOptionsList = new ArrayList<>(ho);
        }
      }

      @Override
      public void onFailure(@Nonnull ApolloException e) {
        e.printStackTrace();
      }
    });
  }



  MarkCompletedStatusAdapter markstatusAdapter;
  MarkRejectedStatusAdapter markRejectedStatusAdapter;

  @Override
  public void onClick(View view)
  {

    int id = view.getId();

  }

  /**
   * The adapter passes the row's position as requestId; showRejectDialog uses it as an index into
   * the adapter's data set, and isReject is not consulted.
   */
  @Override
  public void onRejectDriverRequest(int requestId, boolean isReject) {
    MyLog.showLogE(TAGG, "reject cart perchi id" + requestId);
    showRejectDialog(message, requestId, true);

  }

  /**
   * The adapter reports its item count, for example after filtering; for this screen's call
   * source, orderVoLists is re-pointed at the adapter's data so positions stay aligned.
   */
  @Override
  public void dataPass(int itemCount, int orderRequestCallsource) {

    if (orderRequestCallsource == DRIVEREQUEST_CALLSOURCE &&
            orderNewRequestAdapter != null &&
            orderNewRequestAdapter.getDataSet() != null) {
      MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
      orderVoLists = orderNewRequestAdapter.getDataSet();
    }

    if (isSerachEnable) {
      updateText(itemCount);
    }
  }

// Shows the no-data text when the item count is zero.
  private void updateText(int orderItemCount) {
    MyLog.showLogE(TAGG, "itemCount=" + orderItemCount);
    if (orderItemCount == 0) {
      textView_no_data.setVisibility(View.VISIBLE);
    } else {
      textView_no_data.setVisibility(View.GONE);
    }
  }


  @Override
  public void onItemsSelected(String id, boolean selected) {

  }

  /* Rejected Driver code Start */
  private void showRejectDialog(String message, int requestId, boolean reject) {

    // Position must be below the list size; with three rows, positions 0 to 2 pass and 3 returns
    // without a dialog.
    if (orderVoLists == null ) {
      return;
    }

    if (orderVoLists.size() <=requestId) {
      return;
    }

    GetDriverRequestsQuery.DriverRequestsVOList requestsVOList =
    orderNewRequestAdapter.getDataSet().get(requestId);
    // Builds the prompt from the localised label, for example "<label> #42 ?" when parchiDetailsId
    // is 42.
    StringBuilder messages = new StringBuilder();
    messages.append(activity.getResources().getString(R.string.label_reject_message));
    messages.append(" #");
    messages.append(requestsVOList.parchiDetailsId());
    messages.append(" ?");
    // Not cancellable, so the dialog closes only through Yes or No.
    new AlertDialog.Builder(activity)
            .setTitle(activity.getResources().getString(R.string.label_reject_request))
            .setMessage(messages)
            .setCancelable(false)
            .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Rechecks at click time, because a reload while the dialog is open can shrink the
                // list below the stored position.
                if (orderNewRequestAdapter == null ) return;
                if (orderNewRequestAdapter.getDataSet().size() <= requestId ) return;
                GetDriverRequestsQuery.DriverRequestsVOList requestsVOList =
                orderNewRequestAdapter.getDataSet().get(requestId);
                // The server call uses the row's parchiDetailsId, not its position in the list.
                Integer parchiDetailsId = requestsVOList.parchiDetailsId();
                RejectDriverRequest(parchiDetailsId);
              }
            })
            .setNegativeButton(activity.getResources().getString(R.string.label_no), new
                DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                })
            .show();
  }
  // call Rejected Request Driver to backend
  private void RejectDriverRequest(Integer parchiDetailId) {
    // Sends a REJECTED status for one parchi detail; on a 200 response with a body, it reloads the
    // list and toasts the server's message.
    try {
      if (AppConstants.isConnectionAlive(activity)) {
        showLoader();

        RequestUpdateDriverRequest body = new RequestUpdateDriverRequest();
        // The access token from preferences goes in the Authorization value with a "Bearer "
        // prefix.
        String authToken = "Bearer " + preferences.getAccessToken();
        body.setOrderStatus("REJECTED");
        RetrofitInterface client = RetrofitClient.getClient().create(RetrofitInterface.class);

        // A null parchiDetailId makes toString throw here; the catch below logs it and no request
        // is sent.
        Call<ResponseDriverRejectRequest> call = client.driverRejectRequestApi(authToken, parchiDetailId.toString(),body);

        call.enqueue(new Callback<ResponseDriverRejectRequest>() {
          @Override
          public void onResponse(Call<ResponseDriverRejectRequest> call, retrofit2.Response<ResponseDriverRejectRequest> response) {

            hideLoader();
            // Only status 200 counts as success; any other code, including other 2xx codes, shows
            // the failure toast.
            if (response.code() != 200) {
              AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
            } else{
             if(response.body()!= null) {
               // Reloads with the unchanged currentPage, so the overlay appears only if that page
               // is 0.
               loadDriverNewRequest(sortBy, true, currentPage);
               String responseMessage = null;
               if (response.body() != null && response.body().getResponseMessage() != null) {
                 responseMessage = response.body().getResponseMessage();
               }
               AppConstants.showToast(activity, responseMessage);
             }
             else
               AppConstants.showToast(activity,  activity.getResources().getString(R.string.failed_to_update));
            }
          }

          @Override
          public void onFailure(Call<ResponseDriverRejectRequest> call, Throwable t) {
            hideLoader();
            t.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
          }
        });

      } else {
        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
      }
    } catch (Exception e)
    {
      MyLog.showLogE("error",e.getMessage());

    }
    finally {
      // finally runs as soon as enqueue returns rather than when the response arrives, and it also
      // covers the offline and exception paths.
      hideLoader();
    }
  }
  /* Rejected Driver code End */

  private GraphQLCall.Callback<UpdateRequestStatusMutation.Data> addEventCallback = new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
    // When the mutation returns a non-null update, it resets to page 0 and reloads, so the overlay
    // shows and the list reflects the new status.
    @Override
    public void onResponse(@Nonnull final Response<UpdateRequestStatusMutation.Data> response) {

      if (response.data() == null) {
        return;
      }
      if (response.data().updateRequestStatus() == null) {
        return;
      }

      currentPage =PAGE_START;
      loadDriverNewRequest(sortBy, true, currentPage);
    }

    @Override
    public void onFailure(@Nonnull ApolloException e) {
      // A failed mutation is only printed; the list is not reloaded and no message is shown.
      e.printStackTrace();
    }
  };

  private void onUpdateMutation() {

    if (mAWSAppSyncClient == null) {
      mAWSAppSyncClient = ClientFactory.getInstance(activity);
    }

    // Sends requestId with an empty SAP order id, optionValue as option and optionCategory as
    // status, so both fields must be set before this runs.
    UpdateRequestStatusMutation updateOrderStatusMutation = UpdateRequestStatusMutation.builder()
            .sapCode(preferences.getSapCode()).orderIdSap("").requestId(requestId)
            .option(optionValue).status(optionCategory).build();

    // refetchQueries asks AppSync to rerun the mark-completed options query for this SAP code
    // after the mutation.
    mAWSAppSyncClient.mutate(updateOrderStatusMutation).
            refetchQueries(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build()).enqueue(addEventCallback);

  }


  /**
   * Hands the message to FirebaseEventLogService in an intent extra; any exception from
   * startService, such as a refused background start, is logged and swallowed.
   */
  private void AnalyticsLog(String logMessage) {
    try {
      activity.startService(new Intent(activity, FirebaseEventLogService.class).
              putExtra("logMessage", logMessage));
    } catch (Exception e) {
      MyLog.showLogE("error", e.getMessage());

    }
  }

}
