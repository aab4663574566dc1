/*
 * Shows a grouped bar chart comparing previous-year and current-year sales quantity per month, for
 * a product choice the user narrows with three spinners and a 3/6/9/12-month radio group. Each
 * spinner choice sends a Retrofit request for the next level's options and a sales-trend request.
 * The trend list is reversed into chart entries and grouped into pairs of bars, and the axis
 * labels and the tap toast index back into that same list. The selection fields, range,
 * salesTrends and salesUnit are shared mutable state read by the callbacks, so each completed
 * trend response replaces what the chart draws. A second path loads categories and sub categories
 * as model objects and fills a paged RecyclerView of products. It reuses the same two spinners, so
 * whichever path last sets an adapter and listener decides what a selection does.
 */
package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDProductListAdapter;
import com.ralsazo.oua.adapters.BPDProductSubCatgoryAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.BPDProductCatgoryAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDProductCatgory;
import com.ralsazo.oua.models.BPDProductSubCategory;
import com.ralsazo.oua.models.BPDProductlistItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDProductListResponseV2;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdRespProdCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdResponseSubCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.SalesTrendResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.SalesTrendResponseWrapper;
import com.ralsazo.oua.models.bpddevelopmentmodel.SubProduct;
import com.ralsazo.oua.models.bpddevelopmentmodel.UnitValueFormatter;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own radio-group listener and as the product list adapter's click listener;
 * prepareControls wires both. Its own onItemSelected reads bpdProductSubCatgoryList by spinner
 * position.
 */
public class GroupedbarChartFragment extends UtclBaseFragment implements AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener,
        BPDProductListAdapter.BPDProductListClickListener {

    /**
     * Bundle key for the single string argument that getInstance writes and onCreate reads.
     */
    private static final String ARG_PARAM = "param";


    /**
     * Bound in onCreateView right after prepareControls. Every chart method dereferences it, so it
     * must be set before any radio change or trend response reaches setupChartSize or
     * handleSalesTrendResponse.
     */
    private BarChart chart;

    private static final float BAR_SPACE = 0.07f;
    private static final float BAR_WIDTH = 0.15f;

    private static final int GROUPS = 2;
    private static final int MAX_X_VALUE = 14;
    private static final int MIN_Y_VALUE = 5;
    private static final int MAX_Y_VALUE = 50;

    private static final String GROUP_1_LABEL = "Group 1";
    private static final String GROUP_2_LABEL = "Group 2";

    private RecyclerView recOrderList;
    private List<BPDProductlistItem> bpdProductList;
    private BPDProductListAdapter bpdProductListAdapter;
    private View view;
    private AppCompatActivity activity;
    /**
     * Page count derived in getToTalPagesOfBpdProductList from the first product item's total. It
     * stays 0 until a first page with a positive total arrives, and 0 fails the footer checks that
     * compare against TOTAL_PAGES - 1.
     */
    private int TOTAL_PAGES = 0;
    private View txt_no_product;
    private BPDProductCatgoryAdapter bpdProductCategoryAdapter;
    private BPDProductSubCatgoryAdapter bpdProductSubCatgoryAdapter;
    private ImageView imageView_product;
    private TextView textView_sales_month;
    private TextView textView_product_sub_category;
    private TextView textView_product_sub_category_value;
    private TextView textView_product_category_value;
    private TextView textView_image_value;
    private TextView textView_todays_rate_value;
    private TextView textView_target_month;
    private TextView textView_target_value;
    private TextView textView_achieved_value;
    private TextView textView_balance_unit;
    private TextView textView_balance_value;
    private TextView textView_balance_achieve;

    private TextView textView_ongoing_value;
    /**
     * Unit string of the latest non-empty trend response, taken from its first element. The
     * left-axis formatter and the tap toast both use it, and it is empty until such a response
     * arrives.
     */
    private String salesUnit ="";
    /**
     * Page index of the product list. showLoader and hideLoader return early unless it equals
     * PAGE_START.
     */
    private int currentPage = 0;
    private Spinner spinner_productCategory;
    private Spinner spinner_product;
    private RadioButton radOneYear;
    private RadioGroupPlus radGrpSalesTrendingSale;
    private View linearLayoutShipToHolder;
    private String selctedSubProductCategory = "";
    private View layout_progress;
    /**
     * Category models for the second path; after loadBLPProductCategory succeeds, index 0 holds
     * the hint entry.
     */
    List<BPDProductCatgory> bpdProductCategoryList = new ArrayList<>();
    /**
     * Sub-category models. After a load, index 0 is the hint entry, so a spinner position is also
     * an index into this list.
     */
    List<BPDProductSubCategory> bpdProductSubCatgoryList = new ArrayList<>();
    private String productCategoryMaterialGp;
    /**
     * Plant of the chosen category model, passed on to loadBpdProductList; cleared on each
     * category selection.
     */
    private String selectedPlant = "";
    /**
     * Shown only when a sub-category request returns items; hidden again before each new request.
     */
    private View layout_subcategory;
    private LinearLayout Selected_product_header;
    private LinearLayout home_monthly_header;
    private View relProductType, label_product_type_header;
    private String selctedProductCategory = "";
    private String selctedProductSubCategory = "";
    /**
     * Set to true on every range change.
     */
    private Boolean isHide = false;
    private GroupedbarChartFragment mContext;
    private Spinner spinner_product_sub_catgory;

    private AppSharedPreferences preferences;
    private BPDProductListAdapter.BPDProductListClickListener listener;
    private String productcategorySelected = "";
    /**
     * Option lists for the String-based path. When a higher level changes, subCategories and
     * products are reset to just their hint text, and subCategories is later replaced by the
     * response body.
     */
    private List<String> productCategories = new ArrayList<>(), subCategories = new ArrayList<>(), products = new ArrayList<>();
    /**
     * Current selection sent with every trend request, where an empty string means no choice at
     * that level. range starts empty and becomes "3", "6", "9" or "12" only through
     * onCheckedChanged.
     */
    private String selectedCategory = "", selectedSubCategory = "", selectedProduct = "", range = "";

    /**
     * Builds the fragment with param stored under ARG_PARAM. It does not add responseBundleData,
     * so prepareControls leaves that field null for fragments created here.
     */
    public static GroupedbarChartFragment getInstance(String param) {
        GroupedbarChartFragment fragment = new GroupedbarChartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // preferences is created here, before onCreateView, because the first network call made
        // from onCreateView reads the access token and SAP code from it.
        super.onAttach(context);
        preferences = new AppSharedPreferences(context);

        // activity is set only for the two known host types, and any other host leaves it null.
        // The null checks in onResume and onPause guard that case.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without setArguments, for example
        // not through getInstance.
        if (getArguments() != null) {
            // Retrieve the parameter passed via getInstance
            String paramValue = getArguments().getString(ARG_PARAM);
            Log.d("GroupedBarChartFragment", "Parameter received: " + paramValue);
        }
    }

    /**
     * First page index. The loaders act only while currentPage equals it, and loadBpdProductList
     * sends a request only for page 0.
     */
    private static final int PAGE_START = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflation must come first, because prepareControls and the chart lookup below find their
        // views through this field.
        view = inflater.inflate(R.layout.fragment_groupedbarchart, container, false);

        // prepare views
        prepareControls(getArguments());

        // Looked up after prepareControls; the initial radio check there fires no listener, so
        // nothing touches the chart before this assignment.
        chart = view.findViewById(R.id.fragment_groupedbarchart_chart);
        mContext = this;
        // Starts the selection chain. Categories load asynchronously, and picking a category later
        // triggers the sub-category and trend requests.
        getProductCategories();

        // Turns a tapped bar into a toast of month-year, value and unit.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof BarEntry) {
                    BarEntry barEntry = (BarEntry) e;
                    float yValue = barEntry.getY();
                    Log.d("BarChart", "Clicked value: " + yValue);

                    // Get the x-value (index) and find corresponding x-label
                    int xIndex = (int) barEntry.getX();
                    // After grouping, the entry's x still truncates to its group index. With bar
                    // width 0.36, bar space 0.03 and group space 0.22, a group is 2 × (0.36 +
                    // 0.03) + 0.22 = 1.0 wide and starts at -0.2. Group i's bars then sit near i +
                    // 0.105 and i + 0.495, and the int cast yields i.
                    if (salesTrends != null && xIndex >= 0 && xIndex < salesTrends.size()) {
                        // createChartData filled entries from the end of the list, so the index is
                        // mirrored back. With 12 items, xIndex 0 maps to item 11 and xIndex 11
                        // maps to item 0.
                        int dataIndex = salesTrends.size() - 1 - xIndex;
                        if (dataIndex >= 0 && dataIndex < salesTrends.size()) {
                            // The label comes from the response item. Data set 1 is the current
                            // year and data set 0 the previous year, the order in which
                            // createChartData adds them.
                            String xLabel = salesTrends.get(dataIndex).getX();

                            // Determine the dataset index (Previous Year or Current Year)
                            String yearType = (h.getDataSetIndex() == 1) ? "Current Year" : "Previous Year";

                            // Split the xLabel into month and year parts
                            String[] parts = xLabel.split("-");
                            // The label must contain a '-'; for Mar-2024 the parts are Mar and
                            // 2024.
                            String month = parts[0]; // Extracted month
                            String year = parts[1]; // Extracted year

                            // Adjust year for "Previous Year" dataset
                            if (yearType.equals("Previous Year")) {
                                // The label carries the current year, so a previous-year bar shows
                                // the year before: Mar-2024 becomes Mar-2023. A year part that is
                                // not a number is logged and shown unchanged.
                                try {
                                    int yearInt = Integer.parseInt(year);
                                    year = String.valueOf(yearInt - 1); // Subtract 1 from the year
                                } catch (NumberFormatException e1) {
                                    Log.e("BarChart", "Error parsing year: " + year);
                                }
                            }

                            // Create the output message with the adjusted year
                            String selectedYear = month + "-" + year;
                            // For yValue 1250.0 and unit kg, the toast shows Mar-2023 on one line
                            // and 1250.0 kg on the next.
                            String message = selectedYear + " \n"+ yValue +" " + salesUnit;

                            // Display the Toast message
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                activity.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Shows the host's cart view and refreshes its count each time the fragment resumes.
        // onPause hides the view again, so the two calls stay paired.
        super.onResume();
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((ContainerActivity) activity).getBpdProductCartCount();
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) activity).getBpdProductCartCount();
            }
        }
    }

    @Override
    public void onPause() {
        // Hides the cart view that onResume showed, for the same two host types.
        super.onPause();
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(false);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
            }
        }
    }

    /**
     * Request body passed to the model-based category, sub-category and product-list calls. It is
     * read from the arguments in prepareControls and is null when that key is absent.
     */
    ResponseEnterSale responseBundleData;
    /**
     * Reads the optional bundle data, binds the list and selector views and selects the one-year
     * range. It requires view to be inflated already.
     */
    public void prepareControls(Bundle arguments) {

        if(arguments != null){
            if(arguments.getSerializable("responseBundleData") != null){
                responseBundleData = (ResponseEnterSale) arguments.getSerializable("responseBundleData");
            }
        }

        relProductType = view.findViewById(R.id.relProductType);
        label_product_type_header = view.findViewById(R.id.label_product_type_header);
        recOrderList = view.findViewById(R.id.recProductOrderList);
        // The fragment passes itself as the adapter's click listener.
        bpdProductListAdapter = new BPDProductListAdapter(activity, this);
        recOrderList.setLayoutManager(new LinearLayoutManager(activity));
        recOrderList.setAdapter(bpdProductListAdapter);

        spinner_product_sub_catgory = view.findViewById(R.id.spinner_product_sub_catgory);
        spinner_productCategory = view.findViewById(R.id.spinner_productCategory);
        spinner_product = view.findViewById(R.id.spinner_product);
        radGrpSalesTrendingSale = view.findViewById(R.id.radGrpSalesTrendingSale);
        radOneYear = view.findViewById(R.id.radOneYear);

        // The button is checked before the group listener is attached, so this default fires no
        // onCheckedChanged. range therefore stays empty until the user picks a range.
        radOneYear.setChecked(true);
        radGrpSalesTrendingSale.setOnCheckedChangeListener(this);

    }

    /**
     * Requests category names for the selected member's SAP code with a bearer token. A 200 with a
     * non-empty list fills the category spinner, and any other code goes to showError. An empty or
     * null body only shows a toast, and a transport failure is only printed.
     */
    private void getProductCategories() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<String>> call = apiService.getProductCategories(
                        "Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType("")
                );
                call.enqueue(new Callback<List<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<String>> call, @NonNull Response<List<String>> response) {
                        if (response.code() != 200) {
                            String message = response.message();
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            // The field is replaced by the response body, which may be null; the
                            // next check covers both null and empty.
                            productCategories = response.body();
                            if (productCategories != null && !productCategories.isEmpty()) {
                                prepareProductCategories(productCategories);
                            } else {
                                AppConstants.showToast(activity, "Please select Product category");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                // Without a connection no request is sent and the spinner stays without an
                // adapter.
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Puts a hint at position 0 ahead of the names. Spinner position p is then
     * categoryList.get(p), and real categories start at 1.
     */
    private void prepareProductCategories(List<String> productCategories) {
        List<String> categoryList = new ArrayList<>();
        categoryList.add("Please select product category");
        categoryList.addAll(productCategories);

        // Only the dropdown rows are recoloured: the hint row grey and real entries black.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item, categoryList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY); // Hint color
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_productCategory.setAdapter(adapter);

        spinner_productCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A spinner reports position 0 once as soon as the adapter is attached, and the user
            // may pick the hint again later. Position 0 is the hint text, not a category, so it
            // fires no requests.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    return;
                }
                // Resetting the lower levels keeps a stale sub category or product from being sent
                // with the new category.
                selectedCategory = categoryList.get(position);
                subCategories.clear();
                subCategories.add("Please select product sub category");
                products.clear();
                products.add("Please select product");
                selectedSubCategory = "";
                selectedProduct = "";
                // The sub-category options and the trend are requested together, and their
                // responses can arrive in either order.
                getProductSubCategories(selectedCategory);
                // The trend is fetched with the sub category and product cleared and the range
                // keeping its previous value.
                fetchSalesTrend(selectedCategory, selectedSubCategory, selectedProduct, range);
                // Moving the lower spinners back to their hint runs their listeners with position
                // 0, which both listeners ignore when set.
                spinner_product_sub_catgory.setSelection(0);
                spinner_product.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Follows the same request pattern as getProductCategories, scoped to productCategory. An
     * empty result resets subCategories to an empty list and keeps the spinner's current adapter.
     */
    private void getProductSubCategories(String productCategory) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<String>> call = apiService.getProductSubCategories(
                        "Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""),
                        productCategory
                );
                call.enqueue(new Callback<List<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<String>> call, @NonNull Response<List<String>> response) {
                        if (response.code() != 200) {
                            String message = response.message();
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            // Replaces the list that the category listener had reset to a hint.
                            subCategories = response.body();
                            if (subCategories != null && !subCategories.isEmpty()) {
                                populateSubCategorySpinner(productCategory);
                            } else {
                                subCategories = new ArrayList<>(); // Clear the list in case there were no subcategories
                                AppConstants.showToast(activity, "No subcategories available.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }
    /**
     * Builds the sub-category spinner from subCategories with a hint first. The listener captures
     * productCategory, so later choices on this adapter query the category it was built for.
     */
    private void populateSubCategorySpinner(String productCategory) {
        List<String> categoryList = new ArrayList<>();
        categoryList.add("Please select product sub category");
        categoryList.addAll(subCategories);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item, categoryList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY); // Hint color
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_sub_catgory.setAdapter(adapter);

        spinner_product_sub_catgory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A one-element array lets the anonymous listener change the flag; it stays true until
            // a real sub category is picked. Position 0 does nothing in either state, because the
            // branch below also requires a non-zero position.
            boolean[] subCategoryFirstInteraction = {true}; // Use an array to hold the boolean

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (subCategoryFirstInteraction[0] && position == 0) {
                    return;
                }
                if (position != 0) {
                    subCategoryFirstInteraction[0] = false;
                    // Ensure there are enough subcategories before accessing them
                    if (subCategories.size() > position - 1) {
                        // The position is offset by one for the hint: with three sub categories,
                        // position 3 reads subCategories.get(2). The size check before this line
                        // rejects a position beyond the current list, for example after
                        // subCategories was reset while this adapter still shows older entries.
                        selectedSubCategory = subCategories.get(position - 1);
                        products.clear();
                        products.add("Please select product");
                        selectedProduct = "";
                        // The product options and the trend are requested together, with no
                        // ordering between their responses.
                        fetchSubProducts(productCategory, selectedSubCategory);
                        // The product is cleared before this trend request is sent. The product
                        // spinner is reset afterwards.
                        fetchSalesTrend(productCategory, selectedSubCategory, selectedProduct, range);
                        spinner_product.setSelection(0);
                    } else {
                        AppConstants.showToast(activity, "Invalid selection. Please try again.");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the same hinted sub-category adapter as populateSubCategorySpinner but attaches no
     * selection listener. Whatever listener the spinner already has stays in effect.
     */
    private void prepareSubCategories(List<String> subCategories) {
        List<String> categoryList = new ArrayList<>();
        categoryList.add("Please select product sub category");
        categoryList.addAll(subCategories);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item, categoryList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY); // Hint color
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_sub_catgory.setAdapter(adapter);
    }

    /**
     * Requests products for a category and sub category. A non-empty result rebuilds the product
     * spinner. An empty or null result shows a toast and leaves the old spinner contents.
     */
    private void fetchSubProducts(String productCategory, String subCategory) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<SubProduct>> call = apiService.getSubProducts(
                        "Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""),
                        productCategory,
                        subCategory
                );
                call.enqueue(new Callback<List<SubProduct>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<SubProduct>> call, @NonNull Response<List<SubProduct>> response) {
                        if (response.code() != 200) {
                            String message = response.message();
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            List<SubProduct> subProducts = response.body();
                            if (subProducts != null && !subProducts.isEmpty()) {
                                populateProductSpinner(subProducts);
                            } else {
                                AppConstants.showToast(activity, "No subproducts available.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<SubProduct>> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }
    /**
     * products is rebuilt in place as the hint plus each product name, and that same list backs
     * the adapter.
     */
    private void populateProductSpinner(List<SubProduct> subProducts) {

        products.clear();
        products.add("Please select product");
        for (SubProduct subProduct : subProducts) {
            products.add(subProduct.getSubProduct());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item, products) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY); // Hint color
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product.setAdapter(adapter);


        spinner_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // position - 1 skips the hint, so position 1 is subProducts.get(0). The
                    // listener reads the response list it was built with, not the products field.
                    SubProduct subProduct = subProducts.get(position - 1);
                    selectedProduct = subProduct.getSubProduct();
                    // The category and sub category come from the fields, so the request pairs the
                    // latest selections with the newly picked product.
                    fetchSalesTrend(selectedCategory, selectedSubCategory, selectedProduct, range);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Maps each range radio to a month count and stores it in range for later spinner-driven
     * requests. It then resizes the chart and refetches the trend with the current selections. Ids
     * not listed change only isHide.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroup, int i) {
        isHide = true;
        switch (i) {
            case R.id.radNineMonths:
                range = "9";
                setupChartSize("9");
                fetchSalesTrend(selectedCategory, selectedSubCategory, selectedProduct, "9");
                return;
            case R.id.radOneYear:
                range = "12";
                setupChartSize("12");
                fetchSalesTrend(selectedCategory, selectedSubCategory, selectedProduct, "12");
                return;
            case R.id.radSixMonths:
                range = "6";
                setupChartSize("6");
                fetchSalesTrend(selectedCategory, selectedSubCategory, selectedProduct, "6");
                return;
            case R.id.radThreeMonths:
                range = "3";
                setupChartSize("3");
                fetchSalesTrend(selectedCategory, selectedSubCategory, selectedProduct, "3");
                return;
        }
    }
    /**
     * Sets the chart to full screen width and a height share that grows with the range: 3 → 30%, 6
     * → 40%, 9 → 50%, 12 → 60%. Any other value keeps the 60% default. On a 2000-pixel-tall
     * screen, range 6 gives 800 pixels.
     */
    private void setupChartSize(String range) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = (int) (displayMetrics.heightPixels * 0.6); // Default height

        if (range.equals("3")) {
            height = (int) (displayMetrics.heightPixels * 0.3);
        } else if (range.equals("6")) {
            height = (int) (displayMetrics.heightPixels * 0.4);
        } else if (range.equals("9")) {
            height = (int) (displayMetrics.heightPixels * 0.5);
        } else if (range.equals("12")) {
            height = (int) (displayMetrics.heightPixels * 0.6);
        }


        // Determine the type of parent layout and use the correct LayoutParams class
        ViewGroup.LayoutParams layoutParams;
        // The params class must match the parent layout's type, since each parent reads its own
        // LayoutParams subclass; plain ViewGroup.LayoutParams is the fallback.
        if (chart.getParent() instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(width, height);
        } else if (chart.getParent() instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(width, height);
        } else if (chart.getParent() instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(width, height);
        } else {
            // Default LayoutParams if the parent is neither LinearLayout, FrameLayout, nor RelativeLayout
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }

        chart.setLayoutParams(layoutParams);
    }
    /**
     * Fixes a non-scrolling, non-zooming view of all groups with a month label under each group.
     * It reads chart.getBarData(), so it must run after prepareChartData has set the data.
     */
    private void configureChartAppearance(List<SalesTrendResponse> salesTrends, String range) {
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(-90);

        // Set minimum and maximum range
        float xAxisRange = 0.3f;
        // The axis spans at least 13 groups, so short lists still get narrow bars: 12 items give
        // -0.3 to 12.7, and 20 items give -0.3 to 19.7. The -0.3 start keeps the first group,
        // which begins at -0.2, inside the view.
        xAxis.setAxisMinimum(0f - xAxisRange);
        xAxis.setAxisMaximum(Math.max(salesTrends.size(), 13) - xAxisRange);
        xAxis.setLabelCount(Math.max(salesTrends.size(), 13), false);

        List<String> monthLabels = new ArrayList<>();
        // Labels are built from the end of the list, matching the reversed entry order in
        // createChartData, so label i names the same item as group i. Only the part before the
        // first '-' is kept.
        for (int i = salesTrends.size() - 1; i >= 0; i--) {
            SalesTrendResponse response = salesTrends.get(i);
            String monthYear = response.getX().split("-")[0];
            monthLabels.add(monthYear);
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis values outside the list, such as the padding groups after a 6-item list up
                // to 13, get an empty label.
                int index = (int) value;
                if (index >= 0 && index < monthLabels.size()) {
                    return monthLabels.get(index);
                }
                return "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars start at zero so their heights compare directly.
        leftAxis.setAxisMinimum(0f);
        // Uses the salesUnit that handleSalesTrendResponse set from the same response just before
        // this call.
        leftAxis.setValueFormatter(new UnitValueFormatter(salesUnit));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Set the maximum and minimum visible range
        float maxRange = Math.max(salesTrends.size(), 13);
        // Setting the maximum and minimum visible range to the same value pins the viewport to the
        // whole axis, matching the disabled drag and scale.
        chart.setVisibleXRangeMaximum(maxRange);
        chart.setVisibleXRangeMinimum(maxRange);

        // Disable scrolling and zooming
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        // Hide data values on the bars
        BarData data = chart.getBarData();
        // The cast relies on every data set being a BarDataSet, which is what createChartData
        // builds.
        List<IBarDataSet> dataSets = data.getDataSets();
        for (IBarDataSet dataSet : dataSets) {
            ((BarDataSet) dataSet).setDrawValues(false);
        }
    }
    /**
     * Installs the data and spaces the two bars of each group. The sizes add up to one x unit per
     * group (2 × (0.36 + 0.03) + 0.22 = 1.0), and the axis range, the label formatter and the tap
     * handler all rely on that.
     */
    private void prepareChartData(BarData data) {
        // The data must be on the chart before groupBars, and the bar width set before it, because
        // grouping places entries using the chart's current data and bar width.
        chart.setData(data);

        // Set the width of each bar
        float barWidth = 0.36f;
        data.setBarWidth(barWidth);

        // Group the bars by the specified number of groups and spacing
        float groupSpace = 0.22f; // Space between groups
        float barSpace = 0.03f;   // Space between bars within the same group
        float xOffset = -0.2f;   // Starting position of the first group on the X-axis

        chart.groupBars(xOffset, groupSpace, barSpace);
        chart.invalidate();
    }

    /**
     * Latest trend list from handleSalesTrendResponse; the tap handler mirrors bar indices into
     * it. It is null until the first response.
     */
    private List<SalesTrendResponse> salesTrends;

    /**
     * Builds two data sets of equal length, with entry i of each taken from the item at size - 1 -
     * i, so the chart shows the list reversed. With 3 items, x 0 holds item 2 and x 2 holds item
     * 0.
     */
    private BarData createChartData(List<SalesTrendResponse> salesTrends) {
        ArrayList<BarEntry> previousYearEntries = new ArrayList<>();
        ArrayList<BarEntry> currentYearEntries = new ArrayList<>();

        for (int i = 0; i < salesTrends.size(); i++) {
            SalesTrendResponse response = salesTrends.get(salesTrends.size() - 1 - i);
            previousYearEntries.add(new BarEntry(i, response.getY().getPreviousYearQty()));
            currentYearEntries.add(new BarEntry(i, response.getY().getCurrentYearQty()));
        }

        // These labels are the legend texts; the tap handler tells the sets apart by data-set
        // index, not by these strings.
        BarDataSet previousYearDataSet = new BarDataSet(previousYearEntries, "Previous Year");
        BarDataSet currentYearDataSet = new BarDataSet(currentYearEntries, "Current Year");

        previousYearDataSet.setColor(ColorTemplate.MATERIAL_COLORS[1]);
        currentYearDataSet.setColor(ColorTemplate.MATERIAL_COLORS[2]);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(previousYearDataSet);
        dataSets.add(currentYearDataSet);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(7f);

        return data;
    }

    /**
     * Sends all four selection values, empty ones included, and passes a non-null list to
     * handleSalesTrendResponse. After showLoader, the loader is hidden on every exit: success,
     * error code, failure, or an exception while building the call.
     */
    private void fetchSalesTrend(String productCategory, String subCategory, String subProduct, String range) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<SalesTrendResponseWrapper> call = apiService.getSalesTrend(
                        "Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""),
                        productCategory,
                        subCategory,
                        subProduct,
                        range
                );

                call.enqueue(new Callback<SalesTrendResponseWrapper>() {
                    @Override
                    public void onResponse(@NonNull Call<SalesTrendResponseWrapper> call, @NonNull Response<SalesTrendResponseWrapper> response) {
                        if (response.code() != 200) {
                            String message = response.message();
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            SalesTrendResponseWrapper wrapper = response.body();
                            if (wrapper != null && wrapper.getList() != null) {
                                // range travels with the response, although the chart was already
                                // sized in onCheckedChanged.
                                handleSalesTrendResponse(wrapper.getList(), range);
                            } else {
                                AppConstants.showToast(activity, "No data available.");
                            }
                        }
                        hideLoader();
                    }

                    @Override
                    public void onFailure(@NonNull Call<SalesTrendResponseWrapper> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        hideLoader();
                    }
                });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("Error", e.getMessage());
            hideLoader();
        }
    }
    /**
     * Order matters here: the data must be set on the chart before configureChartAppearance reads
     * it back to hide the bar values.
     */
    private void handleSalesTrendResponse(List<SalesTrendResponse> salesTrendList, String range) {
        salesTrends = salesTrendList;
        if (salesTrends != null && !salesTrends.isEmpty()) {
            // The unit is read from the first item only.
            salesUnit = salesTrends.get(0).getUnit();

            BarData data = createChartData(salesTrends);
            prepareChartData(data);
            // Set up the chart appearance after data is prepared
            configureChartAppearance(salesTrends, range);
        } else {
            AppConstants.showToast(activity, "No sales trends data available.");
        }
    }
    /**
     * Items per page in the total-page calculation.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Derives the page count from the total carried by the first item: 120 items at 50 per page
     * give ceil(2.4) = 3. A missing item or a non-positive total keeps the previous value.
     */
    private void getToTalPagesOfBpdProductList() {
        if (bpdProductList != null && bpdProductList.size() > 0) {
            BPDProductlistItem item1 = bpdProductList.get(0);
            if (item1 != null && item1.getTotalCount() > 0) {
                TOTAL_PAGES = (int) Math.ceil(item1.getTotalCount() * 1.0 / PAGE_SIZE);
            }
        }
    }

    private String inputSerachProduct;

    private void hideLoaderAndShowNodata(boolean firstPage) {
        hideLoader();

        try {
            activity.runOnUiThread(() ->
            {
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Fetches the product list for a category, sub category and the bundle data, then fills or
     * extends the RecyclerView, adding a loading footer while pages remain. The currentPage
     * parameter shadows the field, so the page checks inside the callback use
     * GroupedbarChartFragment.this.currentPage. Negative pages are clamped to 0, and only page 0
     * sends a request.
     */
    public void loadBpdProductList(boolean firstPage, String searchProduct, int currentPage, String selctedProductCategory, String selctedSubProductCategory, String selectedPlant) {
        if (currentPage < 0) {
            currentPage = 0;
        }
        showLoader();

        String strSapCode = "";
        // The SAP code is used only when preferences exist and the code is non-empty; otherwise an
        // empty string is sent.
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            strSapCode = preferences.getSapCodeSelectedMemberType("");
        }

        try {
            if (activity == null) {
                return;
            }
            if (currentPage == 0) {
                if (AppConstants.isConnectionAlive(activity)) {

                    RetrofitClient.getClient().create(RetrofitInterface.class).
                            getBPDProductV2List("Bearer " + preferences.getAccessToken(),
                                    preferences.getShipToCode(), strSapCode, selctedProductCategory, selctedSubProductCategory, responseBundleData).enqueue(new Callback<BPDProductListResponseV2>() {
                                @Override
                                public void onResponse(Call<BPDProductListResponseV2> call, Response<BPDProductListResponseV2> response) {
                                    hideLoader();
                                    // A non-200 code hides the loader and leaves the shown list
                                    // unchanged.
                                    if (response.code() != 200) {
                                        hideLoaderAndShowNodata(firstPage);
                                    } else {
                                        if (response.body() != null) {
                                            BPDProductListResponseV2 responseBPD = response.body();
                                            if (responseBPD != null) {
                                                if (responseBPD.getList() != null) {
                                                    // Each response replaces bpdProductList with a fresh
                                                    // copy of its items.
                                                    bpdProductList = new ArrayList<>();
                                                    bpdProductList.addAll(responseBPD.getList());
                                                    List<BPDProductlistItem> dataSet = bpdProductList;

                                                    if (activity != null) {
                                                        activity.runOnUiThread(() -> {
                                                            if (firstPage) {
                                                                if (bpdProductList.size() > 0) {
                                                                    getToTalPagesOfBpdProductList();
                                                                    recOrderList.setVisibility(View.VISIBLE);
                                                                    bpdProductListAdapter.setDataSets(bpdProductList);

                                                                    // A footer is added only when another page exists:
                                                                    // with 3 pages and page 0, 0 < 2 adds it, while with
                                                                    // 1 page nothing is added.
                                                                    if (TOTAL_PAGES > 0 && GroupedbarChartFragment.this.currentPage < TOTAL_PAGES - 1) {
                                                                        if (bpdProductListAdapter != null) {
                                                                            bpdProductListAdapter.addLoadingFooter();
                                                                        }
                                                                    }
                                                                    hideLoader();
                                                                } else {
                                                                    recOrderList.setVisibility(View.GONE);
                                                                    hideLoader();
                                                                }
                                                            } else {
                                                                // For pages after the first, the footer is removed,
                                                                // the new items are appended, and the footer checks
                                                                // run again.
                                                                if (bpdProductListAdapter != null) {
                                                                    bpdProductListAdapter.removeLoadingFooter();
                                                                }
                                                                if (bpdProductListAdapter != null && bpdProductList.size() > 0) {
                                                                    bpdProductListAdapter.addAll(bpdProductList);
                                                                }
                                                                if (GroupedbarChartFragment.this.currentPage != TOTAL_PAGES) {
                                                                    if (bpdProductListAdapter != null) {
                                                                        bpdProductListAdapter.addLoadingFooter();
                                                                    }
                                                                }
                                                                if (TOTAL_PAGES > 0 && GroupedbarChartFragment.this.currentPage < TOTAL_PAGES - 1) {
                                                                    if (bpdProductListAdapter != null) {
                                                                        bpdProductListAdapter.addLoadingFooter();
                                                                    }
                                                                }

                                                            }

                                                            if (bpdProductList != null) {
                                                                // Afterwards the field refers to the adapter's own
                                                                // list, so it holds every row shown rather than only
                                                                // this response's items.
                                                                bpdProductList = bpdProductListAdapter.getDataSet();
                                                            }
                                                        });
                                                    } else {
                                                        hideLoader();
                                                        try {
                                                            activity.runOnUiThread(() ->
                                                                    {
                                                                        int size = bpdProductList.size();
                                                                    }
                                                            );
                                                        } catch (Exception ex) {
                                                            MyLog.showLogE("error", ex.getMessage());

                                                        }
                                                    }
                                                } else {
                                                    hideLoaderAndShowNodata(firstPage);
                                                }
                                            } else {
                                                hideLoaderAndShowNodata(firstPage);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BPDProductListResponseV2> call, Throwable t) {
                                    hideLoader();
                                    // A failed request clears the shared dashboard flag in
                                    // AppConstants.
                                    AppConstants.dashboardFlag = null;
                                    activity.runOnUiThread(() -> {
                                    });
                                }
                            });
                } else {
                    AppConstants.showToast(activity,  activity.getResources().getString(R.string.no_internet));
                }
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * Returns early unless the product list is on its first page.
     */
    private void showLoader() {
        if (currentPage != PAGE_START) {
            return;
        }
        activity.runOnUiThread(() ->
        {
        });
    }

    /**
     * Shows the progress layout on the UI thread; layout_progress must be bound before this runs.
     */
    private void showLoaderBasic() {
        activity.runOnUiThread(() ->
        {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Hides the progress layout on the UI thread. An exception, for example from a null activity,
     * is logged instead of thrown.
     */
    public void hideLoaderBasic() {
        try {
            activity.runOnUiThread(() ->
            {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());

        }
    }

    /**
     * Uses the same first-page guard as showLoader and logs errors instead of throwing.
     */
    public void hideLoader() {
        if (currentPage != PAGE_START) {
            return;
        }
        try {
            activity.runOnUiThread(() ->
            {
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Loads category models for the bundle data. A non-empty 200 shows the type selector, prepends
     * a hint entry and binds the model adapter. An empty or null list hides the selector and shows
     * the no-product view, and other codes only hide the progress layout.
     */
    private void loadBLPProductCategory() {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String strSapCode = "";
            if (activity == null) {
                return;
            }
            if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                strSapCode = preferences.getSapCodeSelectedMemberType("");
            }

            Call<BpdRespProdCategory> call = retrofitInterface.getBPDProductCategorylist(
                    "Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""),
                    responseBundleData
            );
            call.enqueue(new Callback<BpdRespProdCategory>() {

                @Override
                public void onResponse(Call<BpdRespProdCategory> call, Response<BpdRespProdCategory> response) {

                    hideLoaderBasic();
                    if (response.code() == 200) {
                        BpdRespProdCategory bpdProductCategoryResponse = response.body();
                        Log.d("BpdCategory", "onResponse: " + response.body());
                        // Requires a non-null body with at least one item.
                        if (bpdProductCategoryResponse != null && ((bpdProductCategoryResponse.getList() != null) && (bpdProductCategoryResponse.getList().size() > 0))) {
                            if (activity != null) {
                                activity.runOnUiThread(() ->
                                {
                                    label_product_type_header.setVisibility(View.VISIBLE);
                                    relProductType.setVisibility(View.VISIBLE);
                                    txt_no_product.setVisibility(View.GONE);

                                    // The hint is a category whose material group holds the
                                    // select-prompt text, kept at index 0.
                                    BPDProductCatgory catgory = new BPDProductCatgory("", "");
                                    catgory.setMaterialGp(activity.getResources().getString(R.string.select_bpd_product_cat));
                                    bpdProductCategoryList = new ArrayList<>();
                                    bpdProductCategoryList.add(catgory);
                                    bpdProductCategoryList.addAll(bpdProductCategoryResponse.getList());
                                    displayBLPProductsCategory();
                                });
                            }
                        } else if(activity != null){
                            activity.runOnUiThread(() ->
                            {
                                label_product_type_header.setVisibility(View.VISIBLE);
                                relProductType.setVisibility(View.GONE);
                                layout_subcategory.setVisibility(View.GONE);
                                txt_no_product.setVisibility(View.VISIBLE);


                            });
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
            AppConstants.showToast(activity,  activity.getResources().getString(R.string.no_internet));
        }
    }
    /**
     * Replaces the category spinner's adapter and listener with model-based ones. Any selection,
     * the hint included, clears the chosen category, sub category and plant, hides the product
     * list and looks up sub categories for the chosen material group.
     */
    private void displayBLPProductsCategory() {
        if (bpdProductCategoryList != null) {
            bpdProductCategoryAdapter = new BPDProductCatgoryAdapter(activity, R.layout.row_spinner_single_colum, bpdProductCategoryList);
            spinner_productCategory.setAdapter(bpdProductCategoryAdapter);
            spinner_productCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    BPDProductCatgory bpdproductCategory = bpdProductCategoryAdapter.getItem(pos);
                    if (bpdproductCategory != null) {
                        productCategoryMaterialGp = bpdproductCategory.getMaterialGp();
                        selctedSubProductCategory = "";
                        selectedPlant = "";
                        selctedProductCategory = "";
                        selctedProductSubCategory = "";
                        if (recOrderList != null) {
                            recOrderList.setVisibility(View.GONE);
                        }
                        updateSubCategory(productCategoryMaterialGp);

                        if (!TextUtils.isEmpty(productCategoryMaterialGp)) {
                            updateSubCategory(productCategoryMaterialGp);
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
     * Finds the first category whose material group matches, ignoring case, and records its group
     * and plant before loading its sub categories. Entries with an empty group are skipped, and
     * when nothing matches nothing happens. A blank plant leaves selectedPlant as the caller
     * cleared it.
     */
    private void updateSubCategory(String productCategoryMaterialGp) {
        try {
            if (bpdProductCategoryList != null && bpdProductCategoryList.size() > 0) {
                for (int i = 0; i < bpdProductCategoryList.size(); i++) {
                    BPDProductCatgory bpdproductCategory = bpdProductCategoryList.get(i);
                    if (bpdproductCategory != null && !TextUtils.isEmpty(bpdproductCategory.getMaterialGp())) {
                        if (bpdproductCategory.getMaterialGp().equalsIgnoreCase(productCategoryMaterialGp)) {
                            selctedProductCategory = bpdproductCategory.getMaterialGp();
                            String selectedProductCategoryName = "";
                            if (!TextUtils.isEmpty(bpdproductCategory.getMaterialGpName())) {
                                selectedProductCategoryName = bpdproductCategory.getMaterialGpName();
                            }
                            if (!TextUtils.isEmpty(bpdproductCategory.getPlant())) {
                                selectedPlant = bpdproductCategory.getPlant();
                           }
                            loadBPDSubProductCategory(selctedProductCategory, selectedProductCategoryName, selectedPlant);
                            break;
                        }
                    }

                }
            }

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Requests sub categories for the category. A non-empty 200 fills the sub-category spinner
     * with a hint at index 0. Every other outcome loads the product list straight for the category
     * instead: an error code, an empty list or an exception through the finally block, and a
     * transport failure through onFailure.
     */
    private void loadBPDSubProductCategory(String selctedProductCategory, String selectedProductCategoryName, String selectedPlant) {
        if (AppConstants.isConnectionAlive(activity)) {

            if (layout_subcategory != null) {
                layout_subcategory.setVisibility(View.GONE);
            }

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String strSapCode = "";
            if (preferences != null) {
                // Stores productcategorySelected in preferences before the request is sent.
                preferences.setProductCategory(productcategorySelected);
            }
            if (activity == null) {
                return;
            }
            if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                strSapCode = preferences.getSapCodeSelectedMemberType("");
            }
            Call<BpdResponseSubCategory> call = retrofitInterface.getBPDProductSubCategorylist("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""),
                    selctedProductCategory,
                    responseBundleData
            );
            call.enqueue(new Callback<BpdResponseSubCategory>() {
                @Override
                public void onResponse(Call<BpdResponseSubCategory> call, Response<BpdResponseSubCategory> response) {

                    hideLoaderBasic();
                    // Records whether the sub-category spinner was filled; the finally block falls
                    // back to the product list when it was not.
                    boolean isSucess = false;
                    try {
                        Log.d("BpdResponseSubCategory1234", "onResponse: "+ response.code());
                        if (response.code() != 200) {
                            // The error text comes from the body when one is present; otherwise
                            // null is passed to showError.
                            String message = null;
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                            }
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            BpdResponseSubCategory bpdProductSubCategoryResponse = response.body();
                            if ((bpdProductSubCategoryResponse.getList() != null) && (bpdProductSubCategoryResponse.getList().size() > 0)) {
                                Log.d("abcde", "onResponse: "+ bpdProductSubCategoryResponse.getList());
                                isSucess = true;
                                if (layout_subcategory != null) {
                                    layout_subcategory.setVisibility(View.VISIBLE);
                                }
                                // The list is cleared and refilled in place, and then the hint is
                                // inserted at index 0, which shifts each response item up by one.
                                if (bpdProductSubCatgoryList != null && bpdProductSubCatgoryList.size() > 0) {
                                    bpdProductSubCatgoryList.clear();
                                }
                                bpdProductSubCatgoryList.addAll(bpdProductSubCategoryResponse.getList());
                                BPDProductSubCategory bpdProductSubCategory = new BPDProductSubCategory();
                                bpdProductSubCategory.setMaterialGpName1(activity.getResources().getString(R.string.select_bpd_product_sub_cat));
                                bpdProductSubCatgoryList.add(0, bpdProductSubCategory);
                                bpdProductSubCatgoryAdapter = new BPDProductSubCatgoryAdapter(activity, R.layout.row_spinner_single_colum, bpdProductSubCatgoryList);
                                spinner_product_sub_catgory.setAdapter(bpdProductSubCatgoryAdapter);
                            }
                        }
                    } finally {
                        if (!isSucess) {
                            // The arguments are the fields set by updateSubCategory, not this
                            // method's parameters of the same names, which the qualified names
                            // make explicit.
                            loadBpdProductList(true, inputSerachProduct, currentPage, GroupedbarChartFragment.this.selctedProductCategory, selctedProductSubCategory, GroupedbarChartFragment.this.selectedPlant);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BpdResponseSubCategory> call, Throwable t) {
                    hideLoaderBasic();
                    loadBpdProductList(true, inputSerachProduct, currentPage, GroupedbarChartFragment.this.selctedProductCategory, selctedProductSubCategory, GroupedbarChartFragment.this.selectedPlant);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity,  activity.getResources().getString(R.string.no_internet));
        }
    }
    /**
     * Position 0 is the hint. Because the hint sits at index 0 of bpdProductSubCatgoryList, pos
     * indexes that list directly. A non-null group code becomes the selected sub category and
     * reloads the first page of products.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        if (pos > 0) {
            if (bpdProductSubCatgoryList.get(pos) != null) {
                if (bpdProductSubCatgoryList.get(pos).getMaterialGp1() != null) {
                    selctedProductSubCategory = bpdProductSubCatgoryList.get(pos).getMaterialGp1();

                    loadBpdProductList(true, inputSerachProduct, currentPage, selctedProductCategory, selctedProductSubCategory,selectedPlant);
                }
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void dataPass(int value, int position) {

    }


}
