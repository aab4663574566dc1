/*
 * Entry screen for incoming links: it shows the splash layout, sets AppConstants.isDeepLink when
 * the link URI contains a fixed marker, then after 800 ms hands off to SplashActivity and
 * finishes.
 */
package com.ralsazo.oua.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;

public class DeepLinkingActivity extends AppCompatActivity {
    private int open = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppConstants.disableAwsLog();
        getWindow().setStatusBarColor(getResources().getColor(R.color.dark_yellow));
        // Runs before the delayed hand-off, so the flag is already set when SplashActivity starts.
        deepLinking();
        new Handler().postDelayed(() -> {
            Intent homeIntent = new Intent(DeepLinkingActivity.this, SplashActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // With CLEAR_TOP and SINGLE_TOP, an existing SplashActivity in the task is brought
            // forward and reused instead of stacked again.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            finish();
        }, 800);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

    private void deepLinking() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The marker may appear anywhere in the URI string; a URI without it leaves the flag
            // as it was rather than clearing it.
            if (uri.toString().contains("HF64G11SK2")) {
                AppConstants.isDeepLink = true;
            }
        }
    }
}
