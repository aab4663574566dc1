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
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;

/**
 * Hosts one order list at a time (drafts, ongoing, favourites or dispatched), chosen by the
 * "callsource" argument, and shares one RecyclerView and one set of paging fields across all four.
 */
public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener, DispatchedOrderAdapterNew.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = OrderListTabsFragment.class.getSimpleName();
    private RecyclerView recOrderList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private LinearLayoutManager recyclerLayoutManager;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    private OnGoingOrderAdapterNew onGoingOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private int callSource;
    private TextView textView_no_data;
    private EditText edtSearch, editTextDispatchSearch, editText_ongoing_search;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    private OnGoingOrderAdapterNew.ClickListener listener;
    public ContainerActivity activity;
    private String sortBy = "date";
    private AppSharedPreferences preferences;
    private int pageNumber = 0;
    private ConstraintLayout lnrSearch;
    private View layout_progress;
    private ImageView ivProgress;


    //Pagination
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private String selectedSerachFlag = "all";

    private boolean isSerachEnable = false;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    private ImageView up_down_ongoing_view, up_down_dispatch;
    private ImageView img_ongoing_filter, img_dispatched_filter;
    private ImageView imgSearchGo;
    private View layout_serach_inside_view, layout_filter_top_view, layout_ongoing_serach_inside_view, layout_ongoing_filter_top_view, layout_ongoing_filter;


    TextView textView_ongoing_filter_all,
            textView_ongoing_filter_primay_source,
            textView_ongoing_filter_secondary_source;
    TextView textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending,
            textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down;
    private boolean isDispatchInsideSerachFilterViewVisible;
    private TextWatcher onGoingTextWatcher;
    private View view;


    /**
     * Rebuilds the whole screen for the given arguments, so it resets paging and filter state
     * first. Without that reset, a list opened after another would start at the old page and could
     * already be marked as the last page. It needs "view" to be assigned already, because every
     * lookup goes through it.
     */
    public void prepareControls(Bundle args) {
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable = false;
        selectedSerachFlag = "all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        if (activity != null) {
            activity.setOrderDetailDataChanged(false);
            activity.setOrderDetailDeffer(false);
            activity.setOrderDetailEpod(false);
            activity.setOrderRating(0);
            if (activity != null) {
                activity.showDropdownMemberCodeHeader(true);
            }
        }
        // Clears any loader or keyboard left over from the previous screen before the list is
        // rebuilt.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        preferences = new AppSharedPreferences(activity);
        layout_progress = view.findViewById(R.id_2.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id_2.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        textView_no_data = view.findViewById(R.id_2.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = view.findViewById(R.id_2.imgSearchGo);
        layout_ongoing_serach_inside_view = view.findViewById(R.id_2.layout_ongoing_serach_inside_view);
        layout_ongoing_filter = view.findViewById(R.id_2.layout_ongoing_filter);
        layout_ongoing_filter_top_view = view.findViewById(R.id_2.layout_ongoing_filter_top_view);
        up_down_ongoing_view = view.findViewById(R.id_2.up_down_ongoing_view);
        up_down_ongoing_view.setOnClickListener(this);
        img_ongoing_filter = view.findViewById(R.id_2.img_ongoing_filter);
        img_ongoing_filter.setOnClickListener(this);
        textView_ongoing_filter_all = view.findViewById(R.id_2.textView_ongoing_filter_all);
        textView_ongoing_filter_all.setOnClickListener(this);
        textView_ongoing_filter_primay_source = view.findViewById(R.id_2.textView_ongoing_filter_primay_source);
        textView_ongoing_filter_primay_source.setOnClickListener(this);
        textView_ongoing_filter_secondary_source = view.findViewById(R.id_2.textView_ongoing_filter_secondary_source);
        textView_ongoing_filter_secondary_source.setOnClickListener(this);
        editText_ongoing_search = view.findViewById(R.id_2.editText_ongoing_search);
        onGoingTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                // The hasFocus check filters only on typing. Text set from code while the field
                // has no focus does not refilter the adapter.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    // The ongoing adapter exists only when callsource is 10. Typing in this field
                    // on any other list does nothing.
                    if (onGoingOrderAdapter != null) {
                        onGoingOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        };
        editText_ongoing_search.addTextChangedListener(onGoingTextWatcher);
        layout_serach_inside_view = view.findViewById(R.id_2.layout_serach_inside_view);
        isDispatchInsideSerachFilterViewVisible = false;
        layout_filter_top_view = view.findViewById(R.id_2.layout_filter_top_view);
        up_down_dispatch = view.findViewById(R.id_2.up_down_dispatch);
        up_down_dispatch.setOnClickListener(this);
        img_dispatched_filter = view.findViewById(R.id_2.img_dispatched_filter);
        img_dispatched_filter.setOnClickListener(this);
        textView_filter_all = view.findViewById(R.id_2.textView_filter_all);
        textView_filter_all.setOnClickListener(this);
        textView_filter_epod_done = view.findViewById(R.id_2.textView_filter_epod_done);
        textView_filter_epod_done.setOnClickListener(this);
        textView_filter_epod_pending = view.findViewById(R.id_2.textView_filter_epod_pending);
        textView_filter_epod_pending.setOnClickListener(this);
        textView_filter_ex = view.findViewById(R.id_2.textView_filter_ex);
        textView_filter_ex.setOnClickListener(this);
        textView_filter_f_o_r = view.findViewById(R.id_2.textView_filter_f_o_r);
        textView_filter_f_o_r.setOnClickListener(this);
        textView_filter_go_down = view.findViewById(R.id_2.textView_filter_go_down);
        textView_filter_go_down.setOnClickListener(this);
        textView_filter_plant = view.findViewById(R.id_2.textView_filter_plant);
        textView_filter_plant.setOnClickListener(this);
        editTextDispatchSearch = view.findViewById(R.id_2.editTextDispatchSearch);
        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // As with the ongoing search, only user input with focus filters, and only when
                // the dispatched adapter has been created (callsource 11).
                if (editTextDispatchSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (dispatchedOrderAdapter != null) {
                        dispatchedOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        });
        lnrSearch = view.findViewById(R.id_2.lnrSearch);
        edtSearch = view.findViewById(R.id_2.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters the favourites list only; the adapter is null unless callsource is 13.
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "favouritesOrderAdapter hasFocus called");
                    if (favouritesOrderAdapter != null) {
                        favouritesOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        });
        // This default manager is replaced in each case branch. It only keeps the list laid out
        // when no callsource is given or the default branch runs.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id_2.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        // The client is created once and kept across later prepareControls calls on the same
        // fragment.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

            if (args != null) {
                if (args.containsKey("position") && args.containsKey("availableData")) {
                }
                // callSource keeps the chosen list type for the rest of the fragment. The switch
                // values are 12 drafts, 10 ongoing, 13 favourites and 11 dispatched; any other
                // value falls through to the default branch.
                if (args.containsKey("callsource")) {
                    MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + args.getInt("callsource"));
                    callSource = args.getInt("callsource");
                    switch (args.getInt("callsource")) {
                        case 12: // drafts
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            layout_ongoing_filter_top_view.setVisibility(View.GONE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                            draftsOrderAdapter = new DraftsOrderAdapterNew(activity);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(draftsOrderAdapter);

                            // Paging rule: loadMoreItems sets isLoading and moves to the next page
                            // before the request, so currentPage counts from 0. For example, after
                            // the first load at page 0, a scroll to the end asks for page 1. Every
                            // call adds another scroll listener, so calling prepareControls again
                            // on the same list gives several listeners that share the same fields.
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                                @Override
                                protected void loadMoreItems() {
                                    // isLoading stays true until the load callback clears it.
                                    // While it is true, the listener does not request again.
                                    isLoading = true;
                                    currentPage += 1;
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
                            // The first load uses the "all" filter and page 0, because currentPage
                            // was reset above.
                            loadDraftsOrders(true, "all", currentPage, "date");
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_draft));
                            break;
                        case 10: // ongoing
                            layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            // The adapter gets the listener field rather than this fragment, so
                            // its clicks reach whatever that field holds.
                            onGoingOrderAdapter = new OnGoingOrderAdapterNew(activity, listener, preferences.getUserRole());
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager1);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(onGoingOrderAdapter);

                            // Later pages go through callOngoingOrders, which reads currentPage
                            // itself. That is why only the flag and sort are passed here.
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager1) {
                                @Override
                                protected void loadMoreItems() {
                                    isLoading = true;
                                    currentPage += 1;

                                    MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);

                                    // Later pages reuse the current search filter and sort, so
                                    // paging stays within the filter the user picked.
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
                            // Marks "all" as the selected ongoing filter to match the initial
                            // "all" request below.
                            switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                            callOngoingOrders(true, "all", "date");
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_ongoing));
                            break;
                        case 13: // favourites
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            layout_ongoing_filter_top_view.setVisibility(View.GONE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_Fav));
                            lnrSearch.setVisibility(View.VISIBLE);
                            imgSearchGo.setVisibility(View.GONE);
                            // The width is changed while the view is hidden, so it only takes
                            // effect if the button is shown later.
                            imgSearchGo.getLayoutParams().width = 110;
                            favouritesOrderAdapter = new FavouritesOrderAdapterNew(activity, adapterListener);
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager2);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(favouritesOrderAdapter);
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager2) {
                                @Override
                                protected void loadMoreItems() {
                                    // Unlike the other lists, this one checks isLastPage again
                                    // here, so it never moves past the last page even if the
                                    // listener calls it.
                                    if (isLastPage) {
                                        return;
                                    } else {
                                        isLoading = true;
                                        currentPage += 1;
                                    }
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
                        case 11: // dispatched
                            layout_filter_top_view.setVisibility(View.VISIBLE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            layout_ongoing_filter_top_view.setVisibility(View.GONE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                            lnrSearch.setVisibility(View.GONE);
                            dispatchedOrderAdapter = new DispatchedOrderAdapterNew(activity, dispatchedListener, this);
                            LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager3);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(dispatchedOrderAdapter);
                            if (activity != null) {
                                // Hands the adapter to the host activity so the activity can reach
                                // the same dispatched list instance.
                                activity.setDispatchedOrderAdapter(dispatchedOrderAdapter);
                            }
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager3) {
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
                            // Marks "all" as the selected dispatched filter to match the initial
                            // "all" request below.
                            switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                            callLoadDispatcher(true, "all", "date");


                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_dispatch));
                            break;
                        default:

                            // Without a known callsource, the ongoing orders load with no
                            // dashboard flag and no adapter created here.
                            loadOngoingOrders(true, null, selectedSerachFlag, currentPage,"date");
                            break;
                    }
                }
            }

    }


    /**
     * Picks the dashboard flag for the ongoing request. It uses the flag only when it is
     * "pendingAck" or "onGoing", compared ignoring case, and no flag when it is null. Any other
     * non-null flag loads nothing at all, so paging then stalls with isLoading still true.
     */
    private void callOngoingOrders(boolean actionFlag, String type, String sortBy) {
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck") ||
                    AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                loadOngoingOrders(actionFlag, AppConstants.dashboardFlag, type, currentPage, sortBy);
            }
        } else {
            loadOngoingOrders(actionFlag, null, type, currentPage, sortBy);

        }
    }

    /**
     * The dispatched list passes the dashboard flag only when it is "dispatchedToday", compared
     * ignoring case. Every other flag, including null, loads with no flag, so this list always
     * issues a request.
     */
    private void callLoadDispatcher(boolean actionFlag, String type, String sortBy) {
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("dispatchedToday")) {
                loadDispatchedOrders(actionFlag, AppConstants.dashboardFlag, type, currentPage, sortBy);

            } else {
                loadDispatchedOrders(actionFlag, null, type, currentPage, sortBy);

            }
        } else {
            loadDispatchedOrders(actionFlag, null, type, currentPage, sortBy);

        }


    }

    /**
     * Shows the empty-state text only when the count is exactly zero. Any other count, including a
     * negative one, hides it.
     */
    private void updateText(int orderSize) {

        MyLog.showLogE(TAGG, "itemCount=" + orderSize);
        if (orderSize == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }
}
