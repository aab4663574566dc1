package com.ralsazo.oua.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DealerStaffAdapter;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.models.DealerStaffResponse;
import com.ralsazo.oua.models.NotificationModel;
import com.ralsazo.oua.models.OnBoardUserDetials;
import com.ralsazo.oua.models.TermsOfUse;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {


    private static final String TAG = ContainerActivity.class.getSimpleName();
    private AppSharedPreferences preferences;
    private Context mContext;


    private Dialog criticalDialog;
    private Dialog termsOfUseDialogue;


    private NotificationModel criticalNotification;

    private Handler handler = new Handler();



    void navigateToScreen(String navigateTo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("notificationDirectToScreen", navigateTo);
        intent.putExtras(bundle);
        MyLog.showLogE(TAG,  "navigateToScreen_Inapp");
        inAppNotificationRedirections("notificationDirectToScreen", navigateTo);
    }


    /// validateDealerStaff
    private void validateDealerStaff(AppSharedPreferences preferences) {
        if(AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<OnBoardUserDetials> call = apiService.getOnBoardUserInfo("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            call.enqueue(new Callback<OnBoardUserDetials>() {
                @Override
                public void onResponse(Call<OnBoardUserDetials> call, Response<OnBoardUserDetials> response) {

                    if (response.code() == 200) {
                        OnBoardUserDetials userDetials = response.body();
                        if (userDetials != null) {
                            if(userDetials.isPopUpFlag()) {
                                loadDealerStaffMembers(preferences);
                            }

                            if(null != ContainerActivity.this.preferences) {
                                ContainerActivity.this.preferences.setParchi(userDetials.isParchi());
                                MyLog.showLogE(TAG, "parchi flag" + userDetials.isParchi());

                                ContainerActivity.this.preferences.setSto(userDetials.isSto());
                                MyLog.showLogE(TAG,  "sto flag" + userDetials.isSto());

                                ContainerActivity.this.preferences.setisScpi(userDetials.isScpi());
                                MyLog.showLogE(TAG,  "scpi flag" + userDetials.isScpi());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OnBoardUserDetials> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }


    /// loading dealer staff members
    private void loadDealerStaffMembers(AppSharedPreferences preferences) {
        if(AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<DealerStaffResponse> call = apiService.fetchDealerStaffMembers("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            call.enqueue(new Callback<DealerStaffResponse>() {
                @Override
                public void onResponse(Call<DealerStaffResponse> call, Response<DealerStaffResponse> response) {
                    if (response.code() == 200) {
                        DealerStaffResponse dealerStuffResponse = response.body();
                        if(null != dealerStuffResponse && null != dealerStuffResponse.getStuffList()
                                && dealerStuffResponse.getStuffList().size() > 0) {
                            showDealerStaffDialog(preferences, dealerStuffResponse);
                        }
                    }
                    else {
                        String message = null;
                        if(null != response.body() && null != response.body().getResponseMessage()) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(ContainerActivity.this, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<DealerStaffResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }


    /// showing dealer staff
    private void showDealerStaffDialog(AppSharedPreferences preferences, DealerStaffResponse staffResponse) {
        Dialog dialogDealerStaff = new Dialog(this);
        dialogDealerStaff.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDealerStaff.setCancelable(false);
        dialogDealerStaff.setContentView(R.layout.dialog_dealer_staff);
        dialogDealerStaff.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView recDealerStaffList = (RecyclerView) dialogDealerStaff.findViewById(R.id.recDealerStaffList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recDealerStaffList.setLayoutManager(linearLayoutManager);
        DealerStaffAdapter dealerStaffAdapter = new DealerStaffAdapter(this, staffResponse.getStuffList());
        recDealerStaffList.setAdapter(dealerStaffAdapter);


        TextView tvDealerName = (TextView) dialogDealerStaff.findViewById(R.id.tvDealerName);
        TextView tvSapcode = dialogDealerStaff.findViewById(R.id.tvSapcode);
        TextView tvDealerMobileNo = dialogDealerStaff.findViewById(R.id.tvDealerMobileNo);
        TextView tvDealerEmail = (TextView) dialogDealerStaff.findViewById(R.id.tvDealerEmail);

        tvDealerName.setText(null != staffResponse.getDealerName()?
                staffResponse.getDealerName() : getResources().getString(R.string.not_available));
        tvSapcode.setText(null != staffResponse.getSapCode()?
                staffResponse.getSapCode() : getResources().getString(R.string.not_available));
        tvDealerMobileNo.setText(null != staffResponse.getMobileNo()?
                staffResponse.getMobileNo() : getResources().getString(R.string.not_available));
        tvDealerEmail.setText(null != staffResponse.getEmail()?
                staffResponse.getEmail() : getResources().getString(R.string.not_available));


        Button btnCancel = (Button) dialogDealerStaff.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) dialogDealerStaff.findViewById(R.id.btnSubmit);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDealerStaff.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDealerStaff.dismiss();
                staffResponse.setResponseMessage("Submit Staff Request");
                updateDealerStaffMembers(preferences, staffResponse);
            }
        });

        dialogDealerStaff.setCancelable(true);
        dialogDealerStaff.setCanceledOnTouchOutside(true);
        if (!dialogDealerStaff.isShowing()) {
            dialogDealerStaff.show();
        }
    }


    /// Update dealer staff members
    private void updateDealerStaffMembers(AppSharedPreferences preferences, DealerStaffResponse staffResponse) {
        if(AppConstants.isConnectionAlive(this)) {
            AppConstants.showLoader(this);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<DealerStaffResponse> call = apiService.updateDealerStaffMember("Bearer " + preferences.getAccessToken(), staffResponse);
            call.enqueue(new Callback<DealerStaffResponse>() {
                @Override
                public void onResponse(Call<DealerStaffResponse> call, Response<DealerStaffResponse> response) {
                    AppConstants.dismissLoader(ContainerActivity.this);
                    if (response.code() == 200) {
                        DealerStaffResponse dealerStuffResponse = response.body();
                        if(null != dealerStuffResponse && null != dealerStuffResponse.getStuffList()
                                && dealerStuffResponse.getStuffList().size() > 0) {
                            AppConstants.showToast(mContext, mContext.getResources().getString(R.string.confirm_staff_message));
                        }
                    }
                    else {
                        String message = null;
                        if(null != response.body() && null != response.body().getResponseMessage()) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(ContainerActivity.this, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<DealerStaffResponse> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(ContainerActivity.this);
                }
            });
        }
        else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }


    /*--------------------Firebase Analytics Event Log--------------------*/
    private void AnalyticsLog(String message) {
        try {
            Intent intent = new Intent(this, FirebaseEventLogService.class);
            intent.putExtra("logMessage", message);
            startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /// showing request feedback dialogue based on notification coming type
    private void showRequestFeedbackDialog() {
        try {
            if (criticalDialog != null)  {
                criticalDialog.dismiss();
                MyLog.showLogE(TAG, "criticalDialog dismiss");
            }
            criticalDialog = new Dialog(mContext);
            criticalDialog.setCancelable(false);
            criticalDialog.setContentView(R.layout.layout_request_feedback);

            TextView title = criticalDialog.findViewById(R.id.feedback_title);
            TextView desc = criticalDialog.findViewById(R.id.feedback_desc);
            title.setText(!TextUtils.isEmpty(criticalNotification.getTitle()) ? criticalNotification.getTitle()
                    : getResources().getString(R.string.label_notification));
            desc.setText(!TextUtils.isEmpty(criticalNotification.getMsgDesc()) ? criticalNotification.getMsgDesc() : "");

            Button button1 = criticalDialog.findViewById(R.id.feedback_button1);
            button1.setVisibility(View.GONE);
            if (criticalNotification.getRespOne() != null && criticalNotification.getRespOne().length() > 0) {
                button1.setText(criticalNotification.getRespOne());
                button1.setVisibility(View.VISIBLE);
            }
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespOne());
                }
            });

            Button button2 = criticalDialog.findViewById(R.id.feedback_button2);
            button2.setVisibility(View.GONE);
            if (criticalNotification.getRespTwo() != null && criticalNotification.getRespTwo().length() > 0) {
                button2.setText(criticalNotification.getRespTwo());
                button2.setVisibility(View.VISIBLE);
            }
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespTwo());
                }
            });

            Button button3 = criticalDialog.findViewById(R.id.feedback_button3);
            button3.setVisibility(View.GONE);
            if (criticalNotification.getRespThree() != null && criticalNotification.getRespThree().length() > 0) {
                button3.setText(criticalNotification.getRespThree());
                button3.setVisibility(View.VISIBLE);
            }
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespThree());
                }
            });

            Button button4 = criticalDialog.findViewById(R.id.feedback_button4);
            button4.setVisibility(View.GONE);
            if (criticalNotification.getRespFour() != null && criticalNotification.getRespFour().length() > 0) {
                button4.setText(criticalNotification.getRespFour());
                button4.setVisibility(View.VISIBLE);
            }
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespFour());
                }
            });

            criticalDialog.show();
        }
        catch (Exception e) {
        }
    }


    private void proceedUrl(WebView view, Uri uri) {
        if (uri.toString().startsWith("mailto:")) {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(mailIntent);
        } else if (uri.toString().startsWith("tel:")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(callIntent);
        } else {
            view.loadUrl(uri.toString());
        }
    }


    /// display terms of use
    private void showTermsOfUseDialog(String termsAndCondition, int tncId) {
        try {
            if(null != termsOfUseDialogue) {
                termsOfUseDialogue.dismiss();
                MyLog.showLogE(TAG,  "terms of use dialogue dismiss");
            }

            termsOfUseDialogue = new Dialog(mContext);

            termsOfUseDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
            termsOfUseDialogue.setCancelable(false);
            termsOfUseDialogue.setContentView(R.layout.layout_terms_of_use);
            termsOfUseDialogue.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            WebView webView = termsOfUseDialogue.findViewById(R.id.webView);
            ImageView imageView = termsOfUseDialogue.findViewById(R.id.imageView_back);
            imageView.setOnClickListener(view -> {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            });

            final ProgressBar progressBar = termsOfUseDialogue.findViewById(R.id.progressBar);
            if(!TextUtils.isEmpty(termsAndCondition)) {
                progressBar.setVisibility(View.VISIBLE);
                MyLog.showLogE(TAG, "mywebview=" + termsAndCondition);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        proceedUrl(view, request.getUrl());
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        String message = "SSL Certificate error.";
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                message = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_EXPIRED:
                                message = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                message = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_NOTYETVALID:
                                message = "The certificate is not yet valid.";
                                break;
                        }
                        message += " Do you want to continue anyway?";
                        builder.setTitle("SSL Certificate Error");
                        builder.setMessage(message);
                        builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.proceed();
                            }
                        });
                        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if(null != progressBar) progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if(null != progressBar) progressBar.setVisibility(View.GONE);
                    }
                });
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl(termsAndCondition);


                CheckBox checkBox_terms_conditions = termsOfUseDialogue.findViewById(R.id.checkBox_terms_conditions);
                Button button_continue = termsOfUseDialogue.findViewById(R.id.btn_continue_from_terms);
                button_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBox_terms_conditions.isChecked()) {
                            acceptTermsOfUse(termsOfUseDialogue, checkBox_terms_conditions.isChecked(), tncId);
                        } else {
                            Toast.makeText(ContainerActivity.this, getResources().getString(R.string.err_please_accept_terms_of_use), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {
                Toast.makeText(this, getResources().getString(R.string.error_failed_to_load_webpage), Toast.LENGTH_LONG).show();
                if(null != progressBar) progressBar.setVisibility(View.GONE);
            }
            termsOfUseDialogue.show();
        }
        catch (Exception e) {
        }
    }


    /// get terms of use
    void getTermsOfUse() {
        try {
            if (AppConstants.isConnectionAlive(this)) {
                AppConstants.showLoader(this);
                String sapCode = !TextUtils.isEmpty(preferences.getSapCode()) ? preferences.getSapCode() : "";
                String mobileNo = !TextUtils.isEmpty(preferences.getmobileNo()) ? preferences.getmobileNo() : "";
                String languageType = preferences.getLanguageCode("en");
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<TermsOfUse> call = apiService.getTermsOfUse("Bearer " + preferences.getAccessToken(),
                        sapCode, mobileNo, languageType);
                call.enqueue(new Callback<TermsOfUse>() {
                    @Override
                    public void onResponse(Call<TermsOfUse> call, Response<TermsOfUse> response) {
                        AppConstants.dismissLoader(ContainerActivity.this);
                        if (response.code() == 200 && null != response.body()) {
                            TermsOfUse termsOfUse = response.body();
                            if (termsOfUse != null) {
                                if (termsOfUse.isAgreed()) {
                                    getCriticalNotification();
                                } else {
                                    if(!TextUtils.isEmpty(termsOfUse.getTermsAndCondition())) {
                                        showTermsOfUseDialog(termsOfUse.getTermsAndCondition(), termsOfUse.getTncId());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TermsOfUse> call, Throwable t) {
                        AppConstants.dismissLoader(ContainerActivity.this);
                        t.printStackTrace();
                    }
                });
            }
            else {
                AppConstants.showToast(this, getResources().getString(R.string.no_internet));
            }
        }
        catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            // the callbacks dismiss the loader once the request ends
            AppConstants.dismissLoader(this);
        }
    }



}
