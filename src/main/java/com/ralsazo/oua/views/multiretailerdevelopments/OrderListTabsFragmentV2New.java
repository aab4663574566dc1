/*
 * Shows one of four order lists (ongoing, dispatched, drafts or favourites) in a single
 * RecyclerView, picked by the "callsource" argument, and loads it through AppSync GraphQL queries.
 * The query is network-only when AppConstants reports a live connection and cache-only otherwise.
 * prepareControls runs each time the fragment becomes visible: it resets the paging fields, binds
 * the filter, sort and search views, builds the adapter for the chosen tab and asks for the first
 * page. Load callbacks move their UI work onto the UI thread with runOnUiThread. They update the
 * paging fields (currentPage, TOTAL_PAGES, isLoading, isLastPage) that the scroll listeners read.
 * Adapter callbacks drive favourite toggles, sharing, tracking, delivery confirmation and the
 * rating dialogs. After a feedback save answers, the rated dispatched order is rebuilt locally.
 */
package com.ralsazo.oua.views.multiretailerdevelopments;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.AddDeliveryConfirmationForDispatchedOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavoriteOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.DraftsOrderAdapterV2;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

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
import java.util.Objects;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import type.DispatchOrderDetailsInput;
import type.DispatchedOrderInput;
import type.OrderDetailsInput;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.RadioButton;
import androidx.core.view.ViewCompat;
import com.amazonaws.amplify.generated.graphql.SaveFeedbackForDispatchedOrderMutation;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import retrofit2.Call;
import retrofit2.Callback;
import type.FeedbackDetailVOInput;
import android.provider.Settings;
import com.ralsazo.oua.services.FirebaseEventLogService;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;

/**
 * Order list tabs fragment. Holds the state for the ongoing, dispatched, drafts and
 * favourites lists, their sort comparators, and the fragment lifecycle callbacks
 * that log each step.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener,
        FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {

    /**
     * Tab codes stored under the "callsource" argument. prepareControls switches on them to pick
     * the tab, and shareOrderData and the sort sheets compare callSource against them. dataPass
     * receives the same numbers 10, 11 and 13 as its listType.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    private ImageView imgSearchGo;
    /**
     * Ongoing orders used for position lookups. Each response fills it, and it is then replaced by
     * the adapter's data set at the end of the UI runnable and again in dataPass.
     * onFavouriteOngoing and shareOrderData index this list, so their positions refer to whatever
     * list the adapter last returned.
     */
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> orderVoLists;
    /**
     * Favourites used for position lookups. It is rebuilt from each page, then pointed at the
     * adapter's data set. onFavouriteFavourites reads the SAP order id from it by position.
     * getToTalPagesOfOnFavouriteOrder reads totalCount from its first element right after a first
     * page arrives.
     */
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> favouritesOrderVOList;
    /**
     * Drafts for the current tab. It is rebuilt from each page and then pointed at the adapter's
     * data set. getToTalPagesOfOnDraftOrder reads totalCount from element 0, which on a first load
     * is the first row of the page just received.
     */
    private List<GetDraftsOrdersBySapcodeNewQuery.List> draftsOrderVOList;
    private RelativeLayout ePodFeedbackView;
    /**
     * Dispatched orders indexed by every position-based dispatched handler: tracking, delivery
     * confirmation, the rating dialogs and both feedback senders. Each dispatched response
     * replaces it. Offline loads and dataPass replace it with the adapter's retailer list.
     * updateListItem and sendFeedback write rebuilt orders back into it at the same position.
     */
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;
    /**
     * Dispatched orders of the by-user-id query type. shareOrderData and onFavouriteDispatched
     * index it by position, and the dispatched comparators above are typed for its elements.
     */
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;

    /**
     * Set when showRatingDialog submits a rating above three. sendFeedbackNew clears it in every
     * outcome: response, failure, zero rating and exception. While it is set, a further high
     * rating in that dialog sends no second save.
     */
    private boolean isRatingHighChange = false;
    private boolean isViewShown = false;
    /**
     * Option text chosen in a low-rating dialog. It is set to null when a dialog opens and set by
     * the radio buttons that prepareFeedbackOptions creates. It becomes "Others" on submit when
     * nothing was chosen, and sendFeedback's success path clears it again.
     */
    private String option = null;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    private SimpleRatingBar dispatchRating;
    public List<AddDeliveryConfirmationForDispatchedOrderMutation> dispatchedMutation;

    private String orderId;
    private String diNo;
    /**
     * Tab code copied from the arguments in prepareControls. Besides the four constants, any other
     * number reaches the switch's default branch, which loads ongoing orders.
     */
    private int callSource;
    /**
     * One RecyclerView serves every tab. Each case in prepareControls gives it its own adapter,
     * layout manager and, for all but dispatched, a pagination scroll listener.
     */
    private RecyclerView recOrderList;
    private v2OngoingMultiretailerAdapter onGoingOrderAdapter;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    private FavouritesOrderAdapterV2 favouritesOrderAdapter;
    private DraftsOrderAdapterV2 draftsOrderAdapter;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchedOrderDetaile;
    private LinearLayoutManager recyclerLayoutManager;

    /**
     * Bottom sheet of the ePOD confirmation step. displayEpodBottomsheetDialog creates a new one
     * on each call, so this field holds the latest sheet.
     */
    private BottomSheetDialog dialog;
    /**
     * Host activity. onAttach sets it only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity. prepareControls and the dispatched branch cast it back to
     * one of the two, based on the stored user role.
     */
    public AppCompatActivity activity;
    private View view;
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * Both listener fields are set to this fragment in onAttach and handed to the ongoing and
     * favourites adapters. They stay null when the host is neither container type.
     */
    private v2OngoingMultiretailerAdapter.ClickListener listener;
    private FavouritesOrderAdapterV2.FavouritesOrderListener adapterListener;
    /**
     * Shared by the dispatched and ongoing sort sheets. The delayed dismiss reads this field when
     * it runs, so it closes the sheet opened most recently.
     */
    private BottomSheetDialog bottomSheetDialog;
    private AppSharedPreferences preferences;
    private static final String TAGG = OrderListTabsFragmentV2New.class.getCanonicalName();
    /**
     * Created lazily from ClientFactory when null. prepareControls and each mutation path check it
     * first, so it is assigned once and then reused by every query and mutation in this fragment.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private ImageView imgCancel;
    private EditText edtSearch;
    private ConstraintLayout lnrSearch;
    private Button btnConfirm,btnBack;
    private TextWatcher onGoingTextWatcher;

    /**
     * The latest ongoing response, plus an argument-less query built at the start of each load.
     * After a response arrives, it is written to the AppSync store under that query.
     */
    private GetOngoingDealerOrdersBySapcodeQuery.GetOngoingDealerOrdersBySapcode getOngoingOrdersByUserId;
    private GetOngoingDealerOrdersBySapcodeQuery getOngoingOrdersByUserIdQuery;

    /**
     * The latest drafts response, and the argument-less query under which it is written to the
     * store.
     */
    private GetDraftsOrdersBySapcodeNewQuery.GetDraftsOrdersBySapcodeNew getDraftsOrdersByUserId;
    private GetDraftsOrdersBySapcodeNewQuery getDraftsOrdersByUserIdQuery;


    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;

    private GetDispatchedDealerOrdersBySapcodeQuery.GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode;
    // GraphQL Data Holders for Dispatched orders
    private GetDispatchedDealerOrdersBySapcodeQuery getDispatchedDealerOrdersBySapcodeQuery;

    /**
     * The latest favourites response, and the argument-less query under which it is written to the
     * store.
     */
    private GetFavoriteOrdersBySapcodeNewQuery.GetFavoriteOrdersBySapcodeNew getFavouritesOrdersByUserId;
    private GetFavoriteOrdersBySapcodeNewQuery getFavouritesOrdersByUserIdQuery;


    /**
     * First page index. showLoader and hideLoader act only while currentPage equals it. So the
     * full-screen progress view appears for a first-page load, and later pages rely on the
     * adapters' addLoadingFooter and removeLoadingFooter calls instead.
     */
    private static final int PAGE_START = 0;
    private String dispatchSource = " ";
    /**
     * Current sort key. It starts as "date", and the sort sheets set it to "InvoiceDate", "Qty" or
     * "OrderID". The ongoing scroll listener and the filter chips pass it on. Drafts and
     * favourites pages always request "date", and prepareControls does not reset it.
     */
    private String sortBy = "date";
    private String invoiceNumber = "";

    /**
     * Pattern for the placed-date comparators. It needs milliseconds and a numeric zone offset
     * such as +0530. A date string without them makes parse throw, and the comparator then returns
     * 0 for that pair.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private int pageNumber = 0;
    //Development Pagination
    private boolean isLoading = false;
    /**
     * Set once a page shows there is nothing more to load. prepareControls clears it, the
     * first-page calls of callOngoingOrders and callLoadDispatcher clear it, and
     * onFavouriteFavourites clears it before reloading.
     */
    private boolean isLastPage = false;
    /**
     * Page count, set only by getToTalPagesOfOnDraftOrder and getToTalPagesOfOnFavouriteOrder. On
     * the ongoing and dispatched tabs it keeps the 0 that prepareControls gives it. So the footer
     * check there fails, and their first non-empty page sets isLastPage.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Page most recently requested. The scroll listeners raise it by one before each load, and
     * online failures of ongoing, drafts and favourites lower it again. Filters, sorts and
     * prepareControls put it back to PAGE_START.
     */
    private int currentPage = PAGE_START;

    /**
     * Empty-state text. A first load with no rows shows it, so does a null or failed first
     * response, and so does updateText(int) with a count of 0.
     */
    private TextView textView_no_data;
    TextView textView_filter_all,textView_filter_f_o_r,textView_filter_ex,textView_filter_epod_pending,textView_filter_epod_done,textView_filter_go_down,textView_filter_plant;
    private View layout_progress;
    ProgressBar progressBar;
    /**
     * Current filter passed to the load calls. The scroll listeners reuse it for the next page.
     * The dispatched chips set it to "all", "Plant", "Ex", "F.O.R", "Godown", "epodDone" or
     * "epodPending", and the ongoing chips to "all", "primarySource" or "secondarySource".
     */
    private String selectedSerachFlag = "all";

    private View layout_serach_inside_view;
    private EditText editTextDispatchSearch;
    private View layout_filter_top_view;
    private ImageView img_dispatched_filter,up_down_dispatch,ivProgress;
    /**
     * Turned on when either search panel is opened by its arrow, and turned off only by
     * prepareControls. While it is on, dataPass forwards the position it receives to
     * updateText(int).
     */
    private boolean isSerachEnable =  false;
    private boolean isDispatchInsideSerachFilterViewVisible = false;


    private View layout_ongoing_serach_inside_view;
    private EditText editText_ongoing_search;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_filter;
    private ImageView img_ongoing_filter,up_down_ongoing_view,imageView_back_from_seach,imageView_ongoing_back_from_seach;
    TextView textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;


    /**
     * Arrow states of the two filter bars. The arrow handlers in onClick flip them, and
     * prepareControls resets both to closed.
     */
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    /**
     * Guards the low-rating dialog opened from showRatingDialog. That method sets it before
     * opening the dialog, and the dialog's dismiss and cancel listeners clear it.
     * onDispatchedRatingChanged ignores ratings while it is set.
     */
    private boolean isLowRatingDialogCalled = false;

    // Sorts dispatched orders by the summed quantity of their order details, ascending
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderQuantitySort = (first, second) -> {
        // A null order or a null detail list counts as 0. Example: details of 10 and 5 sum to 15,
        // and against an order totalling 20 the result is negative, so the 15 order sorts first.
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

    // Sorts dispatched orders by placed date, newest first
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onDispatchedOrderDateSort = (first, second) -> {
        try {
            // Every field on both sides must be present. Otherwise, or when a date fails to parse,
            // the pair compares as 0, and a stable sort such as List.sort keeps its existing
            // order.
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // The arguments are swapped to put the newest first. When first was placed before
                // second, second's date compares greater, the result is positive, and first is
                // placed after second.
                return dateFormat.parse(second.orderStatusDetails().orderPlacedDate())
                        .compareTo(dateFormat.parse(first.orderStatusDetails().orderPlacedDate()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Sorts dispatched orders by placed date, newest first
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> invoicedDateSort = (first, second) -> {
        // Reads orderPlacedDate, exactly as onDispatchedOrderDateSort does, so the two comparators
        // give the same order.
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

    // Sorts ongoing orders by SAP order id, highest first
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderIdSort = (first, second) -> {
        try {
            // Both SAP ids must be non-empty. Long.valueOf throws NumberFormatException for text
            // that is not a whole number, and the catch turns that into 0. Example: ids 105 and
            // 230 compare as 230 against 105, which is positive, so 230 sorts first.
            if (first != null && !TextUtils.isEmpty(first.orderIdSAP()) && second != null
                    && !TextUtils.isEmpty(second.orderIdSAP())) {
                return Long.valueOf(second.orderIdSAP()).compareTo(Long.valueOf(first.orderIdSAP()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Sorts ongoing orders by the summed quantity of their order details, ascending
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (first, second) -> {
        // Same summing rule as dispatchedOrderQuantitySort, applied to ongoing orders: a null
        // order or detail list counts as 0, and the smaller total sorts first.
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

    // Sorts ongoing orders by placed date, newest first
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderDateSort = (first, second) -> {
        try {
            // Same newest-first rule as the dispatched date sort. Any missing field or parse error
            // gives 0.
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

    /**
     * Each time this hook runs, prepareControls resets paging and filters, rebinds the views and
     * loads the tab's first page from the stored arguments.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        prepareControls(getArguments());
    }

    /**
     * Packs the three values into the argument bundle. prepareControls changes behaviour only by
     * "callsource", which should be one of the four tab constants.
     */
    public static Fragment getInstance(int position, String availableData, int callSource) {
        OrderListTabsFragmentV2New fragment = new OrderListTabsFragmentV2New();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("availableData", availableData);
        bundle.putInt("callsource", callSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            listener = this;
            adapterListener = this;
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
            listener = this;
            adapterListener = this;
        }
    }

    /**
     * This override and the lifecycle overrides below it only call super and log their name under
     * TAGG. All setup happens in prepareControls.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG, "onViewCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders_orderlist, container, false);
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

    /**
     * Rebuilds the tab from scratch. Paging and filter fields are reset first so the first load
     * asks for page 0. Then the host's order-detail flags are cleared, views are bound, listeners
     * are attached, and the switch on callsource builds the adapter and starts the first load. It
     * expects view and activity to be set, and uses both without checks.
     */
    public void prepareControls(Bundle bundle) {
        // A new preferences wrapper is built on every call. It supplies the user role, the SAP
        // code, the mobile number and the query switches used by the loads and mutations.
        preferences = new AppSharedPreferences(activity);
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        isSerachEnable = false;
        selectedSerachFlag = "all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;

        if (activity != null) {
            // The stored role picks the cast. A marketing role casts activity to
            // MarketingUserContainerActivity, and any other role casts it to ContainerActivity.
            // Both hosts get the same resets and showDropdownMemberCodeHeader(true).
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
        // Clears a global loader and hides the soft keyboard before the tab is redrawn.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        // Starts hidden. showLoader and hideLoader toggle it, and only while currentPage is
        // PAGE_START.
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);

        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the utcl_loader drawable into the progress image, so the loader view shows
        // that image while it is visible.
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


        // Filtering runs only while the search box has focus. updateText(EditText, String) drops
        // focus before setting the text, so a search box cleared from code changes its text
        // without filtering the adapter.
        onGoingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.showLogE(TAGG, "onGoingOrderAdapter onTextChanged called");
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "hasFocus called");
                    // The adapter stays null until the ongoing case below builds it. On other
                    // tabs, typing here does nothing.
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
        // Same focus gate as the ongoing search. It filters the dispatched adapter only while the
        // user is typing in this box.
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
        // Search box of the favourites tab. The favourites case makes its row visible and hides
        // the go icon. Filtering is gated on focus as in the other boxes.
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

        // Default vertical layout manager. Each tab case below replaces it with its own manager
        // before attaching the adapter.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        // With no arguments nothing is loaded; the views stay bound but no adapter is attached.
        if (null != bundle) {
            if (bundle.containsKey("position")) {
            }

            if (bundle.containsKey("availableData")) {

            }

            if (bundle.containsKey("callsource")) {
                MyLog.showLogD("OrderListTabsFragmentV2", "prepareControls() returned: " + bundle.getInt("callsource"));
                // Stored before the switch so that shareOrderData and the sort sheets later know
                // which tab this is.
                callSource = bundle.getInt("callsource");
                // 10 ongoing, 11 dispatched, 12 drafts, 13 favourites
                switch (bundle.getInt("callsource")) {
                    case ORDER_LIST_ONGOING_CALLSOURCE:

                        // Ongoing tab: its own filter bar is shown with the search panel closed,
                        // and both dispatched bars are hidden.
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);

                        // The adapter receives the user role and listener. listener is this
                        // fragment when onAttach recognised the host, and null otherwise.
                        onGoingOrderAdapter = new v2OngoingMultiretailerAdapter(activity, listener, preferences.getUserRole());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(onGoingOrderAdapter);
                        // The listener reads isLoading(), isLastPage() and getTotalPageCount()
                        // from the fields shared with the load callbacks. loadMoreItems marks a
                        // load in progress and advances currentPage before it asks for the next
                        // page.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;
                                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                                // Passes the current filter and sort. callOngoingOrders forwards
                                // currentPage, but loadOngoingOrders uses the page only to decide
                                // whether to hide the list; its query carries no page number.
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


                        // Highlights the "all" chip, which also clears any ongoing search text.
                        // The first load then uses "all" and "date" no matter what sortBy
                        // currently holds.
                        switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                        callOngoingOrders(true, "all", "date");
                        // Sends a tab-specific analytics message through AnalyticsLog; each tab
                        // case sends its own resource string.
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));


                        break;
                    case ORDER_LIST_DRAFTS_CALLSOURCE:

                         // Drafts tab: both filter bars and both search panels are hidden.
                         layout_filter_top_view.setVisibility(View.GONE);
                         layout_serach_inside_view.setVisibility(View.GONE);

                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        draftsOrderAdapter = new DraftsOrderAdapterV2(activity);
                        LinearLayoutManager draftsLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(draftsLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(draftsOrderAdapter);
                        // Drafts paging. loadMoreItems passes currentPage and the literal "date"
                        // as the fourth argument, which loadDraftsOrders receives as filter and
                        // does not put into its query.
                        recOrderList.addOnScrollListener(new PaginationScrollListener(draftsLayoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                isLoading = true;
                                currentPage = currentPage + 1;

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

                        // currentPage is 0 here because prepareControls reset it, so this is the
                        // drafts first page.
                        loadDraftsOrders(true, "all", currentPage, "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_draft));
                        break;
                    case ORDER_LIST_DISPATCHED_CALLSOURCE:

                        // Dispatched tab: the favourites search row is hidden, the dispatched
                        // filter bar is shown with its search panel closed, and the ongoing bars
                        // are hidden.
                        lnrSearch.setVisibility(View.GONE);

                        layout_filter_top_view.setVisibility(View.VISIBLE);
                        layout_serach_inside_view.setVisibility(View.GONE);

                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);

                        // This fragment is passed for both callback parameters. No pagination
                        // scroll listener is added on this tab, so scrolling does not request
                        // further dispatched pages.
                        dispatchedOrderAdapter = new v2DispatchedMultiretailerListAdapter(activity, this, this);

                        recOrderList.setAdapter(dispatchedOrderAdapter);


                        LinearLayoutManager mLayoutManagerDispatch = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(mLayoutManagerDispatch);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(dispatchedOrderAdapter);

                        // Hands the adapter to the host, again chosen by role, through
                        // setMultiretailerDispatchedAdapter.
                        if (activity != null) {
                            if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) {
                                ((MarketingUserContainerActivity) activity).setMultiretailerDispatchedAdapter(dispatchedOrderAdapter);
                            } else {
                                ((ContainerActivity) activity).setMultiretailerDispatchedAdapter(dispatchedOrderAdapter);
                            }
                        }

                        // Highlights the "all" chip and clears the dispatched search before the
                        // first load.
                        switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                        callLoadDispatcher(true, "all", "date");
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_dispatch));
                        break;
                    case ORDER_LIST_FAVOURITES_CALLSOURCE:

                        // Favourites tab: both filter bars are hidden, the search row is shown and
                        // its go icon hidden.
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);

                        layout_ongoing_filter_top_view.setVisibility(View.GONE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_Fav));
                        lnrSearch.setVisibility(View.VISIBLE);
                        imgSearchGo.setVisibility(View.GONE);
                        // LayoutParams.width is in pixels, not dp. The new width is used the next
                        // time the icon is laid out.
                        imgSearchGo.getLayoutParams().width = 110;
                        favouritesOrderAdapter = new FavouritesOrderAdapterV2(activity, adapterListener);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(layoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        recOrderList.setAdapter(favouritesOrderAdapter);

                        recOrderList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                            @Override
                            protected void loadMoreItems() {
                                // Unlike the other tabs' listeners, this one also returns early
                                // once the last page is known, before touching isLoading or
                                // currentPage.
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

                        // First favourites page. A success recomputes TOTAL_PAGES from the first
                        // favourite's totalCount.
                        loadFavouritesOrders(true, "all", currentPage, "date");


                        break;
                    default:
                        // Any other tab code requests ongoing orders with no dashboard flag, the
                        // reset filter "all" and page 0.
                        loadOngoingOrders(true, null, selectedSerachFlag, currentPage, "date");
                        break;
                }

            }
        }
    }


    /**
     * Reads the dashboard flag shared across screens. With a flag of "pendingAck" or "onGoing" the
     * flag is passed on. With no flag the load runs unfiltered. Any other non-null flag loads
     * nothing, so no page is requested and isLoading stays as it was. A first-page load (isSet)
     * clears isLastPage.
     */
    private void callOngoingOrders(boolean isSet, String selectedFilter, String sotby) {
        if (isSet) isLastPage = false;
        // AppConstants.dashboardFlag is a static value shared across screens. Every ongoing and
        // dispatched callback sets it back to null, so it affects only the first load after
        // another screen sets it.
        if (AppConstants.dashboardFlag != null) {
            if (AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck") || AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
                // loadOngoingOrders puts this flag into its query only on the offline path. Online
                // requests send an empty dashboard flag.
                loadOngoingOrders(isSet, AppConstants.dashboardFlag, selectedFilter, currentPage, sotby);
            }
        } else {
            loadOngoingOrders(isSet, null, selectedFilter, currentPage, sotby);
        }
    }

    /**
     * Same first-page reset as callOngoingOrders. Here, though, a flag other than
     * "dispatchedToday" still loads, with a null flag instead. loadDispatchedOrders only logs the
     * flag it receives.
     */
    private void callLoadDispatcher(boolean isSet, String selectedFilter, String sotby) {
        if (isSet) isLastPage = false;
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
     * Shows the empty-state text for a count of 0 and hides it for anything else. dataPass
     * supplies its position argument as that count.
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
     * Requests ongoing orders for the stored SAP code with filter, sort and four preference
     * switches (SCPI, parchi, reverse parchi, STO), each defaulting to false. isFirstLoad decides
     * whether the answer replaces the adapter's rows or is appended after them. pageNo is clamped
     * at 0 and only decides whether the list is hidden during the load.
     */
    public void loadOngoingOrders(boolean isFirstLoad, String dashBlackJFlag, String searchFlag, int pageNo, String sortBy) {
        if (pageNo < 0) {
            pageNo = 0;
        }
        // Shows the full-screen loader only when currentPage is PAGE_START, so a scroll-triggered
        // load shows no loader here.
        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + ",loadFirstPage=" + isFirstLoad + ",flag=" + dashBlackJFlag +
                ",serachFlag=" + searchFlag + ",pageNumber=" + pageNo + ",sortBy=" + sortBy);
        try {
            // For page 0 the list is hidden until the callback decides between showing the rows
            // and showing the empty-state text.
            if (pageNo == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            // This argument-less query is rebuilt on each call and used only as the key under
            // which the response is written to the store below.
            getOngoingOrdersByUserIdQuery = GetOngoingDealerOrdersBySapcodeQuery.builder().build();

            // With a connection the query goes to the network only. Without one it is answered
            // from the local AppSync store only.
            if (AppConstants.isConnectionAlive(activity)) {
                // The online query sends an empty dashboard flag and includes sortBy. The offline
                // query below sends the given flag and no sort.
                mAWSAppSyncClient.query(GetOngoingDealerOrdersBySapcodeQuery.builder().sapCode(preferences.getSapCode())
                        .dashboardFlag("")
                        .filterBy(searchFlag)
                        .sortBy(sortBy)
                        .isScpi(preferences.getisScpi(false))
                        .parchi(preferences.getParchi(false))
                        .revParchi(preferences.getisReverseParchi(false))
                        .sto(preferences.getSto(false))
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetOngoingDealerOrdersBySapcodeQuery.Data> response) {
                                // Clears the shared dashboard flag on every response, so a flag
                                // set by another screen is used for at most one load.
                                AppConstants.dashboardFlag = null;

                                if (response.data() != null) {
                                    if (response.data().getOngoingDealerOrdersBySapcode() != null) {
                                        getOngoingOrdersByUserId = response.data().getOngoingDealerOrdersBySapcode();

                                        GetOngoingDealerOrdersBySapcodeQuery.Data data = new GetOngoingDealerOrdersBySapcodeQuery.Data(getOngoingOrdersByUserId);
                                        // Writes the answer into the AppSync store. With
                                        // enqueue(null) the write runs without a completion
                                        // callback.
                                        mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> page = getOngoingOrdersByUserId.ongoingOrders();
                                        if (page != null) {
                                            if (page != null) {
                                                MyLog.showLogE(TAGG, "orderVoLists Size=" + page.size());
                                            }
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    // Copies the page into a new list on the UI thread,
                                                    // so this runnable works only on this response's
                                                    // rows.
                                                    orderVoLists = new ArrayList<>(page);
                                                    // A first load replaces the adapter's rows. The
                                                    // footer rule with 3 pages: at currentPage 0, 0 < 2
                                                    // adds a footer; at page 2 the check fails and
                                                    // isLastPage is set. On this tab TOTAL_PAGES stays
                                                    // 0, so a non-empty first page sets isLastPage at
                                                    // once.
                                                    if (isFirstLoad) {
                                                        if (orderVoLists.size() > 0)
                                                        {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (onGoingOrderAdapter != null) {
                                                                    onGoingOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            // An empty first page hides the list and shows the
                                                            // empty-state text, and the loader is hidden in both
                                                            // branches.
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
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (onGoingOrderAdapter != null) {
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // orderVoLists was just set to a new list, so this
                                                    // check passes. The field then takes the adapter's
                                                    // data set, which is what later position lookups
                                                    // use.
                                                    if (orderVoLists != null) {
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (page.size() <= 0) {
                                                            if (isFirstLoad) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }

                                            }
                                        } else {
                                            // A null order list, a null query result or null
                                            // response data shows the empty-state text only for a
                                            // first load. A later page keeps the rows already
                                            // shown.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstLoad) {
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
                                                if (isFirstLoad) {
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
                                            if (isFirstLoad) {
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
                                // A failed later page steps currentPage back and clears isLoading,
                                // so the next scroll asks for the same page again. A failed first
                                // page shows the empty-state text.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isFirstLoad) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        currentPage = currentPage - 1;
                                        isLoading = false;
                                    }
                                });
                            }
                        });
            } else {
                // Offline path: a cache-only read that sends the given dashboard flag and no sort.
                // Its answer is handled and written back to the store exactly as on the online
                // path.
                mAWSAppSyncClient.query(GetOngoingDealerOrdersBySapcodeQuery.builder().sapCode(preferences.getSapCode())
                        .dashboardFlag(dashBlackJFlag)
                        .filterBy(searchFlag)
                        .isScpi(preferences.getisScpi(false))
                        .parchi(preferences.getParchi(false))
                        .revParchi(preferences.getisReverseParchi(false))
                        .sto(preferences.getSto(false))
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetOngoingDealerOrdersBySapcodeQuery.Data> response) {
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null) {
                                    if (response.data().getOngoingDealerOrdersBySapcode() != null) {
                                        getOngoingOrdersByUserId = response.data().getOngoingDealerOrdersBySapcode();

                                        GetOngoingDealerOrdersBySapcodeQuery.Data data = new GetOngoingDealerOrdersBySapcodeQuery.Data(getOngoingOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> page = getOngoingOrdersByUserId.ongoingOrders();
                                        if (page != null) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    orderVoLists = new ArrayList<>(page);
                                                    if (isFirstLoad) {
                                                        if (orderVoLists.size() > 0)
                                                        {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (onGoingOrderAdapter != null) {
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
                                                        if (onGoingOrderAdapter != null) {
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
                                                            onGoingOrderAdapter.addAll(orderVoLists);
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (onGoingOrderAdapter != null) {
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                            }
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
                                                        if (isFirstLoad) {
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
                                                    if (isFirstLoad) {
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
                                                if (isFirstLoad) {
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
                                            if (isFirstLoad) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            // Unlike the online failure, this path leaves currentPage and
                            // isLoading as they are, even for a later page.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isFirstLoad) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }
        } catch (
                Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Sets TOTAL_PAGES from the total count the server gives with the first draft, at 50 per page.
     * For example, 120 drafts gives ceil(2.4) = 3. An empty list, a null list or a null first item
     * leaves TOTAL_PAGES unchanged.
     */
    private void getToTalPagesOfOnDraftOrder() {
        if (draftsOrderVOList != null && draftsOrderVOList.size() > 0 && draftsOrderVOList.get(0) != null) {
            // 50 orders per page
            TOTAL_PAGES = (int) Math.ceil(draftsOrderVOList.get(0).totalCount() / 50.0);
            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + draftsOrderVOList.get(0).totalCount());
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);

            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Same rule as the drafts count: TOTAL_PAGES = ceil(totalCount / 50) from the first favourite.
     * For example, 50 gives 1 and 51 gives 2. An empty list or a null first item leaves
     * TOTAL_PAGES unchanged.
     */
    private void getToTalPagesOfOnFavouriteOrder() {

        if (favouritesOrderVOList != null && favouritesOrderVOList.size() > 0 && favouritesOrderVOList.get(0) != null) {

            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favouritesOrderVOList.get(0).totalCount());
            // 50 orders per page
            TOTAL_PAGES = (int) Math.ceil(favouritesOrderVOList.get(0).totalCount() / 50.0);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);

            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }


    /**
     * returns dispatched order details ( fetch new data on scroll as well)
     *
     * @param loadFirstPage set true if 0 page, else false to fetch page from pagination
     * @param flag          only logged
     * @param searchFlag    search keyword
     * @param pageNumber    page number from pagination
     * @param sortBy        sort by field name
     */
    public void loadDispatchedOrders(boolean loadFirstPage, String flag, String searchFlag, int pageNumber, String sortBy) {
        // A negative page is clamped to 0, and page 0 hides the list until the response arrives.
        if(pageNumber<0) {pageNumber=0;}
        MyLog.showLogE(TAGG,"loadDispatchedOrders=,loadFirstPage="+loadFirstPage+",flag="+flag+",serachFlag="+searchFlag+",pageNumber="+pageNumber+",sortBy="+sortBy);
        showLoader();
        try {
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            // Argument-less query rebuilt each call, used only as the store key for the write
            // below.
            getDispatchedDealerOrdersBySapcodeQuery =
                    GetDispatchedDealerOrdersBySapcodeQuery.builder().build();
            if (AppConstants.isConnectionAlive(activity)) {
                // The online query carries the filter, the sort column and the page number, with
                // an empty dashboard flag.
                mAWSAppSyncClient.query(GetDispatchedDealerOrdersBySapcodeQuery.builder()
                        .sapCode(preferences.getSapCode())
                        .filterBy(searchFlag)
                        .sortColumn(sortBy)
                        .dashboardFlag("")
                        .pageNo(pageNumber)
                        .build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedDealerOrdersBySapcodeQuery.Data> response) {
                                // The whole handler sits in a try, so an exception while reading
                                // the response is logged instead of escaping the callback.
                                try {
                                    AppConstants.dashboardFlag = null;
                                    if(response.data()!=null){
                                    if (response.data().getDispatchedDealerOrdersBySapcode() != null) {
                                        getDispatchedDealerOrdersBySapcode = response.data().getDispatchedDealerOrdersBySapcode();

                                        GetDispatchedDealerOrdersBySapcodeQuery.Data data = new GetDispatchedDealerOrdersBySapcodeQuery.Data(getDispatchedDealerOrdersBySapcode);

                                        mAWSAppSyncClient.getStore().write(getDispatchedDealerOrdersBySapcodeQuery, data).enqueue(null);

                                        if (getDispatchedDealerOrdersBySapcode.dispatchOrders() != null) {
                                             // Each response starts fresh lists.
                                             // dispatchedOrderDetaile is reset to empty here and
                                             // not filled.
                                             dispatchedVoListNewV2 = new ArrayList<>();
                                             dispatchedOrderDetaile = new ArrayList<>();
                                             dispatchedVoListNewV2.addAll(getDispatchedDealerOrdersBySapcode.dispatchOrders());

                                            if (activity != null) {

                                                activity.runOnUiThread(() -> {

                                                    // Visibility is decided first. For a non-empty page,
                                                    // setV2DispatchAdapter swaps in a new adapter before
                                                    // the block below either sets or appends the rows,
                                                    // so those rows land in that new adapter.
                                                    if (dispatchedVoListNewV2.size() > 0) {
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);

                                                        setV2DispatchAdapter();
                                                        hideLoader();
                                                    } else {
                                                        recOrderList.setVisibility(View.GONE);
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }

                                                    // Same replace-or-append choice as the ongoing load.
                                                    // TOTAL_PAGES stays 0 on this tab, so a non-empty
                                                    // first page sets isLastPage instead of adding a
                                                    // footer.
                                                    if (loadFirstPage) {
                                                        if (dispatchedVoListNewV2.size() > 0) {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            dispatchedOrderAdapter.setDataSets(dispatchedVoListNewV2);
                                                            if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            }else {
                                                                isLastPage=true;
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // Later page: the footer is removed, isLoading
                                                        // cleared and the rows appended, then the footer
                                                        // rule is checked again.
                                                        if (dispatchedOrderAdapter != null) {
                                                            dispatchedOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (dispatchedOrderAdapter != null && dispatchedVoListNewV2.size() > 0) {
                                                            dispatchedOrderAdapter.addAll(dispatchedVoListNewV2);
                                                        }
                                                        if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.addLoadingFooter();
                                                            }
                                                        }else {
                                                            isLastPage=true;
                                                        }
                                                    }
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
                                    }else{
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
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());

                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // Online failure only hides the loader, clears the shared flag and
                                // shows the empty-state text for a first page; currentPage and
                                // isLoading are not changed.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        });
            } else {
                // Offline path: a cache-only read with the filter and an empty sort column, and no
                // page number or dashboard flag.
                mAWSAppSyncClient.query(GetDispatchedDealerOrdersBySapcodeQuery.builder()
                        .sapCode(preferences.getSapCode())
                        .filterBy(searchFlag)
                        .sortColumn("").build()
                ).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetDispatchedDealerOrdersBySapcodeQuery.Data> response) {
                                try {
                                    AppConstants.dashboardFlag = null;
                                    if(response.data()!=null){
                                    if (response.data().getDispatchedDealerOrdersBySapcode() != null) {
                                        getDispatchedDealerOrdersBySapcode = response.data().getDispatchedDealerOrdersBySapcode();

                                        GetDispatchedDealerOrdersBySapcodeQuery.Data data = new GetDispatchedDealerOrdersBySapcodeQuery.Data(getDispatchedDealerOrdersBySapcode);

                                        mAWSAppSyncClient.getStore().write(getDispatchedDealerOrdersBySapcodeQuery, data).enqueue(null);

                                        // Offline responses keep the existing adapter; no new one
                                        // is created before the rows are set or appended.
                                        if (getDispatchedDealerOrdersBySapcode.dispatchOrders() != null) {
                                             dispatchedVoListNewV2 = new ArrayList<>();
                                             dispatchedVoListNewV2.addAll(getDispatchedDealerOrdersBySapcode.dispatchOrders());

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        if (dispatchedVoListNewV2.size() > 0) {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            dispatchedOrderAdapter.setDataSets(dispatchedVoListNewV2);

                                                            if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            }else {
                                                                isLastPage=true;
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
                                                        if (dispatchedOrderAdapter != null && dispatchedVoListNewV2.size() > 0) {
                                                            dispatchedOrderAdapter.addAll(dispatchedVoListNewV2);
                                                        }
                                                        if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.addLoadingFooter();
                                                            }
                                                        }else {
                                                            isLastPage=true;
                                                        }
                                                    }
                                                    // Afterwards the field points at the adapter's
                                                    // retailer list, so later position lookups in this
                                                    // fragment use the adapter's rows.
                                                    if (dispatchedVoListNewV2 != null) {
                                                        dispatchedVoListNewV2 = dispatchedOrderAdapter.getRetailerLists();
                                                    }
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
                                }else{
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
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());

                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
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
     * Creates a dispatched adapter with this fragment for both callback parameters. It attaches
     * the adapter to the RecyclerView, replacing both the field and whatever adapter was attached
     * before.
     */
    private void setV2DispatchAdapter() {

        dispatchedOrderAdapter = new v2DispatchedMultiretailerListAdapter
                (activity, this,
                        this);
        recOrderList.setAdapter(dispatchedOrderAdapter);

    }

    /**
     * Loads one drafts page, sending pageNo and the SAP code. isDialogFirst plays the part
     * isFirstLoad has for ongoing orders: replace versus append. str and filter are not put into
     * the query, and the dashboard flag is not touched.
     */
    public void loadDraftsOrders(boolean isDialogFirst, String str, int pageNo, String filter) {
        if (pageNo < 0) {
            pageNo = 0;
        }
        showLoader();
        if (pageNo == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // Argument-less key for the store write, rebuilt on each call.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersBySapcodeNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetDraftsOrdersBySapcodeNewQuery.builder().pageNo(pageNo).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersBySapcodeNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersBySapcodeNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersBySapcodeNew() != null) {

                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersBySapcodeNew();
                                        GetDraftsOrdersBySapcodeNewQuery.Data data = new GetDraftsOrdersBySapcodeNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetDraftsOrdersBySapcodeNewQuery.List> page = getDraftsOrdersByUserId.list();
                                        if (page != null) {

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    // A fresh list per response, made here on the UI thread,
                                                    // so this runnable works on this page's items and not on
                                                    // the adapter's backing list or another page's answer.
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    // Only a first page recomputes TOTAL_PAGES. Example
                                                    // with totalCount 120: 3 pages, so page 0 and page 1
                                                    // get a footer (0 < 2, 1 < 2), and page 2 sets
                                                    // isLastPage.
                                                    if (isDialogFirst) {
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
                                                        // Later drafts page: the footer is removed,
                                                        // isLoading cleared and the rows appended. The
                                                        // footer rule then runs with the TOTAL_PAGES
                                                        // computed on the first page.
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
                                                    // Always true right after the copy above. The field
                                                    // then takes the adapter's data set.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isDialogFirst) {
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
                                                    if (isDialogFirst) {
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
                                                if (isDialogFirst) {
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
                                            if (isDialogFirst) {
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
                                // Online failure of a later drafts page steps currentPage back and
                                // clears isLoading, so scrolling retries that page.
                                hideLoader();
                                e.printStackTrace();

                                activity.runOnUiThread(() -> {
                                    if (isDialogFirst) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    } else {
                                        currentPage = currentPage - 1;
                                        isLoading = false;
                                    }
                                });
                            }
                        });

            } else {
                // Offline drafts read: the same query answered from the store, then handled as on
                // the online path.
                mAWSAppSyncClient.query(GetDraftsOrdersBySapcodeNewQuery.builder().pageNo(pageNo).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersBySapcodeNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersBySapcodeNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersBySapcodeNew() != null) {

                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersBySapcodeNew();
                                        GetDraftsOrdersBySapcodeNewQuery.Data data = new GetDraftsOrdersBySapcodeNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        List<GetDraftsOrdersBySapcodeNewQuery.List> page = getDraftsOrdersByUserId.list();
                                        if (page != null) {

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    draftsOrderVOList = new ArrayList<>(page);
                                                    if (isDialogFirst) {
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
                                                    activity.runOnUiThread(() -> {
                                                        if (isDialogFirst) {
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
                                                    if (isDialogFirst) {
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
                                                if (isDialogFirst) {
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
                                            if (isDialogFirst) {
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
                                // Offline failure shows the empty-state text for a first page
                                // only. It leaves currentPage and isLoading unchanged.
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (isDialogFirst) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                e.printStackTrace();
                            }
                        });
            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Acts only on page 0 and posts the hide to the UI thread. An exception from the post, for
     * example with no activity, is logged.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START) {
            return;
        }
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Same page-0 gate as hideLoader, but without a try, so a null activity here throws to the
     * caller.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) {
            return;
        }
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));

    }

    /**
     * Loads one favourites page. loadFirstPage replaces the adapter's rows and recomputes
     * TOTAL_PAGES; otherwise the page is appended. The last-page test is the drafts rule turned
     * around: TOTAL_PAGES <= 0, or currentPage >= TOTAL_PAGES - 1, sets isLastPage.
     */
    public void loadFavouritesOrders(final boolean loadFirstPage, String searchFlag, int pageNumber, String sortBy) {
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        showLoader();
        MyLog.showLogE(TAGG, "loadFavouritesOrders=,loadFirstPage=" + loadFirstPage + ",serachFlag=" + searchFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        if (pageNumber == 0) {
            this.recOrderList.setVisibility(View.GONE);
        }
        // Argument-less key under which each favourites response is written to the store.
        this.getFavouritesOrdersByUserIdQuery = GetFavoriteOrdersBySapcodeNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                // Online favourites query sends only the page number and SAP code; there is no
                // filter or sort argument.
                this.mAWSAppSyncClient.query(GetFavoriteOrdersBySapcodeNewQuery.builder().pageNo(pageNumber).sapCode(this.preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetFavoriteOrdersBySapcodeNewQuery.Data>() {
                    public void onResponse(@Nonnull Response<GetFavoriteOrdersBySapcodeNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getFavoriteOrdersBySapcodeNew() != null) {
                                OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId = response.data().getFavoriteOrdersBySapcodeNew();
                                GetFavoriteOrdersBySapcodeNewQuery.Data data = new GetFavoriteOrdersBySapcodeNewQuery.Data(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId);
                                OrderListTabsFragmentV2New.this.mAWSAppSyncClient.getStore().write(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                List<GetFavoriteOrdersBySapcodeNewQuery.List> page = OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId.list();
                                if (page != null) {
                                    if (OrderListTabsFragmentV2New.this.activity != null) {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                // A fresh list is built for every response, here on the UI
                                                // thread, so that one page never carries rows from an
                                                // earlier one or from another page's answer. The adapter,
                                                // not this field, accumulates pages.
                                                OrderListTabsFragmentV2New.this.favouritesOrderVOList = new ArrayList<>(page);
                                                if (loadFirstPage) {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.getToTalPagesOfOnFavouriteOrder();
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(View.VISIBLE);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.GONE);
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.setDataSets(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                        // Example with 51 favourites, so 2 pages: at page 0,
                                                        // 0 >= 1 is false and a footer is added; at page 1,
                                                        // 1 >= 1 sets isLastPage.
                                                        if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                            OrderListTabsFragmentV2New.this.isLastPage = true;
                                                        } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                            OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    } else {
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(View.GONE);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    }
                                                } else {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.removeLoadingFooter();
                                                    }
                                                    OrderListTabsFragmentV2New.this.isLoading = false;
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null && OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addAll(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                    }
                                                    // Same rule for appended pages. A later page that
                                                    // reaches the last index sets isLastPage, and the
                                                    // favourites scroll listener then returns early.
                                                    if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                        OrderListTabsFragmentV2New.this.isLastPage = true;
                                                    } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                    }
                                                }
                                                // The field then takes the adapter's data set, which
                                                // onFavouriteFavourites indexes by position.
                                                if (OrderListTabsFragmentV2New.this.favouritesOrderVOList != null) {
                                                    OrderListTabsFragmentV2New orderListTabsFragmentV2New = OrderListTabsFragmentV2New.this;
                                                    orderListTabsFragmentV2New.favouritesOrderVOList = orderListTabsFragmentV2New.favouritesOrderAdapter.getDataSet();
                                                }
                                            }
                                        });
                                    } else {
                                        OrderListTabsFragmentV2New.this.hideLoader();
                                        try {
                                            OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    OrderListTabsFragmentV2New.this.hideLoader();
                                    try {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (loadFirstPage) {
                                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } catch (Exception e2) {
                                        MyLog.showLogE("error", e2.getMessage());
                                    }
                                }
                            } else {
                                OrderListTabsFragmentV2New.this.hideLoader();
                                try {
                                    OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (loadFirstPage) {
                                                OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                } catch (Exception e3) {
                                    MyLog.showLogE("error", e3.getMessage());
                                }
                            }
                        } else {
                            OrderListTabsFragmentV2New.this.hideLoader();
                            try {
                                OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (loadFirstPage) {
                                            OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            } catch (Exception e4) {
                                MyLog.showLogE("error", e4.getMessage());
                            }
                        }
                    }

                    // A network or parse failure is treated like an empty result. The list is left
                    // as it was, and on the first page the empty-state text is shown. A failed
                    // later page is asked for again on the next scroll.
                    public void onFailure(@Nonnull ApolloException apolloException) {
                        OrderListTabsFragmentV2New.this.hideLoader();
                        MyLog.showLogE("error", apolloException.getMessage());
                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (loadFirstPage) {
                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    OrderListTabsFragmentV2New.this.currentPage--;
                                    OrderListTabsFragmentV2New.this.isLoading = false;
                                }
                            }
                        });
                    }
                });
            } else {
                // Offline favourites read: the same query from the store only, handled like the
                // online answer.
                this.mAWSAppSyncClient.query(GetFavoriteOrdersBySapcodeNewQuery.builder().pageNo(pageNumber).sapCode(this.preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetFavoriteOrdersBySapcodeNewQuery.Data>() {
                    public void onResponse(@Nonnull Response<GetFavoriteOrdersBySapcodeNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getFavoriteOrdersBySapcodeNew() != null) {
                                OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId = response.data().getFavoriteOrdersBySapcodeNew();
                                GetFavoriteOrdersBySapcodeNewQuery.Data data = new GetFavoriteOrdersBySapcodeNewQuery.Data(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId);
                                OrderListTabsFragmentV2New.this.mAWSAppSyncClient.getStore().write(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                List<GetFavoriteOrdersBySapcodeNewQuery.List> page = OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId.list();
                                if (page != null) {
                                    if (OrderListTabsFragmentV2New.this.activity != null) {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                OrderListTabsFragmentV2New.this.favouritesOrderVOList = new ArrayList<>(page);
                                                if (loadFirstPage) {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.getToTalPagesOfOnFavouriteOrder();
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(View.VISIBLE);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.GONE);
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.setDataSets(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                        if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                            OrderListTabsFragmentV2New.this.isLastPage = true;
                                                        } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                            OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    } else {
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(View.GONE);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    }
                                                } else {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.removeLoadingFooter();
                                                    }
                                                    OrderListTabsFragmentV2New.this.isLoading = false;
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null && OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addAll(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                    }
                                                    if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                        OrderListTabsFragmentV2New.this.isLastPage = true;
                                                    } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                    }
                                                }
                                                if (OrderListTabsFragmentV2New.this.favouritesOrderVOList != null) {
                                                    OrderListTabsFragmentV2New orderListTabsFragmentV2New = OrderListTabsFragmentV2New.this;
                                                    orderListTabsFragmentV2New.favouritesOrderVOList = orderListTabsFragmentV2New.favouritesOrderAdapter.getDataSet();
                                                }
                                            }
                                        });
                                    } else {
                                        OrderListTabsFragmentV2New.this.hideLoader();
                                        try {
                                            OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    OrderListTabsFragmentV2New.this.hideLoader();
                                    try {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (loadFirstPage) {
                                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } catch (Exception e2) {
                                        MyLog.showLogE("error", e2.getMessage());
                                    }
                                }
                            } else {
                                OrderListTabsFragmentV2New.this.hideLoader();
                                try {
                                    OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (loadFirstPage) {
                                                OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                } catch (Exception e3) {
                                    MyLog.showLogE("error", e3.getMessage());
                                }
                            }
                        } else {
                            OrderListTabsFragmentV2New.this.hideLoader();
                            try {
                                OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (loadFirstPage) {
                                            OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            } catch (Exception e4) {
                                MyLog.showLogE("error", e4.getMessage());
                            }
                        }
                    }

                    // Offline failure shows the empty-state text for a first page and leaves the
                    // paging fields alone.
                    public void onFailure(@Nonnull ApolloException apolloException) {
                        OrderListTabsFragmentV2New.this.hideLoader();
                        MyLog.showLogE("error", apolloException.getMessage());
                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (loadFirstPage) {
                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(View.VISIBLE);
                                }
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
     * Sends the favourite flag for the order at position in orderVoLists, keyed by orderId rather
     * than the SAP id. AppSync is asked to refetch the by-user-id ongoing query afterwards.
     * Success shows a toast, and the ongoing list is not reloaded here.
     */
    public void onFavouriteOngoing(final int position, final boolean isFavourite) {
        try {
            if (this.mAWSAppSyncClient == null) {
                this.mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
            }
            // The device field is sent as "OUA-MOBILE", as in the favourites mutation.
            UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation.builder().orderId(this.orderVoLists.get(position).orderId()).sapCode(this.preferences.getSapCode()).isFavourite(isFavourite).device("OUA-MOBILE").build();
            // refetchQueries makes AppSync run that query again after the mutation. Its result
            // goes into the store, not into this fragment's adapter.
            this.mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation).refetchQueries(GetOngoingOrdersByUserIdQuery.builder().sapCode(this.preferences.getSapCode()).build()).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                    // Only a response that carries data shows a toast; a response without data
                    // shows nothing.
                    if (response.data() != null) {
                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (isFavourite) {
                                    Toast.makeText(OrderListTabsFragmentV2New.this.activity, OrderListTabsFragmentV2New.this.activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(OrderListTabsFragmentV2New.this.activity, OrderListTabsFragmentV2New.this.activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                v2OngoingMultiretailerAdapter ongoingAdapter = OrderListTabsFragmentV2New.this.onGoingOrderAdapter;
                            }
                        });
                    }
                }

                // Failure dismisses the global loader and prints the stack trace; there is no
                // user-visible message.
                public void onFailure(@Nonnull ApolloException apolloException) {
                    AppConstants.dismissLoader(OrderListTabsFragmentV2New.this.activity);
                    apolloException.printStackTrace();
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Adapter callback that re-reads the adapter's current list into the matching field after the
     * adapter changes it. listType uses the tab codes: 10 ongoing, 11 dispatched, 13 favourites.
     * Any other value changes no list.
     */
    public void dataPass(int position, int listType) {
        MyLog.showLogE(TAGG, "dataPass");
        if (listType == 10) {
            v2OngoingMultiretailerAdapter ongoingAdapter = this.onGoingOrderAdapter;
            if (ongoingAdapter != null && ongoingAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                this.orderVoLists = this.onGoingOrderAdapter.getDataSet();
            }
        } else if (listType == 11) {
            v2DispatchedMultiretailerListAdapter dispatchedAdapter = this.dispatchedOrderAdapter;
            if (dispatchedAdapter != null && dispatchedAdapter.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                this.dispatchedVoListNewV2 = this.dispatchedOrderAdapter.getRetailerLists();
            }
        } else if (listType == 13) {
            FavouritesOrderAdapterV2 favouritesAdapter = this.favouritesOrderAdapter;
            if (favouritesAdapter != null && favouritesAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                this.favouritesOrderVOList = this.favouritesOrderAdapter.getDataSet();
            }
        }
        // While a search panel has been opened, the position argument is treated as a count, so 0
        // shows the empty-state text.
        if (this.isSerachEnable) {
            updateText(position);
        }
    }

    /**
     * Confirmation dialog before sharing. The positive button, labelled from label_whatsapp, calls
     * shareOrderData, and the negative one dismisses. Back press and outside touch do not close
     * it.
     */
    private void showOrderShareDialog(String title, final int position, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(title).setMessage(this.activity.getResources().getString(R.string.label_share_order_data)).setCancelable(false).setPositiveButton(this.activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                OrderListTabsFragmentV2New.this.shareOrderData(position);
            }
        }).setNegativeButton(this.activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Adapter share callback: shares at once, without the confirmation dialog.
     */
    public void onShareClick(int position, boolean flag) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of the order at position and opens the system share chooser.
     * callSource picks the source list: ongoing reads orderVoLists, dispatched reads
     * dispatchedOrderVOList. Other tabs, or a position past the list, leave the order fields
     * empty. The text then holds the heading, dealer details and the tracking line only.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            if (activity == null) {
                return;
            }
            // An empty string means "leave this line out": each field below is appended only when
            // it is non-empty.
            String dealerCode = "";
            String companyName = "";
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    dealerCode = preferences.getSapCode();
                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    companyName = preferences.getCompanyName();
            }
            String orderNo = "";
            String pickUpCode = "";
            String orderFor = "";
            String totalOrderQuantity = "";
            String shipTo = "";
            String vehicalNumber = "";
            String transporterName = "";
            String productName = "";
            String remark = "";
            String deliveryContactNumber = "";
            // Starts as a single space, which TextUtils.isEmpty does not treat as empty, so the
            // tracking label is appended even when no order was found.
            String iTrackLink = " ";
            String title = "";
            StringBuilder shipToBuilder = new StringBuilder();
            // 10 = ongoing orders, 11 = dispatched orders
            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                // The position must be inside the list, or every order field stays empty.
                if (orderVoLists != null && orderVoLists.size() > position) {
                    title = activity.getResources().getString(R.string.share_ongoing_title);
                    GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder list = orderVoLists.get(position);
                    if (list != null) {
                        if (list.orderId() != null) {
                            orderNo = "#" + list.orderId();
                        }
                        // The tracking link is two string resources wrapped around the order id.
                        iTrackLink = activity.getResources().getString(R.string.itrack_url) + list.orderId() + activity.getResources().getString(R.string.itrack_url_app_name);
                        if (list.transporterName() != null) {
                            transporterName = list.transporterName();
                        } else {
                            transporterName = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.productAlias() != null) {
                            productName = list.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        // The quantity is followed by a space and the unit label from
                        // label_mt_value.
                        if (list.totalOrderQuantity() != null) {
                            totalOrderQuantity = list.totalOrderQuantity() + " " + activity.getResources().getString(R.string.label_mt_value);
                        }
                        // Joins a name for each detail with ", ", adding the separator only when
                        // the detail is not the last one. Self orders give "Self", and otherwise
                        // the retailer name, or failing that the customer name, is used. Example:
                        // a self detail, retailer R, then customer C gives "Self, R, C".
                        if (list != null && list.orderDetailsList() != null) {
                            for (int i = 0; i < list.orderDetailsList().size(); i++) {
                                if (list.orderDetailsList().get(i).selfOrder() != null && list.orderDetailsList().get(i).selfOrder()) {
                                    orderFor = orderFor + "Self";
                                    if (i != list.orderDetailsList().size() - 1) {
                                        orderFor = orderFor + ", ";
                                    }
                                } else if (!TextUtils.isEmpty(list.orderDetailsList().get(i).retailerName())) {
                                    orderFor = orderFor + list.orderDetailsList().get(i).retailerName();
                                    if (i != list.orderDetailsList().size() - 1) {
                                        orderFor = orderFor + ", ";
                                    }
                                } else if (!TextUtils.isEmpty(list.orderDetailsList().get(i).customerName())) {
                                    orderFor = orderFor + list.orderDetailsList().get(i).customerName();
                                    if (i != list.orderDetailsList().size() - 1) {
                                        orderFor = orderFor + ", ";
                                    }
                                }
                            }
                        } else {
                            orderFor = activity.getResources().getString(R.string.not_available);
                        }
                        // Missing vehicle, ship-to, driver number or instruction falls back to the
                        // not_available text, so those lines still appear.
                        if (list.vehicleNumber() != null) {
                            vehicalNumber = list.vehicleNumber();
                        } else {
                            vehicalNumber = activity.getResources().getString(R.string.not_available);
                        }
                        String ongoingOrderString = "";
                        MyLog.showLogE(TAGG, "Ongoing Count=" + ongoingOrderString);
                        shipTo += ongoingOrderString + " " + activity.getResources().getString(R.string.label_mt_value);

                        if (list.shipToName() != null) {
                            shipTo = list.shipToName();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }
                        // Pickup code exists only for ongoing orders; when it is absent, the line
                        // is left out.
                        if (list.pickupCode() != null) {
                            pickUpCode = list.pickupCode();
                        }
                        if (list.driverMobileNo() != null) {
                            deliveryContactNumber = list.driverMobileNo();
                        } else {
                            deliveryContactNumber = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.specialInstruction() != null) {
                            remark = list.specialInstruction();
                        } else {
                            remark = activity.getResources().getString(R.string.not_available);
                        }
                    }
                }
            } else if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE) {
                // Dispatched orders use orderIdSAP for both the order number and the tracking
                // link.
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    title = activity.getResources().getString(R.string.share_dispatch_title);
                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList list = dispatchedOrderVOList.get(position);
                    if (list != null) {
                        if (list.orderIdSAP() != null) {
                            orderNo = "#" + list.orderIdSAP();
                        }
                        iTrackLink = activity.getResources().getString(R.string.itrack_url) + list.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);
                        if (list.productAlias() != null) {
                            productName = list.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.dispatcheQTY() != null) {
                            Objects.toString(list.dispatcheQTY());
                            activity.getResources().getString(R.string.label_mt_value);
                        }
                        if (list.shippingLocationValue() != null) {
                            shipTo = list.shippingLocationValue();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }
                        // vehicleDetail() and deliveryDetails() are read without null checks. A
                        // null there reaches the outer catch, which shows error_share_order.
                        if (list.vehicleDetail().vehicleNumber() != null) {
                            vehicalNumber = list.vehicleDetail().vehicleNumber();
                        } else {
                            vehicalNumber = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.deliveryDetails().deliveryAddress().deliveryContactNumber() != null) {
                            deliveryContactNumber = list.deliveryDetails().deliveryAddress().deliveryContactNumber();
                        } else {
                            deliveryContactNumber = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.deliveryDetails().deliveryRemarks() != null) {
                            remark = list.deliveryDetails().deliveryRemarks();
                        } else {
                            remark = activity.getResources().getString(R.string.not_available);
                        }
                        // The first detail adds its name with no comma, and every later one adds a
                        // leading comma. Example: Self, R1, R2 gives "Self,R1,R2". A detail that
                        // is not a self order and has an empty retailer name adds nothing.
                        if (list != null && list.orderDetails() != null) {
                            for (int i = 0; i < list.orderDetails().size(); i++) {
                                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = list.orderDetails();
                                GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetailsList = orderDetails.get(i);
                                if (orderDetailsList != null) {
                                    if (i == 0) {
                                        if (orderDetailsList.selfOrder()) {
                                            shipToBuilder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderDetailsList.retailerName())) {
                                            shipToBuilder.append(orderDetailsList.retailerName());
                                        }
                                    } else if (i > 0 && i != orderDetails.size() - 1) {
                                        if (orderDetailsList.selfOrder()) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderDetailsList.retailerName())) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append(orderDetailsList.retailerName());
                                        }
                                    } else if (i == orderDetails.size() - 1) {
                                        if (orderDetailsList.selfOrder()) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderDetailsList.retailerName())) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append(orderDetailsList.retailerName());
                                        }
                                    }
                                }
                            }
                            // The joined names become the "order for" line of the dispatched share
                            // text.
                            orderFor = shipToBuilder.toString();
                        }
                    }
                }
            }
            if (activity != null) {
                // The lines appear in this fixed order, each as its label resource, then the
                // value, then a newline.
                StringBuilder shareBody = new StringBuilder();
                // The heading is a literal, so this test always passes and the heading is always
                // the first line.
                if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                    shareBody.append("UltraTech Trade Connect app");
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(title)) {
                    shareBody.append(title);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    shareBody.append(activity.getResources().getString(R.string.share_order_id));
                    shareBody.append(orderNo);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(pickUpCode)) {
                    shareBody.append(activity.getResources().getString(R.string.share_unique_pickup_code));
                    shareBody.append(pickUpCode);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(orderFor)) {
                    shareBody.append(activity.getResources().getString(R.string.share_order_for));
                    shareBody.append(orderFor);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    shareBody.append(activity.getResources().getString(R.string.share_product_name));
                    shareBody.append(productName);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(totalOrderQuantity)) {
                    shareBody.append(activity.getResources().getString(R.string.share_total_order_quantity));
                    shareBody.append(totalOrderQuantity);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(shipTo)) {
                    shareBody.append(activity.getResources().getString(R.string.share_ship_to));
                    shareBody.append(shipTo);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(dealerCode)) {
                    shareBody.append(activity.getResources().getString(R.string.share_dealer_code));
                    shareBody.append(dealerCode);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(companyName)) {
                    shareBody.append(activity.getResources().getString(R.string.share_comapany_name));
                    shareBody.append(companyName);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(vehicalNumber)) {
                    shareBody.append(activity.getResources().getString(R.string.share_vehical_Number));
                    shareBody.append(vehicalNumber);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(transporterName)) {
                    shareBody.append(activity.getResources().getString(R.string.share_transporter_name));
                    shareBody.append(transporterName);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(remark)) {
                    shareBody.append(activity.getResources().getString(R.string.share_remark));
                    shareBody.append(remark);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(iTrackLink)) {
                    shareBody.append(activity.getResources().getString(R.string.share_iTrack));
                    shareBody.append(iTrackLink);
                    shareBody.append("\n");
                }

                if (TextUtils.isEmpty(shareBody.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                try {
                    // Sends the text with ACTION_SEND as text/plain, with the subject from
                    // share_order_detail_title, through the chooser titled "Share Via".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody.toString());
                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                } catch (Exception e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    Utility.shareDataWithOtherApp(activity, shareBody.toString());
                }
            }
        } catch (Exception e) {
            // Any other exception while reading the order shows error_share_order.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    @Override
    public void onFavouriteFavourites(int position, boolean isFav) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // position must be valid for favouritesOrderVOList, which the load callbacks and dataPass
        // keep pointed at the adapter's rows.
        String orderId = favouritesOrderVOList.get(position).orderIdSAP();

        UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation.builder()
                .orderId(orderId)
                .sapCode(preferences.getSapCode())
                .device("OUA-MOBILE")
                .isFavourite(isFav)
                .build();
        mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFav) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }
                            // Paging is reset before the reload, so showLoader and hideLoader act
                            // again and the next scroll asks for page 1.
                            currentPage = PAGE_START;
                            isLastPage = false;
                            isLoading = false;
                            loadFavouritesOrders(true, "all", 0, "date");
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
    }

    @Override
    public void onItrackClick(int position) {
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                String orderNumberIS = null;
                String diNumberIS = null;
                String vehicleNummberIS = null;
                String driverNameIS = null;
                String driverMobileNumberIS = null;

                // Order number comes from the first order detail's SAP id, and the DI number from
                // that detail's first user detail. Driver name and mobile are sent as null.
                if (dispatchedVoListNewV2.get(position).orderDetails() != null && dispatchedVoListNewV2.get(position).orderDetails().get(0).sapOrderId() != null) {
                    orderNumberIS = dispatchedVoListNewV2.get(position).orderDetails().get(0).sapOrderId();
                }
                if (dispatchedVoListNewV2.get(position).orderDetails() != null && dispatchedVoListNewV2.get(position).orderDetails() != null && dispatchedVoListNewV2.get(position).orderDetails().get(0).orderUserDetails() != null && dispatchedVoListNewV2.get(position).orderDetails().get(0).orderUserDetails().get(0).diNo() != null) {
                    diNumberIS = dispatchedVoListNewV2.get(position).orderDetails().get(0).orderUserDetails().get(0).diNo();
                }
                if (dispatchedVoListNewV2.get(position).vehicleNumber() != null && dispatchedVoListNewV2.get(position).vehicleNumber() != null) {
                    vehicleNummberIS = dispatchedVoListNewV2.get(position).vehicleNumber();
                }

                // iTrackActivity receives five string extras under the keys below; a value that
                // was not found is put as null.
                Intent intent = new Intent(activity, iTrackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", orderNumberIS);
                bundle.putString("diNumber", diNumberIS);
                bundle.putString("vehicleNumber", vehicleNummberIS);
                bundle.putString("driverName", driverNameIS);
                bundle.putString("driverMobileNumber", driverMobileNumberIS);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onFavouriteDispatched(int position, boolean isFav) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        AppConstants.showLoader(activity);
        // A null defer value is sent as false.
        boolean isDefer = dispatchedOrderVOList.get(position).isDefer() != null ? dispatchedOrderVOList.get(position).isDefer() : false;
        UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFav)
                .isDefer(isDefer)
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {
                        if (isFav) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                        }
                        // Success reloads dispatched orders at currentPage with no dashboard flag,
                        // filter "all" and sort "date", whatever filter and sort were selected.
                        loadDispatchedOrders(true, null, "all", currentPage, "date");
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDispatchedRatingChanged(int position, float rating, String note) {
        MyLog.showLogE(TAGG, "onDispatchedRatingChangedCalled:" + rating);
        // While the other low-rating dialog is open, rating changes from the rows are ignored.
        if (!isLowRatingDialogCalled) {
            MyLog.showLogE(TAGG, "onDispatchedRatingChangedCalled2: " + rating);

            if (rating == 0) {
                lowRatingFeedback(position, 1);

            } else if (rating <= 3.0f) {
                //Low rating feedback form
                lowRatingFeedback(position, rating);
            } else {
                showConfirmationPopup(position, rating, null, null, rating);
            }
        }
    }

    /**
     * Asks the user to confirm a high rating for the dispatched order at position. Cancel puts the
     * row back to rating 0, keeping its delivered and defer flags, and redraws the list. Done
     * sends the rating through sendFeedback with no option or comment. Only position and rating
     * are read.
     */
    public void showConfirmationPopup(int position, float rating, String orderId, Object
            dispatchSource, float finalRating) {
        // A position outside dispatchedVoListNewV2 only logs and shows nothing.
        if (position >= 0 && position < dispatchedVoListNewV2.size()) {
            final Dialog dialogLogout = new Dialog(activity);
            dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogout.setCancelable(false);
            dialogLogout.setContentView(R.layout.layout_rating_submit);
            dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
            Button btnDone = dialogLogout.findViewById(R.id.btnDone);
            TextView txtTitle = dialogLogout.findViewById(R.id.txtTitle);
            TextView txtMessage = dialogLogout.findViewById(R.id.txtMessage);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dispatchedVoListNewV2 != null && position >= 0 && position < dispatchedVoListNewV2.size()) {
                        MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder item = dispatchedVoListNewV2.get(position);
                        boolean isDelivered = item.delivered();
                        boolean isDefer = item.defer();
                        updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, isDelivered, isDefer, 0);
                        dispatchedOrderAdapter.notifyDataSetChanged();
                    } else {
                        MyLog.showLogE(TAGG, "Invalid position when canceling: " + position);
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

            // These later calls override the earlier setCancelable(false), so back press and an
            // outside touch close the popup without changing the row.
            dialogLogout.setCancelable(true);
            dialogLogout.setCanceledOnTouchOutside(true);
            if (!dialogLogout.isShowing()) {
                dialogLogout.show();
            }
        } else {
            MyLog.showLogE(TAGG, "Invalid position: " + position);
        }
    }

    @Override
    public void onDeliveryConfirmed(int position, boolean isDelivered, v2DispatchedMultiretailerListAdapter.ItemViewHolder dispatchedVH) {
        MyLog.showLogE(TAGG, "position=" + position);
        try {
            List<String> qtyMSGList = new ArrayList<>();
            List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchOrderDetails = dispatchedVoListNewV2.get(position).orderDetails();
            String multiselectionMessage = "";
            boolean checkQty = false;
            if (dispatchOrderDetails != null && dispatchOrderDetails.size() > 0) {
                for (int i = 0; i < dispatchOrderDetails.size(); i++) {
                    // The not-self and self branches add the same kind of message, so every user
                    // detail whose epodStatus is exactly false counts, and a null status is
                    // skipped. Each message ends in "retailer " with a trailing space.
                    for (int j = 0; j < dispatchOrderDetails.get(i).orderUserDetails().size(); j++) {
                        if (!dispatchOrderDetails.get(i).orderUserDetails().get(j).selfOrder()) {
                            if (dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus() != null && !dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus()) {
                                checkQty = true;
                                if (dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity() != null)
                                    qtyMSGList.add(AppConstants.getFormattedQty(dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity()) + " MT quantity of material is not yet confirmed by the " +
                                            dispatchOrderDetails.get(i).orderUserDetails().get(j).retailerName() +
                                            " retailer ");
                            }
                        }
                        if (dispatchOrderDetails.get(i).orderUserDetails().get(j).selfOrder()) {
                            if (dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus() != null && !dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus()) {
                                checkQty = true;
                                if (dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity() != null)
                                    qtyMSGList.add(AppConstants.getFormattedQty(dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity()) + " MT quantity of material is not yet confirmed by the " +
                                            dispatchOrderDetails.get(i).orderUserDetails().get(j).retailerName() +
                                            " retailer ");
                            }
                        }
                    }
                }
            }
            // Joins several messages. Example with m1, m2, m3: "The m1", then ",m2", then "and m3,
            // do you still want to confirm the sales". Each message ends with a space, so "and" is
            // separated from the text before it.
            if (qtyMSGList.size() > 1) {
                for (int i = 0; i < qtyMSGList.size(); i++) {
                    if (i == 0) {
                        multiselectionMessage = "The " + qtyMSGList.get(i);
                    } else if (i == qtyMSGList.size() - 1) {
                        multiselectionMessage = multiselectionMessage + "and " + qtyMSGList.get(i) + ", do you still want to confirm the sales";
                    } else {
                        multiselectionMessage = multiselectionMessage + "," + qtyMSGList.get(i);
                    }
                }

            } else if (qtyMSGList.size() == 1) {
                multiselectionMessage = "The " + qtyMSGList.get(0) + ", do you still want to confirm the sales";
            }

            // One detail with one user detail skips the sheet and confirms directly with submit
            // type "1".
            if (dispatchOrderDetails != null && dispatchOrderDetails.size() == 1 && dispatchOrderDetails.get(0).orderUserDetails() != null &&
                    dispatchOrderDetails.get(0).orderUserDetails().size() == 1) {
                deliveryConfirm(position, isDelivered, false, dispatchedVH, "1");
            } else {
                // Several details or users always get the sheet. It uses the pending-quantity
                // message when any ePOD was still false, and a plain question otherwise.
                if (checkQty) {
                    displayEpodBottomsheetDialog(multiselectionMessage, position, isDelivered, dispatchedVH, "multiple");
                } else {
                    displayEpodBottomsheetDialog("Do you want to confirm this sales", position, isDelivered, dispatchedVH, "multiple");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            MyLog.showLogE("error:", e.getMessage());
        }

    }

    /**
     * Shows the ePOD bottom sheet. Confirm calls deliveryConfirm with isDefer false and the given
     * submit type, then dismisses. The cancel icon, Back and cancelling the sheet only dismiss it.
     */
    private void displayEpodBottomsheetDialog(String message, int position, boolean isDelivered, v2DispatchedMultiretailerListAdapter.ItemViewHolder dispatchedVH, String multiple) {
        View view = getLayoutInflater().inflate(R.layout.epod_bottom_sheet_dialogue, null);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //initialise
        imgCancel = dialog.findViewById(R.id.imgCancel);
        // This click listener is replaced a few lines below by a lambda, so the icon only
        // dismisses the sheet.
        imgCancel.setOnClickListener(this);
        btnConfirm = dialog.findViewById(R.id.btnConfirm);
        btnBack = dialog.findViewById(R.id.btnBack);
        dialog.setOnCancelListener(dialogInterface -> {
            dialogInterface.dismiss();
        });
        imgCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            deliveryConfirm(position, isDelivered, false, dispatchedVH, multiple);
            dialog.dismiss();
        });
        btnBack.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Sends AddDeliveryConfirmationForDispatchedOrderMutation for the order at position and
     * updates the row's ePOD button from the answer. It returns early when dispatchedVoListNewV2
     * is null. Then it either shows the rating already given or opens the rating dialog.
     */
    private void deliveryConfirm(int position, boolean isDelivered, boolean isDefer, v2DispatchedMultiretailerListAdapter.ItemViewHolder dispatchedVH, String isMuliselection) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        if (dispatchedVoListNewV2 == null) {
            return;
        }
        if (dispatchedVoListNewV2.get(position).incoTerm() != null && dispatchedVoListNewV2.get(position) != null) {
            dispatchedVoListNewV2.get(position).incoTerm();
        }
        // An existing feedback rating is kept as an int, so 4.0 becomes 4. No feedback gives 0,
        // which later leads to the rating dialog.
        int finalRating = dispatchedVoListNewV2.get(position).feedbackDetail() != null ? dispatchedVoListNewV2.get(position).feedbackDetail().rating().intValue() : 0;
        List<DispatchOrderDetailsInput> dispatchOrderDetailsInputList = new ArrayList<>();
        // Mirrors every order detail and its user details into input objects. epodStatus goes
        // through toString, so false is sent as "false"; a null status would throw here.
        for (int i = 0; i < dispatchedVoListNewV2.get(position).orderDetails().size(); i++) {
            List<OrderDetailsInput> orderDetailsInputList = new ArrayList<>();
            for (int j = 0; j < dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().size(); j++) {
                orderDetailsInputList.add(OrderDetailsInput.builder().selfOrder(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).selfOrder())
                        .customerId(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).customerId())
                        .customerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).customerName())
                        .diNo(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).diNo())
                        .dispatchedQuantity(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).dispatchedQuantity())
                        .epodStatus(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).epodStatus().toString())
                        .retailerCode(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).retailerCode())
                        .retailerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).retailerName())
                        .invoiceNumber(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).invoiceNumber())
                        .build());
            }
            dispatchOrderDetailsInputList.add(DispatchOrderDetailsInput.builder().orderPlacedDate(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderPlacedDate())
                    .sapOrderId(dispatchedVoListNewV2.get(position).orderDetails().get(i).sapOrderId())
                    .orderUserDetails(orderDetailsInputList)
                    .build());
        }

        // The order-level fields are copied one to one from the listed order into the input.
        DispatchedOrderInput dispatchedOrderInput = DispatchedOrderInput.builder()
                .shipToId(dispatchedVoListNewV2.get(position).shipToId())
                .productId(dispatchedVoListNewV2.get(position).productId())
                .productAlias(dispatchedVoListNewV2.get(position).productAlias())
                .totalOrderQuantity(dispatchedVoListNewV2.get(position).totalOrderQuantity())
                .vehicleNumber(dispatchedVoListNewV2.get(position).vehicleNumber())
                .dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource())
                .transporterName(dispatchedVoListNewV2.get(position).transporterName())
                .entityName(dispatchedVoListNewV2.get(position).entityName())
                .customerId(dispatchedVoListNewV2.get(position).customerId())
                .customerName(dispatchedVoListNewV2.get(position).customerName())
                .gpsStatus(dispatchedVoListNewV2.get(position).gpsStatus())
                .incoTerm(dispatchedVoListNewV2.get(position).incoTerm())
                .dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource())
                .orderDetails(dispatchOrderDetailsInputList)
                .build();
        AppConstants.showLoader(activity);
        AddDeliveryConfirmationForDispatchedOrderMutation addDeliveryConfirmationForDispatchedOrderMutation =
                AddDeliveryConfirmationForDispatchedOrderMutation
                        .builder()
                        .dispatchOrder(dispatchedOrderInput)
                        .mobileNumber(preferences.getmobileNo())
                        .device("OUA_MOBILE")
                        .isDelivered(isDelivered)
                        .isDefer(isDefer)
                        .build();

        // Captures the diNo field for the rating dialog call in the callback.
        String finalDiNo = diNo;
        mAWSAppSyncClient.mutate(addDeliveryConfirmationForDispatchedOrderMutation)
                .enqueue(new GraphQLCall.Callback<AddDeliveryConfirmationForDispatchedOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<AddDeliveryConfirmationForDispatchedOrderMutation.Data> response) {

                        // The global loader is dismissed before the answer is checked, so it also
                        // closes on a response without data.
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null) {
                            if (activity != null) {
                                activity.runOnUiThread(() -> {
                                    try {
                                        // Success is recognised by comparing the server message,
                                        // ignoring case, with two fixed texts. The text that
                                        // reports a failed save in CR counts as success too.
                                        if (response.data().addDeliveryConfirmationForDispatchedOrder().responseMessage().equalsIgnoreCase("Epod details saved successfully")
                                                || response.data().addDeliveryConfirmationForDispatchedOrder().responseMessage().equalsIgnoreCase("Epod details saved successfully. Failed to save detail in CR")) {
                                            // The row's ePOD button switches to the confirmed text
                                            // with green on white, and stops taking clicks.
                                            dispatchedVH.button_ePOD.setText(activity.getResources().getString(R.string.delivery_confirmed));
                                            dispatchedVH.button_ePOD.setClickable(false);
                                            dispatchedVH.button_ePOD.setEnabled(false);
                                            dispatchedVH.button_ePOD.setTextColor(activity.getColor(R.color.green));
                                            dispatchedVH.button_ePOD.setBackground(ContextCompat.getDrawable(activity, R.color.white));

                                            // A rating already on record shows the read-only
                                            // dialog and writes delivered and that rating into the
                                            // row. With no rating, the rating dialog opens.
                                            if (finalRating > 0) {
                                                MyLog.showLogE(TAGG, "In Method onRatingChangedworking_greater_");
                                                alreadyRatingGiven(finalRating, isMuliselection);
                                                updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, isDelivered, false, finalRating);
                                            } else {
                                                MyLog.showLogE(TAGG, "In Method onRatingChangedworking");
                                                showRatingDialog(position, orderId, finalDiNo, dispatchSource, isDelivered, finalRating, dispatchedVH, isMuliselection);
                                            }

                                        } else {
                                            // Any other server message restores the ePOD button to
                                            // its clickable black state and shows that message in
                                            // a toast.
                                            dispatchedVH.button_ePOD.setClickable(true);
                                            dispatchedVH.button_ePOD.setEnabled(true);
                                            dispatchedVH.button_ePOD.setText(activity.getResources().getString(R.string.label_eod));
                                            dispatchedVH.button_ePOD.setBackground(ContextCompat.getDrawable(activity, R.color.black));
                                            dispatchedVH.button_ePOD.setBackground(ContextCompat.getDrawable(activity, R.color.black));
                                            dispatchedVH.button_ePOD.setTextColor(activity.getColor(R.color.white));
                                            Toast.makeText(activity, response.data().addDeliveryConfirmationForDispatchedOrder().responseMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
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
     * Shows a read-only dialog with the rating already given. The text depends on submitType:
     * "multiple" picks the multi-retailer message, and any other value, such as "1", picks the
     * single one.
     */
    private void alreadyRatingGiven(int rating, String submitType) {
        final Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar ratingDispatch = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView txtView=dialogFeedback.findViewById(R.id.textView);
        if(submitType.equalsIgnoreCase("multiple")) {
            txtView.setText(activity.getResources().getString(R.string.epod_submitted_multiple));

        }else {
            txtView.setText(activity.getResources().getString(R.string.epod_submitted));

        }
        Button button_ok = (Button) dialogFeedback.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogFeedback != null) {

                    dialogFeedback.dismiss();
                }
            }
        });
        // The bar shows the rating and is made non-interactive; setIndicator(true) keeps it in
        // display mode.
        ratingDispatch.setRating(rating);
        ratingDispatch.setClickable(false);
        ratingDispatch.setEnabled(false);
        ratingDispatch.setFocusable(false);
        ratingDispatch.setPressed(false);
        ratingDispatch.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }

    }

    /**
     * Opens a non-cancelable acknowledgement dialog with a rating bar after a delivery is
     * confirmed with no prior rating. OK writes delivered and finalRating into the row. A rating
     * change is routed by stars, like onDispatchedRatingChanged, but it opens the dialog guarded
     * by isLowRatingDialogCalled and saves high ratings through sendFeedbackNew.
     */
    private void showRatingDialog(final int position, String shipToName, final String address1, String shipFromName, final boolean delivered, final int finalRating, final v2DispatchedMultiretailerListAdapter.ItemViewHolder itemViewHolder, String submitType) {

        Dialog ePodDialog = new Dialog(getContext());
        ePodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ePodDialog.setContentView(R.layout.dialog_epod_acknowledge);
        if (ePodDialog.getWindow() != null) {
            ePodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ePodDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ePodDialog.setCanceledOnTouchOutside(false);
        ePodDialog.setCancelable(false);
        ePodDialog.show();
        final Dialog epod2Dialog = ePodDialog;

        // Get references of views which need to be hide / show
        RelativeLayout ePodFeedbackView = ePodDialog.findViewById(R.id.ePodFeedbackView);
        SimpleRatingBar mDispatchRating = ePodDialog.findViewById(R.id.dispatchRating);
        final TextView txt_invoice_number = ePodDialog.findViewById(R.id.textView_Invoice_Number);
        final Button button_ok = ePodDialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, delivered, false, finalRating);
                if (epod2Dialog != null) {

                    epod2Dialog.dismiss();
                }
            }
        });

        //set text msg
        if (submitType.equalsIgnoreCase("multiple")) {
            txt_invoice_number.setText(activity.getResources().getString(R.string.epod_submitted_multiple));

        } else
            txt_invoice_number.setText(activity.getResources().getString(R.string.epod_submitted));
        mDispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Reacts only while the bar is on screen.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    // A cleared bar is treated as one star. The dialog closes, and the low-rating
                    // form opens unless one is already open.
                    if (rating == 0) {
                        button_ok.setVisibility(View.GONE);
                        if (ePodDialog != null) {

                            ePodDialog.dismiss();
                        }
                        // A cleared rating is treated as one star
                        rating = 1;
                        // Set before the low-rating dialog opens. That dialog's dismiss and cancel
                        // listeners clear it.
                        if (!isLowRatingDialogCalled) {
                            MyLog.showLogE(TAGG, "InMethodonRatingChanged3: " + rating);
                            isLowRatingDialogCalled = true;
                            lowRatingFeedbackSneha(position, rating);
                        }
                    } else if (rating <= 3) {
                        button_ok.setVisibility(View.GONE);

                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        if (ePodDialog != null) {

                            ePodDialog.dismiss();
                        }
                        if (!isLowRatingDialogCalled) {
                            MyLog.showLogE(TAGG, "InMethodonRatingChanged4: " + rating);
                            isLowRatingDialogCalled = true;
                            lowRatingFeedbackSneha(position, rating);
                        }
                    } else {
                        // A rating above three is saved once. The flag blocks a second save until
                        // sendFeedbackNew's callback clears it, and the dialog closes either way.
                        if (!isRatingHighChange) {
                            button_ok.setVisibility(View.VISIBLE);
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            sendFeedbackNew(ePodDialog, position, rating, null, null);

                        }
                        ePodDialog.dismiss();
                    }
                    // Copies the final value onto the row's own rating bar, so a cleared rating
                    // shows as one star there.
                    itemViewHolder.dispatchRating.setRating(rating);

                }
            }
        });
    }


    /**
     * Reuses the dialog it is given, loads dialog_epod_acknowledge into it and fetches the
     * feedback options. On submit the option defaults to "Others". An empty comment shows
     * label_comment_rating, and a comment of one to three characters shows warn_comment_length.
     * Otherwise the feedback is sent through sendFeedbackNew.
     */
    private void lowRatingFeedbackNew(final Dialog dialogFeedback, final int position, final float rating) {
        option = null;
        try {
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_epod_acknowledge);
            MyLog.showLogE(TAGG, "Open Rating Dialog box" + rating);

            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyLog.showLogE(TAGG, "in low rating feedbacl" + dialogFeedback);
            getFeedBackOption(dialogFeedback);
            Button buttonSubmit = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            final EditText editTextComment = dialogFeedback.findViewById(R.id.edtComments);
            buttonSubmit.setOnClickListener(v -> {
                String comment = editTextComment.getText().toString().trim();
                if (option == null) {
                    option = "Others";
                }

                if (comment.equalsIgnoreCase("")) {
                    String msg = activity.getResources().getString(R.string.label_comment_rating);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                } else {

                    sendFeedbackNew(dialogFeedback, position, rating, option, comment);
                    dialogFeedback.dismiss();
                }
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    String msg = activity.getResources().getString(R.string.label_rating_comment);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null) {
                        option = "Others";
                    }
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        String msg = activity.getResources().getString(R.string.warn_comment_length);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedbackNew(dialogFeedback, position, rating, option, comment);
                        dialogFeedback.dismiss();
                    }
                }
            });
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Replaces the ongoing order at position with a copy whose delivered value is the given one,
     * then passes the list and the new item to adapterOnGoing.updateOriginalList. An invalid
     * position throws inside the try and is printed.
     */
    private void updateListItemOnGoing(final OnGoingOrderAdapterNew adapterOnGoing, final List<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrdersVoList, final int position, final boolean delivered) {
        try {
            if (onGoingOrdersVoList != null && onGoingOrdersVoList.get(position) != null && onGoingOrdersVoList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");
                final GetOngoingOrdersByUserIdQuery.OrderVoList vo = onGoingOrdersVoList.get(position);

                String typename = vo.__typename();
                String responseMessage = vo.responseMessage();
                String orderId = vo.orderId();
                String orderIdSAP = vo.orderIdSAP();
                String productType = vo.productType();
                String productAlias = vo.productAlias();
                String productUnit = vo.productUnit();
                String shippingLocation = vo.shippingLocation();
                String shippingLocationValue = vo.shippingLocationValue();
                Boolean deliveredold = vo.delivered();
                String invoiceNumber = vo.invoiceNumber();
                String orderStatus = vo.orderStatus();
                String userId = vo.userId();
                GetOngoingOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails = vo.orderStatusDetails();
                List<GetOngoingOrdersByUserIdQuery.OrderDetail> orderDetails = vo.orderDetails();
                List<GetOngoingOrdersByUserIdQuery.Document> documents = vo.documents();
                GetOngoingOrdersByUserIdQuery.FeedbackDetail feedbackDetail = vo.feedbackDetail();
                GetOngoingOrdersByUserIdQuery.VehicleDetail vehicleDetail = vo.vehicleDetail();
                GetOngoingOrdersByUserIdQuery.DeliveryDetails deliveryDetails = vo.deliveryDetails();
                String dispatchSource = vo.dispatchSource();
                String incoTerm = vo.incoTerm();

                String role = vo.role();
                Double dispatcheQTY = vo.dispatcheQTY();
                String invoiceDate = vo.invoiceDate();
                Double totalCount = vo.totalCount();
                Boolean isFav = vo.isFav();
                Boolean isDefer = vo.isDefer();
                String shipFromName = vo.shipFromName();
                String detentionTime = vo.detentionTime();

                // Values not read from vo are filled with fixed ones: negotiationId and units 0.0,
                // and lrNo and the three tax strings empty.
                Double negotiationId = 0.0;
                Double units = 0.0;
                String lrNo = "";

                String sgst = "";
                String cgst = "";
                String igst = "";

                GetOngoingOrdersByUserIdQuery.OrderVoList newVO = new GetOngoingOrdersByUserIdQuery.OrderVoList(typename, responseMessage, orderId, orderIdSAP, productType,
                        productAlias, productUnit, shippingLocation,
                        shippingLocationValue, deliveredold, delivered, invoiceNumber,
                        orderStatus, userId, orderStatusDetails,
                        orderDetails, documents, feedbackDetail,
                        vehicleDetail, deliveryDetails, dispatchSource,
                        incoTerm, role, dispatcheQTY,
                        invoiceDate, totalCount, isFav,
                        isDefer, shipFromName, negotiationId, units, lrNo, detentionTime, sgst, cgst, igst);

                onGoingOrdersVoList.set(position, newVO);
                adapterOnGoing.updateOriginalList(onGoingOrdersVoList, newVO);
                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Writes a changed delivered flag, defer flag and rating into the dispatched order at
     * position. It rebuilds the order through the generated constructors, keeping every other
     * field. The adapter is not notified here; callers that need a redraw call
     * notifyDataSetChanged or updateOriginalList themselves.
     */
    private void updateListItem(final v2DispatchedMultiretailerListAdapter adapterDispatch, final List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2, final int position, final boolean delivered, final boolean isDefer, final float rating) {
        try {
            // get runs before the size check, so an out-of-range position throws and the catch
            // prints it.
            if (dispatchedVoListNewV2 != null && dispatchedVoListNewV2.get(position) != null && dispatchedVoListNewV2.size() > position) {
                final GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder vo = dispatchedVoListNewV2.get(position);
                String typename = vo.__typename();
                String shipToId = vo.shipToId();
                String shipToName = vo.shipToName();
                String shipFromName = vo.shipFromName();
                String productId = vo.productId();
                String productAlias = vo.productAlias();
                String totalOrderQuantity = vo.totalOrderQuantity();
                String vehicleNumber = vo.vehicleNumber();
                String dispatchSource = vo.dispatchSource();
                String transporterName = vo.transporterName();
                String entityName = vo.entityName();
                String customerId = vo.customerId();
                String customerName = vo.customerName();
                String gpsStatus = vo.gpsStatus();
                String incoTerm = vo.incoTerm();
                // A null salesReturn is stored as false.
                Boolean salesReturn = vo.salesReturn() != null ? vo.salesReturn() : false;
                String lrNo = vo.lrNo();
                Boolean deliveredLocal = delivered;
                Boolean isDeferLocal = isDefer;
                // The rating is truncated: 3.7 becomes 3.
                Integer ratingLocal = (int) rating;
                MyLog.showLogE(TAGG, "sendFeedback ratingLocal=" + ratingLocal);
                String diNo = "";
                String sapCode = "";
                String dispatchSourceFeedbackDetails = "";
                String invoiceNumber = "";


                String feedbackDetailTypename = "";
                String feedbackDetailResponseMessage = "";
                Integer feedbackId = 0;
                String feedbackOrderIdSAP = "";
                String feedbackFeedbackOption = "";
                String feedbackFeedbackComment = "";
                Integer feedbackFeedbackOptionId = 0;
                // Feedback fields are copied when the order already has feedback. Otherwise they
                // stay blank or 0, so a FeedbackDetail carrying the new rating is built either
                // way.
                if (vo != null && vo.feedbackDetail() != null) {
                    feedbackDetailTypename = vo.feedbackDetail().__typename();
                    feedbackDetailResponseMessage = vo.feedbackDetail().responseMessage();
                    feedbackId = vo.feedbackDetail().feedbackId();
                    feedbackOrderIdSAP = vo.feedbackDetail().orderIdSAP();
                    feedbackFeedbackOption = vo.feedbackDetail().feedbackOption();
                    feedbackFeedbackComment = vo.feedbackDetail().feedbackComment();
                    feedbackFeedbackOptionId = vo.feedbackDetail().feedbackOptionId();
                    diNo = vo.feedbackDetail().diNo();
                    sapCode = vo.feedbackDetail().sapCode();
                    dispatchSourceFeedbackDetails = vo.feedbackDetail().dispatchSource();
                    invoiceNumber = vo.feedbackDetail().invoiceNumber();
                }
                GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail feedbackDetail = new GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail(feedbackDetailTypename, feedbackDetailResponseMessage, feedbackId, feedbackOrderIdSAP, ratingLocal, feedbackFeedbackOption, feedbackFeedbackComment, feedbackFeedbackOptionId, diNo, sapCode, invoiceNumber, dispatchSourceFeedbackDetails);


                List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderDetails = vo.orderDetails();

                String retailer1_TypeName = "";
                String retailer1_customerId = "";
                String retailer1_customerName = "";
                String retailer1_retailerName = "";
                String retailer1_retailerCode = "";

                String retailer1shipToAdd1 = "";
                String retailer1shipToAdd2 = "";
                String retailer1shipToAdd3 = "";
                String retailer1pinCode = "";
                String retailer1quantity = "";
                Double retailer1dispatchedQty = 0.0;
                String retailer1totalOrderQty = "";
                String retailer1InvoiceDate = "";
                String retailer1InvoiceNumber = "";
                String retailer1Eta = "";
                Boolean retailer1EpodStatus = false;
                Boolean retailer1IsDefer = false;
                Boolean retailer1IsSalesReturn = false;
                String retailer1ShipFromId = "";
                String retailer1ShipFromName = "";
                String retailer1DiNo = "";
                String retailer1LiId = "";
                String retailer1GeofenceEntryDateTime = "";

                // After both loops, the retailer1 locals hold the last user detail of the last
                // order detail.
                for (int i = 0; i < orderDetails.size(); i++) {
                    String sapOrderId = orderDetails.get(i).sapOrderId();
                    String orderPlacedDate = orderDetails.get(i).orderPlacedDate();

                    List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderUserDetails = vo.orderDetails().get(i).orderUserDetails();
                    for (int j = 0; j < orderUserDetails.size(); j++) {

                        retailer1_TypeName = orderUserDetails.get(j).__typename();
                        retailer1_customerId = orderUserDetails.get(j).customerId();
                        retailer1_customerName = orderUserDetails.get(j).customerName();
                        retailer1_retailerCode = orderUserDetails.get(j).retailerCode();
                        retailer1_retailerName = orderUserDetails.get(j).retailerName();
                        retailer1shipToAdd1 = orderUserDetails.get(j).shipToAddress1();
                        retailer1shipToAdd2 = orderUserDetails.get(j).shipToAddress2();
                        retailer1shipToAdd3 = orderUserDetails.get(j).shipToAddress3();
                        retailer1pinCode = orderUserDetails.get(j).pinCode();
                        retailer1quantity = orderUserDetails.get(j).retailer1Quantity();
                        retailer1dispatchedQty = orderUserDetails.get(j).dispatchedQuantity();
                        retailer1totalOrderQty = orderUserDetails.get(j).totalOrderQuantity();
                        retailer1InvoiceDate = orderUserDetails.get(j).invoiceDate();
                        retailer1InvoiceNumber = orderUserDetails.get(j).invoiceNumber();
                        retailer1Eta = orderUserDetails.get(j).eta();
                        retailer1EpodStatus = orderUserDetails.get(j).epodStatus();
                        retailer1IsDefer = orderUserDetails.get(j).isDefer();
                        retailer1IsSalesReturn = orderUserDetails.get(j).selfOrder();
                        retailer1ShipFromId = orderUserDetails.get(j).shipFromId();
                        retailer1ShipFromName = orderUserDetails.get(j).shipFromName();
                        retailer1DiNo = orderUserDetails.get(j).diNo();
                        retailer1LiId = orderUserDetails.get(j).liId();
                        retailer1GeofenceEntryDateTime = orderUserDetails.get(j).geofenceEntryDateTime();

                    }

                    GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail orderDetailInside = new GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail(retailer1_TypeName, sapOrderId, orderPlacedDate, orderUserDetails);

                }
                GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail orderUserDetail = new GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail(retailer1_TypeName, retailer1_customerId,
                        retailer1_customerName, retailer1_retailerCode, retailer1_retailerName,
                        retailer1shipToAdd1, retailer1shipToAdd2, retailer1shipToAdd3,
                        retailer1pinCode, retailer1quantity, retailer1dispatchedQty, retailer1totalOrderQty,
                        retailer1InvoiceDate, retailer1InvoiceNumber, retailer1Eta,
                        retailer1EpodStatus, retailer1IsDefer, retailer1IsSalesReturn,
                        retailer1ShipFromId, retailer1ShipFromName, retailer1DiNo, retailer1LiId, retailer1GeofenceEntryDateTime, "");
                // The rebuilt order keeps the original orderDetails list. It takes delivered and
                // isDefer from the arguments, the rebuilt feedback, and an empty string in one
                // constructor slot.
                GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder = new GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder(typename, shipToId, shipToName, shipFromName, productId, productAlias,
                        totalOrderQuantity, vehicleNumber, dispatchSource, transporterName,
                        entityName, customerId, customerName, gpsStatus,
                        incoTerm, lrNo, salesReturn, deliveredLocal,
                        isDeferLocal, "", feedbackDetail, orderDetails);
                // The list element is replaced in place, so the adapter sees the change only if it
                // holds this same list or is told separately.
                dispatchedVoListNewV2.set(position, dispatchOrder);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Low-rating dialog opened from showRatingDialog. It differs from lowRatingFeedback in three
     * ways. Cancel writes the given rating, not 0, into the row. An empty comment is accepted,
     * because the option defaults to "Others". The save goes through sendFeedbackNew. Dismissing
     * or cancelling clears isLowRatingDialogCalled, so the next low rating can open it again.
     */
    private void lowRatingFeedbackSneha(final int position, float rating) {
        option = null;
        try {
            final Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG, "Open Rating Dialog box");

            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Options arrive asynchronously and are added to the grid after the dialog may already
            // be on screen.
            getFeedBackOption(dialogFeedback);
            dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }
            // Shows the submit-and-cancel row and hides the single submit button of the same
            // layout.
            View layoutSubmitCancel = dialogFeedback.findViewById(R.id.layout_submit_cancel);
            layoutSubmitCancel.setVisibility(View.VISIBLE);
            Button btnSubmit = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            btnSubmit.setVisibility(View.GONE);
            Button buttonCancel = dialogFeedback.findViewById(R.id.btnCancelLowRatingFeedback);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dispatchedVoListNewV2 != null && dispatchedVoListNewV2.get(position) != null && dispatchedVoListNewV2.size() > position) {
                        MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                        final GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder vo = dispatchedVoListNewV2.get(position);
                        boolean delivered = vo.delivered();
                        boolean isDefer = vo.defer();
                        updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, delivered, isDefer, rating);
                    }
                    if (dialogFeedback != null) {
                        dialogFeedback.dismiss();
                    }
                }
            });
            Button buttonSubmit = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            final EditText editTextComment = dialogFeedback.findViewById(R.id.edtComments);
            buttonSubmit.setOnClickListener(v -> {
                String comment = editTextComment.getText().toString().trim();
                if (option == null) {
                    option = "Others";
                }

                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    String msg = activity.getResources().getString(R.string.label_rating_comment);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null) {
                        option = "Others";
                    }
                    // A comment of one to three characters is refused with a toast. An empty
                    // comment or one of four or more characters goes through.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        String msg = activity.getResources().getString(R.string.warn_comment_length);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // Dismissing first runs the dismiss listener, which clears
                        // isLowRatingDialogCalled before the save starts.
                        dialogFeedback.dismiss();
                        sendFeedbackNew(dialogFeedback, position, rating, option, comment);
                    }
                }

            });
            dialogFeedback.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isLowRatingDialogCalled = false;

                }
            });
            dialogFeedback.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    isLowRatingDialogCalled = false;

                }
            });

        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Low-rating form opened from a row's rating bar. A comment is required. Cancel puts the row
     * back to rating 0 and redraws the list, and submit saves through sendFeedback with the chosen
     * rating.
     */
    private void  lowRatingFeedback(final int position, float rating){
        final float selectedRating = rating;
        // A position outside dispatchedVoListNewV2 logs and returns without opening anything.
        if (position < 0 || position >= dispatchedVoListNewV2.size()) {
            MyLog.showLogE(TAGG, "Invalid position: " + position);
            return;  // Exit the method if position is invalid
        }
        // Clears any option left from an earlier dialog, so only a button pressed in this one
        // counts.
        option = null;
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG,"Open Rating Dialog box");
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getFeedBackOption(dialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            View layout_submit_cancel =  dialog.findViewById(R.id.layout_submit_cancel);
            layout_submit_cancel.setVisibility(View.VISIBLE);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            btnSubmit.setVisibility(View.GONE);
            Button btnCancel = dialog.findViewById(R.id.btnCancelLowRatingFeedback);
            btnCancel.setOnClickListener(view1 -> {
                if (dispatchedVoListNewV2 != null && position >= 0 && position < dispatchedVoListNewV2.size()) {
                    MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                    GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchedVOV2 = dispatchedVoListNewV2.get(position);
                    boolean delivered = dispatchedVOV2.delivered();
                    boolean defer = dispatchedVOV2.defer();
                    // Cancel writes rating 0 but keeps the row's delivered and defer flags, then
                    // redraws the whole list.
                    updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, delivered, defer, 0);
                    dispatchedOrderAdapter.notifyDataSetChanged();
                }else{
                    MyLog.showLogE(TAGG, "Invalid position when canceling: " + position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            Button btnSubmitNew = (Button) dialog.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            EditText edtComment = dialog.findViewById(R.id.edtComments);

            btnSubmitNew.setOnClickListener(view -> {
               String comment = edtComment.getText().toString().trim();
                if(option == null){
                    option = "Others";
                }
                // An empty comment stops the submit here with label_comment_rating. So the later
                // checks only see a non-empty comment.
                if ((comment.equalsIgnoreCase(""))) {
                    Toast.makeText(this.activity, activity.getResources().getString(R.string.label_comment_rating),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // No radio button selected and no comment entered
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    Toast.makeText(this.activity, activity.getResources().getString(R.string.label_rating_comment),
                            Toast.LENGTH_SHORT).show();
                }
                // if no radio button selected as default selection select other
                else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null){
                        option = "Others";
                    }
                    // Example: "ok" (2 characters) is refused with warn_comment_length, while
                    // "late" (4 characters) is saved and the dialog closed.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        Toast.makeText(this.activity, activity.getResources().getString(R.string.warn_comment_length),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        if (position >= 0 && position < dispatchedVoListNewV2.size()) {
                            sendFeedback(position,selectedRating, option, comment);
                        } else {
                            MyLog.showLogE(TAGG, "Invalid position when sending feedback: " + position);
                        }

                        dialog.dismiss();
                    }
                }
            });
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
     * Fetches feedback options over Retrofit with a bearer token and the SAP code, then adds them
     * to the given dialog. Without a connection it only shows the no_internet toast. Failures are
     * printed and leave the dialog as its layout defines it.
     */
    private void getFeedBackOption(final Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)){
            RetrofitInterface feedbackOptionsService = RetrofitClient.getClient().create(RetrofitInterface.class);
            String accessToken = "Bearer " + preferences.getAccessToken();
            String sapCode = preferences.getSapCode();
            Call<List<FeedbackOptionModel>> feedbackOptionModel = feedbackOptionsService.feedbackOption(accessToken,sapCode);
                feedbackOptionModel.enqueue(new Callback<List<FeedbackOptionModel>>() {
                @Override
                public void onResponse(Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                    // Only HTTP 200 with a non-empty body fills the dialog. Other codes and empty
                    // bodies change nothing.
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
        } else{
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
        }catch (Exception e){
            MyLog.showLogE("",e.getMessage());
        }
    }


    /**
     * Adds one radio button per option to the grid inside the dialog's radio group. Clicking a
     * button copies its trimmed text into option, which the submit handlers read.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> feedbackOptionModelList) {
        RadioGroupPlus radioGrpPlus = dialog.findViewById(R.id.radGrpComments);
        GridLayout gridLayoutGroup = radioGrpPlus.findViewById(R.id.grdComments);
        for (int i = 0; i < feedbackOptionModelList.size(); i++) {
            // add other option to grid button
            if (i == feedbackOptionModelList.size()-1) {
                // inflate with a root attaches the row to the grid and returns the grid, so
                // findViewById searches the whole grid. Giving each found button a new id at once
                // leaves the new row's button as the only one still called radioButton_title, so
                // each lookup finds the newest button.
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, gridLayoutGroup);
                RadioButton rdb = view.findViewById(R.id.radioButton_title);
                rdb.setId(ViewCompat.generateViewId());
                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    rdb.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                rdb.setOnClickListener(v -> option = rdb.getText().toString().trim());
                GridLayout.LayoutParams params = (GridLayout.LayoutParams)rdb.getLayoutParams();
                // The last option spans columns 0 and 1 and is centred horizontally.
                GridLayout.Spec colSpec =  GridLayout.spec(0,2);
                params.columnSpec = colSpec;
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                rdb.setLayoutParams(params);

            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, gridLayoutGroup);
                RadioButton rdb = view.findViewById(R.id.radioButton_title);
                rdb.setId(ViewCompat.generateViewId());
                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    rdb.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                rdb.setOnClickListener(v -> option = rdb.getText().toString().trim());
                // Get the margin params and set the layout params.
                if ((i % 2) == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rdb.getLayoutParams();
                    layoutParams.rightMargin = 25;
                    rdb.setLayoutParams(layoutParams);
                }
            }
        }
        // The grid is detached from the group and added back once all buttons are in place.
        radioGrpPlus.removeAllViews();
        radioGrpPlus.addView(gridLayoutGroup);
    }

    /**
     * Shows the rating feedback dialog on the UI thread. Back press or an outside touch closes it.
     */
    private void highRatingFeedback(){
        // High rating for order operations
        if (activity != null) {
            activity.runOnUiThread(() -> {
                final Dialog  dialog = new Dialog(activity);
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
     * Saves a rating with optional option and comment through
     * SaveFeedbackForDispatchedOrderMutation, for the order at position. Every outcome clears
     * isRatingHighChange. A response writes delivered true and the rating into the row, and
     * dismisses the given dialog.
     */
    private void sendFeedbackNew(final Dialog dialog, final int position, final float selectedRating, String option, String comment) {
        // Loader
        try{
            showLoader();

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
            }
            // The float rating is truncated to an int, so 0.5 becomes 0 and takes the no-save
            // branch.
            final int rating = (int) selectedRating;
            if(rating != 0) {
                MyLog.showLogE(TAGG, "In send feedback method" + rating);
                List<DispatchOrderDetailsInput> dispatchOrderDetailsInputList = new ArrayList<>();
                for (int j = 0; j < dispatchedVoListNewV2.get(position).orderDetails().size(); j++) {
                    List<OrderDetailsInput> orderDetailsInputList = new ArrayList<>();
                    for (int k = 0; k < dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().size(); k++) {
                        OrderDetailsInput orderDetailsInput = OrderDetailsInput.builder().
                                selfOrder(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).selfOrder()).
                                customerId(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).customerId()).
                                customerName(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).customerName()).
                                diNo(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).diNo()).
                                dispatchedQuantity(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).dispatchedQuantity()).
                                epodStatus(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).epodStatus().toString()).
                                retailerCode(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).retailerCode()).
                                retailerName(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).retailerName()
                                ).
                                invoiceNumber(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).invoiceNumber()
                                ).
                                build();
                        orderDetailsInputList.add(orderDetailsInput);
                    }
                    DispatchOrderDetailsInput dispatchOrderDetailsInput = DispatchOrderDetailsInput.builder().
                            orderPlacedDate(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderPlacedDate()).
                            sapOrderId(dispatchedVoListNewV2.get(position).orderDetails().get(j).sapOrderId()).
                            orderUserDetails(orderDetailsInputList).
                            build();
                    dispatchOrderDetailsInputList.add(dispatchOrderDetailsInput);
                }

                // The option and comment are null on the high-rating path from showRatingDialog.
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().
                        rating(rating).
                        feedbackOption(option).
                        feedbackComment(comment).build();

                DispatchedOrderInput dispatchOrderInput = DispatchedOrderInput.builder().
                        shipToId(dispatchedVoListNewV2.get(position).shipToId()).
                        productId(dispatchedVoListNewV2.get(position).productId()).
                        productAlias(dispatchedVoListNewV2.get(position).productAlias()).
                        totalOrderQuantity(dispatchedVoListNewV2.get(position).totalOrderQuantity()).
                        vehicleNumber(dispatchedVoListNewV2.get(position).vehicleNumber()).
                        dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource()).
                        transporterName(dispatchedVoListNewV2.get(position).transporterName()).
                        entityName(dispatchedVoListNewV2.get(position).entityName()).
                        customerId(dispatchedVoListNewV2.get(position).customerId()).
                        customerName(dispatchedVoListNewV2.get(position).customerName()).gpsStatus(dispatchedVoListNewV2.get(position).gpsStatus()).incoTerm(dispatchedVoListNewV2.get(position).incoTerm()).
                        dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource()).
                        orderDetails(dispatchOrderDetailsInputList).
                        feedbackDetail(feedbackDetailVOInput).
                        build();

                // The dispatched-order input and the user's mobile number from preferences form
                // the save request.
                SaveFeedbackForDispatchedOrderMutation materialPurchase = SaveFeedbackForDispatchedOrderMutation.builder().
                        feedbackDetail(dispatchOrderInput).
                        mobileNumber(preferences.getmobileNo()).
                        build();
                mAWSAppSyncClient.mutate(materialPurchase)
                        .enqueue(new GraphQLCall.Callback<SaveFeedbackForDispatchedOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SaveFeedbackForDispatchedOrderMutation.Data> response) {
                                hideLoader();
                                highRatingFeedback();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        // The row is written with delivered true and isDefer
                                        // false, whatever the order held before.
                                        updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, true, false, rating);
                                    });
                                }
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
            }
            else{
                // A zero rating sends nothing. It only clears the flag and dismisses the global
                // loader.
                isRatingHighChange = false;
                AppConstants.dismissLoader(this.activity);
            }
        }
        catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }
    }

    /**
     * Offers to open the system location settings. Cancel just closes the alert.
     */
    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Starts FirebaseEventLogService with the message under "logMessage". An exception from
     * startService, such as the IllegalStateException Android raises for a background start, is
     * logged instead of thrown.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            Intent firebaseLogService = new Intent(activity, FirebaseEventLogService.class);
            firebaseLogService.putExtra("logMessage", logMessage);
            activity.startService(firebaseLogService);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Saves a rating with option and comment through SaveFeedbackForDispatchedOrderMutation. On
     * the answer, the rated order is rebuilt with the new rating and passed to the adapter's
     * updateOriginalList. A rating that truncates to 0 sends nothing and only hides the loader.
     */
    private void sendFeedback(int position, float rating, String feedbackOption, String feedbackComment) {

        try {
            showLoader();
            FeedbackDetailVOInput  FeedbackDetailVOInput;
            DispatchOrderDetailsInput DispatchOrderDetailsInput;
            OrderDetailsInput OrderDetailsInput;
            DispatchedOrderInput DispatchedOrderInput;

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // Truncation as in sendFeedbackNew: 3.9 is sent as 3, and below 1 nothing is sent.
            int ratingUp = (int) rating;

            if(ratingUp != 0) {
                List<DispatchOrderDetailsInput> orderDetailsInputList = new ArrayList<DispatchOrderDetailsInput>();

                for (int i = 0; i < dispatchedVoListNewV2.get(position).orderDetails().size(); i++) {
                    List<OrderDetailsInput> orderDetailsInputList1 = new ArrayList<OrderDetailsInput>();

                    for (int ii = 0; ii < dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().size(); ii++) {
                        OrderDetailsInput = type.OrderDetailsInput.builder().
                                selfOrder(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).selfOrder()).
                                customerId(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).customerId()).
                                customerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).customerName()).
                                diNo(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).diNo())
                                .dispatchedQuantity(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).dispatchedQuantity())
                                .epodStatus(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).epodStatus().toString())
                                .retailerCode(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).retailerCode()).retailerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).retailerName())
                                .invoiceNumber(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).invoiceNumber()).build();
                        orderDetailsInputList1.add(OrderDetailsInput);
                    }
                    DispatchOrderDetailsInput = type.DispatchOrderDetailsInput.builder().orderPlacedDate(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderPlacedDate())
                            .sapOrderId(dispatchedVoListNewV2.get(position).orderDetails().get(i).sapOrderId())
                            .orderUserDetails(orderDetailsInputList1)
                            .build();
                    orderDetailsInputList.add(DispatchOrderDetailsInput);
                }
                FeedbackDetailVOInput = type.FeedbackDetailVOInput.builder().rating(ratingUp).feedbackOption(feedbackOption).feedbackComment(feedbackComment).build();

                DispatchedOrderInput = type.DispatchedOrderInput.builder().shipToId(dispatchedVoListNewV2.get(position).shipToId())
                        .productId(dispatchedVoListNewV2.get(position).productId())
                        .productAlias(dispatchedVoListNewV2.get(position).productAlias())
                        .totalOrderQuantity(dispatchedVoListNewV2.get(position).totalOrderQuantity())
                        .vehicleNumber(dispatchedVoListNewV2.get(position).vehicleNumber())
                        .dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource())
                        .transporterName(dispatchedVoListNewV2.get(position).transporterName())
                        .entityName(dispatchedVoListNewV2.get(position).entityName())
                        .customerId(dispatchedVoListNewV2.get(position).customerId())
                        .customerName(dispatchedVoListNewV2.get(position).customerName())
                        .gpsStatus(dispatchedVoListNewV2.get(position).gpsStatus())
                        .incoTerm(dispatchedVoListNewV2.get(position).incoTerm())
                        .dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource())
                        .orderDetails(orderDetailsInputList)
                        .feedbackDetail(FeedbackDetailVOInput)
                        .build();

                SaveFeedbackForDispatchedOrderMutation SaveFeedbackForDispatchedOrderMutation = com.amazonaws.amplify.generated.graphql.SaveFeedbackForDispatchedOrderMutation.builder().feedbackDetail(DispatchedOrderInput).mobileNumber(preferences.getmobileNo()).build();
                mAWSAppSyncClient.mutate(SaveFeedbackForDispatchedOrderMutation).enqueue(new GraphQLCall.Callback<SaveFeedbackForDispatchedOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SaveFeedbackForDispatchedOrderMutation.Data> response) {

                        hideLoader();
                        highRatingFeedback();

                        // Clears the chosen option, so the next low-rating form starts with none.
                        option = null;

                        if (activity != null) {
                            // Rebuild the rated order locally so the list shows the new rating
                            activity.runOnUiThread(() -> {
                                try {
                                    // get runs before the size check, so a position past the list
                                    // throws into the catch and the row stays as it was.
                                    if (dispatchedVoListNewV2 != null && dispatchedVoListNewV2.get(position) != null && dispatchedVoListNewV2.size() > position) {
                                        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder = dispatchedVoListNewV2.get(position);
                                        String dispatchOrder_typename = dispatchOrder.__typename();
                                        String dispatchOrder_shipToId = dispatchOrder.shipToId();
                                        String dispatchOrder_shipToName = dispatchOrder.shipToName();
                                        String dispatchOrder_productId = dispatchOrder.productId();
                                        String dispatchOrder_productAlias = dispatchOrder.productAlias();
                                        String dispatchOrder_totalOrderQuantity = dispatchOrder.totalOrderQuantity();
                                        String dispatchOrder_vehicleNumber = dispatchOrder.vehicleNumber();
                                        String dispatchOrder_dispatchSource = dispatchOrder.dispatchSource();
                                        String dispatchOrder_transporterName = dispatchOrder.transporterName();
                                        String dispatchOrder_entityName = dispatchOrder.entityName();
                                        String dispatchOrder_customerId = dispatchOrder.customerId();
                                        String dispatchOrder_customerName = dispatchOrder.customerName();
                                        String dispatchOrder_gpsStatus = dispatchOrder.gpsStatus();
                                        String dispatchOrder_incoTerm = dispatchOrder.incoTerm();
                                        String dispatchOrder_lrNo = dispatchOrder.lrNo();
                                        Boolean dispatchOrder_dispatchOrder_delivered = dispatchOrder.delivered();
                                        Boolean dispatchOrder_dispatchOrder_defer = dispatchOrder.defer();
                                        // salesReturn is unboxed to a primitive here; a null value
                                        // throws into the catch and the row is not rebuilt.
                                        boolean dispatchOrder_salesReturn = dispatchOrder.salesReturn();
                                        Integer ratingLocal = (int) rating;
                                        MyLog.showLogE(TAGG,"sendFeedback ratingLocal="+ratingLocal);
                                        String dispatchOrderFeedbackDetailTypeName="";
                                        String typenameValue="";
                                        Integer feedbackIdValue=0;
                                        String orderIdSAPValue="";
                                        String feedbackOptionValue="";
                                        String feedbackCommentValue="";
                                        Integer feedbackOptionIdValue=0;
                                        String diNoValue="";
                                        String sapCodeValue="";
                                        String invoiceNumberValue="";
                                        String dispatchSourceValue="";
                                        // Existing feedback fields are copied when present.
                                        // Otherwise blank or 0 defaults carry the new rating.
                                        if(dispatchOrder!=null && dispatchOrder.feedbackDetail()!=null){
                                            typenameValue=dispatchOrder.feedbackDetail().__typename();
                                            dispatchOrderFeedbackDetailTypeName=dispatchOrder.feedbackDetail().responseMessage();
                                             feedbackIdValue=dispatchOrder.feedbackDetail().feedbackId();
                                             orderIdSAPValue=dispatchOrder.feedbackDetail().orderIdSAP();
                                             feedbackOptionValue=dispatchOrder.feedbackDetail().feedbackOption();
                                             feedbackCommentValue=dispatchOrder.feedbackDetail().feedbackComment();
                                             feedbackOptionIdValue=dispatchOrder.feedbackDetail().feedbackOptionId();
                                             diNoValue=dispatchOrder.feedbackDetail().diNo();
                                             sapCodeValue=dispatchOrder.feedbackDetail().sapCode();
                                             invoiceNumberValue=dispatchOrder.feedbackDetail().invoiceNumber();
                                             dispatchSourceValue=dispatchOrder.feedbackDetail().dispatchSource();
                                        }
                                        List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchOrder_orderDetails = dispatchOrder.orderDetails();
                                        GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail feedbackDetail = new GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail(typenameValue, dispatchOrderFeedbackDetailTypeName,
                                                feedbackIdValue,orderIdSAPValue,ratingLocal,feedbackOptionValue,feedbackCommentValue,feedbackOptionIdValue,diNoValue,sapCodeValue,invoiceNumberValue,dispatchSourceValue);
                                        String sapOrderId="";String orderPlacedDate="";
                                        String userDetails__typename="";String var_customerId="";String var_customerName="";String var_retailerCode="";String var_retailerName="";
                                        String var_shipToAddress1="";String var_shipToAddress2="";String var_shipToAddress3="";String var_pinCode="";String var_retailer1Quantity="";
                                        Double var_dispatchedQuantity=0.0;String var_totalOrderQuantity="";String var_invoiceDate="";String var_invoiceNumber="";
                                        String var_eta="";Boolean var_epodStatus=false;Boolean var_isDefer=false;Boolean var_selfOrder=false;String var_shipFromId="";
                                        String var_shipFromName="";String diNo="";String liId="";String geofenceEntryDateTime="";
                                        List< GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderDetailList=dispatchOrder_orderDetails;
                                        // An order detail with no user details makes u equal to
                                        // -1. The get then throws, and the catch leaves the list
                                        // unchanged.
                                        for(int i=0 ;i <dispatchOrder.orderDetails().size();i++){
                                            sapOrderId=dispatchOrder.orderDetails().get(i).sapOrderId();
                                            orderPlacedDate=dispatchOrder.orderDetails().get(i).orderPlacedDate();
                                            // Reads the last user detail of the i-th order detail,
                                            // so after the loop the var_ locals hold the last user
                                            // of the last order detail.
                                            int u = dispatchOrder.orderDetails().get(i).orderUserDetails().size() - 1;
                                            userDetails__typename=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).__typename();
                                            var_customerId=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).customerId();
                                            var_customerName=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).customerName();
                                            var_retailerCode=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).retailerCode();
                                            var_retailerName=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).retailerName();
                                            var_shipToAddress1=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).shipToAddress1();
                                            var_shipToAddress2=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).shipToAddress2();
                                            var_shipToAddress3=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).shipToAddress3();
                                            var_pinCode=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).pinCode();
                                            var_retailer1Quantity=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).retailer1Quantity();
                                            var_dispatchedQuantity=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).dispatchedQuantity();
                                            var_totalOrderQuantity=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).totalOrderQuantity();
                                            var_invoiceDate=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).invoiceDate();
                                            var_invoiceNumber=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).invoiceNumber();
                                            var_eta=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).eta();
                                            var_epodStatus=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).epodStatus();
                                            var_isDefer=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).isDefer();
                                            var_selfOrder=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).selfOrder();
                                            var_shipFromId=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).shipFromId();
                                            var_shipFromName=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).shipFromName();
                                            diNo=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).diNo();
                                            liId=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).liId();
                                            geofenceEntryDateTime=dispatchOrder.orderDetails().get(i).orderUserDetails().get(u).geofenceEntryDateTime();
                                            List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderUserDetailList=dispatchOrder.orderDetails().get(i).orderUserDetails();
                                            GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail orderDetails = new GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail(userDetails__typename,sapOrderId,orderPlacedDate,orderUserDetailList);
                                        }
                                        GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail orderUserDetail = new GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail(userDetails__typename,var_customerId,var_customerName,var_retailerCode,var_retailerName,
                                                var_shipToAddress1,var_shipToAddress2,var_shipToAddress3,var_pinCode,var_retailer1Quantity,var_dispatchedQuantity,var_totalOrderQuantity,var_invoiceDate,var_invoiceNumber,var_eta,var_epodStatus,var_isDefer,var_selfOrder,var_shipFromId,var_shipFromName,diNo,liId,geofenceEntryDateTime,"");
                                        // The rebuilt order takes its ship-from name from the last
                                        // user detail of the last order detail. Every other field
                                        // comes from the order itself, including the same
                                        // orderDetails list.
                                        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrderV2 = new GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder(dispatchOrder_typename,dispatchOrder_shipToId,dispatchOrder_shipToName,var_shipFromName,dispatchOrder_productId,dispatchOrder_productAlias,dispatchOrder_totalOrderQuantity,
                                                dispatchOrder_vehicleNumber,dispatchOrder_dispatchSource,dispatchOrder_transporterName,dispatchOrder_entityName,dispatchOrder_customerId,dispatchOrder_customerName,dispatchOrder_gpsStatus,dispatchOrder_incoTerm,
                                                dispatchOrder_lrNo,dispatchOrder_salesReturn,dispatchOrder_dispatchOrder_delivered,dispatchOrder_dispatchOrder_defer,"",feedbackDetail,orderDetailList);
                                        dispatchedVoListNewV2.set(position,dispatchOrderV2);

                                        if (dispatchedOrderAdapter != null){
                                            // Passes both the updated list and the new order to
                                            // the adapter.
                                            dispatchedOrderAdapter.updateOriginalList(dispatchedVoListNewV2,dispatchOrderV2);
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
                        hideLoader();
                    }
                });
            }else{
                hideLoader();
            }
        } catch(Exception e){
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_dispatched_filter:
                // Clears the dispatched search text before the sort sheet opens.
                resetDispatchSearch();
                View bottomSheetView = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
                // A new sheet is built on every tap, styled with BottomSheetDialog, and stored in
                // the shared bottomSheetDialog field.
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                        // Dispatched sort keys: "date", "InvoiceDate" and "Qty". The date and
                        // quantity choices reload only on the dispatched tab, while the
                        // invoice-date choice reloads without that check.
                        if (checkedId == R.id.radDateSort) {
                            sortBy = "date";
                            currentPage = PAGE_START;
                            if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE)
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                        } else if (checkedId == R.id.radInvoiceDateSort) {
                            sortBy = "InvoiceDate";
                            currentPage = PAGE_START;

                            callLoadDispatcher(true, selectedSerachFlag, sortBy);
                        } else if (checkedId == R.id.radQuantitySort) {
                            sortBy = "Qty";
                            currentPage = PAGE_START;
                            if (callSource == ORDER_LIST_DISPATCHED_CALLSOURCE)
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                        }
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            // A Handler made here posts to the UI thread's looper and closes the
                            // sheet 350 ms after a choice.
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                        }
                    }
                });
                break;
            case R.id.img_ongoing_filter:
                resetOngoingSearch();
                bottomSheetView = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity,R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                RadioGroupPlus radGrpSortOngoing = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortOngoing.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {


                        // Ongoing sort keys: "date", "OrderID" and "Qty". The order-id choice
                        // reloads without the tab check that the other two make.
                        if (checkedId == R.id.radDateSort) {
                            sortBy = "date";
                            currentPage = PAGE_START;
                            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE)
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                        } else if (checkedId == R.id.radOrderIdSort) {
                            sortBy = "OrderID";
                            currentPage = PAGE_START;
                            callOngoingOrders(true, selectedSerachFlag, sortBy);
                        } else if (checkedId == R.id.radQuantitySort) {
                            sortBy = "Qty";
                            currentPage = PAGE_START;
                            if (callSource == ORDER_LIST_ONGOING_CALLSOURCE)
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                        }
                        if (bottomSheetDialog!=null && bottomSheetDialog.isShowing()){
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(),350);

                        }

                    }
                });
                break;
            // Each dispatched chip highlights itself, listed first in the call, and clears the
            // dispatched search. It then stores its filter value and reloads the first page with
            // the current sort.
            case R.id.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down);
                currentPage = PAGE_START;
                selectedSerachFlag = "Plant";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                selectedSerachFlag = "Ex";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                selectedSerachFlag = "F.O.R";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant);
                currentPage = PAGE_START;
                selectedSerachFlag = "Godown";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_epod_done:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                selectedSerachFlag = "epodDone";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = PAGE_START;
                selectedSerachFlag = "epodPending";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id.textView_filter_all:
                currentPage = PAGE_START;
                switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                selectedSerachFlag = "all";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            // Ongoing chips work the same way, with the filters "all", "primarySource" and
            // "secondarySource" passed through callOngoingOrders.
            case R.id.textView_ongoing_filter_all:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source);
                currentPage = PAGE_START;
                selectedSerachFlag = "all";
                callOngoingOrders(true,selectedSerachFlag,sortBy);
                break;
            case R.id.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source,textView_ongoing_filter_all,textView_ongoing_filter_secondary_source);
                currentPage = PAGE_START;
                Log.d("onClick: ", "filter_primary123");
                selectedSerachFlag = "primarySource";
                callOngoingOrders(true,selectedSerachFlag,sortBy);
                break;
            case R.id.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source,textView_ongoing_filter_all,textView_ongoing_filter_primay_source);
                currentPage = PAGE_START;
                selectedSerachFlag = "secondarySource";
                callOngoingOrders(true,selectedSerachFlag,sortBy);
                break;
            // The filter bar stays visible either way. The arrow opens or closes the search panel
            // inside it, and opening also turns on isSerachEnable.
            case R.id.up_down_dispatch:
                if (isDispatchFilterViewVisible){
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);

                    layout_serach_inside_view.setVisibility(View.GONE);
                    isDispatchFilterViewVisible = false;
                }else {
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);

                    layout_serach_inside_view.setVisibility(View.VISIBLE);
                    isDispatchFilterViewVisible = true;
                    isSerachEnable = true;

                }
                break;
            case R.id.up_down_ongoing_view:
                // Same toggle for the ongoing bar. Opening also makes the ongoing filter row
                // visible, and closing hides only the search panel.
                if (isOngoingFilterViewVisible){
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);

                    layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                    isOngoingFilterViewVisible = false;
                }else {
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
     * Clears the ongoing search box only when it holds text, going through updateText so the
     * focus-gated watcher does not filter.
     */
    private void resetOngoingSearch(){

        if (editText_ongoing_search!=null && editText_ongoing_search.getText()!=null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG,"resetOngoingSearch");
            updateText(editText_ongoing_search,"");
        }
    }

    /**
     * Drops focus before setting the text and gives it back afterwards. The search watchers filter
     * only while their box has focus, so text set here is not filtered.
     */
    void updateText(EditText editText, String string) {
        boolean hasFocus = editText.hasFocus();
        if (hasFocus) {
            editText.clearFocus();
        }
        editText.setText(string);
        if (hasFocus) {
            editText.requestFocus();
        }
    }

    /**
     * Clears the dispatched search box only when it holds text, with the same focus handling.
     */
    private void resetDispatchSearch(){
        if (editTextDispatchSearch!=null && editTextDispatchSearch.getText()!=null && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
            MyLog.showLogE(TAGG,"resetDispatchSearch");
            updateText(editTextDispatchSearch,"");
        }
    }

    /**
     * The first view gets the selected background and white text, and the other six get the
     * unselected style. Callers pass those six in varying order, which makes no difference. The
     * dispatched search is cleared first.
     */
    private void switchViewOfFilterDispatchedTextView(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        try {
            resetDispatchSearch();
            textView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            textView1.setTextColor(ContextCompat.getColor(activity, R.color.white));

            textView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView7.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView7.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same styling for the three ongoing chips: the first is selected and the other two
     * unselected, after the ongoing search is cleared.
     */
    private void switchViewOfFilterOngoingTextView(TextView textView1, TextView textView2, TextView textView3) {
        try {
            resetOngoingSearch();
            textView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            textView1.setTextColor(ContextCompat.getColor(activity, R.color.white));

            textView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Public entry that logs its arguments and forwards them to updateListItem. The caller
     * supplies the adapter and list, and the epod argument becomes the delivered flag of the
     * rebuilt order.
     */
    public void updateDispatchListCall(v2DispatchedMultiretailerListAdapter listAdapter, List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> filterList, int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer, int orderrating) {
        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);
        MyLog.showLogE(TAGG, "orderrating=" + orderrating);
        updateListItem(listAdapter, filterList, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderrating);
    }

}
