package com.ralsazo.oua.views.multiretailerdevelopments;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.DraftsOrderAdapterV2;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.views.UtclBaseFragment;

/**
 * Fragment that shows one order list (ongoing, dispatched, drafts or favourites) in a single
 * RecyclerView, picked by the "callsource" bundle value; it also receives the adapters' click,
 * favourite and dispatched callbacks.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment
        implements v2OngoingMultiretailerAdapter.ClickListener
        , FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    private static final String TAGG;
    private AppSharedPreferences preferences;
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    private EditText edtSearch;
    private ImageView imgSearchGo;
    private DraftsOrderAdapterV2 draftsOrderAdapter;
    private FavouritesOrderAdapterV2 favouritesOrderAdapter;
    private v2OngoingMultiretailerAdapter onGoingOrderAdapter;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    private View view;
    private TextWatcher onGoingTextWatcher;
    private int callSource;
    private String sortBy = "date";
    private FavouritesOrderAdapterV2.FavouritesOrderListener adapterListener;
    private View layout_progress;
    private ImageView ivProgress;
    private TextView textView_no_data;
    private AWSAppSyncClient mAWSAppSyncClient;
    private v2OngoingMultiretailerAdapter.ClickListener listener;
    public AppCompatActivity activity;
    private int pageNumber = 0;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private EditText editText_ongoing_search;
    private ConstraintLayout lnrSearch;
    private EditText editTextDispatchSearch;
    private String selectedSerachFlag = "all";
    private boolean isSerachEnable = false;
    private View layout_ongoing_serach_inside_view;
    private View layout_serach_inside_view;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_filter;
    private View layout_filter_top_view;
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source;
    TextView textView_ongoing_filter_secondary_source;

    TextView textView_filter_all;
    TextView textView_filter_ex;
    TextView textView_filter_epod_done;
    TextView textView_filter_epod_pending;
    TextView textView_filter_f_o_r;
    TextView textView_filter_go_down;
    TextView textView_filter_plant;

    private ImageView img_ongoing_filter;
    private ImageView img_dispatched_filter;
    private boolean isDispatchInsideSerachFilterViewVisible;
    private boolean isOngoingFilterViewVisible=false;
    private boolean isDispatchFilterViewVisible = false;
    private ImageView up_down_ongoing_view;
    private ImageView up_down_dispatch;

    /**
     * Resets paging, search and filter state before building the views, so a reused instance
     * starts again from page 0 with the "all" filter. The host activity is cast by user role, so
     * the activity must be a MarketingUserContainerActivity for the marketing role and a
     * ContainerActivity otherwise, or the cast throws.
     */
    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable = false;
        selectedSerachFlag = "all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;

        // Clears the order-detail flags and the rating kept on the host activity so that state
        // left over from a previously opened order does not carry into this list.
        if (activity != null) {
            if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) {
                ((MarketingUserContainerActivity) activity).setOrderDetailDataChanged(false);
                ((MarketingUserContainerActivity) activity).setOrderDetailDeffer(false);
                ((MarketingUserContainerActivity) activity).setOrderDetailEpod(false);
                ((MarketingUserContainerActivity) activity).setOrderRating(0);
                if(activity != null) {
                    ((MarketingUserContainerActivity) activity).showDropdownMemberCodeHeader(true);
                }
            } else {
                ((ContainerActivity) activity).setOrderDetailDataChanged(false);
                ((ContainerActivity) activity).setOrderDetailDeffer(false);
                ((ContainerActivity) activity).setOrderDetailEpod(false);
                ((ContainerActivity) activity).setOrderRating(0);
                if(activity != null) {
                    ((ContainerActivity) activity).showDropdownMemberCodeHeader(true);
                }
            }
        }
        // Dismisses any loader and the keyboard left over from the previous screen; the in-layout
        // progress view is then hidden until a load starts.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);

        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        textView_no_data = view.findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = view.findViewById(R.id.imgSearchGo);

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


        // The watcher filters only while the field has focus, so text set from code, such as
        // restoring or clearing the field, does not trigger filtering. It does nothing until the
        // ongoing adapter has been created in case 10.
        onGoingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    if (onGoingOrderAdapter != null)
                        onGoingOrderAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText_ongoing_search.addTextChangedListener(onGoingTextWatcher);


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
        // Same focus rule as the ongoing search; the dispatched adapter exists only after case 11
        // runs.
        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (editTextDispatchSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (dispatchedOrderAdapter != null)
                        dispatchedOrderAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lnrSearch = view.findViewById(R.id.lnrSearch);
        edtSearch = view.findViewById(R.id.edtSearch);
        // Same focus rule for the favourites search box, which is shown only in case 13.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "favouritesOrderAdapter hasFocus called");
                    if (favouritesOrderAdapter != null)
                        favouritesOrderAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The default layout manager covers the case where "callsource" is missing; each tab
        // branch below replaces it with its own vertical manager, which its pagination listener is
        // bound to.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        // The AppSync client is fetched once and kept across calls to this method.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        if (null != bundle) {
            if (bundle.containsKey("position")) {
            }

            if (bundle.containsKey("availableData")) {

            }

            // Nothing is loaded when the bundle is null or has no "callsource"; the list then
            // stays empty.
            if (bundle.containsKey("callsource")) {
                MyLog.showLogD("OrderListTabsFragmentV2", "prepareControls() returned: " + bundle.getInt("callsource"));
                callSource = bundle.getInt("callsource");
                // 10 ongoing, 11 dispatched, 12 drafts, 13 favourites
                switch (bundle.getInt("callsource")) {
                    case 10:

                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);

                        // The adapter is given the "listener" field, not this fragment, so item
                        // clicks go wherever that field points and are lost while it is null.
                        onGoingOrderAdapter = new v2OngoingMultiretailerAdapter(activity, listener, preferences.getUserRole());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // The scroll listener asks for the next page only while isLoading is false
                        // and isLastPage is false. loadMoreItems sets isLoading before the
                        // request, so the code that handles the response must clear it, or paging
                        // stops after the first page.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                                // Later pages reuse the filter currently selected, so scrolling
                                // keeps the filter the user chose instead of going back to "all".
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


                        // Marks "all" as selected to match the first load, which always asks for
                        // filter "all" sorted by date.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        callOngoingOrders(true, "all", "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));


                        break;
                    case 12:

                         layout_filter_top_view.setVisibility(View.GONE);
                         layout_serach_inside_view.setVisibility(View.GONE);

                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        draftsOrderAdapter = new DraftsOrderAdapterV2(activity);
                        LinearLayoutManager draftsLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(draftsLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(draftsOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(draftsLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;

                                // The drafts and favourites loaders receive the page number as an
                                // argument, while the ongoing and dispatched paths read the
                                // currentPage field.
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

                        loadDraftsOrders(true, "all", currentPage, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));
                        break;
                    case 11:

                        lnrSearch.setVisibility(View.GONE);

                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);

                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        // The fragment is passed twice because it implements both listener types
                        // this adapter takes.
                        dispatchedOrderAdapter = new v2DispatchedMultiretailerListAdapter(activity, this, this);

                        // The adapter is set again after the layout manager is replaced below; the
                        // second call is the one that takes effect.
                        recOrderList.setAdapter(dispatchedOrderAdapter);


                        LinearLayoutManager mLayoutManagerDispatch = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManagerDispatch);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapter);

                        // The host activity keeps a reference to the dispatched adapter; the cast
                        // follows the same role rule as in the reset above.
                        if (activity != null) {
                            if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) {
                                ((MarketingUserContainerActivity) activity).setMultiretailerDispatchedAdapter(dispatchedOrderAdapter);
                            } else {
                                ((ContainerActivity) activity).setMultiretailerDispatchedAdapter(dispatchedOrderAdapter);
                            }
                        }

                        // Highlights "all" so the filter bar matches the first dispatched load.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                        callLoadDispatcher(true, "all", "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch));
                        break;
                    case 13:

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);

                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));
                        lnrSearch.setVisibility(View.VISIBLE);
                        imgSearchGo.setVisibility(View.GONE);
                        // Sets a fixed width in pixels on the hidden go button; it takes up no
                        // space while it is GONE.
                        imgSearchGo.getLayoutParams().width = 110;
                        // The adapter is given adapterListener, not this fragment, so favourite
                        // callbacks depend on that field being set.
                        favouritesOrderAdapter = new FavouritesOrderAdapterV2(activity, adapterListener);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);

                        recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                // Unlike the other tabs, the favourites listener checks the last
                                // page itself, so currentPage does not move past the end even if
                                // it is called once more.
                                if(isLastPage) return;
                                isLoading = true;
                                currentPage = currentPage + 1;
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

                        loadFavouritesOrders(true, "all", currentPage, "date");


                        break;
                    default:
                        // Unknown call sources fall back to the ongoing loader with no dashboard
                        // flag, but no adapter or scroll listener is set up for that case.
                        loadOngoingOrders(true, null, selectedSerachFlag, currentPage, "date");
                        break;
                }

            }
        }
    }


    /**
     * Reads the dashboard flag shared across screens. With a flag of "pendingAck" or "onGoing" the
     * flag is passed on. With no flag the load runs unfiltered. Any other non-null flag loads
     * nothing, so no page is requested and isLoading stays as it was.
     */
    private void callOngoingOrders(boolean isSet, String selectedFilter, String sotby) {
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck") || AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                loadOngoingOrders(isSet, AppConstants.dashboardFlag, selectedFilter, currentPage, sotby);
            }
        } else {
            loadOngoingOrders(isSet, null, selectedFilter, currentPage, sotby);
        }
    }

    /**
     * Unlike the ongoing path, a flag other than "dispatchedToday" still loads, just without a
     * dashboard filter, so the dispatched tab always makes a request.
     */
    private void callLoadDispatcher(boolean isSet, String selectedFilter, String sotby) {
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("dispatchedToday")) {
                loadDispatchedOrders(isSet, AppConstants.dashboardFlag, selectedFilter, currentPage, sotby);
            } else {
                loadDispatchedOrders(isSet, null, selectedFilter, currentPage, sotby);
            }

        } else {
            loadDispatchedOrders(isSet, null, selectedFilter, currentPage, sotby);
        }
    }

    /**
     * Shows the empty-list message only when the count is exactly 0; any positive count hides it.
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
