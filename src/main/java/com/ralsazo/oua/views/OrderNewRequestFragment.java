/*
 * Shows the dealer's new order requests, fetched from an AppSync GraphQL query 50 rows to a page
 * as the list is scrolled, and lets the user re-sort them, merge up to three of them into one
 * order, or mark one as completed or rejected. prepareControls resets the paging state, wires the
 * list and its scroll listener, requests page 0, and fetches the completed and rejected option
 * lists that the two bottom sheets show later. The paging fields (currentPage, isLoading,
 * isLastPage, TOTAL_PAGES) are shared by the scroll listener, the query callback and
 * showNoDataText. After each response orderVoLists points at the adapter's rows, and the row
 * positions passed to the click handlers index into it. A successful status mutation reloads page
 * 0 with the current sort.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetMarkCompletedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery.GetOrderRequestsNew;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery.OrderVoList;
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
import com.ralsazo.oua.adapters.OrderNewRequestAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Lists new retailer order requests page by page, with sorting, merging of selected
 * requests into one order and marking requests as completed or rejected.
 */
public class OrderNewRequestFragment extends Fragment implements OrderNewRequestAdapter.ClickListener, View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener, onButtonClick {

    // <editor-fold defaultstate="collapsed" desc="Initilize All Var/List/UI">
    public static int selectedID = -1;
    /**
     * Static, so it outlives any single fragment instance; true while merge selection is on,
     * passed to the adapter when it is built, and set back to false after a merged order is
     * opened.
     */
    public static boolean isMerge;
    private static final String TAGG = OrderNewRequestFragment.class.getName();
    /**
     * Set in onAttach only when the host is one of the two container activities; every network,
     * dialog and UI-thread call in this class goes through it.
     */
    private AppCompatActivity activity;
    private View view;
    private RecyclerView recOrderList;
    private RelativeLayout layout_progress;
    private ImageView ivProgress, imgSortOrder;
    private AppSharedPreferences preferences;
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * dialog holds the sort sheet; the other two hold the completed and rejected sheets and are
     * rebuilt on each open.
     */
    private BottomSheetDialog dialog, dialogCompleteOrder, dialogRejectOrder;
    private LinearLayoutManager recyclerLayoutManager;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * getInstance must be given this call source for prepareControls to build the adapter, add the
     * scroll listener and request the first page.
     */
    private final int ORDER_LIST_NEW_REQUEST_CALLSOURCE = 14;
    /**
     * After each page response this is replaced by the adapter's data set, so the position of a
     * clicked row indexes the same request here.
     */
    private List<OrderVoList> orderVoLists = new ArrayList<>();
    private OrderNewRequestAdapter orderNewRequestAdapter;
    private OrderNewRequestAdapter.ClickListener orderNewRequestClickListener;
    /**
     * sortBy starts as "date" and only takes the four values set in onCheckedChanged; optionValue
     * and optionCategory hold the option picked in an open status sheet and are null until a row
     * is tapped.
     */
    private String sortBy = "date", optionValue, optionCategory;
    private GetOrderRequestsNewQuery getOrderRequestsQuery;//used for local caching-mutation
    private GetOrderRequestsNew getOrderRequests;
    private GetMarkCompletedOptionsQuery getMarkCompletedOptionsQuery;
    private GetMarkCompletedOptionsQuery.GetMarkCompletedOptions getMarkCompletedOptions;
    private GetRejectedOptionsQuery getRejectedOptionsQuery;
    private GetRejectedOptionsQuery.GetRejectedOptions getRejectedOptions;
    private TextView tvNodate;
    private ArrayList<String> ortest = new ArrayList<>();
    /**
     * Requests picked for merging, in tap order; onItemsSelected caps it at three and
     * prepareControls replaces it with an empty list each time the view is built.
     */
    public static List<OrderVoList> selectedOrderList;
    private TextView textView_select_order, textView_no_data;
    private Button button_place_order, button_completed, button_rejected;
    private TextView textView_completed, textView_rejected;
    /**
     * Parsed from the orderId of the row whose status sheet was opened last, and sent by
     * onUpdateMutation.
     */
    private int requestId;
    MarkCompletedStatusAdapter markstatusAdapter;
    MarkRejectedStatusAdapter markRejectedStatusAdapter;
    //Pagination
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Computed once per first-page load from the first row's totalCount; while it is 0 the first
     * page is treated as the last one.
     */
    private int TOTAL_PAGES = 0;
    private static final int PAGE_START = 0;
    /**
     * Zero-based; the scroll listener adds one before each request and showNoDataText takes it
     * back when a later page comes back empty or fails.
     */
    private int currentPage = PAGE_START;
    private boolean loadFirstPage = true;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onAttached">
    @Override
    public void onAttach(Context context) {
        // The cast target depends on the host type, and the fragment itself serves as the
        // adapter's row click listener.
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
        orderNewRequestClickListener = this;
    }
    // </editor-fold>

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_new_request, container, false);
        // prepareControls reads the view field, so the inflated layout must be stored before it
        // runs.
        prepareControls(getArguments());
        return view;
    }

    // <editor-fold defaultstate="collapsed" desc="getInstance">
    public static Fragment getInstance(int position, String availableData, int callSource) {
        // Arguments survive fragment recreation; availableData is stored as its Gson JSON form, so
        // a plain string is saved wrapped in quotes.
        OrderNewRequestFragment fragment = new OrderNewRequestFragment();
        MyLog.showLogE(TAGG, "NEW REQUEST getInstance START");
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", new Gson().toJson(availableData));
        args.putInt("callsource", callSource);
        fragment.setArguments(args);
        return fragment;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="prepareControl">
    public void prepareControls(Bundle bundle) {

        // <editor-fold defaultstate="collapsed" desc="Google Analytics">
        if (activity != null) {
            // Clears any loader the host activity still shows before the list is rebuilt.
            AppConstants.dismissLoader(activity);
        }

        // Paging starts over each time the view is built, so a recreated view asks for page 0
        // again.
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;

        // Preferences are needed before any query, since each request sends the stored SAP code.
        preferences = new AppSharedPreferences(activity);//init sharedpreference
        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_newRequest));

        AppConstants.hideKeyboard(activity);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="init UI">
        layout_progress = view.findViewById(R.id.layout_progress);
        // The inline loader stays hidden until showLoader runs for a page 0 request.
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        imgSortOrder = (ImageView) view.findViewById(R.id.imgSortOrder);
        textView_select_order = (TextView) view.findViewById(R.id.textView_select_order);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        button_place_order = (Button) view.findViewById(R.id.button_place_order);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        // A fresh list per view, so a rebuilt screen starts with nothing selected.
        selectedOrderList = new ArrayList<>();
        textView_select_order.setOnClickListener(this);

        if (!preferences.getisADDealer()) {// hide merging for non-AD dealers
            textView_select_order.setVisibility(View.INVISIBLE);
        }
        button_place_order.setOnClickListener(this);
        // This manager is replaced by mLayoutManager further down when the call source matches.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        imgSortOrder.setOnClickListener(this);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="get data as per amplify response">
        if (bundle != null) {

            // The adapter, scroll listener and first request are set up only for the matching call
            // source with a live connection; otherwise the list has no adapter, though the option
            // lists below are still fetched.
            if (bundle.containsKey("callsource")) {
                if (bundle.getInt("callsource") == ORDER_LIST_NEW_REQUEST_CALLSOURCE) {
                    if (AppConstants.isConnectionAlive(activity)) {

                        // <editor-fold defaultstate="collapsed" desc="Initialize to OrderNewRequestAdapter">
                        if (orderVoLists != null && orderVoLists.size() > 0) {
                            // orderVoLists holds rows here only when this instance already loaded
                            // them before its view was rebuilt, and the broadcast reposts their
                            // count as the title.
                            sendBroadcast();
                        }
                        // The adapter starts from the current orderVoLists and the isMerge value
                        // of this moment; page 0 is requested once the scroll listener is
                        // attached.
                        orderNewRequestAdapter = new OrderNewRequestAdapter(activity, orderVoLists, orderNewRequestClickListener, isMerge);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(orderNewRequestAdapter);
                        // </editor-fold>

                        // <editor-fold defaultstate="collapsed" desc="Load more data">
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                            // Runs when PaginationScrollListener asks for more; isLoading stays
                            // true until the response or showNoDataText clears it, and the page
                            // number is raised before the request so the callback compares against
                            // the page just asked for.
                            @Override
                            protected void loadMoreItems() {
                                if (isLastPage) {
                                    return;
                                }
                                isLoading = true;
                                currentPage++;
                                loadOrderNewRequest(sortBy, false, currentPage);
                            }

                            @Override
                            public int getTotalPageCount() {
                                // The listener gets the page count, the last-page flag and the
                                // loading flag through these three overrides, all backed by this
                                // fragment's fields.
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
                        // </editor-fold>

                        loadOrderNewRequest(sortBy, true, currentPage);// call api
                    }
                }
            }
        }
        // </editor-fold>

        getMarkComplete();
        // Both option lists are fetched regardless of call source or connection, so the status
        // sheets can have options even when no list request was made.
        getMarkReject();

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Local broadcast">
    private void sendBroadcast() {
        try {
            // The receiver gets a title built from the current size, for example 50 rows give
            // "Retailer Requests(50)", plus a "from" value of "retailer".
            Intent intent = new Intent("action-local-broadcast-update-title");
            intent.putExtra("title", "Retailer Requests" + "(" + orderVoLists.size() + ")");
            intent.putExtra("from", "retailer");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="hide/showLoader">
    public void hideLoader() {
        // Posted to the UI thread because it is called from the AppSync callbacks as well as from
        // UI code.
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
                MyLog.showLogE(TAGG, "notification retailer" + " hide call");
            });
        } catch (Exception exp) {
            MyLog.showLogE("error", exp.getMessage());
        }
    }

    private void showLoader() {
        try {
            // Only a page 0 request shows the full-screen loader; later pages rely on the
            // adapter's loading footer.
            if (currentPage != PAGE_START) return;
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
        } catch (Exception exp) {
            MyLog.showLogE("error", exp.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="loadOrderNewRequest">
    public void loadOrderNewRequest(String sortBy, boolean isLoadFirstPage, int pageNumber) {
        MyLog.showLogE(TAGG, "loadOrderNewRequest=sortBy=" + sortBy + "loadFirstPage=" + isLoadFirstPage + "pageNumber=" + pageNumber);
        this.loadFirstPage = isLoadFirstPage;
        showLoader();
        // The client is created once on first use and shared by all four network calls in this
        // class.
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);

        // Aws.Amplify.getOrderRequests: response call (fetch data from amplify)
        getOrderRequestsQuery = GetOrderRequestsNewQuery.builder().build();
        // Asks the network only, for dealer requests that are neither drafts nor dispatched, in
        // the chosen sort and page; the answer is then written to the store under the
        // variable-free query built just above.
        mAWSAppSyncClient.query(GetOrderRequestsNewQuery.builder().sapCode(preferences.getSapCode()).userType("DEALER").drafts(false).dispatched(false).sortBy(sortBy).pageNo(pageNumber).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetOrderRequestsNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderRequestsNewQuery.Data> response) {
                        // Hidden on every response, before the data is checked, so the first-page
                        // loader never stays up.
                        hideLoader();
                        if (response.data() != null) {
                            if (response.data().getOrderRequestsNew() != null) {
                                getOrderRequests = response.data().getOrderRequestsNew();
                                GetOrderRequestsNewQuery.Data mutationData = new GetOrderRequestsNewQuery.Data(getOrderRequests);
                                mAWSAppSyncClient.getStore().write(getOrderRequestsQuery, mutationData).enqueue(null);

                                // A null page list, a null result or a null data block all take
                                // the same empty path through showNoDataText.
                                List<OrderVoList> page = getOrderRequests.orderVoList();
                                if (page != null) {
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            // A fresh list holds only this response's page, even
                                            // when another page's answer came in before this ran.
                                            // For later pages it is appended to the adapter and
                                            // then swapped for the adapter's full set further down.
                                            orderVoLists = new ArrayList<>(page);
                                            // <editor-fold defaultstate="collapsed" desc="Pagination next data load on scroll down.">
                                            sendBroadcast();//Notify NotificationCount

                                            // A first-page load replaces the adapter's rows, and
                                            // TOTAL_PAGES is worked out from this page before the
                                            // footer decision.
                                            if (isLoadFirstPage) {
                                                if (orderVoLists.size() > 0) {
                                                    getToTalPages();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    if (orderNewRequestAdapter != null)
                                                        orderNewRequestAdapter.setDataSets(orderVoLists);
                                                    // More pages remain while currentPage is below
                                                    // TOTAL_PAGES minus one: with 3 pages, page 0 and
                                                    // page 1 add a footer and page 2 sets isLastPage.
                                                    if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                        if (orderNewRequestAdapter != null) {
                                                            orderNewRequestAdapter.addLoadingFooter();
                                                        }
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
                                                // A later page drops the footer first and clears
                                                // isLoading, so the scroll listener can ask again
                                                // once this page is appended.
                                                if (orderNewRequestAdapter != null)
                                                    orderNewRequestAdapter.removeLoadingFooter();
                                                isLoading = false;

                                                if (orderNewRequestAdapter != null && orderVoLists.size() > 0) {
                                                    orderNewRequestAdapter.addAll(orderVoLists);
                                                }

                                                // The same check as for the first page, using the
                                                // page number just loaded, so the last page adds no
                                                // footer.
                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                    if (orderNewRequestAdapter != null) {
                                                        orderNewRequestAdapter.addLoadingFooter();
                                                    }
                                                } else {
                                                    isLastPage = true;
                                                }
                                            }
                                            // keep the full list shown by the adapter
                                            if (orderVoLists != null && orderNewRequestAdapter != null) {
                                                // From here the fragment reads the adapter's rows,
                                                // so row positions in onMarkCompleted and id lookups
                                                // in onItemsSelected cover every loaded page.
                                                orderVoLists = orderNewRequestAdapter.getDataSet();
                                            }
                                            // </editor-fold>

                                        });
                                    } else {
                                        // Without an activity the page cannot be shown, so it is
                                        // handled like an empty response.
                                        hideLoader();//stop loader if application state is background
                                        showNoDataText(isLoadFirstPage);
                                    }
                                } else {
                                    hideLoader();//stop loader if empty response
                                    showNoDataText(isLoadFirstPage);
                                }
                            } else {
                                hideLoader();//stop loader if empty response
                                showNoDataText(isLoadFirstPage);
                            }
                        }
                        else {
                            hideLoader();//stop loader if empty response
                            showNoDataText(isLoadFirstPage);
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failed first page leaves the list as it was; a failed later page rolls
                        // back the page number and clears isLoading.
                        hideLoader();
                        if (!isLoadFirstPage) showNoDataText(false);
                        e.printStackTrace();
                    }
                });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="showNoDataText">
    private void showNoDataText(boolean isLoadFirstPage) {
        try {
            activity.runOnUiThread(() -> {
                // The empty-state text appears only for a first-page load, so an empty later page
                // does not hide already-loaded rows; an empty or failed later page is asked for again on
                // scrolling.
                if (isLoadFirstPage) {
                    // The null check covers a call that arrives before the view's text field is
                    // found.
                    if (textView_no_data != null)
                        textView_no_data.setVisibility(View.VISIBLE);
                } else {
                    // For example, when page 2 fails currentPage drops back to 1, so the next
                    // scroll asks for page 2 again.
                    currentPage -= 1;
                    isLoading = false;
                }
            });
        } catch (Exception exp) {
            MyLog.showLogE("error", exp.getMessage());
        }
    }
    // </editor-fold>

    private void getToTalPages() {
        // Callers reach this only with a non-empty list, and the total is read from the first row
        // alone.
        OrderVoList order = orderVoLists.get(0);
        if (order != null) {
            if (order.totalCount() != null) {
                if (order.totalCount() > 0) {
                    // Fifty rows to a page; dividing by 50.0 keeps the fraction so ceil rounds up,
                    // for example a totalCount of 120 gives 2.4 and then 3 pages, numbered 0 to 2.
                    TOTAL_PAGES = (int) (Math.ceil(order.totalCount() / 50.0));
                    MyLog.showLogE(TAGG, "New request." + "totalCount()->" + order.totalCount());
                    MyLog.showLogE(TAGG, "getToTalPages New req Order TOTAL_PAGES->" + TOTAL_PAGES);
                    MyLog.showLogE(TAGG, "Current Page->" + currentPage);
                }
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="getMarkComplete">
    private void getMarkComplete() {
        // Fills markCompletedOptionsList for the completed sheet; until a response arrives the
        // list stays null.
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);

        // fetch the mark-completed options from amplify
        getMarkCompletedOptionsQuery = GetMarkCompletedOptionsQuery.builder().build();
        mAWSAppSyncClient.query(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetMarkCompletedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetMarkCompletedOptionsQuery.Data> response) {
                        // With CACHE_AND_NETWORK this callback can run once for the cached answer
                        // and again for the network one, and each run replaces the list.
                        if (response.data() != null)
                            if (response.data().getMarkCompletedOptions() != null) {

                                getMarkCompletedOptions = response.data().getMarkCompletedOptions();
                                GetMarkCompletedOptionsQuery.Data mutationData = new GetMarkCompletedOptionsQuery.Data(getMarkCompletedOptions);
                                // persist the mutation locally in the cache
                                mAWSAppSyncClient.getStore().write(getMarkCompletedOptionsQuery, mutationData).enqueue(null);

                                if (getMarkCompletedOptions.requestOptionsList() != null) {
                                    // The HashSet drops options that are equal to each other, and
                                    // the list built from it does not keep the server's order.
                                    Set s = new HashSet<>(getMarkCompletedOptions.requestOptionsList());
                                    markCompletedOptionsList = new ArrayList<GetMarkCompletedOptionsQuery.RequestOptionsList>(s);
                                }
                            }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();

                    }
                });

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getMarkReject">
    private void getMarkReject() {
        // Fills markRejectedOptionsList the same way for the rejected sheet, writing the result to
        // the store under the variable-free query.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        // fetch the reject options from amplify
        getRejectedOptionsQuery = GetRejectedOptionsQuery.builder().build();
        mAWSAppSyncClient.query(GetRejectedOptionsQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRejectedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRejectedOptionsQuery.Data> response) {

                        // A null data block or null result leaves the earlier list, or null, in
                        // place.
                        if (response.data() != null)
                            if (response.data().getRejectedOptions() != null) {

                                getRejectedOptions = response.data().getRejectedOptions();
                                GetRejectedOptionsQuery.Data mutationData = new GetRejectedOptionsQuery.Data(getRejectedOptions);
                                mAWSAppSyncClient.getStore().write(getRejectedOptionsQuery, mutationData).enqueue(null);

                                if (getRejectedOptions.requestOptionsList() != null) {
                                    // Duplicates are removed through a HashSet here too, so the
                                    // rejected options also come back in set order.
                                    Set s = new HashSet<>(getRejectedOptions.requestOptionsList());
                                    markRejectedOptionsList = new ArrayList<GetRejectedOptionsQuery.RequestOptionsList>(s);
                                }
                            }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException exception) {
                        exception.printStackTrace();
                    }
                });
    }
    // </editor-fold>

    private List<GetMarkCompletedOptionsQuery.RequestOptionsList> markCompletedOptionsList;
    /**
     * Both option lists are null until their first response, and the sheets are handed whatever
     * these hold when they open.
     */
    private List<GetRejectedOptionsQuery.RequestOptionsList> markRejectedOptionsList;

    // <editor-fold defaultstate="collapsed" desc="onClick">
    @Override
    public void onClick(View v) {

        // One handler serves the place-order button, the merge toggle and the sort icon, told
        // apart by view id.
        switch (v.getId()) {
            case R.id.button_place_order:
                // With nothing selected only a toast is shown; otherwise the selected requests
                // become one draft-style order.
                if (selectedOrderList.size() > 0) {
                    // Collects each selected request's delivery address for the merged order, in
                    // selection order, skipping missing ones.
                    AppConstants.newRequestAddressList = new ArrayList<>();

                    List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetails = new ArrayList<>();

                    // Each request's order details are copied into the draft detail type, taking
                    // the parent request's orderId as the third argument.
                    for (int i = 0; i < selectedOrderList.size(); i++) {
                        if (selectedOrderList.get(i).orderDetails() != null) {
                            List<GetOrderRequestsNewQuery.OrderDetail> orderDetailArrayList = selectedOrderList.get(i).orderDetails();
                            for (GetOrderRequestsNewQuery.OrderDetail orderDetail : orderDetailArrayList) {
                                orderDetails.add(new GetDraftsOrdersByUserIdNewQuery.OrderDetail(
                                        orderDetail.__typename(),
                                        orderDetail.responseMessage(),
                                        selectedOrderList.get(i).orderId(),
                                        orderDetail.selfOrder(),
                                        orderDetail.retailerId(),
                                        orderDetail.retailerName(),
                                        orderDetail.quantity(),
                                        orderDetail.deliverd()

                                ));

                            }
                        }
                        // A failure while reading one request's address is logged without stopping
                        // the loop.
                        try {
                            if (selectedOrderList.get(i).deliveryDetails() != null) {
                                if (selectedOrderList.get(i).deliveryDetails().deliveryAddress() != null) {
                                    AppConstants.newRequestAddressList.add(selectedOrderList.get(i).deliveryDetails().deliveryAddress());
                                }
                            }
                        } catch (Exception exp) {
                            MyLog.showLogE("error", exp.getMessage());
                        }
                    }

                    // The merged order copies its header fields from the first selected request
                    // and takes the details of all of them: picking A then B gives A's header with
                    // A's and B's details, and several fields are fixed to null, "", 0.0 or false.
                    GetDraftsOrdersByUserIdNewQuery.OrderVoList selectedOrder = new GetDraftsOrdersByUserIdNewQuery.OrderVoList(selectedOrderList.get(0).__typename(), selectedOrderList.get(0).responseMessage(),
                            selectedOrderList.get(0).orderId(), selectedOrderList.get(0).orderIdSAP(),
                            selectedOrderList.get(0).productType(),
                            selectedOrderList.get(0).productAlias(),
                            selectedOrderList.get(0).productUnit(),
                            selectedOrderList.get(0).shippingLocation(),
                            selectedOrderList.get(0).shippingLocationValue(), null,
                            selectedOrderList.get(0).favourite(),
                            selectedOrderList.get(0).invoiceNumber(),
                            selectedOrderList.get(0).orderStatus(),
                            selectedOrderList.get(0).userId(), null,
                            orderDetails, null, null, null,
                            null, selectedOrderList.get(0).dispatchSource(), "",
                            selectedOrderList.get(0).role(),
                            selectedOrderList.get(0).dispatcheQTY(),
                            selectedOrderList.get(0).invoiceDate(),
                            0.0,
                            false,
                            false, selectedOrderList.get(0).shipFromName(),
                            selectedOrderList.get(0).totalOrderQuantity(),
                            selectedOrderList.get(0).pendingQuantity(),
                            selectedOrderList.get(0).gpsStatus(),
                            selectedOrderList.get(0).detentionTime(),
                            selectedOrderList.get(0).pickupCode(),
                            selectedOrderList.get(0).sloc(),
                            selectedOrderList.get(0).stoNumber());

                    // Merge mode is turned off and the selection cleared before leaving, so the
                    // list is back in normal mode when it is seen again.
                    try {
                        isMerge = false;
                        selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                        orderNewRequestAdapter.notifyDataSetChanged();
                    } catch (Exception exp) {
                        MyLog.showLogE("error", exp.getMessage());
                    }
                    // The tab fragment found by tag is replaced in its own fragment manager with a
                    // new OrderFragmentTab carrying "mergeRequest" and the merged order as JSON;
                    // without that fragment nothing navigates, although the selection is already
                    // cleared.
                    Fragment fragmentTab = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (fragmentTab != null) {
                        FragmentManager fragmentManager = fragmentTab.getParentFragmentManager();

                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment orderFragmentTab = OrderFragmentTab.getInstance("mergeRequest", new Gson().toJson(selectedOrder));
                        transaction.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                        transaction.commit();
                    }

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_club_order), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.textView_select_order:
                // The toggle works only when rows exist; turning it off also clears the selection
                // and hides the place-order button.
                if (orderVoLists != null && orderVoLists.size() > 0) {
                    if (isMerge) {
                        isMerge = false;
                        selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                    } else {
                        isMerge = true;
                        textView_select_order.setText(R.string.label_cancel_logout);// merging turned on
                        button_place_order.setVisibility(View.VISIBLE);

                    }
                    // The rows are redrawn after the mode changes.
                    if (orderNewRequestAdapter != null)
                        orderNewRequestAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.imgSortOrder:
                // Each tap builds a new sort sheet, kept in dialog so onCheckedChanged can dismiss
                // it.
                final View dialogView = getLayoutInflater().inflate(R.layout.order_new_request_sort_by, null);
                dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                dialog.setContentView(dialogView);
                dialog.show();
                RadioButton sortDate = (RadioButton) dialog.findViewById(R.id.radDateSort);
                RadioButton sortProduct = (RadioButton) dialog.findViewById(R.id.radProductSort);
                RadioButton sortDestination = (RadioButton) dialog.findViewById(R.id.radDestinationSort);
                RadioButton sortQuantity = (RadioButton) dialog.findViewById(R.id.radQuantitySort);


                // The current sort is checked before the listener is attached below, so
                // pre-checking it does not start a reload.
                switch (sortBy) {
                    case "date":
                        sortDate.setChecked(true);
                        break;
                    case "quantity":
                        sortQuantity.setChecked(true);
                        break;
                    case "product":
                        sortProduct.setChecked(true);
                        break;
                    case "destination":
                        sortDestination.setChecked(true);
                        break;
                }


                radGrpSortNewOrders = (RadioGroupPlus) dialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(this);


                break;


        }


    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onCheckedChanged">
    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
        // Maps the chosen radio id to a sortBy value; an unknown id keeps the old value but still
        // reloads.
        switch (i) {
            case R.id.radDateSort:
                sortBy = "date";
                dialog.dismiss();
                break;
            case R.id.radProductSort:
                sortBy = "product";
                dialog.dismiss();
                break;
            case R.id.radQuantitySort:
                sortBy = "quantity";
                dialog.dismiss();
                break;
            case R.id.radDestinationSort:
                sortBy = "destination";
                dialog.dismiss();
                break;
        }
        // The list is hidden and paging reset to page 0, and TOTAL_PAGES is worked out again when
        // the first page of the new sort arrives.
        recOrderList.setVisibility(View.GONE);
        AppConstants.dismissLoader(activity);
        currentPage = 0;
        isLastPage = false;
        loadOrderNewRequest(sortBy, true, 0);//refresh the order with filter

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onMarkCompleted">
    @Override
    public void onMarkCompleted(int position) {
        // The previous choice is cleared so the confirm button needs a fresh pick in this sheet.
        optionValue = null;
        optionCategory = null;
        selectedID = -1;

        // The row's orderId must be a decimal integer string, since Integer.parseInt throws a
        // NumberFormatException on anything else.
        requestId = Integer.parseInt(orderVoLists.get(position).orderId());
        dialogCompleteOrder = new BottomSheetDialog(activity);
        dialogCompleteOrder.setCanceledOnTouchOutside(true);
        View views = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_completed_bottom_sheet, null);
        dialogCompleteOrder.setContentView(views);

        textView_completed = (TextView) dialogCompleteOrder.findViewById(R.id.tvOrderStatusCategory);
        tvNodate = (TextView) dialogCompleteOrder.findViewById(R.id.tvNodate);

        textView_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        button_completed = (Button) dialogCompleteOrder.findViewById(R.id.btnOrderStatus);
        button_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        ListView listView = (ListView) dialogCompleteOrder.findViewById(R.id.listView_complete);

        // The no-data text shows both before the options have arrived and when the server returned
        // none.
        if (markCompletedOptionsList != null) {
            if (markCompletedOptionsList.size() == 0) {
                tvNodate.setVisibility(View.VISIBLE);
            } else {
                tvNodate.setVisibility(View.GONE);
            }
        } else {
            tvNodate.setVisibility(View.VISIBLE);
        }
        markstatusAdapter = new MarkCompletedStatusAdapter(activity, markCompletedOptionsList, R.layout.row_order_status_checklist, this);
        listView.setAdapter(markstatusAdapter);

        // The sheet closes and the mutation is sent only after an option has been picked;
        // otherwise a toast asks for one.
        button_completed.setOnClickListener(view -> {
            if (optionValue != null) {
                dialogCompleteOrder.dismiss();
                onUpdateMutation();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }
        });
        dialogCompleteOrder.show();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onMarkRejected">
    @Override
    public void onMarkRejected(int position) {
        optionValue = null;
        optionCategory = null;
        selectedID = -1;
        // Like the completed sheet, but built from the rejected options, with no separate no-data
        // text.
        requestId = Integer.parseInt(orderVoLists.get(position).orderId());
        dialogRejectOrder = new BottomSheetDialog(activity);
        dialogRejectOrder.setCanceledOnTouchOutside(true);
        View viewsReject = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_rejected_bottom_sheet, null);
        dialogRejectOrder.setContentView(viewsReject);

        textView_rejected = (TextView) dialogRejectOrder.findViewById(R.id.tvOrderStatusCategory);

        textView_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        button_rejected = (Button) dialogRejectOrder.findViewById(R.id.btnOrderStatus);
        button_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        markRejectedStatusAdapter = new MarkRejectedStatusAdapter(activity, markRejectedOptionsList, R.layout.row_order_status_checklist, this);

        ListView listView = (ListView) dialogRejectOrder.findViewById(R.id.listView_reject);

        listView.setAdapter(markRejectedStatusAdapter);
        button_rejected.setOnClickListener(view -> {


            // Same rule as the completed sheet: no mutation until an option is picked.
            if (optionValue != null) {
                dialogRejectOrder.dismiss();
                onUpdateMutation();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }
        });
        dialogRejectOrder.show();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onItemsSelected">
    @Override
    public void onItemsSelected(String orderId, boolean isChecked) {
        if (isChecked) {
            // The cap is checked before adding, so with three selected a fourth tap only shows the
            // message.
            if (selectedOrderList != null && selectedOrderList.size() == 3) {
                Toast.makeText(activity, getString(R.string.lable_message_maxorder), Toast.LENGTH_LONG).show();
            } else {
                // Matches ids ignoring case and adds every match, so two rows with the same id
                // would both be added.
                for (OrderVoList order : orderVoLists) {
                    if (order.orderId().equalsIgnoreCase(orderId)) {
                        selectedOrderList.add(order);

                    }
                }
            }
        } else {
            // Unchecking removes the matching request objects from the selection.
            for (OrderVoList order : orderVoLists) {
                if (order.orderId().equalsIgnoreCase(orderId)) {
                    selectedOrderList.remove(order);
                }
            }
        }
        // The button is enabled once two or more requests are selected.
        if (selectedOrderList.size() > 1) {
            button_place_order.setEnabled(true);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Complete & Reject">
    private void onUpdateMutation() {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        // Sends the picked option's value as option and its category as status, with an empty SAP
        // order id and the stored requestId.
        UpdateRequestStatusMutation updateRequestStatusMutation =
                UpdateRequestStatusMutation.builder().sapCode(preferences.getSapCode())
                        .orderIdSap("")
                        .requestId(requestId)
                        .option(optionValue).status(optionCategory).build();
        // The completed-options query is fetched again along with the mutation.
        mAWSAppSyncClient.mutate(updateRequestStatusMutation)
                .refetchQueries(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build()
                )

                .enqueue(addEventCallback);
    }

    /**
     * A non-null update result resets paging and reloads page 0 in the current sort; a failure is
     * only printed.
     */
    private GraphQLCall.Callback<UpdateRequestStatusMutation.Data> addEventCallback = new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
        @Override
        public void onResponse(@Nonnull com.apollographql.apollo.api.Response<UpdateRequestStatusMutation.Data> response) {

            if (response.data() != null)
                if (response.data().updateRequestStatus() != null) {

                    currentPage = 0;
                    isLastPage = false;
                    loadOrderNewRequest(sortBy,true,currentPage);//refresh the order with filter
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException exception) {
            exception.printStackTrace();
        }
    };
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Option Button adapter">
    @Override
    public void onButtonClick(int type, Object object, int position) {
        // Type 101 comes with a completed-option row and 102 with a rejected-option row, which is
        // why each branch casts to its own query type.
        if (type == 101) {

            GetMarkCompletedOptionsQuery.RequestOptionsList optionsList = (GetMarkCompletedOptionsQuery.RequestOptionsList) object;
            // Tapping the row that is already chosen keeps the choice; the adapter is redrawn in
            // both cases.
            if (selectedID != position) {
                selectedID = position;
                optionValue = optionsList.optionValue();
                optionCategory = optionsList.optionCategory();
            }
            markstatusAdapter.notifyDataSetChanged();

        } else if (type == 102) {
            GetRejectedOptionsQuery.RequestOptionsList optionsList = (GetRejectedOptionsQuery.RequestOptionsList) object;
            // Same handling for the rejected sheet, using the shared selectedID and option fields.
            if (selectedID != position) {
                selectedID = position;
                optionValue = optionsList.optionValue();
                optionCategory = optionsList.optionCategory();
            }
            markRejectedStatusAdapter.notifyDataSetChanged();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AnalyticsLog">

    /**
     * Logs an analytics event through FirebaseEventLogService.
     *
     * @param message Action messages.
     */
    private void AnalyticsLog(String message) {
        // A failure to start the logging service is written to the log and does not stop the
        // screen.
        try {
            Intent intentMyService = new Intent(activity, FirebaseEventLogService.class);
            intentMyService.putExtra("logMessage", message);
            activity.startService(intentMyService);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    // </editor-fold>

}
