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

public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements
        MarketingUserOnGoingOrderAdapterNew.ClickListener,
        MarketingUserDispatchedOrderAdapterNew.DispatchedListener,
        MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    /**
     * These values are stored under "callsource" in the arguments and tell the fragment which
     * order list it shows.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    private static final String TAGG = MarketingUserOrderListTabsFragment.class.getName();
    private static final int PAGE_START = 0;
    private View view;
    public MarketingUserContainerActivity activity;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private MarketingUserOnGoingOrderAdapterNew.ClickListener listener;
    private MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private MarketingUserDispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    private TextView textView_no_data;
    private RadioGroupPlus radGrpSortNewOrders;
    private RecyclerView recOrderList;
    private EditText edtSearch, editText_ongoing_search, editTextDispatchSearch;
    private ConstraintLayout lnrSearch;
    private ImageView imgSearchGo, imageView_back_from_seach, imageView_ongoing_back_from_seach;
    private LinearLayoutManager recyclerLayoutManager;
    private MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter;
    private MarketingUserDraftsOrderAdapterNew draftsOrderAdapter;
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;
    private MarketingUserFavouritesOrderAdapterNew favouritesOrderAdapter;
    private View layout_filter_top_view, layout_ongoing_serach_inside_view, layout_ongoing_filter_top_view, layout_ongoing_filter, layout_serach_inside_view;
    private ImageView img_ongoing_filter, img_dispatched_filter, up_down_ongoing_view, up_down_dispatch;
    TextView textView_filter_all;
    TextView textView_filter_plant;
    TextView textView_filter_epod_done;
    TextView textView_filter_ex;
    TextView textView_filter_epod_pending;
    TextView textView_filter_f_o_r;
    TextView textView_filter_go_down;
    //ongoing tab
    TextView textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source;

    private BottomSheetDialog bottomSheetDialog;
    private TextWatcher onGoingTextWatcher;
    private GetOngoingOrdersByUserIdQuery.GetOngoingOrdersByUserId getOngoingOrdersByUserId;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private View layout_progress;
    private ImageView ivProgress;
    ProgressBar progressBar;
    private boolean isViewShown = false;
    private String option = null;
    /**
     * Sorting starts by date, and searching starts with the "all" flag and turned off.
     */
    private String sortBy = "date";
    private GetOngoingOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    /**
     * SimpleDateFormat keeps internal state while parsing. Every date comparator here shares this
     * one instance, so sorts that use it must not run on more than one thread at a time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    /**
     * Paging starts at PAGE_START, which is 0. The page counters begin there and TOTAL_PAGES stays
     * 0 until it is set.
     */
    private int pageNumber = PAGE_START;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    private int callSource;
    private String selectedSerachFlag = "all";
    private boolean isSerachEnable = false;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    private boolean isDispatchInsideSerachFilterViewVisible = false;

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        // The controls are prepared again from the same arguments each time the fragment becomes
        // visible, not once at creation.
        prepareControls(getArguments());
    }

    /**
     * The arguments are kept in a Bundle rather than in constructor fields, so position,
     * availableData and callsource survive when the system recreates the fragment.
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
        // The activity and the three listener fields are set only when the host is a
        // MarketingUserContainerActivity. With any other host they stay null.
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
        // The layout is inflated without attaching it to the container, as Fragment.onCreateView
        // requires. The fragment manager adds the returned view itself.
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
            if (firstObj != null && !TextUtils.isEmpty(firstObj.orderIdSAP()) &&
                    secondObj != null && !TextUtils.isEmpty(secondObj.orderIdSAP())) {
                // Both ids are parsed as numbers and compared in reverse, so "1002" sorts ahead of
                // "998" even though it is lower as text. If either id is missing or empty, the
                // pair compares equal and keeps its place in the list.
                compare = (Long.valueOf(secondObj.orderIdSAP()).compareTo(Long.valueOf(firstObj.orderIdSAP())));
            }
        } catch (Exception e) {
            // A non-numeric id fails in Long.valueOf and is caught here. That pair is then treated
            // as equal rather than stopping the sort.
            MyLog.showLogE("error", e.getMessage());
        }
        return compare;
    };

    // Ascending by total quantity of all order details
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderQuantitySort = (firstObj, secondObj) -> {
        // Each order's quantities are summed into a double. For example, details of 2.5 and 3 give
        // 5.5, and that order sorts after one totalling 4.
        double firstObjQuantityCount = 0;
        double secondObjQuantityCount = 0;
        // A null order, or one with no detail list, counts as zero and so sorts ahead of every
        // order with a positive total.
        if (firstObj != null && firstObj.orderDetails() != null) {
            for (int quantityIndex = 0; quantityIndex < firstObj.orderDetails().size(); quantityIndex++) {
                // Each detail's quantity() is added as it is returned, with no check on the value.
                firstObjQuantityCount = firstObjQuantityCount + firstObj.orderDetails().get(quantityIndex).quantity();
            }
        }

        if (secondObj != null && secondObj.orderDetails() != null) {
            for (int quantityIndex = 0; quantityIndex < secondObj.orderDetails().size(); quantityIndex++) {
                secondObjQuantityCount = secondObjQuantityCount + secondObj.orderDetails().get(quantityIndex).quantity();
            }
        }

        // These logs run on every comparison, so a sort of n orders writes roughly n log n pairs
        // of lines.
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        // Double.compareTo gives a total order, so equal sums return 0 and the two orders keep
        // their relative position.
        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
    // Newest placed order first
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderDateSort = (firstObj, secondObj) -> {
        int compare = 0;
        try {
            // The comparison needs both orders, their status details and both placed dates. If any
            // of these is null, the result stays 0 and the pair is left as it is.
            if (dateFormat != null && firstObj != null && firstObj.orderStatusDetails() != null && firstObj.orderStatusDetails().orderPlacedDate() != null && secondObj != null && secondObj.orderStatusDetails() != null && secondObj.orderStatusDetails().orderPlacedDate() != null) {
                // The dates must match the shared pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ, with a
                // numeric zone offset such as +0530. Text in any other form throws, and the pair
                // is treated as equal.
                Date date1 = dateFormat.parse(firstObj.orderStatusDetails().orderPlacedDate());
                Date date2 = dateFormat.parse(secondObj.orderStatusDetails().orderPlacedDate());
                // The second order's date is compared against the first's, which puts later dates
                // before earlier ones.
                compare = date2.compareTo(date1);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        return compare;
    };

    /**
     * This works like the ongoing quantity sort: totals ascend, and a missing order or detail list
     * counts as zero.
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
     * Dispatched orders are sorted by placed date, newest first. A missing or unparseable date
     * leaves the pair equal.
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
     * This sort compares orderPlacedDate, newest first. It uses the same null checks and parse
     * handling as the other date sorts.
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

}
