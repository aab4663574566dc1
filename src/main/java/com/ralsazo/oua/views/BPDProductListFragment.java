/*
 * Shows a paged, filterable list of products inside one of two container activities and lets the
 * user set quantities and add items to a cart through REST calls. When the view is created it
 * requests product categories and shows them as radio buttons in a flexbox. Checking a category
 * resets paging and filters, looks up the category's plant and requests its sub-categories. If
 * sub-categories arrive they fill a spinner, and picking one loads the first product page;
 * otherwise the first page loads at once. Later pages of 50 items are fetched by a scroll listener
 * that shares currentPage, isLoading, isLastPage and TOTAL_PAGES with the response handlers, and
 * row taps reach dataPass, which opens a quantity dialog or posts the selected SKU to the cart.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDProductListAdapter;
import com.ralsazo.oua.adapters.BPDProductSubCatgoryAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDProductCatgory;
import com.ralsazo.oua.models.BPDProductCatgoryResponse;
import com.ralsazo.oua.models.BPDProductListResponse;
import com.ralsazo.oua.models.BPDProductSubCategory;
import com.ralsazo.oua.models.BPDProductSubCatgoryResponse;
import com.ralsazo.oua.models.BPDProductlistItem;
import com.ralsazo.oua.models.ProductSkuDetailsItem;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.PaginationScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Serves as the adapter's row-click listener through dataPass and as the sub-category spinner's
 * selection listener through onItemSelected.
 */
public class BPDProductListFragment extends  UtclBaseFragment implements BPDProductListAdapter.BPDProductListClickListener, AdapterView.OnItemSelectedListener {
    /**
     * MaterialGp tag of the most recently checked category radio button; updateSubCategory matches
     * it against the category list.
     */
    private String productCategoryMaterialGp;
    private static final String TAG= BPDProductListFragment.class.getSimpleName();
    private static final String TAGG=BPDProductListFragment.class.getName();
    private BPDProductListAdapter.BPDProductListClickListener listener;
    /**
     * Pages are zero-based. Only page 0 shows the full-screen loader and replaces the adapter
     * data; other pages append.
     */
    private static final int PAGE_START = 0;
    private int currentTab = 1;
    /**
     * True while a next-page request is in flight; set in loadMoreItems and cleared when that
     * page's response is applied or rolled back by resetFailedPageLoad.
     */
    private boolean isLoading = false;
    /**
     * Set once the current page is the last one the server reports; cleared when checking a
     * category or picking a sub-category restarts paging at page 0.
     */
    private boolean isLastPage = false;
    /**
     * Page count derived from the first item's total count on a first page, at 50 items per page;
     * it keeps its earlier value when a first page is empty or reports no positive total.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Index of the last requested page; raised before each scroll load and lowered again if that
     * load fails.
     */
    private int currentPage = PAGE_START;
    private String sortBy= "date";

    /**
     * Host activity captured in onAttach; stays null when the host is neither of the two container
     * activity types.
     */
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private RecyclerView recOrderList;
    private View view;
    private TextView textView_no_data;
    private View layout_progress;
    private LinearLayoutManager recyclerLayoutManager;
    private BPDProductListAdapter bpdProductListAdapter;
    private RadioGroupPlus radGrpProducts;
    private FlexboxLayout flexBoxLayout;
    private EditText editText_ongoing_search;
    private String inputSerachProduct;
    private View label_product_type_header;
    private View relProductType;
    private View txt_no_product;
    private Spinner spinner_product_sub_catgory;
    private BPDProductSubCatgoryAdapter bpdProductSubCatgoryAdapter;
    private View layout_subcategory;

    /**
     * Categories from the last successful category response, in server order; the radio button at
     * flexbox position i is built from entry i.
     */
    List<BPDProductCatgory> bpdProductCategoryList = new ArrayList<>();
    /**
     * Sub-categories backing the spinner; once filled, index 0 is a placeholder holding only a
     * display name, so spinner positions map directly onto list indices.
     */
    List<BPDProductSubCategory> bpdProductSubCatgoryList = new ArrayList<>();
    private String selctedSubProductCategory = "";
    private String   selectedBpdProductSubCategory= "";
    /**
     * Plant of the checked category, copied from its entry in updateSubCategory and sent with
     * product list and add-to-cart requests.
     */
    private String   selectedPlant= "";

    /**
     * Category code and sub-category code sent as materialGp and materialGp1; both are reset to
     * empty when another category is checked.
     */
    private String   selctedProductCategory= "";
    private String selctedProductSubCategory = "";

        private int cartCount=0;
    /**
     * Holds the items of the latest page response while it is applied, then is pointed at the
     * adapter's full data set.
     */
    private List<BPDProductlistItem> bpdProductList;

    /**
     * Stores the host only when it is one of the two container activities, because later code
     * casts activity to one of them to reach the cart view and the member code header.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG,"onAttach");
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG,"onAttach");
        }else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }
    /**
     * Creates the fragment with the given string stored under the key availableData in its
     * arguments, which onCreateView hands to prepareControls.
     */
    public static Fragment getInstance(String data) {

        Fragment fragment = new BPDProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData",data);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Inflates the layout into the view field before prepareControls runs, because every
     * findViewById there goes through that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_bpd_product_list,container,false);
        prepareControls(getArguments());
        return view;
    }
    /**
     * Shows the host's add-to-cart view and asks the host to refresh its cart count each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (activity!=null) {

            if (activity instanceof ContainerActivity) {
                 ((ContainerActivity)activity).showHideBPDAddToCartProductView(true);
                 ((ContainerActivity)activity).getBpdProductCartCount();
            }else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity)activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity)activity).getBpdProductCartCount();
            }
        }

    }

    /**
     * Hides the host's add-to-cart view when the fragment pauses, pairing with onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (activity!=null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity)activity).showHideBPDAddToCartProductView(false);
            }else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity)activity).showHideBPDAddToCartProductView(false);
            }
        }

    }

    /**
     * Binds the views, starts the category request and wires the product list, pagination and
     * search box; the view and activity fields must already be set.
     */
    public void prepareControls(Bundle bundle) {
        // Built from activity, so it depends on onAttach having found a supported host.
        preferences= new AppSharedPreferences(activity);
        textView_no_data=view.findViewById(R.id.textView_no_data);
        layout_progress=view.findViewById(R.id.layout_progress_view);
        // The loader starts hidden; showLoader and showLoaderBasic reveal it while requests run.
        layout_progress.setVisibility(View.GONE);
        if (activity!=null) {

            if (activity instanceof ContainerActivity) {
                ((ContainerActivity)activity).showDropdownMemberCodeHeader(true);
                ((ContainerActivity)activity).showHideBPDAddToCartProductView(true);
            }else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity)activity).showDropdownMemberCodeHeader(true);
                    ((MarketingUserContainerActivity)activity).showHideBPDAddToCartProductView(true);
            }
        }

        relProductType= view.findViewById(R.id.relProductType);
        label_product_type_header= view.findViewById(R.id.label_product_type_header);
        txt_no_product= view.findViewById(R.id.txt_no_product);
        // Shown only when the category request returns no categories.
        txt_no_product.setVisibility(View.GONE);

        radGrpProducts= (RadioGroupPlus) view.findViewById(R.id.radGrpProducts);
        flexBoxLayout = (FlexboxLayout) view.findViewById(R.id.flexBoxLayout);

        layout_subcategory= view.findViewById(R.id.layout_subcategory);
        // Hidden until a category's sub-category request returns at least one entry.
        layout_subcategory.setVisibility(View.GONE);
        spinner_product_sub_catgory = (Spinner) view.findViewById(R.id.spinner_product_sub_catgory);
        spinner_product_sub_catgory.setOnItemSelectedListener(this);

        // Hides the soft keyboard when the spinner is touched; returning false leaves the touch to
        // the spinner so it still opens.
        spinner_product_sub_catgory.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });


        // The call is asynchronous. The recycler and adapter set up below are first used only
        // after a category is checked, and that needs the categories this call loads.
        loadBLPProductCategory();




        recOrderList= (RecyclerView) view.findViewById(R.id.recProductOrderList);
        // The adapter gets this fragment as its click listener, so quantity and add-to-cart taps
        // arrive in dataPass.
        bpdProductListAdapter=new BPDProductListAdapter(activity,this);
        recyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
        recOrderList.setLayoutManager(recyclerLayoutManager);
        recOrderList.setItemAnimator(new DefaultItemAnimator());
        recOrderList.setAdapter(bpdProductListAdapter);

        // Scroll-driven paging. The overrides below give the listener the fragment's shared paging
        // fields, and it calls loadMoreItems for the next page.
        PaginationScrollListener paginationScrollListener =new PaginationScrollListener(recyclerLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised and the page advanced before the request, so isLoading()
                // reports the request in flight; on failure resetFailedPageLoad undoes both.
                isLoading = true;
                currentPage =currentPage+ 1;
               MyLog.showLogE(TAGG,"loadMoreItems="+currentPage);
                      // loadFirstPage false makes the response append to the adapter instead of
                      // replacing its data.
                      loadBpdProductList(false,inputSerachProduct,currentPage,sortBy,selctedProductCategory,
                              selctedProductSubCategory,selectedPlant);

            }

            @Override
            public int getTotalPageCount() {
                MyLog.showLogE(TAGG,"getTotalPageCount="+ TOTAL_PAGES);
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                MyLog.showLogE(TAGG,"isLastPage="+ isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                MyLog.showLogE(TAGG,"isLoading="+ isLoading);
                return isLoading;
            }
        };
        recOrderList.addOnScrollListener(paginationScrollListener);

         editText_ongoing_search=view.findViewById(R.id.editText_ongoing_search);
        // Typing filters the rows the adapter already holds; it sends no new request.
        editText_ongoing_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters only while the box has focus, so text set from code while it is
                // unfocused, such as the clear done on a category change, leaves the rows
                // unfiltered.
                if(editText_ongoing_search.hasFocus()){
                    MyLog.showLogE(TAGG,"dispatchedOrderAdapter hasFocus called");
                    if(bpdProductListAdapter!=null) {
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
     * Shows the full-screen loader only for page 0; later pages show the adapter's loading footer
     * instead. For example, a scroll load with currentPage 2 returns here without showing
     * anything.
     */
    private void showLoader() {
        if (currentPage!=PAGE_START)
            return;

        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });

    }
    /**
     * Uses the same page-0 guard as showLoader, so hides match shows for first-page loads.
     */
    public void hideLoader() {
        if (currentPage!=PAGE_START)
            return;
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
    /**
     * Unconditional variant used by the category, sub-category and cart requests, which are not
     * tied to paging.
     */
    private void showLoaderBasic() {
       activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }
    public void hideLoaderBasic() {

        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
    /**
     * Requests one product page with the current filters and applies it. Page 0 replaces the
     * adapter data and any other page appends; both paths then add a loading footer or set
     * isLastPage.
     */
    public void loadBpdProductList(final boolean loadFirstPage, String inputSerachProduct, int pageNumber, String sortBy,String selctedProductCategory,
                                   String selctedProductSubCategory, String selectedPlant) {
        // A negative page number is clamped to 0, the first page.
        if (pageNumber<0){
            pageNumber=0;
        }
        showLoader();
        MyLog.showLogE(TAGG,"loadBpdProductList=" +
                ",loadFirstPage="+loadFirstPage+",,inputSerachProduct="+inputSerachProduct+",pageNumber="+pageNumber+",sortBy="+sortBy);
        try {
            // The list stays hidden during a first-page load and reappears only if that page has
            // items.
            if (pageNumber==0){
                recOrderList.setVisibility(View.GONE);
            }
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService =RetrofitClient.getClient().create(RetrofitInterface.class) ;
                // The request body carries the category, sub-category, plant and page number.
                Map<String, Object> mapp = new HashMap<>();
                mapp.put("materialGp", selctedProductCategory);
                mapp.put("materialGp1", selctedProductSubCategory);
                mapp.put("plant", selectedPlant);
                mapp.put("pageNo", pageNumber);
                // The stored access token is sent as a Bearer authorization value.
                Call<BPDProductListResponse> call = apiService.getBPDProductList("Bearer "+preferences.getAccessToken(),mapp);
                call.enqueue(new Callback<BPDProductListResponse>() {
                    @Override
                    public void onResponse(Call<BPDProductListResponse> call, Response<BPDProductListResponse> response) {
                          hideLoader();
                            // Only HTTP 200 is treated as data; other codes go to
                            // hideLoaderAndShowNodata at the end.
                            if (response.code()==200) {

                                if (response.body()!=null) {
                                  BPDProductListResponse orderResponse = response.body();
                                  if (orderResponse != null) {


                                      if (orderResponse.getList() != null) {
                                          // A fresh list holds just this page's items; the adapter
                                          // keeps the accumulated rows.
                                          bpdProductList= new ArrayList<>();
                                          bpdProductList.addAll(orderResponse.getList());
                                          if (bpdProductList!=null) {
                                            MyLog.showLogE(TAGG,"bpdProductList Size=" + bpdProductList.size());
                                        }
                                        if (activity != null) {
                                              // View and adapter changes are posted to the UI
                                              // thread.
                                              activity.runOnUiThread(() -> {

                                                      if (loadFirstPage) {

                                                          // On a first page the total page count is computed
                                                          // from this page's first item before the rows are
                                                          // set. For example, a total count of 120 gives
                                                          // ceil(120 / 50) = 3 pages, and with currentPage 0,
                                                          // 0 < 3 - 1 holds, so a loading footer is added and
                                                          // scrolling can fetch page 1.
                                                          if (bpdProductList.size() > 0) {
                                                            getToTalPagesOfBpdProductList();
                                                              recOrderList.setVisibility(View.VISIBLE);
                                                              textView_no_data.setVisibility(View.GONE);
                                                            bpdProductListAdapter.setDataSets(bpdProductList);
                                                              // With no known total, the first page is treated as
                                                              // the only one.
                                                              if (TOTAL_PAGES > 0) {
                                                                  if (currentPage < TOTAL_PAGES - 1) {
                                                                      if (bpdProductListAdapter != null) {
                                                                          bpdProductListAdapter.addLoadingFooter();
                                                                      }
                                                                  } else {
                                                                      isLastPage = true;
                                                                  }
                                                              } else {
                                                                  isLastPage = true;
                                                              }
                                                              hideLoader();
                                                          } else {
                                                              recOrderList.setVisibility(View.GONE);
                                                              textView_no_data.setVisibility(View.VISIBLE);
                                                              hideLoader();
                                                          }
                                                      } else {
                                                          // On a later page, the footer added by the previous
                                                          // response is removed before the new rows are
                                                          // appended, and isLoading is cleared so the scroll
                                                          // listener may request the next page.
                                                          if (bpdProductListAdapter != null) {
                                                              bpdProductListAdapter.removeLoadingFooter();
                                                          }

                                                          isLoading = false;

                                                          if (bpdProductListAdapter != null && bpdProductList.size() > 0) {
                                                              bpdProductListAdapter.addAll(bpdProductList);
                                                          }
                                                          // Uses the same footer-or-last-page rule as the
                                                          // first page. For example, with 3 pages, loading
                                                          // page 2 gives 2 < 2 as false, so isLastPage becomes
                                                          // true and no footer is added.
                                                          if (TOTAL_PAGES > 0) {
                                                              if (currentPage < TOTAL_PAGES - 1) {
                                                                  if (bpdProductListAdapter != null) {
                                                                      bpdProductListAdapter.addLoadingFooter();
                                                                  }
                                                              } else {
                                                                  isLastPage = true;
                                                              }
                                                          } else {
                                                              isLastPage = true;
                                                          }
                                                      }

                                                  // bpdProductList now points at the adapter's full
                                                  // data set instead of only this page.
                                                  if (bpdProductList!=null){
                                                      bpdProductList = bpdProductListAdapter.getDataSet();
                                                  }

                                              });
                                        } else {
                                            // Reached only when no host activity is attached.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {

                                                        if (bpdProductList.size() > 0) {

                                                        } else {
                                                            if (loadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                });
                                            }catch (Exception e){
                                                MyLog.showLogE("error",e.getMessage());
                                            }
                                        }
                                    } else {
                                        // A 200 response without a list is handled like an error.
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

                    @Override
                    public void onFailure(Call<BPDProductListResponse> call, Throwable t) {
                        // On a network or conversion failure, a first page shows the no-data text
                        // and a later page is rolled back so it can be retried.
                        hideLoader();
                        AppConstants.dashboardFlag=null;
                        activity.runOnUiThread(() -> {
                                if (loadFirstPage) {
                                    textView_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    resetFailedPageLoad();
                                }
                        });
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Undoes a failed scroll load: it drops the footer, steps currentPage back and clears
     * isLoading, so the next scroll retries the same page. For example, a failed load of page 3
     * leaves currentPage at 2, and the next scroll asks for page 3 again.
     */
    private void resetFailedPageLoad() {
        if (bpdProductListAdapter != null) {
            bpdProductListAdapter.removeLoadingFooter();
        }
        currentPage = currentPage - 1;
        isLoading = false;
    }

    /**
     * Shared end path for unusable responses: a first page shows the no-data text and a later page
     * is rolled back with resetFailedPageLoad.
     */
    private void hideLoaderAndShowNodata(boolean loadFirstPage) {
        hideLoader();
        try {
            activity.runOnUiThread(() -> {
                if (loadFirstPage) {
                    textView_no_data.setVisibility(View.VISIBLE);
                } else {
                    resetFailedPageLoad();
                }

            });
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Derives TOTAL_PAGES from the totalCount on the first item of the current page, at 50 items
     * per page; leaves it unchanged when the list is empty or the count is not positive.
     */
    private void getToTalPagesOfBpdProductList() {
        if (bpdProductList!=null) {
            if (bpdProductList.size() > 0) {
                BPDProductlistItem orderListResponseItem = bpdProductList.get(0);
                if (orderListResponseItem != null) {
                    if (orderListResponseItem.getTotalCount() > 0) {
                        // The division is done in double so that ceil rounds a partial last page
                        // up. For example, 101 items give 3 pages rather than 2.
                        TOTAL_PAGES = (int) Math.ceil((double) orderListResponseItem.getTotalCount() / 50.0);
                        MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + orderListResponseItem.getTotalCount());
                        MyLog.showLogE(TAGG, "getToTalPagesOfBpdProductList TOTAL_PAGES->" + TOTAL_PAGES);
                        MyLog.showLogE(TAGG, "Current Page->" + currentPage);
                    }
                }
            }

        }
    }

    /**
     * Routes adapter row events by type; any other type value is ignored.
     */
    @Override
    public void dataPass(int position,int type) {
        MyLog.showLogE(TAG,"dataPass="+position+"type="+type);
        if (type==BPDProductListAdapter.TYPE_QUANTITY_EDIT) {
            dialogQuantity(position);
        }else if (type==BPDProductListAdapter.TYPE_ADD_TO_CART) {
            addToCartBPDProductGo(position);
        }
    }

    /**
     * Looks up the row and its selected volume, checks both indices against their lists, and sends
     * that SKU to the cart. An out-of-range position or a missing SKU does nothing.
     */
    private void addToCartBPDProductGo(int position) {
        try {
            if (bpdProductListAdapter!=null) {
                List<BPDProductlistItem> dataSets = bpdProductListAdapter.getDataSet();
                if (dataSets!=null &&dataSets.size()>position) {
                    BPDProductlistItem bpdProductlistItem =dataSets.get(position);
                    if (bpdProductlistItem!=null) {
                        // The volume position indexes the row's SKU list; the size check below
                        // keeps it in range.
                        int selectedVolume=bpdProductlistItem.getVolumeSelctedPosition();
                        if (bpdProductlistItem.getProductSkuDetails()!=null &&
                                bpdProductlistItem.getProductSkuDetails().size()>selectedVolume) {
                            ProductSkuDetailsItem productSkuDetail=bpdProductlistItem.getProductSkuDetails().get(selectedVolume);
                            if (productSkuDetail!=null){
                                addToCartBpdProductApi(bpdProductlistItem,productSkuDetail);
                            }
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog that asks for a quantity for the selected SKU of the row at position. OK
     * validates the value and stores it on the SKU without contacting the server.
     */
    private void dialogQuantity(int position) {
        try {
            Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);

            // A transparent background and full-width layout let the dialog's own layout draw its
            // frame across the screen width.
            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogFeedback.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            EditText editTextQuantity=dialogFeedback.findViewById(R.id.editTextQuantity);
            Button btnCancel=dialogFeedback.findViewById(R.id.btnCancel);
            Button btnOk=dialogFeedback.findViewById(R.id.btnOk);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (bpdProductListAdapter!=null) {
                            List<BPDProductlistItem> dataSets = bpdProductListAdapter.getDataSet();
                            // Re-reads the row when OK is tapped and checks both indices, as
                            // addToCartBPDProductGo does.
                            if (dataSets!=null &&dataSets.size()>position) {
                                BPDProductlistItem bpdProductlistItem =dataSets.get(position);
                                if (bpdProductlistItem!=null) {
                                    int selectedVolume=bpdProductlistItem.getVolumeSelctedPosition();
                                    if (bpdProductlistItem.getProductSkuDetails()!=null &&
                                            bpdProductlistItem.getProductSkuDetails().size()>selectedVolume) {
                                        ProductSkuDetailsItem productSkuDetail=bpdProductlistItem.getProductSkuDetails().get(selectedVolume);
                                        if (productSkuDetail!=null){
                                            if (editTextQuantity!=null && !TextUtils.isEmpty(editTextQuantity.getText())) {
                                                // Integer.parseInt throws on text that is not an
                                                // integer; the catch below swallows the exception
                                                // and the dialog stays open.
                                                int enteredQunatity = Integer.parseInt(editTextQuantity.getText().toString());

                                                int multiplierQty = productSkuDetail.getMultiplierQty();

                                                // Quantities above 999 are refused with a toast, and
                                                // the dialog stays open.
                                                if (enteredQunatity>999) {
                                                    Toast.makeText(activity, activity.getResources().getString(R.string.error_please_enter_valid_quantity), Toast.LENGTH_SHORT).show();
                                                }else {
                                                    // A multiplier of 0 or 1 accepts any quantity, and
                                                    // this branch also keeps the modulo below from
                                                    // dividing by zero.
                                                    if (multiplierQty<=1) {
                                                        productSkuDetail.setProductQuantity(enteredQunatity);
                                                        // Redraws the rows so the new quantity shows.
                                                        bpdProductListAdapter.notifyDataSetChanged();
                                                        AppConstants.closeKeyboard(activity);
                                                        if (dialogFeedback != null) dialogFeedback.dismiss();
                                                    }else {
                                                        // Otherwise the quantity must be a whole multiple.
                                                        // For example, multiplier 6 accepts 18 (18 % 6 = 0)
                                                        // but refuses 20, and the toast shows the
                                                        // multiplier. A quantity of 0 passes here and is
                                                        // refused later by addToCartBpdProductApi.
                                                        if (enteredQunatity % multiplierQty == 0) {
                                                            productSkuDetail.setProductQuantity(enteredQunatity);
                                                            bpdProductListAdapter.notifyDataSetChanged();
                                                            AppConstants.closeKeyboard(activity);
                                                            if (dialogFeedback != null) dialogFeedback.dismiss();
                                                        } else {
                                                            Toast.makeText(activity, activity.getResources().getString(R.string.error_multiplier_entry) + multiplierQty, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                            // Cancel closes the dialog without changing the quantity and hides the
                            // keyboard.
                            dialogFeedback.dismiss();
                            AppConstants.hideKeyboard(activity);
                }
            });


            // These calls run after the earlier setCancelable(false) and override it, so back
            // press and outside taps dismiss the dialog.
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }

        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
    /**
     * Fetches categories for the member code stored in preferences. A non-empty list rebuilds
     * bpdProductCategoryList and its radio buttons; an empty or missing list shows the no-product
     * text instead.
     */
    private void loadBLPProductCategory() {

        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface apiService =RetrofitClient.getClient().create(RetrofitInterface.class) ;



            showLoaderBasic();
            if (activity==null)return;
            String memberCode="";
            // memberCode stays empty when no SAP code is stored for the selected member type.
            if (preferences!=null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType("")))
                memberCode = preferences.getSapCodeSelectedMemberType("");

            Call<BPDProductCatgoryResponse> call = apiService.getBPDProductCategory("Bearer "+preferences.getAccessToken(),memberCode);

            call.enqueue(new Callback<BPDProductCatgoryResponse>() {
                @Override
                public void onResponse(Call<BPDProductCatgoryResponse> call, Response<BPDProductCatgoryResponse> response) {
                    hideLoaderBasic();
                    // A non-200 response only hides the loader.
                    if (response.code() == 200) {

                        BPDProductCatgoryResponse catgoryResponse = response.body();

                                if (catgoryResponse != null && catgoryResponse.getList() != null && catgoryResponse.getList().size() > 0) {
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            label_product_type_header.setVisibility(View.VISIBLE);
                                            relProductType.setVisibility(View.VISIBLE);
                                            txt_no_product.setVisibility(View.GONE);

                                            // The list is replaced rather than appended to, so the
                                            // buttons match the latest response.
                                            bpdProductCategoryList = new ArrayList<>();
                                            bpdProductCategoryList.addAll(catgoryResponse.getList());
                                            displayBLPProductsCategory();
                                        });
                                    }
                                } else {
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            label_product_type_header.setVisibility(View.VISIBLE);
                                            // With no categories, the type row and the
                                            // sub-category spinner are hidden while the header
                                            // stays visible.
                                            relProductType.setVisibility(View.GONE);
                                            layout_subcategory.setVisibility(View.GONE);
                                            txt_no_product.setVisibility(View.VISIBLE);
                                        });
                                    }
                                }
                        }

                }

                @Override
                public void onFailure(Call<BPDProductCatgoryResponse> call, Throwable t) {
                    // A failed request only hides the loader and prints the stack trace; no
                    // message is shown.
                    hideLoaderBasic();
                    t.printStackTrace();
                }
            });

        }else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }

    }
    /**
     * Builds one radio button per category inside the flexbox and shows only the first two, plus a
     * toggle that reveals the rest when there are more than two.
     */
    private void displayBLPProductsCategory() {
        if (bpdProductCategoryList!=null) {
            // Both containers are emptied first, so repeated calls do not stack buttons from an
            // earlier response.
            flexBoxLayout.removeAllViews();
            radGrpProducts.removeAllViews();
            for (int i = 0; i < bpdProductCategoryList.size(); i++) {
                // Inflating with a root attaches the row and returns the flexbox. The just-added
                // button is the only one still carrying id radioButton_title, because each earlier
                // button had its id replaced below.
                RadioButton radioButton_title = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton_bpd, flexBoxLayout).findViewById(R.id.radioButton_title);
                // A generated id makes each button unique, which the checked-change listener needs
                // in order to find it with findViewById.
                int radId = ViewCompat.generateViewId();
                radioButton_title.setId(radId);
                BPDProductCatgory bpdProductCatgory = bpdProductCategoryList.get(i);
                if (bpdProductCatgory != null) {
                    if (!TextUtils.isEmpty(bpdProductCatgory.getMaterialGp())) {
                        // The materialGp code is stored as the tag and read back when the button
                        // is checked; a category without a code gets neither tag nor label.
                        radioButton_title.setTag(bpdProductCategoryList.get(i).getMaterialGp());
                        if (!TextUtils.isEmpty(bpdProductCatgory.getMaterialGpName())) {
                            radioButton_title.setText(bpdProductCategoryList.get(i).getMaterialGpName());
                        }
                    }
                }

                // Rows from index 2 on start hidden until the toggle is switched on.
                if (i > 1) {
                    if (flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                        ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                    }
                }
                // The same listener is set on every pass and only the last setting remains; it
                // acts on whichever button is checked.
                radGrpProducts.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, final int selectedId) {
                        MyLog.showLogE(TAGG, "radGrpProducts onCheckedChanged  ");
                        // Finds the checked button by its generated id.
                        RadioButton radioButtonTemp = (RadioButton) flexBoxLayout.findViewById(selectedId);
                        if (radioButtonTemp != null) {
                            radioButtonTemp.setChecked(true);
                            productCategoryMaterialGp = (String) radioButtonTemp.getTag();
                            // Checking a category clears the search text and every filter and
                            // restarts paging at page 0, so results from the previous category
                            // cannot mix in.
                            editText_ongoing_search.setText("");
                            selctedSubProductCategory="";
                            selectedPlant="";
                            selctedProductCategory="";
                            selctedProductSubCategory="";
                            currentPage = PAGE_START;
                            isLastPage = false;
                            if (recOrderList!=null) {
                                recOrderList.setVisibility(View.GONE);
                            }
                            if (textView_no_data!=null) {
                                textView_no_data.setVisibility(View.GONE);
                            }
                            if (spinner_product_sub_catgory!=null) {
                                // Position 0 is the placeholder entry, which onItemSelected
                                // ignores, so this does not trigger a product load.
                                spinner_product_sub_catgory.setSelection(0);
                            }

                            if (bpdProductSubCatgoryAdapter!=null) {
                                bpdProductSubCatgoryAdapter.notifyDataSetChanged();
                            }

                            // Continues with the checked button's tag: the category is looked up
                            // to fill the filters and fetch its sub-categories.
                            updateSubCategory(productCategoryMaterialGp);
                        }
                    }
                });
            }

            // The toggle is added only when some categories are hidden, that is, when there are
            // more than two.
            if (bpdProductCategoryList.size()>2) {
                // Inflating with the flexbox as root appends the toggle after all category
                // buttons, so the buttons keep indices 0 to size - 1.
                ToggleButton toggleLoadMore = (ToggleButton) LayoutInflater.from(activity).inflate(R.layout.layout_product_type_load_more_plus_bpd, flexBoxLayout).findViewById(R.id.toglLoadMore);
                toggleLoadMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean loadMore) {
                        MyLog.showLogE(TAGG, "toggleLoadMore onCheckedChanged loadMore " + loadMore);
                        // Switching the toggle on shows every category button; switching it off
                        // hides those from index 2 on.
                        if (loadMore) {
                            for (int i = 0; i < bpdProductCategoryList.size(); i++) {
                                if (flexBoxLayout.getChildAt(i) != null && flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            for (int i = 2; i < bpdProductCategoryList.size(); i++) {
                                if (flexBoxLayout.getChildAt(i) != null && flexBoxLayout.getChildAt(i) instanceof Button) {
                                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }

           // The radio group was emptied above, so the flexbox holding the buttons is added to it
           // here and the group contains them again.
           radGrpProducts.addView(flexBoxLayout);
        }

    }

    /**
     * Finds the category whose code matches the given code, ignoring case, copies its code and
     * plant into the filter fields and requests its sub-categories. It stops at the first match
     * and does nothing when none matches.
     */
    private void updateSubCategory(String productCategoryMaterialGp) {
        try {
            if (bpdProductCategoryList!=null && bpdProductCategoryList.size()>0) {
                String productCategoryMaterialGpName="";
                for (int i = 0; i <bpdProductCategoryList.size() ; i++) {
                    BPDProductCatgory bpdProductCatgory = this.bpdProductCategoryList.get(i);
                    if (bpdProductCatgory != null) {
                        if (!TextUtils.isEmpty(bpdProductCatgory.getMaterialGp())) {
                            if (bpdProductCatgory.getMaterialGp().equalsIgnoreCase(productCategoryMaterialGp)) {
                                selctedProductCategory=bpdProductCatgory.getMaterialGp();
                                if (!TextUtils.isEmpty(bpdProductCatgory.getMaterialGpName())) {
                                    productCategoryMaterialGpName=bpdProductCatgory.getMaterialGpName();

                                }
                                // A category without a plant leaves selectedPlant as the caller
                                // set it; the category listener clears it to empty first.
                                if (!TextUtils.isEmpty(bpdProductCatgory.getPlant()))
                                    selectedPlant=bpdProductCatgory.getPlant();

                                loadBPDSubProductCategory(selctedProductCategory,productCategoryMaterialGpName,selectedPlant);
                                return;
                            }
                        }
                    }
                }
            }

        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
    /**
     * Requests a category's sub-categories. A non-empty list fills the spinner and waits for a
     * choice; any other outcome, including a failed call, loads the category's first product page
     * at once.
     */
    private void loadBPDSubProductCategory(String materialGp, String productCategoryMaterialGpName, String plant) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoaderBasic();
            // The spinner row stays hidden until a non-empty sub-category list arrives.
            if (layout_subcategory!=null)
            layout_subcategory.setVisibility(View.GONE);
            RetrofitInterface apiService =RetrofitClient.getClient().create(RetrofitInterface.class) ;

            Map<String, Object> mapp = new HashMap<>();
            mapp.put("materialGp", materialGp);
            mapp.put("materialGpName", productCategoryMaterialGpName);

            Call<BPDProductSubCatgoryResponse> call = apiService.getBPDProductSubCategory("Bearer "+preferences.getAccessToken(),mapp);

            call.enqueue(new Callback<BPDProductSubCatgoryResponse>() {
                @Override
                public void onResponse(Call<BPDProductSubCatgoryResponse> call, Response<BPDProductSubCatgoryResponse> response) {
                    hideLoaderBasic();
                    // Read in the finally block to decide whether products must be loaded without
                    // a sub-category; finally runs on every exit from the try, including an
                    // exception.
                    boolean subCatLoaded=false;
                    try {
                    if (response.code() == 200) {
                        BPDProductSubCatgoryResponse
                                bpdProductSubCatgoryResponse =  response.body();
                            if (bpdProductSubCatgoryResponse.getList() != null) {
                                if (bpdProductSubCatgoryResponse.getList().size() > 0) {
                                    subCatLoaded=true;
                                    if (layout_subcategory!=null)
                                   layout_subcategory.setVisibility(View.VISIBLE);
                                    // The shared list is cleared and refilled, so the spinner
                                    // positions follow the latest response.
                                    if (bpdProductSubCatgoryList!=null && bpdProductSubCatgoryList.size()>0) {
                                        bpdProductSubCatgoryList.clear();
                                    }
                                    bpdProductSubCatgoryList.addAll(bpdProductSubCatgoryResponse.getList());
                                    // A placeholder holding only the prompt text goes to index 0,
                                    // so the real sub-categories start at spinner position 1.
                                    BPDProductSubCategory bpdProductSubCategory=new BPDProductSubCategory();
                                    bpdProductSubCategory.setMaterialGpName1(activity.getResources().getString(R.string.select_bpd_product_sub_cat));
                                    bpdProductSubCatgoryList.add(0,bpdProductSubCategory);
                                    // A new adapter is built over the refilled list each time and
                                    // set on the spinner.
                                    bpdProductSubCatgoryAdapter = new BPDProductSubCatgoryAdapter(activity, R.layout.row_spinner_single_colum, bpdProductSubCatgoryList);
                                    spinner_product_sub_catgory.setAdapter(bpdProductSubCatgoryAdapter);
                                }
                            }
                    } else {
                        // The error text comes from the body's responseMessage when present;
                        // otherwise AppConstants.showError gets null.
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage()!=null ) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                    }finally {
                        // Without a sub-category to pick, load the products of the category directly
                        if (!subCatLoaded){
                            // Runs with loadFirstPage true; currentPage was reset to PAGE_START
                            // when the category was checked.
                            loadBpdProductList(true,inputSerachProduct,currentPage,sortBy,selctedProductCategory,
                                    selctedProductSubCategory,selectedPlant);
                        }
                    }

                }

                @Override
                public void onFailure(Call<BPDProductSubCatgoryResponse> call, Throwable t) {
                    hideLoaderBasic();
                    // A failed sub-category call falls back to loading the category's products
                    // with no sub-category filter.
                    loadBpdProductList(true,inputSerachProduct,currentPage,sortBy,selctedProductCategory,
                            selctedProductSubCategory,selectedPlant);
                    t.printStackTrace();
                }
            });

        }else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Picking a real sub-category (position above 0) sets it as the filter and restarts paging at
     * the first page. The placeholder at position 0 and entries without a code are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position>0) {
            if (!(bpdProductSubCatgoryList.get(position)==null) && bpdProductSubCatgoryList.get(position).getMaterialGp1()!=null) {
                selctedProductSubCategory = bpdProductSubCatgoryList.get(position).getMaterialGp1();
                MyLog.showLogE(TAG, "onItemSelected=" + selctedProductSubCategory);
                currentPage = PAGE_START;
                isLastPage = false;
                loadBpdProductList(true,inputSerachProduct,currentPage,sortBy,selctedProductCategory,
                        selctedProductSubCategory,selectedPlant);

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Posts one cart line built from the row, its selected SKU, the member code and the plant.
     * Empty fields are sent as empty strings, and a zero quantity stops the call with a toast.
     */
    private void addToCartBpdProductApi(BPDProductlistItem bpdProductlistItem,ProductSkuDetailsItem productSkuDetail) {
        if (AppConstants.isConnectionAlive(activity)){


            String bpdCode="";
            // The member's SAP code from preferences is sent as bpdCode; it is empty when none is
            // stored.
            if (preferences!=null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType("")))
                bpdCode = preferences.getSapCodeSelectedMemberType("");

            String plant="";
            if (!TextUtils.isEmpty(selectedPlant)) {
                plant =selectedPlant;
            }

            String productSku="";
            String materialCode="";
            int productQuantity=0;
            String grossWeight="";
            String bgpCode="";
            String productName ="";
            if (!TextUtils.isEmpty(bpdProductlistItem.getProductName())){
                productName =bpdProductlistItem.getProductName();
            }

            String materialGp1="";
            if (!TextUtils.isEmpty(bpdProductlistItem.getMaterialGp1())){
                materialGp1 =bpdProductlistItem.getMaterialGp1();
            }
            if (productSkuDetail!=null){
                productQuantity=productSkuDetail.getProductQuantity();
                // A zero quantity, which the dialog's multiplier check lets through, is refused
                // here before any request is made.
                if (productQuantity==0){
                    AppConstants.showToast(activity,getResources().getString(R.string.error_plaese_enter_product_quantity));
                    return;
                }
                if (!TextUtils.isEmpty(productSkuDetail.getProductVolume())){
                    productSku=productSkuDetail.getProductVolume();
                }
                if (!TextUtils.isEmpty(productSkuDetail.getMaterialCode())){
                    materialCode=productSkuDetail.getMaterialCode();
                }
                if (!TextUtils.isEmpty(productSkuDetail.getGrossWeight())){
                    grossWeight=productSkuDetail.getGrossWeight();
                }
                if (!TextUtils.isEmpty(productSkuDetail.getBgpCode())){
                    bgpCode=productSkuDetail.getBgpCode();
                }
            }



            // showLoader is visible only while currentPage is PAGE_START, but the callbacks hide
            // the loader with hideLoaderBasic whatever the page.
            showLoader();
            RetrofitInterface apiService =RetrofitClient.getClient().create(RetrofitInterface.class) ;
            Map<String, Object> mapp = new HashMap<>();
            mapp.put("productName", productName);
            mapp.put("productQuantity", productQuantity);
            mapp.put("productSku", productSku);
            mapp.put("bpdCode", bpdCode);
            mapp.put("materialCode", materialCode);
            mapp.put("plant", plant);
            mapp.put("grossWeight", grossWeight);
            mapp.put("bgpCode", bgpCode);
            mapp.put("materialGp1", materialGp1);
            Call<ResponseBody> call = apiService.addCartBPDProduct("Bearer "+preferences.getAccessToken(),mapp);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoaderBasic();
                    // A success body is parsed as JSON. When it has responseMessage, that text is
                    // shown and the host is asked to recount the cart.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject=null;
                            jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")){
                                AppConstants.showToast(activity,jsonObject.getString("responseMessage"));

                                if (activity!=null){
                                    if (activity instanceof ContainerActivity){
                                        ((ContainerActivity)activity).getBpdProductCartCount();
                                    }else if (activity instanceof MarketingUserContainerActivity){
                                        ((MarketingUserContainerActivity)activity).getBpdProductCartCount();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A success body that cannot be read or is not JSON falls back to the
                            // generic add-to-cart error toast.
                            AppConstants.showToast(activity,getResources().getString(R.string.error_add_to_cart_bpd_product));
                        }
                    }
                    // An error body is read for its responseMessage. A missing key or an
                    // unparsable body throws into the catch, which shows the generic error.
                    if (response.errorBody() != null) {
                        String errorOccured=activity.getResources().getString(R.string.error_add_to_cart_bpd_product);
                        try {
                            JSONObject jsonObject =new JSONObject(response.errorBody().string());
                            String errormessage=jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(errormessage)){
                                Toast.makeText(activity,errormessage, Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(activity,errorOccured, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity,errorOccured, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure shows the generic add-to-cart error.
                    hideLoaderBasic();
                    AppConstants.showToast(activity,getResources().getString(R.string.error_add_to_cart_bpd_product));
                    t.printStackTrace();
                }
            });
        }else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }


    }





}
