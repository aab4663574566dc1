/*
 * Shows and edits a server-held order cart that can be split across up to two personas (customer
 * addresses), then places the order. onCreate picks one mode from the intent extras (edit draft,
 * edit favourite, edit request, or plain view cart) and calls getCartData. When the cart arrives,
 * updateUIWithViewCartData fills the header and persona tabs, and getsummarydata then loads the
 * totals that updateUIWithOrderSummary uses to fill the per-persona cards and enable or disable
 * the proceed button. Adapter callbacks for deleting an item or a category and for changing a
 * quantity call the server and then reload both cart and summary. The customer codes stored from
 * the summary are the codes those calls send, so the summary must have loaded first. Proceeding
 * checks every named persona and the delivery date and slot, then callPlaceOrder opens the
 * confirmation screen.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.BpdAddtoCartAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.BpdViewProductAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.RequestUpdateCart;
import com.ralsazo.oua.models.ResponseUpdateCart;
import com.ralsazo.oua.models.ShoppingCartProductList;
import com.ralsazo.oua.models.ShoppingCartProductListResponse;
import com.ralsazo.oua.models.ShoppingCartProducts;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteCartBpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteOrderBpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteProductCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetViewCartResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdUpdateCart;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartOrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSkuDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.ShoppingCartBpdFragment;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces of both cart adapters; initProductAdapter hands this same
 * instance to BpdViewProductAdapter for each of its callback parameters, so every row action ends
 * up in one of the override methods below.
 */
public class RetailerBpdAddToCartActivity extends AppCompatActivity
        implements BpdAddtoCartAdapter.SwipeViewUserListener, View.OnClickListener, BpdViewProductAdapter.ItemDeleteCallback, BpdViewProductAdapter.QuantityEditListener, BpdViewProductAdapter.QuantityDecrementListener, BpdViewProductAdapter.QuantityIncrementListener, BpdViewProductAdapter.BPDProductListClickListener
{
    /**
     * Log tag, built from ShoppingCartBpdFragment's class name rather than this class's name.
     */
    private final static String TAGG = ShoppingCartBpdFragment.class.getName();
    public static final int STAFFONBOARDING_CALLSOURCE = 11;
    String message;
    Layout parentLayout;
    private View layout_progress;
    private ImageView ivProgress;
    private AppSharedPreferences preferences;
    private Toolbar toolbar;
    RecyclerView recyclerViewProduct;
    private LinearLayoutManager recyclerLayoutManager;
    private BpdAddtoCartAdapter adapter;
    private TextView textView_items, textView_total, bundleCartTextView, distributorCartTextView, deliveryDateCartTextView, deliveryTimeCartTextView, vehicleTypeCartTextView, vehicleNumberCartTextView, ret_blocks,
            total_amount, total_items_count, total_blocks, total_dry, total_liquid, ret_total_items, ret_dry_quantity, ret_liquid_quantity, self_items, self_type_item, self_total_items, self_dry_quantity, self_liquid_quantity, self_blocks, retailer_ac, retailer_type_item, persona_address_one_textView, persona_address_two_textView, cost_self, cost_retailer, dealer_name_text;
    private TextView bundle_cart, distributor_cart, delivery_date_cart, delivery_time_cart;
    private TextView textView_no_data, productNameTextView;
    private LinearLayout proceed_tocart_layout, parent_addtocart;
    private TextView textView_total_item_value, shipToCartTextView, distributor_label;
    private NestedScrollView cardViewAddToCart;
    private TextView cartEmptyMessage;
    private EditText txt_quantity, edtSearch;
    private boolean isSerachEnable = false;
    private String shipToName;
    private TextView cost_retailertextview, cost_selfTextview;
    private View view;
    private TextView textview_blocks, textview_dry, textview_liquid;
    private TextView Bpd_Order_msg;
    private Activity activity;
    private boolean isFav = false, isDraft = false, isRequest = false;
    LinearLayout retailerOne, retailerTwo, retailercostquantity;
    private LinearLayout retailer_two_totalitem_view, retailer_two_outerview, retailer_cost_quantity;
    /**
     * The persona tab the user last tapped. updateUIWithViewCartData clicks it again after every
     * reload so the list on screen is rebuilt from the fresh response.
     */
    private Button button_checkOut, lastSelectedRetailer, retailerNameFirst, retailerNameTwo, addProduct;
    private TextView shipto_cart, vehicle_typecart, vehicle_numbercart;
    /**
     * Read by showDeleteDialog, which does nothing while this list is null.
     */
    private List<ShoppingCartProducts> productsList;
    Button buttonProceedToCart;
    String bpdCode;
    ImageView favourite_icon;
    private String deliveryDate;
    private String deliveryTime;
    private String vehicleType = "";
    /**
     * Toggled only by the favourite icon; no server call happens on toggle, and the value is sent
     * once, as a parameter of the place-order request.
     */
    boolean isOrderFavIcon;
    /**
     * Copied from the cart response's draft flag. When true, a successful order placement also
     * calls deleteDraftApi for the same stored order reference.
     */
    private boolean isdraftFromViewCart = false;
    BpdViewProductAdapter bpdViewProductAdapter;
    private String totalAmmount;
    /**
     * Item count of the first persona from the order summary. The proceed button refuses to
     * continue while a persona with a visible name has a count of 0.
     */
    int personnaOneCount = 0;
    int personnaTwoCount = 0;

    private String totalItem;
    private List<ShoppingCartProductList> shoppingCartProductListsl;
    /**
     * Order reference returned by the place-order call; only a non-empty value that is not the
     * text "null" is stored, and it is forwarded to the confirmation screen.
     */
    String refCode = "";
    /**
     * Chooses where the add-product button goes: true returns a result to the caller, false opens
     * ContainerActivity.
     */
    private boolean isFromProccedToCart = false;
    /**
     * The totals below come from the order summary response and are forwarded, as strings, to the
     * confirmation screen.
     */
    private double totalFinalAmount = 0;
    private int totalFinalitems = 0;
    private String totalFinalQuanitity;
    private Double totaldryquantity = 0.0;
    private int totalliquid = 0;
    private View yellowLine1, yellowLine2;

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    /**
     * Method to hide cart symbol
     */
    private void hideCartSymbol() {
        // Asks the hosting container to hide its BPD cart view; when activity is null or is
        // neither container type, nothing happens.
        if (activity != null) {
            if (activity instanceof ContainerActivity)
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(false);
            else if (activity instanceof MarketingUserContainerActivity)
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
        }
    }

    /**
     * The three order references are checked in a fixed order (edit draft, favourite, request) and
     * the first non-empty one wins, so only one mode is ever loaded. Its reference is also saved
     * in preferences as the order reference that callPlaceOrder and deleteDraftApi read later.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_view_cartbpd);
        activity = RetailerBpdAddToCartActivity.this;
        preferences = new AppSharedPreferences(activity);
        // This intent value is later overwritten with a persona customer code by updateCartdetail
        // and deleteProductCategory.
        bpdCode = getIntent().getStringExtra("bpdCode");
        isFromProccedToCart = getIntent().getBooleanExtra("isFromProccedToCart", false);
        currentOrderRefrenceForEdit = getIntent().getStringExtra("currentOrderRefrenceForEdit");
        currentOrderRefrenceForfav = getIntent().getStringExtra("currentOrderRefrenceForfav");
        getCurrentOrderRefrenceForRequest = getIntent().getStringExtra("getCurrentOrderRefrenceForRequest");
        // This local shadows the field of the same name; the field itself is assigned later, in
        // initialize.
        TextView cartEmptyMessage = findViewById(R.id.cartEmptyMessage);
        parent_addtocart = findViewById(R.id.parent_addtocart);
        proceed_tocart_layout = findViewById(R.id.proceed_tocart_layout);
        toolbar = findViewById(R.id.materialToolbar);

        // Any count of zero or more shows the cart layout and loads data; only a negative stored
        // count shows the empty-cart message and skips loading. For example, 0 still calls
        // getCartData.
        int cartCount = preferences.getCartCount();
        if (cartCount >= 0) {
            setSupportActionBar(toolbar);

            if (!TextUtils.isEmpty(currentOrderRefrenceForEdit)) {

                // The second argument is the order state the server receives with the reference;
                // the title tells the user which kind of order is being edited.
                getCartData(currentOrderRefrenceForEdit, "isDraft");
                getSupportActionBar().setTitle("Edit Draft");
                preferences.setOrderRefNo(currentOrderRefrenceForEdit);
            } else if (!TextUtils.isEmpty(currentOrderRefrenceForfav)) {
                getCartData(currentOrderRefrenceForfav, "isFavourite");
                getSupportActionBar().setTitle("Edit Favourite");
                preferences.setOrderRefNo(currentOrderRefrenceForfav);
            } else if (!TextUtils.isEmpty(getCurrentOrderRefrenceForRequest)) {
                getCartData(getCurrentOrderRefrenceForRequest, "isRetailerRequest");
                getSupportActionBar().setTitle("Edit Request");
                preferences.setOrderRefNo(getCurrentOrderRefrenceForRequest);
            } else {
                // Plain cart: no reference and an empty state. The reloads done after deletes and
                // quantity changes send these same arguments, whichever mode the screen opened in.
                getCartData(null, "");
                getSupportActionBar().setTitle("View Cart");
            }

            cartEmptyMessage.setVisibility(View.GONE);
            parent_addtocart.setVisibility(View.VISIBLE);
            proceed_tocart_layout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            cartEmptyMessage.setVisibility(View.VISIBLE);
            parent_addtocart.setVisibility(View.GONE);
            proceed_tocart_layout.setVisibility(View.GONE);
            setSupportActionBar(toolbar);
            toolbar.setVisibility(View.VISIBLE);
        }
        // Retrofit delivers the cart callback on the main thread after onCreate returns, so the
        // views bound in initialize are in place before updateUIWithViewCartData touches them.
        initialize();
        // setSupportActionBar runs in both branches above, so the action bar exists by this point.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow takes the same path as the back button, including the
                // result set in onBackPressed.
                onBackPressed(); // Calls the same behavior as back button
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent itself as the result data, so the caller receives its own
        // extras back with RESULT_OK.
        Intent returnIntent = getIntent();
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed(); // Call super to maintain default behavior
    }

    private void initialize() {
        MyLog.showLogD("", "initialize");
        isSerachEnable = false;
        hideCartSymbol();
        addProduct = findViewById(R.id.addProduct);
        buttonProceedToCart = findViewById(R.id.buttonProceedToCart);
        favourite_icon = findViewById(R.id.favourite_icon);

        // When opened from proceed-to-cart, this finishes and asks the caller to scroll to the
        // bottom; otherwise it finishes and opens ContainerActivity with the draft-add-products
        // flag.
        addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromProccedToCart) {
                    redirectToaddToProductScreen();
                } else {
                    redirectToEditBpdPlaceOrderScreen();
                }

            }
        });
        // Only flips the local flag and the icon tint and shows a toast; the server learns the
        // favourite choice when the order is placed.
        favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the favorite state
                isOrderFavIcon = !isOrderFavIcon;

                // Set the image and show toast based on the new state
                int color;
                if (isOrderFavIcon) {
                    color = ContextCompat.getColor(RetailerBpdAddToCartActivity.this,R.color.orange);

                    Toast.makeText(RetailerBpdAddToCartActivity.this, R.string.order_added_favourites, Toast.LENGTH_SHORT).show();
                } else {
                    color = ContextCompat.getColor(RetailerBpdAddToCartActivity.this,R.color.grey_dark);
                    Toast.makeText(RetailerBpdAddToCartActivity.this, R.string.order_removed_favourites, Toast.LENGTH_SHORT).show();
                }
                favourite_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        });
        // A persona is checked only if its tab button has non-blank text. Example: names A and B
        // with counts 0 and 3 give the message for A alone; counts 3 and 0 give the message for B;
        // both counts above 0 reach the date check.
        buttonProceedToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (retailerNameFirst.getText().toString().trim().isEmpty() == false && personnaOneCount == 0) {
                    if (retailerNameTwo.getText().toString().trim().isEmpty() == false && personnaTwoCount == 0) {
                        AppConstants.showToast(RetailerBpdAddToCartActivity.this, "Please add some product for " + retailerNameFirst.getText().toString().trim() + " , " + retailerNameTwo.getText().toString().trim() + " persona");
                    } else
                        AppConstants.showToast(RetailerBpdAddToCartActivity.this, "Please add some product for " + retailerNameFirst.getText().toString().trim() + " persona");
                } else if (retailerNameTwo.getText().toString().trim().isEmpty() == false && personnaTwoCount == 0) {
                    AppConstants.showToast(RetailerBpdAddToCartActivity.this, "Please add some product for " + retailerNameTwo.getText().toString().trim() + " persona");
                } else {
                    //Date Time validation
                    boolean isValidDateTime = isvalidDeliverDateTime(deliveryDate, deliveryTime);
                    // The date and slot come from the last cart response. An invalid or past slot
                    // shows a popup instead of placing the order.
                    if (!isValidDateTime) {
                        showValidDatePopup();
                    } else {
                        callPlaceOrder();
                    }
                }
            }
        });

        // Logs the screen name through the analytics service.
        AnalyticsLog(activity.getResources().getString(R.string.log_ordercart_fragment_bpd));
        retailerOne = (LinearLayout) findViewById(R.id.retailer_one);
        retailerTwo = (LinearLayout) findViewById(R.id.retailer_two);
        recyclerViewProduct = (RecyclerView) findViewById(R.id.recycleView_Product);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(activity));
        shipto_cart = (TextView) findViewById(R.id.shipto_cart);
        bundle_cart = (TextView) findViewById(R.id.bundle_cart);
        distributor_cart = (TextView) findViewById(R.id.distributor_cart);
        delivery_date_cart = (TextView) findViewById(R.id.delivery_date_cart);
        delivery_time_cart = (TextView) findViewById(R.id.delivery_time_cart);
        self_items = (TextView) findViewById(R.id.self_items);
        retailer_ac = (TextView) findViewById(R.id.retailer_ac);
        self_type_item = (TextView) findViewById(R.id.self_type_item);
        retailer_type_item = (TextView) findViewById(R.id.retailer_type_item);
        cost_self = (TextView) findViewById(R.id.cost_self);
        cost_retailer = (TextView) findViewById(R.id.cost_retailer);
        cost_retailertextview = (TextView) findViewById(R.id.cost_retailertextview);
        cost_selfTextview = (TextView) findViewById(R.id.cost_selfTextview);

        textView_no_data = (TextView) findViewById(R.id.textView_no_data);
        textView_total_item_value = (TextView) findViewById(R.id.textView_total_item_value);
        // Uses the same view id as shipto_cart above, so both fields refer to one view.
        shipToCartTextView = (TextView) findViewById(R.id.shipto_cart);
        bundleCartTextView = (TextView) findViewById(R.id.bundle_cart);
        distributor_label = (TextView) findViewById(R.id.distributor_label);
        distributorCartTextView = (TextView) findViewById(R.id.distributor_cart);
        deliveryDateCartTextView = (TextView) findViewById(R.id.delivery_date_cart);
        deliveryTimeCartTextView = (TextView) findViewById(R.id.delivery_time_cart);
        vehicleTypeCartTextView = (TextView) findViewById(R.id.vehicle_type);
        vehicleNumberCartTextView = (TextView) findViewById(R.id.vehicle_numbercart);
        Bpd_Order_msg = (TextView) findViewById(R.id.Bpd_Order_msg);
        self_total_items = (TextView) findViewById(R.id.self_total_items);
        self_dry_quantity = (TextView) findViewById(R.id.self_dry_quantity);
        self_liquid_quantity = (TextView) findViewById(R.id.self_liquid_quantity);
        self_blocks = (TextView) findViewById(R.id.self_blocks);
        retailerNameFirst = (Button) findViewById(R.id.retailerNameFirst);
        ret_total_items = (TextView) findViewById(R.id.ret_total_items);
        ret_liquid_quantity = (TextView) findViewById(R.id.ret_liquid_quantity);
        ret_dry_quantity = (TextView) findViewById(R.id.ret_dry_quantity);
        ret_blocks = (TextView) findViewById(R.id.ret_blocks);
        retailer_two_totalitem_view = (LinearLayout) findViewById(R.id.retailer_two_totalitem_view);
        retailer_two_outerview = (LinearLayout) findViewById(R.id.retailer_two_outerview);
        total_amount = (TextView) findViewById(R.id.total_amount);
        total_items_count = (TextView) findViewById(R.id.total_items_count);
        total_blocks = (TextView) findViewById(R.id.total_blocks);
        total_dry = (TextView) findViewById(R.id.total_dry);
        total_liquid = (TextView) findViewById(R.id.total_liquid);
        persona_address_one_textView = (TextView) findViewById(R.id.persona_address_one_textView);
        persona_address_two_textView = (TextView) findViewById(R.id.persona_address_two_textView);
        // Assigns the field version; updateUIWithOrderSummary uses it to show the empty-cart
        // message when the summary has no details.
        cartEmptyMessage = findViewById(R.id.cartEmptyMessage);
        cardViewAddToCart = (NestedScrollView) findViewById(R.id.addtocartdata);
        retailer_cost_quantity = (LinearLayout) findViewById(R.id.retailer_cost_quantity);
        dealer_name_text = (TextView) findViewById(R.id.dealer_name_text);
        retailerNameTwo = (Button) findViewById(R.id.retailerNameTwo);
        yellowLine1 = findViewById(R.id.yellowline1);
        yellowLine2 = findViewById(R.id.yellowline2);
        // Both persona tabs route to onClick below, which switches the list, underline and
        // address.
        retailerNameFirst.setOnClickListener(this);
        retailerNameTwo.setOnClickListener(this);
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_order_cart));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_order_cart));
        }
    }

    /**
     * Returns true for a future delivery date, false for a past one, and on the current day
     * compares the end of the slot with the current time. SimpleDateFormat.parse reads only the
     * leading yyyy-MM-dd text and ignores anything after it, so a date followed by a time part
     * still parses. A parse failure of either date returns false.
     */
    private boolean isvalidDeliverDateTime(String deliveryDate, String deliveryTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null deliveryDate (the cart response had no date) is treated as invalid.
            if (deliveryDate == null) {
                return false;
            }
            Date delvDate = sdf.parse(deliveryDate);
            // AppConstants.getCurrentDate must return text in the same yyyy-MM-dd form, or the
            // parse fails and the method returns false.
            String secondTime = AppConstants.getCurrentDate();
            Date currentDate = sdf.parse(secondTime);
            // Both values are day-precision dates from the same format, so equals below means the
            // same calendar day.
            if (delvDate.before(currentDate)) {
                return false;
            } else if (delvDate.equals(currentDate)) {
                boolean isSlotBeforeExpiry = false;
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm aa");
                    if (deliveryTime == null) {
                        return false;
                    }
                    // Takes everything from the ninth character on as the slot end. For a slot
                    // such as "10 AM - 12 PM" this gives "12 PM". The slot must be at least 11
                    // characters long; a shorter one makes substring throw
                    // StringIndexOutOfBoundsException, which is not a ParseException and is not
                    // caught here.
                    String midTime = deliveryTime.substring(8, deliveryTime.length());
                    // Rebuilds the end as "hh:00 aa" from the two hour digits and the text after
                    // the space, so "12 PM" becomes "12:00 PM", which matches sdf1.
                    midTime = midTime.substring(0, 2) + ":00" + " " + midTime.substring(3, midTime.length());
                    // A slot ending at midnight is treated as the last minute of the same day;
                    // "12:00 AM" would otherwise parse as the start of the day and always count as
                    // expired.
                    if (midTime.equalsIgnoreCase("12:00 AM")) {
                        midTime = "11:59 PM";
                    }
                    // AppConstants.getCurrentTime must match "hh:mm aa". The slot is still valid
                    // while its end is not before now, so an end equal to the current minute
                    // passes.
                    isSlotBeforeExpiry = sdf1.parse(midTime).before(sdf1.parse(AppConstants.getCurrentTime()));
                } catch (ParseException e) {
                    Log.e("exception", e.getMessage());
                    e.printStackTrace();
                    return false;
                }
                if (!isSlotBeforeExpiry) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after the outer ParseException, so an unparsable date counts as invalid.
        return false;
    }

    /**
     * Returns to the caller with scrollToBottom set to true and closes this screen.
     */
    private void redirectToaddToProductScreen() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("scrollToBottom", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Same as above but with scrollToBottom set to false.
     */
    private void redirectToplaceorder() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("scrollToBottom", false);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void redirectToEditBpdPlaceOrderScreen() {
        // finish only marks the activity for closing; the method goes on and still starts
        // ContainerActivity with the draft-add-products flag.
        finish();
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("isFromDraftAddProducts", true);
        startActivity(intent);
    }

    public void resetFields(int itemCount) {

        // Acts only on zero; any other count leaves the list and the no-data text as they are.
        if (itemCount == 0) {
            recyclerViewProduct.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);

        }
    }

    public void hideLoaderBasic() {
        try {
            // Posts the visibility change to the UI thread so this can be called from a network
            // callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Places the order stored under the preferences order reference, sending the favourite flag
     * with it. onCreate sets that reference in the three edit modes; in plain cart mode the value
     * already stored is used. Without a connection only a no-internet toast is shown.
     */
    public void callPlaceOrder() {
        if (AppConstants.isConnectionAlive(RetailerBpdAddToCartActivity.this)) {
            AppConstants.showLoader(activity);
            RetrofitInterface anInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            anInterface.sendRetailerRequest("Bearer " + preferences.getAccessToken(), preferences.getOrderRefNo(), isOrderFavIcon).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Retrofit fills either body or errorBody for a response, so only one of the
                    // two blocks below does work.
                    AppConstants.dismissLoader(activity);
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Any message from the server is shown in a dialog, success or not;
                            // only a usable refCode moves on to the confirmation screen.
                            if (jsonObject.has("responseMessage")) {
                                String responseMSG = jsonObject.getString("responseMessage");
                                showSuccessFailureDialog(responseMSG);
                                if (jsonObject.has("refCode")) {
                                    // A refCode that is empty or equals the text "null" in any
                                    // case counts as absent, and the user stays on this screen
                                    // with the dialog.
                                    if (!jsonObject.getString("refCode").equalsIgnoreCase("null") && !TextUtils.isEmpty(jsonObject.getString("refCode"))) {
                                        refCode = jsonObject.getString("refCode");
                                        // callConfirmationScreen finishes this activity, but the
                                        // draft delete below is still queued because the code goes
                                        // on after the call.
                                        callConfirmationScreen();
                                        if (isdraftFromViewCart) {
                                            deleteDraftApi();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Covers a body that is not JSON or lacks expected fields, and a
                            // failed body read.
                            AppConstants.showToast(RetailerBpdAddToCartActivity.this, getResources().getString(R.string.error_place_to_cart_bpd_product));
                        }
                    }
                    if (response.errorBody() != null) {
                        String msg = getResources().getString(R.string.error_place_to_cart_bpd_product);
                        try {
                            // Prefers the server's responseMessage from the error JSON and falls
                            // back to the generic place-order error when it is empty or cannot be
                            // read.
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            String errorMessage = obj.getString("responseMessage");
                            if (!TextUtils.isEmpty(errorMessage)) {
                                Toast.makeText(RetailerBpdAddToCartActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(RetailerBpdAddToCartActivity.this, msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(RetailerBpdAddToCartActivity.this, msg, Toast.LENGTH_LONG).show();

                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Network failure: the loader is closed and the generic place-order error is
                    // shown.
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(RetailerBpdAddToCartActivity.this, getResources().getString(R.string.error_place_to_cart_bpd_product));
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Hands the totals and persona details to the confirmation screen, then closes this one. The
     * totals are converted with String.valueOf, so a null total quantity arrives as the text
     * "null". Names and codes come from the order summary cards and are added only when non-empty,
     * so a one-persona order carries no second-customer extras.
     */
    void callConfirmationScreen() {

        Intent intent = new Intent(this, RetailerBpdConfirmationActivity.class);
        intent.putExtra("refCode", refCode);
        intent.putExtra("totalItems", String.valueOf(totalFinalitems));
        intent.putExtra("totalPrice", String.valueOf(totalFinalAmount));
        intent.putExtra("totalQuantity", String.valueOf(totalFinalQuanitity));
        if (!TextUtils.isEmpty(shipToName)) {
            intent.putExtra("shipToName", shipToName);
        }
        if (!TextUtils.isEmpty(customerNameOne)) {
            intent.putExtra("orderForcustomerNameOne", customerNameOne);
        }
        if (!TextUtils.isEmpty(customerNameTwo)) {
            intent.putExtra("orderForcustomerNameTwo", customerNameTwo);
        }
        if (!TextUtils.isEmpty(customerCodeOne)) {
            intent.putExtra("orderForcustomerCodeOne", customerCodeOne);
        }
        if (!TextUtils.isEmpty(customerCodeTwo)) {
            intent.putExtra("orderForcustomerCodeTwo", customerCodeTwo);
        }

        startActivityForResult(intent, 0);
        finish();
    }

    private String getCurrentOrderRefrenceForRequest;

    /**
     * Loads the cart for the given reference and state. Without a connection nothing is sent and
     * no message is shown. On a usable body it fills the screen and then chains getsummarydata
     * with the same arguments, so the summary is always requested after the cart it belongs to.
     */
    private void getCartData(String orderRef, String orderState) {
        try {
            Log.i("TAG", "getCartData: ");
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getViewCartdata("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), orderRef, orderState).enqueue(new Callback<GetViewCartResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GetViewCartResponse> call, @NonNull Response<GetViewCartResponse> response) {
                        // Only HTTP 200 loads the cart. Any other status closes the loader and
                        // shows an error.
                        if (response.code() == 200) {
                            // Set when a body arrives; the finally block then skips dismissLoader,
                            // and getsummarydata, called right after, ends with its own
                            // dismissLoader call.
                            boolean isDismissLoader = false;
                            try {
                                Log.d("ViewCartdata", "onResponse: " + response.code() + String.valueOf(response.body()));
                                if (response.isSuccessful()) {

                                    GetViewCartResponse response1 = response.body();
                                    if (response1 != null) {
                                        isDismissLoader = true;

                                        updateUIWithViewCartData(response1);
                                        getsummarydata(orderRef, orderState);
                                    }
                                } else {
                                    if (response.errorBody() != null) {
                                        String errorBody = null;
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", errorBody);
                                        errorBody = response.errorBody().string();

                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!isDismissLoader)
                                    AppConstants.dismissLoader(activity);
                            }

                        } else {
                            AppConstants.dismissLoader(activity);
                            // Any non-200 status goes to the shared error display with its status
                            // code and no body.
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetViewCartResponse> call, @NonNull Throwable t) {
                        // A network failure only closes the loader; no message is shown.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            // Catches anything thrown while building or queueing the call, for example a missing
            // access token in preferences.
            AppConstants.dismissLoader(activity);
        }
    }


    /**
     * Reloads the product list after updateCart succeeds. It requests the products for the
     * currently selected member code, or an empty code when none is stored.
     */
    private void getShoppingCartsProducts() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (activity == null)
                    return;
                // An empty code is sent when preferences hold no selected member code.
                String bpdID = "";
                if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType("")))
                    bpdID = preferences.getSapCodeSelectedMemberType("");
                retrofitInterface.getShoppingCartProducts("Bearer " + preferences.getAccessToken(), bpdID).enqueue(new Callback<ShoppingCartProductListResponse>() {
                    @Override
                    public void onResponse( @NonNull Call<ShoppingCartProductListResponse> call, @NonNull Response<ShoppingCartProductListResponse> response) {
                        AppConstants.dismissLoader(activity);

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ShoppingCartProductListResponse shoppingCartProductListResponse = response.body();
                                if (shoppingCartProductListResponse.getProducts() != null) {
                                    if (shoppingCartProductListResponse.getProducts().size() > 0) {

                                        // The setters run inside runOnUiThread; each label is
                                        // null-checked before use.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Stores the response's plant on the container's
                                                // order request when that request has none yet.
                                                setPlant(shoppingCartProductListResponse);
                                                if (textView_items != null)
                                                    textView_items.setText(shoppingCartProductListResponse.getTotalItems() + " " + activity.getResources().getString(R.string.label_items));
                                                if (textView_total != null)
                                                    textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + shoppingCartProductListResponse.getTotalAmount());
                                                if (textView_total_item_value != null)
                                                    textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + shoppingCartProductListResponse.getTotalAmount());
                                                textView_no_data.setVisibility(View.GONE);
                                            }
                                        });

                                    } else {
                                        // An empty list, a null list and a null body all show the
                                        // same no-data state.
                                        recyclerViewProduct.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        resetFields(0);
                                    }
                                } else {
                                    recyclerViewProduct.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    resetFields(0);
                                }
                            } else {
                                recyclerViewProduct.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                resetFields(0);
                            }
                        } else {
                            // Any non-200 status zeroes the item and amount labels and then shows
                            // the shared error for that status.
                            resetFields(0);
                            if (response.body() != null) {
                                response.body().getProducts();
                            }
                            recyclerViewProduct.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + 0);
                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + 0);
                            AppConstants.showError(activity, response.code(), null);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ShoppingCartProductListResponse> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();

                        // A network failure shows the same zeroed state as a non-200 status, but
                        // with no error dialog.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recyclerViewProduct.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                                textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + 0);
                                textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + 0);
                            }
                        });
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sets the plant on the container's BPD place-order request if it has none yet
     */
    private void setPlant(ShoppingCartProductListResponse shoppingCartProductListResponse) {
        // If the container holds no request yet, a new one is created and stored back, so after
        // this call the container always holds a request object; an existing plant is never
        // replaced.
        try {
            if (activity == null)
                return;
            BPDPlaceOrderRequest bpdPlaceOrderRequest = null;
            if (activity instanceof ContainerActivity)
                bpdPlaceOrderRequest = ((ContainerActivity) activity).getBpdPlaceOrderRequest();
            else if (activity instanceof MarketingUserContainerActivity)
                bpdPlaceOrderRequest = ((MarketingUserContainerActivity) activity).getBpdPlaceOrderRequest();
            if (bpdPlaceOrderRequest == null)
                bpdPlaceOrderRequest = new BPDPlaceOrderRequest();
            if (TextUtils.isEmpty(bpdPlaceOrderRequest.getPlant()))
                if (!TextUtils.isEmpty(shoppingCartProductListResponse.getPlant()))
                    bpdPlaceOrderRequest.setPlant(shoppingCartProductListResponse.getPlant());
            if (activity instanceof ContainerActivity)
                ((ContainerActivity) activity).setBpdPlaceOrderRequest(bpdPlaceOrderRequest);
            else if (activity instanceof MarketingUserContainerActivity)
                ((MarketingUserContainerActivity) activity).setBpdPlaceOrderRequest(bpdPlaceOrderRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void AnalyticsLog(String message) {
        try {
            // Starts the analytics service with the message as the logMessage extra; any exception
            // from starting it is logged and swallowed.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Required by SwipeViewUserListener; both counts are ignored.
     */
    @Override
    public void dataPass(int itemcount, int totalrecord) {
    }

    private void updateText(int count) {
        MyLog.showLogE(TAGG, "itemCount=" + count);
        // Shows the no-data text only for a count of zero and hides it for any other count.
        if (count == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * this method to update cart
     *
     * @param shoppingCartProducts product whose quantity is sent to the server
     */
    private void updateCart( ShoppingCartProducts shoppingCartProducts) {
        try {
            // Sends one product's quantity for the selected member code; the product's own BPD
            // code is only logged. The finally block dismisses the loader as soon as the call is
            // queued, before any response arrives, and the callbacks dismiss it again.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestUpdateCart requestUpdateCart = new RequestUpdateCart();
                // The quantity goes through intValue, so any fractional part is dropped before it
                // is sent as a double; for example, 12.7 is sent as 12.0.
                requestUpdateCart.setProductQuantity((double) shoppingCartProducts.getProductQuantity().intValue());
                requestUpdateCart.setBpdCode(preferences.getSapCodeSelectedMemberType(""));
                requestUpdateCart.setMaterialCode(shoppingCartProducts.getMaterialCode());
                MyLog.showLogE(TAGG, "request parameter" + shoppingCartProducts.getBpdCode());
                RetrofitClient.getClient().create(RetrofitInterface.class).updateCart("Bearer " + preferences.getAccessToken(), requestUpdateCart).enqueue(new Callback<ResponseUpdateCart>() {
                    @Override
                    public void onResponse( @NonNull Call<ResponseUpdateCart> call,  @NonNull Response<ResponseUpdateCart> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // On success the product list is reloaded and the server's message
                                // is toasted; that message may be null.
                                getShoppingCartsProducts();
                                String msg = null;
                                if (response.body() != null && response.body().getResponseMessage() != null)
                                    msg = response.body().getResponseMessage();

                                AppConstants.showToast(activity, msg);
                            } else
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseUpdateCart> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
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
     * method to show delete dialog
     */
    private void showDeleteDialog(String message, final int position, boolean isRecurringOrder) {
        // Does nothing when the list is null or the position is past its end.
        if (this.productsList != null && this.productsList.size() > position) {
            final ShoppingCartProducts product = this.productsList.get(position);
            StringBuilder strBuilder = new StringBuilder();
            // The message is the delete prompt, then the product name, then the item label,
            // separated by spaces.
            strBuilder.append(activity.getResources().getString(R.string.delete_message_bpd)).append(" ")
                    .append(product.getProductName()).append(" ")
                    .append(activity.getResources().getString(R.string.bpd_item));

            new AlertDialog.Builder(activity)
                    .setTitle(activity.getResources().getString(R.string.label_confirm_delete))
                    .setMessage(strBuilder).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (productsList != null && productsList.size() > position) {
                                ShoppingCartProducts product = productsList.get(position);
                            }
                        }
                    }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    }).show();

        }
    }

    /***
     * this method wil call delete cart api
     * @param productlist item to delete
     * @param value 1 for the first persona, otherwise the second
     */
    private void deleteCart(ViewCartSkuDetails productlist, int value) {
        // Deletes one SKU from a persona's order. A persona number of 1 uses the first customer
        // code and any other value uses the second; both codes come from the order summary and
        // stay null until it has loaded. On success the cart and summary are reloaded in plain
        // cart mode.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // A local code, so unlike updateCartdetail this method leaves the bpdCode field
                // unchanged.
                String bpdCode;
                if (value == 1) {
                    bpdCode = customerCodeOne;
                } else {
                    bpdCode = customerCodeTwo;
                }
                String materialCode = productlist.getMaterialCode();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The order reference comes from the SKU row itself, so each persona's own order
                // is targeted.
                retrofitInterface.getdeleteCart("Bearer " + preferences.getAccessToken(), bpdCode, productlist.getOrderRefNo(), materialCode).enqueue(new Callback<DeleteCartBpd>() {
                    @Override
                    public void onResponse(@NonNull Call<DeleteCartBpd> call, @NonNull Response<DeleteCartBpd> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String msg = null;
                                if (response.body().getResponseMessage() != null)
                                    msg = response.body().getResponseMessage();
                                getCartData(null, "");
                                getsummarydata(null, "");
                                // Shows the server's message, which may be null when the response
                                // had none.
                                AppConstants.showToast(activity, msg);
                            } else
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<DeleteCartBpd> call, @NonNull Throwable t) {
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
        } finally {
            // Runs as soon as the call is queued, so the loader closes before the server answers;
            // the callbacks dismiss it again.
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Sends a new quantity, as text, for one SKU of a persona's order and reloads cart and summary
     * on success. The persona number picks the customer code the same way deleteCart does.
     */
    private void updateCartdetail(ViewCartSkuDetails productlist, String qty, int value) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String materialCode = productlist.getMaterialCode();
                if (value == 1) {
                    // Writes the field, replacing the value read from the intent in onCreate.
                    bpdCode = customerCodeOne;
                } else {
                    bpdCode = customerCodeTwo;
                }
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // No range check is made here; the callers decide which quantities reach the
                // server.
                retrofitInterface.getupdateCart("Bearer " + preferences.getAccessToken(), bpdCode, materialCode, qty, productlist.getOrderRefNo()).enqueue(new Callback<ResponseBpdUpdateCart>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBpdUpdateCart> call, @NonNull Response<ResponseBpdUpdateCart> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String msg = null;
                                if (response.body().getResponseMessage() != null)
                                    msg = response.body().getResponseMessage();
                                getCartData(null, "");
                                getsummarydata(null, "");
                                AppConstants.showToast(activity, msg);
                            } else
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBpdUpdateCart> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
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

    /***
     *
     * this method shows a dialog to change the quantity of a cart product
     */
    private void dialogQuantity( int position) {
        // Edits a quantity in the list held by the BpdAddtoCartAdapter and sends it through
        // updateCart. Quantities above 999 are rejected, and a multiplier above 1 requires a whole
        // multiple: with multiplier 5, 12 is rejected (12 % 5 is 2) and 15 is accepted. Zero
        // passes both checks.
        try {
            final Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Overridden near the end of this method, where the dialog is made cancelable again.
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);
            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final EditText editTextQuantity = (EditText) dialogFeedback.findViewById(R.id.editTextQuantity);
            Button btnCancel = (Button) dialogFeedback.findViewById(R.id.btnCancel);
            Button btnOk = (Button) dialogFeedback.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    try {
                        if (adapter != null) {
                            List<ShoppingCartProducts> productlist = adapter.getProductList();
                            if (productlist != null && productlist.size() > position) {
                                ShoppingCartProducts shoppingCartProducts = productlist.get(position);
                                if (shoppingCartProducts != null) {
                                    // An empty field does nothing and leaves the dialog open.
                                    if (shoppingCartProducts != null && editTextQuantity != null && !TextUtils.isEmpty(editTextQuantity.getText())) {
                                        // Text that is not a whole number throws
                                        // NumberFormatException; the catch below only prints it,
                                        // and the dialog stays open.
                                        final int userTypeQty = Integer.parseInt(editTextQuantity.getText().toString());
                                        int multiplier = shoppingCartProducts.getMultiplierQty();
                                        if (userTypeQty > 999) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.error_please_enter_valid_quantity), Toast.LENGTH_SHORT).show();
                                        } else if (multiplier > 1 && (userTypeQty % multiplier != 0)) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.error_multiplier_entry) + multiplier, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The adapter's copy of the product is changed before
                                            // the server call, so the list holds the new quantity
                                            // even if the update fails.
                                            shoppingCartProducts.setProductQuantity(userTypeQty);
                                            AppConstants.closeKeyboard(activity);
                                            if (dialogFeedback != null)
                                                dialogFeedback.dismiss();
                                            updateCart(shoppingCartProducts);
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

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    if (dialogFeedback != null)
                        dialogFeedback.dismiss();
                    AppConstants.hideKeyboard(activity);
                }
            });
            // These later calls win over setCancelable(false) above, so back and an outside touch
            // also close the dialog.
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) dialogFeedback.show();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    @Override
    public void onCartDelete(int position, boolean selfCart) {
        MyLog.showLogE(TAGG, "cart delete" + position);
        // Passes the message field and the fixed flag true; showDeleteDialog decides from the
        // position alone.
        showDeleteDialog(message, position, true);
    }

    @Override
    public void onCartUpdate(int position, boolean selfCart) {
        MyLog.showLogE(TAGG, "cart update" + position);
        // Ignores positions past the end of the adapter's list.
        if (adapter != null && adapter.getProductList().size() > position) {
            updateCart(adapter.getProductList().get(position));
        }
    }

    private boolean validate() {
        // Validation works on the rendered label text, not on numbers.
        totalItem = textView_items.getText().toString().trim();
        totalAmmount = textView_total.getText().toString().trim();
        // This replaces the value read on the line above, so only textView_total_item_value is
        // compared.
        totalAmmount = textView_total_item_value.getText().toString().trim();

        // Matches only the exact text "0 Items", ignoring case; a label built with another item
        // string passes.
        if (totalItem == null || totalItem.equalsIgnoreCase("0 Items")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.validate_cart), Toast.LENGTH_SHORT).show();
            return false;
        } else if (totalAmmount == null || totalAmmount.equalsIgnoreCase("\u20B9 0")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.validate_cart), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Flattened header-and-SKU rows for each persona, built by updateUIWithViewCartData and handed
     * to the adapter by onClick.
     */
    List<ViewCartSubCategoryAdapterDataModel> firstRetailerList, secondRetailerList;
    private String currentOrderRefrenceForEdit, currentOrderRefrenceForfav;
    /**
     * The last cart response; updateUIWithOrderSummary reads its bundle name to decide whether the
     * order can proceed.
     */
    GetViewCartResponse viewCartResponse;
    /**
     * Set by the summary cards. The codes are the ones the delete and update calls send, and all
     * four are forwarded to the confirmation screen.
     */
    private String customerCodeOne, customerNameOne, customerCodeTwo, customerNameTwo;

    /**
     * Flattens subcategories into one list: each subcategory adds a header row carrying its names,
     * item count, subcategory code (as materialGp1), category code and the order reference,
     * followed by one non-header row per SKU. Example: two subcategories with 3 and 1 SKUs give
     * six rows, H S S S H S. An empty input gives an empty list.
     */
    public List<ViewCartSubCategoryAdapterDataModel> getFormattedDataForAdapter(List<ViewCartSubCategory> viewCartSubCategorys, String orderReference) {
        List<ViewCartSubCategoryAdapterDataModel> newModelList = new ArrayList<>();
        for (int i = 0; i <= viewCartSubCategorys.size() - 1; i++) {
            ViewCartSubCategoryAdapterDataModel viewCartSubCategoryAdapterDataModel = new ViewCartSubCategoryAdapterDataModel();
            viewCartSubCategoryAdapterDataModel.setHeader(true);
            viewCartSubCategoryAdapterDataModel.setHeaderCategory(viewCartSubCategorys.get(i).getCategoryName());
            viewCartSubCategoryAdapterDataModel.setSubHeaderCategory(viewCartSubCategorys.get(i).getSubCategoryName());
            viewCartSubCategoryAdapterDataModel.setCount(String.valueOf(viewCartSubCategorys.get(i).getItemCount()));
            // The header keeps the codes that deleteProductCategory later reads to delete the
            // whole category.
            viewCartSubCategoryAdapterDataModel.setMaterialGp1(viewCartSubCategorys.get(i).getSubCategoryCode());
            viewCartSubCategoryAdapterDataModel.setOrderReference(orderReference);
            viewCartSubCategoryAdapterDataModel.setProductCategory(viewCartSubCategorys.get(i).getCategoryCode());
            newModelList.add(viewCartSubCategoryAdapterDataModel);
            for (int j = 0; j <= viewCartSubCategorys.get(i).getSkuDetails().size() - 1; j++) {
                Log.d("TAGihb", "onClick8y8: " + new Gson().toJson(viewCartSubCategorys));
                Log.d("TAGihb", "onClick8y99: " + new Gson().toJson(viewCartSubCategorys.get(i).getSkuDetails().get(j)));
                ViewCartSubCategoryAdapterDataModel subCategoryAdapterDataModel = new ViewCartSubCategoryAdapterDataModel(false, viewCartSubCategorys.get(i).getSkuDetails().get(j), viewCartSubCategorys.get(i).getCategoryName());
                newModelList.add(subCategoryAdapterDataModel);
            }
        }
        return newModelList;

    }

    /**
     * One address shows only the first persona tab; two addresses show both. The persona that was
     * last selected is clicked again so its list is rebuilt with the new data, and the first
     * persona is clicked when none has been selected yet or only one address is left. An empty
     * address list leaves the tabs as they were.
     */
    private void updateUIWithViewCartData(GetViewCartResponse viewCartResponse) {
        // Kept for updateUIWithOrderSummary, which runs later from the summary callback.
        this.viewCartResponse = viewCartResponse;
        // Three or more addresses match neither branch below and, like an empty list, leave the
        // tabs untouched.
        if (viewCartResponse.getOrderAddress() != null && viewCartResponse.getOrderAddress().size() > 0) {
            if (viewCartResponse.getOrderAddress().size() == 2) {
                // Names other than "Self" are shown in upper case; "Self" keeps the server's
                // casing. Both names are checked for null before upper-casing.
                if (viewCartResponse.getOrderAddress().get(0).getCustomerName() != null && !viewCartResponse.getOrderAddress().get(0).getCustomerName().equalsIgnoreCase("Self")) {
                    // performClick runs onClick synchronously, so the adapter is rebuilt from the
                    // lists built here before this method goes on.
                    retailerNameFirst.setText(viewCartResponse.getOrderAddress().get(0).getCustomerName().toUpperCase(Locale.ROOT));
                } else {
                    retailerNameFirst.setText(viewCartResponse.getOrderAddress().get(0).getCustomerName());
                }
                retailerOne.setVisibility(View.VISIBLE);
                firstRetailerList = getFormattedDataForAdapter(viewCartResponse.getOrderAddress().get(0).getSubCategories(), viewCartResponse.getOrderAddress().get(0).getOrderRef());
                if (viewCartResponse.getOrderAddress().get(1).getCustomerName() != null && !viewCartResponse.getOrderAddress().get(1).getCustomerName().equalsIgnoreCase("Self")) {
                    retailerNameTwo.setText(viewCartResponse.getOrderAddress().get(1).getCustomerName().toUpperCase(Locale.ROOT));
                } else {
                    retailerNameTwo.setText(viewCartResponse.getOrderAddress().get(1).getCustomerName());
                }
                persona_address_two_textView.setText(viewCartResponse.getOrderAddress().get(1).getShipToAddress1() + ", " + viewCartResponse.getOrderAddress().get(1).getShipToAddress2() + ", " + viewCartResponse.getOrderAddress().get(1).getShipToAddress3() + " - " + viewCartResponse.getOrderAddress().get(1).getPostalCode());
                persona_address_one_textView.setText(viewCartResponse.getOrderAddress().get(0).getShipToAddress1() + ", " + viewCartResponse.getOrderAddress().get(0).getShipToAddress2() + ", " + viewCartResponse.getOrderAddress().get(0).getShipToAddress3() + " - " + viewCartResponse.getOrderAddress().get(0).getPostalCode());
                retailerTwo.setVisibility(View.VISIBLE);
                secondRetailerList = getFormattedDataForAdapter(viewCartResponse.getOrderAddress().get(1).getSubCategories(), viewCartResponse.getOrderAddress().get(1).getOrderRef());
                // Re-selecting the last tab keeps the user on the persona they were viewing across
                // reloads.
                if (lastSelectedRetailer != null) {
                    lastSelectedRetailer.performClick();
                } else {
                    retailerNameFirst.performClick();
                    lastSelectedRetailer = retailerNameFirst;
                }

            } else if (viewCartResponse.getOrderAddress().size() == 1) {
                // With one address the second tab is hidden; its button text and
                // secondRetailerList keep whatever an earlier response set.
                if (!viewCartResponse.getOrderAddress().get(0).getCustomerName().equalsIgnoreCase("Self")) {
                    retailerNameFirst.setText(viewCartResponse.getOrderAddress().get(0).getCustomerName().toUpperCase(Locale.ROOT));
                } else {
                    retailerNameFirst.setText(viewCartResponse.getOrderAddress().get(0).getCustomerName());
                }
                persona_address_one_textView.setVisibility(View.VISIBLE);
                persona_address_one_textView.setText(viewCartResponse.getOrderAddress().get(0).getShipToAddress1() + ", " + viewCartResponse.getOrderAddress().get(0).getShipToAddress2() + ", " + viewCartResponse.getOrderAddress().get(0).getShipToAddress3() + " - " + viewCartResponse.getOrderAddress().get(0).getPostalCode());
                retailerOne.setVisibility(View.VISIBLE);
                retailerTwo.setVisibility(View.GONE);
                getFormattedDataForAdapter(viewCartResponse.getOrderAddress().get(0).getSubCategories(), viewCartResponse.getOrderAddress().get(0).getOrderRef());
                firstRetailerList = getFormattedDataForAdapter(viewCartResponse.getOrderAddress().get(0).getSubCategories(), viewCartResponse.getOrderAddress().get(0).getOrderRef());
                // If the second tab was the last one selected it is now hidden, so the first tab
                // is selected instead.
                if (lastSelectedRetailer != null && lastSelectedRetailer != retailerNameTwo) {
                    lastSelectedRetailer.performClick();
                } else{
                    retailerNameFirst.performClick();
                    lastSelectedRetailer = retailerNameFirst;
                }

            }
        }


        // Missing dealer and ship-to names show "N/A". shipToName is updated only when present, so
        // it keeps any earlier value for the confirmation screen.
        if (viewCartResponse.getDealerName() != null) {
            dealer_name_text.setText(viewCartResponse.getDealerName());
        } else {
            dealer_name_text.setText("N/A");
        }
        if (viewCartResponse.getShipToName() != null) {
            shipToCartTextView.setText(viewCartResponse.getShipToName());
            shipToName = viewCartResponse.getShipToName();
        } else {
            shipToCartTextView.setText("N/A");
        }
        // Set without a null check; updateUIWithOrderSummary calls contains on this same bundle
        // name.
        bundleCartTextView.setText(viewCartResponse.getBundleName());

        if (viewCartResponse.getDeliveryDate() != null) {
            String date = viewCartResponse.getDeliveryDate().toString();
            // The raw server value is kept for isvalidDeliverDateTime; only the displayed text is
            // converted. Values with a "T" part are reformatted to dd/MM/yyyy, and other values
            // are shown as received.
            deliveryDate = viewCartResponse.getDeliveryDate();
            String inputdataFormate = "";
            if (date.contains("T")) {
                inputdataFormate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", date);
            } else {
                inputdataFormate = date;
            }
            deliveryDateCartTextView.setText(inputdataFormate);
        } else {
            deliveryDateCartTextView.setText("N/A");
        }
        if (viewCartResponse.getDeliverySlot() != null) {
            // The raw slot text is kept for the same-day expiry check in isvalidDeliverDateTime.
            deliveryTime = viewCartResponse.getDeliverySlot();
            deliveryTimeCartTextView.setText(deliveryTime);
        } else {
            deliveryTimeCartTextView.setText("N/A");
        }
        if (viewCartResponse.getVehicleType() != null) {
            // "1" is labelled as the customer's own vehicle and "2" as the supplier's vehicle;
            // other values show "N/A". A null type leaves both the field and the label unchanged,
            // and the field starts as an empty string.
            vehicleType = viewCartResponse.getVehicleType();
            if (vehicleType.equals("1")) {
                vehicleTypeCartTextView.setText("Self Vehicle");
            } else if (vehicleType.equals("2")) {
                vehicleTypeCartTextView.setText("UltraTech Vehicle");
            } else {
                vehicleTypeCartTextView.setText("N/A");
            }
        }
        if (viewCartResponse.getVehicleNo() != null) {
            String vehicleNo = viewCartResponse.getVehicleNo();
            vehicleNumberCartTextView.setText(vehicleNo);
        } else {
            vehicleNumberCartTextView.setText("N/A");
        }
        if (viewCartResponse.getDraft() != null) {
            // A null draft flag keeps the value from an earlier load.
            isdraftFromViewCart = viewCartResponse.getDraft();
        }
    }

    void makeProocedToCartDisable() {
        // Disabling also greys the button background with a multiply filter.
        buttonProceedToCart.setEnabled(false);
        buttonProceedToCart.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }

    void makeProocedToCartEnable() {
        // Enabling restores a fixed tint on the button background.
        buttonProceedToCart.setEnabled(true);
        buttonProceedToCart.getBackground().setColorFilter(Color.parseColor("#FFA500"), PorterDuff.Mode.MULTIPLY);
    }


    private void initProductAdapter(List<ViewCartSubCategoryAdapterDataModel> viewCartSubCategories, int retailerCount) {
        // A new adapter is built on every tab switch. retailerCount is 1 or 2 as passed by
        // onClick, and the callbacks below treat persona 1 as the first customer code and any
        // other number as the second.
        bpdViewProductAdapter = new BpdViewProductAdapter(this, viewCartSubCategories, this, retailerCount, this, this, this, this);
        recyclerViewProduct.setAdapter(bpdViewProductAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Switches the underline and the visible address to the tapped persona and rebuilds the
        // list for it. Each branch records the tab in lastSelectedRetailer for the next reload.
        if (id == R.id.retailerNameFirst) {
            yellowLine1.setVisibility(View.VISIBLE);
            yellowLine2.setVisibility(View.GONE);
            persona_address_two_textView.setVisibility(View.GONE);
            persona_address_one_textView.setVisibility(View.VISIBLE);
            lastSelectedRetailer = retailerNameFirst;
            initProductAdapter(firstRetailerList, 1);
        } else if (id == R.id.retailerNameTwo) {
            yellowLine1.setVisibility(View.GONE);
            yellowLine2.setVisibility(View.VISIBLE);
            persona_address_one_textView.setVisibility(View.GONE);
            persona_address_two_textView.setVisibility(View.VISIBLE);
            lastSelectedRetailer = retailerNameTwo;
            initProductAdapter(secondRetailerList, 2);
        }
    }

    @Override
    public void deleteItem(ViewCartSubCategoryAdapterDataModel selectedProductList, int currentRetailerItem, int position) {
        // Remembers the row and persona before asking for confirmation; deleteProductCategorylist
        // logs the remembered item.
        deletedItemPosition = position;
        deleteditem = selectedProductList;
        this.currentRetailerItem = currentRetailerItem;
        showDeleteItemDialog(selectedProductList, currentRetailerItem);
    }

    ViewCartSubCategoryAdapterDataModel deleteditem;
    int currentRetailerItem;

    public void getOrderAddress() {
    }

    int deletedItemPosition;

    @Override
    public void deleteProductCategory(ViewCartSubCategoryAdapterDataModel category, int currentRetailerItem1) {
        Log.d("", "deleteProductCategory123: " + category);

        // A null category, or any missing code or reference, ends here without a dialog or
        // message.
        if (category != null) {
            String product_category = category.getProductCategory();
            String materialGp1 = category.getMaterialGp1();
            currentRetailerItem = currentRetailerItem1;
            // Persona 1 selects the first customer code; anything else selects the second. The
            // result is stored in the bpdCode field.
            if (currentRetailerItem == 1) {
                bpdCode = customerCodeOne;
            } else {
                bpdCode = customerCodeTwo;
            }

            String orderReference = category.getOrderReference();
            Log.d("", "deleteProductCategory452: " + product_category + "materialGp1=" + materialGp1 + "bpdCode=" + bpdCode + "orderReference=" + orderReference);

            if (product_category != null && materialGp1 != null && bpdCode != null && orderReference != null) {
                showdeleteProductCategory(bpdCode, product_category, materialGp1, orderReference);
            }
        }

    }

    List<OrderSummaryDetail> orderSummaryDetails;

    public void setCardOneBelowData(OrderSummaryDetail orderSummaryDetail) {
        // Fills the first persona card. Name and code are shown only when both are non-null.
        if (orderSummaryDetail != null) {

            customerNameOne = orderSummaryDetail.getCustomerName();
            customerCodeOne = orderSummaryDetail.getSapCode();
            String code = orderSummaryDetail.getSapCode();
            if (code != null && customerNameOne != null) {
                self_type_item.setText(code);
                self_items.setText(customerNameOne);
            }

            Double cost = orderSummaryDetail.getCost();
            // Unboxes the cost; zero shows the placeholder "00.00" after the currency label
            // instead of the number.
            if (cost != 0) {

                cost_self.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + String.valueOf(cost));
            } else {
                cost_self.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "00.00");
            }


        }
        // The stored count feeds the proceed-button check. A null count keeps the earlier count,
        // and the label below then shows the text "null".
        if (orderSummaryDetail.getCount() != null) {
            personnaOneCount = orderSummaryDetail.getCount();
        }
        self_total_items.setText(String.valueOf(orderSummaryDetail.getCount()));
        if (orderSummaryDetail.getDry() != null) {
            // Dry quantities are shown with an MT suffix and liquid quantities with a Ltrs suffix.
            self_dry_quantity.setText(orderSummaryDetail.getDry() + " " + "MT");
        }
        if (orderSummaryDetail.getLiquid() != null) {
            self_liquid_quantity.setText(orderSummaryDetail.getLiquid() + " " + "Ltrs");
        }
        if (orderSummaryDetail.getBlocks() != null) {
            self_blocks.setText(String.valueOf(orderSummaryDetail.getBlocks()));
        }
    }

    /**
     * Loads the order summary for the selected member code and the given reference; orderState is
     * not sent. Without a connection nothing is sent and no message is shown. Every onResponse
     * path ends in the finally block's dismissLoader.
     */
    private void getsummarydata(String orderRef, String orderState) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            String sapCodeSelectedMemberType = preferences.getSapCodeSelectedMemberType("");

            if (AppConstants.isConnectionAlive(this)) {
                RetrofitInterface anInterface1 = RetrofitClient.getClient().create(RetrofitInterface.class);
                anInterface1.getBPDOrderSummary("Bearer " + preferences.getAccessToken(), sapCodeSelectedMemberType, orderRef).enqueue(new Callback<OrderSummaryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<OrderSummaryResponse> call, @NonNull Response<OrderSummaryResponse> response) {
                        try {

                            // A non-200 status is not reported to the user; the finally block only
                            // closes the loader.
                            if (response.code() == 200) {
                                Log.d("OrderSummary", "onResponse: " + response.code());
                                if (response.isSuccessful()) {
                                    Log.e("ordersummary", "" + response.body().toString());
                                    OrderSummaryResponse response1 = response.body();
                                    Log.e("--------", response1.toString());
                                    if (response1 != null) {
                                        updateUIWithOrderSummary(response1);
                                    }
                                } else {
                                    String errorBody = null;
                                    if (response.errorBody() != null) {
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", errorBody);
                                        errorBody = response.errorBody().string();
                                    }
                                    AppConstants.showError(RetailerBpdAddToCartActivity.this, response.code(), errorBody);
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            AppConstants.dismissLoader(RetailerBpdAddToCartActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OrderSummaryResponse> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(RetailerBpdAddToCartActivity.this);
                        t.printStackTrace();
                    }
                });
            } else {
                MyLog.showLogE("no internet", "no123");
                AppConstants.showToast(RetailerBpdAddToCartActivity.this, getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * Fills the persona cards and the totals from the summary, then decides whether the proceed
     * button is enabled. Two or more details fill both cards, one detail hides the second card,
     * and none shows the empty-cart message and hides the cart.
     */
    private void updateUIWithOrderSummary(OrderSummaryResponse orderSummaryResponse) {
        if (orderSummaryResponse != null) {

            orderSummaryDetails = orderSummaryResponse.getOrderSummaryDetail();
            if (orderSummaryDetails != null && orderSummaryDetails.size() >= 2) {
                setCardOneBelowData(orderSummaryDetails.get(0));
                setCardTwoBelowData(orderSummaryDetails.get(1));
                retailer_two_totalitem_view.setVisibility(View.VISIBLE);
                retailer_two_outerview.setVisibility(View.VISIBLE);
                retailer_cost_quantity.setVisibility(View.VISIBLE);
            } else if (orderSummaryDetails != null && orderSummaryDetails.size() == 1) {
                setCardOneBelowData(orderSummaryDetails.get(0));
                retailer_two_totalitem_view.setVisibility(View.GONE);
                retailer_two_outerview.setVisibility(View.GONE);
                retailer_cost_quantity.setVisibility(View.GONE);
            } else {
                cartEmptyMessage.setVisibility(View.VISIBLE);

                parent_addtocart.setVisibility(View.GONE);
                proceed_tocart_layout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
            // The total cost is also kept for the confirmation screen and for the self-vehicle
            // check in the else branch further down.
            totalFinalAmount = orderSummaryResponse.getTotalCost();
            if (total_amount != null) {
                total_amount.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + String.valueOf(totalFinalAmount));
            } else {
                total_amount.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0.00");
            }
            totalFinalQuanitity = orderSummaryResponse.getTotalQuantity();
            totalFinalitems = orderSummaryResponse.getTotalItemCount();
            // A zero total shows a fixed text instead of the number; the dry, liquid and block
            // totals below follow the same rule.
            if (totalFinalitems != 0) {
                total_items_count.setText("Total Items: " + String.valueOf(totalFinalitems));
            } else {
                total_items_count.setText("Total Item" + ":" + "0");
            }
            totaldryquantity = orderSummaryResponse.getTotalDry();
            if (totaldryquantity != 0) {
                total_dry.setText("Dry: " + String.valueOf(totaldryquantity) + " " + "MT");
            } else {
                total_dry.setText("Dry" + ":" + "0" + " " + "MT");
            }
            totalliquid = orderSummaryResponse.getTotalLiquid();
            if (totalliquid != 0) {
                total_liquid.setText("Liquid: " + String.valueOf(totalliquid) + " " + "Ltrs");
            } else {
                total_liquid.setText("Liquid" + ":" + "0.00" + " " + "Ltrs");
            }
            int totalBlocks = orderSummaryResponse.getTotalBlocks();
            if (totalBlocks != 0) {
                total_blocks.setText("Blocks: " + String.valueOf(totalBlocks));
            } else {
                total_blocks.setText("Blocks: " + "0");
            }

            // For vehicle type "2" a zero or negative total first disables the button, and the
            // bundle checks below may enable it again. Example: total 0 with dry 2.5 on a "Plant"
            // bundle is disabled and then re-enabled. Total 500 with dry and liquid both 0 on a
            // bundle that names neither Plant nor Distributor matches no branch, so the button
            // keeps its earlier state.
            if (vehicleType.equals("2")) {
                if (totalFinalAmount <= 0) {
                    Bpd_Order_msg.setVisibility(View.VISIBLE);
                    makeProocedToCartDisable();
                    if (retailerNameFirst.getText().toString().isEmpty() == false && retailerNameTwo.getText().toString().isEmpty() == false) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " , " + retailerNameTwo.getText() + " persona");
                    } else if (retailerNameFirst.getText().toString().isEmpty() == false) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " persona");
                    } else if (retailerNameTwo.getText().toString().isEmpty() == false) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameTwo.getText() + " persona");
                    }

                }
                // Plant is checked first, so a bundle name that contains both words follows this
                // branch. The three branches have the same effect: any positive dry or liquid
                // total enables the button.
                if (viewCartResponse.getBundleName().contains("Plant")) {
                    if (totaldryquantity > 0 && totalliquid > 0) {
                        Bpd_Order_msg.setVisibility(View.GONE);
                        makeProocedToCartEnable();
                    } else if (totaldryquantity > 0) {
                        Bpd_Order_msg.setVisibility(View.GONE);
                        makeProocedToCartEnable();
                    } else if (totalliquid > 0) {
                        Bpd_Order_msg.setVisibility(View.GONE);
                        makeProocedToCartEnable();
                    }
                } else {
                    // Distributor bundles are enabled whatever the dry and liquid totals are.
                    if (viewCartResponse.getBundleName().contains("Distributor")) {
                        Bpd_Order_msg.setVisibility(View.GONE);
                        makeProocedToCartEnable();
                    } else {
                        if (totaldryquantity > 0) {
                            Bpd_Order_msg.setVisibility(View.GONE);
                            makeProocedToCartEnable();
                        } else if (totalliquid > 0) {
                            Bpd_Order_msg.setVisibility(View.GONE);
                            makeProocedToCartEnable();
                        }
                    }
                }
            } else {
                // Any vehicle type other than "2" enables the button; both branches below do the
                // same thing.
                if (viewCartResponse.getBundleName().contains("Distributor")) {
                    Bpd_Order_msg.setVisibility(View.GONE);
                    makeProocedToCartEnable();
                } else {
                    Bpd_Order_msg.setVisibility(View.GONE);
                    makeProocedToCartEnable();
                }
            }
        }
        else {
            // With no summary, only a self-vehicle cart ("1") is re-evaluated, using the total
            // cost kept from the previous summary.
            if(vehicleType.equals("1")) {
                if (totalFinalAmount <= 0) {
                    Bpd_Order_msg.setVisibility(View.VISIBLE);
                    makeProocedToCartDisable();
                    if (retailerNameFirst.getText().toString().isEmpty() == false && retailerNameTwo.getText().toString().isEmpty() == false) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " , " + retailerNameTwo.getText() + " persona");
                    } else if (retailerNameFirst.getText().toString().isEmpty() == false) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " persona");
                    } else if (retailerNameTwo.getText().toString().isEmpty() == false) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameTwo.getText() + " persona");
                    }
                } else {
                    Bpd_Order_msg.setVisibility(View.GONE);
                    makeProocedToCartEnable();
                }
            }
        }
        List<OrderSummaryDetail> orderSummaryDetailsLocalVarable = orderSummaryDetails;
        if (orderSummaryDetailsLocalVarable != null && !orderSummaryDetailsLocalVarable.isEmpty()) {
            for (OrderSummaryDetail orderSummaryDetail : orderSummaryDetailsLocalVarable) {

            }
        } else {
            Log.d("OrderSummaryDetail", "No order summary details available");
        }
        Log.d("summarydata", "updateUIWithOrderSummary: " + orderSummaryResponse);
    }

    public void setCardTwoBelowData(OrderSummaryDetail orderSummaryDetail1) {
        // Fills the second persona card. A null code hides both the code and the name.
        if (orderSummaryDetail1 != null) {

            customerNameTwo = orderSummaryDetail1.getCustomerName();
            customerCodeTwo = orderSummaryDetail1.getSapCode();
            String code = orderSummaryDetail1.getSapCode();
            if (code != null) {
                retailer_type_item.setText(code);
                retailer_ac.setText(customerNameTwo);
                retailer_ac.setVisibility(View.VISIBLE);
            } else {
                retailer_type_item.setVisibility(View.GONE);
                retailer_ac.setVisibility(View.GONE);
            }

            Double cost = orderSummaryDetail1.getCost();
            // A zero cost also hides the cost label and value; a later nonzero cost sets the text
            // but does not make them visible again.
            if (cost != 0) {
                cost_retailer.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + String.valueOf(cost));
            } else {
                cost_retailer.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "00.00");
                cost_retailertextview.setVisibility(View.GONE);
                cost_retailer.setVisibility(View.GONE);
            }
            // A null count leaves both the stored count and the label unchanged.
            if (orderSummaryDetail1.getCount() != null) {
                personnaTwoCount = orderSummaryDetail1.getCount();
                ret_total_items.setText(String.valueOf(orderSummaryDetail1.getCount()));
            }

            if (orderSummaryDetail1.getDry() != null) {
                ret_dry_quantity.setText(orderSummaryDetail1.getDry() + " " + "MT");
            }
            if (orderSummaryDetail1.getLiquid() != null) {
                ret_liquid_quantity.setText(orderSummaryDetail1.getLiquid() + " " + "Ltrs");
            }
            if (orderSummaryDetail1.getBlocks() != null) {
                ret_blocks.setText(String.valueOf(orderSummaryDetail1.getBlocks()));
            }
        }
    }

    public void showdeleteProductCategory(String bpdCode, String product_category, String materialGp1, String orderReference) {
        // setCancelable(false) stays in force, so only the two buttons close this confirmation.
        Dialog deletepro_category = new Dialog(this);
        deletepro_category.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deletepro_category.setCancelable(false);
        deletepro_category.setContentView(R.layout.layout_delete_all_item);
        deletepro_category.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = (Button) deletepro_category.findViewById(R.id.btnCancel);
        Button btnDone = (Button) deletepro_category.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletepro_category.dismiss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletepro_category.dismiss();
                // The dialog closes first, then the delete request is sent with the values
                // captured when the dialog was built.
                deleteProductCategorylist(bpdCode, product_category, materialGp1, orderReference);
            }
        });
        deletepro_category.show();

    }

    private void deleteProductCategorylist(String bpdCode, String productCategory, String materialGp1, String orderReference) {


        // Deletes a whole subcategory from one persona's order. The finally block closes the
        // loader as soon as the call is queued, and the callbacks close it again.
        try {
            Log.d("TAG4321", "deleteProductCategorylist: " + deleteditem);
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getdeleteProduct("Bearer " + preferences.getAccessToken(), bpdCode, productCategory, materialGp1, orderReference).enqueue(new Callback<DeleteProductCategory>() {
                    @Override
                    public void onResponse(@NonNull Call<DeleteProductCategory> call, @NonNull Response<DeleteProductCategory> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String msg = null;
                                Log.d("abcde", "onResponse092: " + response.body());
                                // Reloads cart and summary only when the server sent a message.
                                // The fixed success toast below is shown for any 200 response with
                                // a body.
                                if (response.body().getResponseMessage() != null) {
                                    msg = response.body().getResponseMessage();
                                    getCartData(null, "");
                                    getsummarydata(null, "");
                                }

                                Log.d("TAG", "onResponse8839: " + response.code());
                                AppConstants.showToast(activity, "Product category " + "deleted successfully");
                            } else
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<DeleteProductCategory> call, @NonNull Throwable t) {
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
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    private void showSuccessFailureDialog(String responseMessage) {
        // The server's message is shown in a dialog that only its Done button closes.
        final Dialog dialogDeleteItem = new Dialog(this);
        dialogDeleteItem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteItem.setCancelable(false);
        dialogDeleteItem.setContentView(R.layout.layout_info_dialog);
        dialogDeleteItem.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnDone = (Button) dialogDeleteItem.findViewById(R.id.btnDone);
        productNameTextView = (TextView) dialogDeleteItem.findViewById(R.id.messageTextview);
        productNameTextView.setText(responseMessage);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteItem.dismiss();
            }
        });

        dialogDeleteItem.show();
    }

    private void showDeleteItemDialog(ViewCartSubCategoryAdapterDataModel selectedProductList, int currentRetailerItem) {
        // Asks before deleting one SKU. The prompt uses the row's material name, and Done passes
        // the row's SKU details and persona number to deleteCart.
        final Dialog dialogDeleteItem = new Dialog(this);
        dialogDeleteItem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteItem.setCancelable(false);
        dialogDeleteItem.setContentView(R.layout.layout_clear_cart);
        dialogDeleteItem.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = (Button) dialogDeleteItem.findViewById(R.id.btnCancel);
        Button btnDone = (Button) dialogDeleteItem.findViewById(R.id.btnDone);
        productNameTextView = (TextView) dialogDeleteItem.findViewById(R.id.messageTextview);
        productNameTextView.setText("Are you sure you want to delete" + " " + "the " + selectedProductList.getViewCartSkuDetails().getMaterial() + " " + "item?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteItem.dismiss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteItem.dismiss();
                deleteCart(selectedProductList.getViewCartSkuDetails(), currentRetailerItem);
            }
        });
        dialogDeleteItem.show();

    }

    @Override
    public void onQuantityEdit(int position, int newQuantity, ViewCartSkuDetails selectedProductList) {
        String qty = String.valueOf(newQuantity);


    }

    @Override
    public void onQuantityDecrement(int position, int newQuantity, ViewCartSkuDetails selectedProductList, int currentRetailerItem) {
        String qty = String.valueOf(newQuantity);
        // Sends the quantity the adapter computed directly to the server; no range check is made
        // here.
        updateCartdetail(selectedProductList, qty, currentRetailerItem);
    }

    @Override
    public void onQuantityIncrement(int position, int newQuantity, ViewCartSkuDetails selectedProductList, int currentRetailerItem) {
        String qty = String.valueOf(newQuantity);
        updateCartdetail(selectedProductList, qty, currentRetailerItem);
    }

    @Override
    public void showQuantityDialog(int position, int value, ViewCartSkuDetails selectedProductList, int category) {
        // Only TYPE_QUANTITY_EDIT opens the editor; any other value is ignored.
        if (value == BpdAddtoCartAdapter.TYPE_QUANTITY_EDIT) {
            openEditQuantityLayout(position, selectedProductList, category);
        }
    }

    /**
     * Lets the user type a quantity for one SKU row. Only values from 1 to 999 are accepted: 0 and
     * 1000 show the range toast, and text that is not a number shows the plain invalid toast; in
     * both cases the dialog stays open.
     */
    private void openEditQuantityLayout(int position, ViewCartSkuDetails selectedProductList, int category) {
        final Dialog dialogFeedback = new Dialog(this);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setCancelable(false);
        dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText editTextQuantity = dialogFeedback.findViewById(R.id.editTextQuantity);
        Button btnCancel = dialogFeedback.findViewById(R.id.btnCancel);
        Button btnOk = dialogFeedback.findViewById(R.id.btnOk);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFeedback.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    int newQuantity = Integer.parseInt(editTextQuantity.getText().toString());

                    // Validate the quantity
                    if (newQuantity >= 1 && newQuantity <= 999) {
                        editTextQuantity.setText(String.valueOf(newQuantity));
                        // Refreshes the row, and the reloads on the next lines are sent before the
                        // update. updateCartdetail sends another cart-and-summary reload once the
                        // server accepts the new quantity.
                        recyclerViewProduct.getAdapter().notifyItemChanged(position);
                        getCartData(null, "");
                        getsummarydata(null, "");
                        dialogFeedback.dismiss();
                        String qty = String.valueOf(newQuantity);
                        updateCartdetail(selectedProductList, qty, category);
                    } else {
                        Toast.makeText(RetailerBpdAddToCartActivity.this, "Please enter a valid quantity (1-999)", Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(RetailerBpdAddToCartActivity.this, "Please enter a valid quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Like dialogQuantity, this later call replaces setCancelable(false), so back and an
        // outside touch close the dialog.
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }

    /**
     * Deletes the draft stored under the preferences order reference after the order has been
     * placed. It runs after the confirmation screen has been started and this screen finished;
     * success is silent, and only failures show a toast.
     */
    private void deleteDraftApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.deleteDraftOrder("Bearer " + preferences.getAccessToken(), preferences.getMemberCode(), preferences.getOrderRefNo(), true, false).enqueue(new Callback<DeleteOrderBpd>() {
                    @Override
                    public void onResponse(@NonNull Call<DeleteOrderBpd> call, @NonNull Response<DeleteOrderBpd> response) {
                        AppConstants.dismissLoader(activity);

                        if (response.code() == 200) {

                            if (response.body() != null) {

                                String msg = null;
                                if (response.body().getResponseMessage() != null)
                                    msg = response.body().getResponseMessage();
                            } else
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<DeleteOrderBpd> call, @NonNull Throwable t) {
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
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    private void showValidDatePopup() {
        // Tells the user the delivery date or slot has passed. Done leaves this screen for
        // ContainerActivity with the draft-add-products flag, while back or an outside touch only
        // closes the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.valid_date_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText editTextQuantity = dialog.findViewById(R.id.editTextQuantity);
        Button btnDone = dialog.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToEditBpdPlaceOrderScreen();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
