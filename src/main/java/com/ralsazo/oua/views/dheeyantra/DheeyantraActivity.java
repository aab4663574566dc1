/*
 * Fetches access details from a backend call and then shows a web page in a WebView, giving that
 * page microphone access when the app holds the permission. onCreate binds the views, creates the
 * preferences and starts the request. A 200 response with a body is stored in a field, and
 * openWebView then loads the base URL with the payload appended and the key vector sent as a
 * header. The page's audio-capture request waits in myRequest until askForPermission grants it at
 * once or asks the system, whose answer arrives in onRequestPermissionsResult. The WebView follows
 * the activity's pause, resume and destroy, and Back walks the page history before finishing.
 */
package com.ralsazo.oua.views.dheeyantra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.dheeyantramodels.ResponseAccessDetailsDheeyantra;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DheeyantraActivity extends AppCompatActivity {

    private Context context;
    private WebView webView;
    private ContentLoadingProgressBar progress_bar_dheeyantra;
    private AppSharedPreferences preferences;
    /**
     * Pending permission request from the page, set in onPermissionRequest and granted later; it
     * must be set before a permission result comes back.
     */
    private PermissionRequest myRequest;
    /**
     * Request code that ties the system microphone prompt to its answer in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101;
    private ResponseAccessDetailsDheeyantra responseAccessDetailsDheeyantra;
    /**
     * Page URL prefix: the payload from the access response is appended right after payload=, and
     * this URL's host is the only origin allowed to ask for device access.
     */
    private String baseUrl = "https://assistant-host.example/?fullscreen=true&bgColor=000000&payload=";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dheeyantra);
        context = this;
        // Views are bound before the request starts because getAccessDetailsApi shows the loader
        // straight away.
        initM();
        preferences = new AppSharedPreferences(context);
        // Runs after preferences is created because the request body is read from it.
        getAccessDetailsApi();
    }

    private void initM() {
        progress_bar_dheeyantra = findViewById(R.id.progress_bar_dheeyantra);
        webView = findViewById(R.id.webView_dheeyantra);
    }

    /**
     * Posts the user's details and opens the page on success. The loader is shown here and hidden
     * in both callbacks. With no connection only a toast appears and the WebView stays empty.
     */
    private void getAccessDetailsApi() {
        try {
            if (AppConstants.isConnectionAlive(context)) {
                showHideLoader(true);

                final RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (context == null) {
                    return;
                }

                // When no code is stored, an empty sapCode is sent rather than leaving the key
                // out.
                String sapcode = "";
                if (preferences != null && !TextUtils.isEmpty(preferences.getSapCode())) {
                    sapcode = preferences.getSapCode();
                }

                HashMap<String, Object> jsonParams = new HashMap<>();
                jsonParams.put("sapCode", sapcode);
                jsonParams.put("contactNumber", preferences.getmobileNo());
                jsonParams.put("defaultLanguage", preferences.getLanguageCode("en"));
                jsonParams.put("device", "OUA-MOBILE");
                jsonParams.put("applicationName", "VOICEBOT");


                Call<ResponseAccessDetailsDheeyantra> callDheeyantraAccessDetails = apiInterface.dheeyantraAccessDetails(jsonParams);

                // The callback runs later, so the page opens only once the response is back. A
                // non-200 code or an empty body hides the loader and loads nothing.
                callDheeyantraAccessDetails.enqueue(new Callback<ResponseAccessDetailsDheeyantra>() {
                    @Override
                    public void onResponse(Call<ResponseAccessDetailsDheeyantra> call, Response<ResponseAccessDetailsDheeyantra> response) {
                        try {
                            showHideLoader(false);
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    responseAccessDetailsDheeyantra = response.body();

                                    // The argument is not read by openWebView; the payload comes
                                    // from the stored response.
                                    openWebView("");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseAccessDetailsDheeyantra> call, Throwable t) {
                        showHideLoader(false);
                    }
                });
            } else {
                AppConstants.showToast(context, context.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * Does nothing until the access response is stored. Both clients are set before loadUrl so
     * that the first load already reports progress and permission requests.
     */
    private void openWebView(String payloadd) {

        if (responseAccessDetailsDheeyantra != null) {
            webView.setWebViewClient(new webviewClient());

            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // Only a page whose origin host matches the base URL's host may get device
                    // access. A request with no origin, or from another host, is denied and ends
                    // here.
                    if (request.getOrigin() == null
                            || !TextUtils.equals(Uri.parse(baseUrl).getHost(), request.getOrigin().getHost())) {
                        request.deny();
                        return;
                    }
                    myRequest = request;

                    // Only audio capture is acted on; other requested resources are neither
                    // granted nor denied here.
                    for (String permission : request.getResources()) {
                        switch (permission) {
                            case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                                askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                        }
                    }
                }
            };

            webView.setWebChromeClient(webChromeClient);

            // Clearing the cache makes the page load from the network each time this runs.
            webView.clearCache(true);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Lets the page play audio without a tap first.
            webSettings.setMediaPlaybackRequiresUserGesture(false);

            //append base url with url param
            Map<String, String> httpHeaders = new HashMap<>();
            // The key vector travels as a request header, while the payload travels in the URL.
            httpHeaders.put("key-vec", responseAccessDetailsDheeyantra.getKeyVector());
            webView.loadUrl(baseUrl + responseAccessDetailsDheeyantra.getPayload(), httpHeaders);

        }
    }

    private void showHideLoader(boolean isFlag) {
        if (isFlag) {
            progress_bar_dheeyantra.setVisibility(View.VISIBLE);
        } else {
            progress_bar_dheeyantra.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_RECORD_AUDIO) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only audio capture is granted to the page.
                    myRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                }
            }
        }
    }

    /**
     * If the app already holds the permission, the page request is granted at once. Otherwise the
     * system prompt is shown and its answer is handled in onRequestPermissionsResult. The origin
     * argument is not used.
     */
    public void askForPermission(String origin, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, the permission is requested again as well.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    permission)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},
                        requestCode);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},
                        requestCode);
            }
        } else {
            myRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
        }
    }

    /**
     * Back first moves through the WebView history and finishes the activity only when no earlier
     * page remains; the key is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is cleared afterwards.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


    /**
     * Keeps navigation inside this WebView and ties the loader to page loads: shown when a page
     * starts, hidden on finish or on any error.
     */
    private class webviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load the URL itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The isShown checks skip changing visibility when the loader is already in the wanted
            // state.
            if (!progress_bar_dheeyantra.isShown()) {
                showHideLoader(true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progress_bar_dheeyantra.isShown()) {
                showHideLoader(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (progress_bar_dheeyantra.isShown()) {
                showHideLoader(false);
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (progress_bar_dheeyantra.isShown()) {
                showHideLoader(false);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only the loader is hidden here; the decision on the certificate error is left to the
            // superclass.
            super.onReceivedSslError(view, handler, error);
            if (progress_bar_dheeyantra.isShown()) {
                showHideLoader(false);
            }
        }


    }


}
