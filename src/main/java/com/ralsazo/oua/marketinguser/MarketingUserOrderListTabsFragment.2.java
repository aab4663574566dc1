package com.ralsazo.oua.marketinguser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserDraftsOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.views.UtclBaseFragment;

// Order list tab of the marketing user: ongoing, dispatched, drafted or favourite orders,
// chosen by the "callsource" argument.
public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements MarketingUserOnGoingOrderAdapterNew.ClickListener, MarketingUserDispatchedOrderAdapterNew.DispatchedListener, MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = MarketingUserOrderListTabsFragment.class.getSimpleName();
    private View view;

    private AWSAppSyncClient mAWSAppSyncClient;

    private RecyclerView recOrderList;

    private ImageView ivProgress;
    private View layout_progress;

    private TextView textView_no_data;

    public MarketingUserContainerActivity activity;
    private int callSource;
    private LinearLayoutManager recyclerLayoutManager;

    private MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter;
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;
    private MarketingUserDraftsOrderAdapterNew draftsOrderAdapter;
    private MarketingUserFavouritesOrderAdapterNew favouritesOrderAdapter;

    private AppSharedPreferences preferences;
    private ConstraintLayout lnrSearch;
    private EditText edtSearch;
    private ImageView imgSearchGo;
    private String sortBy = "date";

    private MarketingUserOnGoingOrderAdapterNew.ClickListener listener;
    private MarketingUserDispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    private MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int pageNumber = 0;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private String selectedSerachFlag = "all";
    private boolean isSerachEnable=false;
    private TextWatcher onGoingTextWatcher;
    private ImageView up_down_ongoing_view;
    private boolean isOngoingFilterViewVisible = false;
    private View layout_ongoing_serach_inside_view;
    private View layout_ongoing_filter;
    private View layout_ongoing_filter_top_view;
    private ImageView img_ongoing_filter;
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source;
    TextView textView_ongoing_filter_secondary_source;
    private EditText editText_ongoing_search;

    private ImageView up_down_dispatch;
    private boolean isDispatchFilterViewVisible = false;
    private ImageView img_dispatched_filter;
    private boolean isDispatchInsideSerachFilterViewVisible;
    private View layout_serach_inside_view;
    private View layout_filter_top_view;
    TextView textView_filter_all;
    TextView textView_filter_epod_done;
    TextView textView_filter_epod_pending;
    TextView textView_filter_ex;
    TextView textView_filter_f_o_r;
    TextView textView_filter_plant;
    TextView textView_filter_go_down;
    private EditText editTextDispatchSearch;

    public void prepareControls(@Nullable Bundle savedInstanceState) {

        // Paging and filter state is reset on every call, so a rebuilt view starts again from the
        // first page with the "all" filter, whatever was shown before.
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable=false;
        selectedSerachFlag="all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;

        // With no activity attached, preferences stays null. The ongoing tab below then fails when
        // it reads preferences.getUserRole().
        if (activity != null) {
            AppConstants.dismissLoader(activity);
            AppConstants.hideKeyboard(activity);
            preferences = new AppSharedPreferences(activity);
        }

        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);

        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide.with(activity) is called outside the null check above, so this line also needs a
        // non-null activity.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        textView_no_data = view.findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = view.findViewById(R.id.imgSearchGo);

        /**** Ongoing Filters **/

        layout_ongoing_serach_inside_view = view.findViewById(R.id.layout_ongoing_serach_inside_view);
        layout_ongoing_filter = view.findViewById(R.id.layout_ongoing_filter);
        layout_ongoing_filter_top_view = view.findViewById(R.id.layout_ongoing_filter_top_view);
        up_down_ongoing_view = view.findViewById(R.id.up_down_ongoing_view);
        up_down_ongoing_view.setOnClickListener(this);
        img_ongoing_filter = view.findViewById(R.id.img_ongoing_filter);
        img_ongoing_filter.setOnClickListener(this);
        textView_ongoing_filter_all = view.findViewById(R.id.textView_ongoing_filter_all);
        textView_ongoing_filter_all.setOnClickListener(this);
        textView_ongoing_filter_primay_source = view.findViewById(R.id.textView_ongoing_filter_primay_source);
        textView_ongoing_filter_primay_source.setOnClickListener(this);
        textView_ongoing_filter_secondary_source = view.findViewById(R.id.textView_ongoing_filter_secondary_source);
        textView_ongoing_filter_secondary_source.setOnClickListener(this);
        editText_ongoing_search = view.findViewById(R.id.editText_ongoing_search);

         onGoingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.showLogE(TAGG, "onTextChanged called");
                // Filtering runs only while the field has focus. Text set from code while the
                // field is unfocused therefore leaves the adapter's list unchanged.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    // The adapter exists only when this fragment was built as the ongoing tab. On
                    // other tabs typing here does nothing.
                    if (onGoingOrderAdapter != null) {
                        onGoingOrderAdapter.getFilter().filter(s.toString());
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        editText_ongoing_search.addTextChangedListener(onGoingTextWatcher );

        layout_serach_inside_view = view.findViewById(R.id.layout_serach_inside_view);
        isDispatchInsideSerachFilterViewVisible = false;

        layout_filter_top_view = view.findViewById(R.id.layout_filter_top_view);
        up_down_dispatch = view.findViewById(R.id.up_down_dispatch);
        up_down_dispatch.setOnClickListener(this);
        img_dispatched_filter = view.findViewById(R.id.img_dispatched_filter);
        img_dispatched_filter.setOnClickListener(this);
        textView_filter_all = view.findViewById(R.id.textView_filter_all);
        textView_filter_all.setOnClickListener(this);
        textView_filter_epod_done = view.findViewById(R.id.textView_filter_epod_done);
        textView_filter_epod_done.setOnClickListener(this);
        textView_filter_epod_pending = view.findViewById(R.id.textView_filter_epod_pending);
        textView_filter_epod_pending.setOnClickListener(this);
        textView_filter_ex = view.findViewById(R.id.textView_filter_ex);
        textView_filter_ex.setOnClickListener(this);
        textView_filter_f_o_r = view.findViewById(R.id.textView_filter_f_o_r);
        textView_filter_f_o_r.setOnClickListener(this);
        textView_filter_go_down = view.findViewById(R.id.textView_filter_go_down);
        textView_filter_go_down.setOnClickListener(this);
        textView_filter_plant = view.findViewById(R.id.textView_filter_plant);
        textView_filter_plant.setOnClickListener(this);
        editTextDispatchSearch = view.findViewById(R.id.editTextDispatchSearch);
        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with the ongoing search, only typing while the field is focused filters the
                // list, and only on the dispatched tab, where the adapter is created.
                if (editTextDispatchSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    if (dispatchedOrderAdapter != null) {
                        dispatchedOrderAdapter.getFilter().filter(s.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        lnrSearch = view.findViewById(R.id.lnrSearch);

        edtSearch = view.findViewById(R.id.edtSearch);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As above, this filter applies only while focused and only on the favourites tab.
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    if (favouritesOrderAdapter != null) {
                        favouritesOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This default manager is replaced in each case below. It only holds for a missing or
        // unknown callsource.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // The client is created only once and then reused across calls to prepareControls.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(MarketingUserOrderListTabsFragment.this.getActivity());
        }

        // All list setup depends on this bundle. With a null bundle, or with no "callsource" key,
        // the list gets no adapter and no data is loaded.
        if (savedInstanceState != null) {


            if (savedInstanceState.containsKey("position")) {

            }
            if (savedInstanceState.containsKey("availableData")) {

            }
            // callSource keeps the chosen tab in a field. The values are 10 for ongoing, 11 for
            // dispatched, 12 for drafts and 13 for favourites; any other value falls to the
            // default case.
            if (savedInstanceState.containsKey("callsource")) {
                MyLog.showLogD("MarketingUserOrderListTabsFragment", "prepareControls() returned: " + savedInstanceState.getInt("callsource"));
                callSource = savedInstanceState.getInt("callsource");
                switch (savedInstanceState.getInt("callsource")) {
                    //10-->ongoing
                    //11-->dispatch
                    //12-->draft
                    //13-->fav

                    case 10:

                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        // listener is passed as it stands in the field. This method never assigns
                        // it, and the same is true of dispatchedListener and adapterListener
                        // below.
                        onGoingOrderAdapter = new MarketingUserOnGoingOrderAdapterNew(activity, listener, preferences.getUserRole());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // Each case adds a new scroll listener and never removes an old one. If
                        // this method runs again on the same RecyclerView, one scroll can fire
                        // several loads.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                // isLoading is set before the request so that
                                // PaginationScrollListener, which asks isLoading(), does not fire
                                // again while this page is in flight. Whatever handles the
                                // response must clear it, or paging stops for good.
                                isLoading = true;
                                // The page counter is shared by all tabs and starts at 0. The
                                // first scroll-triggered load asks for page 1, the second for page
                                // 2, and so on.
                                currentPage = currentPage + 1;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                                // Later pages use the current filter field and sortBy, so the
                                // filter and sort chosen by the user are kept across pages.
                                callOngoingOrders(false, selectedSerachFlag, sortBy);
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

                        // The "all" chip is marked as selected to match the "all" filter and
                        // "date" sort used for the first load that follows.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source,
                                textView_ongoing_filter_secondary_source);
                        // The first page is always requested with "all" and "date", whatever the
                        // fields held before the reset.
                        callOngoingOrders(true, "all", "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));

                        break;

                    case 11:

                        lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        dispatchedOrderAdapter = new MarketingUserDispatchedOrderAdapterNew(activity, dispatchedListener);
                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManager3);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager3) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;
                                // Dispatched paging reuses the same shared isLoading, currentPage
                                // and TOTAL_PAGES as the other tabs.
                                callLoadDispatcher(false, selectedSerachFlag, sortBy);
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

                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done,
                                textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant,
                                textView_filter_go_down);
                        callLoadDispatcher(true, "all", "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch));

                        break;

                    case 12:

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        draftsOrderAdapter = new MarketingUserDraftsOrderAdapterNew(activity);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManager1);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(draftsOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager1) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;
                                // Drafts and favourites always page by "date" and ignore the
                                // sortBy field.
                                loadDraftsOrders(false, selectedSerachFlag,currentPage,"date");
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
                        // currentPage was reset to 0 at the top of prepareControls, so this first
                        // drafts load asks for page 0.
                        loadDraftsOrders(true, "all",currentPage ,"date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));

                        break;

                    case 13:

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));

                        lnrSearch.setVisibility(View.VISIBLE);
                        imgSearchGo.setVisibility(View.GONE);
                        // The width 110 is in pixels, not dp, because layout params take raw
                        // pixels. No requestLayout follows, so the change shows up on the next
                        // layout pass.
                        imgSearchGo.getLayoutParams().width = 110;

                        favouritesOrderAdapter = new MarketingUserFavouritesOrderAdapterNew
                                (activity, adapterListener);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManager2);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager2) {
                            @Override
                            protected void loadMoreItems() {

                                // This tab checks isLastPage again before paging, so a call that
                                // slips past the listener's own check still cannot request a page
                                // beyond the end.
                                if (isLastPage)
                                    return;

                                isLoading = true;
                                currentPage = currentPage + 1;
                                loadFavouritesOrders(false, selectedSerachFlag,currentPage,"date");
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

                        // As with drafts, the first favourites load asks for page 0, because
                        // currentPage was reset above.
                        loadFavouritesOrders(true, "all",currentPage ,"date");

                        break;

                    default:

                        // An unknown callsource loads ongoing orders with no dashboard flag. The
                        // adapter is not set up on this path.
                        loadOngoingOrders(true, null, selectedSerachFlag,currentPage ,"date");
                        break;
                }
            }
        }

    }


    /**
     * Starts or continues the ongoing-orders paging. A non-null AppConstants.dashboardFlag other
     * than "pendingAck" or "onGoing" (compared ignoring case) loads nothing at all, not even the
     * first page. A null flag loads without a dashboard filter. The page sent is always the field
     * currentPage, never a parameter.
     */
    private void callOngoingOrders(boolean loadFirstPage, String selectedSerachFlag, String sortBy) {

        // A null flag takes the else branch. Only the two named flags pass the inner check, so any
        // other value skips the load silently and leaves the list as it was.
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck")
                    || AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                loadOngoingOrders(loadFirstPage, AppConstants.dashboardFlag, selectedSerachFlag,currentPage ,sortBy);
            }
        } else {
            loadOngoingOrders(loadFirstPage, null, selectedSerachFlag,currentPage ,sortBy);
        }
    }

}
