/*
 * Lets a dealer revise how one invoice's quantity is split among retailers and send that revision
 * to the server. The invoice arrives as a JSON string in the arguments and is parsed into a list
 * of rows that RetailerEditSaleAdapter also holds. The adapter reports each typed quantity back
 * through onButtonClick, which writes it into that same list. Adding a retailer goes through
 * SearchActivity and returns in onActivityResult, which appends a row. Confirm runs validate and
 * then addRetailers, which builds a SendInvoiceModel from the rows and calls updateInvoice; on
 * success the static listener is told and the screen is popped.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RetailerEditSaleAdapter;
import com.ralsazo.oua.adapters.RetailerSalesEnterAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.SearchActivity;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.RetailerSaleInvoice;
import com.ralsazo.oua.models.RetailerSalesViewList;
import com.ralsazo.oua.models.SendInvoiceModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerEditSaleFragment extends Fragment implements View.OnClickListener, onButtonClick {

    /**
     * Set in onAttach by casting the host, so this fragment only works inside a ContainerActivity;
     * every method here uses it for resources, toasts and the loader.
     */
    private ContainerActivity activity;
    private RecyclerView recEditSale;
    private View view;
    private RetailerEditSaleAdapter adapter;
    /**
     * The same list object is handed to the adapter, so set and add calls here are what the
     * adapter shows after notifyDataSetChanged.
     */
    private List<RetailerSalesViewList> retailerSalesViewLists;
    /**
     * Held statically rather than in the arguments Bundle, so every instance shares the listener
     * most recently passed to getInstance; while it is unset, a successful update tells no one.
     */
    private static RetailerSalesEnterAdapter.RetailerSelectedListener retailerSelectedListener;
    private AppSharedPreferences preferences;
    private Button button_confirm;
    private TextView tvAddNewRetailer;

    /**
     * Tags the SearchActivity launch so that onActivityResult only acts on results coming back
     * from that request.
     */
    private final int REQUEST_CODE = 1001;

    /**
     * The invoice's total quantity from the arguments; validate rejects any split whose sum is
     * greater than this.
     */
    private double totalQty = 0;
    /**
     * Copied onto every RetailerVo in addRetailers; it stays empty if the arguments never set it.
     */
    private String invoiceNo = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * availableData must be the JSON form of a RetailerSaleInvoice, since onCreateView parses it
     * back with Gson.
     */
    public static Fragment getInstance(String availableData ,RetailerSalesEnterAdapter.RetailerSelectedListener listener) {
        Fragment fragment = new RetailerEditSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        retailerSelectedListener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The list is replaced each time the view is created, so the rows are always rebuilt from
        // the arguments.
        retailerSalesViewLists = new ArrayList<>();
        preferences = new AppSharedPreferences(activity);

        AnalyticsLog(activity.getResources().getString(R.string.log_editretailersales));

        // Shows the toolbar back arrow, hides the notification badge, and routes the arrow through
        // the activity's normal back handling.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);

        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            activity.onBackPressed();
        });

        view = inflater.inflate(R.layout.fragment_retailer_edit_sale, container, false);
        recEditSale = view.findViewById(R.id.recEditSale);
        tvAddNewRetailer = view.findViewById(R.id.tvAddNewRetailer);
        tvAddNewRetailer.setOnClickListener(this);

        button_confirm = view.findViewById(R.id.button_confirm);
        button_confirm.setOnClickListener(this);


        Bundle bundle = getArguments();
        if (bundle != null) {
            RetailerSaleInvoice data = new Gson().fromJson(bundle.getString("availableData"), RetailerSaleInvoice.class);
            // The parsed total is kept before the rows are added, and it is the cap used by
            // validate.
            totalQty = data.getTotalQTY();
            retailerSalesViewLists.addAll(data.getRetailerVo());

            // The title reads as the invoice label followed by " # " and the number, or the
            // not-available text when there is no invoice number.
            activity.setToolbarTitle((data != null ? (data.getInvoiceNo() != null ?
                    activity.getResources().getString(R.string.label_invoice) + " # " + data.getInvoiceNo()
                    : activity.getResources().getString(R.string.not_available)) : activity.getResources().getString(R.string.not_available)));

            // The adapter receives this fragment as its onButtonClick callback, which is how
            // edited quantities reach the list.
            adapter = new RetailerEditSaleAdapter(activity, retailerSalesViewLists,this);
            recEditSale.setAdapter(adapter);

            try {
                invoiceNo = data.getInvoiceNo();
            }catch (NullPointerException e){
                MyLog.showLogE("error",e.getMessage());
            }
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is hidden for every result, before the request code is checked.
        AppConstants.hideKeyboard(activity);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE){
            // An empty retailer_name means nothing was picked, so the result is ignored.
            if (!data.getStringExtra("retailer_name").equalsIgnoreCase("")){
                boolean isAlreadyAdded = false;
                String retailerCode = data.getStringExtra("retailer_code");
                // Duplicates are matched by retailer code without regard to case, so "r01" and
                // "R01" count as the same retailer.
                for (int i = 0; i < retailerSalesViewLists.size(); i++) {
                    if(retailerCode.equalsIgnoreCase(retailerSalesViewLists.get(i).getRetailerCode())){
                        isAlreadyAdded = true;
                        break;
                    }
                }

                if (!isAlreadyAdded){
                    AnalyticsLog(activity.getResources().getString(R.string.log_add_newretailer));
                    RetailerSalesViewList model = new RetailerSalesViewList();
                    model.setReatailerName(data.getStringExtra("retailer_name"));
                    model.setRetailerCode(data.getStringExtra("retailer_code"));
                    // Any type other than selftQty is treated as a retailer row by validate and
                    // addRetailers, so this new row needs a nonzero quantity before confirm can
                    // pass.
                    model.setRetailerType("RetailerName3");
                    retailerSalesViewLists.add(model);
                    adapter.notifyDataSetChanged();

                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_retailer_already_add));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_confirm:
                if (validate()) {
                    addRetailers();
                }
                break;

            case R.id.tvAddNewRetailer:
                // Below three rows the search always opens; at exactly three it opens only if a
                // self row exists; above three a tap does nothing.
                if (retailerSalesViewLists.size() < 3){
                    Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("shipToCode", preferences.getSapCode());
                    // Gson turns null into the text "null", so the current rows are not passed
                    // along; duplicates are instead caught on return in onActivityResult.
                    intent.putExtra("retailerList", new Gson().toJson(null));
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (retailerSalesViewLists.size() == 3){
                    // a full list may still take one more retailer when one entry is the dealer's own quantity
                    boolean isSelfIndex = false;

                    for (int i = 0; i < retailerSalesViewLists.size(); i++) {
                        if(retailerSalesViewLists.get(i).getRetailerType().equalsIgnoreCase("selftQty")){
                            isSelfIndex = true;
                            break;
                        }
                    }

                    if (isSelfIndex){
                        Intent intent = new Intent(activity, SearchActivity.class);
                        intent.putExtra("shipToCode", preferences.getSapCode());
                        intent.putExtra("retailerList", new Gson().toJson(null));
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
                break;
        }
    }


    /**
     * Sums selfQty for selftQty rows and retailerQuantity for every other row, failing at once on
     * any retailer row whose quantity is zero; a self row of zero is allowed. The sum may equal
     * totalQty but not exceed it: with a total of 10, self 4 plus retailer 6 passes, while self 4
     * plus retailer 6.5 gives 10.5 and fails. A null list passes.
     */
    private boolean validate() {

        if (retailerSalesViewLists != null) {
            double totalQTy = 0;

            for (int i = 0; i < retailerSalesViewLists.size(); i++) {
                double selfQTy;
                if(retailerSalesViewLists.get(i).getRetailerType().equalsIgnoreCase("selftQty")){
                    selfQTy = retailerSalesViewLists.get(i).getSelfQty();
                }else {
                    if (retailerSalesViewLists.get(i).getRetailerQuantity() == 0) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    selfQTy = retailerSalesViewLists.get(i).getRetailerQuantity();
                }
                totalQTy += selfQTy;
            }
            if (totalQTy > totalQty){
                StringBuilder errorMessage = new StringBuilder();
                // The toast joins the maximum text, totalQty as a double (for example 10.0) and
                // the unit label.
                errorMessage.append(activity.getResources().getString(R.string.enter_retailer_quantity_max) + " " + totalQty + " " + activity.getResources().getString(R.string.label_mt_value));
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the update request from the current rows and sends it asynchronously. The loader
     * shown here is dismissed in the success callback, the failure callback and the catch block,
     * so each path closes it.
     */
    private void addRetailers() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                JSONObject jsonBody = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                List<SendInvoiceModel.RetailerVo> retailerVo = new ArrayList<>();
                for (int i = 0; i < retailerSalesViewLists.size(); i++) {
                    SendInvoiceModel.RetailerVo model = new SendInvoiceModel.RetailerVo();
                    model.setInvoiceNo(invoiceNo);
                    model.setRetailerCode(retailerSalesViewLists.get(i).getRetailerCode());
                    model.setRetailerType(retailerSalesViewLists.get(i).getRetailerType());
                    // Every row carries the same invoice number and the dealer's SAP code from
                    // preferences.
                    model.setDealerSapCode(preferences.getSapCode());

                    // Self rows send selfQty with type SELF and an empty name when none is set;
                    // other rows send retailerQuantity with type RETAILER and their name as
                    // stored.
                    if (retailerSalesViewLists.get(i).getRetailerType().equalsIgnoreCase("selftQty")){
                        model.setSelfQty(retailerSalesViewLists.get(i).getSelfQty());
                        model.setType("SELF");

                        if (retailerSalesViewLists.get(i).getReatailerName() != null){
                            model.setRetailerName(retailerSalesViewLists.get(i).getReatailerName());
                        } else {
                            model.setRetailerName("");
                        }
                    } else {
                        model.setRetailerQuantity(retailerSalesViewLists.get(i).getRetailerQuantity());
                        model.setType("RETAILER");
                        model.setRetailerName(retailerSalesViewLists.get(i).getReatailerName());
                    }
                    retailerVo.add(model);
                }

                SendInvoiceModel model = new SendInvoiceModel();
                model.setRetailerVo(retailerVo);
                // The dealer's first and last name, joined by a space, go to updateInvoice as
                // their own argument beside the body.
                String dealerName = preferences.getFirstName() + " " + preferences.getLastName();

                // The access token is sent with a "Bearer " prefix; on Android, Retrofit runs
                // these callbacks on the main thread, which lets them touch the UI.
                apiInterface.updateInvoice("Bearer " + preferences.getAccessToken(), dealerName, model).enqueue(new Callback<ResModel>() {
                    @Override
                    public void onResponse(Call<ResModel> call, Response<ResModel> response) {
                        AppConstants.dismissLoader(activity);
                        // Only 200 counts as success; any other code goes to showError. For
                        // unsuccessful codes Retrofit leaves body() null, so the message is
                        // usually null there, and only a code such as 201 can carry a server
                        // message.
                        if (response.code() != 200) {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);

                        } else {
                            // The fixed text is used unless the server supplies its own message.
                            String message = "Retailer quantity updated Successfully";
                            if (response.body().getMessage() != null) {
                                message = response.body().getMessage();
                            }

                            if (retailerSelectedListener != null) {
                                // The listener gets -1 and 0 rather than a row position from this
                                // list.
                                retailerSelectedListener.onRetailerSelect(-1, 0);
                            }
                            AnalyticsLog(activity.getResources().getString(R.string.log_edit_retailer_sales_success));
                            // The dialog cannot be cancelled, so only its button dismisses it, and
                            // that button also leaves this screen.
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.label_success)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.label_okay, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.onBackPressed();
                                        }
                                    }).show();

                        }
                    }
                    @Override
                    public void onFailure(Call<ResModel> call, Throwable t) {
                        // A network failure only closes the loader and prints the stack trace; the
                        // user sees no message.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Called by the adapter as a quantity is typed; data must be the field's text and buttonTag is
     * not used. Empty text or a lone "." becomes 0, so a half-typed number does not throw; "2.5"
     * is stored as 2.5. Any other text that does not parse throws NumberFormatException, which is
     * logged and leaves the row's previous value in place.
     */
    @Override
    public void onButtonClick(int buttonTag, Object data, int position) {
        try {
            String qTy = (String) data;
            RetailerSalesViewList model = retailerSalesViewLists.get(position);
            // The text goes to selfQty on self rows and to retailerQuantity on all others,
            // matching the fields that validate and addRetailers read.
            if (model.getRetailerType().equalsIgnoreCase("selftQty")){
                if(!qTy.equalsIgnoreCase("") && !qTy.equalsIgnoreCase(".")){
                    model.setSelfQty(Double.parseDouble(qTy));
                    retailerSalesViewLists.set(position, model);
                }else {
                    model.setSelfQty(0);
                    retailerSalesViewLists.set(position, model);
                }
            } else {
                if (!qTy.equalsIgnoreCase("") && !qTy.equalsIgnoreCase(".")){
                    model.setRetailerQuantity(Double.parseDouble(qTy));
                    retailerSalesViewLists.set(position, model);
                }else {
                    model.setRetailerQuantity(0);
                    retailerSalesViewLists.set(position, model);
                }
            }
        } catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Passes the message to FirebaseEventLogService as the logMessage extra; any exception from
     * starting the service is logged and not thrown on to the caller.
     */
    private void AnalyticsLog(String msg) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", msg));

        } catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
}
