package com.ralsazo.oua.views;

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

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;
import android.text.Editable;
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import android.Manifest;
import android.content.Intent;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.util.Utility;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.RadioButton;
import androidx.core.view.ViewCompat;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import retrofit2.Call;
import retrofit2.Callback;
import type.FeedbackDetailVOInput;
import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import com.ralsazo.oua.services.FirebaseEventLogService;

/**
 * Fragment showing one tab of the order list (ongoing, dispatched, drafts or favourites).
 */
public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener, DispatchedOrderAdapterNew.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    /**
     * Call source values that getInstance stores under the "callsource" argument. prepareControls
     * switches on them to pick the adapter and loader, shareOrderData uses them to pick which list
     * to read, and the sort sheets check them before reloading. dataPass receives the same numbers
     * from the adapters as its listType.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    /**
     * Log tag holding the fully qualified class name; most MyLog calls in this class use it, while
     * exceptions are logged under the tag "error".
     */
    private static final String TAGG = OrderListTabsFragment.class.getName();

    private boolean isViewShown = false;
    //Context
    public ContainerActivity activity;
    /**
     * Search row of the favourites tab. It is made visible only for that tab and hidden for the
     * dispatched tab, and edtSearch inside it filters favouritesOrderAdapter.
     */
    private ConstraintLayout lnrSearch;
    /**
     * Text of the feedback option picked in a low-rating dialog. The option radio buttons set it;
     * it is cleared to null whenever a low-rating dialog opens and after sendFeedback succeeds,
     * and on submit it becomes "Others" when only a comment was typed.
     */
    private String option = null;
    private String orderId;
    private String diNo = null;
    /**
     * Passed into showRatingDialog and from there to the low-rating and high-rating senders, where
     * it appears only in log output; the feedback mutation takes the dispatch source from the
     * order row instead.
     */
    private String dispatchSource = " ";
    /**
     * Guard set while a rating above 3 from the acknowledgement dialog is being sent, so that
     * further rating-bar changes above 3 send no second mutation. Every exit from sendFeedbackNew
     * (success, failure, zero rating, exception) sets it back to false.
     */
    private boolean isRatingHighChange = false;

    //RecyclerView
    private RecyclerView recOrderList;
    /**
     * Default manager only; each call-source branch of prepareControls replaces it with its own
     * vertical LinearLayoutManager, which the pagination listener for that branch also watches.
     */
    private LinearLayoutManager recyclerLayoutManager;
    /**
     * Query object built with no variables at the start of each ongoing load; the response
     * callbacks write the payload into the AppSync store under it.
     */
    private GetOngoingOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    /**
     * Ongoing rows that the adapter callbacks index by row position; after each page it is
     * re-pointed at the adapter's full data set.
     */
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
    /**
     * Most recent ongoing payload, wrapped into a Data object for the store write.
     */
    private GetOngoingOrdersByUserIdQuery.GetOngoingOrdersByUserId getOngoingOrdersByUserId;
    //AWS Appsync
    private AWSAppSyncClient mAWSAppSyncClient;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    /**
     * prepareControls creates only the adapter for this instance's call source; the other three
     * stay null for the life of the instance.
     */
    private OnGoingOrderAdapterNew onGoingOrderAdapter;
    /**
     * Public, and also registered with the host activity through setDispatchedOrderAdapter;
     * updateListItem and updateDispatchListCall patch single rows in it.
     */
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;


    /**
     * The three listener fields all point at this fragment after onAttach has run with a
     * ContainerActivity host, and prepareControls hands them to the adapters.
     */
    private OnGoingOrderAdapterNew.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    /**
     * Sort sheet that is currently open. Each tap on a filter icon replaces it with a new sheet,
     * and the checked-change handler closes it 350 ms after a choice.
     */
    private BottomSheetDialog bottomSheetDialog;



    /**
     * Rating bar inside the most recent acknowledgement dialog built by showRatingDialog.
     */
    private SimpleRatingBar dispatchRating;
    private EditText edtSearch;
    //TextViews
    private TextView textView_no_data;
    TextView textView_ongoing_filter_all, textView_ongoing_filter_primay_source,
            textView_ongoing_filter_secondary_source,
            textView_filter_go_down, textView_filter_plant, textView_filter_ex,
            textView_filter_f_o_r, textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all;
    private RadioGroupPlus radGrpSortNewOrders;
    private ImageView imgSearchGo;
    private ImageView imageView_back_from_seach;
    private ImageView up_down_ongoing_view;

    private ImageView up_down_dispatch;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_filter;
    private View layout_serach_inside_view;
    private View layout_filter_top_view;

    private View layout_ongoing_serach_inside_view;
    private ImageView img_ongoing_filter;
    private ImageView img_dispatched_filter;
    /**
     * Low-rating feedback panel in the acknowledgement dialog; shown for ratings from 0 to 3 and
     * hidden for higher ones.
     */
    private RelativeLayout ePodFeedbackView;
    private EditText editText_ongoing_search;
    private EditText editTextDispatchSearch;
    private ImageView imageView_ongoing_back_from_seach;
    /**
     * Sort key sent to the order queries: "date" by default, or "OrderID", "Qty" or "InvoiceDate"
     * from the sort sheets. prepareControls does not reset it and its first load always asks for
     * "date", while scroll-loaded pages and filter chips send this field.
     */
    private String sortBy = "date";


    /**
     * Created in prepareControls from the activity; supplies the SAP code, user role, access
     * token, company name and the four flags of the ongoing network query.
     */
    private AppSharedPreferences preferences;
    /**
     * Parses orderPlacedDate strings in the form yyyy-MM-dd'T'HH:mm:ss.SSS followed by a numeric
     * zone offset such as +0530. The date comparators catch any parse failure and treat the pair
     * as equal.
     */
    private SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

    /**
     * Watcher of the ongoing search box; it passes the text to onGoingOrderAdapter's filter only
     * while the box has focus.
     */
    private TextWatcher onGoingTextWatcher;
    private boolean isDispatchInsideSerachFilterViewVisible;
    ProgressBar progressBar;
    /**
     * Dispatched rows that the rating, delivery, tracking, favourite and share callbacks index by
     * row position. After each page it is re-pointed at the adapter's full list, and the network
     * load also hands it to the activity.
     */
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    //Queries
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    /**
     * Dispatched query built with no variables; each response is written into the store under it.
     */
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;
    /**
     * Drafts rows; after each page this is re-pointed at the drafts adapter's full data set.
     */
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    //Query
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;

    /**
     * Favourite rows that onFavouriteFavourites indexes by row position; after each page it is
     * re-pointed at the favourites adapter's full data set.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;

    // Index from which pagination should start (0 is 1st page in our case)
    private static final int PAGE_START = 0;
    private int pageNumber = 0;
    // Indicates if the next page is loading
    private boolean isLoading = false;
    // If current page is the last page (Pagination will stop after this page load)
    private boolean isLastPage = false;
    // total no. of pages to load.
    private int TOTAL_PAGES = 0;
    // indicates the current page which Pagination is fetching.
    private int currentPage = PAGE_START;
    /**
     * Flag of the selected filter chip, sent as searchFlag: "all", "primarySource" or
     * "secondarySource" on the ongoing tab, and "all", "epodDone", "epodPending", "Ex", "F.O.R",
     * "Plant" or "Godown" on the dispatched tab. Scroll-loaded pages and re-sorts send it, so they
     * keep the chosen filter.
     */
    private String selectedSerachFlag = "all";
    /**
     * Becomes true when either search panel is expanded and stays true until prepareControls runs
     * again; while it is true, dataPass drives the no-data text.
     */
    private boolean isSerachEnable = false;
    /**
     * Whether the ongoing search panel is expanded; each tap on up_down_ongoing_view flips it.
     */
    private boolean isOngoingFilterViewVisible = false;
    /**
     * Whether the dispatched search panel is expanded; each tap on up_down_dispatch flips it.
     */
    private boolean isDispatchFilterViewVisible = false;
    /**
     * Root view from onCreateView. prepareControls finds every child view through it, so
     * prepareControls has to run after onCreateView.
     */
    private View view;
    /**
     * Full-screen progress overlay and its animated image; showLoader and hideLoader change the
     * overlay only while currentPage is 0.
     */
    private ImageView ivProgress;
    private View layout_progress;
    /**
     * Call source read from the arguments in prepareControls; shareOrderData and the sort sheets
     * branch on it.
     */
    private int callSource = 0;


    /**
     * Called by the base fragment whenever this tab becomes visible. It rebuilds the whole tab
     * from its arguments, so each return to the tab resets paging and reloads page 0.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        prepareControls(getArguments());

    }


    /*
     * Returns a new instance holding the position, data and call source as arguments.
     */
    public static Fragment getInstance(int position, String data, int callSource) {
        // The three values are stored under "position", "availableData" and "callsource"; of
        // these, only "callsource" changes what prepareControls does.
        Fragment fragment = new OrderListTabsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", data);
        args.putInt("callsource", callSource);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        MyLog.showLogE(TAGG, "onAttach");
        // activity and the three listener fields are set only when the host is a
        // ContainerActivity; with any other host activity stays null.
        if (activity instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
            this.listener = this;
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_orders_orderlist, container, false);

        MyLog.showLogE(TAGG, "onCreateView");
        return view;
    }

    /**
     * This override and the other lifecycle overrides nearby only call through to the superclass
     * and log; no loading happens in onStart, onResume, onCreate or onViewCreated.
     */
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

    //region Sort comparators
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderQuantitySort = (GetDispatchedOrdersByUserIdNewQuery.OrderVoList firstObj, GetDispatchedOrdersByUserIdNewQuery.OrderVoList secondObj) -> {

        // Sums quantity over each order's detail lines and orders them ascending by that total. A
        // null order or null detail list counts as 0; for example, details of 10 and 5.5 give
        // 15.5, which sorts after an order totalling 12.
        double firstObjQuantityCount = 0, secondObjQuantityCount = 0;
        if (firstObj != null && firstObj.orderDetails() != null)
        for (int i = 0; i < firstObj.orderDetails().size(); i++) {
            firstObjQuantityCount += firstObj.orderDetails().get(i).quantity();
        }

        if (secondObj != null && secondObj.orderDetails() != null)
        for (int i = 0; i < secondObj.orderDetails().size(); i++) {
            secondObjQuantityCount += secondObj.orderDetails().get(i).quantity();
        }
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        // Double.compareTo returns a negative, zero or positive value, so equal totals compare as
        // 0 and keep their relative order under a stable sort.
        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
    /**
     * Orders newest first by orderPlacedDate: the second item's date is compared with the first's,
     * which reverses the natural order. A missing date on either side, or a parse error, returns 0
     * and leaves that pair as it is.
     */
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onDispatchedOrderDateSort = (GetDispatchedOrdersByUserIdNewQuery.OrderVoList firstObj, GetDispatchedOrdersByUserIdNewQuery.OrderVoList secondObj) -> {
        try {
            if(dateFormat != null
                    && firstObj != null && firstObj.orderStatusDetails()!=null && firstObj.orderStatusDetails().orderPlacedDate()!=null
                    && secondObj != null && secondObj.orderStatusDetails()!=null && secondObj.orderStatusDetails().orderPlacedDate()!=null)
                return dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate()).compareTo(dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate()));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        // Reached when any of the null checks fails, or when parsing throws and the catch has
        // logged it.
        return 0;
    };
    /**
     * Compares the same orderPlacedDate field as onDispatchedOrderDateSort, newest first, and
     * falls back to 0 in the same cases.
     */
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> invoicedDateSort = (GetDispatchedOrdersByUserIdNewQuery.OrderVoList firstObj, GetDispatchedOrdersByUserIdNewQuery.OrderVoList secondObj) -> {
        try {
            if(dateFormat != null
                    && firstObj != null && firstObj.orderStatusDetails()!=null && firstObj.orderStatusDetails().orderPlacedDate()!=null
                    && secondObj != null && secondObj.orderStatusDetails()!=null && secondObj.orderStatusDetails().orderPlacedDate()!=null)
                return dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate()).compareTo(dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate()));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        return 0;
    };
    /**
     * Newest first by numeric SAP order id: both ids are parsed as Long and the second is compared
     * with the first, so 1002 sorts before 1001. An empty id returns 0 directly, and an id that
     * does not parse returns 0 through the catch.
     */
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderIdSort = (GetOngoingOrdersByUserIdQuery.OrderVoList firstObj, GetOngoingOrdersByUserIdQuery.OrderVoList secondObj) -> {
        try {
            if(firstObj != null && !TextUtils.isEmpty(firstObj.orderIdSAP())
                    && secondObj != null && !TextUtils.isEmpty(secondObj.orderIdSAP()))
            return Long.valueOf(secondObj.orderIdSAP()).compareTo(Long.valueOf(firstObj.orderIdSAP()));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };
    /**
     * Ongoing version of the ascending total-quantity order: the detail quantities of each order
     * are summed, with a null order or detail list counting as 0.
     */
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (GetOngoingOrdersByUserIdQuery.OrderVoList firstObj, GetOngoingOrdersByUserIdQuery.OrderVoList secondObj) -> {

        double firstObjQuantityCount = 0, secondObjQuantityCount = 0;
        if (firstObj != null && firstObj.orderDetails() != null)
        for (int i = 0; i < firstObj.orderDetails().size(); i++) {
            firstObjQuantityCount += firstObj.orderDetails().get(i).quantity();
        }

        if (secondObj != null && secondObj.orderDetails() != null)
        for (int i = 0; i < secondObj.orderDetails().size(); i++) {
            secondObjQuantityCount += secondObj.orderDetails().get(i).quantity();
        }
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
    /**
     * Ongoing version of the date order: newest orderPlacedDate first, and 0 when a date is
     * missing or cannot be parsed.
     */
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderDateSort = (GetOngoingOrdersByUserIdQuery.OrderVoList firstObj, GetOngoingOrdersByUserIdQuery.OrderVoList secondObj) -> {
        try {
            if(dateFormat != null
                    && firstObj != null && firstObj.orderStatusDetails()!=null && firstObj.orderStatusDetails().orderPlacedDate()!=null
                    && secondObj != null && secondObj.orderStatusDetails()!=null && secondObj.orderStatusDetails().orderPlacedDate()!=null)
                return dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate()).compareTo(dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate()));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        return 0;
    };
    //endregion


    public void prepareControls(Bundle args) {
        // Binds this tab and starts its first load. Every paging and search field goes back to its
        // start, so the first request asks for page 0 with the "all" flag. Without this reset, a
        // tab shown again would continue from its old page and could already count as finished.
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = 0;
        isSerachEnable = false;
        selectedSerachFlag = "all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        // Clears the detail-screen change flags and the stored rating on the host activity, and
        // shows its member-code header dropdown, each time the tab is rebuilt.
        if (activity != null) {
            activity.setOrderDetailDataChanged(false);
            activity.setOrderDetailDeffer(false);
            activity.setOrderDetailEpod(false);
            activity.setOrderRating(0);
            if (activity != null) {
                activity.showDropdownMemberCodeHeader(true);
            }
        }
        // Closes any blocking loader left by an earlier action and hides the keyboard before the
        // views are rebound.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        // A fresh preferences wrapper on each rebuild; every query below reads the SAP code from
        // it.
        preferences = new AppSharedPreferences(activity);
        // The overlay starts hidden; showLoader shows it again for loads made while currentPage is
        // 0.
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide plays the loader drawable into ivProgress, which sits inside the overlay.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        // The no-data text starts hidden; the load callbacks show it when page 0 comes back empty
        // or fails.
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = view.findViewById(R.id.imgSearchGo);
        layout_ongoing_serach_inside_view = view.findViewById(R.id.layout_ongoing_serach_inside_view);
        layout_ongoing_filter = view.findViewById(R.id.layout_ongoing_filter);
        layout_ongoing_filter_top_view = view.findViewById(R.id.layout_ongoing_filter_top_view);
        up_down_ongoing_view = view.findViewById(R.id.up_down_ongoing_view);
        // The ongoing panel toggle, filter icon and three ongoing chips all route their clicks to
        // onClick in this fragment.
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
        // The watcher filters only while the box has focus. This lets updateText(EditText, String)
        // clear the box without starting a filter: it drops focus before setting the text.
        onGoingTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    if (onGoingOrderAdapter != null) {
                        // Each change passes the whole current text to the adapter's Filter.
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
        // Dispatched toggle, filter icon and the seven dispatched chips also route their clicks to
        // onClick.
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
        // The dispatched search box uses the same focus-gated filtering, applied to
        // dispatchedOrderAdapter.
        editTextDispatchSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editTextDispatchSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (dispatchedOrderAdapter != null) {
                        dispatchedOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        });
        lnrSearch = view.findViewById(R.id.lnrSearch);
        edtSearch = view.findViewById(R.id.edtSearch);
        // The favourites search box uses the same focus-gated filtering, applied to
        // favouritesOrderAdapter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "favouritesOrderAdapter hasFocus called");
                    if (favouritesOrderAdapter != null) {
                        favouritesOrderAdapter.getFilter().filter(s.toString());
                    }
                }
            }
        });
        // Placeholder manager; the branch for the call source below installs its own manager.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        // The AppSync client is created once per fragment instance and kept across rebuilds;
        // several callbacks below repeat the same lazy check before sending a mutation.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

            // Without arguments, or without a "callsource" key, no adapter is bound to the list
            // and no load starts.
            if (args != null) {
                if (args.containsKey("position") && args.containsKey("availableData")) {
                }
                if (args.containsKey("callsource")) {
                    MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + args.getInt("callsource"));
                    // Stored before the switch so that shareOrderData and the sort sheets know
                    // which list is active.
                    callSource = args.getInt("callsource");
                    switch (args.getInt("callsource")) {
                        // Drafts: all four filter and search bars are hidden, and scroll-loaded
                        // pages always sort by "date".
                        case ORDER_LIST_DRAFTS_CALLSOURCE: // drafts
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            layout_ongoing_filter_top_view.setVisibility(View.GONE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                            draftsOrderAdapter = new DraftsOrderAdapterNew(activity);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(draftsOrderAdapter);

                            // The listener reads isLoading, isLastPage and TOTAL_PAGES through the
                            // overrides below. loadMoreItems marks isLoading and advances
                            // currentPage before the request, and the load callback clears
                            // isLoading once the page has been appended.
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                                @Override
                                protected void loadMoreItems() {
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
                            // currentPage is 0 here after the reset above, so this asks for the
                            // first drafts page with the "all" flag.
                            loadDraftsOrders(true, "all", currentPage, "date");
                            // Logs a view event for this tab through AnalyticsLog, using a string
                            // resource as the key.
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_draft));
                            break;
                        // Ongoing: only the ongoing filter bar is visible, with its search row
                        // collapsed; the adapter also receives the user role from preferences.
                        case ORDER_LIST_ONGOING_CALLSOURCE: // ongoing
                            layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            onGoingOrderAdapter = new OnGoingOrderAdapterNew(activity, listener, preferences.getUserRole());
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager1);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(onGoingOrderAdapter);

                            // Later ongoing pages go through callOngoingOrders with the current
                            // filter and sortBy, and they read currentPage after the increment.
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager1) {
                                @Override
                                protected void loadMoreItems() {
                                    isLoading = true;
                                    currentPage += 1;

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
                            // Marks the "all" chip as selected to match the "all" flag of the
                            // first load; this also clears any text left in the ongoing search
                            // box.
                            switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                            callOngoingOrders(true, "all", "date");
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_ongoing));
                            break;
                        // Favourites: the filter bars are hidden and the plain search row is
                        // shown, with its go button hidden.
                        case ORDER_LIST_FAVOURITES_CALLSOURCE: // favourites
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            layout_ongoing_filter_top_view.setVisibility(View.GONE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_Fav));
                            lnrSearch.setVisibility(View.VISIBLE);
                            imgSearchGo.setVisibility(View.GONE);
                            // Sets the go button's layout width to 110 pixels in its existing
                            // layout params.
                            imgSearchGo.getLayoutParams().width = 110;
                            favouritesOrderAdapter = new FavouritesOrderAdapterNew(activity, adapterListener);
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            recOrderList.setLayoutManager(layoutManager2);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            recOrderList.setAdapter(favouritesOrderAdapter);
                            recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager2) {
                                @Override
                                protected void loadMoreItems() {
                                    // Unlike the other tabs, loadMoreItems here also returns early
                                    // when isLastPage is already true, before touching isLoading
                                    // or currentPage.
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
                            // First favourites page with the "all" flag, sorted by "date".
                            loadFavouritesOrders(true, "all", currentPage, "date");
                            break;
                        // Dispatched: the dispatched filter bar is visible, with its search row
                        // collapsed, and the favourites search row is hidden.
                        case ORDER_LIST_DISPATCHED_CALLSOURCE: // dispatched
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
                            // The same adapter instance is registered with the host activity.
                            if (activity != null) {
                                activity.setDispatchedOrderAdapter(dispatchedOrderAdapter);
                            }
                            // Later dispatched pages go through callLoadDispatcher with
                            // selectedSerachFlag and sortBy.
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
                            // Marks the "all" dispatched chip as selected, which also clears the
                            // dispatched search box, before the first load asks for "all".
                            switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                            callLoadDispatcher(true, "all", "date");


                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_dispatch));
                            break;
                        // Any other call source loads ongoing orders directly with the stored flag
                        // and page, without creating an adapter or binding one to the list.
                        default:

                            loadOngoingOrders(true, null, selectedSerachFlag, currentPage,"date");
                            break;
                    }
                }
            }

    }


    /**
     * Picks the dashboard flag for an ongoing load from the static AppConstants.dashboardFlag.
     * "pendingAck" or "onGoing", in any letter case, is passed on; null loads without a flag; any
     * other non-null value makes no request. The page sent is always the currentPage field.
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
     * Dispatched version: only "dispatchedToday", in any letter case, is forwarded as the
     * dashboard flag; any other value, or null, loads without one. Each load response clears
     * AppConstants.dashboardFlag, so the flag shapes a single load.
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
     * Shows the no-data text for a count of 0 and hides it for any other count; dataPass passes in
     * the count it receives from the adapters.
     */
    private void updateText(int orderSize) {

        MyLog.showLogE(TAGG, "itemCount=" + orderSize);
        if (orderSize == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

	public void loadOngoingOrders(boolean isFirstPage, String dashboardFlag, String searchFlag,
								   int pageNumber, String sortedBy) {
		// Fetches one ongoing page. A negative page is clamped to 0. Page 0 hides the list while
		// it loads, and showLoader shows the overlay only while currentPage is 0, so later pages
		// show only the list footer. isFirstPage, not pageNumber, decides whether the result
		// replaces or extends the list.
		if(pageNumber<0)
		{
			pageNumber = 0;
		}
		showLoader();
		MyLog.showLogE(TAGG, "loadOngoingOrders=,loadFirstPage="+isFirstPage+",flag="+dashboardFlag+",serachFlag="+searchFlag
				+",pageNumber="+pageNumber+",sortBy="+sortedBy);
		try {
			if (pageNumber == 0) {
				recOrderList.setVisibility(View.GONE);
			}

			// Built with no variables and used only as the key for the store write in the
			// callbacks.
			getOngoingOrdersByUserIdQuery = GetOngoingOrdersByUserIdQuery.builder().build();
			// With a live connection the query goes to the network only; otherwise the else branch
			// reads the local cache only.
			if (AppConstants.isConnectionAlive(activity)) {

				// The request carries the SAP code, dashboard flag, filter, sort key and the page
				// as a string, plus the four flags read from preferences.
				mAWSAppSyncClient
						.query(GetOngoingOrdersByUserIdQuery.builder()
								.sapCode(preferences.getSapCode())
								.dashboardFlag(dashboardFlag)
								.searchFlag(searchFlag)
								.sortBy(sortedBy)
								.pageNo(String.valueOf(pageNumber))
								.isScpi(preferences.getisScpi(false))
								.parchi(preferences.getParchi(false))
								.revParchi(preferences.getisReverseParchi(false))
								.sto(preferences.getSto(false))
								.build())
						.responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
						.enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
							@Override
							public void onResponse(@Nonnull Response<GetOngoingOrdersByUserIdQuery.Data> response) {
								// Cleared on every response, so a dashboard shortcut affects only
								// the load it started.
								AppConstants.dashboardFlag = null;

								if (response.data() != null) {
									if (response.data().getOngoingOrdersByUserId() != null) {
										getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
										GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
										// Writes the payload into the local store under the
										// variable-less query. The write's callback is null, so
										// its outcome is not observed.
										mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
										List<GetOngoingOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
										if (page != null) {
											if(page != null) {
												MyLog.showLogE(TAGG, "orderVoLists Size="+page.size());
											}
											if (activity != null) {
												// All adapter and view changes happen inside
												// runOnUiThread, starting from a fresh copy of this
												// page's rows.
												activity.runOnUiThread(() -> {
													orderVoLists = new ArrayList<>(page);
													// First page: TOTAL_PAGES comes from the first row's
													// totalCount, the adapter's data is replaced, and a
													// loading footer is added only while pages remain
													// after currentPage.
													if (isFirstPage) {
														if (orderVoLists.size() > 0) {
															// Calculate total Pages of Ongoing orders
															getToTalPagesOfOnGoingOrder();
															recOrderList.setVisibility(View.VISIBLE);
															textView_no_data.setVisibility(View.GONE);
															onGoingOrderAdapter.setDataSets(orderVoLists);
															// Example: 120 orders give TOTAL_PAGES 3. At
															// currentPage 0 or 1 the footer is added; at
															// currentPage 2 the test 2 < 2 fails and isLastPage
															// is set. When totalCount is missing, TOTAL_PAGES
															// keeps its previous value, which after
															// prepareControls is 0, so the first page is also
															// the last.
															if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
																if(onGoingOrderAdapter != null) {
																	onGoingOrderAdapter.addLoadingFooter();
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
														// Later page: the footer row is removed, isLoading
														// is cleared so the scroll listener may ask again,
														// the new rows are appended, and the footer returns
														// only while pages remain.
														if(onGoingOrderAdapter != null) {
															onGoingOrderAdapter.removeLoadingFooter();
														}

														isLoading = false;
														if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
															onGoingOrderAdapter.addAll(orderVoLists);
														}
														if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
															if(onGoingOrderAdapter != null) {
																onGoingOrderAdapter.addLoadingFooter();
															}
														} else {
															isLastPage = true;
														}
													}
													// orderVoLists then points at the adapter's full
													// data set (all pages so far), so position-based
													// callbacks such as onFavouriteOngoing and
													// shareOrderData index the same rows the list shows.
													if (orderVoLists != null) {
														orderVoLists = onGoingOrderAdapter.getDataSet();
													}
												});
											} else {
												hideLoader();
												try {
													activity.runOnUiThread(() -> {
														if (page.size() <= 0 && isFirstPage) {
															textView_no_data.setVisibility(View.VISIBLE);
														}
													});
												} catch (Exception exception) {
													MyLog.showLogE("error", exception.getMessage());
												}
											}
										} else {
											// A null orderVoList in the payload: page 0 shows the
											// no-data text, and for a later page nothing visible
											// changes because hideLoader only acts at page 0.
											hideLoader();
											try {
												activity.runOnUiThread(() -> {
													if (isFirstPage) {
														textView_no_data.setVisibility(View.VISIBLE);
													}
												});
											} catch (Exception e) {
												MyLog.showLogE("error", e.getMessage());
											}
										}
									} else {
										// A payload without getOngoingOrdersByUserId is handled
										// like an empty first page.
										hideLoader();
										try {
											activity.runOnUiThread(() -> {
												if (isFirstPage) {
													textView_no_data.setVisibility(View.VISIBLE);
												}
											});
										} catch (Exception e) {
											MyLog.showLogE("error", e.getMessage());
										}
									}
								} else {
									// A response with no data at all is handled the same way.
									hideLoader();
									try {
										activity.runOnUiThread(() -> {
											if (isFirstPage) {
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
								// On a request failure the trace is printed, the dashboard flag is
								// cleared as on success, and a first-page load shows the no-data
								// text.
								e.printStackTrace();
								hideLoader();
								AppConstants.dashboardFlag = null;
								activity.runOnUiThread(() -> {
									if (isFirstPage) {
										textView_no_data.setVisibility(View.VISIBLE);
									}
								});
							}
						});

			} else {
				// Offline: the same query is answered from the local store only; this request does
				// not send the four preference flags that the network request sends.
				mAWSAppSyncClient.query(GetOngoingOrdersByUserIdQuery.builder()
						.sapCode(preferences.getSapCode())
						.dashboardFlag(dashboardFlag)
						.sortBy(sortedBy)
						.searchFlag(searchFlag)
						.pageNo(String.valueOf(pageNumber))
						.build())
						.responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
						.enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
							@Override
							public void onResponse(@Nonnull Response<GetOngoingOrdersByUserIdQuery.Data> response) {
								// From here the handling mirrors the network branch, including the
								// store write, the first-page total and the replace-or-append
								// step.
								AppConstants.dashboardFlag = null;
								if (response.data() != null) {
									if (response.data().getOngoingOrdersByUserId() != null) {
										getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
										GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);

										mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
										List<GetOngoingOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
										if (page != null) {
											if (activity != null) {
												activity.runOnUiThread(() -> {
													orderVoLists = new ArrayList<>(page);
													if (isFirstPage) {
														if (orderVoLists.size() > 0) {
															getToTalPagesOfOnGoingOrder();
															recOrderList.setVisibility(View.VISIBLE);
															textView_no_data.setVisibility(View.GONE);
															onGoingOrderAdapter.setDataSets(orderVoLists);
															if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
																if(onGoingOrderAdapter != null) {
																	onGoingOrderAdapter.addLoadingFooter();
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
														if(onGoingOrderAdapter != null) {
															onGoingOrderAdapter.removeLoadingFooter();
														}

														isLoading = false;
														if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
															onGoingOrderAdapter.addAll(orderVoLists);
														}
														if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
															if(onGoingOrderAdapter != null) {
																onGoingOrderAdapter.addLoadingFooter();
															}
														} else {
															isLastPage = true;
														}
													}
													// As in the network branch, orderVoLists ends up
													// pointing at the adapter's full list.
													if (orderVoLists != null) {
														orderVoLists = onGoingOrderAdapter.getDataSet();
													}
												});
											} else {
												hideLoader();
												try {
													activity.runOnUiThread(() -> {
														if (isFirstPage) {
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
													if (isFirstPage) {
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
												if (isFirstPage) {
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
											if (isFirstPage) {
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
								e.printStackTrace();
								hideLoader();
								// The cache failure path clears the dashboard flag and shows the
								// no-data text for a first-page load, like the network failure
								// path.
								AppConstants.dashboardFlag = null;
								activity.runOnUiThread(() -> {
									if (isFirstPage) {
										textView_no_data.setVisibility(View.VISIBLE);
									}
								});
							}
						});
			}
		} catch (
				Exception e) {
			// Any exception while building or enqueuing the request is only logged, and the
			// overlay stays as showLoader left it.
			MyLog.showLogE("error", e.getMessage());
		}

	}

	/**
	 * Derives TOTAL_PAGES from the first row's totalCount at 50 rows per page, rounded up: 50
	 * gives 1, 51 gives 2, 120 gives 3. A null or non-positive total leaves TOTAL_PAGES unchanged.
	 * The callers first check that the list is non-empty, since get(0) on an empty list would
	 * throw.
	 */
	private void getToTalPagesOfOnGoingOrder() {
		GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList = orderVoLists.get(0);
		if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
			TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + orderVoList.totalCount());
			MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, "Current Page->" + currentPage);
		}
	}
	/**
	 * Same page calculation for dispatched rows: ceil(totalCount / 50) from the first row, with
	 * TOTAL_PAGES left unchanged when the total is missing or not positive.
	 */
	private void getToTalPagesOfOnDispatchedOrder() {
		GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoList = dispatchedOrderVOList.get(0);
		if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
			TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + orderVoList.totalCount());
			MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, " Current Page->" + currentPage);
		}
	}
	/**
	 * Same page calculation for drafts, read from the first drafts row.
	 */
	private void getToTalPagesOfOnDraftOrder() {
		GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = draftsOrderVOList.get(0);
		if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
			TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + orderVoList.totalCount());
			MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, "Current Page->" + currentPage);
		}
	}

	/**
	 * Same page calculation for favourites; for example, a total of 100 gives exactly 2 pages and
	 * 101 gives 3.
	 */
	private void getToTalPagesOfOnFavouriteOrder() {
		GetFavouritesOrdersByUserIdNewQuery.OrderVoList favouritesOrderVoList = favouritesOrderVOList.get(0);
		if (favouritesOrderVoList != null && favouritesOrderVoList.totalCount() != null && favouritesOrderVoList.totalCount() > 0) {
			MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favouritesOrderVoList.totalCount());

			TOTAL_PAGES = (int) Math.ceil(favouritesOrderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, "Current Page->" + currentPage);
		}
	}


    /**
     * load dispatched order
     */
    public void loadDispatchedOrders(boolean loadFirstPage, String flag, final String searchFlag,
                                     int pageNumber, final String sortBy) {
        // Fetches one dispatched page with the same clamp, overlay and replace-or-append rules as
        // loadOngoingOrders. The dashboard flag arrives as flag, and no preference flags are sent.
        if (pageNumber < 0) {
            pageNumber = 0;
        }

        MyLog.showLogE(TAGG, "loadDispatchedOrders=" + "," + "loadFirstPage=" + loadFirstPage + "," + "flag=" + flag + "," + "serachFlag=" + searchFlag + "," + "pageNumber" + "=" + pageNumber + "," + "sortBy" + "=" + sortBy);
        showLoader();
        final boolean _isLoadFirstPage = loadFirstPage;
        try {
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }

            // Variable-less dispatched query that serves as the store key for the response.
            getDispatchedOrdersByUserIdQuery = GetDispatchedOrdersByUserIdNewQuery.builder().build();
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient
                        .query(GetDispatchedOrdersByUserIdNewQuery
                                .builder()
                                .searchFlag(searchFlag)
                                .sortBy(sortBy)
                                .pageNo(String.valueOf(pageNumber))
                                .sapCode(preferences.getSapCode())
                                .dashboardFlag(flag)
                                .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                // The whole handler is wrapped, so an exception while building
                                // Data or posting the runnable is only logged.
                                try {
                                    // Cleared on every response, like the ongoing loader, so the
                                    // dashboard flag applies to one load only.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data =
                                                    new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            // Stores the payload under the variable-less query,
                                            // without observing the result.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // A fresh list per response, holding only this
                                                        // page's rows, even when another page's answer
                                                        // came in before this ran.
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        // First page replaces the adapter data and computes
                                                        // TOTAL_PAGES; later pages remove the footer, clear
                                                        // isLoading and append, with the same footer and
                                                        // isLastPage rule as the ongoing list.
                                                        if (_isLoadFirstPage) {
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

                                                            if (dispatchedOrderAdapter != null) {
                                                                if (dispatchedOrderVOList.size() > 0) {
                                                                    dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                                }
                                                            }
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        // dispatchedOrderVOList then holds the adapter's
                                                        // whole list, which the rating, delivery and
                                                        // tracking callbacks index by row position.
                                                        if (dispatchedOrderVOList != null) {
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
                                                        }

                                                        // The host activity receives the same full list
                                                        // after each network page.
                                                        if (activity != null) {
                                                            activity.setDispatchedOrderVOList(dispatchedOrderAdapter.getRetailerLists());
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (_isLoadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        MyLog.showLogE("error", ex.getMessage());
                                                    }
                                                }
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (_isLoadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (_isLoadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (_isLoadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }
                                } catch (Exception ex) {
                                    MyLog.showLogE("error", ex.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure a first-page load shows the no-data text. For a later
                                // page, the page counter steps back and isLoading is cleared, so
                                // the next scroll requests that page again.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (_isLoadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        isLoading = false;
                                        currentPage -= 1;
                                    }
                                });
                            }
                        });
            } else {
                // Offline: the same query is answered from the local store. In this branch the
                // result is not handed to the activity, and a failed later page does not step
                // currentPage back.
                mAWSAppSyncClient
                        .query(GetDispatchedOrdersByUserIdNewQuery
                                .builder()
                                .searchFlag(searchFlag)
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
                                    // Handling from here matches the network branch: clear the
                                    // dashboard flag, write to the store, then replace or append
                                    // on the UI thread.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data =
                                                    new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        if (_isLoadFirstPage) {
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
                                                            if (dispatchedOrderAdapter != null) {
                                                                if (dispatchedOrderVOList.size() > 0) {
                                                                    dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                                }
                                                            }
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }

                                                        // As in the network branch, the field ends as the
                                                        // adapter's full list.
                                                        if (dispatchedOrderVOList != null) {
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (_isLoadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        MyLog.showLogE("error", ex.getMessage());
                                                    }
                                                }
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (_isLoadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (_isLoadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (_isLoadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }
                                } catch (Exception ex) {
                                    MyLog.showLogE("error", ex.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a cache failure only a first-page load shows the no-data
                                // text; the dashboard flag is still cleared.
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (_isLoadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                AppConstants.dashboardFlag = null;
                            }
                        });
            }
        } catch (Exception ex) {
            // Exceptions while building or enqueuing the request are only logged.
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    public void loadDraftsOrders(final boolean loadFirstPage, final String serachFlag, int pageNumber, final String sortBy) {
        // Fetches one drafts page. Drafts take no dashboard flag, and this method neither reads
        // nor clears AppConstants.dashboardFlag. Negative pages are clamped to 0.
        if (pageNumber < 0)
            pageNumber = 0;
        MyLog.showLogE(TAGG, "loadDraftsOrders=," +
                "loadFirstPage=" + loadFirstPage + "," +
                "serachFlag=" + serachFlag + "," +
                "pageNumber=" + pageNumber + "," +
                "sortBy=" + sortBy);
        showLoader();
        // The overlay is shown before this check, but only while currentPage is 0.
        if (pageNumber == 0) { // Hide the previously loaded list while the first page loads
            recOrderList.setVisibility(View.GONE);
        }
        // Variable-less drafts query used as the key for the store write.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            // Drafts are read from the network when a connection is alive and from the local store
            // otherwise, with the same filter, sort and page variables.
            if (AppConstants.isConnectionAlive(activity)) {
                //Load from network
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                // Null data, a null payload and a null list all end the same way:
                                // the overlay is hidden and, for the first page, the no-data text
                                // is shown.
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();

                                        GetDraftsOrdersByUserIdNewQuery.Data dat = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        // Stores the drafts payload under the variable-less query,
                                        // without observing the result.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, dat).enqueue(null);

                                        List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> page = getDraftsOrdersByUserId.orderVoList();
                                        if (page != null) {

                                            if (activity != null) {


                                                activity.runOnUiThread(() -> {
                                                    draftsOrderVOList = new ArrayList<>(page);

                                                    // Replace-or-append with the shared footer rule; for
                                                    // example, 75 drafts give TOTAL_PAGES 2, so page 0
                                                    // gets a footer and page 1 is marked last.
                                                    if (loadFirstPage) {
                                                        if (draftsOrderVOList.size() > 0) {

                                                            getToTalPagesOfOnDraftOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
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

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
                                                    }

                                                    // draftsOrderVOList ends up as the adapter's whole
                                                    // data set.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }

                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }

                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }

                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception ex) {
                                        MyLog.showLogE("error", ex.getMessage());
                                    }
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a network failure the overlay is hidden, the trace printed,
                                // and a first-page load shows the no-data text.
                                hideLoader();
                                e.printStackTrace();

                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        });
            } else {
                //Load from cache
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder()
                        .sortBy(sortBy)
                        .searchFlag(serachFlag)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            // The cache response follows the same steps as the network response
                            // above.
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();

                                        GetDraftsOrdersByUserIdNewQuery.Data dat = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, dat).enqueue(null);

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

                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                            }else isLastPage = true;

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

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                        }
                                                        else isLastPage = true;
                                                    }

                                                    // As in the network branch, the drafts field ends as
                                                    // the adapter's full data set.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }

                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }

                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }

                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception ex) {
                                        MyLog.showLogE("error", ex.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a cache failure a first-page load shows the no-data text.
                                hideLoader();

                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                                e.printStackTrace();
                            }
                        });
            }

        } catch (Exception ex) {
            // Exceptions while building or enqueuing the drafts request are only logged.
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    public void hideLoader() {
        // Acts only while currentPage is 0, so later-page loads never touch the full-screen
        // overlay. The visibility change is posted to the UI thread, and an exception from a null
        // activity is caught and logged.
        if (currentPage != 0) return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    private void showLoader() {
        // Page-0 counterpart of hideLoader; it has no try/catch, so it relies on activity being
        // non-null.
        if (currentPage != 0) return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }




    public void loadFavouritesOrders(boolean isFirstPageProvided, String searchFlag, final int pageNumber, String sortType) {
        // Fetches one favourites page. pageNumber is final, so a negative value is mapped to 0
        // through the local PageNo. The nested isLastPage test gives the same result as the other
        // tabs: a footer only while currentPage < TOTAL_PAGES - 1.
        int PageNo = 0;
        if (pageNumber >= 0) {
            PageNo = pageNumber;
        }

        showLoader();;
        MyLog.showLogE(TAGG, "loadFavouritesOrders=," + "loadFirstPage=" + isFirstPageProvided +
                ",serachFlag=" + searchFlag +
                ",pageNumber=" + PageNo +
                ",sortBy=" + sortType);

        if (PageNo == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // Variable-less favourites query used as the store key.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder()
                .build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .searchFlag(searchFlag)
                        .sortBy(sortType)
                        .pageNo(String.valueOf(PageNo))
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
                                        // Stores the favourites payload under the variable-less
                                        // query, without observing the result.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> page = getFavouritesOrdersByUserId.orderVoList();
                                        if (page != null) {

                                            if (activity != null) {

                                               activity.runOnUiThread(() -> {
                                                    // A new list is created in each response's runnable, so
                                                    // it holds only the rows of this page, even when another
                                                    // page's answer came in before this ran, until the end
                                                    // of this runnable reassigns it.
                                                    favouritesOrderVOList = new ArrayList<>(page);

                                                    // For example, 30 favourites give TOTAL_PAGES 1, so
                                                    // the first page sets isLastPage at once and adds no
                                                    // footer.
                                                    if (isFirstPageProvided) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            if (TOTAL_PAGES > 0) {
                                                                if (currentPage < TOTAL_PAGES - 1) {
                                                                    if (favouritesOrderAdapter != null) {
                                                                        favouritesOrderAdapter.addLoadingFooter();
                                                                    }
                                                                } else {
                                                                    isLastPage = true;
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
                                                        if (favouritesOrderAdapter != null) {
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0) {
                                                            if (currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null) {
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // favouritesOrderVOList ends as the adapter's full
                                                    // data set, which onFavouriteFavourites indexes by
                                                    // row position.
                                                    if (favouritesOrderVOList != null) {
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstPageProvided) {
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
                                                    if (isFirstPageProvided) {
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
                                                if (isFirstPageProvided) {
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
                                            if (isFirstPageProvided) {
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
                                // A failure logs only the exception message; a first-page load
                                // shows the no-data text.
                                hideLoader();;
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (isFirstPageProvided) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // Offline favourites are read from the local store with the same variables and
                // handled exactly like the network response.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .sortBy(sortType)
                        .searchFlag(searchFlag)
                        .pageNo(String.valueOf(PageNo))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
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

                                                    if (isFirstPageProvided) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            if (TOTAL_PAGES > 0) {
                                                                if (currentPage < TOTAL_PAGES - 1) {
                                                                    if (favouritesOrderAdapter != null) {
                                                                        favouritesOrderAdapter.addLoadingFooter();
                                                                    }
                                                                } else {
                                                                    isLastPage = true;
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
                                                        if (favouritesOrderAdapter != null) {
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0) {
                                                            if (currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null) {
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    if (favouritesOrderVOList != null) {
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstPageProvided) {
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
                                                    if (isFirstPageProvided) {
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
                                                if (isFirstPageProvided) {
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
                                            if (isFirstPageProvided) {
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
                                hideLoader();;
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (isFirstPageProvided) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }


        } catch (Exception ex) {
            // Exceptions while building or enqueuing the favourites request are only logged.
            MyLog.showLogE("error", ex.getMessage());
        }
    }



    @Override
    public void onFavouriteOngoing(final int position, final boolean status) {
        // Called by the ongoing adapter when a row's favourite state is toggled. It sends the
        // favourite mutation for that row's SAP order id with device "OUA-MOBILE". On a response
        // with data it shows an added or removed toast and patches only that row through
        // updateListItemOnGoing instead of reloading.
        boolean isDefer;
        try {
            isDefer = orderVoLists.get(position).isDefer() != null && orderVoLists.get(position).isDefer();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // position indexes orderVoLists, which after each page is the adapter's full list, so
            // it matches the tapped row; an out-of-range position throws and is logged by the
            // outer catch.
            UpdateFavoriteOrderStatusMutation favoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation
                    .builder()
                    .orderId(orderVoLists.get(position).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isFavourite(status)
                    .device("OUA-MOBILE")
                    .build();

            mAWSAppSyncClient.mutate(favoriteOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                @Override
                public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                    if (response.data() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (status) {

                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                if (onGoingOrderAdapter != null) {
                                    updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, position, status);
                                }
                            }
                        });
                    }
                }

                // On failure the global loader is dismissed and the trace printed; the row data is
                // left as it was.
                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    @Override
    public void dataPass(int pageNo, int listType) {

        // Re-points the fragment's list for the given type at the adapter's current list, so later
        // position-based callbacks use the rows the adapter now holds. Drafts have no case here.
        MyLog.showLogE(TAGG, "dataPass");

        // 10: ongoing orders, 11: dispatched orders, 13: favourite orders
        if (listType == 10) {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");

                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        } else if (listType == 11) {
            if (dispatchedOrderAdapter != null && dispatchedOrderAdapter.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();

            }
        } else if (listType == 13) {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }

        // Only after a search panel has been opened does pageNo drive the no-data text, through
        // updateText(int): 0 shows it and any other value hides it.
        if (isSerachEnable) {
            updateText(pageNo);
        }
    }

    private void showOrderShareDialog(String title, int position, boolean isMultiSelect) {

        // Asks before sharing: the positive button shares the row at position, and the negative
        // button only dismisses. The dialog cannot be cancelled by back or outside touch.
        new AlertDialog.Builder(activity)
                .setTitle(title)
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
                }).show();
    }


    @Override
    public void onShareClick(int position, boolean isMultiSelect) {

        // The adapter's share tap goes straight to shareOrderData, without the confirmation
        // dialog.
        shareOrderData(position);
    }

  



    private void shareOrderData(int position) {
        // Builds a plain-text summary of the row at position from the list that matches
        // callSource, ongoing or dispatched, and offers it through the system share chooser. Each
        // field line is added only when its value is non-empty, and any exception ends in a
        // share-error toast.
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            StringBuilder shareText = new StringBuilder();
            // Returns before anything is built when the activity is gone, since every label below
            // comes from its resources.
            if (activity == null) return;
            String orderNumber;
            String title = "";
            String productName;
            String quantity;
            String sipTo;
            // pickCode, contactNumber, vehicalNumber, remark and orderType start empty, so their
            // lines are skipped unless a branch fills them; the pickup code is set only for
            // ongoing rows and the vehicle number only for dispatched rows.
            String pickCode = "";
            String itrackUrl = " ";
            String companyName;
            String contactNumber = "";
            String dealerCode;
            String vehicalNumber = "";
            String remark = "";
            String orderType = "";

            // Dealer code and company name come from preferences and fall back to empty strings,
            // which drops their lines.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    dealerCode = preferences.getSapCode();
                else dealerCode = "";

                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    companyName = preferences.getCompanyName();
                else companyName = "";

            } else {
                companyName = "";
                dealerCode = "";
            }

            // Collects the retailer names of the row's detail lines for the order-type line.
            StringBuilder stringBuilder = new StringBuilder();
            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                // A position at or past the end of the list leaves the order fields empty, so only
                // the fixed lines remain.
                if (orderVoLists != null && orderVoLists.size() > position) {
                    GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList = orderVoLists.get(position);
                    title = activity.getResources().getString(R.string.share_ongoing_title);
                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null)
                            orderNumber = "#" + orderVoList.orderIdSAP();
                        else
                            orderNumber = "";

                        // The tracking link is the itrack_url resource, the SAP order id and the
                        // itrack_url_app_name resource joined in that order.
                        itrackUrl = activity.getResources().getString(R.string.itrack_url) + orderVoList.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);

                        if (orderVoList.productAlias() != null)
                            productName = orderVoList.productAlias();
                        else
                            productName = activity.getResources().getString(R.string.not_available);

                        // The quantity is the sum of the non-null detail quantities; for example,
                        // 10 and 5.5 give "15.5" followed by the unit label.
                        double count = 0.0;
                        if (orderVoList != null)
                            if (orderVoList.orderDetails() != null) {
                                List<GetOngoingOrdersByUserIdQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                                for (int i = 0; i < orderDetails.size(); i++) {
                                    GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (orderDetail.quantity() != null)
                                            count = count + orderDetail.quantity();
                                        // Names are joined with commas and no comma before index
                                        // 0, so details Self, A and B give "Self,A,B". A
                                        // self-order line is written as Self, and a line with no
                                        // retailer name adds nothing.
                                        if (i == 0) {
                                            if (orderDetail.selfOrder())
                                                stringBuilder.append("Self");
                                            else if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                stringBuilder.append(orderDetail.retailerName());

                                        } else if (i > 0 && i != orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        } else if (i == orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        }
                                    }
                                }
                                orderType = stringBuilder.toString();
                            }

                        MyLog.showLogE(TAGG, "Ongoing Count=" + count);
                        quantity = count + " " + activity.getResources().getString(R.string.label_mt_value);


                        if (orderVoList.shippingLocationValue() != null)
                            sipTo = orderVoList.shippingLocationValue();
                        else
                            sipTo = activity.getResources().getString(R.string.not_available);

                        if (orderVoList.pickupCode() != null)
                            pickCode = orderVoList.pickupCode();
                        else
                            pickCode = "";
                        // deliveryDetails() and deliveryAddress() are dereferenced directly; if
                        // either is null, the exception ends in the share-error toast.
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                            contactNumber = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                        else
                            contactNumber = activity.getResources().getString(R.string.not_available);

                        if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                            remark = orderVoList.deliveryDetails().deliveryRemarks();
                        else
                            remark = activity.getResources().getString(R.string.not_available);
                    } else {
                        orderNumber = "";
                        productName = "";
                        quantity = "";
                        sipTo = "";
                    }
                } else {
                    orderNumber = "";
                    productName = "";
                    quantity = "";
                    sipTo = "";
                }

            } else if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    title = activity.getResources().getString(R.string.share_dispatch_title);
                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoList = dispatchedOrderVOList.get(position);
                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null)
                            orderNumber = "#" + orderVoList.orderIdSAP();
                        else
                            orderNumber = "";

                        itrackUrl = activity.getResources().getString(R.string.itrack_url) + orderVoList.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);

                        if (orderVoList.productAlias() != null)
                            productName = orderVoList.productAlias();
                        else
                            productName = activity.getResources().getString(R.string.not_available);

                        // Dispatched rows share the dispatched quantity rather than a sum over the
                        // detail lines.
                        if (orderVoList.dispatcheQTY() != null)
                            quantity = orderVoList.dispatcheQTY() + " " + activity.getResources().getString(R.string.label_mt_value);
                        else
                            quantity = "";


                        if (orderVoList.shippingLocationValue() != null)
                            sipTo = orderVoList.shippingLocationValue();
                        else
                            sipTo = activity.getResources().getString(R.string.not_available);

                        // vehicleDetail() is dereferenced directly; if it is null, the exception
                        // ends in the share-error toast.
                        if (orderVoList.vehicleDetail().vehicleNumber() != null)
                            vehicalNumber = orderVoList.vehicleDetail().vehicleNumber();
                        else
                            vehicalNumber = activity.getResources().getString(R.string.not_available);


                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                            contactNumber = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                        else
                            contactNumber = activity.getResources().getString(R.string.not_available);

                        if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                            remark = orderVoList.deliveryDetails().deliveryRemarks();
                        else
                            remark = activity.getResources().getString(R.string.not_available);

                        // Same comma-joined retailer list as for ongoing rows, built from the
                        // dispatched detail lines.
                        if (orderVoList != null)
                            if (orderVoList.orderDetails() != null) {
                                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                                for (int i = 0; i < orderDetails.size(); i++) {
                                    GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (i == 0) {
                                            if (orderDetail.selfOrder())
                                                stringBuilder.append("Self");
                                            else if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                stringBuilder.append(orderDetail.retailerName());

                                        } else if (i > 0 && i != orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        } else if (i == orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        }
                                    }
                                }
                            }
                        orderType = stringBuilder.toString();
                    } else {
                        orderNumber = "";
                        productName = "";
                        quantity = "";
                        sipTo = "";
                    }
                } else {
                    orderNumber = "";
                    productName = "";
                    quantity = "";
                    sipTo = "";
                }
            } else {
                orderNumber = "";
                productName = "";
                quantity = "";
                sipTo = "";
            }
            // Lines appear in a fixed order: the app-name header, title, order id, pickup code,
            // product, quantity, ship-to, dealer code, company, contact, vehicle, remark, order
            // type and tracking link. Each line is a resource label followed by its value and a
            // newline.
            if (activity != null) {
                if (!TextUtils.isEmpty("Acme Dealer app")) {
                    shareText.append("Acme Dealer app");
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(title)) {
                    shareText.append(title);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(orderNumber)) {
                    shareText.append(activity.getResources().getString(R.string.share_order_id));
                    shareText.append(orderNumber);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(pickCode)) {
                    shareText.append(activity.getResources().getString(R.string.share_unique_pickup_code));
                    shareText.append(pickCode);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    shareText.append(activity.getResources().getString(R.string.share_product_name));
                    shareText.append(productName);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(quantity)) {
                    shareText.append(activity.getResources().getString(R.string.share_quantity));
                    shareText.append(quantity);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(sipTo)) {
                    shareText.append(activity.getResources().getString(R.string.share_ship_to));
                    shareText.append(sipTo);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(dealerCode)) {
                    shareText.append(activity.getResources().getString(R.string.share_dealer_code));
                    shareText.append(dealerCode);
                    shareText.append("\n");
                }

                if (!TextUtils.isEmpty(companyName)) {
                    shareText.append(activity.getResources().getString(R.string.share_comapany_name));
                    shareText.append(companyName);
                    shareText.append("\n");
                }

                if (!TextUtils.isEmpty(contactNumber)) {
                    shareText.append(activity.getResources().getString(R.string.share_contact_Number));
                    shareText.append(contactNumber);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(vehicalNumber)) {
                    shareText.append(activity.getResources().getString(R.string.share_vehical_Number));
                    shareText.append(vehicalNumber);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(remark)) {
                    shareText.append(activity.getResources().getString(R.string.share_remark));
                    shareText.append(remark);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    shareText.append(activity.getResources().getString(R.string.share_order_type));
                    shareText.append(orderType);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(itrackUrl)) {
                    shareText.append(activity.getResources().getString(R.string.share_iTrack));
                    shareText.append(itrackUrl);
                    shareText.append("\n");
                }

                // Sends an ACTION_SEND text/plain intent through a chooser. If starting it throws,
                // a toast is shown and Utility.shareDataWithOtherApp receives the same text
                // instead.
                if (!TextUtils.isEmpty(shareText.toString())) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    } catch (Exception e) {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                        Utility.shareDataWithOtherApp(activity, shareText.toString());
                    }
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                }
            }
        } catch (Exception e) {
            // Any exception while building the text, such as a null nested field, ends in the
            // share-error toast.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }


  @Override
    public void onFavouriteFavourites(int position, boolean isFavourite) {
        // Toggles a favourite from the favourites tab with the same mutation as the ongoing tab.
        // On success it reloads the favourites from page 0 instead of patching the row, so the
        // list is rebuilt from the server's current favourites.
        boolean isDeferred = false;
        if (favouritesOrderVOList.get(position).isDefer() != null)
            isDeferred = favouritesOrderVOList.get(position).isDefer();
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // position indexes favouritesOrderVOList, the adapter's full list after each page.
        UpdateFavoriteOrderStatusMutation updateOrderMutation = UpdateFavoriteOrderStatusMutation.builder()
                .orderId(favouritesOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .device("OUA-MOBILE")
                .isFavourite(isFavourite)
                .build();
        mAWSAppSyncClient.mutate(updateOrderMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {

                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFavourite) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }

                            // Paging state is reset before the reload, so the new first page gets
                            // a fresh footer and last-page decision.
                            currentPage = 0;
                            isLastPage = false;
                            isLoading = false;
                            loadFavouritesOrders(true, "all", 0, "date");
                        }
                    });
                }
            }

            // On failure the global loader is dismissed and the list is not reloaded.
            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

 @Override
 public void onItrackClick(final int position) {
        // Opens tracking for a dispatched row once call and location permissions are granted.
        // Permissions.check handles the rationale and settings dialogs, using the titles set
        // below.
        String[] permissions = {Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(activity, permissions, "Please provide Call," +
                "Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Each value stays null when the row lacks it, and null values go into the bundle
                // as they are.
                String orderId = null;
                String deliveryNumber = null;
                String vehicleNumber = null;
                String driverName = null;
                String driverMobileNumber = null;
                if (dispatchedOrderVOList.get(position).orderIdSAP() != null) orderId = dispatchedOrderVOList.get(position).orderIdSAP();

                if (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) deliveryNumber = dispatchedOrderVOList.get(position).deliveryDetails().diNo();

                if (dispatchedOrderVOList.get(position).vehicleDetail() != null) {
                    if (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null) vehicleNumber = dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber();

                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null) driverName = dispatchedOrderVOList.get(position).vehicleDetail().driverName();

                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null) driverMobileNumber = dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber();

                }
                // iTrackActivity receives the five values under the keys orderNumber, diNumber,
                // vehicleNumber, driverName and driverMobileNumber.
                Intent iTrackIntent = new Intent(activity, iTrackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", orderId);
                bundle.putString("diNumber", deliveryNumber);
                bundle.putString("vehicleNumber", vehicleNumber);
                bundle.putString("driverName", driverName);
                bundle.putString("driverMobileNumber", driverMobileNumber);
                iTrackIntent.putExtras(bundle);
                startActivity(iTrackIntent);
            }

            @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    // A denial only shows a toast; no tracking screen is opened.
                    Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        );
    }
    @Override
    public void onFavouriteDispatched(int position, boolean isFavourite) {
        // Toggles a dispatched row's favourite through the order status mutation. That mutation
        // also carries the row's delivered flag, delivery number and defer flag, which are copied
        // from the row.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The blocking loader is shown here and dismissed in both callbacks.
        AppConstants.showLoader(activity);
        boolean isDeferred = false;
        // A null defer flag on the row is sent as false.
        if (dispatchedOrderVOList.get(position).isDefer() != null)
            isDeferred = dispatchedOrderVOList.get(position).isDefer();
        UpdateOrderStatusNewMutation updateOrderMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFavourite)
                .isDefer(isDeferred)
                .build();
        mAWSAppSyncClient.mutate(updateOrderMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if (isFavourite) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }
                            // Reloads the list from the first page with the chosen filter so the
                            // toggled item shows its new state.
                            currentPage = 0;
                            // The reload passes a null dashboard flag, together with the current
                            // filter and sortBy.
                            isLastPage = false;
                            isLoading = false;
                            loadDispatchedOrders(true, null, selectedSerachFlag, currentPage, sortBy);

                        });
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure the loader is dismissed and no reload happens.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDispatchedRatingChanged(int position, float rating) {
        // Routes a rating from a dispatched row. 0 is treated as 1 and, like any rating up to 3,
        // opens the low-rating feedback dialog; above 3 the feedback is sent at once with no
        // option or comment. For example, 3.5 is sent directly and truncated to 3 by sendFeedback.
        if (rating == 0.0) {
            lowRatingFeedback(position, 1.0f);
        } else if (rating <= 3.0) {
            lowRatingFeedback(position, rating);
        } else {
            sendFeedback(position, rating, null, null);
        }
    }

    @Override
    public void onDeliveryConfirmed(int position, boolean isDelivered) {
        // Builds the confirmation message for a dispatched row. Each detail line that is not a
        // self order and whose delivered flag is false (not null) marks the delivery as partial
        // and adds a sentence naming its formatted quantity and retailer. Any exception, such as a
        // bad position, is only logged.
        MyLog.showLogE(TAGG, "position=" + position);
        try {
            ArrayList<String> quantityNotConfirmedArrayList = new ArrayList<>();
            String quantityNotConfirmedRetailer = null;
            boolean isPartialDeliveryDone = false;
            if (dispatchedOrderVOList.get(position).feedbackDetail() != null) {
                MyLog.showLogE(TAGG, "onDeliveryConfirmed rating=" + dispatchedOrderVOList.get(position).feedbackDetail().rating());
            }
            if (dispatchedOrderVOList.get(position).orderDetails() != null && dispatchedOrderVOList.get(position).orderDetails().size() > 0) {
                for (int i = 0; i < dispatchedOrderVOList.get(position).orderDetails().size(); i++) {
                    if (!dispatchedOrderVOList.get(position).orderDetails().get(i).selfOrder() && dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd() != null && !dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd()) {
                        quantityNotConfirmedRetailer = String.valueOf(dispatchedOrderVOList.get(position).orderDetails().get(i).retailerName());
                        // A partial line with a null quantity still marks the delivery as partial
                        // but adds no sentence, so the message can stay empty.
                        if (dispatchedOrderVOList.get(position).orderDetails().get(i).quantity() != null) {
                            quantityNotConfirmedArrayList.add(AppConstants.getFormattedQty(dispatchedOrderVOList.get(position).orderDetails().get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + quantityNotConfirmedRetailer + " retailer ");
                        }
                        isPartialDeliveryDone = true;
                    }
                }
            }
            String message = "";
            // Sentences are joined as "The " before the first, "," between middle ones and "and "
            // before the last, then the question. Because each sentence ends in a space, two lines
            // A and B read "The <A> and <B>, do you still want to confirm the sales".
            if (quantityNotConfirmedArrayList.size() > 1) {
                for (int j = 0; j < quantityNotConfirmedArrayList.size(); j++) {
                    if (j == 0) {
                        message = "The " + quantityNotConfirmedArrayList.get(j);
                    } else if (j == quantityNotConfirmedArrayList.size() - 1) {
                        message = message + "and " + quantityNotConfirmedArrayList.get(j) + ", do you still want to confirm the sales";
                    } else {
                        message = message + "," + quantityNotConfirmedArrayList.get(j);
                    }
                }
            } else if (quantityNotConfirmedArrayList.size() == 1) {
                message = "The " + quantityNotConfirmedArrayList.get(0) + ", do you still want to confirm the sales";
            }
            if (isPartialDeliveryDone) {
                // A partial delivery shows the composed message; otherwise a plain confirmation
                // question is shown.
                showDealerStaffDialog(message, position, isDelivered);
            } else {
                showDealerStaffDialog("Do you want to confirm this sales", position, isDelivered);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showDealerStaffDialog(String message, int pos, boolean isDelivered) {
        // A non-cancellable yes/no dialog: yes calls deliveryConfirm with the defer flag false,
        // and no only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliveryConfirm(pos, isDelivered, false);
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * This sends the status update for the dispatched item at position. The isDelivered argument is
     * sent as isDelivered, while isFavourite comes from the item itself. On success it shows the
     * stored rating, or asks for a rating when none is stored.
     */
    private void deliveryConfirm(int position, boolean isDelivered, boolean deferredcall) {
        // rating and invoiceNumber default to 0 and an empty string; a stored rating above 0 later
        // selects the already-rated dialog instead of the rating prompt.
        int rating = 0;
        String invoiceNumber = "";
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // Returns before the loader is shown when no dispatched list has been loaded yet.
        if (dispatchedOrderVOList == null) {
            return;
        }
        String diNo = null;
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
            diNo = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
        }

        String incoTerm = null;
        // incoTerm is taken from the row only when the row has deliveryDetails.
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position) != null) {
            incoTerm = dispatchedOrderVOList.get(position).incoTerm();
        }
        // The stored rating is truncated to an int, so 4.5 becomes 4.
        if (dispatchedOrderVOList.get(position).feedbackDetail() != null)
            rating = dispatchedOrderVOList.get(position).feedbackDetail().rating().intValue();

        if (dispatchedOrderVOList.get(position).invoiceNumber() != null)
            invoiceNumber = dispatchedOrderVOList.get(position).invoiceNumber();

        MyLog.showLogE(TAGG, "deliveryConfirm invoiceNumber = " + invoiceNumber);
        AppConstants.showLoader(activity);

        UpdateOrderStatusNewMutation updateOrderStatus = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .diNo(diNo)
                .incoTerm(incoTerm)
                .isDelivered(isDelivered)
                .isDefer(deferredcall)
                .isFavourite(dispatchedOrderVOList.get(position).favourite())
                .build();
        // Effectively final copies for use inside the callback lambdas.
        String finalDiNo = diNo;
        int finalRating = rating;
        String finalInvoiceNumber = invoiceNumber;
        mAWSAppSyncClient.mutate(updateOrderStatus).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {
                        MyLog.showLogE(TAGG, "Inside rating = " + finalRating);
                        MyLog.showLogE(TAGG, "Inside finalInvoiceNumber = " + finalInvoiceNumber);
                        try {
                            // A row that already has a rating shows it read-only and is rebuilt
                            // with the new delivered flag and that rating. Otherwise the
                            // acknowledgement dialog asks for a rating; the fragment's orderId and
                            // dispatchSource fields passed to it are only used in its logging.
                            if (finalRating > 0) {
                                alreadyRatingGiven(finalRating, finalInvoiceNumber);
                                updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, position, isDelivered, false, finalRating);
                            } else {
                                showRatingDialog(position, orderId, finalDiNo, finalInvoiceNumber, dispatchSource, isDelivered, finalRating);
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure the loader is dismissed and no dialog is shown.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

    private void alreadyRatingGiven(int finalRating, String finalInvoiceNumber) {
        // Shows a read-only dialog with the stored rating. The invoice number is formatted into
        // epod_submitted_invoice when present; otherwise epod_submitted is shown.
        Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar dispatchRatingRating = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView textView = dialogFeedback.findViewById(R.id.textView);
        MyLog.showLogE(TAGG, "alreadyRatingGiven invoiceNumber=" + finalInvoiceNumber);
        if (!TextUtils.isEmpty(finalInvoiceNumber)) {
            textView.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), finalInvoiceNumber));
        } else {
            textView.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        Button button_ok = dialogFeedback.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogFeedback != null) {
                    dialogFeedback.dismiss();
                }
            }
        });
        // The bar is disabled, made non-focusable and set as an indicator, so the stored rating
        // cannot be changed here.
        dispatchRatingRating.setRating(finalRating);
        dispatchRatingRating.setClickable(false);
        dispatchRatingRating.setEnabled(false);
        dispatchRatingRating.setFocusable(false);
        dispatchRatingRating.setPressed(false);
        dispatchRatingRating.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + finalRating);
        // Transparent window background, full width and wrap-content height; back and outside
        // touch close the dialog.
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }

    private void showRatingDialog(int pos, String orderId, String diNo, String finalInvoiceNumber, String dispatchSource, boolean isDelivered, int rating) {
        // Acknowledgement dialog for a delivered row that has no rating yet. Back and outside
        // touch cannot close it; it closes through OK or after feedback is sent. OK writes the
        // delivered flag into the row with the rating passed in, which is 0 from deliveryConfirm,
        // so the row's feedback detail is kept.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
        TextView textView_Invoice_Number = dialog.findViewById(R.id.textView_Invoice_Number);
        Button button_ok = dialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, pos, isDelivered, false, rating);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        MyLog.showLogE(TAGG, "showRatingDialog invoiceNumber=" + finalInvoiceNumber);
        if (!TextUtils.isEmpty(finalInvoiceNumber)) {
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), finalInvoiceNumber));
        } else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        MyLog.showLogE(TAGG, "Open Dialog box" + pos + orderId + diNo + finalInvoiceNumber + dispatchSource);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                // Rating changes are handled only while the bar is shown on screen.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    // 0 to 3 replace OK with the low-rating panel; above 3 the panel hides, OK
                    // returns, and feedback is sent once until isRatingHighChange is cleared. For
                    // example, 2 opens the option list and 5 sends rating 5 with no option or
                    // comment.
                    if (rating == 0) {
                        button_ok.setVisibility(View.GONE);
                        // A zero rating is handled as the lowest rating
                        rating = 1;
                        lowRatingFeedbackNew(dialog, pos, rating, orderId, diNo, finalInvoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (rating <= 3) {
                        button_ok.setVisibility(View.GONE);
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        lowRatingFeedbackNew(dialog, pos, rating, orderId, diNo, finalInvoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (!isRatingHighChange) {
                        button_ok.setVisibility(View.VISIBLE);
                        ePodFeedbackView.setVisibility(View.GONE);
                        isRatingHighChange = true;
                        sendFeedbackNew(dialog, pos, rating, null, null, orderId, diNo, finalInvoiceNumber, dispatchSource);
                    }
                }
            }
        });
        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());

        // Transparent background and full width are applied only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void lowRatingFeedbackNew(Dialog dialog, int pos, float rating, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        // Fills the dialog's option list from the server and wires its submit button. Submit needs
        // an option or a comment; with only a comment the option becomes "Others", and a trimmed
        // comment of 1 to 3 characters is refused ("ok" is refused, "late" is accepted). Each call
        // replaces the button's listener, so submit sends the latest rating.
        option = null;
        try {
            getFeedBackOption(dialog);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText edtComments = dialog.findViewById(R.id.edtComments);
            btnSubmit.setOnClickListener(view -> {
                String feedback = edtComments.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(feedback)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(feedback)) {
                    if (option == null) {
                        option = "Others";
                    }
                    if (!TextUtils.isEmpty(feedback) && feedback.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog, row position and rating go to sendFeedbackNew, which closes the
                    // dialog on success.
                    sendFeedbackNew(dialog, pos, rating, option, feedback, orderId, diNo, invoiceNumber, dispatchSource);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void updateListItemOnFavourite(FavouritesOrderAdapterNew adapter, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> orderVoList, int position, boolean isFav) {
        // Replaces the favourite row at position with a copy whose favourite field is isFav, then
        // resets the adapter's data. The fields after shipFromName are rebuilt as 0.0, 0.0, empty
        // strings and the old detentionTime, so any other values they held are not copied. An
        // out-of-range position makes get throw, and the catch leaves the list unchanged.
        try {
            if (orderVoList != null && orderVoList.get(position) != null && orderVoList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOnFavourite called");
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVoListItems = orderVoList.get(position);

                orderVoList.set(position, new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(orderVoListItems.__typename(),
                        orderVoListItems.responseMessage(), orderVoListItems.orderId(),
                        orderVoListItems.orderIdSAP(), orderVoListItems.productType(),
                        orderVoListItems.productAlias(), orderVoListItems.productUnit(),
                        orderVoListItems.shippingLocation(), orderVoListItems.shippingLocationValue(),
                        orderVoListItems.delivered(), isFav, orderVoListItems.invoiceNumber(),
                        orderVoListItems.orderStatus(), orderVoListItems.userId(), orderVoListItems.orderStatusDetails(), orderVoListItems.orderDetails(), orderVoListItems.documents(),
                        orderVoListItems.feedbackDetail(), orderVoListItems.vehicleDetail(), orderVoListItems.deliveryDetails(), orderVoListItems.dispatchSource(), orderVoListItems.incoTerm(),
                        orderVoListItems.role(), orderVoListItems.dispatcheQTY(), orderVoListItems.invoiceDate(), orderVoListItems.totalCount(), orderVoListItems.isFav(), orderVoListItems.isDefer(),
                        orderVoListItems.shipFromName(), 0.00, 0.00, "", orderVoListItems.detentionTime(), "", "", ""));
                adapter.setDataSets(orderVoList);
                MyLog.showLogE(TAGG, "updateListItem Fav");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateListItemOnGoing(OnGoingOrderAdapterNew adapter, List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoList, int position, boolean isFav) {
        // Same rebuild for an ongoing row: isFav goes into the constructor slot right after
        // delivered, the later isFav() slot keeps its old value, and the trailing fields are
        // rebuilt as in the favourite rebuild. The new row replaces the old one in the list, then
        // the adapter receives both through updateOriginalList.
        try {
            if (orderVoList != null && orderVoList.get(position) != null && orderVoList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");
                GetOngoingOrdersByUserIdQuery.OrderVoList orderVoListItems = orderVoList.get(position);

                GetOngoingOrdersByUserIdQuery.OrderVoList dispatchedOrderNotAllowedList = new GetOngoingOrdersByUserIdQuery.OrderVoList(orderVoListItems.__typename(),
                        orderVoListItems.responseMessage(),
                        orderVoListItems.orderId(),
                        orderVoListItems.orderIdSAP(),
                        orderVoListItems.productType(),
                        orderVoListItems.productAlias(),
                        orderVoListItems.productUnit(),
                        orderVoListItems.shippingLocation(),
                        orderVoListItems.shippingLocationValue(),
                        orderVoListItems.delivered(),
                        isFav,
                        orderVoListItems.invoiceNumber(),
                        orderVoListItems.orderStatus(),
                        orderVoListItems.userId(),
                        orderVoListItems.orderStatusDetails(),
                        orderVoListItems.orderDetails(),
                        orderVoListItems.documents(),
                        orderVoListItems.feedbackDetail(),
                        orderVoListItems.vehicleDetail(),
                        orderVoListItems.deliveryDetails(),
                        orderVoListItems.dispatchSource(),
                        orderVoListItems.incoTerm(),
                        orderVoListItems.role(),
                        orderVoListItems.dispatcheQTY(),
                        orderVoListItems.invoiceDate(),
                        orderVoListItems.totalCount(),
                        orderVoListItems.isFav(), orderVoListItems.isDefer(),
                        orderVoListItems.shipFromName(), 0.00, 0.00, "", orderVoListItems.detentionTime(), "", "", "");
                orderVoList.set(position, dispatchedOrderNotAllowedList);
                adapter.updateOriginalList(orderVoList, dispatchedOrderNotAllowedList);
                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the order at outerPosition with a new delivered flag, defer flag and, when
     * updatedRating is above zero, a new rating, because the generated query types are immutable
     * and must be replaced whole. isDelivered is the delivered flag written
     * into the new item.
     */
    private void updateListItem(DispatchedOrderAdapterNew dispatchedOrderAdapter, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList, int outerPosition, boolean isDelivered, boolean isDefer, int updatedRating) {
        try {
            // An index past the end makes get throw before the size check is reached, and the
            // catch leaves the row as it was.
            if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(outerPosition) != null
                    && dispatchedOrderVOList.size() > outerPosition) {
                MyLog.showLogE(TAGG, "updateListItem called");
                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVOs = dispatchedOrderVOList.get(outerPosition);
                String typename = orderVOs.__typename();
                String responseMessage = orderVOs.responseMessage();
                String orderId = orderVOs.orderId();
                String orderIdSAP = orderVOs.orderIdSAP();
                String productType = orderVOs.productType();
                String productAlias = orderVOs.productAlias();
                String productUnit = orderVOs.productUnit();
                String shippingLocation = orderVOs.shippingLocation();
                String shippingLocationValue = orderVOs.shippingLocationValue();
                Boolean delivered = isDelivered;
                Boolean isFav = orderVOs.favourite();
                String invoiceNumber = orderVOs.invoiceNumber();
                String orderStatus = orderVOs.orderStatus();
                String userId = orderVOs.userId();
                GetDispatchedOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = orderVOs.orderStatusDetails();
                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVOs.orderDetails();
                List<GetDispatchedOrdersByUserIdNewQuery.Document> documents = orderVOs.documents();

                GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = orderVOs.feedbackDetail();
                // A rating of 0 or less keeps the row's feedback detail as it is. With no existing
                // detail, a new one holds only the rating, with empty strings and zero ids.
                // Otherwise every field is copied through Utility.checkEmpty or checkIntegerEmpty
                // and only the rating changes; for example, updatedRating 4 on a row rated 2 keeps
                // its option and comment and becomes 4.
                if (updatedRating > 0) {

                    if (feedbackDetail == null) {
                        feedbackDetail = new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(
                                "",
                                "",
                                0,
                                "",
                                updatedRating,
                                "",
                                "",
                                0,
                                "",
                                "",
                                "",
                                ""

                        );

                    } else {
                        feedbackDetail = new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(
                                Utility.checkEmpty(feedbackDetail.__typename()),
                                Utility.checkEmpty(feedbackDetail.responseMessage()),
                                Utility.checkIntegerEmpty(feedbackDetail.feedbackId()),
                                Utility.checkEmpty(feedbackDetail.orderIdSAP()),
                                updatedRating,
                                Utility.checkEmpty(feedbackDetail.feedbackOption()),
                                Utility.checkEmpty(feedbackDetail.feedbackComment()),
                                Utility.checkIntegerEmpty(feedbackDetail.feedbackOptionId()),
                                Utility.checkEmpty(feedbackDetail.diNo()),
                                Utility.checkEmpty(feedbackDetail.sapCode()),
                                Utility.checkEmpty(feedbackDetail.invoiceNumber()),
                                Utility.checkEmpty(feedbackDetail.dispatchSource())

                        );
                    }
                }
                GetDispatchedOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = orderVOs.vehicleDetail();
                GetDispatchedOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = orderVOs.deliveryDetails();
                String dispatchSource = orderVOs.dispatchSource();
                String incoTerm = orderVOs.incoTerm();
                String role = orderVOs.role();
                Double dispatcheQTY = orderVOs.dispatcheQTY();
                String invoiceDate = orderVOs.invoiceDate();
                Double totalCount = orderVOs.totalCount();
                Boolean favourite = orderVOs.isFav();
                // The defer flag comes from the isDefer argument, while favourite() and isFav()
                // are copied from the row.
                Boolean isDefer1 = isDefer;

                String shipFromName = orderVOs.shipFromName();
                String detentionTime = orderVOs.detentionTime();
                // The trailing fields are rebuilt as 0.0, 0.0, empty strings and the row's
                // detentionTime, as in the other rebuilds.
                GetDispatchedOrdersByUserIdNewQuery.OrderVoList ordersNew = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(typename, responseMessage, orderId, orderIdSAP, productType, productAlias,
                        productUnit, shippingLocation, shippingLocationValue, delivered, isFav, invoiceNumber,
                        orderStatus, userId, orderStatusDetails, orderDetails
                        , documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role,
                        dispatcheQTY, invoiceDate, totalCount, favourite, isDefer1, shipFromName, 0.0, 0.0, "", detentionTime,
                        "", "", "");
                // The list entry is replaced first, then the adapter receives the list and the new
                // row.
                dispatchedOrderVOList.set(outerPosition, ordersNew);
                dispatchedOrderAdapter.updateOriginalList(dispatchedOrderVOList, ordersNew);
                MyLog.showLogE(TAGG, "updateListItem end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void lowRatingFeedback(int position, float rating) {
        // Standalone low-rating dialog for a dispatched row. Cancel rebuilds the row with its own
        // delivered and defer flags and rating 0, which keeps its feedback. Submit needs an option
        // or a comment longer than 3 characters; a comment with no option picked is sent under
        // "Others", and the dialog then closes.
        option = null;
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG, "Open Rating Dialog box");
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getFeedBackOption(dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The submit/cancel row is shown and the plain submit button hidden, so
            // btnSubmitLowRatingFeedbackNew, wired below, is the one that submits.
            dialog.findViewById(R.id.layout_submit_cancel).setVisibility(View.VISIBLE);
            Button btnSubmitLowRatingFeedback = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            btnSubmitLowRatingFeedback.setVisibility(View.GONE);

            Button btnCancelLowRatingFeedback = dialog.findViewById(R.id.btnCancelLowRatingFeedback);
            btnCancelLowRatingFeedback.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(position) != null
                                                                          && dispatchedOrderVOList.size() > position) {
                                                                      MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                                                                      GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchedItem = dispatchedOrderVOList.get(position);
                                                                      Boolean loal_delivered = dispatchedItem.delivered();
                                                                      Boolean local_isDefer = dispatchedItem.isDefer();
                                                                      updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, position, loal_delivered, local_isDefer, 0);

                                                                  }
                                                                  if (dialog != null) {
                                                                      dialog.dismiss();
                                                                  }
                                                              }
                                                          }

            );

            Button btnSubmitLowRatingFeedbackNew = dialog.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            EditText edtComments = dialog.findViewById(R.id.edtComments);

            btnSubmitLowRatingFeedbackNew.setOnClickListener((View v) -> {
                String otherComments = edtComments.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(otherComments)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(otherComments)) {
                    if (option == null) {
                        option = "Others";
                    }
                    if (!TextUtils.isEmpty(otherComments) && otherComments.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // sendFeedback receives the rating unchanged; the caller already mapped 0 to
                    // 1.
                    sendFeedback(position, rating, option, otherComments);
                    dialog.dismiss();
                }
            });

            // Overrides the earlier setCancelable(false): back and outside touch now dismiss the
            // dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> feedbackOptionModelList) {
        // Inflates one radio button per option into the grid inside radGrpComments, and each click
        // stores its trimmed text in option. Even indexes get a 25-pixel right margin, and the
        // last option gets a column span of 2 and is centred; with five options, indexes 0 and 2
        // get the margin and 4 spans.
        RadioGroupPlus radioCMR = dialog.findViewById(R.id.radGrpComments);
        GridLayout grdCMR = radioCMR.findViewById(R.id.grdComments);

        for (int i = 0; i < feedbackOptionModelList.size(); i++) {
            if (i == feedbackOptionModelList.size() - 1) {

                RadioButton rdBtn = LayoutInflater.from(activity).
                        inflate(R.layout.row_low_order_rating_comment_buttons, grdCMR).findViewById(R.id.radioButton_title);
                // Each inflated button gets a freshly generated id, so buttons from the shared row
                // layout do not share an id.
                rdBtn.setId(ViewCompat.generateViewId());
                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    rdBtn.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                rdBtn.setOnClickListener(view -> option = rdBtn.getText().toString().trim());
                // The last option spans both grid columns
                GridLayout.LayoutParams param = ((GridLayout.LayoutParams) rdBtn.getLayoutParams());
                param.columnSpec = GridLayout.spec(0, 2);
                param.setGravity(Gravity.CENTER_HORIZONTAL);
                rdBtn.setLayoutParams(param);
                continue;

            }

            RadioButton rdBtn = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grdCMR).findViewById(R.id.radioButton_title);
            rdBtn.setId(ViewCompat.generateViewId());
            if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                rdBtn.setText(feedbackOptionModelList.get(i).getOptionValue());
            }
            rdBtn.setOnClickListener(view -> option = rdBtn.getText().toString().trim());
            if (i % 2 == 0) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rdBtn.getLayoutParams();
                marginLayoutParams.rightMargin = 25;
                rdBtn.setLayoutParams(marginLayoutParams);
            }
        }


        // The filled grid is removed from the group and added back through the group's addView,
        // with all its new buttons inside.
        radioCMR.removeAllViews();
        radioCMR.addView(grdCMR);

    }


    private void highRatingFeedback() {
        // Shows dialog_order_rating_feedback on the UI thread after feedback is sent; back and
        // outside touch dismiss it.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }
    }

    private void getFeedBackOption(Dialog dialog) {
        // Loads the low-rating options through Retrofit with a bearer token and the SAP code. Only
        // a 200 response with a non-empty list fills the dialog; other responses and failures add
        // no options.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<FeedbackOptionModel>> call = retrofitInterface.feedbackOption("Bearer " + preferences.getAccessToken(), preferences.getSapCode());

                call.enqueue(new Callback<List<FeedbackOptionModel>>() {
                    @Override
                    public void onResponse(Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                        if (response.code() == 200) {
                            List<FeedbackOptionModel> feedbackOptionModelList = response.body();
                            if (feedbackOptionModelList != null && feedbackOptionModelList.size() > 0) {
                                prepareFeedbackOptions(dialog, feedbackOptionModelList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackOptionModel>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });

            } else {
                // Offline, a no-internet toast is shown and no options are added.
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Sends a rating with an option and a comment for the order at outerPosition. rating is
     * the rating and is truncated to an int, so 4.5 is sent as 4. A rating that truncates to 0
     * sends nothing.
     */
    private void sendFeedbackNew(Dialog dialog, int outerPosition, float rating, String feedbackOption, String feedbackComment, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        try {

            // The overlay appears only while currentPage is 0, as with the list loads.
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            int myRating = (int) rating;
            if (0 != myRating) {
                MyLog.showLogE(TAGG, "In send feedback method" + myRating);
                // Order id, delivery number, invoice number and dispatch source come from the row
                // at outerPosition, not from the arguments with the same names.
                FeedbackDetailVOInput feedbackDetailVOS = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                        .rating(myRating)
                        .diNo(dispatchedOrderVOList.get(outerPosition).deliveryDetails().diNo())
                        .feedbackOption(feedbackOption)
                        .feedbackComment(feedbackComment)
                        .invoiceNumber(dispatchedOrderVOList.get(outerPosition).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(outerPosition).dispatchSource())
                        .sapCode(preferences.getSapCode())
                        .build();

                SendFeedBackForOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForOrderMutation.builder()
                                .orderId(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                                .feedbackDetailVO(feedbackDetailVOS)
                                .build();

                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation)
                        .enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                                hideLoader();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        // The row is rebuilt as delivered with the sent rating and
                                        // its defer flag set to false.
                                        updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, outerPosition, true, false, myRating);
                                    });
                                }

                                // Closes the acknowledgement dialog, shows the highRatingFeedback
                                // dialog and clears the guard.
                                if (dialog != null) {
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

            } else {
                // A rating that truncates to 0 clears the guard and dismisses the global loader
                // without sending anything.
                isRatingHighChange = false;
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }

    }

    private void sendFeedback(int outerPosition, float rating, String option, String comments) {
        try {
            // Sends rating, option and comment for a dispatched row. On success it rebuilds the
            // row with a feedback detail that holds the new rating and keeps the other feedback
            // fields and the row's delivered and defer flags. A rating that truncates to 0 sends
            // nothing; for example, 3.9 is sent as 3.
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            int myRating = (int) rating;
            if (0 != myRating) {
                FeedbackDetailVOInput feedbackDetailVOS = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                        .rating(myRating)
                        .diNo(dispatchedOrderVOList.get(outerPosition).deliveryDetails().diNo())
                        .feedbackOption(option)
                        .feedbackComment(comments)
                        .invoiceNumber(dispatchedOrderVOList.get(outerPosition).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(outerPosition).dispatchSource())
                        .sapCode(preferences.getSapCode())
                        .build();

                SendFeedBackForOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForOrderMutation.builder()
                                .orderId(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                                .feedbackDetailVO(feedbackDetailVOS)
                                .build();

                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation)
                        .enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                                // hideLoader and highRatingFeedback post their own UI-thread work;
                                // option is cleared so the next low-rating dialog starts with no
                                // choice.
                                hideLoader();
                                highRatingFeedback();
                                OrderListTabsFragment.this.option = null;
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        try {
                                            if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(outerPosition) != null
                                                    && dispatchedOrderVOList.size() > outerPosition) {

                                                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVOs = dispatchedOrderVOList.get(outerPosition);
                                                String typename = orderVOs.__typename();
                                                String responseMessage = orderVOs.responseMessage();
                                                String orderId = orderVOs.orderId();
                                                String orderIdSAP = orderVOs.orderIdSAP();
                                                String productType = orderVOs.productType();
                                                String productAlias = orderVOs.productAlias();
                                                String productUnit = orderVOs.productUnit();
                                                String shippingLocation = orderVOs.shippingLocation();
                                                String shippingLocationValue = orderVOs.shippingLocationValue();
                                                Boolean delivered = orderVOs.delivered();
                                                Boolean isFav = orderVOs.favourite();
                                                String invoiceNumber = orderVOs.invoiceNumber();
                                                String orderStatus = orderVOs.orderStatus();
                                                String userId = orderVOs.userId();
                                                GetDispatchedOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = orderVOs.orderStatusDetails();
                                                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVOs.orderDetails();
                                                List<GetDispatchedOrdersByUserIdNewQuery.Document> documents = orderVOs.documents();

                                                // Defaults used when the row has no feedback detail
                                                // yet: empty strings, zero ids and the newly sent
                                                // rating.
                                                String feedback_typename = "";
                                                String feedback_responseMessage = "";
                                                Integer feedbackId = 0;
                                                String feedback_orderIdSAP = "";
                                                Integer feedback_rating = (int) rating;
                                                MyLog.showLogE(TAGG, "sendFeedback ratingLocal=" + feedback_rating);
                                                String feedback_feedbackOption = "";
                                                String feedback_feedbackComment = "";
                                                Integer feedback_feedbackOptionId = 0;
                                                String feedback_diNo = "";
                                                String feedback_sapCode = "";
                                                String feedback_invoiceNumber = "";
                                                String feedback_dispatchSource = "";
                                                // With an existing detail every field is copied
                                                // except the rating, which takes the sent value.
                                                if (orderVOs != null && orderVOs.feedbackDetail() != null) {
                                                    feedback_typename = orderVOs.feedbackDetail().__typename();
                                                    feedback_responseMessage = orderVOs.feedbackDetail().responseMessage();
                                                    feedbackId = orderVOs.feedbackDetail().feedbackId();
                                                    feedback_orderIdSAP = orderVOs.feedbackDetail().orderIdSAP();
                                                    feedback_feedbackOption = orderVOs.feedbackDetail().feedbackOption();
                                                    feedback_feedbackComment = orderVOs.feedbackDetail().feedbackComment();
                                                    feedback_feedbackOptionId = orderVOs.feedbackDetail().feedbackOptionId();
                                                    feedback_diNo = orderVOs.feedbackDetail().diNo();
                                                    feedback_sapCode = orderVOs.feedbackDetail().sapCode();
                                                    feedback_invoiceNumber = orderVOs.feedbackDetail().invoiceNumber();
                                                    feedback_dispatchSource = orderVOs.feedbackDetail().dispatchSource();
                                                }

                                                GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(
                                                        feedback_typename,
                                                        feedback_responseMessage,
                                                        feedbackId,
                                                        feedback_orderIdSAP,
                                                        feedback_rating,
                                                        feedback_feedbackOption,
                                                        feedback_feedbackComment,
                                                        feedback_feedbackOptionId,
                                                        feedback_diNo,
                                                        feedback_sapCode,
                                                        feedback_invoiceNumber,
                                                        feedback_dispatchSource
                                                );
                                                GetDispatchedOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = orderVOs.vehicleDetail();
                                                GetDispatchedOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = orderVOs.deliveryDetails();
                                                String dispatchSource = orderVOs.dispatchSource();
                                                String incoTerm = orderVOs.incoTerm();
                                                String role = orderVOs.role();
                                                Double dispatcheQTY = orderVOs.dispatcheQTY();
                                                String invoiceDate = orderVOs.invoiceDate();
                                                Double totalCount = orderVOs.totalCount();
                                                Boolean favourite = orderVOs.isFav();
                                                Boolean isDefer = orderVOs.isDefer();

                                                String shipFromName = orderVOs.shipFromName();
                                                String detentionTime = orderVOs.detentionTime();
                                                GetDispatchedOrdersByUserIdNewQuery.OrderVoList ordersNew = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(typename,
                                                        responseMessage,
                                                        orderId,
                                                        orderIdSAP,
                                                        productType,
                                                        productAlias,
                                                        productUnit,
                                                        shippingLocation,
                                                        shippingLocationValue,
                                                        delivered,
                                                        isFav,
                                                        invoiceNumber,
                                                        orderStatus,
                                                        userId,
                                                        orderStatusDetails,
                                                        orderDetails
                                                        ,
                                                        documents,
                                                        feedbackDetail,
                                                        vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role,
                                                        dispatcheQTY, invoiceDate, totalCount, favourite, isDefer, shipFromName, 0.0, 0.0, "",
                                                        detentionTime, "", "", ""
                                                );

                                                // Unlike updateListItem, delivered and isDefer are
                                                // copied from the row unchanged.
                                                dispatchedOrderVOList.set(outerPosition, ordersNew);
                                                if (dispatchedOrderAdapter != null) {
                                                    dispatchedOrderAdapter.updateOriginalList(dispatchedOrderVOList, ordersNew);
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
                                // On failure only the overlay is cleared; the row keeps its old
                                // rating.
                                hideLoader();
                            }
                        });


            } else {
                // Nothing is sent for a zero rating; only the overlay is cleared.
                hideLoader();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }

    }



    public void showSettingsAlert() {

        // Offers to open the system location settings; Cancel only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    private void AnalyticsLog(String strKey) {
        // Starts FirebaseEventLogService with the key under the "logMessage" extra; a failure to
        // start the service is only logged.
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", strKey);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        // Single click handler for the filter chips, sort icons and panel toggles wired in
        // prepareControls. Every chip restyles the chip row, clears the search box, sets
        // currentPage to 0, stores its flag in selectedSerachFlag and reloads page 0 with the
        // current sortBy.
        switch (v.getId()) {

            case R.id.textView_ongoing_filter_all:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source);
                currentPage=0;
                selectedSerachFlag="all";
                callOngoingOrders(true,"all",sortBy);
                break;

            case R.id.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source,textView_ongoing_filter_all,textView_ongoing_filter_secondary_source);
                currentPage=0;
                selectedSerachFlag="primarySource";
                callOngoingOrders(true,"primarySource",sortBy);
                break;

            case R.id.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source,textView_ongoing_filter_all,textView_ongoing_filter_primay_source);
                currentPage=0;
                selectedSerachFlag="secondarySource";
                callOngoingOrders(true,"secondarySource",sortBy);
                break;

            // Opening the ongoing sort sheet first clears the ongoing search box. A choice resets
            // currentPage and reloads page 0 with the new sortBy and the current filter; date and
            // quantity reload only on the ongoing tab, while order id reloads on any tab.
            case R.id.img_ongoing_filter:
                resetOngoingSearch();
                View view = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                RadioGroupPlus radioGroupPlus = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radioGroupPlus.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.radDateSort:
                            currentPage=0;
                            sortBy = "date";
                            if(callSource== ORDER_LIST_ONGOING_CALLSOURCE){
                                callOngoingOrders(true,selectedSerachFlag,sortBy);
                            }
                            break;
                        case R.id.radOrderIdSort:
                            currentPage=0;
                            sortBy = "OrderID";
                            callOngoingOrders(true,selectedSerachFlag,sortBy);
                            break;
                        case R.id.radQuantitySort:
                            currentPage=0;
                            sortBy = "Qty";
                            if(callSource== ORDER_LIST_ONGOING_CALLSOURCE){
                                callOngoingOrders(true,selectedSerachFlag,sortBy);
                            }
                            break;
                    }
                    // The sheet is closed 350 ms after the choice through a Handler on the current
                    // thread's looper.
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;
            // Dispatched sort sheet, after clearing the dispatched search box: date and quantity
            // reload only on the dispatched tab, while invoice date reloads on any tab.
            case R.id.img_dispatched_filter:
                resetDispatchSearch();
                View v1 = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(v1);
                bottomSheetDialog.show();
                radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.radDateSort:
                            sortBy = "date";
                            currentPage =0;
                            if(callSource== ORDER_LIST_DISPATCHED_CALLSOURCE){
                                callLoadDispatcher(true,selectedSerachFlag,sortBy);
                            }
                            break;
                        case R.id.radInvoiceDateSort:
                            currentPage =0;
                            sortBy = "InvoiceDate";
                            callLoadDispatcher(true,selectedSerachFlag,sortBy);
                            break;
                        case R.id.radQuantitySort:
                            currentPage =0;
                            sortBy = "Qty";
                            if(callSource== ORDER_LIST_DISPATCHED_CALLSOURCE){
                                callLoadDispatcher(true,selectedSerachFlag,sortBy);
                            }
                            break;
                    }
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;
            // Like the ongoing chips, the dispatched chips store their flag in selectedSerachFlag,
            // so later pages and re-sorts from the dispatched sheet keep the chosen filter.
            case R.id.textView_filter_all:
                currentPage=0;
                switchViewOfFilterDispatchedTextView(textView_filter_all,textView_filter_epod_done,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                selectedSerachFlag="all";
                callLoadDispatcher(true,"all",sortBy);
                break;
            // Each remaining chip sends its own flag and styles itself as selected, with the other
            // six shown unselected.
            case R.id.textView_filter_epod_done:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                selectedSerachFlag="epodDone";
                callLoadDispatcher(true,"epodDone",sortBy);
                break;
            case R.id.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending,textView_filter_epod_done,textView_filter_all,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                selectedSerachFlag="epodPending";
                callLoadDispatcher(true,"epodPending",sortBy);
                break;
            case R.id.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                selectedSerachFlag="Ex";
                callLoadDispatcher(true,"Ex",sortBy);
                break;
            case R.id.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                selectedSerachFlag="F.O.R";
                callLoadDispatcher(true,"F.O.R",sortBy);
                break;
            case R.id.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_go_down);
                currentPage=0;
                selectedSerachFlag="Plant";
                callLoadDispatcher(true,"Plant",sortBy);
                break;
            case R.id.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant);
                currentPage=0;
                selectedSerachFlag="Godown";
                callLoadDispatcher(true,"Godown",sortBy);
                break;


            // The first tap expands the ongoing panel: the arrow points down, the filter and
            // search rows show, and isSerachEnable is set. The next tap hides the search row again
            // and leaves the filter bar visible.
            case R.id.up_down_ongoing_view:

                if(isOngoingFilterViewVisible){
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                    isOngoingFilterViewVisible=false;
                }else{
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_filter.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.VISIBLE);
                    isOngoingFilterViewVisible=true;
                    isSerachEnable=true;
                }
                break;

            // Same toggle for the dispatched panel, using its own arrow and search row.
            case R.id.up_down_dispatch:

                if(isDispatchFilterViewVisible){
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);
                    layout_serach_inside_view.setVisibility(View.GONE);
                    isDispatchFilterViewVisible=false;
                }else{
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);
                    layout_serach_inside_view.setVisibility(View.VISIBLE);
                    isDispatchFilterViewVisible=true;
                    isSerachEnable=true;
                }
                break;
            default:
        }
    }

    private void resetOngoingSearch() {

        // Clears the ongoing search box only when it holds text, through updateText, so the
        // focus-gated watcher does not filter on the empty text.
        if(editText_ongoing_search!=null && editText_ongoing_search.getText()!=null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())){
            MyLog.showLogE(TAGG,"resetOngoingSearch");
            updateText(editText_ongoing_search,"");
        }
    }


    void updateText(EditText editText, String text) {
        // Drops focus around setText so the focus-gated watchers skip filtering, then gives focus
        // back when the field had it.
        boolean focused = editText.hasFocus();
        if (focused) {
            editText.clearFocus();
        }
        editText.setText(text);
        if (focused) {
            editText.requestFocus();
        }
    }


    private void resetDispatchSearch() {
        // Same conditional clear for the dispatched search box.
        if(editTextDispatchSearch!=null && editTextDispatchSearch.getText()!=null && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())){
            MyLog.showLogE(TAGG,"resetDispatchSearch");
            updateText(editTextDispatchSearch,"");
        }
    }


    private void switchViewOfFilterDispatchedTextView(TextView selected, TextView unselected_1, TextView unselected_2, TextView unselected_3, TextView unselected_4, TextView unselected_5, TextView unselected_6) {
        try {
            // Clears the dispatched search, then gives selected the tab_selected background and
            // white text and the other six the tab_unselected background and caption colour. Any
            // failure, such as a null view, is printed and ignored.
            resetDispatchSearch();

            selected.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selected.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselected_1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void switchViewOfFilterOngoingTextView(TextView selected, TextView unselected_1, TextView unselected_2) {
        try {

            // Three-chip version for the ongoing filter bar, which clears the ongoing search
            // first.
            resetOngoingSearch();


            selected.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selected.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselected_1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs; a FRAGMENT_CODE result with RESULT_OK is noted but starts no reload.
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.FRAGMENT_CODE) {
            MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");
        }
    }


    public void updateDispatchListCall(final DispatchedOrderAdapterNew dispatchedOrderAdapterNew, final List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> disPatchedOrderRespList, final int orderDetailDataChangedPosition, final boolean orderDetailEpod ,final boolean orderDetailDeffer , final int orderrating) {

        // Applies changes made elsewhere to one dispatched row. It forwards to updateListItem with
        // orderDetailEpod as the delivered flag, orderDetailDeffer as the defer flag and
        // orderrating as the new rating, where a rating of 0 keeps the old feedback.
        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);
        MyLog.showLogE(TAGG, "orderrating=" + orderrating);
        updateListItem(dispatchedOrderAdapterNew, disPatchedOrderRespList,orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderrating);
    }

}
