package com.ralsazo.oua.views.wefin;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.ralsazo.oua.util.MyLog;

/**
 * Shows the financing page that the users/getVeefinDetails answer names (its data field) in a
 * WebView. The home and the finance summaries fetch the answer and open this screen with it.
 */
public class VeefinFragment extends Fragment {

    private static final String TAGG = VeefinFragment.class.getName();
    private View rootView;
    private WebView webView_veefin;
    private ProgressBar progress_bar_veefin;

    public static Fragment getInstance(String availableData, String data) {
        Fragment fragment = new VeefinFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_veefin, container, false);
        webView_veefin = rootView.findViewById(R.id.webView_veefin);
        progress_bar_veefin = rootView.findViewById(R.id.progress_bar_veefin);
        Bundle bundle = getArguments();
        // Nothing loads without a "data" argument: the WebView stays blank and the progress bar
        // keeps its layout state.
        if (bundle != null && bundle.getString("data") != null) {
            openWebView(bundle.getString("data"));
        }
        return rootView;
    }

    private void openWebView(String url) {
        try {
            WebSettings webSettings = webView_veefin.getSettings();
            // Both settings are made before loadUrl, so the first page already runs with
            // JavaScript and DOM storage on.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Links stay inside this WebView; the bar shows while a page loads.
            webView_veefin.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progress_bar_veefin.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progress_bar_veefin.setVisibility(View.GONE);
                }
            });
            webView_veefin.loadUrl(url);
        } catch (Exception e) {
            MyLog.showLogE(TAGG, e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        if (webView_veefin != null) {
            // A page still loading is stopped before the view goes, so it does not keep loading
            // for a view that is gone.
            webView_veefin.stopLoading();
        }
        super.onDestroyView();
    }
}
