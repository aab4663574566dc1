package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;

@SuppressLint("NewApi")
public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    public Activity activity;
    private View view;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String sortBy = "date";
    private View layout_progress;
    private TextView textView_no_data;
    private int pageNumber = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private int callSource;//10: Ongoing, 11: Dispatched, 12: Drafts, 13: Favourites
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    private AppSharedPreferences preferences;
    private boolean isSerachEnable = false;
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    private OnGoingOrderAdapterNewRmc onGoingOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private ImageView imgSearchGo;
    private ConstraintLayout lnrSearch;
    private EditText edtSearch;
    private OnGoingOrderAdapterNewRmc.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNewRmc.DispatchedListener dispatchedListener;
    private View layout_ongoing_filter;
    private ImageView img_ongoing_filter;
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source;
    TextView textView_ongoing_filter_secondary_source;
    private TextWatcher onGoingTextWatcher;
    private EditText editText_ongoing_search;
    private View layout_ongoing_serach_inside_view;
    private View layout_ongoing_filter_top_view;
    private ImageView up_down_ongoing_view;
    private View layout_serach_inside_view;
    private boolean isDispatchInsideSerachFilterViewVisible;
    private View layout_filter_top_view;
    private ImageView up_down_dispatch;
    private ImageView img_dispatched_filter;
    private ImageView ivProgress;
    TextView textView_filter_all, textView_filter_epod_pending, textView_filter_plant, textView_filter_go_down, textView_filter_ex,
            textView_filter_epod_done, textView_filter_f_o_r;
    private EditText editTextDispatchSearch;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    String sapCode = "";
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;


    @SuppressLint("SetTextI18n")
    @Override
    public void prepareControls(Bundle bundle) {
        // Resets all paging, search and filter state, so a reused fragment instance starts from
        // the first page with the "all" search flag instead of carrying over the previous tab's
        // position or filter.
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable = false;
        selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        // The order-detail flags and rating live on the host activity. They are cleared only when
        // the host is a ContainerActivity, and any other host is skipped.
        if (activity != null){
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setOrderDetailDataChanged(false);
                ((ContainerActivity) activity).setOrderDetailDeffer(false);
                ((ContainerActivity) activity).setOrderDetailEpod(false);
                ((ContainerActivity) activity).setOrderRating(0);
                ((ContainerActivity) activity).showDropdownMemberCodeHeader(true);
            }
        }
        // Dismisses any loader or soft keyboard left over from the previous screen before the list
        // sets up its own progress view.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        preferences = new AppSharedPreferences(activity);
        // Reads the selected member's SAP code once per preparation and passes an empty string as
        // the fallback.
        sapCode =  preferences.getSapCodeSelectedMemberType("");

        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the animated loader drawable into the progress image. This needs a non-null
        // activity, so it must run after the host is attached.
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
        // The watcher is kept in a field, unlike the dispatched and favourites watchers, so the
        // ongoing search box's listener stays reachable after setup.
        onGoingTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                // Filters only while the box has focus, so text set from code (for example
                // restoring or clearing the box) does not trigger adapter filtering. Typing before
                // the adapter exists does nothing.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    if (onGoingOrderAdapter != null) {
                        onGoingOrderAdapter.getFilter().filter(s.toString());
                    }
                }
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
        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same focus guard as the ongoing search. The dispatched adapter exists only for
                // call source 11, so on other tabs typing here is ignored.
                if (editTextDispatchSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (dispatchedOrderAdapterNewRmc != null) {
                        dispatchedOrderAdapterNewRmc.getFilter().filter(s.toString());
                    }
                }
            }
        });

        lnrSearch = (ConstraintLayout) view.findViewById(R.id.lnrSearch);

        edtSearch = (EditText) view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same focus guard, applied to the favourites adapter, which is only created for
                // call source 13.
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "favouritesOrderAdapter hasFocus called");
                    if (favouritesOrderAdapter != null) {
                        favouritesOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        });

        // This default manager is replaced in every known call source by a vertical manager bound
        // to that tab's pagination listener. It stays in use only on the default branch.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // The AppSync client is created once and reused if prepareControls runs again on the same
        // fragment.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        if (bundle != null) {
            if (bundle.containsKey("position")) {
            }
            if (bundle.containsKey("availableData")) {
            }
            // callsource selects which tab this fragment shows: 10 ongoing, 11 dispatched, 12
            // drafts, 13 favourites. Any other value falls to the default branch.
            if (bundle.containsKey("callsource")) {
                MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + bundle.getInt("callsource"));
                callSource = bundle.getInt("callsource");
                // Each branch shows only its own filter header and builds its adapter, then
                // attaches a pagination listener tied to that branch's own layout manager. The
                // scroll listener must observe the same manager the RecyclerView uses, or its
                // position checks read the wrong view.
                switch (bundle.getInt("callsource")) {
                    case 10:

                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);


                        // listener, adapterListener and dispatchedListener are fields that this
                        // method never assigns, so the adapters receive whatever those fields hold
                        // at this point.
                        onGoingOrderAdapter = new OnGoingOrderAdapterNewRmc(activity, listener , preferences.getUserRole());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // addOnScrollListener adds to the RecyclerView's listeners rather than
                        // replacing them, so each call of prepareControls on the same view adds
                        // one more pagination listener.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                // isLoading is set before the request so the scroll listener stops
                                // asking for more pages until the load path clears it. currentPage
                                // is advanced here, which means the next fetch must read the new
                                // value.
                                isLoading = true;
                                currentPage++;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                                // Later pages reuse the current search flag and sort order, so a
                                // filter chosen by the user stays in effect while scrolling.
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

                        // Marks "all" as the selected ongoing filter so the highlighted chip
                        // matches the first request, which always uses SERACH_FLAG_ALL_RMC sorted
                        // by date.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        // The first load passes true while the scroll loads pass false. That flag
                        // separates the initial fetch from page appends.
                        callOngoingOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");

                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing_rmc));
                        break;

                    case 11:
                        lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        // The dispatched adapter receives both the dispatchedListener field and
                        // this fragment, and it is stored in a public field for outside access.
                        dispatchedOrderAdapterNewRmc = new DispatchedOrderAdapterNewRmc(activity, dispatchedListener ,this);
                        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManger);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapterNewRmc);
                        // The container activity also keeps a reference to the dispatched adapter,
                        // so it can reach the current list after this tab is set up.
                        if (activity != null) {
                            if (activity instanceof ContainerActivity) {
                                ((ContainerActivity)activity).setDispatchedOrderAdapterRmc(dispatchedOrderAdapterNewRmc);
                            }
                        }
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManger) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage++;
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


                        // The first argument is the chip to highlight ("all"). It matches the
                        // initial request made with SERACH_FLAG_ALL_RMC.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                        callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");

                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch_rmc));
                        break;

                    case 12:

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        draftsOrderAdapter = new DraftsOrderAdapterNew(activity);
                        LinearLayoutManager mLayoutDraftManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutDraftManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(draftsOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutDraftManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage++;
                                // Drafts pass currentPage explicitly, after the increment, so the
                                // request asks for the next page. The sort is fixed to "date"
                                // here, unlike the ongoing and dispatched tabs, which use sortBy.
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
                        // The initial drafts load uses currentPage, which was reset to 0 at the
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
                        imgSearchGo.setVisibility(View.GONE);
                        // Changing width through getLayoutParams has no effect until the next
                        // layout pass. The view is already GONE here, so the width matters only if
                        // it is shown again later.
                        imgSearchGo.getLayoutParams().width = 110;

                        favouritesOrderAdapter = new FavouritesOrderAdapterNew(activity, adapterListener);
                        LinearLayoutManager mLayoutFavouriteManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutFavouriteManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutFavouriteManager) {
                            @Override
                            protected void loadMoreItems() {
                                // Favourites check isLastPage again inside loadMoreItems, so no
                                // request is made and currentPage is not advanced once the last
                                // page is reached.
                                if (isLastPage) return;
                                isLoading = true;
                                currentPage++;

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
                        // The first favourites page is requested with currentPage 0 and the "all"
                        // flag. The search box above filters only the rows already loaded, through
                        // the adapter's filter.
                        loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");

                        break;
                    // An unrecognised call source falls back to the ongoing loader with no adapter
                    // or pagination listener set up in this method, using the default layout
                    // manager created earlier.
                    default:
                        loadOngoingOrders(true, null, selectedSerachFlag, currentPage, "date");
                        break;
                }
            }
        }

    }
}
