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

/**
 * Fragment showing one tab of the order list (ongoing, dispatched, drafts or favourites).
 */
public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener, DispatchedOrderAdapterNew.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    /**
     * Call-source codes passed through getInstance to choose the tab's data set. The values 10 to
     * 13 must stay distinct from each other.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    private static final String TAGG = OrderListTabsFragment.class.getName();

    private boolean isViewShown = false;
    public ContainerActivity activity;
    private ConstraintLayout lnrSearch;
    private String option = null;
    private String orderId;
    private String diNo;
    /**
     * Starts as a single space, not empty, so a caller testing for an empty string will not treat
     * it as unset.
     */
    private String dispatchSource = " ";
    private boolean isRatingHighChange = false;

    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    private GetOngoingOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private GetOngoingOrdersByUserIdQuery.GetOngoingOrdersByUserId getOngoingOrdersByUserId;
    private AWSAppSyncClient mAWSAppSyncClient;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;
    private OnGoingOrderAdapterNew onGoingOrderAdapter;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;


    private OnGoingOrderAdapterNew.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private DispatchedOrderAdapterNew.DispatchedListener dispatchedListener;
    private BottomSheetDialog bottomSheetDialog;



    private SimpleRatingBar dispatchRating;
    private EditText edtSearch;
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
    private RelativeLayout ePodFeedbackView;
    private EditText editText_ongoing_search;
    private EditText editTextDispatchSearch;
    private ImageView imageView_ongoing_back_from_seach;
    private String sortBy = "date";


    private AppSharedPreferences preferences;
    /**
     * Parse pattern for server timestamps; Z expects a numeric offset such as +0530.
     * SimpleDateFormat is not thread-safe, so the date comparators sharing it should run on one
     * thread only.
     */
    private SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

    private TextWatcher onGoingTextWatcher;
    private boolean isDispatchInsideSerachFilterViewVisible;
    ProgressBar progressBar;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;

    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;

    // Index from which pagination should start (0 is 1st page in our case)
    private static final int PAGE_START = 0;
    /**
     * Page counters start at PAGE_START (0), the index of the first page.
     */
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
     * Search filter key; it starts as "all", so no filter is applied until the user picks one.
     */
    private String selectedSerachFlag = "all";
    private boolean isSerachEnable = false;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    private View view;
    private ImageView ivProgress;
    private View layout_progress;
    private int callSource;


    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        // Controls are rebuilt from the arguments every time the tab becomes visible, not once at
        // view creation, so this runs again on each revisit of the tab.
        prepareControls(getArguments());

    }


    /*
     * Returns a new instance holding the position, data and call source as arguments.
     */
    public static Fragment getInstance(int position, String data, int callSource) {
        // Arguments go in a Bundle rather than constructor parameters so the system can restore
        // them when it re-creates the fragment. The keys written here must match the ones read
        // back from getArguments().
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
        // The listener fields are set only when the host is a ContainerActivity. Under any other
        // host they stay null, and so does activity.
        if (activity instanceof ContainerActivity) {
            // getActivity() is used rather than the passed context, but both refer to the same
            // host, which the instanceof check above has already confirmed.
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

        // Ascending total quantity: the lighter order sorts first. Example: lines of 10 and 5
        // (total 15) sort before a single line of 20. A null order or null detail list counts as
        // 0, so it sorts ahead of any order with positive quantity.
        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
    public Comparator<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onDispatchedOrderDateSort = (GetDispatchedOrdersByUserIdNewQuery.OrderVoList firstObj, GetDispatchedOrdersByUserIdNewQuery.OrderVoList secondObj) -> {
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
    public Comparator<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderIdSort = (GetOngoingOrdersByUserIdQuery.OrderVoList firstObj, GetOngoingOrdersByUserIdQuery.OrderVoList secondObj) -> {
        try {
            // An empty or null id on either side skips the comparison and falls through to 0,
            // leaving that pair unordered.
            if(firstObj != null && !TextUtils.isEmpty(firstObj.orderIdSAP())
                    && secondObj != null && !TextUtils.isEmpty(secondObj.orderIdSAP()))
            return Long.valueOf(secondObj.orderIdSAP()).compareTo(Long.valueOf(firstObj.orderIdSAP()));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return 0;
    };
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

        // Same ascending-by-summed-quantity rule as the dispatched comparator; a null order or
        // null details adds nothing, so it ranks as quantity 0.
        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };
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

}
