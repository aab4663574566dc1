package com.ralsazo.oua.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrdersByBpdCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDDispatchListAdapter;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.models.AcceptTermsOfUseRequest;
import com.ralsazo.oua.models.NotificationModel;
import com.ralsazo.oua.models.OTPResponse;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {
    private static final String TAG;
    private String TAG_NAME = ContainerActivity.class.getName();
    private AppSharedPreferences preferences;


    private NotificationModel criticalNotification;

    private OTPResponse otpResponse;

    private boolean forceUpdate = false;

    private static int OrderDetailDataChangedPosition, orderRating;
    private static boolean isOrderDetailDataChanged, orderDetailEpod, orderDetailDeffer;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;

    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> multiretailerDispatchedOrderVOList;

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOListRMC;

    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVoListsBPD;

    //for v2
    public v2DispatchedMultiretailerListAdapter v2DispatchedMultiretailerListAdapter;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;

    public BPDDispatchListAdapter dispatchedOrderAdapterBPD;


    private Context mContext;

    private Dialog termsOfUseDialogue;

    String versionFromApi = "";

    /**
     * Sends the user's answer to terms id sourceTermId. SAP code, mobile number, role and device
     * id are added only when present, so the server may receive a request with any of them unset.
     * The dialogg parameter is not read here; the field termsOfUseDialogue is what gets dismissed.
     */
    private void acceptTermsOfUse(Dialog dialogg, boolean agreeOrNot, int sourceTermId) {
        if (AppConstants.isConnectionAlive(this)) {
            AppConstants.showLoader(this);


            // The preferences field may not be set yet when this runs, so it is created on demand
            // before any value is read from it.
            if(preferences==null){
                preferences=new AppSharedPreferences(this);
            }

            AcceptTermsOfUseRequest request = new AcceptTermsOfUseRequest();
            request.setAgreed(agreeOrNot);
            request.setTncId(sourceTermId);

            if(preferences.getSapCode()!=null){
                request.setSapCode(preferences.getSapCode());
            }


            if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                request.setMobileNo(preferences.getmobileNo());
            }

            if (!TextUtils.isEmpty(preferences.getUserScope())) {
                request.setUserRole(preferences.getUserScope());
            }


            if(preferences.getimeiNo()!=null){
                request.setImeiNumber(preferences.getimeiNo());
            }
            else {
                // Build a device identifier from the build properties
                StringBuilder builder = new StringBuilder();
                try {
                    builder.append("\t").append(Build.DISPLAY);
                    builder.append("\t").append(Build.MODEL);
                    builder.append("\t").append(Build.ID);
                    builder.append("\t").append(Build.VERSION.INCREMENTAL);
                    builder.append("\t").append(Build.VERSION.SDK);
                    builder.append("\t").append(Build.BOARD);
                    builder.append("\t").append(Build.HOST);
                    builder.append("\t").append(Build.FINGERPRINT);
                    builder.append("\t").append(Build.VERSION.RELEASE);

                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
                    MyLog.showLogE("TAG", "SDK  " + Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // If any append throws, the catch keeps whatever was appended so far, so the
                // identifier may be a shorter prefix rather than empty.
                String uniqueIdentifier = builder.toString();

                MyLog.showLogE(TAG_NAME, "uniqueIdentifier=" + uniqueIdentifier);

                request.setImeiNumber(uniqueIdentifier);
            }

            // The call is asynchronous; the loader shown above is dismissed in both onResponse and
            // onFailure, so every path out of this request must keep one dismissLoader call.
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .acceptTermsOfUse("Bearer " + preferences.getAccessToken(),
                            preferences.getSapCode(), request).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppConstants.dismissLoader(ContainerActivity.this);

                    String errorMsgToBeDisplayed = ContainerActivity.this.getResources().getString(R.string.err_accept_terms_of_use);
                    // Only an HTTP 200 with a body containing "responseMessage" closes the dialog
                    // and moves on. Any other code, or a body without that key, leaves the terms
                    // dialog open with no message shown.
                    if (response.code() == 200) {
                        try {
                            if (response.body() != null && response.isSuccessful()) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                String responseMessage = "";
                                if (jsonObject.has("responseMessage")) {
                                    responseMessage = jsonObject.getString("responseMessage");
                                    // Retrofit may deliver callbacks off the main thread in some
                                    // setups, so the dismiss is posted to the UI thread to touch
                                    // the Dialog safely.
                                    runOnUiThread(() -> {
                                        if (termsOfUseDialogue != null) {
                                            termsOfUseDialogue.dismiss();
                                            MyLog.showLogE(TAG, "termsOfUseDialogue dismiss");
                                        }

                                    });

                                    // Accepting the terms chains into the critical notification
                                    // fetch, so that notification is only requested after the
                                    // terms succeed on this path.
                                    getCriticalNotification();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppConstants.dismissLoader(ContainerActivity.this);
                }
            });
        } else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Posts {"sapcode": ...} to the critical notification endpoint. Nothing happens when offline.
     * On a 200 with a body that parses as NotificationModel, the feedback dialog is shown; a
     * non-200 shows the no_server toast.
     */
    private void getCriticalNotification() {
        if (AppConstants.isConnectionAlive(this)) {
            // Create JSON using JSONObject
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("sapcode", preferences.getSapCode());
            } catch (JSONException e) {
                MyLog.showLogE("error", e.getMessage());
            }
            OkHttpClient client = Utility.getOkHttpObject();
            RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
            String accessToken = preferences.getAccessToken();
            Request request = new Request.Builder()
                    .url(AppConstants.GET_CRITICAL_NOTIFICATION)
                    .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, final IOException e) {
                    // dismissLoader runs on the OkHttp callback thread here, before switching to
                    // the UI thread.
                    AppConstants.dismissLoader(ContainerActivity.this);
                    ContainerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                    AppConstants.dismissLoader(ContainerActivity.this);
                    if (response.code() != 200) {
                        ContainerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ContainerActivity.this, getResources().getString(R.string.no_server),
                                        Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        ContainerActivity.this.runOnUiThread(new Runnable() {
                            @SuppressWarnings("unused")
                            @Override
                            public void run() {
                                try {

                                    // The body is read inside the UI runnable, so this network
                                    // read happens on the main thread and can be done only once
                                    // per response.
                                    String resposeData = response.body().string();
                                    // Parsing as JSONObject first makes non-object or malformed
                                    // bodies throw into the catch, so Gson never sees them and no
                                    // dialog is shown.
                                    new JSONObject(resposeData);
                                    criticalNotification = new Gson().fromJson(resposeData, NotificationModel.class);
                                    // Gson can return null for an empty body; in that case no
                                    // dialog is shown.
                                    if (criticalNotification != null) {
                                        showRequestFeedbackDialog();

                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());

                                }
                            }
                        });


                    }
                }
            });
        }
    }

    /**
     * Sends the user's feedback with PUT to the response URL with the notification id appended,
     * for example id "42" gives SEND_CRITICAL_NOTIFICATION_RESPONSE + "42". A 200 triggers another
     * fetch, so pending notifications are shown one after another until the server returns none
     * that parse.
     */
    private void sendCriticalNotificationResponse(String id, String feedback) {
        AppConstants.showLoader(ContainerActivity.this);

        // Create JSON using JSONObject
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            jsonObject.put("response", feedback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient okHttpClient = Utility.getOkHttpObject();
        // jsonObject is always assigned before any put, so toString here runs on an object holding
        // at least an empty map.
        RequestBody requestBody = RequestBody.create(AppConstants.JSON, jsonObject.toString());
        String accessToken = preferences.getAccessToken();


        Request request = new Request.Builder().url(AppConstants.SEND_CRITICAL_NOTIFICATION_RESPONSE + id)
                .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                .put(requestBody).build();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                AppConstants.dismissLoader(ContainerActivity.this);
                ContainerActivity activity = ContainerActivity.this;
                // ContainerActivity.this can never be null, so this branch always runs.
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (response.code() == 200) {
                            try {
                                String resposeData = response.body().string();
                                // The response body is read but not used; only the 200 status
                                // matters for re-fetching.
                                getCriticalNotification();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // The call has already failed; cancelling it changes nothing further and the
                // loader is still dismissed after.
                call.cancel();
                AppConstants.dismissLoader(ContainerActivity.this);

            }
        });


    }

    /**
     * Non-cancelable update prompt with only an update button, so the user cannot close it except
     * by going to the store. Returns silently when mContext is not set.
     */
    private void showNewUpdateDialog() {
        try {
            if (mContext == null) {
                return;
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle(mContext.getResources().getString(R.string.label_update_titel));
            alertDialog.setMessage(mContext.getResources().getString(R.string.label_update_message));
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(this.mContext.getResources().getString(R.string.label_update), new
                    DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            final String appPackageName = getPackageName();
                            try {
                                // Tries the store app first; the browser URL is the fallback when
                                // no app handles the market scheme. A device with neither still
                                // throws ActivityNotFoundException, caught by the outer catch.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
        catch (Exception e){
            MyLog.showLogE("error",e.getMessage());

        }

    }

    /**
     * Resets forceUpdate, then asks the server for the latest version. Whether the call succeeds,
     * fails or throws while parsing, checkLatestAppReleaseThrouhImmediateAPi runs afterward, so
     * the next step always sees the latest versionFromApi and forceUpdate or their previous
     * values.
     */
    private void checkAppVersion() {
        forceUpdate = false;
       try{
        if (AppConstants.isConnectionAlive(this)) {

            RetrofitClient.getClient().create(RetrofitInterface.class).appVersion("android").enqueue(new Callback<OTPResponse>() {
                @Override
                public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                    try {
                        if (response.code() == 200) {
                            try {
                                otpResponse = response.body();
                                if (otpResponse != null) {
                                    // A null version leaves versionFromApi unchanged, starting as
                                    // an empty string.
                                    if (otpResponse.getVersion() != null)
                                        versionFromApi = otpResponse.getVersion();
                                    if (otpResponse.isForceUpdate())
                                        forceUpdate = true;
                                    else
                                        forceUpdate = false;
                                }


                            } catch (Exception ex) {
                                MyLog.showLogE("error", ex.getMessage());

                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // In finally so that an exception in parsing still leads to the follow-up
                        // check.
                        checkLatestAppReleaseThrouhImmediateAPi();
                    }

                }

                @Override
                public void onFailure(Call<OTPResponse> call, Throwable throwable) {
                    MyLog.showLogE("error", throwable.getMessage());

                    checkLatestAppReleaseThrouhImmediateAPi();
                }
            });
        }
    }
       catch (Exception e){
        MyLog.showLogE("error",e.getMessage());
    }
    }

    /**
     * Same update prompt as showNewUpdateDialog but with a cancel button, so the user can dismiss
     * it. Unlike that method, it has no mContext null check; a null context throws and is caught
     * below.
     */
    private void showNewUpdateDialogWithCancel() {
      try {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
          alertDialog.setTitle(mContext.getResources().getString(R.string.label_update_titel));
          alertDialog.setMessage(mContext.getResources().getString(R.string.label_update_message));
          alertDialog.setCancelable(false);
          alertDialog.setPositiveButton(mContext.getResources().getString(R.string.label_update), new
                  DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                          final String appPackageName = getPackageName();
                          try {
                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                          } catch (ActivityNotFoundException anfe) {
                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                          }
                          dialog.dismiss();
                      }
                  });
          alertDialog.setNegativeButton(mContext.getResources().getString(R.string.label_cancel_logout), new
                  DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();

                      }
                  });
          alertDialog.show();
      }
      catch (Exception e){
          e.printStackTrace();
      }

    }


    /**
     * These values are static, so they are shared by every instance of this activity and survive
     * its recreation; a new instance reads what an earlier one set.
     */
    public void passValues(boolean isOrderDetailDataChanged, boolean isOrderDetailEpod, boolean orderDetailDeffer) {
        ContainerActivity.isOrderDetailDataChanged = isOrderDetailDataChanged;
        ContainerActivity.orderDetailEpod = isOrderDetailEpod;
        ContainerActivity.orderDetailDeffer = orderDetailDeffer;


    }

    /**
     * Static fields back these accessors, so the values persist across activity instances within
     * the same process.
     */
    public int getOrderDetailDataChangedPosition() {
        return OrderDetailDataChangedPosition;
    }

    public void setOrderDetailDataChangedPosition(int orderDetailDataChangedPosition) {
        OrderDetailDataChangedPosition = orderDetailDataChangedPosition;
    }

    public boolean isOrderDetailDataChanged() {

        return isOrderDetailDataChanged;
    }

    public void setOrderDetailDataChanged(boolean orderDetailDataChanged) {
        isOrderDetailDataChanged = orderDetailDataChanged;
    }

    public boolean isOrderDetailEpod() {
        return orderDetailEpod;
    }

    public void setOrderDetailEpod(boolean orderDetailEpod) {
        ContainerActivity.orderDetailEpod = orderDetailEpod;
    }

    /**
     * Returns the int rating despite the boolean-style name.
     */
    public int isOrderRating() {
        return orderRating;
    }

    public void setOrderRating(int orderRating) {
        ContainerActivity.orderRating = orderRating;
    }

    public boolean isOrderDetailDeffer() {
        return orderDetailDeffer;
    }

    public void setOrderDetailDeffer(boolean orderDetailDeffer) {
        ContainerActivity.orderDetailDeffer = orderDetailDeffer;

    }

    public DispatchedOrderAdapterNew getDispatchedOrderAdapter() {
        return dispatchedOrderAdapter;
    }

    public DispatchedOrderAdapterNewRmc getDispatchedOrderAdapterRMC() {
        return dispatchedOrderAdapterNewRmc;
    }

    public BPDDispatchListAdapter getDispatchedOrderAdapterBPD() {
        return dispatchedOrderAdapterBPD;
    }

    public void setDispatchedOrderAdapter(DispatchedOrderAdapterNew dispatchedOrderAdapter) {
        this.dispatchedOrderAdapter = dispatchedOrderAdapter;
    }

    public void setMultiretailerDispatchedAdapter(v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter) {
        this.v2DispatchedMultiretailerListAdapter = dispatchedOrderAdapter;
    }

    public void setDispatchedOrderAdapterRmc(DispatchedOrderAdapterNewRmc dispatchedOrderAdapter) {
        this.dispatchedOrderAdapterNewRmc = dispatchedOrderAdapter;
    }

    public void setDispatchedOrderAdapterBPD(BPDDispatchListAdapter dispatchedOrderAdapter) {
        this.dispatchedOrderAdapterBPD = dispatchedOrderAdapter;
    }

    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> getDispatchedOrderVOList() {
        return dispatchedOrderVOList;
    }

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> getDispatchedOrderVOListRmc() {
        return dispatchedOrderVOListRMC;
    }

    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> getDispatchedOrderVOListBPD() {
        return dispatchedOrderVoListsBPD;
    }

    public void setDispatchedOrderVOList(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVOList = dispatchedOrderVOList;
    }

    public void setMultiretailerDispatchedOrderVOList(List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> dispatchedOrderVOList) {
        this.multiretailerDispatchedOrderVOList = dispatchedOrderVOList;
    }

    public void setDispatchedOrderVOListRMC(List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVOListRMC = dispatchedOrderVOList;
    }

    public void setDispatchedOrderVOListBPD(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVoListsBPD = dispatchedOrderVOList;
    }

    /**
     * Only the RMC adapter, the main adapter and the main order list are cleared here; the BPD and
     * multiretailer adapters and lists, and the static order-detail flags, keep their values.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.showLogE(TAG, "onDestroy called");
        setDispatchedOrderAdapterRmc(null);
        setDispatchedOrderAdapter(null);
        setDispatchedOrderVOList(null);

    }
}
