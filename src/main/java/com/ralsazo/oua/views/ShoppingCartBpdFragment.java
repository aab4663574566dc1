/*
 * Shows the BPD order cart, lets the user change an item's quantity or delete it, and opens
 * delivery details on checkout. Both onCreateView and onFragmentVisible run initialize, which
 * binds views and calls getShoppingCartsProducts. That method fetches the cart through Retrofit
 * and fills a new adapter and the three summary labels. Adapter callbacks (onCartDelete, dataPass,
 * onCartUpdate) open dialogs or call updateCart and deleteCart, and each successful call fetches
 * the cart again. Every step goes through the host activity field, and checkout validation reads
 * back the summary text that the fetch wrote.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDProductListAdapter;
import com.ralsazo.oua.adapters.ShoppingCartBpdAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.RequestUpdateCart;
import com.ralsazo.oua.models.ResponseDeleteCart;
import com.ralsazo.oua.models.ResponseUpdateCart;
import com.ralsazo.oua.models.ShoppingCartProductList;
import com.ralsazo.oua.models.ShoppingCartProductListResponse;
import com.ralsazo.oua.models.ShoppingCartProducts;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment to handle shopping cart
 */
public class ShoppingCartBpdFragment extends UtclBaseFragment implements ShoppingCartBpdAdapter.SwipeViewUserListener, View.OnClickListener {
    /**
     * Summary labels for item count and amounts, plus the empty-cart message; every fetch outcome
     * rewrites them, and validate reads them back as text.
     */
    private TextView textView_items, textView_total, textView_total_item_value, textView_no_data;
    private static final String TAGG = ShoppingCartBpdFragment.class.getCanonicalName();
    private EditText edtSearch;
    private View layout_progress;
    private boolean isSerachEnable = false;
    private RecyclerView recycleView_Product;
    private ImageView ivProgress;
    private View view;
    /**
     * Host activity, set in onAttach only when the host is ContainerActivity or
     * MarketingUserContainerActivity; nearly every method dereferences it, so any other host
     * leaves it null.
     */
    private AppCompatActivity activity;
    String message;
    private ShoppingCartBpdAdapter adapter;
    private List<ShoppingCartProductList> shoppingCartProductListsl;
    /**
     * Products from the last successful fetch; showDeleteDialog looks up the item at an adapter
     * position in this list.
     */
    private List<ShoppingCartProducts> productsList;
    private LinearLayoutManager recyclerLayoutManager;
    private Button button_checkOut;
    /**
     * Filled by validate from the current label text each time checkout is pressed.
     */
    private String totalItem;
    private String totalAmmount;

    /**
     * Built in initialize from the host activity; it supplies the bearer token and the selected
     * member's SAP code for every request.
     */
    private AppSharedPreferences preferences;
    public static final int STAFFONBOARDING_CALLSOURCE = 11;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * The data string is stored under "availableData"; initialize only checks that the key exists,
     * which decides how the back button behaves.
     */
    public static Fragment getInstance(String data) {
        ShoppingCartBpdFragment shoppingCartBpdFragment = new ShoppingCartBpdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", data);
        shoppingCartBpdFragment.setArguments(bundle);
        return shoppingCartBpdFragment;
    }
    

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        initialize(getArguments());
    }

    public ShoppingCartBpdFragment() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    /**
     * Hides the host's BPD add-to-cart product view; it does nothing when activity is null or is
     * some other type.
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_shopping_cart_bpd, container, false);
        MyLog.showLogD("", "onCreateView");
        initialize(getArguments());

        return view;
    }


    private void initialize(Bundle bundle) {

        MyLog.showLogD("", "initialize");
        isSerachEnable = false;
        preferences = new AppSharedPreferences(activity);
        hideCartSymbol();
        AnalyticsLog(activity.getResources().getString(R.string.log_ordercart_fragment_bpd));
        // back button in the activity header
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        // With arguments present, back is pressed only if "availableData" is among them
        // (getInstance("") still sets that key); with no arguments at all, back is always pressed.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            if (bundle != null) {
                if (bundle.containsKey("availableData")) {

                    activity.onBackPressed();
                }
            } else {
                activity.onBackPressed();
            }
        });

        textView_items = view.findViewById(R.id.textView_items);
        textView_total = view.findViewById(R.id.textView_total);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        textView_total_item_value = view.findViewById(R.id.textView_total_item_value);
        button_checkOut = view.findViewById(R.id.button_checkOut);
        // The fragment itself is the click listener; onClick tells the checkout button apart by
        // its id.
        button_checkOut.setOnClickListener(this);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        // The progress overlay stays hidden until a request calls showLoader.
        layout_progress.setVisibility(View.GONE);
        edtSearch = view.findViewById(R.id.edtSearch);
        recycleView_Product = view.findViewById(R.id.recycleView_Product);


        // Both host types get the same order-cart title; for any other host the title is left
        // unchanged.
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_order_cart));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_order_cart));
        }
        getShoppingCartsProducts();
    }

    /**
     * Only a count of zero changes anything: the list is hidden and the empty message shown. Any
     * other count leaves visibility as it is.
     */
    public void resetFields(int itemSize) {
        if (itemSize == 0) {
            recycleView_Product.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the cart for the stored token and SAP code. Every failure path ends in the same
     * empty state: list hidden, empty message shown, and counts and amounts set to 0.
     */
    private void getShoppingCartsProducts() {

        try {
            // With no connection, only a no-internet toast is shown and no request is made.
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (this.activity == null) {
                    return;
                }

                String sapCode = "";
                // The SAP code falls back to an empty string when preferences has none stored.
                if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    sapCode = preferences.getSapCodeSelectedMemberType("");
                }
                Call<ShoppingCartProductListResponse> call = apiInterface.getShoppingCartProducts(
                        "Bearer " + preferences.getAccessToken(), sapCode);

                // The call is asynchronous, so this method returns before any callback runs; the
                // labels change only inside the callbacks.
                call.enqueue(new Callback<ShoppingCartProductListResponse>() {
                    @Override
                    public void onResponse(Call<ShoppingCartProductListResponse> call, Response<ShoppingCartProductListResponse> response) {
                        hideLoader();
                        // Any status other than 200 shows the zeroed empty state, and
                        // AppConstants.showError receives the status code.
                        if (response.code() != 200) {
                            resetFields(0);
                            List<ShoppingCartProducts> cartList = response.body() != null ? response.body().getProducts() : null;
                            recycleView_Product.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + "0");
                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0");
                            AppConstants.showError(activity, response.code(), null);

                        } else if (response.body() != null) {
                            ShoppingCartProductListResponse products = response.body();

                            // A 200 response falls into the empty state in three cases: null body,
                            // null product list, or an empty list. Only a non-empty list reaches
                            // the adapter.
                            if (products.getProducts() != null) {
                                if (products.getProducts().size() > 0) {
                                    activity.runOnUiThread(() -> {
                                        // Runs before the list is shown, so the host's place-order
                                        // request gets a plant from the cart.
                                        setPlant(products);
                                        recycleView_Product.setVisibility(View.VISIBLE);
                                        // A new adapter is made on every fetch, with the fragment
                                        // as its listener, so each refresh after an update or
                                        // delete replaces the list and positions completely.
                                        adapter = new ShoppingCartBpdAdapter(activity, products.getProducts(), ShoppingCartBpdFragment.this);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                        recycleView_Product.setLayoutManager(layoutManager);
                                        recycleView_Product.setItemAnimator(new DefaultItemAnimator());
                                        recycleView_Product.setAdapter(adapter);
                                        // Kept so that delete confirmations resolve the same
                                        // positions the adapter shows.
                                        productsList = products.getProducts();
                                        if (textView_items != null) {
                                            // Totals come from the server, not from a local sum;
                                            // for example, totalItems 3 shows as "3" followed by
                                            // the label_items string.
                                            textView_items.setText(products.getTotalItems() + "" + " " + activity.getResources().getString(R.string.label_items));
                                        }

                                        if (textView_total != null) {
                                            // Both amount labels show the same getTotalAmount
                                            // value, each with its own rupee label before it.
                                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + products.getTotalAmount() + "");
                                        }
                                        if (textView_total_item_value != null) {
                                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + products.getTotalAmount() + "");
                                        }
                                        textView_no_data.setVisibility(View.GONE);
                                    });
                                } else {
                                    recycleView_Product.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                                    textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + "0");
                                    textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0");
                                    resetFields(0);
                                }

                            } else {
                                recycleView_Product.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                                textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + "0");
                                textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0");
                                resetFields(0);
                            }
                        } else {
                            recycleView_Product.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + "0");
                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0");
                            resetFields(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<ShoppingCartProductListResponse> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        activity.runOnUiThread(() -> {
                            recycleView_Product.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            textView_items.setText("0" + " " + activity.getResources().getString(R.string.label_items));
                            textView_total.setText(activity.getResources().getString(R.string.label_amount_rupees_with_total) + " " + "0");
                            textView_total_item_value.setText(activity.getResources().getString(R.string.label_amount_rupees) + " " + "0");
                        });
                    }
                });
            } else AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

        } catch (Exception e) {
            // An exception anywhere in building or enqueuing the request is only logged.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sets the host's BPDPlaceOrderRequest plant from the cart response only when the request has
     * no plant yet and the response has one. Once a plant is set, later fetches keep it.
     */
    private void setPlant(ShoppingCartProductListResponse products) {
        try {
            if (this.activity == null) {
                return;
            }
            BPDPlaceOrderRequest request = null;
            if (activity instanceof ContainerActivity) {
                request = ((ContainerActivity) activity).getBpdPlaceOrderRequest();
            } else if (activity instanceof MarketingUserContainerActivity) {
                request = ((MarketingUserContainerActivity) activity).getBpdPlaceOrderRequest();
            }
            // If the host has no request yet, a new one is made here so the plant has somewhere to
            // go.
            if (request == null) {
                request = new BPDPlaceOrderRequest();
            }
            if (TextUtils.isEmpty(request.getPlant())) {
                if (!TextUtils.isEmpty(products.getPlant())) {
                    request.setPlant(products.getPlant());
                }
            }
            // Writes the request back, so a newly created request is stored on the host too.
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setBpdPlaceOrderRequest(request);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setBpdPlaceOrderRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * displays progress view
     */
    private void showLoader() {
        // Posted to the UI thread so network callbacks can call it as well.
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));

    }

    /**
     * hides progress view
     */
    public void hideLoader() {
        try {
            // A null activity throws inside the try, and the exception is only logged.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * logs the given event message through the Firebase log service
     */
    private void AnalyticsLog(String logMessage) {
        try {

            //Firebase Service
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            // The message goes as the "logMessage" extra to FirebaseEventLogService, which is
            // started on the host activity.
            intent.putExtra("logMessage", logMessage);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shows the empty-cart message when the count is zero and hides it for any other count; the
     * list's own visibility is not touched.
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
     * Sends one product's new quantity for the selected member, and after a success fetches the
     * whole cart again so the totals come from the server.
     */
    private void updateCart(ShoppingCartProducts products) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RequestUpdateCart updateCart = new RequestUpdateCart();
                // The quantity goes through intValue before being widened to double, so a
                // fractional value such as 12.7 would be sent as 12.0.
                updateCart.setProductQuantity((double) products.getProductQuantity().intValue());
                // The BPD code comes from preferences, not from the product; the product's own
                // code is only logged.
                updateCart.setBpdCode(preferences.getSapCodeSelectedMemberType(""));
                updateCart.setMaterialCode(products.getMaterialCode());
                MyLog.showLogE(TAGG, "request parameter" + products.getBpdCode());
                RetrofitClient.getClient().create(RetrofitInterface.class).updateCart("Bearer " + preferences.getAccessToken(), updateCart).enqueue(new Callback<ResponseUpdateCart>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                        hideLoader();
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else if (response.body() != null) {
                            // The cart is fetched again before the toast appears; the toast shows
                            // the server's message, or null when the server sent none.
                            getShoppingCartsProducts();
                            String msg = response.body() != null && response.body().getResponseMessage() != null ? response.body().getResponseMessage() : null;
                            AppConstants.showToast(activity, msg);
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                    }
                });
            } else
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }

    /**
     * Both guards stop the dialog when nothing was fetched or the position is past the end of the
     * list. The message is built from the product's name between two string resources.
     */
    private void showDeleteDialog(String deleteSting, int position, boolean isCartOfferId) {
        if (productsList == null) {
            return;
        }
        if (productsList.size() <= position) {
            return;
        }

        ShoppingCartProducts shoppingCartProducts = productsList.get(position);
        StringBuilder deleteMessageBuilder = new StringBuilder();
        deleteMessageBuilder.append(activity.getResources().getString(R.string.delete_message_bpd)).append(" ").append(shoppingCartProducts.getProductName()).append(" ").append(activity.getResources().getString(R.string.bpd_item));
        // The dialog can't be cancelled, so it closes only through Yes or No.
        new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_confirm_delete)).setMessage(deleteMessageBuilder).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //delete the item by calling service

                if (productsList == null) {
                    return;
                }
                if (productsList.size() <= position) {
                    return;
                }

                ShoppingCartProducts shoppingCartProducts = productsList.get(position);
                deleteCart(shoppingCartProducts);
            }
        }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Deletes one product, identified by its material code and the selected member's SAP code, and
     * then fetches the cart again on success.
     */
    private void deleteCart(ShoppingCartProducts shoppingCartProducts) {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                String sapCode = preferences.getSapCodeSelectedMemberType("");
                String materialCode = shoppingCartProducts.getMaterialCode();
                RetrofitClient.getClient().create(RetrofitInterface.class).deleteCart("Bearer " + preferences.getAccessToken(), sapCode, materialCode).enqueue(new Callback<ResponseDeleteCart>() {
                    @Override
                    public void onResponse(Call<ResponseDeleteCart> call, Response<ResponseDeleteCart> response) {
                        hideLoader();

                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));

                        } else if (response.body() != null) {
                            // The new fetch is only enqueued here; its callback runs later and
                            // rewrites the labels that are cleared just below.
                            getShoppingCartsProducts();
                            String msg = response.body() != null && response.body().getResponseMessage() != null ? response.body().getResponseMessage() : null;
                            // The labels are cleared only when the server sent a message;
                            // otherwise they keep their old values until the new fetch arrives.
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                                textView_items.setText("");
                                textView_total_item_value.setText("");
                                textView_total.setText("");
                            }
                            AppConstants.showToast(activity, msg);
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));


                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDeleteCart> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }

    /**
     * Opens a quantity dialog for the adapter item at the given position. A valid entry is written
     * to the product and sent with updateCart.
     */
    private void dialogQuantity(final int position) {
        try {

            final Dialog dialogFeedback = new Dialog(activity);

            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);
            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EditText editTextQuantity = dialogFeedback.findViewById(R.id.editTextQuantity);
            Button btnCancel = dialogFeedback.findViewById(R.id.btnCancel);
            Button btnOk = dialogFeedback.findViewById(R.id.btnOk);

            btnOk.setOnClickListener(view -> {
                try {
                    if (adapter != null) {
                        // Reads the adapter's current list, not the productsList field, so the
                        // position matches the rows on screen.
                        List<ShoppingCartProducts> productsList = adapter.getProductList();
                        if (productsList != null) {
                            if (productsList.size() > position) {
                                ShoppingCartProducts product = productsList.get(position);
                                if (product != null) {
                                    if (product != null) {
                                        if (editTextQuantity != null) {
                                            // An empty field makes OK do nothing; text that is not
                                            // a number throws in parseInt, and the catch below
                                            // only prints it.
                                            if (!TextUtils.isEmpty(editTextQuantity.getText())) {
                                                int quntity = Integer.parseInt(editTextQuantity.getText().toString());
                                                int multiplierProdQuantity = product.getMultiplierQty();
                                                // Rules in order: more than 999 is rejected. Then,
                                                // when the multiplier is above 1, the quantity must
                                                // be a multiple of it; with multiplier 5, 12 fails
                                                // (12 % 5 = 2) and 15 passes.
                                                if (quntity > 999) {
                                                    Toast.makeText(activity, activity.getResources().getString(R.string.error_please_enter_valid_quantity), Toast.LENGTH_SHORT).show();
                                                } else if (multiplierProdQuantity > 1 && (quntity % multiplierProdQuantity != 0)) {
                                                    Toast.makeText(activity, activity.getResources().getString(R.string.error_multiplier_entry) + multiplierProdQuantity, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The product in the adapter list is changed before
                                                    // the request is sent; the fetch after a successful
                                                    // update replaces it with the server's data.
                                                    product.setProductQuantity(quntity);
                                                    AppConstants.closeKeyboard(activity);
                                                    if (dialogFeedback != null) {
                                                        dialogFeedback.dismiss();
                                                    }
                                                    updateCart(product);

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
            });
            btnCancel.setOnClickListener(view -> {
                if (dialogFeedback != null) {
                    dialogFeedback.dismiss();
                }
                AppConstants.hideKeyboard(activity);
            });
            // These calls override the earlier setCancelable(false), so pressing back or tapping
            // outside also closes the dialog.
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
    public void onCartDelete(int position, boolean deleteOfferId) {
        MyLog.showLogE(TAGG, "cart delete" + position);
        showDeleteDialog(message, position, true);
    }

    @Override
    public void dataPass(int position, int type) {
        MyLog.showLogE(TAGG, "dataPass=" + position + "type=" + type);
        if (type == BPDProductListAdapter.TYPE_QUANTITY_EDIT) {
            dialogQuantity(position);
        }

    }

    @Override
    public void onCartUpdate(int position, boolean b) {
        MyLog.showLogE(TAGG, "cart update" + position);
        if (adapter != null) {
            if (adapter.getProductList().size() > position) {
                updateCart(adapter.getProductList().get(position));
            }

        }
    }


    /**
     * Checkout needs the item label not to read "0 Items" and the item-value label not to read "₹
     * 0", both compared ignoring case. The check works on the text the fetch callbacks wrote, so
     * it depends on the label strings producing exactly those forms.
     */
    private boolean validate() {
        totalItem = textView_items.getText().toString().trim();
        totalAmmount = textView_total.getText().toString().trim();
        // This assignment replaces the previous one, so only the item-value label's text reaches
        // the amount check.
        totalAmmount = textView_total_item_value.getText().toString().trim();

        if (totalItem != null && !totalItem.equalsIgnoreCase("0 Items")) {
            if (totalAmmount == null || totalAmmount.equalsIgnoreCase("₹ 0")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.validate_cart), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.validate_cart), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the checkout button is handled; it does nothing unless validate passes.
        if (v.getId() == R.id.button_checkOut) {
            if (validate()) {

                // Adds DeliveryDetailsBpdFragment, with an empty data string, into
                // frameOrderContainer through the parent fragment manager under the
                // FRAGMENT_ORDER_TABS tag.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameOrderContainer, DeliveryDetailsBpdFragment.getInstance(""), "FRAGMENT_ORDER_TABS", "FRAGMENT_ORDER_TABS");

            }
        }

    }
}
