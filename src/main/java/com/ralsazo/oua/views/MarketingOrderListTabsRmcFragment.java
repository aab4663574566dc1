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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.FeedbackOptionModelRMC;
import com.ralsazo.oua.models.FeedbackRmcOptionList;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;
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
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.main.iTrackRmcActivity;
import com.ralsazo.oua.util.GpsTracker;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.RadioButton;
import androidx.core.view.ViewCompat;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForRmcOrderMutation;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.Utility;
import retrofit2.Call;
import retrofit2.Callback;
import type.FeedbackDetailVOInput;
import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import com.ralsazo.oua.services.FirebaseEventLogService;

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements
        OnGoingOrderAdapterNewRmcMarketing.ClickListener,
        MarketingDispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    /**
     * Log tag for most MyLog calls in this fragment; exception handlers log under the plain tag
     * "error" instead.
     */
    private static final String TAGG = MarketingOrderListTabsRmcFragment.class.getName();

    /**
     * Root view inflated in onCreateView. prepareControls finds every child view through it, so
     * onCreateView has to run before the fragment is reported visible or each findViewById call
     * would fail on a null view.
     */
    private View view;
    /**
     * Built from the activity on each prepareControls run. It supplies the selected member code,
     * the user role for the ongoing adapter, the access token for feedback options, the company
     * name for sharing, and the SAP code sent by the drafts, favourites and favourite-toggle
     * requests.
     */
    private AppSharedPreferences preferences;
    /**
     * Values stored under "callsource" by getInstance and switched on in prepareControls. dataPass
     * compares its type argument against the same numbers 10, 11 and 13, written there as
     * literals.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    /**
     * Only the adapter for the current callSource is created in prepareControls; the others stay
     * null, so callbacks and search watchers that touch an adapter check it for null first.
     */
    private OnGoingOrderAdapterNewRmcMarketing onGoingOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    /**
     * Full-screen loader shown while page 0 loads. Only showLoader and hideLoader change its
     * visibility, and both do nothing once currentPage has moved past 0.
     */
    private View layout_progress;
    ProgressBar progressBar;
    private ImageView ivProgress;
    /**
     * Search and filter containers for the dispatched list (layout_serach_inside_view,
     * layout_filter_top_view) and for the ongoing list (the three ongoing views). prepareControls
     * shows the bar for the current list and hides the rest.
     */
    private View layout_serach_inside_view, layout_ongoing_serach_inside_view, layout_filter_top_view, layout_ongoing_filter_top_view, layout_ongoing_filter;
    private ImageView up_down_ongoing_view, up_down_dispatch;
    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private ImageView imageView_back_from_seach, imageView_ongoing_back_from_seach;
    private ImageView img_ongoing_filter, img_dispatched_filter;
    private ImageView imgSearchGo;
    private ConstraintLayout lnrSearch;
    /**
     * These point at this fragment once onAttach sees a MarketingUserContainerActivity host; with
     * any other host they stay null and the adapters are built with null listeners.
     */
    private OnGoingOrderAdapterNewRmcMarketing.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private MarketingDispatchedOrderAdapterNewRmc.DispatchedListener dispatchedListener;
    /**
     * Search fields for the favourites, ongoing and dispatched lists. Each has a TextWatcher that
     * filters its own adapter only while the field has focus.
     */
    private EditText edtSearch, editText_ongoing_search, editTextDispatchSearch;
    private TextWatcher onGoingTextWatcher;

/**
 * Host activity, set in onAttach only for a MarketingUserContainerActivity. Nearly every method
 * dereferences it, the dispatched adapter and row list are handed to it, and the AppConstants
 * helpers take it for loaders, toasts and the keyboard.
 */
public MarketingUserContainerActivity activity;

    private TextView textView_no_data;
    private RecyclerView recOrderList;

    private LinearLayoutManager recyclerLayoutManager;

    /**
     * Rows of the ongoing list. Each answer first replaces it with that page's rows and then
     * points it at the adapter's own list, so positions from adapter callbacks such as
     * onFavouriteOngoing and onShareClick index the rows on screen.
     */
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    /**
     * Rows of the dispatched list, kept in line with the adapter's list the same way. Tracking,
     * delivery confirmation and both feedback senders read rows from it by adapter position, and
     * sendFeedback replaces rows in it.
     */
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    /**
     * Rows of the favourites list; onFavouriteFavourites reads the clicked row from it by
     * position.
     */
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private static final int PAGE_START = 0;

    /**
     * Set when showRatingDialog starts sendFeedbackNew for a rating above 3, so further high
     * ratings are ignored until that call answers, fails or is skipped; sendFeedbackNew clears it
     * on each of those paths and in its catch block.
     */
    private boolean isRatingHighChange = false;
    private boolean isViewShown = false;
    /**
     * orderId is passed by deliveryConfirm to showRatingDialog; deliveryConfirm declares its own
     * local diNo, so that local is what it sends, not this field.
     */
    private String diNo, orderId;

    /**
     * Filled by getFeedBackOption from the Retrofit answer; prepareFeedbackOptions turns the list
     * into radio buttons.
     */
    private FeedbackOptionModelRMC feedbackOptionModelRMC;
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists;
    /**
     * Part of the rating dialog that holds the feedback options and comment box. showRatingDialog
     * shows it for ratings 0 to 3 and hides it above 3.
     */
    private RelativeLayout ePodFeedbackView;

    /**
     * Sort sheet opened from either filter icon. The delayed dismiss in each sheet's listener
     * reads this field when it fires, so it closes whichever sheet was opened last.
     */
    private BottomSheetDialog bottomSheetDialog;
    private SimpleRatingBar dispatchRating;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;

    /**
     * AppSync client from ClientFactory. prepareControls creates it once if missing, and each
     * mutation method creates it if it is still null, so queries and mutations here find it set.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Query objects built with no variables; they serve only as the keys under which each answer
     * is written back into the AppSync store.
     */
    private GetRmcOrdersByUserIdQuery getDispatchedOrdersByUserIdQuery,getOngoingOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    /**
     * Last answer object for each list, kept so the store write can wrap it in a new Data
     * instance.
     */
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId getDispatchedOrdersByUserId,getOngoingOrdersByUserId;

    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;

    // 10 = ongoing orders, 11 = dispatched orders
    private int callSource;

    /**
     * Feedback option picked from the generated radio buttons. It is reset to null when a
     * low-rating dialog opens and after sendFeedback succeeds, and it becomes "Others" when a
     * comment is sent with no option picked.
     */
    private String option = null;
    /**
     * Passed by deliveryConfirm to showRatingDialog as the dispatch source; the feedback itself
     * takes dispatchSource from the stored row.
     */
    private String dispatchSource = " ";
    /**
     * Sort key sent as the sortBy variable. The sort sheets set "date", "InvoiceDate", "Qty" or
     * "OrderID", and the ongoing and dispatched scroll listeners reuse it for later pages.
     * prepareControls puts it back to "date".
     */
    private String sortBy = "date";
    /**
     * Radio group inside the dispatched sort sheet; its checked id picks the new sortBy.
     */
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * Shared parser for the date comparators. The trailing Z expects a numeric zone offset such as
     * +0000; text in another form makes parse throw, which the comparators treat as equal rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

    /**
     * Reset to 0 in prepareControls; each load method takes its own pageNumber parameter, which
     * shadows this field inside it.
     */
    private int pageNumber = 0;
    // Pagination
    private boolean isLoading = false;
    /**
     * True once the loaded page is the last one by TOTAL_PAGES. The scroll listeners return it so
     * no further page is requested. First-page loads through callOngoingOrders and
     * callLoadDispatcher, the filter chips and the favourite reloads clear it.
     */
    private boolean isLastPage = false;
    /**
     * Page count: the first row's totalCount divided by 50 and rounded up, so 120 gives 3. It
     * keeps its old value when a page has no usable count, and while it is 0 the first page counts
     * as the last.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Zero-based index of the last page requested. The scroll listeners raise it before each
     * request, and failed network requests for later pages lower it again. Filter and sort changes
     * set it back to 0, which also lets showLoader and hideLoader act.
     */
    private int currentPage = 0;
    /**
     * Search flag of the selected filter chip. Chip clicks and prepareControls set it; later pages
     * and the sort sheets send it again, so a filter stays in force while paging or re-sorting.
     */
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    /**
     * Becomes true when either search panel is opened. While it is true, dataPass shows or hides
     * the no-data text from the filtered count. prepareControls clears it.
     */
    private boolean isSerachEnable = false;


    /**
     * Whether the search panel under each filter bar is open; the arrow icons in onClick flip
     * these.
     */
    private boolean isOngoingFilterViewVisible=false,isDispatchFilterViewVisible=false;
    /**
     * Ongoing filter chips; switchViewOfFilterOngoingTextView gives its first argument the
     * selected look and the others the unselected one.
     */
    TextView textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;
    /**
     * Dispatched filter chips, styled the same way by switchViewOfFilterDispatchedTextView.
     */
    TextView textView_filter_all,textView_filter_plant,textView_filter_go_down,textView_filter_f_o_r,textView_filter_ex,textView_filter_epod_pending,textView_filter_epod_done;

    /**
     * Selected member's SAP code, read in prepareControls. The ongoing and dispatched queries,
     * deliveryConfirm and both feedback senders send it. Drafts, favourites and the favourite
     * toggles use preferences.getSapCode() instead.
     */
    String sapCode="";

    /**
     * Sets up the list from the fragment arguments each time the base class reports this fragment
     * visible, so each visit starts again from page 0 with the default filter and sort.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG,"onFragmentVisible");
        prepareControls(getArguments());

    }



    /**
     * Builds the fragment with its arguments. prepareControls picks the list from "callsource";
     * "position" and "availableData" are only checked for presence there.
     */
    public static Fragment getInstance(int availableFor, String data, int callSource) {
        Fragment fragment;
        Bundle bundle;
        fragment=new MarketingOrderListTabsRmcFragment();

        bundle = new Bundle();
        bundle.putInt("position", availableFor);
        bundle.putString("availableData", data);
        bundle.putInt("callsource", callSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the host and makes this fragment the listener for all three adapter interfaces, but
     * only when the context is a MarketingUserContainerActivity. activity is read from
     * getActivity, which is the host being attached.
     */
    @Override
    public void onAttach(Context activity1) {
        super.onAttach(activity1);
        MyLog.showLogE(TAGG,"onAttach");
        if(activity1 instanceof MarketingUserContainerActivity)
        {
            activity=(MarketingUserContainerActivity) getActivity();
            listener=this;
            adapterListener=this;
            dispatchedListener=this;
            MyLog.showLogE(TAGG,"onAttach");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
          MyLog.showLogE(TAGG,"onViewCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders_orderlist_rmc_marketing, container, false);
        MyLog.showLogE(TAGG,"onCreateView");
        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG,"onStart");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLog.showLogE(TAGG,"onViewStateRestored");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE(TAGG,"onCreate");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG,"onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG,"onResume");
    }




private boolean isDispatchInsideSerachFilterViewVisible = false;


    /**
     * Orders rows by the sum of their orderDetails quantities, smallest first; a null row or a
     * null detail list counts as 0. Details of 10 and 5 give 15, which sorts before a row with a
     * single detail of 20.
     */
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderQuantitySort = (o1, o2) -> {
        double firstObjQuantityCount = 0;
        double secondObjQuantityCount = 0;
        if (o1 != null && o1.orderDetails() != null) {
            for (int index = 0; index < o1.orderDetails().size(); index++) {
                firstObjQuantityCount += o1.orderDetails().get(index).quantity();
            }
        }

        if (o2 != null && o2.orderDetails() != null) {
            for (int index = 0; index < o2.orderDetails().size(); index++) {
                secondObjQuantityCount += o2.orderDetails().get(index).quantity();
            }
        }

        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };



    //Sort comparator list for dispatached order for order creation date
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onDispatchedOrderDateSort = (o1, o2) -> {
        // Parses both orderPlacedDate values with dateFormat and compares the second row's date
        // against the first's, so newer orders sort first. If either row lacks a date or parsing
        // throws, the pair counts as equal, and a stable sort keeps it in its current order.
        try {
            if (dateFormat != null && o1 != null && o1.orderStatusDetails() != null && o1.orderStatusDetails().orderPlacedDate() != null &&

                    o2!= null && o2.orderStatusDetails() != null && o2.orderStatusDetails().orderPlacedDate() != null) {
                Date date1 = dateFormat.parse(o2.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(o1.orderStatusDetails().orderPlacedDate());
                return date1.compareTo(date2);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    //Sort comparator list for dispatached order for order placed date
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> invoicedDateSort = (o1, o2) -> {
        try {

            if (dateFormat != null && o1 != null && o1.orderStatusDetails() != null && o1.orderStatusDetails().orderPlacedDate() != null &&
                    o2 != null && o2.orderStatusDetails() != null && o2.orderStatusDetails().orderPlacedDate() != null) {
                Date date1 = dateFormat.parse(o2.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(o1.orderStatusDetails().orderPlacedDate());
                return date1.compareTo(date2);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };



    //Sort comparator list for ongoing order for Orderid
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderIdSort = (o1, o2) -> {
        try {
            if (o1 != null && !TextUtils.isEmpty(o1.orderIdSAP()) && o2 != null && !TextUtils.isEmpty(o2.orderIdSAP())) {
                return Long.valueOf(o2.orderIdSAP()).compareTo(Long.valueOf(o1.orderIdSAP()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    //Sort comparator list for ongoing order for order quantity
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (o1, o2) -> {
        double firstObjQuantityCount = 0;
        double secondObjQuantityCount = 0;
        if (o1 != null && o1.orderDetails() != null) {
            for (int index = 0; index < o1.orderDetails().size(); index++) {
                firstObjQuantityCount += o1.orderDetails().get(index).quantity();
            }
        }

        if (o2 != null && o2.orderDetails() != null) {
            for (int index = 0; index < o2.orderDetails().size(); index++) {
                secondObjQuantityCount += o2.orderDetails().get(index).quantity();
            }
        }

        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };



    //Sort comparator list for ongoing order for order creation date
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderDateSort = (o1, o2) -> {
        try {
            if (dateFormat != null && o1 != null && o1.orderStatusDetails() != null && o1.orderStatusDetails().orderPlacedDate() != null &&
                    o2!= null && o2.orderStatusDetails() != null && o2.orderStatusDetails().orderPlacedDate() != null) {
                Date date1 = dateFormat.parse(o2.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(o1.orderStatusDetails().orderPlacedDate());
                return date1.compareTo(date2);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    /**
     * Resets paging, sort, filter and search state, clears the activity's order-detail flags,
     * binds every view and listener, and then sets up the list chosen by the callsource argument.
     * It runs on each visit, so the first page is requested again every time.
     */
    public void prepareControls(Bundle bundle) {

        // Paging restarts from page 0 with nothing marked last. Without this a revisit would keep
        // the old currentPage, and showLoader and hideLoader would stay silent for the new first
        // page.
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
        // Clears the changed, deferred, e-POD and rating flags the activity holds for an opened
        // order, and shows the member-code dropdown in its header.
        if (activity != null) {
            activity.setOrderDetailDataChanged(false);
            activity.setOrderDetailDeffer(false);
            activity.setOrderDetailEpod(false);
            activity.setOrderRating(0);
            if(activity!=null){
                activity.showDropdownMemberCodeHeader(true);
            }
        }
        // Drops any loader or soft keyboard left from an earlier screen before the list is
        // rebuilt.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);

        preferences = new AppSharedPreferences(activity);
        // The selected member's code is read once per visit; the ongoing and dispatched queries
        // built later send this value.
        sapCode=preferences.getSapCodeSelectedMemberType("");
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        // The no-data text starts hidden; load answers show it when a first page comes back empty
        // or fails.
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

        // Filters the ongoing adapter on each text change, but only while the field has focus.
        // updateText(EditText, String) drops focus before clearing the field, so a programmatic
        // reset does not start a filter pass.
        onGoingTextWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //filter once user changes text in Search View
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    // The adapter is null when this fragment shows another list, so typing then
                    // changes nothing.
                    if (onGoingOrderAdapter != null) {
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

        // Same focus-gated filtering as the ongoing watcher, applied to the dispatched adapter.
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
        // Favourites search watcher, gated on focus like the other two; only the favourites case
        // makes its lnrSearch bar visible.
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

        // Default vertical manager; each list case below installs its own LinearLayoutManager, and
        // its PaginationScrollListener is built on that one.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // One client is kept across visits; ClientFactory is asked only the first time.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        // With no arguments or no "callsource" key nothing is set up, so the list stays empty and
        // no request is made.
        if (bundle != null) {

            boolean containsPosition = bundle.containsKey("position");
            boolean containsAvailableData = bundle.containsKey("availableData");
            boolean containsCallSource = bundle.containsKey("callsource");
            if (containsCallSource) {
                MyLog.showLogD("OrderListTabsFragment", "prepareControls() returned: " + bundle.getInt("callsource"));
                // Kept for shareOrderData and the sort sheets, which branch on it after setup.
                callSource = bundle.getInt("callsource");
                switch (bundle.getInt("callsource")) {
                    case ORDER_LIST_ONGOING_CALLSOURCE:
                        // The ongoing list shows only its own filter bar; its search panel stays
                        // closed until the arrow opens it.
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        // The ongoing adapter gets the user role from preferences along with the
                        // click listener.
                        onGoingOrderAdapter = new OnGoingOrderAdapterNewRmcMarketing(activity, listener, preferences.getUserRole());
                        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager2);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // The listener reads isLoading and isLastPage and calls loadMoreItems for
                        // the next page. loadMoreItems marks a request in flight, moves to the
                        // next page and asks for it with the current chip flag and sort; the
                        // append path clears isLoading again.
                        recOrderList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) layoutManager2) {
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
                        // Marks "All" as selected, which also clears any ongoing search text.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        // First page with the all flag and date sort, the same values the reset
                        // above put into selectedSerachFlag and sortBy.
                        callOngoingOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");
                        // Logs which list was opened through FirebaseEventLogService.
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));
                        break;
                    case ORDER_LIST_DISPATCHED_CALLSOURCE:
                        // The dispatched list hides the favourites search bar along with the
                        // ongoing views.
                        lnrSearch.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        // The dispatched adapter receives both the listener interface and this
                        // fragment itself.
                        dispatchedOrderAdapterNewRmc = new MarketingDispatchedOrderAdapterNewRmc(activity, dispatchedListener, this);
                        RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager3);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapterNewRmc);
                        if (activity != null) {
                            // The activity is handed this adapter; network answers later also hand
                            // it the adapter's row list.
                            activity.setDispatchedOrderAdapterRmc(dispatchedOrderAdapterNewRmc);
                        }
                        // Same paging scheme as the ongoing list, going through callLoadDispatcher
                        // with the current flag and sort.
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
                        // Selects the "All" chip and clears any dispatched search text.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done,
                                textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r,
                                textView_filter_plant, textView_filter_go_down);
                        callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch));
                        break;
                    case ORDER_LIST_DRAFTS_CALLSOURCE:
                        // Drafts have no filter bar or search panel.
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        // The drafts adapter takes no listener, so draft rows raise no callbacks
                        // in this fragment.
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
                                // Later draft pages pass currentPage straight in and always sort
                                // by date.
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
                        loadDraftsOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));
                        break;
                    case ORDER_LIST_FAVOURITES_CALLSOURCE:
                        // Favourites use the lnrSearch bar instead of a filter bar; the search-go
                        // icon is hidden and its layout width set to 110.
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));
                        lnrSearch.setVisibility(View.VISIBLE);
                        imgSearchGo.setVisibility(View.GONE);
                        imgSearchGo.getLayoutParams().width = 110;
                        // The favourites adapter reports favourite toggles through
                        // adapterListener.
                        favouritesOrderAdapter = new FavouritesOrderAdapterNew(activity, adapterListener);
                        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager1);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);
                        recOrderList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) layoutManager1) {
                            @Override
                            protected void loadMoreItems() {
                                // Stops before touching isLoading or currentPage once the last
                                // favourites page is loaded.
                                if (isLastPage) return;
                                isLoading = true;
                                currentPage += 1;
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
                        // First favourites page with the all flag and date sort.
                        loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                        break;
                    // Any other callsource value requests the first ongoing page with no dashboard
                    // flag; no adapter or scroll listener is set up for it.
                    default:
                        loadOngoingOrders(true, null, selectedSerachFlag, currentPage, "date");
                }
            }
        }
    }

    /**
     * Wraps loadOngoingOrders for the current page. A first-page load clears isLastPage. A pending
     * AppConstants.dashboardFlag is sent along, and each answer or failure sets that flag back to
     * null, so it applies to one request only. With no flag an empty string is sent.
     */
    private void callOngoingOrders(boolean loadFirstPage, String selectedSerachFlag, String sortBy) {
        if (loadFirstPage) isLastPage = false;
        if (AppConstants.dashboardFlag != null) {
            loadOngoingOrders(loadFirstPage, AppConstants.dashboardFlag, selectedSerachFlag, currentPage, sortBy);
        } else {
            loadOngoingOrders(loadFirstPage, "", selectedSerachFlag, currentPage, sortBy);
        }
    }

    /**
     * Same as callOngoingOrders for the dispatched list, except that with no dashboard flag it
     * sends null instead of an empty string.
     */
    private void callLoadDispatcher(boolean loadFirstPage, String selectedSerachFlag, String sortBy) {
        if (loadFirstPage) isLastPage = false;
        if (AppConstants.dashboardFlag != null) {
            loadDispatchedOrders(loadFirstPage, AppConstants.dashboardFlag, selectedSerachFlag, currentPage, sortBy);
        } else {
            loadDispatchedOrders(loadFirstPage, null, selectedSerachFlag, currentPage, sortBy);
        }
    }

    /**
     * Shows the no-data text for a count of 0 and hides it otherwise; dataPass calls it with the
     * filtered count.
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
     * Requests one page of ONGOING orders for sapCode with the given dashboard flag, search flag
     * and sort. With no connection it reads only the AppSync cache; otherwise it asks only the
     * network. loadFirstPage decides whether the answer replaces the adapter data or is appended
     * behind the loading footer.
     */
    public void loadOngoingOrders(final boolean loadFirstPage, String flag, String serachFlag, int pageNumber, String sortBy) {
        // A negative page is sent as page 0.
        if (pageNumber < 0) {
            pageNumber = 0;

        }
        // Shows the full-screen loader only while currentPage is 0; later pages show the adapter
        // footer instead.
        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + ",loadFirstPage=" + loadFirstPage + ",flag=" + flag + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        try {
            // Page 0 hides the list while it loads. A first page with rows shows it again, and an
            // empty one leaves it hidden behind the no-data text.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }

            // Variable-less query used only as the store key for the write in the callback.
            this.getOngoingOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery.builder().build();
            if (!AppConstants.isConnectionAlive(activity)) {
                // CACHE_ONLY answers from the local store without a network call.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("ONGOING").sapCode(sapCode).dashboardFlag(flag).sortBy(sortBy).searchFlag(serachFlag).pageNo(pageNumber).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                        // The dashboard flag is used up by this answer, so later pages and reloads
                        // go without it unless something sets it again.
                        AppConstants.dashboardFlag = null;
                        if (response.data() != null) {
                            if (response.data().getRmcOrdersByUserId() != null) {
                                getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                // Writes the answer back into the store under the variable-less
                                // key; enqueue(null) starts the write without waiting for it.
                                mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
                                List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
                                if (page != null) {

                                    // View and adapter changes run on the main thread through
                                    // runOnUiThread.
                                    if (activity != null)
                                        activity.runOnUiThread(() -> {
                                            // A fresh list from this answer's page, so one page's rows never mix
                                            // with the previous page's rows, even when another page's answer came
                                            // in before this ran.
                                            orderVoLists = new ArrayList<>(page);

                                            if (loadFirstPage) {

                                                if (orderVoLists.size() > 0) {
                                                    // TOTAL_PAGES comes from the first row. For
                                                    // totalCount 120, 120 / 50 = 2.4 rounds up to 3
                                                    // pages, numbered 0 to 2.
                                                    getToTalPagesOfOnGoingOrder();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    onGoingOrderAdapter.setDataSets(orderVoLists);
                                                    // With 3 pages and currentPage 0, 0 < 2 holds, so a
                                                    // loading footer is added and scrolling asks for
                                                    // more. Once currentPage reaches 2 the test fails
                                                    // and isLastPage is set. When TOTAL_PAGES is 0 the
                                                    // first page is also the last.
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
                                                    } else isLastPage = true;
                                                    hideLoader();
                                                } else {
                                                    // An empty first page hides the list and shows the
                                                    // no-data text.
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }

                                            } else {
                                                // The footer added for this page's request is
                                                // removed first, then isLoading is cleared and the
                                                // rows are added; a footer goes back only if more
                                                // pages remain.
                                                if (onGoingOrderAdapter != null)
                                                    onGoingOrderAdapter.removeLoadingFooter();
                                                isLoading = false;
                                                // An empty later page adds nothing but still updates
                                                // the footer and isLastPage.
                                                if (onGoingOrderAdapter != null && orderVoLists.size() > 0)
                                                    onGoingOrderAdapter.addAll(orderVoLists);

                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                    if (onGoingOrderAdapter != null)
                                                        onGoingOrderAdapter.addLoadingFooter();
                                                } else isLastPage = true;
                                            }

                                            // Points the field at the adapter's list so that
                                            // position-based callbacks read the same rows the
                                            // adapter shows.
                                            if (orderVoLists != null) {
                                                orderVoLists = onGoingOrderAdapter.getDataSet();
                                            }


                                        });
                                    else {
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
                                    // A null row list hides the loader and, for a first page,
                                    // shows the no-data text; later pages keep the rows already
                                    // shown.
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
                                // An answer without getRmcOrdersByUserId is handled like an empty
                                // first page.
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
                            // A response with no data, such as one carrying only GraphQL errors,
                            // is handled the same way.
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

                    // A failed cache read hides the loader and clears the dashboard flag; for a
                    // first page the no-data text appears.
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) textView_no_data.setVisibility(View.VISIBLE);

                        });
                    }
                });
            } else {
                // With a connection the request skips the cache and always asks the server; the
                // answer is then written into the store below.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("ONGOING").sapCode(sapCode).dashboardFlag(flag).sortBy(sortBy).searchFlag(serachFlag).pageNo(pageNumber).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                        // The whole handler is wrapped, so an exception while reading the answer
                        // only prints the trace and hides the loader.
                        try {
                            AppConstants.dashboardFlag = null;
                            if (response.data() != null) {
                                if (response.data().getRmcOrdersByUserId() != null) {
                                    getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                    GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                    mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);

                                    List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getOngoingOrdersByUserId.orderVoList();
                                    if (page != null) {
                                        // page was just checked for null, so this null
                                        // check always passes.
                                        if (page != null) {
                                            MyLog.showLogE(TAGG, "orderVoLists Size=" + page.size());
                                        }
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                orderVoLists = new ArrayList<>(page);


                                                if (loadFirstPage) {

                                                    if (orderVoLists.size() > 0) {
                                                        getToTalPagesOfOnGoingOrder();
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        onGoingOrderAdapter.setDataSets(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                            if (onGoingOrderAdapter != null)
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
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
                                                    } else isLastPage = true;
                                                }

                                                if (orderVoLists != null) {
                                                    orderVoLists = onGoingOrderAdapter.getDataSet();
                                                }

                                            });
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (page.size() <= 0) {
                                                        if (loadFirstPage) {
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
                            e.printStackTrace();
                            hideLoader();
                        }

                    }

                    // A failed later page rolls currentPage back and clears isLoading, so the next
                    // scroll asks for the same page again; a failed first page shows the no-data
                    // text instead.
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) textView_no_data.setVisibility(View.VISIBLE);
                            else {
                                currentPage -= 1;
                                isLoading = false;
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
     * Reads totalCount from the first row of the page and divides by 50, rounding up, so 101 gives
     * 3 and 100 gives 2. Callers run it only after checking that the list has rows. A null or
     * non-positive count leaves TOTAL_PAGES as it was.
     */
    private void getToTalPagesOfOnGoingOrder() {
        GetRmcOrdersByUserIdQuery.OrderVoList OnGoingOrderOrderVoList = orderVoLists.get(0);
        if (OnGoingOrderOrderVoList != null && OnGoingOrderOrderVoList.totalCount() != null && OnGoingOrderOrderVoList.totalCount() > 0) {
            Double totalCount = OnGoingOrderOrderVoList.totalCount();
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + totalCount);
            MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Same page count for the dispatched list, taken from the first dispatched row; a totalCount
     * of 51 gives 2.
     */
    private void getToTalPagesOfOnDispatchedOrder() {
        GetRmcOrdersByUserIdQuery.OrderVoList DispatchedOrderVOList = dispatchedOrderVOList.get(0);
        if (DispatchedOrderVOList != null && DispatchedOrderVOList.totalCount() != null && DispatchedOrderVOList.totalCount() > 0) {
            Double totalCount = DispatchedOrderVOList.totalCount();
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + totalCount);
            MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, " Current Page->" + currentPage);
        }
    }

    /**
     * Same rule for drafts; a totalCount of 50 gives exactly 1 page, so the first page is also the
     * last.
     */
    private void getToTalPagesOfOnDraftOrder() {
        GetDraftsOrdersByUserIdNewQuery.OrderVoList DraftsOrderVoList = draftsOrderVOList.get(0);
        if (DraftsOrderVoList != null && DraftsOrderVoList.totalCount() != null && DraftsOrderVoList.totalCount() > 0) {
            Double totalCount = DraftsOrderVoList.totalCount();
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + totalCount);
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Same rule for favourites; a count of 0 skips the update, so the previous TOTAL_PAGES stays
     * in force.
     */
    private void getToTalPagesOfOnFavouriteOrder() {
        GetFavouritesOrdersByUserIdNewQuery.OrderVoList FavouritesOrderVOList2 = favouritesOrderVOList.get(0);
        if (FavouritesOrderVOList2 != null && FavouritesOrderVOList2.totalCount() != null && FavouritesOrderVOList2.totalCount() > 0) {
            Double totalCount = FavouritesOrderVOList2.totalCount();
            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + totalCount);
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Requests one page of DISPATCHED orders. It uses the network when a connection is alive and
     * the cache otherwise. The answer is handled as in loadOngoingOrders, with the dispatched
     * adapter and list in place of the ongoing ones.
     */
    public void loadDispatchedOrders(final boolean loadFirstPage, final String flag, final String serachFlag, int pageNumber, final String sortBy) {
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        MyLog.showLogE(TAGG, "loadDispatchedOrders=,loadFirstPage=" + loadFirstPage + ",flag=" + flag + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        showLoader();

        try {
            // As in the ongoing load, page 0 hides the list until rows arrive.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            // Store key for the write below, built without variables.
            getDispatchedOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery.builder().build();
            if (AppConstants.isConnectionAlive(activity)) {

                // Network-only request carrying status, search flag, sort, page, member code and
                // dashboard flag.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("DISPATCHED").searchFlag(serachFlag).sortBy(sortBy).pageNo(pageNumber).sapCode(sapCode).dashboardFlag(flag).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                try {
                                    // Uses up the one-request dashboard flag, as the ongoing load
                                    // does.
                                    AppConstants.dashboardFlag = null;

                                    if (response.data() != null) {
                                        if (response.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = response.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data normalizedGroupData2 = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);

                                            // Writes the answer into the store without waiting for
                                            // the write.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, normalizedGroupData2).enqueue(null);
                                            List<GetRmcOrdersByUserIdQuery.OrderVoList> page = getDispatchedOrdersByUserId.orderVoList();
                                            if (page != null) {
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // A new list is built here from this answer's page rather than
                                                        // clearing the old one. The adapter and the activity may still
                                                        // hold the previous list.
                                                        dispatchedOrderVOList = new ArrayList<>(page);
                                                        if (loadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // Page count from the first dispatched row; a
                                                                // totalCount of 75 gives 2 pages.
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                // setDataSets replaces any rows left from an earlier
                                                                // visit or filter.
                                                                dispatchedOrderAdapterNewRmc.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                    // if loaded page is less that total pages(response from server) add loading footer at the bottom of recyclerview..
                                                                    if (dispatchedOrderAdapterNewRmc != null)
                                                                        dispatchedOrderAdapterNewRmc.addLoadingFooter();

                                                                } else {
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();
                                                            } else {
                                                                // An empty first page hides the list and shows the
                                                                // no-data text.
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();

                                                            }


                                                        } else {
                                                            // remove loading footer..
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();

                                                            // isLoading is cleared on the append path, after
                                                            // the footer is removed, and by onFailure for a
                                                            // failed page, so the scroll listener can request
                                                            // the next page.
                                                            isLoading = false; // reverting this boolean so when user scroll next time trigger..
                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }

                                                        }
                                                        // The field is pointed at the adapter's list so
                                                        // positions passed to onItrackClick,
                                                        // onDeliveryConfirmed and the rating methods index
                                                        // the rows on screen.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
                                                        // The activity gets the adapter's current list after
                                                        // each network answer; the cache path below does not
                                                        // hand it over.
                                                        if (activity != null)
                                                            activity.setDispatchedOrderVOListRMC(dispatchedOrderAdapterNewRmc.getRetailerLists());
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
                                                // A null row list is handled like an empty first
                                                // page; later pages keep what is shown.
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
                                // On failure, no-data is shown only for a first-page load. For a
                                // later page, the footer stays and paging can request that page again.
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
                // Offline, the same query is answered from the AppSync cache only.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("DISPATCHED").searchFlag(serachFlag).sortBy(sortBy).pageNo(pageNumber).sapCode(sapCode).dashboardFlag(flag).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                try {
                                    AppConstants.dashboardFlag = null;

                                    if (response.data() != null) {
                                        if (response.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = response.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data normalizedGroupData2 = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);

                                            // The cached answer is written back under the
                                            // variable-less key, as on the network path.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, normalizedGroupData2).enqueue(null);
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
                                                                    // if loaded page is less that total pages(response from server) add loading footer at the bottom of recyclerview..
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
                                                            // remove loading footer..
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();

                                                            isLoading = false; // reverting this boolean so when user scroll next time trigger..
                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }

                                                        }
                                                        // The field is aligned with the adapter's list, as
                                                        // on the network path.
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

                            // A failed cache read shows the no-data text for a first page; the
                            // dashboard flag is cleared after that view change is posted.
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



    /*===============================================Drafts Orders===============================================*/


    public void loadDraftsOrders(boolean loadFirstPage, String searchFlag, int pageNumber, String sortBy) {
        // Requests one page of drafts. pageNo is sent as a string, and the member code comes from
        // preferences.getSapCode() rather than the sapCode field; the query has no status or
        // dashboard flag.
        if (pageNumber < 0) {
            pageNumber = 0;
        }

        MyLog.showLogE(TAGG, "loadDraftsOrders=" + ",loadFirstPage=" + loadFirstPage + ",serachFlag=" + searchFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        showLoader();
        // Page 0 hides the list until rows arrive, as in the other loads.
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }

        // Store key for the drafts write, built without variables.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();

        try {

            if (AppConstants.isConnectionAlive(activity)) {
                // Network-only drafts request with search flag, sort, page and member code.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().searchFlag(searchFlag).sortBy(sortBy).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);

                                        // Writes the drafts answer into the store without waiting
                                        // for it.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> page = getDraftsOrdersByUserId.orderVoList();
                                        if (page != null) {

                                            if (activity != null) {

                                                activity.runOnUiThread(() -> {
                                                    // A fresh list made here from this answer's page keeps its items
                                                    // apart from what the adapter already holds, even when another
                                                    // page's answer came in before this ran, so addAll below appends
                                                    // only this page.
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    if (loadFirstPage) {
                                                        if (draftsOrderVOList.size() > 0) {

                                                            // Page count from the first draft row.
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // A first page replaces the adapter's rows before
                                                            // any footer is added.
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
                                                        // On later pages the previous footer goes first and
                                                        // isLoading is cleared, then the page's rows are
                                                        // added.
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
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
                                                    // The field is pointed at the adapter's data set
                                                    // after each drafts answer.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (loadFirstPage) {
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
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (loadFirstPage) {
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
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    // A response without data is handled like an empty first page.
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                // On a network failure a later page is asked for again on the next
                                // scroll. The no-data message appears only for a first-page load.
                                hideLoader();
                                e.printStackTrace();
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

                // Offline, the drafts query is answered from the cache only.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().sortBy(sortBy).searchFlag(searchFlag).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {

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

                                                            // The cached first page replaces the adapter's rows,
                                                            // as on the network path.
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
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (loadFirstPage) {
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
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (loadFirstPage) {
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
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadFirstPage) {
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
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            // A failed cache read shows the no-data text for a first page only.
                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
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

        } catch (Exception e) {
            // Exceptions from building or enqueueing the drafts query are only logged.
            MyLog.showLogE("error", e.getMessage());

        }
    }



    /**
     * Only page 0 uses the full-screen loader; later pages rely on the adapter footer, so this
     * returns at once when currentPage is not 0. The visibility change is posted to the main
     * thread because query callbacks call this too.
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
     * Same page-0 rule as hideLoader. It is posted through the activity, so activity must be set.
     */
    private void showLoader() {
        if (currentPage != 0)
            return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }




    /**
     * Requests one page of favourites; like drafts it sends pageNo as a string and the member code
     * from preferences, with no dashboard flag.
     */
    public void loadFavouritesOrders(boolean loadFirstPage, final String serachFlag, int pageNumber,
                                     final String sortBy) {

        // Clamps a negative page to 0: -1 becomes 0, and 3 stays 3.
        pageNumber = pageNumber >= 0 ? pageNumber : 0;
        showLoader();
        MyLog.showLogE(TAGG, "loadFavouritesOrders=" + "," + "loadFirstPage=" + loadFirstPage + "," + "serachFlag=" + serachFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + sortBy);

        // Page 0 hides the list until rows arrive.
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // Store key for the favourites write, built without variables.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder()
                .build();


        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // Network-only favourites request with search flag, sort, page and member code.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new com.apollographql.apollo.GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);

                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> page = getFavouritesOrdersByUserId.orderVoList();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    // A new list is built here from this answer's page, so it holds
                                                    // only that page, even when another page's answer came in before
                                                    // this ran; the full set of rows lives in the adapter.
                                                    favouritesOrderVOList = new ArrayList<>(page);
                                                    if (loadFirstPage) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            // Page count from the first favourite row.
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // A first page replaces the adapter's rows.
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else isLastPage = true;
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // On later pages the previous footer is removed and
                                                        // isLoading cleared before rows are added.
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0)
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
                                                    }
                                                    // The field is pointed at the adapter's data set,
                                                    // which onFavouriteFavourites reads by position.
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
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }

                                        }else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error",ex.getMessage());}
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception ex) {
                                            MyLog.showLogE("error",ex.getMessage());}
                                    }
                                }else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }catch (Exception ex) {
                                        MyLog.showLogE("error",ex.getMessage());}
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure the no-data text is shown only for the first page; on
                                // later pages, rows already loaded stay visible and the page is
                                // asked for again on the next scroll.
                                hideLoader();
                                MyLog.showLogE("error",e.getMessage());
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
                // Offline, the favourites query is answered from the cache only.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .sortBy(sortBy)
                        .searchFlag(serachFlag)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new com.apollographql.apollo.GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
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


                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else isLastPage = true;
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

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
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
                                                }catch (Exception ex) {
                                                    MyLog.showLogE("error",ex.getMessage());}
                                            }



                                        }else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error",ex.getMessage());}
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception ex) {
                                            MyLog.showLogE("error",ex.getMessage());}
                                    }
                                }else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }catch (Exception ex) {
                                        MyLog.showLogE("error",ex.getMessage());}
                                }
                            }

                            // A failed cache read shows the no-data text for a first page only.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                MyLog.showLogE("error",e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }
        }catch (Exception e) {
            // Exceptions from building or enqueueing the favourites query are only logged.
            MyLog.showLogE("error",e.getMessage());
        }

    }





    /**
     * Toggles the favourite mark on the ongoing row at position. It sends
     * UpdateOrderStatusNewMutation with the row's order id, delivery flag, DI number and defer
     * flag. On success it shows a toast and patches the row locally through updateListItemOnGoing
     * instead of reloading the list.
     */
    @Override
    public void onFavouriteOngoing(final int position, final boolean flag) {
        try {
            // A null isDefer on the row is sent as false.
            Boolean isDefer;
            if (orderVoLists.get(position).isDefer() != null)
                isDefer = orderVoLists.get(position).isDefer();
            else isDefer = false;
            // The client is created here if prepareControls has not set it.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            final UpdateOrderStatusNewMutation orderStatusNewMutation = UpdateOrderStatusNewMutation.builder()
                    .orderId(orderVoLists.get(position).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isDelivered(orderVoLists.get(position).delivered())
                    .diNo(orderVoLists.get(position).deliveryDetails().diNo())
                    .isFavourite(flag)
                    .isDefer(isDefer)
                    .build();
            mAWSAppSyncClient.mutate(orderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                @Override
                public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<UpdateOrderStatusNewMutation.Data> response) {
                    // An answer without data shows nothing and leaves the row as it was.
                    if (response.data() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (flag) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                // The row is patched in place with the new favourite value rather
                                // than reloading the list.
                                if (onGoingOrderAdapter != null)
                                    updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, position, flag);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(@Nonnull com.apollographql.apollo.exception.ApolloException e) {
                    // On failure the AppConstants loader is dismissed and the error printed; the
                    // row keeps its old favourite state.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                }
            });
        }catch (Exception ex){
            // An exception while building the mutation, such as a position outside the list or a
            // row without delivery details, is only logged.
            MyLog.showLogE("error",ex.getMessage());
        }


    }

    /**
     * Receives an item count and a list type, where 10, 11 and 13 match the ongoing, dispatched
     * and favourites callsource constants. It points the matching field at the adapter's current
     * list so later position lookups match what is shown. Once a search panel has been opened, it
     * also shows the no-data text for a count of 0 and hides it otherwise.
     */
    @Override
    public void dataPass(int item, int type) {
        MyLog.showLogE(TAGG, "dataPass");
        if (type == 10)//"OngoingFragment"
        {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        }
        else if (type == 11)//"DispatchedFragment"
        {
            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderAdapterNewRmc.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
            }
        }
        else if (type == 13)//"FavouriteFragment"
        {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }
        // Only after a search panel has been opened does the count drive the no-data text.
        if (isSerachEnable)
            updateText(item);
    }


    /**
     * Asks whether to share the order. The positive button calls shareOrderData(position) and the
     * negative one only dismisses; back and outside taps do not close the dialog.
     */
    private void showOrderShareDialog(String msg,final int position,final boolean isCallSource) {
            new AlertDialog.Builder(activity)
                    .setTitle(msg)
                    .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                    .setCancelable(false)
                    .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp)
                            , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    shareOrderData(position);

                                }
                            })
                    .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout)
                            , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
    }

    /**
     * Shares the row straight away, without the confirmation dialog.
     */
    @Override
    public void onShareClick(int position, boolean isCallSource) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of the row at position from the list matching callSource and
     * offers it through the system share chooser. Ongoing rows report the summed quantity of their
     * details, and dispatched rows report dispatcheQTY. For any other callSource, or a position
     * outside the list, the row fields stay empty, so only the app line, dealer code and company
     * name are shared.
     */
    private void shareOrderData(int position){
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            // Returns at once when there is no host, before any resource lookups.
            if (activity == null) {
                return;
            }

            String orderId = "";
            String fieldName = "";
            String fieldQuantity = "";
            String fieldStageName = "";
            String shipTo="";
            String orderType="";
            String headerValue="";
            String sapCodeSelectedMemberType = "";
            String companyName="";
            // Dealer code and company name are added only when preferences hold non-empty values.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    sapCodeSelectedMemberType = preferences.getSapCodeSelectedMemberType("");
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }
            StringBuilder builder = new StringBuilder();
            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                // A position beyond the list leaves every order field empty.
                if (orderVoLists != null && orderVoLists.size() > position) {
                    headerValue = activity.getResources().getString(R.string.share_ongoing_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = orderVoLists.get(position);

                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null) {
                            // The id is shown with a # prefix, so orderIdSAP "1001" becomes
                            // "#1001".
                            orderId = "#" + orderVoList.orderIdSAP();
                        }

                        if (orderVoList.productAlias() != null) {
                            // A missing product alias is shown as the not-available text.
                            fieldName = orderVoList.productAlias();
                        } else {
                            fieldName = activity.getResources().getString(R.string.not_available);
                        }

                        // Sum of the detail quantities, skipping null ones; details of 10.0 and
                        // 2.5 give "12.5 " followed by the MT label.
                        double count = 0;
                        if (orderVoList != null && orderVoList.orderDetails() != null) {
                            List<GetRmcOrdersByUserIdQuery.OrderDetail> retailersNames = orderVoList.orderDetails();
                            for (int j = 0; j < retailersNames.size(); j++) {
                                GetRmcOrdersByUserIdQuery.OrderDetail orderVORetailer = retailersNames.get(j);
                                if (orderVORetailer != null) {
                                    if (orderVORetailer.quantity() != null) {
                                        count = count + orderVORetailer.quantity();
                                    }

                                    // Joins names in detail order, writing "Self" for self orders,
                                    // so details Self, A and B give "Self,A,B". The middle and
                                    // last branches add the same comma prefix, and a detail with
                                    // neither the self flag nor a name adds nothing.
                                    if (j == 0) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j > 0 && j != retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j == retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    }

                                }
                            }
                            orderType = builder.toString();

                        }
                        MyLog.showLogE(TAGG, "Ongoing Count=" + count);
                        // The summed quantity goes into fieldStageName, which is printed under the
                        // quantity heading further down.
                        fieldStageName = count+" "+activity.getResources().getString(R.string.label_mt_value);

                        // A missing ship-to value is shown as the not-available text.
                        if (orderVoList.shippingLocationValue() != null) {
                            shipTo = orderVoList.shippingLocationValue();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }
                    }
                }
            }else if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    // Dispatched rows use their own share heading.
                    headerValue = activity.getResources().getString(R.string.share_dispatch_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = dispatchedOrderVOList.get(position);
                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null) {
                            orderId = "#" + orderVoList.orderIdSAP();
                        }

                        if (orderVoList.productAlias() != null) {
                            fieldName = orderVoList.productAlias();
                        } else {
                            fieldName = activity.getResources().getString(R.string.not_available);
                        }


                        // The quantity line for dispatched rows appears only when dispatcheQTY is
                        // present.
                        if (orderVoList.dispatcheQTY() != null) {
                            fieldQuantity = orderVoList.dispatcheQTY() +" "+activity.getResources().getString(R.string.label_mt_value);
                        }

                        if (orderVoList.shippingLocationValue() != null) {
                            shipTo = orderVoList.shippingLocationValue();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }

                        // Names are joined with the same rules as for ongoing rows.
                        if (orderVoList != null && orderVoList.orderDetails() != null) {
                            List<GetRmcOrdersByUserIdQuery.OrderDetail> retailersNames = orderVoList.orderDetails();
                            for (int j = 0; j < retailersNames.size(); j++) {
                                GetRmcOrdersByUserIdQuery.OrderDetail orderVORetailer = retailersNames.get(j);
                                if (orderVORetailer != null) {
                                    if (j == 0) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j > 0 && j != retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j == retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    }

                                }
                            }
                            orderType = builder.toString();

                        }
                    }
                }
            }
            // Lines are appended in a fixed order, each ending in a newline and each added only
            // when its value is non-empty.
            if (activity != null) {
                StringBuilder builder2 = new StringBuilder();
                // Fixed app name that opens the shared text.
                String appName = "UltraTech Trade Connect app";
                if (!TextUtils.isEmpty(appName)) {
                    builder2.append(appName);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(headerValue)) {
                    builder2.append(headerValue);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    builder2.append(activity.getResources().getString(R.string.share_order_id));
                    builder2.append(orderId);
                    builder2.append("\n");
                }

                if (!TextUtils.isEmpty(fieldName)) {
                    builder2.append(activity.getResources().getString(R.string.share_product_name));
                    builder2.append(fieldName);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(fieldQuantity)) {
                    builder2.append(activity.getResources().getString(R.string.share_quantity));
                    builder2.append(fieldQuantity);
                    builder2.append("\n");
                }
                // Ongoing rows fill fieldStageName and dispatched rows fill fieldQuantity, and
                // both print under the share_quantity heading, so a row gets one quantity line.
                if (!TextUtils.isEmpty(fieldStageName)) {
                    builder2.append(activity.getResources().getString(R.string.share_quantity));
                    builder2.append(fieldStageName);
                    builder2.append("\n");
                }

                if (!TextUtils.isEmpty(shipTo)) {
                    builder2.append(activity.getResources().getString(R.string.share_ship_to));
                    builder2.append(shipTo);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(sapCodeSelectedMemberType)) {
                    builder2.append(activity.getResources().getString(R.string.share_dealer_code));
                    builder2.append(sapCodeSelectedMemberType);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(companyName)) {
                    builder2.append(activity.getResources().getString(R.string.share_comapany_name));
                    builder2.append(companyName);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    builder2.append(activity.getResources().getString(R.string.share_order_type));
                    builder2.append(orderType);
                    builder2.append("\n");
                }
                if (TextUtils.isEmpty(builder2.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                String shareBodyText = builder2.toString();

                // ACTION_SEND with text/plain lets the user pick any app that accepts text; if
                // nothing can handle it, the error toast is shown.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    startActivity(Intent.createChooser(intent, "Share Via"));
                } catch (ActivityNotFoundException e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                }
            }

        } catch (Exception e) {
            // Any other exception while building the text shows the share-error toast.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Toggles the favourite mark on a favourites row. On success it reloads the favourites list
     * from page 0 instead of patching the row, with no loader shown for the mutation itself. A
     * null isDefer is sent as false.
     */
    @Override
    public void onFavouriteFavourites(int position, boolean isFavourite) {
        boolean isDefer = favouritesOrderVOList.get(position).isDefer() != null ? favouritesOrderVOList.get(position).isDefer() : false;
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(favouritesOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(favouritesOrderVOList.get(position).delivered())
                .isDefer(isDefer)
                .diNo(favouritesOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFavourite)
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                // An answer without data leaves the list untouched.
                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if(isFavourite)
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }

                            // Paging is reset before the reload, so showLoader acts and later
                            // pages start over.
                            currentPage = 0;
                            isLastPage = false;
                            loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, 0, "date");
                        }
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure only the AppConstants loader is dismissed and the error printed.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });

    }


    /**
     * Asks for call and both location permissions and, once they are granted and a position fix
     * exists, opens iTrackRmcActivity for the dispatched row at position with its order, DI,
     * vehicle and driver details.
     */
    @Override
    public void onItrackClick(int position) {
        String[] permissions = {android.Manifest.permission.CALL_PHONE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        // Permissions.check calls onGranted once all three permissions are granted and onDenied
        // otherwise.
        Permissions.check(activity/*context*/, permissions, "Please provide Call,Storage, & Location Permission" /*rationale*/, options, new PermissionHandler() {
            @Override
            public void onGranted() {

                GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());
                // A latitude and longitude of exactly 0 are treated as no fix, and the location
                // settings alert is shown instead.
                if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                    // Each extra may be null when the row lacks that value.
                    String orderNumber = (dispatchedOrderVOList.get(position).orderIdSAP() != null) ? dispatchedOrderVOList.get(position).orderIdSAP() : null;
                    String diNumber = dispatchedOrderVOList.get(position).deliveryDetails() != null ? dispatchedOrderVOList.get(position).deliveryDetails().diNo() : null;
                    String vehicleNumber;
                    String driverName;
                    String driverMobileNumber = null;
                    vehicleNumber = null;
                    driverName = null;
                    if (dispatchedOrderVOList.get(position).vehicleDetail() != null) {
                        vehicleNumber = (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null) ? dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() : null;

                        driverName = (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null) ? dispatchedOrderVOList.get(position).vehicleDetail().driverName() : null;

                        driverMobileNumber = (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null) ? dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() : null;

                    }
                    // The tracking screen reads the values from the bundle under the keys set
                    // here.
                    Intent intent = new Intent(activity, iTrackRmcActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderNumber", orderNumber);
                    mBundle.putString("diNumber", diNumber);
                    mBundle.putString("vehicleNumber", vehicleNumber);
                    mBundle.putString("driverName", driverName);
                    mBundle.putString("driverMobileNumber", driverMobileNumber);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                } else {
                    showSettingsAlert();
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // A denied permission shows a toast and opens nothing.
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles the favourite mark on a dispatched row. The loader shown here is dismissed on both
     * answer and failure, and a successful change reloads page 0 of the dispatched list with the
     * current chip flag and sort.
     */
    @Override
    public void onFavouriteDispatched(int position, boolean isFavourite) {


        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        AppConstants.showLoader(activity);
        // A null isDefer is sent as false.
        boolean isDefer = dispatchedOrderVOList.get(position).isDefer() != null ? dispatchedOrderVOList.get(position).isDefer() : false;
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFavourite)
                .isDefer(isDefer)
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if(isFavourite)
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }

                           // Reloads the dispatched list from the first page with the current
                           // filter and sort.
                           currentPage = 0;
                           isLastPage = false;
                           loadDispatchedOrders(true, null, selectedSerachFlag, currentPage, sortBy);
                        });
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });

    }

    /**
     * Ratings up to 3 open the low-rating dialog, which asks for an option or comment first, and 0
     * is passed on as 1. Ratings above 3 are sent at once with no option or comment. A rating of
     * 2.5 opens the dialog and is later cut to 2 by sendFeedback.
     */
    @Override
    public void onDispatchedRatingChanged(int position, float rating) {
        if (rating == 0) {
            lowRatingFeedback(position, 1);
        } else if (rating <= 3) {
            lowRatingFeedback(position, rating);
        } else {
            sendFeedback(position, rating, null, null);
        }
    }

    /**
     * Builds the confirmation question for the dispatched row at position. Every non-self detail
     * still marked undelivered adds a warning naming its quantity and retailer, and the result
     * goes to showDealerStaffDialog.
     */
    @Override
    public void onDeliveryConfirmed(int position, boolean isDelivered) {
        MyLog.showLogE(TAGG, "position=" + position);
        try {
            String message = "";
            ArrayList<String> retailer = new ArrayList<>();
            boolean isDealerStaffSales = false;
            if (dispatchedOrderVOList.get(position).feedbackDetail() != null)
                MyLog.showLogE(TAGG, "onDeliveryConfirmed rating=" + dispatchedOrderVOList.get(position).feedbackDetail().rating());
            if (dispatchedOrderVOList.get(position).orderDetails() != null && dispatchedOrderVOList.get(position).orderDetails().size() > 0) {
                for (int index = 0; index < dispatchedOrderVOList.get(position).orderDetails().size(); index++) {
                    // Only non-self details with deliverd explicitly false count; a null deliverd
                    // is not treated as pending.
                    if (dispatchedOrderVOList.get(position).orderDetails().get(index).selfOrder() == false) {
                        if (dispatchedOrderVOList.get(position).orderDetails().get(index).deliverd() != null && dispatchedOrderVOList.get(position).orderDetails().get(index).deliverd() == false) {
                            isDealerStaffSales = true;
                            if (dispatchedOrderVOList.get(position).orderDetails().get(index).quantity() != null) {
                                // A pending detail without a quantity sets the flag but adds no
                                // text.
                                retailer.add(AppConstants.getFormattedQty(dispatchedOrderVOList.get(position).orderDetails().get(index).quantity()) +
                                        " MT quantity of material is not yet confirmed by the " + dispatchedOrderVOList.get(position).orderDetails().get(index).retailerName() +
                                        " retailer ");
                            }

                        }
                    }
                }
            }
            // Joins the warnings. For two entries X and Y the text is "The X" and then "and Y, do
            // you still want to confirm the sales"; each entry ends in "retailer ", so "and"
            // follows a space. Entries between the first and last are joined with ",".
            if (retailer.size() > 1) {
                for (int index = 0; index < retailer.size(); index++) {
                    if (index == 0) {
                        message = "The " + retailer.get(index);
                    } else if (index == retailer.size() - 1) {
                        message = message + "and " + retailer.get(index) + ", " + "do you still want to confirm the sales";
                    } else {
                        message = message + "," + retailer.get(index);
                    }
                }
            } else if (retailer.size() == 1) {
                String index = "The " + retailer.get(0) + ", " + "do you still want to confirm the sales";
                message = message + index;
            }
            // Pending retailers get the detailed question; otherwise a plain confirmation is
            // asked.
            if (isDealerStaffSales) {
                showDealerStaffDialog(message, position, isDelivered);
            } else {
                showDealerStaffDialog("Do you want to confirm this sales", position, isDelivered);
            }
        } catch (Exception e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
    }

    /**
     * Yes calls deliveryConfirm with isDefer false; No only dismisses, and back or outside taps do
     * not close the dialog.
     */
    private void showDealerStaffDialog(String message, final int position, final boolean isDelivered) {
        new android.app.AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_confirm_delivery)).setMessage(message).setCancelable(false)

                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deliveryConfirm(position, isDelivered, false);

                    }
                })

                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the delivered flag for the dispatched row at position through
     * UpdateOrderStatusNewMutation, with the given defer flag and the row's current favourite
     * flag. On success a row that already has a rating gets the read-only rating dialog and a
     * local update, and an unrated row gets the rating dialog.
     */
    private void deliveryConfirm(int position, boolean isDelivered, boolean isDefer) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        if (dispatchedOrderVOList == null) {
            return;
        }
        // Defaults when the row lacks them: no DI number, rating 0 and an empty invoice number.
        String diNo = null;
        int rating = 0;
        String invoiceNumber = "";
        String incoTerm = null;
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
            diNo = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
        }
        // incoTerm is read only when delivery details exist; otherwise it is sent as null.
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position) != null) {
            incoTerm = dispatchedOrderVOList.get(position).incoTerm();
        }

        if (dispatchedOrderVOList.get(position).feedbackDetail() != null) {
            // intValue drops any fraction, so a stored rating of 4.0 gives 4.
            rating = dispatchedOrderVOList.get(position).feedbackDetail().rating().intValue();
        }

        if (dispatchedOrderVOList.get(position).invoiceNumber() != null) {
            invoiceNumber = dispatchedOrderVOList.get(position).invoiceNumber();
        }
        MyLog.showLogE(TAGG, "deliveryConfirm invoiceNumber = " + invoiceNumber);

        AppConstants.showLoader(activity);
        // Copied into final locals because the callback lambda captures them.
        final String finalDiNo = diNo;
        final int finalRating = rating;
        final String finalInvoiceNumber = invoiceNumber;
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(sapCode).diNo(finalDiNo)
                .incoTerm(incoTerm).isDelivered(isDelivered).isDefer(isDefer).isFavourite(dispatchedOrderVOList.get(position).favourite()).build();
        mAWSAppSyncClient.mutate(updateOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                // A response without data, or no host, leaves the row as it was.
                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {
                        MyLog.showLogE(TAGG, "Inside rating = " + finalRating);
                        MyLog.showLogE(TAGG, "Inside finalInvoiceNumber = " + finalInvoiceNumber);
                        try {
                            // An existing rating is shown and the row is marked delivered with
                            // that rating. Without one, the rating dialog opens, and
                            // sendFeedbackNew updates the row once a rating is sent.
                            if (finalRating > 0) {
                                alreadyRatingGiven(finalRating, finalInvoiceNumber);
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, position, isDelivered, false, finalRating);
                            } else {
                                showRatingDialog(position, orderId, finalDiNo, finalInvoiceNumber, dispatchSource);
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
                        }

                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure the loader is dismissed and nothing else changes.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows a read-only dialog with the stored rating and an e-POD line that includes the invoice
     * number when there is one.
     */
    private void alreadyRatingGiven(int rating, String invoiceNumber) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar dispatchRating = dialog.findViewById(R.id.alreadyDispatchRatingRating);
        TextView textView_Invoice_Number = dialog.findViewById(R.id.textView);
        MyLog.showLogE(TAGG, "alreadyRatingGiven invoiceNumber=" + invoiceNumber);
        // String.format puts the invoice number into the resource text; without one, the plain
        // submitted text is used.
        if (!TextUtils.isEmpty(invoiceNumber)) {
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), invoiceNumber));
        } else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        dispatchRating.setRating(rating);
        // Turns off every kind of interaction so the bar only displays the rating.
        dispatchRating.setClickable(false);
        dispatchRating.setEnabled(false);
        dispatchRating.setFocusable(false);
        dispatchRating.setPressed(false);
        dispatchRating.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Opens the rating dialog after a delivery is confirmed. Ratings from 0 to 3 reveal the
     * feedback section and wire its submit button through lowRatingFeedbackNew. A rating above 3
     * hides it and sends at once through sendFeedbackNew.
     */
    private void showRatingDialog(final int position, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        // The feedback section and bar of this dialog are kept in fields, so a later dialog
        // replaces them.
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
        TextView textView_Invoice_Number = dialog.findViewById(R.id.textView_Invoice_Number);
        MyLog.showLogE(TAGG, "showRatingDialog invoiceNumber=" + invoiceNumber);
        if (!TextUtils.isEmpty(invoiceNumber)) {
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), invoiceNumber));
        } else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        MyLog.showLogE(TAGG, "Open Dialog box" + position + orderId + diNo + invoiceNumber + dispatchSource);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                // Changes are acted on only while the bar is on screen.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    // A rating of 0 is handled as 1.
                    if (rating == 0) {
                        lowRatingFeedbackNew(dialog, position, 1, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (rating <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        lowRatingFeedbackNew(dialog, position, rating, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else {
                        // The guard keeps a second high rating from sending again while the first
                        // is in flight.
                        if (!isRatingHighChange) {
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            sendFeedbackNew(dialog, position, rating, null, null, orderId, diNo, invoiceNumber, dispatchSource);
                        }
                    }
                }
            }
        });
        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Neither back nor outside taps close it; sendFeedbackNew dismisses it once the feedback
        // mutation answers.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Prepares the low-rating part of the rating dialog. It clears any earlier option, fetches the
     * options and sets the submit button to send through sendFeedbackNew, which closes the dialog
     * on success.
     */
    private void lowRatingFeedbackNew(Dialog epodRatingdialog, int position, float rating, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        option = null;
        try {
            getFeedBackOption(epodRatingdialog);
            Button btnSubmitLowRatingFeedback = epodRatingdialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText edtComments = epodRatingdialog.findViewById(R.id.edtComments);
            // Each rating change from 0 to 3 sets this listener again, replacing the previous one
            // with the new rating.
            btnSubmitLowRatingFeedback.setOnClickListener(view -> {
                String comment = edtComments.getText().toString().trim();
                // Submission needs an option or a comment; with neither, a toast asks for one.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null) {
                        // A comment sent without a picked option is labelled "Others".
                        option = "Others";
                    }

                    // A trimmed comment of 1 to 3 characters is rejected, so "ok" fails and "late"
                    // passes; an empty comment is accepted when an option was picked.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendFeedbackNew(epodRatingdialog, position, rating, option, comment, orderId, diNo, invoiceNumber, dispatchSource);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Replaces the item at position with a copy whose favourite flag is isFavourite. Every other
     * field is carried over unchanged, and the last three constructor arguments are set to empty
     * strings. The generated item type exposes no setter, so a new instance is built instead.
     */
    private void updateListItemOnFavourite(FavouritesOrderAdapterNew adapter, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> originalList, int position, boolean isFavourite) {
        try {
            // Any exception during the copy is printed and the list is left as it was.
            if (originalList != null && originalList.get(position) != null && originalList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOnFavourite called");

                GetFavouritesOrdersByUserIdNewQuery.OrderVoList originalBook = originalList.get(position);
                String __typename = originalBook.__typename();
                String responseMessage = originalBook.responseMessage();
                String orderId = originalBook.orderId();
                String orderIdSAP = originalBook.orderIdSAP();
                String productType = originalBook.productType();
                String productAlias = originalBook.productAlias();
                String productUnit = originalBook.productUnit();
                String shippingLocation = originalBook.shippingLocation();
                String shippingLocationValue = originalBook.shippingLocationValue();
                Boolean delivered = originalBook.delivered();
                String invoiceNumber = originalBook.invoiceNumber();
                String orderStatus = originalBook.orderStatus();
                String userId = originalBook.userId();
                GetFavouritesOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = originalBook.orderStatusDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.OrderDetail> orderDetails = originalBook.orderDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.Document> documents = originalBook.documents();
                GetFavouritesOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = originalBook.feedbackDetail();
                GetFavouritesOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = originalBook.vehicleDetail();
                GetFavouritesOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = null;
                if (originalBook.deliveryDetails() != null) {
                    deliveryDetails = originalBook.deliveryDetails();
                }
                String dispatchSource = originalBook.dispatchSource();
                String incoTerm = originalBook.incoTerm();
                String role = originalBook.role();
                Double dispatcheQTY = originalBook.dispatcheQTY();
                String invoiceDate = originalBook.invoiceDate();
                Double totalCount = originalBook.totalCount();
                Boolean isFav = originalBook.isFav();
                Boolean isDefer = originalBook.isDefer();
                String shipFromName = originalBook.shipFromName();
                Double totalOrderQuantity = originalBook.totalOrderQuantity();
                Double pendingQuantity = originalBook.pendingQuantity();
                String gpsStatus = originalBook.gpsStatus();
                String detentionTime = originalBook.detentionTime();

                // The 11th argument, isFavourite, takes the place of the favourite value. The
                // argument order must match the generated constructor exactly, because
                // neighbouring arguments share types and a swap would still compile.
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList book = new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered,
                        isFavourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer,
                        shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "", "");

                // The row is replaced in place, and the whole list is handed to setDataSets.
                originalList.set(position, book);

                adapter.setDataSets(originalList);

                MyLog.showLogE(TAGG, "updateListItem Fav");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a copy of the ongoing row at position with isFavourite in the favourite slot and
     * every other value carried over. It stores the copy in originalList and passes both to the
     * adapter's updateOriginalList. Any exception is printed and the list is left as it was.
     */
    private void updateListItemOnGoing(OnGoingOrderAdapterNewRmcMarketing adapter, List<GetRmcOrdersByUserIdQuery.OrderVoList> originalList, int position, boolean isFavourite) {
        try {
            if (originalList != null && originalList.get(position) != null && originalList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");

                GetRmcOrdersByUserIdQuery.OrderVoList originalBook = originalList.get(position);
                String __typename = originalBook.__typename();
                String responseMessage = originalBook.responseMessage();
                String orderId = originalBook.orderId();
                String orderIdSAP = originalBook.orderIdSAP();
                String productType = originalBook.productType();
                String productAlias = originalBook.productAlias();
                String productUnit = originalBook.productUnit();
                String shippingLocation = originalBook.shippingLocation();
                String shippingLocationValue = originalBook.shippingLocationValue();
                Boolean delivered = originalBook.delivered();
                String invoiceNumber = originalBook.invoiceNumber();
                String orderStatus = originalBook.orderStatus();
                String userId = originalBook.userId();
                GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails = originalBook.orderStatusDetails();
                List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetails = originalBook.orderDetails();
                List<GetRmcOrdersByUserIdQuery.Document> documents = originalBook.documents();
                GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail = originalBook.feedbackDetail();
                GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail = originalBook.vehicleDetail();
                GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = originalBook.deliveryDetails();
                String dispatchSource = originalBook.dispatchSource();
                String incoTerm = originalBook.incoTerm();
                String role = originalBook.role();
                Double dispatcheQTY = originalBook.dispatcheQTY();
                String invoiceDate = originalBook.invoiceDate();
                Double totalCount = originalBook.totalCount();
                Boolean isFav = originalBook.isFav();
                Boolean isDefer = originalBook.isDefer();
                String shipFromName = originalBook.shipFromName();
                Double totalOrderQuantity = originalBook.totalOrderQuantity();
                Double pendingQuantity = originalBook.pendingQuantity();
                String gpsStatus = originalBook.gpsStatus();
                String detentionTime = originalBook.detentionTime();


                // The argument order matches the generated constructor, with isFavourite as the 11th
                // argument and empty strings for the last three.
                GetRmcOrdersByUserIdQuery.OrderVoList book = new GetRmcOrdersByUserIdQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered,
                        isFavourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer,
                        shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "", "");

                originalList.set(position, book);

                // The adapter receives both the changed list and the new row.
                adapter.updateOriginalList(originalList, book);

                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the dispatched row at itemPosition with a copy whose delivered flag is deliver.
     * When rating is above 0, the feedback detail is rebuilt with that rating: a new one with
     * empty strings and zero ids if none existed, otherwise the old values passed through the
     * Utility helpers with only the rating changed. A rating of 0 keeps the stored feedback
     * detail.
     */
    private void updateListItem(MarketingDispatchedOrderAdapterNewRmc adapter, List<GetRmcOrdersByUserIdQuery.OrderVoList> list, int itemPosition, boolean deliver, boolean isDeferred, int rating) {
        try {
            if (list != null && list.get(itemPosition) != null && list.size() > itemPosition) {
                MyLog.showLogE(TAGG, "updateListItem called");

                GetRmcOrdersByUserIdQuery.OrderVoList _orderVOListTemp = list.get(itemPosition);


                String _typename = _orderVOListTemp.__typename();
                String _responseMessage = _orderVOListTemp.responseMessage();
                String _orderId = _orderVOListTemp.orderId();
                String _orderIdSAP = _orderVOListTemp.orderIdSAP();
                String _productType = _orderVOListTemp.productType();
                String _productAlias = _orderVOListTemp.productAlias();
                String _productUnit = _orderVOListTemp.productUnit();
                String _shippingLocation = _orderVOListTemp.shippingLocation();
                String _shippingLocationValue = _orderVOListTemp.shippingLocationValue();
                // The delivered slot takes the caller's value instead of the stored one.
                Boolean _delivered = deliver;

                // The favourite value is kept from the stored row.
                Boolean _favourite = _orderVOListTemp.favourite();
                String _invoiceNumber = _orderVOListTemp.invoiceNumber();
                String _orderStatus = _orderVOListTemp.orderStatus();
                String _userId = _orderVOListTemp.userId();


                GetRmcOrdersByUserIdQuery.OrderStatusDetails _orderStatusDetails = _orderVOListTemp.orderStatusDetails();
                List<GetRmcOrdersByUserIdQuery.OrderDetail> _orderDetails = _orderVOListTemp.orderDetails();
                List<GetRmcOrdersByUserIdQuery.Document> _documents = _orderVOListTemp.documents();

                GetRmcOrdersByUserIdQuery.FeedbackDetail _feedbackDetail = _orderVOListTemp.feedbackDetail();
                if (rating > 0) {
                    if (_feedbackDetail == null) {
                        // For rating 4 and no earlier feedback, the new detail holds 4 with empty
                        // strings and zero ids.
                        _feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail("", "", 0,
                                "", rating, "", "", 0,
                                "", "", "", "");
                    } else {
                        _feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(Utility.checkEmpty(_feedbackDetail.__typename()), Utility.checkEmpty(_feedbackDetail.responseMessage()), Utility.checkIntegerEmpty(_feedbackDetail.feedbackId()), Utility.checkEmpty(_feedbackDetail.orderIdSAP()), rating, Utility.checkEmpty(_feedbackDetail.feedbackOption()), Utility.checkEmpty(_feedbackDetail.feedbackComment()), Utility.checkIntegerEmpty(_feedbackDetail.feedbackOptionId()),
                                Utility.checkEmpty(_feedbackDetail.diNo()), Utility.checkEmpty(_feedbackDetail.sapCode()),
                                Utility.checkEmpty(_feedbackDetail.invoiceNumber()), Utility.checkEmpty(_feedbackDetail.dispatchSource()));
                    }
                }


                GetRmcOrdersByUserIdQuery.VehicleDetail _vehicleDetail = _orderVOListTemp.vehicleDetail();
                GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = _orderVOListTemp.deliveryDetails();
                String _dispatchSource = _orderVOListTemp.dispatchSource();
                String _incoTerm = _orderVOListTemp.incoTerm();
                String _role = _orderVOListTemp.role();
                Double _dispatcheQTY = _orderVOListTemp.dispatcheQTY();
                String _invoiceDate = _orderVOListTemp.invoiceDate();
                Double _totalCount = _orderVOListTemp.totalCount();
                Boolean _isFav = _orderVOListTemp.isFav();
                // The isDefer slot is filled from the caller's isDeferred argument, so the stored isDefer
                // value is replaced, not kept.
                Boolean _isDefer = isDeferred;
                String _shipFromName=_orderVOListTemp.shipFromName();
                Double totalOrderQuantity=_orderVOListTemp.totalOrderQuantity();
                Double pendingQuantity=_orderVOListTemp.pendingQuantity();
                String gpsStatus=_orderVOListTemp.gpsStatus();
                String detentionTime=_orderVOListTemp.detentionTime();


                GetRmcOrdersByUserIdQuery.OrderVoList _orderVOList1 = new GetRmcOrdersByUserIdQuery.OrderVoList(_typename,
                        _responseMessage,
                        _orderId,
                        _orderIdSAP,
                        _productType,
                        _productAlias,
                        _productUnit,
                        _shippingLocation,
                        _shippingLocationValue,
                        _delivered,
                        _favourite, _invoiceNumber,
                        _orderStatus,
                        _userId,
                        _orderStatusDetails,
                        _orderDetails,
                        _documents,
                        _feedbackDetail,
                        _vehicleDetail,
                        deliveryDetails
                        , _dispatchSource, _incoTerm, _role, _dispatcheQTY, _invoiceDate, _totalCount, _isFav, _isDefer,_shipFromName,totalOrderQuantity,
                        pendingQuantity,gpsStatus,detentionTime,"","","");
                // The list is changed in place, so dispatchedOrderVOList sees the new row when
                // this is called with it.
                list.set(itemPosition, _orderVOList1);

                // The adapter receives both the changed list and the new row.
                adapter.updateOriginalList(list, _orderVOList1);
                MyLog.showLogE(TAGG, "updateListItem end");

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * Opens the low-rating dialog for a rating chosen on a list row. Submit needs an option or a
     * comment longer than 3 characters, defaults the option to "Others", sends through
     * sendFeedback and closes the dialog.
     */
    private void lowRatingFeedback(int pos, float myRating) {
        option = null;
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // This is set back to true further down, so back and outside taps do close the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);

            MyLog.showLogE(TAGG, "Open Rating Dialog box");

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The options are fetched before the layout is sized; the buttons appear when the
            // Retrofit answer arrives.
            getFeedBackOption(dialog);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button ratingSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText commentValue = dialog.findViewById(R.id.edtComments);


            ratingSubmit.setOnClickListener(view -> {

                String commentText = commentValue.getText().toString().trim();

                // With neither an option nor a comment, a toast asks for one and the dialog stays
                // open.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(commentText)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(option) && TextUtils.isEmpty(commentText)) {
                        return;
                    }

                    // A comment without a picked option is sent as "Others".
                    if (option == null) {
                        option = "Others";
                    }

                    // A trimmed comment of 1 to 3 characters only shows a warning; the dialog
                    // stays open for editing.
                    if (!(TextUtils.isEmpty(commentText)) && (commentText.length() <= 3)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();

                    } else {
                        sendFeedback(pos, myRating, option, commentText);
                        dialog.dismiss();
                    }
                }
            });

            // Back and outside taps close the dialog without sending anything.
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
     * Adds one radio button per feedback option into the grid inside the dialog's radio group.
     * Each click stores the button's text in option. With 5 options, indices 0 to 3 fill two
     * columns, 0 and 2 get a right margin, and index 4 spans both columns, centred.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackRmcOptionList> feedbackOptionList) {


        RadioGroupPlus radioGroupPlus = (RadioGroupPlus) dialog.findViewById(R.id.radGrpComments);

        // The grid is found inside the radio group, which holds it.
        GridLayout grid = (GridLayout) radioGroupPlus.findViewById(R.id.grdComments);


        for (int i = 0; i < feedbackOptionList.size(); i++) {
            if (i == feedbackOptionList.size() - 1) {
                // inflate with grid as root adds the row and returns the grid, so findViewById
                // finds the first button still carrying radioButton_title. Giving each found
                // button a new generated id makes the next lookup find the newly added one.
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grid);
                RadioButton button1 = view.findViewById(R.id.radioButton_title);
                button1.setId(ViewCompat.generateViewId());
                if (feedbackOptionList.get(i).getOptionValue() != null) {
                    button1.setText(feedbackOptionList.get(i).getOptionValue());
                }
                // The chosen option is the button's trimmed label.
                button1.setOnClickListener(view1 -> option = button1.getText().toString().trim());
                // last option spans both columns
                GridLayout.LayoutParams param = (GridLayout.LayoutParams) button1.getLayoutParams();
                // The last option spans columns 0 and 1 and is centred.
                param.columnSpec = GridLayout.spec(0, 2);
                param.setGravity(Gravity.CENTER_HORIZONTAL);
                button1.setLayoutParams(param);
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grid);
                RadioButton button = view.findViewById(R.id.radioButton_title);
                button.setId(ViewCompat.generateViewId());
                if (feedbackOptionList.get(i).getOptionValue() != null) {
                    button.setText(feedbackOptionList.get(i).getOptionValue());
                }
                button.setOnClickListener(view1 -> option = button.getText().toString().trim());

                // Even indices, the left column, get a right margin of 25 to space them from their
                // neighbour.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                    param.rightMargin = 25;
                    button.setLayoutParams(param);
                }
            }

        }

        // The group's children are cleared and the grid, now holding the buttons, is added back as
        // its only child.
        radioGroupPlus.removeAllViews();
        radioGroupPlus.addView(grid);
    }

    /**
     * Shows the thank-you dialog after feedback is sent. The work is posted to the main thread
     * because the feedback mutation callbacks call this.
     */
    private void highRatingFeedback() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing()) {

                    dialog.show();
                }

            });
        }

    }

    /**
     * Fetches feedback options with a bearer token through Retrofit and, on a 200 answer with a
     * non-empty list, builds them into the dialog. Offline, a toast is shown and the dialog gets
     * no options; a failed call is only printed.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                RetrofitInterface apiService =
                        RetrofitClient.getClient().create(RetrofitInterface.class);

                // The access token from preferences goes in the Authorization header with a
                // "Bearer " prefix.
                Call<FeedbackOptionModelRMC> call = apiService.feedbackOptionrmc("Bearer " + preferences.getAccessToken(), "feedback");
                call.enqueue(new Callback<FeedbackOptionModelRMC>() {
                    @Override
                    public void onResponse(Call<FeedbackOptionModelRMC> call,
                                           retrofit2.Response<FeedbackOptionModelRMC> response) {
                        // Any status other than 200 leaves the dialog without options.
                        if (response.code() == 200) {
                            feedbackOptionModelRMC = response.body();
                            if (feedbackOptionModelRMC != null && feedbackOptionModelRMC.getList().size() > 0) {

                                feedbackRmcOptionLists = feedbackOptionModelRMC.getList();
                                prepareFeedbackOptions(dialog, feedbackRmcOptionLists);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedbackOptionModelRMC> call, Throwable t) {
                        // A network failure is printed; the user can still send a comment.
                        t.printStackTrace();


                    }

                });


            } else {
                // Without a connection only the no-internet toast is shown.
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }



    /**
     * Sends a rating and, on success, marks the row delivered through updateListItem. Unlike
     * sendFeedback, it ignores the orderId, diNo, invoice and source arguments and reads those
     * values from the stored order and from the sapCode field.
     */
    private void sendFeedbackNew(Dialog dialog, int pos, float myRating, String feedbackOption, String commentText, String orderIdValue, String diNoValue, String invoiceNumberValue, String dispatchSourceValue) {
        try {
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // The cast drops any fraction, so 3.5 is sent as 3, and a value below 1 is not sent at
            // all.
            int rating = (int) myRating;
            if (rating != 0) {
                MyLog.showLogE(TAGG, "In send feedback method" + rating);
                // Every value is read from the stored row at pos and from the sapCode field.
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().orderIdSAP(dispatchedOrderVOList.get(pos).orderIdSAP()).rating(rating).diNo(dispatchedOrderVOList.get(pos).deliveryDetails().diNo()).feedbackOption(feedbackOption).feedbackComment(commentText).invoiceNumber(dispatchedOrderVOList.get(pos).invoiceNumber()).dispatchSource(dispatchedOrderVOList.get(pos).dispatchSource()).sapCode(sapCode).build();
                SendFeedBackForRmcOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForRmcOrderMutation.builder().orderId(dispatchedOrderVOList.get(pos).orderIdSAP()).
                                feedbackDetailVO(feedbackDetailVOInput).build();
                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {


                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {

                        // hideLoader acts only while currentPage is 0.
                        hideLoader();

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The row is marked delivered and given the new rating on the main
                                // thread.
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, pos, true, false, rating);

                            });
                        }
                        // The rating dialog closes only after the mutation answers.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The thank-you dialog is shown and the high-rating guard released.
                        highRatingFeedback();
                        isRatingHighChange = false;
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failure releases the guard so the user can rate again.
                        isRatingHighChange = false;
                        hideLoader();
                    }


                });
            } else {
                // A rating that truncates to 0 sends nothing and releases the guard.
                isRatingHighChange = false;
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }
    }

    /**
     * Sends the rating for the dispatched row at pos with the chosen option and comment. myRating
     * is cut to an int, so 4.5 is sent as 4 and a value below 1 is not sent. On success it shows
     * the thank-you dialog, clears option and replaces the row with a copy whose feedback detail
     * carries the new rating, leaving delivered unchanged.
     */
    private void sendFeedback(int pos, float myRating, String selectedOption, String commentText) {

        try {
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            int rating = (int) myRating;
            if (rating != 0) {
                // The request values come from the stored row; sapCode is the member code read in
                // prepareControls.
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().orderIdSAP(dispatchedOrderVOList.get(pos).orderIdSAP()).rating(rating).diNo(dispatchedOrderVOList.get(pos).deliveryDetails().diNo()).feedbackOption(selectedOption).feedbackComment(commentText).invoiceNumber(dispatchedOrderVOList.get(pos).invoiceNumber()).dispatchSource(dispatchedOrderVOList.get(pos).dispatchSource()).sapCode(sapCode).build();
                SendFeedBackForRmcOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForRmcOrderMutation.builder().orderId(dispatchedOrderVOList.get(pos).orderIdSAP()).
                                feedbackDetailVO(feedbackDetailVOInput).build();
                MyLog.showLogE(TAGG,"orderIDRRRRMMCCC"+dispatchedOrderVOList.get(pos).orderIdSAP());

                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {


                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {

                        // The loader is hidden and the thank-you dialog shown before the row is
                        // patched.
                        hideLoader();
                        highRatingFeedback();
                        // remove previous option value
                        option = null;

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    // The row is patched only while pos is still inside the list;
                                    // the call order means get(pos) runs before the size check.
                                    if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(pos) != null && dispatchedOrderVOList.size() > pos) {

                                        GetRmcOrdersByUserIdQuery.OrderVoList _orderVOListTemp = dispatchedOrderVOList.get(pos);
                                        String _typename = _orderVOListTemp.__typename();
                                        String _responseMessage = _orderVOListTemp.responseMessage();
                                        String _orderId = _orderVOListTemp.orderId();
                                        String _orderIdSAP = _orderVOListTemp.orderIdSAP();
                                        String _productType = _orderVOListTemp.productType();
                                        String _productAlias = _orderVOListTemp.productAlias();
                                        String _productUnit = _orderVOListTemp.productUnit();
                                        String _shippingLocation = _orderVOListTemp.shippingLocation();
                                        String _shippingLocationValue = _orderVOListTemp.shippingLocationValue();
                                        Boolean _delivered = _orderVOListTemp.delivered();

                                        Boolean _favourite = _orderVOListTemp.favourite();
                                        String _invoiceNumber = _orderVOListTemp.invoiceNumber();
                                        String _orderStatus = _orderVOListTemp.orderStatus();
                                        String _userId = _orderVOListTemp.userId();


                                        GetRmcOrdersByUserIdQuery.OrderStatusDetails _orderStatusDetails = _orderVOListTemp.orderStatusDetails();
                                        List<GetRmcOrdersByUserIdQuery.OrderDetail> _orderDetails = _orderVOListTemp.orderDetails();
                                        List<GetRmcOrdersByUserIdQuery.Document> _documents = _orderVOListTemp.documents();

                                        // With no earlier feedback the ids default to 0 and the
                                        // strings to empty; otherwise the stored values are kept
                                        // and only the rating changes.
                                        Integer _feedbackId=0;
                                        Integer _rating= (int) myRating;
                                        MyLog.showLogE(TAGG,"sendFeedback ratingLocal="+_rating);
                                        Integer _feedbackOptionId=0;
                                        String tempTypename,tempResponseMessage,tempOrderIds,tempOption,tempComment,tempDiNo,tempSapCode,tempInvoiceNumber,tempDispatchSource;
                                        if (_orderVOListTemp==null || _orderVOListTemp.feedbackDetail() == null) {
                                            tempTypename="";
                                            tempResponseMessage="";
                                            tempOrderIds="";
                                            tempOption="";
                                            tempComment="";
                                            tempDiNo="";
                                            tempSapCode="";
                                            tempInvoiceNumber="";
                                            tempDispatchSource="";
                                        }else{
                                            tempTypename=_orderVOListTemp.feedbackDetail().__typename();
                                            tempResponseMessage=_orderVOListTemp.feedbackDetail().responseMessage();
                                            _feedbackId=_orderVOListTemp.feedbackDetail().feedbackId();
                                            tempOrderIds=_orderVOListTemp.feedbackDetail().orderIdSAP();
                                            tempOption = _orderVOListTemp.feedbackDetail().feedbackOption();
                                            tempComment=_orderVOListTemp.feedbackDetail().feedbackComment();
                                             _feedbackOptionId=_orderVOListTemp.feedbackDetail().feedbackOptionId();
                                            tempDiNo= _orderVOListTemp.feedbackDetail().diNo();
                                            tempSapCode=_orderVOListTemp.feedbackDetail().sapCode();
                                            tempInvoiceNumber =_orderVOListTemp.feedbackDetail().invoiceNumber();
                                            tempDispatchSource=_orderVOListTemp.feedbackDetail().dispatchSource();
                                        }

                                        // The rebuilt detail carries the old values with the new
                                        // rating.
                                        GetRmcOrdersByUserIdQuery.FeedbackDetail _feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(tempTypename,tempResponseMessage,_feedbackId,tempOrderIds,
                                                _rating,tempOption,tempComment,_feedbackOptionId,tempDiNo,tempSapCode,tempInvoiceNumber,tempDispatchSource);

                                        GetRmcOrdersByUserIdQuery.VehicleDetail _vehicleDetail = _orderVOListTemp.vehicleDetail();
                                        GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = _orderVOListTemp.deliveryDetails();
                                        String _dispatchSource = _orderVOListTemp.dispatchSource();
                                        String _incoTerm = _orderVOListTemp.incoTerm();
                                        String _role = _orderVOListTemp.role();
                                        Double _dispatcheQTY = _orderVOListTemp.dispatcheQTY();
                                        String _invoiceDate = _orderVOListTemp.invoiceDate();
                                        Double _totalCount = _orderVOListTemp.totalCount();
                                        Boolean _isFav = _orderVOListTemp.isFav();
                                        Boolean _isDefer = _orderVOListTemp.isDefer();
                                        String _shipFromName=_orderVOListTemp.shipFromName();
                                        Double totalOrderQuantity=_orderVOListTemp.totalOrderQuantity();
                                        Double pendingQuantity=_orderVOListTemp.pendingQuantity();
                                        String gpsStatus=_orderVOListTemp.gpsStatus();
                                        String detentionTime=_orderVOListTemp.detentionTime();

                                        GetRmcOrdersByUserIdQuery.OrderVoList _orderVOList1 = new GetRmcOrdersByUserIdQuery.OrderVoList(_typename,
                                                _responseMessage,
                                                _orderId,
                                                _orderIdSAP,
                                                _productType,
                                                _productAlias,
                                                _productUnit,
                                                _shippingLocation,
                                                _shippingLocationValue,
                                                _delivered,
                                                _favourite, _invoiceNumber,
                                                _orderStatus,
                                                _userId,
                                                _orderStatusDetails,
                                                _orderDetails,
                                                _documents,
                                                _feedbackDetail,
                                                _vehicleDetail,
                                                deliveryDetails
                                                , _dispatchSource, _incoTerm, _role, _dispatcheQTY, _invoiceDate, _totalCount, _isFav, _isDefer,_shipFromName,totalOrderQuantity,
                                                pendingQuantity, gpsStatus,detentionTime,"","","");


                                        // The list is updated in place before the adapter is told.
                                        dispatchedOrderVOList.set(pos, _orderVOList1);


                                        // The adapter is null when another list is shown, and then
                                        // only the field changes.
                                        if (dispatchedOrderAdapterNewRmc != null) {
                                            dispatchedOrderAdapterNewRmc.updateOriginalList(dispatchedOrderVOList, _orderVOList1);

                                        }
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            });

                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failed mutation only hides the loader; the row keeps its old rating.
                        hideLoader();
                    }


                });
            } else {
                // A rating that truncates to 0 only hides the loader.
                hideLoader();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }

    /**
     * Offers to open the system location settings when no position fix was found; Cancel only
     * closes the alert.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.location_titel));
        builder.setMessage(activity.getResources().getString(R.string.location_message));
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Starts FirebaseEventLogService with the message in the "logMessage" extra. Any exception
     * from startService, such as the platform refusing a background start, is only logged.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Routes clicks by view id: the filter icons open sort sheets, the chips change the search
     * flag and reload page 0, and the arrows open or close the search panels.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_dispatched_filter) {
            // Clears any dispatched search text first, without starting a filter pass.
            resetDispatchSearch();
            View bottonSheetView = this.getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
            bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(bottonSheetView);
            bottomSheetDialog.show();
            radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
            // Each choice sets sortBy, puts currentPage back to 0 and reloads the first dispatched
            // page with the current chip flag.
            radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroupPlus radioGroup, int i) {
                    switch (i) {
                        case R.id.radDateSort:
                            sortBy = "date";
                            currentPage = 0;
                            if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                            }
                            break;
                        case R.id.radInvoiceDateSort:
                            currentPage=0;
                            // The invoice-date sort reloads without the callSource check the other
                            // two options make.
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
                    // Closes the sheet 350 ms after a choice. The Handler is created on the main
                    // thread that runs this listener, so the dismiss runs there too.
                    if (bottomSheetDialog != null) {
                        if (bottomSheetDialog.isShowing()) {
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                bottomSheetDialog.dismiss();
                            }, 350);
                        }
                    }
                }
            });



        } else if (id == R.id.img_ongoing_filter) {
            // Clears any ongoing search text first, without starting a filter pass.
            resetOngoingSearch();
            View bottonSheetView = this.getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
            bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(bottonSheetView);
            bottomSheetDialog.show();
            ((RadioGroupPlus) bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders)).setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                // Each choice sets sortBy, resets the page and reloads the first ongoing page with
                // the current chip flag; the order-id sort skips the callSource check.
                @Override
                public void onCheckedChanged(RadioGroupPlus radioGroup, int i) {
                    switch (i) {
                        case R.id.radDateSort:
                            currentPage = 0;
                            sortBy = "date";
                            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                            }
                            break;
                        case R.id.radOrderIdSort:
                            currentPage = 0;
                            sortBy = "OrderID";
                            callOngoingOrders(true, selectedSerachFlag, sortBy);
                            break;
                        case R.id.radQuantitySort:
                            currentPage = 0;
                            sortBy = "Qty";
                            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                            }
                            break;
                    }
                    if (bottomSheetDialog != null) {
                        if (bottomSheetDialog.isShowing()) {
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                bottomSheetDialog.dismiss();
                            }, 350);
                        }
                    }
                }
            });


        } else if (id == R.id.textView_filter_all) {
            // Each dispatched chip highlights itself, clears the search, resets paging, stores its
            // search flag and reloads page 0 with the current sort.
            currentPage = 0;
            isLastPage = false;
            switchViewOfFilterDispatchedTextView(textView_filter_all,
                    textView_filter_epod_done,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            // The dispatched filter chips store their flag in selectedSerachFlag, like the ongoing
            // chips, so later pages and the sort sheets reuse it.
            selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
            // Reloads with the all flag just stored.
            callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
        } else if (id == R.id.textView_filter_epod_done) {
            switchViewOfFilterDispatchedTextView(textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            isLastPage = false;
            // The e-POD done chip sends "epodDone" as the search flag.
            selectedSerachFlag = "epodDone";
            callLoadDispatcher(true, "epodDone", sortBy);
        } else if (id == R.id.textView_filter_epod_pending) {
            switchViewOfFilterDispatchedTextView(textView_filter_epod_pending,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = "epodPending";
            callLoadDispatcher(true, "epodPending", sortBy);
        } else if (id == R.id.textView_filter_ex) {
            switchViewOfFilterDispatchedTextView(textView_filter_ex,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = "Ex";
            callLoadDispatcher(true, "Ex", sortBy);
        } else if (id == R.id.textView_filter_f_o_r) {
            switchViewOfFilterDispatchedTextView(textView_filter_f_o_r,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = "F.O.R";
            callLoadDispatcher(true, "F.O.R", sortBy);
        } else if (id == R.id.textView_filter_plant) {
            switchViewOfFilterDispatchedTextView(textView_filter_plant,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_go_down);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = "Plant";
            callLoadDispatcher(true, "Plant", sortBy);
        } else if (id == R.id.textView_filter_go_down) {
            switchViewOfFilterDispatchedTextView(textView_filter_go_down,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = "Godown";
            callLoadDispatcher(true, "Godown", sortBy);
        } else if (id == R.id.up_down_dispatch) {
            // An open panel is closed and shows the up arrow. A closed panel is opened with the
            // down arrow and turns on isSerachEnable, so dataPass starts updating the no-data
            // text.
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
        } else if (id == R.id.textView_ongoing_filter_all) {
            // The ongoing chips work like the dispatched ones, with "all", "primarySource" and
            // "secondarySource" flags.
            switchViewOfFilterOngoingTextView(textView_ongoing_filter_all,
                    textView_ongoing_filter_primay_source,
                    textView_ongoing_filter_secondary_source);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
            callOngoingOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
        } else if (id == R.id.textView_ongoing_filter_primay_source) {
            switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source,
                    textView_ongoing_filter_all,
                    textView_ongoing_filter_secondary_source);
            currentPage = 0;
            isLastPage = false;
            // The primary-source chip sends "primarySource".
            selectedSerachFlag = "primarySource";
            callOngoingOrders(true, "primarySource", sortBy);
        } else if (id == R.id.textView_ongoing_filter_secondary_source) {
            switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source,
                    textView_ongoing_filter_all,
                    textView_ongoing_filter_primay_source);
            currentPage = 0;
            isLastPage = false;
            selectedSerachFlag = "secondarySource";
            callOngoingOrders(true, "secondarySource", sortBy);
        } else if (id == R.id.up_down_ongoing_view) {
            // Opening the ongoing panel also makes layout_ongoing_filter visible; closing it hides
            // only the search row.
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

        }
    }

    /**
     * Clears the ongoing search field only when it holds text, through updateText so the watcher
     * does not filter.
     */
    private void resetOngoingSearch() {
        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null) {
            if (!TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
                MyLog.showLogE(TAGG, "resetOngoingSearch");
                updateText(editText_ongoing_search, "");
            }
        }
    }

    /**
     * Clears focus before setting the text so the focus-gated TextWatchers skip the change, then
     * gives focus back if the field had it.
     */
    void updateText(EditText view, String text) {
        boolean temp = view.hasFocus();
        if (temp)
            view.clearFocus();
        view.setText(text);
        if (temp) {
            view.requestFocus();
        }
    }

    /**
     * Clears the dispatched search field the same way, only when it holds text.
     */
    private void resetDispatchSearch() {
        if (editTextDispatchSearch != null && editTextDispatchSearch.getText() != null) {
            if (!TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
                MyLog.showLogE(TAGG, "resetDispatchSearch");
                updateText(editTextDispatchSearch, "");
            }
        }
    }

    /**
     * Gives tv1 the selected background and white text and the other six the unselected look,
     * after clearing the dispatched search text. Any exception, such as a null view, is printed
     * and skipped.
     */
    private void switchViewOfFilterDispatchedTextView(TextView tv1,
                                                      TextView tv2,
                                                      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7) {
        try {
            resetDispatchSearch();
            tv1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            tv1.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv7.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv7.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same selection styling for the three ongoing chips, after clearing the ongoing search text.
     */
    private void switchViewOfFilterOngoingTextView(TextView tv1,
                                                   TextView tv2,
                                                   TextView tv3) {
        try {
            resetOngoingSearch();
            tv1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            tv1.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs a successful FRAGMENT_CODE result; nothing is reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AppConstants.FRAGMENT_CODE:
                    MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");

                    break;
            }

        }
    }



    /**
     * Public entry for patching a dispatched row: it passes orderDetailEpod as the delivered flag,
     * orderDetailDeffer as the defer flag and the rating to updateListItem.
     */
    public void updateDispatchListCall(MarketingDispatchedOrderAdapterNewRmc adapter,
                                       List<GetRmcOrdersByUserIdQuery.OrderVoList> mList,
                                       int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer, int orderrating) {
        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);
        MyLog.showLogE(TAGG, "orderrating=" + orderrating);
        updateListItem(adapter, mList, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderrating);


    }

}
