/*
 * Shows a fixed disclaimer page in a WebView, with a back image that finishes the activity. On
 * creation it first logs a disclaimer event through FirebaseEventLogService and then loads the
 * page.
 */
package com.ralsazo.oua.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;

public class WebViewActivity extends BaseActivity {
    WebView mywebview;
    ImageView imageView_back;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must be assigned before AnalyticsLog is called below, because both the resource lookup
        // and the service intent use it.
        activity = WebViewActivity.this;
        mywebview = findViewById(R.id.webView);
        imageView_back = findViewById(R.id.imageView_back);

        imageView_back.setOnClickListener(view -> {
            finish();
        });
        AnalyticsLog(activity.getResources().getString(R.string.log_disclaimer));
        mywebview.loadUrl("https://www.app-portal.example/disclaimer.html");

        // Setting any WebViewClient makes links open inside this WebView instead of being handed
        // to another app. onPageFinished here only calls the default.
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra. Any failure to start
     * the service is logged and otherwise ignored.
     */
    private void AnalyticsLog(String message) {
        try{
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage",message);
            startService(intent);
        }catch (Exception ex){
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
