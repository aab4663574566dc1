/*
 * Shows the reference code of a placed order and lets the user either share a plain-text summary
 * of it or acknowledge it. onCreate copies order totals, customer names and codes, and the ship-to
 * name from the launching Intent into fields. The share icon builds a multi-line text from those
 * fields and from values in AppSharedPreferences, then hands it to a system share chooser. Both
 * the acknowledge button and back press set a static flag before finishing.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

public class BPDConfirmationActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance. It is set to true on acknowledge and on back
     * press and is never cleared here.
     */
    public static boolean isFromConfirmationScreen;
    String refCode="";
    TextView textView_order_ref_code;
    Button btnAcknowledgeOrder;
    ImageView share;
    private AppSharedPreferences preferences;
    private String customerNameOne, customerNameTwo, shipToname, customerCodeOne, customerCodeTwo, totalFinalitems, totalFinalAmount, totalFinalQuanitity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpd_confirmation_screen);
        preferences = new AppSharedPreferences(this);
        // The extra can be null when absent. shareOrderData checks for null before prefixing it
        // with "#".
        refCode = getIntent().getStringExtra("refCode");
        totalFinalitems = getIntent().getStringExtra("totalItems");
        totalFinalAmount = getIntent().getStringExtra("totalPrice");
        totalFinalQuanitity = getIntent().getStringExtra("totalQuantity");
        // Each optional extra is copied only when it is non-empty, so an absent or empty extra
        // leaves its field null, and the share text then omits it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerNameOne"))){
            customerNameOne = getIntent().getStringExtra("orderForcustomerNameOne");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerNameTwo"))){
            customerNameTwo = getIntent().getStringExtra("orderForcustomerNameTwo");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("shipToName"))){
            shipToname = getIntent().getStringExtra("shipToName");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerCodeOne"))){
            customerCodeOne = getIntent().getStringExtra("orderForcustomerCodeOne");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerCodeTwo"))){
            customerCodeTwo = getIntent().getStringExtra("orderForcustomerCodeTwo");
        }
        init();
    }

    private void init() {
        textView_order_ref_code = findViewById(R.id.textView_order_ref_code);
        textView_order_ref_code.setText(refCode);
        btnAcknowledgeOrder = findViewById(R.id.btnAcknowledgeOrder);
        share = findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrderData(0,"share");
            }
        });

        btnAcknowledgeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromConfirmationScreen = true;
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Sets the same flag as the acknowledge button, so leaving by back is treated the same
        // way.
        isFromConfirmationScreen = true;
        finish();
    }
    /**
     * Builds the text line by line, appending a label followed by a value only when that value is
     * non-empty. It then offers the text through an ACTION_SEND chooser. shareType is only logged.
     */
    private void shareOrderData(int shareType, String shareData) {
        MyLog.showLogE("TAGG", "onShareClick=" + shareType);
        try {
            // Stays "" unless preferences hold a non-empty company name, and in that case the
            // company line is left out.
            String companyName = "";
            if (preferences != null) {
                MyLog.showLogE("onShareClick", "non-null preference");
                if (!TextUtils.isEmpty(preferences.getBpdCode())) {
                    preferences.getBpdCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }
// Common Fields
            String title = getResources().getString(R.string.share_bpd_order_detail_label);
            String orderId = "";
            String shipToName = "";
            if (refCode != null) {
                // A refCode of "1234" becomes "#1234". Any non-null refCode, even an empty one,
                // yields a non-empty orderId.
                orderId = "#"+refCode;
            }
            if (!TextUtils.isEmpty(shipToname)) {
                shipToName = shipToname;
            }
            MyLog.showLogE("onShareClick", "inside share");
            StringBuilder mValue = new StringBuilder();
            if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                mValue.append("UltraTech Trade Connect app" + "\n");
            }
            if (!TextUtils.isEmpty(title)) {
                mValue.append(title+"\n");
            }
            // The member-type value read with an "" argument is shown under the BPD code label.
            String materialType = preferences.getSapCodeSelectedMemberType("");
            if (!TextUtils.isEmpty(materialType)) {
                mValue.append(getResources().getString(R.string.label_bpd_code)+materialType+"\n");
            }
            if (!TextUtils.isEmpty(orderId)) {
                mValue.append(getResources().getString(R.string.share_order_id)+orderId+"\n");
            }

            // Joins both customer names with " , " when both are present, otherwise takes
            // whichever one is non-empty; names "A" and "B" give "A , B". When both are empty the
            // value stays "" and the order-for line is skipped.
            String ordefor = "";
            if (!TextUtils.isEmpty(customerNameOne)&&!TextUtils.isEmpty(customerNameTwo)){
                Log.d("orderfor1","firstif "
                );
                ordefor = customerNameOne+" , "+customerNameTwo;
            }else if(!TextUtils.isEmpty(customerNameOne)&&TextUtils.isEmpty(customerNameTwo)){
                Log.d("orderfor1","secondelseif "
                );
                ordefor = customerNameOne;
            }else if(TextUtils.isEmpty(customerNameOne)&&!TextUtils.isEmpty(customerNameTwo)){
                Log.d("orderfor1","thirdelseif "
                );
                ordefor = customerNameTwo;
            }

            if (!TextUtils.isEmpty(customerNameOne)&&!TextUtils.isEmpty(customerNameTwo)){
             ordefor = customerNameOne+" , "+customerNameTwo;
            } else if(!TextUtils.isEmpty(customerNameOne)){
                ordefor = customerNameOne;
            }else if(!TextUtils.isEmpty(customerNameTwo)) {
                ordefor = customerNameTwo;
            }
            if (!TextUtils.isEmpty(ordefor)) {
                Log.d("orderfor1",ordefor +mValue
                );
                mValue.append(getResources().getString(R.string.share_order_for)+ordefor +"\n");
                Log.d("orderfor2",ordefor +mValue
                );
            }

            if (!TextUtils.isEmpty(shipToName)) {
                mValue.append(getResources().getString(R.string.share_ship_to)+shipToName+"\n");
            }
            if (!TextUtils.isEmpty(totalFinalitems)) {
                mValue.append(getResources().getString(R.string.label_share_name_total_items)+totalFinalitems+"\n");
            }
            // Totals arrive as strings from the Intent and are appended as-is, with no number
            // formatting.
            if (!TextUtils.isEmpty(totalFinalQuanitity)) {
                mValue.append(getResources().getString(R.string.total_share_quantity) + totalFinalQuanitity + "\n");
            }
            if (!TextUtils.isEmpty(totalFinalAmount)) {
                mValue.append(getResources().getString(R.string.total_price_quantity)+totalFinalAmount+"\n");
            }
            // The dealer code comes from getSapCode in preferences, not from the Intent.
            String dealerCode = preferences.getSapCode();
            if (!TextUtils.isEmpty(dealerCode)) {
                mValue.append(getResources().getString(R.string.share_dealer_code) + dealerCode+"\n");
            }
            if (!TextUtils.isEmpty(companyName)) {
                mValue.append(getResources().getString(R.string.share_comapany_name)+companyName + "\n");
            }
            if (TextUtils.isEmpty(mValue.toString())) {
                AppConstants.showToast(this, getResources().getString(R.string.no_data_available));
                return;
            }
            // If starting the chooser throws, a toast is shown and the same text goes to
            // Utility.shareDataWithOtherApp instead. The outer catch covers failures while
            // building the text, such as a missing resource, and only shows an error toast.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getString(R.string.share_order_detail_label));
                sendIntent.putExtra(Intent.EXTRA_TEXT, mValue.toString());
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
            } catch (Exception e) {
                AppConstants.showToast(this, getResources().getString(R.string.whats_app_error));
                MyLog.showLogE("TAGG", "Whatsapp Exception" + e);
                Utility.shareDataWithOtherApp(this, mValue.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(this, getResources().getString(R.string.error_share_order));
        }
    }
}
