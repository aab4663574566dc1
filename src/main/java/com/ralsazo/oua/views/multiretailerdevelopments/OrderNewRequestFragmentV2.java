/*
 * Shows a paged list of new requests for the stored sapCode, fetched over AppSync GraphQL with
 * userType DEALER. It lets the user mark a request completed or rejected, and lets a dealer merge
 * several requests into one draft order. prepareControls wires the views and, for call source 14,
 * loads page 0 through loadOrderNewRequest; a PaginationScrollListener then asks for later pages,
 * and each answer either replaces the adapter data (first page) or extends it. The completed and
 * rejected option lists are fetched up front for the bottom sheets opened from onMarkCompleted and
 * onMarkRejected. An option tap reaches onButtonClick, which stores the choice for
 * onUpdateMutation, and a successful update reloads page 0. Merge mode is shared through the
 * static isMerge and selectedOrderList, and the place-order click turns the selection into one
 * draft handed to OrderFragmentTab.
 */
package com.ralsazo.oua.views.multiretailerdevelopments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetMarkCompletedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.GetRejectedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.GetRequestsBySapcodeQuery;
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
import com.ralsazo.oua.adapters.multiretailerdevelopments.OrderNewRequestAdapterV2;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fragment is its own adapter click listener, view click listener, radio-group listener and
 * onButtonClick callback, so every user action lands in a method of this one instance.
 */
public class OrderNewRequestFragmentV2 extends Fragment implements OrderNewRequestAdapterV2.ClickListener, View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener, onButtonClick {

    private static final String TAGG = OrderNewRequestFragmentV2.class.getName();
    /**
     * Only a fragment whose arguments carry this call source (set through getInstance) builds the
     * list adapter and loads requests; any other source leaves the list empty, though the option
     * lists are still fetched.
     */
    private final int ORDER_LIST_NEW_REQUEST_CALLSOURCE = 14;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private ImageView imgSortOrder;
    private View view;
    private RecyclerView recOrderList;
    private TextView textView_select_order, textView_no_data;
    private Button button_place_order;
    private RadioGroupPlus radGrpSortNewOrders;
    private BottomSheetDialog dialog;
    private RelativeLayout layout_progress;
    private GetRequestsBySapcodeQuery.GetRequestsBySapcode getOrderRequests;
    private GetRequestsBySapcodeQuery getOrderRequestsQuery;
    private LinearLayoutManager recyclerLayoutManager;
    private OrderNewRequestAdapterV2 orderNewRequestAdapter;
    private OrderNewRequestAdapterV2.ClickListener orderNewRequestClickListener;
    /**
     * Rows indexed by adapter position in onMarkCompleted and onMarkRejected and searched by
     * orderId in onItemsSelected; after each page it is pointed at the adapter's data set (see
     * loadOrderNewRequest).
     */
    private List<GetRequestsBySapcodeQuery.List> orderVoLists = new ArrayList<>();
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * requestId, optionValue and optionCategory carry the choice from an open mark sheet to
     * onUpdateMutation; optionValue null means no option has been tapped yet, which blocks the
     * sheet's button.
     */
    private int requestId;
    private String optionValue, optionCategory;
    private BottomSheetDialog dialogCompleteOrder;
    private TextView textView_completed, textView_rejected, tvNodate;
    private Button button_completed, button_rejected;
    private ImageView ivProgress;
    private BottomSheetDialog dialogRejectOrder;
    private GetMarkCompletedOptionsQuery getMarkCompletedOptionsQuery;
    /**
     * Filled in place by getMarkComplete; the same list object is handed to each new
     * MarkCompletedStatusAdapter, so options that arrive later still land in the list the sheets
     * use.
     */
    private List<GetMarkCompletedOptionsQuery.RequestOptionsList> markCompletedOptionsList = new ArrayList<>();
    private GetMarkCompletedOptionsQuery.GetMarkCompletedOptions getMarkCompletedOptions;
    private GetRejectedOptionsQuery getRejectedOptionsQuery;
    private List<GetRejectedOptionsQuery.RequestOptionsList> markRejectedOptionsList = new ArrayList<>();
    private GetRejectedOptionsQuery.GetRejectedOptions getRejectedOptions;

    MarkCompletedStatusAdapter markstatusAdapter;
    MarkRejectedStatusAdapter markRejectedStatusAdapter;
    /**
     * One of date, product, destination or quantity, sent to the server as the sort key; it starts
     * at date and is changed only by onCheckedChanged.
     */
    private String sortBy = "date";
    /**
     * Static and passed into the adapter constructor; textView_select_order toggles it, and
     * placing a merged order sets it back to false.
     */
    public static boolean isMerge = false;
    /**
     * Rows picked for merging: recreated empty in prepareControls, grown and shrunk in
     * onItemsSelected, then read and cleared by the place-order click.
     */
    public static List<GetRequestsBySapcodeQuery.List> selectedOrderList;
    private ArrayList<String> ortest = new ArrayList<>();
    /**
     * The PaginationScrollListener reads isLoading and isLastPage to decide whether to ask for
     * another page; TOTAL_PAGES comes from getToTalPages, and currentPage counts up from
     * PAGE_START, which is 0.
     */
    private boolean isLoading = false, isLastPage = false;
    private static final int PAGE_START = 0;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    private boolean loadFirstPage = true;
    /**
     * Id of the option last tapped in the open mark sheet; -1 means none, and each sheet resets it
     * so the first tap always counts as a new choice.
     */
    public static int selectedID = -1;

    public OrderNewRequestFragmentV2() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only when the host is one of these two container activities; every other
        // method reaches the host through this field.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
        // Kept as a field so the adapter built in prepareControls gets this fragment as its click
        // listener.
        orderNewRequestClickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_new_request, container, false);
        // The arguments set by getInstance decide in prepareControls whether the request list is
        // loaded at all.
        prepareControls(getArguments());
        return view;
    }

    /**
     * availableData goes through Gson, so it is stored as a JSON string literal (quoted and
     * escaped), not as the raw text; a callSource of 14 is what makes prepareControls load
     * requests.
     */
    public static OrderNewRequestFragmentV2 getInstance(int position, String availableData, int callSource) {
        OrderNewRequestFragmentV2 highlightsFragment = new OrderNewRequestFragmentV2();
        MyLog.showLogE(TAGG, "NEW REQUEST getInstance START");
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("availableData", new Gson().toJson(availableData));
        bundle.putInt("callsource", callSource);
        highlightsFragment.setArguments(bundle);
        return highlightsFragment;
    }

    /**
     * Runs on every onCreateView, so it first resets the paging state and recreates
     * selectedOrderList; a rebuilt view starts again from page 0 with no merge selection.
     */
    public void prepareControls(Bundle bundle) {
        if (activity != null)
            AppConstants.dismissLoader(activity);
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_newRequest));
        AppConstants.hideKeyboard(activity);
        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        imgSortOrder = view.findViewById(R.id.imgSortOrder);
        textView_select_order = view.findViewById(R.id.textView_select_order);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        button_place_order = view.findViewById(R.id.button_place_order);
        selectedOrderList = new ArrayList<>();
        textView_select_order.setOnClickListener(this);
        // The merge entry point is hidden unless preferences.getisADDealer() is true; INVISIBLE
        // keeps its space in the layout.
        if (!preferences.getisADDealer()) {
            textView_select_order.setVisibility(View.INVISIBLE);
        }
        button_place_order.setOnClickListener(this);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        imgSortOrder.setOnClickListener(this);
        if (bundle != null) {
            if (bundle.containsKey("callsource")) {
                int callSource = bundle.getInt("callsource");
                if (callSource == ORDER_LIST_NEW_REQUEST_CALLSOURCE) {
                    // With no connection the adapter and scroll listener are never set up, so the
                    // list stays empty; the option queries below still run.
                    if (AppConstants.isConnectionAlive(activity)) {
                        orderNewRequestAdapter = new OrderNewRequestAdapterV2(activity, orderVoLists, orderNewRequestClickListener, isMerge);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(orderNewRequestAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                // The page counter moves forward before the request is sent; an
                                // empty or failed answer steps it back in showNoDataText. Example:
                                // with TOTAL_PAGES 3, scrolling after page 0 asks for page 1, then
                                // page 2, and the answer for page 2 sets isLastPage.
                                if (isLastPage) return;
                                isLoading = true;
                                currentPage += 1;
                                loadOrderNewRequest(sortBy, false, currentPage);
                            }

                            @Override
                            public int getTotalPageCount() {
                                return TOTAL_PAGES;
                            }

                            @Override
                            public boolean isLastPage() {
                                return isLastPage;
                            }

                            @Override
                            public boolean isLoading() {
                                return isLoading;
                            }
                        });
                        // The first call passes loadFirstPage true, so the answer replaces the
                        // adapter's data instead of being appended.
                        loadOrderNewRequest(sortBy, true, currentPage);
                    }
                }
            }
        }
        // Fetched regardless of call source or connection, so the mark sheets have their options
        // ready when a row's button is tapped.
        getMarkComplete();
        getMarkReject();
    }

    /**
     * Posts to the UI thread because it is called from GraphQL callbacks; any exception, such as
     * one from a null activity, is only logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
                MyLog.showLogE(TAGG, "notification retailer hide call");
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        try {
            // The full-screen progress layout appears only for page 0; later pages show the
            // adapter's loading footer instead.
            if (currentPage != PAGE_START) return;
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Requests one page for the stored sapCode with the given sort. The callback reads the
     * loadFirstPage parameter captured here, not the field set below, so each answer is handled in
     * the mode it was requested with.
     */
    public void loadOrderNewRequest(String sortBy, boolean loadFirstPage, int pageNumber) {
        MyLog.showLogE(TAGG, "loadOrderNewRequest=sortBy=" + sortBy + "loadFirstPage=" + loadFirstPage + "pageNumber=" + pageNumber);
        this.loadFirstPage = loadFirstPage;
        showLoader();
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        getOrderRequestsQuery = GetRequestsBySapcodeQuery.builder().build();
        // NETWORK_ONLY makes each page come from the server rather than the AppSync cache, even
        // though the answer is written to the store just after.
        mAWSAppSyncClient.query(GetRequestsBySapcodeQuery.builder().sapCode(preferences.getSapCode())
                .userType("DEALER").sortBy(sortBy).pageNo(pageNumber).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetRequestsBySapcodeQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetRequestsBySapcodeQuery.Data> response) {
                        // The loader is hidden at once and again in each branch below; hiding it
                        // twice does no harm.
                        hideLoader();
                        if (response.data() != null && response.data().getRequestsBySapcode() != null) {
                            getOrderRequests = response.data().getRequestsBySapcode();
                            GetRequestsBySapcodeQuery.Data data = new GetRequestsBySapcodeQuery.Data(getOrderRequests);
                            // The answer is written to the store under getOrderRequestsQuery,
                            // which is built with no arguments, not under the query with arguments
                            // that was sent.
                            mAWSAppSyncClient.getStore().write(getOrderRequestsQuery, data).enqueue(null);
                            List<GetRequestsBySapcodeQuery.List> page = getOrderRequests.list();
                            if (page != null) {
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        // Replaced, not appended: here orderVoLists holds only the
                                        // page this answer brought, even when another page's answer
                                        // came in before this ran.
                                        orderVoLists = new ArrayList<>(page);
                                        // The title count is the size of this page only; for
                                        // example, a full page gives "Retailer Requests(50)".
                                        Intent intent = new Intent("action-local-broadcast-update-title");
                                        intent.putExtra("title", "Retailer Requests" + "(" + orderVoLists.size() + ")");
                                        intent.putExtra("from", "retailer");
                                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                                        if (loadFirstPage) {
                                            if (orderVoLists.size() > 0) {
                                                // TOTAL_PAGES is computed only from a first page,
                                                // and later pages reuse it.
                                                getToTalPages();
                                                recOrderList.setVisibility(View.VISIBLE);
                                                textView_no_data.setVisibility(View.GONE);
                                                if (orderNewRequestAdapter != null)
                                                    orderNewRequestAdapter.setDataSets(orderVoLists);
                                                // Example: with TOTAL_PAGES 3, pages 0 and 1 pass (0
                                                // < 2, 1 < 2) and get a loading footer, while page 2
                                                // fails the test and marks the last page. A
                                                // TOTAL_PAGES of 0 also marks the last page.
                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                    if (orderNewRequestAdapter != null)
                                                        orderNewRequestAdapter.addLoadingFooter();
                                                } else {
                                                    isLastPage = true;
                                                }
                                                hideLoader();
                                            } else {
                                                // An empty first page hides the list and shows the
                                                // no-data text instead.
                                                recOrderList.setVisibility(View.GONE);
                                                textView_no_data.setVisibility(View.VISIBLE);
                                                hideLoader();
                                            }
                                        } else {
                                            // For a later page the old footer is removed first so
                                            // the new rows follow real rows; then isLoading is
                                            // cleared so the scroll listener may ask again.
                                            if (orderNewRequestAdapter != null)
                                                orderNewRequestAdapter.removeLoadingFooter();
                                            isLoading = false;
                                            if (orderNewRequestAdapter != null && orderVoLists.size() > 0)
                                                orderNewRequestAdapter.addAll(orderVoLists);
                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                if (orderNewRequestAdapter != null)
                                                    orderNewRequestAdapter.addLoadingFooter();
                                            } else {
                                                isLastPage = true;
                                            }
                                        }
                                        if (orderVoLists != null && orderNewRequestAdapter != null) {
                                            // Points orderVoLists at the adapter's data set so
                                            // position lookups in onMarkCompleted and
                                            // onMarkRejected, and the orderId search in
                                            // onItemsSelected, cover the rows the adapter holds
                                            // rather than only the last page.
                                            orderVoLists = orderNewRequestAdapter.getDataSet();
                                        }
                                    });
                                } else {
                                    hideLoader();
                                    showNoDataText(loadFirstPage);
                                }

                            } else {
                                // A result without a list is handled like an empty answer: the
                                // no-data text for page 0, or a step back of currentPage for a
                                // later page.
                                hideLoader();
                                showNoDataText(loadFirstPage);
                            }
                        } else {
                            hideLoader();
                            showNoDataText(loadFirstPage);
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideLoader();
                        // A failed first page leaves the screen as it was; a failed later page
                        // steps currentPage back so the next scroll retries it.
                        if (!loadFirstPage) showNoDataText(false);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Only a first-page load shows the empty message; an empty or failed later page leaves the rows
     * already shown and is asked for again on scrolling.
     */
    private void showNoDataText(boolean loadFirstPage) {
        try {
            activity.runOnUiThread(() -> {
                if (loadFirstPage) {
                    if (textView_no_data != null) {
                        textView_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Example: page 3 comes back empty, so currentPage goes from 3 to 2, and the
                    // next loadMoreItems asks for page 3 again.
                    currentPage -= 1;
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void getToTalPages() {
        // Reads the total from the first row of the page; for example, a totalCount of 120 gives
        // ceil(2.4) = 3 pages, numbered 0 to 2. It is called only after a non-empty first page,
        // since get(0) needs a row. A missing or zero total leaves TOTAL_PAGES at its previous
        // value.
        GetRequestsBySapcodeQuery.List orderVoList = orderVoLists.get(0);
        if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
            // 50 requests per page
            TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
            MyLog.showLogE(TAGG, "New request" + ".totalCount()->" + orderVoList.totalCount());
            MyLog.showLogE(TAGG, "getToTalPages New req Order TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }


    /**
     * CACHE_AND_NETWORK can answer twice, first from the cache and then from the server; clearing
     * before addAll keeps the list from holding both copies. The list is filled in place, keeping
     * the object that onMarkCompleted hands to each new adapter.
     */
    private void getMarkComplete() {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        getMarkCompletedOptionsQuery = GetMarkCompletedOptionsQuery.builder().build();
        mAWSAppSyncClient.query(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetMarkCompletedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetMarkCompletedOptionsQuery.Data> response) {
                        if (response.data() != null && response.data().getMarkCompletedOptions() != null) {
                            getMarkCompletedOptions = response.data().getMarkCompletedOptions();
                            GetMarkCompletedOptionsQuery.Data data = new GetMarkCompletedOptionsQuery.Data(getMarkCompletedOptions);
                            mAWSAppSyncClient.getStore().write(getMarkCompletedOptionsQuery, data).enqueue(null);
                            // Only a non-null option list replaces the stored options; otherwise
                            // the ones already held stay.
                            if (getMarkCompletedOptions.requestOptionsList() != null) {
                                markCompletedOptionsList.clear();
                                markCompletedOptionsList.addAll(getMarkCompletedOptions.requestOptionsList());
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
     * Same pattern as getMarkComplete, for the rejected options used by the sheet that
     * onMarkRejected opens.
     */
    private void getMarkReject() {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        getRejectedOptionsQuery = GetRejectedOptionsQuery.builder().build();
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
                                markRejectedOptionsList.clear();
                                markRejectedOptionsList.addAll(getRejectedOptions.requestOptionsList());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSortOrder:
                View view1 = getLayoutInflater().inflate(R.layout.order_new_request_sort_by, null);
                dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                dialog.setContentView(view1);
                dialog.show();
                RadioButton radDateSort = dialog.findViewById(R.id.radDateSort);
                RadioButton radProductSort = dialog.findViewById(R.id.radProductSort);
                RadioButton radDestinationSort = dialog.findViewById(R.id.radDestinationSort);
                RadioButton radQuantitySort = dialog.findViewById(R.id.radQuantitySort);
                // The current sort is preselected before the listener is attached at the end of
                // this case, so setChecked here does not trigger onCheckedChanged and a reload.
                switch (sortBy) {
                    case "date": {
                        radDateSort.setChecked(true);
                        break;
                    }
                    case "product": {
                        radProductSort.setChecked(true);
                        break;
                    }
                    case "destination": {
                        radDestinationSort.setChecked(true);
                        break;
                    }
                    case "quantity": {
                        radQuantitySort.setChecked(true);
                        break;
                    }
                    default:
                        break;
                }
                radGrpSortNewOrders = dialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(this);
                break;
            case R.id.button_place_order:
                // Needs at least one selected row; with none, a toast is shown and nothing else
                // happens.
                if (selectedOrderList.size() > 0) {
                    StringBuilder orderIdAppended = new StringBuilder();
                    AppConstants.newRequestAddressList = new ArrayList<>();
                    List<GetDraftsOrdersBySapcodeNewQuery.OrderAddressDetail> newRequestAddressList = new ArrayList<>();
                    // Order ids are joined with commas in selection order, for example
                    // "101,102,103", and every selected row's address details are copied into the
                    // draft query's address type, so one draft carries all delivery addresses.
                    for (int i = 0; i < selectedOrderList.size(); i++) {
                        orderIdAppended.append(selectedOrderList.get(i).orderId());
                        if (i < selectedOrderList.size() - 1) {
                            orderIdAppended.append(",");
                        }
                        if (selectedOrderList.get(i).orderAddressDetails() != null) {
                            for (GetRequestsBySapcodeQuery.OrderAddressDetail orderAddressDetail : selectedOrderList.get(i).orderAddressDetails()) {
                                GetDraftsOrdersBySapcodeNewQuery.OrderAddressDetail obj = new GetDraftsOrdersBySapcodeNewQuery.OrderAddressDetail(orderAddressDetail.__typename(), orderAddressDetail.customerCode(),
                                        orderAddressDetail.customerName(),
                                        orderAddressDetail.shipTo(),
                                        orderAddressDetail.deliveryAdd1(),
                                        orderAddressDetail.deliveryAdd2(),
                                        orderAddressDetail.deliveryAdd3(),
                                        orderAddressDetail.deliveryAdd4(),
                                        orderAddressDetail.mobNumber(),
                                        orderAddressDetail.postalCode(),
                                        orderAddressDetail.region(),
                                        orderAddressDetail.orderQuantity(),
                                        orderAddressDetail.selfOrder(),
                                        orderAddressDetail.favoriteAddress());
                                newRequestAddressList.add(obj);
                            }
                        }

                    }
                    // Apart from the joined ids and the merged addresses, every field comes from
                    // the first selected row, and two positions are passed as null.
                    GetDraftsOrdersBySapcodeNewQuery.List orderList = new GetDraftsOrdersBySapcodeNewQuery.List(
                            selectedOrderList.get(0).__typename(),
                            orderIdAppended.toString(),
                            selectedOrderList.get(0).orderIdSAP(),
                            selectedOrderList.get(0).dealerSapcode(),
                            selectedOrderList.get(0).dealerMobileNumber(),
                            selectedOrderList.get(0).productType(),
                            selectedOrderList.get(0).productAlias(),
                            selectedOrderList.get(0).productUnit(),
                            selectedOrderList.get(0).shippingLocation(),
                            selectedOrderList.get(0).shippingLocationValue(),
                            selectedOrderList.get(0).deliveryDate(),
                            selectedOrderList.get(0).deliveryTimeSlot(),
                            selectedOrderList.get(0).deliveryTimeSlotId(),
                            selectedOrderList.get(0).deliveryVehicleType(),
                            selectedOrderList.get(0).orderPlacedDate(),
                            newRequestAddressList,
                            null,
                            selectedOrderList.get(0).specialInstructions(),
                            null,
                            selectedOrderList.get(0).parchiConsent(),
                            selectedOrderList.get(0).scpi(),
                            selectedOrderList.get(0).parchi(),
                            selectedOrderList.get(0).revParchi(),
                            selectedOrderList.get(0).sto(),
                            selectedOrderList.get(0).favourite(),
                            selectedOrderList.get(0).drafts(),
                            selectedOrderList.get(0).device(),
                            selectedOrderList.get(0).stoNumber(),
                            selectedOrderList.get(0).userType(),
                            selectedOrderList.get(0).retailerCode(),
                            selectedOrderList.get(0).diNo(),
                            selectedOrderList.get(0).totalCount()

                    );
                    try {
                        // Merge state is cleared before navigating, so this list shows normal mode
                        // again when it is next drawn; a failure here is only logged.
                        isMerge = false;
                        selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                        orderNewRequestAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                    // Navigation happens only if a fragment tagged FRAGMENT_ORDER_TABS exists. It
                    // is replaced through its parent manager by an OrderFragmentTab in
                    // "mergeRequest" mode, which carries the draft as JSON and reuses the same
                    // tag.
                    Fragment orderfr = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (orderfr != null) {
                        FragmentManager fmm = orderfr.getParentFragmentManager();
                        FragmentTransaction ftt = fmm.beginTransaction();
                        Log.d("loggedDatat", "" + new Gson().toJson(selectedOrderList));
                        ftt.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("mergeRequest", (new Gson().toJson(orderList))), "FRAGMENT_ORDER_TABS");
                        ftt.commit();
                    }

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_club_order), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.textView_select_order:
                // Toggling merge mode needs rows on screen; leaving it drops the whole selection,
                // and the adapter is refreshed either way so its rows redraw.
                if (orderVoLists != null && orderVoLists.size() > 0) {
                    if (isMerge) {
                        isMerge = false;
                        selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                    } else {
                        isMerge = true;
                        textView_select_order.setText(R.string.label_cancel_logout);
                        button_place_order.setVisibility(View.VISIBLE);
                    }
                    if (orderNewRequestAdapter != null)
                        orderNewRequestAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroup, int CheckedId) {
        switch (CheckedId) {
            case R.id.radDateSort:
                sortBy = "date";
                dialog.dismiss();
                break;
            case R.id.radProductSort:
                sortBy = "product";
                dialog.dismiss();
                break;
            case R.id.radDestinationSort:
                sortBy = "destination";
                dialog.dismiss();
                break;
            case R.id.radQuantitySort:
                sortBy = "quantity";
                dialog.dismiss();
                break;
            default:
                break;
        }
        recOrderList.setVisibility(View.GONE);
        AppConstants.dismissLoader(activity);
        currentPage = PAGE_START;
        isLastPage = false;
        loadOrderNewRequest(sortBy, true, currentPage);
    }

    @Override
    public void onMarkCompleted(int position) {
        optionValue = null;
        optionCategory = null;
        selectedID = -1;
        GetRequestsBySapcodeQuery.List data = orderVoLists.get(position);
        requestId = Integer.parseInt(data.orderId());
        dialogCompleteOrder = new BottomSheetDialog(activity);
        dialogCompleteOrder.setCanceledOnTouchOutside(true);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_completed_bottom_sheet, null);
        dialogCompleteOrder.setContentView(sheetView);
        textView_completed = dialogCompleteOrder.findViewById(R.id.tvOrderStatusCategory);
        tvNodate = dialogCompleteOrder.findViewById(R.id.tvNodate);
        textView_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        button_completed = dialogCompleteOrder.findViewById(R.id.btnOrderStatus);
        button_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        ListView listView = dialogCompleteOrder.findViewById(R.id.listView_complete);
        // The empty note shows when the completed options have not arrived yet or came back empty.
        if (markCompletedOptionsList != null) {
            if (markCompletedOptionsList.size() == 0) {
                tvNodate.setVisibility(View.VISIBLE);
            } else {
                tvNodate.setVisibility(View.GONE);
            }
        } else
            tvNodate.setVisibility(View.VISIBLE);
        markstatusAdapter = new MarkCompletedStatusAdapter(activity, markCompletedOptionsList, R.layout.row_order_status_checklist, this);
        listView.setAdapter(markstatusAdapter);
        // The sheet is dismissed before the mutation is sent, so it closes at once; the list
        // reloads only if the mutation succeeds.
        button_completed.setOnClickListener(v -> {
            if (optionValue != null) {
                dialogCompleteOrder.dismiss();
                onUpdateMutation();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }
        });
        dialogCompleteOrder.show();
    }

    @Override
    public void onMarkRejected(int position) {
        optionValue = null;
        optionCategory = null;
        selectedID = -1;
        GetRequestsBySapcodeQuery.List data = orderVoLists.get(position);
        requestId = Integer.parseInt(data.orderId());
        dialogRejectOrder = new BottomSheetDialog(activity);
        dialogRejectOrder.setCanceledOnTouchOutside(true);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_rejected_bottom_sheet, null);
        dialogRejectOrder.setContentView(sheetView);
        textView_rejected = dialogRejectOrder.findViewById(R.id.tvOrderStatusCategory);
        textView_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        button_rejected = dialogRejectOrder.findViewById(R.id.btnOrderStatus);
        button_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        ListView listView = dialogRejectOrder.findViewById(R.id.listView_reject);
        markRejectedStatusAdapter = new MarkRejectedStatusAdapter(activity, markRejectedOptionsList, R.layout.row_order_status_checklist, this);
        listView.setAdapter(markRejectedStatusAdapter);
        button_rejected.setOnClickListener(v -> {
            if (optionValue != null) {
                dialogRejectOrder.dismiss();
                onUpdateMutation();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }
        });
        dialogRejectOrder.show();
    }

    @Override
    public void onItemsSelected(String orderId, boolean flag) {
        if (flag) {
            if (selectedOrderList != null && selectedOrderList.size() == 4) {
                Toast.makeText(activity, getString(R.string.lable_message_maxorder_multiretailer), Toast.LENGTH_LONG).show();
            } else {
                for (GetRequestsBySapcodeQuery.List listData : orderVoLists) {
                    Log.d("loggedDatat", "" + new Gson().toJson(selectedOrderList));
                    if (listData.orderId().equalsIgnoreCase(orderId)) {
                        Log.d("loggedDatat2", "" + new Gson().toJson(selectedOrderList));
                        selectedOrderList.add(listData);
                    }
                }
            }
        } else {
            for (GetRequestsBySapcodeQuery.List listData : orderVoLists) {
                if (listData.orderId().equalsIgnoreCase(orderId)) {
                    selectedOrderList.remove(listData);
                }
            }
        }
        // The place-order button is enabled once more than one row is picked.
        if (selectedOrderList.size() > 1) {
            button_place_order.setEnabled(true);
        }
    }

    /**
     * Sends the status change for requestId, with optionValue as the option, optionCategory as the
     * status and an empty orderIdSap. The completed options query is refetched alongside it.
     */
    private void onUpdateMutation() {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        UpdateRequestStatusMutation addEventMutation = UpdateRequestStatusMutation.builder()
                .sapCode(preferences.getSapCode())
                .orderIdSap("")
                .requestId(requestId)
                .option(optionValue)
                .status(optionCategory).build();
        mAWSAppSyncClient.mutate(addEventMutation)
                .refetchQueries(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .enqueue(addEventCallback);
    }

    /**
     * Reloads from page 0 only when the mutation returns a non-null result; a failure or empty
     * result leaves the list as it is.
     */
    private GraphQLCall.Callback<UpdateRequestStatusMutation.Data> addEventCallback = new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
            if (response.data() != null && response.data().updateRequestStatus() != null) {
                currentPage = PAGE_START;
                isLastPage = false;
                loadOrderNewRequest(sortBy, true, currentPage);
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            e.printStackTrace();
        }
    };


    @Override
    public void onButtonClick(int type, Object object, int id) {

        if (type == 101) {
            GetMarkCompletedOptionsQuery.RequestOptionsList bean =
                    ((GetMarkCompletedOptionsQuery.RequestOptionsList) object);
            if (selectedID != id) {
                selectedID = id;
                optionValue = bean.optionValue();
                optionCategory = bean.optionCategory();
            }
            markstatusAdapter.notifyDataSetChanged();
        } else if (type == 102) {
            GetRejectedOptionsQuery.RequestOptionsList bean =
                    ((GetRejectedOptionsQuery.RequestOptionsList) object);
            if (selectedID != id) {
                selectedID = id;
                optionValue = bean.optionValue();
                optionCategory = bean.optionCategory();
            }
            markRejectedStatusAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Hands the message to FirebaseEventLogService under the extra "logMessage"; any exception
     * while starting the service is only logged.
     */
    private void AnalyticsLog(String log) {
        try {
            Intent analyticsIntent = new Intent(activity, FirebaseEventLogService.class);
            analyticsIntent.putExtra("logMessage", log);
            activity.startService(analyticsIntent);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
