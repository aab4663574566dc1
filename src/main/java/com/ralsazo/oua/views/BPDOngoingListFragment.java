/*
 * Shows one paged order list inside a host activity, chosen by the "callsource" argument: ongoing
 * orders fetched by BPD code (10) or dispatched orders fetched by SAP code (11). Any other value
 * runs the ongoing load without attaching an adapter. Each time the fragment becomes visible,
 * prepareControls resets the paging fields, looks up the views, wires a RecyclerView adapter and a
 * PaginationScrollListener, and requests page 0 through the AWS AppSync client. Scrolling
 * increments currentPage and calls the matching load method again, and each answer is applied on
 * the UI thread, where TOTAL_PAGES, isLastPage, isLoading and the adapter's loading footer are
 * updated together. When the device is offline the same queries are answered from the AppSync
 * cache, and answers are written into the client's store; tapping share on a row builds a
 * plain-text summary of that order for a share chooser.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdOngoingOrdersByBpdCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDOngoingAdapter;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Implements BPDOngoingAdapter.ClickListener so that row events from the ongoing adapter (share,
 * favourite, dataPass) come back to this fragment; onAttach stores this in the listener field,
 * which is what each BPDOngoingAdapter built here receives.
 */
public class BPDOngoingListFragment extends UtclBaseFragment implements BPDOngoingAdapter.ClickListener {
    /**
     * Log tag for every MyLog call in this class.
     */
    private static final String TAGG = BPDOngoingListFragment.class.getName();
    /**
     * Index of the first page; currentPage and pageNumber are reset to it, and showLoader and
     * hideLoader only act while currentPage equals it.
     */
    private static final int PAGE_START = 0;
    /**
     * Root view kept by onCreateView; prepareControls looks up every child view through it, so
     * prepareControls only works after onCreateView has run.
     */
    private View view;
    /**
     * Created once through ClientFactory in prepareControls and reused for every query and every
     * store write that follows.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private RecyclerView recOrderList;
    /**
     * Assigned in onAttach only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity; the loaders, loader helpers and share code all call through
     * this reference.
     */
    public AppCompatActivity activity;
    private EditText editTextDispatchSearch;
    private LinearLayoutManager recyclerLayoutManager;
    private RadioGroupPlus radGrpSortNewOrders;
    private EditText edtSearch;
    private SimpleRatingBar dispatchRating;
    private TextView textView_no_data;
    /**
     * Rebuilt on each prepareControls call; it supplies the BPD code, SAP code, user role and
     * company name used by the queries and the share text.
     */
    private AppSharedPreferences preferences;
    private boolean isRatingHighChange = false;
    private ImageView ivProgress;
    private View layout_progress;
    private boolean isViewShown = false;
    /**
     * Copy of the "callsource" argument as read in the most recent prepareControls call.
     */
    private int callSource;
    private String option = null;
    private String dispatchSource = " ";
    private BottomSheetDialog bottomSheetDialog;
    private String diNo;
    private String orderId;
    private RelativeLayout ePodFeedbackView;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    /**
     * Sort key passed by the scroll listeners when a later page is requested; nothing in this
     * class changes it from "date".
     */
    private String sortBy = "date";
    ProgressBar progressBar;

    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    /**
     * Callsource 10 picks the ongoing setup in prepareControls and is also the flag value dataPass
     * checks before refreshing orderVoLists.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    /**
     * Callsource 11 picks the dispatched setup; 12 and 13 have no case of their own and fall into
     * the default branch.
     */
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    /**
     * Set true by loadMoreItems when a later page is requested and set false again when that
     * page's answer is applied; the scroll listeners report it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set true once the page just applied is the last one (or the page count is unknown), and
     * reported to the scroll listeners through isLastPage().
     */
    private boolean isLastPage = false;
    /**
     * Reset by prepareControls; the load methods take the page from a parameter of the same name,
     * so this field is not what they send.
     */
    private int pageNumber = PAGE_START;
    /**
     * Number of pages as ceil(totalCount / 50); it stays 0 when no answer has given a positive
     * count, and 0 makes the first applied page count as the last.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Page most recently requested, starting at PAGE_START; loadMoreItems adds one before each
     * later-page request and callOngoingOrders and callLoadDispatcher pass it on.
     */
    private int currentPage = PAGE_START;
    /**
     * Search flag sent with later pages; prepareControls resets it to "all". The dispatched and
     * drafts queries send it as searchFlag, while the ongoing query only logs it.
     */
    private String selectedSerachFlag = "all";
    TextView textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex,
            textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down;
    /**
     * Set to this fragment in onAttach and handed to each BPDOngoingAdapter as its click listener.
     */
    private BPDOngoingAdapter.ClickListener listener;
    /**
     * Reset to false by prepareControls; when true, dataPass also updates the no-data text from
     * the position it receives.
     */
    private boolean isSerachEnable = false;
    private View layout_filter_top_view;
    private ImageView img_dispatched_filter;
    private View layout_serach_inside_view;
    private EditText editText_ongoing_search;
    private ImageView imageView_back_from_seach;
    private ImageView imgSearchGo;
    private ConstraintLayout lnrSearch;
    private boolean isDispatchInsideSerachFilterViewVisible;
    private ImageView up_down_dispatch;
    TextView textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source;
    private View layout_ongoing_filter;
    private ImageView img_ongoing_filter;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_serach_inside_view;
    private ImageView imageView_ongoing_back_from_seach;
    private ImageView up_down_ongoing_view;
    private GetBpdOngoingOrdersByBpdCodeQuery getBpdOrdersByBpdCodeQuery;
    /**
     * Rows of the ongoing list as last applied; shareOrderData looks a clicked position up in it,
     * and dataPass and the offline path replace it with the adapter's data set.
     */
    private List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> orderVoLists;
    private GetBpdOngoingOrdersByBpdCodeQuery.GetBpdOngoingOrdersByBpdCode getOngoingOrdersByUserId;
    /**
     * Adapter of the ongoing list; a first network page replaces it with a new instance, while
     * later pages and offline first pages reuse the current one.
     */
    private BPDOngoingAdapter onGoingOrderAdapter;
    /**
     * Watcher on the ongoing search box that passes the typed text to the adapter's filter;
     * prepareControls creates and registers it.
     */
    private TextWatcher onGoingTextWatcher;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;


    /**
     * Runs the whole setup again each time the base fragment reports the fragment as visible, so
     * every visit starts the list over from page 0 with the arguments given to getInstance.
     */
    @Override
    protected void onFragmentVisible(){
        super.onFragmentVisible();
        MyLog.showLogE(TAGG,"onFragmentVisible");

        prepareControls(getArguments());
    }

    /**
     * Builds the fragment with "position", "availableData" and "callsource" arguments; of these,
     * only "callsource" changes what prepareControls does.
     */
    public static Fragment getInstance(int position, String availableData, int callSource) {
        Fragment fragment = new BPDOngoingListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", availableData);
        args.putInt("callsource", callSource);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host as an AppCompatActivity only for the two known host types; with any other
     * host the activity field is left unset while listener is still set to this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG,"onAttach");
        if (context instanceof ContainerActivity) {
            activity=(ContainerActivity)getActivity();
            MyLog.showLogE(TAGG,"onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity=(MarketingUserContainerActivity)getActivity();
        }
        listener=this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG,"onViewCreated");
    }

    /**
     * Only inflates and stores the root view; the view lookups and adapters are wired later in
     * prepareControls, once the fragment is visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view= inflater.inflate(R.layout.fragment_bpd_ongoing_list, container, false);
        MyLog.showLogE(TAGG,"onCreateView");

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG,"onStart");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLog.showLogE(TAGG,"onViewStateRestored");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyLog.showLogE(TAGG,"onCreate");
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG,"onSaveInstanceState");

    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG,"onResume");
    }


    /**
     * Resets paging and search state, rebuilds the view references and the list wiring for the
     * current callsource, then requests the first page; it is called from onFragmentVisible with
     * the fragment's arguments.
     */
    public void prepareControls(Bundle arguments) {
        // Paging state goes back to page 0 with no known page count, so the first answer decides
        // TOTAL_PAGES and whether a loading footer is shown.
        pageNumber = PAGE_START;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        isSerachEnable = false;
        selectedSerachFlag = "all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        // The ContainerActivity host also has its order-detail flags and rating cleared; both host
        // types are told to show the member-code dropdown header.
        if (activity != null){
            if(activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setOrderDetailDataChanged(false);
                ((ContainerActivity) activity).setOrderDetailDeffer(false);
                ((ContainerActivity) activity).setOrderDetailEpod(false);
                ((ContainerActivity) activity).setOrderRating(0);
                ((ContainerActivity) activity).showDropdownMemberCodeHeader(true);
            }else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity)activity).showDropdownMemberCodeHeader(true);
            }
        }


        // Removes any loader and keyboard the host left showing before the list is rebuilt.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        preferences = new AppSharedPreferences(activity);

        // The progress overlay starts hidden; showLoader makes it visible only while page 0 is
        // loading.
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the progress image inside that overlay.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        // The no-data label starts hidden and is shown by the load callbacks when a first page
        // comes back empty or fails.
        textView_no_data = view.findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = view.findViewById(R.id.imgSearchGo);
        layout_ongoing_serach_inside_view = view.findViewById(R.id.layout_ongoing_serach_inside_view);
        layout_ongoing_filter = view.findViewById(R.id.layout_ongoing_filter);
        layout_ongoing_filter_top_view = view.findViewById(R.id.layout_ongoing_filter_top_view);
        editText_ongoing_search = view.findViewById(R.id.editText_ongoing_search);
        // Passes every edit of the ongoing search box to the ongoing adapter's filter.
        onGoingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                // Filtering only runs while the box has focus, so text set by code while focus is
                // cleared (see updateText with an EditText) does not trigger it.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    // The adapter can still be null when callsource is not ongoing, so the filter
                    // call is skipped then.
                    if (onGoingOrderAdapter != null) {
                        onGoingOrderAdapter.getFilter()
                                .filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText_ongoing_search.addTextChangedListener(onGoingTextWatcher);
        layout_serach_inside_view = view.findViewById(R.id.layout_serach_inside_view);
        // The dispatched search panel is marked as closed on each setup.
        isDispatchInsideSerachFilterViewVisible = false;
        layout_filter_top_view = view.findViewById(R.id.layout_filter_top_view);
        // Default manager for the list; the ongoing and dispatched cases replace it with a
        // vertical manager, while the default case keeps it and gives it to its scroll listener.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // The AppSync client is made once and reused across later prepareControls calls.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // Only "callsource" has an effect; the "position" and "availableData" checks do nothing.
        if (arguments != null) {
            if (arguments.containsKey("position")) {
            }
            if (arguments.containsKey("availableData")) {
            }
            if (arguments.containsKey("callsource")) {
                MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + arguments.getInt("callsource"));
                callSource = arguments.getInt("callsource");
                // Ongoing (10) and dispatched (11) have their own setup. Any other value,
                // including drafts (12) and favourites (13), only attaches the ongoing scroll
                // listener to the list and calls callOngoingOrders, with no adapter attached here.
                switch (arguments.getInt("callsource")) {
                    // Ongoing mode: shows the ongoing filter bar, hides the dispatched bars and
                    // search panels, wires the ongoing adapter and requests page 0 sorted by date.
                    case ORDER_LIST_ONGOING_CALLSOURCE: {
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        // The adapter gets this fragment as click listener and the user role from
                        // preferences.
                        onGoingOrderAdapter = new BPDOngoingAdapter(activity, listener, preferences.getUserRole());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // The scroll listener below receives this same manager, so the listener
                        // and the list share one manager.
                        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(manager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // When the listener calls loadMoreItems, the next ongoing page is
                        // requested; the three getters expose TOTAL_PAGES, isLastPage and
                        // isLoading to it.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(manager) {
                            @Override
                            protected void loadMoreItems() {
                                // isLoading is raised before the request and currentPage is
                                // advanced first, because callOngoingOrders reads currentPage as
                                // the page to fetch; for example after page 0, the request is for
                                // page 1.
                                isLoading = true;
                                currentPage = currentPage + 1;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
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
                        // Marks the "all" ongoing tab as selected and clears the ongoing search
                        // box before the first load.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        // First page, "all" search flag, sorted by date; isPageStart true makes
                        // the answer replace the list instead of appending.
                        callOngoingOrders(true, "all", "date");
                        MyLog.showLogE(TAGG, "callOngoingOrdersdate");
                        // Records an analytics event for opening the ongoing list.
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing_bpd));
                        break;
                    }
                    // Dispatched mode: shows the dispatched filter bar, hides the ongoing bars,
                    // wires dispatchedOrderAdapter and requests page 0 sorted by date.
                    case ORDER_LIST_DISPATCHED_CALLSOURCE: {
                        // lnrSearch is never assigned in this class, so it is only hidden when it
                        // has been set.
                        if (lnrSearch != null)
                            lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(manager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        // The same adapter is handed to the host activity, so the host and this
                        // list work on one adapter instance.
                        recOrderList.setAdapter(dispatchedOrderAdapter);
                        if(activity != null) {
                            if(activity instanceof ContainerActivity){
                                ((ContainerActivity)activity).setDispatchedOrderAdapter(dispatchedOrderAdapter);
                            }else if (activity instanceof MarketingUserContainerActivity) {
                                ((MarketingUserContainerActivity) activity).setDispatchedOrderAdapter(dispatchedOrderAdapter);
                            }
                        }
                        // Same paging wiring as the ongoing case, but each later page goes through
                        // callLoadDispatcher.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(manager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;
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
                        // Marks the "all" dispatched tab as selected and clears the dispatched
                        // search box before the first load.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                        // First dispatched page with search flag "all" and date sort;
                        // callLoadDispatcher decides whether a dashboard flag goes with it.
                        callLoadDispatcher(true, "all", "date");
                        break;
                    }
                    default:
                        // The next page of ongoing orders loads as the list is scrolled to its end,
                        // as in the ongoing mode above.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(recyclerLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;
                                callOngoingOrders(false, selectedSerachFlag, sortBy);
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
                        // Because prepareControls has just reset selectedSerachFlag, this first
                        // request also uses "all".
                        callOngoingOrders(true, selectedSerachFlag, "date");
                        break;
                }
            }
        }
    }

    /**
     * Always passes a null dashboard flag and the current page; the search flag and sort key reach
     * loadOngoingOrders, which only logs them.
     */
    private void callOngoingOrders(boolean isPageStart, String selectedSerachFlag, String flagDate) {
        loadOngoingOrders(isPageStart, null, selectedSerachFlag, currentPage, flagDate);
    }

    /**
     * Sends AppConstants.dashboardFlag only when it equals "dispatchedToday", compared ignoring
     * case, so "DispatchedToday" is sent while any other value or null becomes null; the load
     * callbacks clear the shared flag when answers or failures arrive.
     */
    private void callLoadDispatcher(boolean isPageStart, String selectedSerachFlag, String flagDate) {
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("dispatchedToday")) {
                loadDispatchedOrders(isPageStart, AppConstants.dashboardFlag, selectedSerachFlag, currentPage, flagDate);
            } else {
                loadDispatchedOrders(isPageStart, null, selectedSerachFlag, currentPage, flagDate);
            }
        }else {
            loadDispatchedOrders(isPageStart, null, selectedSerachFlag, currentPage, flagDate);
        }
    }

    /**
     * Treats its argument as an item count: 0 shows the no-data label, anything else hides it.
     */
    private void updateText(int itemCount) {
        MyLog.showLogE(TAGG, "itemCount=" + itemCount);
        if (itemCount == 0) {
            textView_no_data.setVisibility(View.VISIBLE);

        } else {
            textView_no_data.setVisibility(View.GONE);

        }
    }

    /**
     * Loads a page of ongoing BPD orders, from the network or from the cache when offline.
     */
    public void loadOngoingOrders(boolean isPageStart, String dashboardFlag, String selectedSerachFlag, int pageNumber, String flagDate) {
        // A negative page is clamped to 0, e.g. -1 requests page 0.
        if (pageNumber < 0)
            pageNumber = 0;
        // Shows the full-screen loader, which happens only while currentPage is still the first
        // page.
        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + "," + "loadFirstPage=" + isPageStart + "," + "flag=" + dashboardFlag + "," + "serachFlag=" + selectedSerachFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + flagDate );
        try {
            // On page 0 the list is hidden until an answer makes it visible again, so stale rows
            // are not seen while the first page loads.
            if (pageNumber == 0)
                recOrderList.setVisibility(View.GONE);
            // Argument-less query object used as the key when answers are written into the AppSync
            // store below.
            getBpdOrdersByBpdCodeQuery = GetBpdOngoingOrdersByBpdCodeQuery.builder().build();
            // Online requests go to the network; otherwise the same page is asked of the local
            // cache.
            if (AppConstants.isConnectionAlive(activity)) {
                // The network query sends the selected member's BPD code, an empty filterBy and
                // the page number; the search flag and sort key are not part of this query.
                mAWSAppSyncClient.query(GetBpdOngoingOrdersByBpdCodeQuery.builder()
                        .bpdCode(preferences.getSapCodeSelectedMemberType(""))
                        .filterBy("")
                        .pageNo(pageNumber)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetBpdOngoingOrdersByBpdCodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetBpdOngoingOrdersByBpdCodeQuery.Data> response) {
                                // Clears the shared dashboard flag as soon as any answer arrives,
                                // so it applies to one request only.
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null) {
                                    if (response.data().getBpdOngoingOrdersByBpdCode() != null) {
                                        getOngoingOrdersByUserId = response.data().getBpdOngoingOrdersByBpdCode();
                                        GetBpdOngoingOrdersByBpdCodeQuery.Data dataFromNetwork = new GetBpdOngoingOrdersByBpdCodeQuery.Data(getOngoingOrdersByUserId);
                                        // Writes the received answer into the store under the
                                        // argument-less query; the write runs with no callback.
                                        mAWSAppSyncClient.getStore().write(getBpdOrdersByBpdCodeQuery, dataFromNetwork).enqueue(null);
                                        // The page's rows; a null list counts as no data for a
                                        // first page.
                                        List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> page = getOngoingOrdersByUserId.bpdOrderVoList();
                                        if (page != null) {
                                            if (page != null) {
                                                MyLog.showLogE(TAGG, "orderVoLists Size=" + page.size());
                                            }
                                            if (activity != null) {
                                                // All list and view changes are made on the UI
                                                // thread because the AppSync callback may run on
                                                // another thread.
                                                activity.runOnUiThread(() -> {
                                                    // Copies this answer's page into a fresh list. orderVoLists
                                                    // then holds only that page, even when another page's answer
                                                    // came in before this ran, and share positions index into it.
                                                    orderVoLists = new ArrayList<>(page);
                                                    // A first page replaces the list; a later page is
                                                    // appended to the existing adapter.
                                                    if (isPageStart) {
                                                        if (orderVoLists.size() > 0) {
                                                            // Page count comes from this answer's totalCount
                                                            // before the footer decision below reads
                                                            // TOTAL_PAGES.
                                                            getToTalPagesOfOnGoingOrder(response.data().getBpdOngoingOrdersByBpdCode());
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // A fresh adapter replaces any earlier one for each
                                                            // first network page, so rows from an earlier visit
                                                            // are dropped.
                                                            onGoingOrderAdapter = new BPDOngoingAdapter(activity, listener, preferences.getUserRole());
                                                            recOrderList.setAdapter(onGoingOrderAdapter);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);
                                                            // Footer stays while pages remain: with totalCount
                                                            // 120, TOTAL_PAGES is 3, so pages 0 and 1 add a
                                                            // footer and page 2 sets isLastPage; with
                                                            // TOTAL_PAGES 0 the first page is marked last.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (onGoingOrderAdapter != null)
                                                                    onGoingOrderAdapter.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                            // Hides the full-screen loader; on later pages
                                                            // hideLoader does nothing and the footer is used
                                                            // instead.
                                                            hideLoader();
                                                        } else {
                                                            // An empty first page hides the list and shows the
                                                            // no-data label.
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // The loading footer is removed before the new rows
                                                        // are appended, so it ends up only after the last
                                                        // row when it is added again.
                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        // Lets the scroll listener request the following
                                                        // page once this one is applied.
                                                        isLoading = false;
                                                        // An empty later page appends nothing but still runs
                                                        // the footer or last-page decision below.
                                                        if (onGoingOrderAdapter != null && orderVoLists.size() > 0)
                                                            onGoingOrderAdapter.addAll(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (onGoingOrderAdapter != null)
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (page.size() <= 0) {
                                                            if (isPageStart) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isPageStart) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isPageStart) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isPageStart) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            // On failure the loader is hidden and the shared dashboard flag
                            // cleared; the no-data label appears only for a first page, so a
                            // failed later page keeps the current rows.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isPageStart) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                mAWSAppSyncClient.query(GetBpdOngoingOrdersByBpdCodeQuery.builder()
                        .bpdCode(preferences.getSapCodeSelectedMemberType(""))
                        .pageNo(pageNumber)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetBpdOngoingOrdersByBpdCodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetBpdOngoingOrdersByBpdCodeQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getBpdOngoingOrdersByBpdCode() != null) {
                                        getOngoingOrdersByUserId = response.data().getBpdOngoingOrdersByBpdCode();
                                        GetBpdOngoingOrdersByBpdCodeQuery.Data dataFromNetwork = new GetBpdOngoingOrdersByBpdCodeQuery.Data(getOngoingOrdersByUserId);
                                        // The cached answer is written back into the store under
                                        // the argument-less query, as the network path does.
                                        mAWSAppSyncClient.getStore().write(getBpdOrdersByBpdCodeQuery, dataFromNetwork).enqueue(null);
                                        List<GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList> page = getOngoingOrdersByUserId.bpdOrderVoList();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    orderVoLists = new ArrayList<>(page);
                                                    if (isPageStart) {
                                                        if (orderVoLists.size() > 0) {
                                                            getToTalPagesOfOnGoingOrder(response.data().getBpdOngoingOrdersByBpdCode());
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // Unlike the network path, an offline first page
                                                            // reuses the current adapter instead of creating a
                                                            // new one.
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (onGoingOrderAdapter != null)
                                                                    onGoingOrderAdapter.addLoadingFooter();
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
                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        if (onGoingOrderAdapter != null && orderVoLists.size() > 0)
                                                            onGoingOrderAdapter.addAll(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (onGoingOrderAdapter != null)
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // Afterwards orderVoLists refers to the adapter's
                                                    // data set rather than the single page, so share
                                                    // positions index what the adapter holds.
                                                    if (orderVoLists != null) {
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isPageStart) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isPageStart) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }

                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isPageStart) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }

                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isPageStart) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            // Offline failure behaves like the network failure: loader hidden,
                            // dashboard flag cleared, no-data label only for a first page.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isPageStart) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });
                            }
                        });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Same 50-per-page rule for ongoing orders, from the answer's totalCount. A null or zero count
     * leaves TOTAL_PAGES unchanged.
     */
    private void getToTalPagesOfOnGoingOrder(GetBpdOngoingOrdersByBpdCodeQuery.GetBpdOngoingOrdersByBpdCode onGoingOrders) {
        // Example: totalCount 101 gives 101 / 50.0 = 2.02, rounded up to 3 pages.
        if (onGoingOrders.totalCount() != null && onGoingOrders.totalCount() > 0) {
            TOTAL_PAGES = (int) Math.ceil(onGoingOrders.totalCount() / 50.0);
        }
    }

    /**
     * Reads totalCount from the first dispatched row, so each row is expected to carry the overall
     * count; callers only run it after checking the page has at least one row.
     */
    private void getToTalPagesOfOnDispatchedOrder() {

        GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatched = dispatchedOrderVOList.get(0);
        if (dispatched != null && dispatched.totalCount() != null && dispatched.totalCount() > 0) {
            // 50 rows per page: a totalCount of 50 gives 1 page, and 51 gives 2.
            TOTAL_PAGES = (int) Math.ceil(dispatched.totalCount() / 50.0);
            MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + dispatched.totalCount());
            MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, " Current Page->" + currentPage);
        }
    }

    /**
     * Same rule for drafts, read from the first draft row; a null row or a missing or zero count
     * leaves TOTAL_PAGES as it was.
     */
    private void getToTalPagesOfOnDraftOrder() {
        GetDraftsOrdersByUserIdNewQuery.OrderVoList drafsOrder = draftsOrderVOList.get(0);
        if (drafsOrder != null && drafsOrder.totalCount() != null && drafsOrder.totalCount() > 0) {
            TOTAL_PAGES = (int) Math.ceil(drafsOrder.totalCount() / 50.0);
            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + drafsOrder.totalCount());
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Same rule for favourites, read from the first favourite row; a null row or a missing or zero
     * count leaves TOTAL_PAGES as it was.
     */
    private void getToTalPagesOfOnFavouriteOrder() {

        GetFavouritesOrdersByUserIdNewQuery.OrderVoList favouritesOrdre = favouritesOrderVOList.get(0);
        if (favouritesOrdre != null && favouritesOrdre.totalCount() != null && favouritesOrdre.totalCount() > 0) {
            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favouritesOrdre.totalCount());
            TOTAL_PAGES = (int) Math.ceil(favouritesOrdre.totalCount() / 50.0);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }

    }

    /**
     * Loads a page of dispatched orders, from the network or from the cache when offline.
     */
    public void loadDispatchedOrders(boolean isPageStart, String dashboardFlag, String selectedSerachFlag, int pageNumber, String sortBy) {
        // A negative page is clamped to 0 before it is logged and sent.
        if (pageNumber < 0)
            pageNumber = 0;
        MyLog.showLogE(TAGG, "loadDispatchedOrders=" + "," + "loadFirstPage=" + isPageStart + "," + "flag=" + dashboardFlag + "," + "serachFlag=" + selectedSerachFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + sortBy);
        // Shows the full-screen loader only when currentPage is the first page.
        showLoader();
        try {
            // On page 0 the list stays hidden until the answer makes it visible.
            if (pageNumber == 0)
                recOrderList.setVisibility(View.GONE);
            // Argument-less query object used as the store key for the dispatched answers written
            // below.
            getDispatchedOrdersByUserIdQuery = GetDispatchedOrdersByUserIdNewQuery.builder().build();
            if (AppConstants.isConnectionAlive(activity)) {
                // Unlike the ongoing query, every paging and filter value is sent: search flag,
                // sort key, page number as a string, SAP code and the dashboard flag, which may be
                // null.
                mAWSAppSyncClient.query(GetDispatchedOrdersByUserIdNewQuery.builder()
                        .searchFlag(selectedSerachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .dashboardFlag(dashboardFlag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                // The whole callback body is wrapped so an exception while
                                // applying the answer is logged instead of propagating out of the
                                // callback.
                                try {
                                    // The shared dashboard flag is cleared first so it only
                                    // affects this one request.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data dataFromNetwork = new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, dataFromNetwork).enqueue(null);
                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // Copy of this answer's page; it is what setDataSets
                                                        // or addAll receives below.
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        if (isPageStart) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // Called only after the size check, because
                                                                // getToTalPagesOfOnDispatchedOrder reads element 0.
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                // The existing dispatched adapter gets the first
                                                                // page as its whole data set.
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                    if (dispatchedOrderAdapter != null)
                                                                        dispatchedOrderAdapter.addLoadingFooter();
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
                                                            // The footer is taken off before appending so the
                                                            // appended rows follow the last real row.
                                                            if (dispatchedOrderAdapter != null)
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            isLoading = false;
                                                            if (dispatchedOrderAdapter != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null)
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        // dispatchedOrderVOList then refers to the adapter's
                                                        // retailer list instead of the single page.
                                                        if (dispatchedOrderVOList != null) {
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
                                                        }
                                                        // Passes the full list to the host.
                                                        if(activity != null) {
                                                            if (activity instanceof ContainerActivity) {
                                                                ((ContainerActivity) activity).setDispatchedOrderVOList(dispatchedOrderAdapter.getRetailerLists());
                                                            } else if (activity instanceof MarketingUserContainerActivity) {
                                                                ((MarketingUserContainerActivity) activity).setDispatchedOrderVOList(dispatchedOrderAdapter.getRetailerLists());
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (isPageStart) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        MyLog.showLogE("error", e.getMessage());
                                                    }
                                                }
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isPageStart) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isPageStart) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isPageStart) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            // Network failure: loader hidden, dashboard flag cleared, no-data
                            // label only for a first page.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isPageStart) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // Offline: the same arguments as the network query, answered from the cache only.
                mAWSAppSyncClient.query(GetDispatchedOrdersByUserIdNewQuery.builder()
                        .searchFlag(selectedSerachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .dashboardFlag(dashboardFlag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                try {
                                    // Cleared here as well, so an offline answer also consumes the
                                    // dashboard flag.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data dataFromNetwork = new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, dataFromNetwork).enqueue(null);
                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        if (isPageStart) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                    if (dispatchedOrderAdapter != null)
                                                                        dispatchedOrderAdapter.addLoadingFooter();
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
                                                            if (dispatchedOrderAdapter != null)
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            isLoading = false;
                                                            if (dispatchedOrderAdapter != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null)
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        // Unlike the network path, the offline path does not
                                                        // pass the list to the host activity.
                                                        if (dispatchedOrderVOList != null) {
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (isPageStart) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        MyLog.showLogE("error", e.getMessage());
                                                    }
                                                }
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isPageStart) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isPageStart) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isPageStart) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            // The dashboard flag is cleared after the UI update is posted, so
                            // offline failures also consume it.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (isPageStart) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                AppConstants.dashboardFlag = null;
                            }
                        });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }




    /**
     * Loads a page of draft orders, from the network or from the cache when offline.
     */
    public void loadDraftsOrders(boolean isPageStart, String selectedSerachFlag, int pageNumber, String sortBy) {
        // A negative page is clamped to 0 before it is logged and sent.
        if (pageNumber < 0)
            pageNumber = 0;
        MyLog.showLogE(TAGG, "loadDraftsOrders=" + "," + "loadFirstPage=" + isPageStart + "," + "serachFlag=" + selectedSerachFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + sortBy);
        showLoader();
        // Here the list is hidden before the try block, so an exception from this step is not
        // caught by it.
        if (pageNumber == 0)
            recOrderList.setVisibility(View.GONE);
        // Argument-less query object used as the store key for the draft answers written below.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // Drafts are queried by search flag, sort key, page number as a string and SAP
                // code; there is no dashboard flag.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder()
                        .searchFlag(selectedSerachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data dataFromNetwork = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, dataFromNetwork).enqueue(null);
                                        List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> page = getDraftsOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    // Copy of this answer's page, used to replace or
                                                    // extend the drafts adapter's rows.
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    if (isPageStart) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            // Called only after the size check, because
                                                            // getToTalPagesOfOnDraftOrder reads element 0.
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // The first page becomes the drafts adapter's whole
                                                            // data set.
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null)
                                                                    draftsOrderAdapter.addLoadingFooter();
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
                                                        // The footer comes off before new rows are appended
                                                        // and is added back only while pages remain.
                                                        if (draftsOrderAdapter != null)
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0)
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null)
                                                                draftsOrderAdapter.addLoadingFooter();
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // draftsOrderVOList then refers to the adapter's
                                                    // data set rather than the single page.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isPageStart) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }

                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isPageStart) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isPageStart) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isPageStart) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            // Failure hides the loader and shows the no-data label only for a
                            // first page; drafts never touch the shared dashboard flag.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                e.printStackTrace();
                                activity.runOnUiThread(() -> {
                                    if (isPageStart) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });

                            }
                        });
            } else {
                // Offline: the same arguments, answered from the cache only.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder()
                        .sortBy(sortBy)
                        .searchFlag(selectedSerachFlag)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data dataFromNetwork = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, dataFromNetwork).enqueue(null);
                                        List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> page = getDraftsOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    if (isPageStart) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null)
                                                                    draftsOrderAdapter.addLoadingFooter();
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
                                                        if (draftsOrderAdapter != null)
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0)
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null)
                                                                draftsOrderAdapter.addLoadingFooter();
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isPageStart) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }

                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isPageStart) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isPageStart) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isPageStart) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            // Offline failure is handled the same way as network failure for
                            // drafts.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (isPageStart) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });

                                e.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }


    /**
     * Does nothing once currentPage has moved past page 0, because later pages use the adapter
     * footer, not the overlay; e.g. with currentPage 2 it returns at once.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START) return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Shows the overlay only for the first page, mirroring hideLoader; it posts to the UI thread
     * so load methods can call it from anywhere.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Clears the ongoing search text only when there is some, through updateText so the adapter
     * filter is not run for the cleared text.
     */
    private void resetOngoingSearch() {
        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null)
            if (!TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
                MyLog.showLogE(TAGG, "resetOngoingSearch");
                updateText(editText_ongoing_search, "");
            }

    }

    /**
     * Focus is dropped before setText and restored after, because the ongoing TextWatcher only
     * filters while its box has focus; this way setting text from code does not start a filter.
     */
    void updateText(EditText editText, String text) {
        boolean eventFocused = editText.hasFocus();
        if (eventFocused) editText.clearFocus();
        editText.setText(text);
        if (eventFocused) editText.requestFocus();
    }

    /**
     * Clears the dispatched search text only when there is some, using the same focus-preserving
     * updateText.
     */
    private void resetDispatchSearch() {
        if (editTextDispatchSearch != null && editTextDispatchSearch.getText() != null)
            if (!TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
                MyLog.showLogE(TAGG, "resetDispatchSearch");
                updateText(editTextDispatchSearch, "");
            }

    }

    /**
     * Clears the dispatched search, then styles the "all" tab as selected and the six other tabs
     * as unselected; any exception, such as a missing view, is printed and the remaining styling
     * is skipped.
     */
    private void switchViewOfFilterDispatchedTextView(TextView textView_filter_all, TextView textView_filter_epod_done, TextView textView_filter_epod_pending, TextView textView_filter_ex, TextView textView_filter_f_o_r, TextView textView_filter_plant, TextView textView_filter_go_down) {
        try {
            resetDispatchSearch();
            textView_filter_all.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            textView_filter_all.setTextColor(ContextCompat.getColor(activity, R.color.white));
            textView_filter_epod_done.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_filter_epod_done.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            textView_filter_epod_pending.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_filter_epod_pending.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            textView_filter_ex.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_filter_ex.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            textView_filter_f_o_r.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_filter_f_o_r.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            textView_filter_plant.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_filter_plant.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            textView_filter_go_down.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_filter_go_down.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the ongoing search, then styles the "all" tab as selected and the primary and
     * secondary source tabs as unselected; exceptions are printed and the rest is skipped.
     */
    private void switchViewOfFilterOngoingTextView(TextView textView_ongoing_filter_all, TextView textView_ongoing_filter_primay_source, TextView textView_ongoing_filter_secondary_source) {
        try {
            resetOngoingSearch();
            textView_ongoing_filter_all.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            textView_ongoing_filter_all.setTextColor(ContextCompat.getColor(activity, R.color.white));
            textView_ongoing_filter_primay_source.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_ongoing_filter_primay_source.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            textView_ongoing_filter_secondary_source.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView_ongoing_filter_secondary_source.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only logs; a RESULT_OK result with AppConstants.FRAGMENT_CODE is logged as received and
     * nothing else is changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.FRAGMENT_CODE) {
            MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");
        }
    }

    /**
     * Favourite clicks from the ongoing adapter are ignored.
     */
    @Override
    public void onFavouriteOngoing(int pos, boolean isFavClicked) {

    }

    /**
     * For flag 10 the share lookup list is re-pointed at the adapter's current data set, so
     * positions reported later match the adapter's rows; with search enabled, pos is passed to
     * updateText as an item count, so 0 shows the no-data label.
     */
    @Override
    public void dataPass(int pos, int flag) {
        if (flag == ORDER_LIST_ONGOING_CALLSOURCE){
            if(onGoingOrderAdapter!=null) {
                if( onGoingOrderAdapter.getDataSet()!=null) {
                    MyLog.showLogE(TAGG,"dataPass onGoingOrderAdapter updated");
                    this.orderVoLists = onGoingOrderAdapter.getDataSet();
                }
            }
        }
        if (isSerachEnable) updateText(pos);
    }

    /**
     * Every share click goes to shareOrderData, whether or not isOngoing is set.
     */
    @Override
    public void onShareClick(int position, boolean isOngoing) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of the ongoing order at the given position and offers it through
     * a share chooser; any failure ends in an error toast.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);

        try {

            if (activity == null) return;

            // Fields start empty so a label line is skipped when no order is found at the
            // position.
            String dealerCode = "";
            String companyName = "";
            String orderStatus = "";
            String orderId = "";
            String refOrderNo = " ";
            String productName = "";
            String productSku = "";
            String quantity = "";
            String retailerName = "";
            String retailerCode = "";
            String title = "";
            String memberName = "";

            // Dealer code and company name come from preferences and are added only when
            // non-empty.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    dealerCode = preferences.getSapCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }

            // A position outside orderVoLists leaves the title and order fields at their defaults.
            if (orderVoLists != null && orderVoLists.size() > position) {
                title = activity.getResources().getString(R.string.share_ongoing_title_bpd);
                GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList orderList = orderVoLists.get(position);
                if (orderList != null) {
                    if (orderList.orderId() != null) {
                        // The order id gets a "#" prefix, e.g. 1234 becomes "#1234"; a missing id
                        // uses the not_available text.
                        orderId = "#" + orderList.orderId();
                    } else {
                        orderId = activity.getResources().getString(R.string.not_available);
                    }
                    if (orderList.orderRefNo() != null) {
                        refOrderNo = orderList.orderRefNo();
                    } else {
                        refOrderNo = activity.getResources().getString(R.string.not_available);
                    }

                    if (orderList.productName() != null) {
                        productName = orderList.productName();
                    } else {
                        productName = activity.getResources().getString(R.string.not_available);
                    }

                    if (orderList.productSku() != null) {
                        productSku = orderList.productSku();
                    } else {
                        productSku = activity.getResources().getString(R.string.not_available);
                    }
                    if (orderList.quantity() != null) {
                        quantity = orderList.quantity().toString();
                    } else {
                        quantity = activity.getResources().getString(R.string.not_available);
                    }

                    // The row's city is what appears under the ship-to label.
                    if (orderList.city() != null) {
                        memberName = orderList.city();
                    } else {
                        memberName = activity.getResources().getString(R.string.not_available);
                    }

                    if (orderList.status() != null) {
                        orderStatus = orderList.status();
                    } else {
                        orderStatus = activity.getResources().getString(R.string.not_available);
                    }
                    if (orderList.retailerName() != null) {
                        retailerName = orderList.retailerName();
                    } else {
                        retailerName = activity.getResources().getString(R.string.not_available);
                    }
                    if (orderList.retailerCode() != null) {
                        retailerCode = orderList.retailerCode();
                    } else {
                        retailerCode = activity.getResources().getString(R.string.not_available);
                    }


                }
            }


            // Each line is a label from string resources followed by its value and a newline;
            // lines with empty values are left out.
            if (activity != null) {
                StringBuilder sb = new StringBuilder();
                // The literal is never empty, so this header is always the first line of the text.
                if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                    sb.append("UltraTech Trade Connect app");
                    sb.append("\n");
                }

                if (!TextUtils.isEmpty(title)) {
                    sb.append(title);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    sb.append(activity.getResources().getString(R.string.share_order_id));
                    sb.append(orderId);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(refOrderNo)) {
                    sb.append(activity.getResources().getString(R.string.share_request_no));
                    sb.append(refOrderNo);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    sb.append(activity.getResources().getString(R.string.share_product_name));
                    sb.append(productName);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(productSku)) {
                    sb.append(activity.getResources().getString(R.string.share_product_sku));
                    sb.append(productSku);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(quantity)) {
                    sb.append(activity.getResources().getString(R.string.share_quantity));
                    sb.append(quantity);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(retailerName)) {
                    sb.append(activity.getResources().getString(R.string.share_retailer_name));
                    sb.append(retailerName);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(retailerCode)) {
                    sb.append(activity.getResources().getString(R.string.share_retailer_code));
                    sb.append(retailerCode);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(memberName)) {
                    sb.append(activity.getResources().getString(R.string.share_ship_to));
                    sb.append(memberName);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(orderStatus)) {
                    sb.append(activity.getResources().getString(R.string.share_status));
                    sb.append(orderStatus);
                    sb.append("\n");
                }


                // Dealer code and company name are appended after the order fields.
                if (!TextUtils.isEmpty(dealerCode)) {
                    sb.append(activity.getResources().getString(R.string.share_dealer_code));
                    sb.append(dealerCode);
                    sb.append("\n");
                }
                if (!TextUtils.isEmpty(companyName)) {
                    sb.append(activity.getResources().getString(R.string.share_comapany_name));
                    sb.append(companyName);
                    sb.append("\n");
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                try {
                    // The text goes out as text/plain through a chooser titled "Share Via", with
                    // the subject taken from share_order_detail_title.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                } catch (Exception e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    Utility.shareDataWithOtherApp(activity, sb.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra by starting the
     * service; a failure to start it is logged and otherwise ignored.
     */
    private void AnalyticsLog(String logMessage){
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
