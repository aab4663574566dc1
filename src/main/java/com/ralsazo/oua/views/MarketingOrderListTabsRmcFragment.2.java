package com.ralsazo.oua.views;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmcMarketing.ClickListener, MarketingDispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = MarketingOrderListTabsRmcFragment.class.getSimpleName();
    private View view;
    private AppSharedPreferences preferences;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private AWSAppSyncClient mAWSAppSyncClient;
    private OnGoingOrderAdapterNewRmcMarketing onGoingOrderAdapter;
    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private String sortBy = "date";
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    private View layout_progress;
    private ImageView ivProgress;
    private ImageView imgSearchGo;
    private OnGoingOrderAdapterNewRmcMarketing.ClickListener listener;
    private MarketingDispatchedOrderAdapterNewRmc.DispatchedListener dispatchedListener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private View layout_serach_inside_view;
    private ImageView up_down_dispatch;
    private ImageView img_dispatched_filter;
    private EditText editTextDispatchSearch;
    TextView textView_filter_all;
    TextView textView_filter_epod_done;
    TextView textView_filter_epod_pending;
    TextView textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down, textView_filter_plant;
    private View layout_filter_top_view;
    private int callSource;
    private int pageNumber = 0;
    private TextView textView_no_data;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private EditText edtSearch;
    private ConstraintLayout lnrSearch;
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    private boolean isDispatchInsideSerachFilterViewVisible;
    private boolean isSerachEnable = false;
    public MarketingUserContainerActivity activity;
    private EditText editText_ongoing_search;
    private TextWatcher onGoingTextWatcher;
    private View layout_ongoing_serach_inside_view;
    private View layout_ongoing_filter;
    private View layout_ongoing_filter_top_view;
    private ImageView up_down_ongoing_view;
    private boolean isOngoingFilterViewVisible = false;
    private ImageView img_ongoing_filter;
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source;
    TextView textView_ongoing_filter_secondary_source;
    private boolean isDispatchFilterViewVisible = false;
    String sapCode = "";

    /**
     * Rebuilds the whole tab view and resets its paging and filter state. The "callsource" value
     * in the bundle picks the tab: 10 ongoing, 11 dispatched, 12 drafts, 13 favourites. With a
     * null bundle, or one without "callsource", no adapter is set and nothing is loaded.
     */
    public void prepareControls(Bundle bundle) {

        // Paging state is reset here so a tab opened again does not continue from the previous
        // tab's page count or last-page flag.
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable = false;
        selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        // The order-detail flags and rating kept on the container activity are cleared each time
        // the list is shown, so state from a detail screen does not carry over.
        if (activity != null) {
            activity.setOrderDetailDataChanged(false);
            activity.setOrderDetailDeffer(false);
            activity.setOrderDetailEpod(false);
            activity.setOrderRating(0);
            if(activity!=null){
                activity.showDropdownMemberCodeHeader(true);
            }
        }
        // The loader and keyboard are dismissed before the views are bound, so none left from the
        // previous screen stay on top of the list.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);

        preferences = new AppSharedPreferences(activity);
        // The empty string is the default passed to the preference lookup for the selected
        // member's SAP code.
        sapCode=preferences.getSapCodeSelectedMemberType("");
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = (ImageView) view.findViewById(R.id.imgSearchGo);
        layout_ongoing_serach_inside_view = view.findViewById(R.id.layout_ongoing_serach_inside_view);
        layout_ongoing_filter = view.findViewById(R.id.layout_ongoing_filter);
        layout_ongoing_filter_top_view = view.findViewById(R.id.layout_ongoing_filter_top_view);
        up_down_ongoing_view = (ImageView) view.findViewById(R.id.up_down_ongoing_view);
        up_down_ongoing_view.setOnClickListener(this);
        img_ongoing_filter = (ImageView) view.findViewById(R.id.img_ongoing_filter);
        img_ongoing_filter.setOnClickListener(this);
        textView_ongoing_filter_all = (TextView) view.findViewById(R.id.textView_ongoing_filter_all);
        textView_ongoing_filter_all.setOnClickListener(this);
        textView_ongoing_filter_primay_source = (TextView) view.findViewById(R.id.textView_ongoing_filter_primay_source);
        textView_ongoing_filter_primay_source.setOnClickListener(this);
        textView_ongoing_filter_secondary_source = (TextView) view.findViewById(R.id.textView_ongoing_filter_secondary_source);
        textView_ongoing_filter_secondary_source.setOnClickListener(this);

        editText_ongoing_search = (EditText) view.findViewById(R.id.editText_ongoing_search);

        // The watcher is kept in a field, unlike the other two, so the same instance can be
        // referred to later.
        onGoingTextWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //filter once user changes text in Search View
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                // Only typing while the field has focus filters the list. Text set from code while
                // the field is unfocused leaves the adapter's filter unchanged.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    if (onGoingOrderAdapter != null) {
                        // Filtering is done by the adapter on the rows it already holds. It does
                        // not request new pages from the server.
                        onGoingOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editText_ongoing_search.addTextChangedListener(onGoingTextWatcher);

        layout_serach_inside_view = view.findViewById(R.id.layout_serach_inside_view);
        isDispatchInsideSerachFilterViewVisible = false;
        layout_filter_top_view = view.findViewById(R.id.layout_filter_top_view);
        up_down_dispatch = (ImageView) view.findViewById(R.id.up_down_dispatch);
        up_down_dispatch.setOnClickListener(this);
        img_dispatched_filter = (ImageView) view.findViewById(R.id.img_dispatched_filter);
        img_dispatched_filter.setOnClickListener(this);

        textView_filter_all = (TextView) view.findViewById(R.id.textView_filter_all);
        textView_filter_all.setOnClickListener(this);
        textView_filter_epod_done = (TextView) view.findViewById(R.id.textView_filter_epod_done);
        textView_filter_epod_done.setOnClickListener(this);
        textView_filter_epod_pending = (TextView) view.findViewById(R.id.textView_filter_epod_pending);
        textView_filter_epod_pending.setOnClickListener(this);
        textView_filter_ex = (TextView) view.findViewById(R.id.textView_filter_ex);
        textView_filter_ex.setOnClickListener(this);
        textView_filter_f_o_r = (TextView) view.findViewById(R.id.textView_filter_f_o_r);
        textView_filter_f_o_r.setOnClickListener(this);
        textView_filter_go_down = (TextView) view.findViewById(R.id.textView_filter_go_down);
        textView_filter_go_down.setOnClickListener(this);
        textView_filter_plant = (TextView) view.findViewById(R.id.textView_filter_plant);
        textView_filter_plant.setOnClickListener(this);
        editTextDispatchSearch = (EditText) view.findViewById(R.id.editTextDispatchSearch);

        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //filter once user changes text in Search View
                if (editTextDispatchSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (dispatchedOrderAdapterNewRmc != null) {
                        dispatchedOrderAdapterNewRmc.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        lnrSearch = (ConstraintLayout) view.findViewById(R.id.lnrSearch);
        edtSearch = (EditText) view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //filter once user changes text in Search View
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "favouritesOrderAdapter hasFocus called");
                    if (favouritesOrderAdapter != null) {
                        favouritesOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This default layout manager is replaced in every numbered case below by a vertical,
        // non-reversed LinearLayoutManager that the pagination listener is bound to.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // One AppSync client is kept per fragment instance and created only if none is held yet.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        if (bundle != null) {

            boolean containsPosition = bundle.containsKey("position");
            boolean containsAvailableData = bundle.containsKey("availableData");
            boolean containsCallSource = bundle.containsKey("callsource");
            if (containsCallSource) {
                MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + bundle.getInt("callsource"));
                callSource = bundle.getInt("callsource");
                // The switch reads the same key as the callSource field, so both always hold the
                // same value.
                switch (bundle.getInt("callsource")) {
                    case 10:
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        // The adapter gets the stored user role, so rows can differ per role.
                        onGoingOrderAdapter = new OnGoingOrderAdapterNewRmcMarketing(activity, listener, preferences.getUserRole());
                        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager2);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // The pagination listener must be attached to the same LinearLayoutManager
                        // instance set on the RecyclerView. The cast relies on layoutManager2
                        // having been created as a LinearLayoutManager just above.
                        recOrderList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) layoutManager2) {
                            @Override
                            protected void loadMoreItems() {
                                // Set before the request so isLoading() reports true at once and
                                // further scrolling does not queue a second request for the same
                                // page. The loader must clear it when the page arrives.
                                isLoading = true;
                                // currentPage is shared by all four tabs. prepareControls resets
                                // it to 0, so each tab starts again from page 0 and then advances
                                // by one per scroll-triggered load (0, 1, 2, ...).
                                currentPage += 1;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);

                                // Later pages reuse the filter and sort chosen by the user
                                // (selectedSerachFlag, sortBy), while the first load in this case
                                // always uses the all-RMC flag and "date".
                                callOngoingOrders(false, selectedSerachFlag, sortBy);
                            }

                            @Override
                            public int getTotalPageCount() {
                                MyLog.showLogE(TAGG, "getTotalPageCount=" + TOTAL_PAGES);
                                // TOTAL_PAGES starts at 0 on every prepareControls call and is not
                                // changed in this method.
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
                        // Marks "all" as the selected ongoing filter, matching the all-RMC flag
                        // used by the first load on the next line.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        callOngoingOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));
                        break;
                    case 11:
                        // Dispatched uses its own filter bar and search box, so the general
                        // favourites search row is hidden.
                        lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        // This adapter receives both the dispatched listener and the fragment
                        // itself.
                        dispatchedOrderAdapterNewRmc = new MarketingDispatchedOrderAdapterNewRmc(activity, dispatchedListener, this);
                        RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager3);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapterNewRmc);
                        if (activity != null) {
                            // The container activity keeps a reference to the current dispatched
                            // adapter.
                            activity.setDispatchedOrderAdapterRmc(dispatchedOrderAdapterNewRmc);
                        }
                        recOrderList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) layoutManager3) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage += 1;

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
                        // Highlights "all" among the seven dispatched filter labels, matching the
                        // all-RMC flag of the first load below.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done,
                                textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r,
                                textView_filter_plant, textView_filter_go_down);
                        callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch));
                        break;
                    case 12:
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        draftsOrderAdapter = new DraftsOrderAdapterNew(activity);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(draftsOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) layoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage += 1;
                                // Drafts pass the page number and always sort by "date". They do
                                // not use the sortBy field.
                                loadDraftsOrders(false, selectedSerachFlag, currentPage, "date");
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
                        // Draft loading starts at currentPage, which is 0 after the reset at the
                        // top of this method.
                        loadDraftsOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));
                        break;
                    case 13:
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));
                        lnrSearch.setVisibility(View.VISIBLE);
                        // The go button is hidden on the favourites tab because typing filters the
                        // list directly through the watcher on edtSearch.
                        imgSearchGo.setVisibility(View.GONE);
                        // The width is set in raw pixels, not dp, so its on-screen size depends on
                        // screen density.
                        imgSearchGo.getLayoutParams().width = 110;
                        favouritesOrderAdapter = new FavouritesOrderAdapterNew(activity, adapterListener);
                        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager1);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) layoutManager1) {
                            @Override
                            protected void loadMoreItems() {
                                // Favourites is the only tab that checks isLastPage itself before
                                // advancing, so currentPage is never incremented past the last
                                // page even if the scroll listener calls in anyway.
                                if (isLastPage) return;
                                isLoading = true;
                                currentPage += 1;
                                // Favourites, like drafts, always sort by "date".
                                loadFavouritesOrders(false, selectedSerachFlag, currentPage, "date");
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
                        loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                        break;
                    default:
                        // Any other callsource loads ongoing orders with a null dashboard flag,
                        // without any adapter or scroll listener set up in this method.
                        loadOngoingOrders(true, null, selectedSerachFlag, currentPage, "date");
                }
            }
        }
    }

    /**
     * Wraps the ongoing load so every call uses the shared currentPage and the dashboard flag.
     * When that flag is null, an empty string is passed.
     */
    private void callOngoingOrders(boolean loadFirstPage, String selectedSerachFlag, String sortBy) {
        if (AppConstants.dashboardFlag != null) {
            loadOngoingOrders(loadFirstPage, AppConstants.dashboardFlag, selectedSerachFlag, currentPage, sortBy);
        } else {
            loadOngoingOrders(loadFirstPage, "", selectedSerachFlag, currentPage, sortBy);
        }
    }

    /**
     * The dispatched counterpart passes null, not an empty string, when AppConstants.dashboardFlag
     * is unset.
     */
    private void callLoadDispatcher(boolean loadFirstPage, String selectedSerachFlag, String sortBy) {
        if (AppConstants.dashboardFlag != null) {
            loadDispatchedOrders(loadFirstPage, AppConstants.dashboardFlag, selectedSerachFlag, currentPage, sortBy);
        } else {
            loadDispatchedOrders(loadFirstPage, null, selectedSerachFlag, currentPage, sortBy);
        }
    }

    /**
     * Shows the "no data" text only when the count is exactly 0. Any other count hides it.
     */
    private void updateText(int itemCount) {
        MyLog.showLogE(TAGG, "itemCount=" + itemCount);
        if (itemCount == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

}
