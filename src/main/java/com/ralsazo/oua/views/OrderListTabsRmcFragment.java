/*
 * Shows one of four order lists (ongoing, dispatched, drafts or favourites) in a single
 * RecyclerView, chosen by the "callsource" argument that getInstance stores. onViewCreated calls
 * prepareControls, which resets the shared paging and filter state, binds the views, builds the
 * matching adapter and pagination scroll listener, and asks for page 0. The load methods query
 * AppSync from the network when connected and from the cache otherwise. On the UI thread they
 * either replace or append adapter rows while setting TOTAL_PAGES, isLastPage and isLoading.
 * currentPage, sortBy and selectedSerachFlag are shared by the scroll listeners, sort sheets and
 * filter tabs, so every reload sets currentPage before it starts. Row callbacks drive favourite
 * toggles, sharing, tracking, delivery confirmation and rating feedback, after which one row is
 * rebuilt in place or the list is reloaded.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.FeedbackOptionModelRMC;
import com.ralsazo.oua.models.FeedbackRmcOptionList;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;
import android.annotation.SuppressLint;
import android.text.Editable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import java.util.ArrayList;
import javax.annotation.Nonnull;
import android.widget.Toast;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.main.iTrackRmcActivity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.RadioButton;
import androidx.core.view.ViewCompat;
import com.ralsazo.oua.util.Utility;
import java.util.Objects;
import android.provider.Settings;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForRmcOrderMutation;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import retrofit2.Call;
import retrofit2.Callback;
import type.FeedbackDetailVOInput;
import android.os.Handler;
import androidx.core.content.ContextCompat;

/**
 * The fragment is its own listener for the ongoing, dispatched and favourites adapters and its own
 * click handler for the sort icons, filter tabs and arrows; NewApi lint warnings are suppressed
 * for the whole class, which covers calls such as Activity.getDrawable in onClick.
 */
@SuppressLint("NewApi")
public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = "com.ralsazo.oua.views.OrderListTabsRmcFragment";

    /**
     * Set from the context in onAttach and used for every view, dialog, toast, loader and
     * runOnUiThread call; nothing in the fragment sets it back to null, so callbacks that arrive
     * late still reach the same activity.
     */
    public Activity activity;
    /**
     * These three point at this fragment only when it is attached to a ContainerActivity; with any
     * other host they stay null and the adapters built in prepareControls receive a null listener.
     */
    private OnGoingOrderAdapterNewRmc.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNewRmc.DispatchedListener dispatchedListener;

    /**
     * The four call-source values passed through getInstance; dataPass receives the same numbers
     * (10 ongoing, 11 dispatched, 13 favourites) as its type argument to tell which adapter's list
     * to copy back.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    /**
     * Copied from the "callsource" argument in prepareControls; shareOrderData and the sort
     * choices check it to decide which list and which reload apply.
     */
    private int callSource;

    /**
     * One RecyclerView serves every tab; prepareControls gives it the adapter, the vertical layout
     * manager and the pagination listener for the chosen call source.
     */
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;

    /**
     * After each ongoing load this is pointed at the adapter's own data set, so a row position
     * reported by the adapter indexes the same order here in onFavouriteOngoing and
     * shareOrderData.
     */
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists;
    /**
     * Dispatched rows by adapter position; reassigned to the adapter's getRetailerLists() after
     * each load and by dataPass, and indexed directly by the delivery, rating, favourite, tracking
     * and feedback handlers.
     */
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;

    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;


    /**
     * Only the adapter for this fragment's call source is created in prepareControls; the others
     * stay null, which is why the search watchers and parts of the load callbacks check for null
     * before use.
     */
    private OnGoingOrderAdapterNewRmc onGoingOrderAdapter;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;


    ProgressBar progressBar;
    /**
     * Drafts Order===>
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Pages are counted from zero; currentPage starts at this value and prepareControls sets it
     * back to 0 on every view creation.
     */
    private static final int PAGE_START = 0;
    private AppSharedPreferences preferences;

    /**
     * Hold the most recent response body for each list; each is read only inside the callback that
     * set it, to build the Data object written to the AppSync store.
     */
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId  getOngoingOrdersByUserId;
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId  getDispatchedOrdersByUserId;

    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;

    /**
     * Built with no variables at the start of each load and used only as the key when the page
     * just received is written to the AppSync store; the request itself is built separately with
     * all variables.
     */
    private GetRmcOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    private GetRmcOrdersByUserIdQuery getDispatchedOrdersByUserIdQuery;

    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;



    private RadioGroupPlus radGrpSortNewOrders;
    private View view;
    private ConstraintLayout lnrSearch;
    private boolean isRatingHighChange= false;
    private boolean isViewShown = false;
    private FeedbackOptionModelRMC feedbackOptionModelRMC;

    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    private TextView textView_no_data;
    private ImageView ivProgress;
    private View layout_progress;
    private RelativeLayout ePodFeedbackView;
    /**
     * The sort sheet opened most recently; each sort-icon click replaces it, and the delayed
     * dismiss in onClick reads the field when it runs, so it closes whichever sheet is stored at
     * that moment.
     */
    private BottomSheetDialog bottomSheetDialog;
    private SimpleRatingBar dispatchRating;
    /**
     * The low-rating reason picked in a feedback dialog: reset to null when a dialog opens, set by
     * a radio button click, and replaced by "Others" on submit when only a comment was typed.
     */
    private String option = null;
    /**
     * Passed to showRatingDialog, which logs it and forwards it to lowRatingFeedbackNew and
     * sendFeedbackNew; the feedback request itself takes the dispatch source from the order row.
     */
    private String dispatchSource = " ";
    /**
     * Sort key sent to the server: "date", "InvoiceDate", "Qty" or "OrderID", set by the sort
     * sheets and reused by the ongoing and dispatched scroll listeners for later pages; drafts and
     * favourites always page with "date".
     */
    private String sortBy = "date";
    private String orderId;
    private String diNo;
    /**
     * Parses orderPlacedDate strings in the date comparators; the Z pattern letter expects a
     * numeric offset such as +0000 after the milliseconds, and a string that does not match makes
     * parse throw, which the comparators turn into 0.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private int pageNumber = 0;
    /**
     * True from the moment a scroll listener asks for the next page until that page's answer is
     * applied or, for online ongoing and dispatched loads, fails; the pagination listener reads it
     * through isLoading().
     */
    private boolean isLoading= false;
    /**
     * Set when the page just shown is the last of TOTAL_PAGES; cleared by callOngoingOrders,
     * callLoadDispatcher and the filter tabs before a first-page reload, so the new answer decides
     * it again.
     */
    private boolean isLastPage= false;
    /**
     * Number of 50-row pages, derived from the totalCount of the first row of a non-empty
     * first-page answer; while it is 0 every answer marks the list as finished, because the footer
     * check requires TOTAL_PAGES above 0.
     */
    private int TOTAL_PAGES = 0;

    /**
     * Zero-based index of the last page requested; scroll listeners increment it before loading,
     * an online ongoing or dispatched failure decrements it, and showLoader and hideLoader only
     * act while it is 0.
     */
    private int currentPage = PAGE_START;

    private EditText edtSearch ;
    private ImageView imgSearchGo;

    /**
     * Flag reused by sort and page reloads; the filter tabs change it.
     */
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    /**
     * Turned on when either search row is opened by its arrow and turned off only by
     * prepareControls; while on, dataPass shows or hides the no-data text from the count it
     * receives.
     */
    private boolean isSerachEnable = false;


    private TextWatcher onGoingTextWatcher;
    private View layout_filter_top_view,layout_serach_inside_view,layout_ongoing_filter_top_view,layout_ongoing_filter;
    private EditText editText_ongoing_search,editTextDispatchSearch;

    private ImageView img_ongoing_filter,img_dispatched_filter,imageView_back_from_seach,imageView_ongoing_back_from_seach,up_down_dispatch,up_down_ongoing_view;
    TextView textView_filter_all, textView_filter_go_down, textView_filter_plant, textView_filter_epod_pending,
            textView_filter_epod_done, textView_filter_f_o_r, textView_filter_ex,textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;
    /**
     * Whether each search row under the filter tabs is open; the arrow clicks in onClick flip them
     * and pick the matching up or down arrow image.
     */
    private boolean isOngoingFilterViewVisible = false,isDispatchFilterViewVisible =false;


    private View layout_ongoing_serach_inside_view;

    /**
     * The selected member's SAP code read in prepareControls; ongoing and dispatched queries,
     * delivery confirmation and feedback send it, while drafts, favourites and the favourite
     * toggles send preferences.getSapCode() instead.
     */
    String sapCode="";
    private boolean isDispatchInsideSerachFilterViewVisible;

    // Ascending by the total quantity of all order details
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderQuantitySort = (first, second) -> {
        // Example: details of 2.5 and 1.5 against a single detail of 3.0 give 4.0 against 3.0, so
        // the first order sorts after the second; a null order or detail list counts as 0.0, and
        // each comparison writes both sums to the log.
        double firstQuantity = 0.0;
        double secondQuantity = 0.0;
        if (first != null && first.orderDetails() != null) {
            for (int index = 0; index < first.orderDetails().size(); index++) {
                firstQuantity += first.orderDetails().get(index).quantity();
            }
        }
        if (second != null && second.orderDetails() != null) {
            for (int index = 0; index < second.orderDetails().size(); index++) {
                secondQuantity += second.orderDetails().get(index).quantity();
            }
        }
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstQuantity);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondQuantity);
        return Double.valueOf(firstQuantity).compareTo(Double.valueOf(secondQuantity));
    };

    // Newest order placed date first
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onDispatchedOrderDateSort = (first, second) -> {
        // The compare call parses the second argument first, which puts later placed dates ahead;
        // if either side lacks a date, or a string fails to parse, the pair counts as equal and
        // keeps its relative order in a stable sort.
        try {
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                return dateFormat.parse(second.orderStatusDetails().orderPlacedDate())
                        .compareTo(dateFormat.parse(first.orderStatusDetails().orderPlacedDate()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Newest order placed date first
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> invoicedDateSort = (first, second) -> {
        try {
            // Compares orderPlacedDate, the same field onDispatchedOrderDateSort uses, newest
            // first; a missing field or an exception while parsing makes the pair equal.
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                return dateFormat.parse(second.orderStatusDetails().orderPlacedDate())
                        .compareTo(dateFormat.parse(first.orderStatusDetails().orderPlacedDate()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Highest SAP order id first
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderIdSort = (first, second) -> {
        try {
            // The SAP ids are parsed as longs, so "1002" sorts ahead of "999", which a string
            // comparison would reverse; an empty id on either side gives 0, and a non-numeric id
            // throws NumberFormatException, which is caught and also gives 0.
            if (first != null && !TextUtils.isEmpty(first.orderIdSAP()) && second != null
                    && !TextUtils.isEmpty(second.orderIdSAP())) {
                return Long.valueOf(second.orderIdSAP()).compareTo(Long.valueOf(first.orderIdSAP()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Ascending by the total quantity of all order details
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (first, second) -> {
        // Same summing as dispatchedOrderQuantitySort: an order with no details totals 0.0 and so
        // sorts ahead of any order with a positive total quantity.
        double firstQuantity = 0.0;
        double secondQuantity = 0.0;
        if (first != null && first.orderDetails() != null) {
            for (int index = 0; index < first.orderDetails().size(); index++) {
                firstQuantity += first.orderDetails().get(index).quantity();
            }
        }
        if (second != null && second.orderDetails() != null) {
            for (int index = 0; index < second.orderDetails().size(); index++) {
                secondQuantity += second.orderDetails().get(index).quantity();
            }
        }
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstQuantity);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondQuantity);
        return Double.valueOf(firstQuantity).compareTo(Double.valueOf(secondQuantity));
    };

    // Newest order placed date first
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderDateSort = (first, second) -> {
        try {
            // As in the dispatched date comparator, swapping the arguments in compareTo makes the
            // result newest first; a ParseException or a missing status detail falls through to 0.
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                return dateFormat.parse(second.orderStatusDetails().orderPlacedDate())
                        .compareTo(dateFormat.parse(first.orderStatusDetails().orderPlacedDate()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    @Override
    protected void onFragmentVisible() {
        // Only logs; loading is started from onViewCreated through prepareControls, not when the
        // fragment becomes visible.
        super.onFragmentVisible();
        MyLog.showLogE(TAGG,"onFragmentVisible");
    }

    public static Fragment getInstance(int position, String availableData, int callSource) {
        // The three values are read back by prepareControls from getArguments(); only "callsource"
        // selects which list, adapter, filter row and query are set up.
        Fragment fragment = new OrderListTabsRmcFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", availableData);
        args.putInt("callsource", callSource);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        // activity is stored here for all later UI work; the listener fields get this fragment
        // only for a ContainerActivity host.
        super.onAttach(context);
        MyLog.showLogE(TAGG,"onAttach");
        activity = (Activity)context;
        if(context instanceof ContainerActivity) {
            listener = OrderListTabsRmcFragment.this;
            adapterListener = OrderListTabsRmcFragment.this;
            dispatchedListener = OrderListTabsRmcFragment.this;
            MyLog.showLogE(TAGG,"onAttach");
        }
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        // prepareControls finds every child through the view field, which onCreateView has already
        // set by the time this runs.
        prepareControls(getArguments());
        MyLog.showLogE(TAGG,"onViewCreated "+activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because prepareControls looks up every child through it rather than
        // through the v argument of onViewCreated.
        view = inflater.inflate(R.layout.fragment_orders_orderlist_rmc, container, false);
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


    @SuppressLint("SetTextI18n")
    public void prepareControls(Bundle bundle) {
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable = false;
        selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
        sortBy = "date";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        if (activity != null){
            // Resets ContainerActivity's order-detail changed, defer and ePOD flags and its stored
            // rating to their defaults and shows its member-code header.
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setOrderDetailDataChanged(false);
                ((ContainerActivity) activity).setOrderDetailDeffer(false);
                ((ContainerActivity) activity).setOrderDetailEpod(false);
                ((ContainerActivity) activity).setOrderRating(0);
                ((ContainerActivity) activity).showDropdownMemberCodeHeader(true);
            }
        }
        // Any leftover loader dialog and the soft keyboard are closed before the list is built.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        preferences = new AppSharedPreferences(activity);
        // An empty string is the default when no member SAP code is stored; that value is then
        // sent as-is in the ongoing and dispatched queries.
        sapCode =  preferences.getSapCodeSelectedMemberType("");

        layout_progress = view.findViewById(R.id.layout_progress_view);
        // The full-screen loader and the no-data text start hidden; showLoader, hideLoader and the
        // load callbacks toggle them later.
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // The loader animation is loaded with Glide into ivProgress once per view creation.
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
        // Filters the ongoing adapter on every keystroke, but only while the box has focus, so
        // updateText(EditText, String), which drops focus before setText, clears the box without
        // running a filter.
        onGoingTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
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
        // Same focus rule as the ongoing watcher, applied to the dispatched adapter's filter; a
        // null adapter, as on other tabs, makes typing do nothing.
        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
        // Same focus rule again for the favourites search box and the favourites adapter's filter.
        edtSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "favouritesOrderAdapter hasFocus called");
                    if (favouritesOrderAdapter != null) {
                        favouritesOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        });

        // This first manager is replaced in each call-source case by a vertical one that the
        // pagination listener also watches.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // The client is created only once per fragment instance, even when the view is rebuilt.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        // Without arguments, or without a "callsource" key, nothing is loaded and the list stays
        // empty and hidden behind no progress or no-data text.
        if (bundle != null) {
            if (bundle.containsKey("position")) {
            }
            if (bundle.containsKey("availableData")) {
            }
            if (bundle.containsKey("callsource")) {
                MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + bundle.getInt("callsource"));
                callSource = bundle.getInt("callsource");
                switch (bundle.getInt("callsource")) {
                    case ORDER_LIST_ONGOING_CALLSOURCE:

                        // Only the ongoing filter tabs are shown; both search rows start
                        // collapsed, matching isOngoingFilterViewVisible set to false above.
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);


                        // The stored user role is passed to the adapter; listener is null unless
                        // the host is a ContainerActivity.
                        onGoingOrderAdapter = new OnGoingOrderAdapterNewRmc(activity, listener , preferences.getUserRole());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // loadMoreItems marks a load as in progress and advances currentPage
                        // before callOngoingOrders reads it as the page number; the three getters
                        // expose the fragment's paging state to the listener.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage++;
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

                        // Highlights the "all" tab to match the first load, which always starts
                        // with SERACH_FLAG_ALL_RMC and date sort.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        callOngoingOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");

                        // Logs an analytics event for this tab through FirebaseEventLogService.
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing_rmc));
                        break;

                    case ORDER_LIST_DISPATCHED_CALLSOURCE:
                        // lnrSearch, the favourites search bar, is hidden on this tab; the
                        // dispatched search box lives in layout_serach_inside_view, opened by the
                        // dispatch arrow.
                        lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        // The adapter receives this fragment twice: once as its listener, which is
                        // null outside ContainerActivity, and once as a fragment reference.
                        dispatchedOrderAdapterNewRmc = new DispatchedOrderAdapterNewRmc(activity, dispatchedListener ,this);
                        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(linearLayoutManger);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapterNewRmc);
                        // ContainerActivity keeps a reference to the dispatched adapter; the
                        // online load callback also hands it the adapter's full row list.
                        if (activity != null) {
                            if (activity instanceof ContainerActivity) {
                                ((ContainerActivity)activity).setDispatchedOrderAdapterRmc(dispatchedOrderAdapterNewRmc);
                            }
                        }
                        // Same paging pattern as the ongoing tab, but later pages come through
                        // callLoadDispatcher with the current filter in selectedSerachFlag and the
                        // current sortBy.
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


                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                        callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");

                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch_rmc));
                        break;

                    case ORDER_LIST_DRAFTS_CALLSOURCE:

                        // Drafts have no filter tabs, search row or click listener; the scroll
                        // listener always pages with the "date" sort and passes currentPage
                        // explicitly as the page number.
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
                        // currentPage is 0 here because the first statements of this method reset
                        // it, so the loader shows and the list is hidden until the answer arrives.
                        loadDraftsOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));
                        break;

                    case ORDER_LIST_FAVOURITES_CALLSOURCE:

                        // Only the favourites search bar is shown; its go button is hidden and its
                        // layout width set to 110 pixels.
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));
                        lnrSearch.setVisibility(View.VISIBLE);
                        imgSearchGo.setVisibility(View.GONE);
                        imgSearchGo.getLayoutParams().width = 110;

                        favouritesOrderAdapter = new FavouritesOrderAdapterNew(activity, adapterListener);
                        LinearLayoutManager mLayoutFavouriteManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutFavouriteManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutFavouriteManager) {
                            @Override
                            protected void loadMoreItems() {
                                // Unlike the other tabs, this listener also refuses to advance
                                // currentPage itself once the last page is reached.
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
                        loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");

                        break;
                    default:
                        // Any other callsource value asks for ongoing orders with a null dashboard
                        // flag; no adapter or scroll listener is set up for it.
                        loadOngoingOrders(true, null, selectedSerachFlag, currentPage, "date");
                        break;
                }
            }
        }

    }

    /**
     * currentPage is passed as the page number, so the caller must set it before calling;
     * loadFirstTime decides whether the adapter is replaced or appended to, and a replace
     * clears isLastPage.
     */
    private void callOngoingOrders(boolean loadFirstTime, String serachFlag, String sortBy) {
        if (loadFirstTime) isLastPage = false;
        // A pending AppConstants.dashboardFlag is passed on; both load callbacks set it back to
        // null, so it shapes only the next request. Without one, an empty string is sent, whereas
        // callLoadDispatcher sends null.
        if (AppConstants.dashboardFlag != null) {
            loadOngoingOrders(loadFirstTime, AppConstants.dashboardFlag, serachFlag, currentPage, sortBy);
        } else {
            loadOngoingOrders(loadFirstTime, "", serachFlag, currentPage, sortBy);
        }
    }

    /**
     * Same contract as callOngoingOrders: currentPage must already hold the page to load, and a
     * first load clears isLastPage so the answer can decide it again.
     */
    private void callLoadDispatcher(boolean loadFirstTime, String serachFlag, String sortBy) {
        if (loadFirstTime) isLastPage = false;
        if (AppConstants.dashboardFlag != null) {
            loadDispatchedOrders(loadFirstTime,AppConstants.dashboardFlag, serachFlag, currentPage,sortBy);
        } else {
            loadDispatchedOrders(loadFirstTime,null, serachFlag,currentPage, sortBy);
        }
    }


    /**
     * size is a row count; 0 shows the no-data text and anything else hides it. dataPass calls
     * this with its position argument as the size.
     */
    private void updateText(int size) {
        MyLog.showLogE(TAGG, "itemCount=" + size);

        if (size == 0) {
            textView_no_data.setVisibility(View.VISIBLE);

        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }


    // Load new Appsync Query
    public void loadOngoingOrders(final boolean loadFirstTime,
                                  String flag,
                                  String serachFlag,

                                  int tempCurrentPage,
                                  String parameter_sortBy) {
        // A negative page is clamped to 0; only the page number sent is clamped, while the footer
        // and last-page checks below read the currentPage field.
        if (tempCurrentPage < 0) {
            tempCurrentPage = 0;
        }

        // showLoader does nothing after the first page; later pages show progress through the
        // adapter's loading footer added in the callbacks.
        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + ",loadFirstPage=" + loadFirstTime + ",flag=" + flag + ",serachFlag=" + serachFlag + ",pageNumber=" + tempCurrentPage + ",sortBy=" + parameter_sortBy);

        try {


            // Hiding the list for page 0 keeps old rows out of view under the loader; the success
            // path makes it visible again only when the page has rows.
            if (tempCurrentPage == 0) {
                recOrderList.setVisibility(View.GONE);
            }



            getOngoingOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery
                    .builder()
                    .build();
            // Connected devices ask the server only (NETWORK_ONLY); offline devices read the
            // AppSync cache only (CACHE_ONLY) with the same variables, and both branches handle
            // the answer the same way.
            if (AppConstants.isConnectionAlive(activity)) {

                GetRmcOrdersByUserIdQuery ongoingOrders =
                        GetRmcOrdersByUserIdQuery.builder()
                                .orderStatus("ONGOING")
                                .sapCode(sapCode)
                                .dashboardFlag(flag)
                                .searchFlag(serachFlag)

                                .sortBy(parameter_sortBy)
                                .pageNo(tempCurrentPage)
                                .build();


                // Every view and adapter change in this callback is posted through runOnUiThread;
                // the field updates before that, such as getOngoingOrdersByUserId, happen on the
                // callback's own thread.
                mAWSAppSyncClient.query(ongoingOrders)
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                // The dashboard flag is consumed by this answer whatever it
                                // contains, so a retry by scrolling or sorting is sent without it.
                                AppConstants.dashboardFlag = null;

                                // A missing data object or missing getRmcOrdersByUserId ends the
                                // load: the loader is hidden and, on a first load only, the
                                // no-data text is shown; rows and paging state are left as they
                                // were.
                                if (response.data() != null) {
                                    if (response.data().getRmcOrdersByUserId() != null) {
                                        getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstTime) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                        return;
                                    }
                                    GetRmcOrdersByUserIdQuery.Data storedData = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                    // Writes this page to the store under the variable-free query
                                    // built at the start; passing null to enqueue means the result
                                    // of the write is not observed.
                                    mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, storedData).enqueue(null);

                                    List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
                                    if (page != null) {

                                        if (page != null) {
                                            MyLog.showLogE(TAGG, "orderVoLists Size=" + page.size());
                                        }

                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                // A fresh list copies this answer's page so the adapter receives its
                                                // own list rather than the generated response's, even when another
                                                // page's answer came in before this ran.
                                                orderVoLists = new ArrayList<>(page);
                                                if (loadFirstTime) {
                                                    // An empty first page hides the list and shows the
                                                    // no-data text; TOTAL_PAGES and isLastPage keep
                                                    // their previous values in that case.
                                                    if (orderVoLists.size() > 0) {

                                                        // Must run before the footer check below, since it
                                                        // sets TOTAL_PAGES from the first row's totalCount.
                                                        getToTalPagesOfOnGoingOrder();

                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        onGoingOrderAdapter.setDataSets(orderVoLists);

                                                        // With TOTAL_PAGES of 3, the answers for pages 0 and
                                                        // 1 add a loading footer so the scroll listener can
                                                        // ask for more, and the answer for page 2 sets
                                                        // isLastPage so scrolling stops.
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                        {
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

                                                    // The footer added with the previous page is removed
                                                    // before appending, and added again below only if
                                                    // more pages remain.
                                                    if (onGoingOrderAdapter != null) {
                                                        onGoingOrderAdapter.removeLoadingFooter();
                                                    }

                                                    // isLoading is reset on this appending path, after a
                                                    // non-null list arrives, and by the online failure
                                                    // path; the empty paths leave it as the caller set it.
                                                    isLoading = false;
                                                    // An empty later page adds no rows, but the footer
                                                    // check below still runs, so it either re-adds the
                                                    // footer or marks the last page.
                                                    if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
                                                        onGoingOrderAdapter.addAll(orderVoLists);
                                                    }
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
                                                    } else {
                                                        isLastPage = true;
                                                    }

                                                }

                                                // After replacing or appending, the field is pointed
                                                // at the adapter's own data set, which holds all
                                                // loaded pages, so positions used by the favourite
                                                // and share handlers match it.
                                                if (orderVoLists != null) {
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                }
                                            });
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (page.size() <= 0 && loadFirstTime) {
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
                                                if (loadFirstTime) {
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
                                            if (loadFirstTime) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                // On failure the list is left as it was; only a first load shows
                                // the no-data text, and a later page is asked for again on the
                                // next scroll.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag=null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        currentPage -= 1;
                                        isLoading = false;
                                    }
                                });
                            }
                        });
            } else {

                GetRmcOrdersByUserIdQuery ongoingOrders =
                        GetRmcOrdersByUserIdQuery.builder()
                                .orderStatus("ONGOING")
                                .sapCode(sapCode)
                                .dashboardFlag(flag)
                                .sortBy(parameter_sortBy)
                                .searchFlag(serachFlag)
                                .pageNo(tempCurrentPage)
                                .build();


                // Same variables as the online query, read with CACHE_ONLY; the callbacks below
                // repeat the online handling line for line.
                mAWSAppSyncClient.query(ongoingOrders)
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                AppConstants.dashboardFlag = null;

                                if (response.data() != null) {
                                    if (response.data().getRmcOrdersByUserId() != null) {
                                        getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstTime) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                        return;
                                    }
                                    GetRmcOrdersByUserIdQuery.Data storedData = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                    mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, storedData).enqueue(null);

                                    List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
                                    if (page != null) {


                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                orderVoLists = new ArrayList<>(page);
                                                if (loadFirstTime) {
                                                    if (orderVoLists.size() > 0) {
                                                        getToTalPagesOfOnGoingOrder();
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        onGoingOrderAdapter.setDataSets(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                        {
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
                                                    if (onGoingOrderAdapter != null) {
                                                        onGoingOrderAdapter.removeLoadingFooter();
                                                    }
                                                    isLoading = false;
                                                    if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
                                                        onGoingOrderAdapter.addAll(orderVoLists);
                                                    }
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                    {
                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
                                                    } else {
                                                        isLastPage = true;
                                                    }

                                                }
                                                if (orderVoLists != null) {
                                                    orderVoLists = onGoingOrderAdapter.getDataSet();
                                                }
                                            });
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstTime) {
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
                                                if (loadFirstTime) {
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
                                            if (loadFirstTime) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only logged; the loader
            // stays as showLoader left it.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Reads totalCount from the first row of orderVoLists, which callers ensure is non-empty.
     * totalCount() is a Double, so dividing by 50 keeps the fraction: 120 gives 2.4 and ceil makes
     * 3 pages. A null or non-positive count leaves TOTAL_PAGES unchanged.
     */
    private void getToTalPagesOfOnGoingOrder() {


        GetRmcOrdersByUserIdQuery.OrderVoList OnGoingOrder;

        OnGoingOrder = orderVoLists.get(0);

        if (OnGoingOrder != null && OnGoingOrder.totalCount() != null && OnGoingOrder.totalCount() > 0) {

            double pagesCount = OnGoingOrder.totalCount() / 50;

            TOTAL_PAGES = (int) Math.ceil(pagesCount);

            MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + OnGoingOrder.totalCount());
            MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);

        }

    }

    /**
     * Same rule for the dispatched list, taken from the first row of dispatchedOrderVOList: a
     * totalCount of exactly 50 gives 1 page, so the first answer already marks the last page,
     * while 51 gives 2.
     */
    private void getToTalPagesOfOnDispatchedOrder() {




        GetRmcOrdersByUserIdQuery.OrderVoList OnDispatchedOrder;

        OnDispatchedOrder = dispatchedOrderVOList.get(0);

        if (OnDispatchedOrder != null && OnDispatchedOrder.totalCount() != null && OnDispatchedOrder.totalCount() > 0) {

            double pagesCount = OnDispatchedOrder.totalCount() / 50;

            TOTAL_PAGES = (int) Math.ceil(pagesCount);

            MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + OnDispatchedOrder.totalCount());
            MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, " Current Page->" + currentPage);

        }

    }


    private void getToTalPagesOfOnDraftOrder() {
        // Dividing by 50.0 keeps the fraction whatever numeric type totalCount has: 101 drafts
        // give 2.02, rounded up to 3 pages; a null first row or a missing count leaves TOTAL_PAGES
        // as it was.
        final GetDraftsOrdersByUserIdNewQuery.OrderVoList ordersByUserId = draftsOrderVOList.get(0);
        if (ordersByUserId != null) {
            if (ordersByUserId.totalCount() != null && ordersByUserId.totalCount() > 0) {
                // 50 orders per page
                TOTAL_PAGES = (int) Math.ceil(ordersByUserId.totalCount() / 50.0);
                MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + ordersByUserId.totalCount());
                MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
                MyLog.showLogE(TAGG, "Current Page->" + currentPage);
            }
        }
    }

    private void getToTalPagesOfOnFavouriteOrder() {
        // Same 50-per-page rule for favourites: 49 rows give 1 page and 51 give 2, read from the
        // first row of favouritesOrderVOList.
        final GetFavouritesOrdersByUserIdNewQuery.OrderVoList ordersByUserId = favouritesOrderVOList.get(0);
        if (ordersByUserId != null) {
            if (ordersByUserId.totalCount() != null && ordersByUserId.totalCount() > 0) {
                MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + ordersByUserId.totalCount());
                TOTAL_PAGES = (int) Math.ceil(ordersByUserId.totalCount() / 50.0);
                MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
                MyLog.showLogE(TAGG, "Current Page->" + currentPage);
            }
        }
    }

    /**
     * Same flow as loadOngoingOrders with orderStatus DISPATCHED: pageNumber is the page sent,
     * while the footer and last-page checks use the currentPage field, so callers keep the two
     * equal. After each online answer ContainerActivity also receives the adapter's full row list.
     */
    public void loadDispatchedOrders(final boolean loadFirstPage, String dashboardFlag, String searchFlag, int pageNumber, String sortBy) {
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        MyLog.showLogE(TAGG, "loadDispatchedOrders=,loadFirstPage=" + loadFirstPage + ",flag=" + dashboardFlag + ",serachFlag=" + searchFlag +
                ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        showLoader();
        try {
            int finalPageNumber = pageNumber;

            if (pageNumber==0){
                recOrderList.setVisibility(View.GONE);
            }
            // Variable-free query used only as the key for the store write in the callbacks.
            getDispatchedOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery.builder().build();
            // Connected devices query the network, offline ones the cache, with identical
            // variables in both branches.
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery
                        .builder()
                        .orderStatus("DISPATCHED")
                        .searchFlag(searchFlag)
                        .sortBy(sortBy)
                        .pageNo(finalPageNumber)
                        .sapCode(sapCode)
                        .dashboardFlag(dashboardFlag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> responseDispatched) {
                                // The whole handler is wrapped in try, so an exception while
                                // reading the answer or updating state is logged instead of being
                                // thrown from onResponse.
                                try {
                                    AppConstants.dashboardFlag = null;
                                    if (responseDispatched.data() != null) {
                                        if (responseDispatched.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = responseDispatched.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // A fresh copy of this answer's page, as in
                                                        // loadOngoingOrders, so the adapter never receives
                                                        // the generated response's own list.
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        if (loadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapterNewRmc.setDataSets(dispatchedOrderVOList);

                                                                // Example: TOTAL_PAGES of 2 adds the footer after
                                                                // page 0 and marks the last page after page 1;
                                                                // TOTAL_PAGES of 1 marks it at once.
                                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                    if (dispatchedOrderAdapterNewRmc != null)
                                                                        dispatchedOrderAdapterNewRmc.addLoadingFooter();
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
                                                            // Later pages remove the footer, clear isLoading,
                                                            // append any rows and then decide again between
                                                            // footer and last page.
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        // The field then tracks the adapter's full list from
                                                        // getRetailerLists, which the delivery, rating and
                                                        // tracking handlers index by adapter position.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();

                                                        // ContainerActivity receives the same full list; the
                                                        // offline branch below updates only the fragment
                                                        // field and the adapter.
                                                        if (activity != null && activity instanceof ContainerActivity) {
                                                            ((ContainerActivity) activity).setDispatchedOrderVOListRMC(dispatchedOrderAdapterNewRmc.getRetailerLists());
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (loadFirstPage) {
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
                                                        if (loadFirstPage) {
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
                                                    if (loadFirstPage) {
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
                                                if (loadFirstPage) {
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

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a network failure the list is left as it was; only the first
                                // page shows the no-data text, and a later page is asked for
                                // again on the next scroll.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        currentPage -= 1;
                                        isLoading = false;
                                    }
                                });
                            }
                        });
            } else {
                // Cache-only read with the same variables as the online request; the answer
                // handling below matches the online branch except that ContainerActivity is not
                // updated.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery
                        .builder()
                        .orderStatus("DISPATCHED")
                        .searchFlag(searchFlag)
                        .sortBy(sortBy)
                        .pageNo(finalPageNumber)
                        .sapCode(sapCode)
                        .dashboardFlag(dashboardFlag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> responseDispatched) {
                                try {
                                    AppConstants.dashboardFlag = null;
                                    if (responseDispatched.data() != null) {
                                        if (responseDispatched.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = responseDispatched.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        if (loadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapterNewRmc.setDataSets(dispatchedOrderVOList);

                                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                    if (dispatchedOrderAdapterNewRmc != null)
                                                                        dispatchedOrderAdapterNewRmc.addLoadingFooter();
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
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (loadFirstPage) {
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
                                                        if (loadFirstPage) {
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
                                                    if (loadFirstPage) {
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
                                                if (loadFirstPage) {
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

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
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
     * Drafts use GetDraftsOrdersByUserIdNewQuery with no order status or dashboard flag; the page
     * number is sent as a String and the SAP code comes from preferences.getSapCode(). Neither
     * failure path rolls back currentPage or isLoading.
     */
    public void loadDraftsOrders(final boolean loadFirstPage, String searchFlag, int pageNumber, String sortOrder) {
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        MyLog.showLogE(TAGG, "loadDraftsOrders=" + "," + "loadFirstPage=" + loadFirstPage + "," + "serachFlag=" + searchFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + sortOrder);

        showLoader();
        // Page 0 hides the list until the answer makes it visible, as in the other loaders.
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // Variable-free query used only as the store key for the drafts page received.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().searchFlag(searchFlag).sortBy(sortOrder).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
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
                                            // A fresh list is made here from this answer's page, so rows from
                                            // an earlier page, or from another page's answer that came in
                                            // before this ran, are never re-added by addAll.
                                            draftsOrderVOList = new ArrayList<>(page);
                                            if (loadFirstPage) {
                                                if (draftsOrderVOList.size() > 0) {
                                                    getToTalPagesOfOnDraftOrder();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                    //Pagination
                                                    if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.addLoadingFooter();
                                                        }
                                                    } else isLastPage = true;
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
                                                isLoading = false;
                                                if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                    draftsOrderAdapter.addAll(draftsOrderVOList);
                                                }
                                                if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                    if (draftsOrderAdapter != null) {
                                                        draftsOrderAdapter.addLoadingFooter();
                                                    }
                                                } else isLastPage = true;
                                            }
                                            // Drafts rows are re-read from the adapter after each
                                            // answer, like the other lists, so the field holds
                                            // every loaded page.
                                            if (draftsOrderVOList != null) {
                                                draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                            }
                                        });
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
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
                                            if (loadFirstPage) {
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
                                        if (loadFirstPage) {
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
                                    if (loadFirstPage) {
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
                        hideLoader();
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) {
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                // Cache-only drafts read with the same variables; the handling below repeats the
                // online branch.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().sortBy(sortOrder).searchFlag(searchFlag).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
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
                                            if (loadFirstPage) {
                                                if (draftsOrderVOList.size() > 0) {
                                                    getToTalPagesOfOnDraftOrder();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                    //Pagination
                                                    if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.addLoadingFooter();
                                                        }
                                                    } else isLastPage = true;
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
                                                isLoading = false;
                                                if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                    draftsOrderAdapter.addAll(draftsOrderVOList);
                                                }
                                                if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                    if (draftsOrderAdapter != null) {
                                                        draftsOrderAdapter.addLoadingFooter();
                                                    }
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
                                                if (loadFirstPage) {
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
                                            if (loadFirstPage) {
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
                                        if (loadFirstPage) {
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
                                    if (loadFirstPage) {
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
                        hideLoader();
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) {
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
    }

    public void hideLoader() {
        // The loader is only ever shown while currentPage is 0, so later pages return at once; the
        // change is posted to the UI thread because it is also called from AppSync callbacks, and
        // an exception from a null activity is caught and logged.
        if (currentPage != 0) {
            return;
        }
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        // First page only; later pages rely on the adapter's loading footer added by the load
        // callbacks.
        if (currentPage != 0) {
            return;
        }
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Same flow as loadDraftsOrders for GetFavouritesOrdersByUserIdNewQuery, and
     * onFavouriteFavourites calls it with page 0 after each toggle. Failures only log and, on a
     * first load, show the no-data text; isLoading is left set.
     */
    public void loadFavouritesOrders(boolean loadFirstPage, String serachFlag, int pageNumber, String sortBy) {
        if (pageNumber < 0) pageNumber = 0;

        showLoader();

        MyLog.showLogE(TAGG, "loadFavouritesOrders=,loadFirstPage=" + loadFirstPage + ",serachFlag=" + serachFlag + ",pageNumber=" +
                pageNumber + ",sortBy=" + sortBy);
        if (pageNumber == 0)
            recOrderList.setVisibility(View.GONE);
        // Variable-free query used only as the store key for the favourites page received.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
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
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    // A fresh list is built here from this answer's page, so items
                                                    // from earlier pages, or from another page's answer that came in
                                                    // before this ran, are never mixed into this page's list.
                                                    favouritesOrderVOList = new ArrayList<>(page);
                                                    if (loadFirstPage) {

                                                        if (favouritesOrderVOList.size() > 0) {

                                                            getToTalPagesOfOnFavouriteOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            // Example: 120 favourites give TOTAL_PAGES 3, so
                                                            // pages 0 and 1 add the footer and page 2 sets
                                                            // isLastPage, which also stops this tab's
                                                            // loadMoreItems.
                                                            if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else
                                                                isLastPage = true;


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
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }

                                                        if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else
                                                            isLastPage = true;

                                                    }
                                                    // The field is re-pointed at the adapter's full data
                                                    // set so onFavouriteFavourites indexes the same rows
                                                    // the user taps.
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();

                                                });
                                            } else {
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {

                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();

                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();

                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {

                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });

                            }
                        });

            } else {

                // Cache-only favourites read with the same variables; the handling below repeats
                // the online branch.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder().
                        sortBy(sortBy).
                        searchFlag(serachFlag)
                        .pageNo(String.valueOf(pageNumber)).
                                sapCode(preferences.getSapCode())
                        .build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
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

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    favouritesOrderVOList = new ArrayList<>(page);
                                                    if (loadFirstPage) {

                                                        if (favouritesOrderVOList.size() > 0) {

                                                            getToTalPagesOfOnFavouriteOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);

                                                            if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else
                                                                isLastPage = true;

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
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }

                                                        //If current page reach the last page, then prevent paging.
                                                        if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else
                                                            isLastPage = true;

                                                    }
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
                                                });
                                            } else {
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {

                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();

                                    try {
                                        activity.runOnUiThread(() -> {

                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }

                            }


                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                MyLog.showLogE("error", e.getMessage());

                                activity.runOnUiThread(() -> {

                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        });
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    @Override
    public void onFavouriteOngoing(int pos, boolean isFav) {

        boolean isDefer = false;
        try {
            // A null isDefer on the row is sent as false.
            if (orderVoLists.get(pos).isDefer() != null)
                isDefer = orderVoLists.get(pos).isDefer();

            if (mAWSAppSyncClient == null)
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            UpdateOrderStatusNewMutation mutation = UpdateOrderStatusNewMutation.builder()
                    .orderId(orderVoLists.get(pos).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isDelivered(orderVoLists.get(pos).delivered())
                    .diNo(orderVoLists.get(pos).deliveryDetails().diNo())
                    .isFavourite(isFav)
                    .isDefer(isDefer)
                    .build();
            // On an answer with data, a toast reports the new state and only row pos is rebuilt
            // with the new flag, so the list is not reloaded and the loaded pages and scroll
            // position stay.
            mAWSAppSyncClient.mutate(mutation)
                    .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                            if (response.data() != null) {

                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (isFav) {
                                            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT);
                                            toast.show();
                                        } else {
                                            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT);
                                            toast.show();
                                        }
                                        if (onGoingOrderAdapter != null)
                                            updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, pos, isFav);
                                    }
                                });

                            }

                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            AppConstants.dismissLoader(activity);
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public void dataPass(int position, int type) {
        MyLog.showLogE(TAGG, "dataPass");
        if (type == 10) {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        } else if (type == 11) {
            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderAdapterNewRmc.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
            }
        } else if (type == 13) {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }
        // Only after a search row has been opened does position act as a row count and drive the
        // no-data text through updateText.
        if (isSerachEnable){
            updateText(position);
        }
    }

    /**
     * Confirms the share; the positive button runs shareOrderData for position, the negative one
     * only dismisses, and the dialog cannot be cancelled by back or an outside tap.
     */
    private void showOrderShareDialog(String message, int position, boolean isDispatched) {
        new AlertDialog.Builder(activity)
                .setTitle(message)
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

    @Override
    public void onShareClick(int position, boolean isDispatched) {
        // Every share tap passes through the same dialog with an empty title; shareOrderData then
        // picks the list from callSource, not from isDispatched.
        showOrderShareDialog("", position, true);
    }

    /**
     * Builds a plain-text summary of the order at position from the list matching callSource and
     * opens the system share chooser. Each line is added only when its value is non-empty, so a
     * missing field just drops its line; drafts and favourites have no branch and share only the
     * header, dealer and company lines.
     */
    private void shareOrderData(int position) {
        String title = null;
        String orderId = null;
        String productName = null;
        String qty = null;
        String shippingLocationValue = null;
        String sapCodeSelectedMemberType = "";
        String companyName = "";
        String orderType = "";
        MyLog.showLogE(TAGG, "onShareClick=" + position);

        try {
            if (activity == null) {
                return;
            }
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    sapCodeSelectedMemberType = preferences.getSapCodeSelectedMemberType("");
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }
            StringBuilder retailerAppended = new StringBuilder();
            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                // A position outside the list leaves every order field null, so only the header,
                // dealer and company lines are shared.
                if (orderVoLists != null && orderVoLists.size() > position) {
                    title = activity.getResources().getString(R.string.share_ongoing_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList data = orderVoLists.get(position);
                    if (data != null) {
                        if (data.orderIdSAP() != null) {
                            orderId = "#" + data.orderIdSAP();
                        } else {
                            orderId = "";
                        }

                        if (data.productAlias() != null) {
                            productName = data.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        // Quantity is the sum of all detail quantities, skipping nulls: details of
                        // 10.0 and 5.5 give "15.5 " followed by the MT label.
                        double count = 0;
                        if (data != null) {
                            if (data.orderDetails() != null) {
                                List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetails = data.orderDetails();
                                for (int i = 0; i < orderDetails.size(); i++) {
                                    GetRmcOrdersByUserIdQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (orderDetail.quantity() != null) {
                                            count = count + orderDetail.quantity();
                                        }
                                        // Retailer names are joined with commas: the first detail
                                        // adds no comma and every later one adds a leading comma,
                                        // so details Self, A and B give "Self,A,B"; a non-self
                                        // detail with an empty retailer name adds nothing.
                                        if (i == 0) {
                                            if (orderDetail.selfOrder()) {
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                    retailerAppended.append(orderDetail.retailerName());
                                                }
                                            }
                                        } else if (i > 0 && i != orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(orderDetail.retailerName());
                                                }
                                            }
                                        } else if (i == orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(orderDetail.retailerName());
                                                }
                                            }
                                        }
                                    }
                                }
                                orderType = retailerAppended.toString();
                            }
                            MyLog.showLogE(TAGG, "Ongoing Count=" + count);
                            qty = count + " " + activity.getResources().getString(R.string.label_mt_value);
                            if (data.shippingLocationValue() != null) {
                                shippingLocationValue = data.shippingLocationValue();
                            } else {
                                shippingLocationValue = activity.getResources().getString(R.string.not_available);
                            }
                        }
                    }
                }

            } else if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    title = activity.getResources().getString(R.string.share_dispatch_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList data = dispatchedOrderVOList.get(position);
                    if (data != null) {
                        if (data.orderIdSAP() != null) {
                            orderId = "#" + data.orderIdSAP();
                        } else {
                            orderId = "";
                        }
                        if (data.productAlias() != null) {
                            productName = data.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        // Dispatched orders share dispatcheQTY with the MT label instead of
                        // summing detail quantities; a null value drops the quantity line.
                        if (data.dispatcheQTY() != null) {
                            qty = data.dispatcheQTY() + " " + activity.getResources().getString(R.string.label_mt_value);
                        } else {
                            qty = "";
                        }
                        if (data.shippingLocationValue() != null) {
                            shippingLocationValue = data.shippingLocationValue();
                        } else {
                            shippingLocationValue = activity.getResources().getString(R.string.not_available);
                        }
                        if (data != null) {
                            if (data.orderDetails() != null) {
                                // Same comma join as the ongoing branch, here over the dispatched
                                // order's details.
                                for (int i = 0; i < data.orderDetails().size(); i++) {
                                    List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetails = data.orderDetails();
                                    GetRmcOrdersByUserIdQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (i == 0) {
                                            if (orderDetail.selfOrder()) {
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                    retailerAppended.append(orderDetail.retailerName());
                                                }
                                            }
                                        } else if (i > 0 && i != orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(orderDetail.retailerName());
                                                }
                                            }
                                        } else if (i == orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(orderDetail.retailerName());
                                                }
                                            }
                                        }
                                    }
                                }
                                orderType = retailerAppended.toString();
                            }
                        }
                    }
                }
            }
            if (activity != null) {
                StringBuilder appendedString = new StringBuilder();
                // This header line is always added first, ahead of the title and order fields.
                if (!TextUtils.isEmpty("Example Orders app")) {
                    appendedString.append("Example Orders app");
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(title)) {
                    appendedString.append(title);
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    appendedString.append(activity.getResources().getString(R.string.share_order_id));
                    appendedString.append(orderId);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(productName)) {
                    appendedString.append(activity.getResources().getString(R.string.share_product_name));
                    appendedString.append(productName);
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(qty)) {
                    appendedString.append(activity.getResources().getString(R.string.share_quantity));
                    appendedString.append(qty);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(shippingLocationValue)) {
                    appendedString.append(activity.getResources().getString(R.string.share_ship_to));
                    appendedString.append(shippingLocationValue);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(sapCodeSelectedMemberType)) {
                    appendedString.append(activity.getResources().getString(R.string.share_dealer_code));
                    appendedString.append(sapCodeSelectedMemberType);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(companyName)) {
                    appendedString.append(activity.getResources().getString(R.string.share_comapany_name));
                    appendedString.append(companyName);
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    appendedString.append(activity.getResources().getString(R.string.share_order_type));
                    appendedString.append(orderType);
                    appendedString.append("\n");
                }
                if (TextUtils.isEmpty(appendedString.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                try {
                    // ACTION_SEND with text/plain lets the user pick any app that accepts text; an
                    // ActivityNotFoundException, raised when nothing can handle it, shows the
                    // WhatsApp error text.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, appendedString.toString());
                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                } catch (ActivityNotFoundException ae) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                }
            }
        } catch (Exception e) {
            // Any other failure while building the text prints the trace and shows a generic share
            // error.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    @Override
    public void onFavouriteFavourites(int position, boolean isFromFavourite) {
        boolean diValue;
        // A null isDefer is sent as false.
        if (favouritesOrderVOList.get(position).isDefer() != null) {
             diValue = favouritesOrderVOList.get(position).isDefer();
        }else{
             diValue = false;
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        final UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder().orderId(
                favouritesOrderVOList.get(position).orderIdSAP()).sapCode(preferences.getSapCode()).
                isDelivered(favouritesOrderVOList.get(position).delivered()).isDefer(diValue)
                .diNo(favouritesOrderVOList.get(position).deliveryDetails().diNo()).isFavourite(isFromFavourite)
                .build();
        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFromFavourite) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }
                            loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, 0, "date");
                        }
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure the list is left as it was; only the stack trace is printed.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }


    @Override
    public void onItrackClick(int position) {
        String[] PERMISSIONS = {
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION

        };
        PermissionHandler permissionHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                // Each value stays null when the order lacks it, and the null is still put into
                // the bundle.
                String orderNumber = null, diNumber = null, vehicleNumber =null, driverName = null, driverNumber = null;
                if (dispatchedOrderVOList.get(position).orderIdSAP() != null){
                    orderNumber = dispatchedOrderVOList.get(position).orderIdSAP();
                }
                if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null){
                    diNumber = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
                }
                if (dispatchedOrderVOList.get(position).vehicleDetail() != null){
                    if (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null){
                        vehicleNumber = dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber();
                    }
                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null){
                        driverName = dispatchedOrderVOList.get(position).vehicleDetail().driverName();
                    }
                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null){
                        driverNumber = dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber();
                    }

                }

                // The tracking screen receives the order number, DI number, vehicle number, driver
                // name and driver mobile under these keys in one bundle.
                Intent intent = new Intent(activity, iTrackRmcActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", orderNumber);
                bundle.putString("diNumber",diNumber);
                bundle.putString("vehicleNumber", vehicleNumber);
                bundle.putString("driverName", driverName);
                bundle.putString("driverMobileNumber", driverNumber);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();

            }
        };
        String rationale = "Please provide Call,Storage, & Location Permission";
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, PERMISSIONS, rationale, options, permissionHandler);
    }



    @Override
    public void onFavouriteDispatched(int position, boolean isFavourite) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        AppConstants.showLoader(activity);
        // A null isDefer counts as false.
        boolean isDefer= dispatchedOrderVOList.get(position).isDefer()!=null?dispatchedOrderVOList.get(position).isDefer():false;
        UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder().
                orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(preferences.getSapCode()).isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo()).isFavourite(isFavourite).isDefer(isDefer).build();

        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {
                        if (isFavourite) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                        }

                        loadDispatchedOrders(true, null, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                    });


                }
            }

            @Override
            public void onFailure(@Nonnull final ApolloException e) {
                // A failure closes the global loader and leaves the row and list unchanged.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();


            }
        });
    }

    @Override
    public void onDispatchedRatingChanged(int position, float rating) {
        if (rating == 0) {
            lowRatingFeedback(position, 1f);
        } else if (rating <= 3) {
            lowRatingFeedback(position, rating);
        } else {
            showConfirmationPopup(position, rating, null, null);
        }


    }

    @Override
    public void onDeliveryConfirmed(final int position, final boolean delivered) {

        MyLog.showLogE(TAGG, "position=" + position);
        try {

            String message = "";
            boolean reasonVisibility = false;
            List<String> reasonStringList = new ArrayList<>();
       if(dispatchedOrderVOList.get(position).feedbackDetail()!=null)     MyLog.showLogE(TAGG, "onDeliveryConfirmed rating=" + dispatchedOrderVOList.get(position).feedbackDetail().rating());
            if (dispatchedOrderVOList.get(position).orderDetails() != null && dispatchedOrderVOList.get(position).orderDetails().size() > 0) {
                for (int i = 0; i < dispatchedOrderVOList.get(position).orderDetails().size(); i++) {

                    if (!dispatchedOrderVOList.get(position).orderDetails().get(i).selfOrder()) {
                        if (dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd() != null && !dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd()) {
                            reasonVisibility = true;
                            if (dispatchedOrderVOList.get(position).orderDetails().get(i).quantity() != null) {
                                reasonStringList.add(AppConstants.getFormattedQty(dispatchedOrderVOList.get(position).orderDetails().get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + dispatchedOrderVOList.get(position).orderDetails().get(i).retailerName() + " retailer ");


                            }
                        }
                    }
                }
            }
            // Two reasons give "The <first>and <second>, do you still want to confirm the sales";
            // because each reason ends with a space, the text reads "retailer and". With three,
            // the middle one is joined with a comma.
            if (reasonStringList.size() > 1) {
                for (int i = 0; i < reasonStringList.size(); i++) {
                    if (i == 0) {
                        message = "The " + reasonStringList.get(i);
                    } else if (i == reasonStringList.size() - 1) {
                        message = message + "and " + reasonStringList.get(i) + ", do you still want to confirm the sales";
                    } else {
                        message = message + "," + reasonStringList.get(i);
                    }

                }
            } else if (reasonStringList.size() == 1) {
                message = "The " + reasonStringList.get(0) + ", do you still want to confirm the sales";

            }

            // reasonVisibility is also set when an undelivered detail has a null quantity; if no
            // reason text was collected, the dialog then shows an empty message.
            if (reasonVisibility) {
                showDealerStaffDialog(message, position, delivered);

            } else {
                showDealerStaffDialog("Do you want to confirm this sales", position, delivered);


            }


        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }

    /**
     * Yes confirms with isDefer false; No only closes. The dialog cannot be cancelled by back or
     * an outside tap.
     */
    private void showDealerStaffDialog(String message, int position, boolean delivered) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        deliveryConfirm(position, delivered, false);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    /**
     * Marks the dispatched order at position as delivered or not through
     * UpdateOrderStatusNewMutation, keeping its favourite flag and sending sapCode, DI number and
     * incoTerm. A rating already stored on the order decides what follows on success: a read-only
     * rating dialog and a local row update, or the rating dialog for a new rating.
     */
    private void deliveryConfirm(final int position, final boolean delivered, boolean isDefer) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        if (dispatchedOrderVOList == null) return;


        String diNo = null;
        // The DI number is null when deliveryDetails or its diNo is missing; incoTerm below is
        // read only when deliveryDetails is present and is otherwise null.
        diNo = dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null ? dispatchedOrderVOList.get(position).deliveryDetails().diNo() : null;
        String incoTerm = dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position) != null ? dispatchedOrderVOList.get(position).incoTerm() : null;

        //for auto rating
        int finalRating = dispatchedOrderVOList.get(position).feedbackDetail() != null ? dispatchedOrderVOList.get(position).feedbackDetail().rating().intValue() : 0;


        // An empty invoice number makes both rating dialogs use their generic text instead of the
        // invoice-number format.
        String finalInvoiceNumber = dispatchedOrderVOList.get(position).invoiceNumber() != null ? dispatchedOrderVOList.get(position).invoiceNumber() : "";
        MyLog.showLogE(TAGG,"deliveryConfirm invoiceNumber = "+finalInvoiceNumber);
        AppConstants.showLoader(activity);
        String finalDiNo = diNo;
        UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder().
                orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(sapCode).diNo(diNo).incoTerm(incoTerm).isDelivered(delivered).isDefer(isDefer).isFavourite(dispatchedOrderVOList.get(position).favourite())
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {

                AppConstants.dismissLoader(activity);

                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {

                        MyLog.showLogE(TAGG, "Inside rating = " + finalRating);
                        MyLog.showLogE(TAGG, "Inside finalInvoiceNumber = " + finalInvoiceNumber);

                        try {
                            if (finalRating > 0) {
                                // The row is rebuilt with the new delivered value, isDefer false
                                // and the stored rating, so the adapter shows both at once.
                                alreadyRatingGiven(finalRating, finalInvoiceNumber);
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, position, delivered, false, finalRating);
                            } else {

                                // orderId and dispatchSource here are the fragment fields, not
                                // values taken from the row.
                                showRatingDialog(position, orderId, finalDiNo, finalInvoiceNumber, dispatchSource);
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());

                        }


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
     * Shows the stored rating in a display-only bar: clicking, focus and press are disabled and
     * the bar is set as an indicator. The text includes the invoice number when there is one; back
     * or an outside tap closes the dialog.
     */
    private void alreadyRatingGiven(int rating, String invoiceNumber) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar alreadyGivenRatingView = dialog.findViewById(R.id.alreadyDispatchRatingRating);
        TextView ratingText=dialog.findViewById(R.id.textView);
        MyLog.showLogE(TAGG, "alreadyRatingGiven invoiceNumber="+invoiceNumber);

        if(!TextUtils.isEmpty(invoiceNumber))
        {
            ratingText.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice),invoiceNumber));

        }else
        {
            ratingText.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        alreadyGivenRatingView.setRating(rating);

        alreadyGivenRatingView.setClickable(false);
        alreadyGivenRatingView.setEnabled(false);
        alreadyGivenRatingView.setFocusable(false);
        alreadyGivenRatingView.setPressed(false);

        alreadyGivenRatingView.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }


    }

    private void showRatingDialog(int position, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        // Opens the non-cancellable ePOD acknowledgement dialog with an empty rating bar. A rating
        // of 3 or less reveals the feedback panel inside the same dialog and wires its submit
        // button through lowRatingFeedbackNew; a higher rating hides the panel and opens the
        // confirmation popup. Only sendFeedbackNew closes this dialog, after a successful send.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
        TextView ratingText=dialog.findViewById(R.id.textView_Invoice_Number);

        MyLog.showLogE(TAGG, "showRatingDialog invoiceNumber="+invoiceNumber);

        if(!TextUtils.isEmpty(invoiceNumber))
        {
            ratingText.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice),invoiceNumber));

        }else
        {
            ratingText.setText(activity.getResources().getString(R.string.epod_submitted));
        }


        MyLog.showLogE(TAGG, "Open Dialog box" + position + orderId + diNo + invoiceNumber + dispatchSource);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                // isShown ignores rating changes fired while the bar is not on screen.
                if(simpleRatingBar.isShown())
                {

                    MyLog.showLogE(TAGG, "In Method isShown" + rating);

                    if(rating==0)
                    {
                        // A zero rating is raised to 1 before the feedback is wired, so the rating
                        // sent is never 0, which sendFeedbackNew would drop without a request.
                        rating=1;
                        lowRatingFeedbackNew(dialog, position, 1f, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    }
                    else if (rating <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        lowRatingFeedbackNew(dialog, position, rating, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else {
                        ePodFeedbackView.setVisibility(View.GONE);

                        showConfirmationPopup(position, rating, null, null);

                    }

                    if (rating <= 3) {
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                        lowRatingFeedbackNew(dialog, position, rating, orderId, diNo, invoiceNumber, dispatchSource);
                    } else {
                        ePodFeedbackView.setVisibility(View.GONE);

                        showConfirmationPopup(position, rating, null, null);

                    }
                }

            }
        });

        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();


    }

    /**
     * Asks whether to submit a high rating. Done closes the popup and sends the rating through
     * sendFeedback with no reason or comment; Cancel rebuilds the row with rating 0, which keeps
     * its existing feedback detail, and refreshes the adapter.
     */
    public void showConfirmationPopup(int position, float rating, String submittedBy, Object utclFile) {

        Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_rating_submit);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnCancel = (Button) dialogLogout.findViewById(R.id.btnCancel);
        Button btnDone = (Button) dialogLogout.findViewById(R.id.btnDone);
        TextView txtTitle = (TextView) dialogLogout.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialogLogout.findViewById(R.id.txtMessage);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(position) != null && dispatchedOrderVOList.size() > position) {
                    MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                    boolean isDelivered = dispatchedOrderVOList.get(position).delivered();
                    updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList,
                            position, isDelivered, false, 0);
                    dispatchedOrderAdapterNewRmc.notifyDataSetChanged();

                }
                dialogLogout.dismiss();

            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();

                sendFeedback(position, rating, null, null);
            }
        });


        // These later calls replace the setCancelable(false) above, so back or an outside tap
        // closes the popup without the Cancel button's row rebuild.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }

    }

    private void lowRatingFeedbackNew(Dialog dialogFeedback, int position, float rating, String orderId, String diNo, String invoiceNumber,String dispatchSource) {
        // Prepares the low-rating panel inside the ePOD dialog: clears option, starts loading the
        // reason buttons and sets the submit rule. With neither a reason nor a comment a prompt
        // appears; a trimmed comment of 1 to 3 characters is refused; otherwise sendFeedbackNew
        // runs. Example: "ok" is refused, "late delivery" passes.
        try {
            option = null;
            getFeedBackOption(dialogFeedback);
            Button btnSubmitFeedbackLowRating = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText editText_cancelComment = dialogFeedback.findViewById(R.id.edtComments);
            btnSubmitFeedbackLowRating.setOnClickListener(v -> {
                String driverComments = editText_cancelComment.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(driverComments)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(driverComments)) {
                    // option becomes "Others" before the length check, so it stays "Others" if the
                    // comment is then refused and the user submits again.
                    if (option == null)
                        option = "Others";
                    if (!TextUtils.isEmpty(driverComments) && driverComments.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedbackNew(dialogFeedback, position, rating, option, driverComments, orderId, diNo, invoiceNumber,dispatchSource);
                    }
                }
            });
        } catch (Exception se) {
            MyLog.showLogE("error", se.getMessage());
        }
    }

    /**
     * Rebuilds the favourites row at position with isFavourite in the favourite slot and every
     * other field copied, then hands the whole list to setDataSets. Generated response rows are
     * rebuilt through their full constructor rather than edited.
     */
    private void updateListItemOnFavourite(FavouritesOrderAdapterNew adapterNew, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVolist, int position, boolean isFavourite) {
        try {
            if (favouritesOrderVolist != null) {
                if (favouritesOrderVolist.get(position) != null) {
                    if (favouritesOrderVolist.size() > position) {
                        MyLog.showLogE(TAGG, "updateListItemOnFavourite called");
                        GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVoList = favouritesOrderVolist.get(position);
                        String __typename =  orderVoList.__typename();
                        String responseMessage =  orderVoList.responseMessage();
                        String orderId =   orderVoList.orderId();
                        String orderIdSAP =  orderVoList.orderIdSAP();
                        String productType =  orderVoList.productType();
                        String productAlias =  orderVoList.productAlias();
                        String productUnit =  orderVoList.productUnit();
                        String shippingLocation =  orderVoList.shippingLocation();
                        String shippingLocationValue =  orderVoList.shippingLocationValue();
                        Boolean delivered =  orderVoList.delivered();
                        String invoiceNumber =  orderVoList.invoiceNumber();
                        String orderStatus =  orderVoList.orderStatus();
                        String userId =  orderVoList.userId();
                        GetFavouritesOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails =  orderVoList.orderStatusDetails();
                        List<GetFavouritesOrdersByUserIdNewQuery.OrderDetail> orderDetail =  orderVoList.orderDetails();
                        List<GetFavouritesOrdersByUserIdNewQuery.Document> documents =  orderVoList.documents();
                        GetFavouritesOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail =  orderVoList.feedbackDetail();
                        GetFavouritesOrdersByUserIdNewQuery.VehicleDetail vehicleDetail =  orderVoList.vehicleDetail();
                        GetFavouritesOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails =  orderVoList.deliveryDetails();
                        String dispatchSource =  orderVoList.dispatchSource();
                        String incoTerm =  orderVoList.incoTerm();
                        String role =  orderVoList.role();
                        Double dispatcheQTY =  orderVoList.dispatcheQTY();
                        String invoiceDate =  orderVoList.invoiceDate();
                        Double totalCount =  orderVoList.totalCount();
                        Boolean isFav =  orderVoList.isFav();
                        Boolean isDefer =  orderVoList.isDefer();
                        String shipFromName =  orderVoList.shipFromName();
                        Double totalOrderQuantity =  orderVoList.totalOrderQuantity();
                        Double pendingQuantity =  orderVoList.pendingQuantity();
                        String gpsStatus =  orderVoList.gpsStatus();
                        String detentionTime =  orderVoList.detentionTime();
                        favouritesOrderVolist.set(position, new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, isFavourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "","",""));
                        adapterNew.setDataSets(favouritesOrderVolist);
                        MyLog.showLogE(TAGG, "updateListItem Fav");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same rebuild for an ongoing row: only the favourite slot takes isFavourite, while isFav is
     * copied from the old row, and the adapter receives both the list and the new row through
     * updateOriginalList.
     */
    private void updateListItemOnGoing(OnGoingOrderAdapterNewRmc adapterNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> ongoingOrderVoList, int position, boolean isFavourite) {
        try {
            if (ongoingOrderVoList != null) {
                if (ongoingOrderVoList.get(position) != null) {
                    if (ongoingOrderVoList.size() > position) {
                        MyLog.showLogE(TAGG, "updateListItemOngoing called");
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = ongoingOrderVoList.get(position);
                        String __typename =  orderVoList.__typename();
                        String responseMessage =  orderVoList.responseMessage();
                        String orderId =  orderVoList.orderId();
                        String orderIdSAP =  orderVoList.orderIdSAP();
                        String productType =  orderVoList.productType();
                        String productAlias =  orderVoList.productAlias();
                        String productUnit =  orderVoList.productUnit();
                        String shippingLocation =  orderVoList.shippingLocation();
                        String shippingLocationValue =  orderVoList.shippingLocationValue();
                        Boolean delivered =  orderVoList.delivered();
                        String invoiceNumber =  orderVoList.invoiceNumber();
                        String orderStatus =  orderVoList.orderStatus();
                        String userId =  orderVoList.userId();
                        GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails =  orderVoList.orderStatusDetails();
                        List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetail =  orderVoList.orderDetails();
                        List<GetRmcOrdersByUserIdQuery.Document> documents =  orderVoList.documents();
                        GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail =  orderVoList.feedbackDetail();
                        GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail =  orderVoList.vehicleDetail();
                        GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails =  orderVoList.deliveryDetails();
                        String dispatchSource =  orderVoList.dispatchSource();
                        String incoTerm =  orderVoList.incoTerm();
                        String role =  orderVoList.role();
                        Double dispatcheQTY =  orderVoList.dispatcheQTY();

                        String invoiceDate =  orderVoList.invoiceDate();
                        Double totalCount =  orderVoList.totalCount();
                        Boolean isFav =  orderVoList.isFav();
                        Boolean isDefer =  orderVoList.isDefer();

                        String shipFromName =  orderVoList.shipFromName();
                        Double totalOrderQuantity =  orderVoList.totalOrderQuantity();
                        Double pendingQuantity =  orderVoList.pendingQuantity();
                        String gpsStatus =  orderVoList.gpsStatus();
                        String detentionTime =  orderVoList.detentionTime();

                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoListValue = new GetRmcOrdersByUserIdQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, isFavourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "","");
                        ongoingOrderVoList.set(position, orderVoListValue);
                        adapterNew.updateOriginalList(ongoingOrderVoList, orderVoListValue);
                        MyLog.showLogE(TAGG, "updateListItem Ongoing");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Rebuilds one dispatched row after a delivery, rating or detail-screen change and gives the
     * adapter the list and the new row. Example: rating 4 on a row with no feedback detail yields
     * a FeedbackDetail with empty strings, zero ids and rating 4.
     */
    private void updateListItem(DispatchedOrderAdapterNewRmc adapterNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVoList, int position, boolean isDelivered, boolean isDeferred, int rating) {

        try {
            if (dispatchedOrderVoList != null) {
                if (dispatchedOrderVoList.get(position) != null) {
                    if (dispatchedOrderVoList.size() > position) {
                        MyLog.showLogE(TAGG, "updateListItem called");
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = dispatchedOrderVoList.get(position);

                        String __typename =  orderVoList.__typename();
                        String responseMessage =  orderVoList.responseMessage();
                        String orderId =  orderVoList.orderId();
                        String orderIdSAP =  orderVoList.orderIdSAP();
                        String productType =  orderVoList.productType();
                        String productAlias =  orderVoList.productAlias();
                        String productUnit =  orderVoList.productUnit();
                        String shippingLocation =  orderVoList.shippingLocation();
                        String shippingLocationValue =  orderVoList.shippingLocationValue();
                        Boolean delivered = isDelivered;
                        Boolean favourite =  orderVoList.favourite();
                        String invoiceNumber =  orderVoList.invoiceNumber();
                        String orderStatus =  orderVoList.orderStatus();
                        String userId =  orderVoList.userId();
                        GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails =  orderVoList.orderStatusDetails();
                        List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetail =  orderVoList.orderDetails();
                        List<GetRmcOrdersByUserIdQuery.Document> documents =  orderVoList.documents();
                        GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail =  orderVoList.feedbackDetail();
                        // A rating of 0 keeps the row's feedback detail untouched; the cancel
                        // paths pass 0 to redraw the row with whatever feedback it already had.
                        if(rating>0) {
                            if (feedbackDetail == null)
                                feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail("", "", 0, "", rating, "", "", 0, "", "", "","");
                            else
                                feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(Utility.checkEmpty(feedbackDetail.__typename()), Utility.checkEmpty(feedbackDetail.responseMessage()), Utility.checkIntegerEmpty(feedbackDetail.feedbackId()), Utility.checkEmpty(feedbackDetail.orderIdSAP()), rating, Utility.checkEmpty(feedbackDetail.feedbackOption()), Utility.checkEmpty(feedbackDetail.feedbackComment()), Utility.checkIntegerEmpty(feedbackDetail.feedbackOptionId()), Utility.checkEmpty(feedbackDetail.diNo()), Utility.checkEmpty(feedbackDetail.sapCode()), Utility.checkEmpty(feedbackDetail.invoiceNumber()), Utility.checkEmpty(feedbackDetail.dispatchSource()));
                        }
                        GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail =  orderVoList.vehicleDetail();
                        GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails =  orderVoList.deliveryDetails();
                        String dispatchSource =  orderVoList.dispatchSource();
                        String incoTerm =  orderVoList.incoTerm();
                        String role =  orderVoList.role();
                        Double dispatcheQTY =  orderVoList.dispatcheQTY();

                        String invoiceDate =  orderVoList.invoiceDate();
                        Double totalCount =  orderVoList.totalCount();
                        Boolean isFav =  orderVoList.isFav();
                        // isDefer is overwritten with isDeferred; the cancel path passes false.
                        Boolean isDefer = isDeferred;

                        String shipFromName =  orderVoList.shipFromName();
                        Double totalOrderQuantity =  orderVoList.totalOrderQuantity();
                        Double pendingQuantity =  orderVoList.pendingQuantity();
                        String gpsStatus =  orderVoList.gpsStatus();
                        String detentionTime =  orderVoList.detentionTime();
                        // Delivered and isDefer come from the caller (isDelivered and isDeferred),
                        // favourite and isFav are copied, and feedbackDetail carries the new
                        // rating only when rating is above zero.
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoListValue = new GetRmcOrdersByUserIdQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "","");
                        dispatchedOrderVoList.set(position, orderVoListValue);
                        adapterNew.updateOriginalList(dispatchedOrderVoList, orderVoListValue);
                        MyLog.showLogE(TAGG, "updateListItem end");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone low-rating dialog for a rating chosen in the list. Cancel rebuilds the row with
     * rating 0 and isDefer false so the adapter redraws it, then closes; the other submit button
     * applies the same validation as lowRatingFeedbackNew, sends through sendFeedback and closes
     * at once, before the server answers.
     */
    private void lowRatingFeedback(int position, float rating) {
        try {
            option = null;
            Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG, "Open Rating Dialog box");
            Objects.requireNonNull(dialogFeedback.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getFeedBackOption(dialogFeedback);
            Objects.requireNonNull(dialogFeedback.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The submit and cancel pair is shown, and the single submit button used by the ePOD
            // dialog is hidden.
            dialogFeedback.findViewById(R.id.layout_submit_cancel).setVisibility(View.VISIBLE);
            Button btnSubmitFeedbackLowRating = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            btnSubmitFeedbackLowRating.setVisibility(View.GONE);
            Button btnLowRatingCancel = dialogFeedback.findViewById(R.id.btnCancelLowRatingFeedback);
            btnLowRatingCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dispatchedOrderVOList != null) {
                        if (dispatchedOrderVOList.size() > position) {
                            if (dispatchedOrderVOList.get(position) != null) {
                                MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                                Boolean delivered = dispatchedOrderVOList.get(position).delivered();
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, position, delivered, false, 0);
                            }
                        }
                    }
                    if (dialogFeedback != null)
                        dialogFeedback.dismiss();
                }
            });
            Button btnSubmitFeedbackLowRatingNew = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            EditText editText_cancelComment = dialogFeedback.findViewById(R.id.edtComments);
            btnSubmitFeedbackLowRatingNew.setOnClickListener(v -> {
                String driverComments = editText_cancelComment.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(driverComments)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(driverComments)) {
                    if (option == null)
                        option = "Others";
                    if (!TextUtils.isEmpty(driverComments) && driverComments.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedback(position, rating, option, driverComments);
                        dialogFeedback.dismiss();
                    }
                }
            });
            // These later calls make the dialog cancellable after all, so back or an outside tap
            // closes it without the Cancel button's row rebuild.
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing())
                dialogFeedback.show();
        } catch (Exception se) {
            MyLog.showLogE("error", se.getMessage());
        }
    }



    /**
     * Fills the dialog's two-column grid with one radio button per reason. Each inflate attaches
     * the row layout to the grid and returns the grid, so findViewById finds the newest button
     * only because every earlier one got a generated id right after its lookup. Example: with five
     * reasons, indexes 0 and 2 get a 25-pixel right margin and index 4 spans both columns,
     * centred.
     */
    private void prepareFeedbackOptions(Dialog dialogRating, List<FeedbackRmcOptionList> optionList) {
        RadioGroupPlus radioGroupPlus = dialogRating.findViewById(R.id.radGrpComments);
        GridLayout grpRadio = radioGroupPlus.findViewById(R.id.grdComments);
        for (int i = 0; i < optionList.size(); i++) {
            if (i == optionList.size() - 1) {
                // last option spans both grid columns
                LayoutInflater li = LayoutInflater.from(activity);
                View radioView = li.inflate(R.layout.row_low_order_rating_comment_buttons, grpRadio);
                RadioButton radioButton = radioView.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (optionList.get(i).getOptionValue() != null)
                    radioButton.setText(optionList.get(i).getOptionValue());
                // The chosen reason is kept in option by click, not read back from the radio
                // group's checked state.
                radioButton.setOnClickListener(v -> option = radioButton.getText().toString().trim());
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) radioButton.getLayoutParams();
                params.columnSpec = GridLayout.spec(0, 2);
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                radioButton.setLayoutParams(params);
            } else {
                LayoutInflater li = LayoutInflater.from(activity);
                View radioView = li.inflate(R.layout.row_low_order_rating_comment_buttons, grpRadio);
                RadioButton radioButton = radioView.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (optionList.get(i).getOptionValue() != null)
                    radioButton.setText(optionList.get(i).getOptionValue());
                radioButton.setOnClickListener(v -> option = radioButton.getText().toString().trim());
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radioButton.getLayoutParams();
                    params.rightMargin = 25;
                    radioButton.setLayoutParams(params);
                }
            }
        }
        // The grid is taken out of the radio group and added back as its only child.
        radioGroupPlus.removeAllViews();
        radioGroupPlus.addView(grpRadio);
    }

    /**
     * Posts a cancellable acknowledgement dialog to the UI thread, since both send methods call it
     * from their AppSync response callbacks.
     */
    private void highRatingFeedback() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Dialog dialogRating = new Dialog(activity);
                dialogRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogRating.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");
                Objects.requireNonNull(dialogRating.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Objects.requireNonNull(dialogRating.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogRating.setCancelable(true);
                dialogRating.setCanceledOnTouchOutside(true);
                if (!dialogRating.isShowing())
                    dialogRating.show();
            });
        }
    }

    /**
     * Fetches the reason list with Retrofit, sending the stored access token as a bearer header,
     * and fills the dialog when it arrives, after the dialog is already on screen. Only an HTTP
     * 200 with a non-empty list fills it; other answers and failures leave no reasons, so only a
     * comment can be submitted. Offline it shows the no-internet toast instead.
     */
    private void getFeedBackOption(Dialog dialog) {

        try {
            if (AppConstants.isConnectionAlive(activity)) {

                RetrofitClient.getClient()
                        .create(RetrofitInterface.class)
                        .feedbackOptionrmc("Bearer " + preferences.getAccessToken(), "feedback")
                        .enqueue(new Callback<FeedbackOptionModelRMC>() {
                            @Override
                            public void onResponse(Call<FeedbackOptionModelRMC> call, retrofit2.Response<FeedbackOptionModelRMC> response) {
                                if (response.code() == 200) {
                                    feedbackOptionModelRMC = response.body();
                                    if (feedbackOptionModelRMC != null) {
                                        if (feedbackOptionModelRMC.getList().size() > 0) {

                                            feedbackRmcOptionLists = feedbackOptionModelRMC.getList();

                                            prepareFeedbackOptions(dialog, feedbackRmcOptionLists);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<FeedbackOptionModelRMC> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Sends feedback for the order at positionNew and closes the dialog when it succeeds.
     * orderId, diNo, invoiceNumber and dispatchSource are accepted but not used in the request.
     */
    private void sendFeedbackNew(Dialog dialog, int positionNew, float rating, String option, String commentBox, String orderId, String diNo, String invoiceNumber, String dispatchSource){

        try {

            showLoader();

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // The float rating is truncated: 3.5 becomes 3, and anything below 1 becomes 0, which
            // skips the request and only resets state.
            int ratingNew = (int) rating;

            if (ratingNew != 0){

                MyLog.showLogE(TAGG,"In send feedback method" + ratingNew);

                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .rating(ratingNew)
                        .diNo(dispatchedOrderVOList.get(positionNew).deliveryDetails().diNo())
                        .feedbackOption(option)
                        .feedbackComment(commentBox)
                        .invoiceNumber(dispatchedOrderVOList.get(positionNew).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(positionNew).dispatchSource())
                        .sapCode(sapCode)
                        .build();

                SendFeedBackForRmcOrderMutation feedBackForRmcOrderMutation = SendFeedBackForRmcOrderMutation.builder()
                        .orderId(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .feedbackDetailVO(feedbackDetailVOInput)
                        .build();

                mAWSAppSyncClient.mutate(feedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {

                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        hideLoader();

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                              updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, positionNew, true, false, ratingNew);
                            });

                        }
                        if(dialog != null){
                            dialog.dismiss();
                        }

                        highRatingFeedback();
                        isRatingHighChange = false;
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isRatingHighChange = false;
                        hideLoader();
                    }

                });
            }
            else {
                isRatingHighChange = false;
                AppConstants.dismissLoader(activity);
            }

        }
        catch (Exception ex) {

            MyLog.showLogE("error", ex.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }

    }

    /**
     * Sends the rating from the list's confirmation popup or low-rating dialog; a missing
     * deliveryDetails sends a null DI number. On response option is cleared and the row is rebuilt
     * with the new rating while delivered and isDefer keep their row values, unlike
     * sendFeedbackNew, which sets delivered to true.
     */
    private void sendFeedback(int positionNew, float rating, String option, String commentBox) {
        try {

            showLoader();

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // Truncated like sendFeedbackNew: 4.5 is sent as 4, and a value below 1 becomes 0 and
            // skips the request.
            int ratingNew = (int) rating;

            if (ratingNew != 0){

                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .rating(ratingNew)
                        .diNo(dispatchedOrderVOList.get(positionNew).deliveryDetails() != null ? dispatchedOrderVOList.get(positionNew).deliveryDetails().diNo() : null)
                        .feedbackOption(option)
                        .feedbackComment(commentBox)
                        .invoiceNumber(dispatchedOrderVOList.get(positionNew).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(positionNew).dispatchSource())
                        .sapCode(sapCode)
                        .build();

                SendFeedBackForRmcOrderMutation feedBackForRmcOrderMutation = SendFeedBackForRmcOrderMutation.builder()
                        .orderId(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .feedbackDetailVO(feedbackDetailVOInput)
                        .build();
                MyLog.showLogE(TAGG,"orderIDRRRRMMCCC" + dispatchedOrderVOList.get(positionNew).orderIdSAP());
                mAWSAppSyncClient.mutate(feedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {

                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        hideLoader();
                        highRatingFeedback();
                        // The parameter named option shadows the field, so the field is cleared
                        // through the explicit outer reference; the next dialog then starts
                        // without this reason.
                        OrderListTabsRmcFragment.this.option = null;

                        if (activity != null) {
                            activity.runOnUiThread(() -> {

                                try {
                                    if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(positionNew) != null) {
                                        if (dispatchedOrderVOList.size() > positionNew) {

                                            GetRmcOrdersByUserIdQuery.OrderVoList value = dispatchedOrderVOList.get(positionNew);

                                            String typeName = value.__typename();
                                            String orderTime = value.responseMessage();
                                            String orderId = value.orderId();
                                            String orderSAPId = value.orderIdSAP();
                                            String productType = value.productType();
                                            String productAlias = value.productAlias();
                                            String productUnit = value.productUnit();
                                            String shippingLocation = value.shippingLocation();
                                            String shippingLocationValue = value.shippingLocationValue();
                                            Boolean delivered = value.delivered();
                                            Boolean favourite = value.favourite();
                                            String invoiceNumber = value.invoiceNumber();
                                            String orderStatus = value.orderStatus();
                                            String userId = value.userId();
                                            GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails = value.orderStatusDetails();
                                            List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetail = value.orderDetails();
                                            List<GetRmcOrdersByUserIdQuery.Document> document = value.documents();

                                            // Feedback fields default to empty strings and zero
                                            // ids when the row has no feedback detail yet, so the
                                            // rebuilt detail always carries the new rating.
                                            Integer ratingLocal = 0;
                                            Integer feedbackId = 0;
                                            Integer feedbackOptionId = 0;
                                            String feedbackTypename = "";
                                            String feedbackResponseMessage = "";
                                            String feedbackOrderIdSAP = "";
                                            String feedbackOption = "";
                                            String feedbackComment = "";
                                            String feedbackDiNo = "";
                                            String feedbackSapCode = "";
                                            String feedbackInvoiceNumber = "";
                                            String feedbackDispatchSource = "";

                                            ratingLocal =  (int) rating;

                                            MyLog.showLogE(TAGG, "sendFeedback ratingLocal="+ratingLocal);

                                            if (value != null && value.feedbackDetail() != null) {
                                                feedbackTypename = value.feedbackDetail().__typename();
                                                feedbackResponseMessage = value.feedbackDetail().responseMessage();
                                                feedbackId = value.feedbackDetail().feedbackId();
                                                feedbackOrderIdSAP = value.feedbackDetail().orderIdSAP();
                                                feedbackOption = value.feedbackDetail().feedbackOption();
                                                feedbackComment = value.feedbackDetail().feedbackComment();
                                                feedbackOptionId = value.feedbackDetail().feedbackOptionId();
                                                feedbackDiNo = value.feedbackDetail().diNo();
                                                feedbackSapCode = value.feedbackDetail().sapCode();
                                                feedbackInvoiceNumber = value.feedbackDetail().invoiceNumber();
                                                feedbackDispatchSource = value.feedbackDetail().dispatchSource();
                                            }

                                            // Rebuild the order with the new rating so the list shows it
                                            GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(feedbackTypename, feedbackResponseMessage, feedbackId, feedbackOrderIdSAP, ratingLocal, feedbackOption, feedbackComment, feedbackOptionId, feedbackDiNo, feedbackSapCode, feedbackInvoiceNumber, feedbackDispatchSource);

                                            GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail = value.vehicleDetail();
                                            GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = value.deliveryDetails();
                                            String dispatchSource = value.dispatchSource();
                                            String incoTerm = value.incoTerm();
                                            String role = value.role();
                                            Double dispatchQTY = value.dispatcheQTY();
                                            String invoiceDate = value.invoiceDate();
                                            Double totalCount = value.totalCount();
                                            Boolean isFav = value.isFav();
                                            Boolean isDefer = value.isDefer();
                                            String shipFromName = value.shipFromName();
                                            Double totalOrderQuantity = value.totalOrderQuantity();
                                            Double pendingQuantity = value.pendingQuantity();
                                            String gpsStatus = value.gpsStatus();
                                            String detentionTime = value.detentionTime();


                                            GetRmcOrdersByUserIdQuery.OrderVoList obj1 = new GetRmcOrdersByUserIdQuery.OrderVoList(typeName, orderTime, orderId, orderSAPId, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, document, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatchQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "", "");

                                            dispatchedOrderVOList.set(positionNew, obj1);

                                            if (dispatchedOrderAdapterNewRmc != null) {
                                                dispatchedOrderAdapterNewRmc.updateOriginalList(dispatchedOrderVOList, obj1);
                                            }

                                        }
                                    }
                                }
                                catch (Exception ex){
                                    ex.printStackTrace();
                                }

                            });

                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // The row is left unchanged on failure; the dialog that sent the rating
                        // has already closed.
                        hideLoader();
                    }

                });
            }
            else {
                hideLoader();
            }

        }
        catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
            hideLoader();
        }
    }

    /**
     * Offers to open the system location settings; Cancel just closes the alert.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.location_titel));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.location_message));

        alertDialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Starts FirebaseEventLogService with the key as the "logMessage" extra; a failure to start
     * the service is only logged.
     */
    private void AnalyticsLog(String key) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", key));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Handles every click target registered in prepareControls: the two sort icons open bottom
     * sheets, the filter tabs reload the first page with a new flag, and the arrow icons open or
     * close the search rows.
     */
    @Override
    public void onClick(View v) {
        final RadioGroupPlus radioGroupSortNewOrder;
        switch (v.getId()) {
            case R.id.img_dispatched_filter:
                // Clears the dispatched search box, without running the adapter filter, before the
                // sort sheet opens.
                resetDispatchSearch();
                View view = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                        // Each choice resets currentPage to 0 before callLoadDispatcher reads it
                        // as the page to load; the current filter in selectedSerachFlag is kept.
                        switch (i) {
                            case R.id.radDateSort:
                                sortBy = "date";
                                currentPage = 0;
                                if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            // This choice reloads without the callSource check that the date and
                            // quantity choices make.
                            case R.id.radInvoiceDateSort:
                                currentPage = 0;
                                sortBy = "InvoiceDate";
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                                break;
                            case R.id.radQuantitySort:
                                currentPage = 0;
                                sortBy = "Qty";
                                if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);
                                }
                                break;

                        }
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            // The sheet closes 350 ms after a choice; the no-argument Handler is
                            // bound to the thread running this listener, the UI thread.
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                        }
                    }
                });
                break;
            case R.id.img_ongoing_filter:
                resetOngoingSearch();
                View viewOnGoingOrders = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(viewOnGoingOrders);
                bottomSheetDialog.show();
                radioGroupSortNewOrder = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radioGroupSortNewOrder.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                        // The OrderID choice reloads unconditionally; the date and quantity
                        // choices reload only on the ongoing tab, and all of them keep
                        // selectedSerachFlag.
                        switch (i) {
                            case R.id.radOrderIdSort:
                                sortBy = "OrderID";
                                currentPage = 0;
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;
                            case R.id.radDateSort:
                                sortBy = "date";
                                currentPage = 0;
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            case R.id.radQuantitySort:
                                currentPage = 0;
                                sortBy = "Qty";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;

                        }
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                        }
                    }
                });


                break;
            case R.id.textView_filter_all:
                // Each dispatched tab resets paging, highlights itself and greys the other six,
                // then reloads page 0 with its flag and the current sortBy; the highlight call
                // also clears the dispatched search box.
                currentPage = 0;
                isLastPage = false;
                switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                // Like the ongoing filters, dispatched filters store their flag in
                // selectedSerachFlag, so later pages and sort reloads keep the chosen filter.
                callLoadDispatcher(true, selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
                break;
            case R.id.textView_filter_epod_done:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                isLastPage = false;
                callLoadDispatcher(true, selectedSerachFlag = "epodDone", sortBy);
                break;
            case R.id.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
               currentPage = 0;
               isLastPage = false;
               callLoadDispatcher(true, selectedSerachFlag = "epodPending", sortBy);
                break;
            case R.id.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                isLastPage = false;
                callLoadDispatcher(true, selectedSerachFlag = "Ex", sortBy);
                break;
            case R.id.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                isLastPage = false;
                callLoadDispatcher(true, selectedSerachFlag = "F.O.R", sortBy);
                break;
            case R.id.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down);
                currentPage = 0;
                isLastPage = false;
                callLoadDispatcher(true, selectedSerachFlag = "Plant", sortBy);
                break;
            case R.id.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant);
                currentPage = 0;
                isLastPage = false;
                callLoadDispatcher(true,selectedSerachFlag = "Godown",sortBy);
                break;
            // The ongoing tabs send "primarySource", the all flag or "secondarySource" and keep
            // the current sortBy, after resetting paging and highlighting themselves.
            case R.id.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source, textView_ongoing_filter_all, textView_ongoing_filter_secondary_source);
                currentPage = 0;
                isLastPage = false;
                callOngoingOrders(true, selectedSerachFlag = "primarySource", sortBy);
                break;
            case R.id.textView_ongoing_filter_all:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                currentPage = 0;
                isLastPage = false;
                callOngoingOrders(true, selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
                break;
            case R.id.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source, textView_ongoing_filter_all, textView_ongoing_filter_primay_source);
                currentPage = 0;
                isLastPage = false;
                callOngoingOrders(true, selectedSerachFlag = "secondarySource", sortBy);
                break;
            case R.id.up_down_dispatch:
                // The arrow toggles only the dispatched search row; the filter tabs stay visible
                // either way. Opening it turns on isSerachEnable, and nothing in onClick turns it
                // off again.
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
            case R.id.up_down_ongoing_view:
                // Opening the ongoing row also makes layout_ongoing_filter visible; closing it
                // hides only the search row and leaves that view as it is.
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

    private void resetOngoingSearch() {
        // Only a non-empty box is cleared, so no setText runs when there is nothing to undo.
        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG,"resetOngoingSearch");
            updateText(editText_ongoing_search,"");
        }
    }

    /**
     * Drops focus around setText so the focus-gated TextWatchers set up in prepareControls skip
     * filtering, then gives focus back if the box had it.
     */
    void updateText(EditText editText, String newText) {
        boolean hasFocus = editText.hasFocus();
        if(hasFocus){
            editText.clearFocus();
        }
        editText.setText(newText);
        if(hasFocus){
            editText.requestFocus();
        }
    }

    private void resetDispatchSearch() {
        if (editTextDispatchSearch != null && editTextDispatchSearch.getText() != null && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
            MyLog.showLogE(TAGG,"resetDispatchSearch");
            updateText(editTextDispatchSearch,"");
        }
    }

    private void switchViewOfFilterDispatchedTextView(TextView setWhiteTextView, TextView setGreyTextView1, TextView setGreyTextView2, TextView setGreyTextView3, TextView setGreyTextView4, TextView setGreyTextView5, TextView setGreyTextView6) {
        try {
            // The first view is drawn as the selected tab and the six others as unselected;
            // callers list all seven dispatched tabs with the chosen one first.
            resetDispatchSearch();
            /** Set White Drawable */
            setWhiteTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            setWhiteTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));

            /** Set Grey Drawable */
            setGreyTextView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchViewOfFilterOngoingTextView(TextView setWhiteTextView, TextView setGreyTextView1, TextView setGreyTextView2) {
        try {
            // Same styling for the three ongoing tabs, after clearing the ongoing search box
            // without running its filter.
            resetOngoingSearch();
            /** Set White Drawable */
            setWhiteTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            setWhiteTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));

            /** Set Grey Drawable */
            setGreyTextView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only logs; a FRAGMENT_CODE result triggers no reload.
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG,"onActivityResult");
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.FRAGMENT_CODE) {
            MyLog.showLogE(TAGG,"FRAGMENT_CODE recived");
        }
    }

    public void updateDispatchListCall(DispatchedOrderAdapterNewRmc adapterDispatchedNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> list, int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer, int orderrating) {
        // Public entry that applies changes made elsewhere to one dispatched row: orderDetailEpod
        // becomes the delivered value, orderDetailDeffer the defer value, and orderrating a new
        // rating when above 0.
        MyLog.showLogE(TAGG,"updateDispatchListCall=");
        MyLog.showLogE(TAGG,"orderDetailDataChangedPosition="+orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG,"orderDetailEpod="+orderDetailEpod);
        MyLog.showLogE(TAGG,"orderDetailDeffer="+orderDetailDeffer);
        MyLog.showLogE(TAGG,"orderrating="+orderrating);

        updateListItem(adapterDispatchedNew,list,orderDetailDataChangedPosition,orderDetailEpod,orderDetailDeffer,orderrating);
    }

}
