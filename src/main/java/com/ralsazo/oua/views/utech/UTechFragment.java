package com.ralsazo.oua.views.utech;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.veefin.ResponseVeefinDetails;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import org.json.JSONObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The UTEC entry of the More menus: asks users/getVeefinDetails for the UTEC page of this user and
 * shows the page its data field names in a WebView. An empty data field shows the server message.
 */
public class UTechFragment extends Fragment {

    private static final String TAGG = UTechFragment.class.getName();
    private Context activity;
    private View rootView;
    private WebView webView_utech;
    private ProgressBar progress_bar_utech;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Dialogs, toasts, resources and preferences all go through this context.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_utech, container, false);
        webView_utech = rootView.findViewById(R.id.webView_utech);
        progress_bar_utech = rootView.findViewById(R.id.progress_bar_utech);
        preferences = new AppSharedPreferences(activity);
        // The request is sent on every onCreateView, so coming back to this view asks for the page
        // again.
        getAccessDetailsApi();
        return rootView;
    }

    /**
     * Same request as the home and finance summaries send; sapCode goes as an empty string when
     * none is stored.
     */
    private void getAccessDetailsApi() {
        if (AppConstants.isConnectionAlive(activity)) {
            AnalyticsLog(activity.getResources().getString(R.string.log_utec));
            progress_bar_utech.setVisibility(View.VISIBLE);
            String sapCode = "";
            if (!TextUtils.isEmpty(preferences.getSapCode())) {
                sapCode = preferences.getSapCode();
            }
            HashMap<String, Object> body = new HashMap<>();
            body.put("sapCode", sapCode);
            body.put("contactNumber", preferences.getmobileNo());
            body.put("defaultLanguage", preferences.getLanguageCode("en"));
            body.put("device", "OUA-MOBILE");
            body.put("applicationName", "UTEC");

            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The stored access token is sent with the "Bearer " prefix.
            service.getVeefinDetails("Bearer " + preferences.getAccessToken(), body).enqueue(new Callback<ResponseVeefinDetails>() {
                @Override
                public void onResponse(@NonNull Call<ResponseVeefinDetails> call, @NonNull Response<ResponseVeefinDetails> response) {
                    // The reply can arrive after the fragment has left its activity. Stopping here
                    // keeps it from touching the views or the dialog host.
                    if (!isAdded()) {
                        return;
                    }
                    progress_bar_utech.setVisibility(View.GONE);
                    if (response.code() == 200 && response.body() != null) {
                        ResponseVeefinDetails details = response.body();
                        // A non-empty data field is taken as the URL to load.
                        if (details.getData() != null && !details.getData().equalsIgnoreCase("")) {
                            openWebView(details.getData());
                        } else {
                            CommonAlertDialog.showAlert(activity, details.getMessage());
                        }
                    } else {
                        // The generic message stays whenever the error body is missing, is not
                        // JSON or has no responseMessage. The catch covers all three.
                        String message = activity.getResources().getString(R.string.something_went_wrong_msg);
                        try {
                            if (response.errorBody() != null) {
                                message = new JSONObject(response.errorBody().string()).getString("responseMessage");
                            }
                        } catch (Exception e) {
                            MyLog.showLogE(TAGG, e.getMessage());
                        }
                        CommonAlertDialog.showAlert(activity, message);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseVeefinDetails> call, @NonNull Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    progress_bar_utech.setVisibility(View.GONE);
                    CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The client is set before loadUrl, so the first page start already shows the spinner. With a
     * WebViewClient set, links the page follows open in this WebView and not in an outside
     * browser.
     */
    private void openWebView(String url) {
        WebSettings webSettings = webView_utech.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView_utech.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progress_bar_utech.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress_bar_utech.setVisibility(View.GONE);
            }
        });
        webView_utech.loadUrl(url);
    }

    /**
     * A service that fails to start is only logged, so the request that follows still goes out.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
