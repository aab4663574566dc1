/*
 * Shows the signed-in user's STO fleet orders in a RecyclerView, with paging, text filtering and
 * shipment tracking. After the view is inflated, prepareControls wires the views and calls
 * getCmsDetailsByDepo. That call saves the depot, region and zone ids to preferences and then
 * calls loadStoList, whose request reads the depot id back, so the CMS reply has to arrive first.
 * The scroll listener and the response handler share the paging fields currentPage, isLoading,
 * isLastPage and TOTAL_PAGES. Row events from STOListAdapter arrive through dataPass, which opens
 * iTrackActivity once call and location permissions are granted and a GPS fix is read.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDProductSubCatgoryAdapter;
import com.ralsazo.oua.adapters.STOListAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDProductCatgory;
import com.ralsazo.oua.models.BPDProductSubCategory;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ResponseUpdatedStoOrders;
import com.ralsazo.oua.models.stoOrderList;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Serves as the adapter's row listener and as a spinner selection listener, so both kinds of UI
 * event lead back into this fragment's loading and navigation methods.
 */
public class STOListFragment extends UtclBaseFragment implements STOListAdapter.STOAdapterListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = STOListFragment.class.getSimpleName();
    /**
     * Canonical name used as the log tag by most log calls here; TAG, the simple name, is used
     * only by dataPass and onItemSelected.
     */
    private static final String TAGG = com.ralsazo.oua.views.STOListFragment.class.getCanonicalName();
    /**
     * Index of the first page; the loaders and the list-hiding step compare currentPage against it
     * to tell a fresh load from a load-more.
     */
    private static final int PAGE_START = 0;
    /**
     * Values copied from one order in navigateToPlaceOrder and then packed into the draft order
     * handed to PlaceOrderFragment.
     */
    String productName, stoTimeSlot, stoEtaDate, orderIdSap;
    Double stoProductQuantity;
    Integer orderId, position;
    private View view, layout_progress, txt_no_product, layout_subcategory, relProductType, label_product_type_header;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private int currentTab = 1;
    /**
     * Paging flags read by PaginationScrollListener: isLoading is set when a further page is
     * requested and cleared when its response arrives, and isLastPage is set once the page checks
     * find no page left.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count that the footer checks compare currentPage against; while it is zero, each
     * TOTAL_PAGES > 0 check falls through to isLastPage = true.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    private RecyclerView recOrderList;
    private STOListAdapter stoListAdapter;
    /**
     * stoFleetList holds the list from the latest fleet-order response and is what dataPass
     * indexes into, so adapter positions must line up with it.
     */
    private List<stoOrderList> orderList, stoFleetList;
    private TextView textView_no_data;
    private LinearLayoutManager recyclerLayoutManager;
    private EditText editText_ongoing_search;
    private String sortBy = "date", inputSerachProduct;
    private RadioGroupPlus radGrpProducts;
    private FlexboxLayout flexBoxLayout;
    List<BPDProductCatgory> bpdProductCategoryList = new ArrayList<BPDProductCatgory>();
    List<BPDProductSubCategory> bpdProductSubCatgoryList = new ArrayList<BPDProductSubCategory>();
    private Spinner spinner_product_sub_catgory;
    private BPDProductSubCatgoryAdapter bpdProductSubCatgoryAdapter;
    /**
     * Filter selections passed to loadStoList on each call; selctedProductSubCategory is set from
     * the sub-category spinner.
     */
    private String selctedSubProductCategory = "", selectedBpdProductSubCategory = "", selectedPlant = "", selctedProductCategory = "",
            selctedProductSubCategory = "";
    private int cartCount = 0;
    private String vehicleNumber, productCategoryMaterialGp;
    private GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetDraftsOrdersByUserIdNewQuery.VehicleDetail vehicleDetail;
    private Boolean isPlaceOrderFav, isFavTruckNumber, isFavAddress;
/**
 * Non-null marker that decides which set of switches navigateToPlaceOrder passes to
 * PlaceOrderFragment.
 */
String flag="flag";
    /**
     * Keeps the host as activity only when it is a ContainerActivity or a
     * MarketingUserContainerActivity; any other host leaves it null. The loaders, network calls
     * and navigation all dereference it, so the fragment expects one of these two hosts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");

        if (context instanceof ContainerActivity) {

            this.activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }

    }

    /**
     * @return {@link Fragment}
     */
    public static Fragment getInstance(String input) {
        // The input string goes into the arguments Bundle under "availableData", so it is kept
        // when the framework re-creates the fragment.
        STOListFragment fragment = new STOListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", input);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view field is assigned before prepareControls, which looks up every child through it;
     * swapping the two steps would fail on the first findViewById.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sto_list, container, false);
        prepareControls(getArguments());


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null && !(activity instanceof ContainerActivity))
        {
            if(activity instanceof MarketingUserContainerActivity){

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Wires the views once per inflation and ends by starting the CMS request, which in turn
     * triggers the first list load. It must run after onAttach, because the adapter, preferences
     * and loaders all take activity.
     */
    public void prepareControls(Bundle input) {
        if (activity != null) AppConstants.dismissLoader(activity);
        preferences = new AppSharedPreferences(activity);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        layout_progress = view.findViewById(R.id.layout_progress_view);
        // The overlay starts hidden; showLoaderBasic reveals it for the CMS request.
        layout_progress.setVisibility(View.GONE);

        if (activity != null && !(activity instanceof ContainerActivity)) {
            if (activity instanceof MarketingUserContainerActivity) {

            }
        }

        AppConstants.hideKeyboard(activity);

        relProductType = view.findViewById(R.id.relProductType);
        label_product_type_header = view.findViewById(R.id.label_product_type_header);
        txt_no_product = view.findViewById(R.id.txt_no_product);
        txt_no_product.setVisibility(View.GONE);

        /**
         * Product category views
         */
        radGrpProducts = view.findViewById(R.id.radGrpProducts);
        flexBoxLayout = view.findViewById(R.id.flexBoxLayout);

        layout_subcategory = view.findViewById(R.id.layout_subcategory);
        layout_subcategory.setVisibility(View.GONE);

        spinner_product_sub_catgory = (Spinner) view.findViewById(R.id.spinner_product_sub_catgory);

        recOrderList = view.findViewById(R.id.recProductOrderList);
        stoListAdapter = new STOListAdapter(activity, this);
        // PaginationScrollListener is built on the same layout manager that the list uses.
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        recOrderList.setItemAnimator(new DefaultItemAnimator());
        recOrderList.setAdapter(stoListAdapter);
        // The pagination callbacks read and write the fragment's paging fields directly, so this
        // listener and the response handler in loadStoList share a single state.
        recOrderList.addOnScrollListener(new PaginationScrollListener(recyclerLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before the page is bumped and the request sent, and the
                // load-more branch of loadStoList clears it; until then isLoading() reports true.
                isLoading = true;
                currentPage++;
                MyLog.showLogE(TAGG, "loadMoreItems=" + currentPage);
                // Passing false sends the response down the load-more branch, which manages the
                // footer instead of replacing the adapter's data.
                loadStoList(false, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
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

        editText_ongoing_search = view.findViewById(R.id.editText_ongoing_search);
        editText_ongoing_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only while the search box has focus, so text set without focus
                // leaves the list as it is; the adapter's Filter works on the rows it already
                // holds and sends no new request.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (stoListAdapter != null) stoListAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs last because its response calls loadStoList, which needs recOrderList and
        // stoListAdapter to be set up above.
        getCmsDetailsByDepo();

    }


    /**
     * The full-screen overlay is used only for the first page; once currentPage is above
     * PAGE_START, the adapter's loading footer shows progress instead. runOnUiThread lets network
     * callbacks call this.
     */
    private void showLoader() {

        if (currentPage != PAGE_START) return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Follows the same first-page rule as showLoader; an exception thrown here, such as one from a
     * null activity, is logged instead of propagated.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START) return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Shows the overlay without the page check; used around the CMS request, which runs before any
     * page is loaded.
     */
    private void showLoaderBasic() {
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    public void hideLoaderBasic() {

        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Get CMS Details
     */
    private void getCmsDetailsByDepo() {

        // Without a connection the overlay is hidden, a toast is shown, and no list load starts.
        if (AppConstants.isConnectionAlive(activity)) {

            showLoaderBasic();

            // The request carries a bearer token plus the location code, role and SAP code read
            // from preferences.
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Response> call = retrofitInterface.getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(), preferences.getLocationCode(), preferences.getUserRole(), preferences.getSapCode());
            call.enqueue(new Callback<Response>() {

                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // The overlay is hidden before the body is checked, so a non-200 reply or an
                    // empty body ends with no loader and no list request.
                    hideLoaderBasic();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Response contentResponse = response.body();
                            List<ContentDetails> contentDetailsList = contentResponse.getContentDetailsVO();

                            // A null or empty list is skipped, since the values below are read
                            // from get(0).
                            if (contentDetailsList != null && !contentDetailsList.isEmpty()) {
                                List<Object> audienceFiltersList = new ArrayList<Object>();

                                audienceFiltersList.addAll(contentDetailsList);

                                Map<String, Object> audienceFilter = new HashMap<String, Object>();

                                audienceFilter.put("audienceId", contentDetailsList.get(0).getAudienceId());
                                audienceFilter.put("depoId", contentDetailsList.get(0).getDepoId());
                                audienceFilter.put("regionId", contentDetailsList.get(0).getRegionId());
                                audienceFilter.put("zoneId", contentDetailsList.get(0).getZoneId());
                                audienceFilter.put("audienceCategorySubcategoryId", contentDetailsList.get(0).getAudienceCategorySubcategoryId());

                                // These ids have to be stored before loadStoList runs, because its
                                // request reads preferences.getDepoId(); only the first entry
                                // supplies them.
                                preferences.setDepoId(contentDetailsList.get(0).getDepoId());
                                preferences.setRegionId(contentDetailsList.get(0).getRegionId());
                                preferences.setZoneId(contentDetailsList.get(0).getZoneId());

                                // true routes the result through the first-page branch;
                                // currentPage is still PAGE_START here unless paging has already
                                // moved it.
                                loadStoList(true, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
                            }

                        }

                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    t.printStackTrace();
                    hideLoaderBasic();
                }
            });
        } else {
            hideLoaderBasic();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * @param loadFirstPage
     * @param inputSerachProduct
     * @param currentPage
     */
    public void loadStoList(boolean loadFirstPage, String inputSerachProduct, int currentPage, String sortBy, String selctedProductCategory, String selctedProductSubCategory, String plant) {
        // Negative page numbers are clamped to 0, but only in the parameter; showLoader and the
        // response handler read the currentPage field. So a call with -1 while the field is 0 acts
        // as a first-page load.
        if (currentPage < 0)
            currentPage = 0;
        showLoader();
        MyLog.showLogE(TAGG, " loadStoList=" + "," + "loadFirstPage=" + loadFirstPage + "," + "," + "inputSerachProduct=" + inputSerachProduct + "," + "pageNumber=" + currentPage + "," + "sortBy=" + sortBy);
        try {

            // On the first page the list stays hidden until the response decides between showing
            // rows and showing the no-data label.
            if (currentPage == PAGE_START)
                recOrderList.setVisibility(View.GONE);

            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The request is built from preferences: the token, the SAP code, and the depot id
                // saved by getCmsDetailsByDepo.
                Call<ResponseUpdatedStoOrders> call = retrofitInterface.getStoFleetOrders("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), preferences.getDepoId());
                call.enqueue(new Callback<ResponseUpdatedStoOrders>() {

                    @Override
                    public void onResponse(Call<ResponseUpdatedStoOrders> call, retrofit2.Response<ResponseUpdatedStoOrders> response) {
                        hideLoader();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ResponseUpdatedStoOrders responseUpdatedStoOrders = response.body();

                                if (responseUpdatedStoOrders != null) {
                                    if (responseUpdatedStoOrders != null) {

                                        // Each response replaces stoFleetList with a new list
                                        // copied from the body, which dataPass later indexes.
                                        stoFleetList = new ArrayList<>();
                                        stoFleetList.addAll(responseUpdatedStoOrders.getList());


                                        if (stoFleetList != null)
                                            MyLog.showLogE(TAGG, "bpdProductList Size=" + stoFleetList.size());

                                        if (activity != null) {
                                            // View changes are posted to the main thread through
                                            // runOnUiThread.
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    if (stoFleetList.size() > 0) {
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        stoListAdapter.setDataSets(stoFleetList);
                                                        // This reads the currentPage field, not the
                                                        // parameter. With TOTAL_PAGES 3 and page 0, 0 < 2
                                                        // holds and the loading footer is added; with
                                                        // TOTAL_PAGES 0 the check fails and isLastPage is
                                                        // set, so the scroll listener asks for no more
                                                        // pages.
                                                        if (TOTAL_PAGES > 0 && STOListFragment.this.currentPage < TOTAL_PAGES - 1) {
                                                            if (stoListAdapter != null)
                                                                stoListAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
                                                        hideLoader();
                                                    } else {
                                                        recOrderList.setVisibility(View.GONE);
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }

                                                } else {
                                                    // Load-more branch: the footer for the finished
                                                    // request is removed and isLoading is cleared, which
                                                    // lets the scroll listener request again.
                                                    if (stoListAdapter != null)
                                                        stoListAdapter.removeLoadingFooter();
                                                    isLoading = false;
                                                    if (STOListFragment.this.currentPage != TOTAL_PAGES) {
                                                        if (stoListAdapter != null)
                                                            stoListAdapter.addLoadingFooter();
                                                        else isLastPage = true;
                                                    }
                                                    // Example: with TOTAL_PAGES 3 and currentPage 2, 2 <
                                                    // 2 is false, so isLastPage becomes true and paging
                                                    // stops.
                                                    if (TOTAL_PAGES > 0 && STOListFragment.this.currentPage < TOTAL_PAGES - 1) {
                                                        if (stoListAdapter != null)
                                                            stoListAdapter.addLoadingFooter();
                                                    } else isLastPage = true;

                                                }

                                            });


                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (stoFleetList.size() > 0) {

                                                    } else {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    }
                                    else hideLoaderAndShowNodata(loadFirstPage);

                                } else {
                                    hideLoaderAndShowNodata(loadFirstPage);
                                }
                            }
                        } else {
                            // A non-200 reply shows the no-data label only on a first-page load;
                            // on a later page it only hides the loader.
                            hideLoaderAndShowNodata(loadFirstPage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdatedStoOrders> call, Throwable t) {
                        hideLoader();
                        // A failed fleet request also clears the shared
                        // AppConstants.dashboardFlag.
                        AppConstants.dashboardFlag = null;
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) {
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                });
            } else {
                // When offline, a toast is shown and no request is sent.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Shared ending for failed or empty replies: it hides the first-page loader and shows the
     * no-data label only for a first-page load.
     */
    private void hideLoaderAndShowNodata(boolean loadFirstPage) {
        hideLoader();
        try {
            activity.runOnUiThread(() -> {
                if (loadFirstPage) {
                    textView_no_data.setVisibility(View.VISIBLE);
                }

            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Turns one fleet order into a draft OrderVoList and opens PlaceOrderFragment with it as JSON.
     * The ETA must hold a date part and a time part joined by "T"; without a "T", parts[1] throws
     * ArrayIndexOutOfBoundsException, and a null ETA throws NullPointerException.
     */
    private void navigateToPlaceOrder(stoOrderList stoOrder) {
        productName = stoOrder.getProductAlias();
        stoProductQuantity = stoOrder.getDispatchedQuantity();
        orderIdSap = stoOrder.getOrderIdSAP();
        orderId = stoOrder.getOrderId();
        String etaDate = stoOrder.getEta();
        String[] parts = etaDate.split("T");
        String currentDateFormat = AppConstants.getCurrentMonthWithYear("dd MMM yy", parts[0]);
        // The time part is cut at the first '.', which drops fractional seconds, before
        // convertTime formats it.
        String convertedTime = AppConstants.convertTime(parts[1].split("\\.")[0]);


        // When a formatter returns null the field keeps its previous value, so stoEtaDate and
        // stoTimeSlot can carry over from an earlier order.
        if (currentDateFormat != null) {
            stoEtaDate = currentDateFormat;
        }
        if (convertedTime != null) {
            stoTimeSlot = convertedTime;
        }

        orderDetailList = new ArrayList<>();
        // A single order detail carries the SAP order id and the dispatched quantity.
        orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail("OrderDetail", "OrderDetail", orderIdSap, true,
                null, null, stoProductQuantity, false);
        orderDetailList.add(orderDetail);

        deliveryAddresss = new GetDraftsOrdersByUserIdNewQuery.DeliveryAddress("DeliveryAddress", "DeliveryAddress", "", "", "", "",
                "", "", "", "", null, "", "", "", "", false);

        deliveryDetails = new GetDraftsOrdersByUserIdNewQuery.DeliveryDetails("DeliveryDetails", "DeliveryDetails", null,
                "", stoEtaDate, stoTimeSlot, "", "2", false, null, "", deliveryAddresss);

        // The numeric order id is stored as a string and the product alias fills both name slots;
        // the other constructor slots get fixed values.
        orderVoList = new GetDraftsOrdersByUserIdNewQuery.OrderVoList("OrderList", "OrderList", String.valueOf(orderId), orderIdSap, productName,
                productName, "", "", "", false, false, null, null, null,
                null, orderDetailList, null, null, null, deliveryDetails,
                "incoTerm", null, "role", 0.0, "", 0.0,
                false, false, "", 0.0, 0.0, "", "",
                "", "", "");

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      // The draft is serialized with Gson and replaces the content of framePlaceOrderContainer;
      // flag decides whether the third or the fourth boolean argument to getInstance is true.
      if(flag!=null)  transaction.replace(R.id.framePlaceOrderContainer,PlaceOrderFragment.getInstance("draft", new Gson().toJson(orderVoList),false, false, true,false
        ,"","","",false,"",false)).commit();
        else transaction.replace(R.id.framePlaceOrderContainer,PlaceOrderFragment.getInstance("draft", new Gson().toJson(orderVoList),false, true, false,false
        ,"","","",false,"",false)).commit();

    }

    /**
     * Offers the system location settings screen; itrackNavigation calls it when no GPS fix is
     * read.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // Settings closes the dialog and opens the location source settings; Cancel only closes
        // it.
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        alertDialog.show();
    }

    /**
     * Row callback from STOListAdapter. Only type 0 is handled, and pos indexes stoFleetList, so
     * it must come from rows built from the latest response.
     */
    @Override
    public void dataPass(int pos, int type) {
        MyLog.showLogE(TAG, "dataPass=" + pos + "type=" + type);

        //itrack
        if (type == 0) {
            STOListFragment.this.itrackNavigation(stoFleetList.get(pos));
        }

    }

    /**
     * Position 0 is skipped. Any other position whose entry has a materialGp1 value becomes the
     * sub-category filter and reloads through the first-page branch, still using the current page
     * number.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && bpdProductSubCatgoryList.get(position) != null && bpdProductSubCatgoryList.get(position).getMaterialGp1() != null) {
            selctedProductSubCategory = bpdProductSubCatgoryList.get(position).getMaterialGp1();
            MyLog.showLogE(TAG, "onItemSelected=" + selctedProductSubCategory);
            loadStoList(true, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
        }

    }

    @Override
    public void onShareClick(int pos, boolean isSendMobile) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Requests the call permission and both location permissions in one check; the library shows
     * its rationale and settings dialogs with the given titles when needed.
     */
    private void itrackNavigation(stoOrderList i) {
        String permission1 = Manifest.permission.CALL_PHONE;
        String permission2 = Manifest.permission.ACCESS_FINE_LOCATION;
        String permission3 = Manifest.permission.ACCESS_COARSE_LOCATION;
        String rationale = "Please provide Call,Storage, & Location Permission";
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        //For Itrack Permission Purpose
        Permissions.check(activity, new String[]{permission1, permission2, permission3}, rationale, options, new PermissionHandler() {

            @Override
            public void onGranted() {
                // A new GpsTracker is read once. A latitude or longitude of exactly 0.0 counts as
                // no fix and leads to the settings dialog instead of tracking.
                GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());
                Double latitude = gpsTracker.getLatitude();
                Double longitude = gpsTracker.getLongitude();

                if (latitude != 0.0 && longitude != 0.0) {


                    String orderNumber = null;
                    if (i.getOrderIdSAP() != null)
                        orderNumber = i.getOrderIdSAP();
                    String diNumber = null;
                    if (i.getDiNo() != null)
                        diNumber = i.getDiNo();
                    String vehicleNumber = null;
                    String driverName = null;
                    String driverMobileNumber = null;
                    // Vehicle and driver details are passed only when the order has a vehicle
                    // number; otherwise all three extras stay null.
                    if (i.getVehicleNumber() != null) {
                        vehicleNumber = null;
                        if (i.getVehicleNumber() != null)
                            vehicleNumber = i.getVehicleNumber();

                        driverName = null;
                        if (i.getDriverName() != null)
                            driverName = i.getDriverName();
                        driverMobileNumber = null;
                        if (i.getDriverMobileNumber() != null)
                            driverMobileNumber = i.getDriverMobileNumber();
                    }

                    // Every extra is sent as a string and is null when the order lacks that value.
                    Intent itrackIntent = new Intent(activity, iTrackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("diNumber", diNumber);
                    bundle.putString("vehicleNumber", vehicleNumber);
                    bundle.putString("driverName", driverName);
                    bundle.putString("driverMobileNumber", driverMobileNumber);
                    itrackIntent.putExtras(bundle);
                    startActivity(itrackIntent);
                } else showSettingsAlert();
            }

            // If any permission is denied, a toast is shown and no navigation happens.
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


}
