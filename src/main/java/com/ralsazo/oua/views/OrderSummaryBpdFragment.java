/*
 * Displays a BPD order summary and submits the order. On initialization it reads the
 * BPDPlaceOrderRequest held by the host activity (ContainerActivity or
 * MarketingUserContainerActivity) and fills the ship-to, retailer, instruction, address and
 * contact views from it. It then fetches the shopping cart through Retrofit. A successful cart
 * response populates the product list and also rewrites the request's product items and the cached
 * total amount. Tapping place order posts that same request; when a non-empty order reference
 * comes back, the activity's request is cleared and an acknowledgement fragment is shown with the
 * values cached in this fragment's fields.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDOrderSummaryProductAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.BPDRequestAddress;
import com.ralsazo.oua.models.BPDRequestProductsItem;
import com.ralsazo.oua.models.ShoppingCartProductListResponse;
import com.ralsazo.oua.models.ShoppingCartProducts;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Shows the summary of a BPD order (cart products, address, contact) and places the order.</p>
 */

public class OrderSummaryBpdFragment extends UtclBaseFragment implements View.OnClickListener {
    /**
     * Log tag, set to the fully qualified class name.
     */
    private static final String TAGG = OrderSummaryBpdFragment.class.getName();
    /**
     * Taken from the host activity's getter in initialize. setData reads it,
     * setUpdatedBPDProductListToRequest replaces its product items, and placeOrder sends it.
     */
    BPDPlaceOrderRequest bpdPlaceOrderRequest;
    Integer productQuantity;
    private View view;
    /**
     * Set in onAttach only when the context is one of the two container activity types; every
     * branch that calls container-specific methods checks which type it holds before casting.
     */
    private AppCompatActivity activity;
    private TextView textView_no_data, textView_total_item_value;
    private Button button_placeOrder, button_continew;
    private View layout_progress;
    private RecyclerView recycleView_Product;
    private ImageView imageView_spinner_dropdown, imageView_customer_spinner_dropdown;
    private TextView edt_destination_code, edt_customer_code, textView_selected_address;
    private BPDOrderSummaryProductAdapter orderSummaryProductAdapter;
    /**
     * Holds "name : quantity" strings built from the latest cart response; it is passed to the
     * acknowledgement screen after an order succeeds.
     */
    private ArrayList<String> productNameList = new ArrayList<>();
    private List productnameQuantityList = new ArrayList<>();
    /**
     * The address, contact, retailer and ship-to values are copied from the request in setData and
     * later handed to OrderAcknowledgeBpdFragment. They start as empty strings, but the address
     * values take whatever the address getters return, including null.
     */
    String address_one = "", address_two = "", address_three = "", pinCode = "" , address_city ="" , address_city_code =""
            , contactNumber="" , contactName="" , retailerCode = "",shipToCode= "",shipToName = "",retailerName = "";
    private TextView editText_contact_no, editText_contact_person,
            editText_instructions;
    String productName = " ";

    /**
     * Created in initialize; it supplies the bearer access token and the selected member SAP code
     * for both network calls.
     */
    private AppSharedPreferences preferences;
    private ArrayList<ShoppingCartProducts> shoppingCartProductslist = new ArrayList<>();
    /**
     * Only overwritten when the request carries non-empty instructions, so it stays "" otherwise.
     */
    String specialInstruction = "";
    /**
     * True while a place-order tap may be accepted. onClick clears it before submitting. Both
     * placeOrder callbacks, placeOrder's outer catch and onResume set it back to true.
     */
    private boolean isClick = true;
    /**
     * Copied from the cart response in setUpdatedBPDProductListToRequest and passed to the
     * acknowledgement fragment. It stays 0.00 if no non-empty cart was received while a request
     * existed.
     */
    private double totalAmount = 0.00;

    /**
     * Creates the fragment with the given available data in its arguments.
     *
     * @return instance of OrderSummaryBpdFragment
     */


    public static Fragment getInstance(String availableData) {
        // The value is stored under the key "availableData". The back-button handler in initialize
        // checks that this key is present before navigating back.
        Fragment fragment = new OrderSummaryBpdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checks the context's type and then casts getActivity(), which refers to the same host
        // once super.onAttach has run. A host of any other type leaves activity null.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // initialize also runs from onCreateView, so each visible event rebinds the views,
        // reapplies setData and refetches the cart.
        initialize(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the place-order tap when the fragment returns to the foreground.
        isClick = true;
        // Hides the container's add-to-cart product view, whichever of the two activity types
        // hosts the fragment, and shows the toolbar back button.
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(false);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
            }
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        }

        MyLog.showLogD("", "onResume() returned: ");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view must be inflated before initialize, because initialize looks up every child
        // view through this field.
        view = inflater.inflate(R.layout.order_summary_bpd, container, false);
        initialize(getArguments());
        return view;
    }


    /**
     * Resolves the shared request, wires the back button and the views, fills the fields from the
     * request, starts the cart fetch and sets the toolbar title, in that order.
     */
    private void initialize(Bundle args) {
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                bpdPlaceOrderRequest = ((ContainerActivity) activity).getBpdPlaceOrderRequest();
            } else if (activity instanceof MarketingUserContainerActivity) {
                bpdPlaceOrderRequest = ((MarketingUserContainerActivity) activity).getBpdPlaceOrderRequest();
            }
        }
        preferences = new AppSharedPreferences(activity);
        // When arguments exist, the back tap navigates only if the "availableData" key is present;
        // with no arguments it always goes back. Fragments made through getInstance always carry
        // the key, so for them the tap always goes back.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            if (args != null) {
                if (args.containsKey("availableData")) {
                    activity.onBackPressed();
                }
            } else {
                activity.onBackPressed();
            }
        });
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        textView_total_item_value = (TextView) view.findViewById(R.id.textView_total_item_value);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        // The progress overlay stays hidden until showLoader is called for a network request.
        layout_progress.setVisibility(View.GONE);
        edt_destination_code = (TextView) view.findViewById(R.id.edt_destination_code);
        edt_customer_code = (TextView) view.findViewById(R.id.edt_customer_code);
        textView_selected_address = (TextView) view.findViewById(R.id.textView_selected_address);
        editText_contact_no = (TextView) view.findViewById(R.id.editText_contact_no);
        editText_contact_person = (TextView) view.findViewById(R.id.editText_contact_person);
        editText_instructions = (TextView) view.findViewById(R.id.editText_instructions);

        button_placeOrder = (Button) view.findViewById(R.id.button_placeOrder);
        button_placeOrder.setOnClickListener(this);
        recycleView_Product = (RecyclerView) view.findViewById(R.id.recycleView_Product);
        recycleView_Product.setHasFixedSize(true);
        // This manager is replaced by a new vertical LinearLayoutManager when cart data arrives.
        recycleView_Product.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<String> userList = new ArrayList<>();
        MyLog.showLogE(TAGG, "userlist" + userList);
        // Fills the address and contact fields from the request before the network call, so they
        // appear whatever the cart response turns out to be.
        setData();
        // The asynchronous result of this call later overwrites the request's product list and the
        // total amount.
        getShoppingCartsProducts();
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_summary));
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_summary));
            }
        }

    }

    /**
     * Copies each request value into both its view and its matching string field. An empty ship-to
     * name, retailer name or instruction leaves both the view and the field unchanged.
     */
    private void setData() {
        if (bpdPlaceOrderRequest != null) {
            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getShipToName())) {
                edt_destination_code.setText(bpdPlaceOrderRequest.getShipToName());
                shipToName =bpdPlaceOrderRequest.getShipToName();
            }
            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getRetailerName())) {
                edt_customer_code.setText(bpdPlaceOrderRequest.getRetailerName());
                retailerName =bpdPlaceOrderRequest.getRetailerName();
            }
            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getSpecial_instructions())) {
                editText_instructions.setText(bpdPlaceOrderRequest.getSpecial_instructions());
                specialInstruction = bpdPlaceOrderRequest.getSpecial_instructions();
            }
            // Without an address on the request, the address and contact views keep their layout
            // defaults and the cached address fields stay "".
            if(bpdPlaceOrderRequest.getAddress() != null){
                BPDRequestAddress address = bpdPlaceOrderRequest.getAddress();
                address_one = address.getShipToAddress1();
                address_two = address.getShipToAddress2();
                address_three = address.getShipToAddress3();
                address_city = address.getCity();
                pinCode = address.getPostalCode();
                contactName =address.getContactName();
                contactNumber = address.getContactNo();
                // Joins the non-empty address lines with ", " and appends " - " plus the pin code.
                // For example, lines "A", "" and "C" with pin "560001" give "A, C - 560001". If
                // only the second line is present, the result starts with ", ".
                String address_value2 ="";
                if (address_one != null && !address_one.equalsIgnoreCase("")) {

                    address_value2 = address_value2 + address_one;
                }
                if (address_two != null && !address_two.equalsIgnoreCase("")) {

                    address_value2 = address_value2 + ", " + address_two;
                }
                if (address_three != null && !address_three.equalsIgnoreCase("")) {

                    address_value2 = address_value2 + ", " + address_three;
                }
                String address_value = String.valueOf(address_value2 + " - " + pinCode);
                textView_selected_address.setText(address_value);
                // The contact views are only overwritten when the request supplies non-empty
                // values.
                if(!TextUtils.isEmpty(contactName)){
                    editText_contact_person.setText(contactName);
                }
                if(!TextUtils.isEmpty(contactNumber)){
                    editText_contact_no.setText(contactNumber);
                }
            }
        }
    }

    /**
     * Only flag 0 has an effect: it shows the no-data text. Any other value does nothing.
     */
    public void resetFields(int flag) {
        if (flag == 0) {
            textView_no_data.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Starts FirebaseEventLogService with the event name in the "logMessage" extra. Any exception
     * from startService is logged and swallowed, so the caller carries on.
     */
    private void AnalyticsLog(String eventName) {
        try {
            activity.startService(
                    new Intent(activity, FirebaseEventLogService.class)
                            .putExtra("logMessage", eventName));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Only the place-order button is registered with this listener; other ids fall through.
        switch (v.getId()) {
            case R.id.button_placeOrder:
                MyLog.showLogE(TAGG, "button_place_order");
                // Connectivity is checked before isClick, so an offline tap shows a toast and
                // leaves the flag as it was.
                if (activity != null && AppConstants.isConnectionAlive(activity)) {
                    if (isClick) {
                        // The flag is cleared before the request goes out, so repeat taps are only
                        // logged until a callback sets it back to true.
                        isClick = false;
                        if (validate()) {
                            this.placeOrder();
                        }
                    } else {
                        MyLog.showLogD("login", "click again");
                    }

                } else {
                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));

                }
                break;
        }
    }

    /**
     * Always returns true, so every accepted tap goes on to placeOrder.
     */
    private boolean validate() {
        return true;
    }

    /**
     * Loads the cart for the selected SAP code. A non-empty result fills the adapter, the total
     * and the request's product items. An empty list, a null list, a null body or a non-200 code
     * shows the no-data text instead.
     */
    private void getShoppingCartsProducts() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (activity == null) {
                    return;
                }
                String sapCode = "";
                // Falls back to sending an empty SAP code when preferences hold none.
                if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    sapCode = preferences.getSapCodeSelectedMemberType("");
                }
                // The access token is sent as a Bearer authorization value.
                service.getShoppingCartProducts("Bearer " + preferences.getAccessToken(), sapCode)
                        .enqueue(new Callback<ShoppingCartProductListResponse>() {
                            @Override
                            public void onResponse(@NonNull Call<ShoppingCartProductListResponse> call, @NonNull Response<ShoppingCartProductListResponse> response) {
                                try {
                                    // The loader is hidden first, so every response path clears
                                    // it.
                                    hideLoader();
                                    // Only HTTP 200 counts as success. Any other code shows the
                                    // no-data state and passes the status code to
                                    // AppConstants.showError.
                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            ShoppingCartProductListResponse responseBody = response.body();
                                            List<ShoppingCartProducts> productsList = responseBody.getProducts();
                                            if (productsList != null) {
                                                if (productsList.size() > 0) {
                                                    // The request's product items are rebuilt in the
                                                    // same UI-thread runnable before the adapter is set,
                                                    // so the request sent on place order matches the
                                                    // products on screen.
                                                    activity.runOnUiThread(() -> {
                                                        setUpdatedBPDProductListToRequest(responseBody);
                                                        recycleView_Product.setVisibility(View.VISIBLE);
                                                        orderSummaryProductAdapter = new BPDOrderSummaryProductAdapter(activity, productsList);
                                                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                                        recycleView_Product.setLayoutManager(layoutManager);
                                                        recycleView_Product.setItemAnimator(new DefaultItemAnimator());
                                                        recycleView_Product.setAdapter(orderSummaryProductAdapter);
                                                        if(textView_total_item_value != null){
                                                            // The total is shown as the rupee label, a space,
                                                            // and the response's total amount.
                                                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees)+" "+ responseBody.getTotalAmount());
                                                        }
                                                        textView_no_data.setVisibility(View.GONE);
                                                    });
                                                } else {
                                                    // An empty product list is handled the same way as a
                                                    // null list or a null body.
                                                    recycleView_Product.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    // resetFields(0) only sets the same visibility
                                                    // again.
                                                    resetFields(0);
                                                }

                                            } else {
                                                recycleView_Product.setVisibility(View.GONE);
                                                textView_no_data.setVisibility(View.VISIBLE);
                                                resetFields(0);
                                            }

                                        } else {
                                            recycleView_Product.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            resetFields(0);
                                        }
                                    } else {
                                        recycleView_Product.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        resetFields(0);
                                        if (response.body() != null) {
                                            ShoppingCartProductListResponse responseBody = response.body();
                                            List<ShoppingCartProducts> productList = responseBody.getProducts();
                                        }
                                        // AppConstants.showError receives the status code and a
                                        // null third argument.
                                        AppConstants.showError(activity, response.code(), null);
                                    }
                                } catch (Exception ex) {
                                    // Exceptions raised while handling the response are printed
                                    // and not rethrown, so the screen keeps whatever state it had
                                    // reached.
                                    ex.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(@NonNull Call<ShoppingCartProductListResponse> call, @NonNull Throwable t) {
                                hideLoader();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        recycleView_Product.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    });
                                }
                                t.printStackTrace();
                            }
                        });

            } else {

                // Offline, the fetch is skipped and only a toast is shown; the product list keeps
                // its prior state.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());

        }


    }

    /**
     * Converts each non-null cart product into a BPDRequestProductsItem. Gross weight, price and
     * quantity are always copied; the string fields are copied only when non-empty. The request's
     * products are replaced as a whole. For example, a response holding two products, one of them
     * null, leaves the request with one item. A null request leaves the request's products,
     * productNameList and totalAmount untouched.
     */
    private void setUpdatedBPDProductListToRequest(ShoppingCartProductListResponse responseBody) {
           if(responseBody != null && responseBody.getProducts()!= null && responseBody.getProducts().size()>0){
               if(bpdPlaceOrderRequest!=null){
                   List<ShoppingCartProducts> shoppingCartProductsList = responseBody.getProducts();
                   List<BPDRequestProductsItem> bpdRequestProductsItemList = new ArrayList<>();
                   // Replaced rather than cleared, so the list keeps only the names from this
                   // response.
                   productNameList = new ArrayList<>();
                   for(ShoppingCartProducts products : shoppingCartProductsList){
                       if(products != null){
                           BPDRequestProductsItem productsItem = new BPDRequestProductsItem();
                           productsItem.setGrossWeight(products.getGrossWeight());
                           if(!TextUtils.isEmpty(products.getMaterialCode())){
                               productsItem.setMaterialCode(products.getMaterialCode());
                           }
                           if(!TextUtils.isEmpty(products.getProductName())){
                               productsItem.setProductName(products.getProductName());
                               if(shoppingCartProductsList != null){
                                   // Builds entries like "Cement : 10" for the acknowledgement
                                   // screen. productNameList is replaced with a new list on each
                                   // cart reload, so entries are not duplicated.
                                   // getProductQuantity() must be non-null here or toString
                                   // throws.
                                   productNameList.add(products.getProductName().concat(" : ").concat(products.getProductQuantity().toString()));
                               }
                           }
                           if(!TextUtils.isEmpty(products.getBgpCode())){
                               productsItem.setBgpCode(products.getBgpCode());
                           }
                           if(!TextUtils.isEmpty(products.getProductSku())){
                               productsItem.setProductSku(products.getProductSku());
                           }
                           if(!TextUtils.isEmpty(products.getPlant())){
                               productsItem.setPlant(products.getPlant());
                           }
                           productsItem.setProductPrice(products.getProductPrice());
                           productsItem.setProductQuantity(products.getProductQuantity());
                           bpdRequestProductsItemList.add(productsItem);
                       }
                   }
                   // Recorded here so the acknowledgement screen gets the same total that the cart
                   // screen showed.
                   totalAmount = responseBody.getTotalAmount();
                   MyLog.showLogE(TAGG,"product totalAmount"+totalAmount);
                   // This overwrites any product items the request carried before the summary
                   // screen loaded.
                   bpdPlaceOrderRequest.setProducts(bpdRequestProductsItemList);
               }
           }
    }

    /**
     * Stamps the order mode onto the shared request and posts it. It then either navigates to the
     * acknowledgement screen or shows an alert, depending on the response contents.
     */
    private void placeOrder() {
        try {
            MyLog.showLogE(TAGG, "placeOrder()");
            // The analytics event is sent before the null check, so it is logged even when no
            // order is posted.
            AnalyticsLog(activity.getResources().getString(R.string.log_palce_order_bpd));
            if(bpdPlaceOrderRequest == null){
                return;
            }
            // The order mode comes from AppConstants.OrderMode and is set just before every
            // submission.
            bpdPlaceOrderRequest.setOrderMode(AppConstants.OrderMode);

            try {
                if (!AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                } else {
                    showLoader();
                    RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                    // The same request object that setUpdatedBPDProductListToRequest filled is
                    // sent as the body, with a Bearer token header.
                    service.bpdPlaceorder("Bearer " + preferences.getAccessToken(), bpdPlaceOrderRequest)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    // Any HTTP response re-enables the button, whether the order
                                    // succeeded or not.
                                    isClick = true;
                                    hideLoader();
                                    // A present body is parsed as JSON. A non-empty "orderRefNo"
                                    // leads to the acknowledgement screen, while an empty one
                                    // shows the order-failed alert. A "responseMessage" is then
                                    // shown on its own check, so an alert can appear alongside the
                                    // navigation.
                                    if (response.body() != null) {
                                        try {
                                            // The body stream is read once here and parsed as
                                            // JSON.
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            if (jsonObject.has("orderRefNo")) {
                                                final String orderVal = jsonObject.getString("orderRefNo");
                                                if (!TextUtils.isEmpty(orderVal)) {
                                                    if(activity != null){
                                                        activity.runOnUiThread(() -> {
                                                            // The host's request is set to null so that it no
                                                            // longer holds the submitted order.
                                                            if (activity instanceof ContainerActivity) {
                                                                ((ContainerActivity) activity).setBpdPlaceOrderRequest(null);
                                                            } else if (activity instanceof MarketingUserContainerActivity) {
                                                                ((MarketingUserContainerActivity) activity).setBpdPlaceOrderRequest(null);
                                                            }
                                                            // Replaces the content of frameOrderContainer
                                                            // through the parent fragment manager. The
                                                            // acknowledgement fragment receives the order
                                                            // reference, the product names, the total, and the
                                                            // cached address and contact strings.
                                                            AppConstants.replaceNestedChildFragment(
                                                                    OrderSummaryBpdFragment.this.getParentFragmentManager(),
                                                                    R.id.frameOrderContainer,
                                                                    OrderAcknowledgeBpdFragment.getInstance(orderVal, productNameList, totalAmount, address_one, address_two,
                                                                            address_three, retailerName, shipToName, contactName, contactNumber, specialInstruction),
                                                                    "FRAGMENT_ORDER_TABS",
                                                                    "FRAGMENT_ORDER_TABS");

                                                        });
                                                    }
                                                } else {
                                                    showAlertBox(getResources().getString(R.string.order_failed));
                                                }
                                            }
                                            if (jsonObject.has("responseMessage")) {
                                                // The literal string "null" is treated like a
                                                // missing message and shows no alert.
                                                if (jsonObject.getString("responseMessage") != null && !"null".equals(jsonObject.getString("responseMessage"))) {
                                                    showAlertBox(jsonObject.getString("responseMessage"));
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showAlertBox(activity.getResources().getString(R.string.order_failed));
                                        }
                                    }
                                    // An unsuccessful HTTP status comes with an error body. Its
                                    // "responseMessage" is shown when it is non-empty and not
                                    // "null"; otherwise the generic order-failed text is shown.
                                    if (response.errorBody() != null) {
                                        String errValue = activity.getResources().getString(R.string.order_failed);
                                        try {
                                            JSONObject mainObj = new JSONObject(response.errorBody().string());
                                            // getString throws when the key is absent; the catch
                                            // below then shows the order-failed alert.
                                            String errMsg = mainObj.getString("responseMessage");
                                            if (!TextUtils.isEmpty(errMsg) && !"null".equals(errMsg)) {
                                                showAlertBox(errMsg);
                                            } else {
                                                showAlertBox(activity.getResources().getString(R.string.order_failed));
                                            }
                                        } catch (Exception ex) {
                                            showAlertBox(activity.getResources().getString(R.string.order_failed));
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // A transport failure re-enables the button, hides the loader
                                    // and shows the generic order-failed alert.
                                    isClick = true;
                                    hideLoader();
                                    showAlertBox(activity.getResources().getString(R.string.order_failed));
                                    t.printStackTrace();
                                }
                            });

                }

            } catch (Exception ex) {
                // Exceptions thrown while building or enqueuing the call dismiss the loader
                // through AppConstants and are logged.
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", ex.getMessage());

            }

        } catch (Exception e) {
            // An exception escaping the inner block re-enables the place-order tap so the user can
            // retry.
            isClick = true;
            e.printStackTrace();
        }
    }

    /**
     * Posts the change through runOnUiThread, so it is safe to call from code that might run off
     * the main thread.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Any exception, such as activity being null, is logged instead of propagating into the
     * network callbacks.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);

            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Shows the message through CommonAlertDialog. An exception while showing it, for example with
     * no host activity, is printed and ignored.
     */
    private void showAlertBox(String message) {
        try {
            CommonAlertDialog.showAlert(activity, message);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
