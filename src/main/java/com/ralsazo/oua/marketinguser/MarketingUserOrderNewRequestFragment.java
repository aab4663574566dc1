/*
 * Shows a dealer's new order requests as a paged list fetched over AppSync GraphQL, and lets the
 * user sort them, merge some of them, or mark one as completed or rejected. onAttach must run
 * first because prepareControls uses the host activity for every view, resource and thread call;
 * prepareControls then loads page 0 and fetches the completion and rejection option lists.
 * Scrolling requests later pages through loadOrderNewRequest, whose callback appends rows and
 * tracks the paging state fields. Picking a status option in a bottom sheet fills requestId,
 * optionValue and optionCategory, which onUpdateMutation sends before the list reloads from page
 * 0. The static isMerge, selectedOrderList and selectedID belong to the class rather than to one
 * fragment instance.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetMarkCompletedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRejectedOptionsQuery;
import com.amazonaws.amplify.generated.graphql.UpdateRequestStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MarkCompletedStatusAdapter;
import com.ralsazo.oua.adapters.MarkRejectedStatusAdapter;
import com.ralsazo.oua.marketingadapter.MarketingUserOrderNewRequestAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class MarketingUserOrderNewRequestFragment extends Fragment implements MarketingUserOrderNewRequestAdapter.ClickListener, View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener, onButtonClick {
    /**
     * The list is built and loaded only when the "callsource" argument equals this value; any
     * other value leaves it empty.
     */
    private final  int ORDER_LIST_NEW_REQUEST_CALLSOURCE = 14;
    private View view;
    private RecyclerView recOrderList;
    /**
     * Between responses this is reassigned to the adapter's data set, so the positions that
     * onMarkCompleted and onItemsSelected receive index into everything loaded so far, not just
     * the last page.
     */
    private List<GetOrderRequestsNewQuery.OrderVoList> orderVoLists = new ArrayList<>();
    /**
     * Sort key sent with every page request, set from the sort sheet to "date", "destination",
     * "product" or "quantity".
     */
    private String sortBy = "date";
    private BottomSheetDialog dialog;
    private RadioGroupPlus radGrpSortNewOrders;
    private TextView textView_no_data, textView_select_order;
    private Button button_place_order;
    /**
     * Merge mode flag, toggled by the select-order link and reset after a merge is placed; its
     * value at adapter creation is passed to the adapter.
     */
    public static boolean isMerge;
    /**
     * Orders picked while in merge mode, recreated on every prepareControls call and capped at
     * three by onItemsSelected.
     */
    public static List<GetOrderRequestsNewQuery.OrderVoList> selectedOrderList;
    private static final String TAGG = MarketingUserOrderNewRequestFragment.class.getName();
    private ImageView imgSortOrder;
    private MarketingUserContainerActivity activity;
    private MarketingUserOrderNewRequestAdapter.ClickListener orderNewRequestClickListener;
    private LinearLayoutManager recyclerLayoutManager;
    private AppSharedPreferences preferences;
    private MarketingUserOrderNewRequestAdapter orderNewRequestAdapter;
    private GetOrderRequestsNewQuery getOrderRequestsQuery;
    private GetOrderRequestsNewQuery.GetOrderRequestsNew getOrderRequests;
    private GetMarkCompletedOptionsQuery getMarkCompletedOptionsQuery;
    private GetMarkCompletedOptionsQuery.GetMarkCompletedOptions getMarkCompletedOptions;
    private GetRejectedOptionsQuery getRejectedOptionsQuery;
    private GetRejectedOptionsQuery.GetRejectedOptions getRejectedOptions;
    private ArrayList<String> ortest = new ArrayList<>();
    private RelativeLayout layout_progress;
    private AWSAppSyncClient mAWSAppSyncClient;
    private BottomSheetDialog dialogCompleteOrder,dialogRejectOrder;
    private Button button_completed,button_rejected;
    private TextView textView_completed, textView_rejected, tvNodate;
    private List<GetMarkCompletedOptionsQuery.RequestOptionsList> markCompletedOptionsList;
    MarkCompletedStatusAdapter markstatusAdapter;
    /**
     * Position of the option chosen in the open completion or rejection sheet; -1 means nothing is
     * chosen, and each sheet resets it on opening.
     */
    public static int selectedID = -1;
    /**
     * Numeric order id of the row whose sheet is open, parsed from its orderId and sent by
     * onUpdateMutation.
     */
    private int requestId;
    /**
     * Taken from the chosen option and null until one is picked; the sheet's confirm button
     * refuses to proceed while optionValue is null.
     */
    private String optionValue, optionCategory;
    private List<GetRejectedOptionsQuery.RequestOptionsList> markRejectedOptionsList;
    MarkRejectedStatusAdapter markRejectedStatusAdapter;
    private ImageView ivProgress;
    /**
     * Pages are counted from zero, so with 3 total pages the valid numbers are 0, 1 and 2.
     */
    private static final int PAGE_START = 0;
    /**
     * True from the moment the scroll listener requests a page until that page's response or
     * failure clears it, so scrolling cannot start a second request meanwhile.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Stays 0 until a first page carries a positive totalCount; 0 makes the first page count as
     * the last.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Incremented before a later page is requested and decremented again if that request fails or
     * returns no list.
     */
    private int currentPage = PAGE_START;
    /**
     * Records the isFirstPage flag of the most recent request.
     */
    private boolean loadFirstPage=true;

    public MarketingUserOrderNewRequestFragment() {
    }


    /**
     * Keeps the host activity for all later context, resource and UI-thread use, and uses this
     * fragment as the adapter's row listener; both are set only when the host is
     * MarketingUserContainerActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
            this.orderNewRequestClickListener = this;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The view must be stored before prepareControls, which looks up all its widgets through
        // this field.
        view = inflater.inflate(R.layout.fragment_marketing_order_new_request, group, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Packs the arguments read by prepareControls; source is stored as a Gson JSON string, and
     * only "callsource" decides anything in this class.
     */
    public static Fragment getInstance(int id, String source, int callsource) {
        MarketingUserOrderNewRequestFragment fragment = new MarketingUserOrderNewRequestFragment();
        MyLog.showLogE(TAGG, "NEW REQUEST getInstance START");
        Bundle bundle = new Bundle();
        bundle.putInt("position", id);
        bundle.putString("availableData", new Gson().toJson(source));
        bundle.putInt("callsource", callsource);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void prepareControls(Bundle args) {
        // Paging state is reset here because the method runs again each time the fragment's view
        // is recreated.
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        this.preferences = new AppSharedPreferences(activity);
        this.AnalyticsLog(activity.getResources().getString(R.string.log_orderList_newRequest));
        AppConstants.dismissLoader(activity);
        AppConstants.hideKeyboard(activity);
        this.layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        this.ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        this.imgSortOrder = view.findViewById(R.id.imgSortOrder);
        textView_select_order = view.findViewById(R.id.textView_select_order);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        button_place_order = view.findViewById(R.id.button_place_order);
        selectedOrderList = new ArrayList<>();
        textView_select_order.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the link's space in the layout for users who are not AD
        // dealers.
        if (!preferences.getisADDealer())
            textView_select_order.setVisibility(View.INVISIBLE);
        button_place_order.setOnClickListener(this);
        // This manager is replaced by the vertical one set below whenever the list is actually
        // loaded.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        this.imgSortOrder.setOnClickListener(this);
        if (args != null) {
            args.containsKey("position");
            args.containsKey("availableData");
            // Without the matching callsource or a live connection no adapter or scroll listener
            // is created, so the list stays empty and no page is fetched.
            if (args.containsKey("callsource") && args.getInt("callsource") == ORDER_LIST_NEW_REQUEST_CALLSOURCE) {
               if (AppConstants.isConnectionAlive(activity)) {
                   orderNewRequestAdapter = new MarketingUserOrderNewRequestAdapter(activity, orderVoLists, orderNewRequestClickListener, isMerge);
                   LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                   recOrderList.setLayoutManager(mLayoutManager);
                   recOrderList.setItemAnimator(new DefaultItemAnimator());
                   recOrderList.setAdapter(orderNewRequestAdapter);
                   // The overrides below expose the fragment's paging fields to the listener;
                   // loadMoreItems stops at the last page, then raises currentPage before
                   // fetching, so the request carries the new page number.
                   recOrderList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                                                        @Override
                                                        protected void loadMoreItems() {
                                                            if(isLastPage)
                                                                return;
                                                            isLoading = true;
                                                            currentPage++;
                                                            loadOrderNewRequest(sortBy, false,currentPage);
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
                                                    }
                   );
                   // Fetches page 0; with isFirstPage true the response replaces the adapter's
                   // rows instead of appending.
                   loadOrderNewRequest(sortBy, true,currentPage);
               }
            }
        }
        // The option lists are fetched whatever the callsource, so the mark-completed and
        // mark-rejected sheets have data to show once these responses arrive.
        this.getMarkComplete();
        this.getMarkReject();

    }

    /**
     * Posted to the UI thread because AppSync callbacks call it from other threads; exceptions,
     * such as one from a null activity, are logged instead of thrown.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Only page 0 shows the full-screen loader; later pages rely on the adapter's loading footer.
     * For example, with currentPage 2 this returns without changing anything.
     */
    private void showLoader() {
        try {
            if(currentPage!=PAGE_START){
                return;
            }
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Requests one page and updates the list on the UI thread: the first page replaces the
     * adapter's rows and works out the page total, and later pages remove the loading footer and
     * append their rows. Each branch adds a footer while more pages remain and otherwise sets
     * isLastPage.
     */
    public void loadOrderNewRequest(String sortBy, boolean isFirstPage,int pageNumber) {
        MyLog.showLogE(TAGG,"loadOrderNewRequest="+"sortBy="+sortBy+"loadFirstPage="+isFirstPage+"pageNumber="+pageNumber);
        loadFirstPage=isFirstPage;
        showLoader();
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
        }
        // Built without arguments; it is only the key under which the response is written to the
        // local store below, not the query that is sent.
        this.getOrderRequestsQuery = GetOrderRequestsNewQuery.builder().build();
        // NETWORK_ONLY fetches every page from the server, so a reload after a status change or a
        // new sort does not show cached rows.
        this.mAWSAppSyncClient.query(GetOrderRequestsNewQuery.builder().sapCode(this.preferences.getSapCode()).userType("DEALER").drafts(false).dispatched(false).sortBy(sortBy).pageNo(pageNumber).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetOrderRequestsNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderRequestsNewQuery.Data> response) {
                        try {
                            // Any missing level of the response, or a missing activity, takes the
                            // no-data path, which for a later page undoes the page increment.
                            if (response.data() != null) {
                                if (response.data().getOrderRequestsNew() != null) {
                                    getOrderRequests = response.data().getOrderRequestsNew();
                                    GetOrderRequestsNewQuery.Data data = new GetOrderRequestsNewQuery.Data(getOrderRequests);
                                    mAWSAppSyncClient.getStore().write(getOrderRequestsQuery, data).enqueue(null);
                                    List<GetOrderRequestsNewQuery.OrderVoList> page = getOrderRequests.orderVoList();
                                    if (page != null) {
                                        if (MarketingUserOrderNewRequestFragment.this.activity != null) {
                                            MarketingUserOrderNewRequestFragment.this.activity.runOnUiThread(() -> {
                                                // A fresh list is built for each response on the UI
                                                // thread, so here it holds only the page this answer
                                                // brought, even when another page's answer came in
                                                // before this ran; the append branch below relies on
                                                // that to add just the new rows.
                                                orderVoLists = new ArrayList<>(page);
                                                // Worked example: totalCount 120 gives TOTAL_PAGES
                                                // 3; page 0 gets a footer because 0 < 2, page 1 does
                                                // too, and page 2 fails 2 < 2 and sets isLastPage.
                                                if(isFirstPage){
                                                    if (orderVoLists.size() > 0) {
                                                        getToTalPages();
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        if (orderNewRequestAdapter != null)
                                                            orderNewRequestAdapter.setDataSets(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage <(TOTAL_PAGES-1)){
                                                            if (orderNewRequestAdapter != null)
                                                                orderNewRequestAdapter.addLoadingFooter();

                                                        } else {
                                                            isLastPage = true;

                                                        }
                                                        hideLoader();
                                                    } else {
                                                        recOrderList.setVisibility(View.GONE);
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                        hideLoader();

                                                    }

                                                }else {
                                                    if (orderNewRequestAdapter != null)
                                                        orderNewRequestAdapter.removeLoadingFooter();
                                                    // Cleared on the UI thread after a successful
                                                    // page, and by onFailure or showNoDataText for a
                                                    // failed page or one without a list.
                                                    isLoading = false;
                                                    if(orderNewRequestAdapter!=null && orderVoLists.size()>0){
                                                        orderNewRequestAdapter.addAll(orderVoLists);
                                                    }
                                                    if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES-1)){
                                                        if (orderNewRequestAdapter != null)
                                                            orderNewRequestAdapter.addLoadingFooter();
                                                    }else{
                                                        isLastPage = true;
                                                    }
                                                }

                                                // Makes orderVoLists the adapter's full data set
                                                // again, so row positions passed back by the adapter
                                                // match this list.
                                                if(orderVoLists!=null && orderNewRequestAdapter!=null){
                                                    orderVoLists=orderNewRequestAdapter.getDataSet();
                                                }
                                            });

                                        } else {
                                            hideLoader();
                                            showNoDataText(isFirstPage);

                                        }
                                    } else {
                                        hideLoader();
                                        showNoDataText(isFirstPage);
                                    }
                                } else {
                                    hideLoader();
                                    showNoDataText(isFirstPage);
                                }
                            } else {
                                hideLoader();
                                showNoDataText(isFirstPage);
                            }
                        } finally {
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideLoader();
                        if (!isFirstPage && MarketingUserOrderNewRequestFragment.this.activity != null) {
                            MarketingUserOrderNewRequestFragment.this.activity.runOnUiThread(() -> {
                                currentPage--;
                                isLoading = false;
                            });
                        }
                        e.printStackTrace();
                    }
                });

    }

    /**
     * For a first page this only shows the no-data text; for a later page it undoes the page
     * increment and clears isLoading so paging can retry.
     */
    private void showNoDataText(boolean isFirstPage){
       try{
           activity.runOnUiThread(() -> {
               if(isFirstPage && textView_no_data != null)
                   textView_no_data.setVisibility(View.VISIBLE);
               else if (!isFirstPage) {
                   currentPage--;
                   isLoading = false;
               }
           });
       }catch (Exception e){
           MyLog.showLogE("error", e.getMessage());
       }
    }

    // Pages hold 50 orders; the total count comes with the first order of the response
    private void getToTalPages(){
        GetOrderRequestsNewQuery.OrderVoList list=orderVoLists.get(0);
        if(list!=null && list.totalCount()!=null && list.totalCount()>0){
            // Worked example: totalCount 101 gives 101 / 50.0 = 2.02, rounded up to 3 pages. A
            // null or zero count leaves TOTAL_PAGES at its earlier value.
            TOTAL_PAGES=(int) Math.ceil(list.totalCount() / 50.0);
            MyLog.showLogE(TAGG,"New request.totalCount()->"+list.totalCount());
            MyLog.showLogE(TAGG,"getToTalPages New req Order TOTAL_PAGES->"+TOTAL_PAGES);
            MyLog.showLogE(TAGG,"Current Page->"+currentPage);
        }
    }

    /**
     * Fetches the options offered in the mark-completed sheet for this dealer's SAP code; until a
     * response arrives the list is null and the sheet shows its no-data text.
     */
    private void getMarkComplete(){
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        this.getMarkCompletedOptionsQuery = GetMarkCompletedOptionsQuery.builder().build();
        this.mAWSAppSyncClient.query(GetMarkCompletedOptionsQuery.builder().sapCode(this.preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetMarkCompletedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetMarkCompletedOptionsQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getMarkCompletedOptions() != null) {
                                getMarkCompletedOptions = response.data().getMarkCompletedOptions();
                                GetMarkCompletedOptionsQuery.Data data = new GetMarkCompletedOptionsQuery.Data(getMarkCompletedOptions);
                                mAWSAppSyncClient.getStore().write(getMarkCompletedOptionsQuery, data).enqueue(null);
                                if (getMarkCompletedOptions.requestOptionsList() != null) {
                                    // The HashSet drops entries that are equal under the generated
                                    // type's equals; the resulting list follows the set's
                                    // iteration order, not the server's order.
                                    HashSet hashSet = new HashSet(getMarkCompletedOptions.requestOptionsList());
                                    markCompletedOptionsList = new ArrayList<>(hashSet);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Same flow as getMarkComplete, for the options shown in the mark-rejected sheet.
     */
    private void getMarkReject(){
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);
        this.getRejectedOptionsQuery = GetRejectedOptionsQuery.builder().build();
        this.mAWSAppSyncClient.query(GetRejectedOptionsQuery.builder().sapCode(this.preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRejectedOptionsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRejectedOptionsQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRejectedOptions() != null) {
                                getRejectedOptions = response.data().getRejectedOptions();
                                GetRejectedOptionsQuery.Data data = new GetRejectedOptionsQuery.Data(getRejectedOptions);
                                mAWSAppSyncClient.getStore().write(getRejectedOptionsQuery, data).enqueue(null);
                                if (getRejectedOptions.requestOptionsList() != null) {
                                    HashSet hashSet = new HashSet(getRejectedOptions.requestOptionsList());
                                    markRejectedOptionsList = new ArrayList(hashSet);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the sort sheet and checks the radio button for the current sortBy before the
            // listener is attached, so pre-checking does not trigger a reload.
            case R.id.imgSortOrder:
                View sheetView = getLayoutInflater().inflate(R.layout.order_new_request_sort_by, null);
                dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                dialog.setContentView(sheetView);
                dialog.show();
                RadioButton radDateSort = dialog.findViewById(R.id.radDateSort);
                RadioButton radProductSort = dialog.findViewById(R.id.radProductSort);
                RadioButton radDestinationSort = dialog.findViewById(R.id.radDestinationSort);
                RadioButton radQtySort = dialog.findViewById(R.id.radQuantitySort);
                switch (sortBy) {
                    case "date":
                        radDateSort.setChecked(true);
                        break;
                    case "destination":
                        radDestinationSort.setChecked(true);
                        break;
                    case "product":
                        radProductSort.setChecked(true);
                        break;
                    case "quantity":
                        radQtySort.setChecked(true);
                        break;
                    default:
                        break;
                }
                radGrpSortNewOrders = dialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(this);
                break;
            // Toggles merge mode only when rows are loaded; leaving the mode drops the current
            // selection, and the rows are redrawn so the adapter can show or hide its selection
            // controls.
            case R.id.textView_select_order:
                if (orderVoLists != null && orderVoLists.size() > 0) {
                    if (isMerge) {
                        isMerge = false;
                        MarketingUserOrderNewRequestFragment.selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                    } else {
                        isMerge = true;
                        textView_select_order.setText(R.string.label_cancel_logout);
                        button_place_order.setVisibility(View.VISIBLE);
                    }
                    if (orderNewRequestAdapter != null)
                        orderNewRequestAdapter.notifyDataSetChanged();
                }
                break;
            // Builds one drafts-type order from the selected orders: every order detail from every
            // selected order is copied and tagged with the id of its source order. Header fields
            // come from the first selected order, and the remaining fields are null or fixed
            // defaults.
            case R.id.button_place_order:
                if (MarketingUserOrderNewRequestFragment.selectedOrderList.size() > 0) {
                    AppConstants.newRequestAddressList = new ArrayList<>();
                    List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailsList = new ArrayList<>();
                    for (int i = 0; i < MarketingUserOrderNewRequestFragment.selectedOrderList.size(); i++) {
                        if (MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).orderDetails() != null) {
                            for (GetOrderRequestsNewQuery.OrderDetail orders : MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).orderDetails()) {
                                orderDetailsList.add(new GetDraftsOrdersByUserIdNewQuery.OrderDetail(orders.__typename(),
                                        orders.responseMessage(),selectedOrderList.get(i).orderId(),
                                        orders.selfOrder(),
                                        orders.retailerId(),
                                        orders.retailerName(),
                                        orders.quantity(),
                                        orders.deliverd()
                                ));
                            }
                        }
                        // Each order's address lookup has its own try block, so an exception for
                        // one order is logged and the loop goes on to the next.
                        try{
                            if (MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).deliveryDetails() != null &&
                                    MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).deliveryDetails().deliveryAddress()!=null) {
                                AppConstants.newRequestAddressList.add(MarketingUserOrderNewRequestFragment.selectedOrderList.get(i).deliveryDetails().deliveryAddress());
                            }
                        }catch (Exception e){
                            MyLog.showLogE("error", e.getMessage());
                        }

                    }
                    GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = new GetDraftsOrdersByUserIdNewQuery.OrderVoList(selectedOrderList.get(0).__typename(),
                            selectedOrderList.get(0).responseMessage(),
                            selectedOrderList.get(0).orderId(),
                            selectedOrderList.get(0).orderIdSAP(),
                            selectedOrderList.get(0).productType(),
                            selectedOrderList.get(0).productAlias(),
                            selectedOrderList.get(0).productUnit(),
                            selectedOrderList.get(0).shippingLocation(),
                            selectedOrderList.get(0).shippingLocationValue(),
                            null,
                            selectedOrderList.get(0).favourite(),
                            selectedOrderList.get(0).invoiceNumber(), selectedOrderList.get(0).orderStatus(),
                            selectedOrderList.get(0).userId(), null, orderDetailsList, null, null, null
                            , null, selectedOrderList.get(0).dispatchSource(), "", selectedOrderList.get(0).role(),
                            selectedOrderList.get(0).dispatcheQTY(), selectedOrderList.get(0).invoiceDate(), 0.0,
                            false, false,
                            selectedOrderList.get(0).shipFromName(), selectedOrderList.get(0).totalOrderQuantity(), selectedOrderList.get(0).pendingQuantity(),
                            selectedOrderList.get(0).gpsStatus(),
                            selectedOrderList.get(0).detentionTime(),
                            selectedOrderList.get(0).pickupCode(),
                            selectedOrderList.get(0).stoNumber(), selectedOrderList.get(0).sloc());
                    // Merge mode is left only after orderVoList is built, because building it
                    // reads selectedOrderList.get(0), which the clear below would empty.
                    try {
                        isMerge = false;
                        MarketingUserOrderNewRequestFragment.selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                        orderNewRequestAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        MyLog.showLogE("error", e.getMessage());
                    }

                    // Replaces the content of frameOrderContainer with a new tabs fragment in
                    // "mergeRequest" mode that receives the merged order as JSON; if no fragment
                    // carries the "FRAGMENT_ORDER_TABS" tag, no navigation happens.
                    Fragment currentFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (currentFragment != null){
                        FragmentTransaction ft = currentFragment.getParentFragmentManager().beginTransaction();
                        ft.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("mergeRequest", new Gson().toJson(orderVoList)), "FRAGMENT_ORDER_TABS");
                        ft.commit();

                    }


                } else {
                    // Shown when the button is pressed with nothing selected.
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_club_order), Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs for each check change in the sort sheet; a known id updates sortBy and closes the
     * sheet, and an unknown id keeps the old sort. In every case the list is hidden and refetched
     * from page 0, and the first-page response replaces the adapter's rows.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        MyLog.showLogE(TAGG, "onCheckedChanged");

        switch (checkedId) {
            case R.id.radDateSort:
                sortBy = "date";
                dialog.dismiss();
                break;
            case R.id.radDestinationSort:
                sortBy = "destination";
                dialog.dismiss();
                break;
            case R.id.radProductSort:
                sortBy = "product";
                dialog.dismiss();
                break;
            case R.id.radQuantitySort:
                sortBy = "quantity";
                dialog.dismiss();
                break;
            default:
                break;
        }
        recOrderList.setVisibility(View.GONE);
        AppConstants.dismissLoader(activity);
        currentPage=PAGE_START;
        isLastPage = false;
        loadOrderNewRequest(sortBy, true,PAGE_START);
    }

    /**
     * The argument is a row position in orderVoLists, not an id; the row's orderId is parsed to an
     * int and throws NumberFormatException if it is not numeric. The selection fields are cleared
     * first so a choice from an earlier sheet is not sent.
     */
    @Override
    public void onMarkCompleted(int requestId) {
        optionValue = null;
        optionCategory = null;
        MarketingUserOrderNewRequestFragment.selectedID = -1;
        this.requestId = Integer.parseInt(orderVoLists.get(requestId).orderId());
        dialogCompleteOrder = new BottomSheetDialog(activity);
        dialogCompleteOrder.setCanceledOnTouchOutside(true);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_completed_bottom_sheet, null);
        dialogCompleteOrder.setContentView(sheetView);
        textView_completed = (TextView) dialogCompleteOrder.findViewById(R.id.tvOrderStatusCategory);
        tvNodate = (TextView) dialogCompleteOrder.findViewById(R.id.tvNodate);
        textView_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        button_completed = (Button) dialogCompleteOrder.findViewById(R.id.btnOrderStatus);
        button_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        ListView listView = dialogCompleteOrder.findViewById(R.id.listView_complete);
        // The no-data message appears both when the options have not arrived yet (null) and when
        // the server returned none.
        if (markCompletedOptionsList != null) {
            if (markCompletedOptionsList.size() == 0) {
                tvNodate.setVisibility(View.VISIBLE);
            } else {
                tvNodate.setVisibility(View.GONE);
            }
        } else {
            tvNodate.setVisibility(View.VISIBLE);

        }
        // This fragment is the adapter's onButtonClick callback, so tapping an option fills
        // optionValue and optionCategory.
        markstatusAdapter = new MarkCompletedStatusAdapter(activity, markCompletedOptionsList, R.layout.row_order_status_checklist, this);
        listView.setAdapter(markstatusAdapter);
        // Confirming sends the update only after an option is chosen; otherwise the sheet stays
        // open and a toast asks for a choice.
        button_completed.setOnClickListener(v -> {
            if (optionValue != null) {
                dialogCompleteOrder.dismiss();
                onUpdateMutation();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();

            }
        });
        dialogCompleteOrder.show();

    }

    @Override
    public void onMarkRejected(int requestId){
        optionValue = null;
        optionCategory = null;
        MarketingUserOrderNewRequestFragment.selectedID = -1;
        this.requestId = Integer.parseInt(orderVoLists.get(requestId).orderId());
        dialogRejectOrder = new BottomSheetDialog(activity);
        dialogRejectOrder.setCanceledOnTouchOutside(true);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_rejected_bottom_sheet, null);
        dialogRejectOrder.setContentView(sheetView);
        textView_rejected = (TextView) dialogRejectOrder.findViewById(R.id.tvOrderStatusCategory);
        textView_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        button_rejected = (Button) dialogRejectOrder.findViewById(R.id.btnOrderStatus);
        button_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        markRejectedStatusAdapter = new MarkRejectedStatusAdapter(activity, markRejectedOptionsList, R.layout.row_order_status_checklist, this);
        ListView listView = (ListView) dialogRejectOrder.findViewById(R.id.listView_reject);
        listView.setAdapter(markRejectedStatusAdapter);
        button_rejected.setOnClickListener(v -> {
            if (optionValue != null) {
                dialogRejectOrder.dismiss();
                onUpdateMutation();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();

            }
        });
        dialogRejectOrder.show();

    }

    @Override
    public void onItemsSelected(String orderId, boolean isChecked) {
        if (isChecked) {
            boolean enableButton = (selectedOrderList != null && selectedOrderList.size() == 3) ? false : true;
            if (enableButton) {
                for (GetOrderRequestsNewQuery.OrderVoList orderData : orderVoLists) {
                    if (orderData.orderId().equalsIgnoreCase(orderId)) {
                        selectedOrderList.add(orderData);
                    }
                }
            } else {
                Toast.makeText(activity, getString(R.string.lable_message_maxorder), Toast.LENGTH_LONG).show();
            }
        } else {
            for (GetOrderRequestsNewQuery.OrderVoList orderData : orderVoLists) {
                if (orderData.orderId().equalsIgnoreCase(orderId)) {
                    // Removal uses the list's equals on the row objects, so each call removes one
                    // matching entry.
                    selectedOrderList.remove(orderData);
                }
            }
        }
        // With two or more orders selected the place-order button is enabled; this method never
        // disables it.
        if (MarketingUserOrderNewRequestFragment.selectedOrderList.size() > 1) {
            button_place_order.setEnabled(true);
        }
    }



    /**
     * A successful status update resets paging and reloads page 0, so the list shows the order's
     * new state; a response without data changes nothing.
     */
    private final GraphQLCall.Callback<UpdateRequestStatusMutation.Data> addEventCallback = new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
            if (response.data() != null) {
                if (response.data().updateRequestStatus() != null) {
                    currentPage=PAGE_START;
                    isLastPage = false;
                    loadOrderNewRequest(sortBy, true,currentPage);
                }
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            e.printStackTrace();
        }
    };


    /**
     * Sends the chosen option as the order's new status, using its category as the status and an
     * empty SAP order id, then has AppSync refetch the mark-completed options query.
     */
    private void onUpdateMutation() {
        UpdateRequestStatusMutation mutation;
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);
         mutation = UpdateRequestStatusMutation.builder().sapCode(this.preferences.getSapCode()).orderIdSap("").requestId(requestId).option(optionValue).status(optionCategory).build();
        mAWSAppSyncClient.mutate(mutation).refetchQueries(GetMarkCompletedOptionsQuery.builder().sapCode(this.preferences.getSapCode()).build()).enqueue(addEventCallback);
    }


    /**
     * Type 101 comes from the completion sheet's adapter and 102 from the rejection sheet's;
     * checkedbutton is the tapped option's position. Tapping the option that is already selected
     * keeps the stored values, and the rows are redrawn either way.
     */
    @Override
    public void onButtonClick(int type, Object object, int checkedbutton){
        if(type==101){
            GetMarkCompletedOptionsQuery.RequestOptionsList requestOptionsList=(GetMarkCompletedOptionsQuery.RequestOptionsList) object;
            if(MarketingUserOrderNewRequestFragment.selectedID!=checkedbutton){
                MarketingUserOrderNewRequestFragment.selectedID=checkedbutton;
                optionValue=requestOptionsList.optionValue();
                optionCategory=requestOptionsList.optionCategory();
            }
            markstatusAdapter.notifyDataSetChanged();
        }else if(type==102){
            GetRejectedOptionsQuery.RequestOptionsList requestOptionsList=(GetRejectedOptionsQuery.RequestOptionsList) object;
            if(MarketingUserOrderNewRequestFragment.selectedID != checkedbutton){
                MarketingUserOrderNewRequestFragment.selectedID=checkedbutton;
                optionValue=requestOptionsList.optionValue();
                optionCategory=requestOptionsList.optionCategory();
            }
            markRejectedStatusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the message to FirebaseEventLogService through an Intent extra; any exception thrown
     * by startService is logged instead of thrown.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
