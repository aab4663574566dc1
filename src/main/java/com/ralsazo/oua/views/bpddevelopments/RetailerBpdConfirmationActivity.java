/*
 * Confirms a placed order by showing its reference code, with two ways out: the acknowledge button
 * and Back. Both set the static flag isFromConfirmationScreen to true and close the screen. The
 * share icon builds a plain-text order summary from intent extras and stored preferences and
 * offers it through the system share chooser. If starting the chooser fails, the same text is
 * passed to Utility.shareDataWithOtherApp.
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

public class RetailerBpdConfirmationActivity extends AppCompatActivity {
    /**
     * This starts as "" but is replaced by the "refCode" extra, which may be null; the share code
     * checks for null before using it.
     */
    String refCode="";
    private String totalFinalitems;
    private String totalFinalAmount;
    private String totalFinalQuanitity;
    TextView textView_order_ref_code;



    Button btnAcknowledgeOrder;
    /**
     * The field is static, so its value outlives this activity after finish(). This class only
     * ever sets it to true and never clears it.
     */
    public static boolean isFromConfirmationScreen;
    ImageView share;

    private String customerNameOne;
    private String customerNameTwo;
    private String customerCodeOne;
    private String customerCodeTwo;
    private String shipToname;
    private AppSharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_bpd_confirmation_activity);
        preferences=new AppSharedPreferences(this);
        refCode=getIntent().getStringExtra("refCode");
        totalFinalitems=getIntent().getStringExtra("totalItems");
        totalFinalAmount=getIntent().getStringExtra("totalPrice");
        totalFinalQuanitity=getIntent().getStringExtra("totalQuantity");
        // Each optional extra is copied only when non-empty, so a missing value leaves its field
        // null. The share code uses TextUtils.isEmpty, which treats null and "" the same.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerNameOne"))) {
            customerNameOne = getIntent().getStringExtra("orderForcustomerNameOne");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerNameTwo"))) {
            customerNameTwo = getIntent().getStringExtra("orderForcustomerNameTwo");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("shipToName"))) {
            shipToname = getIntent().getStringExtra("shipToName");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerCodeOne"))) {
            customerCodeOne = getIntent().getStringExtra("orderForcustomerCodeOne");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderForcustomerCodeTwo"))) {
            customerCodeTwo = getIntent().getStringExtra("orderForcustomerCodeTwo");
        }
        init();
    }

    private void init() {
        textView_order_ref_code=(TextView)findViewById(R.id.textView_order_ref_code);

        textView_order_ref_code.setText(refCode);
        btnAcknowledgeOrder=(Button)findViewById(R.id.btnAcknowledgeOrder);
        share=(ImageView)findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareOrderData(0, "share");
            }
        });
        btnAcknowledgeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before finish() so it is already true when the previous screen
                // resumes.
                isFromConfirmationScreen=true;
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already started closing the activity. The flag is static, so
        // setting it here still takes effect.
        isFromConfirmationScreen=true;
        finish();
    }


    /**
     * Appends lines in a fixed order: header text, order detail label, BPD code, order id,
     * order-for, ship-to, item count, quantity, price, dealer code and company name. Each line is
     * added only when its value is non-empty and ends with "\n".
     */
    private void shareOrderData(int checkSuccess, String tag_order_history) {

        MyLog.showLogE("TAGG", "onShareClick=" + checkSuccess);

        try {
            String sapcode = "";
            String companyName = "";
            if (preferences != null) {
                MyLog.showLogE("onShareClick", "non-null preference");
                if (!TextUtils.isEmpty(preferences.getBpdCode())) {
                    sapcode = preferences.getBpdCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }

            String orderDetail = getResources().getString(R.string.share_bpd_order_detail_label);
            String orderRefNum = "";
            if (refCode!= null) {
                // A reference such as "A123" is shown as "#A123". A null refCode leaves
                // orderRefNum empty, so the order id line is skipped.
                orderRefNum = "#" + refCode;
            }
            String orderFor = "";
            if (!TextUtils.isEmpty(shipToname)) {
                orderFor = shipToname;
            }

            MyLog.showLogE("onShareClick", "inside share");
            String footertext = "UltraTech Trade Connect app";
            StringBuilder detail = new StringBuilder();
            if (!TextUtils.isEmpty(footertext)) {
                detail.append(footertext + "\n");
            }
            if (!TextUtils.isEmpty(orderDetail)) {
                detail.append(orderDetail + "\n");
            }


            // The BPD code line uses the selected member type's SAP code rather than
            // preferences.getBpdCode().
            String bpdCode = preferences.getSapCodeSelectedMemberType("");
            if (!TextUtils.isEmpty(bpdCode)) {
                detail.append(getResources().getString(R.string.label_bpd_code) + bpdCode + "\n");
            }

            if (!TextUtils.isEmpty(orderRefNum)) {
                detail.append(getResources().getString(R.string.share_order_id) + orderRefNum + "\n");
            }

            String orderForRetailer = "";
            // Both names give "First , Second". Only one name gives that name alone. With neither
            // name, orderForRetailer stays empty and the order-for line is left out.
            if (!TextUtils.isEmpty(customerNameOne) && !TextUtils.isEmpty(customerNameTwo)) {
                Log.d("orderfor1", "firstif ");
                orderForRetailer = customerNameOne + " , " + customerNameTwo;
            } else if (!TextUtils.isEmpty(customerNameOne)) {
                Log.d("orderfor1", "secondelseif ");
                orderForRetailer = customerNameOne;
            } else if (!TextUtils.isEmpty(customerNameTwo)) {
                Log.d("orderfor1", "thirdelseif ");
                orderForRetailer = customerNameTwo;
            }
            if (!TextUtils.isEmpty(orderForRetailer)) {
                Log.d("orderfor1", orderForRetailer + detail);
                detail.append(getResources().getString(R.string.share_order_for) + orderForRetailer + "\n");
                Log.d("orderfor2", orderForRetailer + detail);

            }
            if (!TextUtils.isEmpty(orderFor)) {
                detail.append(getResources().getString(R.string.share_ship_to) + orderFor + "\n");
            }


            if (!TextUtils.isEmpty(totalFinalitems)) {
                detail.append(getResources().getString(R.string.label_share_name_total_items) + totalFinalitems + "\n");
            }
            if (!TextUtils.isEmpty(totalFinalQuanitity)) {
                detail.append(getResources().getString(R.string.total_share_quantity) + totalFinalQuanitity + "\n");
            }
            if (!TextUtils.isEmpty(totalFinalAmount)) {
                detail.append(getResources().getString(R.string.total_price_quantity) + totalFinalAmount + "\n");
            }
            // The dealer code line comes from getSapCode(), read separately from the BPD code
            // above.
            String dealerCode = preferences.getSapCode();
            if (!TextUtils.isEmpty(dealerCode)) {
                detail.append(getResources().getString(R.string.share_dealer_code) + dealerCode + "\n");
            }
            if (!TextUtils.isEmpty(companyName)) {
                detail.append(getResources().getString(R.string.share_comapany_name) + companyName + "\n");
            }

            if (TextUtils.isEmpty(detail.toString())) {
                AppConstants.showToast(RetailerBpdConfirmationActivity.this, getResources().getString(R.string.no_data_available));
                return;
            }


            try {
                // Sends plain text with a subject and the built summary. The chooser lets the user
                // pick the receiving app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_label));
                intent.putExtra(Intent.EXTRA_TEXT, detail.toString());
                startActivity(Intent.createChooser(intent, "Share Via"));
            } catch (Exception e) {
                AppConstants.showToast(RetailerBpdConfirmationActivity.this, getResources().getString(R.string.whats_app_error));
                MyLog.showLogE("TAGG", "Whatsapp Exception" + e);
                Utility.shareDataWithOtherApp(RetailerBpdConfirmationActivity.this, detail.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(RetailerBpdConfirmationActivity.this, getResources().getString(R.string.error_share_order));
        }
    }
}
