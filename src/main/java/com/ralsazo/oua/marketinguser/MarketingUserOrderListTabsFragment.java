/*
 * Shows one of four paged order lists (ongoing, dispatched, drafts or favourites) in a single
 * RecyclerView, chosen by the "callsource" argument. The rows come from AppSync GraphQL queries
 * that go to the network when a connection is alive and to the local cache otherwise. Each time
 * the fragment becomes visible, prepareControls resets the shared paging, filter and sort fields,
 * binds the widgets and installs the tab's adapter plus a scroll listener whose loadMoreItems
 * advances currentPage and calls the tab's load method. Load callbacks post their work to the UI
 * thread: a first page replaces the adapter rows and derives TOTAL_PAGES from totalCount at 50
 * rows per page, while later pages are appended behind a loading footer until isLastPage is set.
 * Filter chips and sort sheets reset paging and reload page 0, and adapter callbacks send
 * favourite, delivery and feedback mutations and then either patch one row or reload the list.
 */
package com.ralsazo.oua.marketinguser;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserDraftsOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;
import android.text.Editable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import java.util.ArrayList;
import javax.annotation.Nonnull;
import retrofit2.Callback;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.ralsazo.oua.util.Utility;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.util.GpsTracker;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.RadioButton;
import androidx.core.view.ViewCompat;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import retrofit2.Call;
import retrofit2.Retrofit;
import type.FeedbackDetailVOInput;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.ralsazo.oua.services.FirebaseEventLogService;
import java.util.Objects;

/**
 * Answers the callbacks of the ongoing, dispatched and favourites adapters: favourite toggles,
 * share, tracking, rating, delivery confirmation and data sync. It also handles clicks on the
 * filter chips, sort icons and arrow toggles registered in prepareControls. onAttach stores this
 * instance in three listener fields, and those fields are what the adapters receive.
 */
public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements
        MarketingUserOnGoingOrderAdapterNew.ClickListener,
        MarketingUserDispatchedOrderAdapterNew.DispatchedListener,
        MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    /**
     * Values of the "callsource" argument. prepareControls switches on them to choose the tab, and
     * shareOrderData and the sort sheets compare callSource with them. dataPass receives the same
     * numbers 10, 11 and 13 as literal status codes.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    private static final String TAGG = MarketingUserOrderListTabsFragment.class.getName();
    /**
     * Pages are zero-based. Besides marking the first page, this value gates showLoader and
     * hideLoader, which touch the full-screen progress view only while currentPage equals it.
     */
    private static final int PAGE_START = 0;
    /**
     * Root view from onCreateView. prepareControls looks up all widgets in it, so prepareControls
     * must not run before onCreateView has returned.
     */
    private View view;
    /**
     * Assigned in onAttach only when the host is a MarketingUserContainerActivity. It is the
     * context for adapters, dialogs and toasts, and for every runOnUiThread call in the load
     * callbacks.
     */
    public MarketingUserContainerActivity activity;
    //Dispatched Order Implementation
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    /**
     * Drafts rows. A load callback first sets this to a copy of the received page and then points
     * it at the adapter's data set.
     */
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    /**
     * Ongoing rows as the adapter holds them. Load callbacks and dataPass point this at
     * onGoingOrderAdapter.getDataSet(), so an adapter position passed to onFavouriteOngoing or
     * shareOrderData indexes the same row here.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
    /**
     * Favourites rows. After each load this refers to favouritesOrderAdapter.getDataSet(), and
     * onFavouriteFavourites reads the order id at the clicked position from it.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    /**
     * All three fields hold this fragment and are set together in onAttach. prepareControls passes
     * them to the adapter constructors, so an adapter built while they are null gets no listener.
     */
    private MarketingUserOnGoingOrderAdapterNew.ClickListener listener;
    private MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private MarketingUserDispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    /**
     * One AppSync client reused by every query and mutation. prepareControls creates it from
     * ClientFactory only if it is still null, and each mutation handler does the same.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Rebuilt from the activity on every prepareControls call. It supplies the sapCode, the access
     * token and the flags sent with queries and mutations, so no load may run before it is set.
     */
    private AppSharedPreferences preferences;
    /**
     * Shown when a first-page load ends with no rows, no data or a failure, and by updateText(int)
     * when a count of 0 arrives; hidden once rows arrive.
     */
    private TextView textView_no_data;
    /**
     * Only the dispatched sort sheet stores its radio group here; the ongoing sheet uses a local
     * variable of the same name.
     */
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * The one list view shared by all four tabs. prepareControls gives it the adapter, layout
     * manager and scroll listener of the tab named by callsource.
     */
    private RecyclerView recOrderList;
    /**
     * Search boxes of the favourites, ongoing and dispatched tabs. Their watchers pass each change
     * to the matching adapter's filter, but only while the box has focus.
     */
    private EditText edtSearch, editText_ongoing_search, editTextDispatchSearch;
    /**
     * Favourites search bar. It is shown for the favourites tab and hidden for the dispatched tab.
     */
    private ConstraintLayout lnrSearch;
    private ImageView imgSearchGo, imageView_back_from_seach, imageView_ongoing_back_from_seach;
    /**
     * Default manager set before the call source is known. Each tab then installs its own vertical
     * manager, and that manager is the one its PaginationScrollListener watches.
     */
    private LinearLayoutManager recyclerLayoutManager;
    //On Going Order Implementation
    private MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter;
    /**
     * The drafts adapter receives only the activity, with no listener from this fragment.
     */
    private MarketingUserDraftsOrderAdapterNew draftsOrderAdapter;
    /**
     * Dispatched adapter. Besides the load callbacks, deliveryConfirm and sendFeedback patch
     * single rows in it through updateOriginalList.
     */
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;
    private MarketingUserFavouritesOrderAdapterNew favouritesOrderAdapter;
    /**
     * Filter bars and search panels of the dispatched tab (layout_filter_top_view,
     * layout_serach_inside_view) and of the ongoing tab (the layout_ongoing_ views).
     * prepareControls shows only the current tab's bar, and the arrow toggles in onClick open or
     * close the search panels.
     */
    private View layout_filter_top_view, layout_ongoing_serach_inside_view, layout_ongoing_filter_top_view, layout_ongoing_filter, layout_serach_inside_view;
    /**
     * The sort icons open the bottom-sheet sort pickers. The two arrows expand or collapse the
     * search panels and switch between the up and down arrow drawables.
     */
    private ImageView img_ongoing_filter, img_dispatched_filter, up_down_ongoing_view, up_down_dispatch;
    /**
     * Seven dispatched filter chips. A click gives one chip the selected style, puts its search
     * flag into selectedSerachFlag and reloads page 0; see onClick for the flag values.
     */
    TextView textView_filter_all;
    TextView textView_filter_plant;
    TextView textView_filter_epod_done;
    TextView textView_filter_ex;
    TextView textView_filter_epod_pending;
    TextView textView_filter_f_o_r;
    TextView textView_filter_go_down;
    //ongoing tab
    TextView textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source;

    /**
     *  Bottom Sheet
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Ongoing search watcher. It filters onGoingOrderAdapter on each text change made while the
     * box has focus.
     */
    private TextWatcher onGoingTextWatcher;
    /**
     * Latest response body of each list query. Every successful callback stores it here, wraps it
     * in a new Data and writes it to the AppSync store.
     */
    private GetOngoingOrdersByUserIdQuery.GetOngoingOrdersByUserId getOngoingOrdersByUserId;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    //Orders
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    /**
     * Full-screen progress overlay. showLoader and hideLoader change it only for page-0 loads, so
     * later pages rely on the adapter's loading footer instead.
     */
    private View layout_progress;
    /**
     * Holds the animated loader drawable that Glide loads in prepareControls.
     */
    private ImageView ivProgress;
    ProgressBar progressBar;
    private boolean isViewShown = false;
    /**
     * Feedback reason of the low-rating dialog. lowRatingFeedback clears it and a radio button
     * click sets it to the button's trimmed text. Submit falls back to "Others" when none was
     * picked, and a successful send clears it again.
     */
    private String option = null;
    /**
     * Sort key sent as sortBy: "date", "OrderID", "Qty" or "InvoiceDate". The sort sheets set it
     * and prepareControls resets it to "date". The ongoing and dispatched loadMoreItems resend it,
     * so later pages follow the same order.
     */
    private String sortBy = "date";
    /**
     * Built without arguments at the start of each load. The response callbacks use these only as
     * the key for writing the received data into the AppSync store.
     */
    private GetOngoingOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    /**
     * Pattern for the orderPlacedDate strings used by the date comparators: a date, a literal 'T',
     * a time with milliseconds and a numeric zone such as +0530. A string in another shape throws
     * ParseException, which the comparators catch and treat as equal.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    /**
     * Reset to PAGE_START in prepareControls. loadOngoingOrders, loadDispatchedOrders and
     * loadFavouritesOrders each have a parameter or local named pageNumber, which hides this field
     * inside them.
     */
    private int pageNumber = PAGE_START;
    /**
     * Set by loadMoreItems before a later page is requested, and read by the scroll listener
     * through isLoading(). An append callback or a failed network request for a later page clears
     * it.
     */
    private boolean isLoading = false;
    /**
     * Set once the footer test finds no page after currentPage. It is cleared when a load starts
     * from page 0 and when a filter resets paging.
     */
    private boolean isLastPage = false;
    /**
     * Page count from the first row's totalCount at 50 rows per page; for example, 120 rows give
     * ceil(2.4) = 3 pages, indexes 0 to 2. It stays 0 until a first page reports a positive count,
     * and 0 makes the footer test treat the current page as the last.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Index of the last page requested. loadMoreItems increments it before the request, and a
     * failed network request for a later page decrements it back. Filters and favourite reloads
     * set it to PAGE_START.
     */
    private int currentPage = PAGE_START;
    /**
     * Call source read from the arguments. shareOrderData and the sort sheets use it to tell which
     * tab is showing.
     */
    private int callSource;
    /**
     * The ongoing and dispatched filter tabs write this value, and both sort sheets read it.
     */
    private String selectedSerachFlag = "all";
    /**
     * Turned on when either search panel is expanded and reset only by prepareControls. While it
     * is on, dataPass forwards its number to updateText(int).
     */
    private boolean isSerachEnable = false;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    /**
     * Tracks whether the ongoing search panel is open. up_down_ongoing_view flips it and
     * prepareControls resets it to false.
     */
    private boolean isOngoingFilterViewVisible = false;
    /**
     * Tracks the dispatched search panel in the same way, flipped by up_down_dispatch.
     */
    private boolean isDispatchFilterViewVisible = false;
    private boolean isDispatchInsideSerachFilterViewVisible = false;

    /**
     * Rebuilds the whole tab from the arguments each time this hook runs, so paging, filter and
     * sort state start again from page 0 with "all" and "date". prepareControls reads view, so
     * this hook has to come after onCreateView.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        prepareControls(getArguments());
    }

    /**
     * Creates one tab page. Only "callsource" is read back later, in prepareControls, and it alone
     * selects the list; for example, getInstance(0, data, ORDER_LIST_DISPATCHED_CALLSOURCE) yields
     * the dispatched list. The position and availableData keys are stored, but they are only
     * checked for presence.
     */
    public static Fragment getInstance(int position, String availableData, int callSource) {
        Fragment f = new MarketingUserOrderListTabsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putString("availableData", availableData);
        arguments.putInt("callsource", callSource);
        f.setArguments(arguments);
        return f;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        // The cast uses getActivity() after checking the context that was passed in. For any other
        // host, activity and the three listener fields stay null.
        if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
            listener = this;
            adapterListener = this;
            dispatchedListener = this;
            MyLog.showLogE(TAGG, "onAttach");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG, "onViewCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Widgets are bound later in prepareControls, which also reads
        // the stored view.
        view = inflater.inflate(R.layout.fragment_marketing_orders_orderlist, container, false);
        MyLog.showLogE(TAGG, "onCreateView");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG, "onStart");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLog.showLogE(TAGG, "onViewStateRestored");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE(TAGG, "onCreate");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    // Newest SAP order id first
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderIdSort = (firstObj, secondObj) -> {
        int compare = 0;
        try {
            // Both ids must be present and non-empty; otherwise the pair compares as equal (0). An
            // id that Long.valueOf cannot parse throws, the exception is logged and 0 is returned
            // as well. Example: ids 900 and 1200 compare as 1200 before 900.
            if (firstObj != null && !TextUtils.isEmpty(firstObj.orderIdSAP()) &&
                    secondObj != null && !TextUtils.isEmpty(secondObj.orderIdSAP())) {
                compare = (Long.valueOf(secondObj.orderIdSAP()).compareTo(Long.valueOf(firstObj.orderIdSAP())));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return compare;
    };

    // Ascending by total quantity of all order details
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (firstObj, secondObj) -> {
        // Each order's quantities are summed over all its detail rows, and a null order or null
        // detail list totals 0. Example: details of 10 and 15.5 give 25.5, which sorts after an
        // order totalling 20 because the result is ascending.
        double firstObjQuantityCount = 0;
        double secondObjQuantityCount = 0;
        if (firstObj != null && firstObj.orderDetails() != null) {
            for (int quantityIndex = 0; quantityIndex < firstObj.orderDetails().size(); quantityIndex++) {
                firstObjQuantityCount = firstObjQuantityCount + firstObj.orderDetails().get(quantityIndex).quantity();
            }
        }

        if (secondObj != null && secondObj.orderDetails() != null) {
            for (int quantityIndex = 0; quantityIndex < secondObj.orderDetails().size(); quantityIndex++) {
                secondObjQuantityCount = secondObjQuantityCount + secondObj.orderDetails().get(quantityIndex).quantity();
            }
        }

        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
    // Newest placed order first
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderDateSort = (firstObj, secondObj) -> {
        int compare = 0;
        try {
            // A pair where either side lacks a placed date compares as equal, and so does any
            // string dateFormat cannot parse. Comparing date2 with date1 puts the later placed
            // order first.
            if (dateFormat != null && firstObj != null && firstObj.orderStatusDetails() != null && firstObj.orderStatusDetails().orderPlacedDate() != null && secondObj != null && secondObj.orderStatusDetails() != null && secondObj.orderStatusDetails().orderPlacedDate() != null) {
                Date date1 = dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate());
                compare = date2.compareTo(date1);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        return compare;
    };

    /**
     * Sums dispatched rows the same way as onGoingOrderQuantitySort: ascending by total detail
     * quantity, with a missing list counting as 0.
     */
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderQuantitySort = (firstObj, secondObj) -> {
        double firstObjQuantityCount = 0;
        double secondObjQuantityCount = 0;
        if (firstObj != null && firstObj.orderDetails() != null) {
            for (int quantityIndex = 0; quantityIndex < firstObj.orderDetails().size(); quantityIndex++) {
                firstObjQuantityCount = firstObjQuantityCount + firstObj.orderDetails().get(quantityIndex).quantity();
            }
        }

        if (secondObj != null && secondObj.orderDetails() != null) {
            for (int quantityIndex = 0; quantityIndex < secondObj.orderDetails().size(); quantityIndex++) {
                secondObjQuantityCount = secondObjQuantityCount + secondObj.orderDetails().get(quantityIndex).quantity();
            }
        }

        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
    /**
     * Puts the newest placed date first, treating missing or unparsable dates as equal.
     */
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onDispatchedOrderDateSort = (firstObj, secondObj) -> {
        int compare = 0;
        try {
            if (dateFormat != null && firstObj != null && firstObj.orderStatusDetails() != null && firstObj.orderStatusDetails().orderPlacedDate() != null && secondObj != null && secondObj.orderStatusDetails() != null && secondObj.orderStatusDetails().orderPlacedDate() != null) {
                Date date1 = dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate());
                compare = date2.compareTo(date1);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        return compare;
    };
    /**
     * Reads orderPlacedDate, so it yields the same order as onDispatchedOrderDateSort: newest
     * placed date first.
     */
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> invoicedDateSort = (firstObj, secondObj) -> {
        int compare = 0;
        try {
            if (dateFormat != null && firstObj != null && firstObj.orderStatusDetails() != null && firstObj.orderStatusDetails().orderPlacedDate() != null && secondObj != null && secondObj.orderStatusDetails() != null && secondObj.orderStatusDetails().orderPlacedDate() != null) {
                Date date1 = dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate());
                compare = date2.compareTo(date1);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        return compare;
    };

    /**
     * Resets the shared paging, filter and sort state and binds every widget and watcher. Then,
     * when the argument bundle is present, it builds the adapter and scroll listener for the tab
     * named by "callsource" and asks for its page 0. The parameter receives getArguments(), not
     * saved state; with null arguments only the views are bound and nothing is loaded.
     */
    public void prepareControls(@Nullable Bundle savedInstanceState) {

        // These are reset first because the scroll listener callbacks and the first load below
        // read them. The first load must see page 0, no known page count, the "all" filter and the
        // "date" sort.
        pageNumber = PAGE_START;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        isSerachEnable=false;
        selectedSerachFlag="all";
        sortBy = "date";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;

        // preferences is created here only when activity is set, and the loads below read the
        // sapCode and flags from it.
        if (activity != null) {
            AppConstants.dismissLoader(activity);
            AppConstants.hideKeyboard(activity);
            preferences = new AppSharedPreferences(activity);
        }

        // The overlay starts hidden; showLoader makes it visible when the first request goes out.
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);

        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide needs a non-null activity here. The overlay shows this animated drawable while a
        // first page loads.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        textView_no_data = view.findViewById(R.id.textView_no_data);
        // Hidden until a first load reports no rows.
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = view.findViewById(R.id.imgSearchGo);

        /**** Ongoing Filters **/

        layout_ongoing_serach_inside_view = view.findViewById(R.id.layout_ongoing_serach_inside_view);
        layout_ongoing_filter = view.findViewById(R.id.layout_ongoing_filter);
        layout_ongoing_filter_top_view = view.findViewById(R.id.layout_ongoing_filter_top_view);
        up_down_ongoing_view = view.findViewById(R.id.up_down_ongoing_view);
        // The arrow, the sort icon and the chips all route to this fragment's onClick.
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
                // The focus test lets updateText(EditText, String) clear the box without a filter
                // pass, because that method removes focus before calling setText.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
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
        // Reset with the other panel flags each time the tab is rebuilt.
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
                // Same focus rule as the ongoing watcher, so resetDispatchSearch can empty this
                // box without filtering the dispatched adapter.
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
                // Filters favouritesOrderAdapter only on changes made while the box has focus;
                // changes made while it is unfocused are not passed to the filter.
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

        // Default vertical manager; each tab below replaces it.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // Kept across calls, so later visibility events reuse the same client.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(MarketingUserOrderListTabsFragment.this.getActivity());
        }

        // Everything from here on needs the argument bundle, and the callsource value picks one of
        // the four tabs.
        if (savedInstanceState != null) {


            if (savedInstanceState.containsKey("position")) {

            }
            if (savedInstanceState.containsKey("availableData")) {

            }
            if (savedInstanceState.containsKey("callsource")) {
                MyLog.showLogD("MarketingUserOrderListTabsFragment", "prepareControls() returned: " + savedInstanceState.getInt("callsource"));
                // Stored so that shareOrderData and the sort sheets know the tab later.
                callSource = savedInstanceState.getInt("callsource");
                switch (savedInstanceState.getInt("callsource")) {
                    //10-->ongoing
                    //11-->dispatch
                    //12-->draft
                    //13-->fav

                    case ORDER_LIST_ONGOING_CALLSOURCE:

                        // Only the ongoing filter bar is visible; the dispatched bar and panel are
                        // hidden. The ongoing search panel stays closed until up_down_ongoing_view
                        // opens it.
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        // Built with listener (this fragment) and the user's role from
                        // preferences.
                        onGoingOrderAdapter = new MarketingUserOnGoingOrderAdapterNew(activity, listener, preferences.getUserRole());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                // isLoading is raised before the request. currentPage is advanced
                                // first because callOngoingOrders passes it as the page to fetch,
                                // so after page 0, scrolling near the end requests page 1 with the
                                // current filter and sort.
                                isLoading = true;
                                currentPage = currentPage + 1;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                                callOngoingOrders(false, selectedSerachFlag, sortBy);
                            }

                            @Override
                            public int getTotalPageCount() {
                                MyLog.showLogE(TAGG, "getTotalPageCount=" + TOTAL_PAGES);

                                // 0 until the first page reports a total.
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

                        // Marks "all" as the selected chip and clears the search box, matching the
                        // "all" and "date" used for the first request just after.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source,
                                textView_ongoing_filter_secondary_source);
                        callOngoingOrders(true, "all", "date");
                        // Logs which tab was opened through FirebaseEventLogService.
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));

                        break;

                    case ORDER_LIST_DISPATCHED_CALLSOURCE:

                        // The favourites search bar and both ongoing views are hidden; only the
                        // dispatched filter bar shows.
                        lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        // The dispatched adapter takes the dispatched listener, which receives the
                        // favourite, rating, delivery, tracking and share callbacks.
                        dispatchedOrderAdapter = new MarketingUserDispatchedOrderAdapterNew(activity, dispatchedListener);
                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManager3);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager3) {
                            @Override
                            protected void loadMoreItems() {
                                // Same paging step as the ongoing tab. It goes through
                                // callLoadDispatcher, so the dashboard flag rule applies to every
                                // page.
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

                        // The first argument is drawn as selected and the other six as unselected;
                        // the dispatch search box is cleared too.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done,
                                textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant,
                                textView_filter_go_down);
                        // First page with the "all" filter and "date" sort, the same values reset
                        // at the top.
                        callLoadDispatcher(true, "all", "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch));

                        break;

                    case ORDER_LIST_DRAFTS_CALLSOURCE:

                        // Drafts show no filter bar or search panel, so selectedSerachFlag stays
                        // "all" for its pages.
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
                                // Drafts pages are always requested with sort "date", because this
                                // tab has no sort picker.
                                isLoading = true;
                                currentPage = currentPage + 1;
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
                        // currentPage was reset to PAGE_START above, so this requests page 0.
                        loadDraftsOrders(true, "all",currentPage ,"date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));

                        break;

                    case ORDER_LIST_FAVOURITES_CALLSOURCE:

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));

                        // The favourites tab gets the plain search bar, whose watcher filters
                        // favouritesOrderAdapter.
                        lnrSearch.setVisibility(View.VISIBLE);
                        imgSearchGo.setVisibility(View.GONE);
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

                                // Unlike the other tabs, this listener stops by itself once
                                // isLastPage is set, before it touches isLoading or currentPage.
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

                        // First favourites page; currentPage is PAGE_START at this point.
                        loadFavouritesOrders(true, "all",currentPage ,"date");

                        break;

                    default:

                        // Any other callsource value makes an ongoing-orders request with no
                        // dashboard flag.
                        loadOngoingOrders(true, null, selectedSerachFlag,currentPage ,"date");
                        break;
                }
            }
        }

    }


    /**
     * Chooses the dashboard flag for the ongoing query from the global AppConstants.dashboardFlag.
     * "pendingAck" or "onGoing" (in any letter case) is forwarded, null means no flag, and any
     * other non-null value means no request is made. Load callbacks reset the global to null, so a
     * dashboard flag shapes only the next response. loadFirstPage clears isLastPage so paging can
     * continue after a reload.
     */
    private void callOngoingOrders(boolean loadFirstPage, String selectedSerachFlag, String sortBy) {
        if (loadFirstPage) isLastPage = false;

        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck")
                    || AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                loadOngoingOrders(loadFirstPage, AppConstants.dashboardFlag, selectedSerachFlag,currentPage ,sortBy);
            }
        } else {
            loadOngoingOrders(loadFirstPage, null, selectedSerachFlag,currentPage ,sortBy);
        }
    }

    /**
     * Dispatched counterpart of callOngoingOrders. Only "dispatchedToday" is forwarded, null loads
     * without a dashboard flag, and other values load nothing. flag1 is the sort key, and
     * isforcedRefresh marks a first-page load and clears isLastPage.
     */
    private void callLoadDispatcher(boolean isforcedRefresh,String serachFlag,String flag1)
    {
        if (isforcedRefresh) isLastPage = false;
        if(AppConstants.dashboardFlag!=null)
        {
            //Load Today Dispatched Order
            if(AppConstants.dashboardFlag.equalsIgnoreCase("dispatchedToday"))
            {
                loadDispatchedOrders(isforcedRefresh, AppConstants.dashboardFlag, serachFlag, currentPage, flag1);
            }

        }
        else
        {
            loadDispatchedOrders(isforcedRefresh,null,serachFlag,currentPage,flag1);
        }
    }

    /**
     * A count of 0 shows the no-data text and any other count hides it. dataPass passes its
     * position argument here while search is enabled.
     */
    private void updateText(int itemCounts)
    {
        MyLog.showLogE(TAGG,"itemCount="+itemCounts);
        if(itemCounts==0){
            textView_no_data.setVisibility(View.VISIBLE);
        }
        else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches one ongoing page. Online, it queries the network with the sapCode and the isScpi,
     * parchi, revParchi and sto flags from preferences; offline, it reads the local cache with a
     * smaller set of arguments. A first-page response replaces the adapter rows and sets
     * TOTAL_PAGES. A later page drops the footer, appends the rows and adds a footer again while
     * more pages remain. A negative page is treated as page 0.
     */
    public void loadOngoingOrders(boolean isforcedRefresh,String flgDashboard,String serachFlag,int pageNumber,String sortBy){
        if (pageNumber < 0) {
            pageNumber = PAGE_START;
        }
        showLoader();
        MyLog.showLogE(TAGG,"loadOngoingOrders=,loadFirstPage="+isforcedRefresh+",flag="+flgDashboard+",serachFlag="+serachFlag+","+
                "pageNumber="+pageNumber+",sortBy="+sortBy);
        try{
            // The list is hidden while page 0 loads and shown again when rows arrive; later pages
            // keep the current rows visible.
            if (pageNumber == PAGE_START) {
                recOrderList.setVisibility(View.GONE);
            }
            // Argument-free query, used below only as the key for writing the response to the
            // store.
            getOngoingOrdersByUserIdQuery = GetOngoingOrdersByUserIdQuery.builder().build();

            // AppConstants.isConnectionAlive picks the fetcher: NETWORK_ONLY when online,
            // CACHE_ONLY when not.
            if(AppConstants.isConnectionAlive(activity)){
                mAWSAppSyncClient.query(GetOngoingOrdersByUserIdQuery.builder().searchFlag(serachFlag).sortBy(sortBy).pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode()).isScpi(preferences.getisScpi(false)).
                        parchi(preferences.getParchi(false)).revParchi(preferences.getisReverseParchi(false)).sto(preferences.getSto(false)).
                        dashboardFlag(flgDashboard).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetOngoingOrdersByUserIdQuery.Data> response) {
                                try
                                {
                                    // The global dashboard flag is cleared as soon as any response
                                    // comes back, so it shapes only this one request.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getOngoingOrdersByUserId() != null) {
                                            getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
                                            GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                            // Writes the received data back under the
                                            // argument-free query; enqueue(null) asks for no
                                            // completion callback.
                                            mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
                                            List<GetOngoingOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
                                            if (page != null) {

                                                if(page!=null)
                                                {
                                                    MyLog.showLogE(TAGG,"orderVoLists Size="+page.size());
                                                }

                                                if(activity!=null)
                                                {
                                                    // Adapter and view changes are posted to the UI
                                                    // thread, because the AppSync callback may run on a
                                                    // background thread.
                                                    activity.runOnUiThread(() -> {
                                                        // A new list copied from this response's page, so
                                                        // the branches below see only the rows this answer
                                                        // brought.
                                                        orderVoLists = new ArrayList<>(page);
                                                        if(isforcedRefresh)
                                                        {
                                                            if(orderVoLists.size()>0)
                                                            {
                                                                // Reads the row total from the first row to set
                                                                // TOTAL_PAGES. This branch runs only with at least
                                                                // one row, which that method needs.
                                                                getToTalPagesOfOnGoingOrder();
                                                                //Refresh the List
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);

                                                                // Replaces the adapter's rows, so a reload after a
                                                                // filter or sort change shows only the new page 0.
                                                                onGoingOrderAdapter.setDataSets(orderVoLists);

                                                                // A footer is added only while at least one more
                                                                // page exists after currentPage, as in the append
                                                                // branches below.
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                                {
                                                                    if (onGoingOrderAdapter != null)
                                                                    {
                                                                        onGoingOrderAdapter.addLoadingFooter();
                                                                    }
                                                                }
                                                                else
                                                                {
                                                                    // Covers a single page or an unknown total. For
                                                                    // example, totalCount 40 gives TOTAL_PAGES 1, and
                                                                    // with currentPage 0 the test 0 < 0 fails, so paging
                                                                    // stops here.
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();
                                                            }
                                                            else
                                                            {
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();
                                                            }
                                                        }
                                                        else
                                                        {
                                                            // The footer from the previous load is removed
                                                            // before the new rows go in, so any new footer ends
                                                            // up after them.
                                                            if (onGoingOrderAdapter != null)
                                                            {
                                                                onGoingOrderAdapter.removeLoadingFooter();
                                                            }
                                                            // isLoading is cleared on the append path, and by
                                                            // onFailure for a failed page, which allows the
                                                            // next page request to fire.
                                                            isLoading = false;

                                                            if (onGoingOrderAdapter != null)
                                                            {
                                                                if(orderVoLists.size()>0){
                                                                    onGoingOrderAdapter.addAll(orderVoLists);
                                                                }
                                                            }
                                                            // Example: with TOTAL_PAGES 3, fetching page 1 gives
                                                            // 1 < 2, so a footer is added; after page 2, 2 < 2
                                                            // fails and isLastPage is set.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (onGoingOrderAdapter != null)
                                                                {
                                                                    onGoingOrderAdapter.addLoadingFooter();
                                                                }

                                                            }
                                                            else
                                                            {
                                                                isLastPage = true;
                                                            }
                                                        }


                                                        // The field is pointed at the adapter's complete
                                                        // data set rather than the single page, so later
                                                        // adapter positions index into it directly.
                                                        if(orderVoLists!=null)
                                                        {
                                                            orderVoLists = onGoingOrderAdapter.getDataSet();
                                                        }
                                                    });
                                                }
                                                else
                                                {
                                                    hideLoader();
                                                    try{
                                                        activity.runOnUiThread(() -> {

                                                            if(page.size()<=0){
                                                                if(isforcedRefresh)
                                                                {
                                                                    textView_no_data.setVisibility(View.VISIBLE);

                                                                }
                                                            }
                                                        });
                                                    }catch (Exception e)
                                                    {
                                                        MyLog.showLogE("error",e.getMessage());
                                                    }

                                                }
                                            }
                                            else
                                            {
                                                // No row list in the response: a first-page load
                                                // shows the no-data text, and a later page changes
                                                // nothing visible.
                                                hideLoader();
                                                try{
                                                    activity.runOnUiThread(() -> {
                                                        if(isforcedRefresh)
                                                        {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }catch (Exception e)
                                                {
                                                    MyLog.showLogE("error",e.getMessage());
                                                }

                                            }
                                        }
                                        else
                                        {
                                            // The query field itself is missing; this is handled
                                            // the same way as a missing row list.
                                            hideLoader();
                                            try{
                                                activity.runOnUiThread(() -> {
                                                    if(isforcedRefresh)
                                                    {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception e)
                                            {
                                                MyLog.showLogE("error",e.getMessage());
                                            }

                                        }
                                    }
                                    else
                                    {
                                        // The response carries no data at all; this is handled the
                                        // same way.
                                        hideLoader();
                                        try{
                                            activity.runOnUiThread(() -> {
                                                if(isforcedRefresh)
                                                {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception e)
                                        {
                                            MyLog.showLogE("error",e.getMessage());
                                        }

                                    }
                                }
                                finally {
                                    // Runs after every onResponse outcome, including an exception
                                    // thrown above; hideLoader acts only for page 0.
                                    hideLoader();
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                // Also cleared on failure, so a failed dashboard request does not
                                // carry its flag to the next load.
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if(isforcedRefresh)
                                    {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        // The failed page is asked for again on the next scroll.
                                        currentPage = currentPage - 1;
                                        isLoading = false;
                                    }
                                });
                            }
                        });
            }
            else
            {
                // Offline path. The result is handled the same way, but the query carries only the
                // sort, search flag, page, sapCode and dashboard flag, and the data comes from the
                // local store.
                mAWSAppSyncClient.query(GetOngoingOrdersByUserIdQuery.builder().sortBy(sortBy).searchFlag(serachFlag).pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode()).dashboardFlag(flgDashboard).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetOngoingOrdersByUserIdQuery.Data> response) {
                                // Cleared here as well, so an offline answer also consumes the
                                // dashboard flag.
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null) {
                                    if (response.data().getOngoingOrdersByUserId() != null) {
                                        getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
                                        GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
                                        List<GetOngoingOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
                                        if (page != null) {

                                            if(activity!=null)
                                            {
                                                activity.runOnUiThread(() -> {
                                                    // Fresh copy of this response's rows, as on the
                                                    // online path.
                                                    orderVoLists = new ArrayList<>(page);
                                                    if(isforcedRefresh)
                                                    {
                                                        if(orderVoLists.size()>0)
                                                        {
                                                            getToTalPagesOfOnGoingOrder();
                                                            //Refresh the List
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);

                                                            // Same footer test as online: a footer is added only
                                                            // while another page follows currentPage.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (onGoingOrderAdapter != null)
                                                                {
                                                                    onGoingOrderAdapter.addLoadingFooter();
                                                                }
                                                            }
                                                            else
                                                            {
                                                                isLastPage = true;
                                                            }
                                                            hideLoader();
                                                        }
                                                        else
                                                        {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        if (onGoingOrderAdapter != null)
                                                        {
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Cleared so the scroll listener can ask for the
                                                        // next page.
                                                        isLoading = false;

                                                        if (onGoingOrderAdapter != null)
                                                        {
                                                            if(orderVoLists.size()>0){
                                                                onGoingOrderAdapter.addAll(orderVoLists);
                                                            }
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (onGoingOrderAdapter != null)
                                                            {
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                            }

                                                        }
                                                        else
                                                        {
                                                            isLastPage = true;
                                                        }
                                                    }


                                                    if(orderVoLists!=null)
                                                    {
                                                        // Re-aligns the field with the adapter's data set,
                                                        // as on the online path.
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                hideLoader();
                                                try{
                                                    activity.runOnUiThread(() -> {
                                                        if(isforcedRefresh)
                                                        {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }catch (Exception e)
                                                {
                                                    MyLog.showLogE("error",e.getMessage());
                                                }

                                            }
                                        }
                                        else
                                        {
                                            hideLoader();
                                            try{
                                                activity.runOnUiThread(() -> {
                                                    if(isforcedRefresh)
                                                    {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception e)
                                            {
                                                MyLog.showLogE("error",e.getMessage());
                                            }

                                        }
                                    }
                                    else
                                    {
                                        hideLoader();
                                        try{
                                            activity.runOnUiThread(() -> {
                                                if(isforcedRefresh)
                                                {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception e)
                                        {
                                            MyLog.showLogE("error",e.getMessage());
                                        }

                                    }
                                }
                                else
                                {
                                    hideLoader();
                                    try{
                                        activity.runOnUiThread(() -> {
                                            if(isforcedRefresh)
                                            {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }catch (Exception e)
                                    {
                                        MyLog.showLogE("error",e.getMessage());
                                    }

                                }
                            }
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // Only a first-page load reacts, by showing the no-data text.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if(isforcedRefresh)
                                    {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }




        }catch (Exception e)
        {
            MyLog.showLogE("error",e.getMessage());
        }

    }

    /**
     * Reads totalCount from the first row only and assumes 50 rows per page, as the other three
     * page-count helpers do; for example, totalCount 101 gives ceil(2.02) = 3. A null first row,
     * or a missing or zero count, leaves TOTAL_PAGES unchanged. The list must hold at least one
     * row, which callers check first.
     */
    private void getToTalPagesOfOnGoingOrder() {
        GetOngoingOrdersByUserIdQuery.OrderVoList orderListApprovePendingOrder = orderVoLists.get(0);
        if(orderListApprovePendingOrder!=null)
        {
            if(orderListApprovePendingOrder.totalCount()!=null)
            {
                if(orderListApprovePendingOrder.totalCount()>0)
                {
                    TOTAL_PAGES = (int) Math.ceil(orderListApprovePendingOrder.totalCount() / 50.0);
                    MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + orderListApprovePendingOrder.totalCount());
                    MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
                    MyLog.showLogE(TAGG,"Current Page->"+currentPage);
                }
            }
        }
    }
    /**
     * Dispatched version. For example, totalCount 50 gives exactly 1 page, so the first page is
     * also the last. It needs a non-empty dispatchedOrderVOList.
     */
    private void getToTalPagesOfOnDispatchedOrder() {
        GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchedOrderVOList2 = dispatchedOrderVOList.get(0);
        if(dispatchedOrderVOList2!=null)
        {
            if(dispatchedOrderVOList2.totalCount()!=null)
            {
                if(dispatchedOrderVOList2.totalCount()>0)
                {
                    TOTAL_PAGES = (int) Math.ceil(dispatchedOrderVOList2.totalCount() / 50.0);
                    MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + dispatchedOrderVOList2.totalCount());
                    MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
                    MyLog.showLogE(TAGG," Current Page->"+currentPage);
                }
            }
        }
    }



    /**
     * Drafts version. Dividing by 50.00 keeps the division in floating point, so 51 rows give
     * ceil(1.02) = 2 pages.
     */
    private void getToTalPagesOfOnDraftOrder() {
        GetDraftsOrdersByUserIdNewQuery.OrderVoList draftOrder = draftsOrderVOList.get(0);
        if (draftOrder != null && draftOrder.totalCount() != null && draftOrder.totalCount() > 0) {
            TOTAL_PAGES =(int) Math.ceil(draftOrder.totalCount()/50.00);

            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + draftOrder.totalCount());
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Favourites version; for example, 149 rows give ceil(2.98) = 3 pages. Without a positive
     * count, TOTAL_PAGES keeps its earlier value.
     */
    private void getToTalPagesOfOnFavouriteOrder() {
        GetFavouritesOrdersByUserIdNewQuery.OrderVoList favOrder = favouritesOrderVOList.get(0);
        if (favOrder != null && favOrder.totalCount() != null && favOrder.totalCount() > 0) {
            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favOrder.totalCount());
            TOTAL_PAGES =(int) Math.ceil(favOrder.totalCount()/50.00);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }

    }




    /**
     * Fetches one dispatched page. The online query sends the search flag, sort, page, sapCode and
     * dashboard flag; the offline query sends the same arguments but reads only the local cache. A
     * first page replaces the adapter rows and sets TOTAL_PAGES, and later pages are appended
     * behind a refreshed footer. A pageNumberPara below 0 is treated as page 0.
     */
    public void loadDispatchedOrders(boolean isLoadFirstpage, String flag, String serachFlag, int pageNumberPara,final String sortBy) {
        int pageNumber = pageNumberPara;
        if(pageNumberPara<0)
            pageNumber =PAGE_START;

        MyLog.showLogE(TAGG,"loadDispatchedOrders=,loadFirstPage="+isLoadFirstpage+",flag="+flag+",serachFlag="+serachFlag+",pageNumber="+pageNumber+",sortBy="+sortBy);
         showLoader();
        try {
            // Page 0 hides the list until its rows are set.
            if (pageNumber==PAGE_START) recOrderList.setVisibility(View.GONE);
            // Argument-free query, used only as the store key for the write below.
            getDispatchedOrdersByUserIdQuery = GetDispatchedOrdersByUserIdNewQuery.builder().build();

            if (AppConstants.isConnectionAlive(activity)) {

                mAWSAppSyncClient.query(GetDispatchedOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())

                        .dashboardFlag(flag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                try {
                                    // Consumes the global dashboard flag as soon as a network
                                    // answer arrives.
                                    AppConstants.dashboardFlag=null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data = new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);

                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {

                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // A fresh list is built for each response on the
                                                        // UI thread, so it holds only the page this answer
                                                        // brought, even when another page's answer came in
                                                        // before this ran. The first-page and append
                                                        // branches depend on that.
                                                        dispatchedOrderVOList = new ArrayList<>(page);

                                                        if (isLoadFirstpage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // Reached only with at least one row, which the
                                                                // helper needs.
                                                                getToTalPagesOfOnDispatchedOrder();

                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                // A first page replaces everything in the adapter,
                                                                // which is what a filter or sort reload relies on.
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                    if (dispatchedOrderAdapter != null) {
                                                                        dispatchedOrderAdapter.addLoadingFooter();
                                                                    }
                                                                } else {
                                                                    // There is no page after currentPage, so the scroll
                                                                    // listener gets isLastPage true.
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();

                                                            } else {
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();

                                                            }
                                                        } else {
                                                            if (dispatchedOrderAdapter != null) {
                                                                // The old footer is removed before appending, so any
                                                                // new footer follows the new rows.
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            }
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapter != null && dispatchedOrderVOList.size() > 0) {
                                                                dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                            }
                                                            // Example: with TOTAL_PAGES 4, after page 3 the test
                                                            // 3 < 3 is false, so paging ends.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }

                                                        // The field is switched to the adapter's full row
                                                        // list (getRetailerLists), because onItrackClick,
                                                        // onFavouriteDispatched, onDeliveryConfirmed and
                                                        // sendFeedback index it by adapter position.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();

                                                    });
                                                } else {
                                                    hideLoader();

                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (isLoadFirstpage)
                                                                textView_no_data.setVisibility(View.VISIBLE);

                                                        });
                                                    } catch (Exception ee) {
                                                        MyLog.showLogE("error", ee.getMessage());
                                                    }
                                                }

                                            } else {
                                                // No row list: a first-page load shows the no-data
                                                // text, and a later page shows nothing new.
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isLoadFirstpage)
                                                            textView_no_data.setVisibility(View.VISIBLE);

                                                    });
                                                } catch (Exception ee) {
                                                    MyLog.showLogE("error", ee.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isLoadFirstpage)
                                                        textView_no_data.setVisibility(View.VISIBLE);

                                                });
                                            } catch (Exception ee) {
                                                MyLog.showLogE("error", ee.getMessage());
                                            }

                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isLoadFirstpage)
                                                    textView_no_data.setVisibility(View.VISIBLE);

                                            });
                                        } catch (Exception ee) {
                                            MyLog.showLogE("error", ee.getMessage());
                                        }

                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag=null;
                                // On failure the no-data text is shown only on a first-page load.
                                // A failed later page keeps the rows already loaded and is asked
                                // for again on the next scroll.
                                activity.runOnUiThread(() -> {
                                if (isLoadFirstpage)
                                    textView_no_data.setVisibility(View.VISIBLE);
                                else {
                                    currentPage = currentPage - 1;
                                    isLoading = false;
                                }
                            });

                            }
                        });
            } else {



                // Offline dispatched path. It sends the same arguments as online but reads only
                // from the local store, and the result is handled the same way.
                mAWSAppSyncClient.query(GetDispatchedOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())

                        .dashboardFlag(flag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                try {
                                    // An offline answer also consumes the dashboard flag.
                                    AppConstants.dashboardFlag=null;

                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data = new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);

                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {

                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // Fresh copy of this answer's rows, as on the online
                                                        // path.
                                                        dispatchedOrderVOList = new ArrayList<>(page);

                                                        if (isLoadFirstpage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();

                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                    if (dispatchedOrderAdapter != null) {
                                                                        dispatchedOrderAdapter.addLoadingFooter();
                                                                    }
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
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            }
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapter != null && dispatchedOrderVOList.size() > 0) {
                                                                dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                            }
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }

                                                        // Re-aligned with the adapter's list, as on the
                                                        // online path.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();

                                                    });
                                                } else {
                                                    hideLoader();

                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (isLoadFirstpage)
                                                                textView_no_data.setVisibility(View.VISIBLE);

                                                        });
                                                    } catch (Exception ee) {
                                                        MyLog.showLogE("error", ee.getMessage());
                                                    }
                                                }

                                            } else {
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isLoadFirstpage)
                                                            textView_no_data.setVisibility(View.VISIBLE);

                                                    });
                                                } catch (Exception ee) {
                                                    MyLog.showLogE("error", ee.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isLoadFirstpage)
                                                        textView_no_data.setVisibility(View.VISIBLE);

                                                });
                                            } catch (Exception ee) {
                                                MyLog.showLogE("error", ee.getMessage());
                                            }

                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isLoadFirstpage)
                                                    textView_no_data.setVisibility(View.VISIBLE);

                                            });
                                        } catch (Exception ee) {
                                            MyLog.showLogE("error", ee.getMessage());
                                        }

                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                // On this path only a first-page load reacts, by showing the
                                // no-data text.
                                hideLoader();

                                activity.runOnUiThread(() -> {
                                    if (isLoadFirstpage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });

                                AppConstants.dashboardFlag=null;

                            }
                        });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Fetches one drafts page with the search flag, sort, page and sapCode, from the network when
     * online and from the local cache otherwise. A first page replaces the adapter rows and sets
     * TOTAL_PAGES, and later pages are appended after the footer is removed. Unlike the other
     * loads, there is no dashboard flag. A pageNo below 0 becomes page 0.
     */
    public void loadDraftsOrders(boolean isFirstTime,String serachFlag,int pageNo,String sort) {
        if (pageNo < 0) {
            pageNo = PAGE_START;
        }
        MyLog.showLogE(TAGG, "loadDraftsOrders=,loadFirstPage=" + isFirstTime + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNo+",sortBy="+sort);
        showLoader();
        if (pageNo == PAGE_START) {
            recOrderList.setVisibility(View.GONE);
        }
        // Built outside the try, just ahead of the request, as the key for the store write in the
        // callback.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().searchFlag(serachFlag).sortBy(sort).pageNo(String.valueOf(pageNo)).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).
                        enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);
                                        List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> page = getDraftsOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    if (isFirstTime) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            // Page count from the first row; reached only when
                                                            // at least one row came back.
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // A first page replaces the adapter rows.
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) {
                                                                    draftsOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                // Example: totalCount 30 gives TOTAL_PAGES 1, and
                                                                // with currentPage 0 the test 0 < 0 fails, so no
                                                                // footer is shown.
                                                                isLastPage = true;
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        if (draftsOrderAdapter != null) {
                                                            // The old footer is removed before the new rows are
                                                            // appended.
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }
                                                        // A footer is added again only while a page follows
                                                        // currentPage.
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) {
                                                                draftsOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }

                                                    }
                                                    // After the adapter is updated, the field refers to
                                                    // the adapter's full data set rather than just the
                                                    // page just received. The check is always true here,
                                                    // because the list was assigned at the top of this
                                                    // block.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstTime) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            // Missing row list: only a first-page load shows the
                                            // no-data text.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstTime) {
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
                                                if (isFirstTime) {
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
                                            if (isFirstTime) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // A failed request is handled like an empty first load. A failed
                                // later page is asked for again on the next scroll.
                                hideLoader();
                                e.printStackTrace();
                                activity.runOnUiThread(() -> {
                                    if (isFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        currentPage = currentPage - 1;
                                        isLoading = false;
                                    }
                                });
                            }
                        });
            } else {
                // Offline drafts path, reading only the local store; the result is handled as on
                // the online path.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().sortBy(sort).searchFlag(serachFlag).pageNo(String.valueOf(pageNo)).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).
                        enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);
                                        List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> page = getDraftsOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    if (isFirstTime) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) {
                                                                    draftsOrderAdapter.addLoadingFooter();
                                                                }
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
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Cleared so the scroll listener can ask for another
                                                        // page.
                                                        isLoading = false;
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) {
                                                                draftsOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }

                                                    }
                                                    if (draftsOrderVOList != null) {
                                                        // The field refers to the adapter's full data set
                                                        // after this update too.
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstTime) {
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
                                                    if (isFirstTime) {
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
                                                if (isFirstTime) {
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
                                            if (isFirstTime) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // Offline failure: only a first-page load shows the no-data text.
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (isFirstTime) {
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
     * Touches the overlay only while currentPage is PAGE_START, matching showLoader, so later
     * pages show only the footer. The change is posted to the UI thread because load callbacks
     * call this method. An exception, for example from a null activity, is logged.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START)
            return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shows the overlay for page 0 only; later pages are signalled by the adapter's loading
     * footer.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) {
            return;
        }
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));

    }

    /**
     * Fetches one favourites page with the search flag, sort, page and sapCode, from the network
     * when online or from the cache when offline. The structure matches the other loads, but the
     * footer test is written in negated form and there is no dashboard flag. A negative pageNumber
     * becomes page 0.
     */
    public void loadFavouritesOrders(boolean loadFirstPage, String serachFlag, int pageNumber, String sortBy) {
        if (pageNumber < 0)
            pageNumber = PAGE_START;
        showLoader();
        MyLog.showLogE(TAGG, "loadFavouritesOrders=," + "loadFirstPage=" + loadFirstPage + ""
                + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        // Page 0 hides the list until rows are set.
        if (pageNumber == PAGE_START) {
            recOrderList.setVisibility(View.GONE);
        }
        // Argument-free query, used only as the store key in the callbacks.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder().build();
        try {

            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder().searchFlag(serachFlag).sortBy(sortBy).
                        pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> page = getFavouritesOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            // Rows are applied only when there is an activity to
                                            // post to.
                                            if (activity != null)
                                                activity.runOnUiThread(() -> {
                                                    favouritesOrderVOList = new ArrayList<>(page);
                                                    if (loadFirstPage) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            // Needs a non-empty list, which the size check above
                                                            // guarantees.
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            // Same rule as the other tabs in negated form. For
                                                            // example, TOTAL_PAGES 2 with currentPage 0 gives 0
                                                            // >= 1 false, so a footer is added. TOTAL_PAGES 0
                                                            // always ends paging.
                                                            if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                                isLastPage = true;
                                                            } else {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // The previous footer is removed first, so appended
                                                        // rows come before any new footer.
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        // Cleared on this path and by onFailure. A later
                                                        // page that ends in the else branches leaves
                                                        // isLoading set, so whatever checks it keeps
                                                        // treating a load as in flight.
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0)
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                            isLastPage = true;
                                                        } else {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                    }
                                                    // Points the field at the adapter's full data set,
                                                    // which onFavouriteFavourites indexes by position.
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();

                                                });
                                        } else {
                                            // Missing row list: a first-page load shows the
                                            // no-data text.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }

                                                });
                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }

                                            });
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } catch (Exception exception) {
                                        MyLog.showLogE("error", exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // The loader is turned off. A first page then shows the no-data
                                // text, while for a later page currentPage is stepped back and
                                // isLoading is cleared.
                                hideLoader();
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        currentPage = currentPage - 1;
                                        isLoading = false;
                                    }

                                });
                            }
                        });

            } else {
                // Offline: serve the favourites from the local cache
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder().sortBy(sortBy).searchFlag(serachFlag).
                        pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> page = getFavouritesOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            if (activity != null)
                                                activity.runOnUiThread(() -> {
                                                    // Fresh copy of the cached rows for this answer.
                                                    favouritesOrderVOList = new ArrayList<>(page);
                                                    if (loadFirstPage) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                                isLastPage = true;
                                                            } else {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0)
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        // Same negated footer test as the online path.
                                                        if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                            isLastPage = true;
                                                        } else {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                    }
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();

                                                });
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }

                                                });
                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }

                                            });
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } catch (Exception exception) {
                                        MyLog.showLogE("error", exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // Offline failure: only a first-page load reacts, by showing the
                                // no-data text.
                                hideLoader();
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });
                            }
                        });

            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Marks or unmarks the ongoing row at position as a favourite through
     * UpdateFavoriteOrderStatusMutation. On a response with data it shows a toast and rewrites
     * only that row with the new flag, without reloading the list. position indexes orderVoLists,
     * which the load callbacks and dataPass keep equal to the adapter's data set.
     */
    @Override
    public void onFavouriteOngoing(final int position, final boolean isFavourite) {

        try {
            MyLog.showLogE(MarketingUserFavouritesOrderAdapterNew.class
                    .getSimpleName(), "marketing favourite1");
            boolean isDefer = false;
            if (orderVoLists.get(position).isDefer() != null)
                isDefer = orderVoLists.get(position).isDefer();


            // Created on demand when no load has created the client yet.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
            }
            MyLog.showLogE(MarketingUserFavouritesOrderAdapterNew.class
                    .getSimpleName(), "marketing favourite2");
            // Built from the row's order id, the user's sapCode, the requested flag and the fixed
            // device value "OUA-MOBILE".
            UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation.builder()
                    .orderId(orderVoLists.get(position).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isFavourite(isFavourite)
                    .device("OUA-MOBILE")
                    .build();
            mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                @Override
                public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                    // Only a response carrying data counts as success; otherwise nothing is shown.
                    if (response.data() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFavourite) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                // Patches the one row in place; the adapter receives the changed
                                // list through updateOriginalList.
                                if (onGoingOrderAdapter != null)
                                    updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, position, isFavourite);
                            }
                        });

                    }

                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    // Dismisses the dialog loader and prints the error; the row keeps its old
                    // flag.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();

                }
            });
        } catch (Exception e) {
            com.ralsazo.oua.util.MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Adapter callback that re-syncs a list field with its adapter: status 10 is ongoing, 11
     * dispatched and 13 favourites, as in the call source constants. Other values go straight to
     * the search check. While search is enabled, position is then treated as a row count: 0 shows
     * the no-data text and anything else hides it.
     */
    @Override
    public void dataPass(int position, int status) {
        com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass");
        if (status == 10) {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        } else if (status == 11) {
            if (dispatchedOrderAdapter != null && dispatchedOrderAdapter.getRetailerLists() != null) {
                com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
            }

        } else if (status == 13) {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }

        if (isSerachEnable)
            updateText(position);
    }

    /**
     * Confirmation before sharing. The positive button calls shareOrderData for the same position,
     * the negative button only closes the dialog, and setCancelable(false) keeps back presses and
     * outside touches from closing it.
     */
    private void showOrderShareDialog(String orderId, int position, boolean isShowSelectRetailer) {
        new AlertDialog.Builder(activity)
                .setTitle(orderId)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        shareOrderData(position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shares at once through shareOrderData, without the confirmation dialog.
     */
    @Override
    public void onShareClick(int position, boolean isShowDialog) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of the row at position for the current tab and hands it to the
     * system share chooser. Only the ongoing and dispatched tabs fill fields from a row, and only
     * when position is inside the list; a missing row field becomes the not_available string. Each
     * labelled line is written only when its value is non-empty, and any exception while building
     * shows the error_share_order toast.
     */
    private void shareOrderData(int position) {
        com.ralsazo.oua.util.MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            // Returns at once without an activity, because all resources are read from it.
            if (activity == null) return;
            String loggedDealerCode = "";
            String loggedCompony = "";
            String title = "";
            String shippedTo = "";
            String contact = "";
            String remarks = "";
            String order = "";
            String orderType = "";
            // A single space is not empty for TextUtils.isEmpty, so the iTrack line is written
            // even when no row filled it.
            String iTrack = " ";

            // The dealer code and company name come from preferences and are added for every tab.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    loggedDealerCode = preferences.getSapCode();
                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    loggedCompony = preferences.getCompanyName();
            }
            // Collects the comma-separated retailer list that becomes orderType.
            StringBuilder retailerName = new StringBuilder();
            String quantity = "";
            String productName = "";
            String vehicleNumber = "";
            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                if (orderVoLists != null) {
                    // A position beyond the list leaves all row fields empty, so only the header,
                    // the dealer lines and the iTrack line remain.
                    if (orderVoLists.size() > position) {
                        title = activity.getResources().getString(R.string.share_ongoing_title);

                        GetOngoingOrdersByUserIdQuery.OrderVoList  orderVoList = orderVoLists.get(position);
                        if(orderVoList!=null){
                            if (orderVoList.orderIdSAP() != null)
                                order = "#" + orderVoList.orderIdSAP();

                            // Tracking link: itrack_url, the order id and then
                            // itrack_url_app_name, joined without separators.
                            iTrack = activity.getResources().getString(R.string.itrack_url)+orderVoList.orderIdSAP()+
                                    activity.getResources().getString(R.string.itrack_url_app_name);

                            if (orderVoList.productAlias() != null)
                                productName = orderVoList.productAlias();
                            else productName=activity.getResources().getString(R.string.not_available);
                            // The ongoing quantity is the sum of all detail quantities; details
                            // with a null quantity add nothing.
                            double quantityCount = 0;
                            if (orderVoList !=null && orderVoList.orderDetails() != null) {
                                for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                                    List<GetOngoingOrdersByUserIdQuery.OrderDetail> orderDetails =  orderVoList.orderDetails();
                                    GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {

                                        if (orderDetail.quantity() != null) {
                                            quantityCount = quantityCount + orderDetail.quantity();

                                        }
                                        // The first detail is written without a comma and later
                                        // ones with a leading comma. A self order appears as
                                        // "Self", and a blank retailer name is left out. For
                                        // example, details Self, A and B give "Self,A,B", while a
                                        // blank first name makes the result start with a comma, as
                                        // in ",A".
                                        if (i == 0) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                    retailerName.append(orderDetail.retailerName());

                                            }
                                        } else if (i > 0 && i != orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }
                                             }
                                        } else if (i == orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }
                                           }
                                        }
                                    }
                                }
                                orderType = retailerName.toString();


                            }
                            com.ralsazo.oua.util.MyLog.showLogE(TAGG, "Ongoing Count="+quantityCount);
                            // quantityCount is a double, so 25 is written as "25.0", followed by
                            // the label_mt_value text.
                            quantity = quantityCount+ " " +activity.getResources().getString(R.string.label_mt_value);

                            if (orderVoList.shippingLocationValue() != null)
                                shippedTo = orderVoList.shippingLocationValue();
                            else shippedTo=activity.getResources().getString(R.string.not_available);

                            if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                                contact = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                            else contact=activity.getResources().getString(R.string.not_available);

                            if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                                remarks = orderVoList.deliveryDetails().deliveryRemarks();
                            else remarks=activity.getResources().getString(R.string.not_available);


                        }
                    }
                }
            } else if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE)

            {
                if (dispatchedOrderVOList != null) {
                    if (dispatchedOrderVOList.size() > position) {
                        // Dispatched title; the fields below come from the dispatched row.
                        title = activity.getResources().getString(R.string.share_dispatch_title);

                        GetDispatchedOrdersByUserIdNewQuery.OrderVoList  orderVoList = dispatchedOrderVOList.get(position);
                        if(orderVoList!=null){
                            if (orderVoList.orderIdSAP() != null)
                                order = "#" + orderVoList.orderIdSAP();

                            iTrack = activity.getResources().getString(R.string.itrack_url)+orderVoList.orderIdSAP()+
                                    activity.getResources().getString(R.string.itrack_url_app_name);

                            if (orderVoList.productAlias() != null)
                                productName = orderVoList.productAlias();
                            else productName=activity.getResources().getString(R.string.not_available);
                            // The dispatched quantity is the row's dispatcheQTY rather than a sum
                            // of details. When it is null, the quantity line is left out.
                            if (orderVoList.dispatcheQTY() != null)
                                quantity = orderVoList.dispatcheQTY()+" " +activity.getResources().getString(R.string.label_mt_value);
                            if (orderVoList.shippingLocationValue() != null)
                                shippedTo = orderVoList.shippingLocationValue();
                            else shippedTo=activity.getResources().getString(R.string.not_available);
                            // Only dispatched shares carry a vehicle number; the ongoing branch
                            // leaves it empty, so that line is skipped there.
                            if (orderVoList.vehicleDetail().vehicleNumber() != null)
                                vehicleNumber = orderVoList.vehicleDetail().vehicleNumber();
                            else vehicleNumber=activity.getResources().getString(R.string.not_available);
                            if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                                contact = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                            else contact=activity.getResources().getString(R.string.not_available);
                            if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                                remarks = orderVoList.deliveryDetails().deliveryRemarks();
                            else remarks=activity.getResources().getString(R.string.not_available);
                            if (orderVoList !=null && orderVoList.orderDetails()!= null) {
                                for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                                    List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                                    GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        // Same retailer list rule as the ongoing branch.
                                        if (i == 0) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                    retailerName.append(orderDetail.retailerName());
                                            }

                                        } else if (i > 0 && i != orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }

                                            }
                                        } else if (i == orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }

                                            }
                                        }
                                    }
                                }
                                orderType = retailerName.toString();


                            }

                        }

                    }
                }
            }

            if (activity != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // A fixed header line comes first in every share text.
                if (!TextUtils.isEmpty("Example Dealer Hub")) {
                    stringBuilder.append("Example Dealer Hub");
                    stringBuilder.append("\n");
                }


                // Lines follow in a fixed order: title, order id, product, quantity, ship-to,
                // dealer code, company, contact, vehicle, remarks, order type and tracking link.
                // Each label comes from string resources.
                if (!TextUtils.isEmpty(title)) {
                    stringBuilder.append(title);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(order)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_order_id));
                    stringBuilder.append(order);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_product_name));
                    stringBuilder.append(productName);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(quantity)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_quantity));
                    stringBuilder.append(quantity);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(shippedTo)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_ship_to));
                    stringBuilder.append(shippedTo);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(loggedDealerCode)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_dealer_code));
                    stringBuilder.append(loggedDealerCode);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(loggedCompony)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_comapany_name));
                    stringBuilder.append(loggedCompony);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(contact)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_contact_Number));
                    stringBuilder.append(contact);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(vehicleNumber)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_vehical_Number));
                    stringBuilder.append(vehicleNumber);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(remarks)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_remark));
                    stringBuilder.append(remarks);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderType)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_order_type));
                    stringBuilder.append(orderType);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(iTrack)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_iTrack));
                    stringBuilder.append(iTrack);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    try {
                        // ACTION_SEND with text/plain lets the user pick any app that accepts
                        // plain text; the subject comes from share_order_detail_title.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                        share.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                        startActivity(Intent.createChooser(share, "Share Via"));
                    } catch (Exception e) {
                        // If starting the chooser throws, a toast is shown and
                        // Utility.shareDataWithOtherApp is tried with the same text.
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                        Utility.shareDataWithOtherApp(activity, stringBuilder.toString());
                    }

                } else
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while collecting the fields ends here with a toast.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Marks or unmarks a favourites row through UpdateFavoriteOrderStatusMutation, using the order
     * id at position in favouritesOrderVOList. On a response with data it shows a toast and
     * reloads the favourites list from page 0 with "all" and "date", instead of patching the row.
     */
    @Override
    public void onFavouriteFavourites(final int position, final boolean flag) {
        if (favouritesOrderVOList.get(position).isDefer()!=null && favouritesOrderVOList.get(position).isDefer()) {

        }

        // Client created on demand if no load has done so.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        MyLog.showLogE("MarketingUserFavouritesOrderAdapterNew", "marketing favourite2");
        UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation =UpdateFavoriteOrderStatusMutation.builder()
                .orderId(favouritesOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .device("OUA-MOBILE")
                .isFavourite(flag).build();

        mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation)
                .enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                        if (response.data() != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (flag) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                    }
                                    // Paging is reset before the reload, so the request is for
                                    // page 0, the loader shows and isLastPage is recomputed from
                                    // the new first page.
                                    currentPage = PAGE_START;
                                    isLastPage = false;
                                    loadFavouritesOrders(true, "all", 0, "date");
                                }
                            });


                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        // On failure the dialog loader is dismissed and the list is left
                        // unchanged.
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Opens iTrackActivity for the dispatched row at position once the call and location
     * permissions are granted. It needs a location fix: if GpsTracker reports 0 for latitude or
     * longitude, the location settings alert is shown instead. The activity receives the order id,
     * diNumber, vehicle number, driver name and driver mobile, each null when the row lacks it.
     */
    @Override
    public void onItrackClick(final int position) {
        String[] PERMISSIONS = {"android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        // Permissions.check shows the rationale and settings dialogs with the titles set above,
        // then calls onGranted or onDenied.
        Permissions.check(activity, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {

                GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());

                // A reading of exactly 0 on either axis counts as no fix.
                if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {


                    String orderNumber = null, diNumber = null, vehicleNumber = null,
                            driverName = null, driverMobileNumber = null;

                    // Fields come from dispatchedOrderVOList, which the load callbacks point at
                    // the adapter's list, so the adapter position selects the tapped row.
                    if (dispatchedOrderVOList.get(position).orderIdSAP() != null) {
                        orderNumber = dispatchedOrderVOList.get(position).orderIdSAP();
                    }

                    if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
                        diNumber = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
                    }

                    if (dispatchedOrderVOList.get(position).vehicleDetail() != null) {
                        if (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null) {
                            vehicleNumber = dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber();
                        }
                        if (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null) {
                            driverName = dispatchedOrderVOList.get(position).vehicleDetail().driverName();
                        }
                        if (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null) {
                            driverMobileNumber = dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber();
                        }
                    }


                    Intent intent = new Intent(activity, iTrackActivity.class);

                    Bundle bundle = new Bundle();

                    // All five extras are always put; missing values are stored as null.
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("diNumber", diNumber);
                    bundle.putString("vehicleNumber", vehicleNumber);
                    bundle.putString("driverName", driverName);
                    bundle.putString("driverMobileNumber", driverMobileNumber);

                    intent.putExtras(bundle);

                    startActivity(intent);

                } else {
                    showSettingsAlert();
                }


            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // A denial only shows a toast.
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks or unmarks a dispatched row as a favourite. Dispatched rows use
     * UpdateOrderStatusNewMutation, which resends the row's delivered, diNo and isDefer values
     * along with the new favourite flag. The dialog loader is shown during the call and dismissed
     * in both callbacks.
     */
    @Override
    public void onFavouriteDispatched(final int position, final boolean flag) {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);

        AppConstants.showLoader(activity);

        // A null defer flag is sent as false.
        boolean isDefer = dispatchedOrderVOList.get(position).isDefer() != null ? dispatchedOrderVOList.get(position).isDefer() : false;

        UpdateOrderStatusNewMutation updateOrderStatusMutation =
                UpdateOrderStatusNewMutation.builder()
                        .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                        .sapCode(preferences.getSapCode())
                        .isDelivered(dispatchedOrderVOList.get(position).delivered())
                        .diNo(dispatchedOrderVOList.get(position).deliveryDetails() != null ? dispatchedOrderVOList.get(position).deliveryDetails().diNo() : null)
                        .isFavourite(flag)
                        .isDefer(isDefer)
                        .build();

        mAWSAppSyncClient.mutate(updateOrderStatusMutation)
                .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                        // The loader is dismissed first, whatever the response holds.
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null && activity != null) {

                            activity.runOnUiThread(() -> {
                                if (flag) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                // Reloads from the first page with the current filter and sort,
                                // so the whole list is rebuilt after the favourite toggle.
                                currentPage = PAGE_START;
                                isLastPage = false;
                                loadDispatchedOrders(
                                        true,
                                        null,
                                        selectedSerachFlag,
                                        currentPage,
                                        sortBy
                                );
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Ratings of 3 or less open the low-rating dialog to collect a reason and comment, with 0
     * raised to 1 first; higher ratings are sent at once with no reason or comment. For example,
     * 2.5 opens the dialog and is later truncated to 2 by sendFeedback, while 4 is sent directly.
     */
    @Override
    public void onDispatchedRatingChanged(final int position, final float rating) {
        if (rating == 0) {
            lowRatingFeedback(position, 1.0f);
        } else if (rating <= 3) {
            lowRatingFeedback(position, rating);
        } else {
            sendFeedback(position, rating, null, null);
        }
    }

    /**
     * Builds the delivery confirmation text from the detail rows of the dispatched order at
     * position, then asks the user. A detail counts as unconfirmed when it is not a self order and
     * its deliverd value is false; a null deliverd value is not counted. Without any unconfirmed
     * detail, the plain question is asked.
     */
    @Override
    public void onDeliveryConfirmed(final int position, final boolean flag) {
        MyLog.showLogE(TAGG, "position=" + position);

        try {
            String dsMessage = "";
            boolean dsStatus = false;
            ArrayList<String> dsArrayList = new ArrayList<>();
            // The detail rows come from dispatchedOrderVOList at the adapter's position.
            List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetailList = dispatchedOrderVOList.get(position).orderDetails();
            if (orderDetailList != null && orderDetailList.size() > 0) {
                for (int i = 0; i < orderDetailList.size(); i++) {
                    if (!orderDetailList.get(i).selfOrder() && orderDetailList.get(i).deliverd() != null && !orderDetailList.get(i).deliverd()) {
                        dsStatus = true;
                        if (orderDetailList.get(i).quantity() != null) {
                            // Adds one sentence per unconfirmed detail that has a quantity,
                            // formatted by AppConstants.getFormattedQty; a detail with a null
                            // quantity adds no sentence.
                            dsMessage = AppConstants.getFormattedQty(orderDetailList.get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + orderDetailList.get(i).retailerName() + " retailer ";
                            dsArrayList.add(dsMessage);
                        }
                    }
                }
            }

            String message = "";
            // Joins the sentences as "The A,B and C, do you still want to confirm the sales": the
            // first gets "The ", middle ones a bare comma and the last "and ".
            if (dsArrayList.size() > 1) {
                for (int i = 0; i < dsArrayList.size(); i++) {
                    if (i == 0) {
                        message = "The " + dsArrayList.get(i);
                    } else if (i == dsArrayList.size() - 1) {
                        message += "and " + dsArrayList.get(i) + ", do you still want to confirm the sales";
                    } else {
                        message += "," + dsArrayList.get(i);
                    }
                }
            } else if (dsArrayList.size() == 1) {
                // A single sentence gets the same opening and the same question.
                message = "The " + dsArrayList.get(0) + ", do you still want to confirm the sales";
            }

            if (dsStatus) {
                showDealerStaffDialog(message, position, flag);
            } else {
                message = "Do you want to confirm this sales";
                showDealerStaffDialog(message, position, flag);
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Yes confirms through deliveryConfirm with defer false, and No only closes.
     * setCancelable(false) keeps back presses and outside touches from closing the dialog.
     */
    private void showDealerStaffDialog(String dsMessage, final int position, final boolean flag) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(dsMessage)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deliveryConfirm(position, flag, false);
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends UpdateOrderStatusNewMutation for the dispatched row at position, with isDelivered set
     * to flag, the given defer value and the row's current favourite flag, plus diNo and incoTerm
     * when present. On a response with data it shows a toast and patches only that row through
     * updateListItem, with delivered set to flag and defer set to false.
     */
    private void deliveryConfirm(final int position, final boolean flag, boolean isDefer) {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);

        String diNo = null, incoTerm = null;

        if (dispatchedOrderVOList.get(position).deliveryDetails() != null) {
            if (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
                diNo = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
            }
        }
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null) {
            if (dispatchedOrderVOList.get(position) != null) {
                incoTerm = dispatchedOrderVOList.get(position).incoTerm();
            }
        }

        // The dialog loader covers the call, and both callbacks dismiss it.
        AppConstants.showLoader(activity);
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder().orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(preferences.getSapCode()).diNo(diNo).incoTerm(incoTerm).isDelivered(flag).isDefer(isDefer).isFavourite(dispatchedOrderVOList.get(position).favourite()).build();
        mAWSAppSyncClient.mutate(updateOrderStatusMutation)
                .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null && activity != null) {

                            activity.runOnUiThread(() -> {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_confirm));
                                // Only this row is rewritten; the list is not reloaded.
                                updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, position, flag, false);
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Replaces the favourites row at position with a copy that carries isFavourite in the argument
     * after delivered, copying every other field from the old row. The whole list is then handed
     * to the adapter with setDataSets.
     */
    private void updateListItemOnFavourite(final MarketingUserFavouritesOrderAdapterNew adapter, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> itemList, final int position, final boolean isFavourite) {
        try {
            if (itemList != null && itemList.get(position) != null && itemList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOnFavourite called");
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVoList = itemList.get(position);

                String typename = orderVoList.__typename();
                String responseMessage = orderVoList.responseMessage();
                String orderId = orderVoList.orderId();
                String orderIdSAP = orderVoList.orderIdSAP();
                String productType = orderVoList.productType();
                String productAlias = orderVoList.productAlias();
                String productUnit = orderVoList.productUnit();
                String shippingLocation = orderVoList.shippingLocation();
                String shippingLocationValue = orderVoList.shippingLocationValue();
                Boolean delivered = orderVoList.delivered();
                String invoiceNumber = orderVoList.invoiceNumber();
                String orderStatus = orderVoList.orderStatus();
                String userId = orderVoList.userId();
                GetFavouritesOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = orderVoList.orderStatusDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.Document> documents = orderVoList.documents();
                GetFavouritesOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = orderVoList.feedbackDetail();
                GetFavouritesOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = orderVoList.vehicleDetail();
                GetFavouritesOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = orderVoList.deliveryDetails();
                String dispatchSource = orderVoList.dispatchSource();
                String incoTerm = orderVoList.incoTerm();
                String role = orderVoList.role();
                Double dispatcheQTY = orderVoList.dispatcheQTY();
                String invoiceDate = orderVoList.invoiceDate();
                Double totalCount = orderVoList.totalCount();
                Boolean isFavourite2 = orderVoList.isFav();
                Boolean isDefer = orderVoList.isDefer();
                String shipFromName = orderVoList.shipFromName();
                Double totalOrderQty  = orderVoList.totalOrderQuantity();
                Double pendingQuantity  = orderVoList.pendingQuantity();
                String gpsStatus  = orderVoList.gpsStatus();
                String detentionTime  = orderVoList.detentionTime();
                String stoNumber  = orderVoList.stoNumber();
                String sloc  = orderVoList.sloc();
                String pickupCode  = orderVoList.pickupCode();

                GetFavouritesOrdersByUserIdNewQuery.OrderVoList ordervo = new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(
                        typename,
                        responseMessage,
                        orderId,
                        orderIdSAP,
                        productType,
                        productAlias,
                        productUnit,
                        shippingLocation,
                        shippingLocationValue,
                        delivered,
                        isFavourite,
                        invoiceNumber,
                        orderStatus,
                        userId,
                        orderStatusDetails,
                        orderDetails,
                        documents,
                        feedbackDetail,
                        vehicleDetail,
                        deliveryDetails,
                        dispatchSource,
                        incoTerm,
                        role,
                        dispatcheQTY,
                        invoiceDate,
                        totalCount,
                        isFavourite2,
                        isDefer,
                        shipFromName,
                        totalOrderQty,
                        pendingQuantity,
                        gpsStatus,
                        detentionTime,
                        stoNumber,
                        sloc,
                        pickupCode
                );

                // The row is replaced in the list itself, and then the adapter gets the list
                // again.
                itemList.set(position, ordervo);
                adapter.setDataSets(itemList);
                MyLog.showLogE(TAGG, "updateListItem Fav");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Replaces the ongoing row at position with a copy that carries newValue in the argument after
     * delivered(), copying every other field. It then passes the list and the new row to
     * updateOriginalList. Exceptions, for example from a position beyond the list, are printed and
     * the row stays unchanged.
     */
    private void updateListItemOnGoing(MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter, List<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderVOList, int position, boolean newValue) {

        try {
            if (onGoingOrderVOList != null && onGoingOrderVOList.get(position) != null && onGoingOrderVOList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");

                GetOngoingOrdersByUserIdQuery.OrderVoList orderVO2 = new GetOngoingOrdersByUserIdQuery.OrderVoList(
                        onGoingOrderVOList.get(position).__typename(),
                       onGoingOrderVOList.get(position).responseMessage(),
                        onGoingOrderVOList.get(position).orderId(),
                        onGoingOrderVOList.get(position).orderIdSAP(),
                        onGoingOrderVOList.get(position).productType(),
                        onGoingOrderVOList.get(position).productAlias(),
                        onGoingOrderVOList.get(position).productUnit(),
                        onGoingOrderVOList.get(position).shippingLocation(),
                        onGoingOrderVOList.get(position).shippingLocationValue(),
                        onGoingOrderVOList.get(position).delivered(),
                        newValue,
                        onGoingOrderVOList.get(position).invoiceNumber(),
                        onGoingOrderVOList.get(position).orderStatus(),
                        onGoingOrderVOList.get(position).userId(),
                        onGoingOrderVOList.get(position).orderStatusDetails(),
                        onGoingOrderVOList.get(position).orderDetails(),
                        onGoingOrderVOList.get(position).documents(),
                        onGoingOrderVOList.get(position).feedbackDetail(),
                        onGoingOrderVOList.get(position).vehicleDetail(),
                        onGoingOrderVOList.get(position).deliveryDetails(),
                        onGoingOrderVOList.get(position).dispatchSource(),
                        onGoingOrderVOList.get(position).incoTerm(),
                        onGoingOrderVOList.get(position).role(),
                        onGoingOrderVOList.get(position).dispatcheQTY(),
                        onGoingOrderVOList.get(position).invoiceDate(),
                        onGoingOrderVOList.get(position).totalCount(),
                        onGoingOrderVOList.get(position).isFav(),
                        onGoingOrderVOList.get(position).isDefer(),
                        onGoingOrderVOList.get(position).shipFromName(),
                        onGoingOrderVOList.get(position).totalOrderQuantity(),
                        onGoingOrderVOList.get(position).pendingQuantity(),
                        onGoingOrderVOList.get(position).gpsStatus(),
                        onGoingOrderVOList.get(position).detentionTime(),
                        onGoingOrderVOList.get(position).stoNumber(),
                        onGoingOrderVOList.get(position).sloc(),
                        onGoingOrderVOList.get(position).pickupCode()
                );
                // The passed list is modified in place before the adapter is told about the new
                // row.
                onGoingOrderVOList.set(position, orderVO2);
                onGoingOrderAdapter.updateOriginalList(onGoingOrderVOList, orderVO2);
                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaces the dispatched row at position with a copy in which newValue takes the delivered()
     * slot and deffered takes the isDefer() slot, copying every other field. It then passes the
     * list and the new row to updateOriginalList. Exceptions are printed and leave the row
     * unchanged.
     */
    private void updateListItem(MarketingUserDispatchedOrderAdapterNew onGoingOrderAdapter, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onGoingOrderVOList, int position, boolean newValue,
                                boolean deffered) {

        try {
            if (onGoingOrderVOList != null && onGoingOrderVOList.get(position) != null && onGoingOrderVOList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItem called");

                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVO2 = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(
                        onGoingOrderVOList.get(position).__typename(),
                        onGoingOrderVOList.get(position).responseMessage(),
                        onGoingOrderVOList.get(position).orderId(),
                        onGoingOrderVOList.get(position).orderIdSAP(),
                        onGoingOrderVOList.get(position).productType(),
                        onGoingOrderVOList.get(position).productAlias(),
                        onGoingOrderVOList.get(position).productUnit(),
                        onGoingOrderVOList.get(position).shippingLocation(),
                        onGoingOrderVOList.get(position).shippingLocationValue(),
                        newValue,
                        onGoingOrderVOList.get(position).favourite(),
                        onGoingOrderVOList.get(position).invoiceNumber(),
                        onGoingOrderVOList.get(position).orderStatus(),
                        onGoingOrderVOList.get(position).userId(),
                        onGoingOrderVOList.get(position).orderStatusDetails(),
                        onGoingOrderVOList.get(position).orderDetails(),
                        onGoingOrderVOList.get(position).documents(),
                        onGoingOrderVOList.get(position).feedbackDetail(),
                        onGoingOrderVOList.get(position).vehicleDetail(),
                        onGoingOrderVOList.get(position).deliveryDetails(),
                        onGoingOrderVOList.get(position).dispatchSource(),
                        onGoingOrderVOList.get(position).incoTerm(),
                        onGoingOrderVOList.get(position).role(),
                        onGoingOrderVOList.get(position).dispatcheQTY(),
                        onGoingOrderVOList.get(position).invoiceDate(),
                        onGoingOrderVOList.get(position).totalCount(),
                        onGoingOrderVOList.get(position).isFav(),
                        deffered,
                        onGoingOrderVOList.get(position).shipFromName(),
                        onGoingOrderVOList.get(position).totalOrderQuantity(),
                        onGoingOrderVOList.get(position).pendingQuantity(),
                        onGoingOrderVOList.get(position).gpsStatus(),
                        onGoingOrderVOList.get(position).detentionTime(),
                        onGoingOrderVOList.get(position).pickupCode(),
                        onGoingOrderVOList.get(position).sloc(),
                        onGoingOrderVOList.get(position).stoNumber()
                );
                // Same in-place update as the ongoing version.
                onGoingOrderVOList.set(position, orderVO2);
                onGoingOrderAdapter.updateOriginalList(onGoingOrderVOList, orderVO2);
                MyLog.showLogE(TAGG, "updateListItem end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Opens the low-rating dialog for the dispatched row at position. The reasons arrive
     * asynchronously from getFeedBackOption and fill the dialog's radio group. Submit needs a
     * non-empty comment and falls back to the "Others" reason, then sends the feedback with the
     * given rating and closes the dialog.
     */
    private void lowRatingFeedback(int position, float rating) {
        // Cleared so that a reason picked for an earlier order is not reused.
        option = null;
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Started before the dialog shows. The radio buttons appear when the request returns,
            // and without them the reason stays "Others".
            getFeedBackOption(dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button submitFeedback = (Button) dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText comment = (EditText) dialog.findViewById(R.id.edtComments);
            submitFeedback.setOnClickListener(v -> {
                String editTextComment = comment.getText().toString().trim();
                if (option == null) {
                    option = "Others";
                }
                // A blank or whitespace-only comment keeps the dialog open and shows a toast.
                if (editTextComment.equalsIgnoreCase("")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_comment_rating), Toast.LENGTH_SHORT).show();
                } else {
                    sendFeedback(position, rating, option, editTextComment);
                    dialog.dismiss();
                }

            });

            // The dialog ends up cancelable by back press and outside touch, overriding the false
            // set above.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Inflates one radio button per reason into the two-column grid; clicking a button stores its
     * trimmed text in option.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> feedbackOptions) {
        RadioGroupPlus radioGroupToInvoke = (RadioGroupPlus) dialog.findViewById(R.id.radGrpComments);
        GridLayout gridLayout = (GridLayout) radioGroupToInvoke.findViewById(R.id.grdComments);

        for (int i = 0; i < feedbackOptions.size(); i++) {

            if (i == feedbackOptions.size() - 1) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // inflate with the grid as root attaches the row and returns the grid itself, so
                // the findViewById below searches the whole grid. Giving each button a generated
                // id right away leaves the newly added one as the only view still carrying
                // radioButton_title.
                View rowView = inflater.inflate(R.layout.row_low_order_rating_comment_buttons, gridLayout);
                RadioButton radioButtonCreateGroupId = (RadioButton) rowView.findViewById(R.id.radioButton_title);
                radioButtonCreateGroupId.setId(ViewCompat.generateViewId());
                if (feedbackOptions.get(i).getOptionValue() != null) {
                    radioButtonCreateGroupId.setText(feedbackOptions.get(i).getOptionValue());
                }
                radioButtonCreateGroupId.setOnClickListener(view -> {
                    option = radioButtonCreateGroupId.getText().toString().trim();
                });

                final GridLayout.LayoutParams params = (GridLayout.LayoutParams) radioButtonCreateGroupId.getLayoutParams();
                // The last reason spans both columns and is centred. For example, with 5 reasons,
                // 0 and 2 sit on the left, 1 and 3 on the right, and 4 takes the full width.
                params.columnSpec = GridLayout.spec(0, 2); //to make the view span over 2 column
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                radioButtonCreateGroupId.setLayoutParams(params);
            } else {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View rowView = inflater.inflate(R.layout.row_low_order_rating_comment_buttons, gridLayout);
                RadioButton radioButtonCreateGroupId = (RadioButton) rowView.findViewById(R.id.radioButton_title);
                radioButtonCreateGroupId.setId(ViewCompat.generateViewId());
                if (feedbackOptions.get(i).getOptionValue() != null) {
                    radioButtonCreateGroupId.setText(feedbackOptions.get(i).getOptionValue());
                }
                radioButtonCreateGroupId.setOnClickListener(view -> {
                    option = radioButtonCreateGroupId.getText().toString().trim();
                });
                // Even indexes fall in the left column, and their right margin of 25 px separates
                // the two columns.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) radioButtonCreateGroupId.getLayoutParams();
                    p.rightMargin = 25;
                    radioButtonCreateGroupId.setLayoutParams(p);
                }
            }
        }

        // The group's children are removed, and the filled grid is added back as its only child.
        radioGroupToInvoke.removeAllViews();
        radioGroupToInvoke.addView(gridLayout);

    }

    /**
     * Thank-you dialog shown after any successful feedback send, whatever the rating. It is built
     * on the UI thread because sendFeedback's callback calls this method.
     */
    private void highRatingFeedback() {
        if (MarketingUserOrderListTabsFragment.this.activity != null) {
            MarketingUserOrderListTabsFragment.this.activity.runOnUiThread(() -> {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView closeFeedBack = (ImageView) dialog.findViewById(R.id.imgCloseFeedback);
                // The close icon, a back press and an outside touch all dismiss it.
                closeFeedBack.setOnClickListener(v -> dialog.dismiss());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Loads the list of low-rating reasons with Retrofit, passing the access token as a Bearer
     * header together with the sapCode. Only an HTTP 200 with a non-empty list fills the dialog;
     * any other answer, a failure or no connection leaves it without reasons.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
                // The header value is "Bearer " followed by the stored access token.
                Call<List<FeedbackOptionModel>> call = retrofitInterface.feedbackOption("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
                call.enqueue(new Callback<List<FeedbackOptionModel>>() {
                    @Override
                    public void onResponse(retrofit2.Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            List<FeedbackOptionModel> feedbackOptionModels = response.body();
                            // An empty or null body leaves the dialog without reasons.
                            if (feedbackOptionModels != null && feedbackOptionModels.size() > 0) {
                                prepareFeedbackOptions(dialog, feedbackOptionModels);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackOptionModel>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                // Offline: a toast is shown, and the dialog stays open without reasons.
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Sends the rating for the dispatched row at position with SendFeedBackForOrderMutation,
     * carrying the order id, diNo, reason, comment, invoice number, dispatch source and sapCode.
     * The float rating is first truncated to int, and a result of 0 sends nothing and just
     * dismisses the loader. On success the thank-you dialog opens and the row is rewritten with
     * the new rating in its feedback detail.
     */
    private void sendFeedback(int position, float rating, String feedback, String feedBackComment) {
        try {
            AppConstants.showLoader(activity);
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // For example, 3.9 becomes 3, and 0.5 becomes 0, which sends nothing.
            int ratings = (int) rating;
            if (ratings != 0) {
                FeedbackDetailVOInput feedbackDetail = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(position).orderIdSAP())
                        .rating(ratings)
                        .diNo(dispatchedOrderVOList.get(position).deliveryDetails() != null ? dispatchedOrderVOList.get(position).deliveryDetails().diNo() : null)
                        .feedbackOption(feedback)
                        .feedbackComment(feedBackComment)
                        .invoiceNumber(dispatchedOrderVOList.get(position).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(position).dispatchSource())
                        .sapCode(preferences.getSapCode())
                        .build();

                // The mutation carries the order id again alongside the feedback input.
                SendFeedBackForOrderMutation addFeedbackMutation = SendFeedBackForOrderMutation.builder().orderId(dispatchedOrderVOList.get(position).orderIdSAP()).feedbackDetailVO(feedbackDetail).build();

                mAWSAppSyncClient.mutate(addFeedbackMutation)
                        .enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                                // Loader off and thank-you dialog for any response, whether or not
                                // it carries data.
                                AppConstants.dismissLoader(activity);
                                highRatingFeedback();
                                // Cleared so the next low-rating dialog starts without a reason.
                                option = null;
                                if (MarketingUserOrderListTabsFragment.this.activity != null) {
                                    MarketingUserOrderListTabsFragment.this.activity.runOnUiThread(() -> {
                                        try {
                                            if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(position) != null && dispatchedOrderVOList.size() > position) {
                                                try {
                                                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList onGoingOrderDetails = dispatchedOrderVOList.get(position);

                                                    // Copy of the order with the new rating in its feedback detail
                                                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVO2 = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(

                                                            onGoingOrderDetails.__typename(),
                                                            onGoingOrderDetails.responseMessage(),
                                                            onGoingOrderDetails.orderId(),
                                                            onGoingOrderDetails.orderIdSAP(),
                                                            onGoingOrderDetails.productType(),
                                                            onGoingOrderDetails.productAlias(),
                                                            onGoingOrderDetails.productUnit(),
                                                            onGoingOrderDetails.shippingLocation(),
                                                            onGoingOrderDetails.shippingLocationValue(),
                                                            onGoingOrderDetails.delivered(),
                                                            onGoingOrderDetails.favourite(),
                                                            onGoingOrderDetails.invoiceNumber(),
                                                            onGoingOrderDetails.orderStatus(),
                                                            onGoingOrderDetails.userId(),
                                                            onGoingOrderDetails.orderStatusDetails(),
                                                            onGoingOrderDetails.orderDetails(),
                                                            onGoingOrderDetails.documents(),

                                                            new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(onGoingOrderDetails.feedbackDetail().__typename(),
                                                                    onGoingOrderDetails.feedbackDetail().responseMessage(),
                                                                    onGoingOrderDetails.feedbackDetail().feedbackId(),
                                                                    onGoingOrderDetails.feedbackDetail().orderIdSAP(),
                                                                    (int) rating,
                                                                    onGoingOrderDetails.feedbackDetail().feedbackOption(),
                                                                    onGoingOrderDetails.feedbackDetail().feedbackComment(),
                                                                    onGoingOrderDetails.feedbackDetail().feedbackOptionId(),
                                                                    onGoingOrderDetails.feedbackDetail().diNo(),
                                                                    onGoingOrderDetails.feedbackDetail().sapCode(),
                                                                    onGoingOrderDetails.feedbackDetail().invoiceNumber(),
                                                                    onGoingOrderDetails.feedbackDetail().dispatchSource()

                                                            ),

                                                            onGoingOrderDetails.vehicleDetail(),
                                                            onGoingOrderDetails.deliveryDetails(),
                                                            onGoingOrderDetails.dispatchSource(),
                                                            onGoingOrderDetails.incoTerm(),
                                                            onGoingOrderDetails.role(),
                                                            onGoingOrderDetails.dispatcheQTY(),
                                                            onGoingOrderDetails.invoiceDate(),
                                                            onGoingOrderDetails.totalCount(),
                                                            onGoingOrderDetails.isFav(),
                                                            onGoingOrderDetails.isDefer(),
                                                            onGoingOrderDetails.shipFromName(),
                                                            onGoingOrderDetails.totalOrderQuantity(),
                                                            onGoingOrderDetails.pendingQuantity(),
                                                            onGoingOrderDetails.gpsStatus(),
                                                            onGoingOrderDetails.detentionTime(),
                                                            onGoingOrderDetails.pickupCode(),
                                                            onGoingOrderDetails.sloc(),
                                                            onGoingOrderDetails.stoNumber()

                                                    );

                                                    // The row is replaced in place and then pushed to
                                                    // the adapter.
                                                    dispatchedOrderVOList.set(position, orderVO2);
                                                    if (dispatchedOrderAdapter != null){

                                                        dispatchedOrderAdapter.updateOriginalList(dispatchedOrderVOList, orderVO2);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    });
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure only the loader is dismissed; the row keeps its old
                                // rating.
                                AppConstants.dismissLoader(activity);
                            }
                        });
            } else {
                AppConstants.dismissLoader(activity);
                }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Offers to open the system location settings when no GPS fix is available; Cancel just closes
     * the alert.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Sends the event name to FirebaseEventLogService as the "logMessage" extra through
     * startService. Any exception, such as one from a null activity, is only logged.
     */
    private void AnalyticsLog(String event) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", event);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }



    /**
     * Single handler for the sort icons, filter chips and arrow toggles. Each filter chip restyles
     * the chips, clears its tab's search box and resets currentPage, isLastPage and TOTAL_PAGES.
     * It then stores its flag in selectedSerachFlag and reloads page 0 with the current sortBy.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ongoing_filter:
                // The search box is cleared before the sort sheet opens.
                resetOngoingSearch();
                View view = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);

                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                RadioGroupPlus radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                // A choice sets sortBy and reloads page 0: "date" and "Qty" reload only on the
                // ongoing tab, and "OrderID" reloads in any case.
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radDateSort:
                                sortBy = "date";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE)
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;
                            case R.id.radOrderIdSort:
                                sortBy = "OrderID";
                                callOngoingOrders(true, selectedSerachFlag, sortBy);

                                break;
                            case R.id.radQuantitySort:
                                sortBy = "Qty";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE)
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;

                        }

                        // The sheet closes 350 ms after a choice, through a Handler created here.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;


            // Dispatched filter values sent as searchFlag: "epodDone", "epodPending", "Ex",
            // "F.O.R", "Plant", "all" and "Godown".
            case R.id.textView_filter_epod_done:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                // Paging is reset before the reload, so the new filter starts at page 0 with no
                // known page count.
                currentPage = PAGE_START;
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "epodDone";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;

            case R.id.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "epodPending";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "Ex";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                break;
            case R.id.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "F.O.R";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                break;
            case R.id.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down);
                currentPage = PAGE_START;
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "Plant";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                break;
            case R.id.textView_filter_all:
                currentPage = PAGE_START;
                switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "all";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                break;
            case R.id.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant);
                currentPage = PAGE_START;
                isLastPage = false;
                TOTAL_PAGES = 0;
                selectedSerachFlag = "Godown";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            // Ongoing filter values: "all", "primarySource" and "secondarySource".
            case R.id.textView_ongoing_filter_all:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                currentPage = PAGE_START;
                selectedSerachFlag = "all";
                isLastPage = false;
                TOTAL_PAGES = 0;
                Log.d("onClick: ", "filter_all");
                callOngoingOrders(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source, textView_ongoing_filter_all, textView_ongoing_filter_secondary_source);
                currentPage = PAGE_START;
                selectedSerachFlag = "primarySource";
                isLastPage = false;
                TOTAL_PAGES = 0;
                callOngoingOrders(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source, textView_ongoing_filter_all, textView_ongoing_filter_primay_source);
                currentPage = PAGE_START;
                selectedSerachFlag = "secondarySource";
                isLastPage = false;
                TOTAL_PAGES = 0;
                callOngoingOrders(true, selectedSerachFlag, sortBy);
                break;

            // Dispatched sort sheet: "date" and "Qty" reload only on the dispatched tab, and
            // "InvoiceDate" reloads in any case. The radio group is kept in the
            // radGrpSortNewOrders field.
            case R.id.img_dispatched_filter:
                resetDispatchSearch();
                View dialogView = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);

                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.show();
                this.radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);

                this.radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radDateSort:
                                sortBy = "date";
                                if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE)
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);

                                break;
                            case R.id.radInvoiceDateSort:
                                sortBy = "InvoiceDate";
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                                break;
                            case R.id.radQuantitySort:
                                sortBy = "Qty";
                                if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE)
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);
                                break;
                        }

                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;
            // The filter bar stays visible either way; only the search panel opens or closes, and
            // the arrow drawable flips. Opening also turns on isSerachEnable, and closing does not
            // turn it off.
            case R.id.up_down_dispatch:
                if (isDispatchFilterViewVisible) {
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);
                    layout_serach_inside_view.setVisibility(View.GONE);
                    isDispatchFilterViewVisible = false;
                } else {
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);
                    layout_serach_inside_view.setVisibility(View.VISIBLE);
                    isDispatchFilterViewVisible = true;
                    isSerachEnable = true;
                }
                break;
            // Opening also makes layout_ongoing_filter visible and turns on isSerachEnable;
            // closing hides only the search panel.
            case R.id.up_down_ongoing_view:
                if (isOngoingFilterViewVisible) {
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                    isOngoingFilterViewVisible = false;
                } else {
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_filter.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.VISIBLE);

                    isOngoingFilterViewVisible = true;
                    isSerachEnable = true;
                }
                break;
        }
    }

    /**
     * Clears the ongoing search box only when it holds text, through updateText(EditText, String),
     * so the watcher does not filter on the change.
     */
    private void resetOngoingSearch() {
        if (Objects.nonNull(editText_ongoing_search) && Objects.nonNull(editText_ongoing_search.getText()) && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG, "resetOngoingSearch");
            updateText(editText_ongoing_search, "");
        }
    }

    /**
     * Removes focus around setText so the focus-gated search watchers ignore this change, then
     * gives focus back if the box had it.
     */
    void updateText(EditText e, String str) {
        boolean focus = e.hasFocus();
        if (focus)
            e.clearFocus();

        e.setText(str);

        if (focus)
            e.requestFocus();
    }

    /**
     * Clears the dispatched search box only when it holds text, without triggering a filter pass.
     */
    private void resetDispatchSearch() {
        if (Objects.nonNull(editTextDispatchSearch) && Objects.nonNull(editTextDispatchSearch.getText()) && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
            MyLog.showLogE(TAGG, "resetDispatchSearch");
            updateText(editTextDispatchSearch, "");
        }
    }

    /**
     * Clears the dispatch search, then draws selectedItem with the selected background and white
     * text and the six others with the unselected style. Callers pass the clicked chip first. Any
     * exception, for example from a null activity, is printed and leaves the styling partly
     * applied.
     */
    private void switchViewOfFilterDispatchedTextView(TextView selectedItem, TextView unselect1, TextView unselect2, TextView unselect3, TextView unselect4, TextView unselect5, TextView unselect6) {
        try {
            resetDispatchSearch();
            selectedItem.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selectedItem.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselect1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ongoing version: clears the ongoing search and styles one chip as selected and two as
     * unselected.
     */
    private void switchViewOfFilterOngoingTextView(TextView selectedItem, TextView unselect1, TextView unselect2) {
        try {
            resetOngoingSearch();
            selectedItem.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selectedItem.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselect1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs; a RESULT_OK with FRAGMENT_CODE changes nothing in the lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyLog.showLogE(TAGG, "onActivityResult");

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.FRAGMENT_CODE) {

                MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");

            }

        }
    }

    /**
     * Entry point for callers that hold a dispatched adapter and list. orderDetailEpod becomes the
     * row's delivered value and orderDetailDeffer its defer value, applied through updateListItem.
     */
    public void updateDispatchListCall(MarketingUserDispatchedOrderAdapterNew marketingUserDispatchedOrderAdapterNew, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> orderVoList, int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer) {
        //updating dispatch list

        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);

        updateListItem(marketingUserDispatchedOrderAdapterNew, orderVoList, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer);
    }

}
