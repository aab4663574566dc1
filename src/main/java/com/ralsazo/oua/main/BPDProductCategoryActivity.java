/*
 * Lets a user pick a product category and sub category, browse the matching product list, set
 * quantities and add items to a cart, while showing an order summary for the chosen persona.
 * onCreate reads the intent extras, requests the order summary and calls prepareControls, which
 * binds views and requests the category list. Choosing a category fetches its sub categories, and
 * choosing a sub category, or getting none back, fetches the products. Adding to cart fills the
 * request object received in the intent from the current selections and the last order summary. On
 * back, the selection and summary go back to the caller, and the selection names are saved to
 * preferences so the spinners can be restored on the next visit.
 */
package com.ralsazo.oua.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDProductListAdapter;
import com.ralsazo.oua.adapters.BPDProductSubCatgoryAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.BPDProductCatgoryAdapter;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDProductCatgory;
import com.ralsazo.oua.models.BPDProductSubCategory;
import com.ralsazo.oua.models.BPDProductlistItem;
import com.ralsazo.oua.models.ProductSkuDetailsItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDAddToCartRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDProductListResponseV2;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdRespProdCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdResponseSubCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.SkuDetails;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;
import com.ralsazo.oua.views.bpddevelopments.BPDproductCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Receives row clicks from the product adapter through dataPass and spinner selections through
 * onItemSelected. The category spinner only uses this listener until displayBLPProductsCategory
 * gives it its own listener, so in practice onItemSelected serves the sub category spinner.
 */
public class BPDProductCategoryActivity extends AppCompatActivity implements BPDProductListAdapter.BPDProductListClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG  = "BPDproductCategoryFragment";
    private static final String TAGG = BPDproductCategoryFragment.class.getName();
    private Context				mContext;
    private AppSharedPreferences preferences;
    private int currentTab = 1;
    /**
     * Compared case-insensitively with "cardOne" and "cardTwo" in addToCartBPDProductGo to choose
     * which persona's code tags the SKU and is matched against the order summary.
     */
    String card;
    /**
     * Persona codes are matched against the sap codes in the order summary. Persona names are
     * matched against its customer names in updateUIWithOrderSummary.
     */
    String personnaSpecificBpdCodeForOne="";
    String personnaSpecificBpdCodeForTwo="";
    String personnaSpecificCustomerNameForOne="";
    String personnaSpecificCustomerNameForTwo="";
    private boolean isRetailersRequest;
    private String dealerCode;
    String bpdCode,ShipToCode;
    /**
     * Sent unchanged as a parameter of the category, sub category and product list requests.
     */
    ResponseEnterSale responseBundleData;
    private View layout_progress;
    private BPDProductListAdapter bpdProductListAdapter;

    private List<BPDProductlistItem> bpdProductList;
    /**
     * Paging flags read by the scroll listener. isLoading is set when a next page is requested and
     * cleared when a non-first page arrives. isLastPage is set once no further page is expected.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Derived in getToTalPagesOfBpdProductList from the first returned item's total count at 50
     * items per page. It stays 0 until a first page with a positive count arrives.
     */
    private int TOTAL_PAGES = 0;
    private static final int PAGE_START = 0;
    /**
     * Starts at PAGE_START (0). The scroll listener increments it, and showLoader and hideLoader
     * act only while it is still 0.
     */
    private int currentPage = PAGE_START;
    private RecyclerView recOrderList;
    private TextView textView_no_data,textViewDry,textview_liquid,textview_blocks,textview_totalitems,textview_cost,textview_totalmonth;
    private LinearLayoutManager recyclerLayoutManager;
    private EditText editText_ongoing_search;
    private BPDProductListAdapter.BPDProductListClickListener listener;

    Gson gson = new Gson();
    private String sortBy = "date";
    Intent intent;

    List<BPDProductCatgory> bpdProductCategoryList = new ArrayList<>();
    List<BPDProductSubCategory> bpdProductSubCatgoryList = new ArrayList<>();
    private Spinner spinner_product_sub_catgory, spinner_productCategory;
    private View relProductType, layout_subcategory, label_product_type_header, txt_no_product, linearLayoutShipToHolder;

    /**
     * Selection state shared by the spinner listeners, the list loader and the cart builder.
     * selctedProductCategory and selctedProductSubCategory hold material group codes.
     * selectedProductSubCategoryName holds the display name saved on back.
     */
    private String selctedSubProductCategory = "", selectedBpdProductSubCategory = "", selectedPlant = "", selctedProductCategory = "", selctedProductSubCategory = "",selectedProductSubCategoryName="";
    /**
     * Display name of the chosen category. It is written into the SKU and saved to preferences on
     * back, so loadPreSelectedCategory can match it by name later.
     */
    String selctedCategorytobePassed = "";
    private FlexboxLayout flexBoxLayout;
    private RadioGroupPlus radGrpProducts;
    private Toolbar toolbar;
    private BPDProductSubCatgoryAdapter bpdProductSubCatgoryAdapter;
    private BPDProductCatgoryAdapter bpdProductCategoryAdapter;
    private String inputSerachProduct;
    private ImageView imageViewCart;
    private int cartCount = 0;
    private String productcategorySelected = "";
    /**
     * Material group code of the chosen category. It is copied into each SKU as its product
     * category.
     */
    private String productCategoryMaterialGp;
    String sapCode;
    String customerName;
    BPDAddToCartRequest bpdAddToCartRequest;
    /**
     * Latest order summary from getsummarydata. addToCartBPDProductGo reads it to decide order
     * references, and onBackPressed returns it to the caller.
     */
    OrderSummaryResponse orderSummary;
    private List<OrderSummaryDetail> orderSummaryDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_product_bpd);
        preferences = new AppSharedPreferences(this);
        mContext = this;

        this.intent = getIntent();
        // The card value and persona codes and names come only from the launching intent. Absent
        // extras leave these fields null, not the empty strings they were initialised with.
        card = getIntent().getStringExtra("card");
        personnaSpecificBpdCodeForOne = getIntent().getStringExtra("personnaSpecificBpdCodeForOne");
        personnaSpecificBpdCodeForTwo = getIntent().getStringExtra("personnaSpecificBpdCodeForTwo");
        personnaSpecificCustomerNameForOne = getIntent().getStringExtra("personnaSpecificCustomerNameForOne");
        personnaSpecificCustomerNameForTwo = getIntent().getStringExtra("personnaSpecificCustomerNameForTwo");
        isRetailersRequest=getIntent().getBooleanExtra("isRetailersRequest",false);
        dealerCode=getIntent().getStringExtra("dealerCode");
        // getExtras() must return non-null, so the activity has to be started with extras. The
        // same extras also supply the add-to-cart request at the end of this block.
        responseBundleData= (ResponseEnterSale) getIntent().getExtras().getSerializable("responseBundleData");
        ShipToCode=getIntent().getStringExtra("ShipToCode");
        bpdCode=getIntent().getStringExtra("bpdCode");
        // This request object is the one that later gets its order references and SKU filled in
        // before each add-to-cart call.
        bpdAddToCartRequest=(BPDAddToCartRequest) getIntent().getExtras().getSerializable("BPDAddCartRequest");

        toolbar = findViewById(R.id.materialToolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Product");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only enqueues the summary request. Its response handler writes into the summary text
        // views that prepareControls binds.
        getsummarydata();

        prepareControls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it returns the same result data and
        // saves the same preferences as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent as the result. The caller therefore gets back every original
        // extra, plus the summary, card and selected category and sub category codes.
        Intent intent = getIntent();
        intent.putExtra("orderSummary", orderSummary);
        intent.putExtra("card", card);
        intent.putExtra("product_category", selctedProductCategory);
        intent.putExtra("product_sub_category", selctedProductSubCategory);
        // Saving the names, not the codes, lets loadPreSelectedCategory and
        // loadPreSelectedSubCategory find the entries again by display name when the activity is
        // reopened.
        preferences.setProductSubCategory(selectedProductSubCategoryName);
        preferences.setProductCategory(selctedCategorytobePassed);
        // The result is always RESULT_OK, with a requestCode extra of 10 for the caller to check.
        intent.putExtra("requestCode", 10);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();

    }

    /**
     * Restores the sub category spinner to the name saved in preferences. It is called after the
     * sub category list has been rebuilt for a newly chosen category.
     */
    private void loadPreSelectedSubCategory() {
        String isProdSubCat = preferences.getProductSubCategory();
        if (!TextUtils.isEmpty(isProdSubCat)) {
            int j = -1;
            for (int i = 0; i < bpdProductSubCatgoryList.size(); i++) {
                // Case-sensitive match on the display name, and the first match wins. Index 0 is
                // the placeholder row, whose name comes from a string resource.
                if ((bpdProductSubCatgoryList.get(i).getMaterialGpName1()).equals(isProdSubCat)) {
                    j = i;
                    break;
                }
            }

            if (j != -1) {
                // Changing the selection fires onItemSelected. For any index above 0 that handler
                // loads the product list for the restored sub category.
                spinner_product_sub_catgory.setSelection(j);
            }

        }
    }

    /**
     * Restores the category spinner to the name saved in preferences. If the name is absent or not
     * found, the spinner stays on the placeholder at index 0.
     */
    private void loadPreSelectedCategory() {
        String isProdCat = preferences.getProductCategory();
        if (!TextUtils.isEmpty(isProdCat)) {
            int j = -1;
            for (int i = 0; i < bpdProductCategoryList.size(); i++) {
                if ((bpdProductCategoryList.get(i).getMaterialGpName()).equals(isProdCat)) {
                    j = i;
                    break;
                }
            }

            if (j != -1) {
                // A real category at j > 0 fires the category listener, which starts the sub
                // category load for it, as long as that listener is in place when the spinner
                // dispatches the selection.
                spinner_productCategory.setSelection(j);
            }
        }
    }


    /**
     * When the context is one of the two container activity types, shows the container's
     * add-to-cart view and asks it to refresh the cart count.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mContext != null) {
            if (mContext instanceof ContainerActivity) {
                ((ContainerActivity) mContext).showHideBPDAddToCartProductView(true);
                ((ContainerActivity) mContext).getBpdProductCartCount();
            } else if (mContext instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) mContext).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) mContext).getBpdProductCartCount();
            }
        }
    }

    /**
     * Hides the container's add-to-cart view again while this screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mContext != null) {
            if (mContext instanceof ContainerActivity) {
                ((ContainerActivity) mContext).showHideBPDAddToCartProductView(false);
            } else if (mContext instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) mContext).showHideBPDAddToCartProductView(false);
            }
        }
    }

    /**
     * Binds the views, hides the areas that depend on loaded data, attaches the spinner, paging
     * and search listeners, and starts the category request. The product list stays hidden until a
     * category or sub category triggers loadBpdProductList.
     */
    public void prepareControls() {
        textView_no_data = (TextView) findViewById(R.id.textView_no_data);
        layout_progress = findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        if (mContext != null) {
            if (mContext instanceof ContainerActivity) {
                ((ContainerActivity) mContext).showDropdownMemberCodeHeader(true);
                ((ContainerActivity) mContext).showHideBPDAddToCartProductView(true);
            } else if (mContext instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) mContext).showDropdownMemberCodeHeader(true);
                ((MarketingUserContainerActivity) mContext).showHideBPDAddToCartProductView(true);
            }
        }

        textViewDry=(TextView)findViewById(R.id.textViewDry);
        textview_liquid=(TextView)findViewById(R.id.textview_liquid);
        textview_blocks=(TextView)findViewById(R.id.textview_blocks);
        textview_totalitems=(TextView)findViewById(R.id.textview_totalitems);
        textview_totalmonth =(TextView)findViewById(R.id.textview_totalmonth);
        textview_cost = (TextView)findViewById(R.id.textview_cost);

        toolbar = findViewById(R.id.materialToolbar3);
        relProductType = findViewById(R.id.relProductType);
        label_product_type_header = findViewById(R.id.label_product_type_header);
        txt_no_product = findViewById(R.id.txt_no_product);
        txt_no_product.setVisibility(View.GONE);
        radGrpProducts = findViewById(R.id.radGrpProducts);
        flexBoxLayout = findViewById(R.id.flexBoxLayout);
        layout_subcategory = findViewById(R.id.layout_subcategory);
        linearLayoutShipToHolder = findViewById(R.id.linearLayoutShipToHolder);

        // The ship-to holder and sub category row stay hidden until the list loader and the sub
        // category loader reveal them.
        linearLayoutShipToHolder.setVisibility(View.GONE);
        layout_subcategory.setVisibility(View.GONE);
        spinner_product_sub_catgory = findViewById(R.id.spinner_product_sub_catgory);
        spinner_productCategory = findViewById(R.id.spinner_productCategory);
        // Both spinners start with this activity as listener. displayBLPProductsCategory later
        // replaces the category spinner's listener with one that loads sub categories.
        spinner_productCategory.setOnItemSelectedListener(this);
        spinner_product_sub_catgory.setOnItemSelectedListener(this);

        loadBLPProductCategory();
        recOrderList = (RecyclerView) findViewById(R.id.recProductOrderList);
        bpdProductListAdapter = new BPDProductListAdapter(this,this);
        recyclerLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        recOrderList.setItemAnimator(new DefaultItemAnimator());
        recOrderList.setAdapter(bpdProductListAdapter);
        // The listener asks for more items only when isLoading and isLastPage are both false. It
        // relies on TOTAL_PAGES being set by the first page load.
        recOrderList.addOnScrollListener(new PaginationScrollListener(recyclerLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Setting isLoading before the request stops repeated scroll events from queuing
                // the same page twice. The non-first-page branch of loadBpdProductList clears it
                // again.
                isLoading = true;
                currentPage += 1;
                MyLog.showLogE(TAGG , "loadMoreItems=" + currentPage);
                // Uses the category, sub category and plant most recently chosen, so a page
                // fetched after the filters change uses the new filters.
                loadBpdProductList(false, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
            }

            @Override
            public int getTotalPageCount() {
                MyLog.showLogE(TAGG , "getTotalPageCount=" + TOTAL_PAGES);
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                MyLog.showLogE(TAGG , "isLastPage=" + isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                MyLog.showLogE(TAGG , "isLoading=" + isLoading);
                return isLoading;
            }
        });

        editText_ongoing_search = (EditText) findViewById(R.id.editText_ongoing_search);
        // Filters only the rows already loaded into the adapter. No new request is made for search
        // text.
        editText_ongoing_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The filter runs only while the field has focus, so a programmatic clear of the
                // text made while focus is elsewhere does not start a filter pass.
                if (editText_ongoing_search.hasFocus()) {
                    MyLog.showLogE(TAGG,"dispatchedOrderAdapter hasFocus called");
                    if (null != bpdProductListAdapter) {
                        bpdProductListAdapter.getFilter().filter(charSequence.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Shows the full-screen progress view only for the first page. Later pages rely on the
     * adapter's loading footer instead.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) return;
        // Show loader here
        runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Mirrors showLoader. It does nothing once paging has moved past page 0, so the footer alone
     * marks later loads.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START) return;
        // Hide loader here
        try {
            runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Unconditional show and hide, used by the category, sub category, summary and cart requests,
     * which do not page.
     */
    private void showLoaderBasic() {
        runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }
    public void hideLoaderBasic() {
        try {
            runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Fetches products for the given category and sub category and either replaces the list
     * (loadFirstPage) or appends to it. The request carries the ship-to code, the member SAP code,
     * both material groups and responseBundleData. On failure or empty data a first-page load
     * shows the no-data text.
     */
    public void loadBpdProductList(boolean loadFirstPage, String inputSerachProduct, int pageNumber, String sortBy, String materialGp, String materialGpSub, String plant) {
        // Negative page numbers are clamped to the first page, which also hides the list below
        // until data arrives.
        if (pageNumber < 0) {
            pageNumber = 0;
        }

        showLoader();
        String customerCode="";
        // The customer code stays empty unless preferences hold a non-empty SAP code for the
        // selected member type.
        if ((preferences != null) && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))){
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        MyLog.showLogE(TAGG,"loadBpdProductList=,loadFirstPage="+loadFirstPage+",,inputSerachProduct="+inputSerachProduct+",pageNumber=" + pageNumber + ",sortBy=" + sortBy+ " customerCode"+customerCode+ " member: "+preferences.getSapCodeSelectedMemberType(""));
        try {
            // A first-page load hides the current list so stale rows are not shown while the new
            // filter loads.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            linearLayoutShipToHolder.setVisibility(View.GONE);

            if (AppConstants.isConnectionAlive(this)) {
                RetrofitInterface Api = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The bearer token is read from preferences on each call, so a token refreshed
                // elsewhere is picked up by the next request.
                Call<BPDProductListResponseV2> loadSpOrderListResponse = Api.getBPDProductV2List("Bearer "+preferences.getAccessToken(),ShipToCode,customerCode,materialGp,materialGpSub,responseBundleData);

                loadSpOrderListResponse.enqueue(new Callback<BPDProductListResponseV2>() {
                    @Override
                    public void onResponse(Call<BPDProductListResponseV2> call, final Response<BPDProductListResponseV2> response) {
                        // Runs before the body is checked, so the progress view is cleared on
                        // every non-failure response, whatever its status code.
                        hideLoader();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                BPDProductListResponseV2 spBPDProductListResponse = response.body();
                                if (spBPDProductListResponse != null) {
                                    List<BPDProductlistItem> list = spBPDProductListResponse.getList();
                                    if (list != null) {
                                        // A fresh list holds only this response's rows. For later
                                        // pages, these rows are appended to the adapter rather
                                        // than replacing it.
                                        bpdProductList = new ArrayList<>();
                                        bpdProductList.addAll(spBPDProductListResponse.getList());
                                        if (bpdProductList != null) {
                                            MyLog.showLogE(TAGG, "bpdProductList Size=" + bpdProductList.size());
                                        }

                                        if (BPDProductCategoryActivity.this != null) {
                                            BPDProductCategoryActivity.this.runOnUiThread(() -> {
                                                // First page: when rows exist, the total page count
                                                // is computed from them, the list is shown and
                                                // replaced, and a loading footer is added only if
                                                // more pages remain.
                                                if (loadFirstPage) {
                                                    if (bpdProductList.size() > 0) {
                                                        getToTalPagesOfBpdProductList();
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        linearLayoutShipToHolder.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        bpdProductListAdapter.setDataSets(bpdProductList);
                                                        // Example: a total count of 120 gives TOTAL_PAGES =
                                                        // 3. On page 0, 0 < 2 holds, so a footer is added.
                                                        // With a total count of 40, TOTAL_PAGES = 1 and
                                                        // isLastPage becomes true.
                                                        if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                            if (bpdProductListAdapter != null) {
                                                                bpdProductListAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                        hideLoader();
                                                    } else {
                                                        recOrderList.setVisibility(View.GONE);
                                                        linearLayoutShipToHolder.setVisibility(View.GONE);
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }
                                                }else{
                                                    // Later page: the footer from the previous page is
                                                    // removed before new rows are appended, and
                                                    // isLoading is cleared so scrolling can ask for the
                                                    // next page.
                                                    if (bpdProductListAdapter != null) {
                                                        bpdProductListAdapter.removeLoadingFooter();
                                                    }
                                                    isLoading = false;
                                                    if (bpdProductListAdapter != null) {
                                                        if (bpdProductList.size() > 0) {
                                                            bpdProductListAdapter.addAll(bpdProductList);
                                                        }
                                                    }
                                                    // A footer is added whenever the current page
                                                    // differs from TOTAL_PAGES. The following check adds
                                                    // one again when currentPage < TOTAL_PAGES - 1, and
                                                    // otherwise marks the last page.
                                                    if (currentPage != TOTAL_PAGES) {
                                                        if (bpdProductListAdapter != null) {
                                                            bpdProductListAdapter.addLoadingFooter();
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                        if (bpdProductListAdapter != null) {
                                                            bpdProductListAdapter.addLoadingFooter();
                                                        }
                                                    } else {
                                                        isLastPage = true;
                                                    }

                                                }
                                                // Afterwards the field points at the adapter's full
                                                // data set, so it holds every loaded row rather than
                                                // just this page.
                                                if(bpdProductList!=null)bpdProductList=bpdProductListAdapter.getDataSet();
                                            });
                                        } else {
                                            hideLoader();
                                            try {
                                                BPDProductCategoryActivity.this.runOnUiThread(() -> {
                                                    if ((bpdProductList.size() <= 0)) {
                                                        if (loadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                });

                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoaderAndShowNodata(loadFirstPage);
                                    }
                                } else {
                                    hideLoaderAndShowNodata(loadFirstPage);
                                }
                            }
                        } else {
                            hideLoaderAndShowNodata(loadFirstPage);
                        }
                    }

                    // Network or parse failure: clears the progress view and resets the shared
                    // AppConstants.dashboardFlag. Only a first-page load shows the no-data text,
                    // so an appending load keeps what is already listed.
                    @Override
                    public void onFailure(Call<BPDProductListResponseV2> call, Throwable throwable) {
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                        BPDProductCategoryActivity.this.runOnUiThread(() -> {
                            if (loadFirstPage) {
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                });
            } else {
                // Without a connection nothing is requested and only a toast is shown. isLoading
                // is not cleared on this path.
                AppConstants.showToast(mContext, getResources().getString(R.string.no_internet));
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }//loadBpdProductList

    /**
     * Shared fallback for non-200 responses, null bodies and null lists. The no-data text appears
     * only for first-page loads.
     */
    private void hideLoaderAndShowNodata(boolean loadFirstPage) {
        hideLoader();
        try {
            BPDProductCategoryActivity.this.runOnUiThread(() -> {
                if (loadFirstPage) {
                    textView_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Reads the total row count from the first item of the page. Every item presumably carries the
     * same total, but only index 0 is consulted.
     */
    private void getToTalPagesOfBpdProductList() {
        if (bpdProductList != null && bpdProductList.size() > 0) {
            BPDProductlistItem onGoingOrder = bpdProductList.get(0);
            if (onGoingOrder != null && (onGoingOrder.getTotalCount() > 0)) {
                // Dividing by 50.0 forces floating point, so ceil rounds up partial pages. For
                // example, 101 items give ceil(2.02) = 3 pages. A non-positive count leaves
                // TOTAL_PAGES unchanged.
                TOTAL_PAGES = (int) Math.ceil(onGoingOrder.getTotalCount() / 50.0);
                MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + onGoingOrder.getTotalCount());
                MyLog.showLogE(TAGG, "getToTalPagesOfBpdProductList TOTAL_PAGES->" + TOTAL_PAGES);
                MyLog.showLogE(TAGG, "Current Page->" + currentPage);
            }
        }
    }

    /**
     * Routes adapter clicks by type. The quantity-edit type opens the quantity dialog and the
     * add-to-cart type builds and sends the cart request. Other types are ignored.
     */
    @Override
    public void dataPass(int position, int type) {
        MyLog.showLogE(TAG, "dataPass=" + position + "type=" + type);
        if (type == BPDProductListAdapter.TYPE_QUANTITY_EDIT) {
            dialogQuantity(position);
        } else if (type == BPDProductListAdapter.TYPE_ADD_TO_CART) {
            addToCartBPDProductGo(position);
        }
    }

    /**
     * Builds a SkuDetails for the row's selected volume, sets the order references on the intent's
     * request according to the card and the order summary, and posts it through addToCart. Any
     * exception, for example from a null summary or an empty address list, is caught and logged,
     * and nothing is sent.
     */
    private void addToCartBPDProductGo(int position) {

        try {
            if (bpdProductListAdapter != null) {
                List<BPDProductlistItem> bpdProductList = bpdProductListAdapter.getDataSet();
                if (bpdProductList != null && bpdProductList.size() > position) {
                    BPDProductlistItem bpdProductlistItem = bpdProductList.get(position);
                    if (bpdProductlistItem != null) {
                        // The volume index chosen in the row selects which SKU entry is ordered.
                        // An index outside the SKU list means nothing is added.
                        int volumeSelctedPosition = bpdProductlistItem.getVolumeSelctedPosition();
                        if (bpdProductlistItem.getProductSkuDetails() != null && (bpdProductlistItem.getProductSkuDetails().size() > volumeSelctedPosition)) {
                            ProductSkuDetailsItem productSkuDetailsItem = bpdProductlistItem.getProductSkuDetails().get(volumeSelctedPosition);
                            Log.e("productSkuDetailsItem", "" + productSkuDetailsItem);
                            if (productSkuDetailsItem != null) {
                                // Category data comes from the spinner selections, not the row, so
                                // the SKU records whatever category and sub category are currently
                                // chosen. The quantity is the one last set through dialogQuantity
                                // or the adapter.
                                SkuDetails skuDetails=new SkuDetails();
                                skuDetails.setProductCategory(productCategoryMaterialGp);
                                skuDetails.setProductCategoryName(selctedCategorytobePassed);
                                skuDetails.setSubCategory(selctedProductSubCategory);
                                skuDetails.setSubCategoryName(selectedProductSubCategoryName);
                                skuDetails.setPlaced(false);
                                skuDetails.setMaterial(bpdProductlistItem.getProductName());
                                skuDetails.setMaterialCode(productSkuDetailsItem.getMaterialCode());
                                skuDetails.setBgpCode(productSkuDetailsItem.getBgpCode());
                                skuDetails.setMaterialGp1(bpdProductlistItem.getMaterialGp1());
                                skuDetails.setSkuDesc(productSkuDetailsItem.getProductVolume());
                                skuDetails.setQuantity(productSkuDetailsItem.getProductQuantity());
                                // Plant is sent as null even when a plant was recorded for the
                                // category in selectedPlant.
                                skuDetails.setPlant(null);
                                skuDetails.setWeight(productSkuDetailsItem.getGrossWeight());

                                skuDetails.setOrderRefNo("");
                                skuDetails.setStatus("Pending");


                                // The request-level order reference is always the stored one here.
                                // The address-level reference below is set per case and may be
                                // emptied.
                                bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
                                bpdAddToCartRequest.setRetailersRequest(isRetailersRequest);
                                bpdAddToCartRequest.setDealerCode(dealerCode);
                                // cardOne case. The stored order reference is reused on the first
                                // address only if the summary shows an entry for this persona's
                                // code with a count of at least 1. Otherwise it is cleared, which
                                // leaves the server to start a new order.
                                if(card.equalsIgnoreCase("cardOne")) {
                                    skuDetails.setBpdCode(personnaSpecificBpdCodeForOne);
                                        if(orderSummary.getOrderSummaryDetail() != null)
                                        {
                                            // Single summary entry: example, sapCode "ab12" with
                                            // count 2 and persona code "AB12" matches
                                            // case-insensitively, so the stored reference is used.
                                            // Count 0 or another code clears it.
                                            if(orderSummary.getOrderSummaryDetail().size() > 0 && orderSummary.getOrderSummaryDetail().size() == 1 )
                                            {
                                                if(orderSummary.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(personnaSpecificBpdCodeForOne)) {
                                                    if(orderSummary.getOrderSummaryDetail().get(0).getCount()>=1) {
                                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef(preferences.getOrderRefNo());
                                                    } else{
                                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                    }
                                                }else
                                                {
                                                    bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                }
                                            }
                                            else if(orderSummary.getOrderSummaryDetail().size() > 0 && orderSummary.getOrderSummaryDetail().size() == 2 )
                                            {
                                                // Two summary entries: entry 0 is checked first.
                                                // Only if its code differs is entry 1 checked. When
                                                // neither matches, the address reference keeps the
                                                // value it came with in the intent.
                                                if(orderSummary.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(personnaSpecificBpdCodeForOne)) {
                                                    if(orderSummary.getOrderSummaryDetail().get(0).getCount()>=1) {
                                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef(preferences.getOrderRefNo());
                                                    }
                                                    else{
                                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                    }
                                                }
                                                else
                                                {
                                                    if(orderSummary.getOrderSummaryDetail().get(1).getSapCode().equalsIgnoreCase(personnaSpecificBpdCodeForOne)) {
                                                        if(orderSummary.getOrderSummaryDetail().get(1).getCount()>=1) {
                                                            bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef(preferences.getOrderRefNo());
                                                        }
                                                        else{
                                                            bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                        }
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // An empty summary list, or one with more than two
                                                // entries, clears the address reference.
                                                bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                            }
                                        }
                                        // A missing detail list clears both the request-level and
                                        // the address-level reference, so the item is sent without
                                        // any existing order reference.
                                        if(orderSummary.getOrderSummaryDetail() == null)
                                        {
                                            bpdAddToCartRequest.setOrderRef("");
                                            bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                        }
                                        // The SKU is attached to the first address only. Other
                                        // addresses in the request are not touched.
                                        if(bpdAddToCartRequest.getOrderAddress().get(0) != null) {
                                            bpdAddToCartRequest.getOrderAddress().get(0).setSkuDetails(skuDetails);
                                        }
                                } else if(card.equalsIgnoreCase("cardTwo")){
                                    // cardTwo case. It follows exactly the same rules as cardOne,
                                    // but uses the second persona's code. For any other card
                                    // value, neither branch runs and the request is sent with only
                                    // its top-level fields updated.
                                    skuDetails.setBpdCode(personnaSpecificBpdCodeForTwo);
                                    if(orderSummary.getOrderSummaryDetail() != null)
                                    {
                                        if(orderSummary.getOrderSummaryDetail().size() > 0 && orderSummary.getOrderSummaryDetail().size() == 1 )
                                        {
                                            if(orderSummary.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(personnaSpecificBpdCodeForTwo)) {
                                                if(orderSummary.getOrderSummaryDetail().get(0).getCount()>=1) {
                                                    bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef(preferences.getOrderRefNo());
                                                } else{
                                                    bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                }
                                            }else
                                            {
                                                bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                            }
                                        }
                                        else if(orderSummary.getOrderSummaryDetail().size() > 0 && orderSummary.getOrderSummaryDetail().size() == 2 )
                                        {
                                            if(orderSummary.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(personnaSpecificBpdCodeForTwo)) {
                                                if(orderSummary.getOrderSummaryDetail().get(0).getCount()>=1) {
                                                    bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef(preferences.getOrderRefNo());
                                                }
                                                else{
                                                    bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                }
                                            }
                                            else
                                            {
                                                if(orderSummary.getOrderSummaryDetail().get(1).getSapCode().equalsIgnoreCase(personnaSpecificBpdCodeForTwo)) {
                                                    if(orderSummary.getOrderSummaryDetail().get(1).getCount()>=1) {
                                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef(preferences.getOrderRefNo());
                                                    }
                                                    else{
                                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                                    }
                                                }
                                            }
                                        }
                                        else
                                        {
                                            bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                        }
                                    }
                                    if(orderSummary.getOrderSummaryDetail() == null)
                                    {
                                        bpdAddToCartRequest.setOrderRef("");
                                        bpdAddToCartRequest.getOrderAddress().get(0).setOrderRef("");
                                    }
                                    if(bpdAddToCartRequest.getOrderAddress().get(0) != null) {
                                        bpdAddToCartRequest.getOrderAddress().get(0).setSkuDetails(skuDetails);
                                    }
                                }
                                Log.e("----------",""+bpdAddToCartRequest);
                                // The same request object is reused across calls, so fields set
                                // for one item stay in place for the next unless overwritten.
                                addToCart(bpdAddToCartRequest);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("BPDProductCategoryActivity", e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * Opens a dialog to enter a quantity for the row's selected volume. A valid value is stored on
     * that SKU entry and the list is redrawn. Invalid input shows a toast and keeps the dialog
     * open.
     */
    private void dialogQuantity(final int position) {
        try {
            final Dialog dialogFeedback = new Dialog(this);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);
            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            final EditText editTextQuantity = (EditText) dialogFeedback.findViewById(R.id.editTextQuantity);

            Button button_cancel = (Button) dialogFeedback.findViewById(R.id.btnCancel);
            Button btnSendFeedback = (Button) dialogFeedback.findViewById(R.id.btnOk);
            btnSendFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (bpdProductListAdapter != null) {
                            List<BPDProductlistItem> bpdProductList = bpdProductListAdapter.getDataSet();
                            if (bpdProductList != null && bpdProductList.size() > position) {
                                BPDProductlistItem bpdProductlistItem = bpdProductList.get(position);
                                if (bpdProductlistItem != null) {
                                    int volumeSelctedPosition = bpdProductlistItem.getVolumeSelctedPosition();
                                    if (bpdProductlistItem.getProductSkuDetails() != null && (bpdProductlistItem.getProductSkuDetails().size() > volumeSelctedPosition)) {
                                        ProductSkuDetailsItem productSkuDetailsItem = bpdProductlistItem.getProductSkuDetails().get(volumeSelctedPosition);
                                        if (productSkuDetailsItem != null) {
                                            if (editTextQuantity != null && !TextUtils.isEmpty(editTextQuantity.getText())) {
                                                // Non-numeric or out-of-int-range text makes
                                                // parseInt throw. The exception is caught below, so
                                                // nothing is saved and the dialog stays open. Empty
                                                // text does nothing.
                                                int selectedQuantity = Integer.parseInt(editTextQuantity.getText().toString());
                                                int multiplierQty = productSkuDetailsItem.getMultiplierQty();
                                                // Quantities above 999 are rejected. When the SKU's
                                                // multiplier is above 1, the quantity must be a
                                                // multiple of it. Example: multiplier 6 rejects 14
                                                // (14 % 6 = 2) and accepts 12. Zero and negative
                                                // values pass these checks.
                                                if (selectedQuantity > 999) {
                                                    Toast.makeText(BPDProductCategoryActivity.this, getResources().getString(R.string.error_please_enter_valid_quantity), Toast.LENGTH_SHORT).show();
                                                } else if ((multiplierQty > 1) && (selectedQuantity % multiplierQty != 0)) {
                                                    Toast.makeText(BPDProductCategoryActivity.this, getResources().getString(R.string.error_multiplier_entry) + multiplierQty, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The quantity is written onto the SKU item held in
                                                    // the adapter's data set, so addToCartBPDProductGo
                                                    // later sends this value.
                                                    productSkuDetailsItem.setProductQuantity(selectedQuantity);
                                                    bpdProductListAdapter.notifyDataSetChanged();
                                                    AppConstants.closeKeyboard(BPDProductCategoryActivity.this);
                                                    if (dialogFeedback != null){
                                                        dialogFeedback.dismiss();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogFeedback.dismiss();
                    AppConstants.hideKeyboard(BPDProductCategoryActivity.this);
                }
            });

            // These later settings take effect, so the back key and touches outside also dismiss
            // the dialog without saving.
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Fetches the order summary for the member code, keeps it in orderSummary and fills the
     * summary views. Called on create and again after each successful add-to-cart.
     */
    private void getsummarydata() {
        if (!AppConstants.isConnectionAlive(this)) {
            MyLog.showLogE("no internet", "no123");
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        } else {

            Call<OrderSummaryResponse> call;

            RetrofitInterface Api = RetrofitClient.getClient().create(RetrofitInterface.class);

            // The third argument is an empty string, so the summary is requested for the member
            // code alone.
            call = Api.getBPDOrderSummary("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), "");
            call.enqueue(new Callback<OrderSummaryResponse>() {
                @Override
                public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                    hideLoaderBasic();
                    try {
                        if (response.code() == 200) {
                            Log.d("OrderSummary", "onResponse: "+response.code());
                            if (response.isSuccessful()) {
                                Log.e("ordersummary",""+response.body().toString());
                                // Stored before the null check, so a null body also replaces the
                                // previous summary. The cart builder then hits a null summary and
                                // aborts inside its catch.
                                orderSummary = response.body();
                                Log.e("--------",""+orderSummary.toString());
                                if (orderSummary != null) {
                                    updateUIWithOrderSummary(orderSummary);
                                }
                            } else {
                                // Non-success body: the raw error text, if present, is passed to
                                // AppConstants.showError along with the status code.
                                String errorstring = null;
                                if (response.errorBody() != null) {
                                    Log.d("Response Body",response.toString());
                                    Log.e("Error Body", null);
                                    errorstring = response.errorBody().string();
                                }
                                AppConstants.showError(BPDProductCategoryActivity.this, response.code(), errorstring);

                            }
                        }
                    } catch (Exception ee) {
                        MyLog.showLogE("error", ee.getMessage());
                    } finally {
                        // Always dismisses the AppConstants loader, whether the response
                        // succeeded, failed or threw.
                        AppConstants.dismissLoader(BPDProductCategoryActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                    AppConstants.dismissLoader(BPDProductCategoryActivity.this);
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Requests the category list for the selected member's SAP code. On data, it adds a
     * placeholder row and fills the category spinner. On an empty or missing list, it hides the
     * product-type and sub category rows.
     */
    private void loadBLPProductCategory() {

        if (AppConstants.isConnectionAlive(BPDProductCategoryActivity.this)) {
            Call<BpdRespProdCategory> call = null;

            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            showLoaderBasic();
            String customerCode = "";
            if ((preferences != null) && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                customerCode = preferences.getSapCodeSelectedMemberType("");
            }
            // The member SAP code is read from preferences directly, so an empty value is sent as
            // is.
            call =ri.getBPDProductCategorylist("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""),responseBundleData);

            call.enqueue(new Callback<BpdRespProdCategory>() {
                @Override
                public void onResponse(Call<BpdRespProdCategory> call, Response<BpdRespProdCategory> response) {
                    hideLoaderBasic();
                    if (response.code() == 200) {
                        BpdRespProdCategory spBPDProductListResponseV2 = response.body();
                        Log.d("appvendor", "onResponse: " + response.body());
                        // Categories are shown only when the body and its list are non-null and
                        // non-empty. Non-200 responses change no views.
                        if (spBPDProductListResponseV2 != null && spBPDProductListResponseV2.getList() != null && spBPDProductListResponseV2.getList().size() > 0) {
                            if (BPDProductCategoryActivity.this != null) {
                                BPDProductCategoryActivity.this.runOnUiThread(() -> {
                                    label_product_type_header.setVisibility(View.VISIBLE);
                                    relProductType.setVisibility(View.VISIBLE);
                                    txt_no_product.setVisibility(View.GONE);
                                    // The placeholder has an empty material group. The category
                                    // listener skips entries with an empty group, so choosing the
                                    // placeholder loads nothing.
                                    BPDProductCatgory bpdProductCatgoryFirst = new BPDProductCatgory("", getResources().getString(R.string.select_bpd_product_cat));
                                    bpdProductCategoryList = new ArrayList<>();
                                    bpdProductCategoryList.addAll(spBPDProductListResponseV2.getList());
                                    bpdProductCategoryList.add(0, bpdProductCatgoryFirst);
                                    Log.e("product category list", bpdProductCategoryList.toString());
                                    displayBLPProductsCategory();
                                });
                            }
                        } else {
                            if (mContext != null) {
                                BPDProductCategoryActivity.this.runOnUiThread(() -> {
                                    label_product_type_header.setVisibility(View.VISIBLE);
                                    relProductType.setVisibility(View.GONE);
                                    layout_subcategory.setVisibility(View.GONE);
                                    txt_no_product.setVisibility(View.GONE);
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BpdRespProdCategory> call, Throwable t) {
                    hideLoaderBasic();
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(BPDProductCategoryActivity.this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Attaches the category list to its spinner, restores any saved category, and installs the
     * listener that resets the downstream selection and loads sub categories.
     */
    private void displayBLPProductsCategory() {
        if (bpdProductCategoryList != null) {
            bpdProductCategoryAdapter = new BPDProductCatgoryAdapter(BPDProductCategoryActivity.this, R.layout.row_spinner_single_colum, bpdProductCategoryList);
            spinner_productCategory.setAdapter(bpdProductCategoryAdapter);
            // Starts on the placeholder, so a fresh screen shows no products until a category is
            // chosen or restored.
            spinner_productCategory.setSelection(0);
            if (!TextUtils.isEmpty(preferences.getProductCategory())) {
                loadPreSelectedCategory();
            }
            spinner_productCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    BPDProductCatgory selectedItem = bpdProductCategoryAdapter.getItem(position);
                    if (selectedItem != null) {
                        AppConstants.hideKeyboard(BPDProductCategoryActivity.this);
                        Log.e("spinner product", selectedItem.toString());
                        // Only real categories proceed. It clears the search text, the sub
                        // category and plant choices, and the visible list before loading sub
                        // categories for the new group.
                        if (!TextUtils.isEmpty(selectedItem.getMaterialGp())) {
                            productCategoryMaterialGp = selectedItem.getMaterialGp();
                            editText_ongoing_search.setText("");
                            selctedSubProductCategory = "";
                            selectedPlant = "";
                            // The display name is kept for the SKU and for saving on back. The
                            // code goes to productCategoryMaterialGp.
                            selctedCategorytobePassed = selectedItem.getMaterialGpName();

                            // Both codes are blanked here. updateSubCategory sets the category
                            // code again from the matching list entry.
                            selctedProductCategory = "";
                            selctedProductSubCategory = "";

                            if (recOrderList != null) {
                                recOrderList.setVisibility(View.GONE);
                            }
                            if (linearLayoutShipToHolder != null) {
                                linearLayoutShipToHolder.setVisibility(View.GONE);
                            }
                            if (textView_no_data != null) {
                                textView_no_data.setVisibility(View.GONE);
                            }
                            // Starts the sub category request. Products load later, either from
                            // that response or from a sub category pick.
                            updateSubCategory(productCategoryMaterialGp);
                            Log.e("-------------",productCategoryMaterialGp);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Looks up the category whose material group equals materialGp (case-insensitive). It records
     * its code and plant, then requests its sub categories. The first match is used and no match
     * does nothing.
     */
    private void updateSubCategory(String materialGp) {
        try {
            if (bpdProductCategoryList != null && bpdProductCategoryList.size() > 0) {
                for (int i = 0; i < bpdProductCategoryList.size(); i++) {
                    BPDProductCatgory bpdProductCatgory = bpdProductCategoryList.get(i);
                    if (bpdProductCatgory != null && !TextUtils.isEmpty(bpdProductCatgory.getMaterialGp()) && bpdProductCatgory.getMaterialGp().equalsIgnoreCase(materialGp)) {
                        selctedProductCategory = bpdProductCatgory.getMaterialGp();
                        String materialGpName = "";
                        if (!TextUtils.isEmpty(bpdProductCatgory.getMaterialGpName())) {
                            materialGpName = bpdProductCatgory.getMaterialGpName();
                        }

                        // An empty plant leaves selectedPlant as it was, which the category
                        // listener has just reset to an empty string.
                        if (!TextUtils.isEmpty(bpdProductCatgory.getPlant())) {
                            selectedPlant = bpdProductCatgory.getPlant();
                        }
                        loadBPDSubProductCategory(selctedProductCategory, materialGpName, selectedPlant);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Requests sub categories for the material group. When some arrive, it shows and fills the sub
     * category spinner and waits for a pick. Otherwise it loads the product list at once for the
     * category alone.
     */
    private void loadBPDSubProductCategory(String materialGp, final String materialGpName, String plant) {
        if (AppConstants.isConnectionAlive(mContext)) {
            showLoaderBasic();
            if (layout_subcategory != null) {
                layout_subcategory.setVisibility(View.GONE);
            }
            Call<BpdResponseSubCategory> call = null;
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            showLoaderBasic();
            String customerCode = "";
            if ((preferences != null) && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                customerCode = preferences.getSapCodeSelectedMemberType("");
            }
            call = ri.getBPDProductSubCategorylist("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), materialGp, responseBundleData);

            call.enqueue(new Callback<BpdResponseSubCategory>() {
                @Override
                public void onResponse(Call<BpdResponseSubCategory> call, Response<BpdResponseSubCategory> response) {
                    // stays true when no sub categories were shown, so the product list is loaded directly
                    boolean isOauthFailed = true;
                    hideLoaderBasic();
                    try {
                        Log.d("BpdResponseSubCategory", "onResponse: "+response.code());
                        // For a non-200 response, an error is shown, using the body's message when
                        // there is one. The finally block still loads products.
                        if (response.code() != 200) {
                            String responseErrorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                responseErrorMessage = response.body().getResponseMessage();
                            }

                            AppConstants.showError(BPDProductCategoryActivity.this, response.code(), responseErrorMessage);
                        } else {
                            BpdResponseSubCategory spBPDProductListResponseV2 = response.body();

                            // A non-empty list shows the sub category row and clears the flag, so
                            // the product list waits for a sub category choice.
                            if (spBPDProductListResponseV2.getList() != null && spBPDProductListResponseV2.getList().size() > 0) {
                                Log.d("abcde", "onResponse: "+spBPDProductListResponseV2.getList());
                                isOauthFailed = false;
                                if (layout_subcategory != null) {
                                    layout_subcategory.setVisibility(View.VISIBLE);
                                }
                                // The list object is reused: it is emptied and refilled, never
                                // replaced, before a new adapter wraps it, so onItemSelected
                                // indexes the same list the spinner shows.
                                if (bpdProductSubCatgoryList != null && bpdProductSubCatgoryList.size() > 0) {
                                    bpdProductSubCatgoryList.clear();
                                }
                                bpdProductSubCatgoryList.addAll(spBPDProductListResponseV2.getList());
                                BPDProductSubCategory bpdProductSubCatgoryFirst = new BPDProductSubCategory();
                                bpdProductSubCatgoryFirst.setMaterialGpName1(getResources().getString(R.string.select_bpd_product_sub_cat));
                                // The placeholder at index 0 has only a name and no material
                                // group. onItemSelected ignores position 0.
                                bpdProductSubCatgoryList.add(0, bpdProductSubCatgoryFirst);
                                bpdProductSubCatgoryAdapter = new BPDProductSubCatgoryAdapter(mContext, R.layout.row_spinner_single_colum, bpdProductSubCatgoryList);
                                spinner_product_sub_catgory.setAdapter(bpdProductSubCatgoryAdapter);
                                // With a saved name, the matching sub category is selected, which
                                // immediately loads its products.
                                if (!TextUtils.isEmpty(preferences.getProductSubCategory())) {
                                    loadPreSelectedSubCategory();
                                }
                                isOauthFailed = false;
                            }
                        }
                    } finally {
                        // This also covers non-200 responses. The list then loads with an empty
                        // sub category code.
                        if (isOauthFailed) {
                            loadBpdProductList(true, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BpdResponseSubCategory> call, Throwable t) {
                    hideLoaderBasic();
                    // A failed sub category request still shows products for the category alone.
                    loadBpdProductList(true, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(BPDProductCategoryActivity.this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Reached for sub category picks. It records the code and name of a real entry and reloads the
     * list as a first page.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder, and entries without a material group are skipped, so
        // neither triggers a load.
        if (position > 0 && bpdProductSubCatgoryList.get(position) != null && bpdProductSubCatgoryList.get(position).getMaterialGp1() != null) {
            selctedProductSubCategory = bpdProductSubCatgoryList.get(position).getMaterialGp1();
            selectedProductSubCategoryName=bpdProductSubCatgoryList.get(position).getMaterialGpName1();
            MyLog.showLogE(TAG, "onItemSelected=" + selctedProductSubCategory);
            // currentPage is passed as is. If earlier scrolling advanced it, the new first page
            // keeps that page number and showLoader stays quiet.
            loadBpdProductList(true, inputSerachProduct, currentPage, sortBy, selctedProductCategory, selctedProductSubCategory, selectedPlant);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Posts the cart request. On a body with a message, it shows the message, refreshes the
     * container's cart count, re-fetches the summary and stores any returned order reference.
     * Error bodies show their message or a default text.
     */
    private void addToCart(BPDAddToCartRequest addToCartRequest) {
        if (AppConstants.isConnectionAlive(mContext)) {
            // This loader is shown only while currentPage is still 0. The response handlers hide
            // it with hideLoaderBasic.
            showLoader();
            RetrofitInterface Api = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseBody> createProductDetailsCall = Api.addCartProduct("Bearer " + preferences.getAccessToken(), addToCartRequest);
            createProductDetailsCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    hideLoaderBasic();
                    if (null != response.body()) {
                        try {
                            // Reading the body consumes it. A body that is not JSON lands in the
                            // catch and shows the generic add-to-cart error.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                AppConstants.showToast(mContext, jsonObject.getString("responseMessage"));
                                if (BPDProductCategoryActivity.this != null) {
                                    if (mContext instanceof ContainerActivity) {
                                        ((ContainerActivity) mContext).getBpdProductCartCount();
                                    } else if (mContext instanceof MarketingUserContainerActivity) {
                                        ((MarketingUserContainerActivity) mContext).getBpdProductCartCount();
                                    }
                                }

                                // Re-fetching the summary after a success keeps orderSummary
                                // current, so the next add-to-cart decides order references from
                                // the updated counts.
                                getsummarydata();

                                // The returned reference is saved in preferences.
                                // addToCartBPDProductGo reads it on the next call, so later items
                                // attach to the same order.
                                if (jsonObject.has("orderRefNo")) {
                                    preferences.setOrderRefNo(jsonObject.getString("orderRefNo"));
                                    Log.e("orderRefNo",preferences.getOrderRefNo());
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(BPDProductCategoryActivity.this, getResources().getString(R.string.error_add_to_cart_bpd_product));
                        }
                    }

                    // Error bodies are parsed for responseMessage. A missing key throws and falls
                    // back to the default message, and an empty message also uses it.
                    if (null != response.errorBody()) {
                        try {
                            String defaultErrorMsg = getResources().getString(R.string.error_add_to_cart_bpd_product);
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String errorMsDetail = jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(errorMsDetail)) {
                                Toast.makeText(mContext, errorMsDetail, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mContext, defaultErrorMsg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            String defaultErrorMsg = getResources().getString(R.string.error_add_to_cart_bpd_product);
                            Toast.makeText(mContext, defaultErrorMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoaderBasic();
                    AppConstants.showToast(mContext, getResources().getString(R.string.error_add_to_cart_bpd_product));
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(mContext, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Fills the summary views from the entries whose customer name matches either persona,
     * case-insensitively. If several entries match, the last one in the list decides the shown
     * values.
     */
    private void updateUIWithOrderSummary(OrderSummaryResponse orderSummary) {
        if (orderSummary != null) {
            List<OrderSummaryDetail> orderSummaryDetails = orderSummary.getOrderSummaryDetail();
            if (orderSummaryDetails != null && !orderSummaryDetails.isEmpty()) {
               for(int i =0;i<orderSummaryDetails.size();i++) {
                   String customerName = orderSummaryDetails.get(i).getCustomerName();
                   // Null fields show zero texts. Example: count null shows "0", dry 2 shows "2
                   // MT", and liquid null shows "0 Ltrs.".
                   if(customerName.equalsIgnoreCase(personnaSpecificCustomerNameForOne)) {
                       if (orderSummaryDetails.get(i).getCount() != null) {
                           textview_totalitems.setText(String.valueOf(orderSummaryDetails.get(i).getCount()));
                       } else {
                           textview_totalitems.setText(String.valueOf("0"));
                       }

                       if (orderSummaryDetails.get(i).getDry() != null) {
                           textViewDry.setText(orderSummaryDetails.get(i).getDry() + " MT");
                       } else {
                           textViewDry.setText(String.valueOf("0 MT"));
                       }

                       if (orderSummaryDetails.get(i).getLiquid() != null) {
                           textview_liquid.setText(orderSummaryDetails.get(i).getLiquid() + " Ltrs");
                       } else {
                           textview_liquid.setText(String.valueOf("0 Ltrs."));
                       }

                       if (orderSummaryDetails.get(i).getBlocks() != null) {
                           textview_blocks.setText(String.valueOf(orderSummaryDetails.get(i).getBlocks()));
                       } else {
                           textview_blocks.setText(String.valueOf("0"));
                       }

                       if (orderSummaryDetails.get(i).getCost() != null) {
                           textview_cost.setText((getResources().getString(R.string.label_amount_rupees) + " ") + String.valueOf(orderSummaryDetails.get(i).getCost()));
                       } else {
                           textview_cost.setText((getResources().getString(R.string.label_amount_rupees))+ "00.00");
                       }

                       // A zero total shows "00.00 MT". Any other value is formatted to two
                       // decimals, for example 3.5 shows "3.50 MT".
                       if (orderSummaryDetails.get(i).getTotalMT() != 0.0) {
                           textview_totalmonth.setText(String.format("%.2f",orderSummaryDetails.get(i).getTotalMT()) + " MT");
                       } else {
                           textview_totalmonth.setText(String.valueOf("00.00 MT"));
                       }
                   }
                   // Checked independently of the first persona. An entry matching both names is
                   // written twice with the same values.
                   if(customerName.equalsIgnoreCase(personnaSpecificCustomerNameForTwo)) {
                       if (orderSummaryDetails.get(i).getCount() != null) {
                           textview_totalitems.setText(String.valueOf(orderSummaryDetails.get(i).getCount()));
                       } else {
                           textview_totalitems.setText(String.valueOf("0"));
                       }

                       if (orderSummaryDetails.get(i).getDry() != null) {
                           textViewDry.setText(orderSummaryDetails.get(i).getDry() + " MT");
                       } else {
                           textViewDry.setText(String.valueOf("0 MT"));
                       }

                       if (orderSummaryDetails.get(i).getLiquid() != null) {
                           textview_liquid.setText(orderSummaryDetails.get(i).getLiquid() + " Ltrs");
                       } else {
                           textview_liquid.setText(String.valueOf("0 Ltrs."));
                       }

                       if (orderSummaryDetails.get(i).getBlocks() != null) {
                           textview_blocks.setText(String.valueOf(orderSummaryDetails.get(i).getBlocks()));
                       } else {
                           textview_blocks.setText(String.valueOf("0"));
                       }

                       if (orderSummaryDetails.get(i).getCost() != null) {
                           textview_cost.setText((getResources().getString(R.string.label_amount_rupees) + " ") + String.valueOf(orderSummaryDetails.get(i).getCost()));
                       } else {
                           textview_cost.setText((getResources().getString(R.string.label_amount_rupees))+ "00.00");
                       }

                       if (orderSummaryDetails.get(i).getTotalMT() != 0.0) {
                           textview_totalmonth.setText(String.format("%.2f",orderSummaryDetails.get(i).getTotalMT()) + " MT");
                       } else {
                           textview_totalmonth.setText(String.valueOf("00.00 MT"));
                       }
                   }
               }
            }
        }

    }
}
