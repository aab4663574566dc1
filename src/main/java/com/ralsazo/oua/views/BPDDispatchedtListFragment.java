/*
 * Shows a paged list of dispatched orders for the member code saved in preferences. The orders
 * come from an AppSync GraphQL query that takes that code, a filter word and a page number.
 * prepareControls sets up the list, the three filter tabs and the search box, then starts the
 * first load. loadDispatchedOrders either replaces the adapter's rows (first page) or appends to
 * them (later pages), using the network when a connection is alive and the local store otherwise.
 * The paging fields currentPage, TOTAL_PAGES, isLoading and isLastPage are shared by the scroll
 * listener, the reply callbacks and the tab clicks, which reset them before each fresh load. A
 * share tap on a row builds a plain-text summary of that order and hands it to a share chooser.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrdersByBpdCodeQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDDispatchListAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDProductlistItem;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.util.Utility;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Serves as the adapter's listener for row-data changes and share taps, and as the click listener
 * for the three filter tabs.
 */
public class BPDDispatchedtListFragment extends UtclBaseFragment implements BPDDispatchListAdapter.DispatchedListener, View.OnClickListener {

    private static final String TAG = BPDDispatchedtListFragment.class.getSimpleName();
    /**
     * Full class name; it is the tag used for every log line in this class.
     */
    private static final String TAGG = BPDDispatchedtListFragment.class.getName();
    /**
     * Call-source id that dataPass compares with its calledId. Only a call carrying 11 repoints
     * dispatchedOrderVOList at the adapter's data set.
     */
    public final static int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    /**
     * Pages are counted from 0, so with TOTAL_PAGES pages the last one asked for is TOTAL_PAGES -
     * 1.
     */
    private static final int PAGE_START = 0;
    private RecyclerView recOrderList;
    private View view;
    private AppSharedPreferences preferences;
    /**
     * Set in onAttach only when the host is one of the two container activities. The null checks
     * before most uses cover any other host.
     */
    private AppCompatActivity activity;
    private View layout_progress;
    private TextView textView_no_data;
    private BPDDispatchListAdapter bpdDispatchListAdapter;
    private EditText editText_dispatched_search;
    private int currentTab = 1;
    private boolean isSerachEnable = false;
    /**
     * isLoading stops the scroll listener from asking again while a later page is out, and
     * isLastPage stops it for good until a tab click or prepareControls clears it.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Worked out from the server's total count on first-page loads with rows. When it is 0, the
     * reply handling marks the current page as the last one.
     */
    private int TOTAL_PAGES = 0;
    /**
     * The page number last requested. showLoader and hideLoader read this field, not the page
     * argument of loadDispatchedOrders.
     */
    private int currentPage = PAGE_START;
    private TextView textView_cat_all, textView_plant, textView_distributer;
    private String sortBy = "date";
    private String selectedPlant = "";
    private String selctedProductCategory = "";
    private String selctedProductSubCategory = "";
    /**
     * Built with no variables on each load. Reply payloads are written to the store under this
     * query.
     */
    private GetBpdDispatchedOrdersByBpdCodeQuery getBpdDispatchedOrdersByBpdCodeQuery;
    /**
     * Latest reply payload, kept so that getToTalPagesOfOnDispatchedOrder can read its totalCount.
     */
    private GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode getBpdDispatchedOrdersByBpdCode;
    /**
     * Holds the newest page while a reply is handled, then the adapter's list. shareOrderData
     * looks rows up in it by position.
     */
    private List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVOList;
    /**
     * Created on the first prepareControls and kept afterwards, because it is only assigned while
     * null.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private List<BPDProductlistItem> bpdPdroList;
    /**
     * Filter word sent as filterBy: empty for the all tab, "Plant" or "Distributor" for the other
     * two. Later pages reuse it.
     */
    private String serachFlag = "";
    /**
     * Member code sent with each query. It is refreshed from preferences before every load and
     * keeps its last value when the stored one is empty.
     */
    private String bpdCode = "";
    private String inputSerachProduct;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * Stores the dashboard string under the "availableData" argument key. onCreateView passes
     * these arguments on to prepareControls.
     */
    public static Fragment getInstance(String dashboardAvailableData) {
        BPDDispatchedtListFragment fragment = new BPDDispatchedtListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", dashboardAvailableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. prepareControls finds every child view
        // through this field.
        view = inflater.inflate(R.layout.fragment_bpd_dispatched_list, container, false);
        // Runs on every view creation, so a new view builds a fresh adapter and reloads from the
        // first page with the current filter.
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((ContainerActivity) activity).getBpdProductCartCount();
            } else if (activity instanceof MarketingUserContainerActivity)
            {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) activity).getBpdProductCartCount();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(false);
            } else if (activity instanceof MarketingUserContainerActivity)
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
        }
    }

    public void prepareControls(Bundle bundle) {
        // Must run after onAttach, because preferences and the adapter below are built from
        // activity.
        preferences = new AppSharedPreferences(activity);
        // The empty message driven by search results stays off until isSerachEnable is set;
        // dataPass checks this flag.
        isSerachEnable = false;
        textView_no_data = view.findViewById(R.id.textView_no_data);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        // Starts hidden. showLoader makes it visible once a first-page load begins.
        layout_progress.setVisibility(View.GONE);
        // Turns on the host's cart view and member-code dropdown header for this screen.
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((ContainerActivity) activity).showDropdownMemberCodeHeader(true);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) activity).showDropdownMemberCodeHeader(true);
            }
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        recOrderList = (RecyclerView) view.findViewById(R.id.recProductOrderList);

        // A new adapter on every call, so rows from an older view are dropped and the first load
        // below fills this one.
        bpdDispatchListAdapter = new BPDDispatchListAdapter(activity, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recOrderList.setLayoutManager(linearLayoutManager);
        recOrderList.setItemAnimator(new DefaultItemAnimator());
        recOrderList.setAdapter(bpdDispatchListAdapter);

        textView_cat_all = (TextView) view.findViewById(R.id.textView_cat_all);
        textView_cat_all.setOnClickListener(this);

        textView_plant = (TextView) view.findViewById(R.id.textView_plant);
        textView_plant.setOnClickListener(this);

        textView_distributer = (TextView) view.findViewById(R.id.textView_distributer);
        textView_distributer.setOnClickListener(this);


        // The four overrides give the listener this fragment's paging fields. loadMoreItems asks
        // for currentPage + 1 with the active filter; for example, after page 0 of 3 it requests
        // page 1, not as a first page.
        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so scrolling cannot start a second load; the append
                // branch of a response, or a later page that failed, clears it.
                isLoading = true;
                currentPage += 1;
                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                loadDispatchedOrders(false, serachFlag, currentPage,sortBy);
            }

            @Override
            public int getTotalPageCount() {
                MyLog.showLogE(TAGG, "getTotalPageCount=" + TOTAL_PAGES);
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                MyLog.showLogE(TAGG, "isLastPage=" + isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                MyLog.showLogE(TAGG, "isLoading=" + isLoading);
                return isLoading;
            }
        });

        editText_dispatched_search = (EditText) view.findViewById(R.id.editText_dispatched_search);

        // Search only filters the rows already held by the adapter. It sends no query to the
        // server.
        editText_dispatched_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence query, int i, int i1, int i2) {// Abstract Method of TextWatcher Interface.
                // Filters only while the box has focus, so text set while it is unfocused does not
                // refilter the list.
                if (editText_dispatched_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if(bpdDispatchListAdapter != null)
                        bpdDispatchListAdapter.getFilter().filter(query.toString());
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        // First load, from page 0 with the current serachFlag field.
        currentPage = PAGE_START;
        // Clearing both flags lets the listener ask for more once the first reply has set
        // TOTAL_PAGES and the footer.
        isLoading = false;
        isLastPage = false;
        loadDispatchedOrders(true, serachFlag, currentPage,sortBy);
    }

    /**
     * Shows the full-screen progress view only while currentPage is 0. Later pages leave it hidden
     * and rely on the adapter's loading footer instead.
     */
    private void showLoader() {
        if (currentPage != 0)
            return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Uses the same currentPage check as showLoader, so a reply to a later page never touches the
     * progress view. The UI post is wrapped because activity can be null here.
     */
    public void hideLoader() {
        if (currentPage != 0)
            return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Unlike showLoader, shows the progress view whatever page is current.
     */
    private void showLoaderBasic() {
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));

    }

    /**
     * Unlike hideLoader, hides the progress view whatever page is current.
     */
    public void hideLoaderBasic() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Sends one query for page and handles its reply. loadFirstPage decides whether the reply
     * replaces the rows or is appended to them. The serachFlag and sortBy parameters hide the
     * fields of the same name.
     */
    public void loadDispatchedOrders(final boolean loadFirstPage, String serachFlag, int page, String sortBy) {
        // A negative page is sent as page 0.
        if (page < 0)
            page = 0;
        // Uses the member code chosen in preferences. An empty stored value leaves bpdCode as it
        // was from the previous load.
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType("")))
            bpdCode = preferences.getSapCodeSelectedMemberType("");

        MyLog.showLogE(TAGG, "loadDispatchedOrders=," + "loadFirstPage=" + loadFirstPage + ",serachFlag=" + serachFlag + ",pageNumber=" + page + ",sortBy=" + sortBy);
        // This checks the currentPage field, so callers set it before calling, as the tab clicks
        // and loadMoreItems do.
        showLoader();
        try {
            // A first page hides the list until its rows arrive. Later pages keep the current rows
            // on screen.
            if (page == 0) {
                recOrderList.setVisibility(View.GONE);
            }

            // Carries no variables and serves only as the key for the store writes in the
            // callbacks below.
            getBpdDispatchedOrdersByBpdCodeQuery = GetBpdDispatchedOrdersByBpdCodeQuery.builder().build();
            // With a live connection the query goes to the network only. Without one it is
            // answered from the local store only.
            if (AppConstants.isConnectionAlive(activity)) {

                mAWSAppSyncClient.query(GetBpdDispatchedOrdersByBpdCodeQuery.builder().bpdCode(bpdCode).filterBy(serachFlag).pageNo(page).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetBpdDispatchedOrdersByBpdCodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetBpdDispatchedOrdersByBpdCodeQuery.Data> response) {
                                try {
                                    // The shared dashboardFlag is cleared on every reply, with or
                                    // without data. The failure callbacks clear it too.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getBpdDispatchedOrdersByBpdCode() != null) {
                                            // Kept in the field so that
                                            // getToTalPagesOfOnDispatchedOrder can read totalCount
                                            // from it.
                                            getBpdDispatchedOrdersByBpdCode = response.data().getBpdDispatchedOrdersByBpdCode();
                                            GetBpdDispatchedOrdersByBpdCodeQuery.Data dataQuery = new GetBpdDispatchedOrdersByBpdCodeQuery.Data(getBpdDispatchedOrdersByBpdCode);
                                            // Writes the payload back to the store. enqueue(null)
                                            // asks for no callback on that write.
                                            mAWSAppSyncClient.getStore().write(getBpdDispatchedOrdersByBpdCodeQuery, dataQuery).enqueue(null);

                                            List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> pageList = getBpdDispatchedOrdersByBpdCode.bpdOrderVoList();
                                            if (pageList != null) {
                                                if (activity != null) {
                                                    // Rows and views change only inside this post, so
                                                    // the adapter is updated on the UI thread whichever
                                                    // thread delivered the reply.
                                                    activity.runOnUiThread(() -> {
                                                        // Copies the page into a new list, so later changes
                                                        // to the field do not alter the reply's own list.
                                                        dispatchedOrderVOList = new ArrayList<>(pageList);
                                                        if (loadFirstPage) {
                                                            // An empty first page shows the no-data text and
                                                            // hides the list. TOTAL_PAGES and isLastPage keep
                                                            // their earlier values.
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // TOTAL_PAGES must be set before the footer check
                                                                // below reads it.
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                bpdDispatchListAdapter.setDataSets(dispatchedOrderVOList);
                                                                // Example: totalCount 120 gives TOTAL_PAGES 3, and
                                                                // on page 0 the test 0 < 2 holds, so a footer is
                                                                // added and scrolling can load more. With
                                                                // TOTAL_PAGES 0, the first page is marked as the
                                                                // last.
                                                                if ((TOTAL_PAGES > 0) && (currentPage < (TOTAL_PAGES - 1))) {
                                                                    if (bpdDispatchListAdapter != null)
                                                                        bpdDispatchListAdapter.addLoadingFooter();
                                                                } else
                                                                    isLastPage = true;
                                                                hideLoader();
                                                            } else {
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();
                                                            }
                                                        } else {
                                                            // The footer added after the previous page is taken
                                                            // off before the new rows go in. It is added again
                                                            // below only if more pages remain.
                                                            if (bpdDispatchListAdapter != null)
                                                                bpdDispatchListAdapter.removeLoadingFooter();
                                                            // Clearing isLoading lets the scroll listener ask
                                                            // for the next page.
                                                            isLoading = false;
                                                            // An empty later page adds no rows but still goes
                                                            // through the footer check below.
                                                            if ((bpdDispatchListAdapter != null) && (dispatchedOrderVOList.size() > 0))
                                                                bpdDispatchListAdapter.addAll(dispatchedOrderVOList);
                                                            // Example: with TOTAL_PAGES 3, when page 2 arrives
                                                            // the test 2 < 2 fails, so isLastPage becomes true
                                                            // and scrolling stops asking.
                                                            if ((TOTAL_PAGES > 0) && (currentPage < (TOTAL_PAGES - 1))) {
                                                                if (bpdDispatchListAdapter != null)
                                                                    bpdDispatchListAdapter.addLoadingFooter();
                                                            } else
                                                                isLastPage = true;
                                                        }
                                                        // The field now points at the list the adapter
                                                        // reports, so shareOrderData finds positions there
                                                        // rather than only in the newest page.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = bpdDispatchListAdapter.getBpdOrderVoLists();

                                                        // Hands the adapter's list to the host activity
                                                        // after every network reply that carried a list.
                                                        if (activity != null) {
                                                            if (activity instanceof ContainerActivity) {
                                                                ((ContainerActivity) activity).setDispatchedOrderVOListBPD(bpdDispatchListAdapter.getBpdOrderVoLists());
                                                            } else if (activity instanceof MarketingUserContainerActivity)
                                                                ((MarketingUserContainerActivity) activity).setDispatchedOrderVOListBPD(bpdDispatchListAdapter.getBpdOrderVoLists());

                                                        }

                                                    });
                                                } else {
                                                    // In each of the no-data branches below, only a
                                                    // first-page load shows the empty message. A later
                                                    // page that returns nothing leaves the current rows
                                                    // as they are and is asked for again on scrolling.
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                                    if (loadFirstPage) {
                                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                        );

                                                    } catch (Exception e) {
                                                        MyLog.showLogE("error", e.getMessage());
                                                    }

                                                }


                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                                if (loadFirstPage) {
                                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    resetFailedPageLoad();
                                                                }
                                                            }
                                                    );

                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }

                                        } else {
                                            // Reached when the reply has data but no
                                            // getBpdDispatchedOrdersByBpdCode field.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                            if (loadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            } else {
                                                                resetFailedPageLoad();
                                                            }
                                                        }

                                                );

                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }

                                    } else {
                                        // Reached when the reply carries no data object at all.
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                        if (loadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        } else {
                                                            resetFailedPageLoad();
                                                        }
                                                    }
                                            );

                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }


                                } catch (Exception exception) {
                                    // An exception thrown while handling the reply, before any UI
                                    // post, is logged and dropped.
                                    MyLog.showLogE("error", exception.getMessage());
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a failed call, a first page shows the empty message. A later
                                // page returns its number so that the same page is asked for on
                                // the next scroll.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            } else {
                                                resetFailedPageLoad();
                                            }
                                        }
                                );


                            }
                        });

            } else {
                // Offline path. It follows the same steps as the network callback above, with the
                // answer taken from the local store only, but it does not hand the list to the
                // host activity.
                mAWSAppSyncClient.query(GetBpdDispatchedOrdersByBpdCodeQuery.builder().bpdCode(bpdCode).filterBy(serachFlag).pageNo(page).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetBpdDispatchedOrdersByBpdCodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetBpdDispatchedOrdersByBpdCodeQuery.Data> response) {
                                try {
                                    AppConstants.dashboardFlag = null;

                                    if (response.data() != null) {
                                        if (response.data().getBpdDispatchedOrdersByBpdCode() != null) {

                                            getBpdDispatchedOrdersByBpdCode = response.data().getBpdDispatchedOrdersByBpdCode();
                                            GetBpdDispatchedOrdersByBpdCodeQuery.Data dataQuery = new GetBpdDispatchedOrdersByBpdCodeQuery.Data(getBpdDispatchedOrdersByBpdCode);
                                            // Writes the payload back under the variable-free
                                            // query, just as the network path does.
                                            mAWSAppSyncClient.getStore().write(getBpdDispatchedOrdersByBpdCodeQuery, dataQuery).enqueue(null);

                                            List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> pageList = getBpdDispatchedOrdersByBpdCode.bpdOrderVoList();
                                            if (pageList != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        dispatchedOrderVOList = new ArrayList<>(pageList);
                                                        if (loadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                bpdDispatchListAdapter.setDataSets(dispatchedOrderVOList);
                                                                if ((TOTAL_PAGES > 0) && (currentPage < (TOTAL_PAGES - 1))) {
                                                                    if (bpdDispatchListAdapter != null)
                                                                        bpdDispatchListAdapter.addLoadingFooter();
                                                                } else {
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();
                                                            } else {
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();
                                                            }
                                                        } else {
                                                            if (bpdDispatchListAdapter != null)
                                                                bpdDispatchListAdapter.removeLoadingFooter();
                                                            isLoading = false;
                                                            if ((bpdDispatchListAdapter != null) && (dispatchedOrderVOList.size() > 0))
                                                                bpdDispatchListAdapter.addAll(dispatchedOrderVOList);
                                                            if ((TOTAL_PAGES > 0) && (currentPage < (TOTAL_PAGES - 1))) {
                                                                if (bpdDispatchListAdapter != null)
                                                                    bpdDispatchListAdapter.addLoadingFooter();
                                                            } else
                                                                isLastPage = true;
                                                        }
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = bpdDispatchListAdapter.getBpdOrderVoLists();

                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                                    if (loadFirstPage) {
                                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                        );

                                                    } catch (Exception e) {
                                                        MyLog.showLogE("error", e.getMessage());
                                                    }

                                                }


                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                                if (loadFirstPage) {
                                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    resetFailedPageLoad();
                                                                }
                                                            }
                                                    );

                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }

                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                            if (loadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            } else {
                                                                resetFailedPageLoad();
                                                            }
                                                        }

                                                );

                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }

                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                        if (loadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        } else {
                                                            resetFailedPageLoad();
                                                        }
                                                    }
                                            );

                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }


                                } catch (Exception exception) {
                                    MyLog.showLogE("error", exception.getMessage());
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            } else {
                                                resetFailedPageLoad();
                                            }
                                        }
                                );

                                // The failure path here clears dashboardFlag after posting the UI
                                // change.
                                AppConstants.dashboardFlag = null;

                            }
                        });


            }
        } catch (Exception e) {
            // Exceptions thrown while building or sending the query are logged and swallowed.
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * A later page that failed or brought no list gives back its page number; its loading footer
     * stays, so scrolling to it asks for the page again.
     */
    private void resetFailedPageLoad() {
        // Example: if page 2 fails, currentPage goes back to 1, so the next loadMoreItems asks for
        // page 2 again.
        currentPage -= 1;
        isLoading = false;
    }

    /**
     * TOTAL_PAGES is the ceiling of totalCount / 50. A null or non-positive count leaves it at its
     * previous value, which is 0 after a tab click.
     */
    private void getToTalPagesOfOnDispatchedOrder() {
        if ((getBpdDispatchedOrdersByBpdCode != null) && (getBpdDispatchedOrdersByBpdCode.totalCount() != null) ) {

            if ((getBpdDispatchedOrdersByBpdCode.totalCount() > 0)) {
                // 50 orders per page
                TOTAL_PAGES = (int) Math.ceil(getBpdDispatchedOrdersByBpdCode.totalCount() / 50.0);
                MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + getBpdDispatchedOrdersByBpdCode.totalCount());
                MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
                MyLog.showLogE(TAGG, " Current Page->" + currentPage);
            }
        }
    }

    /**
     * Shows the empty message when itemCount is 0 and hides it otherwise. Only dataPass calls it.
     */
    private void updateText(int itemCount) {
        MyLog.showLogE(TAGG, "itemCount=" + itemCount);
        if (itemCount == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataPass(int orderSize, int calledId) {

        if (calledId == ORDER_LIST_DISPATCHED_CALLSOURCE && bpdDispatchListAdapter != null && bpdDispatchListAdapter.getDataSet() != null) {
            MyLog.showLogE(TAGG, "dataPass DispatchedAdapter updated");
            dispatchedOrderVOList = bpdDispatchListAdapter.getDataSet();
        }

        if (isSerachEnable) {
            updateText(orderSize);
        }

    }

    @Override
    public void onShareClick(int position, boolean isProduct) {
        shareOrderData(position);
    }


    /**
     * Builds a message of labelled lines for the order at position and opens a share chooser. Each
     * order field gives a line with its value, or with the not-available string when it is null.
     * Fields left empty get no line.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        // plantName starts as a single space, which TextUtils.isEmpty counts as non-empty, so its
        // line is added even when no order was found.
        String retailerName = "", shipTo = "", source = "", orderId = "", plantName = " ", productName = "", skuId = "", qnty = "", retailerCode = "";
        String shareTitle = "", delarCode = "", companyName = "";

        try {
            // Returns before any resource lookup when no container activity is attached.
            if (activity == null)
                return;

            // Dealer code and company name come from preferences and are added at the end when
            // they are non-empty.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    delarCode = preferences.getSapCode();
                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    companyName = preferences.getCompanyName();
            }

            // A position past the end leaves the order fields at their defaults instead of
            // throwing, so only the fixed and dealer lines are shared.
            if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                shareTitle = activity.getResources().getString(R.string.share_dispatch_bpd_title);
                GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList orderVO = dispatchedOrderVOList.get(position);
                if (orderVO != null) {
                    if (orderVO.orderId() != null)
                        orderId = "#" + orderVO.orderId();
                    else
                        orderId = activity.getResources().getString(R.string.not_available);

                    // The order reference number goes under the request-number label, held in
                    // plantName.
                    if (orderVO.orderRefNo() != null)
                        plantName = orderVO.orderRefNo();
                    else
                        plantName = activity.getResources().getString(R.string.not_available);

                    if (orderVO.quantity() != null)
                        qnty = orderVO.quantity().toString();
                    else
                        qnty = activity.getResources().getString(R.string.not_available);

                    if (orderVO.city() != null)
                        shipTo = orderVO.city();
                    else
                        shipTo = activity.getResources().getString(R.string.not_available);

                    if (orderVO.source() != null)
                        source = orderVO.source();
                    else
                        source = activity.getResources().getString(R.string.not_available);

                    if (orderVO.retailerName() != null)
                        retailerName = orderVO.retailerName();
                    else
                        retailerName = activity.getResources().getString(R.string.not_available);

                    if (orderVO.retailerCode() != null)
                        retailerCode = orderVO.retailerCode() ;
                    else
                        retailerCode = activity.getResources().getString(R.string.not_available);


                }
            }


            if (activity != null) {
                StringBuilder shareMessage = new StringBuilder();
                // The literal is never empty, so this app-name line always leads the message.
                if (!TextUtils.isEmpty("Example Dealer Hub app"))
                    shareMessage.append("Example Dealer Hub app" + "\n");
                if (!TextUtils.isEmpty(shareTitle))
                    shareMessage.append(shareTitle + "\n");

                if (!TextUtils.isEmpty(orderId))
                    shareMessage.append(activity.getResources().getString(R.string.share_order_id) + orderId + "\n");

                if (!TextUtils.isEmpty(plantName))
                    shareMessage.append(activity.getResources().getString(R.string.share_request_no) + plantName + "\n");

                if (!TextUtils.isEmpty(productName))
                    shareMessage.append(activity.getResources().getString(R.string.share_product_name) + productName + "\n");

                if (!TextUtils.isEmpty(skuId))
                    shareMessage.append(activity.getResources().getString(R.string.share_product_sku) + skuId + "\n");

                if (!TextUtils.isEmpty(qnty))
                    shareMessage.append(activity.getResources().getString(R.string.share_quantity) + qnty + "\n");


                if (!TextUtils.isEmpty(retailerName))
                    shareMessage.append(activity.getResources().getString(R.string.share_retailer_name) + retailerName + "\n");

                if (!TextUtils.isEmpty(retailerCode))
                    shareMessage.append(activity.getResources().getString(R.string.share_retailer_code) + retailerCode + "\n");

                if (!TextUtils.isEmpty(shipTo))
                    shareMessage.append(activity.getResources().getString(R.string.share_ship_to) + shipTo + "\n");

                if (!TextUtils.isEmpty(source))
                    shareMessage.append(activity.getResources().getString(R.string.share_source) + source + "\n");

                if (!TextUtils.isEmpty(delarCode))
                    shareMessage.append(activity.getResources().getString(R.string.share_dealer_code) + delarCode + "\n");

                if (!TextUtils.isEmpty(companyName))
                    shareMessage.append(activity.getResources().getString(R.string.share_comapany_name) + companyName + "\n");
                if (TextUtils.isEmpty(shareMessage.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                } else {
                    try {
                        // ACTION_SEND with type text/plain lets any text-sharing app receive
                        // EXTRA_TEXT, and the chooser lets the user pick one.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                        intent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
                        startActivity(Intent.createChooser(intent, "Share Via"));
                    } catch (Exception e) {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                        Utility.shareDataWithOtherApp(activity, shareMessage.toString());
                    }

                }
            }

        } catch (Exception e) {
            // Any other failure while building the message shows the share-error toast.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }

    }



    /**
     * Each filter tab resets to page 0 and reloads as a first page, so the list is replaced rather
     * than appended to. The tab's filter value is stored in the serachFlag field, so later pages
     * use the same filter.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.textView_cat_all:
                currentPage = PAGE_START;
                isLastPage = false;
                isLoading = false;
                // Zeroing TOTAL_PAGES keeps the previous filter's count from deciding the footer
                // when the new reply has no usable count.
                TOTAL_PAGES = 0;
                // The all tab sends an empty filter word.
                serachFlag = "";
                // currentPage is already 0 at this point, so showLoader shows the progress view
                // and the reply replaces the rows.
                loadDispatchedOrders(true, serachFlag, PAGE_START,sortBy);
                break;
            case R.id.textView_plant:
                currentPage = PAGE_START;
                isLastPage = false;
                isLoading = false;
                TOTAL_PAGES = 0;
                // Later pages of this tab send the same "Plant" word, because loadMoreItems reads
                // the serachFlag field.
                serachFlag = "Plant";
                loadDispatchedOrders(true, serachFlag, PAGE_START,sortBy);
                break;
            case R.id.textView_distributer:
                currentPage = PAGE_START;
                isLastPage = false;
                isLoading = false;
                TOTAL_PAGES = 0;
                // Later pages of this tab send the same "Distributor" word, because loadMoreItems
                // reads the serachFlag field.
                serachFlag = "Distributor";
                loadDispatchedOrders(true, serachFlag, PAGE_START,sortBy);
                break;
        }
    }
}
