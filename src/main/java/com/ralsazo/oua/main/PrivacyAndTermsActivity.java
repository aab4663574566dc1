/*
 * Shows the privacy policy or the terms of use in TermsAndConditionFragment, chosen by the
 * "PolicyType" extra, and sets the title to match. The back arrow closes the screen. The system
 * back button first walks back through the fragment's WebView history and closes the screen only
 * when none is left.
 */
package com.ralsazo.oua.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.TermsAndConditionFragment;

public class PrivacyAndTermsActivity extends AppCompatActivity {
    public static final String EXTRAS_POLICY_TYPE = "PolicyType";
    private TextView title;

    /**
     * Overwritten from the intent in onCreate, so this default does not decide the page.
     */
    private String policyType = "privacy_policy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_terms);
        title = (TextView) findViewById(R.id.textView_title);



        findViewById(R.id.imageView_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The launching intent must carry extras; if getExtras() returned null, this line would
        // throw.
        policyType = getIntent().getExtras().getString(EXTRAS_POLICY_TYPE);

        // Only "privacy_policy", in any letter case, picks the privacy page; a null, empty or
        // other value falls through to terms of use.
        if(!TextUtils.isEmpty(policyType) && policyType.equalsIgnoreCase("privacy_policy")) {
            title.setText(getString(R.string.label_privacy_policy));
            AppConstants.addFragment(this, R.id.framePrivacyTermsContainer,
                    TermsAndConditionFragment.getInstance(TermsAndConditionFragment.Page_TYPE_Privacy), "FRAGMENT_PolicyOurTermsAndCondition", "FRAGMENT_PolicyOurTermsAndCondition");

        }else{
            title.setText(getString(R.string.label_terms_of_Use));
            AppConstants.addFragment(this, R.id.framePrivacyTermsContainer,
                    TermsAndConditionFragment.getInstance(TermsAndConditionFragment.Page_TYPE_Terms), "FRAGMENT_PolicyOurTermsAndCondition", "FRAGMENT_PolicyOurTermsAndCondition");

        }
    }

    @Override
    public void onBackPressed() {
        // Both branches add the fragment under this same tag, so the lookup finds it whichever
        // page is shown.
        TermsAndConditionFragment fragment = (TermsAndConditionFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_PolicyOurTermsAndCondition");
        WebView webView = fragment.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }else{
            super.onBackPressed();
            finish();
        }
    }

}
