/*
 * Shows a BPD order cart. It loads the cart for the selected member and shows up to two order
 * addresses (personas) as tabs. Each tab is backed by a flat list of category header rows and SKU
 * rows. An order summary call fills per-persona and overall totals, and it sets the customer codes
 * that quantity updates and deletes send. Those totals, together with the vehicle type and bundle
 * limits from the cart response, decide whether the proceed button is enabled. Successful edits
 * and deletes reload the cart, and the cart handler then requests the summary again. Proceeding
 * checks the persona item counts and the delivery date and slot, places the order and opens a
 * confirmation screen.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import com.ralsazo.oua.views.UtclBaseFragment;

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
 * It contains the list of all the cart products.
 */
public class BpdAddtoCartActivityToFragment extends UtclBaseFragment implements BpdAddtoCartAdapter.SwipeViewUserListener, View.OnClickListener, BpdViewProductAdapter.ItemDeleteCallback, BpdViewProductAdapter.QuantityEditListener, BpdViewProductAdapter.QuantityDecrementListener, BpdViewProductAdapter.QuantityIncrementListener, BpdViewProductAdapter.BPDProductListClickListener {
    /**
     * Tag for the MyLog calls in this fragment. It is built from ShoppingCartBpdFragment's class
     * name, so entries from both classes share one tag.
     */
    private static final String TAGG = ShoppingCartBpdFragment.class.getName();
    public static final int STAFFONBOARDING_CALLSOURCE = 11;

    /**
     * Built in initialize(Bundle) from the host activity. It supplies the bearer token, the
     * selected member's SAP code, the cart count and the order reference number that the network
     * calls send.
     */
    private AppSharedPreferences preferences;
    private LinearLayoutManager recyclerLayoutManager;
    private BpdAddtoCartAdapter adapter;


    /**
     * Root of the inflated layout. Every findViewById in this class goes through it, so nothing
     * may look up views before onCreateView has assigned it.
     */
    private View view;


    /**
     * Host captured in onAttach. It stays null for hosts other than the ones onAttach checks, and
     * most methods use it for resources, toasts and loaders without checking it first.
     */
    private Activity activity;
    private EditText edtSearch;

    private TextView productNameTextView;
    private Toolbar toolbar;

    private TextView distributor_cart, bundle_cart, delivery_date_cart, delivery_time_cart, shipto_cart, vehicle_numbercart, vehicle_typecart;
    private TextView retailer_ac, cost_self, cost_selfTextview, cost_retailer, cost_retailertextview;
    private Button retailerNameTwo;
    private TextView retailer_type_item, self_type_item, self_items;
    private TextView textView_no_data, textView_total_item_value;
    private TextView textView_items;
    private TextView textView_total;
    private List<ShoppingCartProducts> productsList;
    private EditText txt_quantity;
    private TextView ret_total_items, ret_liquid_quantity, ret_dry_quantity, ret_blocks, total_amount, total_items_count, total_blocks, total_dry, total_liquid;
    private TextView self_total_items, self_dry_quantity, self_liquid_quantity, self_blocks;
    private TextView persona_address_one_textView, persona_address_two_textView;
    /**
     * Raw delivery date and slot as sent in the cart response. isvalidDeliverDateTime reads them
     * when the user proceeds. Until a cart has loaded they are null, and that check then returns
     * false.
     */
    private String deliveryTime, deliveryDate;
    /**
     * Vehicle type code taken from the cart response. It starts empty, so updateUIWithOrderSummary
     * skips its button-state rules until a cart with a type of "1" or "2" has arrived.
     */
    private String vehicleType = "";
    private View yellowLine1, yellowLine2;
    String message;
    private TextView cartEmptyMessage, Bpd_Order_msg;
    private NestedScrollView cardViewAddToCart;
    private Button button_checkOut;
    Layout parentLayout;
    /**
     * Item counts per persona, taken from the order summary. The proceed click refuses to place
     * the order while a persona whose name button has text still has a count of zero.
     */
    int personnaOneCount = 0, personnaTwoCount = 0;
    /**
     * Tab the user last picked. updateUIWithViewCartData clicks it again after each reload, so
     * refreshing the cart does not jump back to the first persona.
     */
    private Button lastSelectedRetailer;
    ImageView favourite_icon;
    /**
     * Reference code returned by the place-order call. It is forwarded to the confirmation screen.
     */
    String refCode = "";
    /**
     * Favourite flag toggled by the heart icon. It is sent with the place-order request.
     */
    boolean isOrderFavIcon;

    private ImageView ivProgress;
    private View layout_progress;
    private Button addProduct;
    Button buttonProceedToCart;
    private LinearLayout retailer_two_totalitem_view, retailer_two_outerview, retailer_cost_quantity;
    private Button retailerNameFirst;
    private boolean isSerachEnable = false;
    /**
     * Overall totals from the latest order summary. callConfirmationScreen passes them on as
     * strings, and the dry and liquid totals also drive the minimum-quantity rules.
     */
    private double totalFinalAmount = 0.0;
    private int totalFinalitems = 0;
    private Double totaldryquantity = 0.0;
    private int totalliquid = 0;
    private TextView distributor_label;
    private String totalFinalQuanitity;
    /**
     * Adapter rows per persona, built by getFormattedDataForAdapter on every cart load. onClick
     * hands the list for the chosen tab to a new adapter.
     */
    List<ViewCartSubCategoryAdapterDataModel> firstRetailerList;
    List<ViewCartSubCategoryAdapterDataModel> secondRetailerList;
    LinearLayout retailerOne, retailerTwo;
    RecyclerView recyclerViewProduct;
    BpdViewProductAdapter bpdViewProductAdapter;
    /**
     * Last cart response. The summary handler reads the bundle name and the dry, liquid and
     * distributor minimums from it when the vehicle type is "2". This is set before vehicleType
     * can become "2", because both come from the same cart load.
     */
    GetViewCartResponse viewCartResponse;
    /**
     * Names and SAP codes of the two personas, set by the summary card methods. The codes choose
     * which customer an SKU update, SKU delete or category delete is sent for: persona 1 uses
     * customerCodeOne and persona 2 uses customerCodeTwo.
     */
    private String shipToName, customerNameTwo, customerCodeOne, customerNameOne, customerCodeTwo;
    private LinearLayout proceed_tocart_layout, parent_addtocart, retailercostquantity;
    private List<ViewCartSkuDetails> ViewCartSkudetailslist;
    private TextView distributorCartTextView, bundleCartTextView, shipToCartTextView, vehicleNumberCartTextView, vehicleTypeCartTextView, deliveryDateCartTextView, deliveryTimeCartTextView;


    private String totalItem;
    private String totalAmmount;

    private List<ShoppingCartProductList> shoppingCartProductListsl;


    /**
     * Runs before onCreateView, so the host stored here is already in place when initialize builds
     * preferences and shows loaders on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept when it is one of the two container activities or the cart activity
        // (BpdAddtoCartActivity) that hosts this screen; any other host leaves it null.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        } else if (context instanceof BpdAddtoCartActivity) {
            activity = (BpdAddtoCartActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    /**
     * Hides the host container's BPD add-to-cart product view while this cart is open. It does
     * nothing for hosts that are neither container activity.
     */
    private void hideCartSymbol() {
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(false);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
            }

        }
    }

    /**
     * Inflates the cart layout and runs the set-up before returning the view. The cart and summary
     * requests are therefore already queued when the fragment becomes visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.view_cartbpd_fragment, container, false);
        MyLog.showLogD("", "onCreateView");
        // Retrofit delivers enqueue callbacks later on the main thread. By then the no-argument
        // initialize has bound every view field those callbacks write to.
        initialize(getArguments());
        return view;

    }

    /**
     * Reads the "bpdCode" extra from the host activity's intent, requests the summary and the
     * cart, then binds views and listeners. requireActivity throws if the fragment is not
     * attached, which cannot happen here because this runs from onCreateView.
     */
    private void initialize(Bundle arguments) {
        preferences = new AppSharedPreferences(activity);
        bpdCode = ((Activity) requireActivity()).getIntent().getStringExtra("bpdCode");
        TextView yourTextView = view.findViewById(R.id.cartEmptyMessage);
        parent_addtocart = view.findViewById(R.id.parent_addtocart);
        proceed_tocart_layout = view.findViewById(R.id.proceed_tocart_layout);
        toolbar = view.findViewById(R.id.materialToolbar);

        // A cart count stored in preferences that is above zero reveals the content panels and
        // toolbar straight away. Otherwise they keep their layout visibility until the summary
        // handler decides, and it shows the empty-cart message when no summary details come back.
        int cartCount = preferences.getCartCount();

        if (cartCount > 0) {
            getsummarydata("", "");
            getCartData();
            yourTextView.setVisibility(View.GONE);
            parent_addtocart.setVisibility(View.VISIBLE);
            proceed_tocart_layout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

        } else {
            getsummarydata("", "");
            getCartData();

        }
        initialize();

    }

    /**
     * Factory that stores availableData under the "availableData" key. onCreateView forwards these
     * arguments to initialize(Bundle).
     */
    public static Fragment getInstance(String availableData) {
        BpdAddtoCartActivityToFragment bpdfragment = new BpdAddtoCartActivityToFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        bpdfragment.setArguments(bundle);
        return bpdfragment;
    }


    /**
     * Handler to initialize variables & implement listeners.
     */
    private void initialize() {
        MyLog.showLogD("", "initialize");
        isSerachEnable = false;
        hideCartSymbol();
        addProduct = view.findViewById(R.id.addProduct);
        buttonProceedToCart = view.findViewById(R.id.buttonProceedToCart);
        favourite_icon = view.findViewById(R.id.favourite_icon);


        // Returns to the calling screen instead of opening a new one; see
        // redirectToaddToProductScreen.
        addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToaddToProductScreen();
            }
        });


        favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the favourite flag and recolours the icon to match. Orange means the order
                // will be sent as a favourite and dark grey means it will not, and a toast
                // confirms the change. The flag is only read when callPlaceOrder sends the
                // request.
                isOrderFavIcon = !isOrderFavIcon;

                int colorResId = isOrderFavIcon ? R.color.orange : R.color.grey_dark;
                String toastMessage = isOrderFavIcon
                        ? activity.getResources().getString(R.string.order_added_favourites)
                        : activity.getResources().getString(R.string.order_removed_favourites);

                favourite_icon.setColorFilter(ContextCompat.getColor(activity, colorResId), PorterDuff.Mode.SRC_IN);
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });

        // Checks run in a fixed order. First, persona one is tested for a visible name with zero
        // items, combining the message with persona two when that one is also empty. Next comes
        // persona two alone, then the delivery date and slot. Only when all pass is the order
        // placed. For example, "SELF" with a count of 0 and a blank second name gives "Please add
        // some product for SELF persona".
        buttonProceedToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ensure both retailers have products if they are shown
                if (!retailerNameFirst.getText().toString().trim().isEmpty() && personnaOneCount == 0) {
                    if (!retailerNameTwo.getText().toString().trim().isEmpty() && personnaTwoCount == 0) {
                        AppConstants.showToast(activity, "Please add some product for " + retailerNameFirst.getText().toString().trim() + " , " + retailerNameTwo.getText().toString().trim() + " persona");
                    } else {
                        AppConstants.showToast(activity, "Please add some product for " + retailerNameFirst.getText().toString().trim() + " persona");
                    }
                } else if (!retailerNameTwo.getText().toString().trim().isEmpty() && personnaTwoCount == 0) {
                    AppConstants.showToast(activity, "Please add some product for " + retailerNameTwo.getText().toString().trim() + " persona");
                } else if (!isvalidDeliverDateTime(deliveryDate, deliveryTime)) {
                    AppConstants.showToast(activity, "Please select valid delivery date & timeslot");
                } else {
                    callPlaceOrder();
                }
            }
        });
        // Records the cart screen visit through FirebaseEventLogService. The message comes from a
        // string resource.
        AnalyticsLog(activity.getResources().getString(R.string.log_ordercart_fragment_bpd));

        retailerOne = view.findViewById(R.id.retailer_one);
        retailerTwo = view.findViewById(R.id.retailer_two);
        recyclerViewProduct = view.findViewById(R.id.recycleView_Product);
        // The layout manager is set once, while the adapter is replaced on each persona switch by
        // initProductAdapter.
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(activity));

        shipto_cart = view.findViewById(R.id.shipto_cart);
        bundle_cart = view.findViewById(R.id.bundle_cart);
        distributor_cart = view.findViewById(R.id.distributor_cart);
        delivery_date_cart = view.findViewById(R.id.delivery_date_cart);
        delivery_time_cart = view.findViewById(R.id.delivery_time_cart);
        self_items = view.findViewById(R.id.self_items);
        retailer_ac = view.findViewById(R.id.retailer_ac);
        self_type_item = view.findViewById(R.id.self_type_item);
        retailer_type_item = view.findViewById(R.id.retailer_type_item);
        cost_self = view.findViewById(R.id.cost_self);
        cost_retailer = view.findViewById(R.id.cost_retailer);
        cost_retailertextview = view.findViewById(R.id.cost_retailertextview);
        cost_selfTextview = view.findViewById(R.id.cost_selfTextview);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        textView_total_item_value = view.findViewById(R.id.textView_total_item_value);
        shipToCartTextView = view.findViewById(R.id.shipto_cart);
        bundleCartTextView = view.findViewById(R.id.bundle_cart);
        distributor_label = view.findViewById(R.id.distributor_label);
        distributorCartTextView = view.findViewById(R.id.distributor_cart);
        deliveryDateCartTextView = view.findViewById(R.id.delivery_date_cart);
        deliveryTimeCartTextView = view.findViewById(R.id.delivery_time_cart);
        vehicleTypeCartTextView = view.findViewById(R.id.vehicle_type);
        vehicleNumberCartTextView = view.findViewById(R.id.vehicle_numbercart);
        Bpd_Order_msg = view.findViewById(R.id.Bpd_Order_msg);
        self_total_items = view.findViewById(R.id.self_total_items);
        self_dry_quantity = view.findViewById(R.id.self_dry_quantity);
        self_liquid_quantity = view.findViewById(R.id.self_liquid_quantity);
        self_blocks = view.findViewById(R.id.self_blocks);

        retailerNameFirst = view.findViewById(R.id.retailerNameFirst);
        ret_total_items = view.findViewById(R.id.ret_total_items);
        ret_liquid_quantity = view.findViewById(R.id.ret_liquid_quantity);
        ret_dry_quantity = view.findViewById(R.id.ret_dry_quantity);
        ret_blocks = view.findViewById(R.id.ret_blocks);
        retailer_two_totalitem_view = view.findViewById(R.id.retailer_two_totalitem_view);
        retailer_two_outerview = view.findViewById(R.id.retailer_two_outerview);
        total_amount = view.findViewById(R.id.total_amount);
        total_items_count = view.findViewById(R.id.total_items_count);
        total_blocks = view.findViewById(R.id.total_blocks);
        total_dry = view.findViewById(R.id.total_dry);
        total_liquid = view.findViewById(R.id.total_liquid);
        persona_address_one_textView = view.findViewById(R.id.persona_address_one_textView);
        persona_address_two_textView = view.findViewById(R.id.persona_address_two_textView);
        cartEmptyMessage = view.findViewById(R.id.cartEmptyMessage);
        cardViewAddToCart = view.findViewById(R.id.addtocartdata);
        retailer_cost_quantity = view.findViewById(R.id.retailer_cost_quantity);
        retailerNameTwo = view.findViewById(R.id.retailerNameTwo);
        yellowLine1 = view.findViewById(R.id.yellowline1);
        yellowLine2 = view.findViewById(R.id.yellowline2);


        // Both persona buttons go to onClick(View), which switches underline, address and product
        // list. updateUIWithViewCartData also triggers them with performClick.
        retailerNameFirst.setOnClickListener(this);
        retailerNameTwo.setOnClickListener(this);


        // Only the two container hosts own a toolbar title setter. Other hosts keep their own
        // title.
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_order_cart));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_order_cart));
        }


    }


    /**
     * Returns false for a date before today, and for today with a slot whose parsed time is
     * already past. A later date passes without any time check. A null argument or an unparsable
     * value also returns false, through the NullPointerException and ParseException catches.
     */
    private boolean isvalidDeliverDateTime(String date, String timeSlot) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Note: isvalid is use for checking delivery date whether it not less than current date.
            Date dateTemp = formatter.parse(date);
            Date currentDate = formatter.parse(AppConstants.getCurrentDate());
            if (dateTemp.before(currentDate)) {
                return false;
            }
            // Note: isvalid is use for checking delivery date whether it is today then timeslot should always governs upcoming time slot not back time slot.
            else if (dateTemp.equals(currentDate)) {
                SimpleDateFormat timeSlotFormat = new SimpleDateFormat("hh:mm aa");
                try {
                    // The compared time is read from character 8 onwards. For a slot shaped like
                    // "09 AM - 11 AM" this gives "11 AM". The next line rebuilds it as "11:00 AM",
                    // keeping the hour digits and the text after index 3.
                    String beginTime = timeSlot.substring(8, timeSlot.length());
                    String beginTimeTemp = beginTime.substring(0, 2) + ":00 " + (beginTime.substring(3, beginTime.length()));
                    // A slot ending at "12:00 AM" would parse as the very start of the day and
                    // always look past. Mapping it to "11:59 PM" makes it count as the latest time
                    // of today.
                    if (beginTimeTemp.equalsIgnoreCase("12:00 AM")) {
                        beginTimeTemp = "11:59 PM";

                    }
                    // Both values are parsed with the same time-only pattern, so they fall on the
                    // same default day. Only the time of day is compared.
                    Date timeSlotDate = timeSlotFormat.parse(beginTimeTemp);
                    Date currentTime = timeSlotFormat.parse(AppConstants.getCurrentTime());
                    if (timeSlotDate.before(currentTime)) {
                        return false;
                    }
                } catch (ParseException ex) {
                    Log.e("exception", ex.getMessage());
                    ex.printStackTrace();
                    return false;
                }
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * This method is used to redirect to add to product screen.
     */
    private void redirectToaddToProductScreen() {
        Intent intent = new Intent();
        intent.putExtra("scrollToBottom", true);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    /**
     * Only position 0 does anything: it hides the product list and shows the no-data text. The
     * other values leave the views untouched.
     */
    public void resetFields(int position) {
        if (position == 0) {
            recyclerViewProduct.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);

        }


    }

    /**
     * This method hides the progress bar
     */

    public void hideLoaderBasic() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Places the order held under the reference number in preferences. It sends the favourite flag
     * and the fixed source text "OUA-MOBILE". Without a connection it only shows the no-internet
     * toast and sends nothing.
     */
    public void callPlaceOrder() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitClient.getClient().create(RetrofitInterface.class).callPlaceOrder("Bearer " + preferences.getAccessToken(), preferences.getOrderRefNo(), isOrderFavIcon, "OUA-MOBILE").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.body() != null) {
                        try {
                            // The body is read as raw text and parsed by hand, so only
                            // "responseMessage" and "refCode" are used. string() consumes the body
                            // stream, so it is read exactly once here.
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.has("responseMessage")) {
                                AppConstants.showToast(activity, object.getString("responseMessage"));
                                // On Android, org.json's getString returns the text "null" for a
                                // JSON null. This check, together with the empty check, keeps the
                                // confirmation screen from opening without a usable reference
                                // code.
                                if (object.has("refCode") && !object.getString("refCode").equalsIgnoreCase("null") && !TextUtils.isEmpty(object.getString("refCode"))) {
                                    refCode = object.getString("refCode");
                                    callConfirmationScreen();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.error_place_to_cart_bpd_product));
                        }
                    }
                    // A non-2xx reply arrives here instead of in the body branch. The server's
                    // "responseMessage" is shown when present and non-empty, and the generic
                    // place-order error is shown otherwise, including when the error body is not
                    // JSON.
                    if (response.errorBody() != null) {

                        String error;
                        error = getResources().getString(R.string.error_place_to_cart_bpd_product);
                        try {

                            JSONObject object = new JSONObject((response.errorBody().string()));
                            String serverError = object.getString("responseMessage");
                            if (!TextUtils.isEmpty(serverError)) {
                                Toast.makeText(activity, serverError, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                        }


                    }
                }

                // Network failures end with the loader dismissed and a generic place-order error.
                // Nothing is retried.
                @Override
                public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, getResources().getString(R.string.error_place_to_cart_bpd_product));
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Passes the reference code and the latest summary totals as string extras; the item count,
     * for example, becomes "5". Names and codes are added only when non-empty. The host activity
     * is then finished, so Back from the confirmation screen does not return to this cart.
     */
    void callConfirmationScreen() {
        Intent intent = new Intent(activity, BPDConfirmationActivity.class);
        intent.putExtra("refCode", refCode);
        intent.putExtra("totalItems", String.valueOf(totalFinalitems));
        intent.putExtra("totalPrice", String.valueOf(totalFinalAmount));
        intent.putExtra("totalQuantity", String.valueOf(totalFinalQuanitity));
        if (!TextUtils.isEmpty(shipToName))
            intent.putExtra("shipToName", shipToName);
        if (!TextUtils.isEmpty(customerNameOne))
            intent.putExtra("orderForcustomerNameOne", customerNameOne);
        if (!TextUtils.isEmpty(customerNameTwo))
            intent.putExtra("orderForcustomerNameTwo", customerNameTwo);
        if (!TextUtils.isEmpty(customerCodeOne)) {
            intent.putExtra("orderForcustomerCodeOne", customerCodeOne);
        }
        if (!TextUtils.isEmpty(customerCodeTwo)) {
            intent.putExtra("orderForcustomerCodeTwo", customerCodeTwo);
        }
        startActivityForResult(intent, 0);

        activity.finish();

    }

    /**
     * Loads the cart for the selected member's SAP code, with the other two query values sent
     * empty. A non-null 200 body fills the tabs and header fields and then requests the summary.
     * Other status codes dismiss the loader and go to AppConstants.showError. Without a connection
     * this method does nothing.
     */
    private void getCartData() {
        try {
            Log.i("TAG", "getCartData: ");
            if (AppConstants.isConnectionAlive(activity)) {

                AppConstants.showLoader(activity);

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getViewCartdata("Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""), "", "").enqueue(new Callback<GetViewCartResponse>() {
                    @Override
                    public void onResponse(Call<GetViewCartResponse> call, Response<GetViewCartResponse> response) {
                        // When the cart was loaded, the summary request takes over the loader.
                        boolean isCartLoaded = false;
                        // isCartLoaded decides who dismisses the loader. When the summary was just
                        // requested, its own finally block dismisses the loader, so this finally
                        // must leave it up. In every other outcome this finally dismisses the
                        // loader here.
                        if (response.code() == 200) {
                            try {
                                Log.d("ViewCartdata", "onResponse: " + response.code() + String.valueOf(response.body()));
                                if (response.isSuccessful()) {
                                    GetViewCartResponse viewCartResponse = response.body();
                                    if (viewCartResponse != null) {
                                        isCartLoaded = true;
                                        updateUIWithViewCartData(viewCartResponse);
                                        getsummarydata("", "");
                                    }
                                } else {
                                    if (response.errorBody() != null) {
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", null);

                                        String errorMessage = response.errorBody().string();
                                    }
                                }

                            } catch (IOException e) {

                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);

                            } finally {
                                if (!isCartLoaded) {
                                    AppConstants.dismissLoader(activity);
                                }

                            }
                        } else {
                            AppConstants.dismissLoader(activity);
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetViewCartResponse> call, Throwable t) {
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
     * This method is used to fetch the cart products.
     */
    private void getShoppingCartsProducts() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                AppConstants.showLoader(activity);

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (activity == null) {
                    return;
                }
                String code = "";
                // The member code is sent only when preferences exist and hold a non-empty value.
                // Otherwise an empty code is sent.
                if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    code = preferences.getSapCodeSelectedMemberType("");

                }
                retrofitInterface.getShoppingCartProducts("Bearer " + preferences.getAccessToken(), code).enqueue(new Callback<ShoppingCartProductListResponse>() {
                    @Override
                    public void onResponse(Call<ShoppingCartProductListResponse> call, Response<ShoppingCartProductListResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            resetFields(0);
                            if (response.body() != null) {
                                response.body().getProducts();
                            }
                            recyclerViewProduct.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            textView_items.setText(0 + " " + activity.getResources().getString(R.string.label_items));
                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + 0);
                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + 0);
                            AppConstants.showError(activity, response.code(), null);
                        } else {
                            if (response.body() != null) {

                                final ShoppingCartProductListResponse listResponse = response.body();
                                if (listResponse.getProducts() != null) {
                                    if (listResponse.getProducts().size() > 0) {
                                        // Writes to views happen inside runOnUiThread, and the
                                        // null checks let the totals be skipped for text views
                                        // this layout did not bind.
                                        activity.runOnUiThread(() -> {
                                            setPlant(listResponse);
                                            if (textView_items != null) {
                                                textView_items.setText(listResponse.getTotalItems() + " " + activity.getResources().getString(R.string.label_items));
                                            }
                                            if (textView_total != null) {
                                                textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + listResponse.getTotalAmount());
                                            }
                                            if (textView_total_item_value != null) {
                                                textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + listResponse.getTotalAmount());
                                            }
                                            textView_no_data.setVisibility(View.GONE);
                                        });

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
                                recyclerViewProduct.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                resetFields(0);
                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<ShoppingCartProductListResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();


                        activity.runOnUiThread(() -> {
                            recyclerViewProduct.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            textView_items.setText(0 + " " + activity.getResources().getString(R.string.label_items));
                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + 0);
                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + 0);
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
     * Sets the plant on the activity's order request if it is not set yet.
     */
    private void setPlant(ShoppingCartProductListResponse listResponse) {
        try {
            if (activity == null) {
                return;
            }
            BPDPlaceOrderRequest bpdPlaceOrderRequest = null;
            if (activity instanceof ContainerActivity) {
                bpdPlaceOrderRequest = ((ContainerActivity) activity).getBpdPlaceOrderRequest();
            } else if (activity instanceof MarketingUserContainerActivity) {
                bpdPlaceOrderRequest = ((MarketingUserContainerActivity) activity).getBpdPlaceOrderRequest();

            }
            // If the container host has no order request yet, a new one is created and stored
            // back. The plant is copied only when the request has none, so the first non-empty
            // plant is kept across reloads. For hosts that are neither container, the request is
            // built but not stored anywhere.
            if (bpdPlaceOrderRequest == null) {
                bpdPlaceOrderRequest = new BPDPlaceOrderRequest();
            }

            if (TextUtils.isEmpty(bpdPlaceOrderRequest.getPlant()) && !TextUtils.isEmpty(listResponse.getPlant())) {
                bpdPlaceOrderRequest.setPlant(listResponse.getPlant());
            }

            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setBpdPlaceOrderRequest(bpdPlaceOrderRequest);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setBpdPlaceOrderRequest(bpdPlaceOrderRequest);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts FirebaseEventLogService with the message in the "logMessage" extra. Any exception,
     * such as the platform refusing to start a service, is only logged, so analytics never stops
     * the screen from loading.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * This method show a Empty view if cart data is empty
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
     * Sends a product quantity through the RequestUpdateCart model. The quantity is widened to
     * Double, and the BPD code comes from the selected member rather than from the item. A 200
     * reply with a body reloads the product list and shows the server message.
     */
    private void updateCart(ShoppingCartProducts item) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestUpdateCart requestUpdateCart = new RequestUpdateCart();
                requestUpdateCart.setProductQuantity(Double.valueOf(item.getProductQuantity()));
                requestUpdateCart.setBpdCode(preferences.getSapCodeSelectedMemberType(""));
                requestUpdateCart.setMaterialCode(item.getMaterialCode());
                MyLog.showLogE(TAGG, "request parameter" + item.getBpdCode());
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.updateCart("Bearer " + preferences.getAccessToken(), requestUpdateCart).enqueue(new Callback<ResponseUpdateCart>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));

                        } else {
                            if (response.body() != null) {
                                getShoppingCartsProducts();
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showToast(activity, message);
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateCart> call, final Throwable t) {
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

    private void showDeleteDialog(String message, int position, boolean isDelete) {
        if (productsList != null && productsList.size() > position) {
            final ShoppingCartProducts item = productsList.get(position);
            StringBuilder builder = new StringBuilder();
            builder.append(activity.getResources().getString(R.string.delete_message_bpd));
            builder.append(" ");
            builder.append(item.getProductName());
            builder.append(" ");
            builder.append(activity.getResources().getString(R.string.bpd_item));

            AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_confirm_delete)).setMessage(builder).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (productsList != null && productsList.size() > position) {
                        final ShoppingCartProducts item = productsList.get(position);

                    }
                }
            }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();

        }

    }

    /**
     * Deletes one SKU from the persona's order. The persona number picks the customer code: 1 uses
     * customerCodeOne and any other value uses customerCodeTwo. The order reference and material
     * code come from the SKU itself.
     */
    private void deleteCart(ViewCartSkuDetails item, int currentRetailerItem) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String customerCode = currentRetailerItem == 1 ? customerCodeOne : customerCodeTwo;
                String materialCode = item.getMaterialCode();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getdeleteCart("Bearer " + preferences.getAccessToken(), customerCode, item.getOrderRefNo(), materialCode).enqueue(new Callback<DeleteCartBpd>() {
                    @Override
                    public void onResponse(Call<DeleteCartBpd> call, Response<DeleteCartBpd> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                // Check if response body or response message is null before initializing
                                String message = null;
                                if (response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                // getsummarydata refreshes the totals at once, and getCartData
                                // asks for the summary again once the new cart has arrived. The
                                // toast shows the server message, which may be null.
                                getCartData();
                                getsummarydata("", "");
                                AppConstants.showToast(activity, message);
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteCartBpd> call, final Throwable t) {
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


    /**
     * Sends the new quantity for one SKU as text. For example, an increment to 4 sends "4"
     * together with the material code and the SKU's own order reference. It also overwrites the
     * bpdCode field with the chosen persona's customer code.
     */
    private void updateCartdetail(ViewCartSkuDetails skuDetails, String newQuantity, int currentRetailerItem) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String materialCode = skuDetails.getMaterialCode();
                bpdCode = currentRetailerItem == 1 ? customerCodeOne : customerCodeTwo;

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getupdateCart("Bearer " + preferences.getAccessToken(), bpdCode, materialCode, newQuantity, skuDetails.getOrderRefNo()).enqueue(new Callback<ResponseBpdUpdateCart>() {
                    @Override
                    public void onResponse(Call<ResponseBpdUpdateCart> call, Response<ResponseBpdUpdateCart> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else {
                            if (response.body() != null) {
                                // Check if response body or response message is null before initializing
                                String message = null;
                                if (response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                // A 200 reply with a body reloads cart and summary, so the totals
                                // and the proceed-button rules are recomputed from the server
                                // rather than changed locally.
                                getCartData();
                                getsummarydata("", "");
                                AppConstants.showToast(activity, message);
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBpdUpdateCart> call, final Throwable t) {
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


    private void dialogQuantity(final int position) {
        try {
            final Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);
            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final EditText editTextQuantity = dialogFeedback.findViewById(R.id.editTextQuantity);
            Button l_btn_cancel = dialogFeedback.findViewById(R.id.btnCancel);
            Button l_btn_submit = dialogFeedback.findViewById(R.id.btnOk);
            l_btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (adapter != null) {
                            final List<ShoppingCartProducts> productList = adapter.getProductList();
                            if (productList != null && productList.size() > position) {
                                ShoppingCartProducts products = productList.get(position);
                                if (products != null) {
                                    if (products != null && editTextQuantity != null && !TextUtils.isEmpty(editTextQuantity.getText())) {
                                        String strQuantity = editTextQuantity.getText().toString();
                                        int Quantity = Integer.valueOf(strQuantity);
                                        int multiplierQty = products.getMultiplierQty();

                                        if (Quantity > 999) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.error_please_enter_valid_quantity), Toast.LENGTH_SHORT).show();
                                        } else if (multiplierQty > 1 && (Quantity % multiplierQty != 0)) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.error_multiplier_entry) + multiplierQty, Toast.LENGTH_SHORT).show();
                                        } else {
                                            products.setProductQuantity(Quantity);
                                            AppConstants.closeKeyboard(activity);
                                            if (dialogFeedback != null) {
                                                dialogFeedback.dismiss();
                                            }
                                            updateCart(products);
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
            l_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogFeedback != null) {
                        dialogFeedback.dismiss();
                    }
                    AppConstants.hideKeyboard(activity);

                }
            });
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);

            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }


    @Override
    public void onCartDelete(int position, boolean isDelete) {
        MyLog.showLogE(TAGG, "cart delete" + position);
        showDeleteDialog(message, position, true);
    }

    @Override
    public void onCartUpdate(int position, boolean isUpdate) {
        MyLog.showLogE(TAGG, "cart update" + position);
        if (adapter != null) {
            if (adapter.getProductList().size() > position) {
                updateCart(adapter.getProductList().get(position));
            }
        }
    }


    private boolean validate() {
        totalItem = textView_items.getText().toString().trim();
        totalAmmount = textView_total.getText().toString().trim();
        totalAmmount = textView_total_item_value.getText().toString().trim();
        if (totalItem == null || totalItem.equalsIgnoreCase("0 Items")) {


            Toast.makeText(activity, activity.getResources().getString(R.string.validate_cart), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (totalAmmount == null || totalAmmount.equalsIgnoreCase("\u20b9 0")) {


            Toast.makeText(activity, activity.getResources().getString(R.string.validate_cart), Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }


    /**
     * Flattens the subcategories into adapter rows. Each subcategory gives one header row,
     * carrying the category and subcategory names, item count, subcategory code (as materialGp1),
     * category code and order reference, followed by one plain row per SKU. Two subcategories with
     * 3 and 1 SKUs give six rows: header, SKU, SKU, SKU, header, SKU. An empty list gives an empty
     * result.
     */
    public List<ViewCartSubCategoryAdapterDataModel> getFormattedDataForAdapter(List<ViewCartSubCategory> data, String orderRef) {
        List<ViewCartSubCategoryAdapterDataModel> finalList = new ArrayList<>();
        for (int k = 0; k <= data.size() - 1; k++) {

            ViewCartSubCategoryAdapterDataModel viewCartSubCategoryAdapterDataModel = new ViewCartSubCategoryAdapterDataModel();
            viewCartSubCategoryAdapterDataModel.setHeader(true);
            viewCartSubCategoryAdapterDataModel.setHeaderCategory(data.get(k).getCategoryName());
            viewCartSubCategoryAdapterDataModel.setSubHeaderCategory(data.get(k).getSubCategoryName());
            viewCartSubCategoryAdapterDataModel.setCount(String.valueOf(data.get(k).getItemCount()));
            viewCartSubCategoryAdapterDataModel.setMaterialGp1(data.get(k).getSubCategoryCode());
            viewCartSubCategoryAdapterDataModel.setOrderReference(orderRef);
            // The header row keeps the category code, subcategory code and order reference.
            // deleteProductCategory later reads exactly these to delete the whole subcategory.
            viewCartSubCategoryAdapterDataModel.setProductCategory(data.get(k).getCategoryCode());
            finalList.add(viewCartSubCategoryAdapterDataModel);
            for (int i = 0; i <= data.get(k).getSkuDetails().size() - 1; i++) {
                Log.d("TAGihb", "onClick8y8: " + new Gson().toJson(data));
                Log.d("TAGihb", "onClick8y99: " + new Gson().toJson(data.get(k).getSkuDetails().get(i)));

                // Plain rows wrap the SKU and repeat the category name. BpdViewProductAdapter
                // passes the SKU back in its quantity and delete callbacks.
                ViewCartSubCategoryAdapterDataModel viewCartSubCategoryAdapterDataModel1 = new ViewCartSubCategoryAdapterDataModel(false, data.get(k).getSkuDetails().get(i), data.get(k).getCategoryName());
                finalList.add(viewCartSubCategoryAdapterDataModel1);
            }
        }

        return finalList;

    }

    /**
     * Stores the response for the summary rules, then fills the persona tabs, the addresses and
     * the header fields. Two order addresses show both tabs and one address hides the second. Any
     * other count leaves the tabs unchanged. Names other than "Self" (compared case-insensitively)
     * are upper-cased, so "abc traders" shows as "ABC TRADERS" and "Self" stays as given.
     */
    private void updateUIWithViewCartData(GetViewCartResponse viewCartResponse) {
        this.viewCartResponse = viewCartResponse;

        if (viewCartResponse.getOrderAddress() != null && viewCartResponse.getOrderAddress().size() > 0) {
            if (viewCartResponse.getOrderAddress().size() == 2) {
                if (viewCartResponse.getOrderAddress().get(0).getCustomerName() != null && !viewCartResponse.getOrderAddress().get(0).getCustomerName().equalsIgnoreCase("Self")) {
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
                // Addresses are joined as "line1, line2, line3 - postal code". A missing part
                // appears as the text "null" because plain concatenation is used.
                persona_address_two_textView.setText(viewCartResponse.getOrderAddress().get(1).getShipToAddress1() + ", " + viewCartResponse.getOrderAddress().get(1).getShipToAddress2() + ", " + viewCartResponse.getOrderAddress().get(1).getShipToAddress3() + " - " + viewCartResponse.getOrderAddress().get(1).getPostalCode());
                persona_address_one_textView.setText(viewCartResponse.getOrderAddress().get(0).getShipToAddress1() + ", " + viewCartResponse.getOrderAddress().get(0).getShipToAddress2() + ", " + viewCartResponse.getOrderAddress().get(0).getShipToAddress3() + " - " + viewCartResponse.getOrderAddress().get(0).getPostalCode());

                retailerTwo.setVisibility(View.VISIBLE);
                secondRetailerList = getFormattedDataForAdapter(viewCartResponse.getOrderAddress().get(1).getSubCategories(), viewCartResponse.getOrderAddress().get(1).getOrderRef());
                // performClick runs onClick, which installs a new adapter over the freshly built
                // list. Without it the recycler would keep the rows from the previous load.
                if (lastSelectedRetailer != null) {
                    lastSelectedRetailer.performClick();
                } else {
                    retailerNameFirst.performClick();
                    lastSelectedRetailer = retailerNameFirst;
                }
            } else if (viewCartResponse.getOrderAddress().size() == 1) {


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
                // With one address the second tab is hidden. A previous choice of tab two
                // therefore falls back to tab one, and the field is updated to match.
                if (lastSelectedRetailer != null && lastSelectedRetailer != retailerNameTwo) {
                    lastSelectedRetailer.performClick();
                } else {
                    retailerNameFirst.performClick();
                    lastSelectedRetailer = retailerNameFirst;
                }
            }
        }

        // The shipToName field changes only when the response has a value. A null shows "N/A" but
        // keeps the earlier value for the confirmation screen.
        if (viewCartResponse.getShipToName() != null) {
            String shipToName = viewCartResponse.getShipToName();
            shipToCartTextView.setText(shipToName);
            this.shipToName = shipToName;
        } else {
            String shipToName = "N/A";
            shipToCartTextView.setText(shipToName);
        }

        bundleCartTextView.setText(viewCartResponse.getBundleName());

        distributorCartTextView.setText(viewCartResponse.getDistributorName());


        // The field keeps the raw value for isvalidDeliverDateTime. Only the displayed copy is
        // converted to dd/MM/yyyy, and only when it contains a "T" time separator.
        if (viewCartResponse.getDeliveryDate() != null) {
            String deliveryDate = viewCartResponse.getDeliveryDate().toString();

            this.deliveryDate = viewCartResponse.getDeliveryDate();

            if (deliveryDate.contains("T")) {
                deliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            }
            deliveryDateCartTextView.setText(deliveryDate);
        } else {
            String deliveryDate = "N/A";
            deliveryDateCartTextView.setText(deliveryDate);
        }


        if (viewCartResponse.getDeliverySlot() != null) {
            String deliveryTime = viewCartResponse.getDeliverySlot();
            this.deliveryTime = viewCartResponse.getDeliverySlot();
            deliveryTimeCartTextView.setText(deliveryTime);
        } else {
            String deliveryTime = "N/A";
            deliveryTimeCartTextView.setText(deliveryTime);
        }

        // Code "1" is shown as "Self Vehicle", "2" as "UltraTech Vehicle" and anything else as
        // "N/A". A null type leaves both the text and the vehicleType field as they were.
        if (viewCartResponse.getVehicleType() != null) {
            vehicleType = viewCartResponse.getVehicleType();
            if (vehicleType.equals("1")) {
                String vehicleType = "Self Vehicle";
                vehicleTypeCartTextView.setText(vehicleType);
            } else if (vehicleType.equals("2")) {
                String vehicleType = "UltraTech Vehicle";
                vehicleTypeCartTextView.setText(vehicleType);
            } else {
                String vehicleType = "N/A";
                vehicleTypeCartTextView.setText(vehicleType);
            }
        }

        if (viewCartResponse.getVehicleNo() != null) {
            String vehicleNumber = viewCartResponse.getVehicleNo();
            vehicleNumberCartTextView.setText(vehicleNumber);
        } else {
            String vehicleNumber = "N/A";
            vehicleNumberCartTextView.setText(vehicleNumber);
        }


        // An empty or null distributor name shows "N/A". The label stays visible in both cases.
        if (viewCartResponse.getDistributorName() != null && !TextUtils.isEmpty(viewCartResponse.getDistributorName())) {
            String distributorName = viewCartResponse.getDistributorName();
            distributorCartTextView.setText(distributorName);
            distributor_label.setVisibility(View.VISIBLE);
        } else {
            String distributorName = "N/A";
            distributorCartTextView.setText(distributorName);
            distributor_label.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Besides disabling the button, tints its background grey with MULTIPLY, so the drawable's own
     * shading stays visible under the grey.
     */
    void makeProocedToCartDisable() {

        buttonProceedToCart.setEnabled(false);
        buttonProceedToCart.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Re-enables the button and tints it orange (#FFA500) with MULTIPLY, replacing any grey tint
     * set by makeProocedToCartDisable.
     */
    void makeProocedToCartEnable() {
        buttonProceedToCart.setEnabled(true);
        buttonProceedToCart.getBackground().setColorFilter(Color.parseColor("#FFA500"), PorterDuff.Mode.MULTIPLY);
    }


    /**
     * Creates a fresh adapter for the chosen persona, with this fragment as every callback
     * listener. retailerNumber (1 or 2) is passed back in the adapter's callbacks and picks the
     * customer code for updates and deletes.
     */
    private void initProductAdapter(List<ViewCartSubCategoryAdapterDataModel> viewCartdetail, int retailerNumber) {
        bpdViewProductAdapter = new BpdViewProductAdapter(activity, viewCartdetail, this, retailerNumber, this, this, this, this);
        recyclerViewProduct.setAdapter(bpdViewProductAdapter);
    }

    /**
     * Switching tabs moves the yellow underline, shows only the matching address, records the tab
     * for reloads and rebinds the list. A list that has not been built yet reaches the adapter as
     * null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retailerNameTwo:
                yellowLine1.setVisibility(View.GONE);
                yellowLine2.setVisibility(View.VISIBLE);
                persona_address_one_textView.setVisibility(View.GONE);
                persona_address_two_textView.setVisibility(View.VISIBLE);
                lastSelectedRetailer = retailerNameTwo;
                initProductAdapter(secondRetailerList, 2);
                break;
            case R.id.retailerNameFirst:
                yellowLine1.setVisibility(View.VISIBLE);
                yellowLine2.setVisibility(View.GONE);
                persona_address_two_textView.setVisibility(View.GONE);
                persona_address_one_textView.setVisibility(View.VISIBLE);
                lastSelectedRetailer = retailerNameFirst;
                initProductAdapter(firstRetailerList, 1);
                break;
        }
    }


    int deletedItemPosition;
    ViewCartSubCategoryAdapterDataModel deleteditem;
    /**
     * Row, position and persona number recorded by deleteItem before its confirmation dialog
     * opens.
     */
    int currentRetailerItem;

    /**
     * Deletes a whole subcategory for one persona, identified by customer code, category code,
     * subcategory code and order reference. The cart is reloaded only when the reply carries a
     * message, and the cart load then refreshes the summary. The success toast is fixed text
     * whatever the server sent.
     */
    private void deleteProductCategorylist(String bpdCode, String productCategory, String materialGp1, String orderReference) {
        try {
            Log.d("TAG4321", "deleteProductCategorylist: " + deleteditem);
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getdeleteProduct("Bearer " + preferences.getAccessToken(), bpdCode, productCategory, materialGp1, orderReference).enqueue(new Callback<DeleteProductCategory>() {
                    @Override
                    public void onResponse(Call<DeleteProductCategory> call, Response<DeleteProductCategory> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                Log.d("abcde", "onResponse092: " + String.valueOf(response.body()));
                                String message = null;
                                if (response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                    getCartData();
                                }
                                Log.d("TAG", "onResponse8839: " + response.code());

                                AppConstants.showToast(activity, "Product category deleted successfully");
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<DeleteProductCategory> call, final Throwable t) {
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


    @Override
    public void dataPass(int position, int sapCode) {

    }

    /**
     * Starts as the host intent's "bpdCode" extra. updateCartdetail and deleteProductCategory
     * later overwrite it with the customer code of the persona being changed.
     */
    String bpdCode;

    /**
     * Fills the first persona's summary card and stores its name and SAP code. The code is used by
     * edits and deletes on tab 1, and the name is used by the confirmation screen. A cost of
     * exactly 0 shows "00.00". The count also sets personnaOneCount, which the proceed check
     * reads.
     */
    public void setCardOneBelowData(OrderSummaryDetail orderdetail) {

        if (orderdetail != null) {
            customerNameOne = orderdetail.getCustomerName();
            customerCodeOne = orderdetail.getSapCode();
            String sapcode = orderdetail.getSapCode();
            // The code and name labels are filled only when both values are present. Otherwise
            // they keep their previous text.
            if (sapcode != null && customerNameOne != null) {
                self_type_item.setText(sapcode);

                self_items.setText((customerNameOne));
            }
            Double personacost = orderdetail.getCost();
            if (personacost != 0.0) {
                cost_self.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + String.valueOf(personacost));
            } else {
                cost_self.setText((activity.getResources().getString(R.string.label_amount_rupees) + " " + "00.00"));
            }
        }

        if (orderdetail.getCount() != null) {
            personnaOneCount = orderdetail.getCount();
        }

        self_total_items.setText(String.valueOf(orderdetail.getCount()));

        // Dry totals are shown in MT and liquid totals in "Ltrs". Absent values leave the previous
        // text in place.
        if (orderdetail.getDry() != null) {
            self_dry_quantity.setText(orderdetail.getDry() + " MT");
        }

        if (orderdetail.getLiquid() != null) {
            self_liquid_quantity.setText(orderdetail.getLiquid() + " Ltrs");
        }

        if (orderdetail.getBlocks() != null) {
            self_blocks.setText((String.valueOf(orderdetail.getBlocks())));
        }

    }


    /**
     * Loads the order summary for the selected member's SAP code. The loader shown here is
     * dismissed in the response's finally block, which is also where getCartData relies on it
     * being dismissed. Both parameters are ignored by the request.
     */
    private void getsummarydata(String availableData, String source) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            String sapCodeSelectedMemberType = preferences.getSapCodeSelectedMemberType("");

            if (!AppConstants.isConnectionAlive(activity)) {
                MyLog.showLogE("no internet", "no123");

                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                return;

            }
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            retrofitInterface.getBPDOrderSummary("Bearer " + preferences.getAccessToken(), sapCodeSelectedMemberType, "").enqueue(new Callback<OrderSummaryResponse>() {
                @Override
                public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                    try {
                        // Only status 200 reaches the UI update or the error display. Other status
                        // codes just fall through to the finally block, which hides the loader.
                        if (response.code() == 200) {
                            Log.d("OrderSummary", "onResponse: " + response.code());
                            if (response.isSuccessful()) {
                                Log.e("ordersummary", "" + response.body().toString());

                                OrderSummaryResponse orderSummaryResponse = response.body();
                                Log.e("--------", orderSummaryResponse.toString());
                                if (orderSummaryResponse != null) {
                                    updateUIWithOrderSummary(orderSummaryResponse);
                                }
                            } else {
                                String errorMessage = null;
                                if (response.errorBody() != null) {
                                    Log.d("Response Body", response.toString());
                                    Log.e("Error Body", null);

                                    errorMessage = response.errorBody().string();
                                }
                                AppConstants.showError(activity, response.code(), errorMessage);

                            }
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());

                    } finally {
                        AppConstants.dismissLoader(activity);
                    }
                }


                @Override
                public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);

                    t.printStackTrace();
                }
            });
        }
    }


    /**
     * Two or more details fill both persona cards, and one detail fills card one and hides the
     * second persona's views. No details shows the empty-cart message and hides the content and
     * proceed panels. The overall totals are then written and the proceed button is enabled or
     * disabled.
     */
    private void updateUIWithOrderSummary(OrderSummaryResponse orderSummaryResponse) {
        if (orderSummaryResponse != null) {
            List<OrderSummaryDetail> orderSummaryDetail = orderSummaryResponse.getOrderSummaryDetail();
            if (orderSummaryDetail != null && orderSummaryDetail.size() >= 2) {

                setCardOneBelowData(orderSummaryDetail.get(0));
                setCardTwoBelowData(orderSummaryDetail.get(1));
                retailer_two_totalitem_view.setVisibility(View.VISIBLE);
                retailer_two_outerview.setVisibility(View.VISIBLE);
                retailer_cost_quantity.setVisibility(View.VISIBLE);

            } else if (orderSummaryDetail != null && orderSummaryDetail.size() == 1) {
                setCardOneBelowData(orderSummaryDetail.get(0));
                retailer_two_totalitem_view.setVisibility(View.GONE);
                retailer_two_outerview.setVisibility(View.GONE);
                retailer_cost_quantity.setVisibility(View.GONE);

            } else {
                cartEmptyMessage.setVisibility(View.VISIBLE);
                parent_addtocart.setVisibility(View.GONE);
                proceed_tocart_layout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);

            }
            // These totals are also kept in fields, so callConfirmationScreen sends the same
            // numbers that are shown here.
            totalFinalAmount = orderSummaryResponse.getTotalCost();
            if (total_amount != null) {
                total_amount.setText((activity.getResources().getString(R.string.label_amount_rupees)) + " " + String.valueOf(totalFinalAmount));
            } else {
                total_amount.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0.00");
            }

            totalFinalQuanitity = orderSummaryResponse.getTotalQuantity();

            totalFinalitems = orderSummaryResponse.getTotalItemCount();
            if (totalFinalitems != 0) {
                total_items_count.setText("Total Items: " + String.valueOf(totalFinalitems));
            } else {
                total_items_count.setText("Total Item:0");
            }


            // Zero totals use fixed texts such as "Dry:0 MT" and "Liquid:0.00 Ltrs". Non-zero
            // values print with a label, for example "Dry: 2.5 MT".
            totaldryquantity = orderSummaryResponse.getTotalDry();

            if (totaldryquantity != 0.00) {
                total_dry.setText("Dry: " + totaldryquantity + " MT");
            } else {
                total_dry.setText("Dry:0 MT");
            }

            totalliquid = orderSummaryResponse.getTotalLiquid();
            if (totalliquid != 0) {
                total_liquid.setText((CharSequence) ("Liquid: " + String.valueOf(totalliquid) + " Ltrs"));
            } else {
                total_liquid.setText("Liquid:0.00 Ltrs");
            }


            int totalBlocks = orderSummaryResponse.getTotalBlocks();
            if (totalBlocks != 0) {
                total_blocks.setText((CharSequence) ("Blocks: " + String.valueOf(totalBlocks)));
            } else {
                total_blocks.setText((CharSequence) ("Blocks: " + "0"));
            }

            // For vehicle type "2", a zero or negative total first disables the button and names
            // the empty personas. The bundle checks below still run and can replace that message
            // and button state. For example, a Distributor bundle with a total of 0 ends showing
            // the minimum order value message.
            if (vehicleType.equals("2")) {
                if (totalFinalAmount <= 0) {
                    Bpd_Order_msg.setVisibility(View.VISIBLE);
                    makeProocedToCartDisable();

                    if (!retailerNameFirst.getText().toString().isEmpty() && !retailerNameTwo.getText().toString().isEmpty()) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " , " + retailerNameTwo.getText() + " persona");

                    } else if (!retailerNameFirst.getText().toString().isEmpty()) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " persona");

                    } else if (!retailerNameTwo.getText().toString().isEmpty()) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameTwo.getText() + " persona");

                    }

                }
                // For Plant bundles the dry minimum governs whenever any dry quantity is present,
                // even when liquid is present too. The liquid minimum is checked only for
                // liquid-only carts. A total dry of 3.5 MT against a minimum of 5 disables the
                // button and shows the 5 MT minimum.
                if (viewCartResponse.getBundleName().contains("Plant")) {

                    if (totaldryquantity > 0 && totalliquid > 0) {
                        if (totaldryquantity < viewCartResponse.getDry()) {
                            Bpd_Order_msg.setVisibility(View.VISIBLE);
                            Bpd_Order_msg.setText("Minimum order quantity of  " + viewCartResponse.getDry() + " MT is required to place an order.");
                            makeProocedToCartDisable();

                        } else {
                            Bpd_Order_msg.setVisibility(View.GONE);
                            makeProocedToCartEnable();
                        }
                    } else if (totaldryquantity > 0) {
                        if (totaldryquantity < viewCartResponse.getDry()) {
                            Bpd_Order_msg.setVisibility(View.VISIBLE);
                            Bpd_Order_msg.setText("Minimum order quantity of  " + viewCartResponse.getDry() + " MT is required to place an order.");
                            makeProocedToCartDisable();

                        } else {
                            Bpd_Order_msg.setVisibility(View.GONE);
                            makeProocedToCartEnable();
                        }
                    } else if (totalliquid > 0) {
                        if (totalliquid < viewCartResponse.getLiquid()) {
                            Bpd_Order_msg.setVisibility(View.VISIBLE);
                            Bpd_Order_msg.setText("Minimum order quantity of " + viewCartResponse.getLiquid() + " litres is required to place an order.");
                            makeProocedToCartDisable();

                        } else {
                            Bpd_Order_msg.setVisibility(View.GONE);
                            makeProocedToCartEnable();

                        }
                    }

                } else if (viewCartResponse.getBundleName().contains("Distributor")) {
                    if (totalFinalAmount < viewCartResponse.getDistributorOrderValue()) {
                        Bpd_Order_msg.setVisibility(View.VISIBLE);
                        Bpd_Order_msg.setText("A minimum order value of Rs. " + viewCartResponse.getDistributorOrderValue() + " is required to place an order.");
                        makeProocedToCartDisable();

                    } else {
                        Bpd_Order_msg.setVisibility(View.GONE);
                        makeProocedToCartEnable();

                    }
                } else {
                    Bpd_Order_msg.setVisibility(View.GONE);
                    makeProocedToCartEnable();
                }

            } else if (vehicleType.equals("1")) {
                if (totalFinalAmount <= 0) {
                    Bpd_Order_msg.setVisibility(View.VISIBLE);
                    makeProocedToCartDisable();
                    if (!retailerNameFirst.getText().toString().isEmpty() && !retailerNameTwo.getText().toString().isEmpty()) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " , " + retailerNameTwo.getText() + " persona");

                    } else if (!retailerNameFirst.getText().toString().isEmpty()) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameFirst.getText() + " persona");

                    } else if (!retailerNameTwo.getText().toString().isEmpty()) {
                        Bpd_Order_msg.setText("Please add some product for " + retailerNameTwo.getText() + " persona");

                    }
                } else {
                    Bpd_Order_msg.setVisibility(View.GONE);
                    makeProocedToCartEnable();

                }

            }

            if (orderSummaryDetail != null && !orderSummaryDetail.isEmpty()) {
                for (OrderSummaryDetail detail : orderSummaryDetail) {
                }
            } else {
                Log.d("OrderSummaryDetail", "No order summary details available");
            }
            Log.d("summarydata", "updateUIWithOrderSummary: " + orderSummaryResponse);
        }
    }


    /**
     * Called by the adapter's delete icon on an SKU row. It records the row, position and persona,
     * then asks for confirmation before anything is sent.
     */
    @Override
    public void deleteItem(ViewCartSubCategoryAdapterDataModel model, int currentRetailerItem, int position) {
        deletedItemPosition = position;
        deleteditem = model;
        this.currentRetailerItem = currentRetailerItem;
        showDeleteItemDialog(model, currentRetailerItem);
    }

    /**
     * Called for a header row. It deletes a whole subcategory only after confirmation, and only
     * when the category code, subcategory code, customer code and order reference are all
     * non-null. Otherwise nothing happens. It also sets bpdCode to the chosen persona's customer
     * code.
     */
    @Override
    public void deleteProductCategory(ViewCartSubCategoryAdapterDataModel data, int currentRetailerItem) {
        Log.d("", "deleteProductCategory123: " + data);
        String productCategory, materialGp1, orderReference;
        if (data != null) {
            productCategory = data.getProductCategory();
            materialGp1 = data.getMaterialGp1();
            this.currentRetailerItem = currentRetailerItem;
            bpdCode = currentRetailerItem == 1 ? customerCodeOne : customerCodeTwo;
            orderReference = data.getOrderReference();
            Log.d("", "deleteProductCategory452: " + productCategory + "materialGp1=" + materialGp1 + "bpdCode=" + bpdCode + "orderReference=" + orderReference);
            if (productCategory != null && materialGp1 != null && bpdCode != null && orderReference != null) {
                showdeleteProductCategory(bpdCode, productCategory, materialGp1, orderReference);
            }

        }
    }


    /**
     * Fills the second persona's summary card and stores its name and code for tab 2 edits,
     * deletes and the confirmation screen. A null code hides the code and account labels. A zero
     * cost hides both cost views. The count updates personnaTwoCount only when it is present.
     */
    public void setCardTwoBelowData(OrderSummaryDetail orderdetail) {
        if (orderdetail != null) {
            customerNameTwo = orderdetail.getCustomerName();
            customerCodeTwo = orderdetail.getSapCode();
            String sapcode = orderdetail.getSapCode();
            if (sapcode != null) {
                retailer_type_item.setText(sapcode);
                retailer_ac.setText(customerNameTwo);
                retailer_ac.setVisibility(View.VISIBLE);
            } else {
                retailer_type_item.setVisibility(View.GONE);
                retailer_ac.setVisibility(View.GONE);
            }
            Double cost = orderdetail.getCost();
            if (cost != 0.0) {
                cost_retailer.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + String.valueOf(cost));
            } else {
                cost_retailer.setText((activity.getResources().getString(R.string.label_amount_rupees) + " " + "00.00"));
                cost_retailertextview.setVisibility(View.GONE);
                cost_retailer.setVisibility(View.GONE);

            }
            if (orderdetail.getCount() != null) {
                personnaTwoCount = orderdetail.getCount();
                ret_total_items.setText(String.valueOf(orderdetail.getCount()));

            }
            if (orderdetail.getDry() != null) {

                ret_dry_quantity.setText(orderdetail.getDry() + " MT");
            }
            if (orderdetail.getLiquid() != null) {

                ret_liquid_quantity.setText((orderdetail.getLiquid() + " Ltrs"));
            }
            if (orderdetail.getBlocks() != null) {

                ret_blocks.setText((String.valueOf(orderdetail.getBlocks())));
            }
        }
    }

    /**
     * Confirmation dialog for deleting a subcategory. It cannot be dismissed by Back or by
     * touching outside, and Done closes it before starting the delete request.
     */
    public void showdeleteProductCategory(String bpdCode, String productCategory, String materialGp1, String orderReference) {
        final Dialog dialogDeleteAll = new Dialog(activity);
        dialogDeleteAll.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteAll.setCancelable(false);
        dialogDeleteAll.setContentView(R.layout.layout_delete_all_item);
        dialogDeleteAll.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogDeleteAll.findViewById(R.id.btnCancel);
        Button btnDone = dialogDeleteAll.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteAll.dismiss();

            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteAll.dismiss();
                deleteProductCategorylist(bpdCode, productCategory, materialGp1, orderReference);
            }
        });
        dialogDeleteAll.show();

    }


    /**
     * Confirmation dialog for deleting one SKU. It names the SKU's material in the message, and
     * Done closes it before calling deleteCart for the chosen persona.
     */
    private void showDeleteItemDialog(ViewCartSubCategoryAdapterDataModel skuDetails, int currentRetailerItem) {
        final Dialog dialogDeleteItem = new Dialog(activity);
        dialogDeleteItem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteItem.setCancelable(false);
        dialogDeleteItem.setContentView(R.layout.layout_clear_cart);
        dialogDeleteItem.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogDeleteItem.findViewById(R.id.btnCancel);
        Button btnDone = dialogDeleteItem.findViewById(R.id.btnDone);
        productNameTextView = (TextView) dialogDeleteItem.findViewById(R.id.messageTextview);
        productNameTextView.setText("Are you sure you want to delete the " + skuDetails.getViewCartSkuDetails().getMaterial() + " item?");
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
                deleteCart(skuDetails.getViewCartSkuDetails(), currentRetailerItem);
            }
        });

        dialogDeleteItem.show();

    }


    @Override
    public void onQuantityEdit(int position, int quantity, ViewCartSkuDetails skuDetails) {
        String newQuantity = String.valueOf(quantity);


    }

    /**
     * The adapter has already computed the new quantity. It is sent as text for the given persona,
     * and the displayed totals change only after the server reply triggers a reload.
     */
    @Override
    public void onQuantityDecrement(int position, int quantity, ViewCartSkuDetails skuDetails, int currentRetailerItem) {
        String newQuantity = String.valueOf(quantity);
        updateCartdetail(skuDetails, newQuantity, currentRetailerItem);
    }

    /**
     * Same path as a decrement: the incremented quantity goes to updateCartdetail, which reloads
     * cart and summary on success.
     */
    @Override
    public void onQuantityIncrement(int position, int quantity, ViewCartSkuDetails skuDetails, int currentRetailerItem) {
        String newQuantity = String.valueOf(quantity);
        updateCartdetail(skuDetails, newQuantity, currentRetailerItem);

    }

    /**
     * Only TYPE_QUANTITY_EDIT opens the quantity dialog. Any other type is ignored.
     */
    @Override
    public void showQuantityDialog(int position, int type, ViewCartSkuDetails skuDetails, int currentRetailerItem) {
        if (type == BpdAddtoCartAdapter.TYPE_QUANTITY_EDIT) {
            // Show edit quantity dialog
            openEditQuantityLayout(position, skuDetails, currentRetailerItem);
        }
    }


    /**
     * Dialog for typing a quantity for one SKU. Back and outside touches dismiss it, because the
     * later setCancelable(true) replaces the earlier false.
     */
    private void openEditQuantityLayout(int position, ViewCartSkuDetails skuDetails, int currentRetailerItem) {

        final Dialog dialogFeedback = new Dialog(activity);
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
                    // Input must parse as an int from 1 to 999. "1000" or "0" gives the range
                    // toast, and "abc" or an empty field gives the invalid-quantity toast. In
                    // every failing case the dialog stays open.
                    int newQuantity = Integer.parseInt(editTextQuantity.getText().toString());

                    // Check if the new quantity is within the valid range (1-999)
                    if (newQuantity >= 1 && newQuantity <= 999) {
                        editTextQuantity.setText(String.valueOf(newQuantity)); // Update the displayed quantity
                        recyclerViewProduct.getAdapter().notifyItemChanged(position); // Notify adapter of the change

                        // After the reloads are requested and the dialog closes, updateCartdetail
                        // sends the new quantity for the persona. Its success reply reloads cart
                        // and summary again, with the new quantity in place.
                        getCartData();
                        getsummarydata("", "");
                        dialogFeedback.dismiss();
                        updateCartdetail(skuDetails, String.valueOf(newQuantity), currentRetailerItem);
                    } else {
                        Toast.makeText(activity, "Please enter a valid quantity (1-999)", Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "Please enter a valid quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);

        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }

    public void getOrderAddress() {
    }
}
