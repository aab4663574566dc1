/*
 * Shows one tab of a retailer's order list: ongoing, dispatched, drafts, favourites or sent
 * requests, chosen by the "callsource" argument that getInstance stores. Each time the fragment
 * becomes visible, prepareControls resets paging and search state, binds the views and starts one
 * Retrofit fetch for that tab. The response callback builds a new adapter on the shared
 * RecyclerView. Adapters call back here for row clicks, which open detail fragments nested under
 * the order-tabs fragment, and for marking favourites or deleting drafts and favourites. Edit
 * flows may clear the server cart, then start the add-to-cart activity; onActivityResult maps the
 * request code back to a list and reloads it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralsazo.oua.adapters.bpddevelopment.RetailerDispatchedAdapterNew;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerDraftAdaper;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerFavouriteAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerOngoingAdapterNew;
import com.ralsazo.oua.adapters.bpddevelopment.Retailer_ViewRequest_Adapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersRequestSentDatum;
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

public class OrderListTabsRetailerFragmentV2New extends UtclBaseFragment implements View.OnClickListener, RetailerDraftAdaper.ItemDeleteCallback, RetailerFavouriteAdapter.ItemDeleteCallbackFav {
    /**
     * Log tag passed to MyLog for the lifecycle and search messages of this class.
     */
    private static final String TAGG = OrderListTabsRetailerFragmentV2New.class.getName();

    /**
     * Tab selectors stored in the arguments under "callsource". The switch in prepareControls maps
     * 10 to the ongoing fetch, 11 to dispatched, 12 to drafts, 13 to favourites and 14 to sent
     * requests. Any other value loads nothing.
     */
    public static final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    public static final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    public static final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    public static final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    public static final int ORDER_LIST_VIEWREQUEST_CALLSOURCE = 14;
    /**
     * Request codes for startActivityForResult. onActivityResult matches each of these five values
     * to the loader of the same list, so the numbers must stay distinct from each other.
     */
    private static final int ONGOING = 1;
    private static final int DISPATCHED = 2;
    private static final int DRAFTS = 3;
    private static final int FAVORITES = 4;
    private static final int REQUESTSENT = 5;
    /**
     * Set in onAttach only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity. For any other host it stays null.
     */
    public AppCompatActivity activity;
    /**
     * Created again on every prepareControls call. It supplies the access token, member code, user
     * role and cart count that every request and dialog below reads.
     */
    private AppSharedPreferences preferences;
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    private SimpleRatingBar dispatchRating;
    private boolean isRatingHighChange = false;
    private boolean isViewShown = false;
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * Sort key chosen in the ongoing sort sheet, one of "date", "OrderID" or "Qty". It is passed
     * to callOngoingOrders together with selectedSerachFlag.
     */
    private String sortBy = "date";
    private Button btnConfirm, btnBack;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Copied from the "callsource" argument in prepareControls. The date and quantity sort choices
     * compare it with ORDER_LIST_ONGOING_CALLSOURCE.
     */
    private int callSource;
    private EditText edtSearch;
    private EditText editTextDispatchSearch;
    private RelativeLayout ePodFeedbackView;
    private View view;
    private String invoiceNumber = "";
    /**
     * Timestamp pattern with milliseconds and a numeric zone offset, built with the device's
     * default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private RetailerOngoingAdapterNew.OngoingItemClickListner ongoingItemClickListner;
    private RetailerDispatchedAdapterNew.DispatchedItemClickListner dispatchedItemClickListner;
    private RetailerDispatchedAdapterNew retailerDispatchedAdapterNew;
    private RetailerDraftAdaper.ItemDeleteCallback itemDeleteCallback;
    public RetailerFavouriteAdapter retailerFavouriteAdapter;
    public RetailerDraftAdaper retailerDraftAdaper;
    private RetailerOngoingAdapterNew retailerOngoingAdapterNew;
    /**
     * Paging state, reset to zero or false at the start of every prepareControls call so each
     * visit starts from the first page.
     */
    private int pageNumber = 0;
    private boolean isLoading = false;
    private Retailer_ViewRequest_Adapter retailerRequestSentAdapterNew;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * showLoader and hideLoader compare this with PAGE_START and act only on the first page. The
     * initializer may read PAGE_START even though it is declared below, because static fields are
     * initialized before any instance field.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 0;
    private TextView textView_no_data;
    private View layout_progress;
    private ImageView ivProgress;
    private ImageView imgSearchGo;
    private ConstraintLayout lnrSearch;
    private ImageView imgCancel;
    /**
     * Search scope, reset to "all" by prepareControls and passed through to callOngoingOrders from
     * the sort sheet.
     */
    private String selectedSerachFlag = "all";
    /**
     * Set to true when either search panel is expanded in onClick and back to false by
     * prepareControls. Collapsing a panel does not clear it.
     */
    private boolean isSerachEnable = false;
    private View layout_serach_inside_view;
    private ImageView up_down_dispatch;
    private ImageView img_dispatched_filter;
    private View layout_filter_top_view;
    TextView textView_filter_all;
    TextView textView_filter_go_down;
    TextView textView_filter_f_o_r;
    TextView textView_filter_plant;
    TextView textView_filter_ex;
    TextView textView_filter_epod_done;
    TextView textView_filter_epod_pending;
    private ImageView imageView_back_from_seach;
    private EditText editText_ongoing_search;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_filter;
    private View layout_ongoing_serach_inside_view;
    private ImageView up_down_ongoing_view, img_ongoing_filter;
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Expanded or collapsed state of the ongoing and dispatched search panels. onClick flips
     * these, and they decide which arrow drawable and panel visibility are applied.
     */
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    private ImageView imageView_ongoing_back_from_seach;
    private TextWatcher onGoingTextWatcher;
    ProgressBar progressBar;
    private Retailer_ViewRequest_Adapter.ViewRequestItemClickListner viewRequestItemClickListner;
    /**
     * Sent as the "bpdCode" extra in every add-to-cart launch below.
     */
    private String bpdCode;
    private BottomSheetDialog dialog;
    private String orderRef;
    /**
     * Message view of whichever delete dialog was built last. Both delete dialogs assign it before
     * setting their text.
     */
    private TextView productNameTextView;

    /**
     * Each call runs prepareControls with the fragment's own arguments, so the views are rebound,
     * the state is reset and the tab's list is fetched again from the server on every visit.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        prepareControls(getArguments());
    }

    /**
     * Builds the fragment with its arguments bundle. prepareControls reads only the "callsource"
     * key. For example, getInstance(0, "x", 11) produces a fragment that loads the dispatched
     * list.
     */
    public static Fragment getInstance(int position, String availableData, int callSource) {
        OrderListTabsRetailerFragmentV2New orderListTabsMarketingRetailerFragment = new OrderListTabsRetailerFragmentV2New();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("availableData", availableData);
        args.putInt("callsource", callSource);
        orderListTabsMarketingRetailerFragment.setArguments(args);
        return orderListTabsMarketingRetailerFragment;
    }

    /**
     * Stores the host with a cast that matches its type, so later casts in this class can use the
     * shared activity field.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG, "onViewCreated");
    }

    /**
     * Inflates the layout and creates the two row-click listeners. View lookups wait for
     * prepareControls. The listeners must exist before any fetch callback passes them into a new
     * adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orders_retailerlist, container, false);
        MyLog.showLogE(TAGG, "onCreateView");
        ongoingItemClickListner = new RetailerOngoingAdapterNew.OngoingItemClickListner() {
            @Override
            public void click(DraftDataList draftDataList) {
                callOngoingBPDOrderDetailFragment(draftDataList);
            }
        };

        dispatchedItemClickListner = new RetailerDispatchedAdapterNew.DispatchedItemClickListner() {
            @Override
            public void click(DraftDataList draftDataList) {
                callDispatchedBPDORderDetailFragment(draftDataList);
            }
        };

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG, "onStart");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLog.showLogE(TAGG, "onViewStateRestored");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE(TAGG, "onCreate");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    /**
     * The parameter receives the fragment's arguments, not saved state. The order is fixed: state
     * reset, host header setup, view binding, layout manager, then the tab switch, whose fetch
     * needs recOrderList and preferences to be set. A null bundle or one without "callsource"
     * binds the views but starts no fetch.
     */
    public void prepareControls(Bundle savedInstanceState) {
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

        // Hides the host's share control while an order list is on screen.
        if (activity != null) {
            activity.findViewById(R.id.relShare).setVisibility(View.GONE);
        }
        if (activity != null) {
            // The role string decides which host type the cast below uses. If the role is
            // marketing but the host is a ContainerActivity, or the other way round, the cast
            // throws ClassCastException. Both branches clear the host's order-detail, defer and
            // ePOD flags, set its order rating to 0 and show the member-code dropdown header.
            if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) {
                ((MarketingUserContainerActivity) activity).setOrderDetailDataChanged(false);
                ((MarketingUserContainerActivity) activity).setOrderDetailDeffer(false);
                ((MarketingUserContainerActivity) activity).setOrderDetailEpod(false);
                ((MarketingUserContainerActivity) activity).setOrderRating(0);
                if (activity != null)
                    ((MarketingUserContainerActivity) activity).showDropdownMemberCodeHeader(true);
            } else {
                ((ContainerActivity) activity).setOrderDetailDataChanged(false);
                ((ContainerActivity) activity).setOrderDetailDeffer(false);
                ((ContainerActivity) activity).setOrderDetailEpod(false);
                ((ContainerActivity) activity).setOrderRating(0);
                if (activity != null)
                    ((ContainerActivity) activity).showDropdownMemberCodeHeader(true);
            }
        }
        // Closes any blocking loader and the soft keyboard that may still be up from an earlier
        // screen.
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        // The inline progress layout starts hidden. showLoader shows it again, but only for the
        // first page.
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the progress image shown inside layout_progress.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        imgSearchGo = (ImageView) view.findViewById(R.id.imgSearchGo);

        // Views of the ongoing search panel. The arrow and filter icons route to onClick, which
        // acts on the ids it handles.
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
        // Two statements share this line: the primary-source listener, then the lookup of the
        // secondary-source view.
        textView_ongoing_filter_primay_source.setOnClickListener(this);    textView_ongoing_filter_secondary_source = (TextView) view.findViewById(R.id.textView_ongoing_filter_secondary_source);
        textView_ongoing_filter_secondary_source.setOnClickListener(this);

        editText_ongoing_search = (EditText) view.findViewById(R.id.editText_ongoing_search);
        // Each text change is sent to the filter of every adapter this fragment has built so far,
        // not only the one on screen. Null checks skip lists that have not been loaded.
        editText_ongoing_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String s = charSequence.toString();

                if (retailerDraftAdaper != null) {
                    retailerDraftAdaper.getFilter().filter(s);
                }
                if (retailerOngoingAdapterNew != null) {
                    retailerOngoingAdapterNew.getFilter().filter(s);
                }
                if (retailerDispatchedAdapterNew != null) {
                    retailerDispatchedAdapterNew.getFilter().filter(s);
                }
                if (retailerFavouriteAdapter != null) {
                    retailerFavouriteAdapter.getFilter().filter(s);
                }
                if (retailerRequestSentAdapterNew != null) {
                    retailerRequestSentAdapterNew.getFilter().filter(s);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Views of the dispatched search panel. The filter labels register this fragment as their
        // click listener.
        layout_serach_inside_view = view.findViewById(R.id.layout_serach_inside_view);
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
        lnrSearch = (ConstraintLayout) view.findViewById(R.id.lnrSearch);
        edtSearch = (EditText) view.findViewById(R.id.edtSearch);

        // Default layout manager. The ongoing case below replaces it with an explicit vertical,
        // non-reversed one.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);

        // The AppSync client is created once per fragment instance and kept across later
        // prepareControls calls.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(this.getActivity());
        // Worked example: an arguments bundle with "callsource" set to 12 stores 12 in callSource
        // and runs getDraftBPDData. Only the ongoing case changes panel visibility; the other tabs
        // keep whatever visibility the layout gives.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("callsource")) {
                MyLog.showLogD("OrderListTabsBPDFragmentV2", "prepareControls() returned: " + savedInstanceState.getInt("callsource"));
                callSource = savedInstanceState.getInt("callsource");
                switch (savedInstanceState.getInt("callsource")) {
                    // The ongoing tab shows its own filter bar, collapses its search panel, hides
                    // both dispatched panels and logs an analytics event.
                    case ORDER_LIST_ONGOING_CALLSOURCE:
                        layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                        layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                        layout_filter_top_view.setVisibility(View.GONE);
                        layout_serach_inside_view.setVisibility(View.GONE);
                        // The fetch only enqueues a request. The layout manager and animator set
                        // below are in place before the response callback attaches the adapter.
                        getOngoingListBPDData();
                        LinearLayoutManager ongoingLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recOrderList.setLayoutManager(ongoingLayoutManager);
                        recOrderList.setItemAnimator(new DefaultItemAnimator());
                        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_ongoing));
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

                    case ORDER_LIST_VIEWREQUEST_CALLSOURCE:
                        getRequestSentData();
                        break;
                }
            }
        }
    }


    private void callOngoingOrders(boolean showDialog, String selectedSerachFlag, String sortBy) {
        if (AppConstants.dashboardFlag != null && !AppConstants.dashboardFlag.equalsIgnoreCase("pendingAck") && !AppConstants.dashboardFlag.equalsIgnoreCase("onGoing")) {

        }
    }

    /**
     * Shows the no-data text for a count of 0 and hides it otherwise. The dispatched and ongoing
     * loaders call it after each 200 response.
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
     * Does nothing past the first page. The change is posted with runOnUiThread so network
     * callbacks can call it. Any exception, such as a null activity, is logged rather than thrown.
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
     * Counterpart of hideLoader with the same first-page rule. It shows the inline progress
     * layout, not the AppConstants loader.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra. Any exception from
     * startService is logged rather than thrown.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Handles the ongoing filter icon and the two expand/collapse arrows.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_ongoing_filter:
                // Clearing the search text goes through updateText, which fires the TextWatcher
                // with an empty string. Every loaded adapter is filtered with that empty string
                // before the sort sheet opens.
                resetOngoingSearch();
                // A new sheet is inflated and shown on each tap, and it replaces the
                // bottomSheetDialog field. The radio listener is attached after show().
                View widgetView = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(widgetView);
                bottomSheetDialog.show();
                RadioGroupPlus sortGroup = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                sortGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus groupPlus, int checkedId) {
                        // Each choice resets currentPage to PAGE_START and sets sortBy. Date and
                        // quantity call callOngoingOrders only on the ongoing tab; order-id calls
                        // it on any tab.
                        switch (checkedId) {
                            case R.id.radDateSort:
                                currentPage = PAGE_START;
                                sortBy = "date";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            case R.id.radOrderIdSort:
                                currentPage = PAGE_START;
                                sortBy = "OrderID";
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;
                            case R.id.radQuantitySort:
                                currentPage = PAGE_START;
                                sortBy = "Qty";
                                if (callSource == ORDER_LIST_ONGOING_CALLSOURCE) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            default:
                                break;
                        }

                        // Dismissal is posted 350 ms later instead of happening inside the
                        // listener. The no-argument Handler uses the looper of the thread running
                        // this listener.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            Handler ha = new Handler();
                            ha.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bottomSheetDialog.dismiss();
                                }
                            }, 350);
                        }
                    }
                });
                break;
            // When expanded, a tap collapses: up arrow, search panel hidden. Otherwise it expands:
            // down arrow, search panel shown, isSerachEnable set. The top filter bar is made
            // visible in both cases.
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
            // Same toggle for the ongoing panel. Expanding also forces layout_ongoing_filter
            // visible, and collapsing leaves it as it was.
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
     * Acts only when the field holds text, so an empty field does not fire the TextWatcher and
     * re-filter the adapters.
     */
    private void resetOngoingSearch() {

        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG, "resetOngoingSearch");
            updateText(editText_ongoing_search, "");
        }
    }

    /**
     * Focus is dropped before setText and requested again only if the field had it, so it ends in
     * the same focus state. setText still fires the field's TextWatcher.
     */
    void updateText(EditText edt, String newText) {
        boolean isFocused = edt.hasFocus();
        if (isFocused) {
            edt.clearFocus();
        }
        edt.setText(newText);
        if (isFocused) {
            edt.requestFocus();
        }
    }

    /**
     * Only RESULT_OK reloads a list, so a cancelled cart screen leaves the current list as it is.
     * Example: a draft edit started with DRAFTS (3) that returns RESULT_OK reloads the drafts
     * through getDraftBPDData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DRAFTS) {
                getDraftBPDData();
            } else if (requestCode == FAVORITES) {
                getFavBPDData();
            } else if (requestCode == ONGOING) {
                getOngoingListBPDData();
            } else if (requestCode == DISPATCHED) {
                getDispatchedBPDData();
            } else if (requestCode == REQUESTSENT) {
                getRequestSentData();
            }
        }
    }

    /**
     * Fetches requests sent for the stored member code. With no connection, nothing happens and no
     * toast is shown. Unlike the dispatched and ongoing loaders, this one never touches
     * textView_no_data.
     */
    private void getRequestSentData() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<BPDRetailersRequestSentDatum>> getRetailerRequestDetailsList = retrofitInterface.getRetailerRequestSentList("Bearer " + preferences.getAccessToken(), preferences.getMemberCode());
                getRetailerRequestDetailsList.enqueue(new Callback<List<BPDRetailersRequestSentDatum>>() {
                    @Override
                    public void onResponse(Call<List<BPDRetailersRequestSentDatum>> call, Response<List<BPDRetailersRequestSentDatum>> response) {
                        try {
                            // A non-empty list gets a fresh Retailer_ViewRequest_Adapter, with
                            // this fragment and a lambda that routes favourite taps to
                            // markFavoriteOrderApi. An empty or null list hides the RecyclerView.
                            if (response.isSuccessful() && response.code() == 200) {

                                List<BPDRetailersRequestSentDatum> apiResponse = response.body();
                                if (apiResponse != null && !apiResponse.isEmpty()) {
                                    recOrderList.setVisibility(View.VISIBLE);
                                    retailerRequestSentAdapterNew = new Retailer_ViewRequest_Adapter(getActivity(), apiResponse, viewRequestItemClickListner, OrderListTabsRetailerFragmentV2New.this, callback -> markFavoriteOrderApi(callback));
                                    recOrderList.setAdapter(retailerRequestSentAdapterNew);
                                } else {
                                    recOrderList.setVisibility(View.GONE);
                                    Log.d("request sent", "No data available.");
                                }
                            } else {
                                Log.e("response error", "Error Code: " + response.code());
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.getMessage());
                            e.printStackTrace();
                        } finally {
                            // Runs for every outcome of onResponse, including non-200 codes and
                            // exceptions while building the adapter.
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BPDRetailersRequestSentDatum>> call, Throwable t) {
                        Log.e("network error", t.getMessage());
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            }
        } catch (Exception e) {
            // Catches errors raised before or during enqueue, such as a null preferences or
            // activity, and closes the loader that may have been shown.
            Log.e("exception surbhi", e.getMessage());
            e.printStackTrace();
            AppConstants.dismissLoader(activity);
        }
    }


    /**
     * Uses the same endpoint as the ongoing loader with the status "Dispatched". A 200 with a
     * non-empty body replaces the adapter; the no-data text follows the item count.
     */
    private void getDispatchedBPDData() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The token is sent with a "Bearer " prefix, followed by the member code and the
                // status string.
                Call<List<DraftDataList>> getDispatchedDatalist = retrofitInterface.getOngoingDispatchOrderList("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), "Dispatched");
                getDispatchedDatalist.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {

                        // Only a 200 response is handled. Any other code returns without touching
                        // the list.
                        AppConstants.dismissLoader(activity);
                        // For a 200 with an empty body, dismissLoader runs three times: at entry,
                        // inside this branch and in finally.
                        if (response.code() == 200) {

                            AppConstants.dismissLoader(activity);
                            boolean hasItems = false;

                            try {

                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null)
                                        response.errorBody().string();
                                    return;
                                }

                                // The adapter is only replaced for a non-empty list. An empty
                                // result hides the list and shows the no-data text.
                                if( response.body() != null && response.body().size() > 0)
                                {
                                    hasItems = true;
                                    List<DraftDataList> items = response.body();
                                    recOrderList.setVisibility(View.VISIBLE);
                                    // The favourite callback passes the row's request id to
                                    // markFavoriteOrderApi, which shows the server's message but
                                    // does not reload this list.
                                    retailerDispatchedAdapterNew = new RetailerDispatchedAdapterNew(getActivity(), items, dispatchedItemClickListner, new RetailerDispatchedAdapterNew.FavoriteOrderCallbackdispatched() {
                                        @Override
                                        public void onMarkFavorite(String requestId) {
                                            markFavoriteOrderApi(requestId);
                                        }
                                    });
                                    recOrderList.setAdapter(retailerDispatchedAdapterNew);
                                } else {
                                    recOrderList.setVisibility(View.GONE);
                                }
                                // Worked example: a body of 3 items sets hasItems, shows the list
                                // and hides the no-data text. An empty body passes 0, which shows
                                // the text.
                                updateText(hasItems ? response.body().size() : 0);

                            } catch (IOException e) {
                                Log.e("exception", e.getMessage());
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                // Dismiss once more unless a list was handed to the adapter
                                if (!hasItems) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<List<DraftDataList>> call, Throwable t) {
                        // On a network failure, the list, adapter and no-data text keep whatever
                        // they showed before.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
            AppConstants.dismissLoader(activity);
        }

    }

    /**
     * Same endpoint as the dispatched list, with the status "ONGOING". It also hides the list
     * when it comes back empty.
     */
    private void getOngoingListBPDData() {
        // The flow matches getDispatchedBPDData step for step. The differences are the "ONGOING"
        // status, the ongoing adapter with its click listener, and a bare catch with no log.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<DraftDataList>> getDispatchedDatalist = retrofitInterface.getOngoingDispatchOrderList("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), "ONGOING");
                getDispatchedDatalist.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {

                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {

                            AppConstants.dismissLoader(activity);
                            boolean hasItems = false;
                            try {

                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null)
                                        response.errorBody().string();
                                    return;
                                }

                                if( response.body() != null && response.body().size() > 0)
                                {
                                    hasItems = true;
                                    List<DraftDataList> items = response.body();
                                    recOrderList.setVisibility(View.VISIBLE);

                                    // The ongoing click listener opens the ongoing detail
                                    // fragment. The favourite callback forwards the request id to
                                    // markFavoriteOrderApi.
                                    retailerOngoingAdapterNew = new RetailerOngoingAdapterNew(getActivity(), items, ongoingItemClickListner, new RetailerOngoingAdapterNew.FavoriteOrderCallback() {
                                        @Override
                                        public void onMarkFavorite(String requestId) {
                                            markFavoriteOrderApi(requestId);
                                        }
                                    });

                                    recOrderList.setAdapter(retailerOngoingAdapterNew);
                                } else {
                                    recOrderList.setVisibility(View.GONE);
                                }
                                // The same count rule as the dispatched list: a non-empty body
                                // hides the no-data text, and 0 shows it.
                                updateText(hasItems ? response.body().size() : 0);

                            } catch (IOException e) {

                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                // Dismiss once more unless a list was handed to the adapter
                                if (!hasItems) {
                                    AppConstants.dismissLoader(activity);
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
        } catch ( Exception e ) {

            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Called from the adapters' favourite callbacks. It sends only the request id with the bearer
     * token and shows the server's responseMessage as a toast when one comes back. With no
     * connection, it shows the no-internet toast.
     */
    public void markFavoriteOrderApi(String requestId) {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // The finally block below runs as soon as enqueue returns, before any response
                // arrives. The loader shown here is dismissed at that point, and the callback
                // dismisses it again later.
                AppConstants.showLoader(activity);

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

                Call<BpdFavOrder> markFavOrderMake = retrofitInterface.getMarkFavouriteOrder("Bearer " + preferences.getAccessToken(), requestId);
                markFavOrderMake.enqueue(new Callback<BpdFavOrder>() {
                    @Override
                    public void onResponse(Call<BpdFavOrder> call, Response<BpdFavOrder> response) {

                        AppConstants.dismissLoader(activity);
                        // Codes other than 200, or a null body or message, end without any toast.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String responseMessage = response.body().getResponseMessage();
                                if(responseMessage != null)
                                {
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
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Drafts come from getOngoingOrderList with the draft flag true, the favourite flag false and
     * "isDraft". Any non-null body, even an empty one, builds a new adapter, and updateText is not
     * called.
     */
    private void getDraftBPDData() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<DraftDataList>> getOngoingdatalist = retrofitInterface.getOngoingOrderList("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), true, false, "isDraft");
                getOngoingdatalist.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {

                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {

                            AppConstants.dismissLoader(activity);
                            boolean hasItems = false;

                            try {

                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null)
                                        response.errorBody().string();
                                    return;
                                }

                                if( response.body() != null)
                                {
                                    hasItems = true;
                                    List<DraftDataList> items = response.body();
                                    recOrderList.setVisibility(View.VISIBLE);
                                    // The fragment fills both callback slots of the adapter.
                                    // requireContext throws IllegalStateException if the fragment
                                    // has been detached by the time the response arrives, and the
                                    // IOException catch does not cover that.
                                    retailerDraftAdaper = new RetailerDraftAdaper(requireContext(), items, OrderListTabsRetailerFragmentV2New.this, OrderListTabsRetailerFragmentV2New.this);
                                    recOrderList.setAdapter(retailerDraftAdaper);
                                }

                            } catch (IOException e) {

                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                // Dismiss once more unless a list was handed to the adapter
                                if (!hasItems) {
                                    AppConstants.dismissLoader(activity);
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

        } catch (Exception ex) {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Favourites use the same call as drafts with the flags swapped and "isFavourite". A non-null
     * body builds a RetailerFavouriteAdapter with this fragment in both callback slots.
     */
    private void getFavBPDData() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<DraftDataList>> getOngoingdatalist = retrofitInterface.getOngoingOrderList("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), false, true, "isFavourite");
                getOngoingdatalist.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, Response<List<DraftDataList>> response) {

                        AppConstants.dismissLoader(activity);
                        // The three-step loader dismissal matches the draft loader: at entry, in
                        // the 200 branch, and in finally when no list was attached.
                        if (response.code() == 200) {

                            AppConstants.dismissLoader(activity);
                            boolean hasItems = false;

                            try {

                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null)
                                        response.errorBody().string();
                                    return;
                                }

                                if( response.body() != null)
                                {
                                    hasItems = true;
                                    List<DraftDataList> items = response.body();
                                    recOrderList.setVisibility(View.VISIBLE);
                                    retailerFavouriteAdapter = new RetailerFavouriteAdapter(requireContext(), items, OrderListTabsRetailerFragmentV2New.this, OrderListTabsRetailerFragmentV2New.this);
                                    recOrderList.setAdapter(retailerFavouriteAdapter);
                                }

                            } catch (IOException e) {

                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                // Dismiss once more unless a list was handed to the adapter
                                if (!hasItems) {
                                    AppConstants.dismissLoader(activity);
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

        } catch (Exception ex) {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Deletes a draft through deleteDraftOrder with the draft flag true and the favourite flag
     * false. It uses the inline first-page loader, so on later pages no progress is shown. The
     * orderRef argument is not read.
     */
    private void deleteDraftApi(DraftDataList draftDataList, String orderRef) {


        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<DeleteOrderBpd> deleteOrderCall = retrofitInterface.deleteDraftOrder("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), draftDataList.getRequestId(), true, false);
                deleteOrderCall.enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBpd> call, Response<DeleteOrderBpd> response) {

                        hideLoader();


                        // Only a 200 with a non-null message counts as success: a toast, then a
                        // full draft reload. A 200 body without a message shows nothing, and other
                        // codes show failed_to_delete.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String responseMessage = response.body().getResponseMessage();
                                if(responseMessage != null)
                                {
                                    AppConstants.showToast(activity, "Order deleted successfully");
                                    getDraftBPDData();
                                }
                            }else{
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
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
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        } finally {
            // Runs right after enqueue returns, so the inline loader is hidden before the response
            // arrives.
            hideLoader();
        }

    }

    /**
     * Called by RetailerDraftAdaper.
     */
    @Override
    public void deleteDraftOrder(final DraftDataList draftDataList) {

        // ask for confirmation before deleting the draft order
        showDeleteDraftOrderDialog(draftDataList);

    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so Cancel or Done must be pressed.
     * Done closes it, then calls deleteDraftApi with the row and the orderRef field.
     */
    public void showDeleteDraftOrderDialog(DraftDataList draftDataList) {

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_delete_draft_order);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnConfirm = (Button) dialog.findViewById(R.id.btnDone);
        productNameTextView =  (TextView) dialog.findViewById(R.id.messageTextview);
        productNameTextView.setText("Do you want to delete draft order "+ draftDataList.getRequestId() + " ?");

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteDraftApi(draftDataList, orderRef);
            }
        });
        dialog.show();
    }


    /**
     * A cart count above 0 asks first, 0 goes straight to the edit launch, and a negative count
     * does nothing. The dialog is first made non-cancelable and then cancelable with outside
     * touch, so the later calls decide its final state.
     */
    public void showClearCartPopUp(final DraftDataList draftDataList) {
        int cartCount = preferences.getCartCount();

        if (cartCount > 0) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.bpd_layout_editcart);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnConfirm = (Button) dialog.findViewById(R.id.btnDone);

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // callClearCart only enqueues the request, so the add-to-cart activity starts
                    // without waiting for the cart to be cleared.
                    dialog.dismiss();
                    callClearCart();
                    callAddToCartFromDraftsEdit(draftDataList);
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (cartCount == 0) {
            callAddToCartFromDraftsEdit(draftDataList);
        }
    }

    // ViewRequest Edit
    public void showClearCartPopViewrequest(BPDRetailersRequestSentDatum bpdRetailersRequestSentDatum) {
        // Same cart check as showClearCartPopUp, but the edit launch uses the sent request's id
        // and the REQUESTSENT request code.
        int cartCount = preferences.getCartCount();


        if (cartCount > 0) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.bpd_layout_editcart);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnConfirm = (Button) dialog.findViewById(R.id.btnDone);

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The clear request and the activity launch start back to back, so the launch
                    // does not wait for the server to confirm.
                    dialog.dismiss();
                    callClearCart();
                    callAddToCartFromRequestEdit(bpdRetailersRequestSentDatum);
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (cartCount == 0) {
            callAddToCartFromRequestEdit(bpdRetailersRequestSentDatum);
        }


    }

    /**
     * Favourite variant of the same flow. Confirming clears the cart and opens the cart screen
     * with the favourite's request id.
     */
    public void showClearCartPopUpforfav(final DraftDataList draftDataList) {
        int cartCount = preferences.getCartCount();

        if (cartCount > 0) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.bpd_layout_editcart);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnConfirm = (Button) dialog.findViewById(R.id.btnDone);

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callClearCart();
                    callAddToCartFromFavoritesEdit(draftDataList);
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (cartCount == 0) {
            callAddToCartFromFavoritesEdit(draftDataList);
        }


    }

    /**
     * Launches with request code FAVORITES and the "currentOrderRefrenceForfav" extra, then stores
     * the request id as the current order reference in preferences. A null row launches nothing.
     */
    private void callAddToCartFromFavoritesEdit(DraftDataList draftDataList) {
        // go to the cart page as edit cart
        Intent intentAddToCart = new Intent(getActivity(), RetailerBpdAddToCartActivity.class);
        intentAddToCart.putExtra("bpdCode", bpdCode);

        if (draftDataList != null) {
            intentAddToCart.putExtra("currentOrderRefrenceForfav", draftDataList.getRequestId());
            startActivityForResult(intentAddToCart, FAVORITES);
            preferences.setOrderRefNo(draftDataList.getRequestId());
        }
    }

    /**
     * Same as the favourites launch, but with the "currentOrderRefrenceForEdit" extra and the
     * DRAFTS request code, so a RESULT_OK return reloads the drafts.
     */
    private void callAddToCartFromDraftsEdit(DraftDataList draftDataList) {
        // go to the cart page as edit cart
        Intent intentAddToCart = new Intent(getActivity(), RetailerBpdAddToCartActivity.class);
        intentAddToCart.putExtra("bpdCode", bpdCode);

        if (draftDataList != null) {
            // The extra key must match what RetailerBpdAddToCartActivity reads.
            intentAddToCart.putExtra("currentOrderRefrenceForEdit", draftDataList.getRequestId());
            startActivityForResult(intentAddToCart, DRAFTS);
            preferences.setOrderRefNo(draftDataList.getRequestId());
        }
    }



    /**
     * Sent-request edit: the "getCurrentOrderRefrenceForRequest" extra and the REQUESTSENT code,
     * so a RESULT_OK return reloads the sent-request list.
     */
    private void callAddToCartFromRequestEdit(BPDRetailersRequestSentDatum bpdRetailersRequestSentDatum) {

        // go to the cart page as edit cart

        Intent intentAddToCart = new Intent(getActivity(), RetailerBpdAddToCartActivity.class);
        intentAddToCart.putExtra("bpdCode", bpdCode);


        if (bpdRetailersRequestSentDatum != null) {
            intentAddToCart.putExtra("getCurrentOrderRefrenceForRequest", bpdRetailersRequestSentDatum.getRequestId());

            startActivityForResult(intentAddToCart, REQUESTSENT);

            preferences.setOrderRefNo(bpdRetailersRequestSentDatum.getRequestId());

        }

    }

    /**
     * Looks up the fragment tagged "FRAGMENT_ORDER_TABS" in the host's fragment manager and adds
     * the dispatched detail fragment through that fragment's parent manager into
     * frameOrderContainer. If either the host or the tabs fragment is missing, the tap does
     * nothing.
     */
    private void callDispatchedBPDORderDetailFragment(DraftDataList draftDataList) {
        Fragment fragmentParent = null;
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                fragmentParent = ((ContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            } else if (activity instanceof MarketingUserContainerActivity) {
                fragmentParent = ((MarketingUserContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            }
        }

        if (fragmentParent != null) {
            // The tag is passed twice to the helper, and the detail fragment gets only the row's
            // request id.
            AppConstants.addNestedChildFragment(
                    fragmentParent.getParentFragmentManager(), R.id.frameOrderContainer, SelectedRetailerDispatchedOrderdetailFragment.getInstance(draftDataList.getRequestId()), "FRAGMENT_DISPATCHED_SELECTED_ORDER_DETAIL", "FRAGMENT_DISPATCHED_SELECTED_ORDER_DETAIL");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Same lookup as the dispatched detail, but it opens SelectedBpdRetailerOngoingdetailfragment
     * under the tag "FRAGMENT_SELECTED_ORDER_DETAIL".
     */
    private void callOngoingBPDOrderDetailFragment(DraftDataList draftDataList) {
        Fragment fragmentParent = null;
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                fragmentParent = ((ContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            } else if (activity instanceof MarketingUserContainerActivity) {
                fragmentParent = ((MarketingUserContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            }
        }

        if (fragmentParent != null) {
            AppConstants.addNestedChildFragment(
                    fragmentParent.getParentFragmentManager(), R.id.frameOrderContainer, SelectedBpdRetailerOngoingdetailfragment.getInstance(draftDataList.getRequestId()), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
        }
    }

    /**
     * Clears the member's server cart. A non-200 code shows failed_to_delete. A 200 body is parsed
     * as JSON; when it has "responseMessage", the message is shown, the local cart count is set to
     * 0 and the host is asked to refresh its cart badge.
     */
    private void callClearCart() {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBody> createOrderCall = retrofitInterface.clearCart("Bearer " + preferences.getAccessToken(), preferences.getMemberCode());
                createOrderCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {

                            try {
                                // A body that is not valid JSON lands in the catch below, which
                                // shows the failure toast. A JSON body without "responseMessage"
                                // changes nothing.
                                JSONObject ss = new JSONObject(response.body().string());

                                if (ss.has("responseMessage")) {


                                    String message = ss.getString("responseMessage").toString();


                                    AppConstants.showToast(getActivity(), message);
                                    preferences.setCartCount(0);
                                    if (getActivity() != null) {
                                        if (getActivity() instanceof ContainerActivity) {
                                            ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                        } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                            ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));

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
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        } finally {
            // Runs as soon as enqueue returns, before the response arrives.
            AppConstants.dismissLoader(activity);
        }

    }

    /**
     * Same dialog layout as the draft delete, with a favourite wording. Done closes the dialog,
     * then calls deleteFavoriteApi for the row.
     */
    public void showDeleteFavoriteOrderDialog(DraftDataList draftDataList) {

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_delete_draft_order);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnConfirm = (Button) dialog.findViewById(R.id.btnDone);
        productNameTextView =  (TextView) dialog.findViewById(R.id.messageTextview);
        productNameTextView.setText("Do you want to delete favorite order "+ draftDataList.getRequestId() + " ?");

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFavoriteApi(draftDataList);

            }
        });
        dialog.show();
    }

    /**
     * Called by RetailerFavouriteAdapter. It only opens the confirmation dialog.
     */
    @Override
    public void deleteFavOrder(DraftDataList draftDataList) {
        showDeleteFavoriteOrderDialog(draftDataList);
    }


    /**
     * Uses deleteDraftOrder with the draft flag false and the favourite flag true. A 200 with a
     * message shows a toast and reloads the favourites. Other outcomes show failed_to_delete,
     * except a 200 body without a message, which shows nothing.
     */
    private void deleteFavoriteApi(DraftDataList draftDataList) {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<DeleteOrderBpd> deleteOrderCall = retrofitInterface.deleteDraftOrder("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), draftDataList.getRequestId(), false, true);
                deleteOrderCall.enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBpd> call, Response<DeleteOrderBpd> response) {

                        hideLoader();

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String responseMessage = response.body().getResponseMessage();
                                if(responseMessage != null)
                                {
                                    AppConstants.showToast(activity, "Favorite order deleted successfully");
                                    getFavBPDData();
                                }
                            }else{
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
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
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        } finally {
            // Hides the inline loader right after enqueue, as in deleteDraftApi.
            hideLoader();
        }
    }




}
