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

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements
        OnGoingOrderAdapterNewRmcMarketing.ClickListener,
        MarketingDispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = MarketingOrderListTabsRmcFragment.class.getName();

    private View view;
    private AppSharedPreferences preferences;
    /**
     * These values tell the tabs apart when passed as callSource to getInstance; each must stay
     * distinct.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    private OnGoingOrderAdapterNewRmcMarketing onGoingOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private View layout_progress;
    ProgressBar progressBar;
    private ImageView ivProgress;
    private View layout_serach_inside_view, layout_ongoing_serach_inside_view, layout_filter_top_view, layout_ongoing_filter_top_view, layout_ongoing_filter;
    private ImageView up_down_ongoing_view, up_down_dispatch;
    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private ImageView imageView_back_from_seach, imageView_ongoing_back_from_seach;
    private ImageView img_ongoing_filter, img_dispatched_filter;
    private ImageView imgSearchGo;
    private ConstraintLayout lnrSearch;
    private OnGoingOrderAdapterNewRmcMarketing.ClickListener listener;
    private FavouritesOrderAdapterNew.FavouritesOrderListener adapterListener;
    private MarketingDispatchedOrderAdapterNewRmc.DispatchedListener dispatchedListener;
    private EditText edtSearch, editText_ongoing_search, editTextDispatchSearch;
    private TextWatcher onGoingTextWatcher;

public MarketingUserContainerActivity activity;

    private TextView textView_no_data;
    private RecyclerView recOrderList;

    private LinearLayoutManager recyclerLayoutManager;

    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private static final int PAGE_START = 0;

    private boolean isRatingHighChange = false;
    private boolean isViewShown = false;
    private String diNo, orderId;

    private FeedbackOptionModelRMC feedbackOptionModelRMC;
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists;
    private RelativeLayout ePodFeedbackView;

    private BottomSheetDialog bottomSheetDialog;
    private SimpleRatingBar dispatchRating;
    private SendFeedBackForOrderMutation sendFeedBackForOrderMutation;

    private AWSAppSyncClient mAWSAppSyncClient;
    private GetRmcOrdersByUserIdQuery getDispatchedOrdersByUserIdQuery,getOngoingOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId getDispatchedOrdersByUserId,getOngoingOrdersByUserId;

    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;

    private int callSource;

    private String option = null;
    private String dispatchSource = " ";
    private String sortBy = "date";
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * The format is shared by every date comparator below, so changing its pattern changes how all
     * of them parse.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

    private int pageNumber = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    /**
     * Search starts with the "all RMC" flag selected and the search turned off.
     */
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    private boolean isSerachEnable = false;


    private boolean isOngoingFilterViewVisible=false,isDispatchFilterViewVisible=false;
    TextView textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;
    TextView textView_filter_all,textView_filter_plant,textView_filter_go_down,textView_filter_f_o_r,textView_filter_ex,textView_filter_epod_pending,textView_filter_epod_done;

    String sapCode="";

    /**
     * This reloads the controls from the arguments every time the tab becomes visible, not once
     * per view, so prepareControls must tolerate being called repeatedly.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG,"onFragmentVisible");
        prepareControls(getArguments());

    }



    /**
     * availableFor is stored under "position" and callSource under "callsource". These keys must
     * match the ones read back from getArguments(). callSource is expected to be one of the
     * ORDER_LIST_*_CALLSOURCE values.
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

    @Override
    public void onAttach(Context activity1) {
        super.onAttach(activity1);
        MyLog.showLogE(TAGG,"onAttach");
        // The activity and the self-listeners are set only when the host is a
        // MarketingUserContainerActivity. Under any other host they stay null.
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
     * Ascending by the sum of quantity() over all orderDetails, so the smallest total comes first.
     * Example: lines 2.5 + 1.5 = 4.0 sort ahead of a single line of 6.0. A null order or null
     * detail list counts as 0. A null entry inside the list is not guarded and throws during the
     * sort.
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

        // These logs run on every comparison, so sorting n orders writes about 2·n·log n lines.
        MyLog.showLogE(TAGG, "firstObjQuantityCount=" + firstObjQuantityCount);
        MyLog.showLogE(TAGG, "secondObjQuantityCount=" + secondObjQuantityCount);

        return Double.valueOf(firstObjQuantityCount).compareTo(Double.valueOf(secondObjQuantityCount));
    };



    //Sort comparator list for dispatached order for order creation date
    public Comparator<GetRmcOrdersByUserIdQuery.OrderVoList> onDispatchedOrderDateSort = (o1, o2) -> {
        // Newest first: o2's date is parsed as the left operand, so a later placed date sorts
        // ahead. Example: o1 placed on the 1st and o2 on the 5th gives a negative result, so o2
        // comes first. If either order or any part of its date chain is null, or parsing throws,
        // the pair compares as equal (0). Such orders then keep no fixed place against dated ones,
        // which can break the transitivity a sort expects.
        try {
            if (dateFormat != null && o1 != null && o1.orderStatusDetails() != null && o1.orderStatusDetails().orderPlacedDate() != null &&

                    o2!= null && o2.orderStatusDetails() != null && o2.orderStatusDetails().orderPlacedDate() != null) {
                // The shared SimpleDateFormat is not thread-safe, so these comparators must only
                // run on one thread at a time. The pattern needs a numeric zone offset after the
                // milliseconds, such as "+0530"; a date without one fails to parse and the pair
                // falls back to 0.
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

}
