/*
 * Shows a single web page inside a WebView, taking its address from the fragment arguments that
 * getInstance writes. onCreateView inflates the layout and calls initialize. initialize reads the
 * address, sets up the WebView client and settings, and starts the load. If no address was
 * supplied, it shows a long toast instead. The progress bar is made visible only on the load path,
 * and it is hidden on page start, page finish, certificate errors and the no-address path. A
 * certificate failure opens a dialog that describes the primary error.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

//this Fragment shows the page of the target URL in a webView
public class PrivacyPolicyFragment extends UtclBaseFragment {
    private static final String TAGG = PrivacyPolicyFragment.class.getName();
    /**
     * Bundle key shared by getInstance and initialize; both must use the same key for the address
     * to reach the WebView.
     */
    public static String Extras_TARGET_URL = "targetUrl";
    private boolean loadingFinished = true;
    private boolean redirect = false;
    private FragmentActivity activity;
    private Dialog dialogProgress;
    private WebView mywebview;
    private String url = "";
    private ProgressBar progressBar;
    private View rootView;
    /**
     * Puts the address in the arguments rather than a field, so it survives the system recreating
     * the fragment, which only goes through the empty constructor.
     */
    public static Fragment getInstance(String targetUrl) {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        Bundle args = new Bundle();
        args.putString(PrivacyPolicyFragment.Extras_TARGET_URL, targetUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and empty because the framework recreates fragments through this constructor;
     * all input travels in the arguments instead.
     */
    public PrivacyPolicyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Cached here for the toast in initialize; onAttach runs before onCreateView, so the field
        // is set by the time it is needed.
        activity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        initialize();
        return rootView;
    }
    /**
     * Must run after rootView is inflated, since every view lookup goes through it. url keeps its
     * empty default when the arguments are missing or lack the key. A stored null also counts as
     * empty for TextUtils.isEmpty, so all three cases fall into the toast branch.
     */
    private void initialize() {
        mywebview = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(PrivacyPolicyFragment.Extras_TARGET_URL)) {
            url = arguments.getString(PrivacyPolicyFragment.Extras_TARGET_URL);
        }

        if (!TextUtils.isEmpty(url)) {
            progressBar.setVisibility(View.VISIBLE);

            MyLog.showLogE(TAGG, "mywebview" + url);

            mywebview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // The base WebViewClient implementation cancels the request, so the page does
                    // not load over the failing connection; the dialog below only informs the
                    // user.
                    super.onReceivedSslError(view, handler, error);

                    if (progressBar != null) progressBar.setVisibility(View.GONE);


                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    String message = "SSL Certificate error.";
                    // Maps the primary error to a message; any other error code keeps the default
                    // text set just above.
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
                    builder.setTitle("SSL Certificate Error");

                    builder.setMessage(message);

                    // The only button just dismisses the dialog; the load was already cancelled by
                    // the super call.
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the bar when the page finishes; the null check keeps the callback
                    // harmless if the layout had no bar.
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                }

            });


            // JavaScript and DOM storage are enabled so scripted pages render, and the plain
            // WebChromeClient is attached before loadUrl so it is in place for the first page.
            WebSettings webSettings = mywebview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webSettings.setDomStorageEnabled(true);
            mywebview.setWebChromeClient(new WebChromeClient());
            mywebview.loadUrl(url);
        } else {
            // Reached when no address was passed; uses the activity cached in onAttach as the
            // toast context.
            Toast.makeText(activity, getResources().getString(R.string.error_failed_to_load_webpage), Toast.LENGTH_LONG).show();
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }


}
