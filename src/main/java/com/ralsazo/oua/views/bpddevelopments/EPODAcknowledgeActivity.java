/*
 * Sends a delivery acknowledgement for one invoice when the user taps the acknowledge button. The
 * payload holds the order reference, invoice date and invoice number from the intent extras
 * "OrderRefNo", "InvoiceDate" and "InvoiceNo", codes read from preferences, and the fixed status
 * "FullEpod". The request goes through Retrofit with a bearer token. Its callback shows the server
 * message or the error, and it hides the loader that was shown before queuing.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.BaseActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdDeliveryConfirmation;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseDeliveryPayload;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EPODAcknowledgeActivity extends BaseActivity implements View.OnClickListener {


    ResponseDeliveryPayload responseDeliveryPayload;
    AppSharedPreferences preferences;
    private String invoiceDate;
    private String invoiceNumber;
    private String orderRefNo;
    private String bpdCode;
    /**
     * This keeps the activity so the anonymous callbacks can use it as their context.
     */
    private AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epod_confirmation_screen);
        preferences=new AppSharedPreferences(this);
        orderRefNo = getIntent().getStringExtra("OrderRefNo");
        invoiceDate = getIntent().getStringExtra("InvoiceDate");
        invoiceNumber = getIntent().getStringExtra("InvoiceNo");

        Button btnAcknowledgeOrder = findViewById(R.id.btnAcknowledgeOrder);
        btnAcknowledgeOrder.setOnClickListener(this);
        activity = this;

    }

    @Override
    public void onClick(View view) {
        // Only the acknowledge button is handled; clicks from any other view fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.btnAcknowledgeOrder:
                bpdDeliveryResponseApi();
                break;
        }
    }


    private void acknowledgeOrder() {
        Toast.makeText(this, "Order Acknowledged!", Toast.LENGTH_SHORT).show();
    }

    private void bpdDeliveryResponseApi() {

        try {
            // The stored mobile number is sent as the caller id next to the bearer token.
            String bpdId = preferences.getmobileNo();
            // bpdCode is only replaced when the selected member code is non-empty; otherwise it
            // keeps its last value, which is null on the first tap.
            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                bpdCode = preferences.getSapCodeSelectedMemberType("");
            }
            // Each tap builds a new payload, so values from an earlier tap are not carried over.
            responseDeliveryPayload = new ResponseDeliveryPayload();
            responseDeliveryPayload.setBpdCode(bpdCode);
            responseDeliveryPayload.setBpdCode(preferences.getSapCode());
            responseDeliveryPayload.setOrderRefNo(orderRefNo);
            responseDeliveryPayload.setInvoiceDate(invoiceDate);
            responseDeliveryPayload.setInvoiceNumber(invoiceNumber);
            responseDeliveryPayload.setEpodStatus("FullEpod");
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Call<BpdDeliveryConfirmation> mBPDDeliveryResponse = RetrofitClient.getClient().create(RetrofitInterface.class).getBPDdeliveryResponse("Bearer " + preferences.getAccessToken(), bpdId, "OUA-MOBILE", responseDeliveryPayload);
                mBPDDeliveryResponse.enqueue(new Callback<BpdDeliveryConfirmation>() {
                    @Override
                    public void onResponse(Call<BpdDeliveryConfirmation> call, Response<BpdDeliveryConfirmation> response) {
                        try {
                            // A 200 response shows the body's message as a toast; a null body
                            // shows nothing.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    Toast.makeText(EPODAcknowledgeActivity.this, response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                String errorRes = null;
                                if (response.errorBody() != null) {
                                    // The error body can be read only once, so its text is kept in
                                    // errorRes and passed with the status code to showError.
                                    errorRes = response.errorBody().string();
                                }
                                AppConstants.showError(activity, response.code(), errorRes);
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            // The finally block hides the loader on every response path, including
                            // when reading the error body throws.
                            AppConstants.dismissLoader(activity);
                        }


                    }

                    @Override
                    public void onFailure(Call<BpdDeliveryConfirmation> call, Throwable t) {
                        // A transport failure is only logged and the loader hidden; the user gets
                        // no message.
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            // Only a failure before queuing hides the loader here; a queued request keeps it up
            // until its callback hides it.
            AppConstants.dismissLoader(activity);
        }
    }


}
