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

/**
 * Order list tabs fragment. Holds the state for the ongoing, dispatched, drafts and
 * favourites lists, their sort comparators, and the fragment lifecycle callbacks
 * that log each step.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener,
        FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {

    /**
     * These values are stored under "callsource" by getInstance and pick which order list a tab
     * shows. They must stay distinct from each other.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    private ImageView imgSearchGo;
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> orderVoLists;
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> favouritesOrderVOList;
    private List<GetDraftsOrdersBySapcodeNewQuery.List> draftsOrderVOList;
    private RelativeLayout ePodFeedbackView;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;

    private boolean isRatingHighChange = false;
    private boolean isViewShown = false;
    private String option = null;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    private SimpleRatingBar dispatchRating;
    public List<AddDeliveryConfirmationForDispatchedOrderMutation> dispatchedMutation;

    private String orderId;
    private String diNo;
    private int callSource;
    private RecyclerView recOrderList;
    private v2OngoingMultiretailerAdapter onGoingOrderAdapter;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    private FavouritesOrderAdapterV2 favouritesOrderAdapter;
    private DraftsOrderAdapterV2 draftsOrderAdapter;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchedOrderDetaile;
    private LinearLayoutManager recyclerLayoutManager;

    private BottomSheetDialog dialog;
    public AppCompatActivity activity;
    private View view;
    private RadioGroupPlus radGrpSortNewOrders;
    private v2OngoingMultiretailerAdapter.ClickListener listener;
    private FavouritesOrderAdapterV2.FavouritesOrderListener adapterListener;
    private BottomSheetDialog bottomSheetDialog;
    private AppSharedPreferences preferences;
    /**
     * Used as the log tag for every lifecycle and comparator message in this class.
     */
    private static final String TAGG = OrderListTabsFragmentV2New.class.getCanonicalName();
    private AWSAppSyncClient mAWSAppSyncClient;
    private ImageView imgCancel;
    private EditText edtSearch;
    private ConstraintLayout lnrSearch;
    private Button btnConfirm,btnBack;
    private TextWatcher onGoingTextWatcher;

    private GetOngoingDealerOrdersBySapcodeQuery.GetOngoingDealerOrdersBySapcode getOngoingOrdersByUserId;
    private GetOngoingDealerOrdersBySapcodeQuery getOngoingOrdersByUserIdQuery;

    private GetDraftsOrdersBySapcodeNewQuery.GetDraftsOrdersBySapcodeNew getDraftsOrdersByUserId;
    private GetDraftsOrdersBySapcodeNewQuery getDraftsOrdersByUserIdQuery;


    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;

    private GetDispatchedDealerOrdersBySapcodeQuery.GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode;
    private GetDispatchedDealerOrdersBySapcodeQuery getDispatchedDealerOrdersBySapcodeQuery;

    private GetFavoriteOrdersBySapcodeNewQuery.GetFavoriteOrdersBySapcodeNew getFavouritesOrdersByUserId;
    private GetFavoriteOrdersBySapcodeNewQuery getFavouritesOrdersByUserIdQuery;


    /**
     * The paging counters below start from this value, so the first page requested is page 0.
     */
    private static final int PAGE_START = 0;
    private String dispatchSource = " ";
    private String sortBy = "date";
    private String invoiceNumber = "";

    /**
     * The pattern expects a numeric zone offset after the milliseconds. Date strings in any other
     * shape make parse throw, and the comparators then treat those orders as equal. The format is
     * created once and shared by every date comparator.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private int pageNumber = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    private TextView textView_no_data;
    TextView textView_filter_all,textView_filter_f_o_r,textView_filter_ex,textView_filter_epod_pending,textView_filter_epod_done,textView_filter_go_down,textView_filter_plant;
    private View layout_progress;
    ProgressBar progressBar;
    private String selectedSerachFlag = "all";

    private View layout_serach_inside_view;
    private EditText editTextDispatchSearch;
    private View layout_filter_top_view;
    private ImageView img_dispatched_filter,up_down_dispatch,ivProgress;
    private boolean isSerachEnable =  false;
    private boolean isDispatchInsideSerachFilterViewVisible = false;


    private View layout_ongoing_serach_inside_view;
    private EditText editText_ongoing_search;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_filter;
    private ImageView img_ongoing_filter,up_down_ongoing_view,imageView_back_from_seach,imageView_ongoing_back_from_seach;
    TextView textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;


    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    private boolean isLowRatingDialogCalled = false;

    // Sorts dispatched orders by the summed quantity of their order details, ascending
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderQuantitySort = (first, second) -> {
        double firstQuantity = 0.0;
        double secondQuantity = 0.0;
        // A null order or null details list adds nothing, so such an order counts as quantity 0.
        // For example, details of 2.5 and 3 give 5.5.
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
        // Double.compareTo gives a total order, so equal sums return 0 and the sort stays
        // consistent.
        return Double.valueOf(firstQuantity).compareTo(Double.valueOf(secondQuantity));
    };

    // Sorts dispatched orders by placed date, newest first
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onDispatchedOrderDateSort = (first, second) -> {
        try {
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // Arguments are swapped here so later dates sort first. An order with no placed
                // date, or a date that fails to parse, compares equal to every other order and
                // keeps no fixed position.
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
        try {
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // Same rule as the date sort above: second is compared against first, so newer
                // dates come first. Missing or unparseable dates compare as equal.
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
            if (first != null && !TextUtils.isEmpty(first.orderIdSAP()) && second != null
                    && !TextUtils.isEmpty(second.orderIdSAP())) {
                // The ids are parsed as numbers, so "10" sorts above "9", which a string
                // comparison would not do. A non-numeric id makes Long.valueOf throw. The catch
                // below turns that into 0, and the same happens when either id is empty.
                return Long.valueOf(second.orderIdSAP()).compareTo(Long.valueOf(first.orderIdSAP()));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };

    // Sorts ongoing orders by the summed quantity of their order details, ascending
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (first, second) -> {
        double firstQuantity = 0.0;
        double secondQuantity = 0.0;
        // A null order or null details list counts as quantity 0, so these orders sort first in
        // this ascending order. For example, details of 1 and 4 give 5.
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
            if (dateFormat != null && first != null && first.orderStatusDetails() != null
                    && first.orderStatusDetails().orderPlacedDate() != null && second != null
                    && second.orderStatusDetails() != null && second.orderStatusDetails().orderPlacedDate() != null) {
                // Arguments are swapped here so later dates sort first. If either date is null, or
                // parse throws because the text does not match dateFormat, the pair compares as 0.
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
        MyLog.showLogE(TAGG, "onFragmentVisible");
        // This runs on every visibility change, not once, so prepareControls sees the same
        // arguments each time the tab is shown.
        prepareControls(getArguments());
    }

    /**
     * The values go into the arguments Bundle rather than fields, so they are restored when the
     * system recreates the fragment. Code that reads them must use the same keys, "position",
     * "availableData" and "callsource".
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
        // Only these two host activities set activity and the two listeners. Under any other host
        // they stay null.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG, "onViewCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The view is also kept in a field for later lookups.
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

}
