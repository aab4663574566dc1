/*
 * Shows a dealer's pending retailer requests as a list and lets the user sort, search, mark a
 * request completed or rejected, place one request, or merge up to three into one order. onAttach
 * picks the host activity, and onCreateView calls prepareControls, which wires the views, starts
 * loading the completion and rejection option lists and, for callsource 14, fetches the requests
 * over REST. Row actions come back through the adapter listener methods; completing or rejecting
 * opens a bottom sheet whose choice lands in optionValue, and a successful reply that carries a
 * message reloads the list. Placing or merging returns an order reference that passes through an
 * optional cart-clear prompt before the add-to-cart activity opens, and a RESULT_OK from that
 * activity reloads the list.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdRetailerRequestQuery;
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
import com.ralsazo.oua.adapters.MarkCompletedStatusAdapterBpd;
import com.ralsazo.oua.adapters.MarkRejectedStatusAdapterBpd;
import com.ralsazo.oua.adapters.bpddevelopment.BpdNewRequestAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDMergeOrderResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDMergeOrdersPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdNewRequestCompleteResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdNewRequestRejectResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdRetailerRequest;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own click, row-action, sort-change and option-button listener, so the adapter, the
 * sort sheet and both option adapters all call back into this one instance and share its fields.
 */
public class BpdOrderNewRequestFragment extends Fragment implements BpdNewRequestAdapterNew.NewRequestItemClickListner
        , BpdNewRequestAdapterNew.ClickListener, View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener, onButtonClick {

    private static final String TAGG = BpdOrderNewRequestFragment.class.getName();
    /**
     * Index of the first page; showLoader shows the progress layout only while currentPage equals
     * it, and the status-update callback resets currentPage to it before reloading.
     */
    private static final int PAGE_START = 0;
    /**
     * Request code for the add-to-cart activity; onActivityResult reloads the list only when this
     * code comes back with RESULT_OK.
     */
    private static final int NEW_REQUEST = 5;
    /**
     * Requests picked for merging. The field is static, so every instance of this fragment shares
     * it; prepareControls replaces it with a new empty list and onItemsSelected caps it at three
     * entries.
     */
    public static List<ResponseBpdRetailerRequest> selectedOrderList;
    /**
     * Static merge-mode flag passed to each new adapter and toggled by the select-order label;
     * prepareControls does not reset it, so it keeps its value across fragment instances.
     */
    public static boolean isMerge = false;
    /**
     * Position of the option last chosen in an open bottom sheet, or -1 for none; each sheet
     * opening resets it and onButtonClick compares taps against it.
     */
    public static int selectedID = -1;
    /**
     * Only a bundle whose callsource equals this value makes prepareControls build the adapter and
     * start the first load.
     */
    private final int ORDER_LIST_NEW_REQUEST_CALLSOURCE = 14;
    private AppSharedPreferences preferences;
    private GetMarkCompletedOptionsQuery getMarkCompletedOptionsQuery;
    private GetRejectedOptionsQuery getRejectedOptionsQuery;
    MarkCompletedStatusAdapterBpd markstatusAdapter;
    MarkRejectedStatusAdapterBpd markRejectedStatusAdapter;
    BpdNewRequestAdapterNew.NewRequestItemClickListner newRequestItemClickListner;
    private AppCompatActivity activity;
    private View view;
    private BpdNewRequestAdapterNew bpdNewRequestAdapterNew;
    private GetBpdRetailerRequestQuery bpdRetailerRequestQuery;
    private Button button_completed;
    private Button button_place_order;
    private Button button_rejected;
    private List<DraftDataList> dataList;
    private BottomSheetDialog dialog;
    private BottomSheetDialog dialogCompleteOrder;
    private BottomSheetDialog dialogRejectOrder;
    private EditText editText_ongoing_search;
    /**
     * Latest results of the AppSync queries, kept so they can be wrapped in Data objects and
     * written back to the client's store.
     */
    private GetBpdRetailerRequestQuery.GetBpdRetailerRequest getBpdRetailerRequest;
    private GetMarkCompletedOptionsQuery.GetMarkCompletedOptions getMarkCompletedOptions;
    private GetRejectedOptionsQuery.GetRejectedOptions getRejectedOptions;
    private ImageView imgSortOrder;
    private ImageView ivProgress;
    private RelativeLayout layout_progress;
    /**
     * Option chosen in the open completion or rejection sheet; each sheet opening clears both, and
     * the sheet's confirm button refuses to send while optionValue is null.
     */
    private String optionCategory;
    private String optionValue;
    private BpdNewRequestAdapterNew.ClickListener orderNewRequestClickListener;
    private String position;
    private RadioGroupPlus radGrpSortNewOrders;
    private RecyclerView recOrderList;
    private LinearLayoutManager recyclerLayoutManager;
    private int requestId;
    private TextView textView_completed;
    private TextView textView_no_data;
    private TextView textView_rejected;
    private TextView textView_select_order;
    private TextView tvNodate;
    /**
     * Requests from the latest successful REST response. Each response replaces the list object
     * instead of refilling it, and onItemsSelected looks up selections by request id in it.
     */
    private List<ResponseBpdRetailerRequest> orderVoLists = new ArrayList<>();
    /**
     * Completion options filled by getMarkComplete. The field is never reassigned, so the same
     * list object handed to the sheet adapter also carries later clear and addAll changes.
     */
    private List<GetMarkCompletedOptionsQuery.RequestOptionsList> markCompletedOptionsList = new ArrayList<>();
    /**
     * Rejection options filled by getMarkReject, kept in one list object in the same way as the
     * completion options.
     */
    private List<GetRejectedOptionsQuery.RequestOptionsList> markRejectedOptionsList = new ArrayList<>();
    /**
     * Current sort key. The starting value "Qty" matches none of the sort sheet's cases, so the
     * first time the sheet opens no radio button is pre-checked; onCheckedChanged replaces it with
     * "date", "destination code" or "quantity".
     */
    private String sortBy = "Qty";
    private String sortByDate = "date";
    private ArrayList<String> ortest = new ArrayList<>();
    /**
     * Paging state. TOTAL_PAGES is only ever set to 0 in this class, so each test of the form
     * TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1 falls to the branch that sets isLastPage to
     * true.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * Mirrors the flag of the latest load call; the response handlers read their own final
     * parameter of the same name, not this field.
     */
    private boolean loadFirstPage = true;
    /**
     * Order reference returned by the last merge or single-order move, passed on to
     * showClearCartPopUp.
     */
    private String mergedOrderRefno = "";
    /**
     * Created on first use by ClientFactory in whichever load or option method runs first, then
     * reused by all of them.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private int currentTab = 1;
    /**
     * Page index sent with the AppSync query; prepareControls sets it to PAGE_START, and so does
     * the status-update callback before it reloads.
     */
    private int currentPage;

    // reloads the first page once a request status has been updated
    private GraphQLCall.Callback<UpdateRequestStatusMutation.Data> addEventCallback = new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
            // Only a response that carries updateRequestStatus data resets the page and reloads; a
            // response holding errors and no data is ignored.
            if (response.data() != null && response.data().updateRequestStatus() != null) {
                currentPage = PAGE_START;
                loadOrderNewRequestApi(sortBy, true, currentPage);
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            // A failed mutation is only printed, so the list stays as it was.
            e.printStackTrace();
        }
    };

    /**
     * Keeps the host as an AppCompatActivity only for the two known container activities; any
     * other host leaves activity null, while prepareControls dereferences it without a check, so
     * this fragment expects one of these two hosts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
        // Set here, before onCreateView runs, so the adapter built in prepareControls already
        // receives this fragment as its row-action listener.
        orderNewRequestClickListener = this;
    }

    /**
     * The layout is inflated first because prepareControls finds every view through the view
     * field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.retailer_fragment_order_new_request, container, false);
        prepareControls(getArguments());
        // Created after prepareControls returns; the adapters built in the load response pass it
        // on, so a row click on them opens the request detail screen.
        newRequestItemClickListner = new BpdNewRequestAdapterNew.NewRequestItemClickListner() {
            @Override
            public void click(ResponseBpdRetailerRequest voNewRequestItem) {
                callNewRequestDetailFragment(voNewRequestItem);
            }
        };
        return view;
    }

    /**
     * Packs the arguments read by prepareControls. availableData goes through Gson, so a plain
     * string is stored as a quoted JSON string; of the three keys, only callsource is read back in
     * this class.
     */
    public static Fragment getInstance(int position, String availableData, int callsource) {
        BpdOrderNewRequestFragment fragment = new BpdOrderNewRequestFragment();
        MyLog.showLogE(TAGG, "NEW REQUEST getInstance START");
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("availableData", new Gson().toJson(availableData));
        bundle.putInt("callsource", callsource);
        fragment.setArguments(bundle);
        return fragment;
    }

    //prepare control
    public void prepareControls(Bundle bundle) {
        // Any shared loader the host left up is dismissed before this screen builds its own views;
        // both container types expose the same cart-view and cart-count methods, so the host's BPD
        // cart view is shown and its badge refreshed either way.
        if (activity != null) AppConstants.dismissLoader(activity);
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((ContainerActivity) activity).getBpdProductCartCount();
            }

                else if (activity instanceof MarketingUserContainerActivity) {
                    ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                    ((MarketingUserContainerActivity) activity).getBpdProductCartCount();

            }
        }
        // Paging is reset so a recreated view starts again from PAGE_START.
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        // Needs activity from onAttach; these preferences supply the token, codes and cart count
        // used by every request below.
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_orderList_newRequest));
        AppConstants.hideKeyboard(activity);
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the inline progress image that showLoader reveals.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        editText_ongoing_search = (EditText) view.findViewById(R.id.editText_ongoing_search);
        imgSortOrder = (ImageView) view.findViewById(R.id.imgSortOrder);
        textView_select_order = (TextView) view.findViewById(R.id.textView_select_order);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        button_place_order = (Button) view.findViewById(R.id.button_place_order);
        // A fresh list replaces the static field, so selections made in an earlier instance are
        // dropped here.
        selectedOrderList = new ArrayList();
        textView_select_order.setOnClickListener(this);

        // Merging is offered only to users flagged as AD dealers; for everyone else the
        // select-order label is hidden and merge mode cannot be entered.
        if (!preferences.getisADDealer())
            textView_select_order.setVisibility(View.GONE);
        button_place_order.setOnClickListener(this);
        // Default layout manager, replaced by an explicit vertical one when the first load starts.
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recOrderList = (RecyclerView) view.findViewById(R.id.recOrderList);
        recOrderList.setLayoutManager(recyclerLayoutManager);


        imgSortOrder.setOnClickListener(this);

        // Only callsource 14 with a live connection builds the adapter and starts the first-page
        // load; any other bundle leaves the list without an adapter until a later load fills it.
        if (bundle != null) {
            Log.e("GGgg", "prepareControls: " + bundle);
            if (bundle.containsKey("callsource") && bundle.getInt("callsource") == ORDER_LIST_NEW_REQUEST_CALLSOURCE) {
                if (AppConstants.isConnectionAlive(activity)) {
                    // The adapter gets the shared orderVoLists and the current merge flag, and the
                    // first page is requested right after it is attached.
                    bpdNewRequestAdapterNew = new BpdNewRequestAdapterNew(activity
                            , orderVoLists, newRequestItemClickListner, orderNewRequestClickListener, isMerge);
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity,
                            LinearLayoutManager.VERTICAL, false);
                    recOrderList.setLayoutManager(recyclerLayoutManager);
                    recOrderList.setItemAnimator(new DefaultItemAnimator());
                    recOrderList.setAdapter(bpdNewRequestAdapterNew);
                    loadOrderNewRequestApi(sortBy, true, currentPage);
                }
            }


        }
        // The option lists load whatever the callsource is, so the completion and rejection sheets
        // have options ready when a row action opens them.
        getMarkComplete();
        getMarkReject();
        // Each change passes the whole text to the adapter's filter; until an adapter exists the
        // search text filters nothing.
        editText_ongoing_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // call adaptors filter method
                if (bpdNewRequestAdapterNew != null) bpdNewRequestAdapterNew.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Posts to the UI thread so any callback can call it; a null activity throws inside the try
     * and is only logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
                MyLog.showLogE(TAGG, "notification retailer hide call");
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Shows the inline progress layout only for the first page, so loading a later page leaves the
     * visible rows in place.
     */
    private void showLoader() {
        try {
            if (currentPage == PAGE_START)
                activity.runOnUiThread(() -> {
                    layout_progress.setVisibility(View.VISIBLE);
                });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Fetches the dealer's retailer requests over REST and rebuilds the list. The Retrofit call
     * sends only the bearer token and the selected member-type code; sortBy and pageNumber feed
     * the log line and the AppSync query builder. The response callback replaces orderVoLists,
     * broadcasts a new title and swaps in a new adapter.
     */
    public void loadOrderNewRequestApi(String sortBy, final boolean loadFirstPage, int pageNumber) {
        MyLog.showLogE(TAGG, "loadOrderNewRequest=sortBy=" + sortBy + "loadFirstPage=" + loadFirstPage + "pageNumber=" + pageNumber);
        // Records the flag for the class; the callbacks below read the final parameter of the same
        // name.
        this.loadFirstPage = loadFirstPage;
        showLoader();
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);
        mAWSAppSyncClient.query(GetOrderRequestsNewQuery.builder().sapCode(preferences.getSapCode()).userType("DEALER").drafts(false).dispatched(false).sortBy(sortBy).pageNo(pageNumber).build());
        showLoader();
        // Without a connection nothing is sent, and the else branch hides the progress layout and
        // shows the no-internet toast.
        if (AppConstants.isConnectionAlive(activity)) {
            retrofit2.Call<List<ResponseBpdRetailerRequest>> call = RetrofitClient.getClientnew().create(RetrofitInterface.class).getRetailerRequestForDealer("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<List<ResponseBpdRetailerRequest>>() {
                @Override
                public void onResponse(Call<List<ResponseBpdRetailerRequest>> call, retrofit2.Response<List<ResponseBpdRetailerRequest>> response) {
                    Log.d("PdfDownloader", "PdfDownloader: Response received with code: " + response.code());
                    // A non-200 response hides the progress layout and shows the server's
                    // "responseMessage" when the error body parses as JSON; if reading the body
                    // fails, the raw error body is shown instead, and a body that is not JSON
                    // gives the general error message.
                    if (response.code() != 200) {
                        hideLoader();
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            AppConstants.showError(getActivity(), response.code(), object.getString("responseMessage"));
                        } catch (IOException e) {
                            AppConstants.showError(getActivity(), response.code(), "" + response.errorBody());
                            e.printStackTrace();
                        } catch (JSONException e) {
                            AppConstants.showError(getActivity(), response.code(), activity.getResources().getString(R.string.something_went_wrong_msg));
                            e.printStackTrace();
                        }
                    } else if (response.body() != null) {
                        hideLoader();
                        if (response.body() != null) {
                            List<ResponseBpdRetailerRequest> orderListResp = response.body();
                            if (orderListResp != null) {
                                if (orderListResp != null) {
                                    // A new list object for each response, so the adapter built
                                    // below holds only this response's rows.
                                    orderVoLists = new ArrayList<>();
                                    orderVoLists.addAll(orderListResp);
                                    if (activity != null)

                                        activity.runOnUiThread(() -> {

                                            // The title carries the row count, so four requests
                                            // give "Retailer Requests(4)"; LocalBroadcastManager
                                            // delivers it only to receivers inside this app.
                                            Intent intent = new Intent("action-local-broadcast-update-title");
                                            intent.putExtra("title", "Retailer Requests(" + orderVoLists.size() + ")");
                                            intent.putExtra("from", "retailer");
                                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                            // A non-empty response gets a brand-new adapter built
                                            // with the current merge flag and both listeners; an
                                            // empty one hides the list and shows the no-data text.
                                            if (orderVoLists.size() > 0) {
                                                bpdNewRequestAdapterNew = null;
                                                recOrderList.setVisibility(View.VISIBLE);
                                                textView_no_data.setVisibility(View.GONE);
                                                bpdNewRequestAdapterNew = new BpdNewRequestAdapterNew(activity, orderVoLists, newRequestItemClickListner, orderNewRequestClickListener, isMerge);
                                                recOrderList.setAdapter(bpdNewRequestAdapterNew);
                                                hideLoader();
                                            } else {
                                                hideLoader();
                                                recOrderList.setVisibility(View.GONE);
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                            // First page: with TOTAL_PAGES at 0 the footer test
                                            // fails and isLastPage becomes true, so no loading
                                            // footer is added. With TOTAL_PAGES 3 and currentPage
                                            // 0 the test 0 < 2 would pass and a footer would be
                                            // added.
                                            if (loadFirstPage) {
                                                if (orderVoLists.size() > 0) {
                                                    getToTalPages();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                        if (bpdNewRequestAdapterNew != null)
                                                            bpdNewRequestAdapterNew.addLoadingFooter();
                                                    } else isLastPage = true;
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    hideLoader();
                                                }
                                            } else {
                                                // Later pages drop the loading footer, clear
                                                // isLoading and append the rows, then apply the same
                                                // footer test as the first page.
                                                if (bpdNewRequestAdapterNew != null)
                                                    bpdNewRequestAdapterNew.removeLoadingFooter();
                                                isLoading = false;
                                                if (bpdNewRequestAdapterNew != null && orderVoLists.size() > 0)
                                                    bpdNewRequestAdapterNew.addAll(orderVoLists);
                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                    if (bpdNewRequestAdapterNew != null)
                                                        bpdNewRequestAdapterNew.addLoadingFooter();
                                                } else isLastPage = true;
                                            }
                                        });
                                    else {
                                        hideLoader();
                                        showNoDataText(loadFirstPage);
                                    }
                                } else {
                                    hideLoader();
                                    showNoDataText(loadFirstPage);
                                }
                            } else {
                                hideLoader();
                                showNoDataText(loadFirstPage);
                            }
                        } else {
                            hideLoader();
                            showNoDataText(loadFirstPage);
                        }
                    }

                }

                // On network failure the shared loader and the inline progress layout shown by
                // showLoader are both hidden.
                @Override
                public void onFailure(Call<List<ResponseBpdRetailerRequest>> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            // With no connection the request is never sent; the progress layout is hidden and a
            // toast is shown.
            hideLoader();
            AppConstants.showToast(getActivity(), getActivity().getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Loads requests through the AppSync query keyed by the selected member-type code, bypassing
     * the cache, and writes the result into the local store. It then runs the same title broadcast
     * and paging steps as loadOrderNewRequestApi against orderVoLists.
     */
    public void loadOrderNewRequest(String sortBy, final boolean loadFirstPage, int pageNumber) {
        MyLog.showLogE(TAGG, "loadOrderNewRequest=sortBy=" + sortBy + "loadFirstPage=" + loadFirstPage + "pageNumber=" + pageNumber);
        this.loadFirstPage = loadFirstPage;
        showLoader();
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);
        // Query with no arguments, used only as the store key for the write below.
        bpdRetailerRequestQuery = GetBpdRetailerRequestQuery.builder().build();
        mAWSAppSyncClient.query(GetBpdRetailerRequestQuery.builder().bpdCode(preferences.getSapCodeSelectedMemberType("")).build())

                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetBpdRetailerRequestQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetBpdRetailerRequestQuery.Data> response) {

                        // The progress layout is hidden as soon as any response arrives, before
                        // the data checks.
                        hideLoader();

                        if (response.data() != null) {
                            if (response.data().getBpdRetailerRequest() != null) {
                                getBpdRetailerRequest = response.data().getBpdRetailerRequest();
                                GetBpdRetailerRequestQuery.Data data = new GetBpdRetailerRequestQuery.Data(getBpdRetailerRequest);
                                // The network result is stored under the argument-less query with
                                // a null callback, so the outcome of the write is not observed.
                                mAWSAppSyncClient.getStore().write(bpdRetailerRequestQuery, data).enqueue(null);

                                if (getBpdRetailerRequest != null) {
                                    orderVoLists = new ArrayList<>();
                                    if (activity != null)

                                        activity.runOnUiThread(() -> {
                                            Intent intent = new Intent("action-local-broadcast-update-title");
                                            intent.putExtra("title", "Retailer Requests(" + orderVoLists.size() + ")");
                                            intent.putExtra("from", "retailer");
                                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                            // On the first page an empty list hides both the list
                                            // and the no-data text; with rows present, paging
                                            // follows the same TOTAL_PAGES test as the REST path.
                                            if (loadFirstPage) {
                                                if (orderVoLists.size() > 0) {
                                                    getToTalPages();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                        if (bpdNewRequestAdapterNew != null)
                                                            bpdNewRequestAdapterNew.addLoadingFooter();
                                                    } else isLastPage = true;
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    hideLoader();
                                                }
                                            } else {
                                                if (bpdNewRequestAdapterNew != null)
                                                    bpdNewRequestAdapterNew.removeLoadingFooter();
                                                isLoading = false;
                                                if (bpdNewRequestAdapterNew != null && orderVoLists.size() > 0)
                                                    bpdNewRequestAdapterNew.addAll(orderVoLists);
                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                    if (bpdNewRequestAdapterNew != null)
                                                        bpdNewRequestAdapterNew.addLoadingFooter();
                                                } else isLastPage = true;
                                            }
                                        });
                                    else {
                                        hideLoader();
                                        showNoDataText(loadFirstPage);
                                    }
                                } else {
                                    hideLoader();
                                    showNoDataText(loadFirstPage);
                                }
                            } else {
                                hideLoader();
                                showNoDataText(loadFirstPage);
                            }
                        } else {
                            hideLoader();
                            showNoDataText(loadFirstPage);
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Shows the no-data text only for first-page loads, so an empty later page keeps the rows
     * already on screen. A null activity throws inside the try and is only logged.
     */
    private void showNoDataText(boolean loadFirstPage) {
        try {
            activity.runOnUiThread(() -> {
                if (loadFirstPage) {
                    if (textView_no_data != null)
                        textView_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Both callers reach this only when orderVoLists has at least one row, so get(0) does not
     * throw.
     */
    private void getToTalPages() {
        ResponseBpdRetailerRequest response = orderVoLists.get(0);
    }

    /**
     * Loads the completion options for the user's SAP code. CACHE_AND_NETWORK can deliver a cached
     * answer and then a network one, which is why the list is cleared before each addAll rather
     * than growing with every delivery.
     */
    private void getMarkComplete() {
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);
        // Query with no arguments, used only as the store key for the write in the callback.
        getMarkCompletedOptionsQuery = GetMarkCompletedOptionsQuery.builder().build();

        mAWSAppSyncClient.query(GetMarkCompletedOptionsQuery.builder().sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetMarkCompletedOptionsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetMarkCompletedOptionsQuery.Data> response) {

                if (response.data() != null) {
                    if (response.data().getMarkCompletedOptions() != null) {
                        getMarkCompletedOptions = response.data().getMarkCompletedOptions();
                        GetMarkCompletedOptionsQuery.Data data = new GetMarkCompletedOptionsQuery.Data(getMarkCompletedOptions);
                        // Writes each delivered result back into the store under that key; the
                        // null callback leaves the write's outcome unobserved.
                        mAWSAppSyncClient.getStore().write(getMarkCompletedOptionsQuery, data).enqueue(null);
                        if (getMarkCompletedOptions.requestOptionsList() != null) {
                            markCompletedOptionsList.clear();
                            markCompletedOptionsList.addAll(getMarkCompletedOptions.requestOptionsList());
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
     * Same flow as getMarkComplete, for rejection options, filling markRejectedOptionsList in
     * place.
     */
    private void getMarkReject() {
        if (mAWSAppSyncClient == null) mAWSAppSyncClient = ClientFactory.getInstance(activity);
        getRejectedOptionsQuery = GetRejectedOptionsQuery.builder().build();

        mAWSAppSyncClient.query(GetRejectedOptionsQuery.builder().sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetRejectedOptionsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetRejectedOptionsQuery.Data> response) {

                if (response.data() != null) {
                    if (response.data().getRejectedOptions() != null) {
                        getRejectedOptions = response.data().getRejectedOptions();
                        GetRejectedOptionsQuery.Data data = new GetRejectedOptionsQuery.Data(getRejectedOptions);
                        mAWSAppSyncClient.getStore().write(getRejectedOptionsQuery, data).enqueue(null);
                        if (getRejectedOptions.requestOptionsList() != null) {
                            markRejectedOptionsList.clear();
                            markRejectedOptionsList.addAll(getRejectedOptions.requestOptionsList());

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


            // Placing a merged order needs at least one selected order; with none, a toast asks
            // the user to pick orders.
            case R.id.button_place_order:

                if (selectedOrderList.size() > 0) {
                    mergeRetailerRequest();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_club_order), Toast.LENGTH_LONG).show();
                }
                break;


            case R.id.imgSortOrder:

                // The sort sheet is rebuilt on each tap. The current sortBy pre-checks the
                // matching radio button, and the group's listener is attached only afterwards, so
                // that pre-check does not trigger a sort.
                final View sheetView = getLayoutInflater().inflate(R.layout.order_new_request_sort_by, null);
                dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                dialog.setContentView(sheetView);
                dialog.show();
                RadioButton radDateSort = (RadioButton) dialog.findViewById(R.id.radDateSort);
                RadioButton radDestinationSort = (RadioButton) dialog.findViewById(R.id.radDestinationSort);
                RadioButton radQuantitySort = (RadioButton) dialog.findViewById(R.id.radQuantitySort);
                switch (sortBy) {
                    case "date":
                        radDateSort.setChecked(true);
                        break;
                    case "destination code":
                        radDestinationSort.setChecked(true);
                        break;
                    case "quantity":
                        radQuantitySort.setChecked(true);
                        break;
                }


                radGrpSortNewOrders = (RadioGroupPlus) dialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(this);
                break;
            // Merge mode toggles only when there are rows. Leaving it clears the selections,
            // restores the label and hides the place-order button; entering it relabels the toggle
            // and shows the button, and the adapter is told to redraw its rows.
            case R.id.textView_select_order:

                if (orderVoLists != null && orderVoLists.size() > 0) {
                    if (isMerge) {
                        isMerge = false;
                        selectedOrderList.clear();
                        textView_select_order.setText(R.string.label_merge_order);
                        button_place_order.setVisibility(View.GONE);
                    } else {
                        isMerge = true;
                        textView_select_order.setText(R.string.label_cancel_logout);
                        button_place_order.setVisibility(View.VISIBLE);
                    }
                    if (bpdNewRequestAdapterNew != null) bpdNewRequestAdapterNew.notifyDataSetChanged();
                }
                break;


        }
    }


    /**
     * Moves one retailer request's cart into the dealer cart on the server. A 200 reply with a
     * body gives an order reference that goes to showClearCartPopUp; any other code or a network
     * failure shows the merge-failed toast.
     */
    private void movingRetCartDetailsToDelCart(String requestId) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                retrofit2.Call<BPDMergeOrderResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).movingRetCartDetailsToDelCart("Bearer " + preferences.getAccessToken(), requestId);
                call.enqueue(new Callback<BPDMergeOrderResponse>() {
                    @Override
                    public void onResponse(Call<BPDMergeOrderResponse> call, retrofit2.Response<BPDMergeOrderResponse> response) {
                        // The shared loader goes down before the code check, so it never stays up
                        // after a reply.
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_merge));
                        } else if (response.body() != null) {
                            mergedOrderRefno = response.body().getOrderRefNo();
                            showClearCartPopUp(mergedOrderRefno);
                        }
                    }

                    @Override
                    public void onFailure(Call<BPDMergeOrderResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_merge));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }


    /**
     * Sends the request ids of every selected order as one merge payload and handles the reply in
     * the same way as movingRetCartDetailsToDelCart. Three selected orders, for example, produce a
     * three-entry orderRefList.
     */
    private void mergeRetailerRequest() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                BPDMergeOrdersPayload payload = new BPDMergeOrdersPayload();
                List<String> orderRefList = new ArrayList<>();
                // The guard repeats the caller's size check; if it failed, the payload would carry
                // an empty list.
                if (selectedOrderList != null && selectedOrderList.size() > 0) {
                    for (int i = 0; i < selectedOrderList.size(); i++) {
                        orderRefList.add(selectedOrderList.get(i).getRequestId());
                    }
                }
                payload.setOrderRefList(orderRefList);
                retrofit2.Call<BPDMergeOrderResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).mergeMultipleOrders("Bearer " + preferences.getAccessToken(), payload);
                call.enqueue(new Callback<BPDMergeOrderResponse>() {
                    @Override
                    public void onResponse(Call<BPDMergeOrderResponse> call, retrofit2.Response<BPDMergeOrderResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_merge));
                        } else if (response.body() != null) {
                            mergedOrderRefno = response.body().getOrderRefNo();
                            showClearCartPopUp(mergedOrderRefno);
                        }
                    }

                    @Override
                    public void onFailure(Call<BPDMergeOrderResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_merge));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Decides whether the dealer cart must be emptied first. A positive stored cart count shows a
     * confirm dialog whose Done button clears the cart; a count of 0 opens the cart screen at
     * once; a negative count does neither.
     */
    public void showClearCartPopUp(String orderRef) {
        int cart_Count = preferences.getCartCount();
        if (cart_Count > 0) {
            final Dialog dialogLogout = new Dialog(getActivity());
            dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogout.setCancelable(false);
            dialogLogout.setContentView(R.layout.bpd_layout_editcart);
            dialogLogout.getWindow()
                    .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Button cancel = (Button) dialogLogout.findViewById(R.id.btnCancel);
            Button done = (Button) dialogLogout.findViewById(R.id.btnDone);

            //if button is clicked, close the custom dialog
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLogout.dismiss();
                }
            });
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLogout.dismiss();
                    // The cart screen opens from the clear-cart answer, once the server has
                    // cleared the cart.
                    callClearCart(orderRef);

                }
            });
            // These calls override the earlier setCancelable(false), so back presses and outside
            // taps also dismiss the dialog without clearing the cart.
            dialogLogout.setCancelable(true);
            dialogLogout.setCanceledOnTouchOutside(true);
            if (!dialogLogout.isShowing()) dialogLogout.show();

        } else if (cart_Count == 0) {
            callAddToCartFromNewRequest(orderRef);
        }
    }

    /**
     * Opens the add-to-cart activity for the selected member-type code with the order reference,
     * then saves that reference in preferences. A null reference opens nothing, and the request
     * code lets onActivityResult reload the list on return.
     */
    private void callAddToCartFromNewRequest(String orderRef) {

        Intent i = new Intent(getActivity(), BpdAddtoCartActivity.class);
        i.putExtra("bpdCode", preferences.getSapCodeSelectedMemberType(""));
        if (orderRef != null) {
            i.putExtra("currentOrderRefrenceForNewRequest", orderRef);
            startActivityForResult(i, NEW_REQUEST);
            preferences.setOrderRefNo(orderRef);
        }

    }

    /**
     * Only RESULT_OK for request code 5 reloads; any other result or code leaves the list as it
     * is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NEW_REQUEST:

                    loadOrderNewRequestApi(sortBy, true, currentPage);
                    break;
            }
        }

    }

    /**
     * Empties the member's cart on the server before the merged or moved order is opened; on a
     * non-200 reply or a network failure the delete-failed toast shows and the cart screen does
     * not open.
     */
    private void callClearCart(String orderRef) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                retrofit2.Call<ResponseBody> call = RetrofitClient.getClient().create(RetrofitInterface.class).
                        clearCart("Bearer " +
                                preferences.getAccessToken(), preferences.getMemberCode());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {
                            // The 200 body is read as JSON. If it has a responseMessage, that
                            // message is shown, the stored cart count is set to 0 and the host's
                            // badge refreshed; the cart screen then opens whether or not the
                            // message was present. A body that does not parse shows the
                            // delete-failed toast and nothing opens.
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                if (object.has("responseMessage")) {
                                    AppConstants.showToast(getActivity(), object.getString("responseMessage"));
                                    preferences.setCartCount(0);
                                    if (getActivity() != null) {
                                        if (getActivity() instanceof ContainerActivity) {
                                            ((ContainerActivity) getActivity()).getBpdProductCartCount();

                                        } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                            ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();

                                        }
                                    }
                                }
                                callAddToCartFromNewRequest(orderRef);
                            } catch (Exception e) {
                                e.printStackTrace();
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

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }


    /**
     * Maps the checked radio button to a sort key, closes the sheet and sorts the rows already in
     * the adapter; no new request is sent. An id not listed leaves sortBy unchanged but still
     * closes the sheet and re-sorts.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (checkedId) {
            case R.id.radDateSort:
                sortBy = "date";
                break;
            case R.id.radDestinationSort:
                sortBy = "destination code";
                break;
            case R.id.radQuantitySort:
                sortBy = "quantity";
                break;
        }
        dialog.dismiss();
        if (bpdNewRequestAdapterNew != null) bpdNewRequestAdapterNew.sortData(sortBy);
    }


    /**
     * A single request is placed by moving its cart, which leads to the same cart prompt as a
     * merge.
     */
    @Override
    public void onPlaceOrder(ResponseBpdRetailerRequest retailerOrderList) {
        movingRetCartDetailsToDelCart(retailerOrderList.requestId);

    }

    /**
     * Opens the completion sheet for one request. Option state is reset first so a choice left
     * from an earlier sheet cannot be sent; the option adapter gets this fragment as its button
     * target, and onButtonClick type 101 records the chosen option.
     */
    @Override
    public void onMarkCompleted(ResponseBpdRetailerRequest voNewRequestItem) {
        optionValue = null;
        optionCategory = null;
        selectedID = -1;
        dialogCompleteOrder = new BottomSheetDialog(activity);
        dialogCompleteOrder.setCanceledOnTouchOutside(true);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_completed_bottom_sheet, null);
        dialogCompleteOrder.setContentView(sheetView);
        textView_completed = (TextView) dialogCompleteOrder.findViewById(R.id.tvOrderStatusCategory);
        tvNodate = (TextView) dialogCompleteOrder.findViewById(R.id.tvNodate);
        textView_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        button_completed = (Button) dialogCompleteOrder.findViewById(R.id.btnOrderStatus);
        button_completed.setText(activity.getResources().getText(R.string.label_mark_complete));
        ListView listView_complete = (ListView) dialogCompleteOrder.findViewById(R.id.listView_complete);
        // The no-options text shows exactly when the completion option list is empty.
        if (markCompletedOptionsList != null) {
            if (markCompletedOptionsList.size() == 0) {
                tvNodate.setVisibility(View.VISIBLE);
            } else {
                tvNodate.setVisibility(View.GONE);
            }
        } else {
            tvNodate.setVisibility(View.VISIBLE);
        }
        markstatusAdapter = new MarkCompletedStatusAdapterBpd(activity, markCompletedOptionsList, R.layout.row_order_status_checklist, this);
        listView_complete.setAdapter(markstatusAdapter);

        // Nothing is sent until an option is chosen; the lambda captures this row's request, so
        // the chosen option goes with that request id.
        button_completed.setOnClickListener(view -> {
            if (optionValue != null) {
                dialogCompleteOrder.dismiss();
                markOrderCompleteAPI(voNewRequestItem.requestId, optionValue);
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }
        });
        dialogCompleteOrder.show();

    }


    /**
     * Sends the completion with the chosen option value. Only a 200 reply whose body holds a
     * message shows that message and reloads the list; other replies and failures just dismiss the
     * shared loader.
     */
    private void markOrderCompleteAPI(String requestId, String selectedOptionValue) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                retrofit2.Call<BpdNewRequestCompleteResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getMarkOrderComplete("Bearer " + preferences.getAccessToken(), requestId, selectedOptionValue);
                call.enqueue(new Callback<BpdNewRequestCompleteResponse>() {
                    @Override
                    public void onResponse(Call<BpdNewRequestCompleteResponse> call, retrofit2.Response<BpdNewRequestCompleteResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200 && response.body() != null) {
                            String respMsg = response.body().getResponseMessage();
                            if (respMsg != null) {
                                Toast.makeText(activity, respMsg, Toast.LENGTH_SHORT).show();
                                loadOrderNewRequestApi(sortBy, true, currentPage);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BpdNewRequestCompleteResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Same flow as markOrderCompleteAPI, sending the rejection with the chosen option value.
     */
    private void rejectOrderAPI(String requestId, String selectedOptionValue) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                retrofit2.Call<BpdNewRequestRejectResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getMarkRejectOrder("Bearer " + preferences.getAccessToken(), requestId, selectedOptionValue);
                call.enqueue(new Callback<BpdNewRequestRejectResponse>() {
                    @Override
                    public void onResponse(Call<BpdNewRequestRejectResponse> call, retrofit2.Response<BpdNewRequestRejectResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200 && response.body() != null) {
                            String respMsg = response.body().getResponseMessage();
                            if (respMsg != null) {
                                Toast.makeText(activity, respMsg, Toast.LENGTH_SHORT).show();
                                loadOrderNewRequestApi(sortBy, true, currentPage);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BpdNewRequestRejectResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Row clicks go to the separate listener made in onCreateView, so this method of the interface
     * does nothing.
     */
    @Override
    public void click(ResponseBpdRetailerRequest voNewRequestItem) {

    }

    /**
     * Opens the rejection sheet. Besides the adapter's button callback, type 102, a row click
     * attaches a checkbox listener to that row, so checking its box sets the option from that row
     * and unchecking it clears the choice.
     */
    @Override
    public void onMarkRejected(ResponseBpdRetailerRequest voNewRequestItem) {
        optionValue = null;
        optionCategory = null;
        selectedID = -1;
        dialogRejectOrder = new BottomSheetDialog(activity);
        dialogRejectOrder.setCanceledOnTouchOutside(true);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_rejected_bottom_sheet, null);
        dialogRejectOrder.setContentView(sheetView);
        textView_rejected = (TextView) dialogRejectOrder.findViewById(R.id.tvOrderStatusCategory);
        textView_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        button_rejected = (Button) dialogRejectOrder.findViewById(R.id.btnOrderStatus);
        button_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        markRejectedStatusAdapter = new MarkRejectedStatusAdapterBpd(activity, markRejectedOptionsList, R.layout.row_order_status_checklist, this);
        ListView listView_rejected = (ListView) dialogRejectOrder.findViewById(R.id.listView_reject);
        listView_rejected.setAdapter(markRejectedStatusAdapter);
        listView_rejected.setOnItemClickListener((parent, view, position, id) -> {
            CheckBox checkBox = view.findViewById(R.id.chkOrderStatus);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    optionValue = markRejectedOptionsList.get(position).optionValue();
                    optionCategory = markRejectedOptionsList.get(position).optionCategory();
                } else {
                    optionValue = null;
                    optionCategory = null;
                }
            });
        });

        // As in the completion sheet, nothing is sent until an option is chosen, and the captured
        // request id goes with it.
        button_rejected.setOnClickListener(view -> {
            if (optionValue != null) {
                dialogRejectOrder.dismiss();
                rejectOrderAPI(voNewRequestItem.requestId, optionValue);
            } else {
                Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }
        });
        dialogRejectOrder.show();
    }

    /**
     * Adds or removes the orders whose request id matches, ignoring case. Selection stops at
     * three: with three already held, a fourth shows the max-order toast and nothing is added. The
     * place-order button is enabled once two or more are held, and this method never disables it.
     */
    @Override
    public void onItemsSelected(String requestId, boolean isSelected) {
        if (isSelected) {
            // Precedence groups this as (list not null and size equals 3) ? false : true, so a
            // null list counts as able to take more.
            boolean canSelectMore = selectedOrderList != null && selectedOrderList.size() == 3 ? false : true;
            if (canSelectMore) {
                // Every matching row is added, so duplicate ids in orderVoLists would add more
                // than one entry.
                for (ResponseBpdRetailerRequest order : orderVoLists) {
                    if (order.getRequestId().equalsIgnoreCase(requestId)) {
                        selectedOrderList.add(order);
                    }
                }

            } else
                Toast.makeText(activity, getString(R.string.lable_message_maxorder), Toast.LENGTH_LONG).show();

        } else
            for (ResponseBpdRetailerRequest order : orderVoLists) {
                if (order.getRequestId().equalsIgnoreCase(requestId)) {
                    selectedOrderList.remove(order);
                }
            }
        if (selectedOrderList.size() > 1) {
            button_place_order.setEnabled(true);
        }

    }

    /**
     * Receives option taps from the sheet adapters: 101 carries a completion option and 102 a
     * rejection option. Tapping the already chosen position keeps the choice; tapping another
     * replaces optionValue and optionCategory. For example, a first tap at position 2 sets
     * selectedID to 2, and a second tap at 2 changes nothing. The matching adapter is refreshed
     * either way.
     */
    @Override
    public void onButtonClick(int buttonType, Object obj, int pos) {
        if (buttonType == 101) {
            GetMarkCompletedOptionsQuery.RequestOptionsList ob = (GetMarkCompletedOptionsQuery.RequestOptionsList) obj;
            if (selectedID == pos)
                ;
            else {
                selectedID = pos;
                optionValue = ob.optionValue();
                optionCategory = ob.optionCategory();
            }
            markstatusAdapter.notifyDataSetChanged();
        } else if (buttonType == 102) {
            GetRejectedOptionsQuery.RequestOptionsList ob = (GetRejectedOptionsQuery.RequestOptionsList) obj;
            if (selectedID == pos)
                ;
            else {
                selectedID = pos;
                optionValue = ob.optionValue();
                optionCategory = ob.optionCategory();
            }
            markRejectedStatusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the message to FirebaseEventLogService; a failure to start the service is logged and
     * otherwise ignored.
     */
    private void AnalyticsLog(String message) {
        try {
            Intent intentService = new Intent(activity, FirebaseEventLogService.class);
            intentService.putExtra("logMessage", message);
            activity.startService(intentService);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Fetches the member's orders with status Dispatched into dataList and, when there is at least
     * one, shows the list with the current adapter. Each reply and each failure dismisses the
     * shared loader; without a connection nothing is sent.
     */
    private void getDispatchedBPDData() {
        try {
            retrofit2.Call<List<DraftDataList>> call;
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                call = RetrofitClient.getClient().create(RetrofitInterface.class).getOngoingDispatchOrderList("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), "Dispatched");
                call.enqueue(new Callback<List<DraftDataList>>() {
                    @Override
                    public void onResponse(Call<List<DraftDataList>> call, retrofit2.Response<List<DraftDataList>> response) {
                        // The loader goes down on every reply; only a 200 reply is handled.
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            boolean isShow = false;
                            try {
                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null) {
                                        String error = response.errorBody().string();
                                    }
                                } else {
                                    dataList = response.body();
                                    if (dataList != null) {
                                        if (dataList.size() > 0) {
                                            isShow = true;
                                            recOrderList.setVisibility(View.VISIBLE);
                                            recOrderList.setAdapter(bpdNewRequestAdapterNew);
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                Log.e("exception", e.getMessage());
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!isShow) {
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
            Log.e("exception", ex.getMessage());
            AppConstants.dismissLoader(activity);
        }

    }

    /**
     * Opens the detail screen for a request. The order-tabs fragment is found by tag in the host's
     * fragment manager, and the detail fragment is added to frameOrderContainer through that
     * fragment's parent manager; if the tabs fragment is not found, nothing happens.
     */
    private void callNewRequestDetailFragment(ResponseBpdRetailerRequest voNewRequestItem) {
        Fragment fragment = null;
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                fragment = ((ContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            }else if (activity instanceof MarketingUserContainerActivity) {
                fragment = ((MarketingUserContainerActivity) activity).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            }
        }
        if (fragment != null) {
            AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameOrderContainer, SelectedNewRequestDetailFragment.getInstance(voNewRequestItem.getRequestId()), "FRAGMENT_SELECTED_ORDER_DETAIL", "FRAGMENT_SELECTED_ORDER_DETAIL");
        }
    }

}
