/*
 * Shows either the terms page or the privacy page in a WebView, depending on a page-type argument.
 * onCreateView inflates the layout and calls initialize, which reads the type and fetches a JSON
 * document from AppConstants.TERMS_PUBLIC_URL through Retrofit. The response handler copies either
 * the "tnc" or the "privacyPolicy" value into loadUrl, and loadWebView then opens that URL. Inside
 * the WebView, mail and phone links are handed to other apps through proceedUrl, and every other
 * link loads in the same WebView. Each failure along this path hides the progress bar and shows a
 * toast.
 */
package com.ralsazo.oua.views;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class TermsAndConditionFragment extends UtclBaseFragment {
    private static final String TAGG = TermsAndConditionFragment.class.getName();
    /**
     * Argument key read in initialize; its expected values are Page_TYPE_Terms and
     * Page_TYPE_Privacy.
     */
    public static String Extras_Page_TYPE = "pageType";
    public static String Page_TYPE_Terms = "terms";
    public static String Page_TYPE_Privacy = "privacy";
    private FragmentActivity activity;
    private View rootView;
    private ProgressBar progressBar;
    private TextView textView_title, textView_data;
    private Dialog dialogProgress;
    private WebView webView_terms_and_conditions, mywebview;
    private boolean loadingFinished = true, redirect = false;
    private String pageType;
    /**
     * Carries the page URL from the JSON response to loadWebView; it starts empty, so a response
     * without the expected key ends in the failure toast instead of a page load.
     */
    private String loadUrl = "";
    /**
     * @param pageType {@link #Page_TYPE_Terms}<br/>{@link #Page_TYPE_Privacy}
     */
    public static Fragment getInstance(String pageType) {
        TermsAndConditionFragment f = new TermsAndConditionFragment();
        Bundle args = new Bundle();
        args.putString(Extras_Page_TYPE, pageType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for connectivity checks and toasts in the asynchronous callbacks.
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_terms_and_condition, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        mywebview = (WebView) rootView.findViewById(R.id.webView);
        textView_title = (TextView) rootView.findViewById(R.id.textView_title);
        // If there are no arguments or the key is absent, pageType stays null; the comparison in
        // onResponse then throws, and the catch around it shows the failure toast.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(Extras_Page_TYPE)) {
                pageType = bundle.getString(Extras_Page_TYPE);
            }
        }
        // Both page types fetch the same document; pageType only decides which field of it is
        // used.
        loadTermsCond(AppConstants.TERMS_PUBLIC_URL);
    }


    /**
     * The request runs asynchronously. Its callbacks touch progressBar and the activity kept from
     * onAttach, so they also run when the response arrives after the user left.
     */
    private void loadTermsCond(String tncurl) {
        // With no connection, only a toast is shown and the progress bar is never made visible.
        if (AppConstants.isConnectionAlive(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            try {
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBody> call = service.downloadFileFromUrl(tncurl);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                        progressBar.setVisibility(View.GONE);

                        try {
                            // Only HTTP 200 goes on to parse; a 200 with a null body just hides
                            // the progress bar without a toast, and any other code shows the
                            // failure toast.
                            if (response.code() == 200) {
                                if (response.body() != null && response.isSuccessful()) {
                                    MyLog.showLogE(TAGG, "Got the body for the file");
                                    try {
                                        // The whole body is read as one string and parsed as a
                                        // JSON object. If pageType is "TERMS" (case ignored), the
                                        // "tnc" value is used; any other type, including
                                        // "privacy", takes "privacyPolicy".
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        if (pageType.equalsIgnoreCase(Page_TYPE_Terms)) {
                                            if (jsonObject.has("tnc")) {
                                                loadUrl = jsonObject.getString("tnc");
                                            }
                                        } else {
                                            if (jsonObject.has("privacyPolicy")) {
                                                loadUrl = jsonObject.getString("privacyPolicy");
                                            }
                                        }
                                        // Called even when the expected key is missing; loadUrl
                                        // then keeps its earlier value, which is empty on the
                                        // first load.
                                        loadWebView();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, activity.getResources().getString(R.string.error_failed_to_load_webpage_try_again), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.error_failed_to_load_webpage_try_again), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_failed_to_load_webpage_try_again), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getResources().getString(R.string.error_failed_to_load_webpage_try_again), Toast.LENGTH_LONG).show();
                    }
                });

            } catch (Exception e) {
                // Covers failures while building or enqueuing the call; the progress bar is hidden
                // but no toast is shown.
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * mailto: and tel: links open the mail composer or the dialer through intents; startActivity
     * throws ActivityNotFoundException if no app handles the intent.
     */
    private void proceedUrl(WebView view, Uri url) {
        if (url.toString().startsWith("mailto:")) {
            startActivity(new Intent(Intent.ACTION_SENDTO, url));
        } else if (url.toString().startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, url));
        } else {
            // Any other scheme loads in the same WebView, so navigation stays inside this screen.
            view.loadUrl(url.toString());
        }
    }
    private void loadWebView() {
        String url = loadUrl;
        // An empty or null URL skips the WebView entirely and shows the failure toast.
        if (!TextUtils.isEmpty(url)) {
            progressBar.setVisibility(View.VISIBLE);
            MyLog.showLogE(TAGG, "mywebview=" + url);
            mywebview.setWebViewClient(new WebViewClient() {
                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Uri url = request.getUrl();
                    proceedUrl(view, url);
                    return true;
                }
                @Override
                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // Maps the primary SSL error code to a log message; codes not listed keep the
                    // generic text.
                    int type = error.getPrimaryError();
                    String message = "SSL Certificate error.";
                    switch (type) {
                        case SslError.SSL_EXPIRED:
                            message = "The certificate has expired.";
                            break;
                        case SslError.SSL_IDMISMATCH:
                            message = "The certificate Hostname mismatch.";
                            break;
                        case SslError.SSL_UNTRUSTED:
                            message = "The certificate authority is not trusted.";
                            break;
                        case SslError.SSL_NOTYETVALID:
                            message = "The certificate is not yet valid.";
                            break;
                    }
                    MyLog.showLogE(TAGG, message);
                    // The base implementation cancels the request, so the page is not shown and
                    // the toast below tells the user it failed.
                    super.onReceivedSslError(view, handler, error);
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_failed_to_load_webpage), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The progress bar is hidden as soon as a page starts loading, not only when
                    // it finishes.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            WebSettings webSettings = mywebview.getSettings();
            // The loaded page runs with JavaScript and DOM storage enabled.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            mywebview.setWebChromeClient(new WebChromeClient());
            mywebview.loadUrl(url);
        }else {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_failed_to_load_webpage), Toast.LENGTH_LONG).show();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Returns the WebView found in initialize; it is null until onCreateView has run.
     */
    public WebView getWebView() {
        return mywebview;
    }
}
