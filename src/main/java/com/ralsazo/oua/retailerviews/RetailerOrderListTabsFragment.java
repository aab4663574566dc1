/*
 * Shows one tab of a retailer's order list inside ContainerActivity, and the "callsource" argument
 * from getInstance picks whether sent requests, ongoing, dispatched or draft orders are loaded.
 * Each loader queries AppSync for the sapCode stored in preferences. It reads from the network
 * when a connection is alive and from the local cache otherwise, copies the order list into a
 * field, and places a new adapter in the shared RecyclerView on the UI thread. The static
 * AppConstants.dashboardFlag decides which tab loads on arrival from the dashboard, and each sent,
 * ongoing or dispatched response or failure clears it. Adapter callbacks come back here to open
 * tracking, to confirm a delivery (which then reloads dispatched orders), or to build a plain-text
 * share of an order.
 */
package com.ralsazo.oua.retailerviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerDispatchedQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerDraftsQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerOngoingQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerRequestSentQuery;
import com.amazonaws.amplify.generated.graphql.SaveRetailerDeliveryConfirmationMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.retaileradapter.RequestSentAdapter;
import com.ralsazo.oua.retaileradapter.RetailerDispatchedOrderAdapter;
import com.ralsazo.oua.retaileradapter.RetailerDraftsOrderAdapter;
import com.ralsazo.oua.retaileradapter.RetailerOnGoingOrderAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements all three adapter callback interfaces itself. onAttach stores this as each listener,
 * so the adapters built in the load methods call back into the overridden onItrackClick,
 * onDeliveryConfirmed and onShareClick with a row position. That position is looked up in the list
 * field the adapter was built from.
 */
public class RetailerOrderListTabsFragment extends UtclBaseFragment implements RetailerDispatchedOrderAdapter.DispatchedListener,
        RequestSentAdapter.ClickListener, RetailerOnGoingOrderAdapter.ClickListener {

    /**
     * Host activity, set in onAttach only when the context is a ContainerActivity. It is the
     * Context for preferences, Glide, adapters and dialogs, and every view update from an AppSync
     * callback is posted through it with runOnUiThread.
     */
    private ContainerActivity activity;
    private View layout_progress;
    private ImageView ivProgress;
    private AppSharedPreferences preferences;
    private RecyclerView recOrderList;
    private TextView textView_no_data;
    /**
     * Root view inflated in onCreateView. prepareControls looks up every child view from it, so
     * prepareControls must not run before inflation.
     */
    private View view;
    /**
     * The four callsource codes 10 to 13 are the values callers pass to getInstance, and
     * prepareControls switches on them. Any other value falls through to the sent-requests list.
     */
    private final int ORDER_LIST_SENT_CALLSOURCE = 10;
    private final int ORDER_LIST_ONGOING_CALLSOURCE = 11;
    private final int ORDER_LIST_DISPATCHED_CALLSOURCE = 12;
    private final int ORDER_LIST_DRAFTS_CALLSOURCE = 13;
    private String option;
    /**
     * Becomes true once onFragmentVisible has run while a view exists. onCreateView checks it to
     * decide whether it should start the first load itself.
     */
    private boolean isViewShown = false;
    /**
     * Created once through ClientFactory, either in prepareControls or in onDeliveryConfirmed if
     * that runs first. It is then reused by every query and mutation here.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Built without a sapCode at the start of loadSentRequestOrders and used only as the key for
     * writing fetched data back into the AppSync store. The fetch itself uses a separate query
     * that carries the sapCode.
     */
    private GetRetailerRequestSentQuery getRetailerRequestSentQuery;
    /**
     * Last non-null sent-requests result received; each response that carries one replaces it.
     */
    private GetRetailerRequestSentQuery.GetRetailerRequestSent getRetailerRequestSent;

    /**
     * Same role as the sent-request pair above, for ongoing orders: a store-key query plus the
     * last non-null result.
     */
    private GetRetailerOngoingQuery getRetailerOngoingQuery;
    private GetRetailerOngoingQuery.GetRetailerOngoing getRetailerOngoing;

    /**
     * Store-key query and last non-null result for the dispatched tab, filled by
     * loadDispatchedOrders.
     */
    private GetRetailerDispatchedQuery getRetailerDispatchedQuery;
    private GetRetailerDispatchedQuery.GetRetailerDispatched getRetailerDispatched;

    /**
     * Store-key query and last non-null result for the drafts tab, filled by loadDraftsOrders.
     */
    private GetRetailerDraftsQuery getRetailerDraftsQuery;
    private GetRetailerDraftsQuery.GetRetailerDrafts getRetailerDrafts;

    private LinearLayoutManager recyclerLayoutManager;

    private RequestSentAdapter requestSentAdapter;
    /**
     * Fresh copy of the latest sent-requests order list, handed to RequestSentAdapter.
     * shareOrderData indexes it by adapter position, so it has to be the same list the adapter
     * shows.
     */
    private List<GetRetailerRequestSentQuery.OrderVoList> retailerRequestOrderVoLists;
    /**
     * Latest ongoing order list, given to RetailerOnGoingOrderAdapter and read by shareOrderData.
     * shareOrderData's ongoing branch wins over the sent branch when both lists cover the
     * position.
     */
    private List<GetRetailerOngoingQuery.OrderVoList> retailerOngoingOrderVoLists;
    /**
     * listener, retailerOngoingClickListener and dispatchedListener all hold this fragment once
     * onAttach has run. With a host that is not a ContainerActivity they stay null, and adapters
     * are then built with a null listener.
     */
    private RequestSentAdapter.ClickListener listener;
    private RetailerOnGoingOrderAdapter onGoingOrderAdapter;
    private RetailerDispatchedOrderAdapter dispatchedOrderAdapter;
    private RetailerOnGoingOrderAdapter.ClickListener retailerOngoingClickListener;
    private List<GetRetailerRequestSentQuery.OrderDetail> retailerLists;
    private List<GetRetailerOngoingQuery.OrderDetail> retailerOngoingOrderDetail;
    private List<GetRetailerRequestSentQuery.OrderDetail> retailerRequestOrderDetail;


    /**
     * Latest draft order list. RetailerDraftsOrderAdapter is built without any listener from this
     * fragment.
     */
    private List<GetRetailerDraftsQuery.OrderVoList> retailerDraftsOrderVoLists;
    private RetailerDraftsOrderAdapter draftsOrderAdapter;


    /**
     * Latest dispatched order list. onItrackClick and onDeliveryConfirmed read the row at the
     * given position from it, so the position must come from the adapter built on this same list.
     */
    private List<GetRetailerDispatchedQuery.OrderVoList> retailerDispatchedOrderVoLists;

    private RetailerDispatchedOrderAdapter.DispatchedListener dispatchedListener;


    /**
     * Log tag taken from the fully qualified class name, used by the share logging.
     */
    private static final String TAGG = RetailerOrderListTabsFragment.class.getName();

    /**
     * Fragments are recreated through this no-argument constructor, so all configuration travels
     * in the arguments Bundle set by getInstance.
     */
    public RetailerOrderListTabsFragment() {
        // Required empty public constructor
    }

    /**
     * When this hook runs with a view present, the tab is prepared again from its arguments, so
     * each such call reloads its order list. Without a view it clears isViewShown so that
     * onCreateView does the first preparation.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (getView() != null) {
            isViewShown = true;
            prepareControls(getArguments());
        } else {
            isViewShown = false;
        }
    }

    /**
     * Keeps the tab settings in the arguments Bundle, which Android restores when the fragment is
     * recreated. Only the "callsource" value decides which list prepareControls loads; for
     * example, getInstance(1, data, 12) yields the dispatched-orders tab.
     */
    public static Fragment getInstance(int position, String availabledata, int ordersCallsource) {
        RetailerOrderListTabsFragment bf = new RetailerOrderListTabsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", availabledata);
        args.putInt("callsource", ordersCallsource);
        bf.setArguments(args);
        return bf;
    }

    /**
     * The host is kept as activity only when it is a ContainerActivity, and only then are the
     * three listener fields pointed at this fragment. For any other host both stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            dispatchedListener = this;
            listener = this;
            retailerOngoingClickListener = this;
        }
    }


    /**
     * The same layout serves all four tabs; only the adapter placed in recOrderList differs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_orders_orderlist, container, false);
        // When isViewShown is already true, loading is left to onFragmentVisible; otherwise
        // onCreateView starts the first load itself.
        if (!isViewShown) {
            prepareControls(getArguments());
        }
        return view;
    }

    /**
     * Rebinds all views from the root view, hides the progress layout, starts the animated loader
     * image and ensures the AppSync client exists, then starts the load chosen by callsource. It
     * is reached from lifecycle calls on the main thread, which the showLoader call inside each
     * loader relies on.
     */
    public void prepareControls(Bundle bundle) {
        // A new preferences wrapper is made on every call. All loaders read sapCode from it, so a
        // loader must not run before this line.
        preferences = new AppSharedPreferences(activity);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);

        // Glide draws the loader drawable into ivProgress, which shows only while layout_progress
        // is visible.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        textView_no_data = view.findViewById(R.id.textView_no_data);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        // Reused across visibility changes; only the first preparation creates it.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        if (bundle != null) {
            bundle.containsKey("position");
            bundle.containsKey("availableData");
            // A null bundle or one without a "callsource" entry loads nothing, and the loader
            // stays hidden.
            if (bundle.containsKey("callsource")) {

                switch (bundle.getInt("callsource")) {
                    case ORDER_LIST_SENT_CALLSOURCE:
                        // AppConstants.dashboardFlag is static and set outside this class. When it
                        // is present it must be "pendingAck" or "onGoing" (case-insensitive) for
                        // this tab to load, and any other value, such as "dispatchedToday", leaves
                        // the tab without a load or a loader. The load's response then clears the
                        // flag, so later visits take the null branch.
                        if (AppConstants.dashboardFlag != null) {
                            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck")) {
                                loadSentRequestOrders(AppConstants.dashboardFlag);
                            } else if (AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                                loadSentRequestOrders(AppConstants.dashboardFlag);
                            }
                        } else {
                            loadSentRequestOrders(null);
                        }
                        break;
                    // Same flag rules as the sent tab: "pendingAck" or "onGoing" load, and any
                    // other non-null flag loads nothing.
                    case ORDER_LIST_ONGOING_CALLSOURCE:
                        if (AppConstants.dashboardFlag != null) {
                            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck")) {
                                loadOngoingOrders(AppConstants.dashboardFlag);
                            } else if (AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                                loadOngoingOrders(AppConstants.dashboardFlag);
                            }
                        } else {
                            loadOngoingOrders(null);
                        }
                        break;
                    case ORDER_LIST_DISPATCHED_CALLSOURCE:
                        // While a flag is set, only "dispatchedToday" loads this tab. With
                        // "pendingAck", for example, nothing loads here until some other load's
                        // response clears the flag.
                        if (AppConstants.dashboardFlag != null) {
                            if (AppConstants.dashboardFlag.equalsIgnoreCase("dispatchedToday")) {
                                loadDispatchedOrders(AppConstants.dashboardFlag);
                            }
                        } else {
                            loadDispatchedOrders(null);
                        }
                        break;
                    // Drafts ignore the dashboard flag entirely and never clear it.
                    case ORDER_LIST_DRAFTS_CALLSOURCE:
                        loadDraftsOrders();
                        break;
                    // An unrecognised callsource falls back to sent requests, always without a
                    // flag.
                    default:
                        loadSentRequestOrders(null);
                        break;
                }
            }
        }
    }

    /**
     * Posts the hide to the UI thread, so it can be called from AppSync callbacks as well as from
     * code already on the UI thread. If activity is null, the exception is caught and only logged,
     * and the progress layout keeps its state.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Touches the view directly, so it must be called on the UI thread. The loaders call it
     * synchronously, either from prepareControls or from a runOnUiThread block.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the sent-request orders for the stored sapCode and shows them with RequestSentAdapter.
     * The loader is shown first, and every callback path ends in hideLoader, including null data
     * and a missing order list. In those two cases the adapter shown before stays in place.
     */
    public void loadSentRequestOrders(String dashboardFlag) {
        showLoader();
        try {
            // Argument-less query kept only as the store key for the write-back below.
            getRetailerRequestSentQuery = GetRetailerRequestSentQuery.builder().build();
            // AppConstants.isConnectionAlive chooses the fetcher. With a connection, NETWORK_ONLY
            // goes to the server and skips the cache; without one, CACHE_ONLY reads only the local
            // store.
            if (AppConstants.isConnectionAlive(activity)) { // online with force refresh

                // The real fetch filters by the sapCode stored in preferences, which
                // prepareControls must have set up already.
                mAWSAppSyncClient.query(GetRetailerRequestSentQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRetailerRequestSentQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRetailerRequestSentQuery.Data> response) {
                                // The shared flag is cleared as soon as any response arrives, so a
                                // later prepareControls on any tab takes the flag-free path.
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null && response.data().getRetailerRequestSent() != null) {
                                    getRetailerRequestSent = response.data().getRetailerRequestSent();
                                    // The result is wrapped in a fresh Data object and written to
                                    // the store under the argument-less query. The write is
                                    // enqueued with no callback, so its outcome is not observed.
                                    GetRetailerRequestSentQuery.Data data = new GetRetailerRequestSentQuery.Data(getRetailerRequestSent);
                                    mAWSAppSyncClient.getStore().write(getRetailerRequestSentQuery, data).enqueue(null);
                                    if (getRetailerRequestSent.orderVoList() != null) {
                                        // A new ArrayList rather than the response's own list.
                                        // Both the adapter and shareOrderData index this copy.
                                        retailerRequestOrderVoLists = new ArrayList<>();
                                        retailerRequestOrderVoLists.addAll(getRetailerRequestSent.orderVoList());
                                        if (activity != null) {
                                            // Callbacks from the AppSync client are not tied to
                                            // the UI thread, so all view changes go through
                                            // runOnUiThread. The activity check covers a fragment
                                            // whose host was not a ContainerActivity.
                                            activity.runOnUiThread(() -> {
                                                // A non-empty list puts in a new adapter. An empty
                                                // one (size 0) hides the list and shows the no-data
                                                // text; for example, an account with no sent
                                                // requests sees only textView_no_data.
                                                if (retailerRequestOrderVoLists.size() > 0) {
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    requestSentAdapter = new RequestSentAdapter(activity, listener, retailerRequestOrderVoLists);
                                                    recOrderList.setAdapter(requestSentAdapter);
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            });
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        hideLoader();
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                            }
                        });

            } else { // offlinemode fetch from cache
                // Offline path: the same sapCode query is served only from the local store. If the
                // store holds nothing usable, data() can be null and only the loader is hidden,
                // with no no-data message.
                mAWSAppSyncClient.query(GetRetailerRequestSentQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRetailerRequestSentQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailerRequestSentQuery.Data> response) {
                        AppConstants.dashboardFlag = null;
                        if (response.data() != null && response.data().getRetailerRequestSent() != null) {
                            getRetailerRequestSent = response.data().getRetailerRequestSent();
                            GetRetailerRequestSentQuery.Data data = new GetRetailerRequestSentQuery.Data(getRetailerRequestSent);
                            // The cached result is written back under the argument-less key here
                            // too, exactly as in the online branch.
                            mAWSAppSyncClient.getStore().write(getRetailerRequestSentQuery, data).enqueue(null);
                            if (getRetailerRequestSent.orderVoList() != null) {
                                retailerRequestOrderVoLists = new ArrayList<>();
                                retailerRequestOrderVoLists.addAll(getRetailerRequestSent.orderVoList());
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (retailerRequestOrderVoLists.size() > 0) {
                                            recOrderList.setVisibility(View.VISIBLE);
                                            textView_no_data.setVisibility(View.GONE);
                                            requestSentAdapter = new RequestSentAdapter(activity, listener, retailerRequestOrderVoLists);
                                            recOrderList.setAdapter(requestSentAdapter);
                                            hideLoader();
                                        } else {
                                            recOrderList.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            hideLoader();
                                        }
                                    });
                                } else {
                                    hideLoader();
                                }
                            } else {
                                hideLoader();
                            }
                        } else {
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                    }
                });
            }

        } catch (Exception e) {
            // Catches synchronous errors raised while building or enqueuing the call, for example
            // from a null client or preferences, and only logs the message.
            MyLog.showLogE("error", e.getMessage());
        }

    }


    /**
     * Ongoing-orders counterpart of loadSentRequestOrders, with the same network or cache choice,
     * store write-back, list copy and loader handling. Rows go to RetailerOnGoingOrderAdapter with
     * retailerOngoingClickListener. Here showLoader runs inside the try, so an exception from it
     * is caught and logged as well.
     */
    public void loadOngoingOrders(String dashboardFlag) {
        try {
            showLoader();
            getRetailerOngoingQuery = GetRetailerOngoingQuery.builder().build();

            if (AppConstants.isConnectionAlive(activity)) { // online with force refresh
                mAWSAppSyncClient.query(GetRetailerOngoingQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRetailerOngoingQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRetailerOngoingQuery.Data> response) {
                                AppConstants.dashboardFlag = null;
                                // The store write below uses getRetailerOngoingQuery, the
                                // argument-less key built just before the fetch.
                                if (response.data() != null && response.data().getRetailerOngoing() != null) {
                                    getRetailerOngoing = response.data().getRetailerOngoing();
                                    GetRetailerOngoingQuery.Data data = new GetRetailerOngoingQuery.Data(getRetailerOngoing);
                                    mAWSAppSyncClient.getStore().write(getRetailerOngoingQuery, data).enqueue(null);
                                    // A null orderVoList leaves retailerOngoingOrderVoLists and
                                    // the current adapter from the previous load unchanged.
                                    if (getRetailerOngoing.orderVoList() != null) {
                                        retailerOngoingOrderVoLists = new ArrayList<>();
                                        retailerOngoingOrderVoLists.addAll(getRetailerOngoing.orderVoList());
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                // Size 0 shows the no-data text. Size 3, for
                                                // example, gives three ongoing rows whose positions
                                                // 0 to 2 map straight into this list for
                                                // shareOrderData.
                                                if (retailerOngoingOrderVoLists.size() > 0) {
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    onGoingOrderAdapter = new RetailerOnGoingOrderAdapter(activity, retailerOngoingClickListener, retailerOngoingOrderVoLists);
                                                    recOrderList.setAdapter(onGoingOrderAdapter);
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            });
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        hideLoader();
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                            }
                        });

            } else { // offlinemode fetch from cache
                // Without a connection, the ongoing tab shows only the last cached result for this
                // sapCode query.
                mAWSAppSyncClient.query(GetRetailerOngoingQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRetailerOngoingQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailerOngoingQuery.Data> response) {
                        AppConstants.dashboardFlag = null;
                        if (response.data() != null && response.data().getRetailerOngoing() != null) {
                            getRetailerOngoing = response.data().getRetailerOngoing();
                            GetRetailerOngoingQuery.Data data = new GetRetailerOngoingQuery.Data(getRetailerOngoing);
                            mAWSAppSyncClient.getStore().write(getRetailerOngoingQuery, data).enqueue(null);
                            if (getRetailerOngoing.orderVoList() != null) {
                                retailerOngoingOrderVoLists = new ArrayList<>();
                                retailerOngoingOrderVoLists.addAll(getRetailerOngoing.orderVoList());
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (retailerOngoingOrderVoLists.size() > 0) {
                                            recOrderList.setVisibility(View.VISIBLE);
                                            textView_no_data.setVisibility(View.GONE);
                                            onGoingOrderAdapter = new RetailerOnGoingOrderAdapter(activity, retailerOngoingClickListener, retailerOngoingOrderVoLists);
                                            recOrderList.setAdapter(onGoingOrderAdapter);
                                            hideLoader();
                                        } else {
                                            recOrderList.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            hideLoader();
                                        }
                                    });
                                } else {
                                    hideLoader();
                                }
                            } else {
                                hideLoader();
                            }
                        } else {
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                    }
                });
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Dispatched-orders counterpart of the loaders above. Its list backs onItrackClick and
     * onDeliveryConfirmed, and onDeliveryConfirmed calls it again after a successful mutation so
     * the tab shows the list fetched after the confirmation.
     */
    public void loadDispatchedOrders(String dashboardFlag) {
        try {
            showLoader();
            getRetailerDispatchedQuery = GetRetailerDispatchedQuery.builder().build();

            if (AppConstants.isConnectionAlive(activity)) { // online with force refresh
                mAWSAppSyncClient.query(GetRetailerDispatchedQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRetailerDispatchedQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRetailerDispatchedQuery.Data> response) {
                                // Each dispatched response also clears the shared flag, so a
                                // dashboard-driven "dispatchedToday" entry applies to one load
                                // only.
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null && response.data().getRetailerDispatched() != null) {
                                    getRetailerDispatched = response.data().getRetailerDispatched();
                                    GetRetailerDispatchedQuery.Data data = new GetRetailerDispatchedQuery.Data(getRetailerDispatched);
                                    mAWSAppSyncClient.getStore().write(getRetailerDispatchedQuery, data).enqueue(null);
                                    if (getRetailerDispatched.orderVoList() != null) {
                                        // Replacing the field here also changes which row a later
                                        // tracking or confirmation click resolves to for a given
                                        // position.
                                        retailerDispatchedOrderVoLists = new ArrayList<>();
                                        retailerDispatchedOrderVoLists.addAll(getRetailerDispatched.orderVoList());
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                if (retailerDispatchedOrderVoLists.size() > 0) {
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    // The argument order differs from the other
                                                    // adapters: the list comes first, then the
                                                    // dispatched listener.
                                                    dispatchedOrderAdapter = new RetailerDispatchedOrderAdapter(activity, retailerDispatchedOrderVoLists, dispatchedListener);
                                                    recOrderList.setAdapter(dispatchedOrderAdapter);
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            });
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        hideLoader();
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                            }
                        });

            } else { // offlinemode fetch from cache
                // The offline dispatched list comes from the cache entry of the sapCode query, and
                // tracking and confirmation then act on those cached rows.
                mAWSAppSyncClient.query(GetRetailerDispatchedQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRetailerDispatchedQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailerDispatchedQuery.Data> response) {
                        AppConstants.dashboardFlag = null;
                        if (response.data() != null && response.data().getRetailerDispatched() != null) {
                            getRetailerDispatched = response.data().getRetailerDispatched();
                            GetRetailerDispatchedQuery.Data data = new GetRetailerDispatchedQuery.Data(getRetailerDispatched);
                            mAWSAppSyncClient.getStore().write(getRetailerDispatchedQuery, data).enqueue(null);
                            if (getRetailerDispatched.orderVoList() != null) {
                                retailerDispatchedOrderVoLists = new ArrayList<>();
                                retailerDispatchedOrderVoLists.addAll(getRetailerDispatched.orderVoList());
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (retailerDispatchedOrderVoLists.size() > 0) {
                                            // The cached rows are shown the same way as fetched
                                            // ones, and an empty cached list shows the no-data
                                            // text.
                                            recOrderList.setVisibility(View.VISIBLE);
                                            textView_no_data.setVisibility(View.GONE);
                                            dispatchedOrderAdapter = new RetailerDispatchedOrderAdapter(activity, retailerDispatchedOrderVoLists, dispatchedListener);
                                            recOrderList.setAdapter(dispatchedOrderAdapter);
                                            hideLoader();
                                        } else {
                                            recOrderList.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            hideLoader();
                                        }
                                    });
                                } else {
                                    hideLoader();
                                }
                            } else {
                                hideLoader();
                            }
                        } else {
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                    }
                });
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }


    /**
     * Opens live tracking for a dispatched order once call and location permissions are granted.
     * position must be a valid index into retailerDispatchedOrderVoLists. A missing
     * deliveryDetails() leaves the DI number null.
     */
    @Override
    public void onItrackClick(int position) {

        // Call and both location permissions are checked together, and the handler below receives
        // the outcome.
        final String[] PERMISSIONS = {android.Manifest.permission.CALL_PHONE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
        // options only sets the titles of the permission library's rationale and settings dialogs.
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity, PERMISSIONS, "Please provide   Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Each value starts null and is filled only if its source field is present, so
                // iTrackActivity can receive null extras. For example, an order without
                // vehicleDetail sends a null vehicleNumber and driverName.
                String orderNumber = null, diNumber = null, vehicleNumber = null, driverName = null;
                if (retailerDispatchedOrderVoLists.get(position).orderIdSAP() != null) {
                    orderNumber = retailerDispatchedOrderVoLists.get(position).orderIdSAP();
                }
                if (retailerDispatchedOrderVoLists.get(position).deliveryDetails() != null && retailerDispatchedOrderVoLists.get(position).deliveryDetails().diNo() != null) {
                    diNumber = retailerDispatchedOrderVoLists.get(position).deliveryDetails().diNo();
                }
                if (retailerDispatchedOrderVoLists.get(position).vehicleDetail() != null) {
                    if (retailerDispatchedOrderVoLists.get(position).vehicleDetail().vehicleNumber() != null) {
                        vehicleNumber = retailerDispatchedOrderVoLists.get(position).vehicleDetail().vehicleNumber();
                    }
                    if (retailerDispatchedOrderVoLists.get(position).vehicleDetail().driverName() != null) {
                        driverName = retailerDispatchedOrderVoLists.get(position).vehicleDetail().driverName();
                    }
                }
                // The four extras travel under the keys orderNumber, diNumber, vehicleNumber and
                // driverName, which iTrackActivity has to read with the same names.
                Intent intent = new Intent(activity, iTrackActivity.class);
                Bundle b = new Bundle();
                b.putString("orderNumber", orderNumber);
                b.putString("diNumber", diNumber);
                b.putString("vehicleNumber", vehicleNumber);
                b.putString("driverName", driverName);
                intent.putExtras(b);
                startActivity(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // The denial toast reads activity resources, so activity must be non-null here.
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds and shows a dialog on activity, so it has to run on the UI thread with the fragment
     * attached. The Settings button opens the system screen for ACTION_LOCATION_SOURCE_SETTINGS,
     * and Cancel only cancels the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Drafts counterpart of the loaders above, with two differences. The dashboard flag is neither
     * read nor cleared, and RetailerDraftsOrderAdapter receives only the context and the list.
     */
    public void loadDraftsOrders() {
        try {
            showLoader();
            getRetailerDraftsQuery = GetRetailerDraftsQuery.builder().build();

            if (AppConstants.isConnectionAlive(activity)) { // online with force refresh
                mAWSAppSyncClient.query(GetRetailerDraftsQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRetailerDraftsQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRetailerDraftsQuery.Data> response) {
                                // Null data or a null drafts result only hides the loader, so the
                                // drafts shown before remain.
                                if (response.data() != null && response.data().getRetailerDrafts() != null) {
                                    getRetailerDrafts = response.data().getRetailerDrafts();
                                    GetRetailerDraftsQuery.Data data = new GetRetailerDraftsQuery.Data(getRetailerDrafts);
                                    mAWSAppSyncClient.getStore().write(getRetailerDraftsQuery, data).enqueue(null);
                                    if (getRetailerDrafts.orderVoList() != null) {
                                        retailerDraftsOrderVoLists = new ArrayList<>();
                                        retailerDraftsOrderVoLists.addAll(getRetailerDrafts.orderVoList());
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                // Zero drafts show the no-data text instead of an
                                                // empty list.
                                                if (retailerDraftsOrderVoLists.size() > 0) {
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    draftsOrderAdapter = new RetailerDraftsOrderAdapter(activity, retailerDraftsOrderVoLists);
                                                    recOrderList.setAdapter(draftsOrderAdapter);
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            });
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        hideLoader();
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                            }
                        });

            } else { // offlinemode fetch from cache
                // Offline drafts come from the cache only and are written back under the
                // argument-less drafts key, as online.
                mAWSAppSyncClient.query(GetRetailerDraftsQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRetailerDraftsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailerDraftsQuery.Data> response) {
                        if (response.data() != null && response.data().getRetailerDrafts() != null) {
                            getRetailerDrafts = response.data().getRetailerDrafts();
                            GetRetailerDraftsQuery.Data data = new GetRetailerDraftsQuery.Data(getRetailerDrafts);
                            mAWSAppSyncClient.getStore().write(getRetailerDraftsQuery, data).enqueue(null);
                            if (getRetailerDrafts.orderVoList() != null) {
                                retailerDraftsOrderVoLists = new ArrayList<>();
                                retailerDraftsOrderVoLists.addAll(getRetailerDrafts.orderVoList());
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (retailerDraftsOrderVoLists.size() > 0) {
                                            recOrderList.setVisibility(View.VISIBLE);
                                            textView_no_data.setVisibility(View.GONE);
                                            draftsOrderAdapter = new RetailerDraftsOrderAdapter(activity, retailerDraftsOrderVoLists);
                                            recOrderList.setAdapter(draftsOrderAdapter);
                                            hideLoader();
                                        } else {
                                            recOrderList.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            hideLoader();
                                        }
                                    });
                                } else {
                                    hideLoader();
                                }
                            } else {
                                hideLoader();
                            }
                        } else {
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                    }
                });
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends the retailer's delivery confirmation for the dispatched order at position. isDefer is
     * always false here. position must be valid in retailerDispatchedOrderVoLists. A missing
     * deliveryDetails() sends a null DI number.
     */
    @Override
    public void onDeliveryConfirmed(int position, boolean isDeliveryConfirm) {
        // Created on demand here as well, since this entry point does not go through
        // prepareControls.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        // AppConstants.showLoader and dismissLoader drive a loading indicator separate from
        // layout_progress, and both callback paths dismiss it.
        AppConstants.showLoader(activity);
        // Fields come from the dispatched row at position plus the stored sapCode. isDelivered
        // carries the adapter's confirm choice as given.
        SaveRetailerDeliveryConfirmationMutation confirmOrder = SaveRetailerDeliveryConfirmationMutation.builder()
                .orderId(retailerDispatchedOrderVoLists.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .diNo(retailerDispatchedOrderVoLists.get(position).deliveryDetails() != null ? retailerDispatchedOrderVoLists.get(position).deliveryDetails().diNo() : null)
                .incoTerm(retailerDispatchedOrderVoLists.get(position).incoTerm())
                .isDelivered(isDeliveryConfirm)
                .isDefer(false)
                .build();
        // After the mutation, the client is also asked to refetch the dispatched-orders-by-user
        // query for the same sapCode. This screen itself reloads through loadDispatchedOrders.
        mAWSAppSyncClient.mutate(confirmOrder)
                .refetchQueries(GetDispatchedOrdersByUserIdNewQuery.builder().sapCode(preferences.getSapCode()).build())
                .enqueue(new GraphQLCall.Callback<SaveRetailerDeliveryConfirmationMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SaveRetailerDeliveryConfirmationMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        // Only non-null data counts as success. The toast and the reload are both
                        // posted to the UI thread, and loadDispatchedOrders(null) has to run there
                        // because showLoader touches views. A response with null data ends after
                        // the loader is dismissed, with no message.
                        if (response.data() != null && activity != null) {
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_confirm)));
                            activity.runOnUiThread(() -> loadDispatchedOrders(null));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // Failure dismisses the loader and only logs; no message is shown and the
                        // list is not reloaded.
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Asks before sharing. The positive button shares the row at position through shareOrderData,
     * the negative one closes the dialog, and setCancelable(false) stops back presses or outside
     * taps from closing it.
     */
    private void showOrderShareDialog(String title, int position, boolean isShare) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        shareOrderData(position);
                    }
                })

                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Shares the row at position straight away, without showOrderShareDialog.
     */
    @Override
    public void onShareClick(int position, boolean isShare) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of the row at position from whichever list covers it and hands
     * it to a chooser. Fields stay empty unless filled, and each label line below is written only
     * for a non-empty value. Contact number and remark are filled only by the ongoing branch, so
     * sent-request shares omit them.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            if (activity == null)
                return;
            String sapCode = "";
            String companyname = "";
            // retailerName starts as a single space, which TextUtils.isEmpty treats as non-empty,
            // so the dealer-name label is written even when no name is found.
            String retailerName = " ";
            String contactNumber = "";
            String shipTo = "";

            // Preference values are taken only when non-empty, so an unset sapCode or company name
            // drops its line.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    sapCode = preferences.getSapCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyname = preferences.getCompanyName();
                }
            }

            String requestId = "";
            String productName = "";
            String itrack_url = "";
            String quantitiyText = "";
            String remark = "";


            String shareTitle = "";
            // The sent branch runs only for a loaded list with position below its size; for
            // example, with 3 rows, position 3 skips it.
            if (retailerRequestOrderVoLists != null && retailerRequestOrderVoLists.size() > position) {
                shareTitle = activity.getResources().getString(R.string.share_request_details);


                GetRetailerRequestSentQuery.OrderVoList orderVoList = retailerRequestOrderVoLists.get(position);
                if (orderVoList != null) {
                    // Sent requests use orderId with a "#" prefix, and a null id leaves requestId
                    // empty so that line is dropped.
                    requestId = (orderVoList.orderId() != null) ? "#" + orderVoList.orderId() : "";
                    MyLog.showLogE(TAGG, "Request ID" + orderVoList.orderId());
                } else {
                    requestId = activity.getResources().getString(R.string.not_available);
                }
                itrack_url = activity.getResources().getString(R.string.itrack_url) + orderVoList.orderId() + activity.getResources().getString(R.string.itrack_url_app_name);

                // The dealer name comes from the first order detail. It is that detail's
                // retailerName when it is not a self order; otherwise it is the user's first and
                // last name if a user name is stored, else a single space.
                if (orderVoList.orderDetails().size() > 0) {
                    if (!orderVoList.orderDetails().get(0).selfOrder()) {
                        retailerName = "" + orderVoList.orderDetails().get(0).retailerName();
                    } else {
                        if (!TextUtils.isEmpty(preferences.getUserName())) {
                            retailerName = preferences.getFirstName() + " " + preferences.getLastName();
                            MyLog.showLogE(TAGG, "retailer name" + preferences.getFirstName());
                        } else
                            retailerName = " ";
                    }
                } else {
                    retailerName = " ";
                }

                // A missing shipping location leaves shipTo empty, so the ship-to line is dropped
                // for sent requests.
                if (orderVoList.shippingLocationValue() != null) {
                    if (orderVoList.shippingLocationValue() != null) {
                        shipTo = orderVoList.shippingLocationValue();
                    } else {
                        shipTo = activity.getResources().getString(R.string.not_available);
                    }
                } else {
                    shipTo = "";
                }

                // Sent requests use the product alias or an empty value; the ongoing branch falls
                // back to the not-available text instead.
                if (orderVoList.productAlias() != null) {
                    productName = orderVoList.productAlias() != null ? orderVoList.productAlias() : activity.getResources().getString(R.string.not_available);
                } else {
                    productName = "";
                }


                //calculate Confirmed Quantity
                double totalConirmedQuantity = 0;
                // Sums quantity() over every order detail, skipping nulls. Details of 10.0, null
                // and 5.5 give 15.5, shown as "15.5 " plus the MT label. A whole total such as 20
                // prints as "20.0" because the sum is a double.
                if (orderVoList != null && orderVoList.orderDetails() != null) {
                    for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                        if (orderVoList.orderDetails().get(i).quantity() != null) {
                            totalConirmedQuantity = totalConirmedQuantity + orderVoList.orderDetails().get(i).quantity();
                        }
                    }
                }
                MyLog.showLogE(TAGG, "Ongoing Count=" + totalConirmedQuantity);
                quantitiyText = totalConirmedQuantity + " " + activity.getResources().getString(R.string.label_mt_value);
            }

            // Checked after the sent branch, so if both lists cover position, the ongoing values
            // overwrite the title, id, product, ship-to and quantity set above.
            if (retailerOngoingOrderVoLists != null && retailerOngoingOrderVoLists.size() > position) {
                shareTitle = activity.getResources().getString(R.string.share_ongoing_details);
                GetRetailerOngoingQuery.OrderVoList orderVoList = retailerOngoingOrderVoLists.get(position);
                if (orderVoList != null) {

                    // Ongoing orders use orderIdSAP instead of orderId. When it is null, requestId
                    // keeps any value from the sent branch or stays empty.
                    if (orderVoList.orderIdSAP() != null) {
                        requestId = "#" + orderVoList.orderIdSAP();
                        MyLog.showLogE(TAGG, "Request ID" + orderVoList.orderIdSAP());
                    }
                    if (itrack_url != null) {
                        itrack_url = activity.getResources().getString(R.string.itrack_url) + orderVoList.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);
                    }
                    productName = orderVoList.productAlias() != null ? orderVoList.productAlias() : activity.getResources().getString(R.string.not_available);

                    // The contact number needs both deliveryDetails and its deliveryAddress, and
                    // any missing link gives the not-available text.
                    if (orderVoList.deliveryDetails() != null && orderVoList.deliveryDetails().deliveryAddress() != null) {
                        contactNumber = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null ? orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() : activity.getResources().getString(R.string.not_available);
                    } else {
                        contactNumber = activity.getResources().getString(R.string.not_available);
                    }

                    // The remark falls back to the not-available text when deliveryDetails or its
                    // remarks are missing.
                    if (orderVoList.deliveryDetails() != null) {
                        remark = orderVoList.deliveryDetails().deliveryRemarks() != null ? orderVoList.deliveryDetails().deliveryRemarks() : activity.getResources().getString(R.string.not_available);
                    } else {
                        remark = activity.getResources().getString(R.string.not_available);
                    }

                    // Unlike the sent branch, a missing shipping location here shows the
                    // not-available text rather than dropping the line.
                    if (orderVoList.shippingLocationValue() != null) {
                        shipTo = orderVoList.shippingLocationValue();
                        MyLog.showLogE(TAGG, "shipTo ongoing" + orderVoList.shippingLocationValue());
                    } else {
                        shipTo = activity.getResources().getString(R.string.not_available);
                    }

                    //calculate Confirmed Quantity
                    double totalConirmedQuantity = 0;
                    if (orderVoList != null && orderVoList.orderDetails() != null) {
                        for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                            if (orderVoList.orderDetails().get(i).quantity() != null) {
                                totalConirmedQuantity = totalConirmedQuantity + orderVoList.orderDetails().get(i).quantity();
                            }
                        }
                    }
                    // A self order takes the user's name only when a user name is stored;
                    // otherwise retailerName keeps its earlier value. Other orders take the first
                    // detail's retailerName.
                    if (orderVoList.orderDetails().size() > 0) {
                        if (orderVoList.orderDetails().get(0).selfOrder()) {
                            if (!TextUtils.isEmpty(preferences.getUserName())) {
                                retailerName = preferences.getFirstName() + " " + preferences.getLastName();
                                MyLog.showLogE(TAGG, "retailer name" + preferences.getFirstName());
                            }
                        } else {
                            retailerName = "" + orderVoList.orderDetails().get(0).retailerName();
                        }
                    }
                    MyLog.showLogE(TAGG, "Ongoing Count=" + totalConirmedQuantity);
                    quantitiyText = totalConirmedQuantity + " " + activity.getResources().getString(R.string.label_mt_value);
                }
            }

            // Assembles the lines in a fixed order: heading, title, request id, dealer, product,
            // quantity, ship to, retailer code, firm name, contact and remark. Each line is a
            // label string resource followed by the value and a newline.
            if (activity != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // The heading is a fixed non-empty literal, so it always opens the text.
                if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                    stringBuilder.append("UltraTech Trade Connect app");
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    stringBuilder.append(shareTitle);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(requestId)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_request_id));
                    stringBuilder.append(requestId);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(retailerName)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_dealer_name));
                    stringBuilder.append(retailerName);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_product_name));
                    stringBuilder.append(productName);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(quantitiyText)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_quantity));
                    stringBuilder.append(quantitiyText);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(shipTo)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_ship_to));
                    stringBuilder.append(shipTo);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(sapCode)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_retailer_code));
                    stringBuilder.append(sapCode);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(companyname)) {
                    stringBuilder.append(activity.getResources().getString(R.string.firm_name));
                    stringBuilder.append(companyname);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(contactNumber)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_contact_number));
                    stringBuilder.append(contactNumber);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(remark)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_remark));
                    stringBuilder.append(remark);
                    stringBuilder.append("\n");
                }
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                try {
                    // ACTION_SEND with text/plain lets any text-sharing app receive the summary,
                    // and createChooser makes the user pick one each time. The getString call for
                    // the subject needs the fragment to be attached.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                    startActivity(Intent.createChooser(shareIntent, "Share Via"));

                } catch (Exception e) {
                    // If starting the chooser throws, the user sees the error toast and
                    // Utility.shareDataWithOtherApp is given the same text.
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    Utility.shareDataWithOtherApp(activity, stringBuilder.toString());
                }
            }
        } catch (Exception e) {
            // Errors raised while building the text end here with a generic share-error toast.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }


}
