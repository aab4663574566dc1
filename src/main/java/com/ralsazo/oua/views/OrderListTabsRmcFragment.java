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

public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = "com.ralsazo.oua.views.OrderListTabsRmcFragment";

    public Activity activity;
    private OnGoingOrderAdapterNewRmc.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNewRmc.DispatchedListener dispatchedListener;

    /**
     * Selects which order list a tab shows. These values are passed to getInstance as
     * "callsource".
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    private int callSource;

    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;

    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;

    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;


    private OnGoingOrderAdapterNewRmc onGoingOrderAdapter;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;


    ProgressBar progressBar;
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Paging starts at zero, and currentPage is reset to this value.
     */
    private static final int PAGE_START = 0;
    private AppSharedPreferences preferences;

    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId  getOngoingOrdersByUserId;
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId  getDispatchedOrdersByUserId;

    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;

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
    private BottomSheetDialog bottomSheetDialog;
    private SimpleRatingBar dispatchRating;
    private String option = null;
    private String dispatchSource = " ";
    private String sortBy = "date";
    private String orderId;
    private String diNo;
    /**
     * Parsing pattern shared by every date comparator. It expects a full timestamp with
     * milliseconds and a numeric zone offset, such as 2020-01-31T10:15:30.000+0530. Any other
     * shape throws, and the comparators then treat the pair as equal.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private int pageNumber = 0;
    private boolean isLoading= false;
    private boolean isLastPage= false;
    private int TOTAL_PAGES = 0;

    private int currentPage = PAGE_START;

    private EditText edtSearch ;
    private ImageView imgSearchGo;

    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    private boolean isSerachEnable = false;


    private TextWatcher onGoingTextWatcher;
    private View layout_filter_top_view,layout_serach_inside_view,layout_ongoing_filter_top_view,layout_ongoing_filter;
    private EditText editText_ongoing_search,editTextDispatchSearch;

    private ImageView img_ongoing_filter,img_dispatched_filter,imageView_back_from_seach,imageView_ongoing_back_from_seach,up_down_dispatch,up_down_ongoing_view;
    TextView textView_filter_all, textView_filter_go_down, textView_filter_plant, textView_filter_epod_pending,
            textView_filter_epod_done, textView_filter_f_o_r, textView_filter_ex,textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;
    private boolean isOngoingFilterViewVisible = false,isDispatchFilterViewVisible =false;


    private View layout_ongoing_serach_inside_view;

    String sapCode="";
    private boolean isDispatchInsideSerachFilterViewVisible;

    // Ascending by the total quantity of all order details
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderQuantitySort = (first, second) -> {
        // Totals are doubles, so fractional quantities are added without rounding.
        double firstQuantity = 0.0;
        double secondQuantity = 0.0;
        if (first != null && first.orderDetails() != null) {
            for (int index = 0; index < first.orderDetails().size(); index++) {
                // Each detail's quantity() is unboxed into the sum. A detail list that itself
                // contains null entries is not guarded against here.
                firstQuantity += first.orderDetails().get(index).quantity();
            }
        }
        if (second != null && second.orderDetails() != null) {
            for (int index = 0; index < second.orderDetails().size(); index++) {
                secondQuantity += second.orderDetails().get(index).quantity();
            }
        }
        // Logs both totals on every comparison, so sorting n orders writes about n log n pairs of
        // lines.
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstQuantity);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondQuantity);
        // Summing each order's detail quantities, 2 + 3 against 4 gives 5.0 against 4.0, so this
        // returns a positive value and the first order sorts after the second. A null order or a
        // null detail list counts as 0.0.
        return Double.valueOf(firstQuantity).compareTo(Double.valueOf(secondQuantity));
    };

    // Newest order placed date first
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onDispatchedOrderDateSort = (first, second) -> {
        try {
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // Arguments are swapped (second parsed first), so a later placed date returns a
                // negative value and comes first. If either side lacks a date, or the date does
                // not match the pattern, the pair compares as equal.
                return dateFormat.parse(second.orderStatusDetails().orderPlacedDate())
                        .compareTo(dateFormat.parse(first.orderStatusDetails().orderPlacedDate()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        // Returning 0 for pairs with missing or unparsable dates keeps the sort running. It also
        // makes these orders tie with every other order, so their final position depends on the
        // order the list had on input.
        return 0;
    };

    // Newest order placed date first
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> invoicedDateSort = (first, second) -> {
        try {
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // Uses the placed date, not an invoice date, with the same newest-first ordering
                // and tie rules as onDispatchedOrderDateSort.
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
            if (first != null && !TextUtils.isEmpty(first.orderIdSAP()) && second != null
                    && !TextUtils.isEmpty(second.orderIdSAP())) {
                // Ids are compared as longs, with second before first, so "1002" sorts ahead of
                // "998". A plain string comparison would put "998" ahead of "1002". An id that is
                // not numeric throws, is logged, and the pair is treated as equal.
                return Long.valueOf(second.orderIdSAP()).compareTo(Long.valueOf(first.orderIdSAP()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Ascending by the total quantity of all order details
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (first, second) -> {
        // Same rules as dispatchedOrderQuantitySort: ascending by summed quantity, with null
        // orders or null detail lists counting as zero.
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
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // Same newest-first rule as the dispatched date sort. Missing or unparsable dates
                // compare as equal.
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
        super.onFragmentVisible();
        MyLog.showLogE(TAGG,"onFragmentVisible");
    }

    /**
     * Creates the tab fragment with its arguments stored in the bundle. callSource is expected to
     * be one of the ORDER_LIST_*_CALLSOURCE values. Passing arguments this way lets them survive
     * the fragment being recreated by the system, which a constructor argument would not.
     */
    public static Fragment getInstance(int position, String availableData, int callSource) {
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
        super.onAttach(context);
        MyLog.showLogE(TAGG,"onAttach");
        // The cast assumes the host is an Activity. A context that is not one throws
        // ClassCastException here, before the ContainerActivity check below.
        activity = (Activity)context;
        // The three listener fields are set only when hosted by ContainerActivity. Under any other
        // host they stay null.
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
        // Runs after onCreateView has stored the inflated view in the view field, so
        // prepareControls can look up child views through it.
        prepareControls(getArguments());
        MyLog.showLogE(TAGG,"onViewCreated "+activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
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

}
