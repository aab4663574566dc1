/*
 * Shows one of four order lists (ongoing, dispatched, drafts or favourites) in a single
 * RecyclerView, picked by the "callsource" argument. Each list is fetched with Retrofit and bound
 * to its own adapter. Nothing is set up in onCreateView beyond the row-click listeners.
 * prepareControls, run from onFragmentVisible, resets the paging and filter state, looks up the
 * views, wires the search box and toggles, and starts the fetch for the chosen list. Adapter
 * callbacks lead back here to mark favourites, to confirm and delete drafts or favourites (then
 * reload), and to edit an order. Editing may clear the server cart before opening
 * BpdAddtoCartActivity with a request code, and onActivityResult reloads the matching list on
 * RESULT_OK.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.BPDDispatchedAdapterNew;
import com.ralsazo.oua.adapters.bpddevelopment.BPDOngoingAdapterNew;
import com.ralsazo.oua.adapters.bpddevelopment.BpdDraftAdaper;
import com.ralsazo.oua.adapters.bpddevelopment.BpdFavouriteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdFavOrder;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteOrderBpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fragment acts as the click listener for the sort, expand and filter views wired in
 * prepareControls. It also implements the draft and favourite adapters' delete callbacks, so a
 * row's delete action comes back here for confirmation before any request is sent.
 */
public class OrderListTabsBPDFragmentV2New extends UtclBaseFragment implements
        View.OnClickListener,BpdDraftAdaper.ItemDeleteCallback,BpdFavouriteAdapter.ItemDeleteCallbackFav {
    /**
     * Set in onAttach only when the host is ContainerActivity or MarketingUserContainerActivity;
     * for any other host it stays null. prepareControls, the loaders and every network method read
     * it, so those paths expect one of these two hosts.
     */
    public AppCompatActivity activity;

    private boolean isViewShown = false;
    private boolean isRatingHighChange = false;

    /**
     * Log tag passed to MyLog in the lifecycle and helper methods below.
     */
    private static final String TAGG = OrderListTabsBPDFragmentV2New.class.getName();
    /**
     * Page index that marks the first page; showLoader and hideLoader act only while currentPage
     * equals it.
     */
    private static final int PAGE_START = 0;
    /**
     * The four callsource values go to getInstance as orderListCallSource, and prepareControls
     * switches on them to choose which list to fetch. They are separate from the
     * ONGOING..FAVORITES request codes further down, which start at 1.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    /**
     * Copy of the "callsource" argument, saved in prepareControls so the sort sheet's listener can
     * tell which tab it belongs to.
     */
    private int callSource;
    /**
     * Sort key chosen in the sort sheet; it holds one of "date", "Qty" or "OrderID", and starts as
     * "date".
     */
    private String sortBy = "date";
    private String invoiceNumber = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private BottomSheetDialog bottomSheetDialog;
    private int pageNumber = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * Only currentPage is read by other methods (showLoader and hideLoader). prepareControls
     * resets all five paging fields to their start values each time it runs.
     */
    private int currentPage = PAGE_START;
    private TextView textView_no_data;
    TextView textView_ongoing_filter_all, textView_ongoing_filter_primay_source,
            textView_ongoing_filter_secondary_source;
    private ImageView imgSearchGo, img_ongoing_filter, up_down_ongoing_view;
    private EditText editText_ongoing_search;
    private View layout_filter_top_view, layout_progress,layout_ongoing_filter,layout_ongoing_filter_top_view;
    private ImageView ivProgress,imageView_back_from_seach, img_dispatched_filter, up_down_dispatch;private TextView productNameTextView;
    private ImageView imageView_ongoing_back_from_seach;
    private String orderRef;
    private LinearLayoutManager recyclerLayoutManager;
    private RecyclerView recOrderList;
    private View view, layout_serach_inside_view,layout_ongoing_serach_inside_view;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Search scope handed to callOngoingOrders from the sort sheet; prepareControls resets it to
     * "all".
     */
    private String selectedSerachFlag = "all";
    /**
     * Set to true when either search row is expanded in onClick; prepareControls resets it to
     * false.
     */
    private boolean isSerachEnable = false;
    private ConstraintLayout lnrSearch;
    private EditText edtSearch;private ImageView imgCancel;
    private AppSharedPreferences preferences;
    private BPDOngoingAdapterNew.OngoingItemClickListner ongoingItemClickListner;
    private BPDDispatchedAdapterNew.DispatchedItemClickListner dispatchedItemClickListner;
    /**
     * Expand state of the ongoing and dispatched search rows. true means the inner search row is
     * showing and the arrow is the down arrow; onClick flips them, and prepareControls resets both
     * to false.
     */
    private boolean isOngoingFilterViewVisible = false, isDispatchFilterViewVisible = false;
    private EditText editTextDispatchSearch;
    private RadioGroupPlus radGrpSortNewOrders;
    private Button btnBack,btnConfirm;
    TextView textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down, textView_filter_plant;
    /**
     * One adapter field per tab. Each is replaced by a new instance on every successful load of
     * its list, and the search TextWatcher filters whichever of the four are non-null.
     */
    private BPDDispatchedAdapterNew bpdDispatchedAdapterNew;
    private BPDOngoingAdapterNew onGoingOrderAdapter;
    /**
     * Public, unlike the two adapters above.
     */
    public BpdDraftAdaper bpdDraftAdaper;
    public BpdFavouriteAdapter bpdFavouriteAdapter;
    private BottomSheetDialog dialog;
    private TextWatcher onGoingTextWatcher;
    ProgressBar progressBar;
    private SimpleRatingBar dispatchRating;
    private String bpdCode;
    private RelativeLayout ePodFeedbackView;
    /**
     * Request codes for startActivityForResult. onActivityResult maps each one back to the reload
     * of its list, e.g. DRAFTS (3) refetches drafts.
     */
    private static final int ONGOING = 1;
    private static final int DISPATCHED = 2;
    private static final int DRAFTS = 3;
    private static final int FAVORITES = 4;
    private BpdDraftAdaper.ItemDeleteCallback itemDeleteCallback;

    /**
     * Called when the base fragment reports this fragment as visible. It runs the full setup
     * again, so paging, search flags and expand toggles go back to their defaults and the current
     * list is fetched again.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");

        // getArguments() is the Bundle built in getInstance, holding "position", "availableData"
        // and "callsource".
        prepareControls(this.getArguments());
    }

    /**
     * availableData is stored as a String, and prepareControls reads it with Boolean.parseBoolean,
     * so only "true" in any letter case counts as true; "yes" or null read as false.
     */
    public static Fragment getInstance(int position, String availableData, int orderListCallSource) {
        OrderListTabsBPDFragmentV2New f = new OrderListTabsBPDFragmentV2New();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", availableData);
        args.putInt("callsource", orderListCallSource);
        f.setArguments(args);
        return f;
    }

    /**
     * The instanceof checks run on the context parameter, but the value cast and stored is
     * getActivity(). A host of any other type leaves activity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        MyLog.showLogE(TAGG, "onAttach");

        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) this.getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) this.getActivity();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG, "onViewCreated");
    }


    /**
     * Only inflates the layout into the view field and builds the two row-click listeners. All
     * view lookups happen later in prepareControls through this view field, so prepareControls has
     * to run after onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders_orderlist, container, false);
        MyLog.showLogE(TAGG, "onCreateView");
        // These listeners are handed to the ongoing and dispatched adapters when a list loads. A
        // row tap sends its DraftDataList to the matching detail-opening method, which uses only
        // the item's request id.
        ongoingItemClickListner = new BPDOngoingAdapterNew.OngoingItemClickListner() {
            @Override
            public void click(DraftDataList moderNew) {
                callOngoingBPDOrderDetailFragment(moderNew);
            }
        };
        dispatchedItemClickListner=new BPDDispatchedAdapterNew.DispatchedItemClickListner() {
            @Override
            public void click(DraftDataList moderNew) {
                callDispatchedBPDORderDetailFragment(moderNew);
            }
        };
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

    /**
     * Resets state, fetches the views from the inflated layout, wires the listeners, and starts
     * the fetch chosen by the "callsource" argument. It runs again on every visibility, so the
     * listeners and the search TextWatcher are attached anew each time. data may be null, in which
     * case no list is fetched.
     */
    public void prepareControls(Bundle data) {
        // A new preferences wrapper is made on each call from the current activity. The later
        // network calls read the access token and member code from it.
        preferences = new AppSharedPreferences(this.activity);
        pageNumber = 0;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        isSerachEnable = false;
        selectedSerachFlag = "all";
        isDispatchFilterViewVisible = false;
        isOngoingFilterViewVisible = false;
        // relShare is a view in the host activity's layout, not this fragment's, so this screen
        // hides it in the host.
        if (this.activity != null) {
            this.activity.findViewById(R.id.relShare).setVisibility(View.GONE);
        }
            if (this.activity != null) {
                // The user role stored in preferences decides which container class the activity
                // is cast to. The marketing role goes to MarketingUserContainerActivity, anything
                // else to ContainerActivity, so the stored role has to match the host type set in
                // onAttach. Either branch clears the order-detail flags, sets the rating to 0 and
                // shows the member-code dropdown.
                if (preferences.getUserRole().equalsIgnoreCase(this.activity.getResources().getString(R.string.role_marketing))) {
                    ((MarketingUserContainerActivity) this.activity).setOrderDetailDataChanged(false);
                    ((MarketingUserContainerActivity) this.activity).setOrderDetailDeffer(false);
                    ((MarketingUserContainerActivity) this.activity).setOrderDetailEpod(false);
                    ((MarketingUserContainerActivity) this.activity).setOrderRating(0);
                    if (this.activity != null) {
                        ((MarketingUserContainerActivity) this.activity).showDropdownMemberCodeHeader(true);
                    }
                } else {
                    ((ContainerActivity) this.activity).setOrderDetailDataChanged(false);
                    ((ContainerActivity) this.activity).setOrderDetailDeffer(false);
                    ((ContainerActivity) this.activity).setOrderDetailEpod(false);
                    ((ContainerActivity) this.activity).setOrderRating(0);
                    if (this.activity != null) {
                        ((ContainerActivity) this.activity).showDropdownMemberCodeHeader(true);
                    }
                }
            }
            // Clears any blocking loader and soft keyboard still showing from the previous screen
            // before this list is built.
            AppConstants.dismissLoader(this.activity);
            AppConstants.hideKeyboard(this.activity);

            // Inline progress overlay in this fragment's layout, separate from the AppConstants
            // loader. Only showLoader and hideLoader, used by the two delete flows, change its
            // visibility.
            layout_progress = view.findViewById(R.id.layout_progress_view);
            layout_progress.setVisibility(View.GONE);
            ivProgress = view.findViewById(R.id.ivProgress);
            // Glide loads the loader drawable into the overlay's image, so it can animate when the
            // overlay is shown.
            Glide.with(this.activity).load(R.drawable.utcl_loader).into(ivProgress);

            textView_no_data = view.findViewById(R.id.textView_no_data);
            textView_no_data.setVisibility(View.GONE);
            imgSearchGo = view.findViewById(R.id.imgSearchGo);
            layout_ongoing_serach_inside_view=view.findViewById(R.id.layout_ongoing_serach_inside_view);
            layout_ongoing_filter=view.findViewById(R.id.layout_ongoing_filter);
            layout_ongoing_filter_top_view=view.findViewById(R.id.layout_ongoing_filter_top_view);
            up_down_ongoing_view = view.findViewById(R.id.up_down_ongoing_view);
            up_down_ongoing_view.setOnClickListener(this);
            img_ongoing_filter = view.findViewById(R.id.img_ongoing_filter);
            img_ongoing_filter.setOnClickListener(this);
            textView_ongoing_filter_all=view.findViewById(R.id.textView_ongoing_filter_all);
            textView_ongoing_filter_all.setOnClickListener(this);

            textView_ongoing_filter_primay_source=view.findViewById(R.id.textView_ongoing_filter_primay_source);
            textView_ongoing_filter_primay_source.setOnClickListener(this);

            textView_ongoing_filter_secondary_source=view.findViewById(R.id.textView_ongoing_filter_secondary_source);
            textView_ongoing_filter_secondary_source.setOnClickListener(this);

            editText_ongoing_search=view.findViewById(R.id.editText_ongoing_search);

            // onTextChanged runs on every change, including the programmatic clear in
            // resetOngoingSearch. It pushes the whole current text to each non-null adapter's
            // Filter, and matching is left to each adapter.
            editText_ongoing_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // filter whichever list is currently loaded
                    String query=s.toString();
                    if (bpdDraftAdaper!=null){
                        bpdDraftAdaper.getFilter().filter(query);
                    }if (onGoingOrderAdapter!=null){
                        onGoingOrderAdapter.getFilter().filter(query);
                    }if (bpdDispatchedAdapterNew!=null){
                        bpdDispatchedAdapterNew.getFilter().filter(query);
                    }if (bpdFavouriteAdapter!=null){
                        bpdFavouriteAdapter.getFilter().filter(query);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // dispatch
            layout_serach_inside_view=view.findViewById(R.id.layout_serach_inside_view);
            // Views for the dispatched tab's collapsible search row and its arrow toggle; the
            // arrow is handled in onClick.
            layout_filter_top_view=view.findViewById(R.id.layout_filter_top_view);
            up_down_dispatch = view.findViewById(R.id.up_down_dispatch);
            up_down_dispatch.setOnClickListener(this);
            img_dispatched_filter = view.findViewById(R.id.img_dispatched_filter);
            img_dispatched_filter.setOnClickListener(this);
            // Each dispatched filter label is registered with this fragment as its click listener,
            // the same as the ongoing filter labels above.
            textView_filter_all=view.findViewById(R.id.textView_filter_all);
            textView_filter_all.setOnClickListener(this);
            textView_filter_epod_done=view.findViewById(R.id.textView_filter_epod_done);
            textView_filter_epod_done.setOnClickListener(this);
            textView_filter_epod_pending=view.findViewById(R.id.textView_filter_epod_pending);
            textView_filter_epod_pending.setOnClickListener(this);
            textView_filter_ex=view.findViewById(R.id.textView_filter_ex);
            textView_filter_ex.setOnClickListener(this);
            textView_filter_f_o_r=view.findViewById(R.id.textView_filter_f_o_r);
            textView_filter_f_o_r.setOnClickListener(this);
            textView_filter_go_down=view.findViewById(R.id.textView_filter_go_down);
            textView_filter_go_down.setOnClickListener(this);
            textView_filter_plant=view.findViewById(R.id.textView_filter_plant);
            textView_filter_plant.setOnClickListener(this);
            editTextDispatchSearch=view.findViewById(R.id.editTextDispatchSearch);




            lnrSearch = view.findViewById(R.id.lnrSearch);
            edtSearch = view.findViewById(R.id.edtSearch);
            // Default vertical layout manager for every tab; only the ongoing case below swaps in
            // a new one.
            recyclerLayoutManager = new LinearLayoutManager(this.activity);
            recOrderList = view.findViewById(R.id.recOrderList);
            recOrderList.setLayoutManager(recyclerLayoutManager);

            // The AppSync client is created once per fragment instance and kept across later
            // prepareControls runs, because of the null check.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
            }

            if (data != null) {
                if (data.containsKey("position")) {
                    int position = data.getInt("position");
                }
                if (data.containsKey("availableData")) {
                    boolean availableData = Boolean.parseBoolean(data.getString("availableData"));
                }
                // Only the ongoing case sets up filter views, a layout manager, an item animator
                // and an analytics event. The other three cases only start their fetch. An unknown
                // value matches no case, so nothing is fetched.
                if (data.containsKey("callsource")) {
                    MyLog.showLogD("OrderListTabsBPDFragmentV2", "prepareControls() returned: " + data.getInt("callsource"));
                    // Stored before the switch so the sort sheet can compare against it later.
                    callSource = data.getInt("callsource");
                    switch (data.getInt("callsource")) {
                        case ORDER_LIST_ONGOING_CALLSOURCE:
                            // The ongoing tab starts with its filter header showing and both
                            // search rows, ongoing and dispatched, hidden.
                            layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                            layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                            layout_filter_top_view.setVisibility(View.GONE);
                            layout_serach_inside_view.setVisibility(View.GONE);
                            // The fetch is enqueued and returns at once, so the layout manager and
                            // animator set on the next lines are in place before the response
                            // installs the adapter.
                            getOngoingListBPDData();
                            LinearLayoutManager llm = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                            recOrderList.setLayoutManager(llm);
                            recOrderList.setItemAnimator(new DefaultItemAnimator());
                            // The event text comes from a string resource and goes to
                            // FirebaseEventLogService through AnalyticsLog.
                            AnalyticsLog(this.activity.getResources().getString(R.string.log_orderList_ongoing));
                            break;
                        case ORDER_LIST_DISPATCHED_CALLSOURCE:
                            getDispatchedBPDData();
                            break;
                        case ORDER_LIST_DRAFTS_CALLSOURCE:
                            getDraftBPDData();
                            break;
                        case ORDER_LIST_FAVOURITES_CALLSOURCE:
                            getFavBPDData();
                            break;
                    }
                }
            }
        }

    private void callOngoingOrders(boolean flag, String searchFlag, String mSortBy) {
        if (AppConstants.dashboardFlag != null && AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck")) {
        } else if (AppConstants.dashboardFlag != null && AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {
        }
    }
/**
 * Shows the "no data" label only when itemCount is 0 and hides it otherwise. Callers pass 0 for
 * both a null and an empty result, e.g. an empty dispatched list gives itemCount 0 and the label
 * appears. It overloads the EditText version further down.
 */
private void updateText(int itemCount) {
    MyLog.showLogE(TAGG, "itemCount=" + itemCount);
    if (itemCount == 0 ) {
        textView_no_data.setVisibility(View.VISIBLE);
    } else {
        textView_no_data.setVisibility(View.GONE);
    }
}
    /**
     * Returns at once unless currentPage is PAGE_START (0), so on any later page the overlay is
     * left as it is. The change is posted with runOnUiThread, and any exception, e.g. from a null
     * activity, is only logged.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START) return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Same page gate as hideLoader, but with no try/catch, so it needs a non-null activity.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra of a started-service
     * Intent. Any exception from building or starting it is logged and swallowed, so setup goes
     * on.
     */
    private void AnalyticsLog(String msg) {
        try {
            Intent intent = new Intent(this.activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", msg);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ongoing_filter:
                // Clearing the search text first fires the TextWatcher with an empty query, so
                // every loaded adapter is filtered with "" before the sort sheet opens.
                resetOngoingSearch();
                // A new sheet and layout are created on each click, and the bottomSheetDialog
                // field is overwritten with the newest one.
                final View view1 = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view1);
                bottomSheetDialog.show();
                // This local variable hides the radGrpSortNewOrders field; the listener is
                // attached to the group in the sheet just shown.
                RadioGroupPlus radGrpSortNewOrders = (RadioGroupPlus) bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroup, int i) {
                        // Every choice resets currentPage to PAGE_START and records sortBy as
                        // "date", "Qty" or "OrderID". The date and quantity choices call
                        // callOngoingOrders only when callSource is ORDER_LIST_ONGOING_CALLSOURCE,
                        // while the order-ID choice calls it whatever the tab.
                        switch (i) {
                            case R.id.radDateSort:
                                currentPage = PAGE_START;
                                sortBy = "date";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            case R.id.radQuantitySort:
                                currentPage = PAGE_START;
                                sortBy = "Qty";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            case R.id.radOrderIdSort:
                                currentPage = PAGE_START;
                                sortBy = "OrderID";
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;
                        }

                        // Closes the sheet 350 ms after a choice, so the new check shows first.
                        // isShowing is checked again inside the runnable because the sheet may be
                        // closed by the user during the delay.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            new Handler().postDelayed(() -> {
                                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                                    bottomSheetDialog.dismiss();
                                }
                            }, 350);
                        }
                    }
                });
                break;
            // Toggles the dispatched search row. Collapsing shows the up arrow, hides the row and
            // clears the flag. Expanding shows the down arrow, shows the row, and sets both the
            // flag and isSerachEnable. The filter header stays visible either way, and collapsing
            // leaves isSerachEnable as it was.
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
            // Same toggle for the ongoing tab, except that expanding also makes
            // layout_ongoing_filter visible and collapsing leaves it as it was.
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
     * Clears the box only when it holds text, so an already empty box does not cause an extra
     * round of adapter filtering.
     */
    private void resetOngoingSearch() {
        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG, "resetOngoingSearch");
            updateText(editText_ongoing_search, "");
        }
    }
    /**
     * Replacing the text fires the box's TextWatcher, so for the ongoing box, setting "" runs
     * every loaded adapter's filter with an empty query.
     */
    void updateText(EditText edit, String text) {
        boolean hasFocus = edit.hasFocus();
        if (hasFocus) {
            edit.clearFocus(); // avoid cursor changes
        }
        edit.setText(text); // set new text
        if (hasFocus) {
            edit.requestFocus(); // restore focus and avoid cursor changes
        }
    }
    /**
     * requestCode is the constant passed to startActivityForResult. Only RESULT_OK reloads, e.g.
     * OK from an edit started with FAVORITES (4) calls getFavBPDData. RESULT_CANCELED, other
     * result codes and unknown request codes leave the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case DRAFTS:
                        getDraftBPDData();
                        break;
                    case FAVORITES:
                        getFavBPDData();
                        break;
                    case ONGOING:// Ongoing
                        getOngoingListBPDData();
                        break;
                    case DISPATCHED:// Dispatched
                        getDispatchedBPDData();
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }
    /**
     * Asks getOngoingDispatchOrderList for status "Dispatched", sending a "Bearer " token and the
     * member code from preferences. With no connection it returns without a toast, and synchronous
     * exceptions are caught below and only dismiss the loader.
     */
    private void getDispatchedBPDData() {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                String orderStatus ="Dispatched";
                Call<List<DraftDataList>> call = retService1.getOngoingDispatchOrderList(userToken,memberCode,orderStatus);
                call.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {
                        // The loader is dismissed first, before the status code is looked at, so a
                        // non-200 reply also clears it.
                        AppConstants.dismissLoader(OrderListTabsBPDFragmentV2New.this.activity);
                        // Only status 200 is handled; any other code leaves the current list and
                        // empty label as they were.
                        if (response.code() == 200) {
                            {
                                try {
                                    if (!response.isSuccessful()) {
                                        String errorResponse = "";
                                        if (response.errorBody() != null) {
                                            errorResponse = response.errorBody().string();
                                        }
                                    } else {
                                        List<DraftDataList> result = response.body();
                                        // A non-empty body gets a new dispatched adapter with the
                                        // row listener and a favourite callback that calls
                                        // markFavoriteOrderApi. A null or empty body hides the
                                        // list. Both cases then set the empty label from the size,
                                        // 0 for null.
                                        if (result != null && result.size() > 0) {
                                            recOrderList.setVisibility(View.VISIBLE);
                                            bpdDispatchedAdapterNew = new BPDDispatchedAdapterNew(getActivity(), result, dispatchedItemClickListner, new BPDDispatchedAdapterNew.FavoriteOrderCallbackdispatched() {
                                                @Override
                                                public void onMarkFavorite(String orderRefrence) {
                                                    markFavoriteOrderApi(orderRefrence);
                                                }
                                            });
                                            recOrderList.setAdapter(bpdDispatchedAdapterNew);
                                        } else {
                                            recOrderList.setVisibility(View.GONE);
                                        }
                                        updateText(result != null ? result.size() : 0);

                                    }

                                } catch (IOException e) {
                                    Log.e("exception",e.getMessage());
                                    e.printStackTrace();
                                    AppConstants.dismissLoader(OrderListTabsBPDFragmentV2New.this.activity);
                                } finally {
                                    AppConstants.dismissLoader(OrderListTabsBPDFragmentV2New.this.activity);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<List<DraftDataList>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("exception",e.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Same flow as getDispatchedBPDData with status "ONGOING". Rows open the ongoing detail screen
     * through ongoingItemClickListner, and the favourite star calls markFavoriteOrderApi.
     */
    private void getOngoingListBPDData() {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                String orderStatus ="ONGOING";
                Call<List<DraftDataList>> call = retService1.getOngoingDispatchOrderList(userToken,memberCode,orderStatus);
                call.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {
                        AppConstants.dismissLoader(OrderListTabsBPDFragmentV2New.this.activity);
                        if (response.code() == 200) {
                            try {
                                if (!response.isSuccessful()) {
                                    String errorResponse = "";
                                    if (response.errorBody() != null) {
                                        errorResponse = response.errorBody().string();
                                    }
                                } else {
                                    List<DraftDataList> result = response.body();
                                    // Non-empty results replace onGoingOrderAdapter. A null or
                                    // empty result hides the list, and updateText then shows the
                                    // empty label.
                                    if (result != null && result.size() > 0) {
                                        recOrderList.setVisibility(View.VISIBLE);
                                        onGoingOrderAdapter =
                                                new BPDOngoingAdapterNew(getActivity(), result,
                                                        ongoingItemClickListner, new BPDOngoingAdapterNew.FavoriteOrderCallback() {
                                                    @Override
                                                    public void onMarkFavorite(String orderRefrence) {
                                                        markFavoriteOrderApi(orderRefrence);
                                                    }
                                                });
                                        recOrderList.setAdapter(onGoingOrderAdapter);
                                    } else {
                                        recOrderList.setVisibility(View.GONE);
                                    }
                                    updateText(result != null ? result.size() : 0);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                AppConstants.dismissLoader(activity);
                            }
                        }

                    }
                    @Override
                    public void onFailure(Call<List<DraftDataList>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
        }
    }
    /**
     * Sends the order reference as the request id to getMarkFavouriteOrder. A 200 reply whose body
     * has a non-null responseMessage shows that message as a toast; the list is not reloaded. With
     * no connection it shows the no_internet toast instead.
     */
    public void markFavoriteOrderApi(String orderReference) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String requestId = orderReference;
                Call<BpdFavOrder> call = retService1.getMarkFavouriteOrder(userToken, requestId);
                call.enqueue(new Callback<BpdFavOrder>() {
                    @Override
                    public void onResponse(Call<BpdFavOrder> call, Response<BpdFavOrder> response) {
                        // Any reply, whatever its code, clears the loader before the body is read.
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response != null && response.body() != null) {
                                String responseMessage = response.body().getResponseMessage();
                                if (responseMessage != null) {
                                    Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BpdFavOrder> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }

                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Calls getOngoingOrderList with isDraft true, isFavourite false and the selector string
     * "isDraft". Unlike the ongoing and dispatched loads, any non-null body, even an empty one,
     * gets a new draft adapter and a visible list, and the empty label is not changed here.
     */
    private void getDraftBPDData() {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                preferences.getAccessToken();
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                String isDraft ="isDraft";
                boolean isDraftss =true;
                boolean isFavouritess =false;
                Call<List<DraftDataList>> call = retService1.getOngoingOrderList(userToken,memberCode,isDraftss,isFavouritess,isDraft);
                call.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {
                        AppConstants.dismissLoader(OrderListTabsBPDFragmentV2New.this.activity);
                        if (response.code() == 200) {
                            try {
                                if (!response.isSuccessful()) {
                                    String errorResponse = "";
                                    if (response.errorBody() != null) {
                                        errorResponse = response.errorBody().string();
                                    }
                                } else {
                                    List<DraftDataList> result = response.body();
                                    if (result != null) {
                                        recOrderList.setVisibility(View.VISIBLE);
                                        // The fragment is passed for both callback parameters, so
                                        // the adapter's delete action reaches deleteDraftOrder
                                        // here.
                                        bpdDraftAdaper=new BpdDraftAdaper(activity,result,OrderListTabsBPDFragmentV2New.this,OrderListTabsBPDFragmentV2New.this);
                                        recOrderList.setAdapter(bpdDraftAdaper);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                AppConstants.dismissLoader(activity);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<List<DraftDataList>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
        }
    }
    /**
     * Mirror of getDraftBPDData with the flags swapped (isDraft false, isFavourite true) and the
     * selector "isFavourite". A non-null body replaces bpdFavouriteAdapter, whose delete action
     * reaches deleteFavOrder.
     */
    private void getFavBPDData() {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                String isDraft ="isFavourite";
                boolean isDraftss =false;
                boolean isFavouritess =true;
                Call<List<DraftDataList>> call = retService1.getOngoingOrderList(userToken,memberCode,isDraftss,isFavouritess,isDraft);
                call.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {
                        AppConstants.dismissLoader(OrderListTabsBPDFragmentV2New.this.activity);
                        if (response.code() == 200) {
                            try {
                                if (!response.isSuccessful()) {
                                    String errorResponse = "";
                                    if (response.errorBody() != null) {
                                        errorResponse = response.errorBody().string();
                                    }
                                } else {
                                    List<DraftDataList> result = response.body();
                                    if (result != null) {
                                        recOrderList.setVisibility(View.VISIBLE);
                                        bpdFavouriteAdapter=new BpdFavouriteAdapter(activity,result,OrderListTabsBPDFragmentV2New.this,OrderListTabsBPDFragmentV2New.this);
                                        recOrderList.setAdapter(bpdFavouriteAdapter);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                AppConstants.dismissLoader(activity);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<List<DraftDataList>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Deletes one draft by its request id through deleteDraftOrder, with draft true and favourite
     * false. It uses the inline overlay, which shows only while currentPage is PAGE_START. A 200
     * reply whose body has a non-null responseMessage shows a success toast and reloads drafts. A
     * non-200 reply, a null body or a transport failure shows failed_to_delete. A body with a null
     * message shows nothing.
     */
    private void deleteDraftApi(DraftDataList draftDataList,String  bpdReferenceCodeAA) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                String itemDeleteDraft = draftDataList.getRequestId();
                boolean draftSource = true;
                boolean sourceFav = false;
                Call<DeleteOrderBpd> call = retService1.deleteDraftOrder(userToken,memberCode,itemDeleteDraft,draftSource,sourceFav);
                call.enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBpd> call, Response<DeleteOrderBpd> response) {
                        hideLoader();
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null) {
                                    AppConstants.showToast(activity, "Order deleted successfully");
                                    // The reload builds a fresh draft adapter, so the deleted row
                                    // disappears through the new server list rather than by a
                                    // local removal.
                                    getDraftBPDData();
                                }
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<DeleteOrderBpd> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(this.activity, this.activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }
    /**
     * Adapter callback for a draft row's delete action. Nothing is sent until Done is pressed in
     * the confirmation dialog.
     */
    @Override
    public void deleteDraftOrder(com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList draftOrdersModel) {
        preferences.getMemberCode();
        draftOrdersModel.getOrderReference();
        showDeleteDraftOrderDialog(draftOrdersModel);
    }
    /**
     * Non-cancelable confirmation dialog naming the draft by its request id. Cancel only closes
     * it. Done closes it and then calls deleteDraftApi. The message TextView is stored in
     * productNameTextView, which the favourite dialog also reuses.
     */
    public  void showDeleteDraftOrderDialog(DraftDataList draftDataList) {
        Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_draft_order);
        dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        productNameTextView = dialogLogout.findViewById(R.id.messageTextview);
        productNameTextView.setText("Do you want to delete draft order "+draftDataList.getRequestId()+" ?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                deleteDraftApi(draftDataList,orderRef);
            }
        });

        dialogLogout.show();
    }
    /**
     * Uses the cart count stored in preferences. A count above 0, e.g. 3, opens the replace-cart
     * dialog, and Done clears the server cart and then opens the draft in the add-to-cart screen.
     * A count of 0 opens the screen straight away. A negative count does nothing.
     */
    public void showClearCartPopUp(DraftDataList datalist) {
        int numberOfItems= preferences.getCartCount();
        if (numberOfItems>0) {
            Dialog dialogLogout = new Dialog(getActivity());
            dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogout.setCancelable(false);
            dialogLogout.setContentView(R.layout.bpd_layout_editcart);
            dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
            Button btnDone = dialogLogout.findViewById(R.id.btnDone);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogLogout.dismiss();
                }
            });
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogLogout.dismiss();
                    // callClearCart only enqueues its request, so the add-to-cart screen is
                    // launched without waiting for the clear reply.
                    callClearCart();
                    callAddToCartFromDraftsEdit(datalist);
                }
            });
            // This later setCancelable(true) overrides the false set above, so back presses and
            // outside taps do close the dialog.
            dialogLogout.setCancelable(true);
            dialogLogout.setCanceledOnTouchOutside(true);
            if (!dialogLogout.isShowing()) {
                dialogLogout.show();
            }
        }else if (numberOfItems==0){
            callAddToCartFromDraftsEdit(datalist);
        }

    }
    /**
     * Same flow as showClearCartPopUp, but the Done and zero-count paths open the favourite order
     * through callAddToCartFromFavoritesEdit.
     */
    public void showClearCartPopUpforfav(DraftDataList draftOrderList) {
        int numberOfItems= preferences.getCartCount();
        if (numberOfItems>0) {
            Dialog dialogLogout = new Dialog(getActivity());
            dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogout.setCancelable(false);
            dialogLogout.setContentView(R.layout.bpd_layout_editcart);
            dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
            Button btnDone = dialogLogout.findViewById(R.id.btnDone);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogLogout.dismiss();
                }
            });
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogLogout.dismiss();
                    callClearCart();
                    callAddToCartFromFavoritesEdit(draftOrderList);
                }
            });
            dialogLogout.setCancelable(true);
            dialogLogout.setCanceledOnTouchOutside(true);
            if (!dialogLogout.isShowing()) {
                dialogLogout.show();
            }
        }else if (numberOfItems==0){
            callAddToCartFromFavoritesEdit(draftOrderList);
        }

    }
    /**
     * Launches BpdAddtoCartActivity with the favourite's request id under the
     * "currentOrderRefrenceForfav" extra and request code FAVORITES, so a RESULT_OK return reloads
     * favourites. It also stores the request id as the order reference in preferences. A null
     * model launches nothing.
     */
    private void callAddToCartFromFavoritesEdit(DraftDataList draftOrdersModel) {
        Intent intent = new Intent(getActivity(), BpdAddtoCartActivity.class);
        intent.putExtra("bpdCode", bpdCode);
        if (draftOrdersModel != null) {
            intent.putExtra("currentOrderRefrenceForfav", draftOrdersModel.getRequestId());
            startActivityForResult(intent,FAVORITES);
            preferences.setOrderRefNo(draftOrdersModel.getRequestId());
        }
    }
    /**
     * Draft version of the launcher above: the request id goes under "currentOrderRefrenceForEdit"
     * with request code DRAFTS, so a RESULT_OK return reloads drafts, and the id is also saved as
     * the order reference.
     */
    private void callAddToCartFromDraftsEdit(DraftDataList draftOrdersModel) {
        Intent intent = new Intent(getActivity(), BpdAddtoCartActivity.class);
        intent.putExtra("bpdCode", bpdCode);
        if (draftOrdersModel != null) {
            intent.putExtra("currentOrderRefrenceForEdit", draftOrdersModel.getRequestId());
            startActivityForResult(intent,DRAFTS);
            preferences.setOrderRefNo(draftOrdersModel.getRequestId());
        }
    }

    /**
     * Finds the parent tabs fragment by the tag "FRAGMENT_ORDER_TABS" in the host's fragment
     * manager. It then adds the dispatched detail for this request id into frameOrderContainer
     * through that parent's own parent manager, passing the same string for both tag arguments. If
     * the host is neither container type or the tag is missing, nothing opens.
     */
    private void callDispatchedBPDORderDetailFragment(DraftDataList draftOrderList) {
        Fragment parentFrag = null;
        if (this.activity != null) {
            if (activity instanceof ContainerActivity) {
                parentFrag = ((ContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            } else if (activity instanceof MarketingUserContainerActivity) {
                parentFrag = ((MarketingUserContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            }
        }

        if (parentFrag != null) {
            AppConstants.addNestedChildFragment(
                    parentFrag.getParentFragmentManager(),
                    R.id.frameOrderContainer,
                    SelectedBPDDispatchedOrderDetailFragmentNew.getInstance(draftOrderList.getRequestId()),
                    "FRAGMENT_DISPATCHED_SELECTED_ORDER_DETAIL",
                    "FRAGMENT_DISPATCHED_SELECTED_ORDER_DETAIL");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Same lookup as the dispatched version, but it opens SelectedBPDOrderDetailFragmentNew under
     * the tag "FRAGMENT_SELECTED_ORDER_DETAIL".
     */
    private void callOngoingBPDOrderDetailFragment(DraftDataList draftOrderList) {
        Fragment parentFrag = null;
        if (this.activity != null) {
            if (activity instanceof ContainerActivity) {
                parentFrag = ((ContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            } else if (activity instanceof MarketingUserContainerActivity) {
                parentFrag = ((MarketingUserContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            }
        }

        if (parentFrag != null) {
            AppConstants.addNestedChildFragment(
                    parentFrag.getParentFragmentManager(),
                    R.id.frameOrderContainer,
                    SelectedBPDOrderDetailFragmentNew.getInstance(draftOrderList.getRequestId()),
                    "FRAGMENT_SELECTED_ORDER_DETAIL",
                    "FRAGMENT_SELECTED_ORDER_DETAIL");
        }
    }
    /**
     * Asks the server to clear this member's cart. The raw body is parsed as JSON, and only when
     * it has "responseMessage" does the method show that message, set the stored cart count to 0
     * and ask the host to refresh its cart count. A non-200 reply, a parse error or a transport
     * failure shows failed_to_delete, and a body with no message does nothing.
     */
    private void callClearCart() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                Call<ResponseBody> call = retService1.clearCart(userToken, memberCode);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response.body().string());
                                    if (jsonObject.has("responseMessage")){
                                        AppConstants.showToast(getActivity(),jsonObject.getString("responseMessage"));
                                        // Zeroing the stored count means the next
                                        // showClearCartPopUp call skips the dialog and goes
                                        // straight to the add-to-cart screen.
                                        preferences.setCartCount(0);
                                        if (getActivity()!=null){
                                            // The cart-count refresh is called on whichever
                                            // container class hosts the fragment at this moment;
                                            // getActivity() is null-checked because the reply may
                                            // come back after detaching.
                                            if (getActivity()instanceof ContainerActivity){
                                                ((ContainerActivity)getActivity()).getBpdProductCartCount();
                                            }else if (getActivity() instanceof MarketingUserContainerActivity){
                                                ((MarketingUserContainerActivity)getActivity()).getBpdProductCartCount();
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(this.activity, this.activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }
    /**
     * Same confirmation layout and behaviour as the draft dialog, with favourite wording. Done
     * closes the dialog and then calls deleteFavoriteApi.
     */
    public  void showDeleteFavoriteOrderDialog(DraftDataList draftDataList) {
        Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_draft_order);
        dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        productNameTextView = dialogLogout.findViewById(R.id.messageTextview);
        productNameTextView.setText("Do you want to delete favorite order "+draftDataList.getRequestId()+" ?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                deleteFavoriteApi(draftDataList);
            }
        });
        dialogLogout.show();
    }
    /**
     * Adapter callback for a favourite row's delete action. It only opens the confirmation dialog.
     */
    @Override
    public void deleteFavOrder(DraftDataList draftOrdersModel) {
        showDeleteFavoriteOrderDialog(draftOrdersModel);
    }
    /**
     * Uses the same deleteDraftOrder endpoint as draft deletion with the flags reversed (draft
     * false, favourite true). A success reply reloads favourites through getFavBPDData. Failures
     * show failed_to_delete, and a body with a null message shows nothing.
     */
    private void deleteFavoriteApi(DraftDataList draftDataList) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface retService1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userToken = "Bearer " + preferences.getAccessToken();
                String memberCode = preferences.getMemberCode();
                String itemDeleteDraft = draftDataList.getRequestId();
                boolean sourcedraft = false;
                boolean sourceFav = true;
                Call<DeleteOrderBpd> call = retService1.deleteDraftOrder(userToken,memberCode,itemDeleteDraft,sourcedraft,sourceFav);
                call.enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBpd> call, Response<DeleteOrderBpd> response) {
                        // The inline overlay is hidden as soon as any reply arrives, and again in
                        // the finally block of the outer method.
                        hideLoader();
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null) {
                                    AppConstants.showToast(activity, "Favorite order deleted successfully");
                                    getFavBPDData();
                                }
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<DeleteOrderBpd> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(this.activity, this.activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }
}
